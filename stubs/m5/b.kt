// Stand-in for Firebase Realtime Database's DatabaseException (firebase-database, not served) under
// its R8 name.
package m5

class b(message: String) : RuntimeException(message)
