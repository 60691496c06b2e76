// Stand-in for kotlinx.coroutines.internal's REUSABLE_CLAIMED marker (internal to
// kotlinx-coroutines), here `c`.
package M6

object a_2 {
    @JvmField
    val c: Any = Any()
}
