/*
 * Collects the dialog text and the positive listener in params, and create turns them into an
 * AlertDialog; each call to create builds a new dialog from params as they stand.
 */
package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.view.AlertParams;

/**
 * Builds an AppCompat alert dialog from params; the negative button only dismisses it.
 */
public final class AlertDialogBuilder {
    /**
     * Filled in by the caller before create; the builder never resets it.
     */
    public final AlertParams params = new AlertParams();
    public final Context context;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialog create() {
        return new AlertDialog.Builder(context)
                .setTitle(params.title)
                .setMessage(params.message)
                .setPositiveButton(params.positiveText, params.positiveListener)
                .setNegativeButton(params.negativeText, null)
                .create();
    }
}
