package anywheresoftware.b4a.keywords.constants;

/** Stand-in for the B4A runtime: the gravity constants. */
public class Gravity {
    public static final int FILL = android.view.Gravity.FILL;
}
