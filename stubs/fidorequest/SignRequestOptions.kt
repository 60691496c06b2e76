// Stand-in for com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions
// (play-services-fido, not served here), under the name the code uses.
package fidorequest

class SignRequestOptions(val challenge: ByteArray)
