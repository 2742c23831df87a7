package b4j.taquilla;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.DialogPane;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.stage.Window;

/** Test helper: boots the program on a JavaFX Stage in this JVM, in fresh data and app folders, and drives it on the FX thread. */
class Programa {
	static Path home, app;

	/** New user.home (data folder) and user.dir (app folder); with configurado, a conf_general as the configuration screen writes it. */
	static void carpetas(boolean configurado) throws Exception {
		// Each call makes new folders. Both properties must be set before arrancar, while main has
		// not yet read them.
		home = Files.createTempDirectory("taquilla-home");
		app = Files.createTempDirectory("taquilla-app");
		System.setProperty("user.home", home.toString());
		System.setProperty("user.dir", app.toString());
		if (configurado) {
			// The data folder must exist before WriteMap puts conf_general in it.
			Files.createDirectories(home.resolve("data"));
			main._crear_configuracion_resolucion();
			main._compartir._conf_general = anywheresoftware.b4a.keywords.Common.createMap(new Object[] {"impresora", "POS-80", "anm_tipo_impr", "AGRUPADO",
					"anm_cant_caractere_imp", "2", "almacena_sort", "N", "almacena_anm", "S", "font_btn_menu", "20", "muestra_img_anm", false,
					"muestra_btn_anm", false, "resolucion", "1024x768", "Imprime_seprador", "SI", "cmb_pantalla_loteria", "Sencillo",
					"cmb_time_zone", "-4", "feed", ""});
			anywheresoftware.b4a.keywords.Common.File.WriteMap(home.resolve("data").toString(), "conf_general", main._compartir._conf_general);
		}
	}

	/** Starts the program through its main(), on a thread of its own, and waits for its first window. */
	static void arrancar() throws Exception {
		// Runs on its own daemon thread, so the test thread goes on and the JVM can still exit
		// while the program runs.
		Thread t = new Thread(() -> main.main(new String[0]));
		t.setDaemon(true);
		t.start();
		// Waits up to 200 × 50 ms = 10 s, without failing. The esperar in enElMenu reports a
		// window that never comes.
		for (int i = 0; i < 200 && Window.getWindows().isEmpty(); i++) Thread.sleep(50);
	}

	/**
	 * Runs the call on the FX thread and waits up to 20 s. Errors come back wrapped in
	 * ExecutionException. Called from the FX thread itself, it would wait out the timeout, because
	 * runLater cannot start while the thread waits.
	 */
	static <T> T fx(Callable<T> c) throws Exception {
		CompletableFuture<T> r = new CompletableFuture<>();
		Platform.runLater(() -> {
			try {
				r.complete(c.call());
			} catch (Throwable t) {
				r.completeExceptionally(t);
			}
		});
		return r.get(20, TimeUnit.SECONDS);
	}

	/**
	 * Each check runs on the FX thread, where the program writes its fields. 200 tries of 50 ms
	 * give about 10 s before failing.
	 */
	static void esperar(String que, BooleanSupplier cond) throws Exception {
		for (int i = 0; i < 200; i++) {
			if (fx(cond::getAsBoolean)) return;
			Thread.sleep(50);
		}
		throw new AssertionError("no llega: " + que);
	}

	/** The showing window whose title starts with the text, or null. */
	static Stage ventana(String titulo) {
		for (Window w : Window.getWindows())
			if (w instanceof Stage && w.isShowing() && ((Stage) w).getTitle() != null && ((Stage) w).getTitle().startsWith(titulo)) return (Stage) w;
		return null;
	}

	/** Waits for a message box, answers it with that button and gives its text. */
	static String aviso(String boton) throws Exception {
		for (int i = 0; i < 200; i++) {
			String texto = responder(boton);
			if (texto != null) return texto;
			Thread.sleep(50);
		}
		throw new AssertionError("no llega un aviso");
	}

	/** Text of the open message box, which it then closes with its button of that text; null when none is open. */
	static String responder(String boton) throws Exception {
		return fx(() -> {
			for (Window w : Window.getWindows())
				if (w.isShowing() && w.getScene().getRoot() instanceof DialogPane) {
					DialogPane d = (DialogPane) w.getScene().getRoot();
					String texto = d.getContentText();
					for (Node b : d.lookupAll(".button"))
						if (((ButtonBase) b).getText().equals(boton)) ((ButtonBase) b).fire();
					return texto;
				}
			return null;
		});
	}

	static volatile Integer salida;

	/** From now on the program's exit (from the FX thread) is recorded in salida instead; the test JVM still exits when done. */
	@SuppressWarnings("removal")
	static void registrarSalida() {
		// setSecurityManager is refused on recent JDKs unless java.security.manager=allow is set.
		System.setSecurityManager(new SecurityManager() {
			public void checkExit(int status) {
				// Exits from other threads pass, so the test JVM can still end.
				if (!javafx.application.Platform.isFxApplicationThread()) return;
				salida = status;
				// The exception stops the exit, so the program keeps running. salida is volatile
				// because the test thread reads it.
				throw new SecurityException("salida del programa");
			}

			// Left empty so that every other permission is granted.
			public void checkPermission(java.security.Permission p) {
			}
		});
	}

	static servidor.Servidor servidor;

	/** The server stand-in on its ports, in this JVM. */
	static void servidor() throws Exception {
		servidor = new servidor.Servidor(new servidor.Datos(java.nio.file.Paths.get("stubs/servidor/usuarios.txt")));
		servidor.iniciar(9045, 9046);
	}

	/** Types the user and password on the login window and clicks its sign button. */
	static void entrar(String usuario, String clave) throws Exception {
		fx(() -> {
			((javafx.scene.control.TextField) main._txt_usuario.getObject()).setText(usuario);
			((javafx.scene.control.TextField) main._txt_clave.getObject()).setText(clave);
			return null;
		});
		clic(main._btnsign.getObject());
	}

	/** A configured terminal, the server stand-in, and cajero1 logged in to the main screen. */
	static void enElMenu() throws Exception {
		carpetas(true);
		servidor();
		arrancar();
		esperar("ventana de entrada", () -> ventana("Sistema Neco") != null);
		entrar("cajero1", "1234");
		esperar("pantalla principal", () -> main._mainform.IsInitialized() && main._mainform.getShowing());
	}

	static String texto(Object label) throws Exception {
		return fx(() -> ((javafx.scene.control.Labeled) label).getText());
	}

	/** A mouse click on the node, as the clerk's. */
	static void clic(Object nodo) throws Exception {
		fx(() -> {
			Node n = (Node) nodo;
			// A single primary click, dispatched straight to the node with no hit test.
			n.fireEvent(new MouseEvent(MouseEvent.MOUSE_CLICKED, 1, 1, 1, 1, MouseButton.PRIMARY, 1, false, false, false, false, true, false, false, true, false, false, null));
			return null;
		});
	}
}
