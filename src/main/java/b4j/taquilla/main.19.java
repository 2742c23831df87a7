package b4j.taquilla;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4j.objects.WebViewWrapper;
import anywheresoftware.b4j.objects.collections.JSONParser;

import b4j.example.cssutils;
import b4j.example.customlistview;

import jScriptEngine.jScriptEngine_2;

import javafx.application.Application;
import javafx.scene.Node;
import javafx.scene.web.WebEngine;

import netscape.javascript.JSObject;

public class main extends Application {

	public static BA ba = new FxBA("b4j.taquilla", "b4j.taquilla.main", null);
	
    public static B4XViewWrapper.XUI _xui;
    public static customlistview _lv_venta;
    public static SocketWrapper _sock = null;
    public static Timer _timer_scroll_lv_venta = null;
    public static String _paquetes_part;
    public static Timer _timer_muestra_tck = null;
    public static String _serial_consultar_tck;
    public static WebViewWrapper _wv_reporte = null;
    public static Form _cform = null;
    public static b4xdialog _dialog = null;
    public static TextInputControlWrapper.TextFieldWrapper _txt_busca_serial_repetir = null;
    public static ComboBoxWrapper _cmb_conf_impresora = null;
    public static ComboBoxWrapper _cmb_conf_tipo_impresion = null;
    public static ComboBoxWrapper _cmb_conf_anm_imprime_ini = null;
    public static ComboBoxWrapper _cmb_conf_guarda_sorteos = null;
    public static ComboBoxWrapper _cmb_conf_guarda_animalitos = null;
    public static ComboBoxWrapper _cmb_conf_muestra_imganen_anm = null;
    public static TextInputControlWrapper.TextFieldWrapper _txt_conf_fuente = null;
    public static ComboBoxWrapper _cmb_conf_resolucion_pantalla = null;
    public static LabelWrapper _lbl_loading_msg = null;
    public static int _actualizo_sort_lot = 0;
    public static ComboBoxWrapper _cmb_evento_tck = null;
    public static cssutils _cssutils = null;
    public static compartir _compartir = null;
    private static java.util.List<main.Bridge> stBridge;

public static class ResumableSub_timer_muestra_tck_Tick extends BA.ResumableSub {
public ResumableSub_timer_muestra_tck_Tick(b4j.taquilla.main parent) {
this.parent = parent;
}
b4j.taquilla.main parent;
B4XViewWrapper _p = null;
int _i = 0;
Map _jd = null;
Common.ResumableSubWrapper _rs = null;
B4XViewWrapper _btn = null;
int _result = 0;
int step10;
int limit10;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_timer_muestra_tck.setEnabled(false);
_dialog._initialize(ba,(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _cform.getRootPane().getObject()));
break;

case 1:
this.state = 15;
// the ticket dialog is only shown when no other dialog is open
if (!_dialog._getvisible()) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_p = new B4XViewWrapper();
_p = B4XViewWrapper.XUI.CreatePanel(ba,"");
_p.LoadLayout("dialog_ver_tck",ba);
_p.SetLayoutAnimated(0,0.0,0.0,Common.DipToCurrent(450),Common.DipToCurrent(420));
cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _p.getObject()),"-fx-background-color","white");
_dialog._title = "Buscar Ticket";
_txt_busca_serial_repetir.setText(_serial_consultar_tck);
break;

case 4:
this.state = 7;
step10 = 1;
limit10 = _compartir._list_resultados.getSize()-1;
_i = 0;
this.state = 16;
break;

case 6:
this.state = 17;
_jd = new Map();
_jd = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _compartir._list_resultados.Get(_i));
_cmb_evento_tck.getItems().Add(_jd.Get("label"));
break;

case 7:
this.state = 8;
_rs = new Common.ResumableSubWrapper();
_rs = _dialog._showcustom(_p,"Pagar","Anular","Cerrar");
_dialog._setbuttonstate(-1,false);
_dialog._setbuttonstate(-2,false);
Common.Log("SSSS"+_serial_consultar_tck);
_btn = new B4XViewWrapper();
_btn = _dialog._getbutton(-1);
_btn.setWidth(Common.DipToCurrent(100));
_btn.setLeft(_btn.getLeft()-Common.DipToCurrent(40));
_btn = new B4XViewWrapper();
_btn = _dialog._getbutton(-2);
_btn.setWidth(Common.DipToCurrent(100));
_btn.setLeft(_btn.getLeft()-Common.DipToCurrent(40));
Common.WaitFor("complete", ba, this, _rs);
this.state = 18;
return;

case 8:
this.state = 11;
// -1: positive button (Pagar)
if (_result==-1) { 
this.state = 10;
}
break;

case 10:
this.state = 11;
_pagar_anular("PAGAR");
break;

case 11:
this.state = 14;
// -2: cancel button (Anular)
if (_result==-2) { 
this.state = 13;
}
break;

case 13:
this.state = 14;
_pagar_anular("ANULAR");
break;

case 14:
this.state = 15;
break;

case 15:
this.state = -1;
break;

case 16:
this.state = 7;
if ((step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10)) { 
this.state = 6;
}
break;

case 17:
this.state = 16;
_i = 0 + _i + step10;
break;

case 18:
this.state = 8;
_result = (Integer) result[0];
break;

default:
            break;
    }
}
}
}
public static String  _timer_reconexion_tick() throws Exception{
Common.Log(BA.ObjectToString(_sock.getConnected()));
_conectar();
return "";
}
public static String  _timer_reenvia_accion_tick() throws Exception{
int _i = 0;
Map _jd = null;
String _soli = "";
try { 
{
final int step3 = 1;
final int limit3 = (int) (_compartir._ultimos_vendidos.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_jd = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _compartir._ultimos_vendidos.Get(_i));
_soli = BA.ObjectToString(_jd.Get("soli"));
_paquetes_part = "ULTVEN";
_envia_datos(_soli);
 }
};
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
Common.Log(BA.ObjectToString(Common.LastException(ba)));
 };
return "";
}
public static String  _timer_scroll_lv_venta_tick() throws Exception{
int _i = 0;
try { 
if (_lv_venta._getsize()==0) { 
if (true) return "";};
_i = (int) (_lv_venta._getsize()-1);
_lv_venta._scrolltoitem(_i);
_lv_venta._jumptoitem(_i);
_timer_scroll_lv_venta.setEnabled(false);
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
Common.Log("TIMER_SCROLL");
Common.Log(BA.ObjectToString(Common.LastException(ba)));
 };
return "";
}
public static void  _track(rangedownloader._rangedownloadtracker _tracker) throws Exception{
new ResumableSub_Track(null,_tracker).resume(ba, null);
}
public static class ResumableSub_Track extends BA.ResumableSub {
public ResumableSub_Track(b4j.taquilla.main parent,rangedownloader._rangedownloadtracker _tracker) {
this.parent = parent;
this._tracker = _tracker;
}
b4j.taquilla.main parent;
rangedownloader._rangedownloadtracker _tracker;
String _msgd = "";
LabelWrapper _lbl = null;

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
this.state = 4;
while (!_tracker.Completed) {
this.state = 3;
if (true) break;
}
if (true) break;

case 3:
this.state = 1;
Common.Sleep(ba,this,(int) (100));
this.state = 5;
return;
case 5:
this.state = 1;
;
// shows the download progress in MB
_msgd = ""+Common.SmartStringFormatter("1.2",(Object)(_tracker.CurrentLength/(double)1024/(double)1024))+"MB / "+Common.SmartStringFormatter("1.2",(Object)(_tracker.TotalLength/(double)1024/(double)1024))+"MB";
Common.Log(_msgd);
_lbl = new LabelWrapper();
_lbl = parent._lbl_loading_msg;
Common.Log(_lbl.getText());
_lbl.setText(_msgd);
 if (true) break;

case 4:
this.state = -1;
;
if (true) return ;

default:
            break;
    }
}
}
}
public static String  _txt_busca_serial_rapido_action() throws Exception{
_busca_serial_rapido();
return "";
}
public static String  _txt_clave_action() throws Exception{
_conectar();
return "";
}
public static String  _txt_conf_fuente_action() throws Exception{
boolean _muestra_img = true;
Map _map_conf = null;
if (_cmb_conf_muestra_imganen_anm.getValue().equals("False")) { 
_muestra_img = false;
 };
_map_conf = Common.createMap(new Object[] {"impresora",_cmb_conf_impresora.getValue(),"anm_tipo_impr",_cmb_conf_tipo_impresion.getValue(),"anm_cant_caractere_imp",_cmb_conf_anm_imprime_ini.getValue(),"almacena_sort",_cmb_conf_guarda_sorteos.getValue(),"almacena_anm",_cmb_conf_guarda_animalitos.getValue(),"font_btn_menu",_txt_conf_fuente.getText(),"muestra_img_anm",_muestra_img,"muestra_btn_anm",_muestra_img,"resolucion",_cmb_conf_resolucion_pantalla.getValue()});
File.WriteMap(File.DirData("data"),"conf_general",_map_conf);
Common.Log(File.DirData("data"));
return "";
}
public static String  _verifica_sorteos_actuales(Map _jd) throws Exception{
JSONParser _jp = null;
int _m = 0;
List _jl = null;
int _i = 0;
_jp = new JSONParser();
_jp.Initialize(BA.ObjectToString(_jd.Get((Object)("data"))));
_m = (int) (1);
_jl = new List();
_jl = _jp.NextArray();
{
final int step4 = 1;
final int limit4 = (int) (_jl.getSize()-1);
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
// a lottery missing locally means the list has to be reloaded
if (!_compartir._array_sorteos_nombre[(int) (BA.ObjectToNumber(_jl.Get(_i)))].IsInitialized()) { 
_m = (int) (0);
if (true) break;
 };
 }
};
if (_m==0) { 
_compartir._actualizo_lista_sorteos = "S";
main._actualizo_sort_lot = (int) (0);
_busca_sorteos_php();
 };
Common.Log(BA.ObjectToString(_jd));
return "";
}
public static String  _wvmessage_pagefinished() throws Exception{
JavaObject _doc = null;
jScriptEngine_2 _j = null;
Object _varJs = null;
_j = new jScriptEngine_2();
_doc = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _wv_reporte.getObject());
_j.enginePut("doc",_doc.RunMethod("getDocument",(Object[])(Common.Null)));
_j.evalString("var height = doc.getElementById('message').clientHeight;");
_varJs = _j.engineGet("height");
Common.Log(BA.ObjectToString(_varJs));
return "";
}

public static void removeClassBridge(Object object){
stBridge.remove(object);
}
public static Object setBridge(String bridgeName, WebEngine destinationWebview) {
JSObject win = (JSObject)destinationWebview.executeScript("window");

       Bridge bridge = new Bridge();
       stBridge.add(bridge);
       win.setMember(bridgeName, bridge);
       
return bridge;

}
public static class Bridge{
public void test(String s) {
try{
   _get_html_serial(s);
}
catch(Exception e){
   
}
}

}
}
