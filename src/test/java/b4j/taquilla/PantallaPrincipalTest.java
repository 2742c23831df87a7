/*
 * Checks three controls of the main screen after cajero1 logs in. A game button changes the
 * current event and the game label, and the currency label of the cash-balance window cycles from
 * Bs to USD and back. The version label shows the system menu, and a click on the menu hides it
 * again.
 */
package b4j.taquilla;

import static org.junit.jupiter.api.Assertions.*;

import javafx.scene.Node;
import javafx.scene.control.MenuBar;
import javafx.scene.layout.Pane;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The main screen after logging in: game bar (J4), currency (J19), system menu (J24). */
class PantallaPrincipalTest {
	@BeforeAll
	static void entrar() throws Exception {
		Programa.enElMenu();
	}

	@Test
	void unJuegoDeLaBarraResponde() throws Exception {
		Node gallos = Programa.fx(() -> ((Pane) main._pnl_seleccion_juego.getObject()).getChildren().get(4));
		Programa.clic(gallos);
		Programa.esperar("juego de gallos", () -> main._evento_actual.equals("JGALLOS"));
		assertEquals("GALLOS", Programa.texto(main._lbl_seleccion_juego.getObject()));
	}

	@Test
	void laMonedaPasaPorLasDelCajero() throws Exception {
		// While USD shows, the shared currency code is 3. Closing the window at the end keeps
		// later tests from finding it still open.
		Programa.clic(main._btn_cuadre_caja.getObject());
		Programa.esperar("cuadre de caja", () -> Programa.ventana("CUADRE DE CAJA") != null);
		Object moneda = main._lbl_reporte_moneda_seleccion.getObject();
		assertEquals("Bs", Programa.texto(moneda));
		Programa.clic(moneda);
		assertEquals("USD", Programa.texto(moneda));
		assertEquals(3, main._compartir._moneda_actual);
		Programa.clic(moneda);
		assertEquals("Bs", Programa.texto(moneda));
		Programa.fx(() -> {
			main._cform.Close();
			return null;
		});
	}

	@Test
	void elMenuDelSistemaSeMuestraYSeOculta() throws Exception {
		MenuBar menu = (MenuBar) main._menubar1.getObject();
		assertFalse(Programa.fx(menu::isVisible));
		Programa.clic(main._lbl_version_sistema.getObject());
		assertTrue(Programa.fx(menu::isVisible));
		assertEquals("Sistema", Programa.fx(() -> menu.getMenus().get(1).getText()));
		// Clicking the graphic of the first menu hides the bar again.
		Programa.clic(Programa.fx(() -> menu.getMenus().get(0).getGraphic()));
		assertFalse(Programa.fx(menu::isVisible));
	}
}
