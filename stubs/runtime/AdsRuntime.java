// Stand-in for AdMob's service holder (ads.internal, play-services-ads, not served): the overlay
// launcher and activity starter, used here through their static calls.
package runtime;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();

    public final Object overlayLauncher = new Object();
    public final Object adOpener = new Object();
}
