package b4j.taquilla;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.DatePickerWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.WebViewWrapper;
import anywheresoftware.b4j.objects.collections.JSONParser;

import javafx.application.Application;

public class main extends Application {
	public static String _paquetes_part;
	public static _userag _ca;
	public static WebViewWrapper _wv_reporte;
	public static ButtonWrapper _btn_cosulta_reporte;
	public static Form _cform;
	public static ComboBoxWrapper _cmb_reporte_tickets;
	public static DatePickerWrapper _dp1;
	public static DatePickerWrapper _dp2;
	public static String _reporte;
	public static ButtonWrapper _btn_reporte_impr;
	public static JavaObject _weng;
	public static Object _obridge;
	public static String _reporte_copia_impr;
	public static LabelWrapper _lbl_reporte_moneda_seleccion;
	public static ComboBoxWrapper _cmb_evento;
	public static compartir _compartir;

	// Builds the selected report (tickets, cash balance or results), sends the
	// request to the server and shows the answer in a web view.
	public static class ResumableSub_Btn_Cosulta_Reporte_MouseClicked extends BA.ResumableSub {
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
                parent._btn_cosulta_reporte.setEnabled(anywheresoftware.b4a.keywords.Common.False);
                anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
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
                _tr = (Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) (parent._compartir._list_resultados.Get(parent._cmb_evento.getSelectedIndex()))));
                _url = "https://reports.example/vista/apptckmaq_lv_"+BA.ObjectToString(_tr.Get((Object)("tipo")))+".php?xidc="+parent._ca.id_ca+"&fechau="+_fecha1+"&fechad="+_fecha2+"&server="+parent._ca.server+"&nivel="+parent._ca.nivel+"&opc="+_opc+"&idus="+parent._ca.id_us+"&id_mo="+BA.ObjectToString(parent._lbl_reporte_moneda_seleccion.getTag());
                anywheresoftware.b4a.keywords.Common.Log(_url);
                _trama = "apptckmaq_lv_"+BA.ObjectToString(_tr.Get((Object)("tipo")))+".php?xidc="+parent._ca.id_ca+"&fechau="+_fecha1+"&fechad="+_fecha2+"&server="+parent._ca.server+"&nivel="+parent._ca.nivel+"&opc="+_opc+"&idus="+parent._ca.id_us+"&id_mo="+BA.ObjectToString(parent._lbl_reporte_moneda_seleccion.getTag());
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
                _tr = (Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) (parent._compartir._list_resultados.Get(parent._cmb_reporte_tickets.getSelectedIndex()))));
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
public static void  _jobdone(httpjob _job) throws Exception{
}
public static String  _btn_cuadre_caja_mouseclicked(NodeWrapper.MouseEventWrapper _ev) throws Exception{
 
        _cuadre_caja_general();
        return "";
    }
}
