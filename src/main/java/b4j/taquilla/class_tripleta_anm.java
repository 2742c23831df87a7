/*
 * Runs a JavaFX sales screen for three-number (tripleta) bets over a set of draws. _initialize
 * reads a per-resolution config map, fills _lv_grupo_sorteos with group headers and a PROXIMOS
 * header that lists one open draw per tripleta group, and starts _timer_cierra_anm, which later
 * drops draws that have closed. Clicking a header expands or collapses its draws. Checking a draw
 * goes through _item_seleccionado_by_idlot, which records it in _sorteos_kv and picks the animal
 * list, kept as a string in the list view's tag, that _muestro_anm_pantalla lays out as check
 * boxes or buttons. Picked animals fill three number fields whose key filters check each number
 * against every checked draw, and the amount field's action builds "{a,b,c}", hands it to
 * compartir._tripleta and sends a '+'-joined request through main; rows are told apart by their
 * "GRUPO" and "SORTEO" tags, and the view indexes the handlers read (check box 0, labels 1 and 2)
 * must match the loaded layouts.
 */
package b4j.taquilla;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.ImageViewWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4j.objects.collections.JSONParser;

import b4j.example.cssutils;
import b4j.example.customlistview;
import b4j.example.dateutils;
import b4j.example.pageorientation_static;
import b4j.example.paper_static;
import b4j.example.printer_static;
import b4j.example.printerjob_static;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;

/**
 * Each instance owns one screen's widgets and state in its fields. _initialize must run before any
 * handler, because it creates the BA, loads the layouts that the handlers read by view index, and
 * starts _timer_cierra_anm.
 */
public class class_tripleta_anm extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by every instance: the first instance fills it through loadHtSubs, and
     * later instances reuse it instead of scanning the class again.
     */
    public static HashMap<String, Method> htSubs;
	/**
	 * Creates the FxBA only while ba is null, but runs class_globals on every call, so each
	 * _initialize call starts from fresh field objects. In shell mode _class_globals is called
	 * through reflection; otherwise it is raised as an event.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4j.taquilla", "b4j.taquilla.class_tripleta_anm", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", class_tripleta_anm.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public JFX _fx = null;
/**
 * Initialized at 2000 ms in _initialize and set to 5000 ms by the DIVIDE key in the number fields;
 * its tick handler performs no action.
 */
public Timer _timer_desbloque_accion = null;
/**
 * Screen geometry read in _initialize from the file anm_<resolucion>_<muestra_img_anm> in
 * DirData("data"). Keys such as lv_sorteos_w, font_sorteos, btn_corto_w, btn_corto_h, img_w,
 * img_h, toltip_w, toltip_h, nom_anm_w and nom_anm_font feed the sizes and fonts.
 */
public Map _cfg = null;
/**
 * Rows are panes tagged "GRUPO" (a group header or the PROXIMOS header) or "SORTEO" (one draw:
 * check box at view 0, group value text at view 2). The list's own tag holds the comma-separated
 * animal list that _muestro_anm_pantalla draws, "L" for the 00 to 99 layout, or "" when nothing is
 * shown.
 */
public ListViewWrapper _lv_grupo_sorteos = null;
/**
 * Holds either 100 animal check boxes or button panes, chosen by muestra_btn_anm.
 * _limpia_seleccion_btn_anm and _muestro_anm_pantalla expect the view type that matches the
 * current setting.
 */
public B4XViewWrapper _pane_animalitos = null;
public PaneWrapper.ConcretePaneWrapper _pnl_numero_monto = null;
public CheckboxWrapper _chk = null;
/**
 * Keys are the ids of the checked draws, kept in keyvaluestore "vsor" under DirApp and emptied on
 * _initialize. Both the sale and the Enter checks iterate over these keys.
 */
public keyvaluestore _sorteos_kv = null;
public TextInputControlWrapper.TextFieldWrapper _text_num_anm1 = null;
public TextInputControlWrapper.TextFieldWrapper _text_num_anm2 = null;
public TextInputControlWrapper.TextFieldWrapper _text_num_anm3 = null;
public B4XViewWrapper.XUI _xui = null;
/**
 * Row index that _item_seleccionado_by_idlot restores as the list selection; it is also updated on
 * every selection change.
 */
public int _ult_index_lv_sorteos = 0;
/**
 * Maps bet number text to check box position; it is rebuilt on each check box pass of
 * _muestro_anm_pantalla.
 */
public Map _index_anm_map = null;
/**
 * Keys are "ID" plus the draw id, and each value is that draw's animal list string. The map is
 * cleared when an "L" draw is picked, and it is read to find the shortest list when almacena_anm
 * is "N".
 */
public Map _grupo_anm_seleccionado = null;
/**
 * Button records keyed by bet number, refilled only in button mode.
 */
public keyvaluestore _boton_venta = null;
public String _ult_tipo_lot_venta = "";
public Reflection _refle = null;
/**
 * Opacity for the number labels of button panes, set to 0.3 in _class_globals.
 */
public double _alpha_fondo_lbl = 0;
/**
 * Id of the draw passed to the latest _item_seleccionado_by_idlot call made while its box was
 * checked; it decides which row is reselected.
 */
public int _ult_seleccion_idlot = 0;
/**
 * Keys are the tags of the checked animal check boxes, kept in keyvaluestore "anmtmp";
 * _chk_anm_mouseclicked keeps at most three keys.
 */
public keyvaluestore _venta_kv_anm = null;
public TextInputControlWrapper.TextFieldWrapper _text_monto_anm = null;
public LabelWrapper _lbl_moneda_seleccion = null;
/**
 * Runs every 5000 ms, and drops to 600 ms while closed draws are being removed one per tick.
 */
public Timer _timer_cierra_anm = null;
public cssutils _cssutils = null;
public paper_static _paper_static = null;
public pageorientation_static _pageorientation_static = null;
public printer_static _printer_static = null;
public printerjob_static _printerjob_static = null;
public dateutils _dateutils = null;
public main _main = null;
public compartir _compartir = null;
public print_imagen _print_imagen = null;
public mod_gallos _mod_gallos = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;

/**
 * Shared click handler for panels created with the "botones_grupos" event prefix, which are the
 * group headers and the PROXIMOS header. Sender is the clicked panel, passed on so
 * _despliega_sorteos can toggle it.
 */
public String  _botones_grupos_mouseclicked(NodeWrapper.MouseEventWrapper _event) throws Exception{
B4XViewWrapper _pnl = null;
Common.Log("REalizo un click");
_pnl = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(ba));
_despliega_sorteos(_pnl);
return "";
}
/**
 * Puts the selection and focus back on the first row, which after _initialize is the PROXIMOS
 * header.
 */
public String  _carga() throws Exception{
_lv_grupo_sorteos.setSelectedIndex(0);
_lv_grupo_sorteos.RequestFocus();
return "";
}
/**
 * Runs for check boxes created with event name CHK_ANM. getChecked already reflects the click, so
 * a newly checked box is undone when three animals are already picked.
 */
public String  _chk_anm_mouseclicked(NodeWrapper.MouseEventWrapper _event) throws Exception{
CheckboxWrapper _chkeventx = null;
_chkeventx = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox) Common.Sender(ba));
if (_chkeventx.getChecked()) { 
// at most three animals can be chosen for a tripleta
if (_venta_kv_anm._listkeys().getSize()>=3) { 
_chkeventx.setChecked(false);
return "";
 };
_venta_kv_anm._put(BA.ObjectToString(_chkeventx.getTag()),(Object)(""));
// A picked animal goes into the first empty number field. When the first two are filled, the third
// is overwritten whatever it holds, and the caret moves to the end of the filled field.
if (_text_num_anm1.getText().equals("")) { 
_text_num_anm1.setText(BA.ObjectToString(_chkeventx.getTag()));
_text_num_anm1.SetSelection(_text_num_anm1.getText().length(),_text_num_anm1.getText().length());
_text_num_anm1.RequestFocus();
 }else if (_text_num_anm2.getText().equals("")) { 
_text_num_anm2.setText(BA.ObjectToString(_chkeventx.getTag()));
_text_num_anm2.SetSelection(_text_num_anm2.getText().length(),_text_num_anm2.getText().length());
_text_num_anm2.RequestFocus();
 }else {
_text_num_anm3.setText(BA.ObjectToString(_chkeventx.getTag()));
_text_num_anm3.SetSelection(_text_num_anm3.getText().length(),_text_num_anm3.getText().length());
_text_num_anm3.RequestFocus();
 };
 }else {
// Unchecking clears every number field whose text equals the tag, including a value typed by hand.
_venta_kv_anm._remove(BA.ObjectToString(_chkeventx.getTag()));
if (_text_num_anm1.getText().equals(BA.ObjectToString(_chkeventx.getTag()))) { 
_text_num_anm1.setText("");
 };
if (_text_num_anm2.getText().equals(BA.ObjectToString(_chkeventx.getTag()))) { 
_text_num_anm2.setText("");
 };
if (_text_num_anm3.getText().equals(BA.ObjectToString(_chkeventx.getTag()))) { 
_text_num_anm3.setText("");
 };
 };
return "";
}
/**
 * Reads the group value from view 2 of the selected row and passes it on with the sender's tag,
 * which is a draw id. On a header row view 2 holds the group id; on a draw row it holds the group
 * value, or 0 for a PROXIMOS row. Empty text there makes parseDouble throw.
 */
public String  _chk_checkedchange(boolean _checked) throws Exception{
CheckboxWrapper _chkeventx = null;
int _index = 0;
B4XViewWrapper _pnl_sorteos = null;
LabelWrapper _lbl_p = null;
int _valor_grupo = 0;
_chkeventx = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox) Common.Sender(ba));
_index = _lv_grupo_sorteos.getSelectedIndex();
// When nothing is selected the index is -1, so the change is ignored and _sorteos_kv is not
// updated.
if (_index>=0) { 
_pnl_sorteos = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lv_grupo_sorteos.getItems().Get(_index));
_lbl_p = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl_sorteos.GetView(2).getObject());
_valor_grupo = (int) (Double.parseDouble(_lbl_p.getText()));
Common.Log(BA.ObjectToString(_chkeventx.getTag()));
_item_seleccionado_by_idlot((int) (BA.ObjectToNumber(_chkeventx.getTag())),_chkeventx,_valor_grupo);
 };
return "";
}
/**
 * Replaces every view and collection field with a new unbound wrapper; the timers are initialized
 * later, in _initialize.
 */
public String  _class_globals() throws Exception{
_fx = new JFX();
_timer_desbloque_accion = new Timer();
_cfg = new Map();
_lv_grupo_sorteos = new ListViewWrapper();
_pane_animalitos = new B4XViewWrapper();
_pnl_numero_monto = new PaneWrapper.ConcretePaneWrapper();
_chk = new CheckboxWrapper();
_sorteos_kv = new keyvaluestore();
_text_num_anm1 = new TextInputControlWrapper.TextFieldWrapper();
_text_num_anm2 = new TextInputControlWrapper.TextFieldWrapper();
_text_num_anm3 = new TextInputControlWrapper.TextFieldWrapper();
_xui = new B4XViewWrapper.XUI();
_ult_index_lv_sorteos = 0;
_index_anm_map = new Map();
_grupo_anm_seleccionado = new Map();
_boton_venta = new keyvaluestore();
_ult_tipo_lot_venta = "";
_refle = new Reflection();
_alpha_fondo_lbl = .3;
_ult_seleccion_idlot = 0;
_venta_kv_anm = new keyvaluestore();
_text_monto_anm = new TextInputControlWrapper.TextFieldWrapper();
_lbl_moneda_seleccion = new LabelWrapper();
_timer_cierra_anm = new Timer();
return "";
}
/**
 * With _modo 0, a PROXIMOS header whose group label is "0" is inserted at index 0; with any other
 * _modo the panel is built but never added. Either way, _proximo_sorteos_cerrar_anm then inserts
 * open draws below index 0.
 */
public String  _crear_proximos_cierres(int _modo,int _marca) throws Exception{
B4XViewWrapper _pnl = null;
LabelWrapper _lbl_nombre = null;
LabelWrapper _lbl_grupo = null;
ImageViewWrapper _img = null;
_pnl = _xui.CreatePanel(ba,"botones_grupos");
_pnl.LoadLayout("pnl_row_clv_loteria",ba);
_pnl.setTag((Object)("GRUPO"));
_lbl_nombre = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl.GetView(1).getObject());
_lbl_grupo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl.GetView(2).getObject());
if (_modo==0) { 
_lbl_grupo.setText("0");
_lbl_grupo.setTag((Object)(0));
_img = new ImageViewWrapper();
_img.Initialize(ba,"img_loteria");
_lbl_nombre.setText("PROXIMOS");
_lv_grupo_sorteos.getItems().InsertAt(0,_pnl.getObject());
 };
// The tag marks the header as expanded (1) or collapsed (0) for _despliega_sorteos. _initialize
// passes 1 because the PROXIMOS rows are inserted right away.
_lbl_grupo.setTag((Object)(_marca));
_proximo_sorteos_cerrar_anm("");
return "";
}
/**
 * Appends a header with three labels stacked at the same spot: hidden view 0; visible view 1 with
 * the group name and, as its tag, the group's draws as JSON; and hidden view 2 with the group id
 * as text and tag 0, meaning collapsed. Each label is lv_sorteos_w minus 20 wide and font_sorteos
 * high, so 200 and 18 give 180 by 18.
 */
public B4XViewWrapper  _createitem_grupo(compartir._botones _btn) throws Exception{
B4XViewWrapper _nuevo_panel = null;
LabelWrapper _lbl_oculto = null;
LabelWrapper _lbl_txt = null;
LabelWrapper _lbl_bet = null;
ImageViewWrapper _img = null;
_nuevo_panel = _xui.CreatePanel(ba,"botones_grupos");
_nuevo_panel.setTag((Object)("GRUPO"));
_lbl_oculto = new LabelWrapper();
_lbl_txt = new LabelWrapper();
_lbl_bet = new LabelWrapper();
_lbl_oculto.Initialize(ba,"");
_lbl_txt.Initialize(ba,"");
_lbl_bet.Initialize(ba,"");
_lbl_oculto.setVisible(false);
_lbl_bet.setVisible(false);
_lbl_bet.setText(_btn.etiqueta_bet);
_lbl_bet.setTag((Object)(0));
_img = new ImageViewWrapper();
_img.Initialize(ba,"img_loteria");
_lbl_txt.setText(_btn.etiqueta);
_lbl_txt.setTag(_btn.btn_tag);
_lbl_txt.setFont(_fx.DefaultFont(BA.ObjectToNumber(_cfg.Get((Object)("font_sorteos")))));
_lbl_txt.setAlignment("CENTER");
_lbl_txt.setTextColor(_fx.Colors.White);
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _lbl_txt.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.RGB(83,75,75)));
_cssutils._setborder((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _lbl_txt.getObject()),1.0,(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Gray),10.0);
_nuevo_panel.AddView(_lbl_oculto.getObject(),0.0,0.0,BA.ObjectToNumber(_cfg.Get((Object)("lv_sorteos_w")))-20.0,BA.ObjectToNumber(_cfg.Get((Object)("font_sorteos"))));
_nuevo_panel.AddView(_lbl_txt.getObject(),0.0,0.0,BA.ObjectToNumber(_cfg.Get((Object)("lv_sorteos_w")))-20.0,BA.ObjectToNumber(_cfg.Get((Object)("font_sorteos"))));
_nuevo_panel.AddView(_lbl_bet.getObject(),0.0,0.0,BA.ObjectToNumber(_cfg.Get((Object)("lv_sorteos_w")))-20.0,BA.ObjectToNumber(_cfg.Get((Object)("font_sorteos"))));
_lv_grupo_sorteos.getItems().Add(_nuevo_panel.getObject());
return _nuevo_panel;
}
/**
 * Toggles a header row. The open state comes from the tag of view 2 (1 open, 0 closed), and real
 * groups are told from PROXIMOS by the text (group id versus "0"). Opening a group removes the
 * PROXIMOS rows and inserts the group's open draws under the selected row; opening PROXIMOS
 * removes all draw rows and rebuilds the PROXIMOS rows. Only panels tagged "GRUPO" are handled.
 */
public String  _despliega_sorteos(B4XViewWrapper _pnl) throws Exception{
LabelWrapper _lbl_nombre = null;
LabelWrapper _lbl_grupo = null;
int _pasada = 0;
int _i = 0;
boolean _found = false;
PaneWrapper.ConcretePaneWrapper _pnl_sorteos_cache = null;
LabelWrapper _lbl_p = null;
LabelWrapper _lbl_item_grupo = null;
int _index = 0;
JSONParser _parser = null;
List _sorteos = null;
Map _msorteo = null;
B4XViewWrapper _pnl_s = null;
_lbl_nombre = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl.GetView(1).getObject());
_lbl_grupo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl.GetView(2).getObject());
if ((_pnl.getTag()).equals((Object)("GRUPO"))) { 
if (!(_lbl_grupo.getTag()).equals((Object)(0))) { 
// NumberToString(0) is "0", so both text tests are the same test. The group is closed by removing
// its rows, unless it is PROXIMOS (text "0") with tag 1, which only gets tag 0 and keeps its rows.
if (!_lbl_grupo.getText().equals(BA.NumberToString(0)) && !_lbl_grupo.getText().equals("0") || !(_lbl_grupo.getTag()).equals((Object)(1))) { 
// Each pass rescans from the top because RemoveAt shifts later rows. It removes one matching row
// and stops once a pass finds none, so at most 21 rows go per click.
_lbl_grupo.setTag((Object)(0));
// collapse the group: remove its draws one at a time
for (_pasada = 0; _pasada <= 20; _pasada++) {
_found = false;
for (_i = 0; _i <= _lv_grupo_sorteos.getItems().getSize()-1; _i++) {
_pnl_sorteos_cache = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) _lv_grupo_sorteos.getItems().Get(_i));
if ((_pnl_sorteos_cache.getTag()).equals((Object)("SORTEO"))) { 
_lbl_p = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl_sorteos_cache.GetNode(2).getObject());
// A row still showing "Text" is treated as a PROXIMOS row with value 0.
if (_lbl_p.getText().equals("Text")) { 
_lbl_p.setText(BA.NumberToString(0));
 };
if ((_lbl_p.getText()).equals(_lbl_grupo.getText())) { 
_lv_grupo_sorteos.getItems().RemoveAt(_i);
_found = true;
break;
 };
 };
 }
if (_found==false) { 
return "";
 };
 }
return "";
 };
_lbl_grupo.setTag((Object)(0));
return "";
 };
// Group text "7" parses to 7 and opens group 7, while "0" takes the PROXIMOS branch below. The
// first list item is assumed to be the PROXIMOS header and is marked closed.
if ((int) (Double.parseDouble(_lbl_grupo.getText()))>0) { 
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lv_grupo_sorteos.getItems().Get(0))).GetView(2).setTag((Object)(0));
_limpia_proximos_cierres();
// The insertion point comes from the selection, so the clicked header must be the selected row.
_index = _lv_grupo_sorteos.getSelectedIndex();
_lbl_grupo.setTag((Object)(1));
if (!_lbl_grupo.getText().equals("")) { 
// the group label's tag holds the group's draws as a JSON array
_parser = new JSONParser();
_parser.Initialize(BA.ObjectToString(_lbl_nombre.getTag()));
_sorteos = _parser.NextArray();
// Walking the array backwards while inserting each open draw at index+1 leaves the draws in array
// order under the header: for draws A, B, C, C goes in first, then B above it, then A.
for (_i = _sorteos.getSize()-1; _i >= 0; _i--) {
_msorteo = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _sorteos.Get(_i));
// Draws that _comprueba_cierre_sorteo reports as closed get no row.
if (_compartir._comprueba_cierre_sorteo((int) (BA.ObjectToNumber(_msorteo.Get((Object)("id")))))) { 
_pnl_s = _xui.CreatePanel(ba,"seleccion_sorteos");
_pnl_s.LoadLayout("row_lv_sorteos",ba);
_pnl_s.setTag((Object)("SORTEO"));
_chk = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox) _pnl_s.GetView(0).getObject());
_chk.setStyle("-fx-font-size: "+BA.NumberToString(Common.DipToCurrent((int) (BA.ObjectToNumber(_compartir._conf_animalitos.Get((Object)("font_sorteos"))))))+";");
_lbl_p = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl_s.GetView(1).getObject());
_lbl_item_grupo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl_s.GetView(2).getObject());
_lbl_item_grupo.setText(_lbl_grupo.getText());
_chk.setText(BA.ObjectToString(_msorteo.Get((Object)("no"))));
_chk.setTag(_msorteo.Get((Object)("id")));
// A draw still in _sorteos_kv comes back checked, so collapsing and reopening a group keeps its
// selection.
if (_sorteos_kv._get(BA.ObjectToString(_chk.getTag()))!= null) { 
_chk.setChecked(true);
 };
_lbl_p.setText("");
_lbl_p.setTag((Object)(_index+1));
_lv_grupo_sorteos.getItems().InsertAt(_index+1,_pnl_s.getObject());
 };
 }
 };
 }else {
// Reopening PROXIMOS drops every draw row, including those of expanded groups, before the PROXIMOS
// rows are rebuilt.
_lbl_grupo.setTag((Object)(1));
_limpia_solo_grupos();
_crear_proximos_cierres(1,1);
 };
 };
return "";
}
/**
 * Empties _sorteos_kv and unchecks every draw row in the list.
 */
public String  _inicializa_sorteos() throws Exception{
int _i = 0;
B4XViewWrapper _pnl_sorteos = null;
_sorteos_kv._deleteall();
for (_i = 0; _i <= _lv_grupo_sorteos.getItems().getSize()-1; _i++) {
_pnl_sorteos = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lv_grupo_sorteos.getItems().Get(_i));
if ((_pnl_sorteos.getTag()).equals((Object)("SORTEO"))) { 
_chk = new CheckboxWrapper();
_chk = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox) _pnl_sorteos.GetView(0).getObject());
_chk.setChecked(false);
 };
 }
return "";
}
/**
 * Resets fields, clears the stores and the sale list, reads the config map, loads the layouts,
 * fills the group list and PROXIMOS, hooks the number fields' key filters and starts
 * _timer_cierra_anm. If the config file for the current resolucion and muestra_img_anm is missing,
 * it shows a message and returns before loading any layout, so no key filters or close timer are
 * set up.
 */
public String  _initialize(BA _ba,PaneWrapper.ConcretePaneWrapper _panel,customlistview _lv_venta) throws Exception{
innerInitialize(_ba);
compartir._botones _btn = null;
int _top = 0;
int _i = 0;
Map _mgrupo = null;
_panel.RemoveAllNodes();
_btn = new compartir._botones();
_btn.Initialize();
_sorteos_kv._initialize(ba,File.getDirApp(),"vsor");
_sorteos_kv._deleteall();
_panel.RemoveAllNodes();
_timer_desbloque_accion.Initialize(ba,"timer_desbloque_accion",(long) (2000));
_timer_desbloque_accion.setEnabled(false);
_compartir._ultimos_vendidos.Clear();
_main._timer_reenvia_accion.setEnabled(false);
_timer_desbloque_accion.Initialize(ba,"timer_desbloque_accion",(long) (2000));
_timer_desbloque_accion.setEnabled(false);
if (File.Exists(File.DirData("data"),"anm_"+BA.ObjectToString(_compartir._conf_general.Get((Object)("resolucion")))+"_"+BA.ObjectToString(_compartir._conf_general.Get((Object)("muestra_img_anm"))))==false) { 
_fx.Msgbox(_main._mainform,"No existe el archivo para esta configuraion, cambien la resolucion en la configiracion de este sistema con CFG","Discilpe");
return "";
 };
_cfg = File.ReadMap(File.DirData("data"),"anm_"+BA.ObjectToString(_compartir._conf_general.Get((Object)("resolucion")))+"_"+BA.ObjectToString(_compartir._conf_general.Get((Object)("muestra_img_anm"))));
_panel.LoadLayout(ba,"frm_venta_animalitos_live");
_lv_venta._clear();
// The list width and the animal pane's left edge and width all come from lv_sorteos_w: 200 on a
// 1000-wide panel puts the pane at 201 with width 799.
_lv_grupo_sorteos.SetSize(BA.ObjectToNumber(_cfg.Get((Object)("lv_sorteos_w"))),_pane_animalitos.getHeight());
_pane_animalitos.setLeft(BA.ObjectToNumber(_cfg.Get((Object)("lv_sorteos_w")))+1.0);
_pane_animalitos.setWidth(_panel.getWidth()-(BA.ObjectToNumber(_cfg.Get((Object)("lv_sorteos_w")))+1.0));
_grupo_anm_seleccionado.Initialize();
_grupo_anm_seleccionado.Clear();
_venta_kv_anm._initialize(ba,File.getDirApp(),"anmtmp");
_venta_kv_anm._deleteall();
_lv_grupo_sorteos.setSelectedIndex(0);
_lv_grupo_sorteos.RequestFocus();
_lv_grupo_sorteos.setStyle("-fx-font-size: "+BA.NumberToString(Common.DipToCurrent((int) (BA.ObjectToNumber(_compartir._conf_animalitos.Get((Object)("list_sort_he"))))))+";");
// The number and amount panel lines up with the pane's left edge, is 50 high and is two narrower
// than the pane.
_pnl_numero_monto.SetLayoutAnimated(100,BA.ObjectToNumber(_cfg.Get((Object)("lv_sorteos_w")))+1.0,0.0,_pane_animalitos.getWidth()-2.0,50.0);
_pnl_numero_monto.RemoveAllNodes();
_pnl_numero_monto.LoadLayout(ba,"pnl_numero_monto_tripleta");
_top = -1;
// Only groups with t_tripleta true and a positive availability from main get a header. The single
// _btn record is reused on each pass, which works because _createitem_grupo copies its values into
// new labels during the call.
for (_i = 0; _i <= _compartir._grupos_animalitos.getSize()-1; _i++) {
_mgrupo = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _compartir._grupos_animalitos.Get(_i));
if ((_mgrupo.Get((Object)("t_tripleta"))).equals((Object)(true))) {
if (_main._busca_disponibilidad_sorteo((int) (BA.ObjectToNumber(_mgrupo.Get((Object)("id_grupo")))))>0) { 
_btn.etiqueta_bet=BA.ObjectToString(_mgrupo.Get((Object)("id_grupo")));
_btn.btn_id="G";
_btn.btn_tag=BA.ObjectToString(_mgrupo.Get((Object)("sorteos")));
_btn.etiqueta=BA.ObjectToString(_mgrupo.Get((Object)("nombre")));
_btn.id_color_hover="img_g1";
_btn.id_color_muestra="rojo-ruleta";
_btn.pulsado=0;
_btn.Tipo="IMG";
_btn.pos_top=_top;
_btn.pos_left=0L;
_btn.he=80;
_btn.wi=80;
_btn.imagen="cfred.png";
_createitem_grupo(_btn);
_top = _top+100;
 };
 };
 }
// Called after the groups are appended, so the PROXIMOS header lands at index 0, above them.
_crear_proximos_cierres(0,1);
// Each number field gets a KEY_PRESSED filter whose event name leads to the matching
// _keypressed_numN_filter method.
_refle.Target=_text_num_anm1.getObject();
_refle.AddEventFilter(ba,"keypressed_num1","javafx.scene.input.KeyEvent.KEY_PRESSED");
_refle.Target=_text_num_anm2.getObject();
_refle.AddEventFilter(ba,"keypressed_num2","javafx.scene.input.KeyEvent.KEY_PRESSED");
_refle.Target=_text_num_anm3.getObject();
_refle.AddEventFilter(ba,"keypressed_num3","javafx.scene.input.KeyEvent.KEY_PRESSED");
_lbl_moneda_seleccion.setTag(_main._ca.id_moneda);
_lbl_moneda_seleccion.setText(_main._ca.simbolo);
_timer_cierra_anm.Initialize(ba,"timer_cierra_anm",(long) (5000));
_timer_cierra_anm.setEnabled(true);
return "";
}
/**
 * Applies a draw check box change. It picks the draw's animal list ("L" for tipo_sort L, else the
 * _animales_general entry at the draw's grupo_col), decides whether the animal pane must be
 * redrawn, keeps _sorteos_kv in step with the rows showing this draw, and restores the list
 * selection. _array_sorteos_nombre is indexed directly by the draw id, so the id must be a valid
 * index.
 */
public String  _item_seleccionado_by_idlot(int _idlot,CheckboxWrapper _chk_sorteo,int _grupo) throws Exception{
Map _mgrupo = null;
String _tipo_sort = "";
String _animales_grupo = "";
String _tag_actual = "";
String _menor = "";
String _animales_tag = "";
B4XViewWrapper _panelgr = null;
LabelWrapper _lbl_p = null;
LabelWrapper _lbl_grupo = null;
boolean _cambie_los_anm = false;
int _p = 0;
int _valorseleccion = 0;
int _id_sorteo = 0;
_mgrupo = _main._busca_grupo_del_sorteo_map(_idlot);
BA.ObjectToString(_mgrupo.Get((Object)("id_grupo")));
_tipo_sort = BA.ObjectToString(_mgrupo.Get((Object)("tipo_sort")));
if ((_tipo_sort).equals("L")) { 
_animales_grupo = "L";
_grupo_anm_seleccionado.Clear();
 }else {
_animales_grupo = _compartir._animales_general[(int) (BA.ObjectToNumber(_compartir._array_sorteos_nombre[_idlot].Get((Object)("grupo_col"))))];
_ult_tipo_lot_venta = _animales_grupo;
 };
if (_chk_sorteo.getChecked()) { 
_tag_actual = BA.ObjectToString(_lv_grupo_sorteos.getTag());
// Java precedence groups this as empty || ("NULL" && not L). Either case asks
// main._busco_animalitos to load the animals for this group and draw.
if ((_animales_grupo).equals("") || (_animales_grupo.toUpperCase()).equals("NULL") && !_tipo_sort.equals("L")) { 
_compartir._cutils.ShowNotification2("","Actualizando Los animalitos espere un momento",3,_main._mainform);
_main._busco_animalitos(BA.NumberToString(_grupo),_idlot,_chk_sorteo);
 };
// When no list is shown yet, the first checked draw sets it and draws the pane.
if ((_lv_grupo_sorteos.getTag()).equals((Object)("")) || (_tag_actual.toUpperCase()).equals("NULL")) {
_lv_grupo_sorteos.setTag((Object)(_animales_grupo));
_muestro_anm_pantalla();
 };
_ult_seleccion_idlot = _idlot;
if (!_tipo_sort.equals("L")) { 
_grupo_anm_seleccionado.Put((Object)("ID"+BA.NumberToString(_idlot)),(Object)(_animales_grupo));
 };
// When the shown list differs, almacena_anm "N" with a non-L draw redraws only if the shown list
// is more than 5 characters longer: 300 versus 290 redraws (300 > 295), while 300 versus 296 does
// not.
if (!_animales_grupo.equals(BA.ObjectToString(_lv_grupo_sorteos.getTag()))) { 
_cambie_los_anm = true;
Common.Log("Busco si cambio o no los animalitos");
if ((_compartir._conf_general.Get((Object)("almacena_anm"))).equals((Object)("N")) && !_tipo_sort.equals("L")) { 
_animales_tag = BA.ObjectToString(_lv_grupo_sorteos.getTag());
Common.Log("LVGS "+BA.NumberToString(_animales_tag.length())+"  ANM="+BA.NumberToString(_animales_grupo.length()));
if (_animales_tag.length()>_animales_grupo.length()+5) { 
_cambie_los_anm = true;
 }else {
_cambie_los_anm = false;
 };
 };
// With almacena_anm "S" or an L draw, mixed animal lists are not allowed, so every other draw is
// unchecked and dropped from _sorteos_kv.
if ((_compartir._conf_general.Get((Object)("almacena_anm"))).equals((Object)("S")) || _tipo_sort.equals("L")) {
Common.Log("Debo limpiar los sorteos seleecionados por que los animales osn diferentes LVS"+BA.ObjectToString(_lv_grupo_sorteos.getTag()));
Common.Log("Debo limpiar los sorteos seleecionados por que los animales osn diferentes ANM"+_animales_grupo);
for (_p = 0; _p <= _lv_grupo_sorteos.getItems().getSize()-1; _p++) {
_panelgr = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lv_grupo_sorteos.getItems().Get(_p));
if ((_panelgr.getTag()).equals((Object)("SORTEO"))) { 
_lbl_p = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _panelgr.GetView(1).getObject());
_chk = new CheckboxWrapper();
_chk = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox) _panelgr.GetView(0).getObject());
if ((int) (BA.ObjectToNumber(_chk.getTag()))!=_idlot) { 
_sorteos_kv._remove(BA.ObjectToString(_chk.getTag()));
_chk.setChecked(false);
 };
 };
 }
 };
if (_cambie_los_anm) { 
_lv_grupo_sorteos.setTag((Object)(_animales_grupo));
_muestro_anm_pantalla();
 };
 };
 };
// If the same draw id shows in two rows, each matching row writes its own check state to
// _sorteos_kv, so the later row decides.
for (_p = 0; _p <= _lv_grupo_sorteos.getItems().getSize()-1; _p++) {
_panelgr = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lv_grupo_sorteos.getItems().Get(_p));
if ((_panelgr.getTag()).equals((Object)("SORTEO"))) { 
_lbl_p = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _panelgr.GetView(1).getObject());
_lbl_grupo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _panelgr.GetView(2).getObject());
_chk = new CheckboxWrapper();
_chk = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox) _panelgr.GetView(0).getObject());
if ((int) (BA.ObjectToNumber(_chk.getTag()))==_idlot) { 
if (_chk.getChecked()) { 
_sorteos_kv._put(BA.NumberToString(_idlot),(Object)(_chk.getChecked()));
 }else {
_sorteos_kv._remove(BA.NumberToString(_idlot));
_grupo_anm_seleccionado.Remove((Object)("ID"+BA.NumberToString(_idlot)));
 };
_valorseleccion = (int) (Double.parseDouble(_lbl_grupo.getText()));
_id_sorteo = (int) (BA.ObjectToNumber(_chk.getTag()));
// The row to reselect is the one for the last checked draw: among PROXIMOS rows (value 0) when
// _grupo is 0, or within the same positive group.
if (_valorseleccion==0 && _grupo==0) { 
if (_id_sorteo==_ult_seleccion_idlot) { 
_ult_index_lv_sorteos = _p;
 };
 }else if (_valorseleccion==_grupo && _id_sorteo==_ult_seleccion_idlot && _valorseleccion>0) {
_ult_index_lv_sorteos = _p;
 };
 };
 };
 }
if ((_compartir._conf_general.Get((Object)("almacena_anm"))).equals((Object)("N"))) { 
// keep the shortest animal list among the selected groups
_menor = "";
// Stored lists of 120 and 95 characters leave _menor at the 95-character one. An empty map leaves
// "", which then replaces the shown list for a non-L draw.
for (_p = 0; _p <= _grupo_anm_seleccionado.getSize()-1; _p++) {
_animales_tag = BA.ObjectToString(_grupo_anm_seleccionado.GetValueAt(_p));
Common.Log(_menor);
if (_menor.length()>_animales_tag.length() || (_menor).equals("")) {
_menor = _animales_tag;
 };
 }
Common.Log(_menor);
if (!_menor.equals(BA.ObjectToString(_lv_grupo_sorteos.getTag())) && !_tipo_sort.equals("L")) { 
_lv_grupo_sorteos.setTag((Object)(_menor));
_muestro_anm_pantalla();
Common.Log("Cambiando ANM"+_menor);
 };
 };
_lv_grupo_sorteos.RequestFocus();
_lv_grupo_sorteos.setSelectedIndex(_ult_index_lv_sorteos);
return "";
}
/**
 * KEY_PRESSED filter on the first number field; getCode gives the JavaFX KeyCode name, such as
 * ENTER or DIVIDE. Nothing here consumes the event.
 */
public String  _keypressed_num1_filter(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
JavaObject _objevent = null;
String _code = "";
List _lista_sorteos = null;
String _anmx = "";
boolean _existe = false;
int _i = 0;
_objevent = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _event.getObject());
_code = BA.ObjectToString(_objevent.RunMethod("getCode",(Object[])(Common.Null)));
Common.Log("Presionado en text de animalitos "+_code);
if ((_code).equals("ESCAPE")) { 
_lv_grupo_sorteos.RequestFocus();
 };
// Enter accepts the number only if main._busco_nombre_animal finds it in every checked draw, and
// the loop stops at the first draw without it. With no draw checked the loop never runs, _existe
// stays false and the number is rejected.
if ((_code).equals("ENTER")) { 
_lista_sorteos = _sorteos_kv._listkeys();
_anmx = _text_num_anm1.getText();
_existe = false;
for (_i = 0; _i <= _lista_sorteos.getSize()-1; _i++) {
_existe = false;
if (!_main._busco_nombre_animal((int) (Double.parseDouble(BA.ObjectToString(_lista_sorteos.Get(_i)))),_anmx).equals("")) { 
_existe = true;
 };
if (_existe==false) { 
if (true) break;};
 }
if (_existe==false) { 
_text_num_anm1.setText("");
_fx.Msgbox(_main._mainform,"No existe el Animalito requerido","Disculpe");
return "";
 };
_text_num_anm2.RequestFocus();
return "";
 };
// DIVIDE (numpad /) arms _timer_desbloque_accion at 5000 ms and saves the ticket through main,
// unless _ultima_accion_esperar is "IMRPRIME".
if ((_code).equals("DIVIDE")) { 
_timer_desbloque_accion.setInterval((long) (5000));
_timer_desbloque_accion.setEnabled(true);
if ((_compartir._ultima_accion_esperar).equals("IMRPRIME")) { 
Common.Log("Espera Un momento ya se esta Imprimiendo");
return "";
 };
_main._guardo_tck_anm();
 };
// C starts a cancel through main unless one is already pending, and sets _ultima_accion_esperar to
// "CANCELA" first so a repeated press is ignored.
if ((_code).equals("C")) { 
if ((_compartir._ultima_accion_esperar).equals("CANCELA")) { 
Common.Log("Espera Un momento ya se esta cancelando");
return "";
 };
_timer_desbloque_accion.setEnabled(true);
_compartir._ultima_accion_esperar = "CANCELA";
_main._cancelar_loteria();
 };
// F1 to F12 put the _valores_monedas_ar value stored for that key into the first number field.
if ((_code).equals("F1") || (_code).equals("F2") || (_code).equals("F3") || (_code).equals("F4") || (_code).equals("F5") || (_code).equals("F6") || (_code).equals("F7") || (_code).equals("F8") || (_code).equals("F9") || (_code).equals("F10") || (_code).equals("F11") || (_code).equals("F12")) { 
_text_num_anm1.setText(BA.ObjectToString(_compartir._valores_monedas_ar.Get((Object)(_code))));
if (!_text_num_anm1.getText().equals("")) { 
 };
 };
return "";
}
/**
 * Handles keys like the first field's filter, except that Enter also rejects a number equal to the
 * first field's and then moves focus to the third field.
 */
public String  _keypressed_num2_filter(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
JavaObject _objevent = null;
String _code = "";
List _lista_sorteos = null;
String _anmx = "";
boolean _existe = false;
int _i = 0;
_objevent = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _event.getObject());
_code = BA.ObjectToString(_objevent.RunMethod("getCode",(Object[])(Common.Null)));
Common.Log("Presionado en text de animalitos "+_code);
if ((_code).equals("ENTER")) { 
_lista_sorteos = _sorteos_kv._listkeys();
_anmx = _text_num_anm2.getText();
_existe = false;
for (_i = 0; _i <= _lista_sorteos.getSize()-1; _i++) {
_existe = false;
if (!_main._busco_nombre_animal((int) (Double.parseDouble(BA.ObjectToString(_lista_sorteos.Get(_i)))),_anmx).equals("")) { 
_existe = true;
 };
if (_existe==false) { 
if (true) break;};
 }
if (_existe==false) { 
_text_num_anm2.setText("");
_fx.Msgbox(_main._mainform,"No existe el Animalito requerido","Disculpe");
return "";
 };
if ((_text_num_anm2.getText()).equals(_text_num_anm1.getText())) { 
_fx.Msgbox(_main._mainform,"Los Animalitos seleccionados deben ser diferentes","Disculpe");
return "";
 };
_text_num_anm3.RequestFocus();
return "";
 };
if ((_code).equals("ESCAPE")) { 
_lv_grupo_sorteos.RequestFocus();
 };
if ((_code).equals("DIVIDE")) { 
_timer_desbloque_accion.setInterval((long) (5000));
_timer_desbloque_accion.setEnabled(true);
if ((_compartir._ultima_accion_esperar).equals("IMRPRIME")) { 
Common.Log("Espera Un momento ya se esta Imprimiendo");
return "";
 };
_main._guardo_tck_anm();
 };
if ((_code).equals("C")) { 
if ((_compartir._ultima_accion_esperar).equals("CANCELA")) { 
Common.Log("Espera Un momento ya se esta cancelando");
return "";
 };
_timer_desbloque_accion.setEnabled(true);
_compartir._ultima_accion_esperar = "CANCELA";
_main._cancelar_loteria();
 };
// As in the other filters, F keys write to the first number field.
if ((_code).equals("F1") || (_code).equals("F2") || (_code).equals("F3") || (_code).equals("F4") || (_code).equals("F5") || (_code).equals("F6") || (_code).equals("F7") || (_code).equals("F8") || (_code).equals("F9") || (_code).equals("F10") || (_code).equals("F11") || (_code).equals("F12")) { 
_text_num_anm1.setText(BA.ObjectToString(_compartir._valores_monedas_ar.Get((Object)(_code))));
if (!_text_num_anm1.getText().equals("")) { 
 };
 };
return "";
}
/**
 * Handles keys like the other filters, but Enter checks that all three numbers differ before
 * moving focus to the amount field.
 */
public String  _keypressed_num3_filter(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
JavaObject _objevent = null;
String _code = "";
List _lista_sorteos = null;
String _anmx = "";
boolean _existe = false;
int _i = 0;
_objevent = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _event.getObject());
_code = BA.ObjectToString(_objevent.RunMethod("getCode",(Object[])(Common.Null)));
Common.Log("Presionado en text de animalitos "+_code);
if ((_code).equals("ENTER")) { 
_lista_sorteos = _sorteos_kv._listkeys();
_anmx = _text_num_anm3.getText();
_existe = false;
for (_i = 0; _i <= _lista_sorteos.getSize()-1; _i++) {
_existe = false;
if (!_main._busco_nombre_animal((int) (Double.parseDouble(BA.ObjectToString(_lista_sorteos.Get(_i)))),_anmx).equals("")) { 
_existe = true;
 };
if (_existe==false) { 
if (true) break;};
 }
if (_existe==false) { 
_text_num_anm3.setText("");
_fx.Msgbox(_main._mainform,"No existe el Animalito requerido","Disculpe");
return "";
 };
if ((_text_num_anm3.getText()).equals(_text_num_anm2.getText()) || (_text_num_anm3.getText()).equals(_text_num_anm1.getText()) || (_text_num_anm2.getText()).equals(_text_num_anm1.getText())) {
_fx.Msgbox(_main._mainform,"Los Animalitos seleccionados deben ser diferentes","Disculpe");
return "";
 };
_text_monto_anm.RequestFocus();
return "";
 };
if ((_code).equals("ESCAPE")) { 
_lv_grupo_sorteos.RequestFocus();
 };
if ((_code).equals("DIVIDE")) { 
_timer_desbloque_accion.setInterval((long) (5000));
_timer_desbloque_accion.setEnabled(true);
if ((_compartir._ultima_accion_esperar).equals("IMRPRIME")) { 
Common.Log("Espera Un momento ya se esta Imprimiendo");
return "";
 };
_main._guardo_tck_anm();
 };
if ((_code).equals("C")) { 
if ((_compartir._ultima_accion_esperar).equals("CANCELA")) { 
Common.Log("Espera Un momento ya se esta cancelando");
return "";
 };
_timer_desbloque_accion.setEnabled(true);
_compartir._ultima_accion_esperar = "CANCELA";
_main._cancelar_loteria();
 };
if ((_code).equals("F1") || (_code).equals("F2") || (_code).equals("F3") || (_code).equals("F4") || (_code).equals("F5") || (_code).equals("F6") || (_code).equals("F7") || (_code).equals("F8") || (_code).equals("F9") || (_code).equals("F10") || (_code).equals("F11") || (_code).equals("F12")) { 
_text_num_anm1.setText(BA.ObjectToString(_compartir._valores_monedas_ar.Get((Object)(_code))));
if (!_text_num_anm1.getText().equals("")) { 
 };
 };
return "";
}
/**
 * Cycles the sale currency through _compartir._monedas_list, updating this screen's label, main's
 * label and _moneda_actual. The change is refused while a ticket has a non-zero amount, and
 * nothing happens when there is one currency or none.
 */
public String  _lbl_moneda_seleccion_mouseclicked(NodeWrapper.MouseEventWrapper _event) throws Exception{
int _j = 0;
int _k = 0;
Map _mmoneda = null;
_k = _compartir._monedas_list.getSize();
try {
if (_compartir._monto_actual_tck!=0) { 
_fx.Msgbox(_main._mainform,"Tienes una venta activa, no puedes cambiar la moneda","Disculpe");
return "";
 };
if (_k>1) { 
// switch to the currency that follows the current one, wrapping around
for (_j = 0; _j <= _k-1; _j++) {
_mmoneda = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _compartir._monedas_list.Get(_j));
// With ids [1, 3] and 3 shown, j is 1 and j+1 equals k (2), so the choice wraps to id 1. If the
// label's tag matches no entry, nothing changes.
if ((_mmoneda.Get((Object)("id_moneda"))).equals(_lbl_moneda_seleccion.getTag())) {
if (_j+1==_k) { 
_mmoneda = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _compartir._monedas_list.Get(0));
_lbl_moneda_seleccion.setTag(_mmoneda.Get((Object)("id_moneda")));
_lbl_moneda_seleccion.setText(BA.ObjectToString(_mmoneda.Get((Object)("simbolo"))));
_main._lbl_moneda.setText(BA.ObjectToString(_mmoneda.Get((Object)("simbolo"))));
_compartir._moneda_actual = (int) (BA.ObjectToNumber(_mmoneda.Get((Object)("id_moneda"))));
 }else {
_mmoneda = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _compartir._monedas_list.Get(_j+1));
_lbl_moneda_seleccion.setTag(_mmoneda.Get((Object)("id_moneda")));
_lbl_moneda_seleccion.setText(BA.ObjectToString(_mmoneda.Get((Object)("simbolo"))));
_main._lbl_moneda.setText(BA.ObjectToString(_mmoneda.Get((Object)("simbolo"))));
_compartir._moneda_actual = (int) (BA.ObjectToNumber(_mmoneda.Get((Object)("id_moneda"))));
 };
break;
 };
 }
// Currency 3 shows the dollar background at 0.2 alpha on main's betslip image, and currency 1
// clears it; other ids leave the image as it is.
if (_compartir._moneda_actual==3) { 
_main._img_moneda_betslip.SetImage(_xui.LoadBitmap(File.getDirAssets(),"dollar_fondo.png").getObject());
_xuiviewsutils._setalpha((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _main._img_moneda_betslip.getObject()),0.2F);
 };
if (_compartir._moneda_actual==1) { 
_main._img_moneda_betslip.SetImage((Image) Common.Null);
 };
return "";
 };
 } 
       catch (Exception e) {
			// Any failure is logged and the click is otherwise ignored.
			ba.setLastException(e);
Common.Log(BA.ObjectToString(Common.LastException(ba)));
 };
return "";
}
/**
 * Resets the screen. The empty list tag makes the next checked draw redraw the pane through the
 * first-selection path of _item_seleccionado_by_idlot.
 */
public String  _limpia_pantalla_animalitos() throws Exception{
_lv_grupo_sorteos.setTag((Object)(""));
_pane_animalitos.RemoveAllViews();
_inicializa_sorteos();
_limpia_seleccion_btn_anm();
_main._lv_venta._clear();
return "";
}
/**
 * Each of 31 passes removes at most one PROXIMOS row. There is no early exit, so all passes run
 * even when nothing is left, and with more than 31 such rows some remain.
 */
public String  _limpia_proximos_cierres() throws Exception{
PaneWrapper.ConcretePaneWrapper _pnl_actual = null;
LabelWrapper _lbl_sorteos = null;
int _kk = 0;
int _i = 0;
// removes draws marked with 0 (upcoming closings), one per pass
for (_kk = 0; _kk <= 30; _kk++) {
for (_i = 0; _i <= _lv_grupo_sorteos.getItems().getSize()-1; _i++) {
_pnl_actual = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) _lv_grupo_sorteos.getItems().Get(_i));
if ((_pnl_actual.getTag()).equals((Object)("SORTEO"))) { 
_lbl_sorteos = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl_actual.GetNode(2).getObject());
// Rows still showing "Text" count as value 0 and are removed too.
if (_lbl_sorteos.getText().equals("Text")) { 
_lbl_sorteos.setText(BA.NumberToString(0));
 };
if ((_lbl_sorteos.getText()).equals(BA.NumberToString(0))) { 
_lv_grupo_sorteos.getItems().RemoveAt(_i);
break;
 };
 };
 }
 }
return "";
}
/**
 * Clears the picked animals and resets the pane. In button mode each pane's number label goes back
 * to tag 0 and the dimmed alpha; otherwise every check box is unchecked. Every view in the pane
 * must match the mode set by muestra_btn_anm.
 */
public String  _limpia_seleccion_btn_anm() throws Exception{
int _i = 0;
CheckboxWrapper _chkani = null;
PaneWrapper.ConcretePaneWrapper _pnl = null;
LabelWrapper _lbl_bet = null;
_venta_kv_anm._deleteall();
if (BA.ObjectToBoolean(_compartir._conf_general.Get((Object)("muestra_btn_anm")))) { 
for (_i = 0; _i <= _pane_animalitos.getNumberOfViews()-1; _i++) {
_pnl = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) _pane_animalitos.GetView(_i).getObject());
_lbl_bet = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl.GetNode(0).getObject());
_lbl_bet.setTag((Object)(0));
_lbl_bet.setTag((Object)(0));
_lbl_bet.setAlpha(_alpha_fondo_lbl);
 }
 }else {
for (_i = 0; _i <= _pane_animalitos.getNumberOfViews()-1; _i++) {
_chkani = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox) _pane_animalitos.GetView(_i).getObject());
_chkani.setChecked(false);
 }
 };
return "";
}
/**
 * Removes draw rows one per pass and stops after a pass that finds none, so at most 35 rows go per
 * call.
 */
public String  _limpia_solo_grupos() throws Exception{
int _i = 0;
int _k = 0;
boolean _encontrado = false;
B4XViewWrapper _pnl = null;
_encontrado = true;
for (_k = 1; _k <= 35; _k++) {
if (_encontrado==false) { 
break;
 };
_encontrado = false;
for (_i = 0; _i <= _lv_grupo_sorteos.getItems().getSize()-1; _i++) {
_pnl = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lv_grupo_sorteos.getItems().Get(_i));
if ((_pnl.getTag()).equals((Object)("SORTEO"))) { 
_lv_grupo_sorteos.getItems().RemoveAt(_i);
_encontrado = true;
break;
 };
 }
 }
return "";
}
public String  _lv_grupo_sorteos_selectedindexchanged(int _index) throws Exception{
_ult_index_lv_sorteos = _index;
return "";
}
/**
 * Draws the animal list held in the list view's tag. In button mode it rebuilds one button pane
 * per entry. In check box mode it creates 100 check boxes once, and afterwards only relabels,
 * recolours and shows or hides them. A comma is put before the tag when splitting, and entry 0 is
 * skipped.
 */
public String  _muestro_anm_pantalla() throws Exception{
double _wx = 0;
compartir._botones _btn = null;
String _ltx = "";
List _lir = null;
int _xcant_row = 0;
int _jx = 0;
int _colx = 0;
int _j = 0;
List _l = null;
String _imagen = "";
String _colorx = "";
String _etiqueta = "";
String _etiqueta_bet = "";
int _numero_vistas = 0;
List _lst = null;
int _x = 0;
int _y = 0;
int _cuadx = 0;
int _i = 0;
boolean _visiblex = false;
CheckboxWrapper _chkx = null;
long _tx = 0L;
long _ty = 0L;
CheckboxWrapper _chk_anm = null;
String _colorxx = "";
String _etiquetax = "";
String _etiquetax_bet = "";
if (BA.ObjectToBoolean(_compartir._conf_general.Get((Object)("muestra_btn_anm")))) { 
_wx = _pane_animalitos.getWidth();
_pane_animalitos.RemoveAllViews();
_btn = new compartir._botones();
_ltx = BA.ObjectToString(_lv_grupo_sorteos.getTag());
_lir = _compartir._mysplit2(","+_ltx,",");
// A tag of "null" or "" gives no buttons.
if (_ltx.equals("null") || _ltx== null || _ltx.equals("")) {
_lir.Clear();
 };
_boton_venta._deleteall();
// Columns per row are the pane width divided by btn_corto_w, so 700 and 100 give 7. _colx starts
// at -1, so the first button gets column 0 and the eighth starts row 1.
_xcant_row = (int) (_wx/BA.ObjectToNumber(_cfg.Get((Object)("btn_corto_w"))));
_jx = 0;
_colx = -1;
for (_j = 1; _j <= _lir.getSize()-1; _j++) {
// each entry looks like <n>_<color>_<x>_<name>_<number>
_l = _compartir._mysplit2(BA.ObjectToString(_lir.Get(_j)),"_");
_imagen = BA.ObjectToString(_l.Get(3));
_colorx = BA.ObjectToString(_l.Get(1));
// Colour codes B, R and G become the style ids negro-ruleta, rojo-ruleta and verde-ruleta; any
// other code is used as it is.
if (_colorx.equals("B")) { 
_colorx = "negro-ruleta";};
if (_colorx.equals("R")) { 
_colorx = "rojo-ruleta";};
if (_colorx.equals("G")) { 
_colorx = "verde-ruleta";};
_etiqueta = BA.ObjectToString(_l.Get(3));
_etiqueta_bet = BA.ObjectToString(_l.Get(4));
_colx = _colx+1;
if (_colx==_xcant_row) { 
_jx = _jx+1;
_colx = 0;
 };
_btn.Initialize();
_btn.etiqueta_bet="Ganador Rojo";
_btn.btn_id="G";
_btn.btn_tag=_etiqueta_bet;
_btn.etiqueta=_etiqueta;
_btn.id_color_hover="img_g1";
_btn.id_color_muestra=_colorx;
_btn.pulsado=0;
_btn.Tipo="IMG";
_btn.pos_top=(long) (_jx*BA.ObjectToNumber(_cfg.Get((Object)("btn_corto_h"))));
// Column 2 and row 1, with btn_corto_w 100 and btn_corto_h 80, give left 220 and top 80.
_btn.pos_left=(long) (_colx*BA.ObjectToNumber(_cfg.Get((Object)("btn_corto_w")))+20.0);
_btn.he=(int) (BA.ObjectToNumber(_cfg.Get((Object)("btn_corto_h"))));
_btn.wi=(int) (BA.ObjectToNumber(_cfg.Get((Object)("btn_corto_w"))));
// The image file name is the lower-cased animal name plus .png, which _publico_boton looks for
// under DirApp/img.
_btn.imagen=_imagen.toLowerCase()+".png";
_boton_venta._put(_etiqueta_bet,(Object)(_btn));
_publico_boton(_btn,BA.NumberToString(2),_pane_animalitos);
 }
 }else {
_numero_vistas = _pane_animalitos.getNumberOfViews();
_ltx = BA.ObjectToString(_lv_grupo_sorteos.getTag());
// "L" yields an empty list here; the relabel branch below then numbers the boxes 00 to 99.
if (_ltx.equals("L")) { 
_lst = new List();
_lst.Initialize();
 }else {
_lst = _compartir._mysplit2(","+_ltx,",");
 };
_index_anm_map.Initialize();
if (_numero_vistas==0) { 
_wx = _pane_animalitos.getWidth();
_x = 0;
_cuadx = -1;
// Columns are width divided by (btn_corto_w + 10), so 660 and 100 give 6.
_y = (int) (_wx/(BA.ObjectToNumber(_cfg.Get((Object)("btn_corto_w")))+10.0));
for (_i = 0; _i <= 99; _i++) {
_cuadx = _cuadx+1;
if (_cuadx==_y) { 
_x = _x+1;
_cuadx = 0;
 };
_visiblex = false;
_etiqueta = "";
_etiqueta_bet = "";
_colorx = "";
// A box is filled only when the list has at least two entries after the skipped one and has an
// entry for this position; otherwise it is created hidden.
if (_lst.getSize()-1>1 && _i<_lst.getSize()-1) { 
_l = _compartir._mysplit2(BA.ObjectToString(_lst.Get(_i+1)),"_");
if (_l.getSize()-1>0) { 
BA.ObjectToString(_l.Get(3));
_colorx = BA.ObjectToString(_l.Get(1));
if (_colorx.equals("B")) { 
_colorx = "negro-ruleta";};
if (_colorx.equals("R")) { 
_colorx = "rojo-ruleta";};
if (_colorx.equals("G")) { 
_colorx = "verde-ruleta";};
_visiblex = true;
_etiqueta = BA.ObjectToString(_l.Get(3));
_etiqueta_bet = BA.ObjectToString(_l.Get(4));
_index_anm_map.Put((Object)(_etiqueta_bet),(Object)(_i));
 };
 };
_chkx = new CheckboxWrapper();
_chkx.Initialize(ba,"CHK_ANM");
_chkx.setText(_etiqueta_bet+" "+_etiqueta);
_chkx.setChecked(false);
_chkx.setVisible(_visiblex);
_chkx.setId(_colorx);
_chkx.setTag((Object)(_etiqueta_bet));
_chkx.setTextColor(_fx.Colors.White);
_chkx.setFont(_fx.CreateFont("DEFAULT",BA.ObjectToNumber(_cfg.Get((Object)("nom_anm_font"))),true,false));
_refle.Target=_chkx.getObject();
_refle.AddEventFilter(ba,"keypressed_CHK","javafx.scene.input.KeyEvent.KEY_PRESSED");
_cssutils._setborder((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _chkx.getObject()),1.0,(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Transparent),10.0);
// Boxes step btn_corto_w + 8 across and btn_corto_h + 10 down, 5 px from the top. With 6 columns,
// width 100 and height 40, index 7 sits at column 1, row 1: x 108, y 55.
_ty = (long) (_x*(BA.ObjectToNumber(_cfg.Get((Object)("btn_corto_h")))+10.0));
_tx = (long) (_cuadx*(BA.ObjectToNumber(_cfg.Get((Object)("btn_corto_w")))+8.0));
_pane_animalitos.AddView(_chkx.getObject(),_tx,_ty+5L,BA.ObjectToNumber(_cfg.Get((Object)("btn_corto_w"))),BA.ObjectToNumber(_cfg.Get((Object)("btn_corto_h"))));
 }
 }else {
// reuse the existing check boxes; values not set in an iteration keep the previous one
for (_i = 0; _i <= _numero_vistas-1; _i++) {
_chk_anm = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox) _pane_animalitos.GetView(_i).getObject());
_visiblex = false;
if (_lst.getSize()-1>1 && _i<_lst.getSize()-1) { 
_l = _compartir._mysplit2(BA.ObjectToString(_lst.Get(_i+1)),"_");
if (_l.getSize()-1>0) { 
BA.ObjectToString(_l.Get(3));
_colorxx = BA.ObjectToString(_l.Get(1));
if (_colorxx.equals("B")) { 
_colorxx = "negro-ruleta";};
if (_colorxx.equals("R")) { 
_colorxx = "rojo-ruleta";};
if (_colorxx.equals("G")) { 
_colorxx = "verde-ruleta";};
// Entries with fewer than five parts show "ERROR" and use the position plus 1 as the bet number.
if (_l.getSize()-1>=4) { 
_etiquetax = BA.ObjectToString(_l.Get(3));
_etiquetax_bet = BA.ObjectToString(_l.Get(4));
 }else {
_etiquetax = "ERROR";
_etiquetax_bet = BA.NumberToString(_i+1);
 };
_visiblex = true;
_index_anm_map.Put((Object)(_etiquetax_bet),(Object)(_i));
 };
 }else if((_ltx).equals("L")) { 
_etiquetax = "";
// Pads the number to one width: 5 becomes "  05" and 42 becomes "   42".
if (_i<10) { 
_etiquetax_bet = "  0"+BA.NumberToString(_i);
 }else {
_etiquetax_bet = "   "+BA.NumberToString(_i);
 };
_colorxx = "negro-ruleta";
_visiblex = true;
_index_anm_map.Put((Object)(_etiquetax_bet),(Object)(_i));
 };
_chk_anm.setText(_etiquetax_bet+" "+_etiquetax);
_chk_anm.setVisible(_visiblex);
_chk_anm.setId(_colorxx);
_chk_anm.setTag((Object)(_etiquetax_bet));
 }
 };
 };
return "";
}
/**
 * Every resize redraws. After the first check box build this only relabels, and the box positions
 * do not follow the new width.
 */
public String  _pane_animalitos_resize(double _width,double _height) throws Exception{
_muestro_anm_pantalla();
return "";
}
/**
 * Scans _array_sorteos_nombre by index, which is also the id stored in the check box tag. For each
 * group it inserts a row for the lowest-indexed open draw whose tripleta value is above 0. Rows
 * get view 2 text "0", the mark that _limpia_proximos_cierres removes by. Each row goes in at
 * index 1, pushing earlier ones down, so draws 4 then 9 end up with 9 above 4.
 */
public String  _proximo_sorteos_cerrar_anm(String _filtro) throws Exception{
List _ids_grupos = null;
int _i = 0;
int _pos = 0;
Map _msorteo = null;
B4XViewWrapper _pnl_s = null;
boolean _abierto = false;
String _tripleta = "";
LabelWrapper _lbl_p = null;
try {
// DateTime.DateFormat is shared by the whole app, so this changes every later DateTime.Date call.
DateTime.setDateFormat("dd/MM/yyyy");
_ids_grupos = new List();
_ids_grupos.Initialize();
Common.Log(DateTime.Date(DateTime.getNow()));
_pos = 0;
for (_i = 0; _i <= _compartir._array_sorteos_nombre.length-1; _i++) {
if (_compartir._array_sorteos_nombre[_i].IsInitialized()) { 
_msorteo = _compartir._array_sorteos_nombre[_i];
// A panel is built for each initialized entry, including entries that are never inserted.
_pnl_s = _xui.CreatePanel(ba,"seleccion_sorteos");
_pnl_s.LoadLayout("row_lv_sorteos",ba);
_pnl_s.setTag((Object)("SORTEO"));
_abierto = _compartir._comprueba_cierre_sorteo(_i);
// A tripleta value that is not numeric throws on the check below, which ends the scan; the catch
// only logs it.
_tripleta = BA.ObjectToString(_compartir._array_sorteos_nombre[_i].Get((Object)("tripleta")));
// one open draw per group, only when the group plays tripleta
if (_ids_grupos.IndexOf(_msorteo.Get((Object)("id_grupo")))<0 && _abierto && Double.parseDouble(_tripleta)>0.0) { 
_ids_grupos.Add((Object)((int) (BA.ObjectToNumber(_msorteo.Get((Object)("id_grupo"))))));
_chk = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox) _pnl_s.GetView(0).getObject());
_lbl_p = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl_s.GetView(1).getObject());
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl_s.GetView(2).getObject())).setText(BA.NumberToString(0));
_chk.setText(BA.ObjectToString(_msorteo.Get((Object)("nombre"))));
_chk.setTag((Object)(_i));
_chk.setStyle("-fx-font-size: "+BA.ObjectToString(_compartir._conf_animalitos.Get((Object)("font_sorteos")))+";");
// A draw already in _sorteos_kv is shown checked again after the rebuild.
if (_sorteos_kv._get(BA.ObjectToString(_chk.getTag()))!= null) { 
_chk.setChecked(true);
 };
_lbl_p.setText("");
_lbl_p.setTag((Object)(_pos+1));
_lv_grupo_sorteos.getItems().InsertAt(_pos+1,_pnl_s.getObject());
 };
 };
 }
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.Log(Common.LastException(ba).getMessage());
if (Common.LastException(ba).getMessage().indexOf("no such column: fecha")>0) { 
Common.Log("Agregor la fecha");
 };
 };
return "";
}
/**
 * Adds one bet button pane to _b at pos_left and pos_top, with size wi by he. "IMG" loads
 * dsn_pnl_boton_imagen and adds an optional animal image, a tooltip label and a name label; "TXT"
 * loads dsn_pnl_boton_numero and adds only the tooltip. Other Tipo values add nothing. The pane
 * tag is btn_tag, which _muestro_anm_pantalla sets to the bet number.
 */
public String  _publico_boton(compartir._botones _tcb,String _col,B4XViewWrapper _b) throws Exception{
String _jp = "";
int _he = 0;
int _wi = 0;
PaneWrapper.ConcretePaneWrapper _pnl = null;
LabelWrapper _lbl_num = null;
LabelWrapper _lbl_etiqueta = null;
LabelWrapper _lbl_bet = null;
LabelWrapper _lbl_txt = null;
LabelWrapper _lbl_nombre = null;
ImageViewWrapper _imgtip = null;
ImageViewWrapper _imagen_anm = null;
int _leftx = 0;
int _topx = 0;
LabelWrapper _toltippnl = null;
_pnl = new PaneWrapper.ConcretePaneWrapper();
new compartir._botones().Initialize();
_he = _tcb.he;
_wi = _tcb.wi;
new JSONParser().Initialize(_col);
_jp = "";
if ((_tcb.Tipo).equals("IMG")) { 
_pnl.Initialize(ba,"Pnl");
_pnl.LoadLayout(ba,"dsn_pnl_boton_imagen");
_pnl.setTag((Object)(_tcb.btn_tag));
_pnl.setId(_tcb.btn_id);
_lbl_num = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl.GetNode(0).getObject());
_imgtip = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) _pnl.GetNode(1).getObject());
_lbl_etiqueta = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl.GetNode(2).getObject());
_lbl_bet = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl.GetNode(3).getObject());
_imgtip.setTag(_tcb.etiqueta);
_lbl_num.setTag((Object)(0));
_lbl_etiqueta.setTag((Object)(_tcb.Tipo));
_lbl_etiqueta.setText(_jp);
_lbl_num.setId(_tcb.id_color_muestra);
_imgtip.setId(_tcb.id_color_hover);
_imgtip.setVisible(false);
_lbl_num.setAlpha(_alpha_fondo_lbl);
_lbl_etiqueta.setVisible(false);
// The image is added only when muestra_img_anm equals Boolean true. A file missing under
// DirApp/img falls back to sustituta.png.
if (_compartir._conf_general.Get((Object)("muestra_img_anm")).equals((Object)(true))) {
_imagen_anm = new ImageViewWrapper();
_imagen_anm.Initialize(ba,"");
_imagen_anm.setVisible(true);
_imagen_anm.SetSize(50.0,50.0);
_imagen_anm.setId(_tcb.id_color_hover);
_imagen_anm.setTag(_tcb.etiqueta);
if (File.Exists(File.getDirApp()+"/img",_tcb.imagen)) {
_imagen_anm.SetImage(_fx.LoadImage(File.getDirApp()+"/img",_tcb.imagen).getObject());
 }else {
_imagen_anm.SetImage(_fx.LoadImage(File.getDirApp()+"/img","sustituta.png").getObject());
 };
// Centres the image, offset for the tooltip. With wi 100, img_w 50 and toltip_w 20, left is (100 -
// 60) / 2 = 20; with he 100 and toltip_h 20, top is (100 - 50) / 2 - 10 = 15.
_leftx = (int) ((_tcb.wi-(BA.ObjectToNumber(_cfg.Get((Object)("img_w")))+BA.ObjectToNumber(_cfg.Get((Object)("toltip_w")))/2.0))/2.0);
_topx = (int) ((_tcb.he-BA.ObjectToNumber(_cfg.Get((Object)("img_w"))))/2.0-BA.ObjectToNumber(_cfg.Get((Object)("toltip_h")))/2.0);
_pnl.AddNode(_imagen_anm.getObject(),_leftx,_topx,BA.ObjectToNumber(_cfg.Get((Object)("img_w"))),BA.ObjectToNumber(_cfg.Get((Object)("img_h"))));
 };
_toltippnl = new LabelWrapper();
_toltippnl.Initialize(ba,"");
_toltippnl.setVisible(true);
_toltippnl.setText(_jp);
_toltippnl.setFont(_fx.CreateFont("DEFAULT",BA.ObjectToNumber(_cfg.Get((Object)("font_tip"))),true,false));
_toltippnl.setTextColor(_fx.Colors.White);
_toltippnl.setAlignment("CENTER");
_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _toltippnl.getObject()),"-fx-background-color","black");
_cssutils._setborder((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _toltippnl.getObject()),1.0,(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Black),10.0);
// The tooltip label sits in the top-right corner, 1 px from the top.
_pnl.AddNode(_toltippnl.getObject(),_wi-BA.ObjectToNumber(_cfg.Get((Object)("toltip_w"))),1.0,BA.ObjectToNumber(_cfg.Get((Object)("toltip_w"))),BA.ObjectToNumber(_cfg.Get((Object)("toltip_h"))));
_lbl_nombre = new LabelWrapper();
_lbl_nombre.Initialize(ba,"");
_lbl_nombre.setVisible(true);
_lbl_nombre.setText(_tcb.etiqueta);
_lbl_nombre.setFont(_fx.CreateFont("DEFAULT",BA.ObjectToNumber(_cfg.Get((Object)("nom_anm_font"))),BA.ObjectToBoolean(_cfg.Get((Object)("font_bold_anm"))),false));
_lbl_nombre.setTag((Object)(_tcb.etiqueta_bet));
_lbl_nombre.setTextColor(_fx.Colors.Black);
_lbl_nombre.setAlignment("CENTER");
// The name label's top is computed from wi: wi 100 and nom_anm_w 20 place it at 77, 95 wide and 20
// high.
_pnl.AddNode(_lbl_nombre.getObject(),0.0,_wi-(BA.ObjectToNumber(_cfg.Get((Object)("nom_anm_w")))+3.0),_wi-5,BA.ObjectToNumber(_cfg.Get((Object)("nom_anm_w"))));
_lbl_bet.setTag((Object)(_tcb.etiqueta_bet));
_lbl_bet.setText(_tcb.etiqueta);
_lbl_bet.setFont(_fx.CreateFont("DEFAULT",BA.ObjectToNumber(_cfg.Get((Object)("nom_anm_font"))),BA.ObjectToBoolean(_cfg.Get((Object)("font_bold_anm"))),false));
_lbl_bet.setVisible(false);
_lbl_bet.setTextColor(_fx.Colors.Black);
_b.AddView(_pnl.getObject(),_tcb.pos_left,_tcb.pos_top,_tcb.wi,_tcb.he);
 };
if ((_tcb.Tipo).equals("TXT")) { 
_pnl.Initialize(ba,"Pnl");
_pnl.LoadLayout(ba,"dsn_pnl_boton_numero");
_pnl.setTag((Object)(_tcb.btn_tag));
_pnl.setId(_tcb.btn_id);
_lbl_num = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl.GetNode(0).getObject());
_lbl_txt = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl.GetNode(1).getObject());
_lbl_etiqueta = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl.GetNode(2).getObject());
_lbl_bet = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl.GetNode(3).getObject());
_lbl_num.setTag((Object)(0));
_lbl_etiqueta.setTag((Object)(_tcb.Tipo));
_lbl_etiqueta.setText(_jp);
_lbl_etiqueta.setVisible(false);
_toltippnl = new LabelWrapper();
_toltippnl.Initialize(ba,"");
_toltippnl.setVisible(true);
_toltippnl.SetSize(50.0,50.0);
_toltippnl.setText(_jp);
_toltippnl.setFont(_fx.CreateFont("DEFAULT",BA.ObjectToNumber(_cfg.Get((Object)("font_tip"))),true,false));
_toltippnl.setTextColor(_fx.Colors.White);
_toltippnl.setAlignment("CENTER");
_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _toltippnl.getObject()),"-fx-background-color","black");
_cssutils._setborder((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _toltippnl.getObject()),1.0,(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Black),10.0);
_pnl.AddNode(_toltippnl.getObject(),_wi-BA.ObjectToNumber(_cfg.Get((Object)("toltip_w"))),1.0,BA.ObjectToNumber(_cfg.Get((Object)("toltip_w"))),BA.ObjectToNumber(_cfg.Get((Object)("toltip_h"))));
_lbl_num.setId(_tcb.id_color_muestra);
_lbl_txt.setId(_tcb.id_color_hover);
_lbl_txt.setText(_tcb.etiqueta);
_lbl_num.setAlpha(_alpha_fondo_lbl);
_lbl_bet.setTag((Object)(_tcb.etiqueta_bet));
_b.AddView(_pnl.getObject(),_tcb.pos_left,_tcb.pos_top,_wi,_he);
 };
return "";
}
/**
 * Validates the amount, the checked draws and the three numbers, then calls compartir._tripleta to
 * add rows to main's sale list. It sends a request through main._envia_datos, enables main's
 * resend timer and records the request in _ultimos_vendidos under a new 20-character id.
 * Afterwards the picks and number fields are cleared, while the amount stays for the next bet.
 */
public String  _text_monto_anm_action() throws Exception{
String _text_n1 = "";
String _text_n2 = "";
String _text_n3 = "";
List _lista_sorteos = null;
int _i = 0;
String _name_a1 = "";
String _name_a2 = "";
String _name_a3 = "";
List _sorteos = null;
String _tipo_juego = "TRIANM";
String _ids_sorteos_anm = "";
String _result = "";
boolean _falta_animal = false;
String _tripleta = "";
int _inicio = 0;
int _fin = 0;
String _solicitud = "";
String _id_original = "";
Map _mvendido = null;
_id_original = _compartir._makeid(20);
if (_text_monto_anm.getText().equals("")) { 
_text_monto_anm.RequestFocus();
_fx.Msgbox(_main._mainform,"Ingrese el monto de apuesta","Disculpe");
return "";
 };
if (Common.IsNumber(_text_monto_anm.getText())==false) { 
_text_monto_anm.RequestFocus();
_fx.Msgbox(_main._mainform,"Ingrese el monto de apuesta","Disculpe");
return "";
 };
_sorteos = _sorteos_kv._listkeys();
// With no checked draw the size is 0, and 0 - 1 < 0 stops the sale.
if (_sorteos.getSize()-1<0) { 
_fx.Msgbox(_main._mainform,"Disuclpe debes seleccionar al menos un sorteo","Disculpe");
return "";
 };
// Each id gets a leading dash, so keys 4 and 9 give "-4-9".
for (_i = 0; _i <= _sorteos.getSize()-1; _i++) {
_ids_sorteos_anm = _ids_sorteos_anm+"-"+BA.ObjectToString(_sorteos.Get(_i));
 }
_lista_sorteos = _sorteos_kv._listkeys();
_text_n1 = _text_num_anm1.getText();
_text_n2 = _text_num_anm2.getText();
_text_n3 = _text_num_anm3.getText();
// _falta_animal ends up true when an animal is missing in any checked draw; the loop stops at that draw
_falta_animal = false;
for (_i = 0; _i <= _lista_sorteos.getSize()-1; _i++) {
_falta_animal = false;
_name_a1 = _main._busco_nombre_animal((int) (Double.parseDouble(BA.ObjectToString(_lista_sorteos.Get(_i)))),_text_n1);
if (_name_a1.equals("")) { 
_falta_animal = true;
 };
_name_a2 = _main._busco_nombre_animal((int) (Double.parseDouble(BA.ObjectToString(_lista_sorteos.Get(_i)))),_text_n2);
if (_name_a2.equals("")) { 
_falta_animal = true;
 };
_name_a3 = _main._busco_nombre_animal((int) (Double.parseDouble(BA.ObjectToString(_lista_sorteos.Get(_i)))),_text_n3);
if (_name_a3.equals("")) { 
_falta_animal = true;
 };
if (_falta_animal) { 
if (true) break;};
 }
// When several numbers are missing, each of their fields is cleared, and focus ends on the last
// one because the RequestFocus calls run in field order.
if (_falta_animal) { 
if (_name_a1.equals("")) { 
_text_num_anm1.RequestFocus();
_text_num_anm1.setText("");
 };
if (_name_a2.equals("")) { 
_text_num_anm2.RequestFocus();
_text_num_anm2.setText("");
 };
if (_name_a3.equals("")) { 
_text_num_anm3.RequestFocus();
_text_num_anm3.setText("");
 };
_fx.Msgbox(_main._mainform,"No existe el Animalito requerido","Disculpe");
return "";
 };
if (_text_num_anm3.getText().equals(_text_num_anm2.getText()) || _text_num_anm3.getText().equals(_text_num_anm1.getText()) || _text_num_anm2.getText().equals(_text_num_anm1.getText())) {
_fx.Msgbox(_main._mainform,"Los Animalitos seleccionados deben ser diferentes","Disculpe");
return "";
 };
// Fields 12, 05 and 30 give "{12,05,30}".
_tripleta = "{"+_text_num_anm1.getText()+","+_text_num_anm2.getText()+","+_text_num_anm3.getText()+"}";
// Returns without sending while _ultima_accion_esperar is already "VENTA_LOT", so a repeated Enter
// does not send twice.
if ((_compartir._ultima_accion_esperar).equals("VENTA_LOT")) { 
Common.Log("Espera Un momento ya se esta VENTA_LOT");
return "";
 };
_compartir._ultima_accion_esperar = "VENTA_LOT";
if (_compartir._moneda_actual==3) { 
_lbl_moneda_seleccion.setText("USD");
_main._img_moneda_betslip.SetImage(_xui.LoadBitmap(File.getDirAssets(),"dollar_fondo.png").getObject());
_xuiviewsutils._setalpha((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _main._img_moneda_betslip.getObject()),0.2F);
 };
// _inicio and _fin bracket the rows compartir._tripleta adds: 3 rows before and 2 added give 3 and
// 4.
_inicio = _main._lv_venta._getsize();
_compartir._tripleta(_tripleta,_lista_sorteos,_text_monto_anm.getText(),_id_original);
_fin = _main._lv_venta._getsize()-1;
// Fields are joined with '+', and the request starts and ends with '+'. _result is empty, so that
// field is blank.
_solicitud = "+venta_lot+VEN+TRIANM+"+_tipo_juego+"+"+_tripleta+"+"+_text_monto_anm.getText()+"+"+_ids_sorteos_anm+"+"+_result+"+"+_id_original+"+"+_main._ca.key_anm+"+"+BA.NumberToString(_compartir._moneda_actual)+"+R+"+BA.NumberToString(_inicio)+"+"+BA.NumberToString(_fin)+"+";
_main._paquetes_part = "";
_main._envia_datos(_solicitud);
_main._timer_reenvia_accion.setEnabled(true);
_mvendido = Common.createMap(new Object[]{"key",_id_original,"soli",_solicitud});
_compartir._ultimos_vendidos.Add(_mvendido.getObject());
if (_compartir._moneda_actual==3) { 
_lbl_moneda_seleccion.setText("USD");
_main._lbl_moneda.setText("USD");
_main._img_moneda_betslip.SetImage(_xui.LoadBitmap(File.getDirAssets(),"dollar_fondo.png").getObject());
 };
_limpia_seleccion_btn_anm();
_text_num_anm1.setText("");
_text_num_anm2.setText("");
_text_num_anm3.setText("");
_text_num_anm1.RequestFocus();
return "";
}
/**
 * Keeps the amount numeric. Any character other than a digit, '-' or '.', a second '.', or a
 * leading '.' puts the old text back. It then cuts the text to two decimals: "12.345" has its dot
 * at 2, and 6 - 2 = 4 > 2, so it becomes "12.34".
 */
public String  _text_monto_anm_textchanged(String _old,String _new) throws Exception{
int _i = 0;
String _c = "";
int _puntos = 0;
String _m = "";
int _p = 0;
for (_i = 0; _i <= _new.length()-1; _i++) {
_c = _new.substring(_i,_i+1);
if (Common.Asc(BA.ObjectToChar(_c))>=Common.Asc(BA.ObjectToChar("0")) && Common.Asc(BA.ObjectToChar(_c))<=Common.Asc(BA.ObjectToChar("9")) || Common.Asc(BA.ObjectToChar(_c))==Common.Asc(BA.ObjectToChar("-")) || Common.Asc(BA.ObjectToChar(_c))==Common.Asc(BA.ObjectToChar("."))) {
if (Common.Asc(BA.ObjectToChar(_c))==Common.Asc(BA.ObjectToChar("."))) { 
_puntos = _puntos+1;};
if (_puntos>1) { 
_text_monto_anm.setText(_old);
_text_monto_anm.SetSelection(_old.length(),_old.length());
 };
 }else {
_text_monto_anm.setText(_old);
_text_monto_anm.SetSelection(_old.length(),_old.length());
 };
 }
if (_new.startsWith(".")) { 
_text_monto_anm.setText(_old);
_text_monto_anm.SetSelection(_old.length(),_old.length());
return "";
 };
// keep at most two decimals
_m = _text_monto_anm.getText();
_p = _m.indexOf(".");
if (_p>0 && _m.length()-_p>2) { 
_text_monto_anm.setText(_m.substring(0,_p+3));
Common.Log("corregido");
 };
_text_monto_anm.RequestFocus();
_text_monto_anm.SetSelection(_text_monto_anm.getText().length(),_text_monto_anm.getText().length());
return "";
}
/**
 * Allows digits only, through _valida_solo_numeros. A third character is refused and focus jumps
 * to the second field, so typing 1, 2, 3 leaves "12" and the 3 is not carried over.
 */
public String  _text_num_anm1_textchanged(String _old,String _new) throws Exception{
if (_valida_solo_numeros(_new)==false) { 
_text_num_anm1.setText(_old);
_text_num_anm1.SetSelection(_old.length(),_old.length());
 };
if (_new.length()>2) { 
_text_num_anm1.setText(_old);
_text_num_anm2.RequestFocus();
 };
return "";
}
/**
 * Follows the same rules as the first field; a third character moves focus to the third field.
 */
public String  _text_num_anm2_textchanged(String _old,String _new) throws Exception{
if (_valida_solo_numeros(_new)==false) { 
_text_num_anm2.setText(_old);
_text_num_anm2.SetSelection(_old.length(),_old.length());
 };
if (_new.length()>2) { 
_text_num_anm2.setText(_old);
_text_num_anm3.RequestFocus();
 };
return "";
}
/**
 * Follows the same rules as the other fields; a third character moves focus to the amount field.
 */
public String  _text_num_anm3_textchanged(String _old,String _new) throws Exception{
if (_valida_solo_numeros(_new)==false) { 
_text_num_anm3.setText(_old);
_text_num_anm3.SetSelection(_old.length(),_old.length());
 };
if (_new.length()>2) { 
_text_num_anm3.setText(_old);
_text_monto_anm.RequestFocus();
 };
return "";
}
/**
 * Each tick checks draw rows whose view 2 is non-empty and removes the first one whose draw has
 * closed, then switches to 600 ms. The first 600 ms tick that finds none goes back to 5000 ms and
 * rebuilds the PROXIMOS rows. Three draws closing together are removed on three ticks, and the
 * fourth tick rebuilds the list.
 */
public String  _timer_cierra_anm_tick() throws Exception{
int _i = 0;
B4XViewWrapper _pnl_sorteos = null;
LabelWrapper _lbl_p = null;
boolean _rem = false;
String _id_sorteo = "";
boolean _abierto = false;
try {
// Skips ticks that arrive before the list view exists.
if (_lv_grupo_sorteos.IsInitialized()==false) { 
return "";};
_rem = false;
for (_i = 0; _i <= _lv_grupo_sorteos.getItems().getSize()-1; _i++) {
_pnl_sorteos = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lv_grupo_sorteos.getItems().Get(_i));
if ((_pnl_sorteos.getTag()).equals((Object)("SORTEO"))) { 
_lbl_p = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl_sorteos.GetView(1).getObject());
_lbl_p = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl_sorteos.GetView(2).getObject());
if ((_lbl_p.getText()).equals("")) { 
continue;};
_chk = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox) _pnl_sorteos.GetView(0).getObject());
_id_sorteo = BA.ObjectToString(_chk.getTag());
_abierto = _compartir._comprueba_cierre_sorteo((int) (Double.parseDouble(_id_sorteo)));
if (_abierto==false) { 
// remove one closed draw and check again soon
_lv_grupo_sorteos.getItems().RemoveAt(_i);
_timer_cierra_anm.setInterval((long) (600));
_rem = true;
break;
 };
 };
 }
if (_rem==false && _timer_cierra_anm.getInterval()==600L) { 
_timer_cierra_anm.setInterval((long) (5000));
Common.Log("Limpiando proximos cierres");
_limpia_proximos_cierres();
_proximo_sorteos_cerrar_anm("");
 };
return "";
 } 
       catch (Exception e) {
			// Errors such as a non-numeric tag are logged, and the tick ends.
			ba.setLastException(e);
Common.Log(BA.ObjectToString(Common.LastException(ba)));
 };
return "";
}
public String  _timer_desbloque_accion_tick() throws Exception{
return "";
}
/**
 * Allows digits and '-', except '-' as the first character or "--" after the start: "12" and "1-2"
 * pass, while "-1" and "1a" fail. An empty string passes because the checks run only inside the
 * loop.
 */
public boolean  _valida_solo_numeros(String _str) throws Exception{
int _i = 0;
int _c = 0;
for (_i = 0; _i <= _str.length()-1; _i++) {
_c = Common.Asc(BA.ObjectToChar(_str.substring(_i,_i+1)));
if (_str.startsWith("-")) { 
return false;
 };
if (_str.indexOf("--")>0) { 
return false;
 };
if ((_c<Common.Asc(BA.ObjectToChar("0")) || _c>Common.Asc(BA.ObjectToChar("9"))) && _c!=Common.Asc(BA.ObjectToChar("-"))) { 
return false;
 };
 }
return true;
}
/**
 * Records the sender for Common.Sender and returns SubNotFound for every sub name, handling none
 * of them itself.
 */
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
