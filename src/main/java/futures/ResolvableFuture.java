/*
 * Holds one outcome in the volatile value field. settle writes a Failure by compare-and-set from
 * null, then calls complete, which takes the monitor and wakes every thread waiting in get. get
 * waits on that same monitor until value is non-null, and report turns the value into a return or
 * an exception. The first writer wins; later settle calls return false and change nothing.
 */
package futures;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A future settled once from outside. value is null until then; the first compare-and-set from
 * null wins and complete wakes the waiters.
 */
public abstract class ResolvableFuture implements Future<Object> {
    // Stands for a null result, since null in value means "not yet set".
    public static final Object NULL_VALUE = new Object();

    /**
     * Shared by all instances. Its updater is bound to the field named "value", so renaming that
     * field or dropping volatile makes newUpdater throw when the class initialises.
     */
    public static final AtomicHelper atomicHelper = new AtomicHelper();

    volatile Object value;

    public static final class AtomicHelper {
        private final AtomicReferenceFieldUpdater<ResolvableFuture, Object> updater =
                AtomicReferenceFieldUpdater.newUpdater(ResolvableFuture.class, Object.class, "value");

        public boolean casValue(ResolvableFuture future, Object expect, Object update) {
            // Succeeds only if value still equals expect, so with expect null it both checks and
            // claims the slot.
            return updater.compareAndSet(future, expect, update);
        }
    }

    // A failure or cancellation held in value.
    static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }

    public static void complete(ResolvableFuture future) {
        synchronized (future) {
            // Runs under the monitor that get holds from its null check until wait. A waiter is
            // therefore either still before its check, and sees the new value, or already waiting,
            // and is woken.
            future.notifyAll();
        }
    }

    public boolean setException(Throwable throwable) {
        return settle(new Failure(throwable));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // mayInterruptIfRunning has no effect. Cancelling means settling with a
        // CancellationException, so it returns false once another outcome is in.
        return settle(new Failure(new CancellationException("Future.cancel() was called.")));
    }

    private boolean settle(Object outcome) {
        if (!atomicHelper.casValue(this, null, outcome)) {
            return false;
        }
        complete(this);
        return true;
    }

    @Override
    public boolean isCancelled() {
        Object v = value;
        // Also true after setException with a CancellationException, since both are stored the
        // same way.
        return v instanceof Failure && ((Failure) v).cause instanceof CancellationException;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        // A loop rather than a single wait, because wait can return spuriously.
        while (value == null) {
            wait();
        }
        return report(value);
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // Example: a timeout of 2 SECONDS puts the deadline 2,000,000,000 ns ahead. Each wake
        // recomputes the time left, and the TimeoutException comes once it reaches zero or less.
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        while (value == null) {
            long left = deadline - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return report(value);
    }

    private static Object report(Object v) throws ExecutionException {
        if (v instanceof Failure) {
            Throwable cause = ((Failure) v).cause;
            if (cause instanceof CancellationException) {
                // A cancellation is thrown as it is; any other cause is wrapped in
                // ExecutionException.
                throw (CancellationException) cause;
            }
            throw new ExecutionException(cause);
        }
        // NULL_VALUE is mapped back to null for callers.
        return v == NULL_VALUE ? null : v;
    }
}
