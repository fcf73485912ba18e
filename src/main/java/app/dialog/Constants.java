package app.dialog;

public class Constants {
    /**
     * Holds the text "5", which is built once when the class loads.
     */
    public static final String five;

    static {
        String str = String.valueOf(5);


        five = str;
    }

}
