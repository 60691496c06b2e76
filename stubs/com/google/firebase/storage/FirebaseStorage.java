// Stand-in for Firebase Storage's FirebaseStorage (firebase-storage, not served): the default
// bucket, kept on this machine as a folder (settings in storage.properties, shipped in stubs/).
// What is uploaded can be downloaded and deleted again.
package com.google.firebase.storage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    private final String bucket;
    private final File root;

    private FirebaseStorage(String bucket, File root) {
        this.bucket = bucket;
        this.root = root;
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            Properties settings = new Properties();
            try (InputStream in = FirebaseStorage.class.getResourceAsStream("storage.properties")) {
                if (in != null) {
                    settings.load(in);
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read storage.properties", e);
            }
            String bucket = settings.getProperty("bucket", "local");
            File folder = new File(System.getProperty("java.io.tmpdir"), settings.getProperty("folder", "firebase-storage"));
            instance = new FirebaseStorage(bucket, new File(folder, bucket));
        }
        return instance;
    }

    /** The bucket's root. */
    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    /**
     * The object a gs://bucket/path URL or a download URL of this bucket names; any other URL
     * throws IllegalArgumentException, as the SDK does.
     */
    public StorageReference getReferenceFromUrl(String fullUrl) {
        String gs = "gs://" + bucket + "/";
        if (fullUrl.startsWith(gs)) {
            return new StorageReference(this, fullUrl.substring(gs.length()));
        }
        String download = root.toURI().toString();
        if (fullUrl.startsWith(download)) {
            return new StorageReference(this, fullUrl.substring(download.length()));
        }
        throw new IllegalArgumentException("The storage Uri is not of this bucket: " + fullUrl);
    }

    String getBucket() {
        return bucket;
    }

    File fileOf(String path) {
        return new File(root, path);
    }
}
