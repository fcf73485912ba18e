// Stand-in for the activity's back dispatcher (the type of b.b.k.n's field f): a() runs the
// platform's default back.
package b.b.k;

public final class BackDispatcher {
    private final n activity;

    BackDispatcher(n activity) {
        this.activity = activity;
    }

    /**
     * Runs no registered back callbacks, unlike the library's dispatcher.
     */
    public void a() {
        activity.platformBack();
    }
}
