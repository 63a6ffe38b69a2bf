package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherSet {
    public static final CoroutineDispatcher dispatcher = Dispatchers.getDefault();

    private DispatcherSet() {
    }
}
