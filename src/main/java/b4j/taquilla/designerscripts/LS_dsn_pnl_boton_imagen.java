package b4j.taquilla.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_dsn_pnl_boton_imagen {

	public static void LS_general(LayoutBuilder.LayoutData _layout,	int _width, int _height, float _scale) {
		_layout.get("label3").setPrefHeight((int) (0.99 * _height));
		
		_layout.get("label3").setPrefHeight((int) (1 * _height - 0.2*_height));
		_layout.get("label3").setPrefWidth((int) _layout.get("label3").getPrefHeight());
	}

}
