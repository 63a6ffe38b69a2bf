/*
 * Small coroutine helpers: async starts a block in the given scope with the default start, so it
 * is scheduled at once, and wraps the resulting Deferred; unboxState returns its input untouched.
 */
package coroutines;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class CoroutineHelpers {

    private CoroutineHelpers() {
    }

    /**
     * Starts block in scope at once and hands back its job.
     */
    public static DeferredJob async(CoroutineScope scope, Function2 block) {
        // The empty context adds nothing, so the block runs on the scope's own dispatcher and job.
        return new DeferredJob(BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block));
    }

    /**
     * A finished job's state is its value as it stands; getState keeps nothing around it.
     */
    public static Object unboxState(Object state) {
        return state;
    }
}
