package b4j.taquilla;

import static org.junit.jupiter.api.Assertions.*;

import java.security.Permission;

import org.junit.jupiter.api.Test;

/** J25: Salir on the main screen ends the program. */
class SalidaTest {
	static volatile Integer salida;

	@Test
	@SuppressWarnings("removal")
	void salirTerminaElPrograma() throws Exception {
		Programa.enElMenu();
		System.setSecurityManager(new SecurityManager() {
			public void checkExit(int status) {
				salida = status;
				throw new SecurityException("salida del programa");
			}

			public void checkPermission(Permission p) {
			}
		});
		try {
			Programa.clic(main._lbl_salir.getObject());
		} finally {
			System.setSecurityManager(null);
		}
		assertEquals(0, salida);
	}
}
