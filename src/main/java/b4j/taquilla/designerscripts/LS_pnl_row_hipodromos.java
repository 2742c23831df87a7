/*
 * Splits a row into three adjacent labels at 20%, 60% and 20% of the width. For example, width 500
 * places them at 0, 100 and 400, with widths 100, 300 and 100.
 */
package b4j.taquilla.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_pnl_row_hipodromos {
public static void  LS_general(LayoutBuilder.LayoutData _layout,int _width,int _height,float _scale){
_layout.get("lbl_tiempo").setPrefWidth((int) (0.20*_width));
_layout.get("lbl_nombre_pista").setPrefWidth((int) (0.60*_width));
_layout.get("lbl_carrera").setPrefWidth((int) (0.20*_width));
_layout.get("lbl_tiempo").setLeft((int) (0));
_layout.get("lbl_nombre_pista").setLeft((int) (_layout.get("lbl_tiempo").getPrefWidth()));
_layout.get("lbl_carrera").setLeft((int) (_layout.get("lbl_tiempo").getPrefWidth()+_layout.get("lbl_nombre_pista").getPrefWidth()));
return;
}
}
