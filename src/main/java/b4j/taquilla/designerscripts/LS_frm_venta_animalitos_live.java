package b4j.taquilla.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_frm_venta_animalitos_live {

	public static void LS_general(LayoutBuilder.LayoutData _layout,	int _width, int _height, float _scale) {
		
		
		_layout.get("lv_grupo_sorteos").setLeft(0);
		_layout.get("lv_grupo_sorteos").setTop(0);
		_layout.get("lv_grupo_sorteos").setPrefHeight((int) (_height * 1));
		
		_layout.get("pane_animalitos").setTop((int) (_layout.get("pnl_numero_monto").getPrefHeight()));
		_layout.get("pane_animalitos").setLeft((int) (_layout.get("lv_grupo_sorteos").getPrefWidth() + 1));
		_layout.get("pane_animalitos").setPrefWidth((int) (1 * _width - _layout.get("lv_grupo_sorteos").getPrefWidth()-1));
		_layout.get("pane_animalitos").setPrefHeight((int) (_height * 1 - _layout.get("pane_animalitos").getTop()));
		
		
		_layout.get("pnl_numero_monto").setTop((int) (0));
		_layout.get("pnl_numero_monto").setPrefWidth((int) (_layout.get("pane_animalitos").getPrefWidth()));
		_layout.get("pnl_numero_monto").setLeft((int) (_layout.get("pane_animalitos").getLeft()));
		
	}

}
