/*
 * Makes a SimplePool usable from several threads by running acquire and release under one private
 * lock.
 */
package app.pool

import androidx.core.util.Pools.SimplePool

class SynchronizedPool<T : Any>(
    maxPoolSize: Int
) : SimplePool<T>(maxPoolSize) {

    private val lock = Any()

    override fun release(instance: T): Boolean {
        synchronized(lock) {
            // Returns false when the pool is already full.
            return super.release(instance)
        }
    }

    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }


}
