package results;

import java.util.concurrent.Future;

/**
 * The result of a call that completes later.
 */
public interface PendingResult extends Future<Object> {
}
