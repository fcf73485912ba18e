/*
 * Keeps the queue it is built with. In a(request), it casts the queue's e field to c.b.b.w.d_2 and
 * calls a(); the request and Home are unused.
 */
package app.belrobex.listeners;

import in.peldeto.digionplanet.Activities.Home;

public class HomeQueueFinishedListener implements c.b.b.o.a_2<Object>
{

    public final c.b.b.o queue;

    public HomeQueueFinishedListener(Home home, c.b.b.o queue)
    {
        this.queue = queue;
    }


    @Override
    public void a(c.b.b.n<Object> request) {

        ((c.b.b.w.d_2) queue.e).a();
    }
}
