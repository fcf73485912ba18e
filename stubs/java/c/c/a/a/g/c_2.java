// Stand-in for the image slider library's base slide (shortened name c.c.a.a.g.c_2): the image
// source, description, click listener and extra data of one slide; subclasses build its view.
package c.c.a.a.g;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.io.File;

public abstract class c_2 {
    // Slide click listener. Declares no field or type (Home implements it).
    public interface b_2 {
        void a(c_2 slide);
    }

    // How the image fills the slide.
    public enum c_3 {
        Fit
    }

    protected final Context context;
    public Bundle b;
    public String e;
    public File f;
    public int g;
    public b_2 h;
    public String k;
    public c_3 m = c_3.Fit;

    protected c_2(Context context) {
        this.context = context;
    }

    public abstract View getView();
}
