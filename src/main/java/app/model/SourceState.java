/*
 * Plain mutable holder of three flags, a length and an offset.
 */
package app.model;

public final class SourceState {
	public boolean done;
	public boolean pending;
	public boolean idle;
	public int length;
	public int offset;
}
