package b4j.taquilla;

import static org.junit.jupiter.api.Assertions.*;

import java.security.Permission;

import javafx.application.Platform;
import org.junit.jupiter.api.Test;

/** J25: Salir on the main screen ends the program. */
class SalidaTest {
	static volatile Integer salida;

	@Test
	@SuppressWarnings("removal")
	void salirTerminaElPrograma() throws Exception {
		Programa.enElMenu();
		// the program's exit (from the FX thread) is recorded instead; the test JVM still exits when done
		System.setSecurityManager(new SecurityManager() {
			public void checkExit(int status) {
				if (!Platform.isFxApplicationThread()) return;
				salida = status;
				throw new SecurityException("salida del programa");
			}

			public void checkPermission(Permission p) {
			}
		});
		Programa.clic(main._lbl_salir.getObject());
		assertEquals(0, salida);
	}
}
