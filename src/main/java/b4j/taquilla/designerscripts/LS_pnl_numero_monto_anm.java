/*
 * Lays out two columns, each a label over its input. The left pair is half the width minus
 * lbl_moneda_seleccion's width and sits just right of that view. The right pair is a quarter of
 * the width and starts 10 pixels after the number field. For example, width 400 with a 40-wide
 * moneda view puts the field at 50 with width 160, and label10 at 220.
 */
package b4j.taquilla.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_pnl_numero_monto_anm {
public static void  LS_general(LayoutBuilder.LayoutData _layout,int _width,int _height,float _scale){
_layout.get("label3").setPrefWidth((int) (0.5*_width-_layout.get("lbl_moneda_seleccion").getPrefWidth()));
_layout.get("label10").setPrefWidth((int) (0.25*_width));
_layout.get("text_num_anm").setPrefWidth((int) (0.50*_width-_layout.get("lbl_moneda_seleccion").getPrefWidth()));
_layout.get("text_monto_anm").setPrefWidth((int) (0.25*_width));
_layout.get("label3").setLeft((int) (_layout.get("lbl_moneda_seleccion").getPrefWidth()+8));
_layout.get("text_num_anm").setLeft((int) (_layout.get("lbl_moneda_seleccion").getPrefWidth()+10));
_layout.get("label10").setLeft((int) (_layout.get("text_num_anm").getLeft()+_layout.get("text_num_anm").getPrefWidth()+10));
// The amount field shares label10's left, stacking the two in one column.
_layout.get("text_monto_anm").setLeft((int) (_layout.get("label10").getLeft()));
return;
}
}
