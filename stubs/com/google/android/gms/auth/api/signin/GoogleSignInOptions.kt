// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions (play-services-auth, not
// served here); s is its obfuscated fromJsonString.
package com.google.android.gms.auth.api.signin

import org.json.JSONException
import org.json.JSONObject

class GoogleSignInOptions private constructor(val json: JSONObject) {
    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun s(json: String?): GoogleSignInOptions? = json?.let { GoogleSignInOptions(JSONObject(it)) }
    }
}
