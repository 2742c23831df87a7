package b4j.taquilla;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.PaneWrapper;
import b4j.example.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class class_gallos extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4j.taquilla", "b4j.taquilla.class_gallos", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public Common __c = null;
    public PaneWrapper.ConcretePaneWrapper _pnl = null;
    public List _listado = null;
    public customlistview _lv_venta = null;
    public keyvaluestore _venta_kv = null;

    public String _class_globals() throws Exception {
        _pnl = new PaneWrapper.ConcretePaneWrapper();
        _listado = new List();
        _lv_venta = new customlistview();
        _venta_kv = new keyvaluestore();
        return "";
    }

    public String _initialize(BA _ba, PaneWrapper.ConcretePaneWrapper _pnl_juego, List _lista, customlistview _lv) throws Exception {
        innerInitialize(_ba);
        _pnl = _pnl_juego;
        _listado = _lista;
        _lv_venta = _lv;
        // pending cockfight bets, keyed by bet
        _venta_kv._initialize(ba, Common.File.DirData("data"), "gallos_venta");
        _pnl.RemoveAllNodes();
        _pnl.LoadLayout(ba, "frm_venta_gallos");
        _inicializa_pantalla();
        return "";
    }

    public String _inicializa_pantalla() throws Exception {
        _venta_kv._deleteall();
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
