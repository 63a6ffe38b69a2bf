/*
 * Coroutine block that carries a DataDeletionRequest to the facade's service. createCoroutine
 * copies the facade and request into a new block for each completion, and invokeSuspend passes the
 * request unchanged to deleteData and returns its result.
 */
package app.input;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import measurementapi.DataDeletionRequest;

import suspend.SuspendBlock;

/**
 * Deletes the measurement data that the request names.
 */
public final class DeleteDataContinuation extends SuspendBlock implements Function2 {
    public final MeasurementManagerFacade facade;
    public final DataDeletionRequest deletionRequest;

    public DeleteDataContinuation(MeasurementManagerFacade facade, DataDeletionRequest deletionRequest, Continuation completion) {
        super(completion);
        this.facade = facade;
        this.deletionRequest = deletionRequest;
    }

    @Override
    public final Continuation createCoroutine(Continuation completion) {
        return new DeleteDataContinuation(this.facade, this.deletionRequest, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the fresh copy at once with Unit as its resume value, so throwOnFailure finds no
        // failure on this path.
        return ((DeleteDataContinuation) createCoroutine((Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If resumed with a failed Result, rethrows its exception before the request is sent.
        ResultKt.throwOnFailure(obj);
        return facade.service.deleteData(deletionRequest);
    }
}
