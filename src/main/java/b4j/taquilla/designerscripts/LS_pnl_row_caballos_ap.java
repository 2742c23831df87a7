/*
 * Places three row panels side by side at 7%, 38%, and 55% plus 3 pixels of the width, each
 * starting where the previous one ends. For example, width 500 gives lefts 0, 35 and 225. The name
 * label matches the detail panel's width. pnl_tipo_apuesta only gets a width of 60%.
 */
package b4j.taquilla.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_pnl_row_caballos_ap {
public static void  LS_general(LayoutBuilder.LayoutData _layout,int _width,int _height,float _scale){
_layout.get("pnl_tipo_apuesta").setPrefWidth((int) (0.60*_width));
_layout.get("pnl_numero_cab").setPrefWidth((int) (_width*0.07));
_layout.get("pnl_detalle_caballo").setPrefWidth((int) (_width*0.38));
_layout.get("pnl_tipo_apuesta_cab").setPrefWidth((int) (_width*0.55+3));
_layout.get("pnl_numero_cab").setLeft((int) (0));
_layout.get("pnl_detalle_caballo").setLeft((int) (_layout.get("pnl_numero_cab").getPrefWidth()));
_layout.get("pnl_tipo_apuesta_cab").setLeft((int) (_layout.get("pnl_numero_cab").getPrefWidth()+_layout.get("pnl_detalle_caballo").getPrefWidth()));
_layout.get("lbl_nombre_caballo").setPrefWidth((int) (_layout.get("pnl_detalle_caballo").getPrefWidth()));
_layout.get("lbl_nombre_caballo").setLeft((int) (0));
return;
}
}
