/*
 * Runs a lottery sale screen in JavaFX, from picking draws to sending the finished sale request.
 * _initialize reads a per-resolution config map and empties the selection store, and _carga then
 * loads the layout and fills the list with one row per group that still has a draw later today.
 * Clicks and keys on a group row go to _despliega_sorteos, which inserts or removes that group's
 * draw rows. Checking a draw goes through _item_seleccionado_by_idlot, which keeps _sorteos_kv and
 * the sign list in step. _venta_lot reads that store, the number and amount fields, the sale mode
 * held in _lbl_opcion_venta_lot's tag and the checked signs, calls a compartir builder and passes
 * a '+'-separated request to main. _initialize must run before _carga, because _carga sizes the
 * list from _cfg.
 */
package b4j.taquilla;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Fields named after layout views are bound when _carga loads the layout. The framework calls the
 * handlers below by lowercase sub name through htSubs, so a renamed method stops receiving its
 * event.
 */
public class class_loterias_live extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance of the class: the first instance fills it with loadHtSubs, and
     * later instances reuse the same table.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates the FxBA once per instance, then runs _class_globals so that every field starts as a
     * fresh, uninitialized wrapper.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4j.taquilla", "b4j.taquilla.class_loterias_live", this);
            // The table is built by reflection only for the first instance, and each later
            // instance is pointed at the stored copy.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode _class_globals is found and invoked by reflection; otherwise it is raised
        // as an event, so both paths reach the same field reset.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4j.taquilla.class_loterias_live.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
/**
 * Config map read from the data file in _initialize and also published as
 * compartir._conf_animalitos; the keys lv_sorteos_w, font_sorteos and list_sort_he drive list
 * widths and font sizes.
 */
public anywheresoftware.b4a.objects.collections.Map _cfg = null;
public anywheresoftware.b4j.objects.ListViewWrapper _lv_grupo_sorteos = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pane_funciones_loteria = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Key-value store of the selected draws: each key is a draw id as text, the value is the checkbox
 * state (true), and _venta_lot sells to every key it lists.
 */
public b4j.taquilla.keyvaluestore _sorteos_kv = null;
public anywheresoftware.b4j.objects.CheckboxWrapper _chk = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl_botones_monedas_loteria = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnl_monto_loteria_sub_panel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnl_loteria_teclado = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnl_numero_loteria_sub_panel = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _text_monto_lot = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _text_numero_lot = null;
/**
 * Two-second timer started by the DIVIDE key; its tick disables it and clears
 * compartir._ultima_accion_esperar.
 */
public anywheresoftware.b4a.objects.Timer _timer_desbloque_accion = null;
/**
 * Compared in _item_seleccionado_by_idlot with a row's draw id to choose which list index is
 * reselected afterwards.
 */
public int _ult_seleccion_idlot = 0;
/**
 * List index reselected at the end of _item_seleccionado_by_idlot, so focus returns to a known row
 * after a checkbox change.
 */
public int _ult_index_lv_sorteos = 0;
public anywheresoftware.b4j.agraham.reflection.Reflection _refle = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_permuta = null;
/**
 * The tag holds the sale mode, "num", "cor", "per" or "ser"; it decides the validation rules and
 * which compartir builder _venta_lot calls.
 */
public anywheresoftware.b4j.objects.LabelWrapper _lbl_opcion_venta_lot = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_series = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn_corridas = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _text_numero_lot_2 = null;
/**
 * Selects which number field the on-screen keypad writes to: 0 is the first field, 1 is
 * _text_numero_lot_2. The focus handlers and the mode buttons set it.
 */
public int _focus_text = 0;
/**
 * Check list of signs; in _venta_lot each checked position becomes a 1-based sign number, and when
 * none are checked all twelve are sold.
 */
public anywheresoftware.b4j.objects.ListViewWrapper _listsignos = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl_moneda_seleccion = null;
/**
 * Longest text accepted in _text_numero_lot; _class_globals sets it to 3.
 */
public int _max_len_numero = 0;
public b4j.example.cssutils _cssutils = null;
public b4j.example.paper_static _paper_static = null;
public b4j.example.pageorientation_static _pageorientation_static = null;
public b4j.example.printer_static _printer_static = null;
public b4j.example.printerjob_static _printerjob_static = null;
public b4j.example.dateutils _dateutils = null;
public b4j.taquilla.main _main = null;
public b4j.taquilla.compartir _compartir = null;
public b4j.taquilla.print_imagen _print_imagen = null;
public b4j.taquilla.mod_gallos _mod_gallos = null;
public b4j.taquilla.httputils2service _httputils2service = null;
public b4j.taquilla.xuiviewsutils _xuiviewsutils = null;
/**
 * The sender is a row panel made by _createitem_grupo with the event name "botones_grupos", so a
 * click expands or collapses that group.
 */
public String  _botones_grupos_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("REalizo un click");
_despliega_sorteos((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba))));
return "";
}
/**
 * Toggles corrida mode: pressing while the mode is "cor" returns to "num" and hides the second
 * field; otherwise the mode becomes "cor", the second field is shown with the prompts
 * "Desde"/"Hasta", and only this button is highlighted.
 */
public String  _btn_corridas_click() throws Exception{
if ((_lbl_opcion_venta_lot.getTag()).equals((Object)("cor"))) { 
_lbl_opcion_venta_lot.setText("Numero");
_lbl_opcion_venta_lot.setTag((Object)("num"));
_text_numero_lot.setPromptText("Numero");
_text_numero_lot_2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_focus_text = (int) (0);
_todos_botones_azules();
 }else {
_lbl_opcion_venta_lot.setText("Corrida");
_lbl_opcion_venta_lot.setTag((Object)("cor"));
_text_numero_lot.setPromptText("Desde");
_text_numero_lot_2.setVisible(anywheresoftware.b4a.keywords.Common.True);
_text_numero_lot_2.setPromptText("Hasta");
// Keypad input goes to the "Desde" field first; focusing the second field switches _focus_text to
// 1.
_focus_text = (int) (0);
_todos_botones_azules();
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node) (_btn_corridas.getObject()))),"-fx-background-color","linear-gradient(#46FF00, #133E00)");
 };
// Both branches end by focusing the first number field, so typing can continue at once after the
// mode change.
_text_numero_lot.RequestFocus();
return "";
}
/**
 * Mouse path to the same sale routine that Enter in the amount field and the F-key shortcuts
 * reach.
 */
public String  _btn_envia_apuesta_l_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
_venta_lot();
return "";
}
/**
 * Printing and saving the ticket are both done by main._guardo_tck_anm; this screen adds nothing
 * before the call.
 */
public String  _btn_imprimir_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
_main._guardo_tck_anm();
return "";
}
/**
 * Adds the value printed on the clicked coin label to the amount field, treating a non-numeric
 * amount as 0: amount "5" plus a coin "10" gives "15", and amount "abc" plus "10" gives "10".
 */
public String  _btn_monedas_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.collections.List _data = null;
double _monto = 0;
double _suma = 0;
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_l = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label) anywheresoftware.b4a.keywords.Common.Sender(ba)));
_data = new anywheresoftware.b4a.objects.collections.List();
_data.Initialize();
_monto = 0;
_suma = 0;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_text_monto_lot.getText())) { 
_monto = (double)(Double.parseDouble(_text_monto_lot.getText()));
 }else {
_monto = 0;
 };
// The coin label text is parsed with no check, so the label must hold a number or parseDouble
// throws.
_suma = _monto+(double)(Double.parseDouble(_l.getText()));
_text_monto_lot.setText(BA.NumberToString(_suma));
anywheresoftware.b4a.keywords.Common.Log(_l.getText());
return "";
}
/**
 * Toggles permuta mode the same way as corridas, except that entering "per" leaves the prompt
 * unchanged and keeps the second field hidden.
 */
public String  _btn_permuta_click() throws Exception{
if ((_lbl_opcion_venta_lot.getTag()).equals((Object)("per"))) { 
_lbl_opcion_venta_lot.setText("Numero");
_lbl_opcion_venta_lot.setTag((Object)("num"));
_text_numero_lot.setPromptText("Numero");
_text_numero_lot_2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_focus_text = (int) (0);
_todos_botones_azules();
 }else {
_lbl_opcion_venta_lot.setText("Permuta");
_lbl_opcion_venta_lot.setTag((Object)("per"));
_text_numero_lot_2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_focus_text = (int) (0);
_todos_botones_azules();
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node) (_btn_permuta.getObject()))),"-fx-background-color","linear-gradient(#46FF00, #133E00)");
 };
_text_numero_lot.RequestFocus();
return "";
}
/**
 * Toggles series mode; in "ser" _valida_solo_numeros also accepts a single '*' in the number
 * field.
 */
public String  _btn_series_click() throws Exception{
if ((_lbl_opcion_venta_lot.getTag()).equals((Object)("ser"))) { 
_lbl_opcion_venta_lot.setText("Numero");
_lbl_opcion_venta_lot.setTag((Object)("num"));
_text_numero_lot.setPromptText("Numero");
_text_numero_lot_2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_focus_text = (int) (0);
_todos_botones_azules();
 }else {
_lbl_opcion_venta_lot.setText("Serie");
_lbl_opcion_venta_lot.setTag((Object)("ser"));
_text_numero_lot_2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_focus_text = (int) (0);
_todos_botones_azules();
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node) (_btn_series.getObject()))),"-fx-background-color","linear-gradient(#46FF00, #133E00)");
 };
_text_numero_lot.RequestFocus();
return "";
}
/**
 * Builds the screen inside _root and fills the group list, and needs _initialize to have loaded
 * _cfg first. With a root 1000 wide and lv_sorteos_w 250, the list is 250 wide and the function
 * pane starts at 251 with width 749.
 */
public String  _carga(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _root,String _modulo) throws Exception{
int _i = 0;
int _k = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _can_anm = 0;
anywheresoftware.b4j.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _sorteos = null;
int _z = 0;
long _hora = 0L;
// The timer is recreated disabled here; only the DIVIDE key in _keypressed_num_filter starts it.
_timer_desbloque_accion.Initialize(ba,"timer_desbloque_accion",(long) (2000));
_timer_desbloque_accion.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// When the current sale type is not "LOT", the recent-sales list is emptied and main's resend
// timer is stopped before the lottery screen appears.
if ((_compartir._tipo_ventas).equals("LOT") == false) { 
_compartir._ultimos_vendidos.Clear();
_main._timer_reenvia_accion.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// Loading the layout binds the view fields used below, so it must come before any sizing or
// styling of them.
_root.LoadLayout(ba,"frm_venta_loteria_live_sencillo");
_lv_grupo_sorteos.SetSize(BA.ObjectToNumber(_cfg.Get((Object)("lv_sorteos_w"))),_pane_funciones_loteria.getHeight());
_pane_funciones_loteria.setLeft(BA.ObjectToNumber(_cfg.Get((Object)("lv_sorteos_w")))+1);
_pane_funciones_loteria.setWidth(_root.getWidth()-(BA.ObjectToNumber(_cfg.Get((Object)("lv_sorteos_w")))+1));
_lv_grupo_sorteos.setSelectedIndex((int) (0));
_lv_grupo_sorteos.RequestFocus();
// Font size for the list comes from list_sort_he in compartir._conf_animalitos, which _initialize
// set to this same config map.
_lv_grupo_sorteos.setStyle("-fx-font-size: "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(BA.ObjectToNumber(_compartir._conf_animalitos.Get((Object)("list_sort_he"))))))+";");
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_compartir._grupos_animalitos.getSize()));
// DateTime's format is static, so this pattern stays in effect for any other code that formats
// dates afterwards.
anywheresoftware.b4a.keywords.DateTime.setDateFormat("dd/MM/yyyy");
{
final int step10 = 1;
final int limit10 = (int) (_compartir._grupos_animalitos.getSize()-1);
for (_i = (int) (0) ; (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((int)(0 + _i + step10)) ) {
_m = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_compartir._grupos_animalitos.Get(_i))));
// Animal count of the group; it matters only for groups of type "A" or "R".
_can_anm = (int)(BA.ObjectToNumber(_m.Get((Object)("can_anm"))));
// los grupos tipo A o R solo se muestran con 2 o con 99 o mas animalitos
if ((_m.Get((Object)("tipo"))).equals((Object)("A")) || (_m.Get((Object)("tipo"))).equals((Object)("R"))) { 
if (!(_can_anm==2 || _can_anm>=99)) { 
if (true) continue;
 };
 };
anywheresoftware.b4a.keywords.Common.Log("#"+BA.ObjectToString(_m.Get((Object)("tipo")))+"#"+BA.ObjectToString(_m.Get((Object)("nombre"))));
_parser = new anywheresoftware.b4j.objects.collections.JSONParser();
// The group's "sorteos" entry is a JSON array of draw maps, each with a numeric "hora" used below.
_parser.Initialize(BA.ObjectToString(_m.Get((Object)("sorteos"))));
_sorteos = new anywheresoftware.b4a.objects.collections.List();
_sorteos = _parser.NextArray();
// z = 1 si queda algun sorteo del grupo posterior a la hora actual
_z = (int) (0);
{
final int step43 = 1;
final int limit43 = (int) (_sorteos.getSize()-1);
for (_k = (int) (0) ; (step43 > 0 && _k <= limit43) || (step43 < 0 && _k >= limit43); _k = ((int)(0 + _k + step43)) ) {
// Each draw's hora is compared with compartir._to_segundos for the current hour and minute with
// zero seconds, and a strictly later hora marks the group. The loop does not stop at the first
// match.
_hora = BA.ObjectToLongNumber(((anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_sorteos.Get(_k))))).Get((Object)("hora")));
if (_hora>_compartir._to_segundos(anywheresoftware.b4a.keywords.DateTime.GetHour(anywheresoftware.b4a.keywords.DateTime.getNow()),anywheresoftware.b4a.keywords.DateTime.GetMinute(anywheresoftware.b4a.keywords.DateTime.getNow()),0)) { 
_z = (int) (1);
 };
 }
};
// Only groups with a draw still ahead get a row; groups whose draws have all passed are left out
// of the list.
if (_z==1) { 
_createitem_grupo(_m,"POPO");
 };
 }
};
// The single Reflection object is retargeted before each filter is added, so each AddEventFilter
// call applies to the node set just before it. Key presses then reach keypressed_filter and
// keypressed_num_filter before the controls handle them.
_refle.Target = _lv_grupo_sorteos.getObject();
_refle.AddEventFilter(ba,"keypressed","javafx.scene.input.KeyEvent.KEY_PRESSED");
_refle.Target = _text_numero_lot.getObject();
_refle.AddEventFilter(ba,"keypressed_num","javafx.scene.input.KeyEvent.KEY_PRESSED");
// All three mode buttons start with the default gradient; a mode button replaces its own
// background only while its mode is active.
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node) (_btn_permuta.getObject()))),"-fx-background-color","linear-gradient(#4B81FF, #040A02)");
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node) (_btn_series.getObject()))),"-fx-background-color","linear-gradient(#4B81FF, #040A02)");
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node) (_btn_corridas.getObject()))),"-fx-background-color","linear-gradient(#4B81FF, #040A02)");
// Currency 3 is reset to 1 on entry and the betslip image is cleared; currency 1 only gets its
// label and image reset; any other id is left unchanged.
if (_compartir._moneda_actual==3) { 
_compartir._moneda_actual = (int) (1);
_lbl_moneda_seleccion.setText("Bs");
_main._img_moneda_betslip.SetImage((javafx.scene.image.Image)(anywheresoftware.b4a.keywords.Common.Null));
 }else if(_compartir._moneda_actual==1) { 
_lbl_moneda_seleccion.setText("Bs");
_main._img_moneda_betslip.SetImage((javafx.scene.image.Image)(anywheresoftware.b4a.keywords.Common.Null));
 };
return "";
}
/**
 * Shows the sign list for a draw whose entry in compartir._array_sorteos_nombre has "sig" true,
 * and hides it otherwise. The draw id is used directly as the index into that array, and its
 * grupo_col selects the JSON sign set in compartir._zodiacos_simbolos.
 */
public String  _carga_signos_simbolos(int _col_sorteo) throws Exception{
int _k = 0;
anywheresoftware.b4j.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _signos = null;
anywheresoftware.b4a.objects.collections.Map _o = null;
anywheresoftware.b4j.objects.CheckboxWrapper _chk = null;
int _grupo_col = 0;
boolean _sig = false;
_grupo_col = (int)(BA.ObjectToNumber(_compartir._array_sorteos_nombre[_col_sorteo].Get((Object)("grupo_col"))));
_sig = BA.ObjectToBoolean(_compartir._array_sorteos_nombre[_col_sorteo].Get((Object)("sig")));
if (_sig) { 
_listsignos.setVisible(anywheresoftware.b4a.keywords.Common.True);
_parser = new anywheresoftware.b4j.objects.collections.JSONParser();
_parser.Initialize(_compartir._zodiacos_simbolos[_grupo_col]);
_signos = new anywheresoftware.b4a.objects.collections.List();
_signos = _parser.NextArray();
// The list is rebuilt from scratch, so signs checked for a previous draw are dropped whenever a
// draw with signs is checked.
_listsignos.getItems().Clear();
{
final int step12 = 1;
final int limit12 = (int) (_signos.getSize()-1);
for (_k = (int) (0) ; (step12 > 0 && _k <= limit12) || (step12 < 0 && _k >= limit12); _k = ((int)(0 + _k + step12)) ) {
_o = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_signos.Get(_k))));
_chk = new anywheresoftware.b4j.objects.CheckboxWrapper();
// This local _chk hides the field of the same name, and the new boxes raise events under the
// prefix "chk_signos".
_chk.Initialize(ba,"chk_signos");
_chk.setText(BA.ObjectToString(_o.Get((Object)("nombre"))));
// The tag is the zero-based position, while _venta_lot numbers signs by list position plus one.
_chk.setTag((Object)(_k));
_chk.setTextColor(_fx.Colors.Black);
_listsignos.getItems().Add((Object)(_chk.getObject()));
 }
};
 }else {
// When the list is hidden its items are kept, and _venta_lot still reads their checked state.
_listsignos.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Handles a draw checkbox change by reading the group id from the currently selected list row, not
 * from the row that owns the checkbox, so a row must be selected or Get fails on index -1.
 */
public String  _chk_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4j.objects.CheckboxWrapper _chkmain = null;
int _si = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _row = null;
anywheresoftware.b4j.objects.LabelWrapper _l = null;
int _num_grupo = 0;
_chkmain = new anywheresoftware.b4j.objects.CheckboxWrapper();
_chkmain = (anywheresoftware.b4j.objects.CheckboxWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.CheckboxWrapper(), (javafx.scene.control.CheckBox) anywheresoftware.b4a.keywords.Common.Sender(ba)));
_si = _lv_grupo_sorteos.getSelectedIndex();
_row = new anywheresoftware.b4a.objects.B4XViewWrapper();
_row = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _lv_grupo_sorteos.getItems().Get(_si)));
_l = new anywheresoftware.b4j.objects.LabelWrapper();
// View 2 of a draw row is the label that _despliega_sorteos filled with the group id.
_l = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label) (_row.GetView((int) (2)).getObject())));
_num_grupo = (int)(Double.parseDouble(_l.getText()));
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_chkmain.getTag()));
// The checkbox tag is the draw id set in _despliega_sorteos.
_item_seleccionado_by_idlot((int)(BA.ObjectToNumber(_chkmain.getTag())),_chkmain,_num_grupo);
return "";
}
/**
 * Resets every field to a new, uninitialized wrapper; this runs from innerInitialize before the
 * layout binds the views.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_cfg = new anywheresoftware.b4a.objects.collections.Map();
_lv_grupo_sorteos = new anywheresoftware.b4j.objects.ListViewWrapper();
_pane_funciones_loteria = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_sorteos_kv = new b4j.taquilla.keyvaluestore();
_chk = new anywheresoftware.b4j.objects.CheckboxWrapper();
_pnl_botones_monedas_loteria = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_pnl_monto_loteria_sub_panel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl_loteria_teclado = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl_numero_loteria_sub_panel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_text_monto_lot = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_text_numero_lot = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_timer_desbloque_accion = new anywheresoftware.b4a.objects.Timer();
_ult_seleccion_idlot = 0;
_ult_index_lv_sorteos = 0;
_refle = new anywheresoftware.b4j.agraham.reflection.Reflection();
_btn_permuta = new anywheresoftware.b4j.objects.ButtonWrapper();
_lbl_opcion_venta_lot = new anywheresoftware.b4j.objects.LabelWrapper();
_btn_series = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn_corridas = new anywheresoftware.b4j.objects.ButtonWrapper();
_text_numero_lot_2 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_focus_text = 0;
_listsignos = new anywheresoftware.b4j.objects.ListViewWrapper();
_lbl_moneda_seleccion = new anywheresoftware.b4j.objects.LabelWrapper();
// With 3 here and the minimum in _venta_lot, a permuta number must be exactly three characters
// long.
_max_len_numero = (int) (3);
return "";
}
/**
 * Returns 1 when every draw already in _sorteos_kv has the same grupo_col as the given draw, and 0
 * on the first mismatch. An empty store gives 1. With stored draws of grupo_col 2 and 2, a draw of
 * grupo_col 2 gives 1 and one of grupo_col 3 gives 0.
 */
public int  _comprueba_tipo_loteria(int _sel_sorteo) throws Exception{
int _n_gru_col = 0;
int _n = 0;
anywheresoftware.b4a.objects.collections.List _pkl = null;
int _g_col = 0;
_pkl = new anywheresoftware.b4a.objects.collections.List();
_pkl = _sorteos_kv._listkeys();
_g_col = (int)(BA.ObjectToNumber(_compartir._array_sorteos_nombre[_sel_sorteo].Get((Object)("grupo_col"))));
{
final int step5 = 1;
final int limit5 = (int) (_pkl.getSize()-1);
for (_n = (int) (0) ; (step5 > 0 && _n <= limit5) || (step5 < 0 && _n >= limit5); _n = ((int)(0 + _n + step5)) ) {
// Store keys are text, so each key is turned back into a number to index
// compartir._array_sorteos_nombre.
_n_gru_col = (int)(BA.ObjectToNumber(_compartir._array_sorteos_nombre[(int)(BA.ObjectToNumber(_pkl.Get(_n)))].Get((Object)("grupo_col"))));
if (_n_gru_col!=_g_col) { 
if (true) return (int) (0);};
 }
};
if (true) return (int) (1);
return 0;
}
/**
 * Builds the grid of coin buttons for the given evento, four per row, each with an "Fn" badge. The
 * same Fn-to-value map goes to compartir._valores_monedas_ar for the F-key shortcuts. In the
 * "Sencillo" screen mode it returns before touching anything.
 */
public String  _crear_monedas_loteria(String _anm,String _evento) throws Exception{
anywheresoftware.b4a.objects.collections.Map _monedas_existentes = null;
anywheresoftware.b4a.objects.collections.List _keys = null;
int _ww = 0;
long _hh = 0L;
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
compartir._type_monedas _elm = null;
anywheresoftware.b4j.objects.LabelWrapper _ll = null;
anywheresoftware.b4j.objects.LabelWrapper _ltool = null;
anywheresoftware.b4a.objects.collections.Map _valores = null;
int _y = 0;
int _x = 0;
int _n = 0;
int _z = 0;
if ((_compartir._conf_general.Get((Object)("cmb_pantalla_loteria"))).equals((Object)("Sencillo"))) { 
if (true) return "";
 };
// The function pane takes the width of main's sale panel minus the list width plus an 8-pixel gap,
// and the keypad and amount panels are sized from it.
_pane_funciones_loteria.setWidth(_main._pnl_venta_juego.getWidth()-(_lv_grupo_sorteos.getWidth()+8));
_pnl_loteria_teclado.setWidth(_pane_funciones_loteria.getWidth());
_pnl_monto_loteria_sub_panel.setWidth(_pnl_loteria_teclado.getWidth()-(_pnl_numero_loteria_sub_panel.getWidth()+15));
// compartir._conf_monedas is overwritten with fixed badge and font sizes on every call, and then
// read back through _monedas_existentes.
_compartir._conf_monedas = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("toltip_mon_w"),(Object)(20),(Object)("toltip_mon_h"),(Object)(20),(Object)("font_btn"),(Object)(15),(Object)("font_toltip"),(Object)(8)});
_monedas_existentes = new anywheresoftware.b4a.objects.collections.Map();
_monedas_existentes = _compartir._conf_monedas;
_pnl_botones_monedas_loteria.RemoveAllNodes();
_pnl_botones_monedas_loteria.setTag((Object)(_evento));
_keys = new anywheresoftware.b4a.objects.collections.List();
_keys = _main._kv_monedas._listkeys();
_compartir._valores_monedas_ar.Initialize();
_valores = new anywheresoftware.b4a.objects.collections.Map();
_valores.Initialize();
_n = (int) (1);
// For a panel 400 wide and 200 high, each button is 400/4-8 = 92 wide and 200/4-3 = 47 high.
_ww = (int)((_pnl_botones_monedas_loteria.getWidth()/(double)4)-8);
_hh = (long)((_pnl_botones_monedas_loteria.getHeight()/(double)4)-3);
_x = (int) (0);
_y = (int) (0);
{
final int step34 = 1;
final int limit34 = (int) (_keys.getSize()-1);
for (_z = (int) (0) ; (step34 > 0 && _z <= limit34) || (step34 < 0 && _z >= limit34); _z = ((int)(0 + _z + step34)) ) {
// Missing entries and coins of another evento are skipped before _n is raised, so the F numbers
// stay consecutive across the buttons that are shown.
_elm = (compartir._type_monedas)(_main._kv_monedas._get(BA.ObjectToString(_keys.Get(_z))));
if (_elm== null) { 
if (true) continue;};
if ((_elm.evento).equals(_evento)==false) { 
if (true) continue;};
// cada boton de moneda se crea sobre la etiqueta btn_imprimir de main
_lbl = _main._btn_imprimir;
_lbl.Initialize(ba,"Btn_Monedas");
_lbl.setId("monedacolorkk");
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node) (_lbl.getObject()))),"-fx-background-color","linear-gradient(#FF0000, #9C0000)");
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node) (_lbl.getObject()))),"-fx-text-fill","white");
_cssutils._setborder((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node) (_lbl.getObject()))),2,(anywheresoftware.b4j.objects.JFX.PaintWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.JFX.PaintWrapper(), _fx.Colors.Black)),10);
_lbl.setAlignment("CENTER");
_lbl.setFont(_fx.DefaultFont(BA.ObjectToNumber(_monedas_existentes.Get((Object)("font_btn")))));
_lbl.setText(BA.NumberToString(_elm.valor).replace(".0",""));
_lbl.setAlpha(1);
_ltool = new anywheresoftware.b4j.objects.LabelWrapper();
_ltool.Initialize(ba,"LBL");
_ltool.setText("F"+BA.NumberToString(_n));
_ltool.setAlignment("CENTER");
_ltool.setFont(_fx.DefaultFont(8));
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node) (_ltool.getObject()))),"-fx-background-color","white");
_cssutils._setborder((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node) (_ltool.getObject()))),1,(anywheresoftware.b4j.objects.JFX.PaintWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.JFX.PaintWrapper(), _fx.Colors.Black)),8);
// Records the value behind the badge label, so key "F3" maps to the third button shown.
_valores.Put((Object)("F"+BA.NumberToString(_n)),_elm.valor);
_pnl_botones_monedas_loteria.AddNode((javafx.scene.Node)(_lbl.getObject()),_x,_y,_ww,_hh);
// The badge sits 3 pixels up and left of its button, with the size taken from the badge entries
// just written to _conf_monedas.
_pnl_botones_monedas_loteria.AddNode((javafx.scene.Node)(_ltool.getObject()),(int) (_x-3),(int) (_y-3),BA.ObjectToNumber(_monedas_existentes.Get((Object)("toltip_mon_w"))),BA.ObjectToNumber(_monedas_existentes.Get((Object)("toltip_mon_h"))));
_x = (int) (_x+_ww);
// Wraps when another button would pass the panel edge: at width 400, x goes 0, 92, 184, 276, then
// 368+92 > 400, so y grows by 47 and the next row starts at x = 1.
if (_x+_ww>_pnl_botones_monedas_loteria.getWidth()) { 
_y = (int) (_y+_hh);
_x = (int) (1);
 };
_n = (int) (_n+1);
 }
};
_ll = new anywheresoftware.b4j.objects.LabelWrapper();
_ll.Initialize(ba,"Btn_Imprimir");
_ll.setAlignment("CENTER");
_ll.setFont(_fx.CreateFont("DEFAULT",15,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False));
_ll.setText("Guarda y Imprime");
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node) (_ll.getObject()))),"-fx-background-color","linear-gradient(#F9FF00, #B3C500)");
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node) (_ll.getObject()))),"-fx-text-fill","Black");
_cssutils._setborder((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node) (_ll.getObject()))),2,(anywheresoftware.b4j.objects.JFX.PaintWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.JFX.PaintWrapper(), _fx.Colors.Black)),(double)(10));
// The save-and-print label goes at the position left after the last coin and spans four button
// widths.
_pnl_botones_monedas_loteria.AddNode((javafx.scene.Node)(_ll.getObject()),_x,_y,(int) (_ww*4),_hh);
_compartir._valores_monedas_ar = _valores;
return "";
}
/**
 * Adds a group row to the list and returns it. The panel is tagged "GRUPO" and holds three labels
 * in a fixed order: a hidden unnamed label at 0, the name at 1 and the hidden group id at 2.
 * _despliega_sorteos and _chk_checkedchange read views by these indexes.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _createitem_grupo(anywheresoftware.b4a.objects.collections.Map _m,String _tip) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl_nombre = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl_grupo = null;
anywheresoftware.b4j.objects.ImageViewWrapper _ic = null;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _xui.CreatePanel(ba,"botones_grupos");
_p.setTag((Object)("GRUPO"));
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl_nombre = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl_grupo = new anywheresoftware.b4j.objects.LabelWrapper();
_l.Initialize(ba,"");
_lbl_nombre.Initialize(ba,"");
_lbl_grupo.Initialize(ba,"");
_l.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbl_grupo.setVisible(anywheresoftware.b4a.keywords.Common.False);
// lbl_grupo guarda el id del grupo; su tag indica si el grupo esta desplegado
_lbl_grupo.setText(BA.ObjectToString(_m.Get((Object)("id_grupo"))));
// Tag 0 means collapsed; _despliega_sorteos sets it to 1 when it expands the group.
_lbl_grupo.setTag((Object)(0));
_ic = new anywheresoftware.b4j.objects.ImageViewWrapper();
_ic.Initialize(ba,"img_loteria");
_lbl_nombre.setText(BA.ObjectToString(_m.Get((Object)("nombre"))));
// lbl_nombre guarda en el tag la lista de sorteos del grupo
_lbl_nombre.setTag(_m.Get((Object)("sorteos")));
_lbl_nombre.setFont(_fx.DefaultFont(BA.ObjectToNumber(_cfg.Get((Object)("font_sorteos")))));
_lbl_nombre.setAlignment("CENTER");
_lbl_nombre.setTextColor(_fx.Colors.White);
_cssutils._setbackgroundcolor((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node) (_lbl_nombre.getObject()))),(anywheresoftware.b4j.objects.JFX.PaintWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.JFX.PaintWrapper(), _fx.Colors.RGB((int) (83),(int) (75),(int) (75)))));
_cssutils._setborder((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node) (_lbl_nombre.getObject()))),1,(anywheresoftware.b4j.objects.JFX.PaintWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.JFX.PaintWrapper(), _fx.Colors.Gray)),(double)(10));
// All three labels share one box, lv_sorteos_w minus 20 wide and font_sorteos high, and only the
// name label is visible.
_p.AddView(_l.getObject(),0,0,BA.ObjectToNumber(_cfg.Get((Object)("lv_sorteos_w")))-20,BA.ObjectToNumber(_cfg.Get((Object)("font_sorteos"))));
_p.AddView(_lbl_nombre.getObject(),0,0,BA.ObjectToNumber(_cfg.Get((Object)("lv_sorteos_w")))-20,BA.ObjectToNumber(_cfg.Get((Object)("font_sorteos"))));
_p.AddView(_lbl_grupo.getObject(),0,0,BA.ObjectToNumber(_cfg.Get((Object)("lv_sorteos_w")))-20,BA.ObjectToNumber(_cfg.Get((Object)("font_sorteos"))));
_lv_grupo_sorteos.getItems().Add((Object)(_p.getObject()));
if (true) return _p;
return null;
}
/**
 * Toggles a group row: an expanded group loses its draw rows, and a collapsed group with an id
 * above 0 gets its open draws inserted right below the selected row. Rows not tagged "GRUPO" are
 * ignored.
 */
public String  _despliega_sorteos(anywheresoftware.b4a.objects.B4XViewWrapper _fila) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl_nombre = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl_grupo = null;
int _indice_sel = 0;
anywheresoftware.b4j.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _sorteos = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
int _u = 0;
int _n = 0;
int _k = 0;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _m_row = null;
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl_indice = null;
_lbl_nombre = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl_nombre = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label) (_fila.GetView((int) (1)).getObject())));
_lbl_grupo = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl_grupo = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label) (_fila.GetView((int) (2)).getObject())));
if ((_fila.getTag()).equals((Object)("GRUPO"))) { 
if ((_lbl_grupo.getTag()).equals((Object)(0)) == false) { 
// el grupo estaba desplegado: se quitan sus filas de sorteos
_lbl_grupo.setTag((Object)(0));
{
final int step7 = 1;
final int limit7 = (int) (20);
// Each inner scan removes only the first matching draw row and breaks, because RemoveAt shifts the
// later indices. The outer loop then rescans, up to 21 passes, and returns early on a pass that
// removes nothing.
for (_u = (int) (0) ; (step7 > 0 && _u <= limit7) || (step7 < 0 && _u >= limit7); _u = ((int)(0 + _u + step7)) ) {
_n = (int) (0);
{
final int step9 = 1;
final int limit9 = (int) (_lv_grupo_sorteos.getItems().getSize()-1);
for (_k = (int) (0) ; (step9 > 0 && _k <= limit9) || (step9 < 0 && _k >= limit9); _k = ((int)(0 + _k + step9)) ) {
_m_row = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_m_row = (anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane) (_lv_grupo_sorteos.getItems().Get(_k))));
if ((_m_row.getTag()).equals((Object)("SORTEO"))) { 
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_l = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label) (_m_row.GetNode((int) (2)).getObject())));
// A group label still holding the layout's default text "Text" is set to "0" before the
// comparison.
if ((_l.getText()).equals("Text")) { 
_l.setText(BA.NumberToString(0));};
if ((_l.getText()).equals(_lbl_grupo.getText())) { 
_lv_grupo_sorteos.getItems().RemoveAt(_k);
_n = (int) (1);
if (true) break;
 };
 };
 }
};
if (_n==0) { 
if (true) return "";};
 }
};
if (true) return "";
 };
// The group id must parse as a number here, so an empty id text throws before the emptiness check
// below is reached.
if ((int)(Double.parseDouble(_lbl_grupo.getText()))>0) { 
_indice_sel = _lv_grupo_sorteos.getSelectedIndex();
_lbl_grupo.setTag((Object)(1));
if ((_lbl_grupo.getText()).equals("")) { 
if (true) return "";};
_parser = new anywheresoftware.b4j.objects.collections.JSONParser();
_parser.Initialize(BA.ObjectToString(_lbl_nombre.getTag()));
_sorteos = new anywheresoftware.b4a.objects.collections.List();
// The draw list is the JSON text that _createitem_grupo stored in the name label's tag.
_sorteos = _parser.NextArray();
{
final int step26 = -1;
final int limit26 = (int) (0);
// The draws are walked from last to first and each is inserted at the same index, which leaves
// them in source order. For draws A, B, C, C goes in first, then B above it, then A above B.
for (_i = (int) (_sorteos.getSize()-1) ; (step26 > 0 && _i <= limit26) || (step26 < 0 && _i >= limit26); _i = ((int)(0 + _i + step26)) ) {
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_sorteos.Get(_i))));
// Draws for which compartir._comprueba_cierre_sorteo returns False get no row.
if (_compartir._comprueba_cierre_sorteo((int)(BA.ObjectToNumber(_m.Get((Object)("id")))))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) continue;
 };
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _xui.CreatePanel(ba,"seleccion_sorteos");
// The row layout gives a checkbox at view 0, an index label at 1 and a group label at 2, and the
// handlers read them by these numbers.
_p.LoadLayout("row_lv_sorteos",ba);
_p.setTag((Object)("SORTEO"));
_chk = (anywheresoftware.b4j.objects.CheckboxWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.CheckboxWrapper(), (javafx.scene.control.CheckBox) (_p.GetView((int) (0)).getObject())));
_chk.setStyle("-fx-font-size: "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(BA.ObjectToNumber(_compartir._conf_animalitos.Get((Object)("font_sorteos"))))))+";");
_lbl_indice = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label) (_p.GetView((int) (1)).getObject())));
((anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label) (_p.GetView((int) (2)).getObject())))).setText(_lbl_grupo.getText());
_chk.setText(BA.ObjectToString(_m.Get((Object)("no"))));
_chk.setTag(_m.Get((Object)("id")));
// A draw that is still in the store is shown checked, so collapsing and expanding a group keeps
// its selection.
if (_sorteos_kv._get(BA.ObjectToString(_chk.getTag())) != null) { 
_chk.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
_lbl_indice.setText("");
// The index label keeps the list position where the draws were inserted at expansion time.
_lbl_indice.setTag((Object)(_indice_sel+1));
_lv_grupo_sorteos.getItems().InsertAt((int) (_indice_sel+1),(Object)(_p.getObject()));
 }
};
 }else {
_lbl_grupo.setTag((Object)(1));
 };
 };
return "";
}
/**
 * Empties the selection store and unchecks the box on every draw row currently in the list; rows
 * of collapsed groups are not in the list.
 */
public String  _inicializa_sorteos() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _r = null;
int _i = 0;
_sorteos_kv._deleteall();
{
final int step4 = 1;
final int limit4 = (int) (_lv_grupo_sorteos.getItems().getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_r = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _lv_grupo_sorteos.getItems().Get(_i)));
if ((_r.getTag()).equals((Object)("SORTEO"))) { 
_chk = new anywheresoftware.b4j.objects.CheckboxWrapper();
_chk = (anywheresoftware.b4j.objects.CheckboxWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.CheckboxWrapper(), (javafx.scene.control.CheckBox) (_r.GetView((int) (0)).getObject())));
_chk.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
 }
};
return "";
}
/**
 * Same as _inicializa_sorteos, but the box whose tag equals _excepcion keeps its state; the store
 * is still emptied entirely.
 */
public String  _inicializa_sorteos_excepcion(int _excepcion) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _r = null;
int _i = 0;
_sorteos_kv._deleteall();
{
final int step4 = 1;
final int limit4 = (int) (_lv_grupo_sorteos.getItems().getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_r = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _lv_grupo_sorteos.getItems().Get(_i)));
if ((_r.getTag()).equals((Object)("SORTEO"))) { 
_chk = new anywheresoftware.b4j.objects.CheckboxWrapper();
_chk = (anywheresoftware.b4j.objects.CheckboxWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.CheckboxWrapper(), (javafx.scene.control.CheckBox) (_r.GetView((int) (0)).getObject())));
if ((_chk.getTag()).equals((Object)(_excepcion)) == false) { 
_chk.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
 };
 }
};
return "";
}
/**
 * Loads the config map named "anm_" + resolution + "_" + image flag from DirData("data"). If that
 * file is missing, only a message is shown and the store, timer and _cfg are left as
 * _class_globals set them. Any exception is logged and not rethrown.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _root,anywheresoftware.b4a.objects.collections.List _arr,b4j.example.customlistview _main_lv) throws Exception{
innerInitialize(_ba);
try { if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.DirData("data"),"anm_"+BA.ObjectToString(_compartir._conf_general.Get((Object)("resolucion")))+"_"+BA.ObjectToString(_compartir._conf_general.Get((Object)("muestra_img_anm"))))) { 
_cfg = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.DirData("data"),"anm_"+BA.ObjectToString(_compartir._conf_general.Get((Object)("resolucion")))+"_"+BA.ObjectToString(_compartir._conf_general.Get((Object)("muestra_img_anm"))));
// The selection store is opened in the app folder as "vsorlot" and emptied at once, so no
// selections carry over from an earlier session.
_sorteos_kv._initialize(ba,anywheresoftware.b4a.keywords.Common.File.getDirApp(),"vsorlot");
_sorteos_kv._deleteall();
_compartir._conf_animalitos = _cfg;
_root.RemoveAllNodes();
_timer_desbloque_accion.Initialize(ba,"timer_desbloque_accion",(long) (2000));
_timer_desbloque_accion.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The main list passed in is cleared only when the current sale type is not "LOT".
if ((_compartir._tipo_ventas).equals("LOT") == false) { 
_main_lv._clear();
 };
 }else {
_fx.Msgbox(_main._mainform,"No existe el archivo para esta configuraion, cambien la resolucion en la configiracion de este sistema con CFG","Disculpe");
 };
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)));
 };
return "";
}
/**
 * Applies a checkbox change for one draw to _sorteos_kv and the sign list, then puts the focus and
 * the selection back on the list. Checking a draw from another grupo_col than the stored ones
 * first clears every other selection, so the store only ever holds draws of one grupo_col.
 */
public String  _item_seleccionado_by_idlot(int _idlot,anywheresoftware.b4j.objects.CheckboxWrapper _c,int _num_grupo) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl_grupo = null;
anywheresoftware.b4a.objects.collections.Map _grupo = null;
String _tipo = "";
String _id_grupo = "";
_grupo = new anywheresoftware.b4a.objects.collections.Map();
_grupo = _main._busca_grupo_del_sorteo_map(_idlot);
_id_grupo = BA.ObjectToString(_grupo.Get((Object)("id_grupo")));
_tipo = BA.ObjectToString(_grupo.Get((Object)("tipo_sort")));
{
final int step10 = 1;
final int limit10 = (int) (_lv_grupo_sorteos.getItems().getSize()-1);
for (_i = (int) (0) ; (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((int)(0 + _i + step10)) ) {
// Every row is scanned; only draw rows whose checkbox tag equals the id take part, and the passed
// checkbox _c is not read.
_p = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _lv_grupo_sorteos.getItems().Get(_i)));
if ((_p.getTag()).equals((Object)("SORTEO"))) { 
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_l = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label) (_p.GetView((int) (1)).getObject())));
_lbl_grupo = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl_grupo = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label) (_p.GetView((int) (2)).getObject())));
_chk = new anywheresoftware.b4j.objects.CheckboxWrapper();
_chk = (anywheresoftware.b4j.objects.CheckboxWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.CheckboxWrapper(), (javafx.scene.control.CheckBox) (_p.GetView((int) (0)).getObject())));
if ((_chk.getTag()).equals((Object)(_idlot))) { 
if (_chk.getChecked()) { 
// This check runs before the new id is stored, so the draw is compared only with earlier
// selections.
if (_comprueba_tipo_loteria(_idlot)==0) { 
_inicializa_sorteos_excepcion(_idlot);
_sorteos_kv._deleteall();
_listsignos.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Log(" ##################### "+BA.NumberToString(_idlot));
 };
anywheresoftware.b4a.keywords.Common.Log(" CARGA   ##################### "+BA.NumberToString(_idlot));
// The store value is the checkbox state, which is always true at this point; only the presence of
// the key matters to _venta_lot.
_sorteos_kv._put(BA.NumberToString(_idlot),(Object)(_chk.getChecked()));
// Reloads the signs for the checked draw, which replaces any signs shown for an earlier one.
_carga_signos_simbolos(_idlot);
 }else {
// Unchecking only removes the key; the sign list keeps its contents.
_sorteos_kv._remove(BA.NumberToString(_idlot));
 };
// Remembers the row to reselect when the row's group label matches the given group and its id
// equals _ult_seleccion_idlot.
if ((_lbl_grupo.getText()).equals(BA.NumberToString(_num_grupo)) && (_chk.getTag()).equals((Object)(_ult_seleccion_idlot))) { 
_ult_index_lv_sorteos = _i;
 };
 };
 };
 }
};
// The list is refocused and the remembered index reselected, so keyboard navigation carries on
// from a known row.
_lv_grupo_sorteos.RequestFocus();
_lv_grupo_sorteos.setSelectedIndex(_ult_index_lv_sorteos);
return "";
}
/**
 * Key filter on the group list. F1 to F12 copy the matching coin value into the amount and sell at
 * once if a number is already typed; RIGHT moves to the number field; SPACE and ENTER toggle a
 * draw's checkbox or expand a group. Exceptions are logged and swallowed.
 */
public String  _keypressed_filter(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
String _strtxtmain = "";
anywheresoftware.b4j.object.JavaObject _tmpjo = null;
anywheresoftware.b4a.objects.B4XViewWrapper _fila = null;
anywheresoftware.b4j.objects.LabelWrapper _l = null;
try { _tmpjo = new anywheresoftware.b4j.object.JavaObject();
_tmpjo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _event.getObject()));
// getCode returns a JavaFX KeyCode, and its string form is the constant name such as "F1" or
// "ENTER".
_strtxtmain = BA.ObjectToString(_tmpjo.RunMethod("getCode",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
if ((_strtxtmain).equals("F1") || (_strtxtmain).equals("F2") || (_strtxtmain).equals("F3") || (_strtxtmain).equals("F4") || (_strtxtmain).equals("F5") || (_strtxtmain).equals("F6") || (_strtxtmain).equals("F7") || (_strtxtmain).equals("F8") || (_strtxtmain).equals("F9") || (_strtxtmain).equals("F10") || (_strtxtmain).equals("F11") || (_strtxtmain).equals("F12")) {
// The value comes from compartir._valores_monedas_ar, which _crear_monedas_loteria fills with the
// keys "F1", "F2" and so on.
_text_monto_lot.setText(BA.ObjectToString(_compartir._valores_monedas_ar.Get((Object)(_strtxtmain))));
if ((_text_numero_lot.getText()).equals("") == false) { 
_text_monto_lot_action();};
 };
if ((_strtxtmain).equals("DOWN")) { 
 };
if ((_strtxtmain).equals("UP")) { 
 };
if ((_strtxtmain).equals("RIGHT")) { 
_text_numero_lot.RequestFocus();
_text_numero_lot.SetSelection(_text_numero_lot.getText().length(),_text_numero_lot.getText().length());
// Consuming the event stops the list from handling RIGHT itself after the focus has moved.
_event.Consume();
 };
if ((_strtxtmain).equals("LEFT")) { 
 };
if ((_strtxtmain).equals("SPACE") || (_strtxtmain).equals("ENTER")) {
_fila = new anywheresoftware.b4a.objects.B4XViewWrapper();
_fila = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _lv_grupo_sorteos.getSelectedItem()));
if ((_fila.getTag()).equals((Object)("SORTEO"))) { 
_chk = new anywheresoftware.b4j.objects.CheckboxWrapper();
_chk = (anywheresoftware.b4j.objects.CheckboxWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.CheckboxWrapper(), (javafx.scene.control.CheckBox) (_fila.GetView((int) (0)).getObject())));
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_l = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label) (_fila.GetView((int) (2)).getObject())));
// The checkbox is flipped by hand and then routed through the same path as _chk_checkedchange,
// taking the group id from the row's third view.
if (_chk.getChecked()) { 
_chk.setChecked(anywheresoftware.b4a.keywords.Common.False);
 }else {
_chk.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
_item_seleccionado_by_idlot((int)(BA.ObjectToNumber(_chk.getTag())),_chk,(int)(Double.parseDouble(_l.getText())));
 }else {
_despliega_sorteos(_fila);
 };
 };
 } 
       catch (Exception e58) {
			ba.setLastException(e58);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)));
 };
return "";
}
/**
 * Key filter on the number field. DIVIDE starts the unlock timer and saves and prints the ticket
 * unless an "IMRPRIME" wait is set, and P, S and H toggle permuta, series and corrida. The event
 * is not consumed, so the letter also reaches the field, where _text_numero_lot_textchanged
 * rejects it.
 */
public String  _keypressed_num_filter(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
String _strtxtmain = "";
anywheresoftware.b4j.object.JavaObject _tmpjo = null;
_tmpjo = new anywheresoftware.b4j.object.JavaObject();
_tmpjo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _event.getObject()));
_strtxtmain = BA.ObjectToString(_tmpjo.RunMethod("getCode",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.Log("Presionado en text de animalitos "+_strtxtmain);
if ((_strtxtmain).equals("DIVIDE")) { 
// The timer is started before the wait check, so a wait flag is cleared two seconds after any
// DIVIDE press.
_timer_desbloque_accion.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (_compartir._ultima_accion_esperar.equals("IMRPRIME")) { 
anywheresoftware.b4a.keywords.Common.Log("Espera Un momento ya se esta Imprimiendo");
if (true) return "";
 };
_main._guardo_tck_anm();
 };
if ((_strtxtmain).equals("P")) { 
_btn_permuta_click();
 };
if ((_strtxtmain).equals("S")) { 
_btn_series_click();
 };
if ((_strtxtmain).equals("H")) { 
_btn_corridas_click();
 };
return "";
}
/**
 * Clears both number fields together.
 */
public String  _label27_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
_text_numero_lot.setText("");
_text_numero_lot_2.setText("");
return "";
}
/**
 * Keypad for the amount: "C" empties the field and any other key appends its text, which
 * _text_monto_lot_textchanged then validates.
 */
public String  _lbl_keypad_monto_lot_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _l = null;
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_l = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label) anywheresoftware.b4a.keywords.Common.Sender(ba)));
if ((_l.getText()).equals("C")) { 
_text_monto_lot.setText("");
 }else {
_text_monto_lot.setText(_text_monto_lot.getText()+_l.getText());
_text_monto_lot.SetSelection(_text_monto_lot.getText().length(),_text_monto_lot.getText().length());
 };
return "";
}
/**
 * Keypad for the numbers: the key goes to the field picked by _focus_text, and "C" empties only
 * that field.
 */
public String  _lbl_keypad_num_lot_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _l = null;
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_l = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label) anywheresoftware.b4a.keywords.Common.Sender(ba)));
if (_focus_text==0) { 
if ((_l.getText()).equals("C")) { 
_text_numero_lot.setText("");
 }else {
_text_numero_lot.setText(_text_numero_lot.getText()+_l.getText());
_text_numero_lot.SetSelection(_text_numero_lot.getText().length(),_text_numero_lot.getText().length());
 };
 };
if (_focus_text==1) { 
if ((_l.getText()).equals("C")) { 
_text_numero_lot_2.setText("");
 }else {
_text_numero_lot_2.setText(_text_numero_lot_2.getText()+_l.getText());
_text_numero_lot_2.SetSelection(_text_numero_lot_2.getText().length(),_text_numero_lot_2.getText().length());
 };
 };
return "";
}
/**
 * Moves to the next currency in compartir._monedas_list, wrapping to the first, but only while no
 * ticket amount is active. With ids [1, 3] and current 3, s = 1 and s+1 = 2 equals the size, so
 * currency 1 is chosen.
 */
public String  _lbl_moneda_seleccion_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
int _w = 0;
int _s = 0;
_w = _compartir._monedas_list.getSize();
try { if (_compartir._monto_actual_tck!=0) { 
_fx.Msgbox(_main._mainform,"Tienes una venta activa, no puedes cambiar la moneda","Disculpe");
if (true) return "";
 };
// With one currency or none the selection cannot change, and the image updates below are skipped
// as well.
if (_w>1) { 
// pasa a la moneda siguiente de la lista, volviendo a la primera al final
{
final int step8 = 1;
final int limit8 = (int) (_w-1);
for (_s = (int) (0) ; (step8 > 0 && _s <= limit8) || (step8 < 0 && _s >= limit8); _s = ((int)(0 + _s + step8)) ) {
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_compartir._monedas_list.Get(_s))));
// If the current id is not found in the list, nothing is changed.
if ((_m.Get((Object)("id_moneda"))).equals((Object)(_compartir._moneda_actual))) { 
if (_s+1==_w) { 
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_compartir._monedas_list.Get((int) (0)))));
_lbl_moneda_seleccion.setTag(_m.Get((Object)("id_moneda")));
_lbl_moneda_seleccion.setText(BA.ObjectToString(_m.Get((Object)("simbolo"))));
_main._lbl_moneda.setText(BA.ObjectToString(_m.Get((Object)("simbolo"))));
_compartir._moneda_actual = (int)(BA.ObjectToNumber(_m.Get((Object)("id_moneda"))));
 }else {
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_compartir._monedas_list.Get((int) (_s+1)))));
_lbl_moneda_seleccion.setTag(_m.Get((Object)("id_moneda")));
_lbl_moneda_seleccion.setText(BA.ObjectToString(_m.Get((Object)("simbolo"))));
_main._lbl_moneda.setText(BA.ObjectToString(_m.Get((Object)("simbolo"))));
_compartir._moneda_actual = (int)(BA.ObjectToNumber(_m.Get((Object)("id_moneda"))));
 };
if (true) break;
 };
 }
};
// Currency 3 shows a faded dollar image (alpha 0.2) on main's betslip, and currency 1 clears it;
// other ids leave the image as it is.
if (_compartir._moneda_actual==3) { 
_main._img_moneda_betslip.SetImage((javafx.scene.image.Image)(_xui.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dollar_fondo.png").getObject()));
_xuiviewsutils._setalpha((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _main._img_moneda_betslip.getObject())),(float) (0.2));
 };
if (_compartir._moneda_actual==1) { 
_main._img_moneda_betslip.SetImage((javafx.scene.image.Image)(anywheresoftware.b4a.keywords.Common.Null));
 };
 };
 } 
       catch (Exception e44) {
			ba.setLastException(e44);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)));
 };
return "";
}
/**
 * Resets the screen after a sale: clears the list tag, unchecks the draws and empties the store,
 * clears main's sale list, and unchecks the sign boxes.
 */
public String  _limpia_pantalla_loteria() throws Exception{
int _k = 0;
anywheresoftware.b4j.objects.CheckboxWrapper _c = null;
_lv_grupo_sorteos.setTag((Object)(""));
_inicializa_sorteos();
_main._lv_venta._clear();
// Sign boxes are unchecked only when the list holds at least two items.
if (_listsignos.getItems().getSize()-1>0) { 
{
final int step6 = 1;
final int limit6 = (int) (_listsignos.getItems().getSize()-1);
for (_k = (int) (0) ; (step6 > 0 && _k <= limit6) || (step6 < 0 && _k >= limit6); _k = ((int)(0 + _k + step6)) ) {
_c = new anywheresoftware.b4j.objects.CheckboxWrapper();
_c = (anywheresoftware.b4j.objects.CheckboxWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.CheckboxWrapper(), (javafx.scene.control.CheckBox) (_listsignos.getItems().Get(_k))));
_c.setChecked(anywheresoftware.b4a.keywords.Common.False);
 }
};
 };
return "";
}
/**
 * Toggles the sign at the selected index on a click anywhere in the list, so an index of -1 makes
 * Get fail.
 */
public String  _listsignos_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
int _ind = 0;
anywheresoftware.b4j.objects.CheckboxWrapper _c = null;
_ind = _listsignos.getSelectedIndex();
_c = new anywheresoftware.b4j.objects.CheckboxWrapper();
_c = (anywheresoftware.b4j.objects.CheckboxWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.CheckboxWrapper(), (javafx.scene.control.CheckBox) (_listsignos.getItems().Get(_ind))));
if (_c.getChecked()) { 
_c.setChecked(anywheresoftware.b4a.keywords.Common.False);}
else {
_c.setChecked(anywheresoftware.b4a.keywords.Common.True);};
return "";
}
public String  _listsignos_selectedindexchanged(int _index) throws Exception{
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_index));
return "";
}
/**
 * Every resize of the coin panel rebuilds all coin buttons for evento "ANM" at the new size.
 */
public String  _pnl_botones_monedas_loteria_resize(double _width,double _height) throws Exception{
_crear_monedas_loteria("","ANM");
return "";
}
public String  _text_monto_lot_action() throws Exception{
_venta_lot();
return "";
}
/**
 * Reverts the amount to its previous text when the new text holds a character other than a digit,
 * '-' or '.', holds a second '.', or starts with '.'. It then cuts the text to two decimals. Each
 * setText here raises this handler again with the corrected text.
 */
public String  _text_monto_lot_textchanged(String _old,String _new) throws Exception{
int _pcount = 0;
int _z = 0;
int _i_cc = 0;
String _strtxt = "";
int _indx = 0;
_pcount = (int) (0);
{
final int step3 = 1;
final int limit3 = (int) (_new.length()-1);
for (_z = (int) (0) ; (step3 > 0 && _z <= limit3) || (step3 < 0 && _z >= limit3); _z = ((int)(0 + _z + step3)) ) {
_i_cc = anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_new.substring(_z,(int) (_z+1))));
// solo digitos, '-' y un unico '.'
if ((_i_cc>=48 && _i_cc<=57) || _i_cc==45 || _i_cc==46) {
if (_i_cc==46) { 
_pcount = (int) (_pcount+1);};
if (_pcount>1) { 
_text_monto_lot.setText(_old);
_text_monto_lot.SetSelection(_old.length(),_old.length());
 };
 }else {
_text_monto_lot.setText(_old);
_text_monto_lot.SetSelection(_old.length(),_old.length());
 };
 }
};
if (_new.startsWith(".")) { 
_text_monto_lot.setText(_old);
_text_monto_lot.SetSelection(_old.length(),_old.length());
if (true) return "";
 };
_strtxt = _text_monto_lot.getText();
// maximo dos decimales
_indx = _strtxt.indexOf(".");
// For "12.345", the dot is at 2 and 6-2 = 4 > 2, so the text becomes substring(0, 5) = "12.34".
// For "12.3", 4-2 = 2 and nothing is cut.
if (_indx>0 && _strtxt.length()-_indx>2) { 
_text_monto_lot.setText(_strtxt.substring((int) (0),(int) (_indx+3)));
anywheresoftware.b4a.keywords.Common.Log("corregido");
 };
// Focus and the caret go to the end after each change, so keypad input keeps appending.
_text_monto_lot.RequestFocus();
_text_monto_lot.SetSelection(_text_monto_lot.getText().length(),_text_monto_lot.getText().length());
return "";
}
public String  _text_numero_lot_2_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_focus_text = (int) (1);};
return "";
}
/**
 * Enter in the number field moves to the amount with its text selected, so the next amount typed
 * replaces the old one; an empty number stays put.
 */
public String  _text_numero_lot_action() throws Exception{
if ((_text_numero_lot.getText()).equals("")) { 
if (true) return "";};
_text_monto_lot.RequestFocus();
_text_monto_lot.SelectAll();
return "";
}
public String  _text_numero_lot_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_focus_text = (int) (0);};
return "";
}
/**
 * Reverts the number field when _valida_solo_numeros rejects the text or it is longer than
 * _max_len_numero. With the default 3, "123" is kept and "1234" goes back to "123".
 */
public String  _text_numero_lot_textchanged(String _old,String _new) throws Exception{
if (_valida_solo_numeros(_new)==anywheresoftware.b4a.keywords.Common.False) { 
_text_numero_lot.setText(_old);
_text_numero_lot.SetSelection(_old.length(),_old.length());
 };
if (_new.length()>_max_len_numero) { 
_text_numero_lot.setText(_old);
_text_numero_lot.SetSelection(_old.length(),_old.length());
 };
return "";
}
/**
 * Disabling on the first tick makes the timer fire only once per start.
 */
public String  _timer_desbloque_accion_tick() throws Exception{
_timer_desbloque_accion.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_compartir._ultima_accion_esperar = "";
return "";
}
/**
 * Restores the default gradient on all three mode buttons; each mode handler calls this before
 * highlighting its own button.
 */
public String  _todos_botones_azules() throws Exception{
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node) (_btn_permuta.getObject()))),"-fx-background-color","linear-gradient(#4B81FF, #040A02)");
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node) (_btn_series.getObject()))),"-fx-background-color","linear-gradient(#4B81FF, #040A02)");
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node) (_btn_corridas.getObject()))),"-fx-background-color","linear-gradient(#4B81FF, #040A02)");
return "";
}
/**
 * Accepts text made of digits and '-', plus at most one '*' in "ser" mode. It rejects a leading
 * '-' and any "--", and empty text gives true. "12-5" passes, "-12" and "1--2" fail, and in "ser"
 * mode "1*" passes while "1**" fails.
 */
public boolean  _valida_solo_numeros(String _texto) throws Exception{
int _i_c = 0;
int _z = 0;
int _k = 0;
int _asteriscos_usados = 0;
_i_c = 0;
{
final int step3 = 1;
final int limit3 = (int) (_texto.length()-1);
for (_z = (int) (0) ; (step3 > 0 && _z <= limit3) || (step3 < 0 && _z >= limit3); _z = ((int)(0 + _z + step3)) ) {
_i_c = anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_texto.substring(_z,(int) (_z+1))));
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_i_c));
if (_texto.startsWith("-")) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
// indexOf greater than 0 is enough, because a "--" at the start is already caught by the leading
// '-' check.
if (_texto.indexOf("--")>0) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
_asteriscos_usados = (int) (0);
// en series se admite un solo '*'
if ((_lbl_opcion_venta_lot.getTag()).equals((Object)("ser"))) { 
{
final int step17 = 1;
final int limit17 = (int) (_texto.length()-1);
for (_k = (int) (0) ; (step17 > 0 && _k <= limit17) || (step17 < 0 && _k >= limit17); _k = ((int)(0 + _k + step17)) ) {
if ((_texto.substring(_k,(int) (_k+1))).equals("*")) { 
_asteriscos_usados = (int) (_asteriscos_usados+1);};
 }
};
if (_asteriscos_usados>1) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
if ((_i_c>=48 && _i_c<=57) || _i_c==45 || _i_c==42) {
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
if ((_i_c>=48 && _i_c<=57) || _i_c==45) {
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 };
 }
};
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * Accepts only digits and '-', so any '.' fails the per-character check: "15" gives true, "1.5"
 * and ".5" give false, and empty text gives true.
 */
public boolean  _valida_solo_numeros_punto(String _texto) throws Exception{
int _i_c = 0;
int _z = 0;
_i_c = 0;
{
final int step3 = 1;
final int limit3 = (int) (_texto.length()-1);
for (_z = (int) (0) ; (step3 > 0 && _z <= limit3) || (step3 < 0 && _z >= limit3); _z = ((int)(0 + _z + step3)) ) {
_i_c = anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_texto.substring(_z,(int) (_z+1))));
if (_texto.startsWith(".")) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
if (_texto.indexOf(".")>0) { 
 }else {
 };
if ((_i_c>=48 && _i_c<=57) || _i_c==45) {
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 }
};
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * Validates the inputs, expands the selection into sale lines through the compartir builder for
 * the current mode, then records the request and sends it through main. Every failed check shows a
 * message and returns before anything is built or sent.
 */
public String  _venta_lot() throws Exception{
anywheresoftware.b4a.objects.collections.List _sorteos = null;
int _s = 0;
String _sel_chk = "";
String _sorteos_seleccionados_str = "";
String _tipo = "";
String _text_nums_full = "";
anywheresoftware.b4a.objects.collections.List _numeros_signos = null;
anywheresoftware.b4j.objects.CheckboxWrapper _c = null;
String _numsignos = "";
int _antes = 0;
int _despues = 0;
String _auxsoli = "";
anywheresoftware.b4a.objects.collections.Map _m = null;
String _id_venta = "";
_sorteos = new anywheresoftware.b4a.objects.collections.List();
_s = 0;
_sel_chk = "";
_sorteos_seleccionados_str = "";
// The mode is read once here and chooses the builder below.
_tipo = BA.ObjectToString(_lbl_opcion_venta_lot.getTag());
_text_nums_full = "";
_numeros_signos = new anywheresoftware.b4a.objects.collections.List();
_numsignos = "";
_antes = 0;
_despues = 0;
_auxsoli = "";
_m = new anywheresoftware.b4a.objects.collections.Map();
// One id is made per sale, with length 20, and passed to the builder, the request text and the
// _ultimos_vendidos entry alike.
_id_venta = _compartir._makeid((int) (20));
if ((_text_monto_lot.getText()).equals("")) { 
_text_monto_lot.RequestFocus();
_fx.Msgbox(_main._mainform,"Ingrese el monto de apuesta","Disculpe");
if (true) return "";
 };
// IsNumber rejects text such as "-" or "1.2.3" that can still get past the amount field's
// character filter.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_text_monto_lot.getText())==anywheresoftware.b4a.keywords.Common.False) { 
_text_monto_lot.RequestFocus();
_fx.Msgbox(_main._mainform,"Ingrese el monto de apuesta","Disculpe");
if (true) return "";
 };
_sorteos = _sorteos_kv._listkeys();
// Size minus one below zero means no draw is selected.
if (_sorteos.getSize()-1<0) { 
_fx.Msgbox(_main._mainform,"Disuclpe debes seleccionar al menos un sorteo","Disculpe");
if (true) return "";
 };
{
final int step46 = 1;
final int limit46 = (int) (_sorteos.getSize()-1);
for (_s = (int) (0) ; (step46 > 0 && _s <= limit46) || (step46 < 0 && _s >= limit46); _s = ((int)(0 + _s + step46)) ) {
// Each id gets a '-' before it: keys "5" and "9" give "-5-9", in the order listkeys returns them.
_sorteos_seleccionados_str = _sorteos_seleccionados_str+"-"+BA.ObjectToString(_sorteos.Get(_s));
 }
};
_text_nums_full = _text_numero_lot.getText();
// The three-character minimum for permuta is checked on the raw text, before the dashes are
// trimmed.
if ((_lbl_opcion_venta_lot.getTag()).equals((Object)("per"))) { 
if (_text_nums_full.length()<3) { 
_fx.Msgbox(_main._mainform,"Para realizar una premuta minimo son 3 numeros","Disculpe");
if (true) return "";
 };
 };
if ((_text_nums_full).equals("-") || (_text_nums_full).equals("")) { 
_fx.Msgbox(_main._mainform,"No existe el Animalito requerido","Disculpe");
if (true) return "";
 };
// One trailing and then one leading '-' are removed: "-12-" becomes "12", while "--12" keeps one
// dash.
if (_text_nums_full.endsWith("-")) { 
_text_nums_full = _text_nums_full.substring((int) (0),(int) (_text_nums_full.length()-1));
 };
if (_text_nums_full.startsWith("-")) { 
_text_nums_full = _text_nums_full.substring((int) (1));
 };
if ((_lbl_opcion_venta_lot.getTag()).equals((Object)("cor"))) { 
if (anywheresoftware.b4a.keywords.Common.IsNumber(_text_numero_lot.getText())==anywheresoftware.b4a.keywords.Common.False) { 
_fx.Msgbox(_main._mainform,"Por favor ingrese un numero Valido","Disculpe");
if (true) return "";
 };
if (anywheresoftware.b4a.keywords.Common.IsNumber(_text_numero_lot_2.getText())==anywheresoftware.b4a.keywords.Common.False) { 
_fx.Msgbox(_main._mainform,"Por favor ingrese un numero Valido","Disculpe");
if (true) return "";
 };
// Both ends are compared as whole numbers and must rise strictly: "5" and "20" give "5-20", and
// "10" and "10" are rejected.
if ((int)(Double.parseDouble(_text_numero_lot.getText()))>=(int)(Double.parseDouble(_text_numero_lot_2.getText()))) { 
_fx.Msgbox(_main._mainform,"El numero Desde no puede ser Mayo a Hasta","Disculpe");
if (true) return "";
 };
_text_nums_full = _text_numero_lot.getText()+"-"+_text_numero_lot_2.getText();
 };
_numeros_signos.Initialize();
{
final int step88 = 1;
final int limit88 = (int) (_listsignos.getItems().getSize()-1);
for (_s = (int) (0) ; (step88 > 0 && _s <= limit88) || (step88 < 0 && _s >= limit88); _s = ((int)(0 + _s + step88)) ) {
_c = new anywheresoftware.b4j.objects.CheckboxWrapper();
_c = (anywheresoftware.b4j.objects.CheckboxWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.CheckboxWrapper(), (javafx.scene.control.CheckBox) (_listsignos.getItems().Get(_s))));
if (_c.getChecked()) { 
// Checked signs are numbered by position plus one: items 0 and 2 give the list [1, 3] and _sel_chk
// "-1-3".
_numeros_signos.Add((Object)(_s+1));
_numsignos = BA.NumberToString(_s+1);
_sel_chk = _sel_chk+"-"+_numsignos;
 };
 }
};
// sin signos marcados se juegan los 12
if (_numeros_signos.getSize()==0) { 
{
final int step102 = 1;
final int limit102 = (int) (12);
for (_s = (int) (1) ; (step102 > 0 && _s <= limit102) || (step102 < 0 && _s >= limit102); _s = ((int)(0 + _s + step102)) ) {
_numeros_signos.Add((Object)(_s));
 }
};
 };
// Sizes of main's sale list before and after the builder: if 3 rows were appended to 4, _antes is
// 4 and _despues is 6, the first and last new indexes.
_antes = _main._lv_venta._getsize();
if ((_tipo).equals("ser")) { 
_compartir._series(_text_nums_full,_sorteos,_text_monto_lot.getText(),_id_venta,_numeros_signos);
 };
if ((_tipo).equals("per")) { 
_compartir._permuta(_text_nums_full,_sorteos,_text_monto_lot.getText(),_id_venta,_numeros_signos);
 };
if ((_tipo).equals("cor")) { 
_compartir._corrida(_text_numero_lot.getText(),_text_numero_lot_2.getText(),_sorteos,_text_monto_lot.getText(),_id_venta,_numeros_signos);
 };
if ((_tipo).equals("num")) { 
_compartir._numero(_text_nums_full,_sorteos,_text_monto_lot.getText(),_id_venta,_numeros_signos);
 };
_despues = (int) (_main._lv_venta._getsize()-1);
// Currency 3 also relabels both currency labels as "USD" and shows the dollar image again.
if (_compartir._moneda_actual==3) { 
_lbl_moneda_seleccion.setText("USD");
_main._lbl_moneda.setText("USD");
_main._img_moneda_betslip.SetImage((javafx.scene.image.Image)(_xui.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dollar_fondo.png").getObject()));
 };
// Fields are joined by '+' with a leading and a trailing '+'. For mode num, number "12", amount
// "5", draws "-5-9" and no signs, the middle reads "+num+12+5+-5-9++", followed by the sale id,
// main's key, the currency, "R", _antes and _despues.
_auxsoli = "+venta_lot+VEN+LOT+"+_tipo+"+"+_text_nums_full+"+"+_text_monto_lot.getText()+"+"+_sorteos_seleccionados_str+"+"+_sel_chk+"+"+_id_venta+"+"+_main._ca.key_anm+"+"+BA.NumberToString(_compartir._moneda_actual)+"+R+"+BA.NumberToString(_antes)+"+"+BA.NumberToString(_despues)+"+";
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("key"),(Object)(_id_venta),(Object)("soli"),(Object)(_auxsoli)});
// The request is stored under its sale id in compartir._ultimos_vendidos before it is sent.
_compartir._ultimos_vendidos.Add((Object)(_m.getObject()));
_text_numero_lot.setText("");
_text_numero_lot.RequestFocus();
// main._paquetes_part is emptied before main._envia_datos runs, and main's resend timer is turned
// on after it.
_main._paquetes_part = "";
_main._envia_datos(_auxsoli);
_main._timer_reenvia_accion.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Stores the sender for Sender() and returns SubNotFound, which leaves dispatch by name to the
 * htSubs table loaded in innerInitialize.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
