package b4j.taquilla;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.DatePickerWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4j.objects.WebViewWrapper;
import anywheresoftware.b4j.objects.collections.JSONParser;

import javafx.application.Application;
import javafx.scene.control.Label;


public class main extends Application {

    public static BA ba = new FxBA("b4j.taquilla", "b4j.taquilla.main", null);

    public static TextInputControlWrapper.TextFieldWrapper _txt_usuario = null;
    public static TextInputControlWrapper.TextFieldWrapper _txt_clave = null;
    public static class_gallos _g = null;
    public static class_animalitos_live _animal_l = null;
    public static class_tripleta_anm _tripleta_anm = null;
    public static LabelWrapper _lbl_seleccion_juego = null;
    public static LabelWrapper _lbl_id_seleccion_evento = null;
    public static String _paquetes_part;

    public static _userag _ca = null;
    public static WebViewWrapper _wv_reporte = null;
    public static ButtonWrapper _btn_cosulta_reporte = null;

    public static JFX _fx = null;
    public static Form _cform = null;
    public static ComboBoxWrapper _cmb_reporte_tickets = null;
    public static DatePickerWrapper _dp2 = null;
    public static String _reporte;

    public static ButtonWrapper _btn_reporte_impr = null;


    public static String _evento_actual;

    public static LabelWrapper _lbl_reporte_moneda_seleccion = null;
    public static ComboBoxWrapper _cmb_evento = null;
    public static compartir _compartir = null;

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
                    _ss = (String) (_ss + BA.ObjectToString(_g._venta_kv._listkeys().Get(_z)));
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
        String _ss1 = "";
        String _ss2 = "";
        if ((_evento_actual).equals(("JGALLOS"))) {
            _ss1 = _lbl_seleccion_juego.getText();
            _ss2 = _lbl_id_seleccion_evento.getText();

            _compartir._makeid((int) (15));

            _mensaje = ("+imprimir_tck+" + _ss1 + "+" + _ss2 + "+" + _compartir._id_proceso + "++");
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
        long _rs = 0L;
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
        _cform.setWindowLeft((_fx.getPrimaryScreen().getMaxX() - _fx.getPrimaryScreen().getMinX()) / 2 - _cform.getWindowWidth() / 2);

        _cform.setWindowHeight(640);
        _cform.setWindowTop((_fx.getPrimaryScreen().getMaxY() - _fx.getPrimaryScreen().getMinY()) / 2 - _cform.getWindowHeight() / 2);

        _cform.setTitle("LISTADOS DE TICKETS");
        _cform.getStylesheets().Add(File.GetUri(File.getDirAssets(), "Menu.css"));
        _cform.Show();
        _lbl_reporte_moneda_seleccion.setVisible(true);
        _rs = (long) ((_cmb_reporte_tickets.getLeft() + _cmb_reporte_tickets.getWidth()) + 20);
        _btn_cosulta_reporte.SetLayoutAnimated((int) (800), (double) (_rs), (double) (10), (double) (180), (double) (40));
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

    public static String _btn_monedas_mouseclicked(NodeWrapper.MouseEventWrapper EventData) throws Exception {
        List _sd = null;
        Map _sb1 = null;
        int _z = 0;
        String _ss = "";
        JSONParser.JSONGenerator _js = null;
        String _sdd = "";
        String _param = "";
        String _ss2 = "";
        String _ss3 = "";

        _param = "";
        if ((_evento_actual).equals(("JGALLOS"))) {
            LabelWrapper _lbl_sender = new LabelWrapper();
            _lbl_sender.setObject((Label) (Common.Sender(ba)));
            _sd = new List();
            _sd.Initialize();
            _z = (int) (_g._venta_kv._listkeys().getSize() - 1);
            {
                int step16 = 1;
                int limit16 = _z;
                for (_z = 0; (step16 > 0 && _z <= limit16) || (step16 < 0 && _z >= limit16); _z = _z + step16) {
                    _ss = BA.ObjectToString(_g._venta_kv._listkeys().Get(_z));
                    _sb1 = new Map();
                    _sb1.Initialize();
                    _sb1.Put("j", "{" + _ss + "}");
                    _sd.Add(_sb1.getObject());
                    ;
                }
            }
            ;
            _js = new JSONParser.JSONGenerator();
            _js.Initialize2(_sd);
            _ss2 = _lbl_id_seleccion_evento.getText();
            _sdd = _lbl_seleccion_juego.getText();
            _compartir._makeid((int) (15));
            _ss3 = "G";
            _param = "+vende_je+" + _sdd + "+" + _js.ToString() + "+" + _lbl_sender.getText() + "+" + _ss2 + "+" + _compartir._id_proceso + "+" + _ss3 + "+";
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
        _acomoda_resportes_vistas("RESULTADOS");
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
            File.WriteMap(File.getDirApp(), ("loguin"), _mp);
            _conectar();
        }
        return "";
    }

    public static int _busca_cmb_index_default(Object _clave, boolean _exacto, int _desfecto, ComboBoxWrapper _c) throws Exception {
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
        return _desfecto;
    }

    public static int _busca_disponibilidad_sorteo(int _id_grupo) throws Exception {
        long _hhh = 0L;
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
                        _hhh++;

                    }
                }
            }
        }
        ;

        return (int) (_hhh);
    }

    public static int _busca_grupo_del_sorteo(int _id) throws Exception {
        int _id_grupo_ = 0;

        if (_compartir._array_sorteos_nombre[_id].IsInitialized()) {
            _id_grupo_ = (int) (BA.ObjectToNumber(_compartir._array_sorteos_nombre[_id].Get("id_grupo")));
        } else {
            _id_grupo_ = (int) (_id);

        }

        return (int) (_id_grupo_);
    }

    public static Map _busca_grupo_del_sorteo_map(int _id) throws Exception {
        Map _hhh = null;
        Map _ggg = null;

        _hhh = new Map();
        _ggg = new Map();
        if (_compartir._array_sorteos_nombre[_id].IsInitialized()) {
            _ggg = _compartir._array_sorteos_nombre[_id];
            _hhh = Common.createMap(new Object[]{("id_grupo"), _ggg.Get("id_grupo"), ("tipo_sort"), _ggg.Get("tipo"), ("cnt"), _ggg.Get("can_anm")});
        } else {
            _hhh = Common.createMap(new Object[]{("id_grupo"), (Object) (_id), ("tipo_sort"), (Object) (""), });
        }

        return _hhh;
    }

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

}
