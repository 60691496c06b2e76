// Stand-in for kotlin.enums.EnumEntries, which is sealed and cannot be implemented outside
// kotlin-stdlib: the list of an enum's constants.
package app.util

interface EnumEntryCollection<T> : List<T>
