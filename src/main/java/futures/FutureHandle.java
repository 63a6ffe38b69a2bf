/*
 * Future facade that passes cancel, isCancelled, isDone and both get variants unchanged to its
 * ResolvableDelegate, so all waiting and settling happen there. It keeps no state of its own, so
 * two handles over the same delegate see the same outcome.
 */
package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import results.PendingResult;

/**
 * The future handed to callers; its Completer settles delegate.
 */
public final class FutureHandle implements PendingResult {
    public final ResolvableDelegate delegate;

    public FutureHandle(ResolvableDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Cancelling here settles the shared delegate, and the completing side then cannot
        // overwrite it.
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
