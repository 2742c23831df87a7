/*
 * Places lv_tck_vendidos just below pnl_reporte_consulta at full width, with height equal to the
 * rest of the area less 5 pixels.
 */
package b4j.taquilla.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_frm_tck_vendidos {

	public static void LS_general(LayoutBuilder.LayoutData Device,	int width, int height, float scale) {
		Device.get("lv_tck_vendidos").setPrefWidth((int) (1 * width));
		Device.get("lv_tck_vendidos").setPrefHeight((int) (1 * height - (Device.get("pnl_reporte_consulta").getPrefHeight() + 5)));
		Device.get("lv_tck_vendidos").setTop((int) Device.get("pnl_reporte_consulta").getPrefHeight());
	}

}
