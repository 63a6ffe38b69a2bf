/*
 * Mutable record holding a setting flag, the target future, a tag and a cancellation signal, all
 * set directly.
 */
package futures;

/**
 * The side that completes a future; its references are dropped once the future is settled.
 */
public final class Completer {
    public boolean attemptedSetting;
    public FutureHandle future;
    public Object tag;
    public Object cancellationSignal;
}
