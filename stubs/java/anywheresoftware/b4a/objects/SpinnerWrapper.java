/*
 * A Spinner whose string items live in an ArrayAdapter and whose selection raises ItemClick;
 * unlike B4A's Spinner, it has no AddAll, GetItem, RemoveAt or Prompt.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;

/** Stand-in for B4A's SpinnerWrapper: a Spinner of strings that raises <event>_ItemClick (Position, Value). */
public class SpinnerWrapper extends ViewWrapper<Spinner> {
    private ArrayAdapter<String> items;

    @Override
    protected Spinner createView(Context context) {
        Spinner s = new Spinner(context, Spinner.MODE_DIALOG);
        items = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item);
        items.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        s.setAdapter(items);
        return s;
    }

    @Override
    protected void innerInitialize(final BA ba, final String eventName) {
        super.innerInitialize(ba, eventName);
        if (ba.subExists(eventName + "_itemclick")) {
            getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    ba.raiseEvent(getObject(), eventName + "_itemclick", position, items.getItem(position));
                }

                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    public void Add(String item) {
        items.add(item);
    }

    public void Clear() {
        items.clear();
    }

    public int getSize() {
        return items.getCount();
    }

    public int IndexOf(String item) {
        return items.getPosition(item);
    }

    public int getSelectedIndex() {
        return getObject().getSelectedItemPosition();
    }

    public void setSelectedIndex(int index) {
        getObject().setSelection(index);
    }

    /** The selected item, or "" when none is. */
    public String getSelectedItem() {
        int i = getObject().getSelectedItemPosition();
        return i < 0 || i >= items.getCount() ? "" : items.getItem(i);
    }
}
