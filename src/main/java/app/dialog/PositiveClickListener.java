/*
 * Handles the alert's positive button; its click does nothing, so pressing it only closes the
 * dialog.
 */
package app.dialog;

import android.content.DialogInterface;

public class PositiveClickListener implements DialogInterface.OnClickListener {
    public PositiveClickListener(AlertHolder holder) {
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
