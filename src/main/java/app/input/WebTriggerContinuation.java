/*
 * Coroutine block that calls registerWebTrigger on the facade's service. It follows the same
 * pattern as the other blocks in this package: final captured fields, a copy per continuation, and
 * an invokeSuspend that finishes in a single step.
 */
package app.input;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import measurementapi.WebTriggerRequest;

import suspend.SuspendBlock;

/**
 * Registers a web trigger.
 */
public final class WebTriggerContinuation extends SuspendBlock implements Function2 {
    public final MeasurementManagerFacade facade;
    public final WebTriggerRequest request;

    public WebTriggerContinuation(MeasurementManagerFacade facade, WebTriggerRequest request, Continuation completion) {
        super(completion);
        this.facade = facade;
        this.request = request;
    }

    @Override
    public final Continuation createCoroutine(Continuation completion) {
        return new WebTriggerContinuation(this.facade, this.request, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unit is the resume value; the scope argument is not read.
        return ((WebTriggerContinuation) createCoroutine((Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Returns the service result unchanged, whatever its type.
        return facade.service.registerWebTrigger(request);
    }
}
