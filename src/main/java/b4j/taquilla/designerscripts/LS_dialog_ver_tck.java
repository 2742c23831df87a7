/*
 * Sizes pane1 to the layout area less 15 pixels of width and 43 of height, then derives
 * lv_lista_repetir_tck from pane1, so the list must come after pane1.
 */
package b4j.taquilla.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_dialog_ver_tck {

	public static void LS_general(LayoutBuilder.LayoutData Device,	int width, int height, float scale) {
		Device.get("pane1").setPrefWidth((int) (1 * width - 15));
		Device.get("pane1").setPrefHeight((int) (1 * height - 43));
		
		Device.get("lv_lista_repetir_tck").setPrefWidth((int) (Device.get("pane1").getPrefWidth() - 3));
		Device.get("lv_lista_repetir_tck").setPrefHeight((int) (Device.get("pane1").getPrefHeight() -50));
		
	}

}
