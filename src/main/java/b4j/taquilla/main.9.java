package b4j.taquilla;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4j.objects.collections.JSONParser;
import b4j.example.printer;
import b4j.example.printer_static;

import java.io.InputStream;

import javafx.application.Application;

public class main extends Application {

	public static BA ba = new FxBA("b4j.taquilla", "b4j.taquilla.main", null);
    public static String _ver_app;
	public static JFX _fx;
	public static printer_static _printer_static = null;
    public static AsyncStreams _astream;
    public static SocketWrapper _sock;
    public static boolean _estatus_conexion;
    public static String _ipserver;
    public static int _prtserver;
    public static String _paquetes_part;
    public static _userag _ca;

    public static Form _cform = null;
    public static LabelWrapper _lbl_estatus_conexion = null;
    public static Timer _timer_estatus_conexion = null;
    public static anywheresoftware.b4a.objects.Timer _timer_reconexion;
    public static PaneWrapper.ConcretePaneWrapper _pnl_betslip = null;
	public static ComboBoxWrapper _cmb_conf_impresora = null;
	public static ComboBoxWrapper _cmb_conf_tipo_impresion = null;
	public static ComboBoxWrapper _cmb_conf_anm_imprime_ini = null;
	public static compartir _compartir = null;
	public static ComboBoxWrapper _cmb_conf_guarda_sorteos = null;
	public static ComboBoxWrapper _cmb_conf_guarda_animalitos = null;
	public static ComboBoxWrapper _cmb_conf_muestra_imganen_anm = null;
	public static TextInputControlWrapper.TextFieldWrapper _txt_conf_fuente = null;
	public static ComboBoxWrapper _cmb_conf_imprime_separador = null;
	public static ComboBoxWrapper _cmb_conf_resolucion_pantalla = null;
    public static ComboBoxWrapper _cmb_pantalla_loteria = null;
    public static ComboBoxWrapper _cmb_time_zone = null;

    public static TextInputControlWrapper.TextFieldWrapper _txt_usuario;
    public static TextInputControlWrapper.TextFieldWrapper _txt_clave;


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
                            parent._astream.InitializePrefix(ba,(InputStream)(parent._sock.getInputStream()),anywheresoftware.b4a.keywords.Common.False,(java.io.OutputStream)(parent._sock.getOutputStream()),"AStream");
                            if (true) break;

                        case 17:
                            state = 22;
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
        _cmb_conf_resolucion_pantalla.setSelectedIndex(_busca_cmb_index_default(_compartir._conf_general.Get((Object)("resolucion")),_flag,(int) (3),_cmb_conf_resolucion_pantalla));
        _cmb_time_zone.getItems().Add((Object)("-4"));
        _cmb_time_zone.getItems().Add((Object)("-4.5"));
        _cmb_time_zone.setSelectedIndex(_busca_cmb_index_default(_compartir._conf_general.Get((Object)("cmb_time_zone")),_flag,(int) (0),_cmb_time_zone));

        _crear_configuracion_resolucion();
        return "";
    }

     public static String _consulta_reporte_web_servidor(String _impr,String _reporte,String _url) throws Exception{
        String _json = "";
        anywheresoftware.b4a.objects.collections.Map _mpas = null;
        JSONParser.JSONGenerator _js = null;
        _mpas = new anywheresoftware.b4a.objects.collections.Map();
        _mpas = anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("funcion"),(Object)("consulta_reporte"),(Object)("url"),(Object)(_url),(Object)("fecha"),(Object)(""),(Object)("opc"),(Object)(""),(Object)("reporte"),(Object)(_reporte),(Object)("impr"),(Object)(_impr)});
        _js = new JSONParser.JSONGenerator();
        _js.Initialize(_mpas);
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
}
