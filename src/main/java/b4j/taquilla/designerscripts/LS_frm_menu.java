/*
 * Lays out the main menu: a top bar spans the width with pnl_finalizar pinned to its right end,
 * the sale area takes 70 percent of width and 85 percent of height, the bet-slip panel fills the
 * other 30 percent beside it, and a bottom strip spans what the bet slip leaves. Each step reads
 * sizes set by earlier ones, so order matters.
 */
package b4j.taquilla.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_frm_menu {

	public static void LS_general(LayoutBuilder.LayoutData Device,	int width, int height, float scale) {
		
		Device.get("pnl_selecciona_juego").setPrefWidth((int) (1 * width));
		Device.get("pnl_finalizar").setLeft((int) (Device.get("pnl_selecciona_juego").getPrefWidth() - Device.get("pnl_finalizar").getPrefWidth()));
		
		Device.get("pnl_venta_juego").setPrefWidth((int) (0.7*width));
		Device.get("pnl_venta_juego").setPrefHeight((int) (0.85*height));
		
		Device.get("pnl_betslip").setTop((int) Device.get("pnl_selecciona_juego").getPrefHeight());
		Device.get("pnl_betslip").setPrefWidth((int) (0.3 * width));
		// With width 1000 the sale panel is 700 wide, so the bet slip starts at x 700 and is 300
		// wide, reaching the right edge.
		Device.get("pnl_betslip").setLeft((int) Device.get("pnl_venta_juego").getPrefWidth());
		Device.get("pnl_betslip").setPrefHeight((int) (1* height - Device.get("pane2").getPrefHeight() +10));
		
		Device.get("pnl_seleccion_juego").setPrefWidth((int) (1 * width - Device.get("pnl_betslip").getPrefWidth()));
		Device.get("pnl_seleccion_juego").setPrefHeight(40);
		// Sits the 40-pixel strip 3 pixels above the bottom edge; its height must be set before
		// this line reads it.
		Device.get("pnl_seleccion_juego").setTop((int) (1*height - (Device.get("pnl_seleccion_juego").getPrefHeight() + 3)));
		
		// Centres the waiting panel horizontally over the sale area and vertically over the full
		// height.
		Device.get("panel_espera_complete").setLeft((int) (Device.get("pnl_venta_juego").getPrefWidth() / 2.0 - (Device.get("panel_espera_complete").getPrefWidth() / 2.0)));
		Device.get("panel_espera_complete").setTop((int) (1*height/2.0 - (Device.get("panel_espera_complete").getPrefHeight() / 2.0)));
		
	}

}
