/*
 * A click handler that closes whichever dialog was clicked; the UpdateAvailableHandler given to
 * the constructor is not kept.
 */
package app.belrobex.listeners;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(UpdateAvailableHandler updateAvailableHandler) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
