/*
 * Checks that MeasurementManagerFacade turns each MeasurementService call into a PendingResult
 * that completes with the service's answer, and how thrown exceptions reach it. Also runs
 * RelayContinuation inside runBlocking and expects the client's answer back.
 */
package app.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;
import android.view.InputEvent;

import app.flow.RelayContinuation;
import app.flow.RelayOwner;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import measurementapi.DataDeletionRequest;
import measurementapi.MeasurementService;
import measurementapi.WebSourceRequest;
import measurementapi.WebTriggerRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import relay.RelayRequest;

import results.PendingResult;

@RunWith(RobolectricTestRunner.class)
public class MeasurementFacadeTest {

    // Answers the status with 1, a source with null, a trigger by its path and deletions with the
    // request; the "fail" and "cancel" triggers throw.
    static final class Service implements MeasurementService {
        public Object deleteData(DataDeletionRequest deletionRequest) {
            return deletionRequest;
        }

        public Object getMeasurementApiStatus() {
            return 1;
        }

        public Object registerSource(Uri attributionSource, InputEvent inputEvent) {
            return null;
        }

        public Object registerTrigger(Uri trigger) {
            // Only the path decides, so any host with /fail or /cancel takes these branches.
            if (trigger.getPath().equals("/fail")) throw new IllegalStateException("refused");
            if (trigger.getPath().equals("/cancel")) throw new CancellationException();
            return trigger.getPath();
        }

        public Object registerWebSource(WebSourceRequest request) {
            return request;
        }

        public Object registerWebTrigger(WebTriggerRequest request) {
            return request;
        }
    }

    /**
     * The 5-second limit makes a future that never completes fail with TimeoutException instead of
     * hanging the test.
     */
    private static Object get(PendingResult result) throws Exception {
        return result.get(5, TimeUnit.SECONDS);
    }

    @Test
    public void callsCompleteWithTheDispatchersAnswer() throws Exception {
        MeasurementManagerFacade facade = new MeasurementManagerFacade(new Service());
        assertEquals(1, get(facade.getMeasurementApiStatus()));
        // A null answer completes the future with null, not with an error.
        assertNull(get(facade.registerSource(Uri.parse("https://a.example/s"), null)));
        assertEquals("/t", get(facade.registerTrigger(Uri.parse("https://a.example/t"))));
        DataDeletionRequest deletion = new DataDeletionRequest() { };
        // assertSame: request objects reach the service and come back as the same instances.
        assertSame(deletion, get(facade.deleteData(deletion)));
        WebSourceRequest source = new WebSourceRequest() { };
        assertSame(source, get(facade.registerWebSource(source)));
        WebTriggerRequest trigger = new WebTriggerRequest() { };
        assertSame(trigger, get(facade.registerWebTrigger(trigger)));
    }

    @Test
    public void failuresAndCancellationReachTheFuture() throws Exception {
        MeasurementManagerFacade facade = new MeasurementManagerFacade(new Service());
        try {
            get(facade.registerTrigger(Uri.parse("https://a.example/fail")));
            fail();
        } catch (ExecutionException e) {
            assertEquals("refused", e.getCause().getMessage());
        }
        // Kept in a variable so isCancelled can be checked on the same future after get throws.
        PendingResult cancelled = facade.registerTrigger(Uri.parse("https://a.example/cancel"));
        try {
            get(cancelled);
            fail();
        } catch (CancellationException e) {
            assertTrue(cancelled.isCancelled());
        }
    }

    @Test
    public void relayHandsBackTheClientsResult() throws Exception {
        RelayRequest request = new RelayRequest() { };
        // The owner returns a client, a function of request and continuation, that answers relayed
        // only for the very request object built above.
        RelayOwner owner = () -> (req, continuation) -> req == request ? "relayed" : null;
        // runBlocking runs the relay on this thread and returns its final value, so result is what
        // the client answered.
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new RelayContinuation(owner, request).invoke(scope, continuation));
        assertEquals("relayed", result);
    }
}
