// Stand-in for firebase-storage's upload task (not served; R8 name s_2): its state h and h(states,
// user), which moves it to the first of the states (cancel).
package com.google.firebase.storage;

public class s_2 {
    public int h;

    public boolean h(int[] states, boolean user) {
        h = states[0];
        return true;
    }
}
