/*
 * Runs one text connection over a socket, using an AsyncStreams object in prefix mode. Each
 * non-empty message that arrives is decoded as UTF-8, passed through compartir._enc, and the
 * result is written back on the same stream. When the stream ends or fails, the socket and stream
 * are closed and the target module gets "<eventname>_Terminated" with this connection's index.
 * _initialize must run before any write or close, because it creates the BA and binds the stream
 * to the socket. _envia_datos splits long text into tagged 700-character pieces.
 */
package b4j.taquilla;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class asyncstreamstext extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public static HashMap<String, Method> htSubs;

	/**
	 * Builds the BA only once per instance and loads the sub table only once per class into the
	 * static htSubs, which all instances then share. It then runs class_globals to reset the
	 * fields.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new anywheresoftware.b4j.objects.FxBA("b4j.taquilla", "b4j.taquilla.asyncstreamstext", this);
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			ba.htSubs = htSubs;
			
		}
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", b4j.taquilla.asyncstreamstext.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
	}

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public Object _mtarget = null;
    public String _meventname = "";
    public anywheresoftware.b4a.randomaccessfile.AsyncStreams _astreams = null;
    public String _charset = "";
    public anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
    public int _astreams_idx = 0;
    public anywheresoftware.b4a.objects.SocketWrapper _misocket = null;
    public String _epartes = "";
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txt_por = null;
    public b4j.example.cssutils _cssutils = null;
    public b4j.example.paper_static _paper_static = null;
    public b4j.example.pageorientation_static _pageorientation_static = null;
    public b4j.example.printer_static _printer_static = null;
    public b4j.example.printerjob_static _printerjob_static = null;
    public b4j.example.dateutils _dateutils = null;
    public b4j.taquilla.main _main = null;
    public b4j.taquilla.compartir _compartir = null;
    public b4j.taquilla.print_imagen _print_imagen = null;
    public b4j.taquilla.mod_gallos _mod_gallos = null;
    public b4j.taquilla.httputils2service _httputils2service = null;
    public b4j.taquilla.xuiviewsutils _xuiviewsutils = null;
/**
 * Closes both the socket and the stream, then queues the Terminated event with the index so the
 * target can tell which connection ended.
 */
public String  _astreams_error() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("error astreams_Error: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)));
_misocket.Close();
_astreams.Close();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_mtarget,_meventname+"_Terminated",(Object)(_astreams_idx));
return "";
}
public String  _astreams_newdata(byte[] _buffer) throws Exception{
String _stringpart = "";
Object _robj = null;
try { 
// Prefix mode hands over whole messages, so the full buffer is decoded as one UTF-8 string.
_stringpart = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,(int) (0),_buffer.length,"UTF8");
// Empty messages get no reply.
if ((_stringpart).equals("") == false) { 
_astreams.Write(_compartir._enc /*byte[]*/ (_stringpart));
 };
 } 
       catch (Exception e23) {
			// A failure here is only logged; the connection stays open and no event is raised.
			ba.setLastException(e23);anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)));
 };
return "";
}
public String  _astreams_terminated() throws Exception{
try { 
_misocket.Close();
_astreams.Close();
// CallSubDelayed2 queues the call, so the target's sub runs after this event handler returns.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_mtarget,_meventname+"_Terminated",(Object)(_astreams_idx));
 } 
       catch (Exception e6) {
			ba.setLastException(e6);anywheresoftware.b4a.keywords.Common.Log("Error astreams_Terminated:"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)));
 };
return "";
}
public String  _class_globals() throws Exception{
// Placeholder objects only; _initialize replaces the target, event name and socket.
_mtarget = new Object();
_meventname = "";
_astreams = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_charset = "UTF8";
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_astreams_idx = 0;
_misocket = new anywheresoftware.b4a.objects.SocketWrapper();
_epartes = "";
_txt_por = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
return "";
}
public String  _close() throws Exception{
// The initialization check lets Close be called before _initialize without touching an unbound
// stream.
if (_astreams.IsInitialized()) { 
_astreams.Close();};
return "";
}
public String  _closegracefully() throws Exception{
try { 
// If the close-after-send request is not accepted, the stream is closed at once and the terminated
// handler is run directly, so the target still gets Terminated.
if (_astreams.SendAllAndClose()==anywheresoftware.b4a.keywords.Common.False) { 
_astreams.Close();
_astreams_terminated();
 };
 } 
       catch (Exception e6) {
			ba.setLastException(e6);anywheresoftware.b4a.keywords.Common.Log("error CloseGracefully: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)));
 };
return "";
}
public String  _elimina_basura(String _data,int _datalen) throws Exception{
return "";
}
// Short data is returned as is; longer data is sent in 700-character pieces
// starting at "start", tagged "P" for a partial piece or "C" for the last one.
public String  _envia_datos(String _data,long _start) throws Exception{
String _resto = "";
String _datos = "";
try { 
String _res = "";
// Text of exactly 700 characters or fewer comes back unwrapped, with no P or C tag.
if (_data.length()<=700) { 
_res = _data;
if (true) return _res;
 };
// A call with start 0 stores the whole text in _epartes.
if (_start==0) { 
_epartes = _data;
 };
_resto = _data.substring((int) (_start));
// Example: for 1500 characters, start 0 and start 700 each give a 700-character "P" piece, and
// start 1400 leaves 100 characters, sent as "C". The caller moves start forward by 700 each time.
if (_resto.length()>700) { 
_datos = _data.substring((int) (_start),(int) ((_start+700)));
_res = "+Envio+~"+"P"+"~"+"~"+(_datos)+"~";
 }else {
_res = "+Envio+~"+"C"+"~"+"~"+(_resto)+"~";
 };
return _res;
 } 
       catch (Exception e19) {
			// A start past the end makes substring throw; that is caught here, and the method
			// returns "".
			ba.setLastException(e19);
 };
return "";
}
public boolean  _estado_sock() throws Exception{
// Reports whether the socket is connected right now.
if (true) return _misocket.getConnected();
return false;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _targetmodule,String _eventname,anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in,anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out,int _index,anywheresoftware.b4a.objects.SocketWrapper _sock) throws Exception{
innerInitialize(_ba);
_mtarget = _targetmodule;
_meventname = _eventname;
// False selects little-endian length prefixes. The "astreams" prefix routes the stream's events to
// the astreams_ subs above.
_astreams.InitializePrefix(ba,_sock.getInputStream(),anywheresoftware.b4a.keywords.Common.False,_sock.getOutputStream(),"astreams");
_astreams_idx = _index;
_misocket = _sock;
_sb.Initialize();
return "";
}
public String  _write(String _data) throws Exception{
try { 
// Text is encoded in _charset, which class_globals sets to "UTF8".
_astreams.Write(_data.getBytes(_charset));
 } 
       catch (Exception e4) {
			ba.setLastException(e4);anywheresoftware.b4a.keywords.Common.Log("error write: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)));
 };
return "";
}
/**
 * Sends bytes exactly as given, with no encoding step.
 */
public String  _write2(byte[] _data) throws Exception{
try { 
_astreams.Write(_data);
 } 
       catch (Exception e4) {
			ba.setLastException(e4);anywheresoftware.b4a.keywords.Common.Log("error write: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)));
 };
return "";
}

	/**
	 * Records the sender and returns SubNotFound for every name, which leaves dispatch to the subs
	 * found in htSubs.
	 */
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
