/*
 * Exposes a MeasurementService through six asynchronous entry points that share one pattern. Each
 * checks its required arguments, builds a continuation object that carries this facade and those
 * arguments, and launches it with CoroutineHelpers.async. It then converts the resulting deferred
 * value into a PendingResult through CoroutineBridge.toFuture. The facade keeps no state beyond
 * the service reference, so calls can be made in any order and may run at the same time.
 */
package app.input;

import android.net.Uri;
import android.view.InputEvent;

import bridge.CoroutineBridge;

import coroutines.CoroutineHelpers;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import measurementapi.DataDeletionRequest;
import measurementapi.MeasurementService;
import measurementapi.WebSourceRequest;
import measurementapi.WebTriggerRequest;

import results.PendingResult;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each call starts a coroutine on the default dispatcher and hands back its result as a
 * PendingResult, so callers never block.
 */
public final class MeasurementManagerFacade {
    /**
     * Held for the continuations, which receive this facade rather than the service itself.
     */
    public final MeasurementService service;

    public MeasurementManagerFacade(MeasurementService service) {
        this.service = service;
    }

    public PendingResult deleteData(DataDeletionRequest deletionRequest) {
        Intrinsics.checkNotNullParameter(deletionRequest, "deletionRequest");
        // A new CoroutineScope is built for every call, so no two calls share a scope or a parent
        // job.
        return CoroutineBridge.toFuture(CoroutineHelpers.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), new DeleteDataContinuation(this, deletionRequest, null)));
    }

    /**
     * Takes no arguments, so unlike the other methods it has nothing to null-check before
     * launching.
     */
    public PendingResult getMeasurementApiStatus() {
        return CoroutineBridge.toFuture(CoroutineHelpers.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), new ApiStatusContinuation(this, null)));
    }

    public PendingResult registerSource(Uri attributionSource, InputEvent inputEvent) {
        Intrinsics.checkNotNullParameter(attributionSource, "attributionSource");
        // Only attributionSource is checked; inputEvent may be null and is passed on as given.
        return CoroutineBridge.toFuture(CoroutineHelpers.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), new RegisterSourceContinuation(this, attributionSource, inputEvent, null)));
    }

    public PendingResult registerTrigger(Uri trigger) {
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        return CoroutineBridge.toFuture(CoroutineHelpers.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), new RegisterTriggerContinuation(this, trigger, null)));
    }

    public PendingResult registerWebSource(WebSourceRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        return CoroutineBridge.toFuture(CoroutineHelpers.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), new WebSourceContinuation(this, request, null)));
    }

    public PendingResult registerWebTrigger(WebTriggerRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        return CoroutineBridge.toFuture(CoroutineHelpers.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), new WebTriggerContinuation(this, request, null)));
    }
}
