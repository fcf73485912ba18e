/*
 * Stores the queue; each a(request) call casts queue.e to c.b.b.w.d_2 and calls a(), ignoring the
 * request and Tools.
 */
package app.belrobex.listeners;

import in.peldeto.digionplanet.Activities.Tools;

public class ToolsRequestFinishedListener implements c.b.b.o.a_2<Object>
{
    public final c.b.b.o queue;

    public ToolsRequestFinishedListener(Tools tools, c.b.b.o queue)
    {
        this.queue = queue;
    }

    @Override
    public void a(c.b.b.n<Object> request) {

        ((c.b.b.w.d_2) queue.e).a();
    }
}
