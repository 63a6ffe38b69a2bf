/*
 * Condenses a SourceState into a mode code plus offset and length; isDone tests for mode 3.
 */
package app.state;

import app.model.SourceState;

public final class StateInfo {
	public int mode = 0;
	public int length = 0;
	public int offset = 0;

	public StateInfo() {
	}

	public StateInfo(int mode, int offset, int length) {
		super();
		this.mode = mode;
		this.offset = offset;
		this.length = length;
	}

	public StateInfo(int mode, int length, int offset, boolean unused) {
		this.mode = mode;
		this.length = length;
		this.offset = offset;
	}

	// The argument is ignored; all fields stay zero.
	public StateInfo(int ignored) {
	}

	public boolean isDone() {
		return this.mode == 3;
	}

	public static StateInfo fromState(SourceState state) {
		StateInfo info = new StateInfo();

		// Flags are checked done, then pending, then idle, so a state with several set takes the
		// first.
		if (state.done) {
			info.mode = 3;
		} else if (state.pending) {
			info.mode = 2;
		} else if (state.idle) {
			info.mode = 0;
		} else {
			// Only mode 1 copies position; every other mode leaves length and offset at zero.
			info.mode = 1;
			info.length = state.length;
			info.offset = state.offset;
		}

		return info;

	}

}
