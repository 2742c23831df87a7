package b4j.taquilla;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.ImageViewWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4j.objects.collections.JSONParser;
import b4j.example.customlistview;

import javafx.application.Application;

// Cashier application's screen logic: horse bet entry, ticket listing,
// connection keep-alive and countdown timers.
public class main extends Application {

    public static BA ba = new FxBA("b4j.taquilla", "b4j.taquilla.main", null);
    public static JFX _fx;
    public static Form _mainform;
    public static String _hora_evento;
    public static B4XViewWrapper.XUI _xui;
    public static customlistview _lv_venta;
    public static SocketWrapper _sock;
    public static Timer _timer_esperando_imprime;
    public static PaneWrapper.ConcretePaneWrapper _pnl_venta_juego;
    public static LabelWrapper _lbl_seleccion_juego;
    public static LabelWrapper _lbl_faltante;
    public static String _paquetes_part;
    public static _userag _ca;
    public static LabelWrapper _lbl_total_jugado_evento;
    public static b4xdialog _dialog;
    public static LabelWrapper _lbl_estatus_conexion;
    public static long _mantiene_conexion;
    public static Timer _timer_reenvia_accion;
    public static PaneWrapper.ConcretePaneWrapper _panel_espera_complete;
    public static ComboBoxWrapper _cmb_tipo_apuesta;
    public static TextInputControlWrapper.TextFieldWrapper _text_monto_cab;
    public static TextInputControlWrapper.TextFieldWrapper _text_caballo;
    public static ListViewWrapper _lv_tck_vendidos;
    public static compartir _compartir;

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
                        // -1: positive answer
                        state = 4;
                        if (_result == -1) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        Common.Log("POSITIVO=" + BA.NumberToString(_result));
                        continue;
                    case 4:
                        // -3: cancel
                        state = 7;
                        if (_result == -3) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        Common.Log("CANCELAR=" + BA.NumberToString(_result));
                        continue;
                    case 7:
                        // -2: negative answer
                        state = 10;
                        if (_result == -2) {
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
            int _raux = (int) BA.ObjectToNumber(_info.Get("activo"));
            if (_text_monto_cab.getText().equals("")) {
                B4XViewWrapper.XUI.MsgboxAsync(ba, "Ingrese el monto de la apuesta", "Disculpe");
                return "";
            }
            if ((long) Double.parseDouble(_text_monto_cab.getText()) == 0L) {
                B4XViewWrapper.XUI.MsgboxAsync(ba, "Ingrese el monto de la apuesta", "Disculpe");
                _text_monto_cab.setText("");
                return "";
            }
            if (_raux > 1) {
                B4XViewWrapper.XUI.MsgboxAsync(ba, "Este caballo se ecnuentra retirado", "Disculpe");
                return "";
            }
            if (!_nps.equals("0")) {
                String _tipo_ap = "Win";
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
        int _tt = 0;
        final int _limit = _new.length() - 1;
        for (int _i = 0; _i <= _limit; _i++) {
            int _yr = Common.Asc(BA.ObjectToChar(_new.substring(_i, _i + 1)));
            if (_yr >= 48 && _yr <= 57 || _yr == 45 || _yr == 46) {
                if (_yr == 46) {
                    _tt++;
                }
                if (_tt > 1) {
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
        int _iki = _texto.indexOf(".");
        if (_iki > 0 && _texto.length() - _iki > 2) {
            _text_monto_cab.setText(_texto.substring(0, _iki + 3));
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

    public static String _tickets_vendidos_reporte(String _datos) throws Exception {
        _lv_tck_vendidos.getItems().Clear();
        B4XViewWrapper _cabecera = B4XViewWrapper.XUI.CreatePanel(ba, "");
        _cabecera.setWidth(30.0);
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
            _fila.setWidth(30.0);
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
}
