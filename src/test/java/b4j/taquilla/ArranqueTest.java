/*
 * Starts the program without the test server and checks three things: the login window titled with
 * version 238 appears, the configuration window stays closed, and the user and password fields are
 * visible.
 */
package b4j.taquilla;

import static org.junit.jupiter.api.Assertions.*;

import javafx.scene.control.Button;
import javafx.scene.control.TextField;
import org.junit.jupiter.api.Test;

/** J1: with the terminal configured, the program starts on the login window. */
class ArranqueTest {
	@Test
	void muestraLaVentanaDeEntrada() throws Exception {
		Programa.carpetas(true);
		Programa.arrancar();
		Programa.esperar("ventana de entrada", () -> Programa.ventana("Sistema Neco Ver: 238") != null);
		assertNull(Programa.fx(() -> Programa.ventana("CUADRE DE CAJA")), "la configuracion no se abre");
		assertTrue(Programa.fx(() -> ((TextField) main._txt_usuario.getObject()).isVisible() && ((TextField) main._txt_clave.getObject()).isVisible()));
		assertEquals("btn1", Programa.fx(() -> ((Button) main._btnsign.getObject()).getId()));
	}
}
