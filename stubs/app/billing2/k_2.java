// Stand-in for Play Billing's ProductDetails (not served here) under the R8 name the code uses
// (app.dispatch.BillingCallback): a() is the one-time offer (null for a subscription), i the
// subscription offers (null for a one-time product) and b the product's JSON.
// billingclient.ProductInfo, the details the billing stand-in hands out, is one.
package app.billing2;

import billingclient.ProductInfo;

import java.util.List;

import org.json.JSONObject;

public abstract class k_2 {
    public final List<?> i;
    public final JSONObject b;

    protected k_2(List<?> subscriptionOffers, JSONObject json) {
        this.i = subscriptionOffers;
        this.b = json;
    }

    public abstract ProductInfo.OneTimePurchaseOfferDetails a();
}
