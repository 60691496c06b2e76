/*
 * Lazy initializer that resolves a Koin view model for one of several dialog fragments; kind
 * chooses the fragment type and the view model class. Every branch takes the view model store and
 * default creation extras from the fragment's activity. The instance is therefore shared with the
 * activity and with any other fragment resolving the same class there. PromptHistoryFragment and
 * ImageDetailDialogFragment hold it as a lazy delegate and cast the Any result.
 */
package app.dialogs

import androidx.fragment.app.Fragment
import app.galrera.ui.DiscountOfferDialog
import app.galrera.ui.SplashDialogFragment
import app.artwork2.ArtworkViewModel
import app.artwork2.GenerationState
import app.callbacks.ActionHandler
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

/**
 * factory must be an ActionHandler whose target has the fragment type for kind, and receiver must
 * have that type too; otherwise the casts throw ClassCastException on first access.
 */
class ViewModelSupplier(
    private val receiver: Fragment,
    private val factory: () -> Any?,
    private val kind: Int,
) : () -> Any? {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any {
        // Kinds 0 PromptHistoryFragment, 1 ImageDetailDialogFragment, 3 SubscriptionFragment, 4
        // StyleDialogFragment and any other value (DiscountOfferDialog) resolve GenerationState; 2
        // PreferencesFragment and 5 SplashDialogFragment resolve ArtworkViewModel.
        when (kind) {
            0 -> {
                val f = receiver as PromptHistoryFragment
                // requireActivity throws if the fragment is not attached, so the first access must
                // come after attachment, as in onViewCreated.
                val activity = ((factory as ActionHandler).target as PromptHistoryFragment).requireActivity()
                val store = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                val scope = com.bumptech.glide.g(f)
                return resolveViewModel(GenerationState::class, store, extras = extras, scope = scope)
            }
            1 -> {
                val f = receiver as ImageDetailDialogFragment
                val activity = ((factory as ActionHandler).target as ImageDetailDialogFragment).requireActivity()
                val store = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                val scope = com.bumptech.glide.g(f)
                return resolveViewModel(GenerationState::class, store, extras = extras, scope = scope)
            }
            2 -> {
                val f = receiver as PreferencesFragment
                val activity = ((factory as ActionHandler).target as PreferencesFragment).requireActivity()
                val store = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                val scope = com.bumptech.glide.g(f)
                return resolveViewModel(ArtworkViewModel::class, store, extras = extras, scope = scope)
            }
            3 -> {
                val f = receiver as SubscriptionFragment
                val activity = ((factory as ActionHandler).target as SubscriptionFragment).requireActivity()
                val store = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                val scope = com.bumptech.glide.g(f)
                return resolveViewModel(GenerationState::class, store, extras = extras, scope = scope)
            }
            4 -> {
                val f = receiver as StyleDialogFragment
                val activity = ((factory as ActionHandler).target as StyleDialogFragment).requireActivity()
                val store = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                val scope = com.bumptech.glide.g(f)
                return resolveViewModel(GenerationState::class, store, extras = extras, scope = scope)
            }
            5 -> {
                val f = receiver as SplashDialogFragment
                val activity = ((factory as ActionHandler).target as SplashDialogFragment).requireActivity()
                val store = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                val scope = com.bumptech.glide.g(f)
                return resolveViewModel(ArtworkViewModel::class, store, extras = extras, scope = scope)
            }
            else -> {
                // Any kind outside 0 to 5 lands here, so an unexpected kind whose receiver is not
                // a DiscountOfferDialog fails at this cast.
                val f = receiver as DiscountOfferDialog
                val activity = ((factory as ActionHandler).target as DiscountOfferDialog).requireActivity()
                val store = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                val scope = com.bumptech.glide.g(f)
                return resolveViewModel(GenerationState::class, store, extras = extras, scope = scope)
            }
        }
    }
}
