package b4j.taquilla;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.ImageViewWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import b4j.example.customlistview;

import javafx.application.Application;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.layout.Pane;

public class main extends Application {
	public static JFX _fx;
	public static Form _mainform;
	public static B4XViewWrapper.XUI _xui;
	public static customlistview _lv_venta;
	public static customlistview _clv_hipodromos_live;
	public static customlistview _clv_caballos_ap;
	public static PaneWrapper.ConcretePaneWrapper _pnl_venta_juego;
	public static class_animalitos_live _animal_l;
	public static class_loterias_live _loterias_l;
	public static class_caballos_live _caballos_l;
	public static class_tripleta_anm _tripleta_anm;
	public static LabelWrapper _lbl_seleccion_juego;
	public static LabelWrapper _lbl_id_seleccion_evento;
	public static LabelWrapper _lbl_faltante;
	public static LabelWrapper _lbl_proximo;
	public static String _paquetes_part;
	public static _userag _ca;
	public static LabelWrapper _lbl_numero_pelea;
	public static String _evento_actual;
	public static LabelWrapper _lbl_id_pelea_info;
	public static LabelWrapper _lbl_moneda;
	public static B4XViewWrapper _panel_esperando;
	public static ImageViewWrapper _img_moneda_betslip;
	public static compartir _compartir;

	// Click on one of the game buttons: switches the sales panel to the selected game.
	public static class ResumableSub_Pnl_juegos_MouseClicked extends BA.ResumableSub {
		main parent;

		PaneWrapper.ConcretePaneWrapper _pnl_btn = null;
		LabelWrapper _tipo_boton = null;
		String _trama = "";
		B4XViewWrapper _pnl_ = null;
		PaneWrapper.ConcretePaneWrapper _pnl_th = null;
		LabelWrapper _lbl = null;
		List _data = null;

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						_pnl_btn = new PaneWrapper.ConcretePaneWrapper();
						_pnl_btn = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),
								(Pane) Common.Sender(ba));
						_tipo_boton = new LabelWrapper();
						_tipo_boton = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
								(Label) _pnl_btn.GetNode(2).getObject());
						continue;
					case 1:
						state = 8;
						if (main._panel_esperando.IsInitialized()) {
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						continue;
					case 4:
						state = 7;
						if (main._panel_esperando.getVisible()) {
							state = 6;
						}
						continue;
					case 6:
						state = 7;
						Common.Log("ESPERA CARGANDO SORTEOS");
						return;
					case 7:
						state = 8;
						continue;
					case 8:
						state = 18;
						if (_tipo_boton.getTag().equals("GALLOS")) {
							state = 10;
						}
						continue;
					case 10:
						state = 11;
						continue;
					case 11:
						state = 14;
						if (compartir._tipo_ventas.equals("")) {
							state = 13;
						}
						continue;
					case 13:
						state = 14;
						compartir._tipo_ventas = "GALLOS";
						continue;
					case 14:
						state = 17;
						if (main._caballos_l.IsInitialized()) {
							state = 16;
						}
						continue;
					case 16:
						state = 17;
						continue;
					case 17:
						state = 18;
						main._evento_actual = "JGALLOS";
						main._lbl_id_pelea_info.setVisible(true);
						main._lbl_numero_pelea.setVisible(true);
						main._lbl_id_seleccion_evento.setVisible(true);
						main._lbl_seleccion_juego.setText(BA.ObjectToString(_tipo_boton.getTag()));
						_trama = "+busco_odds+" + BA.ObjectToString(_tipo_boton.getTag()) + "+";
						main._paquetes_part = "";
						main._envia_datos(_trama);
						main._lbl_seleccion_juego.setText("GALLOS");
						main._lbl_proximo.setVisible(true);
						main._lbl_faltante.setVisible(true);
						continue;
					case 18:
						state = 25;
						if (_tipo_boton.getTag().equals("CABALLOSL")) {
							state = 20;
						}
						continue;
					case 20:
						state = 21;
						continue;
					case 21:
						state = 24;
						if (compartir._tipo_ventas.equals("")) {
							state = 23;
						}
						continue;
					case 23:
						state = 24;
						compartir._tipo_ventas = "GALL";
						continue;
					case 24:
						state = 25;
						main._lbl_seleccion_juego.setText("CABALLOS");
						main._lbl_id_pelea_info.setVisible(false);
						main._lbl_numero_pelea.setVisible(false);
						main._evento_actual = "CABL";
						main._pnl_venta_juego.RemoveAllNodes();
						main._pnl_venta_juego.LoadLayout(ba, "frm_venta_caballos_live");
						compartir._ultima_accion_esperar = "";
						main._caballos_l._initialize(ba, main._clv_hipodromos_live, main._clv_caballos_ap);
						_pnl_ = new B4XViewWrapper();
						_pnl_ = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
								main._pnl_venta_juego.GetNode(2).getObject());
						_pnl_th = new PaneWrapper.ConcretePaneWrapper();
						_pnl_th = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),
								(Pane) _pnl_.GetView(0).getObject());
						_lbl = new LabelWrapper();
						_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
								(Label) _pnl_th.GetNode(0).getObject());
						_lbl.setId("tipos_pistas");
						_lbl = new LabelWrapper();
						_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
								(Label) _pnl_th.GetNode(1).getObject());
						_lbl.setId("tipos_pistas");
						_lbl.setText("PPPPP");
						_lbl = new LabelWrapper();
						_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
								(Label) _pnl_th.GetNode(2).getObject());
						_lbl.setId("tipos_pistas");
						main._lbl_proximo.setVisible(false);
						main._lbl_faltante.setVisible(false);
						continue;
					case 25:
						state = 52;
						if (_tipo_boton.getTag().equals("TRIPLETAANM")) {
							state = 27;
						}
						continue;
					case 27:
						state = 28;
						continue;
					case 28:
						state = 31;
						if (compartir._tipo_ventas.equals("")) {
							state = 30;
						}
						continue;
					case 30:
						state = 31;
						compartir._tipo_ventas = "TRIPANM";
						continue;
					case 31:
						state = 38;
						if (!compartir._tipo_ventas.equals("TRIPANM")) {
							if (compartir._monto_actual_tck > 0) {
								state = 33;
							}
						}
						continue;
					case 33:
						state = 34;
						continue;
					case 34:
						{
							state = 37;
							int answer = JFX.Msgbox2(main._mainform,
									"Estas seguro que desas cambiar hay una venta pendiente y se ELIMINARA",
									"IMPORTANTE !!!!!!", "SI", "", "NO", JFX.MSGBOX_CONFIRMATION);
							// -1 is the positive dialog response
							if (answer != -1) {
								state = 36;
							}
							continue;
						}
					case 36:
						state = 37;
						return;
					case 37:
						state = 38;
						continue;
					case 38:
						state = 41;
						if (main._caballos_l.IsInitialized()) {
							state = 40;
						}
						continue;
					case 40:
						state = 41;
						continue;
					case 41:
						state = 42;
						main._lbl_id_pelea_info.setVisible(false);
						main._lbl_numero_pelea.setVisible(false);
						main._lbl_id_seleccion_evento.setVisible(false);
						main._evento_actual = "TANM";
						main._ca.key_anm = compartir._makeid(20);
						main._lbl_proximo.setVisible(false);
						main._lbl_faltante.setVisible(false);
						main._pnl_venta_juego.RemoveAllNodes();
						_data = new List();
						_data.Initialize();
						continue;
					case 42:
						state = 45;
						if (compartir._grupos_animalitos.getSize() == 0) {
							state = 44;
						}
						continue;
					case 44:
						state = 45;
						main._muestra_esperando(main._pnl_venta_juego);
						main._busca_sorteos_php();
						return;
					case 45:
						state = 48;
						if (compartir._moneda_actual == 3) {
							state = 47;
						}
						continue;
					case 47:
						state = 48;
						compartir._moneda_actual = 1;
						main._img_moneda_betslip.SetImage((Image) Common.Null);
						continue;
					case 48:
						state = 51;
						if (!compartir._tipo_ventas.equals("TRIPANM")) {
							state = 50;
						}
						continue;
					case 50:
						state = 51;
						main._ca.key_anm = compartir._makeid(20);
						compartir._tipo_ventas = "TRIPANM";
						continue;
					case 51:
						state = 52;
						main._tripleta_anm._initialize(ba, main._pnl_venta_juego, main._lv_venta);
						main._tripleta_anm._carga();
						continue;
					case 52:
						state = 80;
						if (_tipo_boton.getTag().equals("LOTERIASL")) {
							state = 54;
						}
						continue;
					case 54:
						state = 55;
						continue;
					case 55:
						state = 58;
						if (compartir._tipo_ventas.equals("")) {
							state = 57;
						}
						continue;
					case 57:
						state = 58;
						compartir._tipo_ventas = "LOT";
						continue;
					case 58:
						state = 65;
						if (!compartir._tipo_ventas.equals("LOT")) {
							if (compartir._monto_actual_tck > 0) {
								state = 60;
							}
						}
						continue;
					case 60:
						state = 61;
						continue;
					case 61:
						{
							state = 64;
							int answer = JFX.Msgbox2(main._mainform,
									"Estas seguro que desas cambiar hay una venta pendiente y se ELIMINARA",
									"IMPORTANTE !!!!!!", "SI", "", "NO", JFX.MSGBOX_CONFIRMATION);
							// -1 is the positive dialog response
							if (answer != -1) {
								state = 63;
							}
							continue;
						}
					case 63:
						state = 64;
						return;
					case 64:
						state = 65;
						continue;
					case 65:
						state = 68;
						if (main._caballos_l.IsInitialized()) {
							state = 67;
						}
						continue;
					case 67:
						state = 68;
						continue;
					case 68:
						state = 69;
						main._lbl_id_pelea_info.setVisible(false);
						main._lbl_numero_pelea.setVisible(false);
						main._lbl_id_seleccion_evento.setVisible(false);
						main._evento_actual = "LOT";
						main._lbl_proximo.setVisible(false);
						main._lbl_faltante.setVisible(false);
						main._pnl_venta_juego.RemoveAllNodes();
						_data = new List();
						_data.Initialize();
						main._loterias_l._initialize(ba, main._pnl_venta_juego, _data, main._lv_venta);
						_data = new List();
						_data.Initialize();
						continue;
					case 69:
						state = 72;
						if (compartir._grupos_animalitos.getSize() == 0) {
							state = 71;
						}
						continue;
					case 71:
						state = 72;
						main._muestra_esperando(main._pnl_venta_juego);
						main._busca_sorteos_php();
						return;
					case 72:
						state = 75;
						if (!compartir._tipo_ventas.equals("LOT")) {
							state = 74;
						}
						continue;
					case 74:
						state = 75;
						main._ca.key_anm = compartir._makeid(20);
						compartir._tipo_ventas = "LOT";
						continue;
					case 75:
						state = 76;
						main._loterias_l._carga(main._pnl_venta_juego, "FILE");
						continue;
					case 76:
						state = 79;
						if (compartir._moneda_actual == 3) {
							state = 78;
						}
						continue;
					case 78:
						state = 79;
						main._loterias_l._lbl_moneda_seleccion.setText("USD");
						main._lbl_moneda.setText("USD");
						main._img_moneda_betslip.SetImage(B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(), "dollar_fondo.png")
								.getObject());
						continue;
					case 79:
						state = 80;
						continue;
					case 80:
						state = 109;
						if (_tipo_boton.getTag().equals("ANIMALITOSL")) {
							state = 82;
						}
						continue;
					case 82:
						state = 83;
						continue;
					case 83:
						state = 86;
						if (compartir._tipo_ventas.equals("")) {
							state = 85;
						}
						continue;
					case 85:
						state = 86;
						compartir._tipo_ventas = "LOT";
						continue;
					case 86:
						state = 93;
						if (!compartir._tipo_ventas.equals("LOT")) {
							if (compartir._monto_actual_tck > 0) {
								state = 88;
							}
						}
						continue;
					case 88:
						state = 89;
						continue;
					case 89:
						{
							state = 92;
							int answer = JFX.Msgbox2(main._mainform,
									"Estas seguro que desas cambiar hay una venta pendiente y se ELIMINARA",
									"IMPORTANTE !!!!!!", "SI", "", "NO", JFX.MSGBOX_CONFIRMATION);
							// -1 is the positive dialog response
							if (answer != -1) {
								state = 91;
							}
							continue;
						}
					case 91:
						state = 92;
						return;
					case 92:
						state = 93;
						continue;
					case 93:
						state = 96;
						if (main._caballos_l.IsInitialized()) {
							state = 95;
						}
						continue;
					case 95:
						state = 96;
						continue;
					case 96:
						state = 97;
						main._lbl_seleccion_juego.setText("Ruleta 38");
						main._lbl_id_pelea_info.setVisible(false);
						main._lbl_numero_pelea.setVisible(false);
						main._lbl_id_seleccion_evento.setVisible(false);
						main._evento_actual = "ANM";
						main._lbl_proximo.setVisible(false);
						main._lbl_faltante.setVisible(false);
						main._pnl_venta_juego.RemoveAllNodes();
						_data = new List();
						_data.Initialize();
						main._animal_l._initialize(ba, main._pnl_venta_juego, _data, main._lv_venta);
						main._animal_l._inicializa_pantalla();
						continue;
					case 97:
						state = 102;
						if (compartir._grupos_animalitos.getSize() == 0) {
							state = 99;
							continue;
						}
						state = 101;
						continue;
					case 99:
						state = 102;
						main._muestra_esperando(main._pnl_venta_juego);
						Common.Sleep(ba, this, 1000);
						state = 110;
						return;
					case 101:
						state = 102;
						main._animal_l._carga(main._pnl_venta_juego);
						continue;
					case 102:
						state = 105;
						if (!compartir._tipo_ventas.equals("LOT")) {
							state = 104;
						}
						continue;
					case 104:
						state = 105;
						main._ca.key_anm = compartir._makeid(20);
						compartir._tipo_ventas = "LOT";
						continue;
					case 105:
						state = 108;
						if (compartir._moneda_actual == 3) {
							state = 107;
						}
						continue;
					case 107:
						state = 108;
						main._animal_l._lbl_moneda_seleccion.setText("USD");
						main._lbl_moneda.setText("USD");
						main._img_moneda_betslip.SetImage(B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(), "dollar_fondo.png")
								.getObject());
						continue;
					case 108:
						state = 109;
						continue;
					case 109:
						state = -1;
						continue;
					case 110:
						// resumed after the wait while the draws are loading
						state = 102;
						main._busca_sorteos_php();
						return;
					default:
						continue;
				}
			}
		}
	}
}
