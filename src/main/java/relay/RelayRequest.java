package relay;

/**
 * Handed in by RelayContinuation's caller and passed on to the client as it is.
 */
public interface RelayRequest {
}
