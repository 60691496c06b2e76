// Stand-in for Firebase Realtime Database's FirebaseDatabase (firebase-database, not served) under the
// R8 name the issue-report code uses: a() is getInstance and b(path) is getReference. It reaches the
// same local database as app.cache.ComponentInstance.
package m5

import app.cache.ComponentInstance
import u5.Path
import u5.Repo

class e_2 private constructor(private val instance: ComponentInstance) {
    fun b(path: String): c_2 {
        val reference = instance.setKey(path)
        return c_2(Repo(reference.session), Path(reference.key.segments))
    }

    companion object {
        @JvmStatic
        fun a(): e_2 = e_2(ComponentInstance.getInstance())
    }
}
