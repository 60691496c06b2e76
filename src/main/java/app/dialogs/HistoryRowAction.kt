package app.dialogs

import ai.art.image.photo.generator.database.entities.History
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The bound references the history sheet hands its adapter (index picks the method): 1 is
 * PromptHistoryFragment::deleteHistory, 2 PromptHistoryFragment::copyPrompt.
 */
class HistoryRowAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val index: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (History) -> Any? {

    override fun invoke(p1: History): Any? {
        val fragment = boundReceiver as PromptHistoryFragment
        when (index) {
            1 -> fragment.deleteHistory(p1)
            else -> fragment.copyPrompt(p1)
        }
        return Unit
    }
}
