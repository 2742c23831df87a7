/*
 * Sells through the program in vender, then checks ticket lookup, payment and annulment, the
 * sold-ticket list, the cash balance on screen and in print, and the results pages. The tests run
 * by their Order values and share state: the first pays ganador and annuls anulado, and the later
 * lists and totals expect those statuses. Each check reads what the clerk sees, from dialog labels
 * or the report WebView's text, and compares it with the server's records in
 * Programa.servidor.datos.
 */
package b4j.taquilla;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.TextField;
import javafx.scene.layout.Pane;
import javafx.scene.web.WebView;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** J13 look a ticket up, pay or annul it; J15 the sold tickets; J16 the cash balance; J18 its print; J17 the results.
 *  cajero1 sells two animalitos tickets (Lotto Activo 24:00: 05 and 10 at 10, then 01 at 5) and a horse ticket. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class TicketsTest {
	/**
	 * Serials of the paid, annulled and horse tickets, set once by vender.
	 */
	static String ganador, anulado, caballos;

	@BeforeAll
	static void vender() throws Exception {
		Programa.enElMenu();
		AnimalitosTest.abrir();
		AnimalitosTest.marcar("Lotto Activo", "Lotto Activo 24:00");
		// 05-10 at 10 makes two rows, 20.00 in all, and 01 at 5 makes 5.00.
		ganador = imprimir("05-10", "10");
		anulado = imprimir("01", "5");
		// Child 3 of the game bar opens horses. The first country has one track, which shows eight
		// horses, and horse 3 at 10 makes one row.
		Programa.clic(Programa.fx(() -> ((Pane) main._pnl_seleccion_juego.getObject()).getChildren().get(3)));
		Programa.esperar("paises", () -> main._clv_hipodromos_live._getsize() == 3);
		Programa.clic(CaballosTest.pais(0));
		ListView<?> pistas = (ListView<?>) CaballosTest.pais(0).getChildren().get(2);
		Programa.esperar("pista", () -> pistas.getItems().size() == 1);
		Programa.fx(() -> {
			pistas.getSelectionModel().select(0);
			return null;
		});
		Programa.clic(pistas);
		Programa.esperar("ejemplares", () -> main._clv_caballos_ap._getsize() == 8);
		CaballosTest.escribir(main._text_caballo, "3");
		CaballosTest.escribir(main._text_monto_cab, "10");
		Programa.esperar("fila", () -> main._lv_venta._getsize() == 1);
		Programa.clic(main._btn_imprimir.getObject());
		// The horse ticket is the third on the server. Its serial is found by its event CABL,
		// since it was not printed through imprimir.
		Programa.esperar("ticket de caballos", () -> Programa.servidor.datos.tickets.size() == 3);
		caballos = Programa.servidor.datos.tickets.values().stream().filter(t -> t.evento.equals("CABL")).findFirst().get().serial;
	}

	static String imprimir(String numeros, String monto) throws Exception {
		AnimalitosTest.vender(numeros, monto, true);
		// The key is read while the sale is still on the slip. The server's slip under that key
		// gives the printed serial.
		String clave = main._ca.key_anm;
		Programa.clic(main._btn_imprimir.getObject());
		Programa.esperar("ticket impreso", () -> main._lv_venta._getsize() == 0);
		return Programa.servidor.datos.boletos.get(clave).serial;
	}

	/** The serial in the Serial field, Enter: the ticket dialog with the server's answer. */
	static void buscar(String serial) throws Exception {
		// Text and Enter go in one FX call, so the search runs on the serial just set.
		Programa.fx(() -> {
			((TextField) main._txt_busca_serial_rapido.getObject()).setText(serial);
			((TextField) main._txt_busca_serial_rapido.getObject()).fireEvent(new ActionEvent());
			return null;
		});
		esperarTicket(serial);
	}

	static void esperarTicket(String serial) throws Exception {
		// The dialog may already be visible with an earlier ticket, so the total must be filled
		// and the repeat field must hold this serial.
		Programa.esperar("ticket " + serial, () -> main._dialog._getvisible() && !main._lbl_monto_total_ver_tck.getText().isEmpty()
				&& ((TextField) main._txt_busca_serial_repetir.getObject()).getText().equals(serial));
	}

	/** The ticket dialog as the clerk reads it: each row's game, number and amount, then total, prize and which of Pagar and Anular work. */
	static List<String> dialogo() throws Exception {
		return Programa.fx(() -> {
			List<String> r = new ArrayList<>();
			// Children 0, 1 and 3 of each row are game, number and amount. A last line adds total
			// and prize, then a dash for each of Pagar (button -1) and Anular (button -2) that is
			// disabled.
			for (Object o : main._lv_lista_repetir_tck.getItems().getObject()) {
				Pane p = (Pane) o;
				r.add(((Label) p.getChildren().get(0)).getText() + "|" + ((Label) p.getChildren().get(1)).getText() + "|" + ((Label) p.getChildren().get(3)).getText());
			}
			r.add(main._lbl_monto_total_ver_tck.getText() + "|" + main._lbl_monto_premio.getText() + "|"
					+ (((ButtonBase) main._dialog._getbutton(-1).getObject()).isDisabled() ? "-" : "Pagar") + "|"
					+ (((ButtonBase) main._dialog._getbutton(-2).getObject()).isDisabled() ? "-" : "Anular"));
			return r;
		});
	}

	/** Pagar (-1) or Anular (-2) in the ticket dialog, the ID typed in the dialog that follows and confirmed: what the clerk is told. */
	static String confirmar(int boton, String id) throws Exception {
		AnimalitosTest.responder(boton);
		return escribirId(id);
	}

	static String escribirId(String id) throws Exception {
		ButtonBase ok = Programa.fx(() -> {
			// The ID prompt is the last child added to the sale panel: its text field gets the ID,
			// and button -1 of the dialog confirms. fire goes through runLater because the answer
			// opens a message box, which aviso then reads and closes.
			Pane capa = (Pane) ((Pane) main._pnl_venta_juego.getObject()).getChildren().get(((Pane) main._pnl_venta_juego.getObject()).getChildren().size() - 1);
			((TextField) capa.lookup(".text-field")).setText(id);
			return (ButtonBase) main._dialog._getbutton(-1).getObject();
		});
		Platform.runLater(ok::fire);
		return Programa.aviso("OK");
	}

	/**
	 * Truncates serial × 12.45 to a long and drops its first three digits. For serial 1000 that is
	 * 12450, which gives 50; a product under three digits makes substring throw.
	 */
	static String id(String serial) { return String.valueOf((long) (Long.parseLong(serial) * 12.45)).substring(3); }

	@Test
	@Order(1)
	void buscaPagaYAnulaTickets() throws Exception {
		buscar(anulado);
		// anulado shows one row of 5.00, no prize, and only Anular enabled. A wrong ID is refused,
		// and the dialog must be opened again before the right ID is entered.
		assertEquals(List.of("Lotto Activo 24:00|01 Carnero|5.00", "5.00|0.00|-|Anular"), dialogo());
		assertEquals("El ID no es el correcto", confirmar(-2, "123456"));
		buscar(anulado);
		assertEquals("Anulado, se devuelven 5.00 Bs", confirmar(-2, id(anulado)));

		// Recording 05 as a result on the server makes the 05 row of ganador a winner. Its 10 on
		// 05 gives the 300.00 prize, and the ticket then allows only Pagar.
		Programa.servidor.datos.resultados.put(124, "05");
		buscar(ganador);
		assertEquals(List.of("Lotto Activo 24:00|05 Leon|10.00", "Lotto Activo 24:00|10 Tigre|10.00", "20.00|300.00|Pagar|-"), dialogo());
		assertEquals("El ID no es el correcto", confirmar(-1, "9999"));
		buscar(ganador);
		assertEquals("Pagado: 300.00 Bs", confirmar(-1, id(ganador)));
		buscar(ganador);
		assertEquals("20.00|300.00|-|-", dialogo().get(2), "pagado");
		// After payment both actions are disabled. The direct call to _pagar_anular checks that
		// the server still refuses a second payment of the same ticket.
		AnimalitosTest.responder(-3);
		Programa.fx(() -> {
			main._pagar_anular("PAGAR"); // what Pagar would do, were it enabled
			return null;
		});
		assertEquals("El ticket " + ganador + " ya esta pagado", escribirId(id(ganador)));
		assertEquals("PAGADO", Programa.servidor.datos.tickets.get(ganador).estatus);

		// The annulment made earlier still shows on a new lookup and in the server's status.
		buscar(anulado);
		assertEquals("5.00|0.00|-|-", dialogo().get(1), "anulado");
		assertEquals("ANULADO", Programa.servidor.datos.tickets.get(anulado).estatus);
		AnimalitosTest.responder(-3);
	}

	/** Consultar, waiting for the report: the button comes back when it is answered. */
	static void consultar() throws Exception {
		// The report button stays disabled while the query runs, so its return to enabled marks
		// the answer.
		Programa.clic(main._btn_cosulta_reporte.getObject());
		Programa.esperar("reporte", () -> !main._btn_cosulta_reporte.getObject().isDisabled());
	}

	static void elegir(anywheresoftware.b4j.objects.ComboBoxWrapper c, int i) throws Exception {
		Programa.fx(() -> {
			c.setSelectedIndex(i);
			return null;
		});
	}

	/** The serial and status of each sold-ticket row under the filter. */
	static List<String> vendidos(int filtro) throws Exception {
		elegir(main._cmb_reporte_tickets, filtro);
		consultar();
		return Programa.fx(() -> {
			List<String> r = new ArrayList<>();
			for (Object o : main._lv_tck_vendidos.getItems().getObject())
				r.add(((Label) ((Pane) o).getChildren().get(3)).getText() + " " + ((Label) ((Pane) o).getChildren().get(6)).getText());
			return r;
		});
	}

	@Test
	@Order(2)
	void listaLosTicketsVendidos() throws Exception {
		Programa.clic(main._btn_listado_tck.getObject());
		Programa.esperar("listado", () -> Programa.ventana("LISTADOS DE TICKETS") != null);
		String cabecera = "SERIAL ESTATUS";
		// The first row of every result is the header. Filter 3, Por Pagar, is empty because
		// ganador was paid in the first test.
		assertEquals(List.of(cabecera, ganador + " PAGADO", anulado + " ANULADO"), vendidos(0));
		assertEquals(List.of(cabecera, ganador + " PAGADO"), vendidos(1)); // Premiados
		assertEquals(List.of(cabecera, anulado + " ANULADO"), vendidos(2));
		assertEquals(List.of(cabecera), vendidos(3)); // Por Pagar
		assertEquals(List.of(cabecera, ganador + " PAGADO"), vendidos(4));
		// Event 1 lists only the horse ticket, still ACTIVO, and child 7 of its row (row 1, after
		// the header) is Ver.
		elegir(main._cmb_evento, 1);
		assertEquals(List.of(cabecera, caballos + " ACTIVO"), vendidos(0));
		Programa.clic(Programa.fx(() -> ((Pane) main._lv_tck_vendidos.getItems().Get(1)).getChildren().get(7))); // Ver
		esperarTicket(caballos);
		assertEquals(2, dialogo().size());
		// The horse row shows track and race, horse 3 with its name, and 10.00.
		assertTrue(dialogo().get(0).matches("La Rinconada R1\\|3-\\S.*\\|10.00"), dialogo().get(0));
		assertEquals("10.00|0.00|-|Anular", dialogo().get(1));
		AnimalitosTest.responder(-3);
		Programa.fx(() -> {
			main._cform.Close();
			return null;
		});
	}

	/** The text of the report page, once it holds that. */
	static String pagina(String con) throws Exception {
		// A one-element array lets the condition keep the last text read, which is returned once
		// it contains con.
		String[] t = {""};
		Programa.esperar("pagina con " + con, () -> (t[0] = String.valueOf(((WebView) main._wv_reporte.getObject()).getEngine()
				.executeScript("document.body ? document.body.innerText : ''"))).contains(con));
		return t[0];
	}

	@Test
	@Order(3)
	void cuadraLaCajaEnLaMonedaElegida() throws Exception {
		Programa.clic(main._btn_cuadre_caja.getObject());
		Programa.esperar("cuadre", () -> Programa.ventana("CUADRE DE CAJA") != null);
		consultar();
		// Ventas 35.00 is 20 + 5 + 10 for the three tickets, the annulled one included, and Saldo
		// is 35.00 − 300.00 − 5.00 = −270.00.
		assertTrue(pagina("Saldo").contains("Ventas\t35.00\nPremios\t300.00\nAnulados\t5.00\nSaldo\t-270.00"), pagina("Saldo"));
		Programa.clic(main._lbl_reporte_moneda_seleccion.getObject());
		assertEquals("USD", Programa.texto(main._lbl_reporte_moneda_seleccion.getObject()));
		consultar();
		// In USD every figure is 0.00, since all sales were in Bs; the click after that goes back
		// to Bs.
		assertTrue(pagina("Ventas\t0.00").contains("Saldo\t0.00"));
		Programa.clic(main._lbl_reporte_moneda_seleccion.getObject());
		elegir(main._cmb_reporte_tickets, 1); // Detallado: a serial of the page opens its ticket
		consultar();
		pagina(anulado + "\tANM\t5.00\t0.00\tANULADO");
		// The first link of the detailed page is the serial of ganador, which opens its ticket
		// dialog.
		Programa.fx(() -> ((WebView) main._wv_reporte.getObject()).getEngine().executeScript("document.querySelector('a').click()"));
		esperarTicket(ganador);
		AnimalitosTest.responder(-3);
	}

	@Test
	@Order(4)
	void imprimeElCuadre() throws Exception {
		elegir(main._cmb_reporte_tickets, 0);
		consultar();
		Programa.clic(main._btn_reporte_impr.getObject());
		// Only the text after the last CUADRE DE CAJA is checked, which skips earlier prints in
		// the same output. The pattern allows any dates, then one or more newlines and a closing
		// form feed.
		String impreso = AnimalitosTest.impreso().substring(AnimalitosTest.impreso().lastIndexOf("CUADRE DE CAJA"));
		assertTrue(impreso.matches("CUADRE DE CAJA General\nAgencia Demo\nDel [0-9/]+ al [0-9/]+\nMoneda: Bs\n"
				+ "VENTAS 35.00\nPREMIOS 300.00\nANULADOS 5.00\nSALDO -270.00\n+\f\n"), impreso);
		Programa.fx(() -> {
			main._cform.Close();
			return null;
		});
	}

	@Test
	@Order(5)
	void muestraLosResultadosDeLoteriasYCaballos() throws Exception {
		Programa.clic(main._btn_resultados.getObject());
		// The window's title begins with two spaces.
		Programa.esperar("resultados", () -> Programa.ventana("  RESULTADOS") != null);
		consultar();
		// The page shows the 05 result recorded in the first test.
		pagina("Lotto Activo 24:00\t05 Leon");
		elegir(main._cmb_reporte_tickets, 1);
		consultar();
		assertEquals(List.of("La Rinconada", "Gulfstream Park", "Aqueduct", "Palermo"), Programa.fx(() -> new ArrayList<>(main._lv_resultados_caballos.getItems().getObject())));
		assertTrue(main._lv_resultados_caballos.getObject().isVisible());
		// With the horse filter the track list shows, and the page sits to its right at x 200.
		assertEquals(200, main._wv_reporte.getLeft(), "la pagina al lado de las pistas");
		servidor.Datos.Carrera c = Programa.servidor.datos.carreras.get(101);
		// The finish order is set on the server for race 101: horses at indexes 2, 0 and 4, which
		// the page lists as 3-, 1- and 5-.
		c.llegada = List.of(c.caballos.get(2), c.caballos.get(0), c.caballos.get(4));
		Programa.fx(() -> {
			main._lv_resultados_caballos.getObject().getSelectionModel().select(0);
			return null;
		});
		String llegada = pagina("La Rinconada - Carrera 1\n1\t3-" + c.caballos.get(2).nombre + "\t" + c.caballos.get(2).jinete + "\n2\t1-");
		assertEquals(1, main._clv_carreras_resultados._getsize());
		assertTrue(llegada.contains("3\t5-"), llegada);
	}
}
