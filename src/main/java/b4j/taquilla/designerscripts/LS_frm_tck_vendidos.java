package b4j.taquilla.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_frm_tck_vendidos {

	public static void LS_general(LayoutBuilder.LayoutData _layout,	int _width, int _height, float _scale) {
		_layout.get("lv_tck_vendidos").setPrefWidth((int) (1 * _width));
		_layout.get("lv_tck_vendidos").setPrefHeight((int) (1 * _height - (_layout.get("pnl_reporte_consulta").getPrefHeight() + 5)));
		_layout.get("lv_tck_vendidos").setTop((int) _layout.get("pnl_reporte_consulta").getPrefHeight());
	}

}
