/*
 * A click handler whose body is empty; the HomeDataListener given to the constructor is discarded.
 */
package app.belrobex.listeners;

import android.view.View;

public class HomeErrorDismissListener implements View.OnClickListener {

    public HomeErrorDismissListener(HomeDataListener homeDataListener) {

    }

    @Override
    public void onClick(View v) {

    }
}
