/*
 * Toggles the activity's cursor mode on each click. The cursorAllowed flag is flipped first, and
 * its new value decides how the cursor view, the button tint and the toast are updated. Turning
 * the mode on also sets cursorEnabled and calls detectTvMode, while turning it off hides the
 * cursor without resetting cursorEnabled. Both paths end with showControls.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.videokepro.app.MainActivity;
import com.videokepro.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class CursorModeToggleListener implements View.OnClickListener {

	public final MainActivity activity;

	public final ImageButton cursorToggleButton;


	public CursorModeToggleListener(MainActivity mainActivity, ImageButton cursorToggleButton) {
		this.activity = mainActivity;
		this.cursorToggleButton = cursorToggleButton;
	}

	@Override
	public final void onClick(View view) {
		MainActivity activity = this.activity;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		ImageView toggleView = cursorToggleButton;
		Intrinsics.checkNotNullParameter(toggleView, "$btnToggleCursor");


		activity.cursorAllowed = !activity.cursorAllowed;

		View cursorView = activity.findViewById(R.id.cursor);
		if (activity.cursorAllowed) {
			// Set before detectTvMode runs, so that call already sees cursorEnabled as true.
			activity.cursorEnabled = true;
			activity.detectTvMode();
			if (cursorView != null) {
				// Visibility 0 is View.VISIBLE, and the alpha of 1.0 below restores full opacity.
				cursorView.setVisibility(0);
			}
			if (cursorView != null) {
				cursorView.setAlpha(1.0f);
			}
			toggleView.setColorFilter(-256);
			Toast.makeText(activity, "Cursor Mode: ON", 0).show();
		} else {
			if (cursorView != null) {
				// Visibility 8 is View.GONE, which also removes the cursor from layout.
				cursorView.setVisibility(8);
			}

			toggleView.clearColorFilter();
			Toast.makeText(activity, "Cursor Mode: OFF (Remote Mode)", 0).show();
		}
		activity.showControls();
	}
}
