/*
 * Immutable holder for the throwable a job ended with, cancellation included.
 */
package coroutines;

/**
 * The state of a job that ended with cause.
 */
public final class FailedState {
    public final Throwable cause;

    public FailedState(Throwable cause) {
        this.cause = cause;
    }
}
