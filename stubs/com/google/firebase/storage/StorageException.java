// Stand-in for Firebase Storage's StorageException (firebase-storage, not served): a failed storage
// operation.
package com.google.firebase.storage;

public class StorageException extends Exception {
    StorageException(String message) {
        super(message);
    }
}
