// Stand-in for the pair Firebase Realtime Database's Utilities.wrapOnComplete returns
// (firebase-database, not served), under its R8 name: the write's task and its completion listener.
package u5

import com.google.android.gms.tasks.Task

class f_2(@JvmField val a: Task<Void>, @JvmField val b: k_2)
