// Stand-in for Room's internal TableInfo.ForeignKeyWithSequence (room-runtime; internal there),
// under the name the code uses: one row of PRAGMA foreign_key_list, ordered by id, then sequence.
package schema

class ForeignKeyInfo(val id: Int, val sequence: Int, val from: String, val to: String) : Comparable<ForeignKeyInfo> {
    override fun compareTo(other: ForeignKeyInfo): Int {
        val idComparison = id - other.id
        return if (idComparison == 0) sequence - other.sequence else idComparison
    }
}
