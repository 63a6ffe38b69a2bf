/*
 * Coroutine block that forwards an attribution source URI and an input event to registerSource on
 * the facade's service. Its three captured fields are final and are copied into each new instance
 * that createCoroutine makes, so one block can be started against several continuations without
 * the runs sharing state.
 */
package app.input;

import android.net.Uri;
import android.view.InputEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import suspend.SuspendBlock;

/**
 * Registers an attribution source, with the input event that led to it (may be null).
 */
public final class RegisterSourceContinuation extends SuspendBlock implements Function2 {
    public final MeasurementManagerFacade facade;
    public final Uri attributionSource;
    public final InputEvent inputEvent;

    public RegisterSourceContinuation(MeasurementManagerFacade facade, Uri attributionSource, InputEvent inputEvent, Continuation completion) {
        super(completion);
        this.facade = facade;
        this.attributionSource = attributionSource;
        this.inputEvent = inputEvent;
    }

    @Override
    public final Continuation createCoroutine(Continuation completion) {
        return new RegisterSourceContinuation(this.facade, this.attributionSource, this.inputEvent, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a Continuation or the cast throws ClassCastException; the
        // first argument is ignored.
        return ((RegisterSourceContinuation) createCoroutine((Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // inputEvent is passed on exactly as stored; this block does not check it.
        return facade.service.registerSource(attributionSource, inputEvent);
    }
}
