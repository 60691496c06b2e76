// Stand-in for an AdMob internal (play-services-ads, not served) that the code only passes on.
package payload

class ProductPayload
