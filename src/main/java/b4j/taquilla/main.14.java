package b4j.taquilla;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.DatePickerWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.MenuItemWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4j.objects.collections.JSONParser;
import b4j.example.customlistview;

import javafx.application.Application;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.layout.Pane;

public class main extends Application {
    public static BA ba = new FxBA("b4j.taquilla", "b4j.taquilla.main", null);
    public static JFX _fx;
    public static Form _mainform;
    public static B4XViewWrapper.XUI _xui;
    public static customlistview _clv_caballos_ap;
    public static Timer _timer_scroll_lv_venta;
    public static PaneWrapper.ConcretePaneWrapper _pnl_venta_juego;
    public static String _paquetes_part;
    public static _userag _ca;
    public static DatePickerWrapper _dp1;
    public static customlistview _clv_carreras_activas;
    public static TextInputControlWrapper.TextFieldWrapper _txt_busca_serial_repetir;
    public static ListViewWrapper _lv_lista_repetir_tck;
    public static B4XViewWrapper _panel_esperando;
    public static MenuItemWrapper.MenuBarWrapper _menubar1;
    public static LabelWrapper _lbl_reporte_moneda_seleccion;
    public static ListViewWrapper _lv_resultados_caballos;
    public static PaneWrapper.ConcretePaneWrapper _pnl_carreras_resultados;
    public static LabelWrapper _lbl_ver;
    public static ComboBoxWrapper _cmb_evento_tck;
    public static compartir _compartir;

    public static String _lbl_repetir_tck_mouseclicked(NodeWrapper.MouseEventWrapper _event) throws Exception {
        SQL.ResultSetWrapper _rso_scp = null;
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
        Map _rs_grupo = null;
        String _id_grupo_rc = "";
        String _tipo_sorteo_rs = "";
        long _hora_seg = 0L;
        String _serial_tck = _txt_busca_serial_repetir.getText();
        String _query = "select id_lot,id_grupo from imprime_lot where serial = ? group by id_lot,id_grupo order by id_lot";
        _rso_scp = _compartir._sql1.ExecQuery2(_query, Common.ArrayToList(new Object[]{_serial_tck}));
        _lv_lista_repetir_tck.getItems().Clear();
        while (_rso_scp.NextRow()) {
            int _id_grupo_tk = (int) Double.parseDouble(_rso_scp.GetString("id_grupo"));
            _id_lot = (int) Double.parseDouble(_rso_scp.GetString("id_lot"));
            _pnl_cab = new PaneWrapper.ConcretePaneWrapper();
            _pnl_cab.Initialize(ba, "");
            _pnl_cab.SetSize(Common.DipToCurrent(300), Common.DipToCurrent(30));
            _check_sorteo = new CheckboxWrapper();
            _check_sorteo.Initialize(ba, "");
            _check_sorteo.setText(_busca_nombre_sorteo((int) (Double.parseDouble(_rso_scp.GetString("id_lot")))));
            _check_sorteo.SetSize(_lv_lista_repetir_tck.getWidth() / (double) 2 - 5, Common.DipToCurrent(35));
            _check_sorteo.setLeft((double) (0));
            _check_sorteo.setAlignment("CENTER_LEFT");
            _check_sorteo.setStyle("-fx-font-size: " + BA.ObjectToString(_compartir._conf_animalitos.Get("font_sorteos")) + ";");
            _check_sorteo.setChecked(Common.True);
            _check_sorteo.setTag(_rso_scp.GetString("id_lot"));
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
                    _rs_grupo = _compartir._array_sorteos_nombre[_k];
                    _id_grupo_rc = BA.ObjectToString(_rs_grupo.Get("id_grupo"));
                    _hora_seg = BA.ObjectToLongNumber(_rs_grupo.Get("hora"));
                    if (_id_grupo_rc.equals(_id_grupo) && _hora_seg > _hora_actual_segundos) {
                        _combo_sorteo.getItems().Add(_rs_grupo.Get("nombre"));
                    }
                }
            }
            // Pending draws of other groups with the same type
            final int limit46 = _compartir._array_sorteos_nombre.length - 1;
            for (_k = 0; _k <= limit46; _k++) {
                if (_compartir._array_sorteos_nombre[_k].IsInitialized()) {
                    _rs_grupo = _compartir._array_sorteos_nombre[_k];
                    _id_grupo_rc = BA.ObjectToString(_rs_grupo.Get("id_grupo"));
                    _tipo_sorteo_rs = BA.ObjectToString(_rs_grupo.Get("tipo"));
                    _hora_seg = BA.ObjectToLongNumber(_rs_grupo.Get("hora"));
                    if (_id_grupo_rc.equals(_id_grupo) == false && _hora_seg > _hora_actual_segundos
                            && _tipo_sorteo.equals(_tipo_sorteo_rs) && _grupo_id_col.equals(BA.NumberToString(_grupo_col))) {
                        _combo_sorteo.getItems().Add(_rs_grupo.Get("nombre"));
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
        Map _rs_grupo = null;
        if (_compartir._monto_actual_tck > 0) {
            JFX.Msgbox(_mainform, "Tienes una venta activa, no puedes cambiar la moneda", "Discilpe");
            return "";
        }
        int _size = _compartir._monedas_list.getSize();
        if (_size > 1) {
            // Switch to the next currency in the list, wrapping around to the first one
            final int limit4 = _size - 1;
            for (_i = 0; _i <= limit4; _i++) {
                _rs_grupo = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) (_compartir._monedas_list.Get(_i)));
                if (_rs_grupo.Get("id_moneda").equals(_lbl_reporte_moneda_seleccion.getTag())) {
                    if (_i + 1 == _size) {
                        _rs_grupo = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) (_compartir._monedas_list.Get(0)));
                        _lbl_reporte_moneda_seleccion.setTag(_rs_grupo.Get("id_moneda"));
                        _lbl_reporte_moneda_seleccion.setText(BA.ObjectToString(_rs_grupo.Get("simbolo")));
                        _compartir._moneda_actual = (int) (BA.ObjectToNumber(_rs_grupo.Get("id_moneda")));
                    } else {
                        _rs_grupo = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) (_compartir._monedas_list.Get(_i + 1)));
                        _lbl_reporte_moneda_seleccion.setTag(_rs_grupo.Get("id_moneda"));
                        _lbl_reporte_moneda_seleccion.setText(BA.ObjectToString(_rs_grupo.Get("simbolo")));
                        _compartir._moneda_actual = (int) (BA.ObjectToNumber(_rs_grupo.Get("id_moneda")));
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
        PaneWrapper.ConcretePaneWrapper _pane = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(
                new PaneWrapper.ConcretePaneWrapper(), (Pane) (_lbl_ver.getParent().getObject()));
        LabelWrapper _lbl_controlador = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (Label) (_pane.GetNode(2).getObject()));
        _aplica_cambio(BA.ObjectToString(_lbl_ver.getTag()), _lbl_controlador.getText());
        return "";
    }

    public static String _lbl_ver_tck_mouseclicked(NodeWrapper.MouseEventWrapper _event) throws Exception {
        String _data = "";
        Map _rs_grupo = null;
        Map _rs_modal = null;
        _compartir._makeid(20);
        _rs_grupo = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                (Map.MyMap) (_compartir._list_resultados.Get(_cmb_evento_tck.getSelectedIndex())));
        if (_rs_grupo.Get("tipo").equals("LOT")) {
            _rs_modal = Common.createMap(new Object[]{"funcion", "ver_tck", "serial", _txt_busca_serial_repetir.getText(),
                    "tipo", _rs_grupo.Get("tipo")});
        }
        if (_rs_grupo.Get("tipo").equals("CABL")) {
            _rs_modal = Common.createMap(new Object[]{"funcion", "ver_tck_cab", "serial", _txt_busca_serial_repetir.getText(),
                    "tipo", _rs_grupo.Get("tipo")});
        }
        JSONParser.JSONGenerator _jsong = new JSONParser.JSONGenerator();
        _jsong.Initialize(_rs_modal);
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
        Map _rs_grupo = null;
        String _val = "";
        String _date = "";
        String _id_pista = "";
        LabelWrapper _lbl_pista = null;
        int _k = 0;
        String _consulta = "";
        try {
            if (_index < 0) {
                return "";
            }
            _rs_grupo = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                    (Map.MyMap) (_compartir._lista_resultados_hip.Get(_index)));
            _val = BA.ObjectToString(_lv_resultados_caballos.getItems().Get(_index));
            Common.Log(BA.ObjectToString(_lv_resultados_caballos.getItems().Get(_index)));
            Common.Log(BA.ObjectToString(_rs_grupo.Get("nombre_pista")));
            DateTime.setDateFormat("dd/MM/yyyy");
            _date = DateTime.Date(_dp1.getDateTicks());
            _id_pista = BA.ObjectToString(_rs_grupo.Get("id_pista"));
            _lbl_pista = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (Label) (_pnl_carreras_resultados.GetNode(1).getObject()));
            _lbl_pista.setText(BA.ObjectToString(_rs_grupo.Get("nombre_pista")));
            // The list item may not match its index in the results list; look it up by name
            if (_val.equals(BA.ObjectToString(_rs_grupo.Get("nombre_pista"))) == false) {
                final int limit8 = _lv_resultados_caballos.getItems().getSize() - 1;
                for (_k = 0; _k <= limit8; _k++) {
                    _rs_grupo = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                            (Map.MyMap) (_compartir._lista_resultados_hip.Get(_k)));
                    if (_val.equals(BA.ObjectToString(_rs_grupo.Get("nombre_pista")))) {
                        _id_pista = BA.ObjectToString(_rs_grupo.Get("id_pista"));
                        _lbl_pista.setText(BA.ObjectToString(_rs_grupo.Get("nombre_pista")));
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
}
