/*
 * Click handler for dialog buttons: one class covers three actions, keeping the target as a plain
 * Object and casting it inside the chosen branch. The dialog and which arguments are ignored, so
 * the action runs for whichever button this listener is attached to. Branch 0 wipes app-wide web
 * data and reloads the main page, branch 1 clears only the queuing page's WebView without
 * reloading it, and the default branch opens the update store page.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.android.gms.internal.ads.UpdateChecker;
import com.videokepro.app.MainActivity;
import com.videokepro.app.QueuingModeActivity;

import app.view.ActivityHost;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind decides how target is cast: 0 expects MainActivity, 1 QueuingModeActivity, any other value
 * UpdateChecker. A mismatched pair throws ClassCastException.
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {

	public final int kind;

	public final Object target;

	public ConfirmDialogListener(Object obj, int action) {
		this.kind = action;
		this.target = obj;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Object obj = target;
		switch (kind) {
			case 0:
				/*清除缓存和 Cookie 并重新加载*/
				MainActivity activity = (MainActivity) obj;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				// WebStorage and CookieManager are process-wide singletons, so this removes stored
				// data and cookies for every WebView in the app, not only this activity's.
				WebStorage.getInstance().deleteAllData();
				// No callback is passed, so removal completes in the background; flush then asks
				// for the cookie store to be written to persistent storage.
				CookieManager.getInstance().removeAllCookies(null);
				CookieManager.getInstance().flush();
				// The webView field is read again before each call and every step is skipped when
				// it is null, so an activity without a WebView still clears storage and shows the
				// toast.
				WebView webView = activity.webView;
				if (webView != null) {
					webView.clearCache(true);
				}
				WebView webView2 = activity.webView;
				if (webView2 != null) {
					webView2.clearHistory();
				}
				WebView webView3 = activity.webView;
				if (webView3 != null) {
					webView3.reload();
				}
				// Duration 0 is Toast.LENGTH_SHORT.
				Toast.makeText(activity, "Cache and Cookies cleared", 0).show();
				return;
			case 1:
				/*清除排队页面的缓存*/
				QueuingModeActivity queuingModeActivity = (QueuingModeActivity) obj;
				Intrinsics.checkNotNullParameter(queuingModeActivity, "this$0");
				WebView webView4 = queuingModeActivity.webView;
				// Unlike branch 0, a missing WebView here throws the Kotlin uninitialized-property
				// exception instead of being skipped, and the toast is never shown.
				if (webView4 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("webView");
					throw null;
				}
				webView4.clearCache(true);
				WebView webView5 = queuingModeActivity.webView;
				if (webView5 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("webView");
					throw null;
				}
				webView5.clearHistory();
				WebView webView6 = queuingModeActivity.webView;
				if (webView6 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("webView");
					throw null;
				}
				// Form data is cleared here as well, but the page is not reloaded.
				webView6.clearFormData();
				Toast.makeText(queuingModeActivity, "Cache cleared successfully", 0).show();
				return;
			default:

				UpdateChecker checker = (UpdateChecker) obj;
				Intrinsics.checkNotNullParameter(checker, "this$0");
				try {
					// storeUrl is parsed as the URI and activity starts it; any failure, such as no
					// app handling the URI, is printed and swallowed.
					Intent intent = new Intent("android.intent.action.VIEW", Uri.parse((String) checker.storeUrl));
					((ActivityHost) checker.activity).startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
		}
	}
}
