/*
 * Drives the Animalitos sale screen as a clerk against the test server: listing draws, selling,
 * rejections, printing and deleting slip rows. The @BeforeAll setup starts the program, logs in,
 * opens the game and ticks the midnight draws of Lotto Rey and Lotto Activo. It keeps those two
 * checkboxes in static fields that tests toggle and restore. Tests check one slip three ways: the
 * on-screen rows from ticket, the total label, and the server's boleto under the current key_anm
 * from enElServidor. The static helpers abrir, marcar, vender, filas, texto and enElServidor are
 * also called from ActualizacionTest and ConfiguracionTest.
 */
package b4j.taquilla;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.scene.Node;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.TextField;
import javafx.scene.layout.Pane;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Animalitos as cajero2 (who has wp), on the midnight draws of two groups: sell (J5), cancel (J10), save and print (J11),
 *  delete slip rows (J12), the ticket dialog (J22). Every test leaves the slip empty. */
class AnimalitosTest {
	/**
	 * These are the two ticked midnight draws. A test that unticks them must tick them again so
	 * later sales still go to both draws.
	 */
	static CheckBox activo, rey;

	@BeforeAll
	static void entrar() throws Exception {
		// The server is started before the program, and login waits for the window titled Sistema
		// Neco.
		Programa.carpetas(true);
		Programa.servidor();
		Programa.arrancar();
		Programa.esperar("ventana de entrada", () -> Programa.ventana("Sistema Neco") != null);
		Programa.entrar("cajero2", "5678");
		Programa.esperar("pantalla principal", () -> main._mainform.IsInitialized() && main._mainform.getShowing());
		abrir();
		rey = marcar("Lotto Rey", "Lotto Rey 24:00"); // its animals are not built in: +Animalitos+ brings them
		// This waits for the Lotto Rey list at index 4 to arrive before the second group is
		// opened.
		Programa.esperar("los animalitos de Lotto Rey", () -> !main._compartir._animales_general[4].isEmpty());
		activo = marcar("Lotto Activo", "Lotto Activo 24:00");
	}

	/** Clicks the Animalitos game and waits for today's groups. */
	static void abrir() throws Exception {
		// Child 0 of the game selection pane is Animalitos. More than five rows means the five
		// GRUPO rows plus at least one SORTEO row.
		Programa.clic(Programa.fx(() -> ((Pane) main._pnl_seleccion_juego.getObject()).getChildren().get(0)));
		Programa.esperar("los grupos de hoy", () -> main._animal_l._lv_grupo_sorteos.IsInitialized() && filas().size() > 5);
	}

	@SuppressWarnings("unchecked")
	static java.util.List<Object> filas() {
		return ((ListView<Object>) main._animal_l._lv_grupo_sorteos.getObject()).getItems();
	}

	/**
	 * Returns the text of view vista of a row pane: the CheckBox text if it is one, otherwise it
	 * casts to Label, and any other node type throws ClassCastException.
	 */
	static String texto(Object fila, int vista) {
		Node n = ((Pane) fila).getChildren().get(vista);
		return n instanceof CheckBox ? ((CheckBox) n).getText() : ((Label) n).getText();
	}

	/** Opens the group's row with a click, as the clerk, and ticks its draw of that name. */
	static CheckBox marcar(String grupo, String sorteo) throws Exception {
		// Finds the GRUPO row whose column-1 text is grupo and selects it before the click. It
		// yields null when no group matches.
		Object fila = Programa.fx(() -> {
			for (Object o : filas())
				if ("GRUPO".equals(((Node) o).getUserData()) && texto(o, 1).equals(grupo)) {
					((ListView<?>) main._animal_l._lv_grupo_sorteos.getObject()).getSelectionModel().select(filas().indexOf(o));
					return o;
				}
			return null;
		});
		Programa.clic(fila);
		CheckBox chk = Programa.fx(() -> { // the group's own row: the same draw may be in PROXIMOS too, above it
			CheckBox r = null;
			// The loop keeps the last matching SORTEO row, which is the group's own row below
			// PROXIMOS. r stays null when none matches.
			for (Object o : filas()) if ("SORTEO".equals(((Node) o).getUserData()) && texto(o, 0).equals(sorteo)) r = (CheckBox) ((Pane) o).getChildren().get(0);
			return r;
		});
		// fire toggles the checkbox, so calling marcar twice on the same draw unticks it.
		Programa.fx(() -> {
			chk.fire();
			return null;
		});
		return chk;
	}

	/** Types the numbers and the amount and presses Enter on the amount; with bien, waits for the server's answer. */
	static void vender(String numeros, String monto, boolean bien) throws Exception {
		Programa.fx(() -> {
			((TextField) main._animal_l._text_num_anm.getObject()).setText(numeros);
			((TextField) main._animal_l._text_monto_anm.getObject()).setText(monto);
			return null;
		});
		// Enter is fired through Platform.runLater without waiting, since a rejected entry opens a
		// message box. Callers read that box with Programa.aviso.
		Platform.runLater(() -> ((TextField) main._animal_l._text_monto_anm.getObject()).fireEvent(new ActionEvent()));
		// A good sale counts as answered once _ultimos_vendidos is empty again.
		if (bien) Programa.esperar("venta respondida", () -> main._compartir._ultimos_vendidos.getSize() == 0);
	}

	/** The slip rows as the clerk reads them: number and animal, draw, amount. */
	static java.util.List<String> ticket() throws Exception {
		return Programa.fx(() -> {
			java.util.List<String> r = new ArrayList<>();
			// Each row joins views 0, 1 and 3 with |, for example 05 Leon|Lotto Activo 24:00|10.
			// View 2 is skipped.
			for (int i = 0; i < main._lv_venta._getsize(); i++)
				r.add(texto(main._lv_venta._getpanel(i).getObject(), 0) + "|" + texto(main._lv_venta._getpanel(i).getObject(), 1) + "|"
						+ texto(main._lv_venta._getpanel(i).getObject(), 3));
			return r;
		});
	}

	static java.util.List<String> enElServidor() {
		// If there is no boleto for the current key, the list is empty. Each play reads
		// idLot_num_monto, for example 124_05_10.
		servidor.Datos.Boleto b = Programa.servidor.datos.boletos.get(main._ca.key_anm);
		java.util.List<String> r = new ArrayList<>();
		if (b != null) for (servidor.Datos.Jugada j : b.jugadas) r.add(j.idLot + "_" + j.num + "_" + j.monto);
		return r;
	}

	static String total() throws Exception {
		return Programa.texto(main._lbl_total_jugado_evento.getObject());
	}

	static void cancelar() throws Exception {
		// Returns only once both the screen slip and the server's boleto are empty, so the next
		// test starts clean.
		Programa.clic(main._btn_cancelar.getObject());
		Programa.esperar("ticket vacio", () -> main._lv_venta._getsize() == 0 && enElServidor().isEmpty());
	}

	/** Presses a button of the open b4xdialog: -1 positive, -2 negative, -3 cancel. */
	static void responder(int boton) throws Exception {
		// Waits until the dialog is visible, since it opens some time after the click that shows
		// it.
		Programa.esperar("dialogo", () -> main._dialog._getvisible());
		Programa.fx(() -> {
			((ButtonBase) main._dialog._getbutton(boton).getObject()).fire();
			return null;
		});
	}

	static String impreso() throws Exception {
		// Reads what the POS-80 printer wrote under data/impresoras. An absent file reads as an
		// empty string.
		Path p = Programa.home.resolve("data/impresoras/POS-80.txt");
		return Files.exists(p) ? Files.readString(p) : "";
	}

	@Test
	void listaLosSorteosYVendeDosAnimalesEnDosSorteos() throws Exception {
		java.util.List<String> grupos = Programa.fx(() -> {
			java.util.List<String> r = new ArrayList<>();
			for (Object o : filas()) if ("GRUPO".equals(((Node) o).getUserData())) r.add(texto(o, 1));
			return r;
		});
		assertEquals(java.util.List.of("PROXIMOS", "Lotto Activo", "Lotto Rey", "Triple Caracas", "Triple Zodiacal"), grupos);
		// Numbers 05 and 12 at 10 on two ticked draws make 2 × 2 = 4 rows, and a total of 4 × 10 =
		// 40.
		vender("05-12-", "10", true);
		assertEquals(java.util.List.of("05 Leon|Lotto Activo 24:00|10", "12 Caballo|Lotto Activo 24:00|10", "05 Leon|Lotto Rey 24:00|10",
				"12 Caballo|Lotto Rey 24:00|10"), ticket());
		assertEquals("40", total());
		assertEquals(java.util.List.of("124_05_10", "124_12_10", "224_05_10", "224_12_10"), enElServidor());
		cancelar();
	}

	@Test
	void rechazaComoElCodigoYElServidor() throws Exception {
		// Each rejection is answered with OK before the next entry: an empty amount, animal 99,
		// then amount 0.
		vender("05-", "", false);
		assertEquals("Ingrese el monto de apuesta", Programa.aviso("OK"));
		vender("99-", "10", false);
		assertEquals("No existe el Animalito requerido", Programa.aviso("OK"));
		vender("05-", "0", false);
		assertEquals("Monto invalido: 0", Programa.aviso("OK"));
		assertEquals(0, main._lv_venta._getsize(), "la venta rechazada sale del ticket");
		assertEquals(0, main._compartir._ultimos_vendidos.getSize(), "y no se reenvia");
		// Firing both stored checkboxes unticks both draws, so the next sale has no draw. The
		// second pair of fires ticks them again for later tests.
		Programa.fx(() -> {
			activo.fire();
			rey.fire();
			return null;
		});
		vender("05-", "10", false);
		assertEquals("Disuclpe debes seleccionar al menos un sorteo", Programa.aviso("OK"));
		Programa.fx(() -> {
			activo.fire();
			rey.fire();
			return null;
		});
		assertTrue(enElServidor().isEmpty());
	}

	@Test
	void imprimeElTicketYEmpiezaOtro() throws Exception {
		vender("05-12-", "10", true);
		// The key is read before printing, because printing starts a new ticket with another
		// key_anm.
		String clave = main._ca.key_anm;
		Programa.clic(main._btn_imprimir.getObject());
		Programa.esperar("ticket impreso", () -> main._lv_venta._getsize() == 0);
		String serial = Programa.servidor.datos.boletos.get(clave).serial;
		String impreso = impreso();
		assertTrue(impreso.contains("Agencia Centro\nTaquilla: Cajero Dos\nTicket: " + serial), impreso);
		assertTrue(impreso.contains("Lotto Activo 24:00\n  05 Le  10\n  12 Ca  10\n"), impreso);
		assertTrue(impreso.contains("Lotto Rey 24:00\n  05 Le  10\n  12 Ca  10\nTotal: 40 Bs\nGracias por su jugada"), impreso);
		assertEquals("0", total());
		assertNotEquals(clave, main._ca.key_anm, "el siguiente ticket");
		// Printing leaves a dialog open. Button -3 cancels it so the next test starts without it.
		responder(-3);
	}

	@Test
	void elDialogoDelTicketImprimeElResumen() throws Exception {
		vender("07-", "5", true);
		Programa.clic(main._btn_imprimir.getObject());
		Programa.esperar("dialogo", () -> main._dialog._getvisible());
		String serial = main._ultimo_serial_impreso;
		assertTrue(Programa.fx(() -> ((Pane) main._pnl_venta_juego.getObject()).lookupAll(".label").stream()
				.anyMatch(l -> ("Serial: " + serial).equals(((Label) l).getText()))));
		responder(-1); // Pagar
		// Keeps the printer text from the last Ticket: onward, which is the summary printed by
		// Pagar. The ID is the serial times 12.45 truncated to long: serial 2 gives 24.9, which
		// becomes 24.
		String resumen = impreso().substring(impreso().lastIndexOf("Ticket: "));
		assertTrue(resumen.matches("Ticket: " + serial + "\nHora: [0-9/]+ [0-9:]+\nID: " + (long) (Long.parseLong(serial) * 12.45) + "\n+\f\n"), resumen);
	}

	@Test
	void borraUnaFilaYLuegoUnaSolicitud() throws Exception {
		vender("05-12-", "10", true);
		vender("07-", "5", true);
		// View 4 of a slip row asks what to delete. Este removes only row 0, the 05 on Lotto
		// Activo, so 5 of the 6 rows remain.
		Programa.clic(Programa.fx(() -> main._lv_venta._getpanel(0).GetView(4).getObject()));
		responder(-1); // Este
		Programa.esperar("fila borrada", () -> main._lv_venta._getsize() == 5);
		assertEquals(java.util.List.of("124_12_10", "224_05_10", "224_12_10", "124_07_5", "224_07_5"), enElServidor());
		Programa.clic(Programa.fx(() -> main._lv_venta._getpanel(1).GetView(4).getObject()));
		responder(-2); // Todos (Misma Solicitud)
		Programa.esperar("solicitud borrada", () -> main._lv_venta._getsize() == 2);
		assertEquals(java.util.List.of("07 Perico|Lotto Activo 24:00|5", "07 Perico|Lotto Rey 24:00|5"), ticket());
		assertEquals(java.util.List.of("124_07_5", "224_07_5"), enElServidor());
		assertEquals("10", total());
		cancelar();
		assertEquals("0", total());
	}
}
