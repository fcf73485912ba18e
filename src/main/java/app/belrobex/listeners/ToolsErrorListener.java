/*
 * Keeps the Tools screen so that a(error) can close its progress dialog if one exists and is
 * showing; the error is not read.
 */
package app.belrobex.listeners;

import in.peldeto.digionplanet.Activities.Tools;

public class ToolsErrorListener implements c.b.b.p.a_2 {

    public final Tools tools;

    public ToolsErrorListener(Tools tools) {
        this.tools = tools;
    }

    @Override
    public void a(c.b.b.u error) {
        if (tools.progressDialog != null && tools.progressDialog.isShowing()) {
            tools.progressDialog.dismiss();
        }
    }
}
