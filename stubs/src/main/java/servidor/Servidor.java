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
 * sorteos_dia_new   (request: +sorteos_dia_new+todos+VEN+)
 *   ok: {"funcion":"sorteos_dia_new","estatus":"ok","data":str}   data = today's groups as a JSON array, in a string:
 *       [{"id_grupo":int,"gnombre":str,"tipo":"A"|"L","ngrupo":int,"lgrup":str,"anm":"","cant":int,
 *         "sorteos":[{"id":int,"no":str,"hora":int,"tripleta":str,"tripleta_fin":"0","dia_fin":"0","si":bool,"nm":int},...]},...]
 *     hora = seconds since midnight in UTC-4 (the client's cmb_time_zone); a draw is open while hora > now. Every group has
 *     all of today's draws, open and closed; ngrupo is the client's grupo_col (_animales_general, _zodiacos_simbolos).
 * Animalitos   (request: +Animalitos+anm+<id_grupo>+; id_grupo 0 = every group)
 *   ok: {"funcion":"Animalitos","estatus":"ok","listas":[{"id_grupo":int,"grupo_col":int,"anm":"[_R_D_<name>_<code>,...]"},...]}
 *   no list for that group: {..,"estatus":"error","msg":str}
 * Slip requests (venta_lot, cancelar_lot2, eliminaId_lot3, elimina_key_lot2, guarda_tck) are answered once per request
 * key (venta_lot field 9, the JSON "key"); a resent request gets the same reply again and changes nothing.
 * venta_lot   (request: +venta_lot+VEN+ANM+anm+<n1-n2..>+<monto>+-<id_lot1>-<id_lot2>..++<key>+<id_tck>+<moneda>+R+<ini>+<fin>+)
 *   {"funcion":"venta_lot","estatus":"ok"|"error",["msg":str,]"key":str,"id_tck":str,"ids":[str,...],"total_tck":str}
 *     The request becomes one row per draw and number, id "<key>_<id_lot>_<num>", as compartir._animalitos makes them.
 *     ok: every row is added to slip id_tck, ids = []. error (session, closed or unknown draw, number not in the draw's
 *     list, amount not a number > 0 or below mi_ap_anm or not a multiple of multiplo_ap_anm, slip already a ticket, other
 *     game): nothing is added, ids = the refused rows, msg = why. total_tck = the slip's total after the request.
 * cancelar_lot2 (JSON id_tck: every row), eliminaId_lot3 (JSON id: that row), elimina_key_lot2 (JSON id: the rows of that
 *   request key) take rows out of an open slip:
 *   ok: {"funcion":F,"estatus":"ok","id_tck":str,"ids":[the removed row ids],"total_tck":str}
 *   error: {"funcion":F,"estatus":"error","msg":str}   (unknown row, slip already a ticket, no session)
 * guarda_tck   (request: JSON "id_tck","key","evento"): closes slip id_tck into a ticket with the next serial (from 100001)
 *   ok: {"funcion":"guarda_tck","estatus":"ok","id_tck":str,"serial":str,"hora":"dd/MM/yyyy HH:mm","impserial":str,
 *        "total":str,"simbolo":str,"filas":[{"id_lot":int,"sorteo":str,"num":str,"monto":str},...]}
 *     impserial = (long)(serial * 12.45), the ID the clerk checks before paying. error: empty or unknown slip, already a ticket.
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
import java.time.LocalTime;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.*;

public class Servidor {
    static final String PW_ENTRADA = "ENC_PASSWORD", PW_SALIDA = "123456";
    static final B4XEncryption CIFRADO = new B4XEncryption();
    public final Datos datos;
    final List<ServerSocket> escuchas = new ArrayList<>();
    final Set<Socket> clientes = Collections.synchronizedSet(new HashSet<>());
    final AtomicInteger contador = new AtomicInteger();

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
    }

    public void detener() {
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
            case "sorteos_dia_new": return ok(fn).put("data", datos.catalogo().toString());
            case "Animalitos": return animalitos(f);
            case "venta_lot": return una(f[9], () -> venta(c, f));
            case "cancelar_lot2": case "eliminaId_lot3": case "elimina_key_lot2": return una(j.optString("key"), () -> quitar(c, j));
            case "guarda_tck": return una(j.optString("key"), () -> guardar(c, j));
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

    /** venta_lot (ANM): one row per draw and number, as compartir._animalitos expands it; all sold or all refused. */
    JSONObject venta(Conexion c, String[] f) {
        Datos.Sesion s = datos.sesion(c);
        List<Datos.Jugada> filas = new ArrayList<>();
        for (String lot : f[7].split("-"))
            for (String n : f[5].split("-"))
                if (!lot.isEmpty() && !n.isEmpty()) filas.add(new Datos.Jugada(f[9], Integer.parseInt(lot), n, f[6]));
        Datos.Boleto b = datos.boletos.get(f[10]);
        String msg = s == null ? "Sesion invalida" : !f[3].equals("ANM") ? "Venta no disponible: " + f[3]
                : b != null && b.serial != null ? "Ticket ya cerrado" : datos.rechazo(s.usuario, filas, f[6]);
        JSONArray ids = new JSONArray();
        if (msg == null) {
            if (b == null) datos.boletos.put(f[10], b = new Datos.Boleto(f[10], s.usuario, Integer.parseInt(f[11])));
            b.jugadas.addAll(filas);
        } else for (Datos.Jugada j : filas) ids.put(j.id);
        return (msg == null ? ok(f[1]) : error(f[1], msg)).put("key", f[9]).put("id_tck", f[10]).put("ids", ids).put("total_tck", b == null ? "0" : b.total());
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
        b.serial = String.valueOf(datos.seriales.incrementAndGet());
        b.hora = Datos.ahora().format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm"));
        b.evento = j.optString("evento");
        JSONArray filas = new JSONArray();
        for (Datos.Jugada y : b.jugadas)
            filas.put(new JSONObject().put("id_lot", y.idLot).put("sorteo", Datos.nombre(y.idLot)).put("num", y.num).put("monto", y.monto));
        return ok(fn).put("id_tck", b.id).put("serial", b.serial).put("hora", b.hora).put("impserial", String.valueOf((long) (Long.parseLong(b.serial) * 12.45)))
                .put("total", b.total()).put("simbolo", datos.simbolo(b.moneda)).put("filas", filas);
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
                clientes.remove(socket);
            }
        }

        /** Sends one reply (or server push) as an encrypted prefix frame. */
        public synchronized void enviar(JSONObject o) {
            String js = ascii(o.toString());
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
