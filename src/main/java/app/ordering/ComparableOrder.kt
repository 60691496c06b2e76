/*
 * Orders Comparable values by their own compareTo, naturally for mode 0 and reversed for every
 * other mode.
 */
package app.ordering

// Mode 0 orders naturally, any other mode orders in reverse.
class ComparableOrder(val mode: Int) : Comparator<Comparable<Any>> {
    companion object {
        @JvmField
        val ASCENDING = ComparableOrder(0)

        @JvmField
        val DESCENDING = ComparableOrder(1)
    }

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = when (mode) {
        0 -> a.compareTo(b)
        else -> b.compareTo(a)
    }

    /**
     * Returns a shared instance, so reversing any non-zero mode, even 5, yields ASCENDING.
     */
    override fun reversed(): Comparator<Comparable<Any>> = when (mode) {
        0 -> DESCENDING
        else -> ASCENDING
    }
}
