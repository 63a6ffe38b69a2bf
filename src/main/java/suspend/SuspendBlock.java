/*
 * Subclasses provide createCoroutine and invokeSuspend; create only forwards to createCoroutine,
 * and ContinuationImpl's resume machinery then calls invokeSuspend on the returned continuation
 * with each result it is resumed with.
 */
package suspend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * A coroutine body: createCoroutine binds a fresh copy to a completion, invokeSuspend runs it.
 */
public abstract class SuspendBlock extends ContinuationImpl {

    protected SuspendBlock(Continuation completion) {
        super(completion);
    }

    public abstract Continuation createCoroutine(Continuation completion);

    // How kotlinx.coroutines starts a body it was handed; the receiver is not used.
    @Override
    public Continuation create(Object receiver, Continuation completion) {
        return createCoroutine(completion);
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
