// Stand-in for Firebase Realtime Database's DatabaseReference (firebase-database, not served) under
// the R8 name the issue-report code uses: a is its repo, b its path.
package m5

import u5.Path
import u5.Repo

class c_2(@JvmField val a: Repo, @JvmField val b: Path)
