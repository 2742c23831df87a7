/*
 * Puts lv_grupo_sorteos as a full-height column at the left edge and pane_funciones_loteria beside
 * it, 20 pixels from the top, stretching to the bottom and to 2 pixels from the right edge.
 */
package b4j.taquilla.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_frm_venta_loteria_live_sencillo {

	public static void LS_general(LayoutBuilder.LayoutData Device,	int width, int height, float scale) {
		
		Device.get("lv_grupo_sorteos").setLeft(0);
		Device.get("lv_grupo_sorteos").setTop(0);
		Device.get("lv_grupo_sorteos").setPrefHeight((int) (height * 1));
		
		Device.get("pane_funciones_loteria").setTop(20);
		Device.get("pane_funciones_loteria").setLeft((int) (Device.get("lv_grupo_sorteos").getPrefWidth() + 1));
		Device.get("pane_funciones_loteria").setPrefWidth((int) (1 * width - (Device.get("lv_grupo_sorteos").getPrefWidth() + 3)));
		Device.get("pane_funciones_loteria").setPrefHeight((int) (height * 1 - Device.get("pane_funciones_loteria").getTop()));
		
		// Lines up pnl_botones_funciones with the left edge of text_monto_lot.
		Device.get("pnl_botones_funciones").setLeft((int) Device.get("text_monto_lot").getLeft());
		
		Device.get("listsignos").setLeft(10);
		
	}

}
