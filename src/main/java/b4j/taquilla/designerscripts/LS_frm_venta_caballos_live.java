package b4j.taquilla.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

/**
 * Splits the window into a left column for track selection, 30 percent of the width and full
 * height, and a right area of about 70 percent holding the race list, the selected-track header
 * and the quick-sale panel. Three selector labels share the type panel's width in equal parts with
 * 10-pixel gaps.
 */
public class LS_frm_venta_caballos_live {

	public static void LS_general(LayoutBuilder.LayoutData Device,	int width, int height, float scale) {
		
		Device.get("pnl_seleccion_hipodromos").setPrefHeight((int) (1 * height));
		Device.get("pnl_seleccion_hipodromos").setPrefWidth((int) (0.3 * width));

		Device.get("clv_hipodromos_live").setPrefWidth((int) (Device.get("pnl_seleccion_hipodromos").getPrefWidth()));
		Device.get("clv_hipodromos_live").setPrefHeight((int) Device.get("pnl_seleccion_hipodromos").getPrefHeight());
		
		Device.get("pnl_seleccion_tipo").setPrefWidth((int) (Device.get("pnl_seleccion_hipodromos").getPrefWidth()));
		
		Device.get("clv_caballos_ap").setPrefWidth((int) (0.7*width-5));
		Device.get("pnl_hipodromo_seleccionado").setPrefWidth((int) (0.7*width));
		Device.get("clv_caballos_ap").setLeft((int) (Device.get("clv_hipodromos_live").getPrefWidth()));
		// The race list fills the height left after the header and quick-sale panels plus 10
		// pixels.
		Device.get("clv_caballos_ap").setPrefHeight((int) (1 * height - (Device.get("pnl_hipodromo_seleccionado").getPrefHeight() + Device.get("pnl_venta_rapida").getPrefHeight()+10)));
		Device.get("pnl_hipodromo_seleccionado").setLeft((int) (Device.get("clv_hipodromos_live").getPrefWidth()));
		
		Device.get("pnl_venta_rapida").setPrefWidth((int) (Device.get("clv_caballos_ap").getPrefWidth()));
		Device.get("pnl_venta_rapida").setLeft((int) (Device.get("clv_caballos_ap").getLeft()));
		
		// With width 1000 the type panel is 300 wide, so each label gets (300-40)/3, about 86, and
		// the three labels start at 10, 106 and 202.
		Device.get("lbl_sel_cab_1").setPrefWidth((int) (((Device.get("pnl_seleccion_tipo").getPrefWidth())-40)/3));
		Device.get("lbl_sel_cab_1").setLeft(10);
		
		Device.get("lbl_sel_galgos").setPrefWidth((int) (Device.get("lbl_sel_cab_1").getPrefWidth()));
		Device.get("lbl_sel_galgos").setLeft((int) (Device.get("lbl_sel_cab_1").getPrefWidth()+Device.get("lbl_sel_cab_1").getLeft()+10));
		
		Device.get("lbl_sel_carreta").setPrefWidth((int) (Device.get("lbl_sel_cab_1").getPrefWidth()));
		Device.get("lbl_sel_carreta").setLeft((int) (Device.get("lbl_sel_galgos").getPrefWidth()+Device.get("lbl_sel_galgos").getLeft()+10));
		
		// Active races span the header width less 5 pixels on each side.
		Device.get("clv_carreras_activas").setPrefWidth((int) (Device.get("pnl_hipodromo_seleccionado").getPrefWidth()-10));
		Device.get("clv_carreras_activas").setLeft(5);
		
	}

}
