package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** Stand-in for the B4A runtime: a vertical scroll view over an inner panel of a given height. */
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    @Override
    protected ScrollView newView(Context context) {
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(new BALayout(context), new FrameLayout.LayoutParams(-1, 0));
        return scrollView;
    }

    public void Initialize(BA ba, int innerHeight) {
        Initialize(ba, "");
        getPanel().setHeight(innerHeight);
    }

    public PanelWrapper getPanel() {
        return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
    }
}
