// Stand-in for Firebase Storage's StorageReference (firebase-storage, not served): an object path
// in the bucket; its file lives in the stand-in's folder. Uploads, lookups and deletes run on a
// background thread and report through Tasks whose listeners run on the main thread.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.startsWith("/") ? pathString.substring(1) : pathString;
        return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
    }

    public String getPath() {
        return "/" + path;
    }

    public String getBucket() {
        return storage.getBucket();
    }

    /** Stores the stream's bytes under this path; the stream is closed afterwards. */
    public Task<UploadTask.TaskSnapshot> putStream(InputStream stream) {
        return run(() -> {
            File file = storage.fileOf(path);
            file.getParentFile().mkdirs();
            try (InputStream in = stream; OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long total = 0;
                for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                    total += n;
                }
                return new UploadTask.TaskSnapshot(this, total);
            }
        });
    }

    /** A URL the stored file can be read from (a file: URL on this machine). */
    public Task<Uri> getDownloadUrl() {
        return run(() -> Uri.parse(existing().toURI().toString()));
    }

    public Task<Void> delete() {
        return run(() -> {
            if (!existing().delete()) {
                throw new StorageException("Could not delete " + getPath());
            }
            return null;
        });
    }

    private File existing() throws StorageException {
        File file = storage.fileOf(path);
        if (!file.isFile()) {
            throw new StorageException("Object does not exist at location " + getPath());
        }
        return file;
    }

    private static <T> Task<T> run(Callable<T> work) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                source.setResult(work.call());
            } catch (Exception e) {
                source.setException(e);
            }
        }, "storage") {{ setDaemon(true); }}.start();
        return source.getTask();
    }
}
