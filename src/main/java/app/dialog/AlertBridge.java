package app.dialog;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class AlertBridge {
    public Context context;

    public AlertBridge(Context context) {
        this.context = context;
    }



    @JavascriptInterface
    public void androidAlert(String msg) {
        AlertHolder holder = new AlertHolder();

        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(context).setMessage(msg);
        String positive = "I get it";
        if(!positive.equals(""))
        alert.setPositiveButton(positive, new PositiveClickListener(holder));

        String negative = "";
        // The negative label is empty, so this check leaves the negative button out and the dialog
        // has only the positive one.
        if(!negative.equals(""))
        alert.setNegativeButton(negative, new NegativeClickListener(holder));


        // Page scripts call this on the web view's bridge thread; the dialog is shown on the main thread.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                alert.create().show();
            }
        });
    }
}
