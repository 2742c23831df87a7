/*
 * Logs in against the test server, first with a wrong password, which must leave the main form
 * uninitialized, then with the right one. The checks then read the clerk label, the server session
 * under the new token, two currencies, five games and a slip of nonzero width.
 */
package b4j.taquilla;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** J2: a wrong password is refused; the right one opens the main screen with the clerk's data. */
class EntradaTest {
	@Test
	void entraConLaClaveCorrecta() throws Exception {
		Programa.carpetas(true);
		Programa.servidor();
		Programa.arrancar();
		Programa.esperar("ventana de entrada", () -> Programa.ventana("Sistema Neco") != null);
		Programa.entrar("cajero1", "mala");
		assertEquals("Usuario o clave invalida", Programa.aviso("OK"));
		assertFalse(Programa.fx(() -> main._mainform.IsInitialized()));

		Programa.entrar("cajero1", "1234");
		Programa.esperar("pantalla principal", () -> main._mainform.IsInitialized() && main._mainform.getShowing());
		assertFalse(Programa.fx(() -> main._lmainform.getShowing()), "la entrada se cierra");
		assertEquals("Cajero Uno - Agencia Demo", Programa.texto(main._lbl_usuario.getObject()));
		assertTrue(Programa.servidor.datos.sesiones.containsKey(main._ca.token));
		assertEquals(2, main._compartir._monedas_list.getSize());
		assertEquals(5, (int) Programa.fx(() -> main._pnl_seleccion_juego.getNumberOfNodes()));
		assertTrue(Programa.fx(() -> main._lv_venta._asview().getWidth() > 0), "el ticket en curso");
	}
}
