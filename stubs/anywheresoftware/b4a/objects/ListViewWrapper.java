package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

/**
 * Stand-in for the B4A runtime: a list of single line items and of two lines with a bitmap. Each kind
 * of item is drawn after its layout's template views; a click raises "event_itemclick" (position, value).
 */
public class ListViewWrapper extends ViewWrapper<ListView> {
    private final ArrayList<Item> items = new ArrayList<>();
    private Layout singleLine;
    private Layout twoLines;

    @Override
    protected ListView newView(Context context) {
        singleLine = new Layout(false);
        twoLines = new Layout(true);
        ListView list = new ListView(context);
        list.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Item getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return items.get(position).view(parent.getContext());
            }
        });
        list.setOnItemClickListener((parent, view, position, id) ->
                ba.raiseEvent(getObject(), event + "_itemclick", position, items.get(position).value));
        return list;
    }

    public Layout getSingleLineLayout() {
        return singleLine;
    }

    public Layout getTwoLinesAndBitmap() {
        return twoLines;
    }

    public void AddSingleLine2(CharSequence text, Object value) {
        add(new Item(singleLine, text, null, null, value));
    }

    public void AddTwoLinesAndBitmap2(CharSequence text, CharSequence secondText, Bitmap bitmap, Object value) {
        add(new Item(twoLines, text, secondText, bitmap, value));
    }

    private void add(Item item) {
        items.add(item);
        ((BaseAdapter) getObject().getAdapter()).notifyDataSetChanged();
    }

    public void Clear() {
        items.clear();
        ((BaseAdapter) getObject().getAdapter()).notifyDataSetChanged();
    }

    /** The template of one kind of item: its background, views and height. */
    public class Layout {
        public Drawable Background;
        public final LabelWrapper Label = new LabelWrapper();
        public final LabelWrapper SecondLabel;
        public final ImageViewWrapper ImageView;
        private int itemHeight = Common.DipToCurrent(50);

        Layout(boolean twoLinesAndBitmap) {
            Label.Initialize(ba, "");
            SecondLabel = twoLinesAndBitmap ? new LabelWrapper() : null;
            ImageView = twoLinesAndBitmap ? new ImageViewWrapper() : null;
            if (twoLinesAndBitmap) {
                SecondLabel.Initialize(ba, "");
                ImageView.Initialize(ba, "");
            }
        }

        public void setItemHeight(int height) {
            itemHeight = height;
        }
    }

    private static class Item {
        final Layout layout;
        final CharSequence text;
        final CharSequence secondText;
        final Bitmap bitmap;
        final Object value;

        Item(Layout layout, CharSequence text, CharSequence secondText, Bitmap bitmap, Object value) {
            this.layout = layout;
            this.text = text;
            this.secondText = secondText;
            this.bitmap = bitmap;
            this.value = value;
        }

        View view(Context context) {
            BALayout row = new BALayout(context);
            row.setLayoutParams(new AbsListView.LayoutParams(-1, layout.itemHeight));
            if (layout.Background != null) {
                row.setBackground(layout.Background.getConstantState().newDrawable());
            }
            row.addView(label(context, layout.Label, text), copy(layout.Label));
            if (layout.SecondLabel != null) {
                row.addView(label(context, layout.SecondLabel, secondText), copy(layout.SecondLabel));
                ImageView image = new ImageView(context);
                image.setImageBitmap(bitmap);
                row.addView(image, copy(layout.ImageView));
            }
            return row;
        }

        private static TextView label(Context context, LabelWrapper template, CharSequence text) {
            TextView label = new TextView(context);
            label.setText(text);
            // Only the template label's text size and colour carry over to a row in this stub.
            // Other properties set on the template, such as its gravity, are dropped, unlike B4A's
            // ListView, which honours them.
            label.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, template.getObject().getTextSize());
            label.setTextColor(template.getObject().getTextColors());
            return label;
        }

        private static BALayout.LayoutParams copy(ViewWrapper<?> template) {
            return new BALayout.LayoutParams(template.getLeft(), template.getTop(), template.getWidth(), template.getHeight());
        }

        /** The item's lines, one a line. */
        @Override
        public String toString() {
            return secondText == null ? String.valueOf(text) : text + "\n" + secondText;
        }
    }
}
