/*
 * The steps the result screen's loaders launch (ArtworkResultInitLoader for a first generation,
 * ArtworkResultAltLoader after regenerating, the same steps). Each runs its step body
 * (ArtworkResultStep1 to 4, which show that result slot) on the main thread.
 */
@file:Suppress("UNCHECKED_CAST")

package app.callbacks

import ai.art.image.photo.generator.views.activities.ArtworkResultActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private typealias Step = suspend CoroutineScope.() -> Unit

suspend fun loadStepOne(activity: ArtworkResultActivity) =
    withContext(Dispatchers.Main, ArtworkResultStep1(activity, null) as Step)

suspend fun loadStepTwo(activity: ArtworkResultActivity) =
    withContext(Dispatchers.Main, ArtworkResultStep2(activity, null) as Step)

suspend fun loadStepThree(activity: ArtworkResultActivity) =
    withContext(Dispatchers.Main, ArtworkResultStep3(activity, null) as Step)

suspend fun loadStepFour(activity: ArtworkResultActivity) =
    withContext(Dispatchers.Main, ArtworkResultStep4(activity, null) as Step)

suspend fun loadAltStepOne(activity: ArtworkResultActivity) = loadStepOne(activity)

suspend fun loadAltStepTwo(activity: ArtworkResultActivity) = loadStepTwo(activity)

suspend fun loadAltStepThree(activity: ArtworkResultActivity) = loadStepThree(activity)

suspend fun loadAltStepFour(activity: ArtworkResultActivity) = loadStepFour(activity)
