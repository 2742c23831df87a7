/*
 * Lays out the bet-slip panel for the current width and height, in three bands stacked from top to
 * bottom: lv_venta, then pane1, then pnl_g_venta_rapida. The bottom band holds eight buttons in
 * two rows of four, each a quarter of the band wide. The search-serial strip sits just above the
 * buttons. Each step reads positions and sizes written by earlier steps, so the statement order
 * must be kept.
 */
package b4j.taquilla.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_pnl_betslip {
public static void  LS_general(LayoutBuilder.LayoutData _layout,int _width,int _height,float _scale){
// Right-aligns the label against the panel edge with a 5-pixel margin, using the label's own
// current width.
_layout.get("lbl_id_seleccion_evento").setLeft((int) (1.0*_width-_layout.get("lbl_id_seleccion_evento").getPrefWidth()-5));
_layout.get("lbl_numero_pelea").setLeft((int) (1.0*_width-_layout.get("lbl_numero_pelea").getPrefWidth()-5));
_layout.get("lv_venta").setPrefWidth((int) (_width*1));
// The list takes 70% of the height minus pane1's height. For example, height 1000 and pane1 50
// gives 650.
_layout.get("lv_venta").setPrefHeight((int) (_height*0.7-_layout.get("pane1").getPrefHeight()));
_layout.get("lv_venta").setTop(0);
// The quick-sale area takes whatever height is left, so the three bands add up to the full height
// apart from int truncation. Continuing the example, 1000 - 650 - 50 = 300.
_layout.get("pnl_g_venta_rapida").setPrefHeight((int) (_height-_layout.get("lv_venta").getPrefHeight()-_layout.get("pane1").getPrefHeight()));
_layout.get("pane1").setTop((int) (_layout.get("lv_venta").getPrefHeight()+_layout.get("lv_venta").getTop()));
_layout.get("pnl_g_venta_rapida").setTop((int) (_layout.get("pane1").getPrefHeight()+_layout.get("pane1").getTop()));
_layout.get("pnl_venta_rapida").setPrefWidth((int) (_width*1));
_layout.get("pnl_venta_rapida").setLeft((int) (0));
// A tall panel only gets a fixed button height; otherwise the panel is split into rows of quarter height
if (_layout.get("pnl_g_venta_rapida").getPrefHeight()/(double)4>400) { 
// Only the first button's height changes here, so every button top and the other buttons' heights
// stay as they were before this script ran.
_layout.get("btn_envia_apuesta").setPrefHeight(40);
 }else {
_layout.get("pnl_venta_rapida").setTop((int) (0));
// The sale panel fills the top two quarters of the band. With a band of 300 it gets 150.
_layout.get("pnl_venta_rapida").setPrefHeight((int) (_layout.get("pnl_g_venta_rapida").getPrefHeight()/(double)4*2));
// The button row starts one pixel above the sale panel's bottom edge, so the two overlap by one
// pixel. In the example this is 0 + 150 - 1 = 149.
_layout.get("btn_envia_apuesta").setTop((int) (_layout.get("pnl_venta_rapida").getTop()+_layout.get("pnl_venta_rapida").getPrefHeight()-1));
// Each row is one quarter of the band minus one pixel. With 300 this gives 74.
_layout.get("btn_envia_apuesta").setPrefHeight((int) (_layout.get("pnl_g_venta_rapida").getPrefHeight()/(double)4-1));
// This button and the next two copy the first button's top and height, so all four share the first
// row.
_layout.get("brn_repetir_tck").setTop((int) (_layout.get("btn_envia_apuesta").getTop()));
_layout.get("brn_repetir_tck").setPrefHeight((int) (_layout.get("btn_envia_apuesta").getPrefHeight()));
_layout.get("btn_cancelar").setTop((int) (_layout.get("btn_envia_apuesta").getTop()));
_layout.get("btn_cancelar").setPrefHeight((int) (_layout.get("btn_envia_apuesta").getPrefHeight()));
_layout.get("btn_imprimir").setTop((int) (_layout.get("btn_envia_apuesta").getTop()));
_layout.get("btn_imprimir").setPrefHeight((int) (_layout.get("btn_envia_apuesta").getPrefHeight()));
// The second row starts right below the first. In the example it runs from 149 + 74 = 223 to 297,
// which fits inside the 300 band.
_layout.get("btn_listado_tck").setTop((int) (_layout.get("btn_envia_apuesta").getTop()+_layout.get("btn_envia_apuesta").getPrefHeight()));
_layout.get("btn_listado_tck").setPrefHeight((int) (_layout.get("btn_envia_apuesta").getPrefHeight()));
_layout.get("btn_buscar_tck").setTop((int) (_layout.get("btn_listado_tck").getTop()));
_layout.get("btn_buscar_tck").setPrefHeight((int) (_layout.get("btn_envia_apuesta").getPrefHeight()));
_layout.get("btn_cuadre_caja").setTop((int) (_layout.get("btn_listado_tck").getTop()));
_layout.get("btn_cuadre_caja").setPrefHeight((int) (_layout.get("btn_listado_tck").getPrefHeight()));
_layout.get("btn_resultados").setTop((int) (_layout.get("btn_listado_tck").getTop()));
_layout.get("btn_resultados").setPrefHeight((int) (_layout.get("btn_listado_tck").getPrefHeight()));
 };
_layout.get("btn_envia_apuesta").setLeft((int) (0));
// Every button gets a quarter of the band's width, a width this script does not set. Each left
// below adds btn_envia_apuesta's width to the previous button's left. With a width of 400 the
// lefts are 0, 100, 200 and 300.
_layout.get("btn_envia_apuesta").setPrefWidth((int) (_layout.get("pnl_g_venta_rapida").getPrefWidth()/(double)4));
_layout.get("brn_repetir_tck").setPrefWidth((int) (_layout.get("pnl_g_venta_rapida").getPrefWidth()/(double)4));
_layout.get("brn_repetir_tck").setLeft((int) (_layout.get("btn_envia_apuesta").getLeft()+_layout.get("btn_envia_apuesta").getPrefWidth()));
_layout.get("btn_cancelar").setPrefWidth((int) (_layout.get("pnl_g_venta_rapida").getPrefWidth()/(double)4));
_layout.get("btn_cancelar").setLeft((int) (_layout.get("brn_repetir_tck").getLeft()+_layout.get("btn_envia_apuesta").getPrefWidth()));
_layout.get("btn_imprimir").setPrefWidth((int) (_layout.get("pnl_g_venta_rapida").getPrefWidth()/(double)4));
_layout.get("btn_imprimir").setLeft((int) (_layout.get("btn_cancelar").getLeft()+_layout.get("btn_envia_apuesta").getPrefWidth()));
_layout.get("btn_listado_tck").setLeft((int) (0));
_layout.get("btn_listado_tck").setPrefWidth((int) (_layout.get("pnl_g_venta_rapida").getPrefWidth()/(double)4));
_layout.get("btn_buscar_tck").setPrefWidth((int) (_layout.get("pnl_g_venta_rapida").getPrefWidth()/(double)4));
_layout.get("btn_buscar_tck").setLeft((int) (_layout.get("btn_listado_tck").getLeft()+_layout.get("btn_envia_apuesta").getPrefWidth()));
_layout.get("btn_cuadre_caja").setPrefWidth((int) (_layout.get("pnl_g_venta_rapida").getPrefWidth()/(double)4));
_layout.get("btn_cuadre_caja").setLeft((int) (_layout.get("btn_buscar_tck").getLeft()+_layout.get("btn_envia_apuesta").getPrefWidth()));
_layout.get("btn_resultados").setPrefWidth((int) (_layout.get("pnl_g_venta_rapida").getPrefWidth()/(double)4));
_layout.get("btn_resultados").setLeft((int) (_layout.get("btn_cuadre_caja").getLeft()+_layout.get("btn_envia_apuesta").getPrefWidth()));
// The image covers exactly the list's bounds, so it must come after the list has been sized.
_layout.get("img_moneda_betslip").setTop((int) (_layout.get("lv_venta").getTop()));
_layout.get("img_moneda_betslip").setLeft((int) (_layout.get("lv_venta").getLeft()));
_layout.get("img_moneda_betslip").setPrefHeight((int) (_layout.get("lv_venta").getPrefHeight()));
_layout.get("img_moneda_betslip").setPrefWidth((int) (_layout.get("lv_venta").getPrefWidth()));
// Puts the search strip 2 pixels above the first button row. In the tall-panel case that row's top
// is the one set before this script ran.
_layout.get("pnl_busca_serial").setTop((int) (_layout.get("btn_envia_apuesta").getTop()-(_layout.get("pnl_busca_serial").getPrefHeight()+2)));
_layout.get("pnl_busca_serial").setPrefWidth((int) (1*_width));
_layout.get("pnl_busca_serial").setLeft((int) (0));
_layout.get("label3").setPrefWidth((int) (0.2*_width));
// The text field starts where label3 ends. label3 keeps its existing left, so the pair spans 97%
// of the width from there.
_layout.get("txt_busca_serial_rapido").setLeft((int) (_layout.get("label3").getLeft()+_layout.get("label3").getPrefWidth()));
_layout.get("txt_busca_serial_rapido").setPrefWidth((int) (0.77*_width));
// Right-aligns the label inside the text field's right edge, 4 pixels in, so it overlaps the
// field.
_layout.get("lbl_buscar_serial_rapido").setLeft((int) (_layout.get("txt_busca_serial_rapido").getPrefWidth()+_layout.get("txt_busca_serial_rapido").getLeft()-(_layout.get("lbl_buscar_serial_rapido").getPrefWidth()+4)));
return;
}
}
