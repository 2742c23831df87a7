/*
 * Lays out a row of four adjacent columns at 22%, 40%, 15% and 15% of the width, each left being
 * the sum of the widths before it. A delete label of 8% is right-aligned 8 pixels from the edge.
 * For example, width 500 gives lefts 0, 110, 310 and 385, with the delete label at 452.
 */
package b4j.taquilla.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_pnl_row_venta {
public static void  LS_general(LayoutBuilder.LayoutData _layout,int _width,int _height,float _scale){
_layout.get("id_evento").setPrefWidth((int) (_width*0.22));
_layout.get("seleccion").setPrefWidth((int) (_width*0.4));
_layout.get("cuota").setPrefWidth((int) (_width*0.15));
_layout.get("apuesta").setPrefWidth((int) (_width*0.15));
_layout.get("lbl_eliminar_row_bet_slip").setPrefWidth((int) (_width*0.08));
_layout.get("id_evento").setLeft((int) (0));
_layout.get("seleccion").setLeft((int) (_layout.get("id_evento").getPrefWidth()));
_layout.get("cuota").setLeft((int) (_layout.get("id_evento").getPrefWidth()+_layout.get("seleccion").getPrefWidth()));
_layout.get("apuesta").setLeft((int) (_layout.get("id_evento").getPrefWidth()+_layout.get("seleccion").getPrefWidth()+_layout.get("cuota").getPrefWidth()));
// The delete label is placed from the right edge rather than after apuesta, so it stays aligned to
// the edge even when truncation leaves a gap.
_layout.get("lbl_eliminar_row_bet_slip").setLeft((int) (_width-(_layout.get("lbl_eliminar_row_bet_slip").getPrefWidth()+8)));
return;
}
}
