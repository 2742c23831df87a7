/*
 * Runs a first start with Programa.carpetas(false). The configuration window opens by itself, and
 * Guardar saves 800x600 to conf_general and writes the anm_800x600_false file. Logging in as CFG
 * with XY123456 reopens the window with the saved value. After Salir closes it, the test starts
 * the server, logs in as cajero1 and sells Gallos, then Animalitos, in the same run with the
 * GallosTest and AnimalitosTest helpers.
 */
package b4j.taquilla;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import anywheresoftware.b4a.keywords.Common;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.TextField;
import javafx.scene.layout.Pane;
import org.junit.jupiter.api.Test;

/** J3: the first start opens the configuration, whose Guardar writes conf_general; CFG / XY123456 opens it again; then the
 *  clerk logs in and sells (Gallos, then Animalitos) in that same run. */
class ConfiguracionTest {
	@Test
	void guardaLaConfiguracionYSeReabreConCFG() throws Exception {
		Programa.carpetas(false);
		Programa.arrancar();
		Programa.esperar("configuracion al primer arranque", () -> Programa.ventana("CUADRE DE CAJA") != null);
		// The printer combo starts on POS-80 and the resolution combo offers 5 choices.
		assertEquals("POS-80", Programa.fx(() -> ((ComboBox<?>) main._cmb_conf_impresora.getObject()).getValue()));
		assertEquals(5, Programa.fx(() -> ((ComboBox<?>) main._cmb_conf_resolucion_pantalla.getObject()).getItems().size()));
		Programa.fx(() -> {
			((ComboBox<Object>) main._cmb_conf_resolucion_pantalla.getObject()).getSelectionModel().select("800x600");
			((Button) main._btn_conf_guardar.getObject()).fire();
			return null;
		});
		Programa.esperar("la configuracion se cierra", () -> Programa.ventana("CUADRE DE CAJA") == null);
		String datos = Programa.home.resolve("data").toString();
		// ReadMap loads the saved map from the data folder. Its resolucion key must hold the
		// chosen value, and the anm_ file is named after that value.
		assertEquals("800x600", Common.File.ReadMap(datos, "conf_general").Get("resolucion"));
		assertTrue(Files.exists(Programa.home.resolve("data/anm_800x600_false")));

		Programa.fx(() -> {
			((TextField) main._txt_usuario.getObject()).setText("CFG");
			((TextField) main._txt_clave.getObject()).setText("XY123456");
			return null;
		});
		Programa.clic(main._btnsign.getObject());
		Programa.esperar("configuracion con CFG", () -> Programa.ventana("CUADRE DE CAJA") != null);
		assertEquals("800x600", Programa.fx(() -> ((ComboBox<?>) main._cmb_conf_resolucion_pantalla.getObject()).getValue()));
		Programa.fx(() -> {
			((Button) main._btn_conf_salir.getObject()).fire();
			return null;
		});
		Programa.esperar("Salir la cierra", () -> Programa.ventana("CUADRE DE CAJA") == null);

		// the same run logs in and sells, as after a restart
		Programa.servidor();
		Programa.entrar("cajero1", "1234");
		Programa.esperar("pantalla principal", () -> main._mainform.IsInitialized() && main._mainform.getShowing());
		// Gallos first: its slip row reads the sizes of the anm_ file that Guardar chose
		Programa.clic(Programa.fx(() -> ((Pane) main._pnl_seleccion_juego.getObject()).getChildren().get(4)));
		Programa.esperar("la pelea", () -> main._g.IsInitialized() && main._g._pnl_sub_sector_ganador.getNumberOfNodes() > 0);
		// A chip of 10 on bet 0 adds one row, and printing empties the slip before Animalitos
		// opens.
		GallosTest.apostar("10", 0);
		Programa.esperar("la venta de gallos", () -> main._lv_venta._getsize() == 1);
		Programa.clic(main._btn_imprimir.getObject());
		Programa.esperar("el ticket de gallos impreso", () -> main._lv_venta._getsize() == 0);
		AnimalitosTest.abrir();
		AnimalitosTest.marcar("Lotto Activo", "Lotto Activo 24:00");
		AnimalitosTest.vender("05-", "10", true);
		// The single play on the server's boleto is 05 at 10 on the Lotto Activo draw.
		assertEquals(java.util.List.of("124_05_10"), AnimalitosTest.enElServidor());
	}
}
