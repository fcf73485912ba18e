/*
 * Dialog button listener that ignores which dialog and button fired and starts a VIEW intent for
 * the app's Play Store page, using the Home activity held by the handler it was built with.
 */
package app.belrobex.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's Play Store page from the home screen.
 */
public class UpdateNowListener implements DialogInterface.OnClickListener {

    public final UpdateAvailableHandler handler;

    public UpdateNowListener(UpdateAvailableHandler updateAvailableHandler) {
        this.handler = updateAvailableHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Needs handler.home to be set when the click arrives, since the intent is started through
        // that activity and not through the dialog.
        handler.home.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=example.brightad.app")));
    }
}
