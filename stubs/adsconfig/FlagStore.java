// Stand-in for AdMob's flag reader (play-services-ads internal, not served): every flag is off on
// this machine.
package adsconfig;

public final class FlagStore {
    public static final FlagStore instance = new FlagStore();

    public final Reader reader = new Reader();

    public static final class Reader {
        public Object zzb(Object flag) {
            return Boolean.FALSE;
        }
    }
}
