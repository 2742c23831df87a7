package b4j.taquilla.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_frm_venta_loterias_live {

	public static void LS_general(LayoutBuilder.LayoutData _layout,	int _width, int _height, float _scale) {
		
		//GRILLA DE SORTEOS LOTERIA
		_layout.get("lv_grupo_sorteos").setLeft(0);
		_layout.get("lv_grupo_sorteos").setTop(0);
		_layout.get("lv_grupo_sorteos").setPrefHeight((int) (_height * 1));
		
		//PANEL DE FUNCIONES
		_layout.get("pane_funciones_loteria").setTop(20);
		_layout.get("pane_funciones_loteria").setLeft((int) (_layout.get("lv_grupo_sorteos").getPrefWidth() + 1));
		_layout.get("pane_funciones_loteria").setPrefWidth((int) (1 * _width - (_layout.get("lv_grupo_sorteos").getPrefWidth() + 3)));
		_layout.get("pane_funciones_loteria").setPrefHeight((int) (_height * 1 - _layout.get("pane_funciones_loteria").getTop()));
		
		//PANEL DE TECLADO
		_layout.get("pnl_loteria_teclado").setPrefWidth((int) (_layout.get("pane_funciones_loteria").getPrefWidth() - 20));
		_layout.get("pnl_loteria_teclado").setLeft((int) ((_layout.get("pane_funciones_loteria").getPrefWidth() / 2.0) - (_layout.get("pnl_loteria_teclado").getPrefWidth() / 2.0) - 5 ));
		_layout.get("pnl_loteria_teclado").setTop((int) (0.1*_height));
		
		//PANEL BOTONES DE FUNCIONES PERMUTA, SERIES, CORRIDAS
		_layout.get("pnl_botones_funciones").setPrefWidth((int) (_layout.get("pnl_loteria_teclado").getPrefWidth()));
		_layout.get("pnl_botones_funciones").setLeft(0);
		
		//BOTON PERMUTA
		_layout.get("btn_permuta").setPrefWidth((int) ((_layout.get("pnl_botones_funciones").getPrefWidth() - 9)/3) );
		_layout.get("btn_permuta").setLeft(0);
		
		//BOTON SERIES
		_layout.get("btn_series").setPrefWidth((int) (_layout.get("btn_permuta").getPrefWidth()));
		_layout.get("btn_series").setLeft((int) (_layout.get("btn_permuta").getPrefWidth() * 1 + 3));
		
		//BOTON CORRIDAS
		_layout.get("btn_corridas").setPrefWidth((int) (_layout.get("btn_permuta").getPrefWidth()));
		_layout.get("btn_corridas").setLeft((int) (_layout.get("btn_permuta").getPrefWidth() * 2 + 6));
		
		_layout.get("pnl_monto_loteria_sub_panel").setLeft((int) (_layout.get("pnl_numero_loteria_sub_panel").getPrefWidth() + 10));
		_layout.get("pnl_monto_loteria_sub_panel").setPrefWidth((int) (_layout.get("pnl_loteria_teclado").getPrefWidth() - (_layout.get("pnl_numero_loteria_sub_panel").getPrefWidth() + 10) ));
				
		_layout.get("pnl_botones_monedas_loteria").setPrefWidth((int) (_layout.get("pnl_monto_loteria_sub_panel").getPrefWidth() - 10 - (_layout.get("text_monto_lot").getPrefWidth() + 10)));
		_layout.get("pnl_botones_monedas_loteria").setPrefHeight((int) (_layout.get("pnl_monto_loteria_sub_panel").getPrefHeight() - 80));
		_layout.get("pnl_botones_monedas_loteria").setTop((int) (80));
		
		_layout.get("lbl_opcion_venta_lot").setPrefWidth((int) (_layout.get("pnl_numero_loteria_sub_panel").getPrefWidth()));
		_layout.get("lbl_opcion_venta_lot").setLeft(0);
		
		_layout.get("label14").setPrefWidth((int) (_layout.get("pnl_monto_loteria_sub_panel").getPrefWidth()));
		_layout.get("label14").setLeft(0);
		
	}

}
