package b4j.taquilla.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_frm_reportes {

	public static void LS_general(LayoutBuilder.LayoutData _layout,	int _width, int _height, float _scale) {
		_layout.get("pnl_reporte_consulta").setPrefWidth((int) (1 * _width));
		_layout.get("wv_reporte").setTop((int) _layout.get("pnl_reporte_consulta").getPrefHeight());
		_layout.get("wv_reporte").setLeft(0);
		_layout.get("wv_reporte").setPrefWidth((int) (1 * _width));
		_layout.get("wv_reporte").setPrefHeight((int) (1 * _height - (_layout.get("pnl_reporte_consulta").getPrefHeight() + 10)));
		
	}

}
