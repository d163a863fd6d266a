package anywheresoftware.b4a.keywords;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Stand-in for the B4A runtime: loads a layout from the assets. "name.bal" is this project's own plain
 * text format, one view a line: type name parent left top width height [text], places in dips and "-"
 * for the panel loaded into. Each view gets its name as event name and is bound to the module's field
 * "_name"; then designerscripts.LS_name runs with the views.
 */
public class LayoutBuilder {
    private static double scaleRate;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales each view's place, size and text by 1 + the rate. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        // The factor here is always 1 plus the rate, whatever the screen, so a rate of 0.3
        // enlarges every view by 30%. In B4A, the rate is weighted by how far the device's screen
        // is from the designer's reference size, so the same rate changes little on a small
        // screen.
        float factor = (float) (1 + scaleRate);
        for (ViewWrapperAndAnchor view : views.values()) {
            ViewWrapper<?> vw = view.vw;
            vw.setLeft(Math.round(vw.getLeft() * factor));
            vw.setTop(Math.round(vw.getTop() * factor));
            vw.setWidth(Math.round(vw.getWidth() * factor));
            vw.setHeight(Math.round(vw.getHeight() * factor));
            if (vw.getObject() instanceof TextView) {
                TextView text = (TextView) vw.getObject();
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() * factor);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                BA.applicationContext.getAssets().open(name + ".bal"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] f = line.trim().split("\\s+", 8);
                ViewWrapper<?> vw = (ViewWrapper<?>) Class.forName("anywheresoftware.b4a.objects." + f[0] + "Wrapper")
                        .getDeclaredConstructor().newInstance();
                vw.Initialize(ba, f[1]);
                if (f.length == 8) {
                    ((TextView) vw.getObject()).setText(f[7]);
                }
                ViewWrapperAndAnchor holder = views.get(f[2]);
                ViewGroup target = holder == null ? parent : holder.vw instanceof ScrollViewWrapper
                        ? ((ScrollViewWrapper) holder.vw).getPanel().getObject() : (ViewGroup) holder.vw.getObject();
                target.addView(vw.getObject(), new BALayout.LayoutParams(dip(f[3]), dip(f[4]), dip(f[5]), dip(f[6])));
                views.put(f[1], new ViewWrapperAndAnchor(vw));
                ba.activity.getClass().getField("_" + f[1]).set(ba.activity, vw);
            }
        }
        Class.forName(BA.packageName + ".designerscripts.LS_" + name)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, parent.getWidth(), parent.getHeight(), Common.Density);
    }

    private static int dip(String value) {
        return Common.DipToCurrent(Integer.parseInt(value));
    }
}
