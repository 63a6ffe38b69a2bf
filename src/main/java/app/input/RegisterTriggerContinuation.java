/*
 * Coroutine block that registers one trigger URI through the facade's service. invoke copies the
 * block onto the caller's continuation and runs invokeSuspend right away, which returns whatever
 * registerTrigger returns.
 */
package app.input;

import android.net.Uri;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import suspend.SuspendBlock;

/**
 * Registers a trigger.
 */
public final class RegisterTriggerContinuation extends SuspendBlock implements Function2 {
    public final MeasurementManagerFacade facade;
    public final Uri trigger;

    public RegisterTriggerContinuation(MeasurementManagerFacade facade, Uri trigger, Continuation completion) {
        super(completion);
        this.facade = facade;
        this.trigger = trigger;
    }

    @Override
    public final Continuation createCoroutine(Continuation completion) {
        return new RegisterTriggerContinuation(this.facade, this.trigger, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RegisterTriggerContinuation) createCoroutine((Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows when obj is a failed Result, so registerTrigger is reached only
        // on a successful resume.
        ResultKt.throwOnFailure(obj);
        return facade.service.registerTrigger(trigger);
    }
}
