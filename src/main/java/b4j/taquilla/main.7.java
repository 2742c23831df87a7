package b4j.taquilla;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.MenuItemWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.WebViewWrapper;

import b4j.example.cssutils;
import b4j.example.customlistview;

import javafx.application.Application;

public class main extends Application {
	public static BA ba = new FxBA("b4j.taquilla", "b4j.taquilla.main", null);
	public static JFX _fx;
	public static Form _mainform;
	public static customlistview _lv_venta;
	public static PaneWrapper.ConcretePaneWrapper _pnl_seleccion_juego;
	public static PaneWrapper.ConcretePaneWrapper _pnl_venta_juego;
	public static class_animalitos_live _animal_l;
	public static class_loterias_live _loterias_l;
	public static class_tripleta_anm _tripleta_anm;
	public static String _paquetes_part;
	public static _userag _ca;
	public static WebViewWrapper _wv_reporte;
	public static customlistview _clv_carreras_activas;
	public static String _evento_actual;
	public static MenuItemWrapper.MenuBarWrapper _menubar1;
	public static int _actualizo_sort_lot;
	public static ListViewWrapper _lv_resultados_caballos;
	public static customlistview _clv_carreras_resultados;
	public static cssutils _cssutils;
	public static compartir _compartir;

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
boolean _t_t = false;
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
if (_lista != null && !_lista.equals("") && !_lista.equals("null")) { 
_parser = new anywheresoftware.b4j.objects.collections.JSONParser();
_parser.Initialize(_lista);
// the server answered with an error object instead of the group list
if (_lista.indexOf("resp"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+":"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"error") > 0) {
_datos_resp = new anywheresoftware.b4a.objects.collections.Map();
_datos_resp = _parser.NextObject();
_fx.Msgbox(_mainform,BA.ObjectToString(_datos_resp.Get((Object)("msg"))),"Disculpe");
_paquetes_part = "";
if (true) return "";
 };
// the draw groups are only read the first time
if (_actualizo_sort_lot==0) { 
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
_t_t = anywheresoftware.b4a.keywords.Common.False;
{
final int step73 = -1;
final int limit73 = (int) (0);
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
_t_t = anywheresoftware.b4a.keywords.Common.True;
 };
_tipo = BA.ObjectToString(_mapa.Get((Object)("tipo")));
_data = anywheresoftware.b4a.keywords.Common.createMap((Object[])(new Object[]{(Object)("nombre"),(Object)(_mapa_sorteo.Get((Object)("no"))),(Object)("lgrup"),(Object)(_mapa.Get((Object)("lgrup"))),(Object)("grupo_col"),(Object)(_mapa.Get((Object)("ngrupo"))),(Object)("id_grupo"),(Object)(_mapa.Get((Object)("id_grupo"))),(Object)("hora"),(Object)(_hora),(Object)("tipo"),(Object)(_tipo),(Object)("tripleta"),(Object)(_tripleta),(Object)("fin_trip"),(Object)(_trip_f),(Object)("dia_fin"),(Object)(_dia_fin),(Object)("sig"),(Object)(_mapa_sorteo.Get((Object)("si"))),(Object)("can_anm"),(Object)(_can_anm)}));
_compartir._array_sorteos_nombre[_id_lot] = _data;
 }
};
_compartir._grupos_animalitos.Add((Object)(anywheresoftware.b4a.keywords.Common.createMap((Object[])(new Object[]{(Object)("tipo"),(Object)(_mapa.Get((Object)("tipo"))),(Object)("id_grupo"),(Object)(_mapa.Get((Object)("id_grupo"))),(Object)("nombre"),(Object)(_mapa.Get((Object)("gnombre"))),(Object)("lgrup"),(Object)(_mapa.Get((Object)("lgrup"))),(Object)("sorteos"),(Object)(_convertir.ToString()),(Object)("cant"),(Object)(_mapa.Get((Object)("cant"))),(Object)("grupo_col"),(Object)(_mapa.Get((Object)("ngrupo"))),(Object)("t_tripleta"),(Object)(_t_t),(Object)("can_anm"),(Object)(_can_anm)})).getObject()));
 }
};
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
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,b4j.taquilla.main.getObject(),"Animalitos_Complete");
_animal_l._carga(_pnl_venta_juego);
_crear_monedas("","ANM");
 };
_muestra_esperando(_pnl_venta_juego);
 }else {
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,b4j.taquilla.main.getObject(),"Animalitos_Complete");
_fx.Msgbox(_mainform,"No hay sorteos disponibles","Disculpe");
 };
anywheresoftware.b4a.keywords.Common.Log(("The time now is: "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
return "";
}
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
{
final int step46 = 1;
final int limit46 = (int) (_hipodromos_list.getSize()-1);
for (_i = BA.NumberToString(0) ; (step46 > 0 && (double)Double.parseDouble(_i) <= limit46) || (step46 < 0)  && (double)Double.parseDouble(_i) >= limit46; _i = BA.NumberToString(((double)Double.parseDouble(_i) + step46))) {
_datos = new anywheresoftware.b4a.objects.collections.Map();
_datos.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_hipodromos_list.Get((int)(Double.parseDouble(_i)))));
_lv_resultados_caballos.getItems().Add(_datos.Get((Object)("nombre_pista")));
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
_pnl.Initialize(ba,"Pnl_juegos");
_sep = (int) (100);
// horizontal position of the button, counted from 1
_x = (int) ((_index-1)*(_sep+40));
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
}
