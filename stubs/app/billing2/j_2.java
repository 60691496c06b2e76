// Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails (not served here) under the
// R8 name the code uses: a is the offer token. billingclient.ProductInfo.SubscriptionOfferDetails
// is one.
package app.billing2;

public abstract class j_2 {
    public final String a;

    protected j_2(String offerToken) {
        this.a = offerToken;
    }
}
