package app.dialogs

import app.callbacks.runBody

/*
 * The subscription sheet's label updates, one per user type (PremiumBillingListener kind 1
 * launches them). Each runs its coroutine body, the SuspendLambda class of the same name.
 */

suspend fun loadLabelsOne(labels: Map<*, *>, fragment: SubscriptionFragment) =
    runBody(LoadLabelsOne(labels, fragment, null))

suspend fun loadLabelsTwo(labels: Map<*, *>, fragment: SubscriptionFragment) =
    runBody(LoadLabelsTwo(labels, fragment, null))

suspend fun loadLabelsThree(labels: Map<*, *>, fragment: SubscriptionFragment) =
    runBody(LoadLabelsThree(labels, fragment, null))
