package b4j.taquilla.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_frm_venta_loteria_live_sencillo {

	public static void LS_general(LayoutBuilder.LayoutData _layout,	int _width, int _height, float _scale) {
		
		_layout.get("lv_grupo_sorteos").setLeft(0);
		_layout.get("lv_grupo_sorteos").setTop(0);
		_layout.get("lv_grupo_sorteos").setPrefHeight((int) (_height * 1));
		
		_layout.get("pane_funciones_loteria").setTop(20);
		_layout.get("pane_funciones_loteria").setLeft((int) (_layout.get("lv_grupo_sorteos").getPrefWidth() + 1));
		_layout.get("pane_funciones_loteria").setPrefWidth((int) (1 * _width - (_layout.get("lv_grupo_sorteos").getPrefWidth() + 3)));
		_layout.get("pane_funciones_loteria").setPrefHeight((int) (_height * 1 - _layout.get("pane_funciones_loteria").getTop()));
		
		_layout.get("pnl_botones_funciones").setLeft((int) _layout.get("text_monto_lot").getLeft());
		
		_layout.get("listsignos").setLeft(10);
		
	}

}
