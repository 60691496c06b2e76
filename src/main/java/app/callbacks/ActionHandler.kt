/*
 * Produces a value from a source object, chosen by index. Indices 0 to 2 resolve a view model for
 * an activity, 3 gets an ApiService, and all higher indices return the host activity of a
 * fragment. Each branch casts the source to the type that index expects, so a mismatched source
 * throws ClassCastException.
 */
package app.callbacks

import ai.art.image.photo.generator.views.activities.ArtworkResultActivity
import ai.art.image.photo.generator.views.activities.LanguageActivity
import ai.art.image.photo.generator.views.activities.MyGenerationsActivity
import ai.art.image.photo.generator.views.activities.SettingsActivity

import app.artwork2.ArtworkViewModel
import app.artwork2.GenerationViewModel
import app.artwork2.SelectionState
import app.dialogs.ImageDetailDialogFragment
import app.dialogs.PreferencesFragment
import app.dialogs.PromptHistoryFragment
import app.dialogs.StyleDialogFragment
import app.dialogs.SubscriptionFragment
import app.galrera.ui.DiscountOfferDialog
import app.galrera.ui.SplashDialogFragment
import app.prompts.ApiService
import app.resolution.ViewModelResolver

import com.bumptech.glide.d_2

class ActionHandler(private val source: Any, private val index: Int) : Function0<Any?> {
    /**
     * Every index outside 0 to 9, negatives included, falls to the DiscountOfferDialog branch.
     */
    override fun invoke(): Any? = when (index) {
        0 -> {
            val activity = source as ArtworkResultActivity
            // Each view model branch passes the activity's viewModelStore and
            // defaultViewModelCreationExtras, together with d_2.g of the same activity, to
            // ViewModelResolver.
            ViewModelResolver.resolveViewModel(
                ArtworkViewModel::class,
                activity.viewModelStore,
                activity.defaultViewModelCreationExtras,
                d_2.g(activity)
            )
        }
        1 -> {
            val activity = source as LanguageActivity
            ViewModelResolver.resolveViewModel(
                SelectionState::class,
                activity.viewModelStore,
                activity.defaultViewModelCreationExtras,
                d_2.g(activity)
            )
        }
        2 -> {
            val activity = source as MyGenerationsActivity
            ViewModelResolver.resolveViewModel(
                GenerationViewModel::class,
                activity.viewModelStore,
                activity.defaultViewModelCreationExtras,
                d_2.g(activity)
            )
        }
        // Index 3 returns the ApiService got from d_2.g for the settings activity, with null as
        // the second argument, instead of a view model.
        3 -> d_2.g(source as SettingsActivity).get(ApiService::class, null)
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // indices 4 and above need an attached fragment.
        4 -> (source as PromptHistoryFragment).requireActivity()
        5 -> (source as ImageDetailDialogFragment).requireActivity()
        6 -> (source as PreferencesFragment).requireActivity()
        7 -> (source as SubscriptionFragment).requireActivity()
        8 -> (source as StyleDialogFragment).requireActivity()
        9 -> (source as SplashDialogFragment).requireActivity()
        else -> (source as DiscountOfferDialog).requireActivity()
    }
}
