package app.bridge

import ai.art.image.photo.generator.views.activities.SettingsActivity
import app.galrera.ui.NonDismissibleDialog
import app.ui.binding.SettingsFormBinding

/*
 * The settings screen's binding and its blocking dialog as the test sign-in callback reads them
 * (getBinding() / getViewModel(), the getters of the activity's properties).
 */

internal fun SettingsActivity.getBinding(): SettingsFormBinding = binding

internal fun SettingsActivity.getViewModel(): NonDismissibleDialog = viewModel
