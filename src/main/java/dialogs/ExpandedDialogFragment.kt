/*
 * The prompt history sheet under the name the sheet-height runnable (DispatchRunnable tag 20)
 * casts it to.
 */
package dialogs

typealias ExpandedDialogFragment = app.dialogs.PromptHistoryFragment
