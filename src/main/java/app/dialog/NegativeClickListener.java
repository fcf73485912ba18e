/*
 * Handles the alert's negative button; its click does nothing, so pressing it only closes the
 * dialog.
 */
package app.dialog;

import android.content.DialogInterface;

public class NegativeClickListener implements DialogInterface.OnClickListener {
    public NegativeClickListener(AlertHolder holder) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
