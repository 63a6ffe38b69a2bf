/*
 * On each click, flips the container between horizontal (0) and vertical (1) orientation and shows
 * the controls. It then posts MainActivityTask action 1, so refreshOverlayLayout runs later from
 * the view's message queue rather than inside this click.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.videokepro.app.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OrientationToggleListener implements View.OnClickListener {

	public final LinearLayout container;

	public final MainActivity activity;

	public final View view;

	public OrientationToggleListener(LinearLayout linearLayout,
									  MainActivity mainActivity, View view) {
		this.container = linearLayout;
		this.activity = mainActivity;
		this.view = view;
	}

	@Override
	public final void onClick(View view) {
		LinearLayout container = this.container;
		MainActivity activity = this.activity;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		container.setOrientation(container.getOrientation() == 0 ? 1 : 0);
		activity.showControls();
		// Uses the view given at construction, not the clicked view that the onClick parameter of
		// the same name shadows.
		this.view.post(new MainActivityTask(activity, 1));
	}
}
