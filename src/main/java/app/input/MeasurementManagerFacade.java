package app.input;

import android.net.Uri;
import android.view.InputEvent;

import bridge.CoroutineBridge;

import coroutines.CoroutineHelpers;
import coroutines.DispatcherSet;

import measurementapi.DataDeletionRequest;
import measurementapi.InputDispatcher;
import measurementapi.WebSourceRequest;
import measurementapi.WebTriggerRequest;

import results.PendingResult;

import runtime.KotlinIntrinsics;

/**
 * Each call starts a coroutine on DispatcherSet.dispatcher and hands back its result as a
 * PendingResult, so callers never block.
 */
public final class MeasurementManagerFacade {
    public final InputDispatcher service;

    public MeasurementManagerFacade(InputDispatcher service) {
        this.service = service;
    }

    public PendingResult deleteData(DataDeletionRequest deletionRequest) {
        KotlinIntrinsics.checkParameterNotNull(deletionRequest, "deletionRequest");
        return CoroutineBridge.toFuture(CoroutineHelpers.async(CoroutineHelpers.scopeOf(DispatcherSet.dispatcher), new DeleteDataContinuation(this, deletionRequest, null)));
    }

    public PendingResult getMeasurementApiStatus() {
        return CoroutineBridge.toFuture(CoroutineHelpers.async(CoroutineHelpers.scopeOf(DispatcherSet.dispatcher), new LoadAllContinuation(this, null)));
    }

    public PendingResult registerSource(Uri attributionSource, InputEvent inputEvent) {
        // Only attributionSource is null-checked; inputEvent may be null and is passed through as
        // given.
        KotlinIntrinsics.checkParameterNotNull(attributionSource, "attributionSource");
        return CoroutineBridge.toFuture(CoroutineHelpers.async(CoroutineHelpers.scopeOf(DispatcherSet.dispatcher), new HandleInputContinuation(this, attributionSource, inputEvent, null)));
    }

    public PendingResult registerTrigger(Uri trigger) {
        // A null trigger is rejected before any coroutine starts.
        KotlinIntrinsics.checkParameterNotNull(trigger, "trigger");
        return CoroutineBridge.toFuture(CoroutineHelpers.async(CoroutineHelpers.scopeOf(DispatcherSet.dispatcher), new HandleUriContinuation(this, trigger, null)));
    }

    public PendingResult registerWebSource(WebSourceRequest request) {
        KotlinIntrinsics.checkParameterNotNull(request, "request");
        return CoroutineBridge.toFuture(CoroutineHelpers.async(CoroutineHelpers.scopeOf(DispatcherSet.dispatcher), new WebSourceContinuation(this, request, null)));
    }

    public PendingResult registerWebTrigger(WebTriggerRequest request) {
        KotlinIntrinsics.checkParameterNotNull(request, "request");
        return CoroutineBridge.toFuture(CoroutineHelpers.async(CoroutineHelpers.scopeOf(DispatcherSet.dispatcher), new WebTriggerContinuation(this, request, null)));
    }
}
