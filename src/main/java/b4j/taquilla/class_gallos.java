/*
 * Builds the cockfight sale screen and tracks which bets are picked. _initialize keeps the given
 * game pane, parsed listing and list view, opens the gallos_venta store and loads the
 * frm_venta_gallos layout. _carga_odds then turns each listing field from index 9 on into a button
 * pane, made by _publico_boton, inside one of four section panes, and _inicializa_pantalla empties
 * the store and marks every button unpicked. A click reaches _pnl_mouseclicked, which toggles the
 * button's background label between tag 0 and 1 and adds or removes a compartir._tventa in the
 * store under the button's tag.
 */
package b4j.taquilla;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import b4j.example.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.control.Label;
import javafx.scene.layout.Pane;

public class class_gallos extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub method table shared by every instance: it is filled from this class on the first
     * innerInitialize and handed to each later instance's ba.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's FxBA only on the first call, then raises class_globals, which
     * replaces every field with a fresh object, so anything assigned before this call would be
     * lost.
     */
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
    public JFX _fx = null;
    public PaneWrapper.ConcretePaneWrapper _pnl = null;
    public List _listado = null;
    public customlistview _lv_venta = null;
    /**
     * Holds the picked bets that are not yet sold; each value is a compartir._tventa keyed by its
     * button's tag.
     */
    public keyvaluestore _venta_kv = null;
    /**
     * Opacity of an unpicked button's background label; a picked one is set to 1.0.
     */
    public double _alpha_fondo_lbl = 0.0;
    public PaneWrapper.ConcretePaneWrapper _pnl_sub_panel_ganador = null;
    public PaneWrapper.ConcretePaneWrapper _pnl_sub_panel_ab = null;
    public PaneWrapper.ConcretePaneWrapper _pnl_sub_panel_sector = null;
    public PaneWrapper.ConcretePaneWrapper _pnl_sub_sector_ganador = null;

    public String _carga_odds() throws Exception {
        List _apuesta = null;
        Map _secciones = null;
        PaneWrapper.ConcretePaneWrapper _contenedor = null;
        compartir._botones _boton = null;
        String _largo = "";
        int _i = 0;

        // each section of the layout holds the buttons of its bets: G winner, AB high/low, S sector, SG sector and winner
        _secciones = Common.createMap(new Object[] {(Object)("G"),(Object)(_pnl_sub_panel_ganador.getObject()),(Object)("AB"),(Object)(_pnl_sub_panel_ab.getObject()),(Object)("S"),(Object)(_pnl_sub_panel_sector.getObject()),(Object)("SG"),(Object)(_pnl_sub_sector_ganador.getObject())});
        // from field 9 on, one bet a field: |section|key|text|label|odds|
        final int limit = _listado.getSize() - 1;
        // Fields 0 to 8 are skipped: with 12 fields only 9, 10 and 11 become buttons, and with 9
        // or fewer none do.
        for (_i = 9; _i <= limit; _i++) {
            _apuesta = compartir._mysplit2(BA.ObjectToString(_listado.Get(_i)), "|");
            // A part count under 6 or an unknown section code skips that field alone, so one bad
            // row doesn't stop the rest.
            if (_apuesta.getSize() < 6 || _secciones.Get(_apuesta.Get(1)) == null) {
                continue;
            }
            _contenedor = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) _secciones.Get(_apuesta.Get(1)));
            // G and AB buttons take the btn_largo_w and btn_largo_h sizes from
            // compartir._conf_gallos, S and SG the btn_corto ones.
            _largo = "corto";
            if ((_apuesta.Get(1)).equals((Object)("G")) || (_apuesta.Get(1)).equals((Object)("AB"))) {
                _largo = "largo";
            }
            _boton = new compartir._botones();
            _boton.Initialize();
            _boton.btn_id = BA.ObjectToString(_apuesta.Get(1));
            _boton.btn_tag = BA.ObjectToString(_apuesta.Get(2));
            _boton.etiqueta = BA.ObjectToString(_apuesta.Get(3));
            _boton.etiqueta_bet = BA.ObjectToString(_apuesta.Get(4));
            _boton.wi = (int) BA.ObjectToNumber(compartir._conf_gallos.Get("btn_" + _largo + "_w"));
            _boton.he = (int) BA.ObjectToNumber(compartir._conf_gallos.Get("btn_" + _largo + "_h"));
            // Buttons line up left to right: the count already in the section times the width plus
            // a 5 px gap; with wi 80 the third button (2 present) sits at 170.
            _boton.pos_left = (long) (_contenedor.getNumberOfNodes() * (_boton.wi + 5));
            _publico_boton(_boton, BA.ObjectToString(_apuesta.Get(5)), _contenedor);
        }
        return "";
    }

    public String _class_globals() throws Exception {
        _fx = new JFX();
        _pnl = new PaneWrapper.ConcretePaneWrapper();
        _listado = new List();
        _lv_venta = new customlistview();
        _venta_kv = new keyvaluestore();
        _alpha_fondo_lbl = .3;
        _pnl_sub_panel_ganador = new PaneWrapper.ConcretePaneWrapper();
        _pnl_sub_panel_ab = new PaneWrapper.ConcretePaneWrapper();
        _pnl_sub_panel_sector = new PaneWrapper.ConcretePaneWrapper();
        _pnl_sub_sector_ganador = new PaneWrapper.ConcretePaneWrapper();
        return "";
    }

    public String _inicializa_pantalla() throws Exception {
        PaneWrapper.ConcretePaneWrapper _seccion = null;
        PaneWrapper.ConcretePaneWrapper _boton = null;
        int _i = 0;

        // Emptied first so that the store matches the all-unpicked screen set below.
        _venta_kv._deleteall();
        // every bet button back to unpicked
        for (Object _o : new Object[] {_pnl_sub_panel_ganador, _pnl_sub_panel_ab, _pnl_sub_panel_sector, _pnl_sub_sector_ganador}) {
            _seccion = (PaneWrapper.ConcretePaneWrapper) _o;
            final int limit = _seccion.getNumberOfNodes() - 1;
            for (_i = 0; _i <= limit; _i++) {
                // Each section child is a button pane whose node 0 is its background label; tag 0
                // there is what _pnl_mouseclicked reads as unpicked.
                _boton = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) _seccion.GetNode(_i).getObject());
                _boton.GetNode(0).setTag((Object)(0));
                _boton.GetNode(0).setAlpha(_alpha_fondo_lbl);
            }
        }
        return "";
    }

    public String _initialize(BA _ba, PaneWrapper.ConcretePaneWrapper _pnl_juego, List _lista, customlistview _lv) throws Exception {
        // Runs first because it resets all fields through class_globals; the assignments below
        // then survive.
        innerInitialize(_ba);
        _pnl = _pnl_juego;
        _listado = _lista;
        _lv_venta = _lv;
        // pending cockfight bets, keyed by bet
        _venta_kv._initialize(ba, Common.File.DirData("data"), "gallos_venta");
        // Clears any earlier screen so that reinitialising doesn't stack a second layout.
        _pnl.RemoveAllNodes();
        _pnl.LoadLayout(ba, "frm_venta_gallos");
        // Buttons are built before the reset so that the reset reaches every new button.
        _carga_odds();
        _inicializa_pantalla();
        // the fight countdown runs from the odds just received
        main._tic_tiempo_restante.setEnabled(true);
        return "";
    }

    public String _pnl_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception {
        PaneWrapper.ConcretePaneWrapper _pnl_boton = null;
        LabelWrapper _lblfondo = null;
        compartir._tventa _venta = null;

        // The sender is a button pane from _publico_boton: node 0 is its background label, node 2
        // the odds label and node 3 the holder of the bet label.
        _pnl_boton = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) Common.Sender(ba));
        _lblfondo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl_boton.GetNode(0).getObject());
        // a click picks the bet, a second one drops it; the chip then sells every picked bet
        if ((_lblfondo.getTag()).equals((Object)(0))) {
            _lblfondo.setTag((Object)(1));
            _lblfondo.setAlpha(1.0);
            _venta = new compartir._tventa();
            _venta.Initialize();
            // The button tag is the store key, so two buttons with the same key share one entry
            // and the later pick replaces the earlier one.
            _venta.jugada = BA.ObjectToString(_pnl_boton.getTag());
            _venta.Tipo = BA.ObjectToString(_pnl_boton.getId());
            _venta.etiqueta = BA.ObjectToString(_pnl_boton.GetNode(3).getTag());
            // The odds come from the label text that _publico_boton wrote, not from the listing.
            _venta.cuota = ((Label) _pnl_boton.GetNode(2).getObject()).getText();
            _venta.id_proceso = compartir._id_proceso;
            _venta_kv._put(_venta.jugada, (Object)(_venta));
        } else {
            _lblfondo.setTag((Object)(0));
            _lblfondo.setAlpha(_alpha_fondo_lbl);
            _venta_kv._remove(BA.ObjectToString(_pnl_boton.getTag()));
        }
        return "";
    }

    public String _publico_boton(compartir._botones _boton, String _cuota, PaneWrapper.ConcretePaneWrapper _contenedor) throws Exception {
        PaneWrapper.ConcretePaneWrapper _pnl_boton = null;
        LabelWrapper _lbltexto = null;
        LabelWrapper _lblcuota = null;

        _pnl_boton = new PaneWrapper.ConcretePaneWrapper();
        // The event name Pnl sends this pane's clicks to _pnl_mouseclicked.
        _pnl_boton.Initialize(ba, "Pnl");
        // The tag is the bet key used by the store; the id is the section code, which a click
        // copies into the sale's Tipo.
        _pnl_boton.setTag((Object)(_boton.btn_tag));
        _pnl_boton.setId(_boton.btn_id);
        // Added to its section before its layout is loaded, at the position and size worked out in
        // _carga_odds.
        _contenedor.AddNode(_pnl_boton.getObject(), (double) (_boton.pos_left), (double) (_boton.pos_top), (double) (_boton.wi), (double) (_boton.he));
        _pnl_boton.LoadLayout(ba, "dsn_pnl_boton_numero");
        _lbltexto = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl_boton.GetNode(1).getObject());
        _lbltexto.setText(_boton.etiqueta);
        _lbltexto.setFont(_fx.DefaultFont(BA.ObjectToNumber(compartir._conf_gallos.Get("font_principal"))));
        _lblcuota = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _pnl_boton.GetNode(2).getObject());
        _lblcuota.setText(_cuota);
        _lblcuota.setFont(_fx.DefaultFont(BA.ObjectToNumber(compartir._conf_gallos.Get("font_tip"))));
        _lblcuota.SetSize(BA.ObjectToNumber(compartir._conf_gallos.Get("toltip_w")), BA.ObjectToNumber(compartir._conf_gallos.Get("toltip_h")));
        // Right-aligns the odds label: with wi 80 and toltip_w 30 it starts at 50.
        _lblcuota.setLeft(_boton.wi - BA.ObjectToNumber(compartir._conf_gallos.Get("toltip_w")));
        // Node 3's tag carries the bet label that a click copies into the sale's etiqueta.
        _pnl_boton.GetNode(3).setTag((Object)(_boton.etiqueta_bet));
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Keeps the sender for Common.Sender, then reports every sub as not found here.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
