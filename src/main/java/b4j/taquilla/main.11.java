package b4j.taquilla;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.DatePickerWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4j.objects.WebViewWrapper;
import anywheresoftware.b4j.objects.collections.JSONParser;

import b4j.example.cssutils;

import javafx.application.Application;
import javafx.scene.Node;

public class main extends Application {

    public static BA ba = new FxBA("b4j.taquilla", "b4j.taquilla.main", null);

    public static JFX _fx = null;
    public static B4XViewWrapper.XUI _xui = null;

    public static AsyncStreams _astream = null;
    public static PaneWrapper.ConcretePaneWrapper _pnl_venta_juego = null;
    public static _userag _ca = null;
    public static WebViewWrapper _wv_reporte = null;
    public static ButtonWrapper _btn_cosulta_reporte = null;
    public static Form _cform = null;
    public static ComboBoxWrapper _cmb_reporte_tickets = null;
    public static DatePickerWrapper _dp2 = null;
    public static String _reporte;
    public static ButtonWrapper _btn_reporte_impr = null;
    public static b4xdialog _dialog = null;
    public static ListViewWrapper _lv_lista_repetir_tck = null;
    public static String _reporte_copia_impr;
    public static LabelWrapper _lbl_reporte_moneda_seleccion = null;
    public static cssutils _cssutils = null;
    public static compartir _compartir = null;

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
        _lbl_juego.setFont(_fx.DefaultFont((Double) (BA.ObjectToNumber(_compartir._conf_animalitos.Get((Object) ("font_list"))))));
        _lbl_numero.setFont(_fx.DefaultFont((Double) (BA.ObjectToNumber(_compartir._conf_animalitos.Get((Object) ("font_list"))))));
        _lbl_monto.setFont(_fx.DefaultFont((Double) (BA.ObjectToNumber(_compartir._conf_animalitos.Get((Object) ("font_list"))))));
        _lbl_juego.setText(BA.ObjectToString(_data.Get((int) (0))));
        _lbl_numero.setText(BA.ObjectToString(_data.Get((int) (1))));
        _lbl_monto.setText(BA.ObjectToString(_data.Get((int) (3))));

        return _nitem;
    }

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
        _lbl_ico.setFont(_fx.DefaultFont((Double) (BA.ObjectToNumber(_compartir._conf_animalitos.Get((Object) ("font_list"))))));
        _lbl_juego.setFont(_fx.DefaultFont((Double) (BA.ObjectToNumber(_compartir._conf_animalitos.Get((Object) ("font_list"))))));
        _lbl_numero.setFont(_fx.DefaultFont((Double) (BA.ObjectToNumber(_compartir._conf_animalitos.Get((Object) ("font_list"))))));
        _lbl_monto.setFont(_fx.DefaultFont((Double) (BA.ObjectToNumber(_compartir._conf_animalitos.Get((Object) ("font_list"))))));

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
        _acomoda_resportes_vistas("CUADRE");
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

    public static String _cuadre_reporte(String _json) throws Exception {
        List _lct = null;
        JSONParser _json_info = null;
        List _lc = null;
        String _txt_html = "";
        String _txt_copia = "";

        Common.Log(_json);
        int _ancho_rep = (int) (100);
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

        for (int _i_rep_rc = (int) (0); _i_rep_rc<=(int) (_lc.getSize()-1); _i_rep_rc = _i_rep_rc + 1) {
            _txt_html = (_txt_html)+("")+(BA.ObjectToString(_lc.Get(_i_rep_rc)))+("");}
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

        for (int _i_rcp = (int) (0); _i_rcp<=(int) (_lct.getSize()-1); _i_rcp = _i_rcp + 1) {
            _txt_copia = (_txt_copia)+("")+(BA.ObjectToString(_lct.Get(_i_rcp)))+("");}
        _txt_copia = (_txt_copia)+("<tr></tr>\n"+
"					</tbody>\n"+
"				</table>\n"+
"			   ");
        _reporte_copia_impr = _txt_copia;

        _wv_reporte.LoadHtml(_txt_html);

        return "";
    }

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
}
