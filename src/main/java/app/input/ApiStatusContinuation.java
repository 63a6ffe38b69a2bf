/*
 * Coroutine block that reads the measurement API status from the facade's service in one step.
 * invoke makes a fresh copy bound to the given continuation and runs invokeSuspend on it, which
 * returns the service's answer unchanged.
 */
package app.input;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import suspend.SuspendBlock;

/**
 * Asks the service for the measurement API's status.
 */
public final class ApiStatusContinuation extends SuspendBlock implements Function2 {
    public final MeasurementManagerFacade facade;

    public ApiStatusContinuation(MeasurementManagerFacade facade, Continuation completion) {
        super(completion);
        this.facade = facade;
    }

    @Override
    public final Continuation createCoroutine(Continuation completion) {
        return new ApiStatusContinuation(this.facade, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is not read; a new instance per call keeps separate runs from sharing
        // a continuation.
        return ((ApiStatusContinuation) createCoroutine((Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return facade.service.getMeasurementApiStatus();
    }
}
