/*
 * Drives the lottery and tripleta screens with the same clicks and field edits a clerk makes. It
 * then checks the slip rows, the server's copy of the slip and the printed ticket. Every read or
 * write of a JavaFX node runs on the FX thread through Programa, and each step waits for the
 * program's own state (current event, pending sales) before asserting. juego must come first in
 * each test, since lista picks its ListView from the current event. marcar then opens a group and
 * ticks a draw, and escribir plus enter or a chip button make the sale.
 */
package b4j.taquilla;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.TextField;
import javafx.scene.layout.Pane;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Lottery on the Completo screen (J6), tripleta (J7) and repeating a saved ticket (J14), as cajero1 on the midnight draws
 *  (open all day). Every test leaves the slip empty. */
class LoteriasTest {
	@BeforeAll
	static void entrar() throws Exception {
		Programa.enElMenu();
		// Set before any test opens the lottery game. carpetas wrote Sencillo, and the first test
		// waits for the chip buttons of the Completo screen.
		main._compartir._conf_general.Put("cmb_pantalla_loteria", "Completo");
	}

	/** Clicks a game of the bar and waits for its list of draws. */
	static void juego(int boton, String evento) throws Exception {
		// boton is the game's index among the bar's children: 1 opens lottery and 2 tripleta here.
		// The wait needs the event name to switch and the draw list to hold more than one row.
		Programa.clic(Programa.fx(() -> ((Pane) main._pnl_seleccion_juego.getObject()).getChildren().get(boton)));
		Programa.esperar("el juego " + evento, () -> main._evento_actual.equals(evento) && lista().getItems().size() > 1);
	}

	@SuppressWarnings("unchecked")
	static ListView<Object> lista() {
		// The lottery and tripleta screens each own a draw list, and the current event picks
		// between them, so any event other than LOT reads the tripleta list. An uninitialized or
		// null wrapper yields an empty ListView, so the wait in juego reads size 0 instead of
		// failing.
		anywheresoftware.b4j.objects.ListViewWrapper l = main._evento_actual.equals("LOT") ? main._loterias_l._lv_grupo_sorteos : main._tripleta_anm._lv_grupo_sorteos;
		return l == null || !l.IsInitialized() ? new ListView<>() : (ListView<Object>) l.getObject();
	}

	/** Opens the group with a click on its row and ticks its draw of that name, its row selected, as the clerk does. */
	static void marcar(String grupo, String sorteo) throws Exception {
		// Group rows carry user data GRUPO and their name in a Label at child 1. The row is
		// selected here but clicked outside this block, because Programa.clic makes its own FX
		// call. When no group matches, null comes back and the click then fails.
		Node fila = Programa.fx(() -> {
			for (Object o : lista().getItems())
				if ("GRUPO".equals(((Node) o).getUserData()) && ((Label) ((Pane) o).getChildren().get(1)).getText().equals(grupo)) {
					lista().getSelectionModel().select(o);
					return (Node) o;
				}
			return null;
		});
		Programa.clic(fila);
		// Runs after the click has opened the group, when its draw rows (user data SORTEO,
		// CheckBox at child 0) are in the list. fire toggles the box, so a draw already ticked
		// would be unticked, and every row of that name is toggled.
		Programa.fx(() -> {
			for (Object o : lista().getItems())
				if ("SORTEO".equals(((Node) o).getUserData()) && ((CheckBox) ((Pane) o).getChildren().get(0)).getText().equals(sorteo)) {
					lista().getSelectionModel().select(o);
					((CheckBox) ((Pane) o).getChildren().get(0)).fire();
				}
			return null;
		});
	}

	/**
	 * Sets the text on the FX thread and waits for the call to finish. Listeners on the field run
	 * within that call, so a field that limits its input has already cut it when this returns, as
	 * the three-digit check in the first test relies on.
	 */
	static void escribir(Object campo, String texto) throws Exception {
		Programa.fx(() -> {
			((TextField) campo).setText(texto);
			return ((TextField) campo).getText();
		});
	}

	/** Presses Enter on the amount field; with bien, waits for the server's answer. */
	static void enter(Object monto, boolean bien) throws Exception {
		// runLater without waiting, because the action may open a message box that would hold an
		// FX call until it is answered. The test thread stays free to answer it through
		// Programa.aviso. Without bien no wait follows, which fits a sale the program rejects.
		Platform.runLater(() -> ((TextField) monto).fireEvent(new ActionEvent()));
		if (bien) Programa.esperar("venta respondida", () -> main._compartir._ultimos_vendidos.getSize() == 0);
	}

	/** The row ids of the slip (the delete label's tooltip) and of the server's slip: both count the same rows. */
	static List<String> ids() throws Exception {
		// Child 4 of each slip row is the delete label, whose tooltip holds the row id.
		return Programa.fx(() -> {
			List<String> r = new ArrayList<>();
			for (int i = 0; i < main._lv_venta._getsize(); i++)
				r.add(((Label) ((Pane) main._lv_venta._getpanel(i).getObject()).getChildren().get(4)).getTooltip().getText());
			return r;
		});
	}

	static List<String> enElServidor() {
		// The server keeps slips under the program's key_anm. With no slip there yet the list is
		// empty, so it never equals a slip that has rows.
		servidor.Datos.Boleto b = Programa.servidor.datos.boletos.get(main._ca.key_anm);
		List<String> r = new ArrayList<>();
		if (b != null) for (servidor.Datos.Jugada j : b.jugadas) r.add(j.id);
		return r;
	}

	/** The numbers of the slip rows from the n-th on. */
	static List<String> numeros(int desde) throws Exception {
		List<String> r = new ArrayList<>();
		// Rows come as number|draw|amount, and the number is the part before the first bar. A
		// desde past the slip size makes subList throw.
		for (String fila : AnimalitosTest.ticket().subList(desde, main._lv_venta._getsize())) r.add(fila.split("\\|")[0]);
		return r;
	}

	/** Clicks the label of that text among the nodes of the pane. */
	static void boton(Object pane, String texto) throws Exception {
		// get throws NoSuchElementException when no Label has that text, which fails the test at
		// that click.
		Programa.clic(Programa.fx(() -> ((Pane) pane).getChildren().stream().filter(n -> n instanceof Label && texto.equals(((Label) n).getText()))
				.findFirst().get()));
	}

	/** Ticks (or unticks) Aries and Leo in the list of signs. */
	static void signos(boolean marcados) throws Exception {
		// Items 0 and 4 of the sign list are Aries and Leo.
		Programa.fx(() -> {
			((CheckBox) main._loterias_l._listsignos.getItems().Get(0)).setSelected(marcados);
			((CheckBox) main._loterias_l._listsignos.getItems().Get(4)).setSelected(marcados);
			return null;
		});
	}

	@Test
	void vendeNumeroSeriePermutaCorridaYSignosEImprime() throws Exception {
		juego(1, "LOT");
		class_loterias_live l = main._loterias_l;
		// The Completo chip panel is filled after the game opens; more than five children shows
		// its chips are in place.
		Programa.esperar("las fichas de Completo", () -> ((Pane) l._pnl_botones_monedas_loteria.getObject()).getChildren().size() > 5);
		marcar("Triple Caracas", "Triple Caracas 24:00");
		escribir(l._text_numero_lot.getObject(), "123");
		escribir(l._text_numero_lot.getObject(), "1234");
		assertEquals("123", Programa.fx(() -> ((TextField) l._text_numero_lot.getObject()).getText()), "tres cifras a lo sumo");
		// Two clicks on the 10 chip make the row's amount 20, as the ticket check after Enviar
		// confirms.
		boton(l._pnl_botones_monedas_loteria.getObject(), "10");
		boton(l._pnl_botones_monedas_loteria.getObject(), "10");
		boton(l._pane_funciones_loteria.getObject(), "Enviar");
		Programa.esperar("venta respondida", () -> main._compartir._ultimos_vendidos.getSize() == 0);
		assertEquals(List.of("123|Triple Caracas 24:00|20"), AnimalitosTest.ticket());
		// Series turns 12* into the ten numbers 120 to 129, which become rows 1 to 10 after 123 at
		// row 0. The permutation of 123 adds six rows from 11, and the run 098 to 102 adds five
		// rows from 17, so the slip holds 22 rows.
		Programa.fx(() -> { ((Button) l._btn_series.getObject()).fire(); return null; });
		escribir(l._text_numero_lot.getObject(), "12*");
		enter(l._text_monto_lot.getObject(), true);
		assertEquals(List.of("120", "121", "122", "123", "124", "125", "126", "127", "128", "129"), numeros(1));
		Programa.fx(() -> { ((Button) l._btn_permuta.getObject()).fire(); return null; });
		escribir(l._text_numero_lot.getObject(), "123");
		enter(l._text_monto_lot.getObject(), true);
		assertEquals(List.of("132", "123", "231", "213", "321", "312"), numeros(11));
		Programa.fx(() -> { ((Button) l._btn_corridas.getObject()).fire(); return null; });
		escribir(l._text_numero_lot.getObject(), "098");
		escribir(l._text_numero_lot_2.getObject(), "102");
		enter(l._text_monto_lot.getObject(), true);
		assertEquals(List.of("098", "099", "100", "101", "102"), numeros(17));
		// The ids are compared in order, so the slip and the server must agree row for row.
		assertEquals(ids(), enElServidor());
		assertEquals("440", AnimalitosTest.total());
		AnimalitosTest.cancelar();

		// Fired a second time before the next sale; the sales below enter one number each and
		// expect no run from the second field.
		Programa.fx(() -> { ((Button) l._btn_corridas.getObject()).fire(); return null; });
		marcar("Triple Zodiacal", "Triple Zodiacal 24:00");
		// 456 with Aries and Leo ticked at 5 gives two rows, and 789 with no sign ticked at 1
		// gives one row for each of the twelve signs. That makes 14 rows and a total of 2×5 + 12×1
		// = 22, as the print check expects.
		signos(true);
		escribir(l._text_numero_lot.getObject(), "456");
		escribir(l._text_monto_lot.getObject(), "5");
		enter(l._text_monto_lot.getObject(), true);
		signos(false);
		escribir(l._text_numero_lot.getObject(), "789");
		escribir(l._text_monto_lot.getObject(), "1");
		enter(l._text_monto_lot.getObject(), true);
		assertEquals(List.of("456 Aries", "456 Leo", "789 Aries", "789 Tauro"), numeros(0).subList(0, 4));
		assertEquals(14, ids().size(), "los signos marcados, o los doce");
		assertEquals(ids(), enElServidor());
		boton(l._pnl_botones_monedas_loteria.getObject(), "Guarda y Imprime");
		// Printing empties the slip once it is done.
		Programa.esperar("ticket impreso", () -> main._lv_venta._getsize() == 0);
		String impreso = AnimalitosTest.impreso();
		assertTrue(impreso.contains("Ticket: " + main._ultimo_serial_impreso), impreso);
		assertTrue(impreso.contains("Triple Zodiacal 24:00\n  456 Aries  5\n  456 Leo  5\n  789 Aries  1\n"), impreso);
		assertTrue(impreso.contains("  789 Piscis  1\nTotal: 22 Bs\n"), impreso);
	}

	@Test
	void vendeTripletasDeTresAnimalesDistintos() throws Exception {
		// The first entry repeats 05, so the program refuses it with a message box, and the test
		// does not wait for the server. The other two entries are sold.
		juego(2, "TANM");
		class_tripleta_anm t = main._tripleta_anm;
		marcar("Lotto Activo", "Lotto Activo 24:00");
		for (String[] tripleta : new String[][] {{"05", "05", "20"}, {"05", "12", "20"}, {"07", "12", "20"}}) {
			escribir(t._text_num_anm1.getObject(), tripleta[0]);
			escribir(t._text_num_anm2.getObject(), tripleta[1]);
			escribir(t._text_num_anm3.getObject(), tripleta[2]);
			escribir(t._text_monto_anm.getObject(), "10");
			// bien is false when the first and second animals are equal, since no sale then
			// reaches the server and the message box is answered on the next line.
			enter(t._text_monto_anm.getObject(), !tripleta[0].equals(tripleta[1]));
			if (tripleta[0].equals(tripleta[1])) assertEquals("Los Animalitos seleccionados deben ser diferentes", Programa.aviso("OK"));
		}
		assertEquals(List.of("{05,12,20}|Lotto Activo 24:00|10", "{07,12,20}|Lotto Activo 24:00|10"), AnimalitosTest.ticket());
		assertEquals(ids(), enElServidor());
		AnimalitosTest.cancelar();
	}

	/** With almacena_anm N a tripleta goes on draws of groups whose lists differ: each draw must have the three animals. */
	@Test
	@SuppressWarnings("unchecked")
	void rechazaLaTripletaQueUnSorteoNoTiene() throws Exception {
		// These overrides hold only for this test: almacena_anm N, the group map at index 1 (rey)
		// set to take tripletas, and its animal list replaced.
		main._compartir._conf_general.Put("almacena_anm", "N");
		java.util.Map<Object, Object> rey = (java.util.Map<Object, Object>) main._compartir._grupos_animalitos.Get(1);
		rey.put("t_tripleta", true);
		main._compartir._animales_general[4] = main._compartir._animales_general[2]; // a Lotto Rey list with 40, which Lotto Activo lacks
		juego(2, "TANM");
		marcar("Lotto Activo", "Lotto Activo 24:00");
		marcar("Lotto Rey", "Lotto Rey 24:00");
		class_tripleta_anm t = main._tripleta_anm;
		escribir(t._text_num_anm1.getObject(), "05");
		escribir(t._text_num_anm2.getObject(), "12");
		escribir(t._text_num_anm3.getObject(), "40");
		escribir(t._text_monto_anm.getObject(), "10");
		// bien false, because the program answers with a message box instead of a sale, so the
		// slip must stay empty.
		enter(t._text_monto_anm.getObject(), false);
		assertEquals("No existe el Animalito requerido", Programa.aviso("OK"));
		assertEquals(0, main._lv_venta._getsize());
		// Puts back almacena_anm S as carpetas wrote it and clears the group's tripleta flag for
		// the tests that follow in this JVM.
		main._compartir._conf_general.Put("almacena_anm", "S");
		rey.put("t_tripleta", false);
	}

	@Test
	@SuppressWarnings("unchecked")
	void repiteUnTicketGuardadoEnElTicketAbierto() throws Exception {
		// Sells 77 at 10 on Triple Caracas 24:00, prints it, then copies the saved ticket back
		// onto the open slip through the repeat dialog.
		juego(1, "LOT");
		marcar("Triple Caracas", "Triple Caracas 24:00");
		escribir(main._loterias_l._text_numero_lot.getObject(), "77");
		escribir(main._loterias_l._text_monto_lot.getObject(), "10");
		enter(main._loterias_l._text_monto_lot.getObject(), true);
		boton(main._loterias_l._pnl_botones_monedas_loteria.getObject(), "Guarda y Imprime");
		Programa.esperar("ticket impreso", () -> main._lv_venta._getsize() == 0);
		Programa.clic(main._brn_repetir_tck.getObject());
		Programa.esperar("dialogo", () -> main._dialog._getvisible());
		// The search uses the serial of the ticket just printed.
		escribir(main._txt_busca_serial_repetir.getObject(), main._ultimo_serial_impreso);
		Programa.clic(main._lbl_repetir_tck.getObject());
		// The first row of the saved ticket names its draw. The ComboBox at child 1 picks the draw
		// to copy onto, here the same one.
		Programa.fx(() -> {
			Pane fila = (Pane) main._lv_lista_repetir_tck.getItems().Get(0);
			assertEquals("Triple Caracas 24:00", ((CheckBox) fila.getChildren().get(0)).getText());
			((ComboBox<Object>) fila.getChildren().get(1)).getSelectionModel().select("Triple Caracas 24:00");
			return null;
		});
		// Amount 3 replaces the saved 10 on the copied row, and button -1 of the dialog is
		// Duplicar.
		escribir(main._text_monto_duplicar.getObject(), "3");
		AnimalitosTest.responder(-1); // Duplicar
		Programa.esperar("filas copiadas", () -> main._lv_venta._getsize() == 1);
		assertEquals(List.of("77|Triple Caracas 24:00|3"), AnimalitosTest.ticket());
		assertEquals(ids(), enElServidor());
		assertEquals("3", AnimalitosTest.total());
		AnimalitosTest.cancelar();
	}
}
