/*
 * Declares six measurement calls, each returning an untyped Object; MeasurementManagerFacade calls
 * them and, per its tests, passes each answer or thrown exception on to a PendingResult.
 */
package measurementapi;

import android.net.Uri;
import android.view.InputEvent;

/**
 * The measurement service that MeasurementManagerFacade calls; handed in by its caller.
 */
public interface MeasurementService {

    Object deleteData(DataDeletionRequest deletionRequest);

    Object getMeasurementApiStatus();

    Object registerSource(Uri attributionSource, InputEvent inputEvent);

    Object registerTrigger(Uri trigger);

    Object registerWebSource(WebSourceRequest request);

    Object registerWebTrigger(WebTriggerRequest request);
}
