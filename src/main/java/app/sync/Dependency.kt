/*
 * Holds a coroutine Mutex and an optional, reassignable subscriber, with value equality over both.
 */
package app.sync

import b5.k_2

class Dependency(
    val mutex: kotlinx.coroutines.sync.Mutex
) {
    var subscriber: k_2? = null

    /**
     * Example: if the mutex hashes to 7 and the subscriber is null, the hash is 7 * 31 + 0 = 217.
     * Because subscriber can be reassigned, the hash changes with it, so an instance should not
     * have its subscriber changed while it is a key in a hashed collection.
     */
    override fun hashCode(): Int {
        return mutex.hashCode() * 31 + (subscriber?.hashCode() ?: 0)
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is Dependency) return false
        return mutex == obj.mutex && subscriber == obj.subscriber
    }

    override fun toString(): String {
        return "Dependency(mutex=$mutex, subscriber=$subscriber)"
    }
}
