/*
 * Stretches label1 and label3 to the full width and right-aligns label2 against label1's right
 * edge: for width 120 and label2 width 30, label2's left becomes 90.
 */
package b4j.taquilla.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_dsn_pnl_boton_numero {

	public static void LS_general(LayoutBuilder.LayoutData Device,	int width, int height, float scale) {
		Device.get("label3").setPrefWidth((int) (1 * width));
		Device.get("label1").setPrefWidth((int) (1 * width));
		
		Device.get("label2").setLeft((int) (Device.get("label1").getPrefWidth() - Device.get("label2").getPrefWidth()));
	}

}
