package b4j.taquilla.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_dialog_elimina_row_bet_slip {

	public static void LS_general(LayoutBuilder.LayoutData _layout,	int _width, int _height, float _scale) {
		_layout.get("pane2").setTop((int) (0));
		_layout.get("pane2").setLeft((int) (0));
		_layout.get("pane2").setPrefWidth((int) (1 * _width));
		_layout.get("pane2").setPrefHeight((int) (1 * _height));
		
		_layout.get("listview1").setPrefHeight((int) _layout.get("pane2").getPrefHeight());
		_layout.get("listview1").setPrefWidth((int) _layout.get("pane2").getPrefWidth());
		
	}

}
