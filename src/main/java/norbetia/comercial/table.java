/*
 * Builds a scrollable grid of text cells: a white outer panel holds a grey header panel one row
 * high, with a scroll view filling the rest. Each row is added to the scroll view's inner panel as
 * numberofcolumns labels in column order, so child index r*numberofcolumns+c always names row r,
 * column c, and both _layout and _selectrow depend on that. _initialize must run before anything
 * else, and _addtoactivity must run before cells are placed, because it attaches the panels and
 * sets equal column widths. Header, row and width changes all end in _layout. A tap selects the
 * row and forwards the column and row to the callback.
 */
package norbetia.comercial;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Class module: a grid of text cells under a header row, in a scroll view. A tap on a cell selects
 * its row and raises <event>_CellClick (Col, Row) in the callback module.
 */
public class table {
public BA ba;
public boolean _isinitialized = false;
/** Whether a status line is shown under the grid (not used by this grid: 0). */
public int _mostrastatus = 0;
public float _fontsize = 14;
public Object _callback = null;
public String _eventname = "";
public int _numberofcolumns = 0;
/**
 * Fixed at 30 dip by _initialize; it is the header height, each row's height, and the step between
 * row tops (row r starts at r*_rowheight).
 */
public int _rowheight = 0;
/**
 * -1 means no row is selected; _selectrow sets it and _clearall puts it back to -1.
 */
public int _selectedrow = 0;
/**
 * Column widths in pixels. They stay 0 until _addtoactivity runs, and _setcolumnswidths stores the
 * caller's array itself rather than a copy.
 */
public int[] _columnwidths = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltable = null;
public anywheresoftware.b4a.objects.PanelWrapper _header = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
/**
 * Holds one String[] per row as given to _addrow; its size is the row count and also the index of
 * the next row.
 */
public anywheresoftware.b4a.objects.collections.List _rows = null;
public String  _initialize(BA _ba,Object _callbackmodule,String _event,int _columns) throws Exception{
ba = _ba;
_callback = _callbackmodule;
_eventname = _event;
_numberofcolumns = _columns;
_rowheight = Common.DipToCurrent((int) (30));
_selectedrow = (int) (-1);
_columnwidths = new int[_columns];
_pnltable = new anywheresoftware.b4a.objects.PanelWrapper();
_pnltable.Initialize(ba,"");
_pnltable.setColor(Common.Colors.White);
_header = new anywheresoftware.b4a.objects.PanelWrapper();
_header.Initialize(ba,"");
_header.setColor(Common.Colors.LightGray);
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_sv.Initialize(ba,(int) (0));
_rows = new anywheresoftware.b4a.objects.collections.List();
_rows.Initialize();
_isinitialized = Common.True;
return "";
}
public String  _addtoactivity(anywheresoftware.b4a.objects.ActivityWrapper _act,int _left,int _top,int _width,int _height) throws Exception{
_act.AddView((android.view.View)(_pnltable.getObject()),_left,_top,_width,_height);
_pnltable.AddView((android.view.View)(_header.getObject()),(int) (0),(int) (0),_width,_rowheight);
_pnltable.AddView((android.view.View)(_sv.getObject()),(int) (0),_rowheight,_width,(int) (_height-_rowheight));
for (int _i = 0; _i < _numberofcolumns; _i++) {
// Each column gets an equal share, truncated: width 300 with 4 columns gives 75 each, and width
// 301 with 3 columns gives 100 each with 1 px left over.
_columnwidths[_i] = (int) (_width/(double)_numberofcolumns);
}
return "";
}
public String  _visible(boolean _show) throws Exception{
_pnltable.setVisible(_show);
return "";
}
private anywheresoftware.b4a.objects.LabelWrapper  _cell(String _text,int _color) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(ba,"");
_l.setText((Object)(_text));
_l.setTextSize(_fontsize);
_l.setTextColor(Common.Colors.Black);
_l.setColor(_color);
_l.setSingleLine(Common.True);
_l.setGravity(Common.Gravity.LEFT+Common.Gravity.CENTER_VERTICAL);
_l.setPadding(new int[]{Common.DipToCurrent((int) (4)),0,0,0});
return _l;
}
/** Lays the cells of the header and of every row out again, at the column widths. */
private void  _layout() throws Exception{
android.view.ViewGroup _rowsview = (android.view.ViewGroup)(_sv.getPanel().getObject());
for (int _r = -1; _r < _rows.getSize(); _r++) {
android.view.ViewGroup _parent = _r < 0 ? (android.view.ViewGroup)(_header.getObject()) : _rowsview;
int _x = 0;
for (int _c = 0; _c < _numberofcolumns; _c++) {
// The header's cells are its children 0..n-1, while row r's cells start at r*numberofcolumns. For
// example, with 3 columns, row 2, column 1 is child 7.
android.view.View _v = _parent.getChildAt((_r < 0 ? 0 : _r*_numberofcolumns)+_c);
anywheresoftware.b4a.BALayout.LayoutParams _lp = (anywheresoftware.b4a.BALayout.LayoutParams)(_v.getLayoutParams());
_lp.left = _x;
_lp.width = _columnwidths[_c];
_v.setLayoutParams(_lp);
_x = _x + _columnwidths[_c];
}
}
}
public String  _setheader(String[] _values,String[] _types) throws Exception{
((android.view.ViewGroup)(_header.getObject())).removeAllViews();
for (int _c = 0; _c < _numberofcolumns; _c++) {
// Added with left 0 and width 0; _layout then sets each cell's real left edge and width.
_header.AddView((android.view.View)(_cell(_values[_c],Common.Colors.LightGray).getObject()),(int) (0),(int) (0),(int) (0),_rowheight);
}
_layout();
return "";
}
public String  _setcolumnswidths(int[] _widths) throws Exception{
_columnwidths = _widths;
_layout();
return "";
}
public String  _addrow(String[] _values) throws Exception{
// Final copies let each click listener keep its own row and column. The row index is the list size
// before the add.
final int _row = _rows.getSize();
_rows.Add((Object)(_values));
for (int _c = 0; _c < _numberofcolumns; _c++) {
final int _col = _c;
anywheresoftware.b4a.objects.LabelWrapper _l = _cell(_values[_c],Common.Colors.White);
_l.getObject().setOnClickListener(new android.view.View.OnClickListener() {
public void onClick(android.view.View v) {
_cellclick(_col,_row);
}
});
_sv.getPanel().AddView((android.view.View)(_l.getObject()),(int) (0),(int) (_row*_rowheight),(int) (0),_rowheight);
}
// Growing the inner panel is what lets the scroll view scroll; 5 rows of 30 dip make it 150 dip
// tall.
_sv.getPanel().setHeight((int) (_rows.getSize()*_rowheight));
// _layout re-places every row, so each add also repositions all earlier cells.
_layout();
return "";
}
private void  _cellclick(int _col,int _row) {
try {
_selectrow(_row);
Common.CallSubNew3(ba,_callback,_eventname+"_CellClick",(Object)(_col),(Object)(_row));
} catch (Exception e) {
// onClick cannot throw checked exceptions, so any failure in selection or in the event sub is
// rethrown unchecked.
throw new RuntimeException(e);
}
}
/** Shows the row selected (blue-grey); the row selected before turns white again. */
private void  _selectrow(int _row) throws Exception{
android.view.ViewGroup _rowsview = (android.view.ViewGroup)(_sv.getPanel().getObject());
for (int _c = 0; _c < _rowsview.getChildCount(); _c++) {
// Integer division turns a child index into its row: with 3 columns, child 7 belongs to row 2 and
// is tinted, and all others go white.
_rowsview.getChildAt(_c).setBackgroundColor(_c/_numberofcolumns == _row ? Common.Colors.RGB((int) (176),(int) (190),(int) (197)) : Common.Colors.White);
}
_selectedrow = _row;
}
public String  _jumptorow(int _row) throws Exception{
if (_row < 0 || _row >= _rows.getSize()) { 
return "";
 };
_selectrow(_row);
// Scrolls so the row's top edge is at the top of the view; row 4 at 30 dip per row scrolls to 120
// dip.
_sv.setScrollPosition((int) (_row*_rowheight));
return "";
}
public String  _clearall() throws Exception{
_rows.Clear();
((android.view.ViewGroup)(_sv.getPanel().getObject())).removeAllViews();
_sv.getPanel().setHeight((int) (0));
_selectedrow = (int) (-1);
return "";
}
public String  _remove() throws Exception{
_pnltable.RemoveView();
return "";
}
}
