/*
 * Read-only List view over an array of enum constants. contains and indexOf use each constant's
 * ordinal as a direct index instead of scanning, which gives the right answer only when
 * entries[i].ordinal equals i.
 */
package app.util

import java.io.Serializable

class EnumEntryList<T : Enum<T>>(private val entries: Array<T>) : AbstractList<T>(), EnumEntryCollection<T>, Serializable {
    override val size: Int
        get() = entries.size

    override fun contains(element: T): Boolean {
        val ordinal = element.ordinal
        return ordinal >= 0 && ordinal < entries.size && entries[ordinal] == element
    }

    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: " + index + ", size: " + entries.size)
        }
        return entries[index]
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        // For example, with [A, B, C], indexOf(C) checks entries[2] == C and returns 2.
        return ordinal.takeIf { it >= 0 && it < entries.size && entries[ordinal] == element } ?: -1
    }

    override fun lastIndexOf(element: T): Int {
        return indexOf(element)
    }
}
