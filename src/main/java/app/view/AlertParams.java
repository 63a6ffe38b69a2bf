/*
 * Mutable fields that AlertDialogBuilder.create reads when it builds the dialog, so values set
 * after create do not reach that dialog.
 */
package app.view;

import android.content.DialogInterface;

/**
 * What an AlertDialogBuilder puts in its dialog.
 */
public final class AlertParams {
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
}
