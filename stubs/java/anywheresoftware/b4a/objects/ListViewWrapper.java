package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

/**
 * Stand-in for B4A's ListViewWrapper: a ListView of two-line items, with or without a bitmap, each
 * with a value; raises <event>_ItemClick (Position, Value). The rows take the style of the layout
 * templates (TwoLinesLayout, TwoLinesAndBitmap) when they are shown.
 */
public class ListViewWrapper extends ViewWrapper<ListView> {
    /** The look of the rows: their height and the style of their labels. */
    public static class TwoLinesLayout {
        public LabelWrapper Label, SecondLabel;
        private int itemHeight = Common.DipToCurrent(60);

        TwoLinesLayout(Context context) {
            Label = label(context, 18);
            SecondLabel = label(context, 14);
        }

        private static LabelWrapper label(Context context, float size) {
            LabelWrapper l = new LabelWrapper();
            TextView t = new TextView(context);
            t.setTextSize(size);
            t.setTextColor(Color.BLACK);
            t.setGravity(android.view.Gravity.CENTER_VERTICAL);
            l.setObject(t);
            return l;
        }

        public int getItemHeight() {
            return itemHeight;
        }

        public void setItemHeight(int height) {
            itemHeight = height;
        }
    }

    /** The look of the rows with a bitmap. */
    public static class TwoLinesAndBitmapLayout extends TwoLinesLayout {
        TwoLinesAndBitmapLayout(Context context) {
            super(context);
        }
    }

    private static class Item {
        CharSequence first, second;
        Bitmap bitmap;
        Object value;
    }

    private ArrayList<Item> items;
    private TwoLinesLayout twoLines;
    private TwoLinesAndBitmapLayout twoLinesAndBitmap;
    private BaseAdapter adapter;

    /** A new, empty list, with its own rows and templates. */
    @Override
    protected ListView createView(Context context) {
        final ArrayList<Item> rows = new ArrayList<Item>();
        items = rows;
        adapter = new BaseAdapter() {
            public int getCount() {
                return rows.size();
            }

            public Object getItem(int position) {
                return rows.get(position).value;
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                return row(rows.get(position), parent.getContext(), parent.getWidth());
            }
        };
        ListView lv = new ListView(context);
        lv.setAdapter(adapter);
        twoLines = new TwoLinesLayout(context);
        twoLinesAndBitmap = new TwoLinesAndBitmapLayout(context);
        return lv;
    }

    @Override
    protected void innerInitialize(final BA ba, final String eventName) {
        super.innerInitialize(ba, eventName);
        getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ba.raiseEvent(getObject(), eventName + "_itemclick", position, items.get(position).value);
            }
        });
    }

    private static void style(TextView from, TextView to) {
        to.setTextColor(from.getTextColors());
        to.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, from.getTextSize());
        to.setGravity(from.getGravity());
        to.setTypeface(from.getTypeface());
        to.setPadding(from.getPaddingLeft(), from.getPaddingTop(), from.getPaddingRight(), from.getPaddingBottom());
        to.setSingleLine(from.isSingleLine());
        to.setBackground(from.getBackground());
    }

    private View row(Item item, Context context, int width) {
        TwoLinesLayout look = item.bitmap != null ? twoLinesAndBitmap : twoLines;
        int h = look.getItemHeight();
        BALayout row = new BALayout(context);
        row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, h));
        int left = 0;
        if (item.bitmap != null) {
            ImageView image = new ImageView(context);
            image.setImageBitmap(item.bitmap);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            int side = h - Common.DipToCurrent(10);
            row.addView(image, new BALayout.LayoutParams(Common.DipToCurrent(5), Common.DipToCurrent(5), side, side));
            left = h;
        }
        int firstHeight = look.Label.getHeight() >= 0 ? look.Label.getHeight() : h / 2;
        TextView first = new TextView(context);
        style(look.Label.getObject(), first);
        first.setText(item.first);
        row.addView(first, new BALayout.LayoutParams(left, 0, Math.max(0, width - left), firstHeight));
        if (firstHeight < h) {
            TextView second = new TextView(context);
            style(look.SecondLabel.getObject(), second);
            second.setText(item.second);
            int secondHeight = look.SecondLabel.getHeight() >= 0 ? look.SecondLabel.getHeight() : h - firstHeight;
            row.addView(second, new BALayout.LayoutParams(left, firstHeight, Math.max(0, width - left), secondHeight));
        }
        return row;
    }

    private void add(CharSequence first, CharSequence second, Bitmap bitmap, Object value) {
        Item i = new Item();
        i.first = first;
        i.second = second;
        i.bitmap = bitmap;
        i.value = value;
        items.add(i);
        adapter.notifyDataSetChanged();
    }

    public void AddTwoLines2(CharSequence first, CharSequence second, Object value) {
        add(first, second, null, value);
    }

    public void AddTwoLinesAndBitmap(CharSequence first, CharSequence second, Bitmap bitmap) {
        add(first, second, bitmap, first);
    }

    public void AddTwoLinesAndBitmap2(CharSequence first, CharSequence second, Bitmap bitmap, Object value) {
        add(first, second, bitmap, value);
    }

    public void Clear() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    public int getSize() {
        return items.size();
    }

    public void SetSelection(int position) {
        getObject().setSelection(position);
    }

    public TwoLinesLayout getTwoLinesLayout() {
        return twoLines;
    }

    public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
        return twoLinesAndBitmap;
    }

    public void setScrollingBackgroundColor(int color) {
        getObject().setCacheColorHint(color);
    }
}
