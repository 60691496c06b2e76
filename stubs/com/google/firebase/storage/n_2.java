// Stand-in for firebase-storage's StorageTask (not served; R8 name n_2): the lock a its listeners
// are changed under.
package com.google.firebase.storage;

public class n_2 {
    public final Object a = new Object();
}
