package b4j.taquilla.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_frm_menu {

	public static void LS_general(LayoutBuilder.LayoutData _layout,	int _width, int _height, float _scale) {
		
		_layout.get("pnl_selecciona_juego").setPrefWidth((int) (1 * _width));
		_layout.get("pnl_finalizar").setLeft((int) (_layout.get("pnl_selecciona_juego").getPrefWidth() - _layout.get("pnl_finalizar").getPrefWidth()));
		
		_layout.get("pnl_venta_juego").setPrefWidth((int) (0.7*_width));
		_layout.get("pnl_venta_juego").setPrefHeight((int) (0.85*_height));
		
		_layout.get("pnl_betslip").setTop((int) _layout.get("pnl_selecciona_juego").getPrefHeight());
		_layout.get("pnl_betslip").setPrefWidth((int) (0.3 * _width));
		_layout.get("pnl_betslip").setLeft((int) _layout.get("pnl_venta_juego").getPrefWidth());
		_layout.get("pnl_betslip").setPrefHeight((int) (1* _height - _layout.get("pane2").getPrefHeight() +10));
		
		_layout.get("pnl_seleccion_juego").setPrefWidth((int) (1 * _width - _layout.get("pnl_betslip").getPrefWidth()));
		_layout.get("pnl_seleccion_juego").setPrefHeight(40);
		_layout.get("pnl_seleccion_juego").setTop((int) (1*_height - (_layout.get("pnl_seleccion_juego").getPrefHeight() + 3)));
		
		_layout.get("panel_espera_complete").setLeft((int) (_layout.get("pnl_venta_juego").getPrefWidth() / 2.0 - (_layout.get("panel_espera_complete").getPrefWidth() / 2.0)));
		_layout.get("panel_espera_complete").setTop((int) (1*_height/2.0 - (_layout.get("panel_espera_complete").getPrefHeight() / 2.0)));
		
	}

}
