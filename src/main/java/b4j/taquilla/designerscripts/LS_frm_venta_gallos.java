/*
 * Sets each panel's width from the layout width alone: pnl_ganador and pnl_altas_bajas take the
 * full width, the sector and sub-panels 99 percent, leaving a small right margin, while heights
 * and positions stay as designed.
 */
package b4j.taquilla.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_frm_venta_gallos {

	public static void LS_general(LayoutBuilder.LayoutData Device,	int width, int height, float scale) {
		
		Device.get("pnl_ganador").setPrefWidth((int) (1 * width));
		
		Device.get("pnl_sub_panel_sector").setPrefWidth((int) (0.99 * width));
		
		Device.get("pnl_altas_bajas").setPrefWidth((int) (1 * width));
		
		Device.get("pnl_sub_panel_ganador").setPrefWidth((int) (0.99 * width));
		
		Device.get("pnl_sector").setPrefWidth((int) (0.99 * width));
		
		Device.get("pnl_sub_panel_ab").setPrefWidth((int) (0.99 * width));
		
		Device.get("pnl_sector_ganador").setPrefWidth((int) (0.99* width));
		
		Device.get("pnl_sub_sector_ganador").setPrefWidth((int) (0.99 * width));
	}

}
