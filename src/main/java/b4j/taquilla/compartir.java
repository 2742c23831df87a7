/*
 * Builds the lines of a lottery sale from several kinds of bet, and holds the process-wide state
 * those builders read. Each builder (_animalitos, _corrida, _numero, _permuta, _series, _tripleta)
 * walks the selected draw ids and looks each draw up in _array_sorteos_nombre. Some of them also
 * expand a draw by the chosen signs, parsed from _zodiacos_simbolos. Each then adds a six-item row
 * to main._lv_venta and inserts the same bet into the imprime_lot table through _sql1.
 * _process_globals must run before any of them, since it creates the maps, arrays, SQL object and
 * encryption helper they share; the remaining methods are small helpers for padding, random ids,
 * splitting, time checks, input checks, character substitution and B4XEncryption.
 */
package b4j.taquilla;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.ControlsUtils;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.collections.JSONParser;
import anywheresoftware.b4x.object.B4XEncryption;

import b4j.example.cssutils;
import b4j.example.dateutils;
import b4j.example.pageorientation_static;
import b4j.example.paper_static;
import b4j.example.printer_static;
import b4j.example.printerjob_static;

import java.util.Arrays;

import javafx.scene.control.Label;

public class compartir {
	public static compartir mostCurrent = new compartir();
	/**
	 * Runtime context for this module, named by package and class; the static block loads the
	 * module's subs into it and raises events through it.
	 */
	public static BA ba = new FxBA("b4j.taquilla", "b4j.taquilla.compartir", null);
	static { ba.loadHtSubs(compartir.class); if (ba.getClass().getName().endsWith("ShellBA")) {
		// SHELL and then CREATE are raised only when ba is a ShellBA runtime, and CREATE passes
		// the module name and ba itself.
		ba.raiseEvent2(null, true, "SHELL", false);
		ba.raiseEvent2(null, true, "CREATE", true, "b4j.taquilla.compartir", ba); } }

public static Common __c = null;

/**
 * Returns the class object rather than an instance, because every member used here is static.
 */
public static Class<?> getObject() {
    return compartir.class;
}

/**
 * Plain record of five string fields; IsInitialized stays false until Initialize is called on it.
 */
public static class _tventa{
public boolean IsInitialized;
public String jugada;
public String Tipo;
public String etiqueta;
public String id_proceso;
public String cuota;

/**
 * Sets the flag and resets every field to an empty string, so an instance that is reused loses its
 * previous values.
 */
public void Initialize() {
    IsInitialized = true;
        jugada = "";
        Tipo = "";
        etiqueta = "";
        id_proceso = "";
        cuota = "";
}
    public String toString() {return BA.TypeToString(this, false);}
}public static class _botones{
/**
 * Record that mixes strings with numeric values: pos_top and pos_left are long, while pulsado, he
 * and wi are int. Initialize zeroes the numbers and empties the strings.
 */
public boolean IsInitialized;
public int pulsado;
public String Tipo;
public String id_color_muestra;
public String id_color_hover;
public String etiqueta;
public String btn_tag;
public String btn_id;
public long pos_top;
public long pos_left;
public int he;
public int wi;
public String imagen;
public String etiqueta_bet;

public void Initialize() {
    IsInitialized = true;
        pulsado = 0;
        Tipo = "";
        id_color_muestra = "";
        id_color_hover = "";
        etiqueta = "";
        btn_tag = "";
        btn_id = "";
        pos_top = 0L;
        pos_left = 0L;
        he = 0;
        wi = 0;
        imagen = "";
        etiqueta_bet = "";
}
    public String toString() {return BA.TypeToString(this, false);}
}public static class _sorteos_{
/**
 * Record in which id_grupo, cant and estatus are int and the rest are strings; like the other
 * records, it is marked initialized only by its own Initialize.
 */
public boolean IsInitialized;
public String animalitos;
public String Tipo;
public String nombre;
public int id_grupo;
public String lgroup;
public int cant;
public String sorteos;
public int estatus;

public void Initialize() {
    IsInitialized = true;
        animalitos = "";
        Tipo = "";
        nombre = "";
        id_grupo = 0;
        lgroup = "";
        cant = 0;
        sorteos = "";
        estatus = 0;
}
    public String toString() {return BA.TypeToString(this, false);}
}public static class _type_monedas{
/**
 * Pairs an int id_moneda with a double valor and a string evento; Initialize sets valor to 0 and
 * evento to empty.
 */
public boolean IsInitialized;
public int id_moneda;
public double valor;
public String evento;

public void Initialize() {
    IsInitialized = true;
        id_moneda = 0;
        valor = 0;
        evento = "";
}
    public String toString() {return BA.TypeToString(this, false);}
}public static class _sorteos_activos_list{
/**
 * Record with two strings and four int fields (chk, id_lot, seleccionado, visible), all of them
 * zeroed by Initialize.
 */
public boolean IsInitialized;
public String Tipo;
public String nombre;
public int chk;
public int id_lot;
public int seleccionado;
public int visible;

public void Initialize() {
    IsInitialized = true;
        Tipo = "";
        nombre = "";
        chk = 0;
        id_lot = 0;
        seleccionado = 0;
        visible = 0;
}
    public String toString() {return BA.TypeToString(this, false);}
}
public static JFX _fx = null;
/**
 * Shared B4XEncryption helper used by _decrypt, _enc, _encrypt and _encryptbytes; it is null until
 * _process_globals creates it.
 */
public static B4XEncryption _env_encryp = null;
public static String _id_proceso = "";
public static Map _valores_monedas_ar = null;
/**
 * Database handle that every bet builder writes its imprime_lot rows into.
 */
public static SQL _sql1 = null;
public static boolean _puede_anular = false;
public static Map _conf_gallos = null;
public static Map _conf_animalitos = null;
public static Map _conf_monedas = null;
/**
 * General settings. _comprueba_cierre_sorteo reads the cmb_time_zone key from here and stores -4
 * under it when the key is missing.
 */
public static Map _conf_general = null;
public static Map _conf_caballos_live = null;
public static ControlsUtils _cutils = null;
public static long _tiempo_conexion = 0L;
public static String _ultima_accion_esperar = "";
public static String _act_sorteos = "";
public static String[] _array_signos = null;
public static List _ultimo_reporte_list_print = null;
/**
 * Seconds subtracted from the current time of day before it is compared with a draw's closing
 * hour.
 */
public static int _diferencia_horaria_seg = 0;
public static List _lista_servidores = null;
public static httpjob _job_srv = null;
public static String _total_buffer = "";
public static List _lista_recibido = null;
public static String _ultimo_envio = "";
public static List _monedas_list = null;
public static String _serial_ultimo_impreso = "";
public static List _lista_servidores_dns = null;
public static int _moneda_actual = 0;
public static int _monto_actual_tck = 0;
public static String[] _animales_general = null;
/**
 * Holds one JSON array text per group, indexed by a draw's grupo_col. Each array element is a map
 * with a nombre field and is addressed by a 1-based sign value.
 */
public static String[] _zodiacos_simbolos = null;
/**
 * Indexed directly by draw id (gid) and sized to 2000 slots. The builders read nombre, grupo_col,
 * sig and hora from a slot, so any gid passed in must be below 2000.
 */
public static Map[] _array_sorteos_nombre = null;
public static List _grupos_animalitos = null;
public static String _actualizo_lista_sorteos = "";
public static List _ultimos_vendidos = null;
public static String _id_maquina = "";
public static long _tiempo_respuesta = 0L;
public static String _tipo_ventas = "";
/**
 * Indexed by track id and sized to 2000 slots; _busca_id_hip_from_track matches slots on rtrack
 * and reports their rnombre.
 */
public static Map[] _array_hipodromos_dia = null;
public static List _array_caballos_ = null;
public static List _list_resultados = null;
public static List _lista_resultados_hip = null;
public static int _feed_papel = 0;
public static cssutils _cssutils = null;
public static paper_static _paper_static = null;
public static pageorientation_static _pageorientation_static = null;
public static printer_static _printer_static = null;
public static printerjob_static _printerjob_static = null;
public static dateutils _dateutils = null;
public static main _main = null;
public static print_imagen _print_imagen = null;
public static mod_gallos _mod_gallos = null;
public static httputils2service _httputils2service = null;
public static xuiviewsutils _xuiviewsutils = null;
/**
 * Adds one sale row and one imprime_lot row for each pair of draw and animal code, with draws in
 * the outer loop and animals in the inner one. With 2 draws and 3 codes that gives 6 rows, and an
 * empty list on either side adds none. The amount is stored exactly as given, and the method
 * always returns an empty string.
 */
public static String  _animalitos(anywheresoftware.b4a.objects.collections.List _anm,anywheresoftware.b4a.objects.collections.List _sorteos,String _monto,String _id_venta_lt) throws Exception{
int _posicion_sorteo = 0;
int _gid = 0;
int _v = 0;
String _nombre_animal = "";
String _animal = "";
String _id_impr = "";
anywheresoftware.b4a.objects.collections.List _list_print = null;
String _fepoch = "";
int _id_grupo = 0;
{
// This inclusive loop runs from 0 to size-1. With an empty list the limit is -1, so the body never
// runs; the same pattern is used throughout the module.
final int step7 = 1;
final int limit7 = (int) (_sorteos.getSize()-1);
for (_posicion_sorteo = (int) (0) ; (step7 > 0 && _posicion_sorteo <= limit7) || (step7 < 0 && _posicion_sorteo >= limit7); _posicion_sorteo = ((int)(0 + _posicion_sorteo + step7))  ) {
// Each list entry is a draw id, used directly as an index into _array_sorteos_nombre.
_gid = (int) (BA.ObjectToNumber(_sorteos.Get(_posicion_sorteo)));
{
final int step9 = 1;
final int limit9 = (int) (_anm.getSize()-1);
for (_v = (int) (0) ; (step9 > 0 && _v <= limit9) || (step9 < 0 && _v >= limit9); _v = ((int)(0 + _v + step9))  ) {
// The animal's name depends on the draw as well as the code, so it is looked up inside the inner
// loop.
_nombre_animal = main._busco_nombre_animal(_gid,BA.ObjectToString(_anm.Get(_v)));
_animal = BA.ObjectToString(_anm.Get(_v));
// The print id joins sale id, draw id and code with underscores. For example, sale V1, draw 12 and
// code 05 give V1_12_05, which keeps the rows of one sale distinct per draw and animal.
_id_impr = _id_venta_lt+"_"+BA.NumberToString(_gid)+"_"+_animal;
_list_print = new anywheresoftware.b4a.objects.collections.List();
_list_print.Initialize();
// Row layout shared by every builder: display text, draw name, an empty slot, amount, print id and
// sale id, in that order. A fresh list is built for each row before it is passed to
// main._createitem.
_list_print.Add((Object)(_animal+" "+_nombre_animal));
_list_print.Add(_array_sorteos_nombre[_gid].Get((Object)("nombre")));
_list_print.Add((Object)(""));
_list_print.Add((Object)(_monto));
_list_print.Add((Object)(_id_impr));
_list_print.Add((Object)(_id_venta_lt));
main._lv_venta._add(main._createitem(_list_print),(Object)(""));
// These builders always store fepoch as an empty string.
_fepoch = "";
_id_grupo = (int) (BA.ObjectToNumber(_array_sorteos_nombre[_gid].Get((Object)("grupo_col"))));
// Parameterised insert: num gets the raw code, animalito gets the looked-up name, and the serial
// comes from main._ca.key_anm.
_sql1.ExecNonQuery2("insert into imprime_lot (serial,id_lot,fepoch,num,monto,animalito,id_impr,id_grupo) values (?,?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(main._ca.key_anm),(Object)(_gid),(Object)(_fepoch),_anm.Get(_v),(Object)(_monto),(Object)(_nombre_animal),(Object)(_id_impr),(Object)(_id_grupo)}));
 }
};
 }
};
return "";
}
/**
 * Searches the track slots in order for an initialized map whose rtrack equals the given text. It
 * returns that slot's index as id_pista and its rnombre as nombre, or id_pista 0 and nombre 0 when
 * no slot matches.
 */
public static Map  _busca_id_hip_from_track(String _trackhp) throws Exception{
int _vd = 0;
anywheresoftware.b4a.objects.collections.Map _ghip = null;
{
final int step3 = 1;
// Every call scans all 2000 slots, whether or not they hold a track.
final int limit3 = (int) (_array_hipodromos_dia.length-1);
for (_vd = (int) (0) ; (step3 > 0 && _vd <= limit3) || (step3 < 0 && _vd >= limit3); _vd = ((int)(0 + _vd + step3))  ) {
// _process_globals creates the slots without initializing them, so a slot passes this check only
// after Initialize has been called on it.
if (_array_hipodromos_dia[_vd].IsInitialized()) { 
_ghip = _array_hipodromos_dia[_vd];
// The first match wins, so later slots with the same rtrack are never reached.
if ((_ghip.Get((Object)("rtrack"))).equals(_trackhp)) { 
return Common.createMap(new Object[] {(Object)("id_pista"),(Object)(_vd),(Object)("nombre"),_ghip.Get((Object)("rnombre"))});
 };
 }
 }
};
return Common.createMap(new Object[] {(Object)("id_pista"),(Object)(0),(Object)("nombre"),(Object)(0)});
}
/**
 * Resolves a sign value to its name for a given draw. When the draw's sig flag is set, it parses
 * the group's JSON array and reads element valor_signo-1, so a value of 1 means the first element.
 * When sig is false, it returns an empty string without parsing.
 */
public static String  _busco_signo_x_sorteo(int _gid,int _valor_signo) throws Exception{
int _ggroup = 0;
anywheresoftware.b4a.objects.collections.Map _signo = null;
anywheresoftware.b4a.objects.collections.List _glist = null;
JSONParser _parser = null;
_ggroup = (int) (BA.ObjectToNumber(_array_sorteos_nombre[_gid].Get((Object)("grupo_col"))));
if (BA.ObjectToBoolean(_array_sorteos_nombre[_gid].Get((Object)("sig")))) { 
_parser = new JSONParser();
_parser.Initialize(_zodiacos_simbolos[_ggroup]);
_glist = _parser.NextArray();
// The parsed element is a raw map, so it is wrapped before its nombre key can be read.
_signo = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_glist.Get((int) (_valor_signo-1))));
return BA.ObjectToString(_signo.Get((Object)("nombre")));
 }else {
return "";
 }
}
/**
 * Returns true while the draw's closing hour, stored in seconds under hora, is still later than
 * the current time of day. For example, hora 54000 (15:00) checked at 14:45 with no offset
 * compares 54000 > 53100 and returns true; at 15:00 the two values are equal and the result is
 * false.
 */
public static boolean  _comprueba_cierre_sorteo(int _gid) throws Exception{
long _hora_en_segundos = 0L;
long _hora_actual_segundos = 0L;
// A missing time zone falls back to -4, and that value is also written back into _conf_general, so
// later calls take the else branch.
if (_conf_general.Get((Object)("cmb_time_zone"))== null) { 
_conf_general.Put((Object)("cmb_time_zone"),(Object)("-4"));
Common.Log("Por defecto es -4");
DateTime.SetTimeZone(-4);
 }else {
// Sets, for the whole process, the time zone used by the DateTime calls on the next line.
DateTime.SetTimeZone(BA.ObjectToNumber(_conf_general.Get((Object)("cmb_time_zone"))));
 };
// The seconds argument is passed as 0, so the comparison works at minute precision.
// _diferencia_horaria_seg is subtracted after the conversion.
_hora_actual_segundos = _to_segundos(DateTime.GetHour(DateTime.getNow()),DateTime.GetMinute(DateTime.getNow()),(int) (0))-_diferencia_horaria_seg;
_hora_en_segundos = BA.ObjectToLongNumber(_array_sorteos_nombre[_gid].Get((Object)("hora")));
if (_hora_en_segundos>_hora_actual_segundos) { 
return Common.True;
 }else {
return Common.False;
 }
}
/**
 * Returns true when the object is present and false when it is null.
 */
public static boolean  _comprueba_null(Object _objeto) throws Exception{
if (_objeto== null) { 
return Common.False;
 }else {
return Common.True;
 }
}
/**
 * Bets a range of numbers, from _d to _h inclusive, for each draw, zero-padding each number to the
 * length of _d; for example, _d 05 and _h 08 give 05, 06, 07 and 08. For draws with sig set, each
 * number is repeated once per entry of _signos. If _d is above _h, nothing is added.
 */
public static String  _corrida(String _d,String _h,anywheresoftware.b4a.objects.collections.List _sorteos,String _valor,String _id_venta,anywheresoftware.b4a.objects.collections.List _signos) throws Exception{
int _v = 0;
int _ss = 0;
int _gid = 0;
String _desde = "";
int _hasta = 0;
int _siz = 0;
int _lm = 0;
String _id_impr = "";
anywheresoftware.b4a.objects.collections.List _list_print = null;
String _fepoch = "";
int _id_grupo = 0;
String _animalitos = "";
anywheresoftware.b4a.objects.collections.Map _signo = null;
anywheresoftware.b4a.objects.collections.List _glist = null;
JSONParser _parser = null;
{
final int step11 = 1;
final int limit11 = (int) (_sorteos.getSize()-1);
for (_ss = (int) (0) ; (step11 > 0 && _ss <= limit11) || (step11 < 0 && _ss >= limit11); _ss = ((int)(0 + _ss + step11))  ) {
_gid = (int) (BA.ObjectToNumber(_sorteos.Get(_ss)));
// Both bounds are parsed as doubles and then truncated, so 5.9 counts as 5, and text that is not a
// number throws NumberFormatException. They are reset for each draw, so every draw gets the full
// range.
_hasta = (int)(Double.parseDouble(_h));
_v = (int)(Double.parseDouble(_d));
_desde = _d;
while (_v<=_hasta) {
if (BA.ObjectToBoolean(_array_sorteos_nombre[_gid].Get((Object)("sig")))) { 
_parser = new JSONParser();
// The JSON text is parsed again for every number; the group is taken from the draw's grupo_col.
_parser.Initialize(_zodiacos_simbolos[(int) (BA.ObjectToNumber(_array_sorteos_nombre[_gid].Get((Object)("grupo_col"))))]);
_glist = _parser.NextArray();
_siz = _signos.getSize();
_siz = (int) (_siz-1);
{
final int step23 = 1;
final int limit23 = _siz;
for (_lm = (int) (0) ; (step23 > 0 && _lm <= limit23) || (step23 < 0 && _lm >= limit23); _lm = ((int)(0 + _lm + step23))  ) {
// Sign values in _signos are 1-based positions into the parsed array, so each one must be between
// 1 and the array's length.
_signo = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_glist.Get((int) (BA.ObjectToNumber(_signos.Get(_lm))-1.0))));
// The padding width is the length of _d, not of _h. So _d 5 with _h 12 yields 5 through 9, then
// 10, 11 and 12, with no leading zeros.
_id_impr = _id_venta+"_"+BA.NumberToString(_gid)+"_"+_formato_numero(_desde.length(),BA.NumberToString(_v),"0")+"_"+BA.ObjectToString(_signos.Get(_lm));
_list_print = new anywheresoftware.b4a.objects.collections.List();
_list_print.Initialize();
_list_print.Add((Object)(_formato_numero(_desde.length(),BA.NumberToString(_v),"0")+" "+BA.ObjectToString(_signo.Get((Object)("nombre")))));
_list_print.Add(_array_sorteos_nombre[_gid].Get((Object)("nombre")));
_list_print.Add((Object)(""));
_list_print.Add((Object)(_valor));
_list_print.Add((Object)(_id_impr));
_list_print.Add((Object)(_id_venta));
main._lv_venta._add(main._createitem(_list_print),(Object)(""));
_fepoch = "";
_id_grupo = (int) (BA.ObjectToNumber(_array_sorteos_nombre[_gid].Get((Object)("grupo_col"))));
_animalitos = BA.ObjectToString(_signos.Get(_lm));
_sql1.ExecNonQuery2("insert into imprime_lot (serial,id_lot,fepoch,num,monto,animalito,id_impr,id_grupo) values (?,?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(main._ca.key_anm),(Object)(_gid),(Object)(_fepoch),(Object)(_formato_numero(_desde.length(),BA.NumberToString(_v),"0")),(Object)(_valor),(Object)(_animalitos),(Object)(_id_impr),(Object)(_id_grupo)}));
 }
};
 }else {
// Without signs, one row is written per number and animalito is left empty.
_id_impr = _id_venta+"_"+BA.NumberToString(_gid)+"_"+_formato_numero(_desde.length(),BA.NumberToString(_v),"0");
_list_print = new anywheresoftware.b4a.objects.collections.List();
_list_print.Initialize();
_list_print.Add((Object)(_formato_numero(_desde.length(),BA.NumberToString(_v),"0")));
_list_print.Add(_array_sorteos_nombre[_gid].Get((Object)("nombre")));
_list_print.Add((Object)(""));
_list_print.Add((Object)(_valor));
_list_print.Add((Object)(_id_impr));
_list_print.Add((Object)(_id_venta));
main._lv_venta._add(main._createitem(_list_print),(Object)(""));
_fepoch = "";
_id_grupo = (int) (BA.ObjectToNumber(_array_sorteos_nombre[_gid].Get((Object)("grupo_col"))));
_animalitos = "";
_sql1.ExecNonQuery2("insert into imprime_lot (serial,id_lot,fepoch,num,monto,animalito,id_impr,id_grupo) values (?,?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(main._ca.key_anm),(Object)(_gid),(Object)(_fepoch),(Object)(_formato_numero(_desde.length(),BA.NumberToString(_v),"0")),(Object)(_valor),(Object)(_animalitos),(Object)(_id_impr),(Object)(_id_grupo)}));
 };
_v = (int) (_v+1);
 }
;
 }
};
return "";
}
/**
 * Decodes the decrypted bytes as windows-1252, the same charset _encrypt uses to encode text
 * before encrypting it.
 */
public static String  _decrypt(byte[] _b,String _pswd) throws Exception{
byte[] _descifrado = _env_encryp.Decrypt(_b,_pswd);
return Common.BytesToString(_descifrado,(int) (0),_descifrado.length,"windows-1252");
}
/**
 * Encrypts the UTF-8 bytes of the text with a password written into the code, not one passed in as
 * a parameter.
 */
public static byte[]  _enc(String _jsonstring) throws Exception{
byte[] _cifrado = null;
_cifrado = _env_encryp.Encrypt(_jsonstring.getBytes("UTF8"),"ENC_PASSWORD");
return _cifrado;
}
/**
 * Replaces each character by adding or subtracting an offset chosen by its code range, then joins
 * the results. The output is as long as the input, and an empty input gives an empty string.
 */
public static String  _encripta(String _texto) throws Exception{
String _retorna = "";
int _v = 0;
String _a = "";
String _b = "";
_a = "";
_b = "";
_retorna = "";
_v = 0;
// sustituye cada caracter por otro codigo segun su rango
{
final int step3 = 1;
final int limit3 = (int) (_texto.length()-1);
for (_v = (int) (0) ; (step3 > 0 && _v <= limit3) || (step3 < 0 && _v >= limit3); _v = ((int)(0 + _v + step3))  ) {
_a = _texto.substring(_v,(int) (_v+1));
// The checks run in order. This first chain handles the space, codes below 52 and codes 52 to 57.
// The separate checks after it handle 58 to 71, 72 to 96, 97 to 113, 114 to 182, 241 and 209. For
// example, code 100 becomes 90 and code 50 becomes 76.
if ((_a).equals(" ")) { 
// espacio
_b = BA.NumberToString(245);
 }else if(Common.Asc(BA.ObjectToChar(_a))<52) { 
_b = BA.NumberToString((Common.Asc(BA.ObjectToChar(_a)))+26);
 }else if(Common.Asc(BA.ObjectToChar(_a))>=52 && Common.Asc(BA.ObjectToChar(_a))<=57) { 
_b = BA.NumberToString((Common.Asc(BA.ObjectToChar(_a)))+126);
 };
if (Common.Asc(BA.ObjectToChar(_a))>=58 && Common.Asc(BA.ObjectToChar(_a))<=71) { 
_b = BA.NumberToString((Common.Asc(BA.ObjectToChar(_a)))-10);
 }else if(Common.Asc(BA.ObjectToChar(_a))>=72 && Common.Asc(BA.ObjectToChar(_a))<=96) { 
_b = BA.NumberToString((Common.Asc(BA.ObjectToChar(_a)))+130);
 };
if (Common.Asc(BA.ObjectToChar(_a))>=97 && Common.Asc(BA.ObjectToChar(_a))<=113) { 
_b = BA.NumberToString((Common.Asc(BA.ObjectToChar(_a)))-10);
 };
if (Common.Asc(BA.ObjectToChar(_a))>=114 && Common.Asc(BA.ObjectToChar(_a))<=182) { 
_b = BA.NumberToString((Common.Asc(BA.ObjectToChar(_a)))-5);
 };
if (Common.Asc(BA.ObjectToChar(_a))==241) { 
_b = BA.NumberToString(243);
 };
if (Common.Asc(BA.ObjectToChar(_a))==209) { 
_b = BA.NumberToString(244);
 };
// _b holds the new code as text, so it is parsed back into a number before Chr builds the
// character.
_retorna = _retorna+BA.ObjectToString(Common.Chr((int)(Double.parseDouble(_b))));
 }
};
return _retorna;
}
/**
 * Encrypts the windows-1252 bytes of the text. Java's getBytes replaces characters that this
 * charset cannot encode before they reach the cipher.
 */
public static byte[]  _encrypt(String _text,String _pswd) throws Exception{
return _env_encryp.Encrypt(_text.getBytes("windows-1252"),_pswd);
}
/**
 * Same as _encrypt, but takes bytes that the caller has already encoded.
 */
public static byte[]  _encryptbytes(byte[] _textb,String _pswd) throws Exception{
return _env_encryp.Encrypt(_textb,_pswd);
}
/**
 * Left-aligns text in a field of _longitud characters. Text longer than _longitud-2 is first cut
 * to that length, and spaces are then appended up to _longitud. For example, 10 and Hola give Hola
 * plus 6 spaces, while a 12-character text is cut to 8 characters and gets 2 spaces.
 */
public static String  _espacio_der(int _longitud,String _frase) throws Exception{
int _v = 0;
String _espacio = "";
_v = 0;
_espacio = "";
if (_frase.length()>_longitud-2) { 
_frase = _frase.substring((int) (0),(int) (_longitud-2));
 };
if (_longitud-_frase.length()>0) { 
{
final int step6 = 1;
final int limit6 = _longitud-_frase.length();
for (_v = (int) (1) ; (step6 > 0 && _v <= limit6) || (step6 < 0 && _v >= limit6); _v = ((int)(0 + _v + step6))  ) {
_espacio = _espacio+" ";
 }
};
 };
return _frase+_espacio;
}
/**
 * Right-aligns text in the same way: it cuts to _longitud-2 and then prepends _caracter once for
 * each missing position, so 6, 12 and 0 give 000012. A _caracter of more than one character makes
 * the result longer than _longitud.
 */
public static String  _espacio_izq(int _longitud,String _frase,String _caracter) throws Exception{
int _v = 0;
String _espacio = "";
_v = 0;
_espacio = "";
if (_frase.length()>_longitud-2) { 
_frase = _frase.substring((int) (0),(int) (_longitud-2));
 };
if (_longitud-_frase.length()>0) { 
{
final int step6 = 1;
final int limit6 = _longitud-_frase.length();
for (_v = (int) (1) ; (step6 > 0 && _v <= limit6) || (step6 < 0 && _v >= limit6); _v = ((int)(0 + _v + step6))  ) {
_espacio = _caracter+_espacio;
 }
};
 };
return _espacio+_frase;
}
/**
 * Left-pads _id with _format until it reaches _maximo characters; for example, 3, 5 and 0 give
 * 005. An id that is already that long or longer is returned unchanged and never cut.
 */
public static String  _formato_numero(int _maximo,String _id,String _format) throws Exception{
int _v = 0;
if (_id.length()<_maximo) { 
{
final int step3 = 1;
final int limit3 = (int) (_maximo-_id.length()-1);
for (_v = (int) (0) ; (step3 > 0 && _v <= limit3) || (step3 < 0 && _v >= limit3); _v = ((int)(0 + _v + step3))  ) {
_id = _format+_id;
 }
};
 };
return _id;
}
/**
 * Builds a random id of _maximo characters drawn from the 62 letters and digits in the alphabet.
 * Rnd's upper bound is exclusive, so _pos stays between 0 and 61. A length of zero or less gives
 * an empty string.
 */
public static String  _makeid(int _maximo) throws Exception{
String _alphabet = "";
String _id = "";
int _v = 0;
int _pos = 0;
String _c = "";
_alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
_id = "";
{
final int step6 = 1;
final int limit6 = (int) (_maximo-1);
for (_v = (int) (0) ; (step6 > 0 && _v <= limit6) || (step6 < 0 && _v >= limit6); _v = ((int)(0 + _v + step6))  ) {
_pos = Common.Rnd((int) (0),_alphabet.length());
_c = _alphabet.substring(_pos,(int) (_pos+1));
_id = _id+_c;
 }
};
return _id;
}
/**
 * Splits _strsearch on _pattern into a list whose first element is always the literal text list.
 * Each later element is the text after one occurrence, up to the next occurrence or the end, so
 * ,a,b split on a comma gives list, a, b. If no occurrence is found from the current position, the
 * remainder is added as one piece, and an empty input returns just the marker.
 */
public static anywheresoftware.b4a.objects.collections.List  _mysplit2(String _strsearch,String _pattern) throws Exception{
anywheresoftware.b4a.objects.collections.List _gl = null;
int _currentpos = 0;
int _nextpos = 0;
int _len = 0;
_gl = new anywheresoftware.b4a.objects.collections.List();
_gl.Initialize();
_currentpos = 0;
_nextpos = 0;
_len = 0;
_len = _pattern.length();
_gl.Add((Object)("list"));
_currentpos = (int) (0);
while (_currentpos<=_strsearch.length()-1) {
_nextpos = _strsearch.indexOf(_pattern,_currentpos);
if (_nextpos>=0) { 
if (_strsearch.indexOf(_pattern,(int) (_nextpos+_len))>=0) { 
_gl.Add((Object)(_strsearch.substring((int) (_nextpos+_len),_strsearch.indexOf(_pattern,_nextpos+_len))));
// Steps back by the pattern length so that, after the increment below, the search resumes there;
// with a one-character pattern that is exactly the next occurrence.
_currentpos = (int) (_strsearch.indexOf(_pattern,_nextpos+_len)-_len);
 }else {
_gl.Add((Object)(_strsearch.substring((int) (_nextpos+_len),_strsearch.length())));
// Setting the position to the last index ends the loop once the increment below runs.
_currentpos = (int) (_strsearch.length()-1);
 };
 }else {
_gl.Add((Object)(_strsearch.substring(_currentpos,_strsearch.length())));
_currentpos = (int) (_strsearch.length()-1);
 };
_currentpos = (int) (_currentpos+1);
 }
;
return _gl;
}
/**
 * Writes a single number for each draw, once per sign in _signos when the draw's sig flag is set
 * and once otherwise. The number text is stored as typed, with no padding.
 */
public static String  _numero(String _numero,anywheresoftware.b4a.objects.collections.List _sorteos,String _valor,String _id_venta,anywheresoftware.b4a.objects.collections.List _signos) throws Exception{
int _ss = 0;
int _gid = 0;
int _siz = 0;
int _lm = 0;
String _id_impr = "";
anywheresoftware.b4a.objects.collections.List _list_print = null;
String _fepoch = "";
int _id_grupo = 0;
String _animalitos = "";
anywheresoftware.b4a.objects.collections.Map _signo = null;
anywheresoftware.b4a.objects.collections.List _glist = null;
JSONParser _parser = null;
{
final int step11 = 1;
final int limit11 = (int) (_sorteos.getSize()-1);
for (_ss = (int) (0) ; (step11 > 0 && _ss <= limit11) || (step11 < 0 && _ss >= limit11); _ss = ((int)(0 + _ss + step11))  ) {
_gid = (int) (BA.ObjectToNumber(_sorteos.Get(_ss)));
if (BA.ObjectToBoolean(_array_sorteos_nombre[_gid].Get((Object)("sig")))) { 
_parser = new JSONParser();
_parser.Initialize(_zodiacos_simbolos[(int) (BA.ObjectToNumber(_array_sorteos_nombre[_gid].Get((Object)("grupo_col"))))]);
_glist = _parser.NextArray();
_siz = _signos.getSize();
_siz = (int) (_siz-1);
{
final int step21 = 1;
final int limit21 = _siz;
for (_lm = (int) (0) ; (step21 > 0 && _lm <= limit21) || (step21 < 0 && _lm >= limit21); _lm = ((int)(0 + _lm + step21))  ) {
_signo = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_glist.Get((int) (BA.ObjectToNumber(_signos.Get(_lm))-1.0))));
// With signs, the print id gains the sign value as a fourth part, as in V1_12_123_4, so the same
// number with different signs stays distinct.
_id_impr = _id_venta+"_"+BA.NumberToString(_gid)+"_"+_numero+"_"+BA.ObjectToString(_signos.Get(_lm));
_list_print = new anywheresoftware.b4a.objects.collections.List();
_list_print.Initialize();
_list_print.Add((Object)(_numero+" "+BA.ObjectToString(_signo.Get((Object)("nombre")))));
_list_print.Add(_array_sorteos_nombre[_gid].Get((Object)("nombre")));
_list_print.Add((Object)(""));
_list_print.Add((Object)(_valor));
_list_print.Add((Object)(_id_impr));
_list_print.Add((Object)(_id_venta));
main._lv_venta._add(main._createitem(_list_print),(Object)(""));
_fepoch = "";
_id_grupo = (int) (BA.ObjectToNumber(_array_sorteos_nombre[_gid].Get((Object)("grupo_col"))));
_animalitos = BA.ObjectToString(_signos.Get(_lm));
_sql1.ExecNonQuery2("insert into imprime_lot (serial,id_lot,fepoch,num,monto,animalito,id_impr,id_grupo) values (?,?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(main._ca.key_anm),(Object)(_gid),(Object)(_fepoch),(Object)(_numero),(Object)(_valor),(Object)(_animalitos),(Object)(_id_impr),(Object)(_id_grupo)}));
 }
};
 }else {
// Without signs, the print id has three parts and animalito is stored empty.
_id_impr = _id_venta+"_"+BA.NumberToString(_gid)+"_"+_numero;
_list_print = new anywheresoftware.b4a.objects.collections.List();
_list_print.Initialize();
_list_print.Add((Object)(_numero));
_list_print.Add(_array_sorteos_nombre[_gid].Get((Object)("nombre")));
_list_print.Add((Object)(""));
_list_print.Add((Object)(_valor));
_list_print.Add((Object)(_id_impr));
_list_print.Add((Object)(_id_venta));
main._lv_venta._add(main._createitem(_list_print),(Object)(""));
_fepoch = "";
_id_grupo = (int) (BA.ObjectToNumber(_array_sorteos_nombre[_gid].Get((Object)("grupo_col"))));
_animalitos = "";
_sql1.ExecNonQuery2("insert into imprime_lot (serial,id_lot,fepoch,num,monto,animalito,id_impr,id_grupo) values (?,?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(main._ca.key_anm),(Object)(_gid),(Object)(_fepoch),(Object)(_numero),(Object)(_valor),(Object)(_animalitos),(Object)(_id_impr),(Object)(_id_grupo)}));
 };
 }
};
return "";
}
/**
 * Writes every ordering of three digits taken from distinct positions of _numero, for each draw
 * and each sign. For 123 that gives 123, 132, 213, 231, 312 and 321. For 112 the repeated
 * orderings 112, 121 and 211 are each written once. A number with fewer than three digits produces
 * nothing, since three distinct positions cannot be chosen.
 */
public static String  _permuta(String _numero,anywheresoftware.b4a.objects.collections.List _sorteos,String _valor,String _id_venta,anywheresoftware.b4a.objects.collections.List _signos) throws Exception{
int _ss = 0;
int _gid = 0;
int _siz = 0;
int _lm = 0;
String _id_impr = "";
anywheresoftware.b4a.objects.collections.List _list_print = null;
String _fepoch = "";
int _id_grupo = 0;
String _animalitos = "";
anywheresoftware.b4a.objects.collections.Map _signo = null;
anywheresoftware.b4a.objects.collections.List _glist = null;
JSONParser _parser = null;
int[][] _agregados = null;
int _l = 0;
int _l2 = 0;
int _l3 = 0;
String _permutacion = "";
{
final int step11 = 1;
final int limit11 = (int) (_sorteos.getSize()-1);
for (_ss = (int) (0) ; (step11 > 0 && _ss <= limit11) || (step11 < 0 && _ss >= limit11); _ss = ((int)(0 + _ss + step11))  ) {
_gid = (int) (BA.ObjectToNumber(_sorteos.Get(_ss)));
// marca las combinaciones ya agregadas (numero, signo) para no repetirlas
_agregados = new int[(int) (1000)][(int) (15)];
{
// The marker table is rebuilt for each draw, so repeats are skipped only within that draw. Its
// 1000 rows are indexed by the permutation's numeric value and its 15 columns by sign position, so
// permutations must stay below 1000 and _signos may hold at most 15 entries.
final int step25 = 1;
final int limit25 = (int) (_numero.length()-1);
for (_l = (int) (0) ; (step25 > 0 && _l <= limit25) || (step25 < 0 && _l >= limit25); _l = ((int)(0 + _l + step25))  ) {
{
final int step26 = 1;
final int limit26 = (int) (_numero.length()-1);
for (_l2 = (int) (0) ; (step26 > 0 && _l2 <= limit26) || (step26 < 0 && _l2 >= limit26); _l2 = ((int)(0 + _l2 + step26))  ) {
{
final int step27 = 1;
final int limit27 = (int) (_numero.length()-1);
for (_l3 = (int) (0) ; (step27 > 0 && _l3 <= limit27) || (step27 < 0 && _l3 >= limit27); _l3 = ((int)(0 + _l3 + step27))  ) {
// Requiring all three indices to differ limits the output to orderings of distinct positions. The
// digits are joined in the order l, l3, l2.
if (_l!=_l3 && _l3!=_l2 && _l2!=_l) { 
_permutacion = _numero.substring(_l,(int) (_l+1))+_numero.substring(_l3,(int) (_l3+1))+_numero.substring(_l2,(int) (_l2+1));
if (BA.ObjectToBoolean(_array_sorteos_nombre[_gid].Get((Object)("sig")))) { 
_parser = new JSONParser();
_parser.Initialize(_zodiacos_simbolos[(int) (BA.ObjectToNumber(_array_sorteos_nombre[_gid].Get((Object)("grupo_col"))))]);
_glist = _parser.NextArray();
_siz = _signos.getSize();
_siz = (int) (_siz-1);
{
final int step53 = 1;
final int limit53 = _siz;
for (_lm = (int) (0) ; (step53 > 0 && _lm <= limit53) || (step53 < 0 && _lm >= limit53); _lm = ((int)(0 + _lm + step53))  ) {
// The pair is marked before it is written, so an ordering that equal digits produce a second time,
// such as the two ways of forming 112, is skipped.
if (_agregados[(int)(Double.parseDouble(_permutacion))][_lm]!=1) { 
_agregados[(int)(Double.parseDouble(_permutacion))][_lm] = (int) (1);
_signo = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_glist.Get((int) (BA.ObjectToNumber(_signos.Get(_lm))-1.0))));
_id_impr = _id_venta+"_"+BA.NumberToString(_gid)+"_"+_permutacion+"_"+BA.ObjectToString(_signos.Get(_lm));
_list_print = new anywheresoftware.b4a.objects.collections.List();
_list_print.Initialize();
_list_print.Add((Object)(_permutacion+" "+BA.ObjectToString(_signo.Get((Object)("nombre")))));
_list_print.Add(_array_sorteos_nombre[_gid].Get((Object)("nombre")));
_list_print.Add((Object)(""));
_list_print.Add((Object)(_valor));
_list_print.Add((Object)(_id_impr));
_list_print.Add((Object)(_id_venta));
main._lv_venta._add(main._createitem(_list_print),(Object)(""));
_fepoch = "";
_id_grupo = (int) (BA.ObjectToNumber(_array_sorteos_nombre[_gid].Get((Object)("grupo_col"))));
_animalitos = BA.ObjectToString(_signos.Get(_lm));
_sql1.ExecNonQuery2("insert into imprime_lot (serial,id_lot,fepoch,num,monto,animalito,id_impr,id_grupo) values (?,?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(main._ca.key_anm),(Object)(_gid),(Object)(_fepoch),(Object)(_permutacion),(Object)(_valor),(Object)(_animalitos),(Object)(_id_impr),(Object)(_id_grupo)}));
 };
 }
};
 }else {
// Without signs, column 0 alone records whether a permutation has already been written.
if (_agregados[(int)(Double.parseDouble(_permutacion))][(int) (0)]!=1) { 
_agregados[(int)(Double.parseDouble(_permutacion))][(int) (0)] = (int) (1);
_id_impr = _id_venta+"_"+BA.NumberToString(_gid)+"_"+_permutacion;
_list_print = new anywheresoftware.b4a.objects.collections.List();
_list_print.Initialize();
_list_print.Add((Object)(_permutacion));
_list_print.Add(_array_sorteos_nombre[_gid].Get((Object)("nombre")));
_list_print.Add((Object)(""));
_list_print.Add((Object)(_valor));
_list_print.Add((Object)(_id_impr));
_list_print.Add((Object)(_id_venta));
main._lv_venta._add(main._createitem(_list_print),(Object)(""));
_fepoch = "";
_id_grupo = (int) (BA.ObjectToNumber(_array_sorteos_nombre[_gid].Get((Object)("grupo_col"))));
_animalitos = "";
_sql1.ExecNonQuery2("insert into imprime_lot (serial,id_lot,fepoch,num,monto,animalito,id_impr,id_grupo) values (?,?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(main._ca.key_anm),(Object)(_gid),(Object)(_fepoch),(Object)(_permutacion),(Object)(_valor),(Object)(_animalitos),(Object)(_id_impr),(Object)(_id_grupo)}));
 };
 };
 }
 }
};
 }
};
 }
};
 }
};
return "";
}
/**
 * Creates every shared object and default value. The builders and helpers depend on it having run,
 * and calling it again replaces all state, including the draw and track tables.
 */
public static String  _process_globals() throws Exception{
_fx = new JFX();
_env_encryp = new B4XEncryption();
_id_proceso = "";
_valores_monedas_ar = new anywheresoftware.b4a.objects.collections.Map();
_sql1 = new SQL();
_puede_anular = Common.True;
_conf_gallos = new anywheresoftware.b4a.objects.collections.Map();
_conf_animalitos = new anywheresoftware.b4a.objects.collections.Map();
_conf_monedas = new anywheresoftware.b4a.objects.collections.Map();
_conf_general = new anywheresoftware.b4a.objects.collections.Map();
_conf_caballos_live = new anywheresoftware.b4a.objects.collections.Map();
_cutils = new ControlsUtils();
_tiempo_conexion = (long) (0);
_ultima_accion_esperar = "";
_act_sorteos = "";
// Creates 13 empty strings here; the 50 animal names and 25 group symbol texts below also start
// empty.
_array_signos = new String[(int) (13)];
Arrays.fill(_array_signos,"");
_ultimo_reporte_list_print = new anywheresoftware.b4a.objects.collections.List();
_diferencia_horaria_seg = (int) (0);
_lista_servidores = new anywheresoftware.b4a.objects.collections.List();
_job_srv = new httpjob();
_total_buffer = "";
_lista_recibido = new anywheresoftware.b4a.objects.collections.List();
_ultimo_envio = "";
_monedas_list = new anywheresoftware.b4a.objects.collections.List();
_serial_ultimo_impreso = "";
_lista_servidores_dns = new anywheresoftware.b4a.objects.collections.List();
// The current currency starts at 1, while the ticket amount starts at 0.
_moneda_actual = (int) (1);
_monto_actual_tck = (int) (0);
_animales_general = new String[(int) (50)];
Arrays.fill(_animales_general,"");
_zodiacos_simbolos = new String[(int) (25)];
Arrays.fill(_zodiacos_simbolos,"");
// Each slot gets a new Map wrapper that is not yet initialized, so IsInitialized stays false for a
// slot until Initialize is called on it.
_array_sorteos_nombre = new anywheresoftware.b4a.objects.collections.Map[(int) (2000)];
{
int d0 = _array_sorteos_nombre.length;
for (int i0 = 0;i0 < d0;i0++) {
_array_sorteos_nombre[i0] = new anywheresoftware.b4a.objects.collections.Map();
}
}
;
_grupos_animalitos = new anywheresoftware.b4a.objects.collections.List();
_actualizo_lista_sorteos = "N";
_ultimos_vendidos = new anywheresoftware.b4a.objects.collections.List();
_id_maquina = "";
_tiempo_respuesta = 0L;
_tipo_ventas = "";
_array_hipodromos_dia = new anywheresoftware.b4a.objects.collections.Map[(int) (2000)];
{
int d0 = _array_hipodromos_dia.length;
for (int i0 = 0;i0 < d0;i0++) {
_array_hipodromos_dia[i0] = new anywheresoftware.b4a.objects.collections.Map();
}
}
;
_array_caballos_ = new anywheresoftware.b4a.objects.collections.List();
_list_resultados = new anywheresoftware.b4a.objects.collections.List();
_lista_resultados_hip = new anywheresoftware.b4a.objects.collections.List();
_feed_papel = (int) (0);
return "";
}
/**
 * Expands a number containing one * into ten numbers, putting each digit from 0 to 9 in the *
 * position, for each draw and, when sig is set, for each sign. Rows are ordered by digit first and
 * draw second. Text without a * produces no rows, and only a * at index 0, 1 or 2 is handled.
 */
public static String  _series(String _numero,anywheresoftware.b4a.objects.collections.List _sorteos,String _valor,String _id_venta,anywheresoftware.b4a.objects.collections.List _signos) throws Exception{
String _numero_serie = "";
int _v = 0;
int _ss = 0;
int _gid = 0;
int _siz = 0;
int _lm = 0;
String _id_impr = "";
anywheresoftware.b4a.objects.collections.List _list_print = null;
String _fepoch = "";
int _id_grupo = 0;
String _animalitos = "";
anywheresoftware.b4a.objects.collections.Map _signo = null;
anywheresoftware.b4a.objects.collections.List _glist = null;
JSONParser _parser = null;
int _len = 0;
// Logs where the * sits before anything is built; -1 means there is none.
Common.Log(BA.NumberToString(_numero.indexOf("*")));
// Numbers are treated as three digits unless the text is exactly two characters long.
_len = (int) (3);
if (_numero.length()==2) { 
_len = (int) (2);
 };
// el asterisco indica la posicion que recorre los digitos del 0 al 9
if (_numero.indexOf("*")==0) { 
{
final int step11 = 1;
final int limit11 = (int) (9);
for (_v = (int) (0) ; (step11 > 0 && _v <= limit11) || (step11 < 0 && _v >= limit11); _v = ((int)(0 + _v + step11))  ) {
{
final int step12 = 1;
final int limit12 = (int) (_sorteos.getSize()-1);
for (_ss = (int) (0) ; (step12 > 0 && _ss <= limit12) || (step12 < 0 && _ss >= limit12); _ss = ((int)(0 + _ss + step12))  ) {
_gid = (int) (BA.ObjectToNumber(_sorteos.Get(_ss)));
// With a leading *, the digit replaces index 0 and the rest up to _len is kept, so *45 gives 045
// to 945 and *5 gives 05 to 95.
_numero_serie = BA.NumberToString(_v)+_numero.substring((int) (1),_len);
if (BA.ObjectToBoolean(_array_sorteos_nombre[_gid].Get((Object)("sig")))) { 
_parser = new JSONParser();
_parser.Initialize(_zodiacos_simbolos[(int) (BA.ObjectToNumber(_array_sorteos_nombre[_gid].Get((Object)("grupo_col"))))]);
_glist = _parser.NextArray();
_siz = _signos.getSize();
_siz = (int) (_siz-1);
{
final int step28 = 1;
final int limit28 = _siz;
for (_lm = (int) (0) ; (step28 > 0 && _lm <= limit28) || (step28 < 0 && _lm >= limit28); _lm = ((int)(0 + _lm + step28))  ) {
_signo = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_glist.Get((int) (BA.ObjectToNumber(_signos.Get(_lm))-1.0))));
_id_impr = _id_venta+"_"+BA.NumberToString(_gid)+"_"+_numero_serie+"_"+BA.ObjectToString(_signos.Get(_lm));
_list_print = new anywheresoftware.b4a.objects.collections.List();
_list_print.Initialize();
_list_print.Add((Object)(_numero_serie+" "+BA.ObjectToString(_signo.Get((Object)("nombre")))));
_list_print.Add(_array_sorteos_nombre[_gid].Get((Object)("nombre")));
_list_print.Add((Object)(""));
_list_print.Add((Object)(_valor));
_list_print.Add((Object)(_id_impr));
_list_print.Add((Object)(_id_venta));
main._lv_venta._add(main._createitem(_list_print),(Object)(""));
_fepoch = "";
_id_grupo = (int) (BA.ObjectToNumber(_array_sorteos_nombre[_gid].Get((Object)("grupo_col"))));
_animalitos = BA.ObjectToString(_signos.Get(_lm));
_sql1.ExecNonQuery2("insert into imprime_lot (serial,id_lot,fepoch,num,monto,animalito,id_impr,id_grupo) values (?,?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(main._ca.key_anm),(Object)(_gid),(Object)(_fepoch),(Object)(_numero_serie),(Object)(_valor),(Object)(_animalitos),(Object)(_id_impr),(Object)(_id_grupo)}));
 }
};
 }else {
_id_impr = _id_venta+"_"+BA.NumberToString(_gid)+"_"+_numero_serie;
_list_print = new anywheresoftware.b4a.objects.collections.List();
_list_print.Initialize();
_list_print.Add((Object)(_numero_serie));
_list_print.Add(_array_sorteos_nombre[_gid].Get((Object)("nombre")));
_list_print.Add((Object)(""));
_list_print.Add((Object)(_valor));
_list_print.Add((Object)(_id_impr));
_list_print.Add((Object)(_id_venta));
main._lv_venta._add(main._createitem(_list_print),(Object)(""));
_fepoch = "";
_id_grupo = (int) (BA.ObjectToNumber(_array_sorteos_nombre[_gid].Get((Object)("grupo_col"))));
_animalitos = "";
_sql1.ExecNonQuery2("insert into imprime_lot (serial,id_lot,fepoch,num,monto,animalito,id_impr,id_grupo) values (?,?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(main._ca.key_anm),(Object)(_gid),(Object)(_fepoch),(Object)(_numero_serie),(Object)(_valor),(Object)(_animalitos),(Object)(_id_impr),(Object)(_id_grupo)}));
 };
 }
};
 }
};
 };
if (_numero.indexOf("*")==1) { 
{
final int step63 = 1;
final int limit63 = (int) (9);
for (_v = (int) (0) ; (step63 > 0 && _v <= limit63) || (step63 < 0 && _v >= limit63); _v = ((int)(0 + _v + step63))  ) {
{
final int step64 = 1;
final int limit64 = (int) (_sorteos.getSize()-1);
for (_ss = (int) (0) ; (step64 > 0 && _ss <= limit64) || (step64 < 0 && _ss >= limit64); _ss = ((int)(0 + _ss + step64))  ) {
_gid = (int) (BA.ObjectToNumber(_sorteos.Get(_ss)));
// With the * in the middle, 4* gives 40 to 49 when _len is 2, and 4*5 gives 405 to 495 when _len
// is 3.
if (_len==2) { 
_numero_serie = _numero.substring((int) (0),(int) (1))+BA.NumberToString(_v);
 };
if (_len==3) { 
_numero_serie = _numero.substring((int) (0),(int) (1))+BA.NumberToString(_v)+_numero.substring((int) (2),_len);
 };
if (BA.ObjectToBoolean(_array_sorteos_nombre[_gid].Get((Object)("sig")))) { 
_parser = new JSONParser();
_parser.Initialize(_zodiacos_simbolos[(int) (BA.ObjectToNumber(_array_sorteos_nombre[_gid].Get((Object)("grupo_col"))))]);
_glist = _parser.NextArray();
_siz = _signos.getSize();
_siz = (int) (_siz-1);
{
final int step85 = 1;
final int limit85 = _siz;
for (_lm = (int) (0) ; (step85 > 0 && _lm <= limit85) || (step85 < 0 && _lm >= limit85); _lm = ((int)(0 + _lm + step85))  ) {
_signo = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_glist.Get((int) (BA.ObjectToNumber(_signos.Get(_lm))-1.0))));
_id_impr = _id_venta+"_"+BA.NumberToString(_gid)+"_"+_numero_serie+"_"+BA.ObjectToString(_signos.Get(_lm));
_list_print = new anywheresoftware.b4a.objects.collections.List();
_list_print.Initialize();
_list_print.Add((Object)(_numero_serie+" "+BA.ObjectToString(_signo.Get((Object)("nombre")))));
_list_print.Add(_array_sorteos_nombre[_gid].Get((Object)("nombre")));
_list_print.Add((Object)(""));
_list_print.Add((Object)(_valor));
_list_print.Add((Object)(_id_impr));
_list_print.Add((Object)(_id_venta));
main._lv_venta._add(main._createitem(_list_print),(Object)(""));
_fepoch = "";
_id_grupo = (int) (BA.ObjectToNumber(_array_sorteos_nombre[_gid].Get((Object)("grupo_col"))));
_animalitos = BA.ObjectToString(_signos.Get(_lm));
_sql1.ExecNonQuery2("insert into imprime_lot (serial,id_lot,fepoch,num,monto,animalito,id_impr,id_grupo) values (?,?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(main._ca.key_anm),(Object)(_gid),(Object)(_fepoch),(Object)(_numero_serie),(Object)(_valor),(Object)(_animalitos),(Object)(_id_impr),(Object)(_id_grupo)}));
 }
};
 }else {
_id_impr = _id_venta+"_"+BA.NumberToString(_gid)+"_"+_numero_serie;
_list_print = new anywheresoftware.b4a.objects.collections.List();
_list_print.Initialize();
_list_print.Add((Object)(_numero_serie));
_list_print.Add(_array_sorteos_nombre[_gid].Get((Object)("nombre")));
_list_print.Add((Object)(""));
_list_print.Add((Object)(_valor));
_list_print.Add((Object)(_id_impr));
_list_print.Add((Object)(_id_venta));
main._lv_venta._add(main._createitem(_list_print),(Object)(""));
_fepoch = "";
_id_grupo = (int) (BA.ObjectToNumber(_array_sorteos_nombre[_gid].Get((Object)("grupo_col"))));
_animalitos = "";
_sql1.ExecNonQuery2("insert into imprime_lot (serial,id_lot,fepoch,num,monto,animalito,id_impr,id_grupo) values (?,?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(main._ca.key_anm),(Object)(_gid),(Object)(_fepoch),(Object)(_numero_serie),(Object)(_valor),(Object)(_animalitos),(Object)(_id_impr),(Object)(_id_grupo)}));
 };
 }
};
 }
};
 };
if (_numero.indexOf("*")==2) { 
{
final int step118 = 1;
final int limit118 = (int) (9);
for (_v = (int) (0) ; (step118 > 0 && _v <= limit118) || (step118 < 0 && _v >= limit118); _v = ((int)(0 + _v + step118))  ) {
{
final int step119 = 1;
final int limit119 = (int) (_sorteos.getSize()-1);
for (_ss = (int) (0) ; (step119 > 0 && _ss <= limit119) || (step119 < 0 && _ss >= limit119); _ss = ((int)(0 + _ss + step119))  ) {
_gid = (int) (BA.ObjectToNumber(_sorteos.Get(_ss)));
// A trailing * keeps the first two characters, so 45* gives 450 to 459.
_numero_serie = _numero.substring((int) (0),(int) (2))+BA.NumberToString(_v);
if (BA.ObjectToBoolean(_array_sorteos_nombre[_gid].Get((Object)("sig")))) { 
_parser = new JSONParser();
_parser.Initialize(_zodiacos_simbolos[(int) (BA.ObjectToNumber(_array_sorteos_nombre[_gid].Get((Object)("grupo_col"))))]);
_glist = _parser.NextArray();
_siz = _signos.getSize();
_siz = (int) (_siz-1);
{
final int step138 = 1;
final int limit138 = _siz;
for (_lm = (int) (0) ; (step138 > 0 && _lm <= limit138) || (step138 < 0 && _lm >= limit138); _lm = ((int)(0 + _lm + step138))  ) {
_signo = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_glist.Get((int) (BA.ObjectToNumber(_signos.Get(_lm))-1.0))));
_id_impr = _id_venta+"_"+BA.NumberToString(_gid)+"_"+_numero_serie+"_"+BA.ObjectToString(_signos.Get(_lm));
_list_print = new anywheresoftware.b4a.objects.collections.List();
_list_print.Initialize();
_list_print.Add((Object)(_numero_serie+" "+BA.ObjectToString(_signo.Get((Object)("nombre")))));
_list_print.Add(_array_sorteos_nombre[_gid].Get((Object)("nombre")));
_list_print.Add((Object)(""));
_list_print.Add((Object)(_valor));
_list_print.Add((Object)(_id_impr));
_list_print.Add((Object)(_id_venta));
main._lv_venta._add(main._createitem(_list_print),(Object)(""));
_fepoch = "";
_id_grupo = (int) (BA.ObjectToNumber(_array_sorteos_nombre[_gid].Get((Object)("grupo_col"))));
_animalitos = BA.ObjectToString(_signos.Get(_lm));
_sql1.ExecNonQuery2("insert into imprime_lot (serial,id_lot,fepoch,num,monto,animalito,id_impr,id_grupo) values (?,?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(main._ca.key_anm),(Object)(_gid),(Object)(_fepoch),(Object)(_numero_serie),(Object)(_valor),(Object)(_animalitos),(Object)(_id_impr),(Object)(_id_grupo)}));
 }
};
 }else {
_id_impr = _id_venta+"_"+BA.NumberToString(_gid)+"_"+_numero_serie;
_list_print = new anywheresoftware.b4a.objects.collections.List();
_list_print.Initialize();
_list_print.Add((Object)(_numero_serie));
_list_print.Add(_array_sorteos_nombre[_gid].Get((Object)("nombre")));
_list_print.Add((Object)(""));
_list_print.Add((Object)(_valor));
_list_print.Add((Object)(_id_impr));
_list_print.Add((Object)(_id_venta));
main._lv_venta._add(main._createitem(_list_print),(Object)(""));
_fepoch = "";
_id_grupo = (int) (BA.ObjectToNumber(_array_sorteos_nombre[_gid].Get((Object)("grupo_col"))));
_animalitos = "";
_sql1.ExecNonQuery2("insert into imprime_lot (serial,id_lot,fepoch,num,monto,animalito,id_impr,id_grupo) values (?,?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(main._ca.key_anm),(Object)(_gid),(Object)(_fepoch),(Object)(_numero_serie),(Object)(_valor),(Object)(_animalitos),(Object)(_id_impr),(Object)(_id_grupo)}));
 };
 }
};
 }
};
 };
return "";
}
/**
 * Converts a time of day to seconds since midnight: 13, 30 and 0 give 0 + 60 × (30 + 60 × 13) =
 * 48600. The sum is computed in int and then widened to long.
 */
public static long  _to_segundos(int _horas,int _minutos,int _segundos) throws Exception{
long _total_segundos = 0L;
_total_segundos = (long) (_segundos+(60*(_minutos+(60*_horas))));
return _total_segundos;
}
/**
 * Adds up the numeric text of the child view at index 3 in every panel of main._lv_venta, skipping
 * panels whose label text is not a number. It returns the total as text, which is 0 when there are
 * no rows.
 */
public static String  _total_venta_caballos_l() throws Exception{
int _v = 0;
B4XViewWrapper _pnl = null;
LabelWrapper _valor = null;
float _tot = 0f;
_v = 0;
_pnl = new B4XViewWrapper();
_valor = new LabelWrapper();
_tot = (float) (0);
{
final int step5 = 1;
final int limit5 = (int) (main._lv_venta._getsize()-1);
for (_v = (int) (0) ; (step5 > 0 && _v <= limit5) || (step5 < 0 && _v >= limit5); _v = ((int)(0 + _v + step5))  ) {
_pnl = main._lv_venta._getpanel(_v);
// The view at index 3 must be a Label, or the cast throws.
_valor.setObject((Label)(_pnl.GetView((int) (3)).getObject()));
if (Common.IsNumber(_valor.getText())) { 
_tot = (float) (_tot+Double.parseDouble(_valor.getText()));
 };
 }
};
return BA.NumberToString(_tot);
}
/**
 * Writes the number once per draw, with animalito fixed to TRIPLETA and no sign handling, so the
 * print id has only three parts.
 */
public static String  _tripleta(String _numero,anywheresoftware.b4a.objects.collections.List _sorteos,String _valor,String _id_venta) throws Exception{
int _ss = 0;
int _gid = 0;
String _id_impr = "";
anywheresoftware.b4a.objects.collections.List _list_print = null;
String _fepoch = "";
int _id_grupo = 0;
String _animalitos = "";
{
final int step11 = 1;
final int limit11 = (int) (_sorteos.getSize()-1);
for (_ss = (int) (0) ; (step11 > 0 && _ss <= limit11) || (step11 < 0 && _ss >= limit11); _ss = ((int)(0 + _ss + step11))  ) {
_gid = (int) (BA.ObjectToNumber(_sorteos.Get(_ss)));
_id_impr = _id_venta+"_"+BA.NumberToString(_gid)+"_"+_numero;
_list_print = new anywheresoftware.b4a.objects.collections.List();
_list_print.Initialize();
_list_print.Add((Object)(_numero));
_list_print.Add(_array_sorteos_nombre[_gid].Get((Object)("nombre")));
_list_print.Add((Object)(""));
_list_print.Add((Object)(_valor));
_list_print.Add((Object)(_id_impr));
_list_print.Add((Object)(_id_venta));
main._lv_venta._add(main._createitem(_list_print),(Object)(""));
_fepoch = "";
_id_grupo = (int) (BA.ObjectToNumber(_array_sorteos_nombre[_gid].Get((Object)("grupo_col"))));
_animalitos = "TRIPLETA";
_sql1.ExecNonQuery2("insert into imprime_lot (serial,id_lot,fepoch,num,monto,animalito,id_impr,id_grupo) values (?,?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(main._ca.key_anm),(Object)(_gid),(Object)(_fepoch),(Object)(_numero),(Object)(_valor),(Object)(_animalitos),(Object)(_id_impr),(Object)(_id_grupo)}));
 }
};
return "";
}
/**
 * Returns false for text that starts with a minus sign, contains two minus signs in a row after
 * the first character, or holds any character other than a digit or a minus sign. Otherwise it
 * returns true, including for an empty string, since the loop never runs; a single minus inside,
 * as in 12-3, passes.
 */
public static boolean  _valida_solo_numeros(String _texto) throws Exception{
int _v = 0;
int _codigo = 0;
{
final int step3 = 1;
final int limit3 = (int) (_texto.length()-1);
for (_v = (int) (0) ; (step3 > 0 && _v <= limit3) || (step3 < 0 && _v >= limit3); _v = ((int)(0 + _v + step3))  ) {
_codigo = 0;
_codigo = Common.Asc(BA.ObjectToChar(_texto.substring(_v,(int) (_v+1))));
// Logs each character code as it is checked.
Common.Log(BA.NumberToString(_codigo));
// no puede empezar con el signo menos
if (_texto.startsWith("-")) { 
return Common.False;
 };
// ni tener dos signos menos seguidos
if (_texto.indexOf("--")>0) { 
return Common.False;
 };
// Codes 48 to 57 are the digits 0 to 9, and 45 is the minus sign, which is let through.
if (_codigo<48 || _codigo>57) { 
if (_codigo==45) { 
// el signo menos es valido
 }else {
return Common.False;
 };
 };
 }
};
return Common.True;
}
/**
 * Accepts only digits and dots, and rejects text that starts with a dot. The number of dots is not
 * counted, so 1.2.3 passes, and an empty string returns true.
 */
public static boolean  _valida_solo_numeros_punto(String _texto) throws Exception{
int _v = 0;
int _codigo = 0;
_v = 0;
_codigo = 0;
{
final int step4 = 1;
final int limit4 = (int) (_texto.length()-1);
for (_v = (int) (0) ; (step4 > 0 && _v <= limit4) || (step4 < 0 && _v >= limit4); _v = ((int)(0 + _v + step4))  ) {
_codigo = 0;
_codigo = Common.Asc(BA.ObjectToChar(_texto.substring(_v,(int) (_v+1))));
if (_texto.startsWith(".")) { 
return Common.False;
 };
if (_texto.indexOf(".")>0) { 
 };
// 46 is the dot; any other character that is not a digit ends the check with false.
if (_codigo<48 || _codigo>57) { 
if (_codigo==46) { 
 }else {
return Common.False;
 };
 };
 }
};
return Common.True;
}
}
