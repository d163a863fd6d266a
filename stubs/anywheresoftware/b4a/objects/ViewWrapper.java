package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Stand-in for the B4A runtime: the base of the view wrappers. Initialize makes the view; a view whose
 * module has the sub "event_click" raises it when clicked. Place and size are the view's layout params.
 */
public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String event;

    protected abstract T newView(Context context);

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.event = eventName.toLowerCase(BA.cul);
        setObject(newView(ba.context));
        // Only clicks are wired here; B4A's ViewWrapper also sets a long-click listener that
        // raises "event_longclick" when the module has that sub.
        if (ba.subExists(event + "_click")) {
            getObject().setOnClickListener(v -> ba.raiseEvent(getObject(), event + "_click"));
        }
    }

    private ViewGroup.LayoutParams layoutParams() {
        if (getObject().getLayoutParams() == null) {
            getObject().setLayoutParams(new BALayout.LayoutParams(0, 0, -1, -1));
        }
        return getObject().getLayoutParams();
    }

    private void place(int left, int top, int width, int height) {
        ViewGroup.LayoutParams lp = layoutParams();
        if (lp instanceof BALayout.LayoutParams) {
            ((BALayout.LayoutParams) lp).left = left;
            ((BALayout.LayoutParams) lp).top = top;
        }
        lp.width = width;
        lp.height = height;
        getObject().setLayoutParams(lp);
    }

    public int getLeft() {
        return layoutParams() instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) layoutParams()).left : 0;
    }

    public int getTop() {
        return layoutParams() instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) layoutParams()).top : 0;
    }

    public int getWidth() {
        return layoutParams().width;
    }

    public int getHeight() {
        return layoutParams().height;
    }

    public void setLeft(int left) {
        place(left, getTop(), getWidth(), getHeight());
    }

    public void setTop(int top) {
        place(getLeft(), top, getWidth(), getHeight());
    }

    public void setWidth(int width) {
        place(getLeft(), getTop(), width, getHeight());
    }

    public void setHeight(int height) {
        place(getLeft(), getTop(), getWidth(), height);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    public void setElevation(float elevation) {
        getObject().setElevation(elevation);
    }

    public void BringToFront() {
        getObject().bringToFront();
    }

    public void RemoveView() {
        ((ViewGroup) getObject().getParent()).removeView(getObject());
    }
}
