// Stand-in for com.google.android.recaptcha.RecaptchaTasksClient (reCAPTCHA SDK, not served here).
package com.google.android.recaptcha

import com.google.android.gms.tasks.Task

interface RecaptchaTasksClient {
    fun executeTask(action: RecaptchaAction): Task<String>
}
