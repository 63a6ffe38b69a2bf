/*
 * Runnable that performs deferred UI work on MainActivity, selected by action. Action 0 places the
 * cursor, 1 refreshes the overlay layout, 2 plays a short scale-up on the cursor view, 3 fades out
 * the controls, and any other value hides them. Action 3 schedules a new task with action 4 as the
 * fade's end action, so the hide branch runs only once the 500 ms fade has finished.
 */
package app.listeners;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.videokepro.app.MainActivity;
import com.videokepro.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivityTask implements Runnable {


	public final int action;


	public final MainActivity activity;

	public MainActivityTask(MainActivity mainActivity, int action) {
		this.action = action;
		this.activity = mainActivity;
	}

	@Override
	public final void run() {
		MainActivity activity = this.activity;
		switch (action) {
			case 0:
				/*调整光标位置*/
				Intrinsics.checkNotNullParameter(activity, "this$0");
				// When webView is null nothing happens, not even updateCursorPosition.
				View childView = activity.webView;
				if (childView != null) {
					// A cursor at exactly (0, 0) is treated as never placed and moved to the
					// WebView's centre; for a 1920 by 1080 view that gives cursorX 960 and cursorY
					// 540. A cursor that really sits at the top-left corner is recentred too.
					if (activity.cursorX == 0.0f && activity.cursorY == 0.0f) {
						activity.cursorX = ((float) childView.getWidth()) / 2.0f;
						activity.cursorY = ((float) childView.getHeight()) / 2.0f;
					}
					activity.updateCursorPosition();
					return;
				}
				return;
			case 1:
				/* 刷新覆盖层布局 */
				Intrinsics.checkNotNullParameter(activity, "this$0");

					activity.refreshOverlayLayout();

				return;

			case 2:
				/*光标点击动画*/
				Intrinsics.checkNotNullParameter(activity, "this$0");
				View view = activity.findViewById(R.id.cursor);
				if (view != null) {
					ViewPropertyAnimator duration = view.animate();
					if (duration != null) {
						ViewPropertyAnimator scaleX = duration.scaleX(1.1f);
						if (scaleX != null) {
							ViewPropertyAnimator scaleY = scaleX.scaleY(1.1f);
							if (scaleY != null) {
								// The cursor is scaled to 1.1 over 50 ms; this branch does not
								// scale it back.
								ViewPropertyAnimator duration2 = scaleY.setDuration(50L);
								if (duration2 != null) {
									duration2.start();
								}
							}
						}
					}
				}
				return;
			case 3:
				/* 淡出视图，结束后隐藏 */
				View fadingView = activity.findViewById(R.id.controls);
				if (fadingView != null) {
					ViewPropertyAnimator alpha = fadingView.animate();
					if (alpha != null) {
						ViewPropertyAnimator alpha2 = alpha.alpha(0.0f);
						if (alpha2 != null) {
							ViewPropertyAnimator duration3 = alpha2.setDuration(500L);
							if (duration3 != null) {
								// Action 4 matches no case label, so it falls to the default
								// branch, which sets the controls to GONE after the fade.
								ViewPropertyAnimator withEndAction = duration3.withEndAction(new MainActivityTask(activity, 4));
								if (withEndAction != null) {
									withEndAction.start();
								}
							}
						}
					}
				}
				return;
			default:
				/*隐藏视图*/
				Intrinsics.checkNotNullParameter(activity, "this$0");
				View view2 = activity.findViewById(R.id.controls);
				if (view2 != null) {
					// GONE takes the controls out of layout; the alpha of 0 left by the fade is
					// not reset here.
					view2.setVisibility(View.GONE);
				}
		}
	}
}
