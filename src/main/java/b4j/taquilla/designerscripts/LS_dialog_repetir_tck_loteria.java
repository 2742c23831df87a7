package b4j.taquilla.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_dialog_repetir_tck_loteria {

	public static void LS_general(LayoutBuilder.LayoutData _layout,	int _width, int _height, float _scale) {
		_layout.get("pane1").setPrefWidth((int) (1 * _width - 15));
		_layout.get("pane1").setPrefHeight((int) (1 * _height -
			(_layout.get("lbl_repetir_tck").getPrefHeight() + _layout.get("lbl_repetir_tck").getTop() + 15)));
		
		_layout.get("lv_lista_repetir_tck").setPrefWidth((int) (_layout.get("pane1").getPrefWidth() - 20));
		_layout.get("lv_lista_repetir_tck").setPrefHeight((int) (_layout.get("pane1").getPrefHeight() - 60));
	}

}
