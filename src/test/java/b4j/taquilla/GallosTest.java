/*
 * Opens the Gallos game, child 4 of the selection pane, on the shared program and tests the fight
 * screen, chip sales and printing. apostar is the shared way to sell: it clicks each chosen bet
 * button in the winner section, then the chip whose label matches the value. CaballosTest and
 * ConfiguracionTest also call it. The tests carry no @Order, and row checks are counted from the
 * number of rows before each sale, so rows left by another test do not change them.
 */
package b4j.taquilla;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Cockfights: the fight, its countdown and bets, a sale by chip (J9), and the ticket printed with its serial (J11). */
class GallosTest {
	@BeforeAll
	static void entrar() throws Exception {
		Programa.enElMenu();
		Programa.clic(Programa.fx(() -> ((Pane) main._pnl_seleccion_juego.getObject()).getChildren().get(4)));
		Programa.esperar("la pelea", () -> main._g.IsInitialized() && main._g._pnl_sub_sector_ganador.getNumberOfNodes() > 0);
	}

	/** Text of view i in a pane: a bet button of the winner section, or a row of the bet slip. */
	static String texto(Object pane, int i) throws Exception {
		// Casts child i to Label, so a child that is not a Label throws ClassCastException.
		return Programa.fx(() -> ((Label) ((Pane) pane).getChildren().get(i)).getText());
	}

	/** Picks the bets (button index in the winner section), then clicks the chip of that value in the slip's bar. */
	static void apostar(String ficha, int... apuestas) throws Exception {
		// Each index is a node of _pnl_sub_panel_ganador. With no indexes only the chip is
		// clicked, as unaFichaSinApuestaSeRechaza does. If no chip's text equals ficha, null is
		// returned.
		for (int i : apuestas) Programa.clic(Programa.fx(() -> main._g._pnl_sub_panel_ganador.GetNode(i).getObject()));
		Programa.clic(Programa.fx(() -> {
			for (Node n : ((Pane) main._pnl_g_venta_rapida.GetNode(0).getObject()).getChildren())
				if (((Label) n).getText().equals(ficha)) return n;
			return null;
		}));
	}

	static int filas() throws Exception {
		return Programa.fx(() -> main._lv_venta._getsize());
	}

	@Test
	void muestraLaPeleaYVendeUnaApuesta() throws Exception {
		assertEquals("GALLOS", Programa.texto(main._lbl_seleccion_juego.getObject()));
		// The countdown must be between 0:00 and 0:05 minutes, for example 0:04:59.
		Programa.esperar("la cuenta regresiva", () -> main._lbl_faltante.getText().matches("0:0[0-5]:\\d\\d"));
		Object rojo = Programa.fx(() -> main._g._pnl_sub_panel_ganador.GetNode(0).getObject());
		assertEquals("ROJO", texto(rojo, 1));
		assertEquals("1.9", texto(rojo, 2));
		int antes = filas();
		// Bets 0 and 1 with a chip of 10 add two rows. Their order is not fixed, so the bet names
		// are compared as a set.
		apostar("10", 0, 1);
		Programa.esperar("dos filas", () -> main._lv_venta._getsize() == antes + 2);
		Object fila = Programa.fx(() -> main._lv_venta._getpanel(antes).getObject());
		Object otra = Programa.fx(() -> main._lv_venta._getpanel(antes + 1).getObject());
		assertEquals(Programa.texto(main._lbl_id_seleccion_evento.getObject()), texto(fila, 0));
		assertEquals(java.util.Set.of("Ganador Rojo", "Ganador Azul"), java.util.Set.of(texto(fila, 1), texto(otra, 1)));
		assertEquals("10", texto(fila, 3));
		assertEquals(0, (int) Programa.fx(() -> main._g._venta_kv._listkeys().getSize()), "la seleccion se limpia");
		// The total is the session's gallos play count times 10: for example, 3 plays give 30.
		int vendido = Programa.servidor.datos.sesiones.get(main._ca.token).gallos.length() * 10;
		assertEquals(String.valueOf(vendido), Programa.texto(main._lbl_total_jugado_evento.getObject()));
	}

	@Test
	void imprimeElTicketConSuSerial() throws Exception {
		int antes = filas();
		// Bet 2 with a 50 chip prints as Tablas x8 50, and the test expects the server to give it
		// serial 100001.
		apostar("50", 2);
		Programa.esperar("la venta", () -> main._lv_venta._getsize() == antes + 1);
		Programa.clic(main._btn_imprimir.getObject());
		Path impresora = Programa.home.resolve("data/impresoras/POS-80.txt");
		Programa.esperar("el ticket impreso", () -> Files.exists(impresora));
		String ticket = Files.readString(impresora, StandardCharsets.UTF_8);
		assertTrue(ticket.contains("Tablas x8  50"), ticket);
		assertTrue(ticket.contains("Serial: 100001"), ticket);
		assertEquals("GALLOS", Programa.servidor.datos.tickets.get("100001").evento);
		assertEquals(0, filas());
		assertEquals("0", Programa.texto(main._lbl_total_jugado_evento.getObject()));
	}

	@Test
	void unaFichaSinApuestaSeRechaza() throws Exception {
		int antes = filas();
		// A chip with no bet picked is refused with a Cerrar box, and no row is added.
		apostar("10");
		assertEquals("Error desconocido", Programa.aviso("Cerrar"));
		assertEquals(antes, filas());
	}

	@Test
	void alTerminarLaCuentaPideLaPeleaSiguiente() throws Exception {
		String pelea = Programa.texto(main._lbl_numero_pelea.getObject());
		// The fight closes 1.5 s from now, and the game is reopened. The fight number must then
		// rise by one and show a fresh countdown of 0:04 or 0:05.
		Programa.servidor.datos.cierrePelea = System.currentTimeMillis() + 1500;
		Programa.clic(Programa.fx(() -> ((Pane) main._pnl_seleccion_juego.getObject()).getChildren().get(4)));
		Programa.esperar("la pelea siguiente", () -> !main._lbl_numero_pelea.getText().equals(pelea));
		assertEquals(Integer.parseInt(pelea) + 1, Integer.parseInt(Programa.texto(main._lbl_numero_pelea.getObject())));
		Programa.esperar("su cuenta regresiva", () -> main._lbl_faltante.getText().matches("0:0[45]:\\d\\d"));
	}
}
