/*
 * Puts lv_grupo_sorteos as a full-height column at the left edge and fills the rest of the width
 * with pane_animalitos, placed below pnl_numero_monto and reaching the bottom edge.
 */
package b4j.taquilla.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_frm_venta_animalitos_live {

	public static void LS_general(LayoutBuilder.LayoutData Device,	int width, int height, float scale) {
		
		
		Device.get("lv_grupo_sorteos").setLeft(0);
		Device.get("lv_grupo_sorteos").setTop(0);
		Device.get("lv_grupo_sorteos").setPrefHeight((int) (height * 1));
		
		Device.get("pane_animalitos").setTop((int) (Device.get("pnl_numero_monto").getPrefHeight()));
		Device.get("pane_animalitos").setLeft((int) (Device.get("lv_grupo_sorteos").getPrefWidth() + 1));
		Device.get("pane_animalitos").setPrefWidth((int) (1 * width - Device.get("lv_grupo_sorteos").getPrefWidth()-1));
		Device.get("pane_animalitos").setPrefHeight((int) (height * 1 - Device.get("pane_animalitos").getTop()));
		
		
		// Comes after pane_animalitos because it copies that pane's left and width, so the number
		// panel sits at the top aligned with the pane.
		Device.get("pnl_numero_monto").setTop((int) (0));
		Device.get("pnl_numero_monto").setPrefWidth((int) (Device.get("pane_animalitos").getPrefWidth()));
		Device.get("pnl_numero_monto").setLeft((int) (Device.get("pane_animalitos").getLeft()));
		
	}

}
