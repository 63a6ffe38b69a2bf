/*
 * Completion callback that copies the outcome of a DeferredJob into a Completer's future. A
 * CancellationException cancels the future, any other throwable fails it, and a null cause means
 * success, in which case the value is read from the job's state and stored. Every branch first
 * sets attemptedSetting. Only when the future accepts the outcome are tag, future and
 * cancellationSignal cleared.
 */
package app.jobs;

import java.util.concurrent.CancellationException;

import coroutines.CoroutineHelpers;
import coroutines.DeferredJob;
import coroutines.FailedState;
import coroutines.IncompleteState;

import kotlin.jvm.functions.Function1;

import futures.Completer;
import futures.FutureHandle;
import futures.ResolvableDelegate;
import futures.ResolvableFuture;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class JobCompletionHandler extends Lambda implements Function1 {
    public final Completer future;
    public final DeferredJob deferred;

    public JobCompletionHandler(Completer future, DeferredJob deferred) {
        super(1);
        this.future = future;
        this.deferred = deferred;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is the job's completion cause; null signals normal completion.
        Throwable th = (Throwable)obj;
        Completer completer = future;
        if (th != null) {
            if (th instanceof CancellationException) {
                completer.attemptedSetting = true;
                FutureHandle handle = completer.future;
                // A null handle means the completer has already let go of its future, so the
                // outcome is dropped.
                if (handle != null && handle.delegate.cancel(true)) {
                    completer.tag = null;
                    completer.future = null;
                    completer.cancellationSignal = null;
                }
            } else {
                completer.attemptedSetting = true;
                FutureHandle handle = completer.future;
                if (handle != null && handle.delegate.setException(th)) {
                    completer.tag = null;
                    completer.future = null;
                    completer.cancellationSignal = null;
                }
            }
        } else {
            // The state is read only on the success path; an incomplete state here throws, and a
            // failed state rethrows its stored cause unchanged.
            Object obj2 = this.deferred.getState();
            if (obj2 instanceof IncompleteState)
                throw new IllegalStateException("This job has not completed yet");
            if (obj2 instanceof FailedState)
                throw JobCompletionHandler.<RuntimeException>rethrow(((FailedState)obj2).cause);
            obj2 = CoroutineHelpers.unboxState(obj2);
            completer.attemptedSetting = true;
            FutureHandle handle = completer.future;
            if (handle != null) {
                ResolvableDelegate delegate = handle.delegate;
                obj = obj2;
                // A null result is replaced by the NULL_VALUE sentinel because casValue below uses
                // null as its "no value yet" marker, so storing null would leave the future
                // looking unset.
                if (obj2 == null)
                    obj = ResolvableFuture.NULL_VALUE;
                // The compare-and-set succeeds only if no value was stored before, so a second
                // completion cannot overwrite the first.
                if (ResolvableFuture.atomicHelper.casValue(delegate, null, obj)) {
                    ResolvableFuture.complete(delegate);
                    completer.tag = null;
                    completer.future = null;
                    completer.cancellationSignal = null;
                }
            }
        }
        return Unit.INSTANCE;
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
