/*
 * Wraps a Deferred and reads its outcome as one of three shapes, without blocking.
 */
package coroutines;

import kotlinx.coroutines.Deferred;

/**
 * A started coroutine, its state read as this package's types.
 */
public final class DeferredJob {
    public final Deferred<?> deferred;

    public DeferredJob(Deferred<?> deferred) {
        this.deferred = deferred;
    }

    /**
     * IncompleteState while the job runs, FailedState once it failed or was cancelled, else its
     * value.
     */
    public Object getState() {
        if (!deferred.isCompleted()) {
            // A new object is made on each call, so check the type rather than the identity.
            return new IncompleteState();
        }
        // A cancelled job also has an exception here, so it too becomes a FailedState;
        // getCompleted is reached only when there is no exception.
        Throwable cause = deferred.getCompletionExceptionOrNull();
        return cause != null ? new FailedState(cause) : deferred.getCompleted();
    }
}
