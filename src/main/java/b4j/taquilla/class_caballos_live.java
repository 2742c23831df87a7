/*
 * Runs the live horse-racing screen of the ticket window. Server replies arrive as JSON strings:
 * the track list fills a shared array indexed by track id, one panel per country in the live list,
 * and a race row per track. The horse list fills the runner rows. A one-second timer counts down
 * the seconds left on each row and drops rows that did not come with the latest track list.
 * Clicking a bet cell opens an amount dialog whose result is added to the main bet slip, and a
 * separate routine turns a sale record into printer text.
 */
package b4j.taquilla;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ButtonWrapper;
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
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;

/**
 * Holds the controls and state for one live-racing screen; the owning form calls _initialize once
 * with its two custom list views before any other method is used.
 */
public class class_caballos_live extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Shared by all instances; the first instance fills it from its own ba and later instances reuse
 * the same table.
 */
public static HashMap<String, Method> htSubs;

/**
 * Creates the FxBA on first use only, then runs _class_globals so every field below gets its
 * starting object before _initialize touches them.
 */
private void innerInitialize(BA _ba) throws Exception {
if (this.ba == null) {
this.ba = new FxBA("b4j.taquilla", "b4j.taquilla.class_caballos_live", this);
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
this.ba.htSubs = htSubs;
}
// In shell mode _class_globals is called directly through reflection; otherwise the same routine
// is raised as the class_globals event.
if (BA.isShellModeRuntimeCheck(this.ba)) {
getClass().getMethod("_class_globals", class_caballos_live.class).invoke(this, new Object[]{null});
} else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}

public Common __c = null;
public JFX _fx = null;
/**
 * Live list with one panel per country; the value stored with each panel is the country code,
 * which later lookups compare against.
 */
public customlistview _clv_hipodromos_live = null;
/**
 * Runner list; each row's value is the horse id and its panel tag is the index the row takes in
 * the list.
 */
public customlistview _clv_caballos_ap = null;
public B4XViewWrapper.XUI _xui = null;
public int _tam_row_caballo_original = 0;
public int _tam_row_caballo_abierto = 0;
public Map _idx_txt = null;
public b4xdialog _dialog = null;
public PaneWrapper.ConcretePaneWrapper _pnl_venta_montos_cab = null;
/**
 * Replaced in _initialize with the fixed label texts that _hacer_tck prints; keys missing from it
 * print as whatever ObjectToString gives for a missing entry.
 */
public Map _map_leng = null;
public ListViewWrapper _clv_hipodromo_pais = null;
public ButtonWrapper.RadioButtonWrapper _rd_1hr = null;
public ButtonWrapper.RadioButtonWrapper _rd_todos = null;
public TextInputControlWrapper.TextFieldWrapper _text_monto_dlg_cab = null;
/**
 * Id of the latest track list; the countdown timer removes any row whose hipódromo label carries a
 * different id.
 */
public String _ultimalista = "";
/**
 * Set up in _initialize as a 2000 ms timer that starts disabled; its tick clears a shared wait
 * flag and turns itself off.
 */
public Timer _timer_desbloque_accion = null;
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
 * Click handler for the currency buttons built by _crear_monedas; it only logs.
 */
public String _btn_monedas_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception {
Common.Log("BTN CABALLOS");
return "";
}

/**
 * Clears the runner list and the shared horse array, then rebuilds both from the JSON array in
 * _raw, so the two stay in the same order.
 */
public String _cab_hip2(String _raw) throws Exception {
_clv_caballos_ap._clear();
JSONParser _g = new JSONParser();
_g.Initialize(_raw);
List _caballos = _g.NextArray();
compartir._array_caballos_.Clear();
final int limit = _caballos.getSize() - 1;
for (int _idx = 0; _idx <= limit; _idx++) {
// Each element is a JSON object that becomes a Map; its raw object goes into the shared array and
// a row is built from it.
Map _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _caballos.Get(_idx));
compartir._array_caballos_.Add(_m.getObject());
// _createitem_cab runs before _add, so the row's tag equals the index it will occupy.
_clv_caballos_ap._add(_createitem_cab(_m), _m.Get("id"));
}
return "";
}

/**
 * Handles a race-closed message: if its track matches the track open on the sale screen, main
 * clears the current race.
 */
public String _cierra_carrera(String _raw) throws Exception {
JSONParser _g = new JSONParser();
_g.Initialize(_raw);
Map _m = _g.NextObject();
// Maps the track name in the message to the stored track entry; an id_pista of 0 or less means no
// stored track matched.
Map _mp = compartir._busca_id_hip_from_track(BA.ObjectToString(_m.Get("track")));
if (BA.ObjectToNumber(_mp.Get("id_pista")) > 0.0) {
PaneWrapper.ConcretePaneWrapper _pnl_hipodromo_sel = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) main._pnl_venta_juego.GetNode(1).getObject());
LabelWrapper _lbl_pista_sel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl_hipodromo_sel.GetNode(1).getObject());
// The selected-track label in the sale screen carries the selected track id in its tag; it is
// compared as an integer.
if ((int) BA.ObjectToNumber(_lbl_pista_sel.getTag()) == (int) BA.ObjectToNumber(_mp.Get("id_pista"))) {
Common.CallSubNew(this.ba, main.getObject(), "Limpia_carrera_actual");
}
} else {
Common.Log("NO SE ECNOTRO Cerrando Pista " + BA.ObjectToString(_m.Get("track")) + " id_crr " + BA.ObjectToString(_m.Get("id_crr")) + " carrera " + BA.ObjectToString(_m.Get("carrera")));
}
return "";
}

/**
 * Gives every field its starting object and sets the closed and open runner row heights to 40 and
 * 160.
 */
public String _class_globals() throws Exception {
_fx = new JFX();
_clv_hipodromos_live = new customlistview();
_clv_caballos_ap = new customlistview();
_xui = new B4XViewWrapper.XUI();
_tam_row_caballo_original = 40;
_tam_row_caballo_abierto = 160;
_idx_txt = new Map();
_dialog = new b4xdialog();
_pnl_venta_montos_cab = new PaneWrapper.ConcretePaneWrapper();
_map_leng = new Map();
_clv_hipodromo_pais = new ListViewWrapper();
_rd_1hr = new ButtonWrapper.RadioButtonWrapper();
_rd_todos = new ButtonWrapper.RadioButtonWrapper();
_text_monto_dlg_cab = new TextInputControlWrapper.TextFieldWrapper();
_ultimalista = "";
_timer_desbloque_accion = new Timer();
return "";
}

/**
 * Uses the ListView that raised the click and passes its selected row panel to main so that race
 * is opened.
 */
public String _clv_hipodromo_pais_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception {
ListViewWrapper _lst = (ListViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ListViewWrapper(), (ListView) Common.Sender(ba));
// getSelectedIndex is assumed to point at an existing row when the click arrives.
main._muestra_carrera_seleccionada((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lst.getItems().Get(_lst.getSelectedIndex())));
return "";
}

/**
 * Rebuilds the amount-button panel: a header with the currency symbol, then one red button for
 * each currency value whose event code equals _eval.
 */
public String _crear_monedas(String _opcion, PaneWrapper.ConcretePaneWrapper _pnl) throws Exception {
int _x2 = 1;
int _y2 = 32;
String _eval = "LH";
// Starts from an empty panel and a fresh shared values map on every call, so repeated opens of the
// dialog do not stack buttons.
_pnl.RemoveAllNodes();
List _m = main._kv_monedas._listkeys();
compartir._valores_monedas_ar.Initialize();
Map _mv = new Map();
_mv.Initialize();
int _contador = 1;
// The panel is resized to 273 wide; the wrap test below reads this preferred width, so both must
// change together.
_pnl.SetLayoutAnimated(100, Common.DipToCurrent(240), Common.DipToCurrent(10), Common.DipToCurrent(273), Common.DipToCurrent(120));
_pnl.setPrefWidth(Common.DipToCurrent(273));
LabelWrapper _l = new LabelWrapper();
_l.Initialize(ba, "");
// Currency symbol comes from the configuration object held by main.
_l.setText(main._ca.simbolo);
_l.SetLayoutAnimated(0, 0.0, 1.0, 273.0, 30.0);
_l.setTextColor(JFX.Colors.Black);
_l.setAlignment("CENTER");
_l.setFont(JFX.CreateFont("DEFAULT", 18.0, true, false));
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _l.getObject()), (JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), JFX.Colors.White));
cssutils._setborder((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _l.getObject()), 3.0, (JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), JFX.Colors.Black), 5.0);
_pnl.AddNode(_l.getObject(), 1.0, 1.0, 271.0, 30.0);
final int limit = _m.getSize() - 1;
for (int _idx = 0; _idx <= limit; _idx++) {
// Keys are read from main's key-value store; a key with no stored value returns null and is
// skipped.
compartir._type_monedas _mi = (compartir._type_monedas) main._kv_monedas._get(BA.ObjectToString(_m.Get(_idx)));
if (_mi != null) {
Common.Log(_mi.evento);
if (_mi.evento.equals(_eval)) {
LabelWrapper _lbl_f = new LabelWrapper();
_lbl_f.Initialize(ba, "LBL");
_lbl_f.setText("F" + BA.NumberToString(_contador));
_lbl_f.setAlignment("CENTER");
_lbl_f.setFont(JFX.DefaultFont(8.0));
cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _lbl_f.getObject()), "-fx-background-color", "white");
cssutils._setborder((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _lbl_f.getObject()), 1.0, (JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), JFX.Colors.Black), 8.0);
_mv.Put("F" + BA.NumberToString(_contador), _mi.valor);
// Created with the Btn_Monedas event prefix so clicks reach _btn_monedas_mouseclicked.
LabelWrapper _btn = new LabelWrapper();
_btn.Initialize(ba, "Btn_Monedas");
_btn.setId("monedacolorkk");
cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _btn.getObject()), "-fx-background-color", "linear-gradient(#FF0000, #9C0000)");
cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _btn.getObject()), "-fx-text-fill", "white");
cssutils._setborder((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _btn.getObject()), 2.0, (JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), JFX.Colors.Black), 10.0);
_btn.setAlignment("CENTER");
_btn.setFont(JFX.DefaultFont(15.0));
// Drops the ".0" that NumberToString leaves on whole numbers, so 5.0 shows as 5.
_btn.setText(BA.NumberToString(_mi.valor).replace(".0", ""));
_btn.setAlpha(1.0);
_pnl.AddNode(_btn.getObject(), _x2, _y2, 90.0, 40.0);
Common.Log(BA.NumberToString(_pnl.getPrefWidth()));
// With a width of 273, buttons land at x 1, 91 and 181; after the third x is 271 and 271 plus 90
// exceeds 273, so the fourth starts a new row at y 72.
_x2 += 90;
// wrap to the next row when the next button would not fit
if (_x2 + 90 > _pnl.getPrefWidth()) {
_y2 += 40;
_x2 = 1;
}
}
}
}
// Publishes the collected values for other modules through compartir.
compartir._valores_monedas_ar = _mv;
if (_opcion.equals("")) {
return "";
}
return "";
}

/**
 * Builds one runner row from a horse map by loading the pnl_row_caballos_ap layout and filling its
 * labels by child position.
 */
public B4XViewWrapper _createitem_cab(Map _caballo) throws Exception {
B4XViewWrapper _p = B4XViewWrapper.XUI.CreatePanel(ba, "");
// Row width follows the runner list's current width, so rows built before a resize keep the old
// width.
_p.setWidth(_clv_caballos_ap._asview().getWidth());
_p.SetLayoutAnimated(0, 0.0, 0.0, _clv_caballos_ap._asview().getWidth(), 45.0);
// Views 0, 1 and 2 of the layout must be panes in this order: number, details, header; a changed
// layout order breaks the casts below.
_p.LoadLayout("pnl_row_caballos_ap", ba);
PaneWrapper.ConcretePaneWrapper _pnl_clv = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) _p.GetView(0).getObject());
PaneWrapper.ConcretePaneWrapper _pnl_row = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) _p.GetView(1).getObject());
PaneWrapper.ConcretePaneWrapper _pnl_row_cabeza = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) _p.GetView(2).getObject());
// The header pane carries the horse id so click handlers can find the horse.
_pnl_row_cabeza.setTag(_caballo.Get("id"));
LabelWrapper _lbl_cabeza0 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl_row_cabeza.GetNode(0).getObject());
LabelWrapper _lbl_cabeza1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl_row_cabeza.GetNode(1).getObject());
LabelWrapper _lbl_cabeza2 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl_row_cabeza.GetNode(2).getObject());
// activo is read as an integer and drives both the withdrawn overlay and the jockey label's tag.
int _tag_status = (int) BA.ObjectToNumber(_caballo.Get("activo"));
// status 2 = withdrawn horse
if (_tag_status == 2) {
_lbl_cabeza0.setVisible(false);
_lbl_cabeza1.setVisible(false);
_lbl_cabeza2.setVisible(false);
LabelWrapper _lbl_retirado = new LabelWrapper();
_lbl_retirado.Initialize(ba, "");
_lbl_retirado.setText("RETIRADO");
_lbl_retirado.setFont(JFX.CreateFont("DEFAULT", 22.0, true, false));
_lbl_retirado.setTextColor(JFX.Colors.Red);
_lbl_retirado.setAlignment("CENTER");
// The overlay starts where the first hidden header label was and spans 210 dip, covering the three
// hidden labels.
_pnl_row_cabeza.AddNode(_lbl_retirado.getObject(), _lbl_cabeza0.getLeft(), _lbl_cabeza0.getTop(), Common.DipToCurrent(210), _pnl_row_cabeza.getHeight());
}
LabelWrapper _lbl_np_ap = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl_clv.GetNode(0).getObject());
LabelWrapper _lbl_nombre_ap = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl_row.GetNode(0).getObject());
LabelWrapper _lbl_jockey_alias = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl_row.GetNode(1).getObject());
LabelWrapper _lbl_peso_ap = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl_row.GetNode(2).getObject());
LabelWrapper _lbl_ml_ap = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl_row.GetNode(3).getObject());
_lbl_nombre_ap.setFont(JFX.CreateFont("DEFAULT", 13.0, true, false));
_lbl_nombre_ap.setAlignment("CENTER_LEFT");
_lbl_jockey_alias.setFont(JFX.CreateFont("DEFAULT", 10.0, false, false));
_lbl_jockey_alias.setAlignment("CENTER_LEFT");
_lbl_np_ap.setText(BA.ObjectToString(_caballo.Get("np")));
_lbl_nombre_ap.setText(BA.ObjectToString(_caballo.Get("cnombre")));
_lbl_jockey_alias.setText(BA.ObjectToString(_caballo.Get("jalias")));
// The status is kept on the jockey label so later code can read it without the horse map.
_lbl_jockey_alias.setTag(_tag_status);
_lbl_peso_ap.setText(BA.ObjectToString(_caballo.Get("peso")));
_lbl_ml_ap.setText(BA.ObjectToString(_caballo.Get("ml")));
// Tag equals the list size before the row is added, so the first horse gets 0, the third gets 2.
_p.setTag(_clv_caballos_ap._getsize());
return _p;
}

/**
 * Builds one track row with three labels by position: time left, track name, race number.
 */
public B4XViewWrapper _createitem_hip(Map _hipodromo) throws Exception {
B4XViewWrapper _p = B4XViewWrapper.XUI.CreatePanel(ba, "");
_p.SetLayoutAnimated(0, 0.0, 0.0, _clv_hipodromo_pais.getPrefWidth(), 30.0);
_p.LoadLayout("pnl_row_hipodromos", ba);
LabelWrapper _lbl_hip_faltan = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _p.GetView(0).getObject());
LabelWrapper _lbl_hip = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _p.GetView(1).getObject());
LabelWrapper _lbl_hip_crr = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _p.GetView(2).getObject());
// A row whose map has a Titulo key is drawn as a black header with white text; any other row gets
// a white background.
if (_hipodromo.Get("Titulo") != null) {
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _p.getObject()), (JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), JFX.Colors.Black));
_lbl_hip.setTextColor(JFX.Colors.White);
_lbl_hip_faltan.setTextColor(JFX.Colors.White);
_lbl_hip_crr.setTextColor(JFX.Colors.White);
} else {
cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _p.getObject()), (JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), JFX.Colors.White));
}
_lbl_hip_faltan.setText(BA.ObjectToString(_hipodromo.Get("falta")));
// The time-left tag must be numeric because the countdown timer reads it as seconds; a non-numeric
// falta such as text shows as is but counts from 0.
if (Common.IsNumber(BA.ObjectToString(_hipodromo.Get("falta")))) {
_lbl_hip_faltan.setTag(_hipodromo.Get("falta"));
} else {
_lbl_hip_faltan.setTag(0);
}
// The label id records which track list produced the row; the timer compares it with _ultimalista.
_lbl_hip.setId(BA.ObjectToString(_hipodromo.Get("id_proceso")));
_lbl_hip.setText(BA.ObjectToString(_hipodromo.Get("rnombre")));
// Track id in the tag is the key that refresh loops use to match a row with its entry in the
// shared array.
_lbl_hip.setTag(_hipodromo.Get("rid_pista"));
_lbl_hip_crr.setText("N." + BA.ObjectToString(_hipodromo.Get("rcarrera")));
return _p;
}

/**
 * Builds a country panel from the pnl_hipodromo_pais layout: flag image at view 0, name at view 1.
 */
public B4XViewWrapper _createitem_hip_pais(Map _pais) throws Exception {
B4XViewWrapper _p = B4XViewWrapper.XUI.CreatePanel(ba, "");
_p.LoadLayout("pnl_hipodromo_pais", ba);
_p.SetLayoutAnimated(0, 0.0, 0.0, _clv_hipodromos_live._asview().getWidth(), 30.0);
ImageViewWrapper _img_pais = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) _p.GetView(0).getObject());
LabelWrapper _label_nombre_pais = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _p.GetView(1).getObject());
// An empty img value leaves the flag view unset, which happens for countries in the table with no
// image file.
if (!_pais.Get("img").equals("")) {
_img_pais.SetImage(JFX.LoadImage(File.getDirAssets(), BA.ObjectToString(_pais.Get("img"))).getObject());
cssutils._setborder((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _img_pais.getObject()), 1.0, (JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), JFX.Colors.Black), 50.0);
}
_label_nombre_pais.setText(BA.ObjectToString(_pais.Get("nom")));
// The country code in the tag is what race rows are matched against when filling this panel.
_label_nombre_pais.setTag(_pais.Get("pais"));
return _p;
}

/**
 * Formats a sale record into one printer string and sends it to main's printer object; _tipo 1
 * prints the customer copy header and leaves out the ID line in the body.
 */
public String _hacer_tck(int _tipo, String _raw) throws Exception {
String _rango_crr = "";
// paper width marker: "58" selects the narrow ticket layout
String _ancho_papel = BA.NumberToString(58);
String _c_serial_habilitada = "NO";
int _tipo_imprimir = _tipo;
// Fields split on "**": 4 is the serial, 5 the total, 6 the plays, 7 the user, 8 the number, 9 to
// 13 optional footer lines.
List _ap = compartir._mysplit2(_raw, "**");
// A record of three fields or fewer prints nothing.
if (_ap.getSize() > 3) {
String _jugadas = BA.ObjectToString(_ap.Get(6));
String _total = BA.ObjectToString(_ap.Get(5));
StringBuilderWrapper _sb_tck = new StringBuilderWrapper();
_sb_tck.Initialize();
StringBuilderWrapper _rpta = new StringBuilderWrapper();
_rpta.Initialize();
// The serial is multiplied by 12.45 and truncated; serial 123456 gives 1537027, and the ID line
// shows the last seven digits of that number.
String _tick_unico = BA.NumberToString((long) (BA.ObjectToNumber(_ap.Get(4)) * 12.45));
// customer copy header
if (_tipo_imprimir == 1) {
// Each pair of control sequences here is switched on with a final 1 and back off with a final 0
// after the copy heading, so the lines that follow print in the normal style.
_sb_tck.Append(BA.ObjectToString(Common.Chr(27)) + BA.ObjectToString(Common.Chr(97)) + BA.ObjectToString(Common.Chr(1)));
_sb_tck.Append(BA.ObjectToString(Common.Chr(29)) + BA.ObjectToString(Common.Chr(33)) + BA.ObjectToString(Common.Chr(1)));
_sb_tck.Append(BA.ObjectToString(Common.Chr(27)) + BA.ObjectToString(Common.Chr(69)) + BA.ObjectToString(Common.Chr(1)));
_sb_tck.Append(BA.ObjectToString(Common.Chr(10)));
_sb_tck.Append(BA.ObjectToString(_map_leng.Get("COPIA_C")));
_sb_tck.Append(BA.ObjectToString(Common.Chr(10)));
_sb_tck.Append(BA.ObjectToString(Common.Chr(27)) + BA.ObjectToString(Common.Chr(69)) + BA.ObjectToString(Common.Chr(0)));
_sb_tck.Append(BA.ObjectToString(Common.Chr(29)) + BA.ObjectToString(Common.Chr(33)) + BA.ObjectToString(Common.Chr(0)));
_sb_tck.Append(BA.ObjectToString(Common.Chr(27)) + BA.ObjectToString(Common.Chr(97)) + BA.ObjectToString(Common.Chr(0)));
_sb_tck.Append(main._ca.nombre).Append(BA.ObjectToString(Common.Chr(10)));
_sb_tck.Append("SERIAL" + BA.ObjectToString(_ap.Get(4))).Append(BA.ObjectToString(Common.Chr(10)));
}
if (!_ancho_papel.equals(BA.NumberToString(58))) {
_sb_tck.Append(BA.ObjectToString(Common.Chr(27)) + BA.ObjectToString(Common.Chr(97)) + BA.ObjectToString(Common.Chr(1)));
_sb_tck.Append(BA.ObjectToString(Common.Chr(29)) + BA.ObjectToString(Common.Chr(104)) + BA.ObjectToString(Common.Chr(50)));
_sb_tck.Append(BA.ObjectToString(Common.Chr(29)) + BA.ObjectToString(Common.Chr(119)) + BA.ObjectToString(Common.Chr(3)));
_sb_tck.Append(BA.ObjectToString(Common.Chr(29)) + BA.ObjectToString(Common.Chr(72)) + BA.ObjectToString(Common.Chr(0)));
_sb_tck.Append(main._ca.nombre).Append(BA.ObjectToString(Common.Chr(10)));
_sb_tck.Append("SERIAL" + BA.ObjectToString(_ap.Get(4))).Append(BA.ObjectToString(Common.Chr(10)));
_sb_tck.Append("ID: " + _tick_unico.substring(_tick_unico.length() - 7)).Append(BA.ObjectToString(Common.Chr(10)));
if (_c_serial_habilitada.equals("SI")) {
String _serial = BA.ObjectToString(_ap.Get(4));
_sb_tck.Append(BA.ObjectToString(Common.Chr(29)) + BA.ObjectToString(Common.Chr(107)) + BA.ObjectToString(Common.Chr(73)) + BA.ObjectToString(Common.Chr(_serial.length() + 2)) + BA.ObjectToString(Common.Chr(123)) + BA.ObjectToString(Common.Chr(66)) + _serial);
}
}
// Blank line between the heading block and the user, number, date and serial lines.
_sb_tck.Append(BA.ObjectToString(Common.Chr(10)));
// The date and time are taken when the ticket is built, not from the record.
if (_ancho_papel.equals(BA.NumberToString(58))) {
_sb_tck.Append(BA.ObjectToString(_map_leng.Get("USUARIO")) + BA.ObjectToString(_ap.Get(7))).Append(BA.ObjectToString(Common.Chr(10)));
_sb_tck.Append(BA.ObjectToString(_map_leng.Get("NUMERO")) + BA.ObjectToString(_ap.Get(8))).Append(BA.ObjectToString(Common.Chr(10)));
_sb_tck.Append(BA.ObjectToString(_map_leng.Get("FECHA")) + DateTime.Date(DateTime.getNow()) + " " + BA.ObjectToString(_map_leng.Get("HORA")) + DateTime.Time(DateTime.getNow())).Append(BA.ObjectToString(Common.Chr(10)));
_sb_tck.Append("SERIAL" + BA.ObjectToString(_ap.Get(4))).Append(BA.ObjectToString(Common.Chr(10)));
// Only non-customer copies repeat the ID line.
if (_tipo_imprimir != 1) {
_sb_tck.Append("ID: " + _tick_unico.substring(_tick_unico.length() - 7)).Append(BA.ObjectToString(Common.Chr(10)));
}
} else {
_sb_tck.Append(BA.ObjectToString(_map_leng.Get("USUARIO")) + BA.ObjectToString(_ap.Get(7)) + "    " + BA.ObjectToString(_map_leng.Get("NUMERO")) + BA.ObjectToString(_ap.Get(8))).Append(BA.ObjectToString(Common.Chr(10)));
_sb_tck.Append(BA.ObjectToString(_map_leng.Get("FECHA")) + DateTime.Date(DateTime.getNow()) + "   " + BA.ObjectToString(_map_leng.Get("HORA")) + DateTime.Time(DateTime.getNow())).Append(BA.ObjectToString(Common.Chr(10)));
_sb_tck.Append("SERIAL" + BA.ObjectToString(_ap.Get(4))).Append(BA.ObjectToString(Common.Chr(10)));
if (_tipo_imprimir != 1) {
_sb_tck.Append("ID: " + _tick_unico.substring(_tick_unico.length() - 7)).Append(BA.ObjectToString(Common.Chr(10)));
}
}
String _ultima_pista = "";
// A "|" is put in front before splitting, so the plays string is always split into at least two
// parts.
List _p = compartir._mysplit2("|" + _jugadas, "|");
final int limit = _p.getSize() - 1;
for (int _idx = 0; _idx <= limit; _idx++) {
// Each play splits on "#": 1 is the bet type, 2 the race, 3 the track, 4 the amount, 5 the horse.
List _jugada = compartir._mysplit2(BA.ObjectToString(_p.Get(_idx)), "#");
// Pieces of two parts or fewer, such as empty ones, print nothing.
if (_jugada.getSize() > 2) {
// new track: print a track header
if (!_ultima_pista.equals(BA.ObjectToString(_jugada.Get(3)))) {
if (_ancho_papel.equals(BA.NumberToString(58))) {
_sb_tck.Append("----------------------------").Append(BA.ObjectToString(Common.Chr(10)));
} else {
_sb_tck.Append("------------------------------------------------").Append(BA.ObjectToString(Common.Chr(10)));
}
_sb_tck.Append(BA.ObjectToString(Common.Chr(27)) + BA.ObjectToString(Common.Chr(69)) + BA.ObjectToString(Common.Chr(1)));
_sb_tck.Append(BA.ObjectToString(_jugada.Get(3))).Append(BA.ObjectToString(Common.Chr(10)));
if (_ancho_papel.equals(BA.NumberToString(58))) {
_sb_tck.Append(compartir._espacio_der(12, BA.ObjectToString(_map_leng.Get("N_CABALLO"))) + compartir._espacio_der(4, BA.ObjectToString(_map_leng.Get("CRR"))) + compartir._espacio_der(8, BA.ObjectToString(_map_leng.Get("JUG"))) + BA.ObjectToString(_map_leng.Get("MONTO"))).Append(BA.ObjectToString(Common.Chr(10)));
} else {
_sb_tck.Append(compartir._espacio_der(20, BA.ObjectToString(_map_leng.Get("N_CABALLO"))) + compartir._espacio_der(4, BA.ObjectToString(_map_leng.Get("CRR"))) + compartir._espacio_der(14, BA.ObjectToString(_map_leng.Get("JUGADA"))) + BA.ObjectToString(_map_leng.Get("MONTO"))).Append(BA.ObjectToString(Common.Chr(10)));
}
_sb_tck.Append(BA.ObjectToString(Common.Chr(27)) + BA.ObjectToString(Common.Chr(69)) + BA.ObjectToString(Common.Chr(0)));
if (_ancho_papel.equals(BA.NumberToString(58))) {
_sb_tck.Append("----------------------------").Append(BA.ObjectToString(Common.Chr(10)));
} else {
_sb_tck.Append("------------------------------------------------").Append(BA.ObjectToString(Common.Chr(10)));
}
_ultima_pista = BA.ObjectToString(_jugada.Get(3));
}
// Bet codes w, p and s print as WIN, PLACE and SHOW; any other code falls through to the later
// groups.
String _tipo_ap = "";
if (_jugada.Get(1).equals("w") || _jugada.Get(1).equals("p") || _jugada.Get(1).equals("s")) {
if (_jugada.Get(1).equals("w")) {
_tipo_ap = "WIN";
}
if (_jugada.Get(1).equals("p")) {
_tipo_ap = "PLACE";
}
if (_jugada.Get(1).equals("s")) {
_tipo_ap = "SHOW";
}
if (_ancho_papel.equals(BA.NumberToString(58))) {
_sb_tck.Append(compartir._espacio_der(10, BA.ObjectToString(_jugada.Get(5))) + compartir._espacio_der(4, BA.ObjectToString(_jugada.Get(2))) + compartir._espacio_der(8, _tipo_ap) + BA.ObjectToString(_jugada.Get(4))).Append(BA.ObjectToString(Common.Chr(10)));
} else {
_sb_tck.Append(compartir._espacio_der(20, BA.ObjectToString(_jugada.Get(5))) + compartir._espacio_der(4, BA.ObjectToString(_jugada.Get(2))) + compartir._espacio_der(14, _tipo_ap) + BA.ObjectToString(_jugada.Get(4))).Append(BA.ObjectToString(Common.Chr(10)));
}
}
if (_jugada.Get(1).equals("ex") || _jugada.Get(1).equals("tr") || _jugada.Get(1).equals("su")) {
if (_jugada.Get(1).equals("ex")) {
_tipo_ap = "EXACTA";
}
if (_jugada.Get(1).equals("tr")) {
_tipo_ap = "TRIFECTA";
}
if (_jugada.Get(1).equals("su")) {
_tipo_ap = "SUPERFECTA";
}
if (_ancho_papel.equals(BA.NumberToString(58))) {
_sb_tck.Append(compartir._espacio_der(12, BA.ObjectToString(_jugada.Get(5))) + compartir._espacio_der(4, BA.ObjectToString(_jugada.Get(2))) + compartir._espacio_der(8, _tipo_ap) + BA.ObjectToString(_jugada.Get(4))).Append(BA.ObjectToString(Common.Chr(10)));
} else {
_sb_tck.Append(compartir._espacio_der(20, BA.ObjectToString(_jugada.Get(5))) + compartir._espacio_der(4, BA.ObjectToString(_jugada.Get(2))) + compartir._espacio_der(14, _tipo_ap) + BA.ObjectToString(_jugada.Get(4))).Append(BA.ObjectToString(Common.Chr(10)));
}
}
// Race number for the pick range; it is parsed for every play, including types that do not use it.
int _crrs = (int) BA.ObjectToNumber(_jugada.Get(2));
if (_jugada.Get(1).equals("Pk2") || _jugada.Get(1).equals("Pk3")) {
if (_jugada.Get(1).equals("Pk2")) {
_tipo_ap = "PICK2";
// A Pick 2 on race 5 prints its range as 4/5.
_rango_crr = BA.NumberToString(_crrs - 1) + "/" + BA.NumberToString(_crrs);
}
if (_jugada.Get(1).equals("Pk3")) {
_tipo_ap = "PICK3";
// A Pick 3 on race 5 prints its range as 3/4/5.
_rango_crr = BA.NumberToString(_crrs - 2) + "/" + BA.NumberToString(_crrs - 1) + "/" + BA.NumberToString(_crrs);
}
if (_ancho_papel.equals(BA.NumberToString(58))) {
_sb_tck.Append(compartir._espacio_der(13, BA.ObjectToString(_jugada.Get(5))) + compartir._espacio_der(7, _rango_crr) + compartir._espacio_der(7, _tipo_ap) + BA.ObjectToString(_jugada.Get(4))).Append(BA.ObjectToString(Common.Chr(10)));
} else {
_sb_tck.Append(compartir._espacio_der(20, BA.ObjectToString(_jugada.Get(5))) + compartir._espacio_der(8, _rango_crr) + compartir._espacio_der(14, _tipo_ap) + BA.ObjectToString(_jugada.Get(4))).Append(BA.ObjectToString(Common.Chr(10)));
}
}
}
}
// Total line is printed inside the same on/off sequence pair used for the track headers.
_sb_tck.Append(BA.ObjectToString(Common.Chr(27)) + BA.ObjectToString(Common.Chr(69)) + BA.ObjectToString(Common.Chr(1)));
_sb_tck.Append(BA.ObjectToString(_map_leng.Get("TOTAL")) + " " + _total).Append(BA.ObjectToString(Common.Chr(10)));
_sb_tck.Append(BA.ObjectToString(Common.Chr(27)) + BA.ObjectToString(Common.Chr(69)) + BA.ObjectToString(Common.Chr(0)));
if (_ancho_papel.equals(BA.NumberToString(58))) {
_sb_tck.Append("----------------------------").Append(BA.ObjectToString(Common.Chr(10)));
} else {
_sb_tck.Append("------------------------------------------------").Append(BA.ObjectToString(Common.Chr(10)));
}
// Closing lines are sent with a leading control sequence that ends in 1, before the good-luck
// text.
_sb_tck.Append(BA.ObjectToString(Common.Chr(27)) + BA.ObjectToString(Common.Chr(97)) + BA.ObjectToString(Common.Chr(1)));
_sb_tck.Append(BA.ObjectToString(_map_leng.Get("GOOD_L"))).Append(BA.ObjectToString(Common.Chr(10)));
// Footer fields 9 to 13 are printed only when not empty, one per line.
if (!_ap.Get(9).equals("")) {
_sb_tck.Append(BA.ObjectToString(_ap.Get(9))).Append(BA.ObjectToString(Common.Chr(10)));
}
if (!_ap.Get(10).equals("")) {
_sb_tck.Append(BA.ObjectToString(_ap.Get(10))).Append(BA.ObjectToString(Common.Chr(10)));
}
if (!_ap.Get(11).equals("")) {
_sb_tck.Append(BA.ObjectToString(_ap.Get(11))).Append(BA.ObjectToString(Common.Chr(10)));
}
if (!_ap.Get(12).equals("")) {
_sb_tck.Append(BA.ObjectToString(_ap.Get(12))).Append(BA.ObjectToString(Common.Chr(10)));
}
if (!_ap.Get(13).equals("")) {
_sb_tck.Append(BA.ObjectToString(_ap.Get(13))).Append(BA.ObjectToString(Common.Chr(10)));
}
// Same number as the ID line, cut to its first 12 characters when longer.
String _codigo = BA.NumberToString((long) (BA.ObjectToNumber(_ap.Get(4)) * 12.45));
if (_codigo.length() > 12) {
_codigo = _codigo.substring(0, 12);
}
// Written into _rpta, which is never added to the printed text.
_rpta.Append(BA.ObjectToString(Common.Chr(27)) + BA.ObjectToString(Common.Chr(97)) + BA.ObjectToString(Common.Chr(1)));
// Non-customer copies end with the code line; with the 58 paper marker no barcode sequence is
// added.
if (_tipo_imprimir != 1) {
if (!_ancho_papel.equals(BA.NumberToString(58)) && _c_serial_habilitada.equals("SI")) {
// barcode
_sb_tck.Append(BA.ObjectToString(Common.Chr(29)) + BA.ObjectToString(Common.Chr(104)) + BA.ObjectToString(Common.Chr(85)));
_sb_tck.Append(BA.ObjectToString(Common.Chr(29)) + BA.ObjectToString(Common.Chr(119)) + BA.ObjectToString(Common.Chr(3)));
_sb_tck.Append(BA.ObjectToString(Common.Chr(29)) + BA.ObjectToString(Common.Chr(72)) + BA.ObjectToString(Common.Chr(49)));
_sb_tck.Append(BA.ObjectToString(Common.Chr(29)) + BA.ObjectToString(Common.Chr(107)) + BA.ObjectToString(Common.Chr(73)) + BA.ObjectToString(Common.Chr(_codigo.length() + 2)) + BA.ObjectToString(Common.Chr(123)) + BA.ObjectToString(Common.Chr(66)) + _codigo);
}
_sb_tck.Append(BA.ObjectToString(Common.Chr(10)));
_sb_tck.Append(_codigo);
_sb_tck.Append(BA.ObjectToString(Common.Chr(27)) + BA.ObjectToString(Common.Chr(97)) + BA.ObjectToString(Common.Chr(1)));
}
// Trailing blank lines are appended at the end of every ticket.
_sb_tck.Append(BA.ObjectToString(Common.Chr(10)));
_sb_tck.Append(" ");
_sb_tck.Append(BA.ObjectToString(Common.Chr(10)));
_sb_tck.Append(" ");
_sb_tck.Append(BA.ObjectToString(Common.Chr(10)));
_sb_tck.Append(" ");
_sb_tck.Append(BA.ObjectToString(Common.Chr(10)));
_sb_tck.Append(" ");
_sb_tck.Append(BA.ObjectToString(Common.Chr(10)));
// The printer object is initialised on every ticket with the printer name from compartir's general
// configuration.
main._imp._initialize(this.ba, BA.ObjectToString(compartir._conf_general.Get("impresora")));
Common.Log("Creando el tck para imprimir");
String _tck_pasar = _sb_tck.ToString();
Common.Log(_sb_tck.ToString());
// Sends the whole ticket to main's printer object as one string.
main._imp._print(_tck_pasar);
}
return "";
}

/**
 * Must run before any other method: it sets up ba, stores the two lists, loads the label texts and
 * sends the request for the day's track list.
 */
public String _initialize(BA _ba, customlistview _hipodromos, customlistview _caballos) throws Exception {
// Has to come first so ba exists for the timer, dialog and list initialisation that follow.
innerInitialize(_ba);
_clv_hipodromos_live = _hipodromos;
_clv_caballos_ap = _caballos;
// A 2000 ms timer left disabled; it is switched on elsewhere.
_timer_desbloque_accion.Initialize(this.ba, "timer_desbloque_accion", 2000L);
_timer_desbloque_accion.setEnabled(false);
// Sets the track list width setting in compartir to 145.
compartir._conf_caballos_live = Common.createMap(new Object[]{"lv_lista_hip_w", 145});
// The dialog is hosted on main's form root pane, so it covers the whole window.
_dialog._initialize(this.ba, (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), main._mainform.getRootPane().getObject()));
compartir._array_caballos_.Initialize();
_map_leng.Initialize();
_map_leng.Clear();
// Replaces the map made just above; JUG appears twice and the later pair wins, so JUG prints as
// PLAY.
_map_leng = Common.createMap(new Object[]{"FECHA", "FECHA", "USUARIO", "USUARIO: ", "NUMERO", "NUMERO: ", "HORA", "HORA: ", "COPIA_C", "COPIA DE CLIENTE", "N_CABALLO", "N  CABALLO", "CRR", "CRR", "JUGADA", "JUAGADA", "JUG", "JUG", "MONTO", "MONTO", "WIN", "WIN", "PLACE", "PLACE", "SHOW", "SHOW", "EXACTA", "EXACTA", "TRIFECTA", "TRIFECTA", "SUPERFECTA", "SUPERFECTA", "PICK2", "PICK 2", "PICK3", "PICK 3", "TOTAL", "TOTAL", "GOOD_L", "\u00a1\u00a1 BUENA SUERTE   !!", "SERIAL", "SERIAL:", "JUG", "PLAY"});
// Clears the selected track and race on the sale screen by setting both tags to 0, so no track
// counts as selected yet.
PaneWrapper.ConcretePaneWrapper _pnl_hipodromo_sel = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) main._pnl_venta_juego.GetNode(1).getObject());
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl_hipodromo_sel.GetNode(1).getObject())).setTag(0);
_pnl_hipodromo_sel.setTag(0);
// main's countdown timer is created once with a 1000 ms interval and stays disabled until
// _muestro_hip2 turns it on.
if (!main._timer_restante_cab.IsInitialized()) {
main._timer_restante_cab.Initialize(this.ba, "Timer_Restante_cab", 1000L);
}
main._timer_restante_cab.setEnabled(false);
// Event prefix must match _clv_hipodromo_pais_mouseclicked.
_clv_hipodromo_pais.Initialize(this.ba, "clv_hipodromo_pais");
// Request body is the JSON object {"funcion":"Lista_Hipodromos_Dia"}.
Map _lst = Common.createMap(new Object[]{"funcion", "Lista_Hipodromos_Dia"});
JSONParser.JSONGenerator _jg = new JSONParser.JSONGenerator();
_jg.Initialize(_lst);
main._envia_datos(_jg.ToString());
return "";
}

/**
 * Starts the resumable sub; control returns to the caller when it reaches the WaitFor.
 */
public void _lbl_accion_wps_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception {
new ResumableSub_lbl_accion_wps_MouseClicked(this, _eventdata).resume(ba, null);
}

/**
 * State machine that runs the bet dialog: state 0 reads the clicked row, states 1 to 9 pick the
 * bet type, state 10 shows the dialog and waits, state 24 resumes with the result.
 */
public static class ResumableSub_lbl_accion_wps_MouseClicked extends BA.ResumableSub {
class_caballos_live parent;
NodeWrapper.MouseEventWrapper _eventdata;

public ResumableSub_lbl_accion_wps_MouseClicked(class_caballos_live parent, NodeWrapper.MouseEventWrapper _eventdata) {
this.parent = parent;
this._eventdata = _eventdata;
}

LabelWrapper _lbl_btn = null;
PaneWrapper.ConcretePaneWrapper _pnl_apuesta = null;
B4XViewWrapper _p = null;
B4XViewWrapper _p_parent = null;
LabelWrapper _label_ta = null;
LabelWrapper _label_caballo = null;
TextInputControlWrapper.TextFieldWrapper _text_monto = null;
PaneWrapper.ConcretePaneWrapper _pnl_caballo = null;
PaneWrapper.ConcretePaneWrapper _pnl_numero = null;
LabelWrapper _lbl_nombre_caballo = null;
LabelWrapper _lbl_numero = null;
Object _sf = null;
B4XViewWrapper _btn = null;
int _result = 0;
String _tipo_ap = "";
Map _info = null;
String _nps = "";
String _monto_ = "";
Map _pista_ = null;
String _monto = "";
Map _lst = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {
// Each case sets the next state before its work; a return inside the loop pauses at a WaitFor, and
// state -1 ends the sub.
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_lbl_btn = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) Common.Sender(ba));
_pnl_apuesta = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) _lbl_btn.getParent().getObject());
_p = B4XViewWrapper.XUI.CreatePanel(ba, "");
_p_parent = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pnl_apuesta.getParent().getObject());
_p.LoadLayout("dlg_monto_caballos", ba);
_p.SetLayoutAnimated(0, 0.0, 0.0, Common.DipToCurrent(540), Common.DipToCurrent(150));
// Rebuilds the currency buttons before the dialog is shown, so they match the current currency
// list.
parent._crear_monedas("1", parent._pnl_venta_montos_cab);
cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _p.getObject()), "-fx-background-color", "white");
_label_ta = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _p.GetView(4).getObject());
_label_caballo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _p.GetView(3).getObject());
_text_monto = (TextInputControlWrapper.TextFieldWrapper) AbsObjectWrapper.ConvertToWrapper(new TextInputControlWrapper.TextFieldWrapper(), (TextField) _p.GetView(2).getObject());
// The clicked label's grandparent is the runner row; its views 0, 1 and 2 are the number, horse
// and bet panes.
_pnl_apuesta = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) _p_parent.GetView(2).getObject());
_pnl_caballo = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) _p_parent.GetView(1).getObject());
_pnl_numero = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) _p_parent.GetView(0).getObject());
_lbl_nombre_caballo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl_caballo.GetNode(0).getObject());
_lbl_numero = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl_numero.GetNode(0).getObject());
break;

// The clicked label's tooltip text picks the bet type; Win, Place and Show are checked in turn and
// a label with other text leaves the type label unchanged.
case 1:
this.state = 4;
if (_lbl_btn.getTooltipText().equals("Win")) {
this.state = 3;
}
break;

case 3:
this.state = 4;
_label_ta.setText("Win");
break;

case 4:
this.state = 7;
if (_lbl_btn.getTooltipText().equals("Place")) {
this.state = 6;
}
break;

case 6:
this.state = 7;
_label_ta.setText("Place");
break;

case 7:
this.state = 10;
if (_lbl_btn.getTooltipText().equals("Show")) {
this.state = 9;
}
break;

case 9:
this.state = 10;
_label_ta.setText("Show");
break;

case 10:
this.state = 11;
_label_caballo.setText(_lbl_numero.getText() + "-" + _lbl_nombre_caballo.getText());
parent._dialog._title = "REALIZAR APUESTA";
// Only OK and Cancel are given text; the empty middle button is not shown.
_sf = parent._dialog._showcustom(_p, "OK", "", "Cancelar");
parent._text_monto_dlg_cab.RequestFocus();
// Cancel is made 100 dip wide, shifted 120 dip left and coloured red; OK below is shifted 320 dip
// left and coloured green.
_btn = parent._dialog._getbutton(parent._xui.DialogResponse_Cancel);
_btn.setWidth(Common.DipToCurrent(100));
_btn.setLeft(_btn.getLeft() - Common.DipToCurrent(120));
_btn.setColor(parent._xui.Color_Red);
_btn.setTextColor(parent._xui.Color_White);
_btn = parent._dialog._getbutton(parent._xui.DialogResponse_Positive);
_btn.setWidth(Common.DipToCurrent(100));
_btn.setLeft(_btn.getLeft() - Common.DipToCurrent(320));
_btn.setColor(B4XViewWrapper.XUI.Color_RGB(21, 98, 0));
_btn.setTextColor(parent._xui.Color_White);
cssutils._setborder((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _btn.getObject()), Common.DipToCurrent(3), (JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), JFX.Colors.White), Common.DipToCurrent(5));
// Pauses until the dialog completes; the result comes back in result[0] in state 24.
Common.WaitFor("complete", ba, this, _sf);
this.state = 24;
return;

// The dialog result is an Integer such as DialogResponse_Positive or DialogResponse_Cancel.
case 24:
this.state = 11;
_result = (Integer) result[0];
break;

// Cancel only logs; any result other than Positive skips straight to the final focus step.
case 11:
this.state = 14;
if (_result == parent._xui.DialogResponse_Cancel) {
this.state = 13;
}
break;

case 13:
this.state = 14;
Common.Log("CANCELAR=" + BA.NumberToString(_result));
break;

case 14:
this.state = 23;
if (_result == parent._xui.DialogResponse_Positive) {
this.state = 16;
}
break;

case 16:
this.state = 17;
Common.Log(_lbl_numero.getText());
_tipo_ap = _label_ta.getText();
// Looks up the horse by the number shown in the row; nps is read from the returned map.
_info = main._busca_info_caballos(_lbl_numero.getText());
_nps = BA.ObjectToString(_info.Get("nps"));
break;

case 17:
// nps "0" means the horse was not found or is withdrawn
this.state = 22;
if (!_nps.equals("0")) {
this.state = 19;
} else {
this.state = 21;
}
break;

case 19:
this.state = 22;
_monto_ = parent._text_monto_dlg_cab.getText();
// The track entry is taken from the shared array at the horse's id_pista index.
_pista_ = compartir._array_hipodromos_dia[(int) BA.ObjectToNumber(_info.Get("id_pista"))];
_monto = "10";
// key_jugada joins the horse id with the current slip size, so horse 57 added to a slip of 3 gets
// 57_3.
_lst = Common.createMap(new Object[]{"key_jugada", BA.ObjectToString(_info.Get("id")) + "_" + BA.NumberToString(main._lv_venta._getsize()), "nps", _info.Get("nps"), "cnom", _info.Get("cnombre"), "hip", _pista_.Get("rnombre"), "monto", _monto_, "id_elimina_row", "123456", "idcab", _info.Get("id"), "tipo_ap", _tipo_ap, "track", _pista_.Get("rtrack")});
// Adds the bet to main's slip with key_jugada as its value.
main._lv_venta._add(main._createitem_bet_slip_caballos(_lst), _lst.Get("key_jugada"));
// Refreshes the shown total with two decimals from compartir's sum of the slip.
main._lbl_total_jugado_evento.setText(Common.NumberFormat(Double.parseDouble(compartir._total_venta_caballos_l()), 0, 2));
break;

case 21:
this.state = 22;
// Shown when the horse lookup returns nps "0".
JFX.Msgbox(main._mainform, "Caballo no encontrado o esta retirado", "Seleccione otro caballo");
break;

case 22:
this.state = 23;
break;

case 23:
this.state = -1;
// Every path of the dialog ends here, giving focus back to main's horse field.
main._text_caballo.RequestFocus();
break;

default:
break;
}
}
}
}

/**
 * Target of the complete event waited on above; it does nothing itself.
 */
public void _complete(int _result) throws Exception {
}

/**
 * Adds or refreshes the race rows of one country panel from the shared track array.
 */
public String _muestra_carreras_pais(B4XViewWrapper _panel) throws Exception {
ListViewWrapper _lst = (ListViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ListViewWrapper(), (ListView) _panel.GetView(2).getObject());
LabelWrapper _label_nombre_pais = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _panel.GetView(1).getObject());
final int limit = compartir._array_hipodromos_dia.length - 1;
for (int _idx_array = 0; _idx_array <= limit; _idx_array++) {
// Only filled entries whose rpais equals the panel's country tag are used.
if (compartir._array_hipodromos_dia[_idx_array].IsInitialized()) {
if (compartir._array_hipodromos_dia[_idx_array] != null) {
if (_label_nombre_pais.getTag().equals(compartir._array_hipodromos_dia[_idx_array].Get("rpais"))) {
boolean _item_existe = false;
final int limit2 = _lst.getItems().getSize() - 1;
for (int _idx_lst = 0; _idx_lst <= limit2; _idx_lst++) {
B4XViewWrapper _p = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lst.getItems().Get(_idx_lst));
LabelWrapper _label_numero_carrera = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _p.GetView(2).getObject());
LabelWrapper _label_nombre_hipodromo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _p.GetView(1).getObject());
LabelWrapper _label_faltante = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _p.GetView(0).getObject());
// A row with the same track id gets its time left and race number updated instead of a second row
// being added.
if ((int) BA.ObjectToNumber(_label_nombre_hipodromo.getTag()) == (int) BA.ObjectToNumber(compartir._array_hipodromos_dia[_idx_array].Get("rid_pista"))) {
_item_existe = true;
_label_faltante.setTag(compartir._array_hipodromos_dia[_idx_array].Get("falta"));
_label_numero_carrera.setText("N." + BA.ObjectToString(compartir._array_hipodromos_dia[_idx_array].Get("rcarrera")));
}
}
// No matching row found, so a new one is appended.
if (!_item_existe) {
_lst.getItems().Add(_createitem_hip(compartir._array_hipodromos_dia[_idx_array]).getObject());
}
}
}
}
}
return "";
}

/**
 * Prints the ticket in the imprime field of the JSON reply as a non-customer copy, then empties
 * main's bet slip.
 */
public String _muestra_tck2(String _data) throws Exception {
JSONParser _g = new JSONParser();
_g.Initialize(_data);
// Type 0 keeps the ID line and the code line.
_hacer_tck(0, BA.ObjectToString(_g.NextObject().Get("imprime")));
main._lv_venta._clear();
return "";
}

/**
 * Loads a new track list: stores each live track in the shared array, adds panels for countries
 * not shown yet, then adds or refreshes race rows under each country.
 */
public String _muestro_hip2(String _raw) throws Exception {
List _paises = new List();
_paises.Initialize();
// A fresh eight-character id marks this list; rows not refreshed by it keep the old id and the
// timer removes them.
String _id_proceso = compartir._makeid(8);
_ultimalista = _id_proceso;
boolean _items_pasados = false;
JSONParser _g = new JSONParser();
_g.Initialize(_raw);
List _l = _g.NextArray();
PaneWrapper.ConcretePaneWrapper _pnl_hipodromo_sel = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) main._pnl_venta_juego.GetNode(1).getObject());
int _track_actual = (int) BA.ObjectToNumber(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl_hipodromo_sel.GetNode(1).getObject())).getTag());
int _carrera_actual = (int) BA.ObjectToNumber(_pnl_hipodromo_sel.getTag());
final int limit = _l.getSize() - 1;
for (int _idx = 0; _idx <= limit; _idx++) {
Map _hipodromo = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _l.Get(_idx));
// store the race list as a JSON string
JSONParser.JSONGenerator _gen = new JSONParser.JSONGenerator();
// Each track's crr_t list is re-encoded as a JSON string.
_gen.Initialize2((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _hipodromo.Get("crr_t")));
_hipodromo.Remove("crr_t");
_hipodromo.Put("crr_t", _gen.ToString());
// Stamped on the track entry so rows built from it carry this list's id.
_hipodromo.Put("id_proceso", _id_proceso);
int _pista_id_m = (int) BA.ObjectToNumber(_hipodromo.Get("rid_pista"));
if (_track_actual != _pista_id_m && _carrera_actual == BA.ObjectToNumber(_hipodromo.Get("idcrr"))) {
}
// Only rtipo 1 tracks are stored and have their country collected; others are not placed in the
// array.
if ((int) BA.ObjectToNumber(_hipodromo.Get("rtipo")) == 1) {
_paises.Add(_hipodromo.Get("rpais"));
// The array index is the track id, so rid_pista must lie inside the array bounds.
compartir._array_hipodromos_dia[_pista_id_m] = _hipodromo;
}
}
if (_items_pasados) {
Common.CallSubNew(this.ba, main.getObject(), "Limpia_carrera_actual");
}
// Turns on the countdown once a list has arrived.
if (!main._timer_restante_cab.getEnabled()) {
main._timer_restante_cab.setEnabled(true);
}
// Fixed country table: code, display name and flag file; its order is the order new country panels
// are added.
String _json_paises = "[{\"pais\":\"VEN\",\"nom\":\"Venezuela\",\"img\":\"ven.png\"},{\"pais\":\"USA\",\"nom\":\"Estados Unidos\",\"img\":\"usa.png\"},{\"pais\":\"ARG\",\"nom\":\"Argentina\",\"img\":\"arg.png\"},{\"pais\":\"CHL\",\"nom\":\"Chile\",\"img\":\"chl.png\"},{\"pais\":\"URU\",\"nom\":\"Uruguay\",\"img\":\"uru.png\"},{\"pais\":\"ENG\",\"nom\":\"Inglaterra\",\"img\":\"eng.png\"},{\"pais\":\"AUS\",\"nom\":\"Australia\",\"img\":\"aus.png\"},{\"pais\":\"DEU\",\"nom\":\"Alemania\",\"img\":\"\"},{\"pais\":\"ESP\",\"nom\":\"Espa\u00f1a\",\"img\":\"esp.png\"},{\"pais\":\"SGP\",\"nom\":\"Singapur\",\"img\":\"\"},{\"pais\":\"JAM\",\"nom\":\"Jamaica\",\"img\":\"\"},{\"pais\":\"SAF\",\"nom\":\"SAF\",\"img\":\"saf.png\"},{\"pais\":\"IND\",\"nom\":\"India\",\"img\":\"\"},{\"pais\":\"UAE\",\"nom\":\"UAE\",\"img\":\"\"},{\"pais\":\"FRA\",\"nom\":\"Francia\",\"img\":\"fra.png\"},{\"pais\":\"SIN\",\"nom\":\"Singapur\",\"img\":\"sin.png\"},{\"pais\":\"PR\",\"nom\":\"Puerto Rico\",\"img\":\"pr.png\"},{\"pais\":\"NZ\",\"nom\":\"NZ\",\"img\":\"nz.png\"},{\"pais\":\"CL\",\"nom\":\"Chile\",\"img\":\"chl.png\"},{\"pais\":\"HUN\",\"nom\":\"Hungria\",\"img\":\"\"},{\"pais\":\"CAN\",\"nom\":\"Canada\",\"img\":\"can.png\"},{\"pais\":\"DOM\",\"nom\":\"Dominicana\",\"img\":\"\"},{\"pais\":\"KOR\",\"nom\":\"Korea\",\"img\":\"ko.png\"},{\"pais\":\"ECU\",\"nom\":\"Ecuador\",\"img\":\"\"},{\"pais\":\"HK\",\"nom\":\"Hon Kong\",\"img\":\"hk.png\"},{\"pais\":\"ITA\",\"nom\":\"Italia\",\"img\":\"\"},{\"pais\":\"GER\",\"nom\":\"Alemania\",\"img\":\"\"},{\"pais\":\"JPN\",\"nom\":\"Japon\",\"img\":\"jpn.png\"},{\"pais\":\"VRS\",\"nom\":\"Virtual Race\",\"img\":\"\"},{\"pais\":\"PEN\",\"nom\":\"Peru\",\"img\":\"peru.png\"},{\"pais\":\"BRL\",\"nom\":\"Brasil\",\"img\":\"bra.png\"},{\"pais\":\"IRE\",\"nom\":\"Irlanda\",\"img\":\"ire.png\"},{\"pais\":\"MEX\",\"nom\":\"Mexico\",\"img\":\"mex.png\"},{\"pais\":\"TUR\",\"nom\":\"Turquia\",\"img\":\"\"}]";
JSONParser _g2 = new JSONParser();
_g2.Initialize(_json_paises);
List _array_pais = _g2.NextArray();
final int limit2 = _array_pais.getSize() - 1;
for (int _idx = 0; _idx <= limit2; _idx++) {
Map _pais = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _array_pais.Get(_idx));
// a country of this list gets its panel once: on the first list, or on a later one that brings it
boolean _con_panel = false;
// Scans the live list's stored values for this country code.
for (int _idx2 = 0; _idx2 <= _clv_hipodromos_live._getsize() - 1; _idx2++) {
if (_pais.Get("pais").equals(_clv_hipodromos_live._getvalue(_idx2))) {
_con_panel = true;
}
}
// A panel is added only for countries that appear in this list and have no panel yet.
if (_paises.IndexOf(_pais.Get("pais")) >= 0 && !_con_panel) {
_clv_hipodromos_live._add(_createitem_hip_pais(_pais), _pais.Get("pais"));
}
}
// Walks the whole shared array, so entries stored by earlier lists are included until the timer
// clears them.
final int limit3 = compartir._array_hipodromos_dia.length - 1;
for (int _idx = 0; _idx <= limit3; _idx++) {
if (compartir._array_hipodromos_dia[_idx].IsInitialized()) {
if (compartir._array_hipodromos_dia[_idx] != null) {
// Only entries holding at least three keys are treated as tracks; cleared entries fail this test.
if (compartir._array_hipodromos_dia[_idx].getSize() - 1 > 1) {
int _hip_rtipo = (int) BA.ObjectToNumber(compartir._array_hipodromos_dia[_idx].Get("rtipo"));
int _pais_idx = -1;
final int limit4 = _clv_hipodromos_live._getsize() - 1;
for (int _idx2 = 0; _idx2 <= limit4; _idx2++) {
String _valor = BA.ObjectToString(_clv_hipodromos_live._getvalue(_idx2));
// Only rtipo 1 tracks are placed under a country panel.
if (_hip_rtipo == 1) {
if (_valor.equals(BA.ObjectToString(compartir._array_hipodromos_dia[_idx].Get("rpais")))) {
_pais_idx = _idx2;
}
}
}
// a track of an earlier list whose country has no panel now, or of a country without one
if (_pais_idx < 0) {
continue;
}
// Views 2, 3 and 4 of the country panel are the race list and the one-hour and all radio buttons.
B4XViewWrapper _d = _clv_hipodromos_live._getpanel(_pais_idx);
ListViewWrapper _list = (ListViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ListViewWrapper(), (ListView) _d.GetView(2).getObject());
ButtonWrapper.RadioButtonWrapper _rd1hr = (ButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper.RadioButtonWrapper(), (RadioButton) _d.GetView(3).getObject());
ButtonWrapper.RadioButtonWrapper _rd2 = (ButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper.RadioButtonWrapper(), (RadioButton) _d.GetView(4).getObject());
boolean _p_encontrado = false;
// 1 = races within the next hour, 2 = all races
int _filtro_rd = 1;
// If neither radio is selected the filter stays at one hour.
if (_rd1hr.getSelected()) {
_filtro_rd = 1;
}
if (_rd2.getSelected()) {
_filtro_rd = 2;
}
final int limit5 = _list.getItems().getSize() - 1;
// An existing row for the same track is refreshed, and its id is set to this list's id so the
// timer keeps it.
for (int _idx2 = 0; _idx2 <= limit5; _idx2++) {
PaneWrapper.ConcretePaneWrapper _item = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) _list.getItems().Get(_idx2));
LabelWrapper _label_numero_carrera = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _item.GetNode(2).getObject());
LabelWrapper _label_nombre_hipodromo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _item.GetNode(1).getObject());
LabelWrapper _label_faltante = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _item.GetNode(0).getObject());
if ((int) BA.ObjectToNumber(_label_nombre_hipodromo.getTag()) == (int) BA.ObjectToNumber(compartir._array_hipodromos_dia[_idx].Get("rid_pista"))) {
_p_encontrado = true;
_label_faltante.setTag(compartir._array_hipodromos_dia[_idx].Get("falta"));
_label_numero_carrera.setText("N." + BA.ObjectToString(compartir._array_hipodromos_dia[_idx].Get("rcarrera")));
_label_nombre_hipodromo.setId(BA.ObjectToString(compartir._array_hipodromos_dia[_idx].Get("id_proceso")));
}
}
// In one-hour mode a new row is added only when falta is 3600 seconds or less; in all mode every
// live track is added.
if (!_p_encontrado) {
if (_filtro_rd == 1) {
if ((int) BA.ObjectToNumber(compartir._array_hipodromos_dia[_idx].Get("falta")) <= 3600 && _hip_rtipo == 1) {
if (_idx == 346) {
String _tmps = "";
}
_list.getItems().Add(_createitem_hip(compartir._array_hipodromos_dia[_idx]).getObject());
}
}
if (_filtro_rd == 2 && _hip_rtipo == 1) {
if (_idx == 346) {
String _tmps = "";
}
_list.getItems().Add(_createitem_hip(compartir._array_hipodromos_dia[_idx]).getObject());
}
}
}
}
}
}
return "";
}

/**
 * Sets the text field at node 1 of the clicked pane to 123456.
 */
public String _pane2_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception {
PaneWrapper.ConcretePaneWrapper _p = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) Common.Sender(ba));
TextInputControlWrapper.TextFieldWrapper _tmp = (TextInputControlWrapper.TextFieldWrapper) AbsObjectWrapper.ConvertToWrapper(new TextInputControlWrapper.TextFieldWrapper(), (TextField) _p.GetNode(1).getObject());
_tmp.setText("123456");
return "";
}

/**
 * Radio handler of a country panel: switching to one hour removes rows over an hour away,
 * switching away re-adds the country's races, then the panel height is fitted.
 */
public String _rd_1hr_selectedchange(boolean _selected) throws Exception {
ButtonWrapper.RadioButtonWrapper _r = (ButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper.RadioButtonWrapper(), (RadioButton) Common.Sender(ba));
B4XViewWrapper _p = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _r.getParent().getObject());
ListViewWrapper _list = (ListViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ListViewWrapper(), (ListView) _p.GetView(2).getObject());
LabelWrapper _label_nombre_pais = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _p.GetView(1).getObject());
// Index of the country panel in the live list, needed for the resize at the end.
int _pais_idx = _clv_hipodromos_live._getitemfromview(_p);
if (_selected) {
// drop races starting in more than one hour
final int limit = _list.getItems().getSize() - 1;
// The outer loop runs once per starting row and each pass removes at most the first row over the
// limit, so up to all rows can go.
for (int _idx_array = 0; _idx_array <= limit; _idx_array++) {
final int limit2 = _list.getItems().getSize() - 1;
for (int _idx_lst = 0; _idx_lst <= limit2; _idx_lst++) {
B4XViewWrapper _item2 = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _list.getItems().Get(_idx_lst));
LabelWrapper _label_faltante = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _item2.GetView(0).getObject());
// The tag minus one is tested so the limit matches the value the next tick will show; a tag of
// 3601 stays.
if ((int) BA.ObjectToNumber(_label_faltante.getTag()) - 1 > 3600) {
_list.getItems().RemoveAt(_idx_lst);
break;
}
}
}
} else {
// Same refresh as _muestra_carreras_pais: update a row with a matching track id or append a new
// one.
final int limit = compartir._array_hipodromos_dia.length - 1;
for (int _idx_array = 0; _idx_array <= limit; _idx_array++) {
if (compartir._array_hipodromos_dia[_idx_array].IsInitialized()) {
if (compartir._array_hipodromos_dia[_idx_array] != null) {
if (_label_nombre_pais.getTag().equals(compartir._array_hipodromos_dia[_idx_array].Get("rpais"))) {
boolean _item_existe = false;
final int limit2 = _list.getItems().getSize() - 1;
for (int _idx_lst = 0; _idx_lst <= limit2; _idx_lst++) {
B4XViewWrapper _item = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _list.getItems().Get(_idx_lst));
LabelWrapper _label_numero_carrera = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _item.GetView(2).getObject());
LabelWrapper _label_nombre_hipodromo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _item.GetView(1).getObject());
LabelWrapper _label_faltante = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _item.GetView(0).getObject());
if ((int) BA.ObjectToNumber(_label_nombre_hipodromo.getTag()) == (int) BA.ObjectToNumber(compartir._array_hipodromos_dia[_idx_array].Get("rid_pista"))) {
_item_existe = true;
_label_faltante.setTag(compartir._array_hipodromos_dia[_idx_array].Get("falta"));
_label_numero_carrera.setText("N." + BA.ObjectToString(compartir._array_hipodromos_dia[_idx_array].Get("rcarrera")));
}
}
if (!_item_existe) {
_list.getItems().Add(_createitem_hip(compartir._array_hipodromos_dia[_idx_array]).getObject());
}
}
}
}
}
}
// One extra row of 39 dip is kept for the panel's header; four rows give 5 × 39 = 195 dip.
int _alto = (_list.getItems().getSize() + 1) * Common.DipToCurrent(39);
_clv_hipodromos_live._resizeitem(_pais_idx, _alto);
return "";
}

/**
 * Handler for the all-races radio; changes are handled through _rd_1hr_selectedchange.
 */
public String _rd_todos_selectedchange(boolean _selected) throws Exception {
return "";
}

/**
 * Enter in the amount field closes the dialog as Positive when text is present, or as Negative
 * when the field is empty.
 */
public String _text_monto_dlg_cab_action() throws Exception {
if (!_text_monto_dlg_cab.getText().equals("")) {
_dialog._close(_xui.DialogResponse_Positive);
} else {
_dialog._close(_xui.DialogResponse_Negative);
}
return "";
}

/**
 * Keeps the amount field numeric with at most two decimals by putting back the old text or
 * trimming the new text.
 */
public String _text_monto_dlg_cab_textchanged(String _old, String _new2) throws Exception {
int _pcount = 0;
// only digits, '-' and a single '.' are accepted
final int limit = _new2.length() - 1;
for (int _i = 0; _i <= limit; _i++) {
int _chr = Common.Asc(BA.ObjectToChar(_new2.substring(_i, _i + 1)));
// Character codes 48 to 57 are the digits, 45 is '-' and 46 is '.'.
if (_chr >= 48 && _chr <= 57 || _chr == 45 || _chr == 46) {
if (_chr == 46) {
_pcount++;
}
// A second '.' in the new text restores the previous text.
if (_pcount > 1) {
_text_monto_dlg_cab.setText(_old);
_text_monto_dlg_cab.SetSelection(_old.length(), _old.length());
}
} else {
_text_monto_dlg_cab.setText(_old);
_text_monto_dlg_cab.SetSelection(_old.length(), _old.length());
}
}
// Text that begins with '.' is rejected outright and the handler returns before the decimal trim.
if (_new2.startsWith(".")) {
_text_monto_dlg_cab.setText(_old);
_text_monto_dlg_cab.SetSelection(_old.length(), _old.length());
return "";
}
String _text = _text_monto_dlg_cab.getText();
int _indx = _text.indexOf(".");
// Keeps two decimals: "12.345" has '.' at 2 and length 6, so it becomes "12.34".
if (_indx > 0 && _text.length() - _indx > 2) {
_text_monto_dlg_cab.setText(_text.substring(0, _indx + 3));
Common.Log("corregido");
}
// Puts the caret at the end after any correction.
_text_monto_dlg_cab.RequestFocus();
_text_monto_dlg_cab.SetSelection(_text_monto_dlg_cab.getText().length(), _text_monto_dlg_cab.getText().length());
return "";
}

/**
 * One-shot: after 2 s it clears the shared wait flag and disables itself.
 */
public String _timer_desbloque_accion_tick() throws Exception {
compartir._ultima_accion_esperar = "";
_timer_desbloque_accion.setEnabled(false);
return "";
}

/**
 * Runs each second: for every race row it takes the seconds left, subtracts one, shows the result
 * with a unit and colour, and copies it to the selected-track label when the row is that track.
 */
public String _timer_restante_cab_tick() throws Exception {
LabelWrapper _lbl_falta_sel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) main._pnl_hipodromo_seleccionado.GetNode(4).getObject());
LabelWrapper _lbl_pista_sel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) main._pnl_hipodromo_seleccionado.GetNode(1).getObject());
// Walks every country panel and then every row of its race list.
final int limit = _clv_hipodromos_live._getsize() - 1;
for (int _idx_live = 0; _idx_live <= limit; _idx_live++) {
B4XViewWrapper _item = _clv_hipodromos_live._getpanel(_idx_live);
ListViewWrapper _list = (ListViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ListViewWrapper(), (ListView) _item.GetView(2).getObject());
final int limit2 = _list.getItems().getSize() - 1;
for (int _idx_lista = 0; _idx_lista <= limit2; _idx_lista++) {
B4XViewWrapper _row = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _list.getItems().Get(_idx_lista));
LabelWrapper _label_faltante = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row.GetView(0).getObject());
LabelWrapper _label_nombre_hipodromo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row.GetView(1).getObject());
// The selected race number is read from the tag of main's selected-track panel.
int _carrera_actual = (int) BA.ObjectToNumber(main._pnl_hipodromo_seleccionado.getTag());
// An empty id on the selected-track label is set to "0" so the string compare below has a value.
if (_lbl_pista_sel.getId().equals("")) {
_lbl_pista_sel.setId(BA.NumberToString(0));
}
// item from an outdated list: remove it
if (!_label_nombre_hipodromo.getId().equals(_ultimalista)) {
// Removes the stale row and clears its track's entry, then leaves this panel; its other rows wait
// for the next tick.
_list.getItems().RemoveAt(_idx_lista);
compartir._array_hipodromos_dia[(int) BA.ObjectToNumber(_label_nombre_hipodromo.getTag())].Clear();
break;
}
int _falta;
// For the selected track, the row's own tag is used when the label's id matches the selected race;
// otherwise the selected label's tag is used.
if (_label_nombre_hipodromo.getTag().equals(_lbl_pista_sel.getTag())) {
if (_lbl_pista_sel.getId().equals(BA.NumberToString(_carrera_actual))) {
_falta = (int) BA.ObjectToNumber(_label_faltante.getTag());
} else {
_falta = (int) BA.ObjectToNumber(_lbl_falta_sel.getTag());
}
} else {
_falta = (int) BA.ObjectToNumber(_label_faltante.getTag());
}
// Example: a tag of 125 becomes 124 and shows "2 Min" in red.
int _segundos = _falta - 1;
// Zero or below shows POST and keeps counting down into negative values.
if (_segundos <= 0) {
_label_faltante.setText("POST");
} else {
// Up to 60 shows seconds in red; 61 to 300 shows whole minutes in red; 301 to 3600 shows minutes
// in dark grey.
if (_segundos > 0 && _segundos <= 60) {
_label_faltante.setText(BA.NumberToString(_segundos) + " Seg");
_label_faltante.setTextColor(JFX.Colors.Red);
}
if (_segundos > 60 && _segundos <= 300) {
_label_faltante.setText(BA.NumberToString((int) (_segundos / 60.0)) + " Min");
_label_faltante.setTextColor(JFX.Colors.Red);
}
if (_segundos > 300 && _segundos <= 3600) {
_label_faltante.setText(BA.NumberToString((int) (_segundos / 60.0)) + " Min");
_label_faltante.setTextColor(JFX.Colors.DarkGray);
}
// Over an hour shows whole hours in black; 7299 seconds is 2.03 hours and shows "2 Hor".
if (_segundos > 3600) {
_label_faltante.setText(BA.NumberToString((int) (_segundos / 60.0 / 60.0)) + " Hor");
_label_faltante.setTextColor(JFX.Colors.Black);
}
}
// The new count is stored back on the row so the next tick starts from it.
_label_faltante.setTag(_segundos);
// Keeps the selected-track label showing the same text as its row.
if (_label_nombre_hipodromo.getTag().equals(_lbl_pista_sel.getTag())) {
_lbl_falta_sel.setText(_label_faltante.getText());
}
}
}
return "";
}

/**
 * Records the sender for Common.Sender and returns the not-found marker, so no sub is run through
 * this method.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
