package coroutines;

/**
 * The state of a job that has not finished.
 */
public final class IncompleteState {
}
