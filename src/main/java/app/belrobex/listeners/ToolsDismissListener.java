/*
 * A click handler with an empty body; the ToolsDataListener passed in is neither stored nor used.
 */
package app.belrobex.listeners;

import android.view.View;

public class ToolsDismissListener implements View.OnClickListener {

    public ToolsDismissListener(ToolsDataListener toolsDataListener) {

    }

    @Override
    public void onClick(View v) {

    }
}
