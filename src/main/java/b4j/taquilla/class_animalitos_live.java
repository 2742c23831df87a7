/*
 * Drives the JavaFX sale screen for animal-number bets. _initialize reads a sizing map for the
 * current resolution and opens the key-value stores, and it must run before _carga. _carga loads
 * the layout and fills _lv_grupo_sorteos with group rows, a PROXIMOS row and its next-closing
 * draws. Ticking a draw row goes through _item_seleccionado_by_idlot, which records draw ids in
 * _sorteos_kv and puts the animal list to show in the list's Tag; _muestro_anm_pantalla then draws
 * that list as buttons or check boxes. Picked numbers live in _venta_kv_anm and as dash-joined
 * text in _text_num_anm, and _text_monto_anm_action validates them and sends one '+'-separated
 * sale request through main.
 */
package b4j.taquilla;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.ImageViewWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4j.objects.collections.JSONParser;

import b4j.example.cssutils;
import b4j.example.customlistview;
import b4j.example.dateutils;
import b4j.example.pageorientation_static;
import b4j.example.paper_static;
import b4j.example.printer_static;
import b4j.example.printerjob_static;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;

/**
 * Instances are driven by the B4J runtime. Event names such as timer_cierra_anm or CHK_ANM are
 * resolved to the lowercase, underscore-prefixed methods below through the shared method table,
 * and Common.Sender returns the node that raised the event.
 */
public class class_animalitos_live extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by every instance. It is loaded by reflection the first time an instance
     * initializes and is then handed to each later BA, so all instances route events through the
     * same map.
     */
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created once per instance. A second call skips this block but still
        // re-runs the globals below, which resets every field to its start value.
        if (ba == null) {
            ba = new FxBA("b4j.taquilla", "b4j.taquilla.class_animalitos_live", this);
            // Only the first instance pays for the reflection scan; the static table then serves
            // later instances.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode the globals routine is invoked by reflection with a null argument;
        // otherwise it is raised as an event. Both paths end in _class_globals.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", b4j.taquilla.class_animalitos_live.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public Common __c = null;
    public JFX _fx = null;
    /**
     * Sub-panels returned by _busco_panel. _carga replaces these three with fresh wrappers before
     * loading the layout.
     */
    public PaneWrapper.ConcretePaneWrapper _pnl_sub_panel_ab = null;
    public PaneWrapper.ConcretePaneWrapper _pnl_sub_panel_ganador = null;
    public PaneWrapper.ConcretePaneWrapper _pnl_sub_panel_sector = null;
    /**
     * Opacity of a button background while it is unselected; _class_globals sets it to 0.3.
     * Selecting a button raises its background to 1.0 with tag 1, and deselecting restores this
     * value with tag 0.
     */
    public double _alpha_fondo_lbl = 0.0;
    public double _alpha_imagen = 0.0;
    /**
     * _pnl_sub_sector_ganador is what _busco_panel returns for SG; it is only created in
     * _class_globals.
     */
    public PaneWrapper.ConcretePaneWrapper _pnl_sector_ganador = null;
    public PaneWrapper.ConcretePaneWrapper _pnl_sub_sector_ganador = null;
    /**
     * Button descriptors of the animals currently on screen, keyed by animal number. The button
     * branch of _muestro_anm_pantalla wipes and refills it.
     */
    public keyvaluestore _boton_venta = null;
    public keyvaluestore _boton_venta_grupo_sorteos = null;
    /**
     * Animal numbers picked for the current sale, kept as keys with empty values.
     * _chk_anm_mouseclicked and _pnl_mouseclicked write its key order back into _text_num_anm, and
     * _actualiza_color_seleccion rebuilds it from that text.
     */
    public keyvaluestore _venta_kv_anm = null;
    /**
     * Draw ids ticked for the sale, mapped to true. Its keys become the draw part of the request
     * built in _text_monto_anm_action. Draw rows that are re-created come back ticked when their
     * id is found here.
     */
    public keyvaluestore _sorteos_kv = null;
    /**
     * Maps a button pane's tag (its animal number) to its view index in _pane_animalitos. It is
     * filled at the end of _carga and read by _actualiza_color_seleccion.
     */
    public keyvaluestore _pnl_index_anml_kv = null;
    public customlistview _lv_venta = null;
    public B4XViewWrapper _pane_animalitos = null;
    public B4XViewWrapper.XUI _xui = null;
    public customlistview _clv_panel = null;
    /**
     * Holds group rows tagged GRUPO and draw rows tagged SORTEO. The list's own Tag is not a row:
     * it carries the animal list string currently drawn in _pane_animalitos, or L for the numbered
     * grid.
     */
    public ListViewWrapper _lv_grupo_sorteos = null;
    /**
     * Scratch reference reused by several loops and handlers. It ends up pointing at whichever
     * draw check box was touched last, so its value between calls carries no meaning.
     */
    public CheckboxWrapper _chk = null;
    public Reflection _refle = null;
    public PaneWrapper.ConcretePaneWrapper _pnl_monedas = null;
    public TextInputControlWrapper.TextFieldWrapper _text_num_anm = null;
    public TextInputControlWrapper.TextFieldWrapper _text_monto_anm = null;
    /**
     * Sizing and font values read from the per-resolution file in _initialize, such as
     * lv_sorteos_w, btn_corto_w, btn_corto_h, img_w and toltip_w. The same map is also published
     * as compartir._conf_animalitos.
     */
    public Map _cfg = null;
    /**
     * Polls for draws that have closed: every 5000 ms at rest, and every 600 ms while
     * _timer_cierra_anm_tick is still removing rows.
     */
    public Timer _timer_cierra_anm = null;
    /**
     * Row of the list that is re-selected after each selection change. Both the selection-changed
     * event and _item_seleccionado_by_idlot update it.
     */
    public int _ult_index_lv_sorteos = 0;
    /**
     * Id of the draw most recently ticked, used to find which row should keep the selection.
     */
    public int _ult_seleccion_idlot = 0;
    /**
     * Maps an animal number to its check box index in grid mode. It is rebuilt on every
     * _muestro_anm_pantalla call and read by _actualiza_color_seleccion.
     */
    public Map _index_anm_map = null;
    public PaneWrapper.ConcretePaneWrapper _pnl_numero_monto = null;
    /**
     * One-shot lock timer. While it runs, compartir._ultima_accion_esperar keeps the pending print
     * or cancel marker; its tick clears the marker so the key works again.
     */
    public Timer _timer_desbloque_accion = null;
    /**
     * Animal list string of each ticked non-L draw, keyed by ID plus the draw id, e.g. ID42. Used
     * to pick the shortest list when almacena_anm is N.
     */
    public Map _grupo_anm_seleccionado = null;
    /**
     * Kind of the last draw ticked: L for numbered draws, otherwise the animal list string itself.
     * Switching between L and non-L empties _sorteos_kv, so the two kinds are not sold together.
     */
    public String _ult_tipo_lot_venta = "";
    /**
     * Its tag holds the id of the currency the next sale uses and its text holds that currency's
     * symbol. The click handler steps through compartir._monedas_list.
     */
    public LabelWrapper _lbl_moneda_seleccion = null;
    public cssutils _cssutils = null;
    public paper_static _paper_static = null;
    public pageorientation_static _pageorientation_static = null;
    public printer_static _printer_static = null;
    public printerjob_static _printerjob_static = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public compartir _compartir = null;
    public print_imagen _print_imagen = null;
    public mod_gallos _mod_gallos = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * Re-applies the highlight of every animal from what is typed in _text_num_anm, so that typing
     * and clicking agree. It also rebuilds _venta_kv_anm from that text, dropping numbers that
     * match no visible animal.
     */
    public String _actualiza_color_seleccion() throws Exception {
        // Nothing is painted before the layout has bound the animal pane.
        if (!_pane_animalitos.IsInitialized()) {
            return "";
        }
        // A dash is prefixed before splitting the text on dashes. The check box branch starts at
        // the second part and skips empty parts, while the button branch relies on empty or
        // unknown parts having no stored index.
        List numeros = compartir._mysplit2("-" + _text_num_anm.getText(), "-");
        _venta_kv_anm._deleteall();
        // muestra_btn_anm chooses the display mode. True means image or text button panes whose
        // node 0 is the background label; otherwise the pane holds a grid of check boxes.
        if (BA.ObjectToBoolean(compartir._conf_general.Get("muestra_btn_anm"))) {
            // First every button is returned to the unselected look, then only the typed numbers
            // are lit again.
            int ultimo = _pane_animalitos.getNumberOfViews() - 1;
            for (int index = 0; index <= ultimo; index++) {
                PaneWrapper.ConcretePaneWrapper pnl = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),
                        (Pane) _pane_animalitos.GetView(index).getObject());
                LabelWrapper lblFondo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                        (Label) pnl.GetNode(0).getObject());
                lblFondo.setTag(0);
                lblFondo.setTag(0);
                lblFondo.setAlpha(_alpha_fondo_lbl);
            }
            int ultimoNumero = numeros.getSize() - 1;
            for (int index = 0; index <= ultimoNumero; index++) {
                // A number with no pane index gives null and is skipped, e.g. a typed number that
                // the current list does not show.
                Object posicion = _pnl_index_anml_kv._get(BA.ObjectToString(numeros.Get(index)));
                if (posicion != null) {
                    PaneWrapper.ConcretePaneWrapper pnl = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),
                            (Pane) _pane_animalitos.GetView((int) BA.ObjectToNumber(posicion)).getObject());
                    LabelWrapper lblTipo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                            (Label) pnl.GetNode(2).getObject());
                    LabelWrapper lblFondo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                            (Label) pnl.GetNode(0).getObject());
                    // The pane tag must equal the typed text exactly; a hit in the index store
                    // alone is not enough to select the pane.
                    if (numeros.Get(index).equals(pnl.getTag())) {
                        lblFondo.setTag(1);
                        lblFondo.setAlpha(1.0);
                        _venta_kv_anm._put(BA.ObjectToString(pnl.getTag()), "");
                    }
                }
            }
        } else {
            // With fewer than three views in the pane (for instance before the grid is built)
            // there is nothing to repaint, and the selection store stays empty.
            if (_pane_animalitos.getNumberOfViews() - 1 <= 1) {
                return "";
            }
            int ultimo = _pane_animalitos.getNumberOfViews() - 1;
            for (int index = 0; index <= ultimo; index++) {
                CheckboxWrapper chk = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(),
                        (CheckBox) _pane_animalitos.GetView(index).getObject());
                chk.setChecked(false);
            }
            int ultimoNumero = numeros.getSize() - 1;
            for (int index = 1; index <= ultimoNumero; index++) {
                if (!numeros.Get(index).equals("")) {
                    // Only numbers present in _index_anm_map, that is numbers shown by the current
                    // list, are ticked and stored again.
                    Object posicion = _index_anm_map.Get(numeros.Get(index));
                    if (posicion != null) {
                        int vista = (int) BA.ObjectToNumber(posicion);
                        if (vista >= 0) {
                            CheckboxWrapper chk = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(),
                                    (CheckBox) _pane_animalitos.GetView(vista).getObject());
                            if (numeros.Get(index).equals(chk.getTag())) {
                                chk.setChecked(true);
                                _venta_kv_anm._put(BA.ObjectToString(chk.getTag()), "");
                            }
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Puts a button pane back to its unselected look. Node 2's tag names the layout: IMG panes
     * only reset the background, while TXT panes also give the text label the hover_txt style id.
     * The pane must be one of these two kinds, because the background label is only looked up for
     * them.
     */
    public String _boton_default(PaneWrapper.ConcretePaneWrapper pnl) throws Exception {
        LabelWrapper lblFondo = null;
        LabelWrapper lblTexto = null;
        LabelWrapper lblTipo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (Label) pnl.GetNode(2).getObject());
        if (lblTipo.getTag().equals("IMG")) {
            lblFondo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (Label) pnl.GetNode(0).getObject());
        }
        if (lblTipo.getTag().equals("TXT")) {
            lblFondo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (Label) pnl.GetNode(0).getObject());
            lblTexto = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (Label) pnl.GetNode(1).getObject());
        }
        lblFondo.setTag(0);
        lblFondo.setAlpha(_alpha_fondo_lbl);
        if (lblTipo.getTag().equals("TXT")) {
            lblTexto.setId("hover_txt");
        }
        return "";
    }

    /**
     * Row clicks arrive here with the row panel as Sender; expanding or collapsing the row is left
     * to _despliega_sorteos.
     */
    public String _botones_grupos_mouseclicked(NodeWrapper.MouseEventWrapper eventData) throws Exception {
        Common.Log("REalizo un click");
        _despliega_sorteos((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(ba)));
        return "";
    }

    /**
     * Maps a bet-type code to its sub-panel: G, AB, S, SG, and ABG, which shares the AB panel. Any
     * other code returns a wrapper around null, so callers must check IsInitialized before using
     * the result.
     */
    public PaneWrapper.ConcretePaneWrapper _busco_panel(String tipo) throws Exception {
        if (tipo.equals("G")) {
            return _pnl_sub_panel_ganador;
        }
        if (tipo.equals("AB")) {
            return _pnl_sub_panel_ab;
        }
        if (tipo.equals("S")) {
            return _pnl_sub_panel_sector;
        }
        if (tipo.equals("SG")) {
            return _pnl_sub_sector_ganador;
        }
        if (tipo.equals("ABG")) {
            return _pnl_sub_panel_ab;
        }
        return (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) Common.Null);
    }

    /**
     * Builds the whole sale screen inside pnl. _initialize must run first because this method
     * reads _cfg and the stores. The order matters: the layout load binds the list, pane and text
     * fields; the group rows are appended; PROXIMOS is inserted at the top with its draws; only
     * then are sizes, key filters and the pane index map set up.
     */
    public String _carga(PaneWrapper.ConcretePaneWrapper pnl) throws Exception {
        _pnl_sub_panel_ab = new PaneWrapper.ConcretePaneWrapper();
        _pnl_sub_panel_ganador = new PaneWrapper.ConcretePaneWrapper();
        _pnl_sub_panel_sector = new PaneWrapper.ConcretePaneWrapper();
        compartir._botones boton = new compartir._botones();
        boton.Initialize();
        // The lock timer starts disabled at 2000 ms; the cancel and print keys enable it.
        _timer_desbloque_accion.Initialize(ba, "timer_desbloque_accion", 2000L);
        _timer_desbloque_accion.setEnabled(false);
        compartir._ultimos_vendidos.Clear();
        // The resend timer is stopped while the screen is rebuilt; _text_monto_anm_action turns it
        // back on after each sale.
        main._timer_reenvia_accion.setEnabled(false);
        // This layout load binds fields such as _lv_grupo_sorteos and _pane_animalitos, so nothing
        // before this point may touch them.
        pnl.LoadLayout(ba, "frm_venta_animalitos_live");
        _lv_grupo_sorteos.SetSize(BA.ObjectToNumber(_cfg.Get("lv_sorteos_w")), _pane_animalitos.getHeight());
        int posTop = -1;
        int ultimo = compartir._grupos_animalitos.getSize() - 1;
        for (int index = 0; index <= ultimo; index++) {
            Map grupo = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                    (Map.MyMap) compartir._grupos_animalitos.Get(index));
            // Only groups of type R, A or L are listed; groups of any other type are skipped.
            if (grupo.Get("tipo").equals("R") || grupo.Get("tipo").equals("A") || grupo.Get("tipo").equals("L")) {
                // only groups that still have open draws are listed
                if (main._busca_disponibilidad_sorteo((int) BA.ObjectToNumber(grupo.Get("id_grupo"))) > 0) {
                    // The group id goes to the hidden group label, and the group's draws JSON goes
                    // to the name label's tag. _despliega_sorteos reads both back when the row is
                    // clicked.
                    boton.etiqueta_bet = BA.ObjectToString(grupo.Get("id_grupo"));
                    boton.btn_id = "G";
                    boton.btn_tag = BA.ObjectToString(grupo.Get("sorteos"));
                    boton.etiqueta = BA.ObjectToString(grupo.Get("nombre"));
                    boton.id_color_hover = "img_g1";
                    boton.id_color_muestra = "rojo-ruleta";
                    boton.pulsado = 0;
                    boton.Tipo = "IMG";
                    boton.pos_top = posTop;
                    boton.pos_left = 0L;
                    boton.he = 80;
                    boton.wi = 80;
                    boton.imagen = "cfred.png";
                    _createitem_grupo(boton);
                    posTop += 100;
                }
            }
        }
        // Mode 0 inserts the PROXIMOS row at index 0, above the group rows just added, and fills
        // the next-closing draws below it.
        _crear_proximos_cierres(0, 1);
        // The pane sits to the right of the list. With a panel 1000 wide and lv_sorteos_w 250, the
        // pane gets left 251 and width 749.
        _pane_animalitos.setLeft(BA.ObjectToNumber(_cfg.Get("lv_sorteos_w")) + 1.0);
        _pane_animalitos.setWidth(pnl.getWidth() - (BA.ObjectToNumber(_cfg.Get("lv_sorteos_w")) + 1.0));
        // Index 0 is the PROXIMOS row, so focus starts there and the arrow keys move through the
        // draws.
        _lv_grupo_sorteos.setSelectedIndex(0);
        _lv_grupo_sorteos.RequestFocus();
        _lv_grupo_sorteos.setStyle("-fx-font-size: "
                + BA.NumberToString(Common.DipToCurrent((int) BA.ObjectToNumber(compartir._conf_animalitos.Get("list_sort_he"))))
                + ";");
        // The number and amount bar is moved over 100 ms to the pane's left edge at the top, 50
        // high. It is then filled from its own layout, which binds _text_num_anm, _text_monto_anm
        // and _lbl_moneda_seleccion.
        _pnl_numero_monto.SetLayoutAnimated(100, BA.ObjectToNumber(_cfg.Get("lv_sorteos_w")) + 1.0, 0.0,
                _pane_animalitos.getWidth() - 2.0, 50.0);
        _pnl_numero_monto.RemoveAllNodes();
        _pnl_numero_monto.LoadLayout(ba, "pnl_numero_monto_anm");
        // The currency label starts on the default currency held in main._ca.
        _lbl_moneda_seleccion.setTag(main._ca.id_moneda);
        _lbl_moneda_seleccion.setText(main._ca.simbolo);
        // Reflection needs its Target set before each AddEventFilter call. Key presses on the list
        // reach _keypressed_filter, and key presses on the number field reach
        // _keypressed_num_filter, before the controls handle them.
        _refle.Target = _lv_grupo_sorteos.getObject();
        _refle.AddEventFilter(ba, "keypressed", "javafx.scene.input.KeyEvent.KEY_PRESSED");
        _refle.Target = _text_num_anm.getObject();
        _refle.AddEventFilter(ba, "keypressed_num", "javafx.scene.input.KeyEvent.KEY_PRESSED");
        // Indexes whatever views the pane holds at this moment under their tags. Panes that
        // _muestro_anm_pantalla draws later are not added by this loop.
        int ultimaVista = _pane_animalitos.getNumberOfViews() - 1;
        for (int index = 0; index <= ultimaVista; index++) {
            PaneWrapper.ConcretePaneWrapper pnlAnimal = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),
                    (Pane) _pane_animalitos.GetView(index).getObject());
            _pnl_index_anml_kv._put(BA.ObjectToString(pnlAnimal.getTag()), index);
        }
        return "";
    }

    /**
     * Handles a click on a grid check box. It adds or removes the box's number, then rewrites the
     * number field from the store keys (keys 5 and 12 give '5-12-'). It leaves the caret at the
     * end with focus in the field, so the amount can follow.
     */
    public String _chk_anm_mouseclicked(NodeWrapper.MouseEventWrapper eventData) throws Exception {
        CheckboxWrapper chk = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(),
                (CheckBox) Common.Sender(ba));
        if (chk.getChecked()) {
            _venta_kv_anm._put(BA.ObjectToString(chk.getTag()), "");
        } else {
            _venta_kv_anm._remove(BA.ObjectToString(chk.getTag()));
        }
        List claves = _venta_kv_anm._listkeys();
        _text_num_anm.setText("");
        int ultimo = claves.getSize() - 1;
        for (int index = 0; index <= ultimo; index++) {
            String numero = BA.ObjectToString(claves.Get(index));
            _text_num_anm.setText(_text_num_anm.getText() + numero.trim() + "-");
        }
        _text_num_anm.SetSelection(_text_num_anm.getText().length(), _text_num_anm.getText().length());
        _text_num_anm.RequestFocus();
        return "";
    }

    /**
     * Handles a checked change on a box raised under the chk event. The group number is read from
     * view 2 of the selected list row and the draw id from the box tag, then the shared selection
     * logic runs.
     */
    public String _chk_checkedchange(boolean checked) throws Exception {
        CheckboxWrapper chk = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(),
                (CheckBox) Common.Sender(ba));
        int selectedIndex = _lv_grupo_sorteos.getSelectedIndex();
        B4XViewWrapper item = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _lv_grupo_sorteos.getItems().Get(selectedIndex));
        int grupo = (int) Double.parseDouble(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (Label) item.GetView(2).getObject())).getText());
        Common.Log(BA.ObjectToString(chk.getTag()));
        _item_seleccionado_by_idlot((int) BA.ObjectToNumber(chk.getTag()), chk, grupo);
        return "";
    }

    /**
     * Start values of every field. It runs from innerInitialize each time the class is
     * initialized, so re-initializing also empties the in-memory selections.
     */
    public String _class_globals() throws Exception {
        _fx = new JFX();
        _pnl_sub_panel_ab = new PaneWrapper.ConcretePaneWrapper();
        _pnl_sub_panel_ganador = new PaneWrapper.ConcretePaneWrapper();
        _pnl_sub_panel_sector = new PaneWrapper.ConcretePaneWrapper();
        _alpha_fondo_lbl = 0.3;
        _alpha_imagen = 1.0;
        _pnl_sector_ganador = new PaneWrapper.ConcretePaneWrapper();
        _pnl_sub_sector_ganador = new PaneWrapper.ConcretePaneWrapper();
        _boton_venta = new keyvaluestore();
        _boton_venta_grupo_sorteos = new keyvaluestore();
        _venta_kv_anm = new keyvaluestore();
        _sorteos_kv = new keyvaluestore();
        _pnl_index_anml_kv = new keyvaluestore();
        _lv_venta = new customlistview();
        _pane_animalitos = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _clv_panel = new customlistview();
        _lv_grupo_sorteos = new ListViewWrapper();
        _chk = new CheckboxWrapper();
        _refle = new Reflection();
        _pnl_monedas = new PaneWrapper.ConcretePaneWrapper();
        _text_num_anm = new TextInputControlWrapper.TextFieldWrapper();
        _text_monto_anm = new TextInputControlWrapper.TextFieldWrapper();
        _cfg = new Map();
        _timer_cierra_anm = new Timer();
        _ult_index_lv_sorteos = 0;
        _ult_seleccion_idlot = 0;
        _index_anm_map = new Map();
        _pnl_numero_monto = new PaneWrapper.ConcretePaneWrapper();
        _timer_desbloque_accion = new Timer();
        _grupo_anm_seleccionado = new Map();
        _ult_tipo_lot_venta = "";
        _lbl_moneda_seleccion = new LabelWrapper();
        return "";
    }

    /**
     * Builds a PROXIMOS header row from the pnl_row_clv_loteria layout, with click events going to
     * botones_grupos. In mode 0 the row is labelled, given group 0 and inserted at index 0. In
     * other modes the row is built but not added, and the call only serves to refill the
     * next-closing draws.
     */
    public String _crear_proximos_cierres(int modo, int marca) throws Exception {
        B4XViewWrapper fila = B4XViewWrapper.XUI.CreatePanel(ba, "botones_grupos");
        fila.LoadLayout("pnl_row_clv_loteria", ba);
        fila.setTag("GRUPO");
        LabelWrapper lblNombre = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (Label) fila.GetView(1).getObject());
        LabelWrapper lblGrupo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (Label) fila.GetView(2).getObject());
        if (modo == 0) {
            lblGrupo.setText("0");
            lblGrupo.setTag(0);
            new ImageViewWrapper().Initialize(ba, "img_loteria");
            lblNombre.setText("PROXIMOS");
            _lv_grupo_sorteos.getItems().InsertAt(0, fila.getObject());
        }
        // marca becomes the row's expanded flag; with 1, the next click on PROXIMOS collapses its
        // draws.
        lblGrupo.setTag(marca);
        _proximo_sorteos_cerrar_anm("");
        return "";
    }

    /**
     * Appends one group row whose three labels keep the indexes _despliega_sorteos expects: 0 is a
     * hidden spare, 1 is the visible name whose tag holds the draws JSON, and 2 is the hidden
     * group id whose tag 0 means collapsed. Only the etiqueta_bet, etiqueta and btn_tag fields of
     * the descriptor are used.
     */
    public B4XViewWrapper _createitem_grupo(compartir._botones boton) throws Exception {
        B4XViewWrapper fila = B4XViewWrapper.XUI.CreatePanel(ba, "botones_grupos");
        fila.setTag("GRUPO");
        LabelWrapper lblOculto = new LabelWrapper();
        LabelWrapper lblNombre = new LabelWrapper();
        LabelWrapper lblGrupo = new LabelWrapper();
        lblOculto.Initialize(ba, "");
        lblNombre.Initialize(ba, "");
        lblGrupo.Initialize(ba, "");
        lblOculto.setVisible(false);
        lblGrupo.setVisible(false);
        lblGrupo.setText(boton.etiqueta_bet);
        lblGrupo.setTag(0);
        new ImageViewWrapper().Initialize(ba, "img_loteria");
        lblNombre.setText(boton.etiqueta);
        lblNombre.setTag(boton.btn_tag);
        // Font size and row width come from _cfg; each label is lv_sorteos_w minus 20 wide and
        // font_sorteos high.
        lblNombre.setFont(JFX.DefaultFont(BA.ObjectToNumber(_cfg.Get("font_sorteos"))));
        lblNombre.setAlignment("CENTER");
        lblNombre.setTextColor(JFX.Colors.White);
        cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),
                (Node) lblNombre.getObject()),
                (JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), JFX.Colors.RGB(83, 75, 75)));
        cssutils._setborder((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),
                (Node) lblNombre.getObject()), 1.0,
                (JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), JFX.Colors.Gray), 10.0);
        fila.AddView(lblOculto.getObject(), 0.0, 0.0, BA.ObjectToNumber(_cfg.Get("lv_sorteos_w")) - 20.0,
                BA.ObjectToNumber(_cfg.Get("font_sorteos")));
        fila.AddView(lblNombre.getObject(), 0.0, 0.0, BA.ObjectToNumber(_cfg.Get("lv_sorteos_w")) - 20.0,
                BA.ObjectToNumber(_cfg.Get("font_sorteos")));
        fila.AddView(lblGrupo.getObject(), 0.0, 0.0, BA.ObjectToNumber(_cfg.Get("lv_sorteos_w")) - 20.0,
                BA.ObjectToNumber(_cfg.Get("font_sorteos")));
        _lv_grupo_sorteos.getItems().Add(fila.getObject());
        return fila;
    }

    /**
     * Enables or disables every pane in _pnl_sub_panel_ganador that has the given id but a
     * different tag. desactivar 1 disables, 0 enables, and any other value changes nothing.
     */
    public String _desactiva_tipo(String tag, String id, int desactivar) throws Exception {
        int ultimo = _pnl_sub_panel_ganador.getNumberOfNodes() - 1;
        for (int index = 0; index <= ultimo; index++) {
            PaneWrapper.ConcretePaneWrapper pnl = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),
                    (Pane) _pnl_sub_panel_ganador.GetNode(index).getObject());
            if (!tag.equals(BA.ObjectToString(pnl.getTag())) && id.equals(pnl.getId())) {
                if (desactivar == 1) {
                    pnl.setEnabled(false);
                }
                if (desactivar == 0) {
                    pnl.setEnabled(true);
                }
            }
        }
        return "";
    }

    /**
     * Toggles a row open or closed. The hidden label at view 2 carries the group id as its text
     * and the open flag as its tag (0 closed, 1 open). Rows whose tag is not GRUPO are ignored.
     */
    public String _despliega_sorteos(B4XViewWrapper fila) throws Exception {
        LabelWrapper lblNombre = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (Label) fila.GetView(1).getObject());
        LabelWrapper lblGrupo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (Label) fila.GetView(2).getObject());
        if (fila.getTag().equals("GRUPO")) {
            // Handles an open row. A real group (text not 0), or any row whose flag is not exactly
            // 1, has its own draw rows removed. The open PROXIMOS row (text 0, flag 1) falls
            // through to the later step that removes the group-0 draws instead.
            if (!lblGrupo.getTag().equals(0)) {
                // group already expanded: collapse its draws
                if (!lblGrupo.getText().equals(BA.NumberToString(0)) && !lblGrupo.getText().equals("0")
                        || !lblGrupo.getTag().equals(1)) {
                    lblGrupo.setTag(0);
                    // Each pass removes the first draw row whose group label equals this group's,
                    // then rescans. The loop stops when a pass removes nothing, or after at most
                    // 21 passes.
                    for (int pasada = 0; pasada <= 20; pasada++) {
                        boolean eliminado = false;
                        int ultimo = _lv_grupo_sorteos.getItems().getSize() - 1;
                        for (int index = 0; index <= ultimo; index++) {
                            PaneWrapper.ConcretePaneWrapper item = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),
                                    (Pane) _lv_grupo_sorteos.getItems().Get(index));
                            if (item.getTag().equals("SORTEO")) {
                                LabelWrapper lblItemGrupo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) item.GetNode(2).getObject());
                                // A label still showing the layout text 'Text' is counted as group
                                // 0.
                                if (lblItemGrupo.getText().equals("Text")) {
                                    lblItemGrupo.setText(BA.NumberToString(0));
                                }
                                if (lblItemGrupo.getText().equals(lblGrupo.getText())) {
                                    _lv_grupo_sorteos.getItems().RemoveAt(index);
                                    eliminado = true;
                                    break;
                                }
                            }
                        }
                        if (!eliminado) {
                            return "";
                        }
                    }
                    return "";
                }
                lblGrupo.setTag(0);
                _limpia_proximos_cierres();
                return "";
            }
            // Handles a closed group with a positive id. PROXIMOS is collapsed first (its flag on
            // row 0 is reset and its draws are removed), then this group's open draws are
            // inserted.
            if ((int) Double.parseDouble(lblGrupo.getText()) > 0) {
                ((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                        _lv_grupo_sorteos.getItems().Get(0))).GetView(2).setTag(0);
                _limpia_proximos_cierres();
                int selectedIndex = _lv_grupo_sorteos.getSelectedIndex();
                lblGrupo.setTag(1);
                if (!lblGrupo.getText().equals("")) {
                    JSONParser parser = new JSONParser();
                    parser.Initialize(BA.ObjectToString(lblNombre.getTag()));
                    List sorteos = parser.NextArray();
                    // The JSON array is walked backwards while each draw is inserted at the same
                    // position just below the selected row, which leaves the draws in array order.
                    // For example, ids 3, 8, 11 are inserted as 11, 8, 3 and read 3, 8, 11. Draws
                    // that compartir._comprueba_cierre_sorteo reports as closed are skipped.
                    for (int index = sorteos.getSize() - 1; index >= 0; index--) {
                        Map sorteo = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (Map.MyMap) sorteos.Get(index));
                        if (compartir._comprueba_cierre_sorteo((int) BA.ObjectToNumber(sorteo.Get("id")))) {
                            B4XViewWrapper item = B4XViewWrapper.XUI.CreatePanel(ba, "seleccion_sorteos");
                            item.LoadLayout("row_lv_sorteos", ba);
                            item.setTag("SORTEO");
                            _chk = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(),
                                    (CheckBox) item.GetView(0).getObject());
                            _chk.setStyle("-fx-font-size: "
                                    + BA.NumberToString(Common.DipToCurrent((int) BA.ObjectToNumber(compartir._conf_animalitos.Get("font_sorteos"))))
                                    + ";");
                            LabelWrapper lblPosicion = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (Label) item.GetView(1).getObject());
                            ((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (Label) item.GetView(2).getObject())).setText(lblGrupo.getText());
                            _chk.setText(BA.ObjectToString(sorteo.Get("no")));
                            _chk.setTag(sorteo.Get("id"));
                            // A draw already in _sorteos_kv comes back ticked, so collapsing and
                            // expanding keeps the selection.
                            if (_sorteos_kv._get(BA.ObjectToString(_chk.getTag())) != null) {
                                _chk.setChecked(true);
                            }
                            lblPosicion.setText("");
                            lblPosicion.setTag(selectedIndex + 1);
                            _lv_grupo_sorteos.getItems().InsertAt(selectedIndex + 1, item.getObject());
                        }
                    }
                }
            } else {
                // Handles a closed row with group 0 (PROXIMOS). It is flagged open, every draw row
                // of every group is removed, and the next-closing draws are refilled below row 0.
                lblGrupo.setTag(1);
                _limpia_solo_grupos();
                _crear_proximos_cierres(1, 1);
            }
        }
        return "";
    }

    public String _inicializa_pantalla() throws Exception {
        return "";
    }

    /**
     * Forgets all selected draws and unticks every draw row currently listed.
     */
    public String _inicializa_sorteos() throws Exception {
        _sorteos_kv._deleteall();
        int ultimo = _lv_grupo_sorteos.getItems().getSize() - 1;
        for (int index = 0; index <= ultimo; index++) {
            B4XViewWrapper item = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    _lv_grupo_sorteos.getItems().Get(index));
            if (item.getTag().equals("SORTEO")) {
                _chk = new CheckboxWrapper();
                _chk = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(),
                        (CheckBox) item.GetView(0).getObject());
                _chk.setChecked(false);
            }
        }
        return "";
    }

    /**
     * Sets up the instance before _carga. The config file name is built from two general settings:
     * resolucion 1366 and muestra_img_anm true give anm_1366_true in the data folder. When the
     * file is missing, only a message is shown and nothing else is prepared.
     */
    public String _initialize(BA _ba, PaneWrapper.ConcretePaneWrapper pnl, List lista, customlistview lvVenta)
            throws Exception {
        innerInitialize(_ba);
        if (File.Exists(File.DirData("data"),
                "anm_" + BA.ObjectToString(compartir._conf_general.Get("resolucion")) + "_"
                        + BA.ObjectToString(compartir._conf_general.Get("muestra_img_anm")))) {
            _cfg = File.ReadMap(File.DirData("data"),
                    "anm_" + BA.ObjectToString(compartir._conf_general.Get("resolucion")) + "_"
                            + BA.ObjectToString(compartir._conf_general.Get("muestra_img_anm")));
            // The sizing map is shared so that other code reads the same values, such as
            // font_sorteos when draw rows are built.
            compartir._conf_animalitos = _cfg;
            pnl.RemoveAllNodes();
            // Each store is opened on its own file in the app folder and emptied at once, so no
            // selection carries over from an earlier run.
            _boton_venta._initialize(ba, File.getDirApp(), "gtmp");
            _boton_venta._deleteall();
            _boton_venta_grupo_sorteos._initialize(ba, File.getDirApp(), "gstmp");
            _boton_venta_grupo_sorteos._deleteall();
            _venta_kv_anm._initialize(ba, File.getDirApp(), "anmtmp");
            _venta_kv_anm._deleteall();
            _sorteos_kv._initialize(ba, File.getDirApp(), "vsor");
            _sorteos_kv._deleteall();
            _pnl_index_anml_kv._initialize(ba, File.getDirApp(), "piakv");
            _pnl_index_anml_kv._deleteall();
            _lv_venta = lvVenta;
            // The sale list is kept when the current sale type is LOT and cleared otherwise.
            if (!compartir._tipo_ventas.equals("LOT")) {
                _lv_venta._clear();
            }
            // Closed-draw polling starts here, every 5000 ms.
            _timer_cierra_anm.Initialize(ba, "timer_cierra_anm", 5000L);
            _timer_cierra_anm.setEnabled(true);
            _grupo_anm_seleccionado.Initialize();
            _grupo_anm_seleccionado.Clear();
            return "";
        }
        JFX.Msgbox(main._mainform,
                "No existe el archivo para esta configuraion, cambien la resolucion en la configiracion de este sistema con CFG",
                "Discilpe");
        return "";
    }

    /**
     * Central selection step for one draw row. It keeps _sorteos_kv, _grupo_anm_seleccionado and
     * the displayed animal list consistent with the box state, then restores the list selection.
     * grupo is the group shown on the row, 0 for PROXIMOS rows.
     */
    public String _item_seleccionado_by_idlot(int idLot, CheckboxWrapper chk, int grupo) throws Exception {
        Map grupoSorteo = main._busca_grupo_del_sorteo_map(idLot);
        BA.ObjectToString(grupoSorteo.Get("id_grupo"));
        String tipoSorteo = BA.ObjectToString(grupoSorteo.Get("tipo_sort"));
        String animales;
        // L draws show the numbered grid. Switching into L from any other kind first drops all
        // selected draws, as does switching out of L in the other branch.
        if (tipoSorteo.equals("L")) {
            animales = "L";
            if (!_ult_tipo_lot_venta.equals("L")) {
                _sorteos_kv._deleteall();
            }
            _ult_tipo_lot_venta = "L";
            _grupo_anm_seleccionado.Clear();
        } else {
            // For other draws, the animal list string is looked up through the draw's grupo_col. A
            // draw whose grupo_col is 2 uses compartir._animales_general[2].
            int grupoCol = (int) BA.ObjectToNumber(compartir._array_sorteos_nombre[idLot].Get("grupo_col"));
            animales = compartir._animales_general[grupoCol];
            if (_ult_tipo_lot_venta.equals("L")) {
                _sorteos_kv._deleteall();
            }
            _ult_tipo_lot_venta = animales;
        }
        if (chk.getChecked()) {
            String tagActual = BA.ObjectToString(_lv_grupo_sorteos.getTag());
            // With no list yet (empty, or NULL for non-L draws), main is asked to fetch the
            // animals for this group and draw.
            if (animales.equals("") || animales.toUpperCase().equals("NULL") && !tipoSorteo.equals("L")) {
                compartir._cutils.ShowNotification2("", "Actualizando Los animalitos espere un momento", 3, main._mainform);
                main._busco_animalitos(BA.NumberToString(grupo), idLot, chk);
            }
            // When nothing is on screen, the draw's list is shown straight away.
            if (_lv_grupo_sorteos.getTag().equals("") || tagActual.toUpperCase().equals("NULL")) {
                _lv_grupo_sorteos.setTag(animales);
                _muestro_anm_pantalla();
            }
            _ult_seleccion_idlot = idLot;
            if (!tipoSorteo.equals("L")) {
                _grupo_anm_seleccionado.Put("ID" + BA.NumberToString(idLot), animales);
            }
            // Handles a different list already on screen. With almacena_anm N, the display
            // switches only when the shown list is more than 5 characters longer than this one:
            // 120 against 100 switches, 103 against 100 keeps the old list. With S, or for L
            // draws, every other draw is unticked and dropped so only this draw remains.
            if (!animales.equals(BA.ObjectToString(_lv_grupo_sorteos.getTag()))) {
                boolean cambia = true;
                Common.Log("Busco si cambio o no los animalitos");
                if (compartir._conf_general.Get("almacena_anm").equals("N") && !tipoSorteo.equals("L")) {
                    String tagLista = BA.ObjectToString(_lv_grupo_sorteos.getTag());
                    Common.Log("LVGS " + BA.NumberToString(tagLista.length()) + "  ANM=" + BA.NumberToString(animales.length()));
                    if (tagLista.length() > animales.length() + 5) {
                        cambia = true;
                    } else {
                        cambia = false;
                    }
                }
                if (compartir._conf_general.Get("almacena_anm").equals("S") || tipoSorteo.equals("L")) {
                    Common.Log("Debo limpiar los sorteos seleecionados por que los animales osn diferentes LVS"
                            + BA.ObjectToString(_lv_grupo_sorteos.getTag()));
                    Common.Log("Debo limpiar los sorteos seleecionados por que los animales osn diferentes ANM" + animales);
                    int ultimo = _lv_grupo_sorteos.getItems().getSize() - 1;
                    for (int index = 0; index <= ultimo; index++) {
                        B4XViewWrapper item = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                                _lv_grupo_sorteos.getItems().Get(index));
                        if (item.getTag().equals("SORTEO")) {
                            LabelWrapper lblPosicion = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (Label) item.GetView(1).getObject());
                            _chk = new CheckboxWrapper();
                            _chk = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(),
                                    (CheckBox) item.GetView(0).getObject());
                            if ((int) BA.ObjectToNumber(_chk.getTag()) != idLot) {
                                _sorteos_kv._remove(BA.ObjectToString(_chk.getTag()));
                                _chk.setChecked(false);
                            }
                        }
                    }
                }
                if (cambia) {
                    _lv_grupo_sorteos.setTag(animales);
                    _muestro_anm_pantalla();
                }
            }
        }
        // Syncs the store with this draw's box and finds the row to re-select. That is the row of
        // the last ticked draw, matched on group 0 for PROXIMOS rows or on the same positive
        // group.
        int ultimo = _lv_grupo_sorteos.getItems().getSize() - 1;
        for (int index = 0; index <= ultimo; index++) {
            B4XViewWrapper item = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    _lv_grupo_sorteos.getItems().Get(index));
            if (item.getTag().equals("SORTEO")) {
                LabelWrapper lblPosicion = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                        (Label) item.GetView(1).getObject());
                LabelWrapper lblGrupo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                        (Label) item.GetView(2).getObject());
                _chk = new CheckboxWrapper();
                _chk = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(),
                        (CheckBox) item.GetView(0).getObject());
                if ((int) BA.ObjectToNumber(_chk.getTag()) == idLot) {
                    if (_chk.getChecked()) {
                        _sorteos_kv._put(BA.NumberToString(idLot), _chk.getChecked());
                    } else {
                        _sorteos_kv._remove(BA.NumberToString(idLot));
                        _grupo_anm_seleccionado.Remove("ID" + BA.NumberToString(idLot));
                    }
                    int grupoItem = (int) Double.parseDouble(lblGrupo.getText());
                    int idItem = (int) BA.ObjectToNumber(_chk.getTag());
                    if (grupoItem == 0 && grupo == 0) {
                        if (idItem == _ult_seleccion_idlot) {
                            _ult_index_lv_sorteos = index;
                        }
                    } else if (grupoItem == grupo && idItem == _ult_seleccion_idlot && grupoItem > 0) {
                        _ult_index_lv_sorteos = index;
                    }
                }
            }
        }
        // For example, lists of 300 and 250 characters show the 250 one. With nothing selected the
        // result is empty, and for non-L draws the screen is redrawn from that empty list.
        if (compartir._conf_general.Get("almacena_anm").equals("N")) {
            // keep the shortest animal list among the selected draws
            String menor = "";
            int ultimoGrupo = _grupo_anm_seleccionado.getSize() - 1;
            for (int index = 0; index <= ultimoGrupo; index++) {
                String lista = BA.ObjectToString(_grupo_anm_seleccionado.GetValueAt(index));
                Common.Log(menor);
                if (menor.length() > lista.length() || menor.equals("")) {
                    menor = lista;
                }
            }
            Common.Log(menor);
            if (!menor.equals(BA.ObjectToString(_lv_grupo_sorteos.getTag())) && !tipoSorteo.equals("L")) {
                _lv_grupo_sorteos.setTag(menor);
                _muestro_anm_pantalla();
                Common.Log("Cambiando ANM" + menor);
            }
        }
        // Focus and selection go back to the list so keyboard selection can continue from the same
        // row.
        _lv_grupo_sorteos.RequestFocus();
        _lv_grupo_sorteos.setSelectedIndex(_ult_index_lv_sorteos);
        return "";
    }

    /**
     * Key filter on the grid check boxes. Escape returns focus to the draw list. Any other key
     * moves focus to the number field with the caret at the end and is consumed, so the box itself
     * does not react.
     */
    public String _keypressed_chk_filter(NodeWrapper.ConcreteEventWrapper eventData) throws Exception {
        JavaObject evento = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), eventData.getObject());
        String codigo = BA.ObjectToString(evento.RunMethod("getCode", (Object[]) Common.Null));
        Common.Log(codigo);
        Common.Log(BA.NumberToString(codigo.indexOf("UMPAD")));
        Common.Log(BA.NumberToString(codigo.indexOf("IGIT")));
        if (codigo.equals("ESCAPE")) {
            _lv_grupo_sorteos.RequestFocus();
            return "";
        }
        Common.Log("ENVIO FOCO");
        _text_num_anm.RequestFocus();
        _text_num_anm.SetSelection(_text_num_anm.getText().length(), _text_num_anm.getText().length());
        eventData.Consume();
        return "";
    }

    /**
     * Key filter on the draw list. F1 to F12 fill the amount with the preset stored under that key
     * name in compartir._valores_monedas_ar and, if numbers are already typed, submit the sale at
     * once.
     */
    public String _keypressed_filter(NodeWrapper.ConcreteEventWrapper eventData) throws Exception {
        JavaObject evento = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), eventData.getObject());
        String codigo = BA.ObjectToString(evento.RunMethod("getCode", (Object[]) Common.Null));
        if (codigo.equals("F1") || codigo.equals("F2") || codigo.equals("F3") || codigo.equals("F4") || codigo.equals("F5")
                || codigo.equals("F6") || codigo.equals("F7") || codigo.equals("F8") || codigo.equals("F9") || codigo.equals("F10")
                || codigo.equals("F11") || codigo.equals("F12")) {
            _text_monto_anm.setText(BA.ObjectToString(compartir._valores_monedas_ar.Get(codigo)));
            if (!_text_num_anm.getText().equals("")) {
                _text_monto_anm_action();
            }
        }
        if (codigo.equals("DOWN")) {}
        if (codigo.equals("UP")) {}
        // Right arrow jumps to the number field; consuming the event keeps the list from handling
        // it.
        if (codigo.equals("RIGHT")) {
            _text_num_anm.RequestFocus();
            _text_num_anm.SetSelection(_text_num_anm.getText().length(), _text_num_anm.getText().length());
            eventData.Consume();
        }
        if (codigo.equals("LEFT")) {}
        // Space or Enter on a draw row flips its box and runs the selection logic; on any other
        // row it expands or collapses that row. The key is not consumed here.
        if (codigo.equals("SPACE") || codigo.equals("ENTER")) {
            B4XViewWrapper item = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    _lv_grupo_sorteos.getSelectedItem());
            if (item.getTag().equals("SORTEO")) {
                _chk = new CheckboxWrapper();
                _chk = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(),
                        (CheckBox) item.GetView(0).getObject());
                LabelWrapper lblGrupo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                        (Label) item.GetView(2).getObject());
                if (_chk.getChecked()) {
                    _chk.setChecked(false);
                } else {
                    _chk.setChecked(true);
                }
                _item_seleccionado_by_idlot((int) BA.ObjectToNumber(_chk.getTag()), _chk,
                        (int) Double.parseDouble(lblGrupo.getText()));
            } else {
                _despliega_sorteos(item);
            }
        }
        return "";
    }

    /**
     * Only logs the key code.
     */
    public String _keypressed_general_filter(NodeWrapper.ConcreteEventWrapper eventData) throws Exception {
        JavaObject evento = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), eventData.getObject());
        String codigo = BA.ObjectToString(evento.RunMethod("getCode", (Object[]) Common.Null));
        Common.Log("Presionado mainform " + codigo);
        return "";
    }

    /**
     * Key filter on the number field. Escape returns to the draw list, the numpad divide key saves
     * the ticket, C cancels, and F1 to F12 act as they do on the list.
     */
    public String _keypressed_num_filter(NodeWrapper.ConcreteEventWrapper eventData) throws Exception {
        JavaObject evento = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), eventData.getObject());
        String codigo = BA.ObjectToString(evento.RunMethod("getCode", (Object[]) Common.Null));
        Common.Log("Presionado en text de animalitos " + codigo);
        if (codigo.equals("ESCAPE")) {
            _lv_grupo_sorteos.RequestFocus();
        }
        // Divide sets the lock interval to 5000 ms, and that interval then stays for later cancel
        // locks too. While IMRPRIME is the pending action, the save call is skipped.
        if (codigo.equals("DIVIDE")) {
            _timer_desbloque_accion.setInterval(5000L);
            _timer_desbloque_accion.setEnabled(true);
            if (compartir._ultima_accion_esperar.equals("IMRPRIME")) {
                Common.Log("Espera Un momento ya se esta Imprimiendo");
                return "";
            }
            main._guardo_tck_anm();
        }
        // A second C within the lock interval is ignored, because the CANCELA marker stays until
        // the lock timer ticks.
        if (codigo.equals("C")) {
            if (compartir._ultima_accion_esperar.equals("CANCELA")) {
                Common.Log("Espera Un momento ya se esta cancelando");
                return "";
            }
            _timer_desbloque_accion.setEnabled(true);
            compartir._ultima_accion_esperar = "CANCELA";
            main._cancelar_loteria();
        }
        if (codigo.equals("F1") || codigo.equals("F2") || codigo.equals("F3") || codigo.equals("F4") || codigo.equals("F5")
                || codigo.equals("F6") || codigo.equals("F7") || codigo.equals("F8") || codigo.equals("F9") || codigo.equals("F10")
                || codigo.equals("F11") || codigo.equals("F12")) {
            _text_monto_anm.setText(BA.ObjectToString(compartir._valores_monedas_ar.Get(codigo)));
            if (!_text_num_anm.getText().equals("")) {
                _text_monto_anm_action();
            }
        }
        return "";
    }

    /**
     * Steps the sale currency to the next entry of compartir._monedas_list; this is refused while
     * the open ticket has an amount. With currencies 1, 3 and 5 and 5 selected, the index is the
     * last one and the choice wraps to 1. With one currency, or when the current id is not found,
     * the currency does not change.
     */
    public String _lbl_moneda_seleccion_mouseclicked(NodeWrapper.MouseEventWrapper eventData) throws Exception {
        int cantidad = compartir._monedas_list.getSize();
        try {
            if (compartir._monto_actual_tck != 0) {
                JFX.Msgbox(main._mainform, "Tienes una venta activa, no puedes cambiar la moneda", "Disculpe");
                return "";
            }
            if (cantidad > 1) {
                // move to the next currency, wrapping around to the first one
                int ultimo = cantidad - 1;
                for (int index = 0; index <= ultimo; index++) {
                    Map moneda = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                            (Map.MyMap) compartir._monedas_list.Get(index));
                    if (!moneda.Get("id_moneda").equals(_lbl_moneda_seleccion.getTag())) {
                        continue;
                    }
                    Map siguiente;
                    if (index + 1 == cantidad) {
                        siguiente = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (Map.MyMap) compartir._monedas_list.Get(0));
                    } else {
                        siguiente = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (Map.MyMap) compartir._monedas_list.Get(index + 1));
                    }
                    _lbl_moneda_seleccion.setTag(siguiente.Get("id_moneda"));
                    _lbl_moneda_seleccion.setText(BA.ObjectToString(siguiente.Get("simbolo")));
                    main._lbl_moneda.setText(BA.ObjectToString(siguiente.Get("simbolo")));
                    compartir._moneda_actual = (int) BA.ObjectToNumber(siguiente.Get("id_moneda"));
                    break;
                }
                // Currency id 3 shows the dollar image behind the bet slip at 0.2 opacity, id 1
                // removes the image, and other ids leave it as it was.
                if (compartir._moneda_actual == 3) {
                    main._img_moneda_betslip.SetImage(B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(), "dollar_fondo.png").getObject());
                    xuiviewsutils._setalpha((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                            main._img_moneda_betslip.getObject()), 0.2F);
                }
                if (compartir._moneda_actual == 1) {
                    main._img_moneda_betslip.SetImage((Image) Common.Null);
                }
                return "";
            }
        } catch (Exception e) {
            // Errors are logged and the click is dropped.
            ba.setLastException(e);
            Common.Log(BA.ObjectToString(Common.LastException(ba)));
        }
        return "";
    }

    public String _limpiar_envio() throws Exception {
        return "";
    }

    /**
     * Resets the screen. The empty list Tag means no animal list is shown, and removing all views
     * makes the next grid draw start from scratch. Selected draws, picked numbers and the main
     * sale list are also cleared.
     */
    public String _limpia_pantalla_animalitos() throws Exception {
        _lv_grupo_sorteos.setTag("");
        _pane_animalitos.RemoveAllViews();
        _inicializa_sorteos();
        _limpia_seleccion_btn_anm();
        main._lv_venta._clear();
        return "";
    }

    /**
     * Removes the draw rows with group 0 (the PROXIMOS ones), one per pass with a rescan after
     * each removal, over 31 passes. A 'Text' label counts as 0.
     */
    public String _limpia_proximos_cierres() throws Exception {
        for (int pasada = 0; pasada <= 30; pasada++) {
            int ultimo = _lv_grupo_sorteos.getItems().getSize() - 1;
            for (int index = 0; index <= ultimo; index++) {
                PaneWrapper.ConcretePaneWrapper item = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),
                        (Pane) _lv_grupo_sorteos.getItems().Get(index));
                if (item.getTag().equals("SORTEO")) {
                    LabelWrapper lblGrupo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                            (Label) item.GetNode(2).getObject());
                    if (lblGrupo.getText().equals("Text")) {
                        lblGrupo.setText(BA.NumberToString(0));
                    }
                    if (lblGrupo.getText().equals(BA.NumberToString(0))) {
                        _lv_grupo_sorteos.getItems().RemoveAt(index);
                        break;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Clears the picked numbers and every highlight or tick in either display mode; the number
     * field text is left as it is.
     */
    public String _limpia_seleccion_btn_anm() throws Exception {
        _venta_kv_anm._deleteall();
        if (BA.ObjectToBoolean(compartir._conf_general.Get("muestra_btn_anm"))) {
            int ultimo = _pane_animalitos.getNumberOfViews() - 1;
            for (int index = 0; index <= ultimo; index++) {
                PaneWrapper.ConcretePaneWrapper pnl = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),
                        (Pane) _pane_animalitos.GetView(index).getObject());
                LabelWrapper lblFondo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                        (Label) pnl.GetNode(0).getObject());
                lblFondo.setTag(0);
                lblFondo.setTag(0);
                lblFondo.setAlpha(_alpha_fondo_lbl);
            }
        } else {
            int ultimo = _pane_animalitos.getNumberOfViews() - 1;
            for (int index = 0; index <= ultimo; index++) {
                CheckboxWrapper chk = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(),
                        (CheckBox) _pane_animalitos.GetView(index).getObject());
                chk.setChecked(false);
            }
        }
        return "";
    }

    /**
     * Removes every draw row of every group, one per pass. It stops when a pass finds none, or
     * after 35 passes.
     */
    public String _limpia_solo_grupos() throws Exception {
        boolean eliminado = true;
        for (int pasada = 1; pasada <= 35; pasada++) {
            if (!eliminado) {
                break;
            }
            eliminado = false;
            int ultimo = _lv_grupo_sorteos.getItems().getSize() - 1;
            for (int index = 0; index <= ultimo; index++) {
                if (((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                        _lv_grupo_sorteos.getItems().Get(index))).getTag().equals("SORTEO")) {
                    _lv_grupo_sorteos.getItems().RemoveAt(index);
                    eliminado = true;
                    break;
                }
            }
        }
        return "";
    }

    public String _lv_grupo_sorteos_mouseclicked(NodeWrapper.MouseEventWrapper eventData) throws Exception {
        return "";
    }

    public String _lv_grupo_sorteos_selectedindexchanged(int index) throws Exception {
        // Remembers the row so that _item_seleccionado_by_idlot can restore it.
        _ult_index_lv_sorteos = index;
        return "";
    }

    /**
     * Draws the animal list held in the list Tag. The string is a comma-separated list of entries,
     * each split on underscores: part 1 is a color code B, R or G mapped to a CSS id, part 3 is
     * the name (also the image name), and part 4 is the number.
     */
    public String _muestro_anm_pantalla() throws Exception {
        String color = "";
        String nombre = "";
        String numero = "";
        if (BA.ObjectToBoolean(compartir._conf_general.Get("muestra_btn_anm"))) {
            // Button mode rebuilds everything. Columns per row are the pane width over
            // btn_corto_w: 900 / 100 = 9, so the tenth animal starts row 1 at column 0. Left is
            // column × width + 20, and top is row × btn_corto_h.
            double ancho = _pane_animalitos.getWidth();
            _pane_animalitos.RemoveAllViews();
            compartir._botones boton = new compartir._botones();
            String animales = BA.ObjectToString(_lv_grupo_sorteos.getTag());
            List lista = compartir._mysplit2("," + animales, ",");
            // The text null, or an empty Tag, produces no buttons.
            if (animales.equals("null") || animales == null || animales.equals("")) {
                lista.Clear();
            }
            _boton_venta._deleteall();
            int porFila = (int) (ancho / BA.ObjectToNumber(_cfg.Get("btn_corto_w")));
            int fila = 0;
            int columna = -1;
            int ultimo = lista.getSize() - 1;
            for (int index = 1; index <= ultimo; index++) {
                String dato = BA.ObjectToString(lista.Get(index));
                List partes = compartir._mysplit2(dato, "_");
                String imagen = BA.ObjectToString(partes.Get(3));
                String colorBoton = BA.ObjectToString(partes.Get(1));
                if (colorBoton.equals("B")) {
                    colorBoton = "negro-ruleta";
                }
                if (colorBoton.equals("R")) {
                    colorBoton = "rojo-ruleta";
                }
                if (colorBoton.equals("G")) {
                    colorBoton = "verde-ruleta";
                }
                String nombreBoton = BA.ObjectToString(partes.Get(3));
                String numeroBoton = BA.ObjectToString(partes.Get(4));
                if (++columna == porFila) {
                    fila++;
                    columna = 0;
                }
                boton.Initialize();
                boton.etiqueta_bet = "Ganador Rojo";
                boton.btn_id = "G";
                boton.btn_tag = numeroBoton;
                boton.etiqueta = nombreBoton;
                boton.id_color_hover = "img_g1";
                boton.id_color_muestra = colorBoton;
                boton.pulsado = 0;
                boton.Tipo = "IMG";
                boton.pos_top = (long) (fila * BA.ObjectToNumber(_cfg.Get("btn_corto_h")));
                boton.pos_left = (long) (columna * BA.ObjectToNumber(_cfg.Get("btn_corto_w")) + 20.0);
                boton.he = (int) BA.ObjectToNumber(_cfg.Get("btn_corto_h"));
                boton.wi = (int) BA.ObjectToNumber(_cfg.Get("btn_corto_w"));
                // The picture file is the lowercased name plus .png, looked up by _publico_boton.
                boton.imagen = imagen.toLowerCase() + ".png";
                _boton_venta._put(numeroBoton, boton);
                _publico_boton(boton, BA.NumberToString(2), _pane_animalitos);
            }
        } else {
            // Grid mode keeps exactly 100 check boxes. They are created once, when the pane is
            // empty, and afterwards are only relabelled and shown or hidden.
            int cantidadVistas = _pane_animalitos.getNumberOfViews();
            String animales = BA.ObjectToString(_lv_grupo_sorteos.getTag());
            List lista;
            // L uses no animal list; the numbered labels are filled in during the relabel pass.
            if (animales.equals("L")) {
                lista = new List();
                lista.Initialize();
            } else {
                lista = compartir._mysplit2("," + animales, ",");
            }
            // The number-to-index map is rebuilt on every call so that it matches the labels.
            _index_anm_map.Initialize();
            if (cantidadVistas == 0) {
                // first time: create the 100 check boxes
                double ancho = _pane_animalitos.getWidth();
                int fila = 0;
                int columna = -1;
                // Columns are counted as the width over btn_corto_w + 10, so width 1000 and
                // btn_corto_w 110 give 8 per row. Each box is placed column × (btn_corto_w + 8)
                // from the left and row × (btn_corto_h + 10) + 5 from the top.
                int porFila = (int) (ancho / (BA.ObjectToNumber(_cfg.Get("btn_corto_w")) + 10.0));
                for (int index = 0; index <= 99; index++) {
                    if (++columna == porFila) {
                        fila++;
                        columna = 0;
                    }
                    boolean visible = false;
                    String nombreAnm = "";
                    String numeroAnm = "";
                    String colorAnm = "";
                    // Box i shows entry i + 1, skipping the first split part. Entries are shown
                    // only when the split list has more than two parts, and boxes past the end
                    // stay hidden.
                    if (lista.getSize() - 1 > 1 && index < lista.getSize() - 1) {
                        String dato = BA.ObjectToString(lista.Get(index + 1));
                        List partes = compartir._mysplit2(dato, "_");
                        if (partes.getSize() - 1 > 0) {
                            BA.ObjectToString(partes.Get(3));
                            colorAnm = BA.ObjectToString(partes.Get(1));
                            if (colorAnm.equals("B")) {
                                colorAnm = "negro-ruleta";
                            }
                            if (colorAnm.equals("R")) {
                                colorAnm = "rojo-ruleta";
                            }
                            if (colorAnm.equals("G")) {
                                colorAnm = "verde-ruleta";
                            }
                            visible = true;
                            nombreAnm = BA.ObjectToString(partes.Get(3));
                            numeroAnm = BA.ObjectToString(partes.Get(4));
                            _index_anm_map.Put(numeroAnm, index);
                        }
                    }
                    CheckboxWrapper chk = new CheckboxWrapper();
                    chk.Initialize(ba, "CHK_ANM");
                    chk.setText(numeroAnm + " " + nombreAnm);
                    chk.setChecked(false);
                    chk.setVisible(visible);
                    chk.setId(colorAnm);
                    chk.setTag(numeroAnm);
                    chk.setTextColor(JFX.Colors.White);
                    chk.setFont(JFX.CreateFont("DEFAULT", BA.ObjectToNumber(_cfg.Get("nom_anm_font")), true, false));
                    _refle.Target = chk.getObject();
                    // Key presses on a box go to _keypressed_chk_filter, which hands typing over
                    // to the number field.
                    _refle.AddEventFilter(ba, "keypressed_CHK", "javafx.scene.input.KeyEvent.KEY_PRESSED");
                    cssutils._setborder((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),
                            (Node) chk.getObject()), 1.0,
                            (JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), JFX.Colors.Transparent), 10.0);
                    long posTop = (long) (fila * (BA.ObjectToNumber(_cfg.Get("btn_corto_h")) + 10.0));
                    long posLeft = (long) (columna * (BA.ObjectToNumber(_cfg.Get("btn_corto_w")) + 8.0));
                    _pane_animalitos.AddView(chk.getObject(), posLeft, posTop + 5L,
                            BA.ObjectToNumber(_cfg.Get("btn_corto_w")), BA.ObjectToNumber(_cfg.Get("btn_corto_h")));
                }
            } else {
                int ultimo = cantidadVistas - 1;
                for (int index = 0; index <= ultimo; index++) {
                    CheckboxWrapper chk = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(),
                            (CheckBox) _pane_animalitos.GetView(index).getObject());
                    boolean visible = false;
                    if (lista.getSize() - 1 > 1 && index < lista.getSize() - 1) {
                        String dato = BA.ObjectToString(lista.Get(index + 1));
                        List partes = compartir._mysplit2(dato, "_");
                        if (partes.getSize() - 1 > 0) {
                            BA.ObjectToString(partes.Get(3));
                            color = BA.ObjectToString(partes.Get(1));
                            if (color.equals("B")) {
                                color = "negro-ruleta";
                            }
                            if (color.equals("R")) {
                                color = "rojo-ruleta";
                            }
                            if (color.equals("G")) {
                                color = "verde-ruleta";
                            }
                            // An entry with fewer than five parts is shown as ERROR, with the
                            // number index + 1.
                            if (partes.getSize() - 1 >= 4) {
                                nombre = BA.ObjectToString(partes.Get(3));
                                numero = BA.ObjectToString(partes.Get(4));
                            } else {
                                nombre = "ERROR";
                                numero = BA.NumberToString(index + 1);
                            }
                            visible = true;
                            _index_anm_map.Put(numero, index);
                        }
                    } else if (animales.equals("L")) {
                        nombre = "";
                        if (index < 10) {
                            numero = "  0" + BA.NumberToString(index);
                        } else {
                            numero = "   " + BA.NumberToString(index);
                        }
                        color = "negro-ruleta";
                        visible = true;
                        _index_anm_map.Put(numero, index);
                    }
                    chk.setText(numero + " " + nombre);
                    chk.setVisible(visible);
                    chk.setId(color);
                    chk.setTag(numero);
                }
            }
        }
        return "";
    }

    public String _pane_animalitos_resize(double width, double height) throws Exception {
        // Any resize redraws the animals so that the columns fit the new width.
        _muestro_anm_pantalla();
        return "";
    }

    /**
     * Toggles one button pane raised under the Pnl event. Node 0 is the background whose tag 0/1
     * is the selected flag, node 2 is the type label and node 3 the caption; TXT panes also switch
     * the text label between the gempate_txt and hover_txt style ids. Afterwards the number field
     * is rewritten from the picked numbers, e.g. '5-12-'.
     */
    public String _pnl_mouseclicked(NodeWrapper.MouseEventWrapper eventData) throws Exception {
        LabelWrapper lblFondo = null;
        LabelWrapper lblCuota = null;
        LabelWrapper lblEtiqueta = null;
        LabelWrapper lblTexto = null;
        PaneWrapper.ConcretePaneWrapper pnl = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),
                (Pane) Common.Sender(ba));
        compartir._tventa venta = new compartir._tventa();
        venta.Initialize();
        LabelWrapper lblTipo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (Label) pnl.GetNode(2).getObject());
        if (lblTipo.getTag().equals("IMG")) {
            lblFondo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (Label) pnl.GetNode(0).getObject());
            ImageViewWrapper imagen = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                    (ImageView) pnl.GetNode(1).getObject());
            lblCuota = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (Label) pnl.GetNode(2).getObject());
            lblEtiqueta = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (Label) pnl.GetNode(3).getObject());
            BA.ObjectToString(imagen.getTag());
        }
        if (lblTipo.getTag().equals("TXT")) {
            lblFondo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (Label) pnl.GetNode(0).getObject());
            lblTexto = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (Label) pnl.GetNode(1).getObject());
            lblCuota = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (Label) pnl.GetNode(2).getObject());
            lblEtiqueta = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (Label) pnl.GetNode(3).getObject());
            lblTexto.getText();
        }
        // Tag 0 means unselected, so the pane is selected at full opacity and its number stored;
        // otherwise the faded look is restored and the number dropped.
        if (lblFondo.getTag().equals(0)) {
            lblFondo.setTag(1);
            lblFondo.setAlpha(1.0);
            if (lblTipo.getTag().equals("TXT")) {
                lblTexto.setId("gempate_txt");
            }
            venta.jugada = BA.ObjectToString(pnl.getTag());
            venta.etiqueta = BA.ObjectToString(lblEtiqueta.getTag());
            venta.cuota = lblCuota.getText();
            _venta_kv_anm._put(BA.ObjectToString(pnl.getTag()), "");
        } else {
            lblFondo.setTag(0);
            lblFondo.setAlpha(_alpha_fondo_lbl);
            if (lblTipo.getTag().equals("TXT")) {
                lblTexto.setId("hover_txt");
            }
            _venta_kv_anm._remove(BA.ObjectToString(pnl.getTag()));
        }
        List claves = _venta_kv_anm._listkeys();
        _text_num_anm.setText("");
        int ultimo = claves.getSize() - 1;
        for (int index = 0; index <= ultimo; index++) {
            _text_num_anm.setText(_text_num_anm.getText() + BA.ObjectToString(claves.Get(index)) + "-");
        }
        _text_num_anm.SetSelection(_text_num_anm.getText().length(), _text_num_anm.getText().length());
        return "";
    }

    /**
     * Lists open A or R draws below row 0, at most one per group not yet listed, choosing the draw
     * with the smallest hora among the open ones from that index onward. Each row gets group 0 so
     * that the PROXIMOS clean-ups recognise it. Every insert goes to index 1, so the rows end up
     * in reverse scan order.
     */
    public String _proximo_sorteos_cerrar_anm(String filtro) throws Exception {
        try {
            DateTime.setDateFormat("dd/MM/yyyy");
            List gruposAgregados = new List();
            gruposAgregados.Initialize();
            Common.Log(DateTime.Date(DateTime.getNow()));
            int posicion = 0;
            int ultimo = compartir._array_sorteos_nombre.length - 1;
            for (int index = 0; index <= ultimo; index++) {
                if (compartir._array_sorteos_nombre[index].IsInitialized()) {
                    Map sorteo = compartir._array_sorteos_nombre[index];
                    B4XViewWrapper item = B4XViewWrapper.XUI.CreatePanel(ba, "seleccion_sorteos");
                    item.LoadLayout("row_lv_sorteos", ba);
                    item.setTag("SORTEO");
                    int idSorteo = index;
                    boolean abierto = compartir._comprueba_cierre_sorteo(index);
                    // compartir._array_sorteos_nombre is indexed by draw id; a group already
                    // present in gruposAgregados is skipped.
                    if (gruposAgregados.IndexOf(sorteo.Get("id_grupo")) < 0 && abierto
                            && (sorteo.Get("tipo").equals("A") || sorteo.Get("tipo").equals("R"))) {
                        // pick the earliest open draw of the same group
                        int ultimoSiguiente = compartir._array_sorteos_nombre.length - 1;
                        // Example: open draws of one group at ids 10, 12 and 15 with hora 1500,
                        // 1300 and 1400. 12 replaces 10, and 15 is not earlier than 1300, so 12 is
                        // listed.
                        for (int siguiente = index + 1; siguiente <= ultimoSiguiente; siguiente++) {
                            if (compartir._array_sorteos_nombre[siguiente].IsInitialized()) {
                                Map otro = compartir._array_sorteos_nombre[siguiente];
                                long horaOtro = BA.ObjectToLongNumber(compartir._array_sorteos_nombre[siguiente].Get("hora"));
                                long horaActual = BA.ObjectToLongNumber(sorteo.Get("hora"));
                                boolean otroAbierto = compartir._comprueba_cierre_sorteo(siguiente);
                                if (otroAbierto && sorteo.Get("id_grupo").equals(otro.Get("id_grupo")) && horaOtro < horaActual) {
                                    sorteo = otro;
                                    idSorteo = siguiente;
                                }
                            }
                        }
                        gruposAgregados.Add((int) BA.ObjectToNumber(sorteo.Get("id_grupo")));
                        _chk = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(),
                                (CheckBox) item.GetView(0).getObject());
                        LabelWrapper lblPosicion = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                (Label) item.GetView(1).getObject());
                        ((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                (Label) item.GetView(2).getObject())).setText(BA.NumberToString(0));
                        _chk.setText(BA.ObjectToString(sorteo.Get("nombre")));
                        _chk.setTag(idSorteo);
                        // Unlike group expansion, the font size here is used as stored, without
                        // DipToCurrent.
                        _chk.setStyle("-fx-font-size: " + BA.ObjectToString(compartir._conf_animalitos.Get("font_sorteos")) + ";");
                        if (_sorteos_kv._get(BA.ObjectToString(_chk.getTag())) != null) {
                            _chk.setChecked(true);
                        }
                        lblPosicion.setText("");
                        lblPosicion.setTag(posicion + 1);
                        _lv_grupo_sorteos.getItems().InsertAt(posicion + 1, item.getObject());
                    }
                }
            }
        } catch (Exception e) {
            // Failures are logged, and the list keeps whatever rows were inserted before the
            // error.
            ba.setLastException(e);
            Common.Log(Common.LastException(ba).getMessage());
            if (Common.LastException(ba).getMessage().indexOf("no such column: fecha") > 0) {
                Common.Log("Agregor la fecha");
            }
        }
        return "";
    }

    /**
     * Creates one button pane for a descriptor and adds it to contenedor at pos_left, pos_top;
     * clicks are raised under the Pnl event and handled by _pnl_mouseclicked. IMG panes load
     * dsn_pnl_boton_imagen (0 background, 1 hover image, 2 type label, 3 caption), and TXT panes
     * load dsn_pnl_boton_numero (1 is the text label). Node 2's tag records which kind it is.
     */
    public String _publico_boton(compartir._botones boton, String datos, B4XViewWrapper contenedor) throws Exception {
        PaneWrapper.ConcretePaneWrapper pnl = new PaneWrapper.ConcretePaneWrapper();
        new compartir._botones().Initialize();
        int he = boton.he;
        int wi = boton.wi;
        new JSONParser().Initialize(datos);
        String tip = "";
        if (boton.Tipo.equals("IMG")) {
            pnl.Initialize(ba, "Pnl");
            pnl.LoadLayout(ba, "dsn_pnl_boton_imagen");
            // The pane tag is the animal number. _pnl_mouseclicked stores it as the picked number,
            // and _actualiza_color_seleccion compares the typed text with it.
            pnl.setTag(boton.btn_tag);
            pnl.setId(boton.btn_id);
            LabelWrapper lblFondo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (Label) pnl.GetNode(0).getObject());
            ImageViewWrapper imgHover = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                    (ImageView) pnl.GetNode(1).getObject());
            LabelWrapper lblTipo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (Label) pnl.GetNode(2).getObject());
            LabelWrapper lblEtiqueta = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (Label) pnl.GetNode(3).getObject());
            imgHover.setTag(boton.etiqueta);
            lblFondo.setTag(0);
            lblTipo.setTag(boton.Tipo);
            lblTipo.setText(tip);
            lblFondo.setId(boton.id_color_muestra);
            imgHover.setId(boton.id_color_hover);
            imgHover.setVisible(false);
            lblFondo.setAlpha(_alpha_fondo_lbl);
            lblTipo.setVisible(false);
            // Only the Boolean value true adds the animal picture. A missing file falls back to
            // sustituta.png in the same img folder.
            if (compartir._conf_general.Get("muestra_img_anm").equals(true)) {
                ImageViewWrapper imgAnimal = new ImageViewWrapper();
                imgAnimal.Initialize(ba, "");
                imgAnimal.setVisible(true);
                imgAnimal.SetSize(50.0, 50.0);
                imgAnimal.setId(boton.id_color_hover);
                imgAnimal.setTag(boton.etiqueta);
                if (File.Exists(File.getDirApp() + "/img", boton.imagen)) {
                    imgAnimal.SetImage(JFX.LoadImage(File.getDirApp() + "/img", boton.imagen).getObject());
                } else {
                    imgAnimal.SetImage(JFX.LoadImage(File.getDirApp() + "/img", "sustituta.png").getObject());
                }
                // The picture is centred to the left of the tip. With wi 100, he 100, img_w 50,
                // toltip_w 20 and toltip_h 16, left is (100 − 60) / 2 = 20 and top is (100 − 50) /
                // 2 − 8 = 17.
                int imgLeft = (int) ((boton.wi
                        - (BA.ObjectToNumber(_cfg.Get("img_w")) + BA.ObjectToNumber(_cfg.Get("toltip_w")) / 2.0)) / 2.0);
                int imgTop = (int) ((boton.he - BA.ObjectToNumber(_cfg.Get("img_w"))) / 2.0
                        - BA.ObjectToNumber(_cfg.Get("toltip_h")) / 2.0);
                pnl.AddNode(imgAnimal.getObject(), imgLeft, imgTop, BA.ObjectToNumber(_cfg.Get("img_w")),
                        BA.ObjectToNumber(_cfg.Get("img_h")));
            }
            LabelWrapper lblTip = new LabelWrapper();
            lblTip.Initialize(ba, "");
            lblTip.setVisible(true);
            lblTip.setText(tip);
            lblTip.setFont(JFX.CreateFont("DEFAULT", BA.ObjectToNumber(_cfg.Get("font_tip")), true, false));
            lblTip.setTextColor(JFX.Colors.White);
            lblTip.setAlignment("CENTER");
            cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),
                    (Node) lblTip.getObject()), "-fx-background-color", "black");
            cssutils._setborder((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),
                    (Node) lblTip.getObject()), 1.0,
                    (JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), JFX.Colors.Black), 10.0);
            // The tip label sits in the top-right corner and is toltip_w wide.
            pnl.AddNode(lblTip.getObject(), wi - BA.ObjectToNumber(_cfg.Get("toltip_w")), 1.0,
                    BA.ObjectToNumber(_cfg.Get("toltip_w")), BA.ObjectToNumber(_cfg.Get("toltip_h")));
            LabelWrapper lblNombre = new LabelWrapper();
            lblNombre.Initialize(ba, "");
            lblNombre.setVisible(true);
            lblNombre.setText(boton.etiqueta);
            lblNombre.setFont(JFX.CreateFont("DEFAULT", BA.ObjectToNumber(_cfg.Get("nom_anm_font")),
                    BA.ObjectToBoolean(_cfg.Get("font_bold_anm")), false));
            lblNombre.setTag(boton.etiqueta_bet);
            lblNombre.setTextColor(JFX.Colors.Black);
            lblNombre.setAlignment("CENTER");
            // The name strip uses wi for its top position: wi 100 and nom_anm_w 20 put it at 77,
            // 20 high and wi − 5 wide.
            pnl.AddNode(lblNombre.getObject(), 0.0, wi - (BA.ObjectToNumber(_cfg.Get("nom_anm_w")) + 3.0), wi - 5,
                    BA.ObjectToNumber(_cfg.Get("nom_anm_w")));
            lblEtiqueta.setTag(boton.etiqueta_bet);
            lblEtiqueta.setText(boton.etiqueta);
            lblEtiqueta.setFont(JFX.CreateFont("DEFAULT", BA.ObjectToNumber(_cfg.Get("nom_anm_font")),
                    BA.ObjectToBoolean(_cfg.Get("font_bold_anm")), false));
            lblEtiqueta.setVisible(false);
            lblEtiqueta.setTextColor(JFX.Colors.Black);
            contenedor.AddView(pnl.getObject(), boton.pos_left, boton.pos_top, boton.wi, boton.he);
        }
        // TXT panes carry the name in the text label and the bet label in the caption tag.
        if (boton.Tipo.equals("TXT")) {
            pnl.Initialize(ba, "Pnl");
            pnl.LoadLayout(ba, "dsn_pnl_boton_numero");
            pnl.setTag(boton.btn_tag);
            pnl.setId(boton.btn_id);
            LabelWrapper lblFondo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (Label) pnl.GetNode(0).getObject());
            LabelWrapper lblTexto = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (Label) pnl.GetNode(1).getObject());
            LabelWrapper lblTipo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (Label) pnl.GetNode(2).getObject());
            LabelWrapper lblEtiqueta = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (Label) pnl.GetNode(3).getObject());
            lblFondo.setTag(0);
            lblTipo.setTag(boton.Tipo);
            lblTipo.setText(tip);
            lblTipo.setVisible(false);
            LabelWrapper lblTip = new LabelWrapper();
            lblTip.Initialize(ba, "");
            lblTip.setVisible(true);
            lblTip.SetSize(50.0, 50.0);
            lblTip.setText(tip);
            lblTip.setFont(JFX.CreateFont("DEFAULT", BA.ObjectToNumber(_cfg.Get("font_tip")), true, false));
            lblTip.setTextColor(JFX.Colors.White);
            lblTip.setAlignment("CENTER");
            cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),
                    (Node) lblTip.getObject()), "-fx-background-color", "black");
            cssutils._setborder((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),
                    (Node) lblTip.getObject()), 1.0,
                    (JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), JFX.Colors.Black), 10.0);
            pnl.AddNode(lblTip.getObject(), wi - BA.ObjectToNumber(_cfg.Get("toltip_w")), 1.0,
                    BA.ObjectToNumber(_cfg.Get("toltip_w")), BA.ObjectToNumber(_cfg.Get("toltip_h")));
            lblFondo.setId(boton.id_color_muestra);
            lblTexto.setId(boton.id_color_hover);
            lblTexto.setText(boton.etiqueta);
            lblFondo.setAlpha(_alpha_fondo_lbl);
            lblEtiqueta.setTag(boton.etiqueta_bet);
            contenedor.AddView(pnl.getObject(), boton.pos_left, boton.pos_top, wi, he);
        }
        return "";
    }

    /**
     * Sets the JavaFX rotate property of any node, in degrees, through JavaObject.
     */
    public String _rotatenode(NodeWrapper.ConcreteNodeWrapper nodo, double grados) throws Exception {
        ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), nodo.getObject()))
                .RunMethod("setRotate", new Object[]{grados});
        return "";
    }

    /**
     * Sends one sale. It checks the amount and that at least one draw is selected, then keeps only
     * the typed numbers that every selected draw knows. Those numbers are added to the sale list
     * through compartir._animalitos, and the request is sent through main. A number missing from
     * any selected draw is dropped; if none remain, a message is shown and nothing is sent.
     */
    public String _text_monto_anm_action() throws Exception {
        String tipoJuego = "anm";
        String sorteosTexto = "";
        String extra = "";
        // A fresh 20-character key identifies this request, both in the request text and in
        // compartir._ultimos_vendidos.
        String clave = compartir._makeid(20);
        List sorteos = _sorteos_kv._listkeys();
        if (_text_monto_anm.getText().equals("")) {
            _text_monto_anm.RequestFocus();
            JFX.Msgbox(main._mainform, "Ingrese el monto de apuesta", "Disculpe");
            return "";
        }
        if (!Common.IsNumber(_text_monto_anm.getText())) {
            _text_monto_anm.RequestFocus();
            JFX.Msgbox(main._mainform, "Ingrese el monto de apuesta", "Disculpe");
            return "";
        }
        if (sorteos.getSize() - 1 < 0) {
            JFX.Msgbox(main._mainform, "Disuclpe debes seleccionar al menos un sorteo", "Disculpe");
            return "";
        }
        // Draw part with a leading dash: ids 5 and 9 give '-5-9'.
        int ultimoSorteo = sorteos.getSize() - 1;
        for (int index = 0; index <= ultimoSorteo; index++) {
            sorteosTexto = sorteosTexto + "-" + BA.ObjectToString(sorteos.Get(index));
        }
        List numeros;
        // The text is wrapped so that it both starts and ends with a dash, e.g. '5-12' becomes
        // '-5-12-'. The loop then reads from the second part to the next-to-last part.
        if (_text_num_anm.getText().endsWith("-")) {
            numeros = compartir._mysplit2("-" + _text_num_anm.getText(), "-");
        } else {
            numeros = compartir._mysplit2("-" + _text_num_anm.getText() + "-", "-");
        }
        String numerosTexto = "-";
        List numerosValidos = new List();
        numerosValidos.Initialize();
        boolean existe = false;
        int ultimoNumero = numeros.getSize() - 2;
        for (int index = 1; index <= ultimoNumero; index++) {
            int ultimoLot = sorteos.getSize() - 1;
            // existe stays true only if every selected draw names the animal; the first draw that
            // does not ends the check.
            for (int lot = 0; lot <= ultimoLot; lot++) {
                existe = false;
                String idSorteo = BA.ObjectToString(sorteos.Get(lot));
                if (!main._busco_nombre_animal((int) Double.parseDouble(idSorteo), BA.ObjectToString(numeros.Get(index)))
                        .equals("")) {
                    existe = true;
                }
                if (!existe) {
                    break;
                }
            }
            if (existe) {
                numerosTexto = numerosTexto + BA.ObjectToString(numeros.Get(index)) + "-";
                numerosValidos.Add(numeros.Get(index));
            }
        }
        // '-5-12-' is trimmed to '5-12' for the request.
        if (!numerosTexto.equals("-") && !numerosTexto.equals("")) {
            if (numerosTexto.endsWith("-")) {
                numerosTexto = numerosTexto.substring(0, numerosTexto.length() - 1);
            }
            if (numerosTexto.startsWith("-")) {
                numerosTexto = numerosTexto.substring(1);
            }
            // inicio and fin bracket the sale list rows added for this sale: 3 rows before and 2
            // added give 3 and 4.
            int inicio = main._lv_venta._getsize();
            compartir._animalitos(numerosValidos, sorteos, _text_monto_anm.getText(), clave);
            int fin = main._lv_venta._getsize() - 1;
            if (compartir._moneda_actual == 3) {
                _lbl_moneda_seleccion.setText("USD");
                main._lbl_moneda.setText("USD");
                main._img_moneda_betslip.SetImage(B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(), "dollar_fondo.png").getObject());
            }
            // Fields are joined by '+', with an empty extra field, e.g.
            // +venta_lot+VEN+ANM+anm+5-12+10+-5-9++ followed by the generated key,
            // main._ca.key_anm, the currency id, R, inicio and fin, each closed by '+'.
            String solicitud = "+venta_lot+VEN+ANM+" + tipoJuego + "+" + numerosTexto
                    + "+" + _text_monto_anm.getText() + "+" + sorteosTexto + "+" + extra
                    + "+" + clave + "+"
                    + main._ca.key_anm + "+"
                    + BA.NumberToString(compartir._moneda_actual) + "+R+"
                    + BA.NumberToString(inicio) + "+" + BA.NumberToString(fin) + "+";
            // main._paquetes_part is emptied before sending and the resend timer is enabled
            // afterwards; the request is remembered together with its key.
            main._paquetes_part = "";
            main._envia_datos(solicitud);
            main._timer_reenvia_accion.setEnabled(true);
            Map registro = Common.createMap(new Object[]{"key", clave, "soli", solicitud});
            compartir._ultimos_vendidos.Add(registro.getObject());
            _limpia_seleccion_btn_anm();
            _text_num_anm.setText("");
            _text_num_anm.RequestFocus();
            compartir._tiempo_respuesta = DateTime.getNow();
            return "";
        }
        JFX.Msgbox(main._mainform, "No existe el Animalito requerido", "Disculpe");
        return "";
    }

    /**
     * Entering the amount field repaints the selection from the typed numbers, so typed and
     * clicked picks match before the sale.
     */
    public String _text_monto_anm_focuschanged(boolean hasFocus) throws Exception {
        if (hasFocus && _text_num_anm.IsInitialized()) {
            Common.Log("Actualizo el color");
            _actualiza_color_seleccion();
        }
        return "";
    }

    /**
     * Keeps the amount text to digits, '-' and at most one '.'. '12.5' stays; '1.2.3' or '12a'
     * revert to the previous text with the caret at its end, as does a leading '.'.
     */
    public String _text_monto_anm_textchanged(String old, String nuevo) throws Exception {
        int puntos = 0;
        int ultimo = nuevo.length() - 1;
        for (int index = 0; index <= ultimo; index++) {
            int codigo = Common.Asc(BA.ObjectToChar(nuevo.substring(index, index + 1)));
            // digits, '-' and a single '.'
            if (codigo >= 48 && codigo <= 57 || codigo == 45 || codigo == 46) {
                if (codigo == 46) {
                    puntos++;
                }
                if (puntos > 1) {
                    _text_monto_anm.setText(old);
                    _text_monto_anm.SetSelection(old.length(), old.length());
                }
            } else {
                _text_monto_anm.setText(old);
                _text_monto_anm.SetSelection(old.length(), old.length());
            }
        }
        if (nuevo.startsWith(".")) {
            _text_monto_anm.setText(old);
            _text_monto_anm.SetSelection(old.length(), old.length());
            return "";
        }
        return "";
    }

    /**
     * Enter in the number field moves to the amount with its text selected, so a new amount
     * replaces the old one; with no numbers typed, focus stays put.
     */
    public String _text_num_anm_action() throws Exception {
        if (!_text_num_anm.getText().equals("")) {
            _text_monto_anm.RequestFocus();
            _text_monto_anm.SelectAll();
        }
        return "";
    }

    /**
     * Rejected text reverts to the previous value with the caret at its end.
     */
    public String _text_num_anm_textchanged(String old, String nuevo) throws Exception {
        if (!_valida_solo_numeros(nuevo)) {
            _text_num_anm.setText(old);
            _text_num_anm.SetSelection(old.length(), old.length());
        }
        return "";
    }

    /**
     * Removes at most one draw row per tick, among rows with a non-empty group label, once
     * compartir._comprueba_cierre_sorteo reports the draw closed. While rows are being removed the
     * timer runs at 600 ms; the first 600 ms tick that finds none returns to 5000 ms and rebuilds
     * the PROXIMOS draws. For example, three closed draws go on three ticks, and the fourth tick
     * restores the interval.
     */
    public String _timer_cierra_anm_tick() throws Exception {
        try {
            if (!_lv_grupo_sorteos.IsInitialized()) {
                return "";
            }
            boolean eliminado = false;
            int ultimo = _lv_grupo_sorteos.getItems().getSize() - 1;
            for (int index = 0; index <= ultimo; index++) {
                B4XViewWrapper item = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                        _lv_grupo_sorteos.getItems().Get(index));
                if (item.getTag().equals("SORTEO")) {
                    LabelWrapper lblPosicion = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                            (Label) item.GetView(1).getObject());
                    if (!((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                            (Label) item.GetView(2).getObject())).getText().equals("")) {
                        _chk = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(),
                                (CheckBox) item.GetView(0).getObject());
                        String idSorteo = BA.ObjectToString(_chk.getTag());
                        if (!compartir._comprueba_cierre_sorteo((int) Double.parseDouble(idSorteo))) {
                            // remove closed draws one per tick, ticking faster while some remain
                            _lv_grupo_sorteos.getItems().RemoveAt(index);
                            _timer_cierra_anm.setInterval(600L);
                            eliminado = true;
                            break;
                        }
                    }
                }
            }
            // The rebuild happens only on that switch back, not on every quiet 5000 ms tick.
            if (!eliminado && _timer_cierra_anm.getInterval() == 600L) {
                _timer_cierra_anm.setInterval(5000L);
                Common.Log("Limpiando proximos cierres");
                _limpia_proximos_cierres();
                _proximo_sorteos_cerrar_anm("");
            }
            return "";
        } catch (Exception e) {
            ba.setLastException(e);
            Common.Log(BA.ObjectToString(Common.LastException(ba)));
        }
        return "";
    }

    /**
     * One-shot: clears the pending print or cancel marker and stops itself.
     */
    public String _timer_desbloque_accion_tick() throws Exception {
        compartir._ultima_accion_esperar = "";
        _timer_desbloque_accion.setEnabled(false);
        return "";
    }

    /**
     * Accepts digits and '-' only, with no leading '-' and no '--' after the first character.
     * '5-12-' passes, while '-5' and '5--1' fail. An empty text passes because the loop never
     * runs.
     */
    public boolean _valida_solo_numeros(String texto) throws Exception {
        int ultimo = texto.length() - 1;
        for (int index = 0; index <= ultimo; index++) {
            int codigo = Common.Asc(BA.ObjectToChar(texto.substring(index, index + 1)));
            if (texto.startsWith("-")) {
                return false;
            }
            if (texto.indexOf("--") > 0) {
                return false;
            }
            if ((codigo < 48 || codigo > 57) && codigo != 45) {
                return false;
            }
        }
        return true;
    }

    /**
     * Accepts digits and '-' only and rejects a leading '.'. A '.' anywhere fails, so '12.5'
     * returns false and '12' returns true; an empty text passes.
     */
    public boolean _valida_solo_numeros_punto(String texto) throws Exception {
        int ultimo = texto.length() - 1;
        for (int index = 0; index <= ultimo; index++) {
            int codigo = Common.Asc(BA.ObjectToChar(texto.substring(index, index + 1)));
            if (texto.startsWith(".")) {
                return false;
            }
            if (texto.indexOf(".") > 0) {}
            if ((codigo < 48 || codigo > 57) && codigo != 45) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Sender is stored for Common.Sender, and returning SubNotFound leaves the call to the
        // runtime's method table.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
