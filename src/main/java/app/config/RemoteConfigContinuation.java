/*
 * Keeps the locals of a suspended ConfigFetchStep.fetch call (parent, state, result and label)
 * across the suspension, and when resumed calls fetch again with itself.
 */
package app.config;

import app.outcome.ConfigOutcome;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteConfigContinuation extends ContinuationImpl {
    public ConfigOutcome parent;
    public Object state;
    public Object result;
    public int label;
    public final ConfigFetchStep step;

    public RemoteConfigContinuation(ConfigFetchStep configFetchStep, ContinuationImpl completion) {
        super(completion);
        this.step = configFetchStep;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks the resume by setting bit 31 only, so a label of 2 becomes 0x80000002 with its low
        // bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.step.fetch(this);
    }
}
