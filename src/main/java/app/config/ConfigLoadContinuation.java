/*
 * Holds the saved state of a suspended ConfigLoadStep.load call, and on resume passes the new
 * result back into load together with this same object.
 */
package app.config;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigLoadContinuation extends ContinuationImpl {
    public final ConfigLoadStep step;
    public ConfigLoadStep loader;
    public Object result;
    public int label;

    public ConfigLoadContinuation(ConfigLoadStep configLoadStep, ContinuationImpl completion) {
        super(completion);
        this.step = configLoadStep;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets only the top bit and keeps the resume point in the low bits, so a label of 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.step.load(this);
    }
}
