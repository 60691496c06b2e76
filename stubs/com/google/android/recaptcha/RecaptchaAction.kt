// Stand-in for com.google.android.recaptcha.RecaptchaAction (reCAPTCHA SDK, not served here).
package com.google.android.recaptcha

class RecaptchaAction(val action: String)
