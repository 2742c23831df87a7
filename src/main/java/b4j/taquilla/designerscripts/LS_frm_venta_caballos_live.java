package b4j.taquilla.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_frm_venta_caballos_live {

	public static void LS_general(LayoutBuilder.LayoutData _layout,	int _width, int _height, float _scale) {
		
		_layout.get("pnl_seleccion_hipodromos").setPrefHeight((int) (1 * _height));
		_layout.get("pnl_seleccion_hipodromos").setPrefWidth((int) (0.3 * _width));

		_layout.get("clv_hipodromos_live").setPrefWidth((int) (_layout.get("pnl_seleccion_hipodromos").getPrefWidth()));
		_layout.get("clv_hipodromos_live").setPrefHeight((int) _layout.get("pnl_seleccion_hipodromos").getPrefHeight());
		
		_layout.get("pnl_seleccion_tipo").setPrefWidth((int) (_layout.get("pnl_seleccion_hipodromos").getPrefWidth()));
		
		_layout.get("clv_caballos_ap").setPrefWidth((int) (0.7*_width-5));
		_layout.get("pnl_hipodromo_seleccionado").setPrefWidth((int) (0.7*_width));
		_layout.get("clv_caballos_ap").setLeft((int) (_layout.get("clv_hipodromos_live").getPrefWidth()));
		_layout.get("clv_caballos_ap").setPrefHeight((int) (1 * _height - (_layout.get("pnl_hipodromo_seleccionado").getPrefHeight() + _layout.get("pnl_venta_rapida").getPrefHeight()+10)));
		_layout.get("pnl_hipodromo_seleccionado").setLeft((int) (_layout.get("clv_hipodromos_live").getPrefWidth()));
		
		_layout.get("pnl_venta_rapida").setPrefWidth((int) (_layout.get("clv_caballos_ap").getPrefWidth()));
		_layout.get("pnl_venta_rapida").setLeft((int) (_layout.get("clv_caballos_ap").getLeft()));
		
		_layout.get("lbl_sel_cab_1").setPrefWidth((int) (((_layout.get("pnl_seleccion_tipo").getPrefWidth())-40)/3));
		_layout.get("lbl_sel_cab_1").setLeft(10);
		
		_layout.get("lbl_sel_galgos").setPrefWidth((int) (_layout.get("lbl_sel_cab_1").getPrefWidth()));
		_layout.get("lbl_sel_galgos").setLeft((int) (_layout.get("lbl_sel_cab_1").getPrefWidth()+_layout.get("lbl_sel_cab_1").getLeft()+10));
		
		_layout.get("lbl_sel_carreta").setPrefWidth((int) (_layout.get("lbl_sel_cab_1").getPrefWidth()));
		_layout.get("lbl_sel_carreta").setLeft((int) (_layout.get("lbl_sel_galgos").getPrefWidth()+_layout.get("lbl_sel_galgos").getLeft()+10));
		
		_layout.get("clv_carreras_activas").setPrefWidth((int) (_layout.get("pnl_hipodromo_seleccionado").getPrefWidth()-10));
		_layout.get("clv_carreras_activas").setLeft(5);
		
	}

}
