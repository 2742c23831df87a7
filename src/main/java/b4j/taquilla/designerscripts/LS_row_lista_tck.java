package b4j.taquilla.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

/**
 * Lays out a list row as eight adjacent labels whose widths are 12, 15, 14, 20, 12, 12, 10 and 5
 * percent of the width, which adds up to the full width. Each label's left is the previous label's
 * left plus its width, so every statement depends on the one before it being done. lbl_dia keeps
 * its existing left. For example, width 1000 puts the later labels at that left plus 120, 270,
 * 410, 610, 730, 850 and 950.
 */
public class LS_row_lista_tck {
public static void  LS_general(LayoutBuilder.LayoutData _layout,int _width,int _height,float _scale){
_layout.get("lbl_dia").setPrefWidth((int) (0.12*_width));
_layout.get("lbl_cajero").setPrefWidth((int) (0.15*_width));
_layout.get("lbl_cajero").setLeft((int) (_layout.get("lbl_dia").getLeft()+_layout.get("lbl_dia").getPrefWidth()));
_layout.get("lbl_evento").setPrefWidth((int) (0.14*_width));
_layout.get("lbl_evento").setLeft((int) (_layout.get("lbl_cajero").getLeft()+_layout.get("lbl_cajero").getPrefWidth()));
_layout.get("lbl_serial").setPrefWidth((int) (0.20*_width));
_layout.get("lbl_serial").setLeft((int) (_layout.get("lbl_evento").getLeft()+_layout.get("lbl_evento").getPrefWidth()));
_layout.get("lbl_monto").setPrefWidth((int) (0.12*_width));
_layout.get("lbl_monto").setLeft((int) (_layout.get("lbl_serial").getLeft()+_layout.get("lbl_serial").getPrefWidth()));
_layout.get("lbl_premio").setPrefWidth((int) (0.12*_width));
_layout.get("lbl_premio").setLeft((int) (_layout.get("lbl_monto").getLeft()+_layout.get("lbl_monto").getPrefWidth()));
_layout.get("lbl_status").setPrefWidth((int) (0.10*_width));
_layout.get("lbl_status").setLeft((int) (_layout.get("lbl_premio").getLeft()+_layout.get("lbl_premio").getPrefWidth()));
_layout.get("lbl_ver").setPrefWidth((int) (0.05*_width));
_layout.get("lbl_ver").setLeft((int) (_layout.get("lbl_status").getLeft()+_layout.get("lbl_status").getPrefWidth()));
return;
}
}
