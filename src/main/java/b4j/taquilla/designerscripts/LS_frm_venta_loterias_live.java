/*
 * Lays out the lottery sale form: a full-height draw list at the left, the functions pane beside
 * it, then inside that pane a keypad panel nearly as wide, a row of three equal buttons, and the
 * number and amount sub-panels. Each width is derived from a panel sized just before it, so
 * reordering the steps would read stale sizes.
 */
package b4j.taquilla.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_frm_venta_loterias_live {

	public static void LS_general(LayoutBuilder.LayoutData Device,	int width, int height, float scale) {
		
		//GRILLA DE SORTEOS LOTERIA
		Device.get("lv_grupo_sorteos").setLeft(0);
		Device.get("lv_grupo_sorteos").setTop(0);
		Device.get("lv_grupo_sorteos").setPrefHeight((int) (height * 1));
		
		//PANEL DE FUNCIONES
		Device.get("pane_funciones_loteria").setTop(20);
		Device.get("pane_funciones_loteria").setLeft((int) (Device.get("lv_grupo_sorteos").getPrefWidth() + 1));
		Device.get("pane_funciones_loteria").setPrefWidth((int) (1 * width - (Device.get("lv_grupo_sorteos").getPrefWidth() + 3)));
		Device.get("pane_funciones_loteria").setPrefHeight((int) (height * 1 - Device.get("pane_funciones_loteria").getTop()));
		
		//PANEL DE TECLADO
		Device.get("pnl_loteria_teclado").setPrefWidth((int) (Device.get("pane_funciones_loteria").getPrefWidth() - 20));
		// Centres the keypad within the functions pane and shifts it 5 pixels left; since the
		// keypad is 20 pixels narrower, a 700-wide pane gives left 350 - 340 - 5 = 5.
		Device.get("pnl_loteria_teclado").setLeft((int) ((Device.get("pane_funciones_loteria").getPrefWidth() / 2.0) - (Device.get("pnl_loteria_teclado").getPrefWidth() / 2.0) - 5 ));
		Device.get("pnl_loteria_teclado").setTop((int) (0.1*height));
		
		//PANEL BOTONES DE FUNCIONES PERMUTA, SERIES, CORRIDAS
		Device.get("pnl_botones_funciones").setPrefWidth((int) (Device.get("pnl_loteria_teclado").getPrefWidth()));
		Device.get("pnl_botones_funciones").setLeft(0);
		
		//BOTON PERMUTA
		Device.get("btn_permuta").setPrefWidth((int) ((Device.get("pnl_botones_funciones").getPrefWidth() - 9)/3) );
		Device.get("btn_permuta").setLeft(0);
		
		//BOTON SERIES
		Device.get("btn_series").setPrefWidth((int) (Device.get("btn_permuta").getPrefWidth()));
		Device.get("btn_series").setLeft((int) (Device.get("btn_permuta").getPrefWidth() * 1 + 3));
		
		//BOTON CORRIDAS
		Device.get("btn_corridas").setPrefWidth((int) (Device.get("btn_permuta").getPrefWidth()));
		Device.get("btn_corridas").setLeft((int) (Device.get("btn_permuta").getPrefWidth() * 2 + 6));
		
		// The amount sub-panel starts 10 pixels right of the number sub-panel and takes the rest
		// of the keypad width.
		Device.get("pnl_monto_loteria_sub_panel").setLeft((int) (Device.get("pnl_numero_loteria_sub_panel").getPrefWidth() + 10));
		Device.get("pnl_monto_loteria_sub_panel").setPrefWidth((int) (Device.get("pnl_loteria_teclado").getPrefWidth() - (Device.get("pnl_numero_loteria_sub_panel").getPrefWidth() + 10) ));
				
		// The coin buttons take the amount sub-panel's width less the amount field and 20 pixels
		// of margin, and its height below a fixed 80-pixel top.
		Device.get("pnl_botones_monedas_loteria").setPrefWidth((int) (Device.get("pnl_monto_loteria_sub_panel").getPrefWidth() - 10 - (Device.get("text_monto_lot").getPrefWidth() + 10)));
		Device.get("pnl_botones_monedas_loteria").setPrefHeight((int) (Device.get("pnl_monto_loteria_sub_panel").getPrefHeight() - 80));
		Device.get("pnl_botones_monedas_loteria").setTop((int) (80));
		
		Device.get("lbl_opcion_venta_lot").setPrefWidth((int) (Device.get("pnl_numero_loteria_sub_panel").getPrefWidth()));
		Device.get("lbl_opcion_venta_lot").setLeft(0);
		
		Device.get("label14").setPrefWidth((int) (Device.get("pnl_monto_loteria_sub_panel").getPrefWidth()));
		Device.get("label14").setLeft(0);
		
	}

}
