package b4j.taquilla.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

/**
 * Stretches the checkbox across the full row width and pins it to the top.
 */
public class LS_row_lv_sorteos {
public static void  LS_general(LayoutBuilder.LayoutData _layout,int _width,int _height,float _scale){
_layout.get("chk").setPrefWidth((int) (_width*1));
_layout.get("chk").setTop((int) (0));
return;
}
}
