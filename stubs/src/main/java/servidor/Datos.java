// Stand-in for the taquilla betting server: its in-memory state (clerks, sessions, draws, slips, fights, today's horse races, tickets) and fixed catalogue.
package servidor;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.math.BigDecimal;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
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

    /** Today's tracks: rid_pista (index + 1), country, name, track code. Their countries have flags in class_caballos_live. */
    static final String[][] PISTAS = {{"VEN", "La Rinconada", "LRC"}, {"USA", "Gulfstream Park", "GP"}, {"USA", "Aqueduct", "AQU"},
            {"ARG", "Palermo", "PAL"}};
    static final String[] CABALLOS = {"Rayo", "Sol de Mayo", "Tormenta", "Gran Jefe", "Bella Luna", "Relampago", "Don Pedro",
            "Estrella", "Cacique", "Reina Mora", "Huracan", "Tio Pepe", "Brisa", "Centella", "El Capo", "Lucero"};
    static final String[] JINETES = {"J.Perez", "L.Rodriguez", "M.Garcia", "A.Lopez", "R.Castillo", "E.Mendez", "C.Suarez", "F.Rojas"};
    static final String[] ML = {"5-2", "3-1", "7-2", "4-1", "5-1", "6-1", "8-1", "10-1"};
    static final int CARRERAS = 12, EJEMPLARES = 8;

    /** A race of today's card; it takes bets until its post time (epoch seconds). */
    public static final class Carrera {
        public final int id, numero, idPista;
        public final String pais, pista, track;
        public final List<String> tipos;
        public final List<Caballo> caballos = new ArrayList<>();
        public volatile long hora;
        public volatile boolean cerrada;
        /** The finish, first runner first: drawn when the race closes, or set before. */
        public volatile List<Caballo> llegada;
        Carrera(int idPista, int numero, long hora) {
            this.idPista = idPista; this.numero = numero; this.hora = hora; id = idPista * 100 + numero;
            String[] p = PISTAS[idPista - 1];
            pais = p[0]; pista = p[1]; track = p[2];
            tipos = numero % 2 == 1 ? List.of("WN", "PL", "SH", "EX") : List.of("WN", "PL", "EX");
        }
        public boolean abierta(long ahora) { return !cerrada && hora > ahora; }
    }

    /** A runner; activo 2 = scratched. */
    public static final class Caballo {
        public final int id, activo;
        public final String numero, nombre, jinete, peso, ml;
        public final Carrera carrera;
        Caballo(Carrera c, int n) {
            carrera = c; id = c.id * 100 + n; numero = String.valueOf(n);
            activo = n == 1 + c.id % EJEMPLARES ? 2 : 1;
            nombre = CABALLOS[(c.id + n) % CABALLOS.length]; jinete = JINETES[(c.id + 3 * n) % JINETES.length];
            peso = String.valueOf(52 + (c.id + n) % 6); ml = ML[(c.id * 3 + n) % ML.length];
        }
    }

    /** A sold ticket: its serial, game, clerk, rows (one JSON object each) and status. */
    public static final class Ticket {
        public final String serial, evento;
        public final Usuario usuario;
        public final long hora = System.currentTimeMillis();
        public final JSONArray jugadas;
        public final double total;
        public volatile String estatus = "ACTIVO";
        public int moneda;
        Ticket(String serial, String evento, Usuario u, JSONArray jugadas, double total) {
            this.serial = serial; this.evento = evento; usuario = u; this.jugadas = jugadas; this.total = total; moneda = u.idMoneda();
        }
    }

    /** Today's draw groups (tipo A = animals, L = numbers; col = the client's grupo_col). Each has a draw every hour
     *  from PRIMERA to ULTIMA (24 = midnight, so one is open all day), id = id_grupo * 100 + hour. */
    static final Grupo[] GRUPOS = {new Grupo(1, "Lotto Activo", "A", 1, "LA", "50", false), new Grupo(2, "Lotto Rey", "A", 4, "LR", "0", false),
            new Grupo(3, "Triple Caracas", "L", 0, "TC", "0", false), new Grupo(4, "Triple Zodiacal", "L", 19, "TZ", "0", true)};
    static final int PRIMERA = 8, ULTIMA = 24;
    /** The clock of the draws: the client's zone (conf_general cmb_time_zone, -4). */
    static final ZoneOffset ZONA = ZoneOffset.ofHours(-4);
    /** Animal lists by grupo_col, in the client's format [_<color>_D_<name>_<code>,...]; 1 is built into the client as it is here. */
    static final String CLASICOS = "[_R_D_Carnero_01,_B_D_Toro_02,_R_D_Ciempies_03,_B_D_Alacran_04,_R_D_Leon_05,_B_D_Rana_06,_R_D_Perico_07,_B_D_Raton_08,"
            + "_R_D_Aguila_09,_B_D_Tigre_10,_B_D_Gato_11,_R_D_Caballo_12,_B_D_Mono_13,_R_D_Paloma_14,_B_D_Zorro_15,_R_D_Oso_16,"
            + "_B_D_Pavo_17,_R_D_Burro_18,_R_D_Chivo_19,_B_D_Cochino_20,_R_D_Gallo_21,_B_D_Camello_22,_R_D_Cebra_23,_B_D_Iguana_24,"
            + "_R_D_Gallina_25,_B_D_Vaca_26,_R_D_Perro_27,_B_D_Zamuro_28,_B_D_Elefante_29,_R_D_Caiman_30,_B_D_Lapa_31,"
            + "_R_D_Ardilla_32_,_R_D_Pescado_33_,_R_D_Venado_34_,_B_D_Jirafa_35_,_R_D_Culebra_36_,_G_D_Delfin_0_,_G_D_Ballena_00_]";
    static final Map<Integer, String> ANIMALES = Map.of(1, CLASICOS, 4, CLASICOS);

    static final class Grupo {
        final int id, col;
        final String nombre, tipo, letras, tripleta;
        final boolean signos;
        Grupo(int id, String nombre, String tipo, int col, String letras, String tripleta, boolean signos) {
            this.id = id; this.nombre = nombre; this.tipo = tipo; this.col = col; this.letras = letras; this.tripleta = tripleta; this.signos = signos;
        }
        /** The animal codes of an A group (the last part of each entry), null for numbers. */
        Set<String> codigos() {
            if (!ANIMALES.containsKey(col)) return null;
            Set<String> r = new HashSet<>();
            for (String a : ANIMALES.get(col).replaceAll("[\\[\\]]", "").split(",")) r.add(a.split("_")[4]);
            return r;
        }
    }

    /** One row of a slip, as the client expands a request: id = <request key>_<id_lot>_<num>, plus _<signo> on a sign draw. */
    public static final class Jugada {
        public final String id, clave, num, monto, signo;
        public final int idLot;
        Jugada(String clave, int idLot, String num, String monto, String signo) {
            id = clave + "_" + idLot + "_" + num + (signo.isEmpty() ? "" : "_" + signo);
            this.clave = clave; this.idLot = idLot; this.num = num; this.monto = monto; this.signo = signo;
        }
    }

    /** A slip (key_anm) while open; closed into a ticket it has a serial and stays frozen. */
    public static final class Boleto {
        public final String id;
        public final Usuario usuario;
        public final int moneda;
        public final List<Jugada> jugadas = new ArrayList<>();
        public String serial, hora, evento;
        Boleto(String id, Usuario u, int moneda) { this.id = id; usuario = u; this.moneda = moneda; }
        public String total() {
            BigDecimal t = BigDecimal.ZERO;
            for (Jugada j : jugadas) t = t.add(new BigDecimal(j.monto));
            return t.stripTrailingZeros().toPlainString();
        }
    }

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
    /** Slips and tickets by key_anm; replies by request key (a resent request gets the same reply). */
    public final Map<String, Boleto> boletos = new ConcurrentHashMap<>();
    final Map<String, JSONObject> respuestas = new ConcurrentHashMap<>();
    final SecureRandom azar = new SecureRandom();
    /** The fight open for bets and when its betting closes (epoch ms); each takes bets for SEGUNDOS_PELEA. */
    static final int SEGUNDOS_PELEA = 300;
    int numeroPelea;
    public volatile long cierrePelea;
    /** Today's races by id (track by track, in post order) and their runners by id. */
    /** The taquilla this server holds for update: its version (system property taquilla.version, the client's own by default)
     *  and the names of its file, archivo.ext, a zip holding archivo.exe. */
    public volatile String version = System.getProperty("taquilla.version", "238");
    static final String ARCHIVO = "taquilla", EJECUTABLE = "exe", EXTENSION = "zip";

    public final Map<Integer, Carrera> carreras = new LinkedHashMap<>();
    public final Map<Integer, Caballo> caballos = new HashMap<>();
    /** Every ticket sold, of every game, by serial. */
    public final Map<String, Ticket> tickets = new ConcurrentHashMap<>();
    /** Today's draw results by draw id. */
    public final Map<Integer, String> resultados = new ConcurrentHashMap<>();
    static final String[] SIGNOS = {"Aries", "Tauro", "Geminis", "Cancer", "Leo", "Virgo", "Libra", "Escorpio", "Sagitario", "Capricornio", "Acuario", "Piscis"};
    final AtomicLong serial = new AtomicLong(100000);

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
        programa(System.currentTimeMillis() / 1000);
    }

    /** Today's card from the clock: track k (0..) posts its first race 2 + 4k minutes after the next whole minute, then one
     *  every 20 + 5k minutes; 8 runners a race, one scratched. */
    void programa(long ahora) {
        long base = (ahora / 60 + 1) * 60;
        for (int k = 0; k < PISTAS.length; k++)
            for (int n = 1; n <= CARRERAS; n++) {
                Carrera c = new Carrera(k + 1, n, base + 60L * (2 + 4 * k + (n - 1) * (20 + 5 * k)));
                for (int e = 1; e <= EJEMPLARES; e++) {
                    Caballo x = new Caballo(c, e);
                    c.caballos.add(x);
                    caballos.put(x.id, x);
                }
                carreras.put(c.id, c);
            }
    }

    /** The update file: a zip holding archivo.exe, whose text "taquilla <version>" stands for the program. */
    byte[] actualizacion() throws IOException {
        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream z = new java.util.zip.ZipOutputStream(b)) {
            z.putNextEntry(new java.util.zip.ZipEntry(ARCHIVO + "." + EJECUTABLE));
            z.write(("taquilla " + version).getBytes(StandardCharsets.US_ASCII));
        }
        return b.toByteArray();
    }

    /** The next serial of the tickets of every game: 100001, 100002, ... */
    public String siguienteSerial() { return String.valueOf(serial.incrementAndGet()); }

    Ticket vender(String evento, Usuario u, JSONArray jugadas, double total) {
        Ticket t = new Ticket(siguienteSerial(), evento, u, jugadas, total);
        tickets.put(t.serial, t);
        return t;
    }

    /** A slip closed under its serial joins the tickets: rows {"id_lot","num","monto","id"}. */
    void cerrar(Boleto b) {
        JSONArray filas = new JSONArray();
        for (Jugada j : b.jugadas) filas.put(new JSONObject().put("id_lot", j.idLot).put("num", j.num).put("monto", j.monto).put("id", j.id));
        Ticket t = new Ticket(b.serial, b.evento, b.usuario, filas, Double.parseDouble(b.total()));
        t.moneda = b.moneda;
        tickets.put(t.serial, t);
    }

    /** The game class of a ticket: CABL (horses), GALLOS, or LOT (the slips: animalitos, lottery, tripleta). */
    static String juego(Ticket t) { return t.evento.equals("CABL") || t.evento.equals("GALLOS") ? t.evento : "LOT"; }

    /** What a lottery row plays: its id after "<key>_<id_lot>_", the number or code (and "_<sign>"), or "{a,b,c}". */
    static String jugado(JSONObject f) { return f.getString("id").split("_", 3)[2]; }

    /** Each closed draw of today gets its result once: an animal of its list, or a 3-digit number (and a sign). */
    void sortear() {
        int ahora = ahora().toLocalTime().toSecondOfDay();
        for (Grupo g : GRUPOS)
            for (int h = PRIMERA; h <= ULTIMA && h * 3600 <= ahora; h++)
                resultados.computeIfAbsent(g.id * 100 + h, k -> g.codigos() != null ? new ArrayList<>(g.codigos()).get(azar.nextInt(g.codigos().size()))
                        : String.format("%03d", azar.nextInt(1000)) + (g.signos ? "_" + (1 + azar.nextInt(12)) : ""));
    }

    /** The finish of a closing race: its running runners in a random order. */
    void llegada(Carrera c) {
        List<Caballo> l = new ArrayList<>();
        for (Caballo x : c.caballos) if (x.activo == 1) l.add(x);
        Collections.shuffle(l, azar);
        c.llegada = l;
    }

    /** A result or play as the clerk reads it: an animal's code and name, a number and its sign. */
    static String leer(int idLot, String v) {
        Grupo g = grupo(idLot);
        if (v.matches("\\d+_\\d+")) return v.split("_")[0] + " " + SIGNOS[Integer.parseInt(v.split("_")[1]) - 1];
        for (String a : g.codigos() == null ? new String[0] : ANIMALES.get(g.col).replaceAll("[\\[\\]]", "").split(","))
            if (a.split("_")[4].equals(v)) return v + " " + a.split("_")[3];
        return v;
    }

    /** The prize of a ticket from the results posted so far; an annulled ticket wins nothing, gallos have no results here. */
    double premio(Ticket t) {
        double p = 0;
        for (int i = 0; i < t.jugadas.length() && !t.estatus.equals("ANULADO"); i++) {
            JSONObject f = t.jugadas.getJSONObject(i);
            double monto = f.getDouble("monto");
            if (t.evento.equals("CABL")) {
                Caballo x = caballos.get(f.getInt("caballo"));
                List<Caballo> llegada = carreras.get(f.getInt("carrera")).llegada;
                int k = List.of("Win", "Place", "Show").indexOf(f.getString("tipo")) + 1;
                String[] ml = x.ml.split("-");
                if (llegada != null && llegada.subList(0, Math.min(k, llegada.size())).contains(x))
                    p += monto * (1 + Double.parseDouble(ml[0]) / Double.parseDouble(ml[1]) / k);
            } else if (f.has("id_lot")) {
                int lot = f.getInt("id_lot");
                Grupo g = grupo(lot);
                String jugado = jugado(f);
                if (jugado.startsWith("{")) { // tripleta
                    Set<String> salidos = new HashSet<>();
                    resultados.forEach((id, v) -> { if (grupo(id) == g && id >= lot) salidos.add(v); });
                    if (salidos.containsAll(Arrays.asList(jugado.replaceAll("[{} ]", "").split(",")))) p += monto * Double.parseDouble(g.tripleta);
                } else if (jugado.equals(resultados.get(lot))) p += monto * (g.codigos() != null ? 30 : g.signos ? 6000 : 600);
            }
        }
        return Math.round(p * 100) / 100.0;
    }

    /** Whether every draw or race of the ticket is still open, without result (gallos: never). */
    boolean abierto(Ticket t) {
        for (int i = 0; i < t.jugadas.length(); i++) {
            JSONObject f = t.jugadas.getJSONObject(i);
            Carrera c = t.evento.equals("CABL") ? carreras.get(f.getInt("carrera")) : null;
            if (c != null ? !c.abierta(System.currentTimeMillis() / 1000) || c.llegada != null
                    : !f.has("id_lot") || resultados.containsKey(f.getInt("id_lot")) || f.getInt("id_lot") % 100 * 3600 <= ahora().toLocalTime().toSecondOfDay())
                return false;
        }
        return true;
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

    /** Today's catalogue as _carga_grupo_loterias reads it: each group with all its draws, hora in seconds since midnight. */
    JSONArray catalogo() {
        JSONArray r = new JSONArray();
        for (Grupo g : GRUPOS) {
            JSONArray sorteos = new JSONArray();
            int nm = g.codigos() == null ? 1000 : g.codigos().size();
            for (int h = PRIMERA; h <= ULTIMA; h++)
                sorteos.put(new JSONObject().put("id", g.id * 100 + h).put("no", nombre(g.id * 100 + h)).put("hora", h * 3600).put("tripleta", g.tripleta)
                        .put("tripleta_fin", "0").put("dia_fin", "0").put("si", g.signos).put("nm", nm));
            r.put(new JSONObject().put("id_grupo", g.id).put("gnombre", g.nombre).put("tipo", g.tipo).put("ngrupo", g.col).put("lgrup", g.letras)
                    .put("anm", "").put("cant", nm).put("sorteos", sorteos));
        }
        return r;
    }

    /** The group of a draw id, null when no such draw. */
    static Grupo grupo(int idLot) {
        for (Grupo g : GRUPOS) if (idLot / 100 == g.id && idLot % 100 >= PRIMERA && idLot % 100 <= ULTIMA) return g;
        return null;
    }

    static String nombre(int idLot) { return String.format("%s %02d:00", grupo(idLot).nombre, idLot % 100); }

    static LocalDateTime ahora() { return LocalDateTime.now(ZONA); }

    /** Why these rows at this amount can't be sold (null = they can): unknown or closed draw, unknown number, a tripleta
     *  {a,b,c} of other than three different animals or on a draw without tripletas, bad amount. */
    String rechazo(Usuario u, List<Jugada> filas, String monto) {
        BigDecimal m, min = new BigDecimal(u.campos.get("mi_ap_anm").toString()), mult = new BigDecimal(u.campos.get("multiplo_ap_anm").toString());
        try { m = new BigDecimal(monto); } catch (NumberFormatException e) { return "Monto invalido: " + monto; }
        if (m.signum() <= 0 || m.compareTo(min) < 0 || mult.signum() > 0 && m.remainder(mult).signum() != 0) return "Monto invalido: " + monto;
        if (filas.isEmpty()) return "No hay jugadas";
        for (Jugada j : filas) {
            Grupo g = grupo(j.idLot);
            if (g == null) return "Sorteo no existe: " + j.idLot;
            if (j.idLot % 100 * 3600 <= ahora().toLocalTime().toSecondOfDay()) return "Sorteo cerrado: " + nombre(j.idLot);
            Set<String> cod = g.codigos();
            List<String> nums = List.of(j.num.replaceAll("^\\{(.*)\\}$", "$1").split(",", -1));
            if (j.num.startsWith("{") && (g.tripleta.equals("0") || nums.size() != 3 || new HashSet<>(nums).size() != 3))
                return "Tripleta invalida en " + nombre(j.idLot);
            for (String n : nums) if (cod == null ? !n.matches("\\d{1,3}") : !cod.contains(n)) return "No existe el " + n + " en " + nombre(j.idLot);
        }
        return null;
    }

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
