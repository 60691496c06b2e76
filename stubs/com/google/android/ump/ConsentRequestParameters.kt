// Stand-in for com.google.android.ump.ConsentRequestParameters (User Messaging Platform, not served
// here).
package com.google.android.ump

class ConsentRequestParameters private constructor() {
    class Builder {
        fun build(): ConsentRequestParameters = ConsentRequestParameters()
    }
}
