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
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.cssutils;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.WebViewWrapper;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.layout.Pane;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.DatePickerWrapper;
import javafx.scene.control.Label;
import ir.padina.jUUID;
import anywheresoftware.b4j.objects.MenuItemWrapper;
import b4j.example.dateutils;
import javafx.scene.control.ListView;
import javafx.scene.control.RadioButton;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;
import b4j.example.printer;
import b4j.example.printer_static;
import java.io.InputStream;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import javafx.scene.image.Image;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.ImageViewWrapper;
import b4j.example.pagelayout;
import b4j.example.pageorientation_static;
import b4j.example.paper;
import b4j.example.paper_static;
import b4j.example.printerjob;
import b4j.example.printerjob_static;
import jScriptEngine.jScriptEngine_2;
import javafx.scene.web.WebEngine;
import netscape.javascript.JSObject;
import javafx.stage.Stage;

/**
 * Every form, control, timer and piece of session state is a static field shared by all subs. BA
 * finds event handlers by name: loadHtSubs indexes the methods below, and the prefixes given to
 * Initialize calls ("AStream", "sock", "Timer_Reconexion", "act_loterias", "Pnl_juegos") are
 * matched against them. A renamed handler is simply no longer called.
 */
public class main extends Application {

	public static BA ba = new FxBA("b4j.taquilla", "b4j.taquilla.main", null);
	static {
		ba.loadHtSubs(main.class);
	}

	public static Class<?> getObject() {
		return main.class;
	}

	public static void main(String[] args) {
		launch(args);
	}

	/**
	 * Process globals are created before appstart is raised, because _appstart uses the forms,
	 * timers and lists they set up.
	 */
	public void start(Stage stage) {
		initializeProcessGlobals();
		ba.raiseEvent(null, "appstart", Form.fromStage(stage), getParameters().getRaw().toArray(new String[0]));
	}

	/**
	 * Session of the logged-in clerk. It is filled from the entra_juegos_electronicos answer and
	 * sent back whole in the reconexion_taq and ping frames.
	 */
	public static class _userag {
		public boolean IsInitialized;
		public String id_us, nombre, id_banca, arroba, id_ca, server, nivel, mi_ap_anm, multiplo_ap_anm, token, Nom_us;
		public int id_moneda;
		public String simbolo, wp, key_anm, EPartes, pie1, pie2, pie3, pie4, pie5;

		/**
		 * Every string starts as "" and id_moneda as 0. _funciones case 0 calls this before
		 * filling the fields, so nothing from a previous login survives.
		 */
		public void Initialize() {
			IsInitialized = true;
			id_us = nombre = id_banca = arroba = id_ca = server = nivel = mi_ap_anm = multiplo_ap_anm = token = Nom_us = "";
			id_moneda = 0;
			simbolo = wp = key_anm = EPartes = pie1 = pie2 = pie3 = pie4 = pie5 = "";
		}

		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public static ButtonWrapper _btn_conf_salir, _btn_conf_guardar, _btn_salir;
	public static LabelWrapper _lbl_salir, _lbl_version_sistema, _lbl_usuario_lg, _lbl_clave_lg, _lbl_buscar_serial_rapido;
	public static B4XViewWrapper _root;
	public static String _formato_imp, _ultimo_serial_impreso;
	public static List _juegos_disponibles;
	public static PaneWrapper.ConcretePaneWrapper _pnl_selecciona_juego, _pnl_finalizar;
	public static ListViewWrapper _clv_hipodromo_pais;
	public static Timer _timer_restante_cab;

	public static String _ver_app;
	public static JFX _fx;
	public static Form _mainform,_lmainform ;
	public static printing _imp ;
	public static String _hora_evento;
	public static Timer _tic_tiempo_restante ;	
	public static String _form_abierto;
	public static ButtonWrapper _button1;
	public static PaneWrapper.ConcretePaneWrapper _pnl_betslip ;
	public static ButtonWrapper _btnsign ;	
	public static B4XViewWrapper.XUI _xui;
	public static customlistview _lv_venta;
	public static customlistview _clv_hipodromos_live,_clv_caballos_ap;	
	public static SocketWrapper.ServerSocketWrapper _server ;
    static public asyncstreamstext[] _ast;    
    public static int _idx_cnx;
    public static Map _ports_idx ;
	public static String _ultima_fecha;
	public static boolean _estatus_conexion;
	public static AsyncStreams _astream ;
	public static SocketWrapper _sock;
	public static String _ipserver;
	public static int _prtserver;
	public static Timer _timer_reconexion,_estatus_sock,_timer_actualiza_base_datos,_timer_scroll_lv_venta,_timer_esperando_imprime ;
	public static TextInputControlWrapper.TextFieldWrapper _txt_usuario,_txt_clave;
	public static LabelWrapper _lblactiontarget;
	public static PaneWrapper.ConcretePaneWrapper _pnl_seleccion_juego ,_pnl_venta_juego,_pnl_venta_rapida;
	public static class_gallos _g ;
	public static class_animalitos_live _animal_l;
	public static class_loterias_live _loterias_l ;
	public static class_caballos_live _caballos_l ;
	public static class_tripleta_anm _tripleta_anm ;
	public static LabelWrapper _lbl_seleccion_juego , _lbl_id_seleccion_evento ,_lbl_faltante,_lbl_proximo;	
	public static LabelWrapper _lbl_usuario;
	public static String _paquetes_part ;
	public static _userag _ca ;
	public static Timer _timer_muestra_tck ;
	public static String _serial_consultar_tck;
	public static WebViewWrapper _wv_reporte ;
	public static ButtonWrapper _btn_cosulta_reporte ;
	public static Form _cform;
	public static LabelWrapper _lbl_numero_pelea  ;
	public static LabelWrapper _lbl_total_jugado_evento;  
	public static ComboBoxWrapper _cmb_reporte_tickets;
	public static DatePickerWrapper _dp1 ,_dp2 ;
	public static String _reporte;
	public static ButtonWrapper _btn_reporte_impr;
	public static PaneWrapper.ConcretePaneWrapper _pnl_hipodromo_seleccionado  ;
	public static keyvaluestore _kv_monedas;
	public static ButtonWrapper _btn_left,_btn_right;
	public static B4XViewWrapper _pnl_loterias;
	public static String _monedas_;
	public static customlistview _clv_carreras_activas;
	public static String _evento_actual ;
	public static LabelWrapper _lbl_id_pelea_info;
	public static PaneWrapper.ConcretePaneWrapper  _pnl_numero_monto;
	public static b4xdialog  _dialog;
	public static JavaObject  _weng;
	public static Object  _obridge;
	public static LabelWrapper  _lbl_eliminar_row_bet_slip  ;
	public static PaneWrapper.ConcretePaneWrapper  _pnl_g_venta_rapida;
	public static LabelWrapper  _btn_envia_apuesta , _btn_buscar_tck  ,_brn_repetir_tck , _btn_cancelar;			
	public static LabelWrapper  _btn_listado_tck , _btn_configuracion ,_btn_cuadre_caja , _btn_imprimir ,_btn_resultados ;
	public static LabelWrapper  _lbl_repetir_tck  ;
	public static TextInputControlWrapper.TextFieldWrapper  _txt_busca_serial_repetir ;
	public static ListViewWrapper  _lv_lista_repetir_tck;
	public static TextInputControlWrapper.TextFieldWrapper  _text_monto_duplicar;
	public static LabelWrapper  _lbl_ver_tck  , _lbl_monto_premio;
	public static ComboBoxWrapper  _cmb_conf_impresora;
	public static printerjob _pj;
	public static String _reporte_copia_impr;	
	public static paper_static _paper_static;
	public static pageorientation_static _pageorientation_static;
	public static printer_static _printer_static;
	public static printerjob_static _printerjob_static;
	public static compartir _compartir;
	private static boolean processGlobalsRun;
	public static rangedownloader _downloader;
	public static int _idx_label_act;
	public static int _actualizo_sort_anm;
	public static Timer _timer_estatus_conexion;
	public static B4XViewWrapper _panel_esperando;
	public static long _mantiene_conexion;
	public static anywheresoftware.b4j.objects.LabelWrapper _lblwelcome;
	public static Timer _timer_reenvia_accion;
	public static cssutils _cssutils;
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
	public static LabelWrapper _lbl_reporte_moneda_seleccion;
	public static ComboBoxWrapper _cmb_evento;
	public static ComboBoxWrapper _cmb_evento_tck;
	public static TextInputControlWrapper.TextFieldWrapper _txt_busca_serial_rapido;
	public static MenuItemWrapper.MenuBarWrapper _menubar1;
	public static int _actualizo_sort_lot;
	public static ListViewWrapper _lv_resultados_caballos;
	public static customlistview _clv_carreras_resultados;
	public static ComboBoxWrapper _cmb_tipo_apuesta;
	public static dateutils _dateutils;
    public static LabelWrapper _lbl_estatus_conexion = null;
    public static PaneWrapper.ConcretePaneWrapper _pnl_carreras_resultados;
    public static LabelWrapper _lbl_ver;
    public static LabelWrapper _lbl_monto_total_ver_tck;
	public static LabelWrapper _lbl_moneda;
	public static ImageViewWrapper _img_moneda_betslip;
    public static PaneWrapper.ConcretePaneWrapper _panel_espera_complete;
    public static TextInputControlWrapper.TextFieldWrapper _text_monto_cab;
    public static TextInputControlWrapper.TextFieldWrapper _text_caballo;
    public static ListViewWrapper _lv_tck_vendidos;
    public static LabelWrapper _lbl_loading_msg = null;
    /**
     * Keeps a strong reference to every bridge handed to a page. A JavaFX page holds members set
     * from Java only weakly, so without this list the bridge could be collected and clicks in the
     * report would stop reaching the app.
     */
    private static java.util.List<main.Bridge> stBridge = new java.util.ArrayList<>();


public static String  _acomoda_reportes_vistas(String _tipo) throws Exception{
boolean _hip = false;
double _left = 0;
double _top = 0;
 // the horse results (CABL: the tracks at the left, the track and its races on top) share the report window with the
 // web view, which has the rest of it; every other report has the whole of it
_hip = (_tipo).equals("CABL");
_lv_resultados_caballos.setVisible(_hip);
_pnl_carreras_resultados.setVisible(_hip);
_clv_carreras_resultados._asview().setVisible(_hip);
_left = 0;
_top = _lv_resultados_caballos.getTop();
if (_hip) { 
_left = _lv_resultados_caballos.getWidth();
_top = _pnl_carreras_resultados.getTop()+_pnl_carreras_resultados.getHeight()+_clv_carreras_resultados._asview().getHeight();};
// The web view always ends at the right edge of the races panel and the bottom of the track list.
// With the horse lists shown, it starts to the right of the track list and below the race chips.
_wv_reporte.SetLayoutAnimated((int) (0),_left,_top,_pnl_carreras_resultados.getLeft()+_pnl_carreras_resultados.getWidth()-_left,_lv_resultados_caballos.getTop()+_lv_resultados_caballos.getHeight()-_top);
if (_hip) { 
// The old results are cleared until the new ones load.
_wv_reporte.LoadHtml("");};
return "";
}
public static void  _act_animalitos_action() throws Exception{
// parent is null in every resumable sub of this class. Each parent._field is static, which Java
// reads without dereferencing parent, so only static members may be used through it.
ResumableSub_act_animalitos_Action rsub = new ResumableSub_act_animalitos_Action(null);
rsub.resume(ba, null);
}
/**
 * Resumable sub: state selects where resume continues, and -1 ends it. Each WaitFor or Sleep
 * stores the next state and returns, and the sub comes back when the awaited event is raised.
 */
public static class ResumableSub_act_animalitos_Action extends BA.ResumableSub {
public ResumableSub_act_animalitos_Action(b4j.taquilla.main parent) {
this.parent = parent;
}
b4j.taquilla.main parent;
List _data = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0: {
this.state = -1;
int _answer = parent._fx.Msgbox2(parent._mainform,"Se van actualizar los Animalitos, Frutas y Figuras, Quieres realizar la actalizacion?","Confirme","SI","","No",JFX.MSGBOX_CONFIRMATION);
// the user answered "No"
if (_answer == parent._xui.DialogResponse_Negative) {
return;
}
 // the lists of every group (0) again, then the animalitos screen is drawn with them
parent._paquetes_part = "";
// Group 0 asks for the lists of every group. The answer reaches _funciones case 8, which stores
// the lists and raises Animalitos_Complete.
parent._envia_datos("+Animalitos+anm+0+");
parent._muestra_esperando(parent._pnl_venta_juego);
Common.WaitFor("animalitos_complete",ba,this,null);
this.state = 1;
return;
}
case 1:
this.state = -1;
// This is the second call of the pair: the panel is showing, so this call takes it away.
parent._muestra_esperando(parent._pnl_venta_juego);
parent._lbl_seleccion_juego.setText("Ruleta 38");
parent._lbl_id_pelea_info.setVisible(false);
parent._lbl_numero_pelea.setVisible(false);
parent._lbl_id_seleccion_evento.setVisible(false);
parent._evento_actual = "ANM";
parent._lbl_proximo.setVisible(false);
parent._lbl_faltante.setVisible(false);
_data = new List();
_data.Initialize();
parent._animal_l._initialize(ba,parent._pnl_venta_juego,_data,parent._lv_venta);
if (compartir._grupos_animalitos.getSize()==0) {
 // no groups yet: they are loaded first, as when the game is chosen, and the screen is drawn with them
parent._muestra_esperando(parent._pnl_venta_juego);
parent._busca_sorteos_php();
return;
}
parent._animal_l._carga(parent._pnl_venta_juego);
parent._crear_monedas("","ANM");
break;

default:
break;
}
}
}
}
public static void  _act_loterias_action() throws Exception{
ResumableSub_act_loterias_Action rsub = new ResumableSub_act_loterias_Action(null);
rsub.resume(ba, null);
}
public static class ResumableSub_act_loterias_Action extends BA.ResumableSub {
public ResumableSub_act_loterias_Action(b4j.taquilla.main parent) {
this.parent = parent;
}
b4j.taquilla.main parent;
List _data = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0: {
this.state = -1;
int _answer = parent._fx.Msgbox2(parent._mainform,"Se van actualizar los sorteos de Loterias, Quieres realizar la actalizacion de sorteos?","Confirme","SI","","No",JFX.MSGBOX_CONFIRMATION);
// the user answered "No"
if (_answer == parent._xui.DialogResponse_Negative) {
return;
}
 // the lottery screen, drawn again by _carga_grupo_loterias from the groups the server sends
parent._lbl_id_pelea_info.setVisible(false);
parent._lbl_numero_pelea.setVisible(false);
parent._lbl_id_seleccion_evento.setVisible(false);
parent._evento_actual = "LOT";
parent._lbl_proximo.setVisible(false);
parent._lbl_faltante.setVisible(false);
parent._pnl_venta_juego.RemoveAllNodes();
_data = new List();
_data.Initialize();
parent._loterias_l._initialize(ba,parent._pnl_venta_juego,_data,parent._lv_venta);
// Setting this to 0 makes _carga_grupo_loterias parse the groups again instead of keeping the ones
// already loaded.
parent._actualizo_sort_lot = 0;
parent._paquetes_part = "";
// The answer, with funcion grupos, reaches _funciones case 21.
parent._envia_datos("+grupos+lot+0+");
parent._muestra_esperando(parent._pnl_venta_juego);
// The sub resumes when the loading panel is taken away, which raises Animalitos_Complete.
Common.WaitFor("animalitos_complete",ba,this,null);
this.state = 1;
return;
}
case 1:
this.state = -1;
parent._muestra_esperando(parent._pnl_venta_juego);
break;

default:
break;
}
}
}
}
public static void  _act_sanimalitos_action() throws Exception{
ResumableSub_act_sanimalitos_Action rsub = new ResumableSub_act_sanimalitos_Action(null);
rsub.resume(ba, null);
}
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
// the user answered "No"
if (_answer == parent._xui.DialogResponse_Negative) {
// Answering "No" leads to state 3, which ends the sub.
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
parent._actualizo_sort_lot = 0;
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
/**
 * The body stays empty. The sub only provides the event name that
 * CallSubDelayed("Animalitos_Complete") raises and WaitFor("animalitos_complete") resumes on.
 */
public static void  _animalitos_complete() throws Exception{
}
public static String  _act_sistema_action() throws Exception{
Common.Log("AQUI ESTOY");
int _answer = _fx.Msgbox2(_mainform,"Vamos a buscar si hay una version nueva disponible, Por favor no cierre el sistema hasta que termine ,\nPor favor espera...","Por favor esperar hasta que termine","SI","","No",JFX.MSGBOX_CONFIRMATION);
// the user answered "SI"
if (_answer == _xui.DialogResponse_Positive) {
// The answer, busca_actualizacion, reaches _funciones case 22, which starts _actualizar_app.
final String _paquete = "+busca_actualizacion+"+_ver_app+"+";
_paquetes_part = "";
_envia_datos(_paquete);
}
return "";
}
/**
 * Runs when the server answers busca_actualizacion. It downloads url/archivo.ext into the app
 * folder, unpacks it into "update", writes and starts update.bat, and exits.
 */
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
// Runs only the first time: it finds the loading panel (the last node tagged BORRADO) on the sales
// panel and keeps its index.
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
// the names the server gives become plain file names in the app folder, with no path or shell syntax
_ext_ejecutable = BA.ObjectToString(_data.Get("exe_ejecutable")).replaceAll("[^A-Za-z0-9_.-]", "");
_data.Put("archivo", BA.ObjectToString(_data.Get("archivo")).replaceAll("[^A-Za-z0-9_.-]", ""));
_data.Put("ext", BA.ObjectToString(_data.Get("ext")).replaceAll("[^A-Za-z0-9_.-]", ""));
break;

case 13:
this.state = 20;
// Versions are compared as exact text, for example "238" against the server's "version".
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
// the user answered "No"
if (_answer == parent._xui.DialogResponse_Negative) {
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
// With archivo "taq" and ext "zip", the file is fetched from <url>/taq.zip and saved as taq.zip in
// the app folder.
_url = ""+BA.ObjectToString(_data.Get("url"))+"/"+BA.ObjectToString(_data.Get("archivo"))+"."+BA.ObjectToString(_data.Get("ext"));
_arch = BA.ObjectToString(_data.Get("archivo"))+"."+BA.ObjectToString(_data.Get("ext"));
Common.Log(_url);
break;

case 21:
this.state = 24;
// Any earlier copy is deleted first, so the file holds only this download.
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
// _track polls the tracker every 100 ms and shows progress while the download runs. WaitFor then
// resumes in state 40 with the success flag in result[0].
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
// Runs cmd.exe /c update.bat with no timeout. A failure to start is logged, and the app still
// deletes the archive and exits.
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
// Exiting frees the running executable for the script, which waits 7 seconds before deleting and
// replacing it.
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
// A failed download leaves the app running and takes the loading panel away.
if (!_success) {
parent._fx.Msgbox(parent._mainform,"No se pudo descargar la actualizacion, intente nuevamente","Disculpe");
parent._limpia_panel_esperando();
return;
}
break;

case 41:
this.state = 29;
// The day of the year names the backup. On the 45th day, archivo "taq" is kept as update\taq45.
_dia_365 = BA.NumberToString(DateTime.GetDayOfYear(DateTime.getNow()));
// batch script that backs up the executable and replaces it with the one unpacked in "update"
_x = "\n\t\t\t@echo off "+Common.SmartStringFormatter("",Common.Chr(13))+"\n\t\t\techo %time% "+Common.SmartStringFormatter("",Common.Chr(13))+"\n\t\t\ttimeout 7 > NUL "+Common.SmartStringFormatter("",Common.Chr(13))+"\n\t\t\techo %time% "+Common.SmartStringFormatter("",Common.Chr(13))+"\n\t\t\tcopy "+Common.SmartStringFormatter("",Common.File.getDirApp())+"\\"+Common.SmartStringFormatter("",_data.Get("archivo"))+"."+Common.SmartStringFormatter("",_ext_ejecutable)+" "+Common.SmartStringFormatter("",Common.File.getDirApp())+"\\update\\";
// With ext_ejecutable "exe" the script waits 7 s, copies <app>\taq.exe to update\taq45, deletes
// <app>\taq.exe and copies update\taq.exe into <app>. The Chr(13) before each newline gives the
// CRLF line ends that cmd reads.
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
// The working directory is the app folder, so relative names inside the script resolve there.
_shl.Initialize("shl","cmd.exe",_params);
_shl.setWorkingDirectory(Common.File.getDirApp());
break;

default:
break;
}
}
       catch (Exception e) {
			// catchState 0 means no try block is active, so the exception leaves the sub.
			if (this.catchState == 0) {
				throw e;
			}
			this.state = this.catchState;
			ba.setLastException(e); }
    }
}
}
/**
 * Empty; it only gives WaitFor("complete") its event name.
 */
public static void  _complete(boolean _success) throws Exception{
}
/**
 * Only the types "Caballos" and "Loteria" build a request, so callers must pass one of those.
 */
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
// A 5 ms timer opens the ticket dialog on its next tick. If the answer arrives first, _funciones
// cases 15 and 16 fire the tick themselves.
_timer_muestra_tck.setInterval(5L);
_timer_muestra_tck.setEnabled(true);
Common.Log(_texto);
return "";
}
public static boolean  _application_error(B4AException _error,String _stacktrace) throws Exception{
return true;
}

	public static String _appstart(final anywheresoftware.b4j.objects.Form _defaultform, final String[] _args) throws Exception {
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"tmps")==anywheresoftware.b4a.keywords.Common.True)) { 
 };
// Marks the start of the 170 s ping interval that _timer_estatus_conexion_tick keeps.
_mantiene_conexion = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_mantiene_conexion));
// These are the server names _establece_ip_puerto picks from at random.
compartir._lista_servidores_dns.Initialize();
compartir._lista_servidores_dns.Add((Object)("srv.host-a.example"));
compartir._lista_servidores_dns.Add((Object)("srv.host-b.example"));
compartir._lista_servidores_dns.Add((Object)("srv2.host-a.example"));
compartir._lista_servidores_dns.Add((Object)("srv2.host-b.example"));
compartir._lista_servidores_dns.Add((Object)("srv3.host-a.example"));
compartir._lista_servidores_dns.Add((Object)("srv3.host-b.example"));
 // zodiac and sport symbol tables as JSON lists of {n, nombre}
JSONParser.JSONGenerator _json = new JSONParser.JSONGenerator();
List _lista = new List();
_lista.Initialize();
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(1),(Object)("nombre"),(Object)("Aries")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(2),(Object)("nombre"),(Object)("Tauro")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(3),(Object)("nombre"),(Object)("Geminis")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(4),(Object)("nombre"),(Object)("Cancer")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(5),(Object)("nombre"),(Object)("Leo")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(6),(Object)("nombre"),(Object)("Virgo")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(7),(Object)("nombre"),(Object)("Libra")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(8),(Object)("nombre"),(Object)("Escorpio")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(9),(Object)("nombre"),(Object)("Sagitario")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(10),(Object)("nombre"),(Object)("Capricornio")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(11),(Object)("nombre"),(Object)("Acuario")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(12),(Object)("nombre"),(Object)("Piscis")}).getObject());
_json.Initialize2(_lista);
compartir._zodiacos_simbolos[(int) (19)] = _json.ToString();
_lista.Initialize();
_lista.Clear();
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(1),(Object)("nombre"),(Object)("Basket")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(2),(Object)("nombre"),(Object)("Futbol")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(3),(Object)("nombre"),(Object)("Beisbol")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(4),(Object)("nombre"),(Object)("Golf")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(5),(Object)("nombre"),(Object)("Tenis")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(6),(Object)("nombre"),(Object)("Playa")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(7),(Object)("nombre"),(Object)("Bowling")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(8),(Object)("nombre"),(Object)("Voleibol")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(9),(Object)("nombre"),(Object)("Hockey")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(10),(Object)("nombre"),(Object)("Billar")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(11),(Object)("nombre"),(Object)("PinPon")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(12),(Object)("nombre"),(Object)("Americano")}).getObject());
_json.Initialize2(_lista);
compartir._zodiacos_simbolos[(int) (20)] = _json.ToString();
// Animal lists by grupo_col slot (a group's "ngrupo"), one "_"-separated entry per number.
// _busco_nombre_animal reads names from them, and _funciones case 8 replaces a slot with the
// server's list.
compartir._animales_general[(int) (1)] = "[_R_D_Carnero_01,_B_D_Toro_02,_R_D_Ciempies_03,_B_D_Alacran_04,_R_D_Leon_05,_B_D_Rana_06,_R_D_Perico_07,_B_D_Raton_08,_R_D_Aguila_09,_B_D_Tigre_10,_B_D_Gato_11,_R_D_Caballo_12,_B_D_Mono_13,_R_D_Paloma_14,_B_D_Zorro_15,_R_D_Oso_16,_B_D_Pavo_17,_R_D_Burro_18,_R_D_Chivo_19,_B_D_Cochino_20,_R_D_Gallo_21,_B_D_Camello_22,_R_D_Cebra_23,_B_D_Iguana_24,_R_D_Gallina_25,_B_D_Vaca_26,_R_D_Perro_27,_B_D_Zamuro_28,_B_D_Elefante_29,_R_D_Caiman_30,_B_D_Lapa_31,_R_D_Ardilla_32_,_R_D_Pescado_33_,_R_D_Venado_34_,_B_D_Jirafa_35_,_R_D_Culebra_36_,_G_D_Delfin_0_,_G_D_Ballena_00_]";
compartir._animales_general[(int) (2)] = "[_R_D_Carnero_01,_B_D_Toro_02,_R_D_Ciempies_03,_B_D_Alacran_04,_R_D_Leon_05,_B_D_Rana_06,_R_D_Perico_07,_B_D_Raton_08,_R_D_Aguila_09,_B_D_Tigre_10,_B_D_Gato_11,_R_D_Caballo_12,_B_D_Mono_13,_R_D_Paloma_14,_B_D_Zorro_15,_R_D_Oso_16,_B_D_Pavo_17,_R_D_Burro_18,_R_D_Chivo_19,_B_D_Cochino_20,_R_D_Gallo_21,_B_D_Camello_22,_R_D_Cebra_23,_B_D_Iguana_24,_R_D_Gallina_25,_B_D_Vaca_26,_R_D_Perro_27,_B_D_Zamuro_28,_B_D_Elefante_29,_R_D_Caiman_30,_B_D_Lapa_31,_R_D_Ardilla_32_,_R_D_Pescado_33_,_R_D_Venado_34_,_B_D_Jirafa_35_,_R_D_Culebra_36_,_R_D_Tortuga_37,_B_D_Bufalo_38,_R_D_Lechuza_39,_B_D_Avispa_40,_R_D_Canguro_41,_B_D_Tucan_42,_R_D_Mariposa_43,_B_D_Chiguire_44,_R_D_Garza_45,_B_D_Puma_46,_B_D_PavoReal_47,_R_D_Puercoespin_48,_B_D_Pereza_49,_R_D_Canario_50,_B_D_Pelicano_51,_R_D_Pulpo_52,_B_D_Caracol_53,_R_D_Grillo_54,_R_D_Oso-Hormiguero_55,_B_D_Tiburon_56,_R_D_Pato_57,_B_D_Hormiga_58,_R_D_Pantera_59,_B_D_Camaleon_60,_R_D_Panda_61,_B_D_Cachicamo_62,_R_D_Cangrejo_63,_B_D_Gavilan_64,_B_D_Arana_65,_R_D_Lobo_66,_B_D_Avestruz_67,_R_D_Jaguar_68_,_R_D_Conejo_69_,_R_D_Bisonte_70_,_B_D_Guacamaya_71_,_R_D_Gorila_72_,_R_D_Hipopotamo_73,_B_D_Turpial_74,_R_D_Guacharo_75,_G_D_Delfin_0_,_G_D_Ballena_00_]";
compartir._animales_general[(int) (3)] = "[_R_D_Carnero_01,_B_D_Toro_02,_R_D_Ciempies_03,_B_D_Alacran_04,_R_D_Leon_05,_B_D_Rana_06,_R_D_Perico_07,_B_D_Raton_08,_R_D_Aguila_09,_B_D_Tigre_10,_R_D_Gato_11,_B_D_Caballo_12,_R_D_Mono_13,_B_D_Paloma_14,_R_D_Zorro_15,_B_D_Oso_16,_R_D_Pavo_17,_B_D_Burro_18,_R_D_Chivo_19,_B_D_Cochino_20,_R_D_Gallo_21,_B_D_Camello_22,_R_D_Cebra_23,_B_D_Iguana_24,_R_D_Gallina_25,_B_D_Vaca_26,_R_D_Perro_27,_B_D_Zamuro_28,_R_D_Elefante_29,_B_D_Caiman_30,_R_D_Conejo_31,_B_D_Tortuga_32,_R_D_Ardilla_33,_B_D_Ara\u00f1a_34,_R_D_Culebra_35,_B_D_Lechuza_36,_R_D_Murcielago_37,_B_D_Camaleon_38,_R_D_Danta_39,_B_D_Bisonte_40,_R_D_Avispa_41,_B_D_Perdiz_42,_R_D_Cucaracha_43,_B_D_Rabipelao_44,_R_D_Ganso_45,_B_D_Avestruz_46,_R_D_Castor_47,_B_D_Foca_48,_R_D_Hormiga_49,_B_D_Cangrejo_50,_R_D_Escarabajo_51,_B_D_Venado_52,_R_D_Mula_53,_B_D_Musara\u00f1a_54,_R_D_Ballena_55,_B_D_Canguro_56,_R_D_Piojo_57,_B_D_Grillo_58,_R_D_Nutria_59,_B_D_Halcon_60,_R_D_Gaviota_61,_B_D_Pelicano_62,_R_D_Medusa_63,_B_D_Gorila_64,_R_D_Armadillo_65,_B_D_Rinoceronte_66,_R_D_Hipopotamo_67,_B_D_Abeja_68_]";
compartir._animales_general[(int) (7)] = "[_R_D_Carnero_01,_B_D_Toro_02,_R_D_Ciempies_03,_B_D_Alacran_04,_R_D_Leon_05,_B_D_Rana_06,_R_D_Perico_07,_B_D_Raton_08,_R_D_Aguila_09,_B_D_Tigre_10,_B_D_Gato_11,_R_D_Caballo_12,_B_D_Mono_13,_R_D_Paloma_14,_B_D_Zorro_15,_R_D_Oso_16,_B_D_Pavo_17,_R_D_Burro_18,_R_D_Chivo_19,_B_D_Cochino_20,_R_D_Gallo_21,_B_D_Camello_22,_R_D_Cebra_23,_B_D_Iguana_24,_R_D_Gallina_25,_B_D_Vaca_26,_R_D_Perro_27,_B_D_Zamuro_28,_B_D_Elefante_29,_R_D_Caiman_30,_B_D_Lapa_31,_R_D_Ardilla_32_,_R_D_Pescado_33_,_R_D_Venado_34_,_B_D_Jirafa_35_,_R_D_Culebra_36_,_G_D_Mariposa_37_,_G_D_Conejo_38_]";
compartir._animales_general[(int) (8)] = "[_R_D_Colibri_01,_B_D_Bufalo_02,_R_D_Orangutan_03,_B_D_Buho_04,_R_D_Leon_05,_B_D_Rana_06,_R_D_Guacamaya_07,_B_D_Raton_08,_R_D_Aguila_09,_B_D_Leopardo_10,_B_D_Koala_11,_R_D_Caballo_12,_B_D_Mono_13,_R_D_Paraulata_14,_B_D_Murcielago_15,_R_D_Oso_16,_B_D_Garza_17,_R_D_Hipopotamo_18,_R_D_Chivo_19,_B_D_Cochino_20,_R_D_Gallo_21,_B_D_Camello_22,_R_D_Zebra_23,_B_D_Tortuga_24,_R_D_Pato_25,_B_D_Vaca_26,_R_D_Perro_27,_B_D_Tucan_28,_B_D_Elefante_29,_R_D_Caiman_30,_B_D_Mapache_31,_R_D_Ardilla_32_,_R_D_Canguro_33_,_R_D_Llama_34_,_B_D_Jirafa_35_,_R_D_Culebra_36_,_G_D_Pinar_0_,_G_D_Caricuao_00_]";
compartir._animales_general[(int) (9)] = "[_R_D_01_01,_B_D_02_02,_R_D_03_03,_B_D_04_04,_R_D_05_05,_B_D_06_06,_R_D_07_07,_B_D_08_08,_R_D_09_09,_B_D_10_10,_R_D_11_11,_B_D_12_12,_R_D_13_13,_B_D_14_14,_R_D_15_15,_B_D_16_16,_R_D_17_17,_B_D_18_18,_R_D_19_19,_B_D_20_20,_R_D_21_21,_B_D_22_22,_R_D_23_23,_B_D_24_24,_R_D_25_25,_B_D_26_26,_R_D_27_27,_B_D_28_28,_R_D_29_29,_B_D_30_30,_R_D_31_31,_B_D_32_32,_R_D_33_33,_B_D_34_34,_R_D_35_35,_B_D_36_36,_R_D_37_37,_B_D_38_38,_R_D_39_39,_B_D_40_40,_R_D_41_41,_B_D_42_42,_R_D_43_43,_B_D_44_44,_R_D_45_45,_B_D_46_46,_R_D_47_47,_B_D_48_48,_R_D_49_49,_B_D_50_50,_R_D_51_51,_B_D_52_52,_R_D_53_53,_B_D_54_54,_R_D_55_55,_B_D_56_56,_R_D_57_57,_B_D_58_58,_R_D_59_59,_B_D_60_60,_R_D_61_61,_B_D_62_62,_R_D_63_63,_B_D_64_64,_R_D_65_65,_B_D_66_66,_R_D_67_67,_B_D_68_68,_R_D_69_69,_B_D_70_70,_R_D_71_71,_B_D_72_72,_R_D_73_73,_B_D_74_74,_R_D_75_75,_B_D_76_76,_R_D_77_77,_B_D_78_78,_R_D_79_79,_B_D_80_80,_R_D_81_81,_B_D_82_82,_R_D_83_83,_B_D_84_84,_R_D_85_85,_B_D_86_86,_R_D_87_87,_B_D_88_88,_R_D_89_89,_B_D_90_90,_R_D_91_91,_B_D_92_92,_R_D_93_93,_B_D_94_94,_R_D_95_95,_B_D_96_96,_R_D_97_97,_B_D_98_98,_R_D_99_99,_B_D_00_00_]";
compartir._animales_general[(int) (10)] = "[_R_D_Carnero_01,_B_D_Toro_02,_R_D_Ciempies_03,_B_D_Alacran_04,_R_D_Leon_05,_B_D_Rana_06,_R_D_Perico_07,_B_D_Raton_08,_R_D_Aguila_09,_B_D_Tigre_10,_B_D_Gato_11,_R_D_Caballo_12,_B_D_Mono_13,_R_D_Paloma_14,_B_D_Zorro_15,_R_D_Oso_16,_B_D_Pavo_17,_R_D_Burro_18,_R_D_Chivo_19,_B_D_Cochino_20,_R_D_Gallo_21,_B_D_Camello_22,_R_D_Cebra_23,_B_D_Iguana_24,_R_D_Gallina_25,_B_D_Vaca_26,_R_D_Perro_27,_B_D_Zamuro_28,_B_D_Elefante_29,_R_D_Caiman_30,_B_D_Lapa_31,_R_D_Ardilla_32_,_R_D_Pescado_33_,_R_D_Venado_34_,_B_D_Jirafa_35_,_R_D_Culebra_36_,_R_D_Tortuga_37,_B_D_Bufalo_38,_R_D_Lechuza_39,_B_D_Avispa_40,_R_D_Canguro_41,_B_D_Tucan_42,_R_D_Mariposa_43,_B_D_Chiguire_44,_R_D_Garza_45,_B_D_Puma_46,_B_D_PavoReal_47,_R_D_Puercoespin_48,_B_D_Pereza_49,_R_D_Canario_50,_B_D_Pelicano_51,_R_D_Pulpo_52,_B_D_Caracol_53,_R_D_Grillo_54,_R_D_Oso-Hormiguero_55,_B_D_Tiburon_56,_R_D_Pato_57,_B_D_Hormiga_58,_R_D_Pantera_59,_B_D_Camaleon_60,_R_D_Panda_61,_B_D_Cachicamo_62,_R_D_Cangrejo_63,_B_D_Gavilan_64,_B_D_Arana_65,_R_D_Lobo_66,_B_D_Avestruz_67,_R_D_Jaguar_68_,_R_D_Conejo_69_,_R_D_Bisonte_70_,_B_D_Guacamaya_71_,_R_D_Gorila_72_,_R_D_Hipopotamo_73,_B_D_Turpial_74,_R_D_Sardina_77,_G_D_Delfin_0_,_G_D_Ballena_00_]";
compartir._animales_general[(int) (11)] = "[_R_D_Harina_01,_B_D_Pasta_02,_R_D_Arroz_03,_B_D_Aceite_04,_R_D_Mantequilla_05,_B_D_Queso_06,_R_D_Azucar_07,_B_D_Sal_08,_R_D_Fororo_09,_B_D_Leche_10,_B_D_Mortadela_11,_R_D_Suero_12,_B_D_Huevos_13,_R_D_Caraotas_14,_B_D_Lentejas_15,_R_D_Quinchoncho_16,_B_D_Frijoles_17,_R_D_Mayonesa_18,_R_D_Cubito_19,_B_D_Yuca_20,_R_D_Papa_21,_B_D_Platano_22,_R_D_Zanahoria_23,_B_D_Repollo_24,_R_D_Lechuga_25,_B_D_Tomate_26,_R_D_Pimenton_27,_B_D_Cebolla_28,_B_D_Cilantro_29,_R_D_Ajo_30,_B_D_Perejil_31,_R_D_Patilla_32_,_R_D_Parchita_33_,_R_D_Naranja_34_,_B_D_Mandarina_35_,_R_D_Aguacate_36_,_G_D_Limon_37_,_G_D_\u00d1ame_38_]";
compartir._grupos_animalitos.Initialize();
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(60000));
_ca.pie1 = "";
_ca.pie2 = "";
_ca.pie3 = "";
_ca.pie4 = "";
_ca.pie5 = "";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
// _lmainform is the login window. _mainform, the menu, is built only after a successful login.
_lmainform = _defaultform;
_lmainform.getRootPane().LoadLayout(ba,"Frm_Login");
_lmainform.SetFormStyle("DECORATED");
_lmainform.setTitle("Sistema Neco Ver: "+_ver_app+"  TZ:"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetTimeZoneOffsetAt(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" "+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_lmainform.setWindowHeight(400);
_form_abierto = "LOGUIN";
_lmainform.Show();
 // branding of the login form depends on the images found in the "imagen" folder
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"imagen")==anywheresoftware.b4a.keywords.Common.True)) { 
// Each marker image found restyles the login form. When several exist, the last matching block
// decides the title and icon.
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/imagen/fondo.png")==anywheresoftware.b4a.keywords.Common.True)) { 
anywheresoftware.b4a.keywords.Common.Log("Si existe la carpeta");
_lmainform.getRootPane().setStyle("-fx-background-image: url('"+anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp()+"/imagen","fondo.png")+"');"+"-fx-background-size: 100% 100%;");
_lblwelcome.setText("");
_cssutils._setbackgroundimage((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lblwelcome.getObject()))),anywheresoftware.b4a.keywords.Common.File.getDirApp()+"/imagen","logo_g.png");
_lmainform.setIcon(_fx.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo_g65x65.png").getObject());
_lmainform.setTitle("Sistema Zeta Ver: "+_ver_app+"  TZ:"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetTimeZoneOffsetAt(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" "+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 };
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/imagen/zfondo.png")==anywheresoftware.b4a.keywords.Common.True)) { 
anywheresoftware.b4a.keywords.Common.Log("Si existe la carpeta");
_lmainform.getRootPane().setStyle("-fx-background-image: url('"+anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp()+"/imagen","fondo.png")+"');"+"-fx-background-size: 100% 100%;");
_lblwelcome.setText("");
_cssutils._setbackgroundimage((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lblwelcome.getObject()))),anywheresoftware.b4a.keywords.Common.File.getDirApp()+"/imagen","logo_zulia.png");
_lmainform.setIcon(_fx.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo_zulia.png").getObject());
_lmainform.setTitle("Sistema Zuli Milli: "+_ver_app+"  TZ:"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetTimeZoneOffsetAt(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" "+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 };
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/imagen/triple_play.png")==anywheresoftware.b4a.keywords.Common.True)) { 
anywheresoftware.b4a.keywords.Common.Log("Si existe la carpeta");
_lmainform.getRootPane().setStyle("-fx-background-image: url('"+anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp()+"/imagen","fondo.png")+"');"+"-fx-background-size: 100% 100%;");
_lblwelcome.setText("");
_cssutils._setbackgroundimage((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lblwelcome.getObject()))),anywheresoftware.b4a.keywords.Common.File.getDirApp()+"/imagen/","triple_play.png");
_lmainform.setIcon(_fx.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"triple_play.png").getObject());
_lmainform.setTitle("Sistema Triple Play: "+_ver_app+"  TZ:"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetTimeZoneOffsetAt(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" "+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 };
 }else {
_lmainform.setTitle("Sistema Neco Ver: "+_ver_app+"  TZ:"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetTimeZoneOffsetAt(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" "+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 };
_btnsign.setId("btn1");
 // restore the last login data
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"loguin")==anywheresoftware.b4a.keywords.Common.True)) { 
Map _map_loguin = new Map();
_map_loguin = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"loguin");
if (_txt_usuario.IsInitialized()) { 
_txt_usuario.setText(BA.ObjectToString(_map_loguin.Get((Object)("usuario"))));
 };
if (_txt_clave.IsInitialized()) { 
_txt_clave.setText(BA.ObjectToString(_map_loguin.Get((Object)("clave"))));
 };
 };
// horse_l is only created here. sql1 then stays open on impr_lot for the rest of the run.
compartir._sql1.InitializeSQLite(anywheresoftware.b4a.keywords.Common.File.DirData("data"),"horse_l",anywheresoftware.b4a.keywords.Common.True);
compartir._sql1.Close();
compartir._sql1.InitializeSQLite(anywheresoftware.b4a.keywords.Common.File.DirData("data"),"impr_lot",anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Log("Configuracion General");
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.File.DirData("data"));
anywheresoftware.b4a.keywords.Common.Log("Configuracion Resolucion");
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.File.getDirApp());
// imprime_lot keeps each row sold, first under the slip key and, after guarda_tck, under the
// ticket serial.
compartir._sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS  imprime_lot (serial TEXT,id_lot int,fepoch BIGINT,num TEXT,monto TEXT,animalito TEXT,id_impr TEXT,id_grupo INT,fecha DATE)");
compartir._sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS  agrupa_lot_impr (serial TEXT,id_lot int,fepoch BIGINT,num TEXT)");
compartir._conf_gallos = anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("btn_largo_w"),(Object)(140),(Object)("btn_largo_h"),(Object)(100),(Object)("btn_corto_w"),(Object)(100),(Object)("btn_corto_h"),(Object)(100),(Object)("font_principal"),(Object)(38),(Object)("font_tip"),(Object)(12),(Object)("toltip_w"),(Object)(45),(Object)("toltip_h"),(Object)(25)});
compartir._conf_monedas = anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("btn_mon_w"),(Object)(90),(Object)("btn_mon_h"),(Object)(40),(Object)("font_btn"),(Object)(15)});
_timer_scroll_lv_venta.Initialize(ba,"timer_scroll_LV_Venta",(long) (200));
_timer_scroll_lv_venta.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer_esperando_imprime.Initialize(ba,"timer_esperando_Imprime",(long) (200));
_timer_esperando_imprime.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer_estatus_conexion.Initialize(ba,"timer_estatus_conexion",(long) (5000));
_timer_estatus_conexion.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tic_tiempo_restante.Initialize(ba,"tic_tiempo_restante",(long) (1000));
_panel_esperando = _xui.CreatePanel(ba,"pnl_loading");
_panel_esperando.setVisible(anywheresoftware.b4a.keywords.Common.False);
_timer_muestra_tck.Initialize(ba,"timer_muestra_tck",(long) (10));
_timer_muestra_tck.setEnabled(anywheresoftware.b4a.keywords.Common.False);
compartir._ultimos_vendidos.Initialize();
_timer_reenvia_accion.Initialize(ba,"timer_reenvia_accion",(long) (1000));
_timer_reenvia_accion.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The hardware id is sent in the login frame.
compartir._id_maquina = _busca_serial_maquina();
compartir._list_resultados.Initialize();
 // without a saved general configuration, open the configuration first
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.DirData("data"),"conf_general")==anywheresoftware.b4a.keywords.Common.False)) { 
if (compartir._conf_general.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
compartir._conf_general.Initialize();
 };
// Returns before the layout sizes and the server list are read. Saving the configuration reads
// conf_general and the layout sizes.
_configuracion();
if (true) return "";
 };
compartir._conf_general = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.DirData("data"),"conf_general");
// Defaults for keys that a saved configuration does not contain.
if (compartir._conf_general.Get((Object)("Imprime_seprador"))== null) { 
compartir._conf_general.Put((Object)("Imprime_seprador"),(Object)("NO"));
anywheresoftware.b4a.keywords.Common.Log("Por defecto es no");
 };
if (compartir._conf_general.Get((Object)("cmb_time_zone"))== null) { 
compartir._conf_general.Put((Object)("cmb_time_zone"),(Object)("4"));
anywheresoftware.b4a.keywords.Common.Log("Por defecto es 4");
 };
// Either way, feed_papel is the number in "feed", or 0 when it is missing or not a number.
if (compartir._conf_general.Get((Object)("feed"))== null) { 
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(compartir._conf_general.Get((Object)("feed"))))) { 
compartir._feed_papel = (int) (BA.ObjectToNumber(compartir._conf_general.Get((Object)("feed"))));
 }else {
compartir._feed_papel = (int) (0);
 };
 }else {
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(compartir._conf_general.Get((Object)("feed"))))) { 
compartir._feed_papel = (int) (BA.ObjectToNumber(compartir._conf_general.Get((Object)("feed"))));
 }else {
compartir._feed_papel = (int) (0);
 };
 };
compartir._lista_servidores.Initialize();
 // saved server list, serialized with B4XSerializator
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.DirData("data"),"sip")) { 
B4XSerializator _xs = new B4XSerializator();
compartir._lista_servidores = (anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_xs.ConvertBytesToObject(anywheresoftware.b4a.keywords.Common.File.ReadBytes(anywheresoftware.b4a.keywords.Common.File.DirData("data"),"sip")))));
 };
_busca_ip_servidores();
new Map();
// Layout sizes come from anm_<resolucion>_<muestra_img_anm>, for example anm_1024x768_false, which
// _crear_configuracion_resolucion writes.
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.DirData("data"),"anm_"+BA.ObjectToString(compartir._conf_general.Get((Object)("resolucion")))+"_"+BA.ObjectToString(compartir._conf_general.Get((Object)("muestra_img_anm"))))==anywheresoftware.b4a.keywords.Common.True)) { 
compartir._conf_animalitos = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.DirData("data"),"anm_"+BA.ObjectToString(compartir._conf_general.Get((Object)("resolucion")))+"_"+BA.ObjectToString(compartir._conf_general.Get((Object)("muestra_img_anm"))));
 }else {
_fx.Msgbox(_mainform,"No existe el archivo para esta configuraion, cambien la resolucion en la configiracion de este sistema con CFG","Discilpe");
 };
return "";
}

	public static JavaObject _asjo(JavaObject _jo) throws Exception { return _jo; }
	/**
	 * A stream error hands over to the reconnection timer.
	 */
	public static String  _astream_error() throws Exception{
_timer_reconexion.setEnabled(true);
// The print lock is released, so the clerk can print again once reconnected.
_compartir._ultima_accion_esperar = "";
_compartir._cutils.ShowNotification2("", "Problemas con el internet, tratando de reconectar", 3, _mainform);
Common.Log("Error no hay conexion con el servidor revisar");
return "";
}
/**
 * Because the stream is in prefix mode, each call brings one whole frame as it was sent. An
 * exception while decrypting or handling the frame is logged and the frame is dropped.
 */
public static String  _astream_newdata(byte[] _buffer) throws Exception{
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
/**
 * Duplicates a saved ticket into the open slip. Every checked draw row gives {f: original id_lot,
 * t: chosen target id}, sent with the amount as DuplicarTck, and _funciones case 14 adds the
 * copied rows.
 */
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
// Rows are built by _lbl_repetir_tck_mouseclicked: node 0 is the checkbox tagged with the id_lot,
// node 1 the combo of target draws.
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
// With no draw checked, nothing is sent.
if (_envsort.getSize()-1>=0) { 
this.state = 19;
}else {
this.state = 21;
}if (true) break;

case 19:
this.state = 22;
_key = _compartir._makeid((int) (20));
_envio = new Map();
// id_tck is the open slip's key, so the copies join the slip being sold.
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
/**
 * The horse slip is cleared locally. Lottery games ask the server (cancelar_lot2), and the rows go
 * when _funciones case 10 answers.
 */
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
boolean _muestra_img = false;
_muestra_img = Common.False;
// The image combo only offers False, so muestra_img is False and the layout file read below is the
// "_false" one for the resolution.
if (_cmb_conf_muestra_imganen_anm.getValue().equals("False")) { 
_muestra_img = Common.False;
 };
_conf = new Map();
_conf = Common.createMap(new Object[] {(Object)("impresora"),(Object)(_cmb_conf_impresora.getValue()),(Object)("anm_tipo_impr"),(Object)(_cmb_conf_tipo_impresion.getValue()),(Object)("anm_cant_caractere_imp"),(Object)(_cmb_conf_anm_imprime_ini.getValue()),(Object)("almacena_sort"),(Object)(_cmb_conf_guarda_sorteos.getValue()),(Object)("almacena_anm"),(Object)(_cmb_conf_guarda_animalitos.getValue()),(Object)("font_btn_menu"),(Object)(_txt_conf_fuente.getText()),(Object)("muestra_img_anm"),(Object)(_muestra_img),(Object)("muestra_btn_anm"),(Object)(_muestra_img),(Object)("resolucion"),(Object)(_cmb_conf_resolucion_pantalla.getValue()),(Object)("Imprime_seprador"),(Object)(_cmb_conf_imprime_separador.getValue()),(Object)("cmb_pantalla_loteria"),(Object)(_cmb_pantalla_loteria.getValue()),(Object)("cmb_time_zone"),(Object)(_cmb_time_zone.getValue()),(Object)("feed"),(Object)(_txt_feed.getText())});
File.WriteMap(File.DirData("data"),"conf_general",_conf);
Common.Log(File.DirData("data"));
// If the file could not be written, the configuration is shown again.
if (File.Exists(File.DirData("data"),"conf_general")==Common.False) { 
_configuracion();
if (true) return "";
 }else {
_compartir._conf_general = File.ReadMap(File.DirData("data"),"conf_general");
// Loads the layout sizes for the saved resolution, for example anm_1024x768_false.
_compartir._conf_animalitos = File.ReadMap(File.DirData("data"),"anm_"+BA.ObjectToString(_compartir._conf_general.Get((Object)("resolucion")))+"_"+BA.ObjectToString(_compartir._conf_general.Get((Object)("muestra_img_anm"))));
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

	// Builds the selected report (tickets, cash balance or results), sends the
	// request to the server and shows the answer in a web view.
	public static class ResumableSub_Btn_Cosulta_Reporte_MouseClicked extends BA.ResumableSub {
public ResumableSub_Btn_Cosulta_Reporte_MouseClicked(b4j.taquilla.main parent,NodeWrapper.MouseEventWrapper _eventdata) {
this.parent = parent;
this._eventdata = _eventdata;
}
NodeWrapper.MouseEventWrapper _eventdata;
		main parent;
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

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = 1;
                _opc = "";
                // The button stays disabled until the server answers; _funciones case 20 enables
                // it again.
                parent._btn_cosulta_reporte.setEnabled(anywheresoftware.b4a.keywords.Common.False);
                anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
                // The ticket list covers one day: both dates come from the first picker.
                _fecha1 = anywheresoftware.b4a.keywords.Common.DateTime.Date(parent._dp1.getDateTicks());
                _fecha2 = _fecha1;
                anywheresoftware.b4a.keywords.Common.Log(_fecha1);
                anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.DateTime.Date(parent._dp1.getDateTicks()));
                if (true) break;

            case 1:
                this.state = 44;
                if (parent._reporte.equals("TICKETS")) { 
                    this.state = 3;
                }if (true) break;

            case 3:
                this.state = 4;
                parent._compartir._ultimo_reporte_list_print.Initialize();
                if (true) break;

            case 4:
                this.state = 9;
                if (parent._cmb_reporte_tickets.getSelectedIndex()==0) { 
                    this.state = 6;
                }if (true) break;

            case 6:
                this.state = 9;
                _opc = "all";
                if (true) break;

            case 9:
                this.state = 10;
                if (true) break;

            case 10:
                this.state = 15;
                if (parent._cmb_reporte_tickets.getSelectedIndex()==1) { 
                    this.state = 12;
                }if (true) break;

            case 12:
                this.state = 15;
                _opc = "pag";
                if (true) break;

            case 15:
                this.state = 16;
                if (true) break;

            case 16:
                this.state = 21;
                if (parent._cmb_reporte_tickets.getSelectedIndex()==2) { 
                    this.state = 18;
                }if (true) break;

            case 18:
                this.state = 21;
                _opc = "anl";
                if (true) break;

            case 21:
                this.state = 22;
                if (true) break;

            case 22:
                this.state = 27;
                if (parent._cmb_reporte_tickets.getSelectedIndex()==3) { 
                    this.state = 24;
                }if (true) break;

            case 24:
                this.state = 27;
                _opc = "xpag";
                if (true) break;

            case 27:
                this.state = 28;
                if (true) break;

            case 28:
                this.state = 33;
                if (parent._cmb_reporte_tickets.getSelectedIndex()==4) { 
                    this.state = 30;
                }if (true) break;

            case 30:
                this.state = 33;
                _opc = "pagados";
                if (true) break;

            case 33:
                this.state = 34;
                if (true) break;

            case 34:
                this.state = 39;
                if (parent._cmb_reporte_tickets.getSelectedIndex()==5) { 
                    this.state = 36;
                }if (true) break;

            case 36:
                this.state = 39;
                _opc = "Devueltos";
                if (true) break;

            case 39:
                this.state = 40;
                _left = (long) (parent._btn_cosulta_reporte.getLeft()+parent._btn_cosulta_reporte.getWidth()+10);
                parent._btn_reporte_impr.SetLayoutAnimated((int) (500),(double) (_left),(double) (10),(double) (60),(double) (40));
                _tr = new Map();
                // The event combo's index picks the entry of list_resultados, whose "tipo" names
                // the page; LOT gives apptckmaq_lv_LOT.php.
                _tr = (Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) (parent._compartir._list_resultados.Get(parent._cmb_evento.getSelectedIndex()))));
                _url = "https://reports.example/vista/apptckmaq_lv_"+BA.ObjectToString(_tr.Get((Object)("tipo")))+".php?xidc="+parent._ca.id_ca+"&fechau="+_fecha1+"&fechad="+_fecha2+"&server="+parent._ca.server+"&nivel="+parent._ca.nivel+"&opc="+_opc+"&idus="+parent._ca.id_us+"&id_mo="+BA.ObjectToString(parent._lbl_reporte_moneda_seleccion.getTag());
                anywheresoftware.b4a.keywords.Common.Log(_url);
                _trama = "apptckmaq_lv_"+BA.ObjectToString(_tr.Get((Object)("tipo")))+".php?xidc="+parent._ca.id_ca+"&fechau="+_fecha1+"&fechad="+_fecha2+"&server="+parent._ca.server+"&nivel="+parent._ca.nivel+"&opc="+_opc+"&idus="+parent._ca.id_us+"&id_mo="+BA.ObjectToString(parent._lbl_reporte_moneda_seleccion.getTag());
                // The page request travels inside a consulta_reporte frame over the socket. The
                // answer comes back to _funciones case 20, which draws it, and this sub ends here.
                _trama = _consulta_reporte_web_servidor("NO","TICKETS",_trama);
                parent._paquetes_part = "";
                _envia_datos(_trama);
                if (true) return;

            case 40:
                this.state = 43;
                if (_job._success) { 
                    this.state = 42;
                }if (true) break;

            case 42:
                this.state = 43;
                _resp = _job._getstring();
                _js = new JSONParser();
                _js.Initialize(_resp);
                _ls_pantalla = new List();
                _ls_pantalla = _js.NextArray();
                _ls = new List();
                _ls = (List) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new List(), _ls_pantalla.Get((int)(0))));
                _html = BA.ObjectToString(_ls.Get((int)(0)));
                // Script that lets the page call back into the app through the "b4j" bridge
                _html = _html+"<script Type=\"text/javascript\">\n\t\t\t\t// jsWV2B4JSub\n\t\t\t\tfunction wv2B4J(ser){\n\t\t\t\t\tb4j.test(ser)\n\t\t\t\t\tvar msg = ser;\n\t\t\t\t\t//var msg = \"HOLA MUNDO\";\n\t\t\t\t\t//b4j.link2('teststr',msg);\n\t\t\t    }\n\n\t\t\t\t</script>";
                parent._compartir._ultimo_reporte_list_print = (List) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new List(), _ls_pantalla.Get((int)(1))));
                anywheresoftware.b4a.keywords.Common.Log(_html);
                if (true) break;

            case 43:
                this.state = 44;
                parent._cform.getRootPane().RemoveNodeAt((int) (1));
                _wv = new WebViewWrapper();
                _wv.Initialize(ba,"wv");
                _wv.setPrefWidth((double) (830));
                _wv.setPrefHeight((double) (600));
                parent._cform.getRootPane().AddNode(_wv.getObject(),(double) (0),(double) (60),(double) (840),(double) (500));
                parent._weng = (JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), parent._asjo((JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _wv.getObject()))).RunMethod("getEngine",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
                // setBridge is a static method of main, run through JavaObject on the class. It
                // gives the report page a "b4j" member, so its script can call Bridge.test.
                parent._obridge = parent._asjo((JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), parent.getObject()))).RunMethod("setBridge",new Object[]{(Object)("b4j"),(Object)(parent._weng.getObject())});
                parent._weng.RunMethod("loadContent",new Object[]{(Object)(_html)});
                if (true) return;

            case 44:
                this.state = 76;
                if (parent._reporte.equals("CUADRE")) { 
                    this.state = 46;
                }if (true) break;

            case 46:
                this.state = 47;
                _fecha1 = anywheresoftware.b4a.keywords.Common.DateTime.Date(parent._dp1.getDateTicks());
                _fecha2 = anywheresoftware.b4a.keywords.Common.DateTime.Date(parent._dp2.getDateTicks());
                _left = (long) (parent._btn_cosulta_reporte.getLeft()+parent._btn_cosulta_reporte.getWidth()+10);
                parent._btn_reporte_impr.SetLayoutAnimated((int) (500),(double) (_left),(double) (10),(double) (60),(double) (40));
                parent._compartir._ultimo_reporte_list_print.Initialize();
                _filtro = BA.ObjectToString(parent._cmb_reporte_tickets.getItems().Get(parent._cmb_reporte_tickets.getSelectedIndex()));
                _url = "https://reports.example/vista/appcuadreca_4.php?xidc="+parent._ca.id_ca+"&fechau="+_fecha1+"&fechad="+_fecha2+"&server="+parent._ca.server+"&nivel="+parent._ca.nivel+"&opc="+_filtro+"&nomus="+parent._ca.Nom_us+"&idus="+parent._ca.id_us+"&id_mo="+BA.ObjectToString(parent._lbl_reporte_moneda_seleccion.getTag());
                anywheresoftware.b4a.keywords.Common.Log(_url);
                // opc carries the combo text: General, Detallado or Por_Usuario. The cash balance
                // uses both pickers.
                _trama = "appcuadreca_5.php?xidc="+parent._ca.id_ca+"&fechau="+_fecha1+"&fechad="+_fecha2+"&server="+parent._ca.server+"&nivel="+parent._ca.nivel+"&opc="+_filtro+"&nomus="+parent._ca.Nom_us+"&idus="+parent._ca.id_us+"&id_mo="+BA.ObjectToString(parent._lbl_reporte_moneda_seleccion.getTag());
                _trama = _consulta_reporte_web_servidor("SI","CUADRE",_trama);
                parent._paquetes_part = "";
                _envia_datos(_trama);
                if (true) return;

            case 47:
                this.state = 50;
                if (parent._cmb_reporte_tickets.getSelectedIndex()==0) { 
                    this.state = 49;
                }if (true) break;

            case 49:
                this.state = 50;
                _tamano_wv = (int) (75);
                if (true) break;

            case 50:
                this.state = 51;
                anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _job);
                this.state = 81;
                return;

            case 51:
                this.state = 75;
                if (_job._success) { 
                    this.state = 53;
                }else {
                this.state = 74;
            }if (true) break;

            case 53:
                this.state = 54;
                _resp = _job._getstring();
                anywheresoftware.b4a.keywords.Common.Log(_resp);
                _html = "\n\t\t\t<table style='width:"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tamano_wv))+"%;font-size:20px;'>\n\t\t\t\t<tbody>";
                _js = new JSONParser();
                _js.Initialize(_resp);
                _ls_pantalla = new List();
                _ls_pantalla = _js.NextArray();
                _ls = new List();
                _ls = (List) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new List(), _ls_pantalla.Get((int)(0))));
                if (true) break;

            case 54:
                this.state = 65;
                if (_filtro.equals("General")) { 
                    this.state = 56;
                }else {
                this.state = 58;
            }if (true) break;

            case 56:
                this.state = 65;
                parent._compartir._ultimo_reporte_list_print = (List) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new List(), _ls_pantalla.Get((int)(1))));
                if (true) break;

            case 58:
                this.state = 59;
                if (true) break;

            case 59:
                this.state = 64;
                if (parent._compartir._ultimo_reporte_list_print.IsInitialized()) { 
                    this.state = 61;
                }else {
                this.state = 63;
            }if (true) break;

            case 61:
                this.state = 64;
                parent._compartir._ultimo_reporte_list_print.Clear();
                if (true) break;

            case 63:
                this.state = 64;
                parent._compartir._ultimo_reporte_list_print.Initialize();
                if (true) break;

            case 64:
                this.state = 65;
                if (true) break;

            case 65:
                // Loop over the rows shown on screen
                this.state = 68;
                step93 = 1;
                limit93 = (int) (_ls.getSize()-1);
                _i = (int) (0) ;
                this.state = 82;
                if (true) break;

            case 67:
                this.state = 83;
                _html = _html+BA.ObjectToString(_ls.Get(_i))+"";
                if (true) break;

            case 68:
                this.state = 69;
                _html = _html+"<tr></tr>\n\t\t\t\t</tbody>\n\t\t\t</table>\n\t\t   ";
                _html_impr = "\n\t\t\t<table style='width:"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tamano_wv))+"%;font-size:8px;'>\n\t\t\t\t<tbody>";
                _js = new JSONParser();
                _js.Initialize(_resp);
                _ls = new List();
                _ls = _js.NextArray();
                if (true) break;

            case 69:
                // Loop building the printable copy
                this.state = 72;
                step101 = 1;
                limit101 = (int) (_ls.getSize()-1);
                _i = (int) (0) ;
                this.state = 84;
                if (true) break;

            case 71:
                this.state = 85;
                _html_impr = _html_impr+BA.ObjectToString(_ls.Get(_i))+"";
                if (true) break;

            case 72:
                this.state = 75;
                _html_impr = _html_impr+"<tr></tr>\n\t\t\t\t</tbody>\n\t\t\t</table>\n\t\t   ";
                parent._reporte_copia_impr = _html_impr;
                if (true) break;

            case 74:
                this.state = 75;
                anywheresoftware.b4a.keywords.Common.Log("No encontro respuesta cuadre de caja");
                if (true) break;

            case 75:
                this.state = 76;
                parent._wv_reporte.LoadHtml(_html);
                if (true) return;

            case 76:
                this.state = 79;
                if (parent._reporte.equals("RESULTADOS")) { 
                    this.state = 78;
                }if (true) break;

            case 78:
                this.state = 79;
                parent._compartir._ultimo_reporte_list_print.Initialize();
                _left = (long) (parent._btn_cosulta_reporte.getLeft()+parent._btn_cosulta_reporte.getWidth()+10);
                parent._btn_reporte_impr.SetLayoutAnimated((int) (500),(double) (_left),(double) (10),(double) (60),(double) (40));
                _opc = BA.ObjectToString(parent._cmb_reporte_tickets.getValue());
                _tr = new Map();
                // Uses the same index as the results combo, which _btn_resultados_mouseclicked
                // filled from list_resultados in order.
                _tr = (Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) (parent._compartir._list_resultados.Get(parent._cmb_reporte_tickets.getSelectedIndex()))));
                // Uses the date read from the first picker in state 0.
                _trama = "appresultje_"+BA.ObjectToString(_tr.Get((Object)("tipo")))+".php?fechau="+_fecha1+"&server="+parent._ca.server+"&opc="+BA.ObjectToString(_tr.Get((Object)("tipo")))+"&id_mo="+BA.NumberToString(parent._ca.id_moneda)+"&id_ca="+parent._ca.id_ca;
                _trama = _consulta_reporte_web_servidor("NO","RESULTADOS",_trama);
                parent._paquetes_part = "";
                _envia_datos(_trama);
                anywheresoftware.b4a.keywords.Common.Log(_trama);
                if (true) return;

            case 79:
                this.state = -1;
                parent._wv_reporte.LoadUrl(_url);
                if (true) return;

            case 80:
                this.state = 40;
                this._job = (httpjob) result[0];
                if (true) break;

            case 81:
                this.state = 51;
                this._job = (httpjob) result[0];
                if (true) break;

            case 82:
                this.state = 68;
                if ((step93 > 0 && _i <= limit93) || (step93 < 0 && _i >= limit93)) this.state = 67;
                if (true) break;

            case 83:
                this.state = 82;
                this._i = ((int)(0 + _i + step93 ));
                if (true) break;

            case 84:
                this.state = 72;
                if ((step101 > 0 && _i <= limit101) || (step101 < 0 && _i >= limit101)) this.state = 71;
                if (true) break;

            case 85:
                this.state = 84;
                this._i = ((int)(0 + _i + step101 ));
                if (true) break;

            default:
                break;
        }
    }
}
		}
/**
 * Empty; it only gives WaitFor("jobdone") its event name.
 */
public static void  _jobdone(httpjob _job) throws Exception{
}
public static String  _btn_cuadre_caja_mouseclicked(NodeWrapper.MouseEventWrapper _ev) throws Exception{
 
        _cuadre_caja_general();
        return "";
    }

    public static String _btn_envia_apuesta_mouseclicked(NodeWrapper.MouseEventWrapper EventData) throws Exception {
        String _ss = "";
        int _z = 0;

        _ss = "";
        if ((_evento_actual).equals(("JGALLOS"))) {
            _z = (int) (_g._venta_kv._listkeys().getSize() - 1);
            {
                int step11 = 1;
                int limit11 = _z;
                for (_z = 0; (step11 > 0 && _z <= limit11) || (step11 < 0 && _z >= limit11); _z = _z + step11) {
                    _ss = _ss + BA.ObjectToString(_g._venta_kv._listkeys().Get(_z));
                }
            }
            ;
        }
        if ((_evento_actual).equals(("ANM"))) {
            _animal_l._text_monto_anm_action();
        }
        if ((_evento_actual).equals(("TANM"))) {
            _tripleta_anm._text_monto_anm_action();
        }
        return "";
    }

    public static String _btn_imprimir_mouseclicked(NodeWrapper.MouseEventWrapper EventData) throws Exception {
        String _mensaje = "";

        _mensaje = "";
        String _juego = "";
        String _id_evento = "";
        if ((_evento_actual).equals(("JGALLOS"))) {
            _juego = _lbl_seleccion_juego.getText();
            _id_evento = _lbl_id_seleccion_evento.getText();

            _compartir._makeid((int) (15));

            // The answer, imprimir_tck, reaches _entrada_datos case 3, which prints the ticket.
            _mensaje = ("+imprimir_tck+" + _juego + "+" + _id_evento + "+" + _compartir._id_proceso + "++");
            Common.Log(_mensaje);
            _paquetes_part = "";
            _envia_datos(_mensaje);
        }
        if ((_evento_actual).equals(("ANM")) || (_evento_actual).equals(("LOT")) || (_evento_actual).equals("TANM")) {
            if ((_compartir._ultima_accion_esperar).equals(("IMRPRIME"))) {
                return "";
            }
            _guardo_tck_anm();
        }
        if ((_evento_actual).equals(("CABL"))) {
            _finaliza_venta_cab();
        }
        return "";
    }

    public static String _btn_listado_tck_mouseclicked(NodeWrapper.MouseEventWrapper EventData) throws Exception {
        long _left = 0L;
        Map _mp = null;
        int _i2 = 0;

        _reporte = "TICKETS";
        DateTime.setDateFormat("dd/MM/yyyy");
        _cform.Initialize(ba, "Cform", 740.0, 580.0);
        _cform.getRootPane().LoadLayout(ba, "Frm_Tck_Vendidos");
        _cform.setResizable(false);
        _cform.SetFormStyle("UTILITY");

        // centre the form on the primary screen
        _cform.setWindowWidth(840);
        // Centred on the primary screen: on a screen 1920 wide, the 840-wide form gets left = 960
        // - 420 = 540.
        _cform.setWindowLeft((_fx.getPrimaryScreen().getMaxX() - _fx.getPrimaryScreen().getMinX()) / 2 - _cform.getWindowWidth() / 2);

        _cform.setWindowHeight(640);
        _cform.setWindowTop((_fx.getPrimaryScreen().getMaxY() - _fx.getPrimaryScreen().getMinY()) / 2 - _cform.getWindowHeight() / 2);

        _cform.setTitle("LISTADOS DE TICKETS");
        _cform.getStylesheets().Add(File.GetUri(File.getDirAssets(), "Menu.css"));
        _cform.Show();
        _lbl_reporte_moneda_seleccion.setVisible(true);
        _left = (long) ((_cmb_reporte_tickets.getLeft() + _cmb_reporte_tickets.getWidth()) + 20);
        _btn_cosulta_reporte.SetLayoutAnimated((int) (800), (double) (_left), (double) (10), (double) (180), (double) (40));
        _btn_cosulta_reporte.setText(BA.ObjectToString(Character.valueOf(Common.Chr((int) 0xf002))) + "  Consultar");
        _btn_reporte_impr.setVisible(true);

        _lbl_reporte_moneda_seleccion.setVisible(true);
        _lbl_reporte_moneda_seleccion.setTag((Object) (_ca.id_moneda));
        _lbl_reporte_moneda_seleccion.setText(_ca.simbolo);
        _i2 = (int) (_compartir._list_resultados.getSize() - 1);
        {
            int step11 = 1;
            int limit11 = _i2;
            for (_i2 = 0; (step11 > 0 && _i2 <= limit11) || (step11 < 0 && _i2 >= limit11); _i2 = _i2 + step11) {
                _mp = new Map();
                _mp.setObject((Map.MyMap) (_compartir._list_resultados.Get(_i2)));
                _cmb_evento.getItems().Add(_mp.Get("label"));
            }
        }
        ;
        _cmb_evento.setSelectedIndex(0);
        _cmb_reporte_tickets.getItems().Clear();

        _mp = new Map();
        _mp.setObject((Map.MyMap) (_compartir._list_resultados.Get(_cmb_evento.getSelectedIndex())));
        if ((_mp.Get("tipo")).equals(("LOT"))) {
            _cmb_reporte_tickets.getItems().Add("Todos");
            _cmb_reporte_tickets.getItems().Add("Premiados");
            _cmb_reporte_tickets.getItems().Add("Anulados");
            _cmb_reporte_tickets.getItems().Add("Por Pagar");
            _cmb_reporte_tickets.getItems().Add("Pagados");
        }
        if ((_mp.Get("tipo")).equals(("CABL"))) {
            _cmb_reporte_tickets.getItems().Add("Todos");
            _cmb_reporte_tickets.getItems().Add("Premiados");
            _cmb_reporte_tickets.getItems().Add("Anulados");
            _cmb_reporte_tickets.getItems().Add("Por Pagar");
            _cmb_reporte_tickets.getItems().Add("Pagados");
            _cmb_reporte_tickets.getItems().Add("Devueltos");
        }
        _cmb_reporte_tickets.setSelectedIndex(0);
        return "";
    }

    /**
     * A chip's text is its value. In JGALLOS every pending play is sent as vende_je with that
     * amount. In ANM the value goes into the amount field and is submitted as if typed.
     */
    public static String _btn_monedas_mouseclicked(NodeWrapper.MouseEventWrapper EventData) throws Exception {
        List _jugadas = null;
        Map _mp = null;
        int _z = 0;
        String _jugada = "";
        JSONParser.JSONGenerator _js = null;
        String _juego = "";
        String _param = "";
        String _id_evento = "";
        String _ss3 = "";

        _param = "";
        if ((_evento_actual).equals(("JGALLOS"))) {
            LabelWrapper _lbl_sender = new LabelWrapper();
            _lbl_sender.setObject((Label) (Common.Sender(ba)));
            _jugadas = new List();
            _jugadas.Initialize();
            _z = (int) (_g._venta_kv._listkeys().getSize() - 1);
            {
                int step16 = 1;
                int limit16 = _z;
                for (_z = 0; (step16 > 0 && _z <= limit16) || (step16 < 0 && _z >= limit16); _z = _z + step16) {
                    _jugada = BA.ObjectToString(_g._venta_kv._listkeys().Get(_z));
                    _mp = new Map();
                    _mp.Initialize();
                    _mp.Put("j", "{" + _jugada + "}");
                    _jugadas.Add(_mp.getObject());
                    ;
                }
            }
            ;
            _js = new JSONParser.JSONGenerator();
            _js.Initialize2(_jugadas);
            _id_evento = _lbl_id_seleccion_evento.getText();
            _juego = _lbl_seleccion_juego.getText();
            _compartir._makeid((int) (15));
            _ss3 = "G";
            // Frame: +vende_je+game+plays JSON+amount+event id+process id+G+. The answer reaches
            // _entrada_datos case 2.
            _param = "+vende_je+" + _juego + "+" + _js.ToString() + "+" + _lbl_sender.getText() + "+" + _id_evento + "+" + _compartir._id_proceso + "+" + _ss3 + "+";
            _paquetes_part = "";
            _envia_datos(_param);
        }
        if ((_evento_actual).equals(("ANM"))) {
            LabelWrapper _lbl_sender = new LabelWrapper();
            _lbl_sender.setObject((Label) (Common.Sender(ba)));
            new List().Initialize();

            _animal_l._text_monto_anm.setText(_lbl_sender.getText());
            _animal_l._text_monto_anm_action();
            Common.Log(_lbl_sender.getText());
        }
        return "";
    }

    public static String _btn_reporte_impr_mouseclicked(NodeWrapper.MouseEventWrapper EventData) throws Exception {
        // When a report left lines to reprint (the General cash balance does), they are printed as
        // text. Otherwise the 8px page copy in _reporte_copia_impr is printed.
        if ((_compartir._ultimo_reporte_list_print.getSize()) > (0)) {
            _envio_impresora(_compartir._ultimo_reporte_list_print);
        } else {
            _printwebview("", _wv_reporte, "", (int) (58), (int) (0), (int) (5));
        }
        return "";
    }

    public static String _btn_resultados_mouseclicked(NodeWrapper.MouseEventWrapper EventData) throws Exception {
        int _i = 0;
        Map _mp = null;

        _reporte = "RESULTADOS";
        DateTime.setDateFormat("dd/MM/yyyy");
        _cform.Initialize(ba, "Cform", 700.0, 450.0);
        _cform.getRootPane().LoadLayout(ba, "Frm_Reportes");
        _cform.setResizable(false);
        _cform.SetFormStyle("UTILITY");
        _cform.setWindowWidth(800);
        _cform.setWindowLeft((_fx.getPrimaryScreen().getMaxX() - _fx.getPrimaryScreen().getMinX()) / 2 - _cform.getWindowWidth() / 2);
        _cform.setWindowHeight(600);
        _cform.setWindowTop((_fx.getPrimaryScreen().getMaxY() - _fx.getPrimaryScreen().getMinY()) / 2 - _cform.getWindowHeight() / 2);
        _cform.setTitle("  RESULTADOS ");
        _cform.getStylesheets().Add(File.GetUri(File.getDirAssets(), "Menu.css"));
        _cform.Show();
        _acomoda_reportes_vistas("RESULTADOS");
        _lbl_reporte_moneda_seleccion.setVisible(false);
        _btn_cosulta_reporte.setText(BA.ObjectToString(Character.valueOf(Common.Chr((int) 0xf002))) + " Consultar");
        _dp2.setVisible(false);
        _btn_reporte_impr.setVisible(false);
        _cmb_reporte_tickets.setVisible(true);
        _i = (int) (_compartir._list_resultados.getSize() - 1);
        {
            int step32 = 1;
            int limit32 = _i;
            for (_i = 0; (step32 > 0 && _i <= limit32) || (step32 < 0 && _i >= limit32); _i = _i + step32) {
                _mp = new Map();
                _mp.setObject((Map.MyMap) (_compartir._list_resultados.Get(_i)));
                _cmb_reporte_tickets.getItems().Add(_mp.Get("label"));
            }
        }
        ;
        _cmb_reporte_tickets.setSelectedIndex(0);
        return "";
    }

    public static String _btn_right_click() throws Exception {
        return "";
    }

    public static String _btn_salir_mouseclicked(NodeWrapper.MouseEventWrapper EventData) throws Exception {

        Common.ExitApplication();
        return "";
    }

    public static String _btnsign_mouseclicked(NodeWrapper.MouseEventWrapper EventData) throws Exception {
        String _u = "";
        String _p = "";
        Map _mp = null;

        _u = _txt_usuario.getText();
        _p = _txt_clave.getText();

        // special credentials open the configuration screen instead of logging in
        if (_u.toUpperCase().equals("CFG") && _p.toUpperCase().equals("XY123456")) {
            _configuracion();
        } else {
            _mp = new Map();
            _mp = Common.createMap(new Object[]{("usuario"), _txt_usuario.getText(), ("clave"), _txt_clave.getText()});
            // The user and password are stored in "loguin" in the app folder and filled in at the
            // next start.
            File.WriteMap(File.getDirApp(), ("loguin"), _mp);
            _conectar();
        }
        return "";
    }

    /**
     * Returns the index of the first item equal to _clave, or _defecto when none matches. ReadMap
     * gives values back as text, so they compare equal to items like "1024x768" or "3".
     */
    public static int _busca_cmb_index_default(Object _clave, boolean _exacto, int _defecto, ComboBoxWrapper _c) throws Exception {
        int _z = 0;

        _z = (int) (_c.getItems().getSize() - 1);
        {
            int step5 = 1;
            int limit5 = _z;
            for (_z = 0; (step5 > 0 && _z <= limit5) || (step5 < 0 && _z >= limit5); _z = _z + step5) {
                Common.Log(BA.ObjectToString(_c.getItems().Get(_z)));
                if ((_c.getItems().Get(_z)).equals(_clave)) {
                    return _z;
                }
            }
        }
        ;
        return _defecto;
    }

    /**
     * Counts the draws of a group whose "hora" is later than now, with now taken from
     * compartir._to_segundos(hour, minute, 0). The result is 0 when the group has no draws left or
     * is not loaded.
     */
    public static int _busca_disponibilidad_sorteo(int _id_grupo) throws Exception {
        long _cantidad = 0L;
        long _minutos = 0L;
        int _i = 0;
        Map _mp = null;
        int _id_grupo_ = 0;
        long _hora_sorteo = 0L;
        String _nombre_sort_ = "";

        _minutos = _compartir._to_segundos(DateTime.GetHour(DateTime.getNow()), DateTime.GetMinute(DateTime.getNow()), (int) (0));
        {
            int step7 = 1;
            int limit7 = (int) (_compartir._array_sorteos_nombre.length - 1);
            for (_i = 0; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = _i + step7) {
                if (_compartir._array_sorteos_nombre[_i].IsInitialized()) {
                    _mp = new Map();
                    _mp = _compartir._array_sorteos_nombre[_i];
                    _id_grupo_ = (int) (BA.ObjectToNumber(_mp.Get("id_grupo")));
                    _hora_sorteo = BA.ObjectToLongNumber(_mp.Get("hora"));
                    _nombre_sort_ = BA.ObjectToString(_mp.Get("nombre"));
                    // count the draws of this group that are still ahead of the current time
                    if (_id_grupo_ == _id_grupo && _hora_sorteo > _minutos) {
                        _cantidad++;

                    }
                }
            }
        }
        ;

        return (int) (_cantidad);
    }

    /**
     * Returns the group of a loaded draw; for a draw that is not loaded, the id itself is
     * returned.
     */
    public static int _busca_grupo_del_sorteo(int _id) throws Exception {
        int _id_grupo_ = 0;

        if (_compartir._array_sorteos_nombre[_id].IsInitialized()) {
            _id_grupo_ = (int) (BA.ObjectToNumber(_compartir._array_sorteos_nombre[_id].Get("id_grupo")));
        } else {
            _id_grupo_ = _id;

        }

        return _id_grupo_;
    }

    /**
     * The fallback map for a draw that is not loaded has an empty tipo_sort and no "cnt".
     */
    public static Map _busca_grupo_del_sorteo_map(int _id) throws Exception {
        Map _grupo = null;
        Map _sorteo = null;

        _grupo = new Map();
        _sorteo = new Map();
        if (_compartir._array_sorteos_nombre[_id].IsInitialized()) {
            _sorteo = _compartir._array_sorteos_nombre[_id];
            _grupo = Common.createMap(new Object[]{("id_grupo"), _sorteo.Get("id_grupo"), ("tipo_sort"), _sorteo.Get("tipo"), ("cnt"), _sorteo.Get("can_anm")});
        } else {
            _grupo = Common.createMap(new Object[]{("id_grupo"), (Object) (_id), ("tipo_sort"), (Object) (""), });
        }

        return _grupo;
    }

    /**
     * Returns the id of the draw with this name. The last match wins, and 0 means none was found.
     */
    public static int _busca_id_sorteo_x_nombre(String _buscar) throws Exception {
        int _id_sort_ = 0;
        int _id = 0;


        Map _mp = null;
        String _id_grupo_ = "";
        long _hora_sorteo = 0L;
        String _nombre_s = "";

        _id_sort_ = 0;
        {
            int step13 = 1;
            int limit13 = (int) (_compartir._array_sorteos_nombre.length - 1);
            for (_id = 0; (step13 > 0 && _id <= limit13) || (step13 < 0 && _id >= limit13); _id = _id + step13) {
                if (_compartir._array_sorteos_nombre[_id].IsInitialized()) {
                    _mp = new Map();
                    _mp = _compartir._array_sorteos_nombre[_id];
                    _id_grupo_ = BA.ObjectToString(_mp.Get("id_grupo"));
                    _hora_sorteo = BA.ObjectToLongNumber(_mp.Get("hora"));
                    _nombre_s = BA.ObjectToString(_mp.Get("nombre"));
                    if ((_nombre_s).equals((_buscar))) {
                        _id_sort_ = _id;
                    }
                }
            }
        }
        ;

        return _id_sort_;
    }

    /**
     * Looks up a horse by program number "nps". A miss returns a map with nps "0", which callers
     * test for.
     */
    public static Map _busca_info_caballos(String _nps) throws Exception {
        int _i = 0;
        Map _m = null;

        {
            int step4 = 1;
            int limit4 = (int) (_compartir._array_caballos_.getSize() - 1);
            for (_i = 0; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = _i + step4) {
                _m = new Map();
                _m.setObject((Map.MyMap) (_compartir._array_caballos_.Get(_i)));
                if ((BA.ObjectToString(_m.Get("nps"))).equals((_nps))) {

                    _m = new Map();
                    _m.setObject((Map.MyMap) (_compartir._array_caballos_.Get(_i)));
                    return _m;
                }
            }
        }
        ;

        return Common.createMap(new Object[]{("nps"), ("0")});
    }

    public static void _busca_ip_servidores() throws Exception {
        new ResumableSub_Busca_IP_servidores(null).resume(ba, null);
    }

	// Downloads the server list, caches it in the data folder and logs every entry
	public static class ResumableSub_Busca_IP_servidores extends BA.ResumableSub {
		public ResumableSub_Busca_IP_servidores(b4j.taquilla.main parent) {
			this.parent = parent;
		}
		b4j.taquilla.main parent;
		String _url = "";
		httpjob _job = null;
		String _resp = "";
		JSONParser _jso = null;
		List _lista = null;
		B4XSerializator _ser = null;
		int _i = 0;
		Map _m = null;
		int step15;
		int limit15;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								return;

							case 0:
								this.state = 1;
								continue;

							case 1:
								this.state = 16;
								// A parse error lands in state 15 and is only logged. "sip" is
								// written after parsing, so the cached file keeps its old content.
								this.catchState = 15;
								this.state = 3;
								continue;

							case 3:
								this.state = 4;
								this.catchState = 15;
								_url = "https://servidor.example/vista/ip_server.php";
								Common.Log(_url);
								compartir._job_srv._initialize(ba, "job", main.getObject());
								compartir._job_srv._download(_url);
								// A 2 second timeout, set on the prepared request before the job
								// runs.
								compartir._job_srv._getrequest().setTimeout(2000);
								Common.WaitFor("jobdone", ba, this, compartir._job_srv);
								this.state = 17;
								return;

							case 4:
								this.state = 13;
								if (_job._success) {
									this.state = 6;
								} else {
									this.state = 12;
								}
								continue;

							case 6:
								this.state = 7;
								_resp = compartir._job_srv._getstring();
								_jso = new JSONParser();
								_jso.Initialize(_resp);
								_lista = new List();
								_lista = _jso.NextArray();
								_ser = new B4XSerializator();
								// Cached as "sip" in the data folder; _appstart reads it back at
								// the next start.
								Common.File.WriteBytes(Common.File.DirData("data"), "sip",
										_ser.ConvertObjectToBytes(_lista.getObject()));
								continue;

							case 7:
								this.state = 10;
								this.step15 = 1;
								this.limit15 = _lista.getSize() - 1;
								_i = 0;
								this.state = 18;
								continue;

							case 9:
								this.state = 19;
								_m = new Map();
								_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _lista.Get(_i));
								Common.Log("opc=" + BA.ObjectToString(_m.Get("opc")) + " ip "
										+ BA.ObjectToString(_m.Get("ip")) + "  pto=" + BA.ObjectToString(_m.Get("pto")));
								continue;

							case 10:
								this.state = 13;
								Common.Log(_resp);
								continue;

							case 12:
								this.state = 13;
								Common.Log("No hay respuesta");
								continue;

							case 13:
								this.state = 16;
								continue;

							case 15:
								this.state = 16;
								this.catchState = 0;
								Common.Log("El Json lista servidores no es correcta ");
								continue;

							case 16:
								this.state = -1;
								this.catchState = 0;
								continue;

							case 17:
								this.state = 4;
								_job = (httpjob) result[0];
								continue;

							case 18:
								this.state = 10;
								if ((step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15)) {
									this.state = 9;
								}
								continue;

							case 19:
								this.state = 18;
								_i = 0 + _i + step15;
								continue;

							default:
								continue;
						}
					}
				} catch (Exception e) {
					if (this.catchState == 0) {
						throw e;
					}
					this.state = this.catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	/**
	 * Any failure, such as a slot out of range or not loaded, gives the id as text: 57 becomes
	 * "57".
	 */
	public static String _busca_nombre_sorteo(int _id_sorteo) throws Exception {
		try {
			return BA.ObjectToString(compartir._array_sorteos_nombre[_id_sorteo].Get((Object) ("nombre")));
		} catch (Exception e) {
			ba.setLastException(e);
			return BA.NumberToString(_id_sorteo);
		}
	}

	/**
	 * Returns the first id jUUID gives that is not null, motherboard serial first and MAC address
	 * last, or null when none is available.
	 */
	public static String _busca_serial_maquina() throws Exception {
		String _w = "";
		new jUUID();
		_w = jUUID.Get_MotherboardSN();
		if (_w != null) {
			_w = jUUID.Get_MotherboardSN();
		} else if (jUUID.Get_CPUID() != null) {
			_w = jUUID.Get_CPUID();
		} else if (jUUID.Get_MachineID() != null) {
			_w = jUUID.Get_MachineID();
		} else if (jUUID.Get_MachineID2() != null) {
			_w = jUUID.Get_MachineID2();
		} else if (jUUID.Get_HddID1() != null) {
			_w = jUUID.Get_HddID1();
		} else if (jUUID.Get_HddID2() != null) {
			_w = jUUID.Get_HddID2();
		} else if (jUUID.Get_MacId() != null) {
			_w = jUUID.Get_MacId();
		}
		return _w;
	}

	/**
	 * Looks up the serial typed in the quick field for the current game, then opens the ticket
	 * dialog with it; the server's answer fills the dialog.
	 */
	public static String _busca_serial_rapido() throws Exception {
		Map _pedido = null;
		String _paquete = "";
		String _serial = _txt_busca_serial_rapido.getText();
		_serial_consultar_tck = _serial;
		if ((_evento_actual).equals("")) {
			B4XViewWrapper.XUI.MsgboxAsync(ba, "Seleccione el evento", "");
			return "";
		}
		if (_serial.length() < 5) {
			B4XViewWrapper.XUI.MsgboxAsync(ba, "Debes ingresr el serial", "Serial no valido");
			return "";
		}
		if ((_evento_actual).equals("LOT") || (_evento_actual).equals("ANM") || (_evento_actual).equals("TANM")) {
			_pedido = Common.createMap(new Object[] {(Object) ("funcion"), (Object) ("ver_tck"), (Object) ("serial"), (Object) (_serial), (Object) ("tipo"), (Object) (_evento_actual)});
		}
		if ((_evento_actual).equals("CABL")) {
			_pedido = Common.createMap(new Object[] {(Object) ("funcion"), (Object) ("ver_tck_cab"), (Object) ("serial"), (Object) (_serial), (Object) ("tipo"), (Object) (_evento_actual)});
		}
		JSONParser.JSONGenerator _generator1 = new JSONParser.JSONGenerator();
		_generator1.Initialize(_pedido);
		_paquete = _generator1.ToString();
		_paquetes_part = "";
		_envia_datos(_paquete);
		_buscar_tck(_serial);
		return "";
	}

	public static void _busca_sorteos_php() throws Exception {
		ResumableSub_busca_sorteos_php rsub = new ResumableSub_busca_sorteos_php(null);
		rsub.resume(ba, null);
	}

	public static class ResumableSub_busca_sorteos_php extends BA.ResumableSub {
		public ResumableSub_busca_sorteos_php(b4j.taquilla.main parent) {
			this.parent = parent;
		}
		b4j.taquilla.main parent;
		byte[] _mb = null;
		String _resp = "";
		String _trama = "";
		String _url = "";
		httpjob _sjob = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						continue;

					case 1:
						this.state = 8;
						// The "tmps" cache is used only while actualizo_lista_sorteos is "N".
						// _verifica_sorteos_actuales sets "S" to force a request.
						if ((compartir._actualizo_lista_sorteos).equals("N")) {
							this.state = 3;
						}
						continue;

					case 3:
						this.state = 4;
						_mb = new byte[(int) (0)];
						continue;

					case 4:
						this.state = 7;
						if (Common.File.Exists(Common.File.getDirApp(), "tmps")) {
							this.state = 6;
						}
						continue;

					case 6:
						// The cached list is loaded and the request is skipped
						this.state = 7;
						_mb = Common.File.ReadBytes(Common.File.getDirApp(), "tmps");
						_resp = Common.BytesToString(_mb, (int) (0), _mb.length, "UTF8");
						_carga_grupo_loterias(_resp, Common.False);
						return;

					case 7:
						this.state = 8;
						continue;

					case 8:
						this.state = 9;
						// Turns the loading panel on; it goes away when _carga_grupo_loterias,
						// called from _funciones case 7, calls _muestra_esperando again.
						_muestra_esperando(_pnl_venta_juego);
						_trama = "";
						// The reply, sorteos_dia_new, reaches _funciones case 7, which parses it;
						// this sub ends here.
						_trama = "+sorteos_dia_new+todos+VEN+";
						_paquetes_part = "";
						_envia_datos(_trama);
						return;

					// The states below are not reached from the states above
					case 9:
						this.state = 18;
						if (_sjob._success) {
							this.state = 11;
						} else {
							this.state = 17;
						}
						continue;

					case 11:
						this.state = 12;
						_resp = _sjob._getstring();
						Common.Log(_resp);
						continue;

					case 12:
						this.state = 15;
						if (_resp.length() > 5) {
							this.state = 14;
						}
						continue;

					case 14:
						this.state = 15;
						_mb = _resp.getBytes("UTF8");
						Common.File.WriteBytes(Common.File.getDirApp(), "tmps", _mb);
						_carga_grupo_loterias(_resp, Common.True);
						continue;

					case 15:
						this.state = 18;
						continue;

					case 17:
						this.state = 18;
						Common.Log("No encontro respuesta de sorteos");
						continue;

					case 18:
						this.state = 19;
						_sjob._release();
						continue;

					case 19:
						this.state = 22;
						if ((_evento_actual).equals("") == false) {
							this.state = 21;
						}
						continue;

					case 21:
						this.state = 22;
						_muestra_esperando(_pnl_venta_juego);
						continue;

					case 22:
						this.state = -1;
						continue;

					case 23:
						this.state = 9;
						_sjob = (httpjob) result[0];
						continue;

					default:
						continue;
				}
			}
		}
	}

	public static void _buscar_tck(String _serial_) throws Exception {
		ResumableSub_buscar_tck rsub = new ResumableSub_buscar_tck(null, _serial_);
		rsub.resume(ba, null);
	}

	public static class ResumableSub_buscar_tck extends BA.ResumableSub {
		public ResumableSub_buscar_tck(b4j.taquilla.main parent, String _serial_) {
			this.parent = parent;
			this._serial_ = _serial_;
		}
		b4j.taquilla.main parent;
		String _serial_;
		B4XViewWrapper _p = null;
		int _i = 0;
		Map _jd = null;
		Common.ResumableSubWrapper _rs = null;
		B4XViewWrapper _btn = null;
		int _result = 0;
		int step8;
		int limit8;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						continue;

					case 1:
						this.state = 18;
						// A dialog that is already open is left alone and the sub ends.
						if (_dialog._getvisible() == Common.False) {
							this.state = 3;
						}
						continue;

					case 3:
						this.state = 4;
						_dialog._initialize(ba, (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pnl_venta_juego.getObject()));
						_p = new B4XViewWrapper();
						_p = B4XViewWrapper.XUI.CreatePanel(ba, "");
						_p.LoadLayout("dialog_ver_tck", ba);
						_p.SetLayoutAnimated((int) (0), 0.0, 0.0, Common.DipToCurrent((int) (450)), Common.DipToCurrent((int) (420)));
						cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) (_p.getObject())), "-fx-background-color", "white");
						_dialog._title = "Buscar Ticket";
						continue;

					case 4:
						this.state = 7;
						this.step8 = 1;
						this.limit8 = (int) (compartir._list_resultados.getSize() - 1);
						_i = (int) (0);
						this.state = 19;
						continue;

					case 6:
						this.state = 20;
						_jd = new Map();
						_jd = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) (compartir._list_resultados.Get(_i)));
						_cmb_evento_tck.getItems().Add(_jd.Get((Object) ("label")));
						continue;

					case 7:
						this.state = 10;
						if ((_serial_).equals("") == false) {
							this.state = 9;
						}
						continue;

					case 9:
						this.state = 10;
						_txt_busca_serial_repetir.setText(_serial_);
						continue;

					case 10:
						this.state = 11;
						_cmb_evento_tck.setSelectedIndex((int) (0));
						_dialog._putattop = Common.True;
						_rs = new Common.ResumableSubWrapper();
						_rs = _dialog._showcustom(_p, "Pagar", "Anular", "Cerrar");
						// Pagar and Anular start disabled. The ver_tck answer (_funciones cases 15
						// and 16) enables each one the server allows.
						_dialog._setbuttonstate(_xui.DialogResponse_Positive, Common.False);
						_dialog._setbuttonstate(_xui.DialogResponse_Negative, Common.False);
						_btn = new B4XViewWrapper();
						_btn = _dialog._getbutton(_xui.DialogResponse_Positive);
						_btn.setWidth(Common.DipToCurrent((int) (100)));
						_btn.setLeft(_btn.getLeft() - Common.DipToCurrent((int) (40)));
						_btn = _dialog._getbutton(_xui.DialogResponse_Negative);
						_btn.setWidth(Common.DipToCurrent((int) (100)));
						_btn.setLeft(_btn.getLeft() - Common.DipToCurrent((int) (40)));
						Common.WaitFor("complete", ba, this, _rs);
						this.state = 21;
						return;

					case 11:
						this.state = 14;
						if (_result == _xui.DialogResponse_Positive) {
							this.state = 13;
						}
						continue;

					case 13:
						this.state = 14;
						_pagar_anular("PAGAR");
						continue;

					case 14:
						this.state = 17;
						if (_result == _xui.DialogResponse_Negative) {
							this.state = 16;
						}
						continue;

					case 16:
						this.state = 17;
						_pagar_anular("ANULAR");
						continue;

					case 17:
						this.state = 18;
						continue;

					case 18:
						this.state = -1;
						continue;

					case 19:
						this.state = 7;
						if ((step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8)) {
							this.state = 6;
						}
						continue;

					case 20:
						this.state = 19;
						_i = ((int) (0 + _i + step8));
						continue;

					case 21:
						this.state = 11;
						_result = (Integer) result[0];
						_dialog._putattop = Common.True;
						continue;

					default:
						continue;
				}
			}
		}
	}

	public static void _busco_animalitos(String _id_grupo, int _id_lot, CheckboxWrapper _check) throws Exception {
		ResumableSub_Busco_Animalitos rsub = new ResumableSub_Busco_Animalitos(null, _id_grupo, _id_lot, _check);
		rsub.resume(ba, null);
	}

	/**
	 * Fetches the animal lists of one group, waits for _funciones case 8 to store them, then
	 * selects the draw.
	 */
	public static class ResumableSub_Busco_Animalitos extends BA.ResumableSub {
		public ResumableSub_Busco_Animalitos(b4j.taquilla.main parent, String _id_grupo, int _id_lot, CheckboxWrapper _check) {
			this.parent = parent;
			this._id_grupo = _id_grupo;
			this._id_lot = _id_lot;
			this._check = _check;
		}
		b4j.taquilla.main parent;
		String _id_grupo;
		int _id_lot;
		CheckboxWrapper _check;
		String _trama = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = -1;
						_ca.EPartes = "";
						// resets the collected parts
						_paquetes_part = "";
						_trama = "+Animalitos+anm+" + _id_grupo + "+";
						_envia_datos(_trama);
						Common.WaitFor("animalitos_complete", ba, this, null);
						this.state = 1;
						return;

					case 1:
						this.state = -1;
						// _id_grupo may arrive as "12" or "12.0"; parseDouble reads both.
						_animal_l._item_seleccionado_by_idlot(_id_lot, _check, (int) (Double.parseDouble(_id_grupo)));
						return;

					default:
						continue;
				}
			}
		}
	}

	public static String _busco_nombre_animal(int _idsorteo, String _cod) throws Exception {
		int _posicion = 0;
		String _animales_grupo = "";
		String _tipo = "";
		String _can_anm = "";
		List _parts = null;
		int _i = 0;
		String _animal = "";
		List _partes_animal = null;
		String _nombre = "";
		String _codigo = "";
		try {
			_posicion = (int) (BA.ObjectToNumber(compartir._array_sorteos_nombre[_idsorteo].Get((Object) ("grupo_col"))));
			_animales_grupo = compartir._animales_general[_posicion];
			BA.ObjectToString(compartir._array_sorteos_nombre[_idsorteo].Get((Object) ("Id_Grupo")));
			_tipo = BA.ObjectToString(compartir._array_sorteos_nombre[_idsorteo].Get((Object) ("tipo")));
			_can_anm = BA.ObjectToString(compartir._array_sorteos_nombre[_idsorteo].Get((Object) ("can_anm")));
			// Lottery draws ("L") and draws with 99 numbers or more have no animal names. The " "
			// returned here is trimmed to "" by _imprimir_tck_anm.
			if ((_tipo).equals("L") || Double.parseDouble(_can_anm) >= 99) {
				return " ";
			}
			// The leading "," makes part 0 empty, so parts 1..n are the n entries; slot 1 has 38.
			_parts = compartir._mysplit2("," + _animales_grupo, ",");
			// In lists of at most 38 entries, the codes "100" and "00" are both looked up as "00".
			if ((_cod.equals(BA.NumberToString(100)) || _cod.equals("00")) && _parts.getSize() - 1 <= 38) {
				Common.Log("EL MAXIMO ES " + BA.NumberToString(_parts.getSize() - 1));
				_cod = "00";
			}
			{
				final int step19 = 1;
				final int limit19 = (int) (_parts.getSize() - 1);
				_i = (int) (1);
				for (; _i <= limit19; _i = _i + step19) {
					_animal = BA.ObjectToString(_parts.Get(_i));
					_partes_animal = compartir._mysplit2(_animal, "_");
					// An entry such as "_R_D_Carnero_01" splits on "_" into "", R, D, Carnero, 01,
					// so part 3 is the name and part 4 the code. The "[" and "]" on the first and
					// last entries, and a trailing "_", fall outside those two parts.
					_nombre = BA.ObjectToString(_partes_animal.Get((int) (3)));
					// codigo
					_codigo = BA.ObjectToString(_partes_animal.Get((int) (4)));
					// In number-only lists (slot 9, "_R_D_01_01") the name equals the code, so the
					// first entry already returns "" and no name is printed.
					if ((_codigo).equals(_nombre)) {
						return "";
					}
					if ((_codigo).equals(_cod)) {
						return _nombre;
					}
				}
			}
			return "";
		} catch (Exception e) {
			ba.setLastException(e);
			Common.Log("Linea 1522 " + BA.ObjectToString(Common.LastException(ba)));
			return "";
		}
	}

	public static String _bytestofile(String _dir, String _fileName, byte[] _data, long _size, long _startfrom) throws Exception {
		File.OutputStreamWrapper _out = null;
		_out = new File.OutputStreamWrapper();
		// Overwrites the file. For example, 100 bytes of data with _startfrom 10 and _size 0
		// writes the last 90 bytes.
		_out = Common.File.OpenOutput(_dir, _fileName, Common.False);
		// a size of 0 writes everything from startfrom to the end
		if (_size == 0) {
			_out.WriteBytes(_data, (int) (_startfrom), (int) (_data.length - _startfrom));
		} else {
			_out.WriteBytes(_data, (int) (_startfrom), (int) (_size));
		}
		_out.Close();
		return "";
	}

/**
 * Every race chip gets a red border. The chip whose id matches gets a black background and yellow
 * text; the others get white and black.
 */
public static String  _cambia_color_carrera_seleccionada(String _id_carr) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
{
final int step3 = 1;
final int limit3 = (int) (_clv_carreras_activas._getsize()-1);
for (_i = (int) (0) ; ((step3 > 0) && (_i <= limit3)) || ((step3 < 0) && (_i >= limit3)); _i = ((int)(0 + _i + step3)) ) {
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _clv_carreras_activas._getpanel(_i);
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl.setObject((javafx.scene.control.Label)(_p.GetView((int) (0)).getObject()));
// the selected race is highlighted, all others get the normal colours
if (BA.ObjectToString(_lbl.getTag()).equals(_id_carr)) { 
_cssutils._setborder((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lbl.getObject()))),(double) (1),(anywheresoftware.b4j.objects.JFX.PaintWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.JFX.PaintWrapper(), (javafx.scene.paint.Color)(_fx.Colors.Red))),(double) (3));
_cssutils._setbackgroundcolor((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lbl.getObject()))),(anywheresoftware.b4j.objects.JFX.PaintWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.JFX.PaintWrapper(), (javafx.scene.paint.Color)(_fx.Colors.Black))));
_lbl.setTextColor(_fx.Colors.Yellow);
 }else {
_cssutils._setborder((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lbl.getObject()))),(double) (1),(anywheresoftware.b4j.objects.JFX.PaintWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.JFX.PaintWrapper(), (javafx.scene.paint.Color)(_fx.Colors.Red))),(double) (3));
_cssutils._setbackgroundcolor((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lbl.getObject()))),(anywheresoftware.b4j.objects.JFX.PaintWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.JFX.PaintWrapper(), (javafx.scene.paint.Color)(_fx.Colors.White))));
_lbl.setTextColor(_fx.Colors.Black);
 };
 }
};
return "";
}
public static String  _cancelar_loteria() throws Exception{
String _key_r = "";
anywheresoftware.b4a.objects.collections.Map _parametros = null;
anywheresoftware.b4j.objects.collections.JSONParser.JSONGenerator _jsonconvert = null;
String _txt_enviar = "";
_key_r = _compartir._makeid((int) (20));
_parametros = new anywheresoftware.b4a.objects.collections.Map();
_parametros = anywheresoftware.b4a.keywords.Common.createMap((Object[])(new Object[]{(Object)("funcion"),(Object)("cancelar_lot2"),(Object)("id_tck"),(Object)(_ca.key_anm),(Object)("key"),(Object)(_key_r),(Object)("evento"),(Object)(_evento_actual)}));
_jsonconvert = new anywheresoftware.b4j.objects.collections.JSONParser.JSONGenerator();
_jsonconvert.Initialize(_parametros);
_txt_enviar = _jsonconvert.ToString();
anywheresoftware.b4a.keywords.Common.Log(_txt_enviar);
_paquetes_part = "";
_envia_datos(_txt_enviar);
return "";
}
/**
 * Parses the draw groups (from the server or the "tmps" cache), fills array_sorteos_nombre and
 * grupos_animalitos once, then draws the screen of the current game.
 */
public static String  _carga_grupo_loterias(String _lista,boolean _envio) throws Exception{
anywheresoftware.b4j.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _grupos_lista = null;
compartir._sorteos_ _sorteos = null;
anywheresoftware.b4a.objects.collections.Map _mapa = null;
anywheresoftware.b4j.objects.collections.JSONParser.JSONGenerator _convertir = null;
anywheresoftware.b4a.objects.collections.List _lista_sorteos = null;
long _hora = 0L;
int _id_lot = 0;
int _id_grupo = 0;
String _no = "";
String _tripleta = "";
String _trip_f = "";
String _dia_fin = "";
anywheresoftware.b4a.objects.collections.Map _datos_resp = null;
String _tipo = "";
int _can_anm = 0;
String _i = "";
int _p = 0;
boolean _tiene_tripleta = false;
anywheresoftware.b4a.objects.collections.Map _mapa_sorteo = null;
anywheresoftware.b4a.objects.collections.Map _data = null;
anywheresoftware.b4a.keywords.Common.Log(("The time now is: "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
if (_animal_l.IsInitialized()) { 
if (_animal_l._timer_desbloque_accion.IsInitialized()) { 
if (_animal_l._timer_desbloque_accion.getEnabled()) { 
_animal_l._timer_desbloque_accion.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 };
 };
// The text "null" counts as empty, like null and "".
if (_lista != null && !_lista.equals("") && !_lista.equals("null")) { 
_parser = new anywheresoftware.b4j.objects.collections.JSONParser();
_parser.Initialize(_lista);
// the server answered with an error object instead of the group list
if (_lista.indexOf("resp"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+":"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"error") > 0) {
// In {"resp":"error","msg":...} the marker sits at index 2, so it is caught; the message is shown
// and the buffer cleared.
_datos_resp = new anywheresoftware.b4a.objects.collections.Map();
_datos_resp = _parser.NextObject();
_fx.Msgbox(_mainform,BA.ObjectToString(_datos_resp.Get((Object)("msg"))),"Disculpe");
_paquetes_part = "";
if (true) return "";
 };
// the draw groups are only read the first time
if (_actualizo_sort_lot==0) { 
_compartir._grupos_animalitos.Clear();
_grupos_lista = new anywheresoftware.b4a.objects.collections.List();
_grupos_lista = _parser.NextArray();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
{
final int step67 = 1;
final int limit67 = (int) (_grupos_lista.getSize()-1);
for (_i = BA.NumberToString(0) ; (step67 > 0 && (double)Double.parseDouble(_i) <= limit67) || (step67 < 0)  && (double)Double.parseDouble(_i) >= limit67; _i = BA.NumberToString((double)(Double.parseDouble(_i) + step67))) {
_sorteos = new compartir._sorteos_();
_sorteos.Initialize();
_mapa = new anywheresoftware.b4a.objects.collections.Map();
_mapa.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_grupos_lista.Get((int)(Double.parseDouble(_i)))));
_convertir = new anywheresoftware.b4j.objects.collections.JSONParser.JSONGenerator();
// The group's draws are kept as JSON text, both in _sorteos and in the group map.
_convertir.Initialize2((anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_mapa.Get((Object)("sorteos"))))));
_sorteos.animalitos = BA.ObjectToString(_mapa.Get((Object)("anm")));
_sorteos.sorteos = _convertir.ToString();
_sorteos.cant = (int) (BA.ObjectToNumber(_mapa.Get((Object)("cant"))));
_sorteos.id_grupo = (int) (BA.ObjectToNumber(_mapa.Get((Object)("id_grupo"))));
_sorteos.lgroup = BA.ObjectToString(_mapa.Get((Object)("lgrup")));
_sorteos.nombre = BA.ObjectToString(_mapa.Get((Object)("gnombre")));
_sorteos.Tipo = BA.ObjectToString(_mapa.Get((Object)("tipo")));
_sorteos.estatus = 0;
_lista_sorteos = new anywheresoftware.b4a.objects.collections.List();
_lista_sorteos.setObject((java.util.List)(_mapa.Get((Object)("sorteos"))));
_tiene_tripleta = anywheresoftware.b4a.keywords.Common.False;
{
final int step73 = -1;
final int limit73 = (int) (0);
// Walks the draws from last to first, so the _can_anm left for the group map is that of draw 0.
for (_p = (int) (_lista_sorteos.getSize()-1) ; ((step73 > 0 && _p <= limit73) || (step73 < 0 && _p >= limit73)); _p = ((int)(0 + _p + step73))) {
_mapa_sorteo = new anywheresoftware.b4a.objects.collections.Map();
_mapa_sorteo.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lista_sorteos.Get(_p)));
_hora = BA.ObjectToLongNumber(_mapa_sorteo.Get((Object)("hora")));
_id_lot = (int) (BA.ObjectToNumber(_mapa_sorteo.Get((Object)("id"))));
_id_grupo = (int) (BA.ObjectToNumber(_mapa.Get((Object)("id_grupo"))));
_no = BA.ObjectToString(_mapa_sorteo.Get((Object)("no")));
_tripleta = BA.ObjectToString(_mapa_sorteo.Get((Object)("tripleta")));
_trip_f = BA.ObjectToString(_mapa_sorteo.Get((Object)("tripleta_fin")));
_dia_fin = BA.ObjectToString(_mapa_sorteo.Get((Object)("dia_fin")));
if (_mapa_sorteo.Get((Object)("nm"))!= null) { 
_can_anm = (int) (BA.ObjectToNumber(_mapa_sorteo.Get((Object)("nm"))));
 }else {
_can_anm = (int) (0);
anywheresoftware.b4a.keywords.Common.Log(_no+" Esta null la cantidad de animalitos id_lot "+BA.NumberToString(_id_lot));
 };
// a group offers tripletas when any of its draws has a positive value
if (Double.parseDouble(_tripleta) > 0.0) { 
_tiene_tripleta = anywheresoftware.b4a.keywords.Common.True;
 };
_tipo = BA.ObjectToString(_mapa.Get((Object)("tipo")));
_data = anywheresoftware.b4a.keywords.Common.createMap((Object[])(new Object[]{(Object)("nombre"),(Object)(_mapa_sorteo.Get((Object)("no"))),(Object)("lgrup"),(Object)(_mapa.Get((Object)("lgrup"))),(Object)("grupo_col"),(Object)(_mapa.Get((Object)("ngrupo"))),(Object)("id_grupo"),(Object)(_mapa.Get((Object)("id_grupo"))),(Object)("hora"),(Object)(_hora),(Object)("tipo"),(Object)(_tipo),(Object)("tripleta"),(Object)(_tripleta),(Object)("fin_trip"),(Object)(_trip_f),(Object)("dia_fin"),(Object)(_dia_fin),(Object)("sig"),(Object)(_mapa_sorteo.Get((Object)("si"))),(Object)("can_anm"),(Object)(_can_anm)}));
// array_sorteos_nombre is indexed by the draw id itself, and every lookup by id_lot elsewhere
// relies on that slot.
_compartir._array_sorteos_nombre[_id_lot] = _data;
 }
};
_compartir._grupos_animalitos.Add((Object)(anywheresoftware.b4a.keywords.Common.createMap((Object[])(new Object[]{(Object)("tipo"),(Object)(_mapa.Get((Object)("tipo"))),(Object)("id_grupo"),(Object)(_mapa.Get((Object)("id_grupo"))),(Object)("nombre"),(Object)(_mapa.Get((Object)("gnombre"))),(Object)("lgrup"),(Object)(_mapa.Get((Object)("lgrup"))),(Object)("sorteos"),(Object)(_convertir.ToString()),(Object)("cant"),(Object)(_mapa.Get((Object)("cant"))),(Object)("grupo_col"),(Object)(_mapa.Get((Object)("ngrupo"))),(Object)("t_tripleta"),(Object)(_tiene_tripleta),(Object)("can_anm"),(Object)(_can_anm)})).getObject()));
 }
};
// Later calls skip parsing until _act_loterias_action, _act_sanimalitos_action or
// _verifica_sorteos_actuales set this back to 0.
_actualizo_sort_lot = (int) (1);
 };
if ((_evento_actual).equals("TANM")) { 
_tripleta_anm._initialize(ba,_pnl_venta_juego,_lv_venta);
_tripleta_anm._carga();
 };
if ((_evento_actual).equals("LOT")) { 
_loterias_l._carga(_pnl_venta_juego,"FILE");
};
if ((_evento_actual).equals("ANM")) { 
// Raised after the current event ends, so a sub waiting on animalitos_complete resumes after the
// screen below is drawn.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,b4j.taquilla.main.getObject(),"Animalitos_Complete");
_animal_l._carga(_pnl_venta_juego);
_crear_monedas("","ANM");
 };
_muestra_esperando(_pnl_venta_juego);
 }else {
// Raised for an empty list too, so waiting subs are not left parked.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,b4j.taquilla.main.getObject(),"Animalitos_Complete");
_fx.Msgbox(_mainform,"No hay sorteos disponibles","Disculpe");
 };
anywheresoftware.b4a.keywords.Common.Log(("The time now is: "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
return "";
}
/**
 * Handles the three result replies by "tipo". LISTA_HIP fills the track list, RESUL_CRR the race
 * chips and the latest results table, and RESUL_CRR_UNICO only the table.
 */
public static String  _carga_hipodromos_resultado2(String _lista) throws Exception{
anywheresoftware.b4j.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _mapa = null;
anywheresoftware.b4a.objects.collections.List _hipodromos_list = null;
String _i = "";
anywheresoftware.b4a.objects.collections.Map _datos = null;
String _ancho = "";
anywheresoftware.b4a.objects.collections.Map _mapa_item_crr = null;
String _html = "";
_parser = new anywheresoftware.b4j.objects.collections.JSONParser();
_mapa = new anywheresoftware.b4a.objects.collections.Map();
_hipodromos_list = new anywheresoftware.b4a.objects.collections.List();
_i = "";
_datos = new anywheresoftware.b4a.objects.collections.Map();
_ancho = BA.NumberToString(100);
_parser.Initialize(_lista);
_mapa = new anywheresoftware.b4a.objects.collections.Map();
_mapa = _parser.NextObject();
if ((_mapa.Get((Object)("tipo"))).equals((Object)("LISTA_HIP"))) { 
_lv_resultados_caballos.getItems().Clear();
_hipodromos_list = new anywheresoftware.b4a.objects.collections.List();
_hipodromos_list.setObject((java.util.List)(_mapa.Get((Object)("data"))));
if (_compartir._lista_resultados_hip.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_compartir._lista_resultados_hip.Initialize();
 };
_compartir._lista_resultados_hip.Clear();
{
final int step46 = 1;
final int limit46 = (int) (_hipodromos_list.getSize()-1);
for (_i = BA.NumberToString(0) ; (step46 > 0 && (double)Double.parseDouble(_i) <= limit46) || (step46 < 0)  && (double)Double.parseDouble(_i) >= limit46; _i = BA.NumberToString(((double)Double.parseDouble(_i) + step46))) {
_datos = new anywheresoftware.b4a.objects.collections.Map();
_datos.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_hipodromos_list.Get((int)(Double.parseDouble(_i)))));
_lv_resultados_caballos.getItems().Add(_datos.Get((Object)("nombre_pista")));
// lista_resultados_hip keeps the same order as the track list, so a list index also indexes it.
_compartir._lista_resultados_hip.Add((Object)(_datos.getObject()));
 }
};
 };
if ((_mapa.Get((Object)("tipo"))).equals((Object)("RESUL_CRR"))) { 
_hipodromos_list = new anywheresoftware.b4a.objects.collections.List();
_hipodromos_list.setObject((java.util.List)(_mapa.Get((Object)("data"))));
_clv_carreras_resultados._clear();
{
final int step63 = 1;
final int limit63 = (int) (_hipodromos_list.getSize()-1);
for (_i = BA.NumberToString(0) ; (step63 > 0 && (double)Double.parseDouble(_i) <= limit63) || (step63 < 0)  && (double)Double.parseDouble(_i) >= limit63; _i = BA.NumberToString(((double)Double.parseDouble(_i) + step63))) {
_datos = new anywheresoftware.b4a.objects.collections.Map();
_datos.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_hipodromos_list.Get((int)(Double.parseDouble(_i)))));
_mapa_item_crr = new anywheresoftware.b4a.objects.collections.Map();
_mapa_item_crr = anywheresoftware.b4a.keywords.Common.createMap((Object[])(new Object[]{(Object)("c"),(Object)(_datos.Get((Object)("carr"))),(Object)("idc"),(Object)(_datos.Get((Object)("id")))}));
_clv_carreras_resultados._add(_createitem_crr_activa(_mapa_item_crr),_datos.Get((Object)("id")));
 }
};
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_mapa.Get((Object)("ultimo"))));
// "ultimo" already holds the table rows
_html = ("\n\t\t\t\t<table style='width:"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_ancho))+"%;font-size:18px;'>\n\t\t\t\t\t<tbody>\n\t\t\t\t\t"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_mapa.Get((Object)("ultimo"))))+"\n\t\t\t\t\t</tbody>\n\t\t\t\t</table>\n\t\t\t   ");
_wv_reporte.LoadHtml(_html);
 };
if ((_mapa.Get((Object)("tipo"))).equals((Object)("RESUL_CRR_UNICO"))) { 
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_mapa.Get((Object)("ultimo"))));
_html = ("\n\t\t\t\t<table style='width:"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_ancho))+"%;font-size:18px;'>\n\t\t\t\t\t<tbody>\n\t\t\t\t\t"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_mapa.Get((Object)("ultimo"))))+"\n\t\t\t\t\t</tbody>\n\t\t\t\t</table>\n\t\t\t   ");
_wv_reporte.LoadHtml(_html);
 };
return "";
}
public static String  _carga_juegos(anywheresoftware.b4a.objects.collections.Map _item,int _index) throws Exception{
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
int _sep = 0;
int _x = 0;
anywheresoftware.b4j.objects.LabelWrapper _btn = null;
anywheresoftware.b4j.objects.ImageViewWrapper _img = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
// The event prefix Pnl_juegos routes clicks to _pnl_juegos_mouseclicked.
_pnl.Initialize(ba,"Pnl_juegos");
_sep = (int) (100);
// horizontal position of the button, counted from 1
_x = (int) ((_index-1)*(_sep+40));
// Index 1 is placed at 0, index 2 at 140 and index 3 at 280.
_pnl.LoadLayout(ba,"dsn_pnl_boton_juegos");
_btn = new anywheresoftware.b4j.objects.LabelWrapper();
_btn.setObject((javafx.scene.control.Label)(_pnl.GetNode((int) (0)).getObject()));
_img = new anywheresoftware.b4j.objects.ImageViewWrapper();
_img.setObject((javafx.scene.image.ImageView)(_pnl.GetNode((int) (1)).getObject()));
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl.setObject((javafx.scene.control.Label)(_pnl.GetNode((int) (2)).getObject()));
_btn.setId("btn_juegos");
_lbl.setPrefHeight(20);
_lbl.setPrefWidth(15);
_img.setPrefHeight(50);
_img.setPrefWidth(50);
_img.setTop(0);
_btn.setTag((Object)(0));
// Node 2's tag keeps the game "tipo" (GALLOS, CABALLOSL, TRIPLETAANM, LOTERIASL, ANIMALITOSL),
// which _pnl_juegos_mouseclicked reads.
_lbl.setTag(_item.Get((Object)("tipo")));
_lbl.setText(BA.ObjectToString(_item.Get((Object)("Label"))));
_img.SetImage((javafx.scene.image.Image)(_fx.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.ObjectToString(_item.Get((Object)("img")))).getObject()));
_pnl_seleccion_juego.AddNode((javafx.scene.Node)(_pnl.getObject()),_x,(double) (0),50,100);
return "";
}
public static String  _close_menu_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
_menubar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
	/**
	 * Selecting a race chip asks the server for its runners (cab_hip2), shows its post time and
	 * seconds to go, and fills the bet type combo from the chip's hidden list.
	 */
	public static String _clv_carreras_activas_itemclick(int _index,Object _value) throws Exception{
B4XViewWrapper _p = null;
LabelWrapper _lbl_carrera_seleccionada = null;
LabelWrapper _lbl_caballos = null;
int[] _ncstatus = null;
PaneWrapper.ConcretePaneWrapper _pnl = null;
LabelWrapper _lblhora = null;
LabelWrapper _lbl_segundos = null;
LabelWrapper _lbl_carrera_ = null;
int _id_hipodromo = 0;
int _id_panel_live = 0;
anywheresoftware.b4a.objects.collections.Map _hip_map = null;
String _carrera = "";
int _idcarrera = 0;
String _pista = "";
String _hora = "";
long _hora_carrera_f = 0L;
long _diferencia_seg = 0L;
anywheresoftware.b4j.objects.collections.JSONParser.JSONGenerator _jg = null;
JSONParser _jsp = null;
anywheresoftware.b4a.objects.collections.List _lista_carreras = null;
JSONParser _tipos_apuestas_vta = null;
anywheresoftware.b4a.objects.collections.List _lt = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _res = null;
_jg = new anywheresoftware.b4j.objects.collections.JSONParser.JSONGenerator();
_p = _clv_carreras_activas._getpanel(_index);
// one flag per bet type offered by the selected race
_ncstatus = new int[(14)+1];
{
final int step40 = 1;
final int limit40 = (14);
_i = 0 ;
for (;(step40 > 0 && _i <= limit40) || (step40 < 0 && _i >= limit40) ;_i = ((int)(0 + _i + step40))) {
_ncstatus[_i] = 0;
}
};
_pnl = new PaneWrapper.ConcretePaneWrapper();
// Node 1 of the sales panel is the race header: its node 1 carries the track id as tag, node 3 the
// time and node 4 the seconds left.
_pnl.setObject((Pane)(_pnl_venta_juego.GetNode((int) (1)).getObject()));
_lblhora = new LabelWrapper();
_lblhora.setObject((Label)(_pnl.GetNode((int) (1)).getObject()));
_lbl_carrera_ = new LabelWrapper();
_lbl_carrera_.setObject((Label)(_pnl.GetNode((int) (3)).getObject()));
_lbl_segundos = new LabelWrapper();
_lbl_segundos.setObject((Label)(_pnl.GetNode((int) (4)).getObject()));
_id_hipodromo = (int)(BA.ObjectToNumber(_lblhora.getTag()));
_id_panel_live = (int)(BA.ObjectToNumber(_pnl.getTag()));
_lbl_carrera_seleccionada = new LabelWrapper();
_lbl_carrera_seleccionada.setObject((Label)(_p.GetView((int) (0)).getObject()));
_carrera = _lbl_carrera_seleccionada.getText();
_idcarrera = (int)(BA.ObjectToNumber(_lbl_carrera_seleccionada.getTag()));
_pista = "";
_lblhora.setId(BA.NumberToString(_idcarrera));
if ((_compartir._array_hipodromos_dia[_id_hipodromo].IsInitialized())) { 
if (_compartir._array_hipodromos_dia[_id_hipodromo] != null) { 
_hip_map = new anywheresoftware.b4a.objects.collections.Map();
_hip_map = _compartir._array_hipodromos_dia[_id_hipodromo];

_pista = BA.ObjectToString(_hip_map.Get((Object)("rtrack")));
 }else {
_pista = "";
 }}else {
_pista = "";
 };
_res = anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("funcion"),(Object)("cab_hip2"),(Object)("tokens"),(Object)(_ca.token),(Object)("idt"),(Object)(_id_hipodromo),(Object)("tr"),(Object)(_pista),(Object)("cr"),(Object)(_carrera),(Object)("id_carrera"),(Object)(_idcarrera)});
_jg.Initialize(_res);
_envia_datos(_jg.ToString());
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
_jsp = new JSONParser();
// Without a loaded track, the race list parses as empty.
_jsp.Initialize(_hip_map == null ? "[]" : BA.ObjectToString(_hip_map.Get((Object)("crr_t"))));
_lista_carreras = new anywheresoftware.b4a.objects.collections.List();
_lista_carreras = _jsp.NextArray();
{
final int step61 = 1;
final int limit61 = (int) (_lista_carreras.getSize()-1);
_i = 0 ;
 for (;(step61 > 0 && _i <= limit61) || (step61 < 0 && _i >= limit61) ;_i += step61) {
_res = new anywheresoftware.b4a.objects.collections.Map();
_res.setObject((Map.MyMap)(_lista_carreras.Get(_i)));
if ((_res.Get((Object)("c"))).equals((Object)(_carrera))) { 
_hora = BA.ObjectToString(_res.Get((Object)("h")));
// "h" is a unix time in seconds. A race 300 s ahead shows 300 and keeps that number in the tag.
_hora_carrera_f = dateutils._unixtimetoticks((long)(Double.parseDouble(_hora)));
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"vs"+BA.NumberToString(_hora_carrera_f));
_diferencia_seg = (long) ((_hora_carrera_f)/(double)1000-(anywheresoftware.b4a.keywords.Common.DateTime.getNow())/(double)1000);
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_diferencia_seg));
_lbl_carrera_.setText(anywheresoftware.b4a.keywords.Common.DateTime.Time(_hora_carrera_f));
_lbl_segundos.setText(BA.NumberToString(_diferencia_seg));
_lbl_segundos.setTag((Object)(_diferencia_seg));
 };
 }
};
_cmb_tipo_apuesta.getItems().Clear();
_lbl_caballos = new LabelWrapper();
_lbl_caballos.setObject((Label)(_p.GetView((int) (1)).getObject()));
_tipos_apuestas_vta = new JSONParser();
_tipos_apuestas_vta.Initialize(_lbl_caballos.getText());
anywheresoftware.b4a.keywords.Common.Log(_lbl_caballos.getText());
_lt = new anywheresoftware.b4a.objects.collections.List();
_lt = _tipos_apuestas_vta.NextArray();
{
final int step101 = 1;
final int limit101 = (int) (_lt.getSize()-1);
_i = 0 ;
 for (;(step101 > 0 && _i <= limit101) || (step101 < 0 && _i >= limit101) ;_i += step101) {
if ((_lt.Get(_i)).equals((Object)("WN"))) { 
_ncstatus[(int) (1)] = (int) (1);};
if ((_lt.Get(_i)).equals((Object)("PL"))) { 
_ncstatus[(int) (2)] = (int) (1);};
if (((_lt.Get(_i)).equals((Object)("SW"))) || ((_lt.Get(_i)).equals((Object)("SH")))) { 
_ncstatus[(int) (3)] = (int) (1);};
if ((_lt.Get(_i)).equals((Object)("EX"))) { 
_ncstatus[(int) (4)] = (int) (1);};
if ((_lt.Get(_i)).equals((Object)("TR"))) { 
_ncstatus[(int) (5)] = (int) (1);};
if ((_lt.Get(_i)).equals((Object)("SU"))) { 
_ncstatus[(int) (6)] = (int) (1);};
 }
};
{
// Only flags 1 to 4 become combo entries: WIN, PLACE, SHOW and EXACTA.
final int step120 = 1;
final int limit120 = (int) (_ncstatus.length-1);
_i = 0 ;
 for (;(step120 > 0 && _i <= limit120) || (step120 < 0 && _i >= limit120) ;_i += step120) {
if (_ncstatus[_i]==1) { 
if (_i==1) { 
_cmb_tipo_apuesta.getItems().Add((Object)("WIN"));};
if (_i==2) { 
_cmb_tipo_apuesta.getItems().Add((Object)("PLACE"));};
if (_i==3) { 
_cmb_tipo_apuesta.getItems().Add((Object)("SHOW"));};
if (_i==4) { 
_cmb_tipo_apuesta.getItems().Add((Object)("EXACTA"));};
 };
 }
};
if (_cmb_tipo_apuesta.getItems().getSize()>0) { 
_cmb_tipo_apuesta.setSelectedIndex((int) (0));};
_cambia_color_carrera_seleccionada(BA.NumberToString(_idcarrera));
return "";
}
public static String _clv_carreras_resultados_itemclick(int _index,Object _value) throws Exception{
B4XViewWrapper _p = null;
LabelWrapper _tcarrera = null;
int _pos = 0;
anywheresoftware.b4a.objects.collections.Map _mcarrerap = null;
String _lafecha_formato = "";
String _nombre_carrera = "";
String _idpista = "";
String _url_web = "";
String _tmp_json = "";
_p = _clv_carreras_resultados._getpanel(_index);
// The track comes from the selected row of the track list, whose index matches
// lista_resultados_hip.
_pos = _lv_resultados_caballos.getSelectedIndex();
_mcarrerap = new anywheresoftware.b4a.objects.collections.Map();
_mcarrerap.setObject((Map.MyMap)(_compartir._lista_resultados_hip.Get(_pos)));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
_lafecha_formato = anywheresoftware.b4a.keywords.Common.DateTime.Date(_dp1.getDateTicks());
_tcarrera = new LabelWrapper();
_tcarrera.setObject((Label)(_p.GetView((int) (0)).getObject()));
_nombre_carrera = _tcarrera.getText();
_idpista = BA.ObjectToString(_mcarrerap.Get((Object)("id_pista")));
_url_web = "resultados_pista_crr.php?fechau="+_lafecha_formato+"&server="+_ca.server+"&id_pista="+_idpista+"&id_mo="+BA.NumberToString(_ca.id_moneda)+"&id_ca="+_ca.id_ca+"&carrera="+_nombre_carrera;
anywheresoftware.b4a.keywords.Common.Log("https://app-server.example/vista/"+_url_web);
_tmp_json = _consulta_reporte_web_servidor("NO","RESULTADOS",_url_web);
_paquetes_part = "";
_tmp_json = _envia_datos(_tmp_json);
return "";
}
public static String _clv_hipodromos_live_itemclick(int _index,Object _value) throws Exception{
B4XViewWrapper _ppadre = null;
ListViewWrapper _clv1 = null;
ButtonWrapper.RadioButtonWrapper _rbplay = null;
ButtonWrapper.RadioButtonWrapper _rboptions = null;
int _h = 0;
_ppadre = _clv_hipodromos_live._getpanel(_index);
_clv1 = new ListViewWrapper();
_clv1.setObject((ListView)(_ppadre.GetView((int) (2)).getObject()));
_rboptions = new ButtonWrapper.RadioButtonWrapper();
_rboptions.setObject((RadioButton)(_ppadre.GetView((int) (3)).getObject()));
_rbplay = new ButtonWrapper.RadioButtonWrapper();
_rbplay.setObject((RadioButton)(_ppadre.GetView((int) (4)).getObject()));
// an empty tag means the item is collapsed
if ((_clv1.getTag()).equals((Object)(""))) { 
_caballos_l._muestra_carreras_pais(_ppadre);
// The expanded height is one 38 dip row per race plus one, so 4 races give 190 dip. Collapsed, the
// item goes back to 30.
_h = (int) ((_clv1.getItems().getSize()+1)*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (38)));
_clv_hipodromos_live._resizeitem(_index,_h);
_clv1.setTag((Object)("V1"));
_rboptions.setVisible(anywheresoftware.b4a.keywords.Common.True);
_rbplay.setVisible(anywheresoftware.b4a.keywords.Common.True);
_rbplay.setSelected(anywheresoftware.b4a.keywords.Common.True);
 }else {
_clv_hipodromos_live._resizeitem(_index,(int) (30));
_rboptions.setVisible(anywheresoftware.b4a.keywords.Common.False);
_rbplay.setVisible(anywheresoftware.b4a.keywords.Common.False);
_clv1.setTag((Object)(""));
 };
return "";
}
public static String _cmb_evento_selectedindexchanged(int _index,Object _value) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mevento = null;
_cmb_reporte_tickets.getItems().Clear();
_mevento = new anywheresoftware.b4a.objects.collections.Map();
_mevento.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_compartir._list_resultados.Get(_index)));
// These filter lists must keep the order the ticket report maps by index.
if ((_mevento.Get((Object)("tipo"))).equals((Object)("LOT"))) { 
_cmb_reporte_tickets.getItems().Add((Object)("Todos"));
_cmb_reporte_tickets.getItems().Add((Object)("Premiados"));
_cmb_reporte_tickets.getItems().Add((Object)("Anulados"));
_cmb_reporte_tickets.getItems().Add((Object)("Por Pagar"));
_cmb_reporte_tickets.getItems().Add((Object)("Pagados"));
 };
if ((_mevento.Get((Object)("tipo"))).equals((Object)("CABL"))) { 
_cmb_reporte_tickets.getItems().Add((Object)("Todos"));
_cmb_reporte_tickets.getItems().Add((Object)("Premiados"));
_cmb_reporte_tickets.getItems().Add((Object)("Anulados"));
_cmb_reporte_tickets.getItems().Add((Object)("Por Pagar"));
_cmb_reporte_tickets.getItems().Add((Object)("Pagados"));
_cmb_reporte_tickets.getItems().Add((Object)("Devueltos"));
 };
_cmb_reporte_tickets.setSelectedIndex((int) (0));
return "";
}
public static void _conectar() throws Exception{
ResumableSub_conectar rsub = new ResumableSub_conectar(null);
rsub.resume(ba, null);
}


    /**
     * Empty; it only gives WaitFor("sock_connected") in _conectar its event name.
     */
    public static void _sock_connected(boolean _successful) throws Exception{
        }

    public static class ResumableSub_conectar extends BA.ResumableSub {
        public ResumableSub_conectar(b4j.taquilla.main parent) {
            this.parent = parent;
        }
        b4j.taquilla.main parent;
        boolean _successful = false;
        String _usuario = "";
        String _password = "";
        String _trama = "";
        anywheresoftware.b4a.objects.collections.Map _rec = null;
        JSONParser.JSONGenerator _json = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            state = 1;

                            // Both timers are stopped while this attempt runs, so a tick cannot
                            // start a second attempt over it.
                            parent._timer_reconexion.setEnabled(false);
                            parent._timer_estatus_conexion.setEnabled(false);

                            parent._sock.Initialize("sock");
                            if (true) break;
                        case 1:
                            state = 32;
                            this.catchState = 31;
                            state = 3;
                            if (true) continue;
                        case 3:
                            state = 4;
                            this.catchState = 31;
                            if (true) break;
                        case 4:
                            state = 9;
                            // The loopback address keeps the configured server and port and waits
                            // 5 seconds. Any other address is replaced by a random server name and
                            // port and waits 1 second.
                            if (parent._ipserver.equals("127.0.0.1")) { 
                                this.state = 6;
                            }
                            else {
                                this.state = 8;
                            }if (true) break;

                        case 6:
                            state = 9;
                            parent._sock.Connect(ba,parent._ipserver,parent._prtserver,(int) (5000));
                            if (true) break;

                        case 8:
                            state = 9;
                            _establece_ip_puerto();
                            anywheresoftware.b4a.keywords.Common.Log(parent._ipserver);
                            parent._sock.Connect(ba,parent._ipserver,parent._prtserver,(int) (1000));
                            if (true) break;

                        case 9:
                            state = 10;
                            parent._estatus_conexion = anywheresoftware.b4a.keywords.Common.False;
                            // Resumes in state 33 once the socket reports the connection result
                            anywheresoftware.b4a.keywords.Common.WaitFor("sock_connected", ba, this, null);
                            this.state = 33;
                            return;
                        case 33:
                            this.state = 10;
                            _successful = (boolean) result[0];
                            if (true) break;

                        case 10:
                            state = 29;
                            if (_successful) { 
                                this.state = 12;
                            }
                            else {
                                this.state = 24;
                            }if (true) break;

                        case 12:
                            state = 13;
                            if (true) break;

                        case 13:
                            this.state = 16;
                            if (anywheresoftware.b4a.keywords.Common.Not(parent._timer_reconexion.IsInitialized())) { 
                                this.state = 15;
                            }
                            if (true) break;

                        case 15:
                            this.state = 16;
                            parent._timer_reconexion.Initialize(ba,"Timer_Reconexion",(long) (1200));
                            if (true) break;

                        case 16:
                            state = 17;
                            parent._timer_reconexion.setEnabled(anywheresoftware.b4a.keywords.Common.False);
                            // Prefix mode sends every message with a length prefix and delivers
                            // each received message whole. The server must frame its messages the
                            // same way.
                            parent._astream.InitializePrefix(ba,(InputStream)(parent._sock.getInputStream()),anywheresoftware.b4a.keywords.Common.False,(java.io.OutputStream)(parent._sock.getOutputStream()),"AStream");
                            if (true) break;

                        case 17:
                            state = 22;
                            // pnl_betslip gets its layout only after a successful login
                            // (_funciones case 0), so an uninitialized panel means this is the
                            // first login. Afterwards a reconnect sends the stored session as
                            // reconexion_taq instead of the user and password.
                            if (anywheresoftware.b4a.keywords.Common.Not(parent._pnl_betslip.IsInitialized())) { 
                                this.state = 19;
                            }
                            else {
                                this.state = 21;
                            }if (true) break;

                        case 19:
                            this.state = 22;
                            _usuario = parent._txt_usuario.getText();
                            _password = parent._txt_clave.getText();
                            // Login frame: +entra_juegos_electronicos+user+password+machine
                            // id+version+. The reply is JSON and reaches _funciones case 0.
                            _trama = "+entra_juegos_electronicos+"+_usuario+"+"+_password+"+"+parent._compartir._id_maquina+"+"+parent._ver_app+"+";
                            parent._paquetes_part = "";
                            _envia_datos(_trama);
                            if (true) break;

                        case 21:
                            this.state = 22;
                            _rec = new anywheresoftware.b4a.objects.collections.Map();
                            _rec = anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("funcion"),(Object)("reconexion_taq"),(Object)("id_us"),(Object)(parent._ca.id_us),(Object)("nombre"),(Object)(parent._ca.nombre),(Object)("id_banca"),(Object)(parent._ca.id_banca),(Object)("arroba"),(Object)(parent._ca.arroba),(Object)("id_ca"),(Object)(parent._ca.id_ca),(Object)("server"),(Object)(parent._ca.server),(Object)("nivel"),(Object)(parent._ca.nivel),(Object)("mi_ap_anm"),(Object)(parent._ca.mi_ap_anm),(Object)("multiplo_ap_anm"),(Object)(parent._ca.multiplo_ap_anm),(Object)("token"),(Object)(parent._ca.token),(Object)("tipo_user"),(Object)("TAQ"),(Object)("nom_us"),(Object)(parent._ca.Nom_us),(Object)("id_moneda"),(Object)(parent._ca.id_moneda),(Object)("simbolo"),(Object)(parent._ca.simbolo),(Object)("wp"),(Object)(parent._ca.wp)});
                            _json = new JSONParser.JSONGenerator();
                            _json.Initialize(_rec);
                            _trama = _json.ToString();
                            anywheresoftware.b4a.keywords.Common.Log(_trama);
                            parent._paquetes_part = "";
                            _envia_datos(_trama);
                            if (true) break;

                        case 22:
                            this.state = 29;
                            anywheresoftware.b4a.keywords.Common.Log("conectado al servidor");
                            parent._timer_estatus_conexion.setEnabled(anywheresoftware.b4a.keywords.Common.True);
                            parent._timer_reconexion.setEnabled(anywheresoftware.b4a.keywords.Common.False);

                            if (true) break;

                        case 24:
                            state = 25;
                            anywheresoftware.b4a.keywords.Common.Log("No es posible lograr la comunicacion");
                            parent._lbl_estatus_conexion.setText("Sin Conexión");
                            if (true) break;

                        case 25:
                            state = 28;
                            if (anywheresoftware.b4a.keywords.Common.Not(parent._timer_reconexion.IsInitialized())) { 
                                this.state = 27;
                            }
                            if (true) break;

                        case 27:
                            state = 28;
                            parent._timer_reconexion.Initialize(ba,"Timer_Reconexion",(long) (1200));
                            if (true) break;

                        case 28:
                            state = 29;
                            parent._timer_reconexion.setEnabled(anywheresoftware.b4a.keywords.Common.True);
                            if (true) break;

                        case 29:
                            state = 32;
                            if (true) break;

                        case 31:
                            state = 32;
                            this.catchState = 0;
                            anywheresoftware.b4a.keywords.Common.Log("ERROR TRATANDO DE CONECTAR");
                            // Any exception starts a fresh attempt at once, in a new resumable
                            // sub.
                            _conectar();
                            if (true) break;

                        case 32:
                            state = -1;
                            this.catchState = 0;
                            if (true) break;
                    }
                } 
                catch (Exception e) {
                    if (catchState == 0) throw e;
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    public static String _configuracion() throws Exception{
        anywheresoftware.b4a.objects.collections.List _impresoras = null;
        int _indice = 0;
        boolean _flag = false;
        _cform.Initialize(ba,"Cform",(double) (700),(double) (450));
        _cform.getRootPane().LoadLayout(ba,"frm_configuracion");
        _cform.setResizable(anywheresoftware.b4a.keywords.Common.False);
        _cform.SetFormStyle("UTILITY");
        _cform.setWindowWidth((double) (500));
        _cform.setWindowLeft(((_fx.getPrimaryScreen().getMaxX()-_fx.getPrimaryScreen().getMinX())/(double)2-_cform.getWindowWidth()/(double)2));
        _cform.setWindowHeight((double) (600));
        _cform.setWindowTop(((_fx.getPrimaryScreen().getMaxY()-_fx.getPrimaryScreen().getMinY())/(double)2-_cform.getWindowHeight()/(double)2));
        _cform.setTitle("CUADRE DE CAJA");
        _cform.getStylesheets().Add(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Menu.css"));
        _cform.Show();
        // The saved values preselect the combos. On the first start conf_general is empty, so each
        // combo takes its default index.
        _flag = false;
        if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.DirData("data"),"conf_general")) {
            _compartir._conf_general = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.DirData("data"),"conf_general");
            _flag = anywheresoftware.b4a.keywords.Common.True;
        }
        _impresoras = new anywheresoftware.b4a.objects.collections.List();
        _impresoras.Initialize();
        final BA.IterableList group5 = _printer_static._getallprinters();
        final int groupLen5 = group5.getSize();
        int index5 = 0;
        for (; index5 < groupLen5;index5++){
            _impresoras.Add((Object)(((printer)(group5.Get(index5)))._getname()));
        }
        if (_impresoras.getSize()-1>=0) { 
            _cmb_conf_impresora.getItems().AddAll(_impresoras);
            _cmb_conf_impresora.setSelectedIndex(_busca_cmb_index_default(_compartir._conf_general.Get((Object)("impresora")),_flag,(int) (0),_cmb_conf_impresora));
        }
        _cmb_conf_tipo_impresion.getItems().Add((Object)("AGRUPADO"));
        _cmb_conf_tipo_impresion.setSelectedIndex((int) (0));
        {
            final int step23 = 1;
            final int limit23 = (int) (5);
            _indice = (int) (2) ;
            // Tickets print 2 to 5 letters of each animal name.
            for (;_indice <= limit23 ;_indice = _indice + step23 ) {
                _cmb_conf_anm_imprime_ini.getItems().Add((Object)(BA.NumberToString(_indice)));
            }
        }
        _cmb_conf_anm_imprime_ini.setSelectedIndex(_busca_cmb_index_default(_compartir._conf_general.Get((Object)("anm_cant_caractere_imp")),_flag,(int) (2),_cmb_conf_anm_imprime_ini));
        _cmb_conf_guarda_sorteos.getItems().Add((Object)("N"));
        _cmb_conf_guarda_sorteos.getItems().Add((Object)("S"));
        _cmb_conf_guarda_sorteos.setSelectedIndex((int) (0));
        _cmb_conf_guarda_animalitos.getItems().Add((Object)("S"));
        _cmb_conf_guarda_animalitos.getItems().Add((Object)("N"));
        _cmb_conf_guarda_animalitos.setSelectedIndex(_busca_cmb_index_default(_compartir._conf_general.Get((Object)("almacena_anm")),_flag,(int) (0),_cmb_conf_guarda_animalitos));
        _cmb_conf_muestra_imganen_anm.getItems().Add((Object)("False"));
        _cmb_conf_muestra_imganen_anm.setSelectedIndex((int) (0));
        _txt_conf_fuente.setText(BA.NumberToString(20));
        _cmb_conf_imprime_separador.getItems().Add((Object)("SI"));
        _cmb_conf_imprime_separador.getItems().Add((Object)("NO"));
        _cmb_conf_imprime_separador.setSelectedIndex(_busca_cmb_index_default(_compartir._conf_general.Get((Object)("Imprime_seprador")),_flag,(int) (0),_cmb_conf_imprime_separador));

        _cmb_pantalla_loteria.getItems().Add((Object)("Sencillo"));
        _cmb_pantalla_loteria.getItems().Add((Object)("Completo"));
        _cmb_pantalla_loteria.setSelectedIndex(_busca_cmb_index_default(_compartir._conf_general.Get((Object)("cmb_pantalla_loteria")),_flag,(int) (0),_cmb_pantalla_loteria));


        _cmb_conf_resolucion_pantalla.getItems().Add((Object)("1920x1080"));
        _cmb_conf_resolucion_pantalla.getItems().Add((Object)("1360x768"));
        _cmb_conf_resolucion_pantalla.getItems().Add((Object)("1280x720"));
        _cmb_conf_resolucion_pantalla.getItems().Add((Object)("1024x768"));
        _cmb_conf_resolucion_pantalla.getItems().Add((Object)("800x600"));
        // Default index 3 is 1024x768.
        _cmb_conf_resolucion_pantalla.setSelectedIndex(_busca_cmb_index_default(_compartir._conf_general.Get((Object)("resolucion")),_flag,(int) (3),_cmb_conf_resolucion_pantalla));
        _cmb_time_zone.getItems().Add((Object)("-4"));
        _cmb_time_zone.getItems().Add((Object)("-4.5"));
        _cmb_time_zone.setSelectedIndex(_busca_cmb_index_default(_compartir._conf_general.Get((Object)("cmb_time_zone")),_flag,(int) (0),_cmb_time_zone));

        _crear_configuracion_resolucion();
        return "";
    }

     /**
      * Wraps a report page path and its query into a consulta_reporte frame. The server echoes
      * "reporte" (and "juego") in its answer, and _funciones case 20 uses them to pick the view.
      */
     public static String _consulta_reporte_web_servidor(String _impr,String _reporte,String _url) throws Exception{
        String _json = "";
        anywheresoftware.b4a.objects.collections.Map _parametros = null;
        JSONParser.JSONGenerator _js = null;
        _parametros = new anywheresoftware.b4a.objects.collections.Map();
        _parametros = anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("funcion"),(Object)("consulta_reporte"),(Object)("url"),(Object)(_url),(Object)("fecha"),(Object)(""),(Object)("opc"),(Object)(""),(Object)("reporte"),(Object)(_reporte),(Object)("impr"),(Object)(_impr)});
        _js = new JSONParser.JSONGenerator();
        _js.Initialize(_parametros);
        _json = _js.ToString();
        return _json;
    }


    // Writes the default layout sizes for each screen resolution whose settings file does not exist yet.
    public static String _crear_configuracion_resolucion() throws Exception{
        Map _mapa = null;
        if (!File.Exists(File.DirData("data"),"anm_1920x1080_true")) {
            _mapa = Common.createMap(new Object[] {(Object)("lv_sorteos_w"),(Object)(300),(Object)("font_tip"),(Object)(12),(Object)("toltip_w"),(Object)(45),(Object)("toltip_h"),(Object)(25),(Object)("btn_corto_w"),(Object)(100),(Object)("btn_corto_h"),(Object)(100),(Object)("img_w"),(Object)(50),(Object)("img_h"),(Object)(50),(Object)("nom_anm_font"),(Object)(15),(Object)("font_bold_anm"),(Object)(Common.True),(Object)("nom_anm_w"),(Object)(30),(Object)("font_sorteos"),(Object)(15),(Object)("font_list"),(Object)(12),(Object)("list_sort_he"),(Object)(16)});
            File.WriteMap(File.DirData("data"),"anm_1920x1080_true",_mapa);
        }
        if (!File.Exists(File.DirData("data"),"anm_1920x1080_false")) {
            _mapa = Common.createMap(new Object[] {(Object)("lv_sorteos_w"),(Object)(300),(Object)("font_tip"),(Object)(12),(Object)("toltip_w"),(Object)(45),(Object)("toltip_h"),(Object)(25),(Object)("btn_corto_w"),(Object)(120),(Object)("btn_corto_h"),(Object)(25),(Object)("img_w"),(Object)(50),(Object)("img_h"),(Object)(50),(Object)("nom_anm_font"),(Object)(15),(Object)("font_bold_anm"),(Object)(Common.True),(Object)("nom_anm_w"),(Object)(30),(Object)("font_sorteos"),(Object)(15),(Object)("font_list"),(Object)(12),(Object)("list_sort_he"),(Object)(16)});
            File.WriteMap(File.DirData("data"),"anm_1920x1080_false",_mapa);
        }
        if (!File.Exists(File.DirData("data"),"anm_1360x768_true")) {
            _mapa = Common.createMap(new Object[] {(Object)("lv_sorteos_w"),(Object)(200),(Object)("font_tip"),(Object)(9),(Object)("toltip_w"),(Object)(35),(Object)("toltip_h"),(Object)(15),(Object)("btn_corto_w"),(Object)(70),(Object)("btn_corto_h"),(Object)(70),(Object)("img_w"),(Object)(50),(Object)("img_h"),(Object)(45),(Object)("nom_anm_font"),(Object)(10),(Object)("font_bold_anm"),(Object)(Common.True),(Object)("nom_anm_w"),(Object)(20),(Object)("font_sorteos"),(Object)(9),(Object)("font_list"),(Object)(12),(Object)("list_sort_he"),(Object)(12)});
            File.WriteMap(File.DirData("data"),"anm_1360x768_true",_mapa);
        }
        if (!File.Exists(File.DirData("data"),"anm_1360x768_false")) {
            _mapa = Common.createMap(new Object[] {(Object)("lv_sorteos_w"),(Object)(200),(Object)("font_tip"),(Object)(9),(Object)("toltip_w"),(Object)(35),(Object)("toltip_h"),(Object)(15),(Object)("btn_corto_w"),(Object)(90),(Object)("btn_corto_h"),(Object)(25),(Object)("img_w"),(Object)(50),(Object)("img_h"),(Object)(45),(Object)("nom_anm_font"),(Object)(10),(Object)("font_bold_anm"),(Object)(Common.True),(Object)("nom_anm_w"),(Object)(20),(Object)("font_sorteos"),(Object)(9),(Object)("font_list"),(Object)(12),(Object)("list_sort_he"),(Object)(13)});
            File.WriteMap(File.DirData("data"),"anm_1360x768_false",_mapa);
        }
        if (!File.Exists(File.DirData("data"),"anm_1280x720_false")) {
            _mapa = Common.createMap(new Object[] {(Object)("lv_sorteos_w"),(Object)(250),(Object)("font_tip"),(Object)(12),(Object)("toltip_w"),(Object)(45),(Object)("toltip_h"),(Object)(25),(Object)("btn_corto_w"),(Object)(90),(Object)("btn_corto_h"),(Object)(20),(Object)("img_w"),(Object)(50),(Object)("img_h"),(Object)(50),(Object)("nom_anm_font"),(Object)(11),(Object)("font_bold_anm"),(Object)(Common.True),(Object)("nom_anm_w"),(Object)(30),(Object)("font_sorteos"),(Object)(11),(Object)("font_list"),(Object)(9),(Object)("list_sort_he"),(Object)(15)});
            File.WriteMap(File.DirData("data"),"anm_1280x720_false",_mapa);
        }
        if (!File.Exists(File.DirData("data"),"anm_1024x768_false")) {
            _mapa = Common.createMap(new Object[] {(Object)("lv_sorteos_w"),(Object)(210),(Object)("font_tip"),(Object)(12),(Object)("toltip_w"),(Object)(35),(Object)("toltip_h"),(Object)(15),(Object)("btn_corto_w"),(Object)(90),(Object)("btn_corto_h"),(Object)(20),(Object)("img_w"),(Object)(50),(Object)("img_h"),(Object)(45),(Object)("nom_anm_font"),(Object)(12),(Object)("font_bold_anm"),(Object)(Common.True),(Object)("nom_anm_w"),(Object)(20),(Object)("font_sorteos"),(Object)(12),(Object)("font_list"),(Object)(12),(Object)("list_sort_he"),(Object)(18)});
            File.WriteMap(File.DirData("data"),"anm_1024x768_false",_mapa);
        }
        if (!File.Exists(File.DirData("data"),"anm_800x600_false")) {
            _mapa = Common.createMap(new Object[] {(Object)("lv_sorteos_w"),(Object)(145),(Object)("font_tip"),(Object)(9),(Object)("toltip_w"),(Object)(35),(Object)("toltip_h"),(Object)(15),(Object)("btn_corto_w"),(Object)(58),(Object)("btn_corto_h"),(Object)(16),(Object)("img_w"),(Object)(50),(Object)("img_h"),(Object)(45),(Object)("nom_anm_font"),(Object)(7),(Object)("font_bold_anm"),(Object)(Common.True),(Object)("nom_anm_w"),(Object)(20),(Object)("font_sorteos"),(Object)(7),(Object)("font_list"),(Object)(9),(Object)("list_sort_he"),(Object)(14)});
            File.WriteMap(File.DirData("data"),"anm_800x600_false",_mapa);
        }
        return "";
    }
	
	public static String _crear_menu() throws Exception{
		MenuItemWrapper.MenuWrapper _smnsistema = null;
		MenuItemWrapper.ConcreteMenuItemWrapper _cmml = null;
		MenuItemWrapper.MenuWrapper _mn1 = null;
		JavaObject _o = null;
		LabelWrapper _clsm = null;
		MenuItemWrapper.ConcreteMenuItemWrapper _cmi = null;
		
		 _mn1 = new MenuItemWrapper.MenuWrapper();
		_mn1.Initialize(ba,"","Menu");		
		_menubar1.getMenus().Add(_mn1.getObject());	
		 
		 _o = new JavaObject();
		_o = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _menubar1.getMenus().Get((int) (0)));
		 
		 _clsm = new LabelWrapper();
		_clsm.Initialize(ba,"close_menu");
		_clsm.setFont(_fx.CreateFont("DEFAULT",18,true,false));
		_clsm.setTextColor(_fx.Colors.White);
		_clsm.setAlignment("CENTER");
		_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_clsm.getObject())), "-fx-background-color","red");
		_cssutils._setborder((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_clsm.getObject())),1,(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White),10);
		_clsm.setText("X");
		// Menu 0 shows the red X label, whose close_menu click hides the menu bar.
		_o.RunMethod("setGraphic", new Object[]{(Object)(_clsm.getObject())});
		 
		 _smnsistema = new MenuItemWrapper.MenuWrapper();
		_smnsistema.Initialize(ba,"Sistema","Menu");		
		_menubar1.getMenus().Add(_smnsistema.getObject());		
		 
		 _cmml = new MenuItemWrapper.ConcreteMenuItemWrapper();
		// The third argument is the event prefix. These items raise <prefix>_Action, handled by
		// _act_loterias_action, _act_sanimalitos_action, _act_animalitos_action and
		// _act_sistema_action.
		_cmml.Initialize(ba,"Actaulizar Sorteos Loterias","act_loterias");
		_smnsistema.getMenuItems().Add(_cmml.getObject());	
		
		 _cmi = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_cmi.Initialize(ba,"Actaulizar Sorteos Animalitos","act_sanimalitos");
		_smnsistema.getMenuItems().Add(_cmi.getObject());
		
		 _cmi = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_cmi.Initialize(ba,"Actaulizar Animalitos, Frutas, Figuras","act_animalitos");
		_smnsistema.getMenuItems().Add(_cmi.getObject());
		
		 _cmi = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_cmi.Initialize(ba,"Actaulizar Sistema","Act_Sistema");
		_smnsistema.getMenuItems().Add(_cmi.getObject());	
			 
		return "";
	}
	/**
	 * Draws one chip per kv_monedas entry whose evento matches _event, left to right, each as wide
	 * as the send button less 2. The panel's tag keeps _event, so a resize redraws the same chips.
	 */
	public static String _crear_monedas(String _tag,String _event) throws Exception{
		String _moneda = "";
		int index1 = 0;
		int _left = 0;
		int _top = 0;
		compartir._type_monedas _tkn = null;
		LabelWrapper _btn_jugada = null;
		LabelWrapper _tooltip = null;
		 
		_compartir._conf_monedas = Common.createMap(new Object[]{"toltip_mon_w",20,"toltip_mon_h",20,"font_btn",15,"font_toltip",8});
		Map _m1 = new Map();
		_m1 = _compartir._conf_monedas;
		
		_pnl_venta_rapida.RemoveAllNodes();
		_pnl_venta_rapida.setTag(_event);
		
		_left = 0;
		_top = 0;
		 
		List _monedas_arr = new List();
		_monedas_arr = _kv_monedas._listkeys();
		_compartir._valores_monedas_ar.Initialize();
		
		Map _v = new Map();
		_v.Initialize();
		
		int _numelemen = 1;
		int _btnwidth = (int) (_btn_envia_apuesta.getWidth()-2);
		
		 {
			final int step3 = 1;
			final int limit3 = (int) (_monedas_arr.getSize()-1);
			for (index1 = 0 ; (step3 > 0 && index1 <= limit3) || (step3 < 0 && index1 >= limit3); index1 = ((int)(0 + index1 + step3)) ) {
				_moneda = BA.ObjectToString(_monedas_arr.Get(index1));
				_tkn = (compartir._type_monedas) (_kv_monedas._get(_moneda));
				if ((_tkn!= null && _tkn.evento.equals(_event))) {
					 
					_btn_jugada = new LabelWrapper();
					_btn_jugada.Initialize(ba, "Btn_Monedas");
					_btn_jugada.setId("monedacolorkk");
					_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_btn_jugada.getObject())), "-fx-background-color","linear-gradient(#FF0000, #9C0000)");
					_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_btn_jugada.getObject())), "-fx-text-fill","white");
					_cssutils._setborder((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_btn_jugada.getObject())),2,(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Black),10);
					
					_btn_jugada.setAlignment("CENTER");
					_btn_jugada.setFont(_fx.DefaultFont(BA.ObjectToNumber(_m1.Get("font_btn"))));
					// A whole value drops its ".0", so 5.0 shows as 5.
					_btn_jugada.setText(BA.NumberToString(_tkn.valor).replace(".0", ""));
					_btn_jugada.setAlpha(1);					
					
					_tooltip = new LabelWrapper();
					_tooltip.Initialize(ba,"LBL");
					_tooltip.setText("F"+BA.NumberToString(_numelemen));
					_tooltip.setAlignment("CENTER");
					_tooltip.setFont(_fx.DefaultFont(8));
					_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_tooltip.getObject())), "-fx-background-color","white");
					_cssutils._setborder((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_tooltip.getObject())),1,(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Black),8);

					// F1, F2 and so on map to chip values in the order drawn, and the map replaces
					// valores_monedas_ar.
					_v.Put("F"+BA.NumberToString(_numelemen),_tkn.valor);					
					_pnl_venta_rapida.AddNode((Node)(_btn_jugada.getObject()),_left,_top,_btnwidth,_btn_envia_apuesta.getHeight());
					_pnl_venta_rapida.AddNode((Node)(_tooltip.getObject()),_left-3,_top-3,BA.ObjectToNumber(_m1.Get("toltip_mon_w")),BA.ObjectToNumber(_m1.Get("toltip_mon_h")));
					 
					_left = _left + _btnwidth;
					
					// A chip that would cross the right edge starts a second row. In a panel 400
					// wide, chips 98 wide sit at 0, 98, 196 and 294, and the next one starts at
					// left 1, one button height down.
					if (_left+_btnwidth>_pnl_venta_rapida.getWidth()){
						_top = (int) _btn_envia_apuesta.getHeight() ;
						_left = 1;
					}
					
					_numelemen +=1;
				}
			}
		}
		_compartir._valores_monedas_ar = _v;
		return "";
		}
	/**
	 * Builds a slip row from a list: items 0 and 1 are text, item 2 is the flag shown as a red F
	 * in ANM when it equals 1, item 3 is the amount, item 4 becomes view 4's tooltip (the row id)
	 * and item 5 its tag (the request key). Deleting a row and _quita_filas_venta find rows by
	 * these last two.
	 */
	public static B4XViewWrapper _createitem(List _item) throws Exception{
		B4XViewWrapper _clv = null;
		LabelWrapper _lp1 = null;
		LabelWrapper _lp2 = null;
		LabelWrapper _lp3 = null;
		LabelWrapper _lp4 = null;
		LabelWrapper _lp5 = null;
		
		_clv =  new B4XViewWrapper();
		_clv = _xui.CreatePanel(ba,"");
		_clv.SetLayoutAnimated((int) (0),(double) (0),(double) (0),_lv_venta._asview().getWidth(),(double) (35));
		_clv.LoadLayout("pnl_row_venta",ba);
		_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_clv.getObject())),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.DarkGray));
		
		_lp1 = new LabelWrapper();
		_lp1.setObject((Label)(_clv.GetView((int) (0)).getObject())); 
		
		_lp2 = new LabelWrapper();
		_lp2.setObject((Label)(_clv.GetView((int) (1)).getObject())); 
		
		_lp3 = new LabelWrapper();
		_lp3.setObject((Label)(_clv.GetView((int) (2)).getObject())); 
		
		_lp4 = new LabelWrapper();
		_lp4.setObject((Label)(_clv.GetView((int) (3)).getObject())); 
		
		_lp5 = new LabelWrapper();
		_lp5.setObject((Label)(_clv.GetView((int) (4)).getObject())); 
		
		_lp1.setFont(_fx.DefaultFont(BA.ObjectToNumber(_compartir._conf_animalitos.Get("font_list"))));
		_lp2.setFont(_fx.DefaultFont(BA.ObjectToNumber(_compartir._conf_animalitos.Get("font_list"))));
		_lp3.setFont(_fx.DefaultFont(BA.ObjectToNumber(_compartir._conf_animalitos.Get("font_list"))));
		_lp4.setFont(_fx.DefaultFont(BA.ObjectToNumber(_compartir._conf_animalitos.Get("font_list"))));
		
		_lp1.setText(BA.ObjectToString(_item.Get((int) (0))));
		_lp2.setText(BA.ObjectToString(_item.Get((int) (1))));
		
		if ((_item.Get((int) (2)).equals((Object)(1)) && _evento_actual.equals("ANM"))) {
			_lp3.setFont(_fx.DefaultFont(18));
			_lp3.setText("F");						
			_cssutils._setborder((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_lp3.getObject())),2,(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White),5);
			_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_lp3.getObject())),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Red));
			_lp3.setTextColor(_fx.Colors.White);
		}else {
		 _lp3.setText("");								 
		}

		_lp4.setText(BA.ObjectToString(_item.Get((int) (3))));
		
		_lp5.setTooltipText(BA.ObjectToString(_item.Get((int) (4))));
		_lp5.setTag(_item.Get((int) (5)));
		
		return _clv;
	}
	/**
	 * Horse slip row. _finaliza_venta_cab reads it back: view 0's tag is the horse id, view 1's
	 * tag the track, view 2 the bet type and view 3 the amount.
	 */
	public static B4XViewWrapper _createitem_bet_slip_caballos(Map _item) throws Exception{
		B4XViewWrapper _clv = null;
		LabelWrapper _lp1 = null;
		LabelWrapper _lp2 = null;
		LabelWrapper _lp3 = null;
		LabelWrapper _lp4 = null;
		LabelWrapper _lp5 = null;
		
		_clv =  new B4XViewWrapper();
		_clv = _xui.CreatePanel(ba,"");
		_clv.SetLayoutAnimated((int) (0),(double) (0),(double) (0),_lv_venta._asview().getWidth(),(double) (35));
		_clv.LoadLayout("pnl_row_venta",ba);
		_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_clv.getObject())),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.DarkGray));
		
		_lp1 = new LabelWrapper();
		_lp1.setObject((Label)(_clv.GetView((int) (0)).getObject())); 
		
		_lp2 = new LabelWrapper();
		_lp2.setObject((Label)(_clv.GetView((int) (1)).getObject())); 
		
		_lp3 = new LabelWrapper();
		_lp3.setObject((Label)(_clv.GetView((int) (2)).getObject())); 
		
		_lp4 = new LabelWrapper();
		_lp4.setObject((Label)(_clv.GetView((int) (3)).getObject())); 
		
		_lp5 = new LabelWrapper();
		_lp5.setObject((Label)(_clv.GetView((int) (4)).getObject())); 
		
		_lp1.setFont(_fx.DefaultFont(BA.ObjectToNumber(_compartir._conf_animalitos.Get("font_list"))));
		_lp2.setFont(_fx.DefaultFont(BA.ObjectToNumber(_compartir._conf_animalitos.Get("font_list"))));
		_lp3.setFont(_fx.DefaultFont(BA.ObjectToNumber(_compartir._conf_animalitos.Get("font_list"))));
		_lp4.setFont(_fx.DefaultFont(BA.ObjectToNumber(_compartir._conf_animalitos.Get("font_list"))));
		
		_lp1.setText(BA.ObjectToString((_item.Get((Object) (("nps"))))) + "-" + BA.ObjectToString((_item.Get((Object) (("cnom"))))));
		_lp1.setTag(_item.Get((Object) (("idcab"))));
		_lp2.setText(BA.ObjectToString((_item.Get((Object) (("hip"))))));
		_lp2.setTag(_item.Get((Object) (("track"))));
		_lp3.setText(BA.ObjectToString((_item.Get((Object) (("tipo_ap"))))));
		_lp4.setText(BA.ObjectToString((_item.Get((Object) (("monto"))))));
		_lp5.setTooltipText(BA.ObjectToString((_item.Get((Object) (("id_elimina_row"))))));
		_lp5.setTag(_item.Get((Object) (("key_jugada"))));
		
		return _clv;
	}
	/**
	 * Race chip: view 0 shows the race and carries its id, and view 1, hidden, holds the bet types
	 * JSON that _clv_carreras_activas_itemclick parses.
	 */
	public static B4XViewWrapper _createitem_crr_activa(Map _item) throws Exception{
		B4XViewWrapper _pnl = null;
		LabelWrapper _c = null;
		LabelWrapper _t = null;
		
		_pnl =  new B4XViewWrapper();
		_pnl = _xui.CreatePanel(ba,"");
		_pnl.SetLayoutAnimated((int) (0),(double) (0),(double) (0),25,25);
 
		_c = new LabelWrapper();
		_c.Initialize(ba,"lbl_crr");
		_c.setText(BA.ObjectToString((_item.Get((Object) (("c"))))));
		_c.setTag(_item.Get((Object) (("idc"))));
		_c.setAlignment("CENTER");		
		_cssutils._setborder((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_c.getObject())),1,(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Red),3);
		_pnl.AddView((Node)(_c.getObject()),0,0,25,25);
		
		_t = new LabelWrapper();
		_t.Initialize(ba,"");
		//agrego componente invisible con el valor "tap"
		_t.setVisible(false);
		_t.setText(BA.ObjectToString((_item.Get((Object) (("tap"))))));
		_pnl.AddView((Node)(_t.getObject()),0,0,25,25);
		
		return _pnl;
	}

    /**
     * Ticket row for the ver_tck dialog: data 0 is the game, 1 the number and 3 the amount; the
     * time and currency views are hidden.
     */
    public static B4XViewWrapper _createitem_ver_tck(List _data) throws Exception {
        B4XViewWrapper _nitem = null;
        LabelWrapper _lbl_juego = null;
        LabelWrapper _lbl_numero = null;
        LabelWrapper _lbl_hora = null;
        LabelWrapper _lbl_monto = null;
        LabelWrapper _lbl_moneda = null;

        _nitem = new B4XViewWrapper();
        _nitem = _xui.CreatePanel(ba,"");
        _nitem.SetLayoutAnimated((int) (0), 0, 0, _lv_lista_repetir_tck.getWidth()-25-20, 25);
        _nitem.LoadLayout("pnl_row_venta",ba);
        _lbl_juego = new LabelWrapper();
        _lbl_juego = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (javafx.scene.control.Label)(_nitem.GetView((int) (0)).getObject()));
        _lbl_numero = new LabelWrapper();
        _lbl_numero = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (javafx.scene.control.Label)(_nitem.GetView((int) (1)).getObject()));
        _lbl_hora = new LabelWrapper();
        _lbl_hora = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (javafx.scene.control.Label)(_nitem.GetView((int) (2)).getObject()));
        _lbl_monto = new LabelWrapper();
        _lbl_monto = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (javafx.scene.control.Label)(_nitem.GetView((int) (3)).getObject()));
        _lbl_moneda = new LabelWrapper();
        _lbl_moneda = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (javafx.scene.control.Label)(_nitem.GetView((int) (4)).getObject()));

        _lbl_moneda.setVisible(false);
        _lbl_hora.setVisible(false);

        _lbl_juego.setTextColor(_fx.Colors.Black);
        _lbl_numero.setTextColor(_fx.Colors.Black);
        _lbl_monto.setTextColor(_fx.Colors.Black);
        _lbl_juego.setFont(_fx.DefaultFont(BA.ObjectToNumber(_compartir._conf_animalitos.Get((Object) ("font_list")))));
        _lbl_numero.setFont(_fx.DefaultFont(BA.ObjectToNumber(_compartir._conf_animalitos.Get((Object) ("font_list")))));
        _lbl_monto.setFont(_fx.DefaultFont(BA.ObjectToNumber(_compartir._conf_animalitos.Get((Object) ("font_list")))));
        _lbl_juego.setText(BA.ObjectToString(_data.Get((int) (0))));
        _lbl_numero.setText(BA.ObjectToString(_data.Get((int) (1))));
        _lbl_monto.setText(BA.ObjectToString(_data.Get((int) (3))));

        return _nitem;
    }

    /**
     * Horse version of the row: it also shows data 2 in the time view and data 4 in a label laid
     * over the hidden currency view.
     */
    public static B4XViewWrapper _createitem_ver_tck_cab(List _data) throws Exception {
        B4XViewWrapper _nitem = null;
        LabelWrapper _lbl_juego = null;
        LabelWrapper _lbl_numero = null;
        LabelWrapper _lbl_hora = null;
        LabelWrapper _lbl_monto = null;
        LabelWrapper _lbl_moneda = null;
        LabelWrapper _lbl_ico = null;

        _nitem = new B4XViewWrapper();
        _nitem = _xui.CreatePanel(ba,"");
        _nitem.SetLayoutAnimated((int) (0), 0, 0, _lv_lista_repetir_tck.getWidth()-25-20, 25);
        _nitem.LoadLayout("pnl_row_venta",ba);
        _lbl_juego = new LabelWrapper();
        _lbl_juego = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (javafx.scene.control.Label)(_nitem.GetView((int) (0)).getObject()));
        _lbl_numero = new LabelWrapper();
        _lbl_numero = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (javafx.scene.control.Label)(_nitem.GetView((int) (1)).getObject()));
        _lbl_hora = new LabelWrapper();
        _lbl_hora = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (javafx.scene.control.Label)(_nitem.GetView((int) (2)).getObject()));
        _lbl_monto = new LabelWrapper();
        _lbl_monto = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (javafx.scene.control.Label)(_nitem.GetView((int) (3)).getObject()));
        _lbl_moneda = new LabelWrapper();
        _lbl_moneda = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (javafx.scene.control.Label)(_nitem.GetView((int) (4)).getObject()));

        //'ico
        _lbl_moneda.setVisible(false);
        _lbl_hora.setVisible(true);
        _lbl_ico = new LabelWrapper();
        _lbl_ico.Initialize(ba,"");
        _lbl_ico.setVisible(true);
        _lbl_juego.setTextColor(_fx.Colors.Black);
        _lbl_numero.setTextColor(_fx.Colors.Black);
        _lbl_monto.setTextColor(_fx.Colors.Black);
        _lbl_hora.setTextColor(_fx.Colors.Black);
        _lbl_moneda.setTextColor(_fx.Colors.Black);
        _lbl_ico.setTextColor(_fx.Colors.Black);
        _lbl_ico.setFont(_fx.DefaultFont(BA.ObjectToNumber(_compartir._conf_animalitos.Get((Object) ("font_list")))));
        _lbl_juego.setFont(_fx.DefaultFont(BA.ObjectToNumber(_compartir._conf_animalitos.Get((Object) ("font_list")))));
        _lbl_numero.setFont(_fx.DefaultFont(BA.ObjectToNumber(_compartir._conf_animalitos.Get((Object) ("font_list")))));
        _lbl_monto.setFont(_fx.DefaultFont(BA.ObjectToNumber(_compartir._conf_animalitos.Get((Object) ("font_list")))));

        _nitem.AddView(_lbl_ico.getObject(), _lbl_moneda.getLeft(), _lbl_moneda.getTop()+5, _lbl_moneda.getWidth(), _lbl_moneda.getHeight());
        _lbl_juego.setText(BA.ObjectToString(_data.Get((int) (0))));
        _lbl_numero.setText(BA.ObjectToString(_data.Get((int) (1))));
        _lbl_hora.setText(BA.ObjectToString(_data.Get((int) (2))));
        _lbl_monto.setText(BA.ObjectToString(_data.Get((int) (3))));
        _lbl_ico.setText(BA.ObjectToString(_data.Get((int) (4))));

        return _nitem;
    }

    public static String _cuadre_caja_general() throws Exception {
        _reporte = "CUADRE";
        DateTime.setDateFormat("dd/MM/yyyy");
        _cform.Initialize(ba,"Cform",(double) (700),(double) (450));
        _cform.getRootPane().LoadLayout(ba,"Frm_Reportes");
        _cform.setResizable(false);
        _cform.SetFormStyle("UTILITY");
        _cform.setWindowWidth((double) (700+36+11+8));
        _cform.setWindowLeft((_fx.getPrimaryScreen().getMaxX()-_fx.getPrimaryScreen().getMinX())/(double)2-_cform.getWindowWidth()/(double)2);

        _cform.setWindowHeight((double) (600));
        _cform.setWindowTop((_fx.getPrimaryScreen().getMaxY()-_fx.getPrimaryScreen().getMinY())/(double)2-_cform.getWindowHeight()/(double)2);

        _cform.setTitle("CUADRE DE CAJA");
        _cform.getStylesheets().Add(Common.File.GetUri(Common.File.getDirAssets(),"Menu.css"));
        _cform.Show();
        _acomoda_reportes_vistas("CUADRE");
        // The consult button is placed right after the pickers and the filter combo.
        long _mleft = (long) (_dp2.getLeft()+_dp2.getWidth()+15+_cmb_reporte_tickets.getWidth()+46+2);
        _btn_cosulta_reporte.SetLayoutAnimated((int) (800),(int) (_mleft),(int) (10),(int) (40+20),(int) (40));
        _btn_cosulta_reporte.setText(BA.ObjectToString(Common.Chr((int) (0XF002))));
        _btn_reporte_impr.setVisible(true);
        // Combo
        _cmb_reporte_tickets.getItems().Add((Object)("General"));
        _cmb_reporte_tickets.getItems().Add((Object)("Detallado"));
        _cmb_reporte_tickets.getItems().Add((Object)("Por_Usuario"));
        _cmb_reporte_tickets.setSelectedIndex((int) (0));
        _cmb_reporte_tickets.setVisible(true);
        _lbl_reporte_moneda_seleccion.setVisible(true);

        _lbl_reporte_moneda_seleccion.setTag((Object)(_ca.id_moneda));
        _lbl_reporte_moneda_seleccion.setText(_ca.simbolo);
        return "";
    }

    /**
     * The answer is a JSON array: item 0 holds the HTML rows, and item 1 (General only) the lines
     * to reprint. Other filters empty the reprint list, so the print button falls back to the page
     * copy.
     */
    public static String _cuadre_reporte(String _json) throws Exception {
        List _lct = null;
        JSONParser _json_info = null;
        List _lc = null;
        String _txt_html = "";
        String _txt_copia = "";

        Common.Log(_json);
        int _ancho_rep = (int) (100);
        // General is drawn 75% wide, the other filters 100%.
        if (_cmb_reporte_tickets.getSelectedIndex()==0) {_ancho_rep = (int) (75);}

        String _tp_reporte = BA.ObjectToString(_cmb_reporte_tickets.getItems().Get(_cmb_reporte_tickets.getSelectedIndex()));
        _txt_html = ("\n"+
"				<table style='width:"+Common.SmartStringFormatter("",(Object)(_ancho_rep))+"%;font-size:20px;'>\n"+
"					<tbody>");

        _json_info = new JSONParser();
        _json_info.Initialize(_json);
        _lct = new List();
        _lct = _json_info.NextArray();
        _lc = new List();
        _lc = (List) AbsObjectWrapper.ConvertToWrapper(new List(),(java.util.List)(_lct.Get((int) (0)))); //detalle del reporte
        if (_tp_reporte.equals("General")) {
                    _compartir._ultimo_reporte_list_print = (List) AbsObjectWrapper.ConvertToWrapper(new List(),(java.util.List)(_lct.Get((int) (1)))); //informacion para reimprimir
        }else {
            if (_compartir._ultimo_reporte_list_print.IsInitialized()) {
                    _compartir._ultimo_reporte_list_print.Clear();}
                else {
                    _compartir._ultimo_reporte_list_print.Initialize();}
        }

        for (int _i = (int) (0); _i<=(int) (_lc.getSize()-1); _i = _i + 1) {
            _txt_html = (_txt_html)+("")+(BA.ObjectToString(_lc.Get(_i)))+("");}
        _txt_html = _txt_html+("<tr></tr>\n"+
"					</tbody>\n"+
"				</table>\n"+
"			   ");

        // preparamos la copia para impresion
        _txt_copia = "\n"+
"				<table style='width:"+Common.SmartStringFormatter("",(Object)(_ancho_rep))+"%;font-size:8px;'>\n"+
"					<tbody>";
        _json_info = new JSONParser();
        _json_info.Initialize(_json);
        _lct = new List();
        _lct = _json_info.NextArray();

        for (int _i = (int) (0); _i<=(int) (_lc.getSize()-1); _i = _i + 1) {
            _txt_copia = (_txt_copia)+("")+(BA.ObjectToString(_lc.Get(_i)))+("");}
        _txt_copia = (_txt_copia)+("<tr></tr>\n"+
"					</tbody>\n"+
"				</table>\n"+
"			   ");
        _reporte_copia_impr = _txt_copia;

        _wv_reporte.LoadHtml(_txt_html);

        return "";
    }

    /**
     * Shown after a ticket when the session has a "wp" value. Its Pagar button prints a short slip
     * with serial, time and ID.
     */
    public static void _dialogo_imprimir(Map _data) throws Exception {
        new ResumableSub_dialogo_imprimir(null,_data).resume(ba, null);
    }
    public static class ResumableSub_dialogo_imprimir extends BA.ResumableSub {
        public ResumableSub_dialogo_imprimir(b4j.taquilla.main parent,
            Map _data) {
            this.parent = parent;
            this._data = _data;
        }
        b4j.taquilla.main parent;
        Map _data;
        int _tocolumna = 0;
        String _serial = "";
        String _fepoch = "";
        String _id_imp = "";
        B4XViewWrapper _p = null;
        LabelWrapper _lbl_serial = null;
        LabelWrapper _lbl_premio = null;
        LabelWrapper _lbl_texto = null;
        TextInputControlWrapper.TextFieldWrapper _txtfield = null;
        Common.ResumableSubWrapper _rs = null;
        int _result = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
            while (true) {
                switch (state) {
                    case -1:
return;

case 0:
this.state = 1;
_tocolumna = (int) (30);
_serial = BA.ObjectToString(_data.Get((Object)("serial")));
_fepoch = BA.ObjectToString(_data.Get((Object)("hora")));
_id_imp = BA.ObjectToString(_data.Get((Object)("impserial")));
parent._dialog._initialize(ba,(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._pnl_venta_juego.getObject()));
parent._dialog._title = "Enviar Tck por Whatsapp";
_p = new B4XViewWrapper();
_p = parent._xui.CreatePanel(ba,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (Common.DipToCurrent((int) (450))),(int) (Common.DipToCurrent((int) (185))));
parent._cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_p.getObject())),"-fx-background-color","white");
_lbl_serial = new LabelWrapper();
_lbl_serial.Initialize(ba,"");
_lbl_serial.setText("Serial: "+BA.ObjectToString(_serial));
_lbl_serial.setFont(parent._fx.DefaultFont((double) (25)));
_lbl_serial.setAlignment("CENTER");
_p.AddView(_lbl_serial.getObject(),15,15,_p.getWidth()-30,30);
_lbl_premio = new LabelWrapper();
_lbl_premio.Initialize(ba,"");
_lbl_premio.setText("Ingrese el Numero de telefono");
_lbl_premio.setFont(parent._fx.DefaultFont((double) (15)));
_lbl_premio.setAlignment("CENTER");
_p.AddView(_lbl_premio.getObject(),15,65,_p.getWidth()-30,30);
_lbl_texto = new LabelWrapper();
_lbl_texto.Initialize(ba,"Ejemplo 04XX5431236");
_lbl_texto.setText("");
_lbl_texto.setFont(parent._fx.DefaultFont((double) (15)));
_lbl_texto.setAlignment("CENTER");
_p.AddView(_lbl_texto.getObject(),15,80,_p.getWidth()-30,30);
_txtfield = new TextInputControlWrapper.TextFieldWrapper();
_txtfield.Initialize(ba,"");
_txtfield.setPromptText("Ingrese el ID");
_p.AddView(_txtfield.getObject(),15,106,_p.getWidth()-30,30);
_rs = new Common.ResumableSubWrapper();
_rs = parent._dialog._showcustom(_p,"Pagar","","Cerrar");
_txtfield.RequestFocus();
Common.WaitFor("complete", ba, this, (Object)(_rs));
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = 4;
// the "Pagar" button prints the summary
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._imprimir_resumido(_data);
 if (true) break;

case 4:
this.state = -1;
if (true) break;
            }
        }
    }
    }
    public static String _disconnect() throws Exception {
        Common.Log("Disconnect");
        if (_astream.IsInitialized())
            _astream.Close();
        return "";
    }

    /**
     * Handles "+"-separated frames. A frame with three parts or fewer is ignored, and exceptions
     * only reach the log.
     */
    public static String _entrada_datos(String s) throws Exception {
          String _funcion = "";
          List _fdata = null;

        try {
            // Messages are '+'-separated; field 1 names the function
            _fdata = _compartir._mysplit2(s,"+");
            if (_fdata.getSize()>2) { 
                _funcion = BA.ObjectToString(_fdata.Get((int) (1)));
                // Long messages arrive in parts ("P") and are completed by a closing part ("C")
                if ((_funcion).equals("Envio")) { 
                    // For "Envio", the same frame is split again on "~": part 1 is P or C, and
                    // part 3 is the chunk.
                    _fdata = _compartir._mysplit2(s,"~");
                    if ((_fdata.Get((int) (1))).equals((Object)("P"))) { 
                        // Chunks accumulate in _paquetes_part until a C part arrives. Every sender
                        // clears the buffer before its request, so the remains of an unfinished
                        // reply never prefix the next one.
                        _paquetes_part = _paquetes_part+BA.ObjectToString(_fdata.Get((int) (3)));
                        long _len = (long) (_paquetes_part.length());
                        // Each part is acknowledged with the length gathered so far. Parts of 1000
                        // and then 800 characters are answered with +POPartes+1000++ and then
                        // +POPartes+1800++.
                        _envia_datos(("+POPartes+"+BA.NumberToString(_len)+"++"));
                    };
                    if ((_fdata.Get((int) (1))).equals((Object)("C"))) { 
                        // The closing chunk completes the buffer, which is then split on "+" like
                        // a normal frame. While only P parts have arrived, _funcion stays "Envio"
                        // and no case below runs.
                        _fdata = _compartir._mysplit2((_paquetes_part+BA.ObjectToString(_fdata.Get((int) (3)))),"+");
                        _funcion = BA.ObjectToString(_fdata.Get((int) (1)));
                        _paquetes_part = "";
                    };
                };
                // Case numbers are positions in the list after _funcion: 1 is odds, 2 vende_je, 3
                // imprimir_tck. "impr" is position 0 and has no case, and a name not in the list
                // gives -1 and matches nothing.
                switch (BA.switchObjectToInt(_funcion,"impr","odds","vende_je","imprimir_tck")) {
                    case 1: {
                        // odds frame: field 4 is the chips tag, 5 the event id, 6 and 7 unix times
                        // shown as clock times, and 8 the fight number.
                        _compartir._id_proceso = _compartir._makeid((int) (15));
                        _lbl_id_seleccion_evento.setText(BA.ObjectToString(_fdata.Get((int) (5))));
                        String _numero_pelea = BA.ObjectToString(_fdata.Get((int) (8)));
                        _lbl_numero_pelea.setText(_compartir._espacio_izq((int) (5),_numero_pelea,"0"));
                        _hora_evento = BA.ObjectToString(_fdata.Get((int) (6)));
                        _lbl_faltante.setText(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.DateTime.Time(_dateutils._unixtimetoticks(BA.ObjectToLongNumber(_fdata.Get((int) (6)))))));
                        _lbl_proximo.setText(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.DateTime.Time(_dateutils._unixtimetoticks(BA.ObjectToLongNumber(_fdata.Get((int) (7)))))));
                        _crear_monedas(BA.ObjectToString(_fdata.Get((int) (4))),"JGALLOS");
                        _muestra_juego(_fdata);
                        break; }
                    case 2: {
                        _compartir._id_proceso = _compartir._makeid((int) (15));
                        String _impri_data = BA.ObjectToString(_fdata.Get((int) (5)));
                        List _fdatasub = _compartir._mysplit2(BA.ObjectToString(_fdata.Get((int) (2))),"|");
                        // Field 2 is "|"-separated. Part 1 "err" comes with code 1 (event closed)
                        // or 2; otherwise part 2 is the ticket total.
                        if ((_fdatasub.Get((int) (1))).equals((Object)("err"))) { 
                            if ((_fdatasub.Get((int) (2))).equals((Object)("1"))) { 
                                _fx.Msgbox2(_mainform,"El evento ya cerro","Disculpe","","Cerrar","",_fx.MSGBOX_ERROR);
                            };
                            if ((_fdatasub.Get((int) (2))).equals((Object)("2"))) { 
                                _fx.Msgbox2(_mainform,"Error desconocido","Disculpe","","Cerrar","",_fx.MSGBOX_ERROR);
                            };
                            break;
                        };
                        // Adds one sold item per pending sale to the sales list
                        final int _limite = _g._venta_kv._listkeys().getSize()-1;
                        for (int _i = 0; _i <= _limite; _i++) {
                            String _llave = BA.ObjectToString(_g._venta_kv._listkeys().Get(_i));
                            compartir._tventa _venta = (compartir._tventa) _g._venta_kv._get(_llave);
                            List _item = new List();
                            _item.Initialize();
                            String _dato3 = BA.ObjectToString(_fdata.Get((int) (3)));
                            String _dato4 = BA.ObjectToString(_fdata.Get((int) (4)));
                            Common.Log(_venta.etiqueta);
                            _item.Add((Object)(_dato3));
                            _item.Add((Object)(_venta.etiqueta));
                            _item.Add((Object)(_venta.cuota));
                            _item.Add((Object)(_dato4));
                            _item.Add((Object)(_llave));
                            _item.Add((Object)(_venta.id_proceso));
                            _lv_venta._add(_createitem(_item),"");
                        }
                        if ((_impri_data).equals("GALLOS")) { 
                            _g._inicializa_pantalla();
                        };
                        _lbl_total_jugado_evento.setText(BA.ObjectToString(_fdatasub.Get((int) (2))));
                        _compartir._monto_actual_tck = (int) (BA.ObjectToNumber(_fdatasub.Get((int) (2))));
                        break; }
                    case 3: {
                        String _impri_data = BA.ObjectToString(_fdata.Get((int) (5)));
                        List _odsdata = _compartir._mysplit2(_impri_data,"|");
                        // Prints only when part 1 is "ok" and field 4 is GALLOS. Part 5 is the
                        // ticket text, part 2 the serial and part 3 the time.
                        if ((_odsdata.Get((int) (1))).equals((Object)("ok")) && (_fdata.Get((int) (4))).equals((Object)("GALLOS"))) { 
                            _g._inicializa_pantalla();
                            _compartir._id_proceso = _compartir._makeid((int) (15));
                            _lv_venta._clear();
                            _imprimir(BA.ObjectToString(_odsdata.Get((int) (5))),_fdata,BA.ObjectToLongNumber(_odsdata.Get((int) (2))),BA.ObjectToString(_odsdata.Get((int) (3))));
                        };
                        if ((_odsdata.Get((int) (1))).equals((Object)("err"))) { 
                            _fx.Msgbox2(_mainform,"El evento ya cerro","Disculpe","","Cerrar","",_fx.MSGBOX_ERROR);
                        };
                        break; }
                }
            };
        } catch (Exception e) {
            ba.setLastException(e);
            Common.Log(BA.ObjectToString(Common.LastException(ba)));
        };
        return "";
    }
    
    public static String _entrada_datos_json(String s) throws Exception {
          JSONParser parser = null;
          Map data = null;
          String function = "";

        Common.Log(s);
        parser = new JSONParser();
        parser.Initialize(s);
        data = new Map();
        data = parser.NextObject();
        function = "";
        function = BA.ObjectToString(data.Get((Object)("funcion")));
        _funciones(function,data);
        return "";
    }
   
    /**
     * Every request goes out through here, encrypted by compartir._enc. An exception, such as
     * writing before the stream is open, is only logged and the frame is lost.
     */
    public static String _envia_datos(String s) throws Exception {
        try {
            // The last frame that is not a ping is kept in ultimo_envio.
            if (s.indexOf("ping")<0) { 
                _compartir._ultimo_envio = s;};
            boolean _ret = false;
            // AsyncStreams.Write returns False when the frame could not be queued.
            _ret = _astream.Write(_compartir._enc(s));
            Common.Log(BA.ObjectToString(_ret));
            if (_ret==anywheresoftware.b4a.keywords.Common.False) { 
                // The write failed, so the reconnection timer takes over
                _timer_reconexion.setEnabled(anywheresoftware.b4a.keywords.Common.True);
                _compartir._ultima_accion_esperar = "";
                _compartir._cutils.ShowNotification2("","Problemas con el internet, tratando de reconectar",(int) (3),_mainform);
                Common.Log("Error no hay conexion con el servidor revisar");
            };
        } catch (Exception e) {
            ba.setLastException(e);
            Common.Log("Posible error con la conexion");
            Common.Log(BA.ObjectToString(Common.LastException(ba)));
        };
        return "";
    }

    /**
     * Sends the lines as one text job to the configured printer. Blank lines are skipped, each
     * line ends with a line feed, and three more feeds follow the last line.
     */
    public static String _envio_impresora(anywheresoftware.b4a.objects.collections.List _lista_ticket) throws Exception {
          int _c = 0;
          String _linea = "";
          String _texto = "";
          StringBuilderWrapper _sb = null;

        _sb = new StringBuilderWrapper();
        _linea = "";
        _sb.Initialize();
        // Printer control sequences sent before the ticket lines
        _sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (27)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (64)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (1))));
        _sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (27)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (77)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (2))));
        _imp._initialize(ba,BA.ObjectToString(_compartir._conf_general.Get((Object)("impresora"))));
        final int _limite = _lista_ticket.getSize() - 1;
        for (_c = 0; _c <= _limite; _c++) {
            _linea = BA.ObjectToString(_lista_ticket.Get(_c));
            // Blank lines are not printed
            if ((_linea.trim()).equals("")) { 
                continue;};
            _sb.Append(BA.ObjectToString(_linea)).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
            anywheresoftware.b4a.keywords.Common.Log(_linea);
        }
        _sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
        _texto = _sb.ToString();
        _imp._print(_texto);
        return "";
    }

    public static String _establece_ip_puerto() throws Exception {
          String _direccion_servidor = "";
          int _r = 0;
          List _puertos = null;

        _puertos = new List();
        _puertos.Initialize();
        _puertos.Add((Object)(9045));
        _puertos.Add((Object)(9046));

        // Picks a random server and a random port
        if (_compartir._lista_servidores_dns.getSize()-1>0) { 
            _r = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_compartir._lista_servidores_dns.getSize());
            _direccion_servidor = BA.ObjectToString(_compartir._lista_servidores_dns.Get(_r));
            _ipserver = _direccion_servidor;
            _prtserver = (int) (BA.ObjectToNumber(_puertos.Get(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_puertos.getSize()))));
            anywheresoftware.b4a.keywords.Common.Log("Conectando a "+_ipserver+":"+BA.NumberToString(_prtserver));
        };

        return "";
    }
   
    public static byte[] _filetobytes(String _dir,String _filen) throws Exception{
        return anywheresoftware.b4a.keywords.Common.Bit.InputStreamToBytes(anywheresoftware.b4a.keywords.Common.File.OpenInput(_dir,_filen).getObject());
    }

    /**
     * Sends the horse slip as venta_caballos. The reply reaches _funciones case 5, which prints
     * the ticket.
     */
    public static String _finaliza_venta_cab() throws Exception {
          JSONParser.JSONGenerator _json_generator = null;
          List _juego = null;
          List _masjugada = null;
          int _i = 0;
          B4XViewWrapper _lb = null;
          LabelWrapper _lb_juego = null;
          LabelWrapper _lb_disponibles = null;
          LabelWrapper _lb_id = null;
          LabelWrapper _lb_monto_texto = null;
          LabelWrapper _lb_monto_valor = null;
          Map _lstdatos = null;
          Map _mp_enviar = null;
          String _rawjson = "";

        // A ticket is already being printed
        if ((_compartir._ultima_accion_esperar).equals("IMRPRIME")) { 
            anywheresoftware.b4a.keywords.Common.Log("Espera Un momento ya se esta Imprimiendo");
            if (true) return "";
        };
        // The "IMRPRIME" lock set below keeps a second press from sending the slip twice;
        // _caballos_l's timer_desbloque_accion is armed for 5 seconds.
        _caballos_l._timer_desbloque_accion.setInterval((long) (5000));
        _caballos_l._timer_desbloque_accion.setEnabled(anywheresoftware.b4a.keywords.Common.True);
        _compartir._ultima_accion_esperar = "IMRPRIME";

        _json_generator = new JSONParser.JSONGenerator();
        _juego = new List();
        _masjugada = new List();
        _i = 0;

        _juego.Initialize();

        {
            final int step7 = 1;
            final int limit7 = (int) (_lv_venta._getsize()-1);
            _i = (int) (0) ;
            for (;_i <= limit7 ;_i = _i + step7 ) {
                _lb = new B4XViewWrapper();
                _lb = _lv_venta._getpanel(_i);
                _lb_juego = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) (_lb.GetView((int) (0)).getObject()));
                _lb_disponibles = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) (_lb.GetView((int) (1)).getObject()));
                _lb_id = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) (_lb.GetView((int) (2)).getObject()));
                _lb_monto_texto = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) (_lb.GetView((int) (3)).getObject()));
                _lb_monto_valor = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) (_lb.GetView((int) (4)).getObject()));
                _masjugada.Initialize();
                _masjugada.Add((Object)(_lb_juego.getTag()));
                _lstdatos = new Map();
                // A Win row for horse id 77 with amount 10 gives
                // {"id":"bsm_Win_","tipo":"Win","ju":[77],"trc":<track>,"monto":"10"}.
                _lstdatos = Common.createMap(new Object[] {(Object)("id"),(Object)("bsm_"+_lb_id.getText()+"_"),(Object)("tipo"),(Object)(_lb_id.getText()),(Object)("ju"),(Object)(_masjugada.getObject()),(Object)("trc"),(Object)(_lb_disponibles.getTag()),(Object)("monto"),(Object)(_lb_monto_texto.getText())});
                _juego.Add((Object)(_lstdatos.getObject()));
                anywheresoftware.b4a.keywords.Common.Log(_lb_monto_texto.getText());
            }
        };
        _mp_enviar = new Map();
        _mp_enviar = Common.createMap(new Object[] {(Object)("funcion"),(Object)("venta_caballos"),(Object)("tokens"),(Object)(_ca.token),(Object)("d"),(Object)(_juego.getObject())});
        _json_generator.Initialize(_mp_enviar);

        _rawjson = _json_generator.ToString();
        _envia_datos(_rawjson);

        return "";
    }
    
    /**
     * Reaches the Stage through the form's "stage" field and maximizes it.
     */
    public static String _fullscreen(Form f) throws Exception {
          JavaObject jo = null;

        jo = new JavaObject();
        jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), f);
        ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), jo.GetField("stage"))).RunMethod("setMaximized",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
        return "";
    }

public static String  _funciones(String _funcion,Map _data) throws Exception{
List _lista = null;
Map _m = null;
compartir._type_monedas _tkn = null;
int _i = 0;
JSONParser.JSONGenerator _json = null;
boolean _pendiente = false;
 // routes each JSON reply of the server by its "funcion"
switch (BA.switchObjectToInt(_funcion,"entra_juegos_electronicos","reconexion_taq","ping","Lista_Hipodromos_Dia","cab_hip2","venta_caballos","cierra_carrera","sorteos_dia_new","Animalitos","venta_lot","cancelar_lot2","eliminaId_lot3","elimina_key_lot2","guarda_tck","DuplicarTck","ver_tck","ver_tck_cab","PagarTck","anula_loteria_tck","anula_loteria_cab","consulta_reporte","grupos","busca_actualizacion")) {
// Case numbers are positions in the switch list above: 0 entra_juegos_electronicos, 1
// reconexion_taq, 2 ping, 3 Lista_Hipodromos_Dia, 4 cab_hip2, 5 venta_caballos, 6 cierra_carrera,
// 7 sorteos_dia_new, 8 Animalitos, 9 venta_lot, 10 cancelar_lot2, 11 eliminaId_lot3, 12
// elimina_key_lot2, 13 guarda_tck, 14 DuplicarTck, 15 ver_tck, 16 ver_tck_cab, 17 PagarTck, 18
// anula_loteria_tck, 19 anula_loteria_cab, 20 consulta_reporte, 21 grupos, 22 busca_actualizacion.
// Names are matched exactly, and a name inserted anywhere but the end shifts every case after it.
case 0: {
if ((_data.Get((Object)("estatus"))).equals((Object)("error"))) { 
_fx.Msgbox(_lmainform,BA.ObjectToString(_data.Get((Object)("msg"))),"Disculpe");
if (true) return "";};
// Every session field is blanked before the reply fills it.
_ca.Initialize();
_ca.token = BA.ObjectToString(_data.Get((Object)("token")));
_ca.id_us = BA.ObjectToString(_data.Get((Object)("id_us")));
_ca.nombre = BA.ObjectToString(_data.Get((Object)("nombre")));
_ca.Nom_us = BA.ObjectToString(_data.Get((Object)("nom_us")));
_ca.id_banca = BA.ObjectToString(_data.Get((Object)("id_banca")));
_ca.arroba = BA.ObjectToString(_data.Get((Object)("arroba")));
_ca.id_ca = BA.ObjectToString(_data.Get((Object)("id_ca")));
_ca.server = BA.ObjectToString(_data.Get((Object)("server")));
_ca.nivel = BA.ObjectToString(_data.Get((Object)("nivel")));
_ca.mi_ap_anm = BA.ObjectToString(_data.Get((Object)("mi_ap_anm")));
_ca.multiplo_ap_anm = BA.ObjectToString(_data.Get((Object)("multiplo_ap_anm")));
_ca.id_moneda = (int) (BA.ObjectToNumber(_data.Get((Object)("id_moneda"))));
_ca.simbolo = BA.ObjectToString(_data.Get((Object)("simbolo")));
_ca.wp = BA.ObjectToString(_data.Get((Object)("wp")));
_ca.pie1 = BA.ObjectToString(_data.Get((Object)("pie1")));
_ca.pie2 = BA.ObjectToString(_data.Get((Object)("pie2")));
_ca.pie3 = BA.ObjectToString(_data.Get((Object)("pie3")));
_ca.pie4 = BA.ObjectToString(_data.Get((Object)("pie4")));
_ca.pie5 = BA.ObjectToString(_data.Get((Object)("pie5")));
// A fresh key identifies the open lottery slip. Rows sold while it is open are saved locally under
// it until guarda_tck returns the serial.
_ca.key_anm = _compartir._makeid((int) (20));
_compartir._monedas_list.Initialize();
_lista = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _data.Get((Object)("monedas")));
for (_i = 0; _i <= _lista.getSize()-1; _i++) {
_compartir._monedas_list.Add(_lista.Get(_i));
}
 // the chips of the clerk's currency, by key in display order
_kv_monedas._initialize(ba,File.DirData("data"),"kv_monedas");
_kv_monedas._deleteall();
_lista = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _data.Get((Object)("fichas")));
for (_i = 0; _i <= _lista.getSize()-1; _i++) {
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _lista.Get(_i));
_tkn = new compartir._type_monedas();
_tkn.Initialize();
_tkn.id_moneda = (int) (BA.ObjectToNumber(_m.Get((Object)("id_moneda"))));
_tkn.valor = BA.ObjectToNumber(_m.Get((Object)("valor")));
_tkn.evento = BA.ObjectToString(_m.Get((Object)("evento")));
_kv_monedas._put(BA.ObjectToString(_m.Get((Object)("key"))),(Object)(_tkn));
}
_lista = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _data.Get((Object)("resultados")));
for (_i = 0; _i <= _lista.getSize()-1; _i++) {
// list_resultados feeds the event combos of the report, ticket and results forms, and its
// positions are the combo indexes they use.
_compartir._list_resultados.Add(_lista.Get(_i));
}
_juegos_disponibles.Initialize();
_lista = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _data.Get((Object)("juegos")));
for (_i = 0; _i <= _lista.getSize()-1; _i++) {
_juegos_disponibles.Add(_lista.Get(_i));
}
 // the main screen: menu, bet slip and game bar
_mainform.Initialize(ba,"MainFormMenu",(double) (1024),(double) (768));
_mainform.setTitle(_lmainform.getObject().getTitle());
_mainform.getRootPane().LoadLayout(ba,"frm_menu");
_pnl_betslip.LoadLayout(ba,"pnl_betslip");
_crear_menu();
_lbl_usuario.setText(_ca.Nom_us+" - "+_ca.nombre);
_lbl_version_sistema.setText("Ver: "+_ver_app);
_lbl_moneda.setText(_ca.simbolo);
for (_i = 0; _i <= _juegos_disponibles.getSize()-1; _i++) {
_carga_juegos((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _juegos_disponibles.Get(_i)),(int) (_i+1));
}
_form_abierto = "MENU";
_mainform.Show();
_fullscreen(_mainform);
_lmainform.Close();
break; }
case 3: {
 // the tracks and races of the horse screen (also pushed by the server), only while it shows
if (_evento_actual.equals("CABL")) { 
_caballos_l._muestro_hip2(BA.ObjectToString(_data.Get((Object)("data"))));};
break; }
case 4: {
if ((_data.Get((Object)("estatus"))).equals((Object)("error"))) { 
_fx.Msgbox(_mainform,BA.ObjectToString(_data.Get((Object)("msg"))),"Disculpe");
if (true) return "";};
if (_evento_actual.equals("CABL")) { 
_caballos_l._cab_hip2(BA.ObjectToString(_data.Get((Object)("data"))));};
break; }
case 5: {
 // the horse ticket was saved: print it with its serial and empty the slip
if ((_data.Get((Object)("estatus"))).equals((Object)("error"))) { 
_fx.Msgbox(_mainform,BA.ObjectToString(_data.Get((Object)("msg"))),"Disculpe");
if (true) return "";};
_json = new JSONParser.JSONGenerator();
_json.Initialize(_data);
_caballos_l._muestra_tck2(_json.ToString());
_lbl_total_jugado_evento.setText(Common.NumberFormat(Double.parseDouble(compartir._total_venta_caballos_l()),0,2));
break; }
case 6: {
if (_evento_actual.equals("CABL")) { 
_json = new JSONParser.JSONGenerator();
_json.Initialize(_data);
_caballos_l._cierra_carrera(_json.ToString());};
break; }
case 7: 
case 21: {
 // today's draw groups, as from the cached list; then the loading panel that busca_sorteos_php left goes
_carga_grupo_loterias(BA.ObjectToString(_data.Get((Object)("data"))),anywheresoftware.b4a.keywords.Common.True);
if ((_evento_actual).equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_muestra_esperando(_pnl_venta_juego);};
break; }
case 8: {
 // the animal lists a checked draw was missing; Busco_Animalitos then goes on
if ((_data.Get((Object)("estatus"))).equals((Object)("ok"))) { 
_lista = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _data.Get((Object)("listas")));
for (_i = 0; _i <= _lista.getSize()-1; _i++) {
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _lista.Get(_i));
_compartir._animales_general[(int) (BA.ObjectToNumber(_m.Get((Object)("grupo_col"))))] = BA.ObjectToString(_m.Get((Object)("anm")));
}
Common.CallSubDelayed(ba,getObject(),"Animalitos_Complete");
 }else {
Common.Log(BA.ObjectToString(_data.Get((Object)("msg"))));
 };
break; }
case 9: {
 // a sale answered: it is no longer resent; a refused one leaves the slip. A resent sale answered again is done already.
for (_i = _compartir._ultimos_vendidos.getSize()-1; _i >= 0; _i--) {
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _compartir._ultimos_vendidos.Get(_i));
if ((_m.Get((Object)("key"))).equals(_data.Get((Object)("key")))) { 
_compartir._ultimos_vendidos.RemoveAt(_i);
_pendiente = anywheresoftware.b4a.keywords.Common.True;
 };
}
if (_pendiente==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_compartir._ultima_accion_esperar = "";
_quita_filas_venta(_data);
if ((_data.Get((Object)("estatus"))).equals((Object)("error"))) { 
_fx.Msgbox(_mainform,BA.ObjectToString(_data.Get((Object)("msg"))),"Disculpe");};
break; }
case 10: 
case 11: 
case 12: {
 // rows taken out of the open slip: all of it, one row, or one request
if ((_data.Get((Object)("estatus"))).equals((Object)("error"))) { 
_fx.Msgbox(_mainform,BA.ObjectToString(_data.Get((Object)("msg"))),"Disculpe");
if (true) return "";};
_quita_filas_venta(_data);
break; }
case 13: {
 // the slip is a ticket now: print it, its rows keep its serial, the next ticket starts empty
_compartir._ultima_accion_esperar = "";
if ((_data.Get((Object)("estatus"))).equals((Object)("error"))) { 
_fx.Msgbox(_mainform,BA.ObjectToString(_data.Get((Object)("msg"))),"Disculpe");
if (true) return "";};
_imprimir_tck_anm(_data);
_compartir._sql1.ExecNonQuery2("update imprime_lot set serial = ? where serial = ?",Common.ArrayToList(new Object[]{_data.Get((Object)("serial")),(Object)(_ca.key_anm)}));
_ultimo_serial_impreso = BA.ObjectToString(_data.Get((Object)("serial")));
_ca.key_anm = _compartir._makeid((int) (20));
_lv_venta._clear();
_compartir._monto_actual_tck = (int) (0);
_lbl_total_jugado_evento.setText(BA.NumberToString(0));
if ((_ca.wp).equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_dialogo_imprimir(_data);};
break; }
case 14: {
 // a saved ticket's rows copied to the draws chosen: into the open slip as the sale of their game builds them
if ((_data.Get((Object)("estatus"))).equals((Object)("error"))) { 
_fx.Msgbox(_mainform,BA.ObjectToString(_data.Get((Object)("msg"))),"Disculpe");
if (true) return "";};
_lista = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _data.Get((Object)("filas")));
for (_i = 0; _i <= _lista.getSize()-1; _i++) {
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _lista.Get(_i));
List _sorteos = Common.ArrayToList(new Object[]{_m.Get((Object)("id_lot"))});
String _num = BA.ObjectToString(_m.Get((Object)("num")));
if (_num.startsWith("{")) { 
_compartir._tripleta(_num,_sorteos,BA.ObjectToString(_m.Get((Object)("monto"))),BA.ObjectToString(_data.Get((Object)("key"))));
 }else if ((_compartir._array_sorteos_nombre[(int) (BA.ObjectToNumber(_m.Get((Object)("id_lot"))))].Get((Object)("tipo"))).equals((Object)("L"))) { 
_compartir._numero(_num,_sorteos,BA.ObjectToString(_m.Get((Object)("monto"))),BA.ObjectToString(_data.Get((Object)("key"))),Common.ArrayToList(new Object[]{_m.Get((Object)("signo"))}));
 }else {
_compartir._animalitos(Common.ArrayToList(new Object[]{(Object)(_num)}),_sorteos,BA.ObjectToString(_m.Get((Object)("monto"))),BA.ObjectToString(_data.Get((Object)("key"))));
 };
}
_quita_filas_venta(_data);
break; }
case 15: 
case 16: {
 // the ticket asked for: its rows, total and prize in the ticket dialog (which the sold-tickets list opens on its timer:
 // now, if not yet); its game chosen for Pagar and Anular, which the server allows or not
if (_timer_muestra_tck.getEnabled()) { 
_timer_muestra_tck_tick();};
if ((_data.Get((Object)("estatus"))).equals((Object)("error"))) { 
_fx.Msgbox(_mainform,BA.ObjectToString(_data.Get((Object)("msg"))),"Disculpe");
if (true) return "";};
_lv_lista_repetir_tck.getItems().Clear();
_lista = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _data.Get((Object)("rows")));
for (_i = 0; _i <= _lista.getSize()-1; _i++) {
if ((_data.Get((Object)("tipo"))).equals((Object)("CABL"))) { 
_lv_lista_repetir_tck.getItems().Add(_createitem_ver_tck_cab((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _lista.Get(_i))).getObject());
 }else {
_lv_lista_repetir_tck.getItems().Add(_createitem_ver_tck((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _lista.Get(_i))).getObject());
 };
}
_lbl_monto_total_ver_tck.setText(BA.ObjectToString(_data.Get((Object)("total"))));
_lbl_monto_premio.setText(BA.ObjectToString(_data.Get((Object)("premio"))));
for (_i = 0; _i <= _compartir._list_resultados.getSize()-1; _i++) {
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _compartir._list_resultados.Get(_i));
if ((_m.Get((Object)("tipo"))).equals(_data.Get((Object)("tipo")))) { 
_cmb_evento_tck.setSelectedIndex(_i);};
}
_dialog._setbuttonstate(_xui.DialogResponse_Positive,(_data.Get((Object)("puede_pagar"))).equals((Object)(1)));
_dialog._setbuttonstate(_xui.DialogResponse_Negative,(_data.Get((Object)("puede_anular"))).equals((Object)(1)));
break; }
case 17: 
case 18: 
case 19: {
 // the ticket paid or annulled, or why not
if ((_data.Get((Object)("estatus"))).equals((Object)("error"))) { 
_fx.Msgbox(_mainform,BA.ObjectToString(_data.Get((Object)("msg"))),"Disculpe");
if (true) return "";};
_fx.Msgbox(_mainform,BA.ObjectToString(_data.Get((Object)("msg"))),"Ticket "+BA.ObjectToString(_data.Get((Object)("serial"))));
break; }
case 20: {
 // a report: the consult sub returned when it asked, so its button comes back here; each report to the sub that reads it
_btn_cosulta_reporte.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if ((_data.Get((Object)("estatus"))).equals((Object)("error"))) { 
_fx.Msgbox(_mainform,BA.ObjectToString(_data.Get((Object)("msg"))),"Disculpe");
if (true) return "";};
if ((_data.Get((Object)("reporte"))).equals((Object)("TICKETS"))) { 
_tickets_vendidos_reporte(BA.ObjectToString(_data.Get((Object)("data"))));
 }else if ((_data.Get((Object)("reporte"))).equals((Object)("RESULTADOS")) && (_data.Get((Object)("juego"))).equals((Object)("CABL"))) { 
_acomoda_reportes_vistas("CABL");
_carga_hipodromos_resultado2(BA.ObjectToString(_data.Get((Object)("data"))));
 }else {
_acomoda_reportes_vistas(BA.ObjectToString(_data.Get((Object)("reporte"))));
_cuadre_reporte(BA.ObjectToString(_data.Get((Object)("data"))));
 };
break; }
case 22: {
 // the version the server holds: _actualizar_app asks, downloads and shows its progress on the loading panel
_muestra_esperando(_pnl_venta_juego);
_actualizar_app(_data);
break; }
default: {
 // reconexion_taq and ping need nothing more than a log line
Common.Log(_funcion+" "+BA.ObjectToString(_data.Get((Object)("estatus"))));
break; }
}
return "";
}
public static String  _get_html_serial(String _serial) throws Exception{
 // a serial clicked in the report page opens that ticket over the report, as Ver in the sold-tickets list
_aplica_cambio(_serial,"Loteria");
return "";
}
public static String  _guardo_tck_anm() throws Exception{
JSONParser.JSONGenerator _json = null;
 // closes the open slip (LOT/ANM/TANM) into a ticket; the server answers with its serial
if ((_compartir._ultima_accion_esperar).equals("IMRPRIME") || _lv_venta._getsize()==0) { 
if (true) return "";};
 // sales still unanswered: timer_esperando_Imprime waits for them, then calls again
if (_compartir._ultimos_vendidos.getSize()>0) { 
_timer_esperando_imprime.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";};
_compartir._ultima_accion_esperar = "IMRPRIME";
_json = new JSONParser.JSONGenerator();
_json.Initialize(Common.createMap(new Object[] {(Object)("funcion"),(Object)("guarda_tck"),(Object)("id_tck"),(Object)(_ca.key_anm),(Object)("key"),(Object)(_compartir._makeid((int) (20))),(Object)("evento"),(Object)(_evento_actual)}));
_envia_datos(_json.ToString());
return "";
}
public static String  _imprimir(String _texto,List _fdata,long _serial,String _hora) throws Exception{
List _lineas = null;
 // the gallos ticket text comes with its lines joined by "~"
_lineas = _compartir._mysplit2("~"+_texto,"~");
// The leading "~" makes part 0 empty, so "A~B" gives "", A, B, and dropping part 0 leaves A and B.
_lineas.RemoveAt((int) (0));
_lineas.Add((Object)("Serial: "+BA.NumberToString(_serial)+"  "+_hora));
_ultimo_serial_impreso = BA.NumberToString(_serial);
_envio_impresora(_lineas);
 // the ticket is closed: a new one starts from nothing
_lbl_total_jugado_evento.setText("0");
_compartir._monto_actual_tck = (int) (0);
return "";
}
public static String  _imprimir_resumido(Map _data) throws Exception{
List _lineas = null;
_lineas = new List();
_lineas.Initialize();
_lineas.Add((Object)("Ticket: "+BA.ObjectToString(_data.Get((Object)("serial")))));
_lineas.Add((Object)("Hora: "+BA.ObjectToString(_data.Get((Object)("hora")))));
_lineas.Add((Object)("ID: "+BA.ObjectToString(_data.Get((Object)("impserial")))));
_envio_impresora(_lineas);
return "";
}
public static String  _imprimir_tck_anm(Map _data) throws Exception{
List _lineas = null;
List _filas = null;
Map _fila = null;
String _sorteo = "";
String _nombre = "";
int _cant = 0;
int _i = 0;
 // the ticket AGRUPADO: each draw once with its numbers under it, the animal name cut to anm_cant_caractere_imp letters
_cant = (int) (BA.ObjectToNumber(_compartir._conf_general.Get((Object)("anm_cant_caractere_imp"))));
_lineas = new List();
_lineas.Initialize();
_lineas.Add((Object)(_ca.nombre));
_lineas.Add((Object)("Taquilla: "+_ca.Nom_us));
_lineas.Add((Object)("Ticket: "+BA.ObjectToString(_data.Get((Object)("serial")))+"  "+BA.ObjectToString(_data.Get((Object)("hora")))));
_lineas.Add((Object)("ID: "+BA.ObjectToString(_data.Get((Object)("impserial")))));
_filas = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _data.Get((Object)("filas")));
for (_i = 0; _i <= _filas.getSize()-1; _i++) {
_fila = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _filas.Get(_i));
if ((_sorteo).equals(BA.ObjectToString(_fila.Get((Object)("sorteo"))))==anywheresoftware.b4a.keywords.Common.False) { 
_sorteo = BA.ObjectToString(_fila.Get((Object)("sorteo")));
if ((_compartir._conf_general.Get((Object)("Imprime_seprador"))).equals((Object)("SI"))) { 
_lineas.Add((Object)("--------------------------------"));};
_lineas.Add((Object)(_sorteo));
 };
_nombre = _busco_nombre_animal((int) (BA.ObjectToNumber(_fila.Get((Object)("id_lot")))),BA.ObjectToString(_fila.Get((Object)("num")))).trim();
// With a limit of 3 letters, Carnero prints as Car.
if (_nombre.length()>_cant) { 
_nombre = _nombre.substring((int) (0),_cant);};
 // a row of a sign draw shows its sign
if ((BA.ObjectToString(_fila.Get((Object)("signo")))).equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_nombre = _compartir._busco_signo_x_sorteo((int) (BA.ObjectToNumber(_fila.Get((Object)("id_lot")))),(int) (BA.ObjectToNumber(_fila.Get((Object)("signo")))));};
_lineas.Add((Object)("  "+BA.ObjectToString(_fila.Get((Object)("num")))+" "+_nombre+"  "+BA.ObjectToString(_fila.Get((Object)("monto")))));
}
_lineas.Add((Object)("Total: "+BA.ObjectToString(_data.Get((Object)("total")))+" "+BA.ObjectToString(_data.Get((Object)("simbolo")))));
_lineas.Add((Object)(_ca.pie1));
_lineas.Add((Object)(_ca.pie2));
_lineas.Add((Object)(_ca.pie3));
_lineas.Add((Object)(_ca.pie4));
_lineas.Add((Object)(_ca.pie5));
_envio_impresora(_lineas);
return "";
}
public static void  _lbl_eliminar_row_bet_slip_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
ResumableSub_lbl_eliminar_row_bet_slip_MouseClicked rsub = new ResumableSub_lbl_eliminar_row_bet_slip_MouseClicked(null,_eventdata);
rsub.resume(ba, null);
}
    // Click handler of the delete label of a bet slip row, run as a resumable state machine
    // so it can wait for the confirmation dialogs.
    public static class ResumableSub_lbl_eliminar_row_bet_slip_MouseClicked extends BA.ResumableSub {
        public ResumableSub_lbl_eliminar_row_bet_slip_MouseClicked(b4j.taquilla.main parent,anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata) {
            this.parent = parent;
            this._eventdata = _eventdata;
        }
        b4j.taquilla.main parent;
        anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata;
        anywheresoftware.b4j.objects.LabelWrapper _lbl_elimina = null;
        Object _sf = null;
        int _result = 0;
        int _i = 0;
        String _value = "";
        B4XViewWrapper _p = null;
        anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _tmp_pane = null;
        anywheresoftware.b4j.objects.ListViewWrapper _lv = null;
        anywheresoftware.b4j.objects.LabelWrapper _label_titulo = null;
        B4XViewWrapper _ptmp = null;
        anywheresoftware.b4j.objects.LabelWrapper _label_e = null;
        anywheresoftware.b4j.objects.LabelWrapper _label_anm = null;
        anywheresoftware.b4j.objects.LabelWrapper _label_sort = null;
        anywheresoftware.b4j.objects.LabelWrapper _label_monto = null;
        anywheresoftware.b4j.objects.LabelWrapper _anm_label = null;
        anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
        B4XViewWrapper _btn = null;
        String _key = "";
        anywheresoftware.b4a.objects.collections.Map _rec = null;
        JSONParser.JSONGenerator _json = null;
        String _trama = "";
        int step9;
        int limit9;
        int step36;
        int limit36;
        int step62;
        int limit62;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                switch (state) {
                    case -1:
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//try
this.state = 51;
this.catchState = 50;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 50;
_lbl_elimina = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl_elimina = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
anywheresoftware.b4a.keywords.Common.Log(_lbl_elimina.getTooltipText()+"  "+BA.ObjectToString(_lbl_elimina.getTag()));
anywheresoftware.b4a.keywords.Common.Log("lbl_eliminar_row_bet_slip_MouseClicked");
if (true) break;

case 4:
//if
this.state = 19;
// Horse slip: rows are removed locally only, matched by their value against the label's tag.
if ((parent._evento_actual).equals("CABL")) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
_sf = parent._xui.Msgbox2Async(ba,"Seguro de borrar esta apuesta ","Confirmar","SI","","NO",(Image) anywheresoftware.b4a.keywords.Common.Null);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 52;
return;
case 52:
//C
this.state = 7;
_result = (Integer) result[0];
;
if (true) break;

case 7:
//if
this.state = 18;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
if (true) break;

case 10:
//for
this.state = 17;
step9 = 1;
limit9 = (int) (parent._lv_venta._getsize()-1);
_i = (int) (0) ;
this.state = 53;
if (true) break;

case 53:
//C
this.state = 17;
if ((step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9)) this.state = 12;
if (true) break;

case 54:
//C
this.state = 53;
_i = ((int)(0 + _i + step9)) ;
if (true) break;

case 12:
//C
this.state = 13;
_value = BA.ObjectToString(parent._lv_venta._getvalue(_i));
if (true) break;

case 13:
//if
this.state = 16;
if ((_value).equals(BA.ObjectToString(_lbl_elimina.getTag()))) { 
this.state = 15;
}if (true) break;

case 15:
//C
this.state = 16;
parent._lv_venta._removeat(_i);
this.state = 54;
if (true) break;

case 16:
//C
this.state = 54;
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_lbl_elimina.getTag()));
if (true) break;

case 17:
//C
this.state = 18;
;
if (true) break;

case 18:
//C
this.state = 19;
;
if (true) break;

case 19:
//if
this.state = 48;
// Lottery games: the dialog lists the clicked row (matched by the row id in view 4's tooltip) and
// then every row of the same request (same tag). Nothing is removed until the server answers.
if ((parent._evento_actual).equals("LOT") || (parent._evento_actual).equals("ANM") || (parent._evento_actual).equals("TANM")) { 
this.state = 21;
}if (true) break;

case 21:
//C
this.state = 22;
parent._dialog._initialize(ba,(B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (javafx.scene.layout.Pane)(parent._pnl_venta_juego.getObject())));
_p = new B4XViewWrapper();
_p = parent._xui.CreatePanel(ba,"");
_p.LoadLayout("dialog_elimina_row_bet_slip",ba);
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (400)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (270)));
_tmp_pane = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_tmp_pane = (anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_p.GetView((int) (0)).getObject()));
_lv = new anywheresoftware.b4j.objects.ListViewWrapper();
_lv = (anywheresoftware.b4j.objects.ListViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ListViewWrapper(), (javafx.scene.control.ListView)(_tmp_pane.GetNode((int) (0)).getObject()));
_label_titulo = new anywheresoftware.b4j.objects.LabelWrapper();
_label_titulo.Initialize(ba,"");
_label_titulo.setAlignment("CENTER");
_label_titulo.setText("Este");
_label_titulo.setLeft(0);
_label_titulo.SetSize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (340)),30);
_label_titulo.setFont(parent._fx.DefaultFont(BA.ObjectToNumber(parent._compartir._conf_animalitos.Get((Object)("font_list")))));
_label_titulo.setTextColor(parent._fx.Colors.White);
parent._cssutils._setbackgroundcolor((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_label_titulo.getObject())),(anywheresoftware.b4j.objects.JFX.PaintWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.JFX.PaintWrapper(), parent._fx.Colors.DarkGray)));
_lv.getItems().Add(_label_titulo.getObject());
if (true) break;

case 22:
//for
this.state = 29;
step36 = 1;
limit36 = (int) (parent._lv_venta._getsize()-1);
_i = (int) (0) ;
this.state = 55;
if (true) break;

case 55:
//C
this.state = 29;
if ((step36 > 0 && _i <= limit36) || (step36 < 0 && _i >= limit36)) this.state = 24;
if (true) break;

case 56:
//C
this.state = 55;
_i = ((int)(0 + _i + step36)) ;
if (true) break;

case 24:
//C
this.state = 25;
_ptmp = new B4XViewWrapper();
_ptmp = parent._lv_venta._getpanel(_i);
_label_e = new anywheresoftware.b4j.objects.LabelWrapper();
_label_e = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_ptmp.GetView((int) (4)).getObject()));
if (true) break;

case 25:
//if
this.state = 28;
if ((_label_e.getTooltipText()).equals(_lbl_elimina.getTooltipText())) { 
this.state = 27;
}if (true) break;

case 27:
//C
this.state = 28;
_label_anm = new anywheresoftware.b4j.objects.LabelWrapper();
_label_anm = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_ptmp.GetView((int) (0)).getObject()));
_label_sort = new anywheresoftware.b4j.objects.LabelWrapper();
_label_sort = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_ptmp.GetView((int) (1)).getObject()));
_label_monto = new anywheresoftware.b4j.objects.LabelWrapper();
_label_monto = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_ptmp.GetView((int) (3)).getObject()));
_anm_label = new anywheresoftware.b4j.objects.LabelWrapper();
_anm_label.Initialize(ba,"");
_anm_label.setText(_label_anm.getText()+" "+_label_sort.getText()+" "+_label_monto.getText());
_anm_label.setLeft(0);
_anm_label.SetSize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (340)),30);
_anm_label.setAlignment("CENTER");
_lv.getItems().Add(_anm_label.getObject());
// only the first matching row is listed
this.state = 29;
if (true) break;

case 28:
//C
this.state = 56;
;
if (true) break;

case 29:
//C
this.state = 30;
;
_label_titulo = new anywheresoftware.b4j.objects.LabelWrapper();
_label_titulo.Initialize(ba,"");
_label_titulo.setText("Todos (Misma Solicitud)");
_label_titulo.setAlignment("CENTER");
_label_titulo.SetSize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (340)),30);
_label_titulo.setFont(parent._fx.DefaultFont(BA.ObjectToNumber(parent._compartir._conf_animalitos.Get((Object)("font_list")))));
_label_titulo.setTextColor(parent._fx.Colors.White);
parent._cssutils._setbackgroundcolor((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_label_titulo.getObject())),(anywheresoftware.b4j.objects.JFX.PaintWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.JFX.PaintWrapper(), parent._fx.Colors.DarkGray)));
_lv.getItems().Add(_label_titulo.getObject());
if (true) break;

case 30:
//for
this.state = 37;
step62 = 1;
limit62 = (int) (parent._lv_venta._getsize()-1);
_i = (int) (0) ;
this.state = 57;
if (true) break;

case 57:
//C
this.state = 37;
if ((step62 > 0 && _i <= limit62) || (step62 < 0 && _i >= limit62)) this.state = 32;
if (true) break;

case 58:
//C
this.state = 57;
_i = ((int)(0 + _i + step62)) ;
if (true) break;

case 32:
//C
this.state = 33;
_ptmp = new B4XViewWrapper();
_ptmp = parent._lv_venta._getpanel(_i);
_label_e = new anywheresoftware.b4j.objects.LabelWrapper();
_label_e = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_ptmp.GetView((int) (4)).getObject()));
if (true) break;

case 33:
//if
this.state = 36;
if ((_label_e.getTag()).equals(_lbl_elimina.getTag())) { 
this.state = 35;
}if (true) break;

case 35:
//C
this.state = 36;
_label_anm = new anywheresoftware.b4j.objects.LabelWrapper();
_label_anm = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_ptmp.GetView((int) (0)).getObject()));
_label_sort = new anywheresoftware.b4j.objects.LabelWrapper();
_label_sort = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_ptmp.GetView((int) (1)).getObject()));
_label_monto = new anywheresoftware.b4j.objects.LabelWrapper();
_label_monto = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_ptmp.GetView((int) (3)).getObject()));
_anm_label = new anywheresoftware.b4j.objects.LabelWrapper();
_anm_label.Initialize(ba,"");
_anm_label.setText(_label_anm.getText()+" "+_label_sort.getText()+" "+_label_monto.getText());
_anm_label.setLeft(0);
_anm_label.SetSize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (340)),30);
_anm_label.setAlignment("CENTER");
_lv.getItems().Add(_anm_label.getObject());
if (true) break;

case 36:
//C
this.state = 58;
;
if (true) break;

case 37:
//C
this.state = 38;
;
parent._dialog._title = "Eliminar";
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_rs = parent._dialog._showcustom(_p,"Este","Todos","Ninguno");
_btn = new B4XViewWrapper();
_btn = parent._dialog._getbutton(parent._xui.DialogResponse_Cancel);
_btn.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_btn.setLeft(_btn.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _rs);
this.state = 59;
return;
case 59:
//C
this.state = 38;
_result = (Integer) result[0];
;
if (true) break;

case 38:
//if
this.state = 41;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 40;
}if (true) break;

case 40:
//C
this.state = 41;
_key = parent._compartir._makeid((int) (20));
_rec = new anywheresoftware.b4a.objects.collections.Map();
_rec = anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("funcion"),(Object)("eliminaId_lot3"),(Object)("id"),(Object)(_lbl_elimina.getTooltipText()),(Object)("key"),(Object)(_key),(Object)("evento"),(Object)(parent._evento_actual)});
_json = new JSONParser.JSONGenerator();
_json.Initialize(_rec);
_trama = _json.ToString();
anywheresoftware.b4a.keywords.Common.Log(_trama);
parent._paquetes_part = "";
parent._envia_datos(_trama);
anywheresoftware.b4a.keywords.Common.Log("POSITIVO="+BA.NumberToString(_result));
if (true) break;

case 41:
//if
this.state = 44;
if (_result==parent._xui.DialogResponse_Cancel) { 
this.state = 43;
}if (true) break;

case 43:
//C
this.state = 44;
anywheresoftware.b4a.keywords.Common.Log("CANCELAR="+BA.NumberToString(_result));
if (true) break;

case 44:
//if
this.state = 47;
if (_result==parent._xui.DialogResponse_Negative) { 
this.state = 46;
}if (true) break;

case 46:
//C
this.state = 47;
_key = parent._compartir._makeid((int) (20));
_rec = new anywheresoftware.b4a.objects.collections.Map();
_rec = anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("funcion"),(Object)("elimina_key_lot2"),(Object)("id"),(Object)(_lbl_elimina.getTag()),(Object)("key"),(Object)(_key),(Object)("evento"),(Object)(parent._evento_actual)});
_json = new JSONParser.JSONGenerator();
_json.Initialize(_rec);
_trama = _json.ToString();
anywheresoftware.b4a.keywords.Common.Log(_trama);
parent._envia_datos(_trama);
anywheresoftware.b4a.keywords.Common.Log("NEGATIVO="+BA.NumberToString(_result));
if (true) break;

case 47:
//C
this.state = 48;
;
if (true) break;

case 48:
//C
this.state = 51;
;
if (true) break;

case 50:
//C
this.state = 51;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)));
if (true) break;

case 51:
//C
this.state = -1;
this.catchState = 0;
;
if (true) break;

            }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
        }
    }
    }
/**
 * Empty; it only gives WaitFor("msgbox_result") its event name.
 */
public static void  _msgbox_result(int _result) throws Exception{
}

    /**
     * Lists each draw of a saved ticket as a checkbox tagged with its id_lot, next to a combo of
     * the draws it can be copied to.
     */
    public static String _lbl_repetir_tck_mouseclicked(NodeWrapper.MouseEventWrapper _event) throws Exception {
        SQL.ResultSetWrapper _rs = null;
        PaneWrapper.ConcretePaneWrapper _pnl_cab = null;
        CheckboxWrapper _check_sorteo = null;
        ComboBoxWrapper _combo_sorteo = null;
        long _hora_actual_segundos = 0L;
        int _grupo_col = 0;
        int _id_lot = 0;
        String _tipo_sorteo = "";
        String _id_grupo = "";
        String _grupo_id_col = "";
        int _k = 0;
        Map _sorteo = null;
        String _id_grupo_rc = "";
        String _tipo_sorteo_rs = "";
        long _hora_seg = 0L;
        String _serial_tck = _txt_busca_serial_repetir.getText();
        String _query = "select id_lot,id_grupo from imprime_lot where serial = ? group by id_lot,id_grupo order by id_lot";
        _rs = _compartir._sql1.ExecQuery2(_query, Common.ArrayToList(new Object[]{_serial_tck}));
        _lv_lista_repetir_tck.getItems().Clear();
        // Rows come from this machine's imprime_lot, so only tickets sold here are found.
        while (_rs.NextRow()) {
            int _id_grupo_tk = (int) Double.parseDouble(_rs.GetString("id_grupo"));
            _id_lot = (int) Double.parseDouble(_rs.GetString("id_lot"));
            _pnl_cab = new PaneWrapper.ConcretePaneWrapper();
            _pnl_cab.Initialize(ba, "");
            _pnl_cab.SetSize(Common.DipToCurrent(300), Common.DipToCurrent(30));
            _check_sorteo = new CheckboxWrapper();
            _check_sorteo.Initialize(ba, "");
            _check_sorteo.setText(_busca_nombre_sorteo((int) (Double.parseDouble(_rs.GetString("id_lot")))));
            _check_sorteo.SetSize(_lv_lista_repetir_tck.getWidth() / (double) 2 - 5, Common.DipToCurrent(35));
            _check_sorteo.setLeft((double) (0));
            _check_sorteo.setAlignment("CENTER_LEFT");
            _check_sorteo.setStyle("-fx-font-size: " + BA.ObjectToString(_compartir._conf_animalitos.Get("font_sorteos")) + ";");
            _check_sorteo.setChecked(Common.True);
            _check_sorteo.setTag(_rs.GetString("id_lot"));
            _combo_sorteo = new ComboBoxWrapper();
            _combo_sorteo.Initialize(ba, "");
            _combo_sorteo.SetSize(Common.DipToCurrent(150), _check_sorteo.getHeight());
            _combo_sorteo.setLeft(_check_sorteo.getWidth());
            _combo_sorteo.setStyle("-fx-font-size: " + BA.ObjectToString(_compartir._conf_animalitos.Get("font_sorteos")) + ";");
            _hora_actual_segundos = _compartir._to_segundos(DateTime.GetHour(DateTime.getNow()), DateTime.GetMinute(DateTime.getNow()), 0);
            _grupo_col = (int) (BA.ObjectToNumber(_compartir._array_sorteos_nombre[_id_lot].Get("grupo_col")));
            _tipo_sorteo = BA.ObjectToString(_compartir._array_sorteos_nombre[_id_lot].Get("tipo"));
            _id_grupo = BA.ObjectToString(_compartir._array_sorteos_nombre[_id_lot].Get("id_grupo"));
            _grupo_id_col = BA.ObjectToString(_compartir._array_sorteos_nombre[_id_lot].Get("grupo_col"));
            // Pending draws of the same group
            final int limit34 = _compartir._array_sorteos_nombre.length - 1;
            for (_k = 0; _k <= limit34; _k++) {
                if (_compartir._array_sorteos_nombre[_k].IsInitialized()) {
                    _sorteo = _compartir._array_sorteos_nombre[_k];
                    _id_grupo_rc = BA.ObjectToString(_sorteo.Get("id_grupo"));
                    _hora_seg = BA.ObjectToLongNumber(_sorteo.Get("hora"));
                    if (_id_grupo_rc.equals(_id_grupo) && _hora_seg > _hora_actual_segundos) {
                        _combo_sorteo.getItems().Add(_sorteo.Get("nombre"));
                    }
                }
            }
            // Pending draws of other groups with the same type
            final int limit46 = _compartir._array_sorteos_nombre.length - 1;
            for (_k = 0; _k <= limit46; _k++) {
                if (_compartir._array_sorteos_nombre[_k].IsInitialized()) {
                    _sorteo = _compartir._array_sorteos_nombre[_k];
                    _id_grupo_rc = BA.ObjectToString(_sorteo.Get("id_grupo"));
                    _tipo_sorteo_rs = BA.ObjectToString(_sorteo.Get("tipo"));
                    _hora_seg = BA.ObjectToLongNumber(_sorteo.Get("hora"));
                    // Other groups qualify only with the same tipo and the same grupo_col, that
                    // is, the same animal list, so the numbers mean the same animals.
                    if (_id_grupo_rc.equals(_id_grupo) == false && _hora_seg > _hora_actual_segundos
                            && _tipo_sorteo.equals(_tipo_sorteo_rs) && _grupo_id_col.equals(BA.ObjectToString(_sorteo.Get("grupo_col")))) {
                        _combo_sorteo.getItems().Add(_sorteo.Get("nombre"));
                    }
                }
            }
            if ((_combo_sorteo.getItems().getSize() - 1) >= 0) {
                _combo_sorteo.setSelectedIndex(0);
            }
            _pnl_cab.AddNode((Node) (_check_sorteo.getObject()), (double) (0), (double) (0),
                    _lv_lista_repetir_tck.getWidth() / (double) 2 - 5, Common.DipToCurrent(30));
            _pnl_cab.AddNode((Node) (_combo_sorteo.getObject()), _lv_lista_repetir_tck.getWidth() / (double) 2, (double) (0),
                    _lv_lista_repetir_tck.getWidth() / (double) 2 - 15,
                    BA.ObjectToNumber(_compartir._conf_animalitos.Get("font_sorteos")) + 12);
            _lv_lista_repetir_tck.getItems().Add((Object) (_pnl_cab.getObject()));
        }
        return "";
    }

    public static String _lbl_reporte_moneda_seleccion_mouseclicked(NodeWrapper.MouseEventWrapper _event) throws Exception {
        int _i = 0;
        Map _moneda = null;
        if (_compartir._monto_actual_tck > 0) {
            JFX.Msgbox(_mainform, "Tienes una venta activa, no puedes cambiar la moneda", "Discilpe");
            return "";
        }
        int _size = _compartir._monedas_list.getSize();
        if (_size > 1) {
            // Switch to the next currency in the list, wrapping around to the first one
            final int limit4 = _size - 1;
            for (_i = 0; _i <= limit4; _i++) {
                _moneda = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) (_compartir._monedas_list.Get(_i)));
                if (_moneda.Get("id_moneda").equals(_lbl_reporte_moneda_seleccion.getTag())) {
                    if (_i + 1 == _size) {
                        _moneda = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) (_compartir._monedas_list.Get(0)));
                        _lbl_reporte_moneda_seleccion.setTag(_moneda.Get("id_moneda"));
                        _lbl_reporte_moneda_seleccion.setText(BA.ObjectToString(_moneda.Get("simbolo")));
                        _compartir._moneda_actual = (int) (BA.ObjectToNumber(_moneda.Get("id_moneda")));
                    } else {
                        _moneda = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) (_compartir._monedas_list.Get(_i + 1)));
                        _lbl_reporte_moneda_seleccion.setTag(_moneda.Get("id_moneda"));
                        _lbl_reporte_moneda_seleccion.setText(BA.ObjectToString(_moneda.Get("simbolo")));
                        _compartir._moneda_actual = (int) (BA.ObjectToNumber(_moneda.Get("id_moneda")));
                    }
                    break;
                }
            }
            if (_compartir._moneda_actual == 3) {
                return "";
            }
            return "";
        }
        return "";
    }

    public static String _lbl_salir_mouseclicked(NodeWrapper.MouseEventWrapper _event) throws Exception {
        Common.ExitApplication();
        return "";
    }

    public static String _lbl_ver_mouseclicked(NodeWrapper.MouseEventWrapper _event) throws Exception {
        _lbl_ver = new LabelWrapper();
        _lbl_ver = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) (Common.Sender(ba)));
        // The Ver label sits in a row built by _tickets_vendidos_reporte. Node 2 of that row is
        // the EVENTO column, which is passed on as the type.
        PaneWrapper.ConcretePaneWrapper _pane = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(
                new PaneWrapper.ConcretePaneWrapper(), (Pane) (_lbl_ver.getParent().getObject()));
        LabelWrapper _lbl_evento = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (Label) (_pane.GetNode(2).getObject()));
        _aplica_cambio(BA.ObjectToString(_lbl_ver.getTag()), _lbl_evento.getText());
        return "";
    }

    public static String _lbl_ver_tck_mouseclicked(NodeWrapper.MouseEventWrapper _event) throws Exception {
        String _data = "";
        Map _tr = null;
        Map _envio = null;
        _compartir._makeid(20);
        _tr = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                (Map.MyMap) (_compartir._list_resultados.Get(_cmb_evento_tck.getSelectedIndex())));
        if (_tr.Get("tipo").equals("LOT")) {
            _envio = Common.createMap(new Object[]{"funcion", "ver_tck", "serial", _txt_busca_serial_repetir.getText(),
                    "tipo", _tr.Get("tipo")});
        }
        if (_tr.Get("tipo").equals("CABL")) {
            _envio = Common.createMap(new Object[]{"funcion", "ver_tck_cab", "serial", _txt_busca_serial_repetir.getText(),
                    "tipo", _tr.Get("tipo")});
        }
        JSONParser.JSONGenerator _jsong = new JSONParser.JSONGenerator();
        _jsong.Initialize(_envio);
        _data = _jsong.ToString();
        _paquetes_part = "";
        _envia_datos(_data);
        Common.Log(_data);
        return "";
    }

    public static String _lbl_version_sistema_mouseclicked(NodeWrapper.MouseEventWrapper _event) throws Exception {
        _menubar1.setVisible(Common.True);
        return "";
    }

    /**
     * Clears the selected race after the server closes it. The 4 second sleep leaves the message
     * up before the sub ends.
     */
    public static void _limpia_carrera_actual() throws Exception {
        ResumableSub_Limpia_carrera_actual rsub = new ResumableSub_Limpia_carrera_actual(null);
        rsub.resume(ba, null);
    }

    public static class ResumableSub_Limpia_carrera_actual extends BA.ResumableSub {
        public ResumableSub_Limpia_carrera_actual(main parent) {
            this.parent = parent;
        }

        main parent;
        PaneWrapper.ConcretePaneWrapper _pnl_v = null;
        LabelWrapper _lbl_nombre = null;
        JavaObject _d = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = -1;
                        _pnl_v = new PaneWrapper.ConcretePaneWrapper();
                        _pnl_v = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),
                                (Pane) (main._pnl_venta_juego.GetNode(1).getObject()));
                        _lbl_nombre = new LabelWrapper();
                        _lbl_nombre = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                (Label) (_pnl_v.GetNode(1).getObject()));
                        _lbl_nombre.setTag((Object) (0));
                        _pnl_v.setTag((Object) (0));
                        main._clv_carreras_activas._clear();
                        main._clv_caballos_ap._clear();
                        _d = new JavaObject();
                        _d = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                B4XViewWrapper.XUI.Msgbox2Async(ba, "El hipodromo seleccionado cerro la carrera ", "Disculpe", "",
                                        "CERRAR", "", (Image) (Common.Null)));
                        Common.Sleep(ba, this, 4000);
                        this.state = 1;
                        return;

                    case 1:
                        this.state = -1;
                        continue;

                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Takes the loading panel away if it is showing: through _muestra_esperando's toggle when the
     * sales panel exists, otherwise by emptying and hiding it.
     */
    public static String _limpia_panel_esperando() throws Exception {
        if (_panel_esperando.IsInitialized() && _panel_esperando.getVisible()) {
            if (_pnl_venta_juego.IsInitialized()) {
                _muestra_esperando(_pnl_venta_juego);
            } else {
                _panel_esperando.RemoveAllViews();
                _panel_esperando.setVisible(Common.False);
            }
        }
        return "";
    }

    public static String _lv_resultados_caballos_selectedindexchanged(int _index) throws Exception {
        Map _pista = null;
        String _val = "";
        String _date = "";
        String _id_pista = "";
        LabelWrapper _lbl_pista = null;
        int _k = 0;
        String _consulta = "";
        try {
            // An index of -1 arrives when the selection is cleared, for example while the list is
            // refilled.
            if (_index < 0) {
                return "";
            }
            _pista = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                    (Map.MyMap) (_compartir._lista_resultados_hip.Get(_index)));
            _val = BA.ObjectToString(_lv_resultados_caballos.getItems().Get(_index));
            Common.Log(BA.ObjectToString(_lv_resultados_caballos.getItems().Get(_index)));
            Common.Log(BA.ObjectToString(_pista.Get("nombre_pista")));
            DateTime.setDateFormat("dd/MM/yyyy");
            _date = DateTime.Date(_dp1.getDateTicks());
            _id_pista = BA.ObjectToString(_pista.Get("id_pista"));
            _lbl_pista = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (Label) (_pnl_carreras_resultados.GetNode(1).getObject()));
            _lbl_pista.setText(BA.ObjectToString(_pista.Get("nombre_pista")));
            // The list item may not match its index in the results list; look it up by name
            if (_val.equals(BA.ObjectToString(_pista.Get("nombre_pista"))) == false) {
                final int limit8 = _lv_resultados_caballos.getItems().getSize() - 1;
                for (_k = 0; _k <= limit8; _k++) {
                    _pista = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                            (Map.MyMap) (_compartir._lista_resultados_hip.Get(_k)));
                    if (_val.equals(BA.ObjectToString(_pista.Get("nombre_pista")))) {
                        _id_pista = BA.ObjectToString(_pista.Get("id_pista"));
                        _lbl_pista.setText(BA.ObjectToString(_pista.Get("nombre_pista")));
                    }
                }
            }
            _consulta = "resultados_pista.php?fechau=" + _date + "&server=" + _ca.server + "&id_pista=" + _id_pista
                    + "&id_mo=" + BA.NumberToString(_ca.id_moneda) + "&id_ca=" + _ca.id_ca;
            Common.Log("https://informes.example/vista/" + _consulta);
            String _consulta_servidor = _consulta_reporte_web_servidor("NO", "RESULTADOS", _consulta);
            _paquetes_part = "";
            _envia_datos(_consulta_servidor);
            Common.Log(_consulta_servidor);
            return "";
        } catch (Exception e10) {
            ba.setLastException(e10);
            Common.Log(BA.ObjectToString(Common.LastException(ba)));
            return "";
        }
    }

    public static String _lv_venta_itemclick(int _index, Object _value) throws Exception {
        Common.Log("LV_Venta_ItemClick");
        return "";
    }

    public static String _lv_venta_reachend() throws Exception {
        _timer_scroll_lv_venta.setEnabled(Common.False);
        return "";
    }

    public static String _mainformmenu_closed() throws Exception {
        Common.ExitApplication();
        return "";
    }

    public static String  _muestra_carrera_seleccionada (B4XViewWrapper _pnl_idx) throws Exception{
        JSONParser.JSONGenerator _j1 = null;
        int _carrera = 0;
        Map _mt = null;
        Map _mc = null;
        Map _crr = null;
        String _str = "";
        PaneWrapper.ConcretePaneWrapper _pnl_crr = null;
        LabelWrapper _lbl_carrera = null;
        LabelWrapper _hora = null;
        LabelWrapper _falta = null;
        JSONParser _p1 = null;
        JSONParser _p2 = null;
        int[] _tipo = null;
        List _ltap = null;
        List _lc = null;
        int _i = 0;
        int _ii = 0;

        // The chip's view 1 tag is the index into array_hipodromos_dia.
        _carrera = (int) (BA.ObjectToNumber(((LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (javafx.scene.control.Label)(_pnl_idx.GetView((int) (1)).getObject())))).getTag()));
        // flags of the bet types offered by the selected race (index 1 = WIN ... 6 = SU)
        _tipo = new int[(int) (15)];
        {
            int d0 = _tipo.length;
            for (int i0 = 0;i0 < d0;i0++) {
                _tipo[i0] = (int) (0);
            }
        }
        _mt = _compartir._array_hipodromos_dia[_carrera];
        _mc = anywheresoftware.b4a.keywords.Common.createMap(new Object[] { (Object)("funcion"),(Object)("cab_hip2"),(Object)("tokens"),(Object)(_ca.token),(Object)("idt"),(Object)(_carrera),(Object)("tr"),_mt.Get((Object)("rtrack")),(Object)("cr"),_mt.Get((Object)("rcarrera")),(Object)("id_carrera"),_mt.Get((Object)("idcrr"))});
        _j1 = new JSONParser.JSONGenerator();
        _j1.Initialize(_mc);
        _str = _j1.ToString();
        _envia_datos(_str);
        anywheresoftware.b4a.keywords.Common.Log(_str);
        _pnl_crr = new PaneWrapper.ConcretePaneWrapper();
        _pnl_crr = (PaneWrapper.ConcretePaneWrapper) (AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnl_venta_juego.GetNode((int) (1)).getObject())));
        // keeps the id of the selected race
        _pnl_crr.setTag((Object)(_mt.Get((Object)("idcrr"))));
        _lbl_carrera = new LabelWrapper();
        _lbl_carrera = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (javafx.scene.control.Label)(_pnl_crr.GetNode((int) (1)).getObject())));
        _hora = new LabelWrapper();
        _hora = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (javafx.scene.control.Label)(_pnl_crr.GetNode((int) (3)).getObject())));
        _falta = new LabelWrapper();
        _falta = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (javafx.scene.control.Label)(_pnl_crr.GetNode((int) (4)).getObject())));
        _hora.setText(BA.ObjectToString(_mt.Get((Object)("rhora"))));
        _falta.setTag(_mt.Get((Object)("falta")));
        _lbl_carrera.setText(BA.ObjectToString(_mt.Get((Object)("rnombre"))));
        _lbl_carrera.setTag((Object)(_carrera));
        _lbl_carrera.setId(BA.ObjectToString(_mt.Get((Object)("idcrr"))));
        _clv_carreras_activas._clear();
        _p1 = new JSONParser();
        _p1.Initialize(BA.ObjectToString(_mt.Get((Object)("crr_t"))));
        _lc = new List();
        _lc = _p1.NextArray();
        _cmb_tipo_apuesta.getItems().Clear();
        for (_i = 0; _i <= _lc.getSize() - 1; _i++) {
            _crr = new Map();
            _crr = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_lc.Get(_i))));
            _p2 = new JSONParser();
            if ((_crr.Get((Object)("tap"))).equals((Object)(""))==false) {
                _p2.Initialize(BA.ObjectToString(_crr.Get((Object)("tap"))));
                _ltap = new List();
                _ltap = _p2.NextArray();
                if ((_crr.Get((Object)("idc"))).equals(_mt.Get((Object)("idcrr")))) {
                    for (_ii = 0; _ii <= _ltap.getSize() - 1; _ii++) {
                        if ((_ltap.Get(_ii)).equals((Object)("WN"))) {
                            _tipo[(int) (1)] = (int) (1);
                        }
                        if ((_ltap.Get(_ii)).equals((Object)("PL"))) {
                            _tipo[(int) (2)] = (int) (1);
                        }
                        if ((_ltap.Get(_ii)).equals((Object)("SW")) || (_ltap.Get(_ii)).equals((Object)("SH"))) {
                            _tipo[(int) (3)] = (int) (1);
                        }
                        if ((_ltap.Get(_ii)).equals((Object)("EX"))) {
                            _tipo[(int) (4)] = (int) (1);
                        }
                        if ((_ltap.Get(_ii)).equals((Object)("TR"))) {
                            _tipo[(int) (5)] = (int) (1);
                        }
                        if ((_ltap.Get(_ii)).equals((Object)("SU"))) {
                            _tipo[(int) (6)] = (int) (1);
                        }
                    }
                }
            }
            _clv_carreras_activas._add(_createitem_crr_activa(_crr),_crr.Get((Object)("idc")));
        }
        for (_i = 0; _i <= 14; _i++) {
            if (_tipo[_i]==1) {
                if (_i==1) {
                    _cmb_tipo_apuesta.getItems().Add((Object)("WIN"));
                }
                if (_i==2) {
                    _cmb_tipo_apuesta.getItems().Add((Object)("PLACE"));
                }
                if (_i==3) {
                    _cmb_tipo_apuesta.getItems().Add((Object)("SHOW"));
                }
                if (_i==4) {
                    _cmb_tipo_apuesta.getItems().Add((Object)("EXACTA"));
                }
            }
        }
        if (_cmb_tipo_apuesta.getItems().getSize()>0) {
            _cmb_tipo_apuesta.setSelectedIndex((int) (0));
        }
        _cambia_color_carrera_seleccionada(BA.ObjectToString(_pnl_crr.getTag()));
        return "";
    }

    /**
     * This is a toggle. Each call either shows the loading panel centred on _pnl, or, when the
     * panel is already visible, removes it and raises Animalitos_Complete. Calls therefore come in
     * pairs, and subs parked on WaitFor("animalitos_complete") resume when the panel goes away.
     * When _pnl is not initialized nothing happens.
     */
    public static String  _muestra_esperando (PaneWrapper.ConcretePaneWrapper _pnl) throws Exception{
        int _idx = 0;
        int _i = 0;
        long _left = 0L;
        long _top = 0L;
        LabelWrapper _lbl_prueba = null;
        _lbl_prueba = new LabelWrapper();
        _lbl_prueba.Initialize(ba,"");
        _lbl_prueba.setText("Probando");
        if (_panel_esperando.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {
            _panel_esperando = _xui.CreatePanel(ba,"pnl_loading");
            _panel_esperando.setVisible(anywheresoftware.b4a.keywords.Common.False);
        }
        if (_pnl.IsInitialized()) {
            if (_panel_esperando.getVisible()) {
                _panel_esperando.setVisible(anywheresoftware.b4a.keywords.Common.False);
                // the loading panel is the last node tagged "BORRADO"
                _idx = _pnl.getNumberOfNodes()-1;
                for (_i = _idx; _i >= 0; _i--) {
                    if ((_pnl.GetNode(_i).getTag()).equals((Object)("BORRADO"))) {
                        anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_pnl.GetNode(_i).getTag()));
                        anywheresoftware.b4a.keywords.Common.Log("IDX N"+BA.NumberToString(_idx));
                        _pnl.RemoveNodeAt(_i);
                        break;
                    }
                }
                // Raised after the current event finishes, so a WaitFor set up later in the same
                // event still catches it.
                anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,getObject(),"Animalitos_Complete");
                return "";
            }
            _panel_esperando.RemoveAllViews();
            _panel_esperando.LoadLayout("pnl_loading",ba);
            _panel_esperando.setTag((Object)("BORRADO"));
            _panel_esperando.setVisible(anywheresoftware.b4a.keywords.Common.True);
            // The panel is centred at 200 x 200: in an 800 x 600 panel, left is 300 and top 200.
            _top = (long) ((_pnl.getHeight()/(double)2)-100);
            _left = (long) (((_pnl.getWidth())/(double)2)-100);
            _pnl.AddNode((javafx.scene.Node)(_panel_esperando.getObject()),(double)(_left),(double)(_top),200,200);
        }
        return "";
    }

    public static String  _muestra_juego (anywheresoftware.b4a.objects.collections.List _listado) throws Exception{
        _g._initialize(ba,_pnl_venta_juego,_listado,_lv_venta);
        return "";
    }

    /**
     * Pays or annuls the ticket shown in the dialog. The clerk must type at least 4 digits found
     * in the ID derived from the serial; only then is the request sent, with tipo L for lottery
     * and C for horses.
     */
    public static void  _pagar_anular (String _accion) throws Exception{
        ResumableSub_Pagar_Anular rsub = new ResumableSub_Pagar_Anular(null,_accion);
        rsub.resume(ba, null);
    }

    public static class ResumableSub_Pagar_Anular extends BA.ResumableSub {
        public ResumableSub_Pagar_Anular(b4j.taquilla.main parent,String _accion) {
            this.parent = parent;
            this._accion = _accion;
        }
        b4j.taquilla.main parent;
        String _accion;
        String _serial = "";
        String _text_accion = "";
        String _texto_info = "";
        String _monto = "";
        B4XViewWrapper _p = null;
        LabelWrapper _lbl_serial = null;
        LabelWrapper _lbl_premio = null;
        LabelWrapper _lbl_texto = null;
        TextInputControlWrapper.TextFieldWrapper _txtfield = null;
        Common.ResumableSubWrapper _rs = null;
        int _result = 0;
        long _validador = 0L;
        B4XViewWrapper _btn = null;
        String _val = "";
        boolean _envia_p = false;
        String _key = "";
        Map _tr = null;
        Map _envio = null;
        JSONParser.JSONGenerator _jg = null;
        String _trama = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        _serial = _txt_busca_serial_repetir.getText();
                        _text_accion = "";
                        _texto_info = "";
                        break;
                    case 1:
                        this.state = 4;
                        if ((_accion).equals("ANULAR")) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        _monto = _lbl_monto_total_ver_tck.getText();
                        _text_accion = "Anular Ticket";
                        _texto_info = "El total Ticket "+_monto;
                        break;
                    case 4:
                        this.state = 7;
                        if ((_accion).equals("PAGAR")) {
                            this.state = 6;
                        }
                        break;
                    case 6:
                        this.state = 7;
                        _monto = _lbl_monto_premio.getText();
                        _text_accion = "Pagar Premio";
                        _texto_info = "Total a Pagar: "+_monto;
                        break;
                    case 7:
                        this.state = 8;
                        _dialog._initialize(ba,(B4XViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pnl_venta_juego.getObject())));
                        _dialog._title = _text_accion;
                        _p = new B4XViewWrapper();
                        _p = _xui.CreatePanel(ba,"");
                        _p.SetLayoutAnimated((int) (0),0.0,0.0,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (450)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (185)));
                        _cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper)(AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_p.getObject()))),"-fx-background-color","white");
                        _lbl_serial = new LabelWrapper();
                        _lbl_serial.Initialize(ba,"");
                        _lbl_serial.setText("Serial: "+_serial);
                        _lbl_serial.setFont(_fx.DefaultFont((double) (25)));
                        _lbl_serial.setAlignment("CENTER");
                        _p.AddView(_lbl_serial.getObject(),15.0,15.0,_p.getWidth()-30.0,30.0);
                        _lbl_premio = new LabelWrapper();
                        _lbl_premio.Initialize(ba,"");
                        _lbl_premio.setText(_texto_info);
                        _lbl_premio.setFont(_fx.DefaultFont((double) (20)));
                        _lbl_premio.setAlignment("CENTER");
                        _p.AddView(_lbl_premio.getObject(),15.0,65.0,_p.getWidth()-30.0,30.0);
                        _lbl_texto = new LabelWrapper();
                        _lbl_texto.Initialize(ba,"");
                        _lbl_texto.setText("Ingrese al menos 4 Digitos del ID");
                        _lbl_texto.setFont(_fx.DefaultFont((double) (15)));
                        _lbl_texto.setAlignment("CENTER");
                        _p.AddView(_lbl_texto.getObject(),15.0,105.0,_p.getWidth()-30.0,30.0);
                        _txtfield = new TextInputControlWrapper.TextFieldWrapper();
                        _txtfield.Initialize(ba,"");
                        _txtfield.setPromptText("Ingrese el ID");
                        _p.AddView(_txtfield.getObject(),15.0,136.0,_p.getWidth()-30.0,30.0);
                        break;
                    case 8:
                        this.state = 15;
                        // Any open report window is closed before the dialog shows on the sales
                        // panel.
                        if (_cform.IsInitialized()) {
                            this.state = 10;
                        }
                        break;
                    case 10:
                        this.state = 11;
                        break;
                    case 11:
                        this.state = 14;
                        if (_cform.getShowing()) {
                            this.state = 13;
                        }
                        break;
                    case 13:
                        this.state = 14;
                        _cform.Close();
                        break;
                    case 14:
                        this.state = 15;
                        break;
                    case 15:
                        this.state = 16;
                        _rs = new Common.ResumableSubWrapper();
                        _rs = _dialog._showcustom(_p,_accion,"","Cerrar");
                        _btn = new B4XViewWrapper();
                        _btn = _dialog._getbutton(_xui.DialogResponse_Positive);
                        _btn.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140)));
                        _btn.setLeft(_btn.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
                        _txtfield.RequestFocus();
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _rs);
                        this.state = 56;
                        return;
                    case 16:
                        this.state = 55;
                        if (_result==_xui.DialogResponse_Positive) {
                            this.state = 18;
                        }
                        break;
                    case 18:
                        this.state = 19;
                        // the ID expected from the user is derived from the serial
                        _validador = (long) (Double.parseDouble(_serial)*12.45);
                        anywheresoftware.b4a.keywords.Common.Log(_serial);
                        anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_validador));
                        // The ID is the serial times 12.45 with the fraction dropped. Serial
                        // 123456 gives 1537027.2, kept as 1537027.
                        _val = BA.NumberToString(_validador);
                        _envia_p = false;
                        break;
                    case 19:
                        this.state = 35;
                        if ((_accion).equals("PAGAR")) {
                            this.state = 21;
                        }
                        break;
                    case 21:
                        this.state = 22;
                        break;
                    case 22:
                        this.state = 34;
                        // indexOf finds the typed text anywhere in the ID, so 4 or more
                        // consecutive digits from its middle, such as 3702, are accepted. Fewer
                        // than 4 digits are refused.
                        if (_val.indexOf(_txtfield.getText())>=0 && _txtfield.getText().length()>=4) {
                            this.state = 24;
                        }else {
                            this.state = 33;
                        }
                        break;
                    case 24:
                        this.state = 25;
                        _key = _compartir._makeid((int) (20));
                        _tr = new Map();
                        // The event combo decides the request; LOT and CABL are the types handled.
                        _tr = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_compartir._list_resultados.Get(_cmb_evento_tck.getSelectedIndex()))));
                        break;
                    case 25:
                        this.state = 28;
                        if ((_tr.Get((Object)("tipo"))).equals((Object)("LOT"))) {
                            this.state = 27;
                        }
                        break;
                    case 27:
                        this.state = 28;
                        _envio = new Map();
                        _envio = anywheresoftware.b4a.keywords.Common.createMap(new Object[] { (Object)("funcion"),(Object)("PagarTck"),(Object)("serial"),(Object)(_serial),(Object)("key"),(Object)(_key),(Object)("tipo"),(Object)("L")});
                        break;
                    case 28:
                        this.state = 31;
                        if ((_tr.Get((Object)("tipo"))).equals((Object)("CABL"))) {
                            this.state = 30;
                        }
                        break;
                    case 30:
                        this.state = 31;
                        _envio = new Map();
                        _envio = anywheresoftware.b4a.keywords.Common.createMap(new Object[] { (Object)("funcion"),(Object)("PagarTck"),(Object)("serial"),(Object)(_serial),(Object)("key"),(Object)(_key),(Object)("tipo"),(Object)("C")});
                        break;
                    case 31:
                        this.state = 34;
                        _envia_p = anywheresoftware.b4a.keywords.Common.True;
                        anywheresoftware.b4a.keywords.Common.Log("Calculando el ID");
                        break;
                    case 33:
                        this.state = 34;
                        _fx.Msgbox(_mainform,"El ID no es el correcto","Intente nuevamente");
                        // A wrong ID ends the sub without sending anything.
                        return;
                    case 34:
                        this.state = 35;
                        break;
                    case 35:
                        this.state = 51;
                        if ((_accion).equals("ANULAR")) {
                            this.state = 37;
                        }
                        break;
                    case 37:
                        this.state = 38;
                        break;
                    case 38:
                        this.state = 50;
                        if (_val.indexOf(_txtfield.getText())>=0 && _txtfield.getText().length()>=4) {
                            this.state = 40;
                        }else {
                            this.state = 49;
                        }
                        break;
                    case 40:
                        this.state = 41;
                        _key = _compartir._makeid((int) (20));
                        _tr = new Map();
                        _tr = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_compartir._list_resultados.Get(_cmb_evento_tck.getSelectedIndex()))));
                        break;
                    case 41:
                        this.state = 44;
                        if ((_tr.Get((Object)("tipo"))).equals((Object)("LOT"))) {
                            this.state = 43;
                        }
                        break;
                    case 43:
                        this.state = 44;
                        _envio = new Map();
                        _envio = anywheresoftware.b4a.keywords.Common.createMap(new Object[] { (Object)("funcion"),(Object)("anula_loteria_tck"),(Object)("serial"),(Object)(_serial),(Object)("key"),(Object)(_key),(Object)("tipo"),(Object)("L")});
                        break;
                    case 44:
                        this.state = 47;
                        if ((_tr.Get((Object)("tipo"))).equals((Object)("CABL"))) {
                            this.state = 46;
                        }
                        break;
                    case 46:
                        this.state = 47;
                        _envio = new Map();
                        _envio = anywheresoftware.b4a.keywords.Common.createMap(new Object[] { (Object)("funcion"),(Object)("anula_loteria_cab"),(Object)("serial"),(Object)(_serial),(Object)("key"),(Object)(_key),(Object)("tipo"),(Object)("C")});
                        break;
                    case 47:
                        this.state = 50;
                        _envia_p = anywheresoftware.b4a.keywords.Common.True;
                        break;
                    case 49:
                        this.state = 50;
                        _fx.Msgbox(_mainform,"El ID no es el correcto","Intente nuevamente");
                        return;
                    case 50:
                        this.state = 51;
                        break;
                    case 51:
                        this.state = 54;
                        if (_envia_p) {
                            this.state = 53;
                        }
                        break;
                    case 53:
                        this.state = 54;
                        _jg = new JSONParser.JSONGenerator();
                        _jg.Initialize(_envio);
                        _trama = _jg.ToString();
                        _paquetes_part = "";
                        _envia_datos(_trama);
                        break;
                    case 54:
                        this.state = 55;
                        anywheresoftware.b4a.keywords.Common.Log(_trama);
                        break;
                    case 55:
                        this.state = -1;
                        break;
                    case 56:
                        this.state = 16;
                        _result = (Integer) result[0];
                        break;
                }
            }
        }
    }

    /**
     * The chips are redrawn for the tagged event so they fit the new width.
     */
    public static String  _pnl_betslip_resize (double _width,double _height) throws Exception{
        if (_pnl_venta_rapida.IsInitialized() && (_pnl_venta_rapida.getTag()).equals((Object)(""))==anywheresoftware.b4a.keywords.Common.False) {
            _crear_monedas("",BA.ObjectToString(_pnl_venta_rapida.getTag()));
        }
        return "";
    }

    public static void  _pnl_juegos_mouseclicked (NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
        ResumableSub_Pnl_juegos_MouseClicked rsub = new ResumableSub_Pnl_juegos_MouseClicked(null,_eventdata);
        rsub.resume(ba, null);
    }

	// Click on one of the game buttons: switches the sales panel to the selected game.
	public static class ResumableSub_Pnl_juegos_MouseClicked extends BA.ResumableSub {
        public ResumableSub_Pnl_juegos_MouseClicked(b4j.taquilla.main parent,NodeWrapper.MouseEventWrapper _eventdata) {
            this.parent = parent;
            this._eventdata = _eventdata;
        }
        NodeWrapper.MouseEventWrapper _eventdata;
		main parent;

		PaneWrapper.ConcretePaneWrapper _pnl_btn = null;
		LabelWrapper _tipo_boton = null;
		String _trama = "";
		B4XViewWrapper _pnl_hipodromos = null;
		PaneWrapper.ConcretePaneWrapper _pnl_tipos = null;
		LabelWrapper _lbl = null;
		List _data = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						_pnl_btn = new PaneWrapper.ConcretePaneWrapper();
						_pnl_btn = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),
								(Pane) Common.Sender(ba));
						_tipo_boton = new LabelWrapper();
						_tipo_boton = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
								(Label) _pnl_btn.GetNode(2).getObject());
						continue;
					case 1:
						state = 8;
						// A click while the loading panel is showing is ignored.
						if (main._panel_esperando.IsInitialized()) {
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						continue;
					case 4:
						state = 7;
						if (main._panel_esperando.getVisible()) {
							state = 6;
						}
						continue;
					case 6:
						state = 7;
						Common.Log("ESPERA CARGANDO SORTEOS");
						return;
					case 7:
						state = 8;
						continue;
					case 8:
						state = 18;
						if (_tipo_boton.getTag().equals("GALLOS")) {
							state = 10;
						}
						continue;
					case 10:
						state = 11;
						continue;
					case 11:
						state = 14;
						if (compartir._tipo_ventas.equals("")) {
							state = 13;
						}
						continue;
					case 13:
						state = 14;
						compartir._tipo_ventas = "GALLOS";
						continue;
					case 14:
						state = 17;
						if (main._caballos_l.IsInitialized()) {
							state = 16;
						}
						continue;
					case 16:
						state = 17;
						main._pnl_venta_rapida = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) main._pnl_g_venta_rapida.GetNode(0).getObject());
						continue;
					case 17:
						state = 18;
						main._evento_actual = "JGALLOS";
						main._lbl_id_pelea_info.setVisible(true);
						main._lbl_numero_pelea.setVisible(true);
						main._lbl_id_seleccion_evento.setVisible(true);
						main._lbl_seleccion_juego.setText(BA.ObjectToString(_tipo_boton.getTag()));
						_trama = "+busco_odds+" + BA.ObjectToString(_tipo_boton.getTag()) + "+";
						main._paquetes_part = "";
						main._envia_datos(_trama);
						main._lbl_seleccion_juego.setText("GALLOS");
						main._lbl_proximo.setVisible(true);
						main._lbl_faltante.setVisible(true);
						continue;
					case 18:
						state = 25;
						if (_tipo_boton.getTag().equals("CABALLOSL")) {
							state = 20;
						}
						continue;
					case 20:
						state = 21;
						continue;
					case 21:
						state = 24;
						if (compartir._tipo_ventas.equals("")) {
							state = 23;
						}
						continue;
					case 23:
						state = 24;
						compartir._tipo_ventas = "GALL";
						continue;
					case 24:
						state = 25;
						main._lbl_seleccion_juego.setText("CABALLOS");
						main._lbl_id_pelea_info.setVisible(false);
						main._lbl_numero_pelea.setVisible(false);
						main._evento_actual = "CABL";
						main._pnl_venta_juego.RemoveAllNodes();
						main._pnl_venta_juego.LoadLayout(ba, "frm_venta_caballos_live");
						compartir._ultima_accion_esperar = "";
						main._caballos_l._initialize(ba, main._clv_hipodromos_live, main._clv_caballos_ap);
						_pnl_hipodromos = new B4XViewWrapper();
						_pnl_hipodromos = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
								main._pnl_venta_juego.GetNode(2).getObject());
						_pnl_tipos = new PaneWrapper.ConcretePaneWrapper();
						_pnl_tipos = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),
								(Pane) _pnl_hipodromos.GetView(0).getObject());
						_lbl = new LabelWrapper();
						_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
								(Label) _pnl_tipos.GetNode(0).getObject());
						_lbl.setId("tipos_pistas");
						_lbl = new LabelWrapper();
						_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
								(Label) _pnl_tipos.GetNode(1).getObject());
						_lbl.setId("tipos_pistas");
						_lbl.setText("PPPPP");
						_lbl = new LabelWrapper();
						_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
								(Label) _pnl_tipos.GetNode(2).getObject());
						_lbl.setId("tipos_pistas");
						main._lbl_proximo.setVisible(false);
						main._lbl_faltante.setVisible(false);
						continue;
					case 25:
						state = 52;
						if (_tipo_boton.getTag().equals("TRIPLETAANM")) {
							state = 27;
						}
						continue;
					case 27:
						state = 28;
						continue;
					case 28:
						state = 31;
						if (compartir._tipo_ventas.equals("")) {
							state = 30;
						}
						continue;
					case 30:
						state = 31;
						compartir._tipo_ventas = "TRIPANM";
						continue;
					case 31:
						state = 38;
						if (!compartir._tipo_ventas.equals("TRIPANM")) {
							// tipo_ventas remembers the family of the open slip. Switching to
							// another family while the slip holds an amount asks first, and "No"
							// leaves everything as it was.
							if (compartir._monto_actual_tck > 0) {
								state = 33;
							}
						}
						continue;
					case 33:
						state = 34;
						continue;
					case 34:
						{
							state = 37;
							int answer = JFX.Msgbox2(main._mainform,
									"Estas seguro que desas cambiar hay una venta pendiente y se ELIMINARA",
									"IMPORTANTE !!!!!!", "SI", "", "NO", JFX.MSGBOX_CONFIRMATION);
							if (answer != main._xui.DialogResponse_Positive) {
								state = 36;
							}
							continue;
						}
					case 36:
						state = 37;
						return;
					case 37:
						state = 38;
						continue;
					case 38:
						state = 41;
						if (main._caballos_l.IsInitialized()) {
							state = 40;
						}
						continue;
					case 40:
						state = 41;
						main._pnl_venta_rapida = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) main._pnl_g_venta_rapida.GetNode(0).getObject());
						continue;
					case 41:
						state = 42;
						main._lbl_id_pelea_info.setVisible(false);
						main._lbl_numero_pelea.setVisible(false);
						main._lbl_id_seleccion_evento.setVisible(false);
						main._evento_actual = "TANM";
						main._ca.key_anm = compartir._makeid(20);
						main._lbl_proximo.setVisible(false);
						main._lbl_faltante.setVisible(false);
						main._pnl_venta_juego.RemoveAllNodes();
						_data = new List();
						_data.Initialize();
						continue;
					case 42:
						state = 45;
						// With no groups loaded, they are requested and the sub ends;
						// _carga_grupo_loterias draws this game when they arrive.
						if (compartir._grupos_animalitos.getSize() == 0) {
							state = 44;
						}
						continue;
					case 44:
						state = 45;
						main._muestra_esperando(main._pnl_venta_juego);
						main._busca_sorteos_php();
						return;
					case 45:
						state = 48;
						if (compartir._moneda_actual == 3) {
							state = 47;
						}
						continue;
					case 47:
						state = 48;
						compartir._moneda_actual = 1;
						main._img_moneda_betslip.SetImage((Image) Common.Null);
						continue;
					case 48:
						state = 51;
						if (!compartir._tipo_ventas.equals("TRIPANM")) {
							state = 50;
						}
						continue;
					case 50:
						state = 51;
						main._ca.key_anm = compartir._makeid(20);
						compartir._tipo_ventas = "TRIPANM";
						continue;
					case 51:
						state = 52;
						main._tripleta_anm._initialize(ba, main._pnl_venta_juego, main._lv_venta);
						main._tripleta_anm._carga();
						continue;
					case 52:
						state = 80;
						if (_tipo_boton.getTag().equals("LOTERIASL")) {
							state = 54;
						}
						continue;
					case 54:
						state = 55;
						continue;
					case 55:
						state = 58;
						if (compartir._tipo_ventas.equals("")) {
							state = 57;
						}
						continue;
					case 57:
						state = 58;
						compartir._tipo_ventas = "LOT";
						continue;
					case 58:
						state = 65;
						if (!compartir._tipo_ventas.equals("LOT")) {
							if (compartir._monto_actual_tck > 0) {
								state = 60;
							}
						}
						continue;
					case 60:
						state = 61;
						continue;
					case 61:
						{
							state = 64;
							int answer = JFX.Msgbox2(main._mainform,
									"Estas seguro que desas cambiar hay una venta pendiente y se ELIMINARA",
									"IMPORTANTE !!!!!!", "SI", "", "NO", JFX.MSGBOX_CONFIRMATION);
							if (answer != main._xui.DialogResponse_Positive) {
								state = 63;
							}
							continue;
						}
					case 63:
						state = 64;
						return;
					case 64:
						state = 65;
						continue;
					case 65:
						state = 68;
						if (main._caballos_l.IsInitialized()) {
							state = 67;
						}
						continue;
					case 67:
						state = 68;
						main._pnl_venta_rapida = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) main._pnl_g_venta_rapida.GetNode(0).getObject());
						continue;
					case 68:
						state = 69;
						main._lbl_id_pelea_info.setVisible(false);
						main._lbl_numero_pelea.setVisible(false);
						main._lbl_id_seleccion_evento.setVisible(false);
						main._evento_actual = "LOT";
						main._lbl_proximo.setVisible(false);
						main._lbl_faltante.setVisible(false);
						main._pnl_venta_juego.RemoveAllNodes();
						_data = new List();
						_data.Initialize();
						main._loterias_l._initialize(ba, main._pnl_venta_juego, _data, main._lv_venta);
						_data = new List();
						_data.Initialize();
						continue;
					case 69:
						state = 72;
						if (compartir._grupos_animalitos.getSize() == 0) {
							state = 71;
						}
						continue;
					case 71:
						state = 72;
						main._muestra_esperando(main._pnl_venta_juego);
						main._busca_sorteos_php();
						return;
					case 72:
						state = 75;
						if (!compartir._tipo_ventas.equals("LOT")) {
							state = 74;
						}
						continue;
					case 74:
						state = 75;
						main._ca.key_anm = compartir._makeid(20);
						compartir._tipo_ventas = "LOT";
						continue;
					case 75:
						state = 76;
						main._loterias_l._carga(main._pnl_venta_juego, "FILE");
						continue;
					case 76:
						state = 79;
						// When moneda_actual is 3, the USD symbol and image are shown.
						if (compartir._moneda_actual == 3) {
							state = 78;
						}
						continue;
					case 78:
						state = 79;
						main._loterias_l._lbl_moneda_seleccion.setText("USD");
						main._lbl_moneda.setText("USD");
						main._img_moneda_betslip.SetImage(B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(), "dollar_fondo.png")
								.getObject());
						continue;
					case 79:
						state = 80;
						continue;
					case 80:
						state = 109;
						if (_tipo_boton.getTag().equals("ANIMALITOSL")) {
							state = 82;
						}
						continue;
					case 82:
						state = 83;
						continue;
					case 83:
						state = 86;
						if (compartir._tipo_ventas.equals("")) {
							state = 85;
						}
						continue;
					case 85:
						state = 86;
						compartir._tipo_ventas = "LOT";
						continue;
					case 86:
						state = 93;
						if (!compartir._tipo_ventas.equals("LOT")) {
							if (compartir._monto_actual_tck > 0) {
								state = 88;
							}
						}
						continue;
					case 88:
						state = 89;
						continue;
					case 89:
						{
							state = 92;
							int answer = JFX.Msgbox2(main._mainform,
									"Estas seguro que desas cambiar hay una venta pendiente y se ELIMINARA",
									"IMPORTANTE !!!!!!", "SI", "", "NO", JFX.MSGBOX_CONFIRMATION);
							if (answer != main._xui.DialogResponse_Positive) {
								state = 91;
							}
							continue;
						}
					case 91:
						state = 92;
						return;
					case 92:
						state = 93;
						continue;
					case 93:
						state = 96;
						if (main._caballos_l.IsInitialized()) {
							state = 95;
						}
						continue;
					case 95:
						state = 96;
						main._pnl_venta_rapida = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) main._pnl_g_venta_rapida.GetNode(0).getObject());
						continue;
					case 96:
						state = 97;
						main._lbl_seleccion_juego.setText("Ruleta 38");
						main._lbl_id_pelea_info.setVisible(false);
						main._lbl_numero_pelea.setVisible(false);
						main._lbl_id_seleccion_evento.setVisible(false);
						main._evento_actual = "ANM";
						main._lbl_proximo.setVisible(false);
						main._lbl_faltante.setVisible(false);
						main._pnl_venta_juego.RemoveAllNodes();
						_data = new List();
						_data.Initialize();
						main._animal_l._initialize(ba, main._pnl_venta_juego, _data, main._lv_venta);
						main._animal_l._inicializa_pantalla();
						continue;
					case 97:
						state = 102;
						if (compartir._grupos_animalitos.getSize() == 0) {
							state = 99;
							continue;
						}
						state = 101;
						continue;
					case 99:
						state = 102;
						main._muestra_esperando(main._pnl_venta_juego);
						Common.Sleep(ba, this, 1000);
						state = 110;
						return;
					case 101:
						state = 102;
						main._animal_l._carga(main._pnl_venta_juego);
						continue;
					case 102:
						state = 105;
						if (!compartir._tipo_ventas.equals("LOT")) {
							state = 104;
						}
						continue;
					case 104:
						state = 105;
						main._ca.key_anm = compartir._makeid(20);
						compartir._tipo_ventas = "LOT";
						continue;
					case 105:
						state = 108;
						if (compartir._moneda_actual == 3) {
							state = 107;
						}
						continue;
					case 107:
						state = 108;
						main._animal_l._lbl_moneda_seleccion.setText("USD");
						main._lbl_moneda.setText("USD");
						main._img_moneda_betslip.SetImage(B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(), "dollar_fondo.png")
								.getObject());
						continue;
					case 108:
						state = 109;
						continue;
					case 109:
						state = -1;
						continue;
					case 110:
						// resumed after the wait while the draws are loading
						state = 102;
						main._busca_sorteos_php();
						return;
					default:
						continue;
				}
			}
		}
	}

public static String _pnl_venta_rapida_resize(double Width,double Height) throws Exception{
return "";
}
public static void _showdialog() throws Exception{
 new ResumableSub_ShowDialog(null).resume(ba, null);
}
public static void _printwebview(String _serial,WebViewWrapper _wwr,String _serial_seg,int _papel_w,int _usa_ww2,int _fin) throws Exception{
 new ResumableSub_PrintWebView(null,_serial,_wwr,_serial_seg,_papel_w,_usa_ww2,_fin).resume(ba, null);
}
public static class ResumableSub_PrintWebView extends BA.ResumableSub {
public ResumableSub_PrintWebView(b4j.taquilla.main parent,String _serial,WebViewWrapper _wwr,String _serial_seg,int _papel_w,int _usa_ww2,int _fin) {
this.parent = parent;
this._serial = _serial;
this._wwr = _wwr;
this._serial_seg = _serial_seg;
this._papel_w = _papel_w;
this._usa_ww2 = _usa_ww2;
this._fin = _fin;
}
b4j.taquilla.main parent;
String _serial;
WebViewWrapper _wwr;
String _serial_seg;
int _papel_w;
int _usa_ww2;
int _fin;
WebViewWrapper _ww = null;
paper _papel = null;
pagelayout _layout = null;
List _list_printer = null;
int _encon = 0;
printer _pri = null;
printer _pr = null;
BA.IterableList group12;
int index12;
int groupLen12;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 21;
this.catchState = 20;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 20;
_ww = new WebViewWrapper();
_ww.Initialize(ba,"");
// The page printed is the copy in _reporte_copia_impr, loaded into a new 150 x 2000 view, not the
// view passed in.
_ww.LoadHtml(main._reporte_copia_impr);
_ww.SetSize((double) (150),(double) (2000));
_papel = paper_static._c;
_layout = new pagelayout();
_list_printer = new List();
_list_printer.Initialize();
_list_printer = printer_static._getallprinters();
_encon = (int) (0);
if (true) break;

case 4:
//busca la impresora configurada entre las disponibles
this.state = 11;
group12 = _list_printer;
index12 = 0;
groupLen12 = group12.getSize();
this.state = 22;
if (true) break;

case 6:
this.state = 7;
Common.Log(_pri._getname().trim()+"  "+BA.ObjectToString(compartir._conf_general.Get("impresora")));
if (true) break;

case 7:
this.state = 10;
if ((_pri._getname().trim()).equals(BA.ObjectToString(compartir._conf_general.Get("impresora")))) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_pr = _pri;
_encon = (int) (1);
 if (true) break;

case 10:
this.state = 23;
 if (true) break;

case 11:
this.state = 14;
if (_encon==0) { 
this.state = 13;
}if (true) break;

case 13:
//sin coincidencia se usa la impresora por defecto
this.state = 14;
_pr = printer_static._getdefaultprinter();
 if (true) break;

case 14:
this.state = 15;
_layout = _pr._createpagelayout(_papel,pageorientation_static._portrait,(double) (0),(double) (0),(double) (0),(double) (0));
_pr._createpagelayout2(_papel,pageorientation_static._portrait,"DEFAULT");
_layout._gettopmargin();
main._pj = printerjob_static._createprinterjob2(_pr);
main._pj._getjobsettings()._setjobname("necoreporte");
if (true) break;

case 15:
this.state = 18;
// A page is printed only when _usa_ww2 is 0.
if (_usa_ww2==0) { 
this.state = 17;
}
if (true) break;

case 17:
this.state = 18;
Common.Log(BA.ObjectToString(main._pj._printpage2(_layout,(NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node)(_ww.getObject())))));
main._imp._initialize(ba,BA.ObjectToString(compartir._conf_general.Get("impresora")));
 if (true) break;

case 18:
this.state = 21;
main._pj._endjob();
Common.Sleep(ba,this,(int) (1000));
this.state = 24;
return;

case 20:
this.state = 21;
this.catchState = 0;
Common.Log(BA.ObjectToString(Common.LastException(ba)));
 if (true) break;

case 21:
this.state = -1;
this.catchState = 0;
if (true) break;

case 22:
this.state = 11;
if (index12 < groupLen12) {
this.state = 6;
_pri = (printer) group12.Get(index12);}
if (true) break;

case 23:
this.state = 22;
index12++;
if (true) break;

case 24:
this.state = 21;
if (true) break;

            }
        } 
        catch (Exception e) {
if (catchState == 0) {
    throw e;
}
this.state = catchState;
ba.setLastException(e);
}
    }
}
}
public static void initializeProcessGlobals() {
// Runs once; the flag makes later calls do nothing.
if (!processGlobalsRun) {
processGlobalsRun = true;
try {
cssutils._process_globals();
paper_static._process_globals();
pageorientation_static._process_globals();
printer_static._process_globals();
printerjob_static._process_globals();
dateutils._process_globals();
_process_globals();
compartir._process_globals();
print_imagen._process_globals();
mod_gallos._process_globals();
httputils2service._process_globals();
xuiviewsutils._process_globals();
} catch (Exception e) {
throw new RuntimeException(e);
}
}
}
public static String  _process_globals() throws Exception{
// Sent in the login frame and compared as text with the server's version on updates.
_ver_app = "238";
_fx = new JFX();
_mainform = new Form();
_lmainform = new Form();
_imp = new printing();
_hora_evento = "";
_tic_tiempo_restante = new Timer();
_form_abierto = "";
_button1 = new ButtonWrapper();
_pnl_betslip = new PaneWrapper.ConcretePaneWrapper();
_btnsign = new ButtonWrapper();
_xui = new B4XViewWrapper.XUI();
_lv_venta = new customlistview();
_clv_hipodromos_live = new customlistview();
_clv_caballos_ap = new customlistview();
_server = new SocketWrapper.ServerSocketWrapper();
_ast = new asyncstreamstext[2000];
for (int i = 0; i < _ast.length; i++) {
_ast[i] = new asyncstreamstext();
}
_idx_cnx = (int) (0);
_ports_idx = new Map();
_ultima_fecha = "";
_estatus_conexion = false;
_astream = new AsyncStreams();
_sock = new SocketWrapper();
// Starting address and port. _conectar replaces them with a random server and port unless the
// address is the loopback one.
_ipserver = "juegos.servidor.example";
_prtserver = (int) (9042);
_timer_reconexion = new Timer();
_estatus_sock = new Timer();
_timer_actualiza_base_datos = new Timer();
_timer_scroll_lv_venta = new Timer();
_timer_esperando_imprime = new Timer();
_txt_usuario = new TextInputControlWrapper.TextFieldWrapper();
_txt_clave = new TextInputControlWrapper.TextFieldWrapper();
_lblactiontarget = new LabelWrapper();
_pnl_seleccion_juego = new PaneWrapper.ConcretePaneWrapper();
_pnl_venta_juego = new PaneWrapper.ConcretePaneWrapper();
_pnl_venta_rapida = new PaneWrapper.ConcretePaneWrapper();
_g = new class_gallos();
_animal_l = new class_animalitos_live();
_loterias_l = new class_loterias_live();
_caballos_l = new class_caballos_live();
_tripleta_anm = new class_tripleta_anm();
_lbl_seleccion_juego = new LabelWrapper();
_lbl_id_seleccion_evento = new LabelWrapper();
_lbl_faltante = new LabelWrapper();
_lbl_proximo = new LabelWrapper();
_lbl_usuario = new LabelWrapper();
_paquetes_part = "";
_ca = new _userag();
_timer_muestra_tck = new Timer();
_serial_consultar_tck = "";
_wv_reporte = new WebViewWrapper();
_btn_cosulta_reporte = new ButtonWrapper();
_cform = new Form();
_lbl_numero_pelea = new LabelWrapper();
_lbl_total_jugado_evento = new LabelWrapper();
_cmb_reporte_tickets = new ComboBoxWrapper();
_dp1 = new DatePickerWrapper();
_dp2 = new DatePickerWrapper();
_reporte = "";
_btn_reporte_impr = new ButtonWrapper();
_pnl_hipodromo_seleccionado = new PaneWrapper.ConcretePaneWrapper();
_kv_monedas = new keyvaluestore();
_btn_left = new ButtonWrapper();
_btn_right = new ButtonWrapper();
_pnl_loterias = new B4XViewWrapper();
_monedas_ = "";
_clv_carreras_activas = new customlistview();
_evento_actual = "";
_lbl_id_pelea_info = new LabelWrapper();
_pnl_numero_monto = new PaneWrapper.ConcretePaneWrapper();
_dialog = new b4xdialog();
_weng = new JavaObject();
_obridge = new Object();
_lbl_eliminar_row_bet_slip = new LabelWrapper();
_pnl_g_venta_rapida = new PaneWrapper.ConcretePaneWrapper();
_btn_envia_apuesta = new LabelWrapper();
_btn_buscar_tck = new LabelWrapper();
_brn_repetir_tck = new LabelWrapper();
_btn_cancelar = new LabelWrapper();
_btn_listado_tck = new LabelWrapper();
_btn_configuracion = new LabelWrapper();
_btn_cuadre_caja = new LabelWrapper();
_btn_imprimir = new LabelWrapper();
_btn_resultados = new LabelWrapper();
_lbl_repetir_tck = new LabelWrapper();
_txt_busca_serial_repetir = new TextInputControlWrapper.TextFieldWrapper();
_lv_lista_repetir_tck = new ListViewWrapper();
_text_monto_duplicar = new TextInputControlWrapper.TextFieldWrapper();
_lbl_ver_tck = new LabelWrapper();
_lbl_monto_premio = new LabelWrapper();
_cmb_conf_impresora = new ComboBoxWrapper();
_cmb_conf_tipo_impresion = new ComboBoxWrapper();
_cmb_conf_anm_imprime_ini = new ComboBoxWrapper();
_cmb_conf_guarda_sorteos = new ComboBoxWrapper();
_cmb_conf_guarda_animalitos = new ComboBoxWrapper();
_cmb_conf_muestra_imganen_anm = new ComboBoxWrapper();
_txt_conf_fuente = new TextInputControlWrapper.TextFieldWrapper();
_cmb_conf_resolucion_pantalla = new ComboBoxWrapper();
_btn_conf_salir = new ButtonWrapper();
_btn_conf_guardar = new ButtonWrapper();
_lbl_moneda = new LabelWrapper();
_lbl_monto_total_ver_tck = new LabelWrapper();
_lbl_salir = new LabelWrapper();
_lbl_estatus_conexion = new LabelWrapper();
_timer_estatus_conexion = new Timer();
_panel_esperando = new B4XViewWrapper();
_downloader = new rangedownloader();
_root = new B4XViewWrapper();
_idx_label_act = 0;
_lbl_loading_msg = new LabelWrapper();
_cmb_conf_imprime_separador = new ComboBoxWrapper();
_lbl_version_sistema = new LabelWrapper();
_mantiene_conexion = 0L;
_cmb_pantalla_loteria = new ComboBoxWrapper();
_menubar1 = new MenuItemWrapper.MenuBarWrapper();
_formato_imp = "R";
_pj = new printerjob();
_reporte_copia_impr = "";
_juegos_disponibles = new List();
_actualizo_sort_anm = 0;
_actualizo_sort_lot = 0;
_lblwelcome = new LabelWrapper();
_lbl_usuario_lg = new LabelWrapper();
_lbl_clave_lg = new LabelWrapper();
_pnl_selecciona_juego = new PaneWrapper.ConcretePaneWrapper();
_cmb_time_zone = new ComboBoxWrapper();
_lbl_reporte_moneda_seleccion = new LabelWrapper();
_img_moneda_betslip = new ImageViewWrapper();
_timer_reenvia_accion = new Timer();
_panel_espera_complete = new PaneWrapper.ConcretePaneWrapper();
_ultimo_serial_impreso = "";
_btn_salir = new ButtonWrapper();
_pnl_finalizar = new PaneWrapper.ConcretePaneWrapper();
_cmb_tipo_apuesta = new ComboBoxWrapper();
_text_monto_cab = new TextInputControlWrapper.TextFieldWrapper();
_text_caballo = new TextInputControlWrapper.TextFieldWrapper();
_clv_hipodromo_pais = new ListViewWrapper();
_lv_resultados_caballos = new ListViewWrapper();
_pnl_carreras_resultados = new PaneWrapper.ConcretePaneWrapper();
_clv_carreras_resultados = new customlistview();
_lv_tck_vendidos = new ListViewWrapper();
_lbl_ver = new LabelWrapper();
_cmb_evento = new ComboBoxWrapper();
_timer_restante_cab = new Timer();
_cmb_evento_tck = new ComboBoxWrapper();
_txt_busca_serial_rapido = new TextInputControlWrapper.TextFieldWrapper();
_lbl_buscar_serial_rapido = new LabelWrapper();
_txt_feed = new TextInputControlWrapper.TextFieldWrapper();
return "";
}

public static String  _quita_filas_venta(Map _data) throws Exception{
List _ids = null;
LabelWrapper _lbl = null;
int _i = 0;
 // takes out of the slip and of imprime_lot the rows the server names (ids), and shows the ticket total it keeps
_ids = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _data.Get((Object)("ids")));
// Walks from the last row, so removals do not shift rows still to be checked.
for (_i = _lv_venta._getsize()-1; _i >= 0; _i--) {
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _lv_venta._getpanel(_i).GetView((int) (4)).getObject());
if (_ids.IndexOf((Object)(_lbl.getTooltipText()))>-1) { 
_lv_venta._removeat(_i);
_compartir._sql1.ExecNonQuery2("delete from imprime_lot where id_impr = ?",Common.ArrayToList(new Object[]{(Object)(_lbl.getTooltipText())}));
 };
}
_compartir._monto_actual_tck = (int) (BA.ObjectToNumber(_data.Get((Object)("total_tck"))));
_lbl_total_jugado_evento.setText(Common.NumberFormat(BA.ObjectToNumber(_data.Get((Object)("total_tck"))),(int) (0),(int) (2)));
return "";
}
    public static class ResumableSub_ShowDialog extends BA.ResumableSub {
        main parent;

        public ResumableSub_ShowDialog(main parent) {
            this.parent = parent;
        }

        B4XViewWrapper _p = null;
        Common.ResumableSubWrapper _rs = null;
        int _result = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _dialog._initialize(ba,
                                (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                                        _pnl_venta_juego.getObject()));
                        _p = B4XViewWrapper.XUI.CreatePanel(ba, "");
                        _p.SetLayoutAnimated(0, 0.0, 0.0, Common.DipToCurrent(400), Common.DipToCurrent(270));
                        _rs = _dialog._showcustom(_p, "Este", "Todos", "Cancelar");
                        Common.WaitFor("complete", ba, this, _rs);
                        state = 11;
                        return;
                    case 1:
                        state = 4;
                        if (_result == _xui.DialogResponse_Positive) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        Common.Log("POSITIVO=" + BA.NumberToString(_result));
                        continue;
                    case 4:
                        state = 7;
                        if (_result == _xui.DialogResponse_Cancel) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        Common.Log("CANCELAR=" + BA.NumberToString(_result));
                        continue;
                    case 7:
                        state = 10;
                        if (_result == _xui.DialogResponse_Negative) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        Common.Log("NEGATIVO=" + BA.NumberToString(_result));
                        continue;
                    case 10:
                        state = -1;
                        Common.Log(BA.NumberToString(_result));
                        continue;
                    case 11:
                        state = 1;
                        _result = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    public static String _text_caballo_action() throws Exception {
        Map _info = _busca_info_caballos(_text_caballo.getText());
        String _nps = BA.ObjectToString(_info.Get("nps"));
        if ((int) BA.ObjectToNumber(_info.Get("activo")) > 1) {
            JFX.Msgbox(_mainform, "Este caballo se ecnuentra retirado", "Disculpe");
            return "";
        }
        if (!_nps.equals("0")) {
            _text_monto_cab.RequestFocus();
        } else {
            JFX.Msgbox(_mainform, "Caballo no encontrado o esta retirado", "Seleccione otro caballo");
            _text_caballo.setText("");
        }
        return "";
    }

    public static String _text_caballo_textchanged(String _old, String _new) throws Exception {
        // A "/" finishes the sale. Only digits are kept, and at most two of them.
        if (_new.indexOf("/") >= 0) {
            _finaliza_venta_cab();
        }
        if (!compartir._valida_solo_numeros(_new)) {
            _text_caballo.setText(_old);
            _text_caballo.SetSelection(_old.length(), _old.length());
        }
        if (_new.length() > 2) {
            _text_caballo.setText(_old);
            _text_caballo.RequestFocus();
        }
        return "";
    }

    public static String _text_monto_cab_action() throws Exception {
        try {
            Map _info = _busca_info_caballos(_text_caballo.getText());
            String _nps = BA.ObjectToString(_info.Get("nps"));
            int _activo = (int) BA.ObjectToNumber(_info.Get("activo"));
            if (_text_monto_cab.getText().equals("")) {
                B4XViewWrapper.XUI.MsgboxAsync(ba, "Ingrese el monto de la apuesta", "Disculpe");
                return "";
            }
            if ((long) Double.parseDouble(_text_monto_cab.getText()) == 0L) {
                B4XViewWrapper.XUI.MsgboxAsync(ba, "Ingrese el monto de la apuesta", "Disculpe");
                _text_monto_cab.setText("");
                return "";
            }
            if (_activo > 1) {
                B4XViewWrapper.XUI.MsgboxAsync(ba, "Este caballo se ecnuentra retirado", "Disculpe");
                return "";
            }
            if (!_nps.equals("0")) {
                String _tipo_ap = "Win";
                // Any other bet type is sent as Win.
                if (_cmb_tipo_apuesta.getValue().equals("WIN")) {
                    _tipo_ap = "Win";
                }
                if (_cmb_tipo_apuesta.getValue().equals("PLACE")) {
                    _tipo_ap = "Place";
                }
                if (_cmb_tipo_apuesta.getValue().equals("SHOW")) {
                    _tipo_ap = "Show";
                }
                Map _hipodromo = compartir._array_hipodromos_dia[(int) BA.ObjectToNumber(_info.Get("id_pista"))];
                // The row key is the horse id plus the row count, so horse 77 as the fourth row
                // gets 77_3.
                String _key_jugada = BA.ObjectToString(_info.Get("id")) + "_" + BA.NumberToString(_lv_venta._getsize());
                Map _jugada = Common.createMap(new Object[]{"key_jugada", _key_jugada, "nps", _info.Get("nps"), "cnom",
                        _info.Get("cnombre"), "hip", _hipodromo.Get("rnombre"), "monto", _text_monto_cab.getText(),
                        "id_elimina_row", "", "idcab", _info.Get("id"), "tipo_ap", _tipo_ap, "track",
                        _hipodromo.Get("rtrack")});
                _lv_venta._add(_createitem_bet_slip_caballos(_jugada), _key_jugada);
                _text_caballo.setText("");
                _text_caballo.RequestFocus();
                _lbl_total_jugado_evento.setText(
                        Common.NumberFormat(Double.parseDouble(compartir._total_venta_caballos_l()), 0, 2));
            } else {
                JFX.Msgbox(_mainform, "Caballo no encontrado o esta retirado", "Seleccione otro caballo");
                _text_caballo.setText("");
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.Log(BA.ObjectToString(Common.LastException(ba)));
        }
        return "";
    }

    public static String _text_monto_cab_focuschanged(boolean _hasfocus) throws Exception {
        if (_hasfocus) {
            _text_monto_cab.SetSelection(_text_monto_cab.getText().length(), _text_monto_cab.getText().length());
        }
        return "";
    }

    public static String _text_monto_cab_textchanged(String _old, String _new) throws Exception {
        // Only digits, '-' and '.' are accepted, with at most one dot
        int _puntos = 0;
        final int _limit = _new.length() - 1;
        for (int _i = 0; _i <= _limit; _i++) {
            int _ascii = Common.Asc(BA.ObjectToChar(_new.substring(_i, _i + 1)));
            if (_ascii >= 48 && _ascii <= 57 || _ascii == 45 || _ascii == 46) {
                if (_ascii == 46) {
                    _puntos++;
                }
                if (_puntos > 1) {
                    _text_monto_cab.setText(_old);
                    _text_monto_cab.SetSelection(_old.length(), _old.length());
                }
            } else {
                _text_monto_cab.setText(_old);
                _text_monto_cab.SetSelection(_old.length(), _old.length());
            }
        }
        if (_new.startsWith(".")) {
            _text_monto_cab.setText(_old);
            _text_monto_cab.SetSelection(_old.length(), _old.length());
            return "";
        }
        // Keep at most two decimals
        String _texto = _text_monto_cab.getText();
        int _pos_punto = _texto.indexOf(".");
        // "12.345" is cut to "12.34": the dot is at index 2 and the length is 6, so the text is
        // kept up to index 5.
        if (_pos_punto > 0 && _texto.length() - _pos_punto > 2) {
            _text_monto_cab.setText(_texto.substring(0, _pos_punto + 3));
            Common.Log("corregido");
        }
        _text_monto_cab.RequestFocus();
        _text_monto_cab.SetSelection(_text_monto_cab.getText().length(), _text_monto_cab.getText().length());
        return "";
    }

    public static ImageViewWrapper.ImageWrapper _texttoimage(PaneWrapper.ConcretePaneWrapper _p, String _text,
            double _fontsize) throws Exception {
        LabelWrapper _ll = new LabelWrapper();
        _ll.Initialize(ba, "lbl");
        _ll.setFont(JFX.CreateFontAwesome(_fontsize));
        _ll.setText(_text);
        _p.AddNode(_ll.getObject(), -1.0, -1.0, -1.0, -1.0);
        ImageViewWrapper.ImageWrapper _imagen = _ll.Snapshot();
        _ll.setVisible(false);
        return _imagen;
    }

    public static String _tic_tiempo_restante_tick() throws Exception {
        // _hora_evento holds the seconds left until the event
        if (!_hora_evento.equals("")) {
            long _segundos = (long) Double.parseDouble(_hora_evento);
            String _juego = _lbl_seleccion_juego.getText();
            int _hh = 0;
            // 125 seconds show as 0:02:05; the hour stays 0.
            int _mm = (int) (_segundos / 60.0);
            int _ss = (int) (_segundos - _mm * 60);
            String _txt_mm = BA.NumberToString(_mm);
            String _txt_ss = BA.NumberToString(_ss);
            if (_hh < 10) {
                _hh = (int) Double.parseDouble("0" + BA.NumberToString(_hh));
            }
            if (_mm < 10) {
                _txt_mm = "0" + _txt_mm;
            }
            if (_ss < 10) {
                _txt_ss = "0" + _txt_ss;
            }
            // At zero and below, the odds are asked for again on every tick.
            if (_ss <= 0 && _mm <= 0) {
                _lbl_faltante.setText("Esperando Carga_Juegos");
                if (_mm <= 0 && _mm <= 0) {
                    String _envio = "+busco_odds+" + _juego + "+";
                    _paquetes_part = "";
                    _envia_datos(_envio);
                }
            } else {
                _lbl_faltante.setText(BA.NumberToString(_hh) + ":" + _txt_mm + ":" + _txt_ss);
            }
            _hora_evento = BA.NumberToString(_segundos - 1L);
        }
        return "";
    }

    /**
     * Rebuilds the sold-tickets list: a header row, then one row per ticket from item 0 of the
     * JSON array. View 7, "Ver", carries the serial as its tag for _lbl_ver_mouseclicked.
     */
    public static String _tickets_vendidos_reporte(String _datos) throws Exception {
        _lv_tck_vendidos.getItems().Clear();
        B4XViewWrapper _cabecera = B4XViewWrapper.XUI.CreatePanel(ba, "");
        _cabecera.setWidth(_lv_tck_vendidos.getWidth()-20); // the list's width, which the row's script divides
        _cabecera.LoadLayout("row_lista_tck", ba);
        _cabecera.GetView(0).setText("FECHA");
        _cabecera.GetView(1).setText("USUARIO");
        _cabecera.GetView(2).setText("EVENTO");
        _cabecera.GetView(3).setText("SERIAL");
        _cabecera.GetView(4).setText("MONTO");
        _cabecera.GetView(5).setText("PREMIO");
        _cabecera.GetView(6).setText("ESTATUS");
        _cabecera.GetView(7).setText("");
        _lv_tck_vendidos.getItems().Add(_cabecera.getObject());
        JSONParser _parser = new JSONParser();
        _parser.Initialize(_datos);
        List _raiz = _parser.NextArray();
        List _tickets = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _raiz.Get(0));
        final int _limit = _tickets.getSize() - 1;
        for (int _i = 0; _i <= _limit; _i++) {
            Map _ticket = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _tickets.Get(_i));
            Common.Log(BA.ObjectToString(_ticket.Get("nom")));
            B4XViewWrapper _fila = B4XViewWrapper.XUI.CreatePanel(ba, "");
            _fila.setWidth(_lv_tck_vendidos.getWidth()-20);
            _fila.LoadLayout("row_lista_tck", ba);
            _fila.GetView(0).setText(BA.ObjectToString(_ticket.Get("fec")));
            _fila.GetView(1).setText(BA.ObjectToString(_ticket.Get("nom")));
            _fila.GetView(2).setText(BA.ObjectToString(_ticket.Get("eve")));
            _fila.GetView(3).setText(BA.ObjectToString(_ticket.Get("ser")));
            _fila.GetView(4).setText(BA.ObjectToString(_ticket.Get("mon")));
            _fila.GetView(5).setText(BA.ObjectToString(_ticket.Get("pre")));
            _fila.GetView(6).setText(BA.ObjectToString(_ticket.Get("est")));
            _fila.GetView(7).setText("Ver");
            _fila.GetView(7).setTag(_ticket.Get("ser"));
            _lv_tck_vendidos.getItems().Add(_fila.getObject());
        }
        return "";
    }

    /**
     * Runs every 200 ms. Once no sale waits for an answer, it stops, hides the wait panel and
     * saves the ticket; otherwise it makes sure pending sales are being resent.
     */
    public static String _timer_esperando_imprime_tick() throws Exception {
        if (compartir._ultimos_vendidos.getSize() - 1 < 0) {
            _timer_esperando_imprime.setEnabled(false);
            _panel_espera_complete.setVisible(false);
            _guardo_tck_anm();
        } else {
            if (!_timer_reenvia_accion.getEnabled()) {
                _timer_reenvia_accion.setEnabled(true);
            }
            _panel_espera_complete.setVisible(true);
        }
        return "";
    }

    public static String _timer_estatus_conexion_tick() throws Exception {
        if (_lbl_estatus_conexion.IsInitialized()) {
            if (_sock.getConnected()) {
                _lbl_estatus_conexion.setText("Conectado");
            } else {
                _lbl_estatus_conexion.setText("Sin Conexi\u00f3n");
            }
        }
        // Sends a ping every 170 seconds to keep the connection alive
        if (_mantiene_conexion + 170000L <= DateTime.getNow()) {
            Common.Log("mantiene_conexion " + DateTime.Time(DateTime.getNow()));
            _mantiene_conexion = DateTime.getNow();
            // The ping carries the whole session, as reconexion_taq does.
            Map _ping = Common.createMap(new Object[]{"funcion", "ping", "id_us", _ca.id_us, "nombre", _ca.nombre,
                    "id_banca", _ca.id_banca, "arroba", _ca.arroba, "id_ca", _ca.id_ca, "server", _ca.server, "nivel",
                    _ca.nivel, "mi_ap_anm", _ca.mi_ap_anm, "multiplo_ap_anm", _ca.multiplo_ap_anm, "token", _ca.token,
                    "tipo_user", "TAQ", "nom_us", _ca.Nom_us, "id_moneda", _ca.id_moneda, "simbolo", _ca.simbolo, "wp",
                    _ca.wp});
            JSONParser.JSONGenerator _generator = new JSONParser.JSONGenerator();
            _generator.Initialize(_ping);
            String _envio = _generator.ToString();
            _paquetes_part = "";
            _envia_datos(_envio);
        }
        return "";
    }

    public static void _timer_muestra_tck_tick() throws Exception {
        new ResumableSub_timer_muestra_tck_Tick(null).resume(ba, null);
    }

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
// The dialog is drawn on the report window's root, so that window must be open.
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
_dialog._setbuttonstate(_xui.DialogResponse_Positive,false);
_dialog._setbuttonstate(_xui.DialogResponse_Negative,false);
Common.Log("SSSS"+_serial_consultar_tck);
_btn = new B4XViewWrapper();
_btn = _dialog._getbutton(_xui.DialogResponse_Positive);
_btn.setWidth(Common.DipToCurrent(100));
_btn.setLeft(_btn.getLeft()-Common.DipToCurrent(40));
_btn = new B4XViewWrapper();
_btn = _dialog._getbutton(_xui.DialogResponse_Negative);
_btn.setWidth(Common.DipToCurrent(100));
_btn.setLeft(_btn.getLeft()-Common.DipToCurrent(40));
Common.WaitFor("complete", ba, this, _rs);
this.state = 18;
return;

case 8:
this.state = 11;
// the Pagar button
if (_result==_xui.DialogResponse_Positive) { 
this.state = 10;
}
break;

case 10:
this.state = 11;
_pagar_anular("PAGAR");
break;

case 11:
this.state = 14;
// the Anular button
if (_result==_xui.DialogResponse_Negative) { 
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
/**
 * Every 1.2 s while enabled, a new connection attempt starts.
 */
public static String  _timer_reconexion_tick() throws Exception{
Common.Log(BA.ObjectToString(_sock.getConnected()));
_conectar();
return "";
}
/**
 * Each 1 s tick resends the "soli" frame of every sale in ultimos_vendidos until _funciones case 9
 * removes it.
 */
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
// Shows the last row once, then stops.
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
// 1572864 bytes of 5242880 show as 1.5MB / 5MB.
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
/**
 * Enter in the password field connects without saving "loguin", unlike the sign-in button.
 */
public static String  _txt_clave_action() throws Exception{
_conectar();
return "";
}
/**
 * Enter in the font field saves the whole configuration at once, without closing the form.
 */
public static String  _txt_conf_fuente_action() throws Exception{
boolean _muestra_img = true;
Map _map_conf = null;
if (_cmb_conf_muestra_imganen_anm.getValue().equals("False")) { 
_muestra_img = false;
 };
_map_conf = Common.createMap(new Object[] {"impresora",_cmb_conf_impresora.getValue(),"anm_tipo_impr",_cmb_conf_tipo_impresion.getValue(),"anm_cant_caractere_imp",_cmb_conf_anm_imprime_ini.getValue(),"almacena_sort",_cmb_conf_guarda_sorteos.getValue(),"almacena_anm",_cmb_conf_guarda_animalitos.getValue(),"font_btn_menu",_txt_conf_fuente.getText(),"muestra_img_anm",_muestra_img,"muestra_btn_anm",_muestra_img,"resolucion",_cmb_conf_resolucion_pantalla.getValue(),"Imprime_seprador",_cmb_conf_imprime_separador.getValue(),"cmb_pantalla_loteria",_cmb_pantalla_loteria.getValue(),"cmb_time_zone",_cmb_time_zone.getValue(),"feed",_txt_feed.getText()});
File.WriteMap(File.DirData("data"),"conf_general",_map_conf);
Common.Log(File.DirData("data"));
return "";
}
/**
 * "data" is a JSON array of draw ids. Any id without a loaded slot reloads the draw list from the
 * server, skipping the cache.
 */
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
_obridge = setBridge("b4j",_wv_reporte.getObject().getEngine()); // a loaded page starts without it
_j = new jScriptEngine_2();
_doc = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _wv_reporte.getObject());
_j.enginePut("doc",_doc.RunMethod("getDocument",(Object[])(Common.Null)));
// Needs an element with id "message" in the page; its height is read back from the script engine
// and logged.
_j.evalString("var height = doc.getElementById('message').clientHeight;");
_varJs = _j.engineGet("height");
Common.Log(BA.ObjectToString(_varJs));
return "";
}

public static void removeClassBridge(Object object){
stBridge.remove(object);
}
/**
 * Binds a new Bridge as window.<bridgeName>. Page script that calls b4j.test(serial) reaches
 * _get_html_serial, and each call adds one more entry to stBridge.
 */
public static Object setBridge(String bridgeName, WebEngine destinationWebview) {
JSObject win = (JSObject)destinationWebview.executeScript("window");

       Bridge bridge = new Bridge();
       stBridge.add(bridge);
       win.setMember(bridgeName, bridge);
       
return bridge;

}
public static class Bridge{
/**
 * Exceptions are swallowed, so nothing is thrown back into the page's script.
 */
public void test(String s) {
try{
   _get_html_serial(s);
}
catch(Exception e){
   
}
}

}
}
