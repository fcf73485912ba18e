package app.dialog;

public class Constants {
    /**
     * The app's version code, "5", sent with the update check; built once when the class loads.
     */
    public static final String versionCode;

    static {
        versionCode = String.valueOf(5);
    }

}
