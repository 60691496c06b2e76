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
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class ActionHandler(private val source: Any, private val index: Int) : Function0<Any?> {
    /** The object the value is produced from (ViewModelSupplier reads the fragment from it). */
    val target: Any
        get() = source

    /**
     * Every index outside 0 to 9, negatives included, falls to the DiscountOfferDialog branch.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? = when (index) {
        0 -> {
            val activity = source as ArtworkResultActivity
            // Each view model branch passes the activity's viewModelStore and
            // defaultViewModelCreationExtras, together with d_2.g of the same activity, to
            // ViewModelResolver.
            // (d_2.g is Koin's getKoinScope, ViewModelResolver Koin's resolveViewModel.)
            resolveViewModel(
                ArtworkViewModel::class,
                activity.viewModelStore,
                extras = activity.defaultViewModelCreationExtras,
                scope = activity.getKoinScope()
            )
        }
        1 -> {
            val activity = source as LanguageActivity
            resolveViewModel(
                SelectionState::class,
                activity.viewModelStore,
                extras = activity.defaultViewModelCreationExtras,
                scope = activity.getKoinScope()
            )
        }
        2 -> {
            val activity = source as MyGenerationsActivity
            resolveViewModel(
                GenerationViewModel::class,
                activity.viewModelStore,
                extras = activity.defaultViewModelCreationExtras,
                scope = activity.getKoinScope()
            )
        }
        // Index 3 returns the ApiService got from d_2.g for the settings activity, with null as
        // the second argument, instead of a view model.
        3 -> (source as SettingsActivity).getKoinScope().get(ApiService::class, null)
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
