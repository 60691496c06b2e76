// Stand-in for com.google.android.gms.fido.fido2.Fido2ApiClient (play-services-fido, not served
// here), under the name the code uses.
package fido

class FidoApiClient
