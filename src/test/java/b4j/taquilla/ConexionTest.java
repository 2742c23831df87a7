package b4j.taquilla;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** J23: the status shows the connection; when the server comes back the terminal reconnects with reconexion_taq. */
class ConexionTest {
	@Test
	void seReconectaCuandoVuelveElServidor() throws Exception {
		Programa.enElMenu();
		Programa.esperar("Conectado", () -> "Conectado".equals(((javafx.scene.control.Label) main._lbl_estatus_conexion.getObject()).getText()));
		String token = main._ca.token;
		Programa.servidor.detener();
		Programa.esperar("Sin Conexion", () -> "Sin Conexi\u00f3n".equals(((javafx.scene.control.Label) main._lbl_estatus_conexion.getObject()).getText()));
		Programa.servidor();
		// The reconnection must keep the same token rather than open a new session.
		Programa.fx(() -> main._mantiene_conexion = 0); // 170 s later: the next tick pings
		Programa.esperar("reconexion", () -> Programa.servidor.datos.sesiones.containsKey(token));
		Programa.esperar("Conectado otra vez", () -> "Conectado".equals(((javafx.scene.control.Label) main._lbl_estatus_conexion.getObject()).getText()));
		assertEquals(token, main._ca.token);
	}
}
