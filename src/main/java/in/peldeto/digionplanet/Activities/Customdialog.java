/*
 * A title-less dialog over an Activity whose btn_no button closes it and starts Software; the
 * activity is kept so that launch goes through an Activity.
 */
package in.peldeto.digionplanet.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import in.peldeto.digionplanet.R;

public class Customdialog extends Dialog implements android.view.View.OnClickListener
{

    public Activity activity;


    public Customdialog(Activity activity) {
        super(activity);
        this.activity=activity;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_customdialog);
        Button retryButton = findViewById(R.id.btn_no);
        retryButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        switch (id) {
            case R.id.btn_no:
                dismiss();
                activity.startActivity(new Intent(getContext(), Software.class));
                break;

        }
        // Runs for every click on a view using this listener, so any such click closes the dialog;
        // after btn_no it repeats the earlier dismiss.
        dismiss();
    }
}
