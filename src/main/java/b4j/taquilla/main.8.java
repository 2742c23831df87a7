package b4j.taquilla;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.DatePickerWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.collections.JSONParser;
import b4j.example.customlistview;
import b4j.example.dateutils;

import javafx.application.Application;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.RadioButton;
import javafx.scene.layout.Pane;

public class main extends Application {

	public static BA ba;
	public static customlistview _clv_hipodromos_live;
	public static PaneWrapper.ConcretePaneWrapper _pnl_venta_juego;
	public static class_caballos_live _caballos_l;
	public static String _paquetes_part;
	public static _userag _ca;
	public static ComboBoxWrapper _cmb_reporte_tickets;
	public static DatePickerWrapper _dp1;
	public static customlistview _clv_carreras_activas;
	public static ComboBoxWrapper _cmb_tipo_apuesta;
	public static ListViewWrapper _lv_resultados_caballos;
	public static customlistview _clv_carreras_resultados;
	public static dateutils _dateutils;
	public static compartir _compartir;

	static {
		ba = new FxBA("b4j.taquilla", "b4j.taquilla.main", null);
	}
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
anywheresoftware.b4a.objects.collections.List _lib = null;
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
_jg.Initialize((anywheresoftware.b4a.objects.collections.Map)(_res));
_envia_datos(_jg.ToString());
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
_jsp = new JSONParser();
_jsp.Initialize(BA.ObjectToString(_hip_map.Get((Object)("crr_t"))));
_lib = new anywheresoftware.b4a.objects.collections.List();
_lib = _jsp.NextArray();
{
final int step61 = 1;
final int limit61 = (int) (_lib.getSize()-1);
_i = 0 ;
 for (;(step61 > 0 && _i <= limit61) || (step61 < 0 && _i >= limit61) ;_i += step61) {
_res = new anywheresoftware.b4a.objects.collections.Map();
_res.setObject((Map.MyMap)(_lib.Get(_i)));
if ((_res.Get((Object)("c"))).equals((Object)(_carrera))) { 
_hora = BA.ObjectToString(_res.Get((Object)("h")));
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
}
