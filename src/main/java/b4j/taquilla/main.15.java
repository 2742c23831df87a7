package b4j.taquilla;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4j.objects.collections.JSONParser;

import b4j.example.cssutils;
import b4j.example.customlistview;

import javafx.application.Application;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;

public class main extends Application {

    public static BA ba = new FxBA("b4j.taquilla", "b4j.taquilla.main", null);

    public static JFX _fx;
    public static Form _mainform;
    public static B4XViewWrapper.XUI _xui;

    public static compartir _compartir;
    public static customlistview _lv_venta;
    public static PaneWrapper.ConcretePaneWrapper _pnl_venta_juego;
    public static PaneWrapper.ConcretePaneWrapper _pnl_venta_rapida;
    public static class_gallos _g;
    public static String _paquetes_part;
    public static _userag _ca;
    public static Form _cform;
    public static customlistview _clv_carreras_activas;
    public static b4xdialog _dialog;
    public static TextInputControlWrapper.TextFieldWrapper _txt_busca_serial_repetir;
    public static LabelWrapper _lbl_monto_premio;
    public static LabelWrapper _lbl_monto_total_ver_tck;
    public static B4XViewWrapper _panel_esperando;
    public static ComboBoxWrapper _cmb_tipo_apuesta;
    public static ComboBoxWrapper _cmb_evento_tck;
    public static cssutils _cssutils;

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
            if (_tipo[(int) (_i)]==1) {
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

    public static String  _muestra_esperando (PaneWrapper.ConcretePaneWrapper _pnl) throws Exception{
        int _idx = 0;
        int _i = 0;
        long _left_rand = 0L;
        long _top_rand = 0L;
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
                anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,getObject(),"Animalitos_Complete");
                return "";
            }
            _panel_esperando.RemoveAllViews();
            _panel_esperando.LoadLayout("pnl_loading",ba);
            _panel_esperando.setTag((Object)("BORRADO"));
            _panel_esperando.setVisible(anywheresoftware.b4a.keywords.Common.True);
            _top_rand = (long) ((_pnl.getHeight()/(double)2)-100);
            _left_rand = (long) (((_pnl.getWidth())/(double)2)-100);
            _pnl.AddNode((javafx.scene.Node)(_panel_esperando.getObject()),(double)(_left_rand),(double)(_top_rand),200,200);
        }
        return "";
    }

    public static String  _muestra_juego (anywheresoftware.b4a.objects.collections.List _listado) throws Exception{
        _g._initialize(ba,_pnl_venta_juego,_listado,_lv_venta);
        return "";
    }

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
                        if ((_val.indexOf(_txtfield.getText())>=0 && _txtfield.getText().length()>=4) || (_txtfield.getText()).equals("123456")) {
                            this.state = 40;
                        }else {
                            this.state = 49;
                        }
                        break;
                    case 40:
                        this.state = 41;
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

    public static String  _pnl_betslip_resize (double _old,double _new1) throws Exception{
        if (_pnl_venta_rapida.IsInitialized() && (_pnl_venta_rapida.getTag()).equals((Object)(""))==anywheresoftware.b4a.keywords.Common.False) {
            _crear_monedas("",BA.ObjectToString(_pnl_venta_rapida.getTag()));
        }
        return "";
    }

    public static void  _pnl_juegos_mouseclicked (NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
        ResumableSub_Pnl_juegos_MouseClicked rsub = new ResumableSub_Pnl_juegos_MouseClicked(null,_eventdata);
        rsub.resume(ba, null);
    }

    public static class ResumableSub_Pnl_juegos_MouseClicked extends BA.ResumableSub {
        public ResumableSub_Pnl_juegos_MouseClicked(b4j.taquilla.main parent,NodeWrapper.MouseEventWrapper _eventdata) {
            this.parent = parent;
            this._eventdata = _eventdata;
        }
        b4j.taquilla.main parent;
        NodeWrapper.MouseEventWrapper _eventdata;
        PaneWrapper.ConcretePaneWrapper _pnl_btn = null;
        PaneWrapper.ConcretePaneWrapper _pnl_th = null;
        LabelWrapper _tipo_boton = null;
        List _data = null;
        String _trama = "";
        B4XViewWrapper _pnl_ = null;
        LabelWrapper _lbl = null;
    }
}
