// Stand-in for com.google.firebase.analytics.connector.AnalyticsConnectorImpl (Firebase Analytics,
// not served here): events are only logged.
package com.google.firebase.analytics.connector

import android.os.Bundle
import android.util.Log

class AnalyticsConnectorImpl {
    fun logEvent(origin: String, name: String, params: Bundle) {
        Log.d("AnalyticsConnector", "$origin $name $params")
    }
}
