/*
 * Spans the query panel across the width, then places wv_reporte directly under it at full width,
 * filling the remaining height less a 10-pixel margin.
 */
package b4j.taquilla.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_frm_reportes {

	public static void LS_general(LayoutBuilder.LayoutData Device,	int width, int height, float scale) {
		Device.get("pnl_reporte_consulta").setPrefWidth((int) (1 * width));
		Device.get("wv_reporte").setTop((int) Device.get("pnl_reporte_consulta").getPrefHeight());
		Device.get("wv_reporte").setLeft(0);
		Device.get("wv_reporte").setPrefWidth((int) (1 * width));
		Device.get("wv_reporte").setPrefHeight((int) (1 * height - (Device.get("pnl_reporte_consulta").getPrefHeight() + 10)));
		
	}

}
