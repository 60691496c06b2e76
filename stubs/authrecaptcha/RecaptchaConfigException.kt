// Stand-in for Firebase Auth's internal reCAPTCHA-config error (not served here), under the name
// the code uses.
package authrecaptcha

class RecaptchaConfigException(message: String?) : Exception(message)
