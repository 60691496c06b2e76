// Stand-in for a Play services sign-out client internal (not served here), under the name the code
// uses: its controller refreshes the signed-in state.
package common

class SignOutHost(@JvmField val controller: Controller) {
    fun interface Controller {
        fun refresh()
    }
}
