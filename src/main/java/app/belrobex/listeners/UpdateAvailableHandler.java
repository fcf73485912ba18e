/*
 * Shows an update dialog on the Home screen only when the String result equals "updateavailable"
 * exactly; different case or extra spaces do nothing.
 */
package app.belrobex.listeners;

import android.app.AlertDialog;

import in.peldeto.digionplanet.Activities.Home;
import in.peldeto.digionplanet.R;

public class UpdateAvailableHandler implements c.b.b.p.b_2 {

    public final Home home;

    public UpdateAvailableHandler(Home home) {
        this.home = home;
    }

    @Override
    public void a(Object o) {
        String data=(String)o;
        if (data.equals("updateavailable")) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(home);
            builder.setTitle("New update found");
            // setCancelable(false) stops back presses and outside taps from closing the dialog, so
            // it closes through one of its two buttons; Cancel only dismisses it.
            builder.setMessage("Check out the new update for Digionplanet! \nAvailable now Google Play.").setIcon(R.drawable.logo).setCancelable(false).setPositiveButton("Update Now", new UpdateNowListener(this));
            builder.setNegativeButton("Cancel", new DismissDialogListener(this));
            final AlertDialog alert = builder.create();
            alert.show();
        }
    }
}
