package b4j.taquilla.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_dsn_pnl_boton_numero {

	public static void LS_general(LayoutBuilder.LayoutData _layout,	int _width, int _height, float _scale) {
		_layout.get("label3").setPrefWidth((int) (1 * _width));
		_layout.get("label1").setPrefWidth((int) (1 * _width));
		
		_layout.get("label2").setLeft((int) (_layout.get("label1").getPrefWidth() - _layout.get("label2").getPrefWidth()));
	}

}
