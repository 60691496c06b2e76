package app.pool

import L.d_2

class SynchronizedPool<T : Any>(
    maxPoolSize: Int
) : d_2<T>(maxPoolSize) {

    /**
     * One lock guards both a and e, so releases and acquires never interleave.
     */
    private val lock = Any()

    override fun a(instance: T): Boolean {
        synchronized(lock) {
            return super.a(instance)
        }
    }

    override fun e(): T? {
        synchronized(lock) {
            return super.e()
        }
    }


}
