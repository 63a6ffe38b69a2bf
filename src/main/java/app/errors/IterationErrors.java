/*
 * Builds the error for an iterator that should be used up but still yields an element, naming that
 * element in the message.
 */
package app.errors;

import java.util.Iterator;

public final class IterationErrors {

    private IterationErrors() {
    }

    /**
     * The error for an iterator that still has an element where none was expected.
     */
    public static RuntimeException fromIterator(Iterator<?> it) {
        // next() consumes the element it reports; on an empty iterator next() throws
        // NoSuchElementException instead.
        return new IllegalStateException("Unexpected element: " + it.next());
    }
}
