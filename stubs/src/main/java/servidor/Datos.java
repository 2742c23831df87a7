// Stand-in for the taquilla betting server: its in-memory state (clerks, sessions, fights, tickets) and fixed catalogue.
package servidor;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import org.json.*;

public class Datos {
    /** Columns of usuarios.txt after usuario;clave. Those in ENTEROS are sent as JSON integers. */
    static final String[] COLUMNAS = {"nom_us", "nombre", "id_us", "id_ca", "id_banca", "arroba", "server", "nivel",
            "mi_ap_anm", "multiplo_ap_anm", "id_moneda", "wp"};
    static final Set<String> ENTEROS = Set.of("mi_ap_anm", "multiplo_ap_anm", "id_moneda");
    static final String[] PIES = {"Gracias por su jugada", "Revise su ticket", "Caduca a los 3 dias", "", ""};
    static final JSONArray MONEDAS = new JSONArray()
            .put(new JSONObject().put("id_moneda", 1).put("simbolo", "Bs"))
            .put(new JSONObject().put("id_moneda", 3).put("simbolo", "USD"));
    /** Chip values per currency id and evento. */
    static final Map<Integer, Map<String, int[]>> VALORES_FICHAS = Map.of(
            1, Map.of("ANM", new int[]{5, 10, 20, 50, 100}, "LH", new int[]{10, 20, 50, 100}, "JGALLOS", new int[]{10, 50, 100}),
            3, Map.of("ANM", new int[]{1, 2, 5, 10}, "LH", new int[]{1, 2, 5, 10}, "JGALLOS", new int[]{1, 5, 10}));
    static final JSONArray JUEGOS = new JSONArray()
            .put(juego("ANIMALITOSL", "Animalitos", "animalitos.png"))
            .put(juego("LOTERIASL", "Loterias", "loterias.png"))
            .put(juego("TRIPLETAANM", "Tripleta", "tripleta.png"))
            .put(juego("CABALLOSL", "Caballos", "caballos.png"))
            .put(juego("GALLOS", "Gallos", "gallos.png"));
    static final JSONArray RESULTADOS = new JSONArray()
            .put(new JSONObject().put("label", "Loterias").put("tipo", "LOT"))
            .put(new JSONObject().put("label", "Caballos").put("tipo", "CABL"));
    /** The bets of every cockfight: section (G winner, AB high/low, S sector, SG sector and winner), key, button, label, odds. */
    static final String[][] APUESTAS_GALLOS = {
            {"G", "GR", "ROJO", "Ganador Rojo", "1.9"}, {"G", "GA", "AZUL", "Ganador Azul", "1.9"}, {"G", "GT", "TABLA", "Tablas", "8"},
            {"AB", "AL", "ALTA", "Alta 5 min o mas", "1.85"}, {"AB", "BA", "BAJA", "Baja antes de 5 min", "1.85"},
            {"S", "S1", "S1", "Sector 1 (0-3 min)", "3"}, {"S", "S2", "S2", "Sector 2 (3-6 min)", "3"}, {"S", "S3", "S3", "Sector 3 (6 min o mas)", "2.5"},
            {"SG", "R1", "R1", "Rojo en sector 1", "5.5"}, {"SG", "A1", "A1", "Azul en sector 1", "5.5"},
            {"SG", "R2", "R2", "Rojo en sector 2", "5.5"}, {"SG", "A2", "A2", "Azul en sector 2", "5.5"},
            {"SG", "R3", "R3", "Rojo en sector 3", "4.5"}, {"SG", "A3", "A3", "Azul en sector 3", "4.5"}};

    public static final class Usuario {
        public final String usuario, clave;
        public final JSONObject campos = new JSONObject();
        Usuario(String usuario, String clave) { this.usuario = usuario; this.clave = clave; }
        public int idMoneda() { return campos.getInt("id_moneda"); }
    }

    public static final class Sesion {
        public final String token, maquina, version;
        public final Usuario usuario;
        public volatile Servidor.Conexion conexion;
        public volatile long visto = System.currentTimeMillis();
        /** Bets of the clerk's open cockfight ticket, until it is printed. */
        public final JSONArray gallos = new JSONArray();
        Sesion(String token, Usuario u, Servidor.Conexion c, String maquina, String version) {
            this.token = token; usuario = u; conexion = c; this.maquina = maquina; this.version = version;
        }
    }

    public final Map<String, Usuario> usuarios = new LinkedHashMap<>();
    public final Map<String, Sesion> sesiones = new ConcurrentHashMap<>();
    final SecureRandom azar = new SecureRandom();
    /** Ticket serials, one counter for every game: numeric, from 100001. */
    final AtomicLong serial = new AtomicLong(100000);
    /** Saved tickets by serial. */
    public final Map<Long, JSONObject> tickets = new ConcurrentHashMap<>();
    /** The fight open for bets and when its betting closes (epoch ms); each takes bets for SEGUNDOS_PELEA. */
    static final int SEGUNDOS_PELEA = 300;
    int numeroPelea;
    public volatile long cierrePelea;

    /** Reads usuarios.txt: usuario;clave;nom_us;nombre;id_us;id_ca;id_banca;arroba;server;nivel;mi_ap_anm;multiplo_ap_anm;id_moneda;wp */
    public Datos(Path archivoUsuarios) throws IOException {
        for (String l : Files.readAllLines(archivoUsuarios, StandardCharsets.UTF_8)) {
            if (l.isBlank() || l.startsWith("#")) continue;
            String[] c = l.split(";", -1);
            Usuario u = new Usuario(c[0].trim(), c[1].trim());
            for (int i = 0; i < COLUMNAS.length; i++) {
                String v = i + 2 < c.length ? c[i + 2].trim() : "";
                u.campos.put(COLUMNAS[i], ENTEROS.contains(COLUMNAS[i]) ? (Object) Integer.parseInt(v) : v);
            }
            usuarios.put(u.usuario, u);
        }
        Servidor.log(usuarios.size() + " usuarios cargados de " + archivoUsuarios);
    }

    Sesion abrir(Usuario u, Servidor.Conexion c, String maquina, String version) {
        Sesion s = new Sesion(id(20), u, c, maquina, version);
        sesiones.put(s.token, s);
        return s;
    }

    Sesion reabrir(String token, String idUs, Servidor.Conexion c) {
        for (Usuario u : usuarios.values())
            if (!token.isEmpty() && u.campos.getString("id_us").equals(idUs)) {
                Sesion s = new Sesion(token, u, c, "", "");
                sesiones.put(token, s);
                return s;
            }
        return null;
    }

    public long siguienteSerial() {
        return serial.incrementAndGet();
    }

    /** The session whose connection is c (plus requests carry no token). */
    Sesion sesion(Servidor.Conexion c) {
        for (Sesion s : sesiones.values()) if (s.conexion == c) return s;
        return null;
    }

    /** The number of the fight open for bets: when one closes, the next opens. */
    synchronized int pelea() {
        if (System.currentTimeMillis() >= cierrePelea) {
            numeroPelea++;
            cierrePelea = System.currentTimeMillis() + SEGUNDOS_PELEA * 1000L;
        }
        return numeroPelea;
    }

    /** The event id of a fight. */
    static int idPelea(int numero) { return 7000 + numero; }

    /** Random [A-Za-z0-9] text of n characters. */
    String id(int n) {
        String abc = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(abc.charAt(azar.nextInt(abc.length())));
        return b.toString();
    }

    String simbolo(int idMoneda) {
        for (int i = 0; i < MONEDAS.length(); i++)
            if (MONEDAS.getJSONObject(i).getInt("id_moneda") == idMoneda) return MONEDAS.getJSONObject(i).getString("simbolo");
        return "";
    }

    /** The chips of one currency: key = evento + two-digit position, so keys sort in display order. */
    JSONArray fichas(int idMoneda) {
        JSONArray r = new JSONArray();
        for (String ev : List.of("ANM", "LH", "JGALLOS")) {
            int[] v = VALORES_FICHAS.getOrDefault(idMoneda, VALORES_FICHAS.get(1)).get(ev);
            for (int i = 0; i < v.length; i++)
                r.put(new JSONObject().put("key", String.format("%s%02d", ev, i + 1)).put("id_moneda", idMoneda)
                        .put("valor", v[i]).put("evento", ev));
        }
        return r;
    }

    static JSONObject juego(String tipo, String label, String img) {
        return new JSONObject().put("tipo", tipo).put("Label", label).put("img", img);
    }
}
