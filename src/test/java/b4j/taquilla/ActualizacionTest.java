/*
 * Exercises the Sistema menu's update items against the test server, one test after another in the
 * order set by @Order, on the program session that Programa.enElMenu provides. Each update test
 * first removes or rewrites data held in main._compartir. It checks that answering No leaves that
 * data as it is, then answers SI and polls until the server's copy is back before reading the
 * screen. The last test stops and restarts the server's update host and ends the program, so it
 * has to stay last.
 */
package b4j.taquilla;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The Sistema menu, from the animalitos screen: update the draws of animalitos, the animal lists and the draws of lotteries
 *  (J21), then the application (J20), which ends the program. Each update first says No, which changes nothing, then SI. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ActualizacionTest {
	@BeforeAll
	static void entrar() throws Exception {
		// Opens the Animalitos game so its group list is initialized and filled before any test
		// reads it or compares object identity.
		Programa.enElMenu();
		AnimalitosTest.abrir();
	}

	/** Clicks the item of the Sistema menu and answers its question with that button. */
	static void menu(String item, String boton) throws Exception {
		// The item is fired inside Platform.runLater without waiting, because it opens a question
		// box that Programa.aviso then answers. getMenus().get(1) is the second menu of the bar,
		// and every item whose text equals the label is fired.
		Platform.runLater(() -> {
			for (MenuItem m : ((MenuBar) main._menubar1.getObject()).getMenus().get(1).getItems()) if (m.getText().equals(item)) m.fire();
		});
		Programa.aviso(boton);
	}

	/**
	 * Collects the column-1 text of each row tagged GRUPO, in list order, and skips the SORTEO
	 * rows.
	 */
	static java.util.List<String> grupos() throws Exception {
		return Programa.fx(() -> {
			java.util.List<String> r = new java.util.ArrayList<>();
			for (Object o : AnimalitosTest.filas()) if ("GRUPO".equals(((Node) o).getUserData())) r.add(AnimalitosTest.texto(o, 1));
			return r;
		});
	}

	/**
	 * Updates show a loading panel, and tests wait for it to hide before reading lists that the
	 * update rebuilds.
	 */
	static void esperarPantalla() throws Exception {
		Programa.esperar("la pantalla sin el panel de carga", () -> !main._panel_esperando.getVisible());
	}

	@Test
	@Order(1)
	void actualizarSorteosAnimalitosVuelveAPedirLosGrupos() throws Exception {
		main._compartir._grupos_animalitos.RemoveAt(3); // a group the terminal does not know yet
		Object lista = main._animal_l._lv_grupo_sorteos.getObject();
		menu("Actaulizar Sorteos Animalitos", "No");
		// With No, the list keeps the 3 groups left after the removal and the ListView is the very
		// same instance, so nothing was rebuilt.
		assertEquals(3, main._compartir._grupos_animalitos.getSize());
		assertSame(lista, main._animal_l._lv_grupo_sorteos.getObject());
		menu("Actaulizar Sorteos Animalitos", "SI");
		// The size going from 3 back to 4 is the signal that the server's groups replaced the
		// shortened list. The screen then shows five GRUPO rows, beginning with PROXIMOS.
		Programa.esperar("los grupos del servidor", () -> main._compartir._grupos_animalitos.getSize() == 4);
		esperarPantalla();
		assertEquals(java.util.List.of("PROXIMOS", "Lotto Activo", "Lotto Rey", "Triple Caracas", "Triple Zodiacal"), grupos());
	}

	@Test
	@Order(2)
	void actualizarAnimalitosVuelveAPedirLasListas() throws Exception {
		main._compartir._animales_general[4] = "[_R_D_Viejo_01,_B_D_Vieja_02]"; // the Lotto Rey list as it was
		menu("Actaulizar Animalitos, Frutas, Figuras", "No");
		// No must leave the overwritten Lotto Rey entry untouched.
		assertEquals("[_R_D_Viejo_01,_B_D_Vieja_02]", main._compartir._animales_general[4]);
		menu("Actaulizar Animalitos, Frutas, Figuras", "SI");
		// The refreshed list is recognised by its first entry. Index 4 is the same slot
		// AnimalitosTest waits on for Lotto Rey.
		Programa.esperar("las listas del servidor", () -> main._compartir._animales_general[4].startsWith("[_R_D_Carnero_01,"));
		esperarPantalla();
		// Ticking the draw rebuilds the animal checkboxes from the refreshed list, so the first
		// box reads 01 Carnero instead of the old entry.
		AnimalitosTest.marcar("Lotto Rey", "Lotto Rey 24:00");
		assertEquals("01 Carnero", Programa.fx(() -> ((CheckBox) ((javafx.scene.layout.Pane) main._animal_l._pane_animalitos.getObject()).getChildren().get(0)).getText()));
	}

	@Test
	@Order(3)
	void actualizarSorteosLoteriasLosPideYMuestraLasLoterias() throws Exception {
		main._compartir._grupos_animalitos.RemoveAt(3); // Triple Zodiacal, which the terminal does not know yet
		menu("Actaulizar Sorteos Loterias", "No");
		// No keeps the terminal on ANM. After SI it switches to LOT, and the loteria list shows
		// only its two Triple groups.
		assertEquals("ANM", main._evento_actual);
		assertEquals(3, main._compartir._grupos_animalitos.getSize());
		menu("Actaulizar Sorteos Loterias", "SI");
		Programa.esperar("los grupos del servidor", () -> main._compartir._grupos_animalitos.getSize() == 4);
		esperarPantalla();
		assertEquals("LOT", main._evento_actual);
		assertEquals(java.util.List.of("Triple Caracas", "Triple Zodiacal"), Programa.fx(() -> {
			java.util.List<String> r = new java.util.ArrayList<>();
			for (Object o : LoteriasTest.lista().getItems()) if ("GRUPO".equals(((Node) o).getUserData())) r.add(AnimalitosTest.texto(o, 1));
			return r;
		}));
	}

	@Test
	@Order(4)
	void actualizarSistemaDescargaLaVersionNueva() throws Exception {
		// The server first reports the same version the program has, so the program asks whether
		// to update anyway. Answering No must leave no update folder.
		menu("Actaulizar Sistema", "SI");
		assertEquals("Al parecer tienes la utlma version ,\nDESEAS ACTUALIZAR DE TODAS MANERAS", Programa.aviso("No"));
		esperarPantalla();
		assertFalse(Files.exists(Programa.app.resolve("update")));
		// Raising the server's version to 239 and stopping its HTTP host makes the next attempt
		// fail at the download, which must leave no update.bat.
		Programa.servidor.datos.version = "239";
		Programa.servidor.http.stop(0); // the update host does not answer: the program stays as it is
		menu("Actaulizar Sistema", "SI");
		assertEquals("No se pudo descargar la actualizacion, intente nuevamente", Programa.aviso("OK"));
		esperarPantalla();
		assertFalse(Files.exists(Programa.app.resolve("update.bat")));
		// With the update host running again, the third attempt downloads and unpacks, and shows
		// the ACTUALIZANDO window.
		Programa.servidor.iniciarActualizaciones();
		menu("Actaulizar Sistema", "SI");
		Programa.esperar("descargada y desempacada", () -> Programa.ventana("ACTUALIZANDO") != null);
		Programa.registrarSalida();
		assertEquals("App, En 10-20 segundos se ejecuta la aplicacion,\nPor favor espera...", Programa.aviso("OK"));
		// The final OK ends the program, so the loop polls Programa.salida for at most 200 × 50
		// ms, that is 10 s, before checking the exit status.
		for (int i = 0; i < 200 && Programa.salida == null; i++) Thread.sleep(50); // JavaFX has ended with the program
		assertEquals(0, Programa.salida);
		assertEquals("taquilla 239", Files.readString(Programa.app.resolve("update/taquilla.exe")));
		assertTrue(Files.readString(Programa.app.resolve("update.bat")).contains("copy " + Programa.app + "\\update\\taquilla.exe "));
		assertFalse(Files.exists(Programa.app.resolve("taquilla.zip")), "the downloaded zip is deleted");
		assertTrue(((javafx.scene.control.Label) main._lbl_loading_msg.getObject()).getText().endsWith("MB"), "the download progress");
	}
}
