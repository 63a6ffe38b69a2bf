/*
 * Shared click handler for three MainActivity buttons, chosen by action. Action 0 loads
 * MainActivity.SITE_URL in the WebView, 1 asks for confirmation before clearing cache and cookies,
 * and any other value navigates the WebView back. The branches that use webView do nothing when it
 * is null.
 */
package app.listeners;

import android.view.View;
import android.webkit.WebView;

import com.videokepro.app.MainActivity;

import app.view.AlertParams;

import dialogs.AlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivityClickListener implements View.OnClickListener {


	public final int action;


	public final MainActivity activity;


	public MainActivityClickListener(MainActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}


	@Override
	public final void onClick(View view) {
		MainActivity activity = this.activity;
		switch (action) {
			case 0:
				/* 打开视唱网站 */
				Intrinsics.checkNotNullParameter(activity, "this$0");
				WebView webView = activity.webView;
				if (webView != null) {
					webView.loadUrl(MainActivity.SITE_URL);
				}
				return;
			case 1:
				/*显示确认清除缓存的对话框*/
				Intrinsics.checkNotNullParameter(activity, "this$0");
				AlertDialogBuilder builder = new AlertDialogBuilder(activity);
				AlertParams params = builder.params;
				params.title = "Clear Cache";
				params.message = "Are you sure you want to clear the cache and cookies? This will reload the page.";
				// Kind 0 selects the ConfirmDialogListener branch that casts its target to
				// MainActivity, which matches the activity passed here.
				ConfirmDialogListener listener = new ConfirmDialogListener(
						activity, 0);
				params.positiveText = "Yes";
				params.positiveListener = listener;
				// The negative button gets no listener, so choosing No runs no action of this
				// code.
				params.negativeText = "No";
				builder.create().show();
				return;
			default:
				/* 返回 */
				Intrinsics.checkNotNullParameter(activity, "this$0");
				WebView webView2 = activity.webView;
				// goBack runs only when the WebView has history; on the first page the click has
				// no effect.
				if (webView2 != null && webView2.canGoBack()) {
					WebView webView3 = activity.webView;
					if (webView3 != null) {
						webView3.goBack();
					}
				}
		}
	}
}
