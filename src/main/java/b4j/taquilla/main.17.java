package b4j.taquilla;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.DatePickerWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.ImageViewWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.MenuItemWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4j.objects.WebViewWrapper;

import b4j.example.cssutils;
import b4j.example.customlistview;
import b4j.example.dateutils;
import b4j.example.pagelayout;
import b4j.example.pageorientation_static;
import b4j.example.paper;
import b4j.example.paper_static;
import b4j.example.printer;
import b4j.example.printer_static;
import b4j.example.printerjob;
import b4j.example.printerjob_static;

import javafx.application.Application;
import javafx.scene.Node;

public class main extends Application{

	public static BA ba = new FxBA("b4j.taquilla", "b4j.taquilla.main", null);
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
	//configuracion programa
	public static ComboBoxWrapper  _cmb_conf_impresora;
	public static printerjob _pj;
	public static String _reporte_copia_impr;	
	public static paper_static _paper_static;
	public static pageorientation_static _pageorientation_static;
	public static printer_static _printer_static;
	public static printerjob_static _printerjob_static;
	public static compartir _compartir;
	private static boolean processGlobalsRun;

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
paper _pep = null;
pagelayout _leiout = null;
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
_ww.LoadHtml(main._reporte_copia_impr);
_ww.SetSize((double) (150),(double) (2000));
_pep = paper_static._c;
_leiout = new pagelayout();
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
_leiout = _pr._createpagelayout(_pep,pageorientation_static._portrait,(double) (0),(double) (0),(double) (0),(double) (0));
_pr._createpagelayout2(_pep,pageorientation_static._portrait,"DEFAULT");
_leiout._gettopmargin();
main._pj = printerjob_static._createprinterjob2(_pr);
main._pj._getjobsettings()._setjobname("necoreporte");
if (true) break;

case 15:
this.state = 18;
if (_usa_ww2==0) { 
this.state = 17;
}
if (true) break;

case 17:
this.state = 18;
Common.Log(BA.ObjectToString(main._pj._printpage2(_leiout,(NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),(Node)(_ww.getObject())))));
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
}
