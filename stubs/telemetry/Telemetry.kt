// Stand-ins for Play services' telemetry client internals (play-services-base, not served): the
// client and its service proxy, which sends nothing on this machine.
package telemetry

import android.os.Parcel

class ClientRequest(@JvmField val service: Any)

class ClientService {
    fun zaa(): Parcel = Parcel.obtain()

    fun zad(code: Int, parcel: Parcel) {
        parcel.recycle()
    }
}
