/*
 * Makes label3 square, with height set to 80 percent of the layout height and width copied from
 * it, so a 50-pixel-high area gives a 40 by 40 label.
 */
package b4j.taquilla.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_dsn_pnl_boton_imagen {

	public static void LS_general(LayoutBuilder.LayoutData Device,	int width, int height, float scale) {
		Device.get("label3").setPrefHeight((int) (0.99 * height));
		
		Device.get("label3").setPrefHeight((int) (1 * height - 0.2*height));
		Device.get("label3").setPrefWidth((int) Device.get("label3").getPrefHeight());
	}

}
