// Stand-in for the taquilla betting server: TCP on 127.0.0.1:9045/9046, prefix frames, B4XCipher, in-memory state.
/*
 * REPLY CONTRACT (server -> client; what main._funciones reads).
 * Frame: int32 little-endian length + B4XCipher("123456") of compact, pure-ASCII JSON (non-ASCII as \\uXXXX).
 * Every reply is one JSON object with "funcion" = the request's function (plus field 1, or the JSON "funcion")
 * and "estatus" = "ok" | "error"; an error reply is exactly {"funcion":F,"estatus":"error","msg":String}.
 * Types: "str" = JSON string, "int" = JSON integer (B4J parser: Integer), "num" = JSON number (Integer or Double).
 *
 * entra_juegos_electronicos   (request: +entra_juegos_electronicos+<usuario>+<clave>+<id_maquina>+<version>+)
 *   error: {"funcion":"entra_juegos_electronicos","estatus":"error","msg":"Usuario o clave invalida"}
 *   ok:    {"funcion":"entra_juegos_electronicos","estatus":"ok","token":str,
 *           "id_us":str,"nombre":str,"nom_us":str,"id_banca":str,"arroba":str,"id_ca":str,"server":str,"nivel":str,
 *           "mi_ap_anm":int,"multiplo_ap_anm":int,"id_moneda":int,"simbolo":str,"wp":str,
 *           "pie1":str,"pie2":str,"pie3":str,"pie4":str,"pie5":str,
 *           "monedas":[{"id_moneda":int,"simbolo":str},...],
 *           "fichas":[{"key":str,"id_moneda":int,"valor":num,"evento":"ANM"|"LH"|"JGALLOS"},...],
 *           "juegos":[{"tipo":"ANIMALITOSL"|"LOTERIASL"|"TRIPLETAANM"|"CABALLOSL"|"GALLOS","Label":str,"img":str},...],
 *           "resultados":[{"label":str,"tipo":"LOT"|"CABL"},...]}
 *     "nombre" is the agency (ticket header), "nom_us" the clerk's name. "fichas" are the chips of the clerk's
 *     id_moneda, keys sorting in display order (F1, F2, ... per evento). "resultados" is never empty.
 * reconexion_taq   (request: JSON with "token" and "id_us"; rebinds the session to the new connection, reopening it
 *                  under that token when the server lost it, e.g. after a restart)
 *   ok: {"funcion":"reconexion_taq","estatus":"ok"}   unknown token: {..,"estatus":"error","msg":"Sesion invalida"}
 * ping             (request: JSON with "token"; refreshes last-seen)
 *   ok: {"funcion":"ping","estatus":"ok"}             unknown token: {..,"estatus":"error","msg":"Sesion invalida"}
 * Cockfights (gallos) go as plus messages both ways, not JSON ("+" separates fields, "|" the parts of one field; no field
 * holds "+"; a ticket text holds no "|" and gives its lines joined by "~"). The bets sold wait on the clerk's session.
 * busco_odds      (request: +busco_odds+GALLOS+; any other game: no reply)
 *   +odds+GALLOS+<simbolo>+<id_moneda>+<id evento>+<seconds until its betting closes>+<epoch s of that close, when the
 *   next fight opens>+<fight number>+|<section>|<key>|<button text>|<slip label>|<odds>|+...one field a bet...+
 *     section: G winner, AB high/low, S sector, SG sector and winner. A fight whose betting closed gives way to the next.
 * vende_je        (request: +vende_je+<juego>+[{"j":"{<key>}"},..]+<chip value>+<id evento>+<id_proceso>+G+)
 *   ok:  +vende_je+|ok|<total of the open ticket>|+<id evento>+<chip value>+GALLOS+   (one bet of chip value per key)
 *   err: +vende_je+|err|1|+<id evento>+0+GALLOS+ when that fight's betting closed; |err|2| no session, no key, an
 *        unknown key or no chip value
 * imprimir_tck    (request: +imprimir_tck+<juego>+<id evento>+<id_proceso>++)
 *   ok:  +imprimir_tck+<juego>+<id evento>+GALLOS+|ok|<serial>|<dd/MM/yyyy HH:mm:ss>|<total>|<ticket text>|+
 *        saves the open ticket under the next serial (one counter for all games, from 100001) and empties it
 *   err: +imprimir_tck+<juego>+<id evento>+GALLOS+|err|0|+ when the open ticket has no bets
 * Lista_Hipodromos_Dia   (request: {"funcion":"Lista_Hipodromos_Dia"}; also pushed again after each race closes)
 *   ok: {"funcion":"Lista_Hipodromos_Dia","estatus":"ok","data":str}, data = the JSON text of one entry per track that has
 *       an open race, described by its next race:
 *       [{"rid_pista":int,"rtipo":1,"rpais":str,"rnombre":str,"rtrack":str,"rcarrera":int,"idcrr":int,"falta":int,
 *         "rhora":"HH:mm","crr_t":[{"c":str,"idc":int,"h":int,"tap":str},...]},...]
 *       falta = seconds to post; crr_t = the track's open races (c = number, idc = id, h = post epoch seconds,
 *       tap = JSON text of the bet types offered, among "WN","PL","SH","EX").
 * cab_hip2   (request: {"funcion":"cab_hip2","tokens":str,"idt":int,"tr":str,"cr":..,"id_carrera":int})
 *   ok: {"funcion":"cab_hip2","estatus":"ok","data":str}, data = the JSON text of the runners of race id_carrera:
 *       [{"id":int,"nps":str,"np":str,"cnombre":str,"jalias":str,"peso":str,"ml":str,"activo":int,"id_pista":int},...]
 *       activo: 1 runs, 2 scratched.                    unknown race: {..,"estatus":"error","msg":"Carrera no encontrada"}
 * venta_caballos   (request: {"funcion":"venta_caballos","tokens":str,"d":[{"id":str,"tipo":"Win"|"Place"|"Show",
 *                  "ju":[<runner id>],"trc":str,"monto":str},...]}; all rows or none: each runner must exist and run, its
 *                  race be open and offer the bet type, the amount be above 0. Stores the ticket under the next serial.)
 *   ok: {"funcion":"venta_caballos","estatus":"ok","serial":str,"total":str,"imprime":str}
 *       imprime = "x**a**b**c**<serial>**<total>**<plays>**<nom_us>**<id_ca>**<pie1>**<pie2>**<pie3>**<pie4>**<pie5>**",
 *       plays = "x#<w|p|s>#<race number>#<track name>#<amount>#<number>-<runner name>" joined by "|"; no empty field
 *       before the pies (the client's splitter skips them).       refused: {..,"estatus":"error","msg":str}
 * cierra_carrera   (server push when a race reaches its post time, to the connections that asked Lista_Hipodromos_Dia;
 *                  then the new Lista_Hipodromos_Dia follows)
 *   {"funcion":"cierra_carrera","estatus":"ok","track":str,"id_crr":int,"carrera":str}
 * sorteos_dia_new   (request: +sorteos_dia_new+todos+VEN+)
 *   ok: {"funcion":"sorteos_dia_new","estatus":"ok","data":str}   data = today's groups as a JSON array, in a string:
 *       [{"id_grupo":int,"gnombre":str,"tipo":"A"|"L","ngrupo":int,"lgrup":str,"anm":"","cant":int,
 *         "sorteos":[{"id":int,"no":str,"hora":int,"tripleta":str,"tripleta_fin":"0","dia_fin":"0","si":bool,"nm":int},...]},...]
 *     hora = seconds since midnight in UTC-4 (the client's cmb_time_zone); a draw is open while hora > now. Every group has
 *     all of today's draws, open and closed; ngrupo is the client's grupo_col (_animales_general, _zodiacos_simbolos).
 * Animalitos   (request: +Animalitos+anm+<id_grupo>+; id_grupo 0 = every group)
 *   ok: {"funcion":"Animalitos","estatus":"ok","listas":[{"id_grupo":int,"grupo_col":int,"anm":"[_R_D_<name>_<code>,...]"},...]}
 *   no list for that group: {..,"estatus":"error","msg":str}
 * Slip requests (venta_lot, cancelar_lot2, eliminaId_lot3, elimina_key_lot2, guarda_tck, DuplicarTck) are answered once per request
 * key (venta_lot field 9, the JSON "key"); a resent request gets the same reply again and changes nothing.
 * venta_lot   (request: +venta_lot+VEN+<game>+<tipo>+<numbers>+<monto>+-<id_lot1>-<id_lot2>..+<signs>+<key>+<id_tck>+<moneda>+R+<ini>+<fin>+,
 *             game ANM (tipo anm, numbers n1-n2..), TRIANM (tipo TRIANM, numbers {a,b,c}) or LOT (tipo num N, ser N with one *,
 *             per N, cor desde-hasta; signs -s1-s2.. or empty = all twelve))
 *   {"funcion":"venta_lot","estatus":"ok"|"error",["msg":str,]"key":str,"id_tck":str,"ids":[str,...],"total_tck":str}
 *     The request becomes the rows compartir makes of it (_animalitos, _tripleta, _numero, _series, _permuta, _corrida),
 *     id "<key>_<id_lot>_<num>", plus "_<sign>" on a LOT sign draw (one row per sign).
 *     ok: every row is added to slip id_tck, ids = []. error (session, closed or unknown draw, number not in the draw's
 *     list or not of 1-3 digits, tripleta not of three different animals or on a draw without tripletas, amount not a
 *     number > 0 or below mi_ap_anm or not a multiple of multiplo_ap_anm, slip already a ticket, other game): nothing is
 *     added, ids = the refused rows, msg = why. total_tck = the slip's total after the request.
 * cancelar_lot2 (JSON id_tck: every row), eliminaId_lot3 (JSON id: that row), elimina_key_lot2 (JSON id: the rows of that
 *   request key) take rows out of an open slip:
 *   ok: {"funcion":F,"estatus":"ok","id_tck":str,"ids":[the removed row ids],"total_tck":str}
 *   error: {"funcion":F,"estatus":"error","msg":str}   (unknown row, slip already a ticket, no session)
 * guarda_tck   (request: JSON "id_tck","key","evento"): closes slip id_tck into a ticket with the next serial (from 100001)
 *   ok: {"funcion":"guarda_tck","estatus":"ok","id_tck":str,"serial":str,"hora":"dd/MM/yyyy HH:mm","impserial":str,
 *        "total":str,"simbolo":str,"filas":[{"id_lot":int,"sorteo":str,"num":str,"signo":str,"monto":str},...]} (draw by draw)
 *     impserial = (long)(serial * 12.45), the ID the clerk checks before paying; signo = the sign's number on a sign draw, else "".
 *     error: empty or unknown slip, already a ticket.
 * DuplicarTck   (request: JSON "monto" (text; empty = each row's own), "sorteos":[JSON text {"f":<id_lot>,"t":<id_lot>},..],
 *               "key", "serial", "id_tck"): the rows of ticket serial on draw f, copied to draw t, join open slip id_tck as
 *               rows of request key (ids as venta_lot's; on a sign draw a row keeps its sign or takes all twelve, elsewhere
 *               it has none, and rows that become the same are one); all or none, refused as venta_lot refuses
 *   ok: {"funcion":"DuplicarTck","estatus":"ok","key":str,"id_tck":str,"filas":[{"id_lot":int,"num":str,"signo":str,
 *        "monto":str},...],"ids":[],"total_tck":str}
 *   error: unknown serial, no session, slip already a ticket, no rows, a row refused.
 * Every ticket sold (a closed slip, horses, gallos) is found by its serial in one store. Results: each draw gets its
 * result when it closes (an animal code; a 3-digit number, "<number>_<sign 1-12>" on a sign draw), each race its finish;
 * a test may set either first. A row wins when its play equals the result of its draw (animal x30, triple x600, with sign
 * x6000; a tripleta, its three animals drawn in its group from its draw on, x the group's tripleta), a horse row when its
 * runner finishes within 1 (Win), 2 (Place) or 3 (Show): amount x (1 + ML odds / that number). Money is "0.00" text.
 * ver_tck, ver_tck_cab   (request: {"funcion":F,"serial":str,"tipo":str}; any game's serial, whatever tipo)
 *   ok: {"funcion":F,"estatus":"ok","serial":str,"tipo":"LOT"|"CABL"|"GALLOS","estado":"ACTIVO"|"PAGADO"|"ANULADO",
 *        "total":str,"premio":str,"puede_pagar":0|1,"puede_anular":0|1,"rows":[[game,number,hour,amount,currency or bet],..]}
 *     lottery row [draw name, number, "HH:00", amount, symbol]; horse row [track R<race>, <number>-<runner>, "HH:mm",
 *     amount, WIN|PLACE|SHOW]. puede_pagar: ACTIVO with a prize; puede_anular: ACTIVO, every draw or race still open
 *     and without result.                                  unknown serial: {..,"estatus":"error","msg":"Ticket no existe"}
 * PagarTck   (request: {"funcion":"PagarTck","serial":str,"key":str,"tipo":"L"|"C"}; once per key)
 *   ok: {"funcion":"PagarTck","estatus":"ok","serial":str,"monto_pagado":str,"msg":str}, the ticket is PAGADO
 *   error (no session, unknown, tipo not the ticket's game (C horses, L the rest), annulled, paid, no prize): {..,"msg":str}
 * anula_loteria_tck, anula_loteria_cab   (request: {"funcion":F,"serial":str,"key":str,"tipo":"L"|"C"}; once per key)
 *   ok: {"funcion":F,"estatus":"ok","serial":str,"total":str,"msg":str}, the ticket is ANULADO
 *   error (no session, unknown, other game, paid, annulled, a draw or race closed or with result): {..,"msg":str}
 * consulta_reporte   (request: {"funcion":"consulta_reporte","url":"<page>?<k>=<v>&..","reporte":R,"impr":..}); computed
 *   from the tickets of agency xidc sold from fechau to fechad (dd/MM/yyyy, this machine's dates) in currency id_mo:
 *   ok: {"funcion":"consulta_reporte","estatus":"ok","reporte":R,"juego":"LOT"|"CABL","data":str}
 *   R TICKETS, page apptckmaq_lv_<LOT|CABL>.php, opc all | pag (with prize) | anl (annulled) | xpag (prize, unpaid) |
 *     pagados | Devueltos: data = [[{"fec":"dd/MM/yyyy HH:mm","nom":clerk,"eve":"Loteria"|"Caballos","ser":str,"mon":str,
 *     "pre":str,"est":str},..]]
 *   R CUADRE, page appcuadreca_5.php, opc General | Detallado (a row per ticket, its serial a link b4j.test('<serial>')) |
 *     Por_Usuario (totals per clerk), then the totals: data = [["<tr>..</tr>",..],[print lines]];
 *     Ventas = all sold, Premios, Anulados, Saldo = Ventas - Premios - Anulados
 *   R RESULTADOS (today only; another date has none): page appresultje_LOT.php: juego LOT, data = [["<tr><td>draw</td>
 *     <td>result</td></tr>",..],[print lines]]; appresultje_CABL.php: juego CABL, data = {"tipo":"LISTA_HIP","data":
 *     [{"nombre_pista":str,"id_pista":int},..]}; resultados_pista.php (id_pista): {"tipo":"RESUL_CRR","data":[{"carr":str,
 *     "id":int},..] (its races with a finish),"ultimo":"<tr>..</tr>" (the last of them)}; resultados_pista_crr.php
 *     (id_pista, carrera): {"tipo":"RESUL_CRR_UNICO","ultimo":"<tr>..</tr>"}
 * grupos   (request: +grupos+<anm|lot>+0+, from the menu's "Actualizar Sorteos" items): today's groups and draws again
 *   ok: {"funcion":"grupos","estatus":"ok","data":str}   data as in sorteos_dia_new, every group (the client keeps one list
 *       for all its screens)
 * busca_actualizacion   (request: +busca_actualizacion+<client version>+): the version of the taquilla the server holds
 *   ok: {"funcion":"busca_actualizacion","estatus":"ok","version":str,"exe_ejecutable":"exe",
 *        "url":"http://actualizaciones.servidor.example:9047","archivo":"taquilla","ext":"zip"}
 *     The client fetches <url>/<archivo>.<ext>: served by HTTP GET on 127.0.0.1:9047, a zip holding <archivo>.<exe_ejecutable>
 *     of that version (its text "taquilla <version>" stands for the program). The version is the system property
 *     taquilla.version, by default 238 (the client's own).
 * Any other request: logged on stdout, no reply.
 */
package servidor;

import anywheresoftware.b4x.object.B4XEncryption;
import java.io.*;
import java.net.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.*;

public class Servidor {
    static final String PW_ENTRADA = "ENC_PASSWORD", PW_SALIDA = "123456";
    static final B4XEncryption CIFRADO = new B4XEncryption();
    /** The port of the update file's HTTP service. */
    static final int PUERTO_HTTP = 9047;
    public final Datos datos;
    final List<ServerSocket> escuchas = new ArrayList<>();
    final Set<Socket> clientes = Collections.synchronizedSet(new HashSet<>());
    public com.sun.net.httpserver.HttpServer http;
    final AtomicInteger contador = new AtomicInteger();
    /** The connections on the horse screen (they asked Lista_Hipodromos_Dia): they get the race closings. */
    final Set<Conexion> enCaballos = ConcurrentHashMap.newKeySet();
    final ScheduledExecutorService reloj = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "cierre-carreras");
        t.setDaemon(true);
        return t;
    });

    public Servidor(Datos datos) { this.datos = datos; }

    public static void main(String[] args) throws Exception {
        new Servidor(new Datos(Paths.get(args.length > 0 ? args[0] : "stubs/servidor/usuarios.txt"))).iniciar(9045, 9046);
    }

    /** Listens on 127.0.0.1 on each port; one thread per client. */
    public void iniciar(int... puertos) throws IOException {
        for (int p : puertos) {
            ServerSocket ss = new ServerSocket(p, 50, InetAddress.getByName("127.0.0.1"));
            escuchas.add(ss);
            new Thread(() -> {
                while (!ss.isClosed()) try {
                    Conexion c = new Conexion(ss.accept(), p);
                    new Thread(c, c.id).start();
                } catch (IOException e) { /* closed */ }
            }, "escucha-" + p).start();
            log("escuchando en 127.0.0.1:" + p);
        }
        reloj.scheduleAtFixedRate(this::cerrarCarreras, 1, 1, TimeUnit.SECONDS);
        reloj.scheduleAtFixedRate(datos::sortear, 0, 1, TimeUnit.SECONDS);
        iniciarActualizaciones();
    }

    /** The update file, GET /<archivo>.<ext>; started again after a stop of http. */
    public void iniciarActualizaciones() throws IOException {
        http = com.sun.net.httpserver.HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), PUERTO_HTTP), 0);
        http.createContext("/", x -> {
            byte[] b = x.getRequestURI().getPath().equals("/" + Datos.ARCHIVO + "." + Datos.EXTENSION) ? datos.actualizacion() : null;
            log("http " + x.getRequestURI() + (b == null ? " no existe" : " " + b.length + " bytes"));
            x.sendResponseHeaders(b == null ? 404 : 200, b == null ? -1 : b.length);
            if (b != null) x.getResponseBody().write(b);
            x.close();
        });
        http.start();
        log("actualizaciones en http://127.0.0.1:" + PUERTO_HTTP);
    }

    public void detener() {
        reloj.shutdownNow();
        http.stop(0);
        for (ServerSocket ss : escuchas) cerrar(ss);
        synchronized (clientes) { for (Socket s : clientes) cerrar(s); }
    }

    /** Answers one decrypted request; null = no reply. Adding a request is one case here. */
    JSONObject atender(Conexion c, String t) {
        String[] f = t.startsWith("+") ? t.split("\\+", -1) : null;
        JSONObject j = f == null ? new JSONObject(t) : null;
        String fn = f == null ? j.optString("funcion") : f.length > 1 ? f[1] : "";
        switch (fn) {
            case "entra_juegos_electronicos": return login(c, f);
            case "reconexion_taq": return sesion(c, j, true);
            case "ping": return sesion(c, j, false);
            case "busco_odds": return plus(c, odds(c, f));
            case "vende_je": return plus(c, vendeJe(c, f));
            case "imprimir_tck": return plus(c, imprimirTck(c, f));
            case "Lista_Hipodromos_Dia": enCaballos.add(c); return hipodromos(fn);
            case "cab_hip2": return caballos(j);
            case "venta_caballos": return ventaCaballos(j);
            case "sorteos_dia_new": return ok(fn).put("data", datos.catalogo().toString());
            case "Animalitos": return animalitos(f);
            case "venta_lot": return una(f[9], () -> venta(c, f));
            case "cancelar_lot2": case "eliminaId_lot3": case "elimina_key_lot2": return una(j.optString("key"), () -> quitar(c, j));
            case "guarda_tck": return una(j.optString("key"), () -> guardar(c, j));
            case "DuplicarTck": return una(j.optString("key"), () -> duplicar(c, j));
            case "ver_tck": case "ver_tck_cab": return verTck(fn, j);
            case "PagarTck": return una(j.optString("key"), () -> pagarAnular(c, j, true));
            case "anula_loteria_tck": case "anula_loteria_cab": return una(j.optString("key"), () -> pagarAnular(c, j, false));
            case "consulta_reporte": return reporte(c, j);
            case "grupos": return ok(fn).put("data", datos.catalogo().toString());
            case "busca_actualizacion": return ok(fn).put("version", datos.version).put("exe_ejecutable", Datos.EJECUTABLE)
                    .put("url", "http://actualizaciones.servidor.example:" + PUERTO_HTTP).put("archivo", Datos.ARCHIVO).put("ext", Datos.EXTENSION);
            default:
                log(c.id + " sin respuesta para '" + fn + "'");
                return null;
        }
    }

    JSONObject login(Conexion c, String[] f) {
        String fn = f[1];
        Datos.Usuario u = f.length > 3 ? datos.usuarios.get(f[2]) : null;
        if (u == null || !u.clave.equals(f[3])) return error(fn, "Usuario o clave invalida");
        Datos.Sesion s = datos.abrir(u, c, f.length > 4 ? f[4] : "", f.length > 5 ? f[5] : "");
        JSONObject r = ok(fn).put("token", s.token);
        for (String k : u.campos.keySet()) r.put(k, u.campos.get(k));
        for (int i = 1; i <= 5; i++) r.put("pie" + i, Datos.PIES[i - 1]);
        return r.put("simbolo", datos.simbolo(u.idMoneda()))
                .put("monedas", Datos.MONEDAS)
                .put("fichas", datos.fichas(u.idMoneda()))
                .put("juegos", Datos.JUEGOS)
                .put("resultados", Datos.RESULTADOS);
    }

    /** reconexion_taq (rebind = true) and ping. */
    JSONObject sesion(Conexion c, JSONObject j, boolean rebind) {
        String fn = j.getString("funcion");
        Datos.Sesion s = datos.sesiones.get(j.optString("token"));
        // a restarted server has lost its sessions: a reconnecting clerk gets his token back
        if (s == null && rebind) s = datos.reabrir(j.optString("token"), j.optString("id_us"), c);
        if (s == null) return error(fn, "Sesion invalida");
        s.visto = System.currentTimeMillis();
        if (rebind) s.conexion = c;
        return ok(fn);
    }

    /** busco_odds: the fight open for bets, the seconds left to bet on it and its bets. */
    String odds(Conexion c, String[] f) {
        Datos.Sesion s = datos.sesion(c);
        if (s == null || !f[2].equals("GALLOS")) return null;
        int n = datos.pelea();
        long cierre = datos.cierrePelea;
        StringBuilder r = new StringBuilder("+odds+GALLOS+" + datos.simbolo(s.usuario.idMoneda()) + "+" + s.usuario.idMoneda() + "+"
                + Datos.idPelea(n) + "+" + (cierre - System.currentTimeMillis() + 999) / 1000 + "+" + cierre / 1000 + "+" + n + "+");
        for (String[] a : Datos.APUESTAS_GALLOS) r.append("|").append(String.join("|", a)).append("|+");
        return r.toString();
    }

    /** vende_je: one bet of the chip's value on each key, on the clerk's open ticket while that fight takes bets. */
    String vendeJe(Conexion c, String[] f) {
        Datos.Sesion s = datos.sesion(c);
        String evento = f[5], error = "+vende_je+|err|%s|+" + evento + "+0+GALLOS+";
        if (s == null) return String.format(error, 2);
        if (!evento.equals(String.valueOf(Datos.idPelea(datos.pelea())))) return String.format(error, 1);
        JSONArray claves = new JSONArray(f[3]);
        double monto = f[4].matches("\\d+(\\.\\d+)?") ? Double.parseDouble(f[4]) : 0;
        List<String[]> jugadas = new ArrayList<>();
        for (int i = 0; i < claves.length(); i++)
            for (String[] a : Datos.APUESTAS_GALLOS)
                if (claves.getJSONObject(i).getString("j").equals("{" + a[1] + "}")) jugadas.add(a);
        if (jugadas.isEmpty() || jugadas.size() < claves.length() || monto <= 0) return String.format(error, 2);
        double total = 0;
        synchronized (s) {
            for (String[] a : jugadas)
                s.gallos.put(new JSONObject().put("evento", evento).put("clave", a[1]).put("etiqueta", a[3]).put("cuota", a[4]).put("monto", monto));
            for (int i = 0; i < s.gallos.length(); i++) total += s.gallos.getJSONObject(i).getDouble("monto");
        }
        return "+vende_je+|ok|" + numero(total) + "|+" + evento + "+" + numero(monto) + "+GALLOS+";
    }

    /** imprimir_tck: saves the clerk's open ticket under the next serial and gives the text to print. */
    String imprimirTck(Conexion c, String[] f) {
        Datos.Sesion s = datos.sesion(c);
        String cabeza = "+imprimir_tck+" + f[2] + "+" + f[3] + "+GALLOS+";
        if (s == null) return cabeza + "|err|0|+";
        Datos.Ticket t;
        List<String> lineas = new ArrayList<>();
        synchronized (s) {
            if (s.gallos.isEmpty()) return cabeza + "|err|0|+";
            double total = 0;
            lineas.add(s.usuario.campos.getString("nombre"));
            lineas.add("Taquilla: " + s.usuario.campos.getString("nom_us"));
            lineas.add("GALLOS");
            for (int i = 0; i < s.gallos.length(); i++) {
                JSONObject b = s.gallos.getJSONObject(i);
                lineas.add("Ev " + b.getString("evento") + " " + b.getString("etiqueta") + " x" + b.getString("cuota") + "  " + numero(b.getDouble("monto")));
                total += b.getDouble("monto");
            }
            lineas.add("Total: " + numero(total) + " " + datos.simbolo(s.usuario.idMoneda()));
            for (String pie : Datos.PIES) if (!pie.isEmpty()) lineas.add(pie);
            t = datos.vender("GALLOS", s.usuario, new JSONArray(s.gallos.toList()), total);
            s.gallos.clear();
        }
        return cabeza + "|ok|" + t.serial + "|" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"))
                + "|" + numero(t.total) + "|" + String.join("~", lineas) + "|+";
    }

    /** Sends a plus reply (gallos); the JSON reply of atender is then none. */
    static JSONObject plus(Conexion c, String texto) {
        if (texto != null) c.enviar(texto);
        return null;
    }

    static String numero(double v) { return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v); }
    static long ahora() { return System.currentTimeMillis() / 1000; }

    /** Lista_Hipodromos_Dia: each track with an open race, described by its next race. */
    JSONObject hipodromos(String fn) {
        long ahora = ahora();
        JSONArray l = new JSONArray();
        Map<Integer, JSONObject> pistas = new LinkedHashMap<>();
        for (Datos.Carrera c : datos.carreras.values()) {
            if (!c.abierta(ahora)) continue;
            JSONObject p = pistas.get(c.idPista);
            if (p == null) {
                p = new JSONObject().put("rid_pista", c.idPista).put("rtipo", 1).put("rpais", c.pais).put("rnombre", c.pista)
                        .put("rtrack", c.track).put("rcarrera", c.numero).put("idcrr", c.id).put("falta", c.hora - ahora)
                        .put("rhora", DateTimeFormatter.ofPattern("HH:mm").format(Instant.ofEpochSecond(c.hora).atZone(ZoneId.systemDefault())))
                        .put("crr_t", new JSONArray());
                pistas.put(c.idPista, p);
                l.put(p);
            }
            p.getJSONArray("crr_t").put(new JSONObject().put("c", String.valueOf(c.numero)).put("idc", c.id).put("h", c.hora)
                    .put("tap", new JSONArray(c.tipos).toString()));
        }
        return ok(fn).put("data", l.toString());
    }

    /** cab_hip2: the runners of a race. */
    JSONObject caballos(JSONObject j) {
        Datos.Carrera c = datos.carreras.get(j.optInt("id_carrera"));
        if (c == null) return error("cab_hip2", "Carrera no encontrada");
        JSONArray l = new JSONArray();
        for (Datos.Caballo x : c.caballos)
            l.put(new JSONObject().put("id", x.id).put("nps", x.numero).put("np", x.numero).put("cnombre", x.nombre)
                    .put("jalias", x.jinete).put("peso", x.peso).put("ml", x.ml).put("activo", x.activo).put("id_pista", c.idPista));
        return ok("cab_hip2").put("data", l.toString());
    }

    static final Map<String, String> TIPOS_CABALLOS = Map.of("Win", "WN", "Place", "PL", "Show", "SH");

    /** venta_caballos: checks every row, then stores the ticket and returns what the client prints. */
    JSONObject ventaCaballos(JSONObject j) {
        String fn = "venta_caballos";
        Datos.Sesion s = datos.sesiones.get(j.optString("tokens"));
        if (s == null) return error(fn, "Sesion invalida");
        JSONArray d = j.optJSONArray("d");
        if (d == null || d.isEmpty()) return error(fn, "No hay jugadas en el ticket");
        JSONArray filas = new JSONArray();
        StringBuilder jugadas = new StringBuilder();
        double total = 0;
        for (int i = 0; i < d.length(); i++) {
            JSONObject r = d.getJSONObject(i);
            JSONArray ju = r.optJSONArray("ju");
            Datos.Caballo x = ju == null || ju.isEmpty() ? null : datos.caballos.get(ju.optInt(0));
            if (x == null) return error(fn, "Caballo no encontrado");
            Datos.Carrera c = x.carrera;
            String tipo = r.optString("tipo");
            double monto;
            try { monto = Double.parseDouble(r.optString("monto")); } catch (NumberFormatException e) { monto = 0; }
            if (x.activo > 1) return error(fn, "El caballo " + x.numero + "-" + x.nombre + " esta retirado");
            if (!c.abierta(ahora())) return error(fn, "La carrera " + c.numero + " de " + c.pista + " ya cerro");
            if (!c.tipos.contains(TIPOS_CABALLOS.getOrDefault(tipo, ""))) return error(fn, tipo + " no se juega en la carrera " + c.numero + " de " + c.pista);
            if (!(monto > 0)) return error(fn, "Monto invalido: " + r.optString("monto"));
            total += monto;
            filas.put(new JSONObject().put("carrera", c.id).put("caballo", x.id).put("tipo", tipo).put("monto", monto));
            jugadas.append(i > 0 ? "|" : "").append("x#").append(tipo.substring(0, 1).toLowerCase()).append('#').append(c.numero)
                    .append('#').append(c.pista).append('#').append(dinero(monto)).append('#').append(x.numero).append('-').append(x.nombre);
        }
        Datos.Ticket t = datos.vender("CABL", s.usuario, filas, total);
        StringBuilder imprime = new StringBuilder("x**a**b**c**").append(t.serial).append("**").append(dinero(total)).append("**")
                .append(jugadas).append("**").append(s.usuario.campos.getString("nom_us")).append("**").append(s.usuario.campos.getString("id_ca"));
        for (String pie : Datos.PIES) imprime.append("**").append(pie);
        return ok(fn).put("serial", t.serial).put("total", dinero(total)).put("imprime", imprime.append("**").toString());
    }

    static String dinero(double v) { return String.format(Locale.US, "%.2f", v); }

    /** Each second: a race at its post time closes; the clerks on the horse screen get cierra_carrera and the new list. */
    void cerrarCarreras() {
        long ahora = ahora();
        for (Datos.Carrera c : datos.carreras.values())
            if (!c.cerrada && c.hora <= ahora) {
                c.cerrada = true;
                if (c.llegada == null) datos.llegada(c);
                log("cierra la carrera " + c.numero + " de " + c.pista);
                for (Conexion x : enCaballos) {
                    x.enviar(ok("cierra_carrera").put("track", c.track).put("id_crr", c.id).put("carrera", String.valueOf(c.numero)));
                    x.enviar(hipodromos("Lista_Hipodromos_Dia"));
                }
            }
    }

    /** Animalitos: the list of group id_grupo, or of every group with a list when id_grupo is 0 (a draw of PROXIMOS). */
    JSONObject animalitos(String[] f) {
        JSONArray listas = new JSONArray();
        for (Datos.Grupo g : Datos.GRUPOS)
            if (Datos.ANIMALES.containsKey(g.col) && (f[3].equals("0") || f[3].equals(String.valueOf(g.id))))
                listas.put(new JSONObject().put("id_grupo", g.id).put("grupo_col", g.col).put("anm", Datos.ANIMALES.get(g.col)));
        return listas.isEmpty() ? error(f[1], "Grupo sin animalitos: " + f[3]) : ok(f[1]).put("listas", listas);
    }

    /** The reply computed once per request key: a resent request gets it again and changes nothing. */
    JSONObject una(String key, java.util.function.Supplier<JSONObject> calculo) {
        synchronized (datos) {
            if (!datos.respuestas.containsKey(key)) datos.respuestas.put(key, calculo.get());
            return datos.respuestas.get(key);
        }
    }

    /** venta_lot (ANM, LOT, TRIANM): the rows of filas; all sold or all refused. */
    JSONObject venta(Conexion c, String[] f) {
        Datos.Sesion s = datos.sesion(c);
        List<Datos.Jugada> filas = filas(f);
        Datos.Boleto b = datos.boletos.get(f[10]);
        String msg = s == null ? "Sesion invalida" : !List.of("ANM", "LOT", "TRIANM").contains(f[3]) ? "Venta no disponible: " + f[3]
                : b != null && b.serial != null ? "Ticket ya cerrado" : datos.rechazo(s.usuario, filas, f[6]);
        JSONArray ids = new JSONArray();
        if (msg == null) {
            if (b == null) datos.boletos.put(f[10], b = new Datos.Boleto(f[10], s.usuario, Integer.parseInt(f[11])));
            b.jugadas.addAll(filas);
        } else for (Datos.Jugada j : filas) ids.put(j.id);
        return (msg == null ? ok(f[1]) : error(f[1], msg)).put("key", f[9]).put("id_tck", f[10]).put("ids", ids).put("total_tck", b == null ? "0" : b.total());
    }

    static final List<String> DOCE = List.of("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12");

    /** The rows of a venta_lot request in the order compartir adds them: _animalitos (anm: each draw, each number),
     *  _tripleta (TRIANM: each draw), and for LOT _numero (num), _series (ser: the * runs 0-9, outer loop), _permuta (per: the
     *  different 3-digit orders), _corrida (cor: desde-hasta, padded to the length of desde); on a sign draw once per sign of
     *  field 8 (all 12 when it is empty). */
    static List<Datos.Jugada> filas(String[] f) {
        String n = f[5], tipo = f[4];
        List<String> lots = new ArrayList<>(), nums = new ArrayList<>(), signos = new ArrayList<>();
        List<String[]> pares = new ArrayList<>();
        for (String x : f[7].split("-")) if (!x.isEmpty()) lots.add(x);
        for (String x : f[8].split("-")) if (!x.isEmpty()) signos.add(x);
        if (signos.isEmpty()) signos.addAll(DOCE);
        if (tipo.equals("anm")) for (String x : n.split("-")) if (!x.isEmpty()) nums.add(x);
        if (tipo.equals("TRIANM") || tipo.equals("num")) nums.add(n);
        if (tipo.equals("per")) {
            Set<String> p = new LinkedHashSet<>();
            for (int a = 0; a < n.length(); a++) for (int b = 0; b < n.length(); b++) for (int d = 0; d < n.length(); d++)
                if (a != b && b != d && d != a) p.add("" + n.charAt(a) + n.charAt(d) + n.charAt(b));
            nums.addAll(p);
        }
        if (tipo.equals("cor")) {
            String[] dh = n.split("-");
            for (int v = Integer.parseInt(dh[0]); v <= Integer.parseInt(dh[1]); v++) nums.add(String.format("%0" + dh[0].length() + "d", v));
        }
        if (tipo.equals("ser")) {
            int p = n.indexOf('*'), l = n.length() == 2 ? 2 : 3;
            for (int v = 0; p >= 0 && p <= 2 && v <= 9; v++)
                for (String lot : lots)
                    pares.add(new String[]{lot, p == 0 ? v + n.substring(1, l) : p == 1 ? n.charAt(0) + "" + v + n.substring(2, l) : n.substring(0, 2) + v});
        } else for (String lot : lots) for (String x : nums) pares.add(new String[]{lot, x});
        List<Datos.Jugada> r = new ArrayList<>();
        for (String[] p : pares) {
            int lot = Integer.parseInt(p[0]);
            Datos.Grupo g = Datos.grupo(lot);
            for (String sig : f[3].equals("LOT") && g != null && g.signos ? signos : List.of(""))
                r.add(new Datos.Jugada(f[9], lot, p[1], f[6], sig));
        }
        return r;
    }

    /** cancelar_lot2 (every row of slip id_tck), eliminaId_lot3 (row id), elimina_key_lot2 (the rows of request id) of an open slip. */
    JSONObject quitar(Conexion c, JSONObject j) {
        String fn = j.getString("funcion"), id = j.optString("id");
        Datos.Boleto b = datos.boletos.get(j.optString("id_tck"));
        for (Datos.Boleto x : datos.boletos.values())
            for (Datos.Jugada y : x.jugadas) if (y.id.equals(id) || y.clave.equals(id)) b = x;
        if (datos.sesion(c) == null) return error(fn, "Sesion invalida");
        if (b == null && !fn.equals("cancelar_lot2")) return error(fn, "La jugada no existe");
        if (b != null && b.serial != null) return error(fn, "Ticket ya cerrado");
        JSONArray ids = new JSONArray();
        if (b != null) b.jugadas.removeIf(y -> (fn.equals("cancelar_lot2") || y.id.equals(id) && fn.equals("eliminaId_lot3")
                || y.clave.equals(id) && fn.equals("elimina_key_lot2")) && ids.put(y.id) != null);
        return ok(fn).put("id_tck", b == null ? j.optString("id_tck") : b.id).put("ids", ids).put("total_tck", b == null ? "0" : b.total());
    }

    /** guarda_tck: freezes slip id_tck into a ticket with the next serial. */
    JSONObject guardar(Conexion c, JSONObject j) {
        String fn = j.getString("funcion");
        Datos.Boleto b = datos.boletos.get(j.optString("id_tck"));
        if (datos.sesion(c) == null) return error(fn, "Sesion invalida");
        if (b == null || b.jugadas.isEmpty()) return error(fn, "No hay jugadas en el ticket");
        if (b.serial != null) return error(fn, "Ticket ya cerrado");
        b.serial = datos.siguienteSerial();
        b.hora = Datos.ahora().format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm"));
        b.evento = j.optString("evento");
        datos.cerrar(b);
        JSONArray filas = new JSONArray();
        List<Integer> sorteos = b.jugadas.stream().map(y -> y.idLot).toList();
        List<Datos.Jugada> orden = new ArrayList<>(b.jugadas); // draw by draw, as each first appears (a series runs draw after draw)
        orden.sort(Comparator.comparingInt(y -> sorteos.indexOf(y.idLot)));
        for (Datos.Jugada y : orden)
            filas.put(new JSONObject().put("id_lot", y.idLot).put("sorteo", Datos.nombre(y.idLot)).put("num", y.num).put("signo", y.signo).put("monto", y.monto));
        return ok(fn).put("id_tck", b.id).put("serial", b.serial).put("hora", b.hora).put("impserial", String.valueOf((long) (Long.parseLong(b.serial) * 12.45)))
                .put("total", b.total()).put("simbolo", datos.simbolo(b.moneda)).put("filas", filas);
    }

    /** DuplicarTck: the rows of ticket serial on each draw f copied to draw t, at monto (their own amount when it is empty),
     *  into open slip id_tck under request key; all or none. On a sign draw a row keeps its sign, or takes all twelve as a
     *  sale with none ticked; elsewhere it has none (rows that become the same are one). */
    JSONObject duplicar(Conexion c, JSONObject j) {
        String fn = j.getString("funcion"), key = j.optString("key"), monto = j.optString("monto");
        Datos.Sesion s = datos.sesion(c);
        Datos.Boleto t = null, b = datos.boletos.get(j.optString("id_tck"));
        for (Datos.Boleto x : datos.boletos.values()) if (j.optString("serial").equals(x.serial)) t = x;
        Map<String, Datos.Jugada> copias = new LinkedHashMap<>();
        JSONArray sorteos = j.optJSONArray("sorteos");
        for (int i = 0; t != null && sorteos != null && i < sorteos.length(); i++) {
            JSONObject o = new JSONObject(sorteos.getString(i));
            Datos.Grupo g = Datos.grupo(o.optInt("t"));
            for (Datos.Jugada y : t.jugadas)
                if (o.optString("f").equals(String.valueOf(y.idLot)))
                    for (String sig : g == null || !g.signos ? List.of("") : y.signo.isEmpty() ? DOCE : List.of(y.signo)) {
                        Datos.Jugada x = new Datos.Jugada(key, o.optInt("t"), y.num, monto.isEmpty() ? y.monto : monto, sig);
                        copias.putIfAbsent(x.id, x);
                    }
        }
        List<Datos.Jugada> filas = new ArrayList<>(copias.values());
        String msg = s == null ? "Sesion invalida" : t == null ? "Ticket no existe: " + j.optString("serial")
                : b != null && b.serial != null ? "Ticket ya cerrado" : filas.isEmpty() ? "No hay jugadas" : null;
        for (Datos.Jugada y : filas) if (msg == null) msg = datos.rechazo(s.usuario, List.of(y), y.monto);
        if (msg != null) return error(fn, msg);
        if (b == null) datos.boletos.put(j.optString("id_tck"), b = new Datos.Boleto(j.optString("id_tck"), s.usuario, t.moneda));
        b.jugadas.addAll(filas);
        JSONArray r = new JSONArray();
        for (Datos.Jugada y : filas) r.put(new JSONObject().put("id_lot", y.idLot).put("num", y.num).put("signo", y.signo).put("monto", y.monto));
        return ok(fn).put("key", key).put("id_tck", b.id).put("filas", r).put("ids", new JSONArray()).put("total_tck", b.total());
    }

    /** ver_tck, ver_tck_cab: the ticket of that serial, its rows, total and prize, and whether it may be paid or annulled. */
    JSONObject verTck(String fn, JSONObject j) {
        Datos.Ticket t = datos.tickets.get(j.optString("serial"));
        if (t == null) return error(fn, "Ticket no existe");
        JSONArray filas = new JSONArray();
        for (int i = 0; i < t.jugadas.length(); i++) {
            JSONObject f = t.jugadas.getJSONObject(i);
            Datos.Carrera c = t.evento.equals("CABL") ? datos.carreras.get(f.getInt("carrera")) : null;
            if (c != null) {
                Datos.Caballo x = datos.caballos.get(f.getInt("caballo"));
                filas.put(new JSONArray().put(c.pista + " R" + c.numero).put(x.numero + "-" + x.nombre)
                        .put(DateTimeFormatter.ofPattern("HH:mm").format(Instant.ofEpochSecond(c.hora).atZone(ZoneId.systemDefault())))
                        .put(dinero(f.getDouble("monto"))).put(f.getString("tipo").toUpperCase()));
            } else if (f.has("id_lot"))
                filas.put(new JSONArray().put(Datos.nombre(f.getInt("id_lot"))).put(Datos.leer(f.getInt("id_lot"), Datos.jugado(f)))
                        .put(String.format("%02d:00", f.getInt("id_lot") % 100)).put(dinero(f.getDouble("monto"))).put(datos.simbolo(t.moneda)));
            else filas.put(new JSONArray().put("Pelea " + f.optString("evento")).put(f.optString("etiqueta")).put("").put(dinero(f.getDouble("monto"))).put("x" + f.optString("cuota")));
        }
        boolean activo = t.estatus.equals("ACTIVO");
        double premio = datos.premio(t);
        return ok(fn).put("serial", t.serial).put("tipo", Datos.juego(t)).put("estado", t.estatus).put("total", dinero(t.total))
                .put("premio", dinero(premio)).put("puede_pagar", activo && premio > 0 ? 1 : 0).put("puede_anular", activo && datos.abierto(t) ? 1 : 0)
                .put("rows", filas);
    }

    /** PagarTck (pagar) and anula_loteria_tck/_cab: a winning unpaid ticket is paid; an unpaid one whose draws and races are
     *  all open is annulled. */
    JSONObject pagarAnular(Conexion c, JSONObject j, boolean pagar) {
        String fn = j.getString("funcion");
        Datos.Ticket t = datos.tickets.get(j.optString("serial"));
        if (datos.sesion(c) == null) return error(fn, "Sesion invalida");
        if (t == null || !j.optString("tipo").equals(Datos.juego(t).equals("CABL") ? "C" : "L")) return error(fn, "Ticket no existe");
        synchronized (t) {
            double premio = datos.premio(t);
            if (!t.estatus.equals("ACTIVO")) return error(fn, "El ticket " + t.serial + " ya esta " + t.estatus.toLowerCase());
            if (pagar && premio <= 0) return error(fn, "El ticket " + t.serial + " no tiene premio");
            if (!pagar && !datos.abierto(t)) return error(fn, "El ticket " + t.serial + " tiene sorteos o carreras cerradas");
            t.estatus = pagar ? "PAGADO" : "ANULADO";
            String monto = dinero(pagar ? premio : t.total) + " " + datos.simbolo(t.moneda);
            return (pagar ? ok(fn).put("monto_pagado", dinero(premio)).put("msg", "Pagado: " + monto)
                    : ok(fn).put("total", dinero(t.total)).put("msg", "Anulado, se devuelven " + monto)).put("serial", t.serial);
        }
    }

    /** consulta_reporte: the ticket list, the cash balance or today's results, from the tickets and results held. */
    JSONObject reporte(Conexion c, JSONObject j) {
        String fn = "consulta_reporte", url = j.optString("url"), pagina = url.split("\\?")[0];
        if (datos.sesion(c) == null) return error(fn, "Sesion invalida");
        Map<String, String> q = new HashMap<>();
        for (String p : url.substring(url.indexOf('?') + 1).split("&")) q.put(p.split("=")[0], p.contains("=") ? p.substring(p.indexOf('=') + 1) : "");
        DateTimeFormatter dia = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        LocalDate desde = LocalDate.parse(q.get("fechau"), dia), hasta = LocalDate.parse(q.getOrDefault("fechad", q.get("fechau")), dia);
        List<Datos.Ticket> vendidos = new ArrayList<>();
        for (Datos.Ticket t : datos.tickets.values()) {
            LocalDate d = Instant.ofEpochMilli(t.hora).atZone(ZoneId.systemDefault()).toLocalDate();
            if (t.usuario.campos.getString("id_ca").equals(q.get("xidc")) && !d.isBefore(desde) && !d.isAfter(hasta)
                    && String.valueOf(t.moneda).equals(q.get("id_mo"))) vendidos.add(t);
        }
        vendidos.sort(Comparator.comparing(t -> t.serial));
        JSONObject r = ok(fn).put("reporte", j.optString("reporte")).put("juego", pagina.contains("CABL") || pagina.startsWith("resultados_pista") ? "CABL" : "LOT");
        JSONArray html = new JSONArray(), impresion = new JSONArray();
        if (pagina.startsWith("apptckmaq_lv_")) {
            for (Datos.Ticket t : vendidos) {
                double p = datos.premio(t);
                boolean pasa = switch (q.getOrDefault("opc", "all")) {
                    case "pag" -> p > 0;
                    case "anl" -> t.estatus.equals("ANULADO");
                    case "xpag" -> p > 0 && t.estatus.equals("ACTIVO");
                    case "pagados" -> t.estatus.equals("PAGADO");
                    case "Devueltos" -> t.estatus.equals("DEVUELTO");
                    default -> true;
                };
                if (pasa && Datos.juego(t).equals(r.getString("juego")))
                    html.put(new JSONObject().put("fec", DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm").format(Instant.ofEpochMilli(t.hora).atZone(ZoneId.systemDefault())))
                            .put("nom", t.usuario.campos.getString("nom_us")).put("eve", r.getString("juego").equals("CABL") ? "Caballos" : "Loteria")
                            .put("ser", t.serial).put("mon", dinero(t.total)).put("pre", dinero(p)).put("est", t.estatus));
            }
            return r.put("data", new JSONArray().put(html).toString());
        }
        if (pagina.startsWith("appcuadreca_")) {
            String opc = q.getOrDefault("opc", "General");
            impresion.put("CUADRE DE CAJA " + opc).put(datos.usuarios.values().stream().filter(u -> u.campos.getString("id_ca").equals(q.get("xidc")))
                    .map(u -> u.campos.getString("nombre")).findFirst().orElse("")).put("Del " + q.get("fechau") + " al " + q.getOrDefault("fechad", q.get("fechau")))
                    .put("Moneda: " + datos.simbolo(Integer.parseInt(q.get("id_mo"))));
            if (opc.equals("Detallado")) html.put("<tr><th>Serial</th><th>Juego</th><th>Venta</th><th>Premio</th><th>Estatus</th></tr>");
            Map<String, List<Datos.Ticket>> porUsuario = new TreeMap<>();
            for (Datos.Ticket t : vendidos) {
                porUsuario.computeIfAbsent(t.usuario.campos.getString("nom_us"), k -> new ArrayList<>()).add(t);
                if (opc.equals("Detallado"))
                    html.put("<tr><td><a href='#' onclick=\"b4j.test('" + t.serial + "')\">" + t.serial + "</a></td><td>" + t.evento + "</td><td>"
                            + dinero(t.total) + "</td><td>" + dinero(datos.premio(t)) + "</td><td>" + t.estatus + "</td></tr>");
            }
            if (opc.equals("Por_Usuario")) porUsuario.forEach((u, l) -> cuadre(u, l, html, new JSONArray()));
            cuadre("Total", vendidos, html, impresion);
            return r.put("data", new JSONArray().put(html).put(impresion).toString());
        }
        boolean hoy = desde.equals(LocalDate.now());
        if (pagina.startsWith("appresultje_LOT")) {
            for (Datos.Grupo g : Datos.GRUPOS)
                for (int h = Datos.PRIMERA; h <= Datos.ULTIMA; h++) {
                    String v = hoy ? datos.resultados.get(g.id * 100 + h) : null;
                    if (v == null) continue;
                    html.put("<tr><td>" + Datos.nombre(g.id * 100 + h) + "</td><td>" + Datos.leer(g.id * 100 + h, v) + "</td></tr>");
                    impresion.put(Datos.nombre(g.id * 100 + h) + "  " + Datos.leer(g.id * 100 + h, v));
                }
            return r.put("data", new JSONArray().put(html).put(impresion).toString());
        }
        JSONObject d = new JSONObject();
        if (pagina.startsWith("appresultje_")) {
            for (int k = 0; hoy && k < Datos.PISTAS.length; k++) html.put(new JSONObject().put("nombre_pista", Datos.PISTAS[k][1]).put("id_pista", k + 1));
            return r.put("data", d.put("tipo", "LISTA_HIP").put("data", html).toString());
        }
        Datos.Carrera ultima = null;
        for (Datos.Carrera x : datos.carreras.values())
            if (hoy && q.get("id_pista").equals(String.valueOf(x.idPista)) && x.llegada != null
                    && (!q.containsKey("carrera") || q.get("carrera").equals(String.valueOf(x.numero)))) {
                html.put(new JSONObject().put("carr", String.valueOf(x.numero)).put("id", x.id));
                ultima = x;
            }
        StringBuilder llegada = new StringBuilder(ultima == null ? "<tr><td>Sin resultados</td></tr>" : "<tr><th colspan='3'>" + ultima.pista + " - Carrera " + ultima.numero + "</th></tr>");
        for (int k = 0; ultima != null && k < ultima.llegada.size(); k++)
            llegada.append("<tr><td>").append(k + 1).append("</td><td>").append(ultima.llegada.get(k).numero).append('-').append(ultima.llegada.get(k).nombre)
                    .append("</td><td>").append(ultima.llegada.get(k).jinete).append("</td></tr>");
        if (!q.containsKey("carrera")) d.put("data", html);
        return r.put("data", d.put("tipo", q.containsKey("carrera") ? "RESUL_CRR_UNICO" : "RESUL_CRR").put("ultimo", llegada.toString()).toString());
    }

    /** The balance of these tickets: rows of the report and lines to print, under a title row. */
    void cuadre(String titulo, List<Datos.Ticket> l, JSONArray html, JSONArray impresion) {
        double ventas = 0, premios = 0, anulados = 0;
        for (Datos.Ticket t : l) {
            ventas += t.total;
            premios += datos.premio(t);
            if (t.estatus.equals("ANULADO")) anulados += t.total;
        }
        html.put("<tr><th colspan='2'>" + titulo + "</th></tr>");
        String[][] filas = {{"Ventas", dinero(ventas)}, {"Premios", dinero(premios)}, {"Anulados", dinero(anulados)}, {"Saldo", dinero(ventas - premios - anulados)}};
        for (String[] f : filas) {
            html.put("<tr><td>" + f[0] + "</td><td>" + f[1] + "</td></tr>");
            impresion.put(f[0].toUpperCase() + " " + f[1]);
        }
    }

    static JSONObject ok(String fn) { return new JSONObject().put("funcion", fn).put("estatus", "ok"); }

    static JSONObject error(String fn, String msg) { return ok(fn).put("estatus", "error").put("msg", msg); }

    /** One client: reads frames, answers each; the socket stays open until the client closes it. */
    public final class Conexion implements Runnable {
        final Socket socket;
        final String id;
        final OutputStream out;

        Conexion(Socket s, int puerto) throws IOException {
            socket = s;
            id = "c" + contador.incrementAndGet() + "@" + puerto;
            out = new BufferedOutputStream(s.getOutputStream());
            clientes.add(s);
            log(id + " conectado");
        }

        public void run() {
            try (DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()))) {
                byte[] h = new byte[4];
                while (true) {
                    in.readFully(h);
                    int n = ByteBuffer.wrap(h).order(ByteOrder.LITTLE_ENDIAN).getInt();
                    if (n < 0 || n > 100_000_000) throw new IOException("longitud invalida " + n);
                    byte[] b = new byte[n];
                    in.readFully(b);
                    String t;
                    try { t = new String(CIFRADO.Decrypt(b, PW_ENTRADA), StandardCharsets.UTF_8); }
                    catch (Exception e) { log(id + " no se pudo descifrar (" + n + " bytes)"); continue; }
                    log(id + " <- " + corto(t));
                    try {
                        JSONObject r = atender(this, t);
                        if (r != null) enviar(r);
                    } catch (RuntimeException e) { log(id + " error atendiendo: " + e); }
                }
            } catch (IOException e) {
                log(id + " desconectado");
            } finally {
                enCaballos.remove(this);
                clientes.remove(socket);
            }
        }

        public void enviar(JSONObject o) { enviar(o.toString()); }

        /** Sends one reply (or server push) as an encrypted prefix frame: a JSON object, or a plus message. */
        public synchronized void enviar(String texto) {
            String js = ascii(texto);
            try {
                byte[] p = CIFRADO.Encrypt(js.getBytes(StandardCharsets.US_ASCII), PW_SALIDA);
                out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(p.length).array());
                out.write(p);
                out.flush();
                log(id + " -> " + corto(js));
            } catch (Exception e) { log(id + " envio fallido: " + e); }
        }
    }

    static String ascii(String s) {
        StringBuilder b = new StringBuilder(s.length());
        for (char ch : s.toCharArray()) b.append(ch < 128 ? String.valueOf(ch) : String.format("\\u%04x", (int) ch));
        return b.toString();
    }

    static String corto(String s) { return s.length() > 200 ? s.substring(0, 200) + "...(" + s.length() + ")" : s; }

    static void log(String m) { System.out.println(LocalTime.now().withNano(0) + " " + m); }

    static void cerrar(Closeable c) { try { c.close(); } catch (IOException e) { /* ignore */ } }
}
