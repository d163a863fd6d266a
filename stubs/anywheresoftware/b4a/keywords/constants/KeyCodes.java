package anywheresoftware.b4a.keywords.constants;

import android.view.KeyEvent;

/** Stand-in for the B4A runtime: the key codes. */
public class KeyCodes {
    public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
    public static final int KEYCODE_MENU = KeyEvent.KEYCODE_MENU;
}
