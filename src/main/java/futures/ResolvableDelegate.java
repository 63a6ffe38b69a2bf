/*
 * A final ResolvableFuture subclass that adds no members of its own.
 */
package futures;

public final class ResolvableDelegate extends ResolvableFuture {
}
