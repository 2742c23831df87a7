/*
 * Stretches pane2 to fill the whole layout area from the origin, then gives listview1 the same
 * preferred size; pane2 must be sized first because listview1 copies its values.
 */
package b4j.taquilla.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_dialog_elimina_row_bet_slip {

	public static void LS_general(LayoutBuilder.LayoutData Device,	int width, int height, float scale) {
		Device.get("pane2").setTop((int) (0));
		Device.get("pane2").setLeft((int) (0));
		Device.get("pane2").setPrefWidth((int) (1 * width));
		Device.get("pane2").setPrefHeight((int) (1 * height));
		
		Device.get("listview1").setPrefHeight((int) Device.get("pane2").getPrefHeight());
		Device.get("listview1").setPrefWidth((int) Device.get("pane2").getPrefWidth());
		
	}

}
