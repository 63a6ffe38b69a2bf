package measurementapi;

/**
 * Handed in by the caller and passed on to the MeasurementService as it is.
 */
public interface WebSourceRequest {
}
