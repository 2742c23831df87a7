package b4j.taquilla;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4j.objects.WebViewWrapper;
import anywheresoftware.b4j.objects.collections.JSONParser;

import b4j.example.cssutils;
import b4j.example.customlistview;

import javafx.application.Application;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.layout.Pane;

public class main extends Application {

	public static BA ba = new FxBA("b4j.taquilla", "b4j.taquilla.main", null);

	public static JFX _fx;
	public static Form _mainform;

	public static B4XViewWrapper.XUI _xui;
	public static customlistview _lv_venta;
	public static Timer _timer_reconexion;
	public static PaneWrapper.ConcretePaneWrapper _pnl_venta_juego;
	public static String _paquetes_part;
	public static _userag _ca;
	public static Form _cform;
	public static String _evento_actual;
	public static b4xdialog _dialog;
	public static TextInputControlWrapper.TextFieldWrapper _txt_busca_serial_repetir;
	public static ListViewWrapper _lv_lista_repetir_tck;
	public static TextInputControlWrapper.TextFieldWrapper _text_monto_duplicar;
	public static ComboBoxWrapper _cmb_conf_impresora;
	public static ComboBoxWrapper _cmb_conf_tipo_impresion;
	public static ComboBoxWrapper _cmb_conf_anm_imprime_ini;
	public static ComboBoxWrapper _cmb_conf_guarda_sorteos;
	public static ComboBoxWrapper _cmb_conf_guarda_animalitos;
	public static ComboBoxWrapper _cmb_conf_muestra_imganen_anm;
	public static TextInputControlWrapper.TextFieldWrapper _txt_conf_fuente;
	public static ComboBoxWrapper _cmb_conf_resolucion_pantalla;
	public static ComboBoxWrapper _cmb_conf_imprime_separador;
	public static ComboBoxWrapper _cmb_pantalla_loteria;
	public static ComboBoxWrapper _cmb_time_zone;
	public static TextInputControlWrapper.TextFieldWrapper _txt_feed;
	public static cssutils _cssutils;
	public static compartir _compartir;

	public static JavaObject _asjo(JavaObject _jo) throws Exception { return _jo; }
	public static String  _astream_error() throws Exception{
_timer_reconexion.setEnabled(true);
_compartir._ultima_accion_esperar = "";
_compartir._cutils.ShowNotification2("", "Problemas con el internet, tratando de reconectar", 3, _mainform);
Common.Log("Error no hay conexion con el servidor revisar");
return "";
}
public static String  _astream_newdata(byte[] _buffer) throws Exception{
String _try = "";
Object _returned = null;
String _text = "";
String _action = "";
byte[] _con = new byte[(int) (0)];
String _i = "";
try {
_returned = Common.BytesToString(_buffer,(int) (0),_buffer.length,"UTF8");
String _t = _compartir._decrypt(_buffer,"123456");
// frames starting with "+" are plain commands, everything else is JSON
if (_t.startsWith("+")) { 
_entrada_datos(_t);
 }else {
_entrada_datos_json(_t);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.Log(BA.ObjectToString(Common.LastException(ba)));
 };
return "";
}
public static String  _astream_terminated() throws Exception{
Common.Log("Terminated");
return "";
}
public static void  _brn_repetir_tck_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
ResumableSub_Brn_repetir_tck_MouseClicked rsub = new ResumableSub_Brn_repetir_tck_MouseClicked(null,_eventdata);
rsub.resume(ba, null);
}
public static class ResumableSub_Brn_repetir_tck_MouseClicked extends BA.ResumableSub {
public ResumableSub_Brn_repetir_tck_MouseClicked(b4j.taquilla.main parent,NodeWrapper.MouseEventWrapper _eventdata) {
this.parent = parent;
this._eventdata = _eventdata;
}
b4j.taquilla.main parent;
NodeWrapper.MouseEventWrapper _eventdata;
B4XViewWrapper _p = null;
Common.ResumableSubWrapper _rs = null;
B4XViewWrapper _btn = null;
int _result = 0;
List _envsort = null;
JSONParser.JSONGenerator _jg = null;
int _i = 0;
PaneWrapper.ConcretePaneWrapper _p_ = null;
CheckboxWrapper _chk = null;
ComboBoxWrapper _cmb = null;
String _destino_ns = "";
int _to_ = 0;
Map _en = null;
String _key = "";
Map _envio = null;
String _trama = "";
int step20;
int limit20;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
// the dialog is only opened when it is not already shown
this.state = 24;
if (!parent._dialog._getvisible()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._dialog._initialize(ba,(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._pnl_venta_juego.getObject()));
_p = new B4XViewWrapper();
_p = parent._xui.CreatePanel(ba,"");
_p.LoadLayout("dialog_repetir_tck_loteria",ba);
_p.SetLayoutAnimated((int) (0),0.0,0.0,Common.DipToCurrent((int) (450)),Common.DipToCurrent((int) (370)));
cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_p.getObject())),"-fx-background-color","white");
parent._dialog._title = "Duplicar Ticket";
_rs = new Common.ResumableSubWrapper();
_rs = parent._dialog._showcustom(_p,"Duplicar","","Ninguno");
_btn = new B4XViewWrapper();
_btn = parent._dialog._getbutton(parent._xui.DialogResponse_Cancel);
_btn.setWidth(Common.DipToCurrent((int) (100)));
_btn.setLeft(_btn.getLeft()-Common.DipToCurrent((int) (20)));
Common.WaitFor("complete", ba, this, _rs);
this.state = 25;
return;
case 25:
this.state = 4;
_result = (Integer) result[0];
if (true) break;

case 4:
this.state = 7;
if (_result==parent._xui.DialogResponse_Cancel) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
Common.Log("CANCELAR="+BA.NumberToString(_result));
if (true) break;

case 7:
this.state = 23;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_envsort = new List();
_envsort.Initialize();
_jg = new JSONParser.JSONGenerator();
if (true) break;

case 10:
this.state = 17;
step20 = 1;
limit20 = (int) (parent._lv_lista_repetir_tck.getItems().getSize()-1);
_i = (int) (0) ;
this.state = 26;
if (true) break;

case 12:
this.state = 13;
_p_ = new PaneWrapper.ConcretePaneWrapper();
_p_ = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(parent._lv_lista_repetir_tck.getItems().Get(_i)));
_chk = new CheckboxWrapper();
_chk = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox)(_p_.GetNode((int) (0)).getObject()));
_cmb = new ComboBoxWrapper();
_cmb = (ComboBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new ComboBoxWrapper(), (ComboBox)(_p_.GetNode((int) (1)).getObject()));
if (true) break;

case 13:
this.state = 16;
if (_chk.getChecked()) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
_destino_ns = BA.ObjectToString(_cmb.getItems().Get(_cmb.getSelectedIndex()));
_to_ = parent._busca_id_sorteo_x_nombre(_destino_ns);
_en = new Map();
_en = Common.createMap(new Object[] {(Object)("f"),(Object)(_chk.getTag()),(Object)("t"),(Object)(_to_)});
_jg.Initialize(_en);
_envsort.Add((Object)(_jg.ToString()));
 if (true) break;

case 16:
this.state = 27;
 if (true) break;

case 17:
this.state = 22;
if (_envsort.getSize()-1>=0) { 
this.state = 19;
}else {
this.state = 21;
}if (true) break;

case 19:
this.state = 22;
_key = _compartir._makeid((int) (20));
_envio = new Map();
_envio = Common.createMap(new Object[] {(Object)("funcion"),(Object)("DuplicarTck"),(Object)("monto"),(Object)(parent._text_monto_duplicar.getText()),(Object)("sorteos"),(Object)(_envsort.getObject()),(Object)("key"),(Object)(_key),(Object)("serial"),(Object)(parent._txt_busca_serial_repetir.getText()),(Object)("id_tck"),(Object)(parent._ca.key_anm)});
_jg = new JSONParser.JSONGenerator();
_jg.Initialize(_envio);
_trama = _jg.ToString();
parent._paquetes_part = "";
parent._envia_datos(_trama);
Common.Log(_trama);
if (true) break;

case 21:
this.state = 22;
parent._fx.Msgbox(parent._mainform,"No selecciono ningun sorteo","Realice una seleecion");
 if (true) break;

case 22:
this.state = 23;
if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = -1;
if (true) break;

case 26:
this.state = 17;
if ((step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20)) this.state = 12;
if (true) break;

case 27:
this.state = 26;
_i = ((int)(0 + _i + step20)) ;
if (true) break;
}
}
}
}
public static String  _btn_buscar_tck_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
_buscar_tck("");
return "";
}
public static String  _btn_cancelar_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
if (_evento_actual.equals("CABL")) { 
_lv_venta._clear();
 };
if (_evento_actual.equals("LOT") || _evento_actual.equals("ANM") || _evento_actual.equals("TANM")) { 
_cancelar_loteria();
 };
return "";
}
public static String  _btn_conf_guardar_click() throws Exception{
Map _conf = null;
boolean _muestra_imganen_anm = false;
_muestra_imganen_anm = Common.False;
if (_cmb_conf_muestra_imganen_anm.getValue().equals("False")) { 
_muestra_imganen_anm = Common.False;
 };
_conf = new Map();
_conf = Common.createMap(new Object[] {(Object)("impresora"),(Object)(_cmb_conf_impresora.getValue()),(Object)("anm_tipo_impr"),(Object)(_cmb_conf_tipo_impresion.getValue()),(Object)("anm_cant_caractere_imp"),(Object)(_cmb_conf_anm_imprime_ini.getValue()),(Object)("almacena_sort"),(Object)(_cmb_conf_guarda_sorteos.getValue()),(Object)("almacena_anm"),(Object)(_cmb_conf_guarda_animalitos.getValue()),(Object)("font_btn_menu"),(Object)(_txt_conf_fuente.getText()),(Object)("muestra_img_anm"),(Object)(_muestra_imganen_anm),(Object)("muestra_btn_anm"),(Object)(_muestra_imganen_anm),(Object)("resolucion"),(Object)(_cmb_conf_resolucion_pantalla.getValue()),(Object)("Imprime_seprador"),(Object)(_cmb_conf_imprime_separador.getValue()),(Object)("cmb_pantalla_loteria"),(Object)(_cmb_pantalla_loteria.getValue()),(Object)("cmb_time_zone"),(Object)(_cmb_time_zone.getValue()),(Object)("feed"),(Object)(_txt_feed.getText())});
File.WriteMap(File.DirData("data"),"conf_general",_conf);
Common.Log(File.DirData("data"));
if (File.Exists(File.DirData("data"),"conf_general")==Common.False) { 
_configuracion();
if (true) return "";
 }else {
_compartir._conf_general = File.ReadMap(File.DirData("data"),"conf_general");
 };
_cform.Close();
return "";
}
public static String  _btn_conf_salir_click() throws Exception{
_cform.Close();
return "";
}
public static void  _btn_cosulta_reporte_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
ResumableSub_Btn_Cosulta_Reporte_MouseClicked rsub = new ResumableSub_Btn_Cosulta_Reporte_MouseClicked(null,_eventdata);
rsub.resume(ba, null);
}
public static class ResumableSub_Btn_Cosulta_Reporte_MouseClicked extends BA.ResumableSub {
public ResumableSub_Btn_Cosulta_Reporte_MouseClicked(b4j.taquilla.main parent,NodeWrapper.MouseEventWrapper _eventdata) {
this.parent = parent;
this._eventdata = _eventdata;
}
b4j.taquilla.main parent;
NodeWrapper.MouseEventWrapper _eventdata;
String _opc = "";
String _fecha1 = "";
String _fecha2 = "";
long _left = 0L;
Map _tr = null;
String _url = "";
String _trama = "";
httpjob _job = null;
String _resp = "";
JSONParser _js = null;
List _ls_pantalla = null;
List _ls = null;
String _html = "";
WebViewWrapper _wv = null;
String _filtro = "";
int _tamano_wv = 0;
int _i = 0;
String _html_impr = "";
int step93;
int limit93;
int step101;
int limit101;
}
}
