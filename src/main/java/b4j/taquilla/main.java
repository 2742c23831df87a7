package b4j.taquilla;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.Shell;
import anywheresoftware.b4j.objects.collections.JSONParser;
import b4j.example.customlistview;
import b4j.example.sd_ziplibray;

import javafx.application.Application;

public class main extends Application {
	public static BA ba = new FxBA(
	"b4j.taquilla", "b4j.taquilla.main", null);
	public static String _ver_app;
	public static JFX _fx;
	public static Form _mainform;
	public static customlistview _lv_venta;
	public static PaneWrapper.ConcretePaneWrapper _pnl_venta_juego;
	public static class_animalitos_live _animal_l;
	public static LabelWrapper _lbl_seleccion_juego;
	public static LabelWrapper _lbl_id_seleccion_evento;
	public static LabelWrapper _lbl_faltante;
	public static LabelWrapper _lbl_proximo;
	public static String _paquetes_part;
	public static Timer _timer_muestra_tck;
	public static String _serial_consultar_tck;
	public static LabelWrapper _lbl_numero_pelea;
	public static String _evento_actual;
	public static LabelWrapper _lbl_id_pelea_info;
	public static rangedownloader _downloader;
	public static int _idx_label_act;
	public static int _actualizo_sort_anm;
	public static compartir _compartir;

public static class ResumableSub_act_sanimalitos_Action extends BA.ResumableSub {
public ResumableSub_act_sanimalitos_Action(b4j.taquilla.main parent) {
this.parent = parent;
}
b4j.taquilla.main parent;
List _data = null;
String _dia_365 = "";
String _trama = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.Log("AQUI ESTOY");
break;

case 1: {
this.state = 4;
int _answer = parent._fx.Msgbox2(parent._mainform,"Se van actualizar los sorteos de Animalitos, Quieres realizar la actalizacion de sorteos?","Confirme","SI","","No",JFX.MSGBOX_CONFIRMATION);
// -2: the user answered "No"
if (_answer == -2) {
this.state = 3;
}
break;
}

case 3:
this.state = 4;
return;

case 4:
this.state = -1;
parent._lbl_seleccion_juego.setText("Ruleta 38");
parent._lbl_id_pelea_info.setVisible(false);
parent._lbl_numero_pelea.setVisible(false);
parent._lbl_id_seleccion_evento.setVisible(false);
parent._evento_actual = "ANM";
parent._lbl_proximo.setVisible(false);
parent._lbl_faltante.setVisible(false);
parent._pnl_venta_juego.RemoveAllNodes();
_data = new List();
_data.Initialize();
parent._animal_l._initialize(ba,parent._pnl_venta_juego,_data,parent._lv_venta);
parent._animal_l._inicializa_pantalla();
parent._actualizo_sort_anm = 0;
_dia_365 = "1";
Common.File.Delete(Common.File.getDirApp(),"Tmps_"+_dia_365);
_trama = "+grupos+anm+"+BA.NumberToString(0)+"+";
parent._paquetes_part = "";
parent._envia_datos(_trama);
parent._muestra_esperando(parent._pnl_venta_juego);
Common.WaitFor("animalitos_complete",ba,this,null);
this.state = 5;
return;

case 5:
this.state = -1;
parent._muestra_esperando(parent._pnl_venta_juego);
break;

default:
break;
}
}
}
}
public static void  _animalitos_complete() throws Exception{
}
public static String  _act_sistema_action() throws Exception{
Common.Log("AQUI ESTOY");
int _answer = _fx.Msgbox2(_mainform,"Vamos a buscar si hay una version nueva disponible, Por favor no cierre el sistema hasta que termine ,\nPor favor espera...","Por favor esperar hasta que termine","SI","","No",JFX.MSGBOX_CONFIRMATION);
// -1: the user answered "SI"
if (_answer == -1) {
final String _paquete = "+busca_actualizacion+"+_ver_app+"+";
_paquetes_part = "";
_envia_datos(_paquete);
}
return "";
}
public static void  _actualizar_app(final Map _data) throws Exception{
new ResumableSub_actualizar_app(null,_data).resume(ba, null);
}
public static class ResumableSub_actualizar_app extends BA.ResumableSub {
public ResumableSub_actualizar_app(b4j.taquilla.main parent,Map _data) {
this.parent = parent;
this._data = _data;
}
b4j.taquilla.main parent;
Map _data;
PaneWrapper.ConcretePaneWrapper _mynode = null;
int _idx_node = 0;
int _i = 0;
String _ver = "";
String _ext_ejecutable = "";
String _url = "";
String _arch = "";
rangedownloader._rangedownloadtracker _tracker = null;
boolean _success = false;
sd_ziplibray _unzl = null;
String _dia_365 = "";
String _x = "";
List _params = null;
Shell _shl = null;
int step4;
int limit4;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 12;
if (parent._idx_label_act==0) {
this.state = 3;
}
break;

case 3:
this.state = 4;
_mynode = new PaneWrapper.ConcretePaneWrapper();
_mynode = parent._pnl_venta_juego;
_idx_node = _mynode.getNumberOfNodes()-1;
break;

case 4:
// walks the nodes from the last one down to the first
this.state = 11;
step4 = -1;
limit4 = 0;
_i = _idx_node ;
this.state = 38;
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 10;
if (_mynode.GetNode(_i).getTag().equals("BORRADO")) {
this.state = 9;
}
break;

case 9:
this.state = 10;
parent._idx_label_act = _i;
this.state = 11;
break;

case 10:
this.state = 39;
break;

case 11:
this.state = 12;
break;

case 12:
this.state = 13;
_ver = BA.ObjectToString(_data.Get("version"));
_ext_ejecutable = BA.ObjectToString(_data.Get("exe_ejecutable"));
break;

case 13:
this.state = 20;
if (parent._ver_app.equals(_ver)) {
this.state = 15;
}
break;

case 15:
this.state = 16;
break;

case 16: {
this.state = 19;
int _answer = parent._fx.Msgbox2(parent._mainform,"Al parecer tienes la utlma version ,\nDESEAS ACTUALIZAR DE TODAS MANERAS","Confirme","SI","","No",JFX.MSGBOX_CONFIRMATION);
// -2: the user answered "No"
if (_answer == -2) {
this.state = 18;
}
break;
}

case 18:
this.state = 19;
parent._limpia_panel_esperando();
return;

case 19:
this.state = 20;
break;

case 20:
this.state = 21;
_url = ""+BA.ObjectToString(_data.Get("url"))+"/"+BA.ObjectToString(_data.Get("archivo"))+"."+BA.ObjectToString(_data.Get("ext"));
_arch = BA.ObjectToString(_data.Get("archivo"))+"."+BA.ObjectToString(_data.Get("ext"));
Common.Log(_url);
break;

case 21:
this.state = 24;
if (Common.File.Exists(Common.File.getDirApp(),_arch)) {
this.state = 23;
}
break;

case 23:
this.state = 24;
Common.File.Delete(Common.File.getDirApp(),_arch);
break;

case 24:
this.state = 25;
parent._downloader._initialize(ba);
_tracker = parent._downloader._createtracker();
_track(_tracker);
Common.WaitFor("complete", ba, this, parent._downloader._download(Common.File.getDirApp(),_arch,_url,_tracker));
this.state = 40;
return;

case 25:
this.state = 28;
if (!Common.File.Exists(Common.File.getDirApp(),"update")) {
this.state = 27;
}
break;

case 27:
this.state = 28;
Common.File.MakeDir(Common.File.getDirApp(),"update");
break;

case 28:
this.state = 29;
_unzl = new sd_ziplibray();
_unzl._initialize(ba);
_unzl._unzip((""+Common.File.getDirApp()+"\\"+_arch),(""+Common.File.getDirApp()+"\\update"));
Common.Sleep(ba,this,1500);
this.state = 41;
return;

case 29:
this.state = 34;
this.catchState = 33;
this.state = 31;
break;

case 31:
this.state = 34;
this.catchState = 33;
_shl.Run(ba, -1L);
break;

case 33:
this.state = 34;
this.catchState = 0;
Common.Log(Common.LastException(ba).getMessage());
break;

case 34:
this.state = 37;
this.catchState = 0;
if (Common.File.Exists(Common.File.getDirApp(),_arch)) {
this.state = 36;
}
break;

case 36:
this.state = 37;
Common.File.Delete(Common.File.getDirApp(),_arch);
break;

case 37:
this.state = -1;
Common.ExitApplication();
break;

case 38:
this.state = 11;
if ((step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4)) this.state = 6;
break;

case 39:
this.state = 38;
_i = 0 + _i + step4;
break;

case 40:
this.state = 25;
_success = (Boolean) result[0];
Common.Log("Complete, success = "+BA.ObjectToString(_success));
break;

case 41:
this.state = 29;
_dia_365 = BA.NumberToString(DateTime.GetDayOfYear(DateTime.getNow()));
// batch script that backs up the executable and replaces it with the one unpacked in "update"
_x = "\n\t\t\t@echo off "+Common.SmartStringFormatter("",Common.Chr(13))+"\n\t\t\techo %time% "+Common.SmartStringFormatter("",Common.Chr(13))+"\n\t\t\ttimeout 7 > NUL "+Common.SmartStringFormatter("",Common.Chr(13))+"\n\t\t\techo %time% "+Common.SmartStringFormatter("",Common.Chr(13))+"\n\t\t\tcopy "+Common.SmartStringFormatter("",Common.File.getDirApp())+"\\"+Common.SmartStringFormatter("",_data.Get("archivo"))+"."+Common.SmartStringFormatter("",_ext_ejecutable)+" "+Common.SmartStringFormatter("",Common.File.getDirApp())+"\\update\\";
_x = _x+Common.SmartStringFormatter("",_data.Get("archivo"))+""+Common.SmartStringFormatter("",_dia_365)+" "+Common.SmartStringFormatter("",Common.Chr(13))+"\n\t\t\tdel "+Common.SmartStringFormatter("",Common.File.getDirApp())+"\\"+Common.SmartStringFormatter("",_data.Get("archivo"))+"."+Common.SmartStringFormatter("",_ext_ejecutable)+" "+Common.SmartStringFormatter("",Common.Chr(13))+"\n\t\t\tcopy "+Common.SmartStringFormatter("",Common.File.getDirApp())+"\\update\\"+Common.SmartStringFormatter("",_data.Get("archivo"))+"."+Common.SmartStringFormatter("",_ext_ejecutable)+" "+Common.SmartStringFormatter("",Common.File.getDirApp())+" ";
_x = _x+Common.SmartStringFormatter("",Common.Chr(13))+"\n\t\t\texit \n\t\t";
Common.Log(_x);
Common.File.WriteString(Common.File.getDirApp(),"update.bat",_x);
parent._fx.Msgbox(parent._mainform,"App, En 10-20 segundos se ejecuta la aplicacion,\nPor favor espera...","ACTUALIZANDO");
_params = new List();
_params.Initialize();
_params.Add("/c");
Common.Log(""+Common.File.getDirApp()+"\\update.bat");
_params.Add(""+Common.File.getDirApp()+"\\update.bat");
_shl = new Shell();
_shl.Initialize("shl","cmd.exe",_params);
_shl.setWorkingDirectory(Common.File.getDirApp());
break;

default:
break;
}
}
       catch (Exception e) {
			if (this.catchState == 0) {
				throw e;
			}
			this.state = this.catchState;
			ba.setLastException(e); }
    }
}
}
public static void  _complete(boolean _success) throws Exception{
}
public static String  _aplica_cambio(String _serial,String _tipo) throws Exception{
_serial_consultar_tck = _serial;
Common.Log(_serial);
_compartir._makeid(20);
Map _paquete = null;
if ((_tipo).equals("Caballos")) {
_paquete = Common.createMap(new Object[] {"funcion","ver_tck_cab","serial",_serial,"tipo",_tipo});
}
if ((_tipo).equals("Loteria")) {
_paquete = Common.createMap(new Object[] {"funcion","ver_tck","serial",_serial,"tipo",_tipo});
}
final JSONParser.JSONGenerator _generator = new JSONParser.JSONGenerator();
_generator.Initialize(_paquete);
final String _texto = _generator.ToString();
_paquetes_part = "";
_envia_datos(_texto);
_timer_muestra_tck.setInterval(5L);
_timer_muestra_tck.setEnabled(true);
Common.Log(_texto);
return "";
}
public static boolean  _application_error(B4AException _error,String _stacktrace) throws Exception{
return true;
}
}
