/*
 * One animation listener shared by the app's dialog fragments; type decides how the stored
 * fragment is cast and closed when its exit animation ends. Types 0, 1, 2 and 4 call the
 * fragment's dismissWithoutAnimation, and type 3 goes through PreferencesFragment.onSlideOutEnd.
 * Every other value is treated as a StyleDialogFragment and closed with closeWithoutAnimation.
 * Start and repeat events do nothing for any type.
 */
package app.dialogs;

import android.view.animation.Animation;

import androidx.fragment.app.Fragment;

public final class AnimationDispatcher implements Animation.AnimationListener {
	public final Fragment fragment;
	public final int type;

	public AnimationDispatcher(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
  }

	// Per-type repeat and start handlers; none of them needs to act.
	private final void repeatPromptHistory(Animation animation) {}

	private final void repeatImageDetail(Animation animation) {}

	private final void repeatPromptDialog(Animation animation) {}

	private final void repeatPreferences(Animation animation) {}

	private final void repeatSubscription(Animation animation) {}

	private final void repeatStyleDialog(Animation animation) {}

	private final void startPromptHistory(Animation animation) {}

	private final void startImageDetail(Animation animation) {}

	private final void startPromptDialog(Animation animation) {}

	private final void startPreferences(Animation animation) {}

	private final void startSubscription(Animation animation) {}

	private final void startStyleDialog(Animation animation) {}

	@Override
	public final void onAnimationEnd(Animation animation) {
	      // The fragment must be the class that matches type; a mismatch fails with
	      // ClassCastException when the animation ends, not when the listener is built.
	      switch(this.type) {
	      case 0:
	         ((PromptHistoryFragment)this.fragment).dismissWithoutAnimation();
	         return;
	      case 1:
	         ((ImageDetailDialogFragment)this.fragment).dismissWithoutAnimation();
	         return;
	      case 2:
	         ((PromptDialogFragment)this.fragment).dismissWithoutAnimation();
	         return;
	      case 3:
	         PreferencesFragment.onSlideOutEnd((PreferencesFragment)this.fragment);
	         return;
	      case 4:
	         ((SubscriptionFragment)this.fragment).dismissWithoutAnimation();
	         return;
	      default:
	         ((StyleDialogFragment)this.fragment).closeWithoutAnimation();
	         return;
	      }
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		// Every case falls through to an empty default, so repeat events are ignored.
		switch(this.type) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		default:
	   }
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		switch(this.type) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		default:
	   }
	}
}
