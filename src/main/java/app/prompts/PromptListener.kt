package app.prompts

/** Host of the onboarding pages: their Next button asks it to go on. */
interface PromptListener {
    fun goNext()
}
