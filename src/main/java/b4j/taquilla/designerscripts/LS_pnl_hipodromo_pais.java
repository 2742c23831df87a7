/*
 * Sizes a list to fill the panel and lays out a header row: label1 has a fixed width scaled by
 * _scale, label2 fills up to half the width, and two radio buttons of 20% each follow. For
 * example, width 500 at scale 1 puts label2 at 40 with width 210, rd_1hr at 251 and rd_todos at
 * 353.
 */
package b4j.taquilla.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_pnl_hipodromo_pais {
public static void  LS_general(LayoutBuilder.LayoutData _layout,int _width,int _height,float _scale){
_layout.get("clv_hipodromo_pais").setPrefWidth((int) (_width*1));
_layout.get("clv_hipodromo_pais").setPrefHeight((int) (_height*1));
_layout.get("label1").setPrefWidth((int) (40.0*_scale));
_layout.get("label2").setPrefWidth((int) (0.5*_width-40.0*_scale));
_layout.get("label2").setLeft((int) (40.0*_scale));
_layout.get("rd_1hr").setPrefWidth((int) (0.20*_width));
_layout.get("rd_todos").setPrefWidth((int) (0.20*_width));
_layout.get("rd_1hr").setLeft((int) (_layout.get("label2").getLeft()+_layout.get("label2").getPrefWidth()+1));
_layout.get("rd_todos").setLeft((int) (_layout.get("rd_1hr").getLeft()+_layout.get("rd_1hr").getPrefWidth()+2));
return;
}
}
