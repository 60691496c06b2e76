// Stand-in for com.android.billingclient.api.BillingResult (Play Billing, not served here).
package com.android.billingclient.api

/** The outcome of a billing call: a BillingResponseCode value and a message. */
class BillingResult(val responseCode: Int, val debugMessage: String = "") {
    override fun toString(): String = "BillingResult(responseCode=$responseCode, debugMessage=$debugMessage)"
}
