// Stand-in for an obfuscated interface that com.bumptech.glide.c_2 implements, probably AdMob's
// RewardItem (getAmount, getType).
package listeners;

public interface StatusListener {
    int getAmount();

    String getType();
}
