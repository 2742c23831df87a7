/*
 * Walks the horse-race screen through ordered steps that share one program and test server, so
 * each step depends on what the one before left. Setup opens child 3 of the game selection pane
 * and waits for three countries. Then the steps run: step 1 opens Venezuela's track and sells two
 * bets, step 2 prints them and sees a refused Show bet stay on the slip, step 3 closes race 101 by
 * setting its time to now, step 4 switches to Gallos, and step 5 hides Argentina's races and
 * brings them back.
 */
package b4j.taquilla;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.TextField;
import javafx.scene.layout.Pane;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** J8 sell horse races, J11 its save and print (venta_caballos), and the closing of a race (cierra_carrera). */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CaballosTest {
	@BeforeAll
	static void entrar() throws Exception {
		Programa.enElMenu();
		Programa.clic(Programa.fx(() -> ((Pane) main._pnl_seleccion_juego.getObject()).getChildren().get(3)));
		// The horse list is ready when it holds three country panels.
		Programa.esperar("paises", () -> main._clv_hipodromos_live._getsize() == 3);
	}

	@Test
	@Order(1)
	void vendeCaballosEnElBoleto() throws Exception {
		assertEquals("Venezuela", Programa.texto(pais(0).getChildren().get(1)));
		assertEquals("Argentina", Programa.texto(pais(2).getChildren().get(1)));
		Programa.clic(pais(0));
		// Child 2 of a country panel is its track ListView. After the click, it must show one
		// track whose first label ends in Min.
		ListView<?> pistas = (ListView<?>) pais(0).getChildren().get(2);
		Programa.esperar("tiempo al post", () -> pistas.getItems().size() == 1
				&& ((Label) ((Pane) pistas.getItems().get(0)).getChildren().get(0)).getText().endsWith("Min"));
		assertEquals("La Rinconada", Programa.texto(((Pane) pistas.getItems().get(0)).getChildren().get(1)));
		Programa.fx(() -> {
			pistas.getSelectionModel().select(0);
			return null;
		});
		// Index 0 is selected before the click so the click opens La Rinconada. The race is ready
		// when 8 horses and 12 active races are listed.
		Programa.clic(pistas);
		Programa.esperar("ejemplares", () -> main._clv_caballos_ap._getsize() == 8 && main._clv_carreras_activas._getsize() == 12);

		// escribir does not wait, so a row is awaited after the amount: horse 2 at 10 gives the
		// Win row.
		escribir(main._text_caballo, "2");
		escribir(main._text_monto_cab, "10");
		Programa.esperar("fila", () -> main._lv_venta._getsize() == 1);
		assertEquals("La Rinconada|Win|10", fila(0));
		// Finds the withdrawn horse of race 101 in the server's data, where activo is 2. retirado
		// stays empty if there is none.
		String retirado = "";
		for (servidor.Datos.Caballo c : Programa.servidor.datos.carreras.get(101).caballos)
			if (c.activo == 2) retirado = c.numero;
		escribir(main._text_caballo, retirado);
		assertEquals("Este caballo se ecnuentra retirado", Programa.aviso("OK"));
		// Horse 3 with an empty amount is refused, and the box is answered so none stays open.
		escribir(main._text_caballo, "3");
		escribir(main._text_monto_cab, "");
		assertEquals("Ingrese el monto de la apuesta", Programa.aviso("OK"));

		// Child 1 inside child 2 of horse panel 3 opens the amount dialog. An amount of 5 there
		// adds a Place row, so the total reads 10 + 5 = 15.
		Programa.clic(Programa.fx(() -> ((Pane) ((Pane) main._clv_caballos_ap._getpanel(3).getObject()).getChildren().get(2)).getChildren().get(1)));
		escribir(main._caballos_l._text_monto_dlg_cab, "5");
		Programa.esperar("fila del dialogo", () -> main._lv_venta._getsize() == 2);
		assertEquals("La Rinconada|Place|5", fila(1));
		assertEquals("15", Programa.texto(main._lbl_total_jugado_evento.getObject()));
	}

	@Test
	@Order(2)
	void imprimeElTicketDeCaballos() throws Exception {
		Programa.clic(main._btn_imprimir.getObject());
		Programa.esperar("boleto vacio", () -> main._lv_venta._getsize() == 0);
		assertEquals("0", Programa.texto(main._lbl_total_jugado_evento.getObject()));
		// Takes the only ticket in the server's map, which holds the two plays totalling 15.
		servidor.Datos.Ticket t = Programa.servidor.datos.tickets.values().iterator().next();
		assertEquals("CABL", t.evento);
		assertEquals(2, t.jugadas.length());
		assertEquals(15.0, t.total);
		String impreso = Files.readString(Programa.home.resolve("data/impresoras/POS-80.txt"));
		assertTrue(impreso.contains("SERIAL" + t.serial), impreso);
		assertTrue(impreso.contains("WIN     10.00") && impreso.contains("PLACE   5.00"), impreso);
		assertTrue(impreso.contains("TOTAL 15.00"), impreso);

		// the second race offers no SHOW: the server refuses the ticket and the slip stays
		Programa.clic(Programa.fx(() -> main._clv_carreras_activas._getpanel(1).getObject()));
		// The wait needs 8 horses and the first horse entry to contain 10201, so it does not pass
		// on the previous race's 8 horses.
		Programa.esperar("carrera 2", () -> main._clv_caballos_ap._getsize() == 8 && main._compartir._array_caballos_.Get(0).toString().contains("10201"));
		Programa.clic(Programa.fx(() -> ((Pane) ((Pane) main._clv_caballos_ap._getpanel(0).getObject()).getChildren().get(2)).getChildren().get(2)));
		escribir(main._caballos_l._text_monto_dlg_cab, "5");
		// The print click waits until _ultima_accion_esperar is empty.
		Programa.esperar("fin del bloqueo de impresion", () -> main._compartir._ultima_accion_esperar.isEmpty());
		Programa.clic(main._btn_imprimir.getObject());
		assertEquals("Show no se juega en la carrera 2 de La Rinconada", Programa.aviso("OK"));
		// After the refusal the row stays, and the server still holds only the first ticket.
		assertEquals(1, main._lv_venta._getsize());
		assertEquals(1, Programa.servidor.datos.tickets.size());
	}

	@Test
	@Order(3)
	void avisaQueCerroLaCarrera() throws Exception {
		// Setting race 101's time to now makes the screen announce the closing. After CERRAR, the
		// horse list is empty and the track moves on to race N.2.
		Programa.servidor.datos.carreras.get(101).hora = System.currentTimeMillis() / 1000;
		assertEquals("El hipodromo seleccionado cerro la carrera", Programa.aviso("CERRAR").trim());
		assertEquals(0, main._clv_caballos_ap._getsize());
		ListView<?> pistas = (ListView<?>) pais(0).getChildren().get(2);
		Programa.esperar("siguiente carrera", () -> ((Label) ((Pane) pistas.getItems().get(0)).getChildren().get(2)).getText().equals("N.2"));
	}

	/** After Caballos (whose layout has a bar of its own), Gallos builds its chips into the slip's bar and sells with them. */
	@Test
	@Order(4)
	void despuesVendeGallosConSusFichas() throws Exception {
		Programa.clic(Programa.fx(() -> ((Pane) main._pnl_seleccion_juego.getObject()).getChildren().get(4)));
		// The chip bar is ready when the first node of _pnl_g_venta_rapida holds 6 chips. The sale
		// is checked as one more row than before.
		Programa.esperar("las fichas en el boleto", () -> ((Pane) main._pnl_g_venta_rapida.GetNode(0).getObject()).getChildren().size() == 6);
		int antes = main._lv_venta._getsize();
		GallosTest.apostar("100", 0);
		Programa.esperar("la venta", () -> main._lv_venta._getsize() == antes + 1);
	}

	/** Argentina has no open race when the horse screen opens again; the list after the next closing brings it, with its panel. */
	@Test
	@Order(5)
	void unPaisQueLlegaDespuesTienePanel() throws Exception {
		// Closes every open ARG race so the horse screen reopens with two countries. It then
		// reopens them and sets race 212's time to now, after which the list comes back with three
		// countries.
		java.util.List<servidor.Datos.Carrera> arg = new java.util.ArrayList<>();
		for (servidor.Datos.Carrera c : Programa.servidor.datos.carreras.values()) if (c.pais.equals("ARG") && !c.cerrada) arg.add(c);
		arg.forEach(c -> c.cerrada = true);
		Programa.clic(Programa.fx(() -> ((Pane) main._pnl_seleccion_juego.getObject()).getChildren().get(3)));
		Programa.esperar("paises", () -> main._clv_hipodromos_live._getsize() == 2);
		arg.forEach(c -> c.cerrada = false);
		Programa.servidor.datos.carreras.get(212).hora = System.currentTimeMillis() / 1000;
		Programa.esperar("Argentina", () -> main._clv_hipodromos_live._getsize() == 3);
		assertEquals("Argentina", Programa.texto(pais(2).getChildren().get(1)));
	}

	static Pane pais(int i) throws Exception {
		// Returns the panel of country i, in list order.
		return Programa.fx(() -> (Pane) main._clv_hipodromos_live._getpanel(i).getObject());
	}

	/** Types the text into the field and presses Enter there, without waiting: Enter may open a message box. */
	static void escribir(anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper campo, String texto) {
		Platform.runLater(() -> {
			TextField t = (TextField) campo.getObject();
			t.setText(texto);
			t.fireEvent(new ActionEvent());
		});
	}

	/** Track, bet type and amount of a slip row. */
	static String fila(int i) throws Exception {
		return Programa.fx(() -> {
			Pane p = (Pane) main._lv_venta._getpanel(i).getObject();
			// For example, a row reads La Rinconada|Win|10.
			return ((Label) p.getChildren().get(1)).getText() + "|" + ((Label) p.getChildren().get(2)).getText() + "|" + ((Label) p.getChildren().get(3)).getText();
		});
	}
}
