package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Stand-in for the SlidingMenu library: a menu panel laid over the activity at its side, shown and hidden
 * by the calls (no swiping here).
 */
public class SlidingMenuWrapper extends AbsObjectWrapper<SlidingMenuWrapper.SlidingMenu> {
    public static final int LEFT = 0;

    public void Initialize(BA ba, String eventName) {
        SlidingMenu menu = new SlidingMenu(ba.context);
        menu.setVisibility(View.GONE);
        ba.vg.addView(menu, new BALayout.LayoutParams(0, 0, ba.vg.getWidth(), ba.vg.getHeight()));
        setObject(menu);
    }

    private BALayout.LayoutParams place() {
        return (BALayout.LayoutParams) getObject().getLayoutParams();
    }

    public void setBehindOffset(int offset) {
        place().width = ((View) getObject().getParent()).getWidth() - offset;
        getObject().requestLayout();
    }

    public void setMode(int mode) {
        getObject().mode = mode;
    }

    public PanelWrapper getMenu() {
        return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject());
    }

    public void ShowMenu() {
        place().left = getObject().mode == LEFT ? 0 : ((View) getObject().getParent()).getWidth() - place().width;
        getObject().setVisibility(View.VISIBLE);
        getObject().bringToFront();
    }

    public void HideMenus() {
        getObject().setVisibility(View.GONE);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public static class SlidingMenu extends BALayout {
        int mode = LEFT;
        int touchmodeMarginThreshold;

        public SlidingMenu(Context context) {
            super(context);
        }

        /** The width of the edge that would open the menu by a swipe. */
        public void setTouchmodeMarginThreshold(int width) {
            touchmodeMarginThreshold = width;
        }
    }
}
