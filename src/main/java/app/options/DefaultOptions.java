/*
 * Single-constant enum, so INSTANCE is the only value it can hold.
 */
package app.options;

public enum DefaultOptions {
    INSTANCE
}
