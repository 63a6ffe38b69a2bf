/*
 * Coroutine block that hands a WebSourceRequest to registerWebSource on the facade's service. The
 * facade and the request are fixed at construction; each invoke builds a copy for its continuation
 * and returns the service result directly.
 */
package app.input;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import measurementapi.WebSourceRequest;

import suspend.SuspendBlock;

/**
 * Registers a web attribution source.
 */
public final class WebSourceContinuation extends SuspendBlock implements Function2 {
    public final MeasurementManagerFacade facade;
    public final WebSourceRequest request;

    public WebSourceContinuation(MeasurementManagerFacade facade, WebSourceRequest request, Continuation completion) {
        super(completion);
        this.facade = facade;
        this.request = request;
    }

    @Override
    public final Continuation createCoroutine(Continuation completion) {
        // Copies both captured fields, so any field added to this class must also be passed in
        // this constructor call.
        return new WebSourceContinuation(this.facade, this.request, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WebSourceContinuation) createCoroutine((Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return facade.service.registerWebSource(request);
    }
}
