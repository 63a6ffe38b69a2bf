/*
 * Turns a started coroutine into a PendingResult future. toFuture links a Completer to a new
 * FutureHandle, tags it, and registers JobCompletionHandler on the deferred; kotlinx runs that
 * handler at once if the job has already finished. The handle is returned without waiting.
 */
package bridge;

import app.jobs.JobCompletionHandler;

import coroutines.DeferredJob;

import futures.Completer;
import futures.FutureHandle;
import futures.ResolvableDelegate;

import results.PendingResult;

public final class CoroutineBridge {

    private CoroutineBridge() {
    }

    /**
     * A future that the job's outcome completes, through JobCompletionHandler.
     */
    public static PendingResult toFuture(DeferredJob job) {
        Completer completer = new Completer();
        FutureHandle handle = new FutureHandle(new ResolvableDelegate());
        completer.future = handle;
        completer.tag = "Deferred.asListenableFuture";
        job.deferred.invokeOnCompletion(new JobCompletionHandler(completer, job));
        return handle;
    }
}
