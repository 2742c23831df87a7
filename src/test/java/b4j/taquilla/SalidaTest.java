package b4j.taquilla;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** J25: Salir on the main screen ends the program. */
class SalidaTest {
	@Test
	void salirTerminaElPrograma() throws Exception {
		Programa.enElMenu();
		Programa.registrarSalida();
		// The click runs inside fx, so salida is set by the time clic returns.
		Programa.clic(main._lbl_salir.getObject());
		assertEquals(0, Programa.salida);
	}
}
