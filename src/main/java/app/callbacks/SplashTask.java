package app.callbacks;

import ai.art.image.photo.generator.views.activities.SplashActivity;
import kotlin.jvm.functions.Function0;

import app.ads.AdType;
import app.ads.AdsManager;
import app.ads.ConsentUpdateListener;
import app.consent.CollectionSorter;
import app.state.AppStateHolder;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import config.ConfigClient;
import kotlin.Unit;

import np.dcc.protect.EntryPoint;

/**
 * Zero-argument callback that holds the splash activity and a step code. SplashInitCoroutine
 * builds it with step 1.
 */
public final class SplashTask implements Function0 {
    // The protector's loader bound the native invoke(); here invoke() has a Java body.
    static {
        EntryPoint.stub(2);
    }
    public final int step;
    public final SplashActivity activity;

    public SplashTask(SplashActivity splashActivity, int step) {
        this.step = step;
        this.activity = splashActivity;
    }

    /**
     * Step 1 runs once remote settings are active (SplashInitCoroutine's completion handler): the
     * values the rest of the app reads go to AdsManager, each under the key named after its
     * member, and an ad type is on when "isAdEnabled_" plus its name is true. Then the consent
     * info is requested; ConsentUpdateListener continues with step 2 whether or not a form was
     * shown. Step 2 starts the app-open ad manager. Routing stays with SplashActivity's
     * navigateNext after its 1.5 s wait, so the splash screen has one route.
     */
    @Override
    public final Object invoke() {
        SplashActivity splashActivity = this.activity;
        if (this.step == 1) {
            ConfigClient remoteConfig = (ConfigClient) splashActivity.remoteConfig.getValue();
            AdsManager ads = AdsManager.INSTANCE;
            ads.setGenKey(remoteConfig.getString("genKey"));
            ads.setGenValue(remoteConfig.getString("genValue"));
            ads.setImgKey(remoteConfig.getString("imgKey"));
            ads.setImgValue(remoteConfig.getString("imgValue"));
            ads.setNativeAdUnitId(remoteConfig.getString("nativeAdUnitId"));
            ads.setNativeAdUnitIdAlt(remoteConfig.getString("nativeAdUnitIdAlt"));
            ads.setInterstitialAdId(remoteConfig.getString("interstitialAdId"));
            ads.setRewardedAdId(remoteConfig.getString("rewardedAdId"));
            ads.setAppOpenAdId(remoteConfig.getString("appOpenAdId"));
            for (AdType type : AdType.values()) {
                if (remoteConfig.getBoolean("isAdEnabled_" + type.name())) {
                    ads.getEnabledAdTypes().add(type);
                } else {
                    ads.getEnabledAdTypes().remove(type);
                }
            }
            ConsentInformation consentInfo = UserMessagingPlatform.getConsentInformation(splashActivity);
            CollectionSorter.setConsentInfo(consentInfo);
            ConsentUpdateListener listener = new ConsentUpdateListener(splashActivity, new SplashTask(splashActivity, 2));
            consentInfo.requestConsentInfoUpdate(splashActivity, new ConsentRequestParameters.Builder().build(), listener, listener);
        } else {
            AppStateHolder.start(splashActivity);
        }
        return Unit.INSTANCE;
    }
}
