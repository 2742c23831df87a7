package b4j.taquilla;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.collections.JSONParser;
import b4j.example.customlistview;
import b4j.example.dateutils;

import javafx.application.Application;
import javafx.scene.control.Label;

public class main extends Application {
    public static BA ba = new FxBA("b4j.taquilla", "b4j.taquilla.main", null);

    public static JFX _fx;
    public static Form _mainform;

    public static printing _imp;
    public static String _hora_evento;
    public static customlistview _lv_venta;
    public static AsyncStreams _astream;
    public static String _ipserver;
    public static int _prtserver;
    
    public static Timer _timer_reconexion;
    public static class_gallos _g;
    public static class_caballos_live _caballos_l;
    
    public static LabelWrapper _lbl_id_seleccion_evento;
    public static LabelWrapper _lbl_faltante;
    public static LabelWrapper _lbl_proximo;
    public static String _paquetes_part;
    public static _userag _ca;
    public static LabelWrapper _lbl_numero_pelea;
    public static LabelWrapper _lbl_total_jugado_evento;
    public static dateutils _dateutils;
    public static compartir _compartir;

    public static String _entrada_datos(String s) throws Exception {
          String _funcion = "";
          List _fdata = null;

        try {
            // Messages are '+'-separated; field 1 names the function
            _fdata = _compartir._mysplit2(s,"+");
            if (_fdata.getSize()>2) { 
                _funcion = BA.ObjectToString(_fdata.Get((int) (1)));
                // Long messages arrive in parts ("P") and are completed by a closing part ("C")
                if ((_funcion).equals("Envio")) { 
                    _fdata = _compartir._mysplit2(s,"~");
                    if ((_fdata.Get((int) (1))).equals((Object)("P"))) { 
                        _paquetes_part = _paquetes_part+BA.ObjectToString(_fdata.Get((int) (3)));
                        long _len = (long) (_paquetes_part.length());
                        _envia_datos(("+POPartes+"+BA.NumberToString(_len)+"++"));
                    };
                    if ((_fdata.Get((int) (1))).equals((Object)("C"))) { 
                        _fdata = _compartir._mysplit2((_paquetes_part+BA.ObjectToString(_fdata.Get((int) (3)))),"+");
                        _funcion = BA.ObjectToString(_fdata.Get((int) (1)));
                        _paquetes_part = "";
                    };
                };
                switch (BA.switchObjectToInt(_funcion,"impr","odds","vende_je","imprimir_tck")) {
                    case 1: {
                        _compartir._id_proceso = _compartir._makeid((int) (15));
                        _lbl_id_seleccion_evento.setText(BA.ObjectToString(_fdata.Get((int) (5))));
                        String _x1 = BA.ObjectToString(_fdata.Get((int) (8)));
                        _lbl_numero_pelea.setText(_compartir._espacio_izq((int) (5),_x1,"0"));
                        _hora_evento = BA.ObjectToString(_fdata.Get((int) (6)));
                        _lbl_faltante.setText(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.DateTime.Time(_dateutils._unixtimetoticks(BA.ObjectToLongNumber(_fdata.Get((int) (6)))))));
                        _lbl_proximo.setText(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.DateTime.Time(_dateutils._unixtimetoticks(BA.ObjectToLongNumber(_fdata.Get((int) (7)))))));
                        _crear_monedas(BA.ObjectToString(_fdata.Get((int) (4))),"JGALLOS");
                        _muestra_juego(_fdata);
                        break; }
                    case 2: {
                        _compartir._id_proceso = _compartir._makeid((int) (15));
                        String _impri_data = BA.ObjectToString(_fdata.Get((int) (5)));
                        List _fdatasub = _compartir._mysplit2(BA.ObjectToString(_fdata.Get((int) (2))),"|");
                        if ((_fdatasub.Get((int) (1))).equals((Object)("err"))) { 
                            if ((_fdatasub.Get((int) (2))).equals((Object)(1))) { 
                                _fx.Msgbox2(_mainform,"El evento ya cerro","Disculpe","","Cerrar","",_fx.MSGBOX_ERROR);
                            };
                            if ((_fdatasub.Get((int) (2))).equals((Object)(2))) { 
                                _fx.Msgbox2(_mainform,"Error desconocido","Disculpe","","Cerrar","",_fx.MSGBOX_ERROR);
                            };
                            break;
                        };
                        // Adds one sold item per pending sale to the sales list
                        final int _limite = _g._venta_kv._listkeys().getSize()-1;
                        for (int _i = 0; _i <= _limite; _i++) {
                            String _llave = BA.ObjectToString(_g._venta_kv._listkeys().Get(_i));
                            compartir._tventa _venta = (compartir._tventa) _g._venta_kv._get(_llave);
                            List _item = new List();
                            _item.Initialize();
                            String _dato3 = BA.ObjectToString(_fdata.Get((int) (3)));
                            String _dato4 = BA.ObjectToString(_fdata.Get((int) (4)));
                            Common.Log(_venta.etiqueta);
                            _item.Add((Object)(_dato3));
                            _item.Add((Object)(_venta.etiqueta));
                            _item.Add((Object)(_venta.cuota));
                            _item.Add((Object)(_dato4));
                            _lv_venta._add(_createitem(_item),"");
                        }
                        if ((_impri_data).equals("GALLOS")) { 
                            _g._inicializa_pantalla();
                        };
                        _lbl_total_jugado_evento.setText(BA.ObjectToString(_fdatasub.Get((int) (2))));
                        _compartir._monto_actual_tck = (int) (BA.ObjectToNumber(_fdatasub.Get((int) (2))));
                        break; }
                    case 3: {
                        String _impri_data = BA.ObjectToString(_fdata.Get((int) (5)));
                        List _odsdata = _compartir._mysplit2(_impri_data,"|");
                        if ((_odsdata.Get((int) (1))).equals((Object)("ok")) && (_fdata.Get((int) (4))).equals((Object)("GALLOS"))) { 
                            _g._inicializa_pantalla();
                            _compartir._id_proceso = _compartir._makeid((int) (15));
                            _lv_venta._clear();
                            _imprimir(BA.ObjectToString(_odsdata.Get((int) (5))),_fdata,BA.ObjectToLongNumber(_odsdata.Get((int) (2))),BA.ObjectToString(_odsdata.Get((int) (3))));
                        };
                        if ((_odsdata.Get((int) (1))).equals((Object)("err"))) { 
                            _fx.Msgbox2(_mainform,"El evento ya cerro","Disculpe","","Cerrar","",_fx.MSGBOX_ERROR);
                        };
                        break; }
                }
            };
        } catch (Exception e) {
            ba.setLastException(e);
            Common.Log(BA.ObjectToString(Common.LastException(ba)));
        };
        return "";
    }
    
    public static String _entrada_datos_json(String s) throws Exception {
          JSONParser parser = null;
          Map data = null;
          String function = "";

        Common.Log(s);
        parser = new JSONParser();
        parser.Initialize(s);
        data = new Map();
        data = parser.NextObject();
        function = "";
        function = BA.ObjectToString(data.Get((Object)("funcion")));
        _funciones(function,data);
        return "";
    }
   
    public static String _envia_datos(String s) throws Exception {
        try {
            if (s.indexOf("ping")<0) { 
                _compartir._ultimo_envio = s;};
            boolean _ret = false;
            _ret = _astream.Write(_compartir._enc(s));
            Common.Log(BA.ObjectToString(_ret));
            if (_ret==anywheresoftware.b4a.keywords.Common.False) { 
                // The write failed, so the reconnection timer takes over
                _timer_reconexion.setEnabled(anywheresoftware.b4a.keywords.Common.True);
                _compartir._ultima_accion_esperar = "";
                _compartir._cutils.ShowNotification2("","Problemas con el internet, tratando de reconectar",(int) (3),_mainform);
                Common.Log("Error no hay conexion con el servidor revisar");
            };
        } catch (Exception e) {
            ba.setLastException(e);
            Common.Log("Posible error con la conexion");
            Common.Log(BA.ObjectToString(Common.LastException(ba)));
        };
        return "";
    }

    public static String _envio_impresora(anywheresoftware.b4a.objects.collections.List _lista_ticket) throws Exception {
          int _c = 0;
          String _impresora = "";
          String _texto = "";
          StringBuilderWrapper _sb = null;

        _sb = new StringBuilderWrapper();
        _impresora = "";
        _sb.Initialize();
        // Printer control sequences sent before the ticket lines
        _sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (27)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (64)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (1))));
        _sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (27)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (Double.parseDouble("77"))))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (2))));
        _imp._initialize(ba,BA.ObjectToString(_compartir._conf_general.Get((Object)("impresora"))));
        final int _limite = _lista_ticket.getSize() - 1;
        for (_c = 0; _c <= _limite; _c++) {
            _impresora = BA.ObjectToString(_lista_ticket.Get(_c));
            // Blank lines are not printed
            if ((_impresora.trim()).equals("")) { 
                continue;};
            _sb.Append(BA.ObjectToString(_impresora)).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
            anywheresoftware.b4a.keywords.Common.Log(_impresora);
        }
        _sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
        _texto = _sb.ToString();
        _imp._print(_texto);
        return "";
    }

    public static String _establece_ip_puerto() throws Exception {
          String _impresora_direccion = "";
          int _r = 0;
          List _puertos = null;

        _puertos = new List();
        _puertos.Initialize();
        _puertos.Add((Object)(9045));
        _puertos.Add((Object)(9046));

        // Picks a random server and a random port
        if (_compartir._lista_servidores_dns.getSize()-1>0) { 
            _r = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_compartir._lista_servidores_dns.getSize());
            _impresora_direccion = BA.ObjectToString(_compartir._lista_servidores_dns.Get(_r));
            _ipserver = _impresora_direccion;
            _prtserver = (int) (BA.ObjectToNumber(_puertos.Get(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_puertos.getSize()))));
            anywheresoftware.b4a.keywords.Common.Log("Conectando a "+_ipserver+":"+BA.NumberToString(_prtserver));
        };

        return "";
    }
   
    public static byte[] _filetobytes(String _dir,String _filen) throws Exception{
        return anywheresoftware.b4a.keywords.Common.Bit.InputStreamToBytes(anywheresoftware.b4a.keywords.Common.File.OpenInput(_dir,_filen).getObject());
    }

    public static String _finaliza_venta_cab() throws Exception {
          JSONParser.JSONGenerator _json_gennerator = null;
          List _juego = null;
          List _masjugada = null;
          int _i = 0;
          B4XViewWrapper _lb = null;
          LabelWrapper _lb_juego = null;
          LabelWrapper _lb_disponibles = null;
          LabelWrapper _lb_id = null;
          LabelWrapper _lb_monto_texto = null;
          LabelWrapper _lb_monto_valor = null;
          Map _lstdatos = null;
          Map _mp_enviar = null;
          String _rawjson = "";

        // A ticket is already being printed
        if ((_compartir._ultima_accion_esperar).equals("IMRPRIME")) { 
            anywheresoftware.b4a.keywords.Common.Log("Espera Un momento ya se esta Imprimiendo");
            if (true) return "";
        };
        _caballos_l._timer_desbloque_accion.setInterval((long) (5000));
        _caballos_l._timer_desbloque_accion.setEnabled(anywheresoftware.b4a.keywords.Common.True);
        _compartir._ultima_accion_esperar = "IMRPRIME";

        _json_gennerator = new JSONParser.JSONGenerator();
        _juego = new List();
        _masjugada = new List();
        _i = 0;

        _juego.Initialize();

        {
            final int step7 = 1;
            final int limit7 = (int) (_lv_venta._getsize()-1);
            _i = (int) (0) ;
            for (;_i <= limit7 ;_i = _i + step7 ) {
                _lb = new B4XViewWrapper();
                _lb = _lv_venta._getpanel(_i);
                _lb_juego = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) (_lb.GetView((int) (0)).getObject()));
                _lb_disponibles = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) (_lb.GetView((int) (1)).getObject()));
                _lb_id = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) (_lb.GetView((int) (2)).getObject()));
                _lb_monto_texto = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) (_lb.GetView((int) (3)).getObject()));
                _lb_monto_valor = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) (_lb.GetView((int) (4)).getObject()));
                _masjugada.Initialize();
                _masjugada.Add((Object)(_lb_juego.getTag()));
                _lstdatos = new Map();
                _lstdatos = Common.createMap(new Object[] {(Object)("id"),(Object)("bsm_"+_lb_id.getText()+"_"),(Object)("tipo"),(Object)(_lb_id.getText()),(Object)("ju"),(Object)(_masjugada.getObject()),(Object)("trc"),(Object)(_lb_disponibles.getTag()),(Object)("monto"),(Object)(_lb_monto_texto.getText())});
                _juego.Add((Object)(_lstdatos.getObject()));
                anywheresoftware.b4a.keywords.Common.Log(_lb_monto_texto.getText());
            }
        };
        _mp_enviar = new Map();
        _mp_enviar = Common.createMap(new Object[] {(Object)("funcion"),(Object)("venta_caballos"),(Object)("tokens"),(Object)(_ca.token),(Object)("d"),(Object)(_juego.getObject())});
        _json_gennerator.Initialize(_mp_enviar);

        _rawjson = _json_gennerator.ToString();
        _envia_datos(_rawjson);

        return "";
    }
    
    public static String _fullscreen(Form f) throws Exception {
          JavaObject jo = null;

        jo = new JavaObject();
        jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), f);
        ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), jo.GetField("stage"))).RunMethod("setMaximized",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
        return "";
    }

}
