/*
 * Fixes pnl_loterias at 280 pixels wide and stretches it to the full height from the top.
 */
package b4j.taquilla.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_pnl_loterias {
public static void  LS_general(LayoutBuilder.LayoutData _layout,int _width,int _height,float _scale){
_layout.get("pnl_loterias").setPrefWidth(280);
_layout.get("pnl_loterias").setPrefHeight((int) (1*_height));
_layout.get("pnl_loterias").setTop((int) (0));
return;
}
}
