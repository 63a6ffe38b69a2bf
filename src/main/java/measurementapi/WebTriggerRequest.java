package measurementapi;

/**
 * Handed in by the caller and passed on to the InputDispatcher as it is.
 */
public interface WebTriggerRequest {
}
