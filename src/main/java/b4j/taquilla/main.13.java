package b4j.taquilla;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.collections.JSONParser;

import b4j.example.cssutils;
import b4j.example.customlistview;

import javafx.application.Application;
import javafx.scene.image.Image;

public class main extends Application {
    public static BA ba = new FxBA("b4j.taquilla", "b4j.taquilla.main", null);
    public static JFX _fx;
    public static B4XViewWrapper.XUI _xui;
    public static customlistview _lv_venta;
    public static PaneWrapper.ConcretePaneWrapper _pnl_venta_juego;
    public static String _paquetes_part;
    public static String _evento_actual;
    public static b4xdialog _dialog;
    public static cssutils _cssutils;
    public static compartir _compartir;

    // Click handler of the delete label of a bet slip row, run as a resumable state machine
    // so it can wait for the confirmation dialogs.
    public static class ResumableSub_lbl_eliminar_row_bet_slip_MouseClicked extends BA.ResumableSub {
        public ResumableSub_lbl_eliminar_row_bet_slip_MouseClicked(b4j.taquilla.main parent,anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata) {
            this.parent = parent;
            this._eventdata = _eventdata;
        }
        b4j.taquilla.main parent;
        anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata;
        anywheresoftware.b4j.objects.LabelWrapper _lbl_elimina = null;
        Object _sf = null;
        int _result = 0;
        int _i = 0;
        String _value = "";
        B4XViewWrapper _p = null;
        anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _tmp_pane = null;
        anywheresoftware.b4j.objects.ListViewWrapper _lv = null;
        anywheresoftware.b4j.objects.LabelWrapper _label_titulo = null;
        B4XViewWrapper _ptmp = null;
        anywheresoftware.b4j.objects.LabelWrapper _label_e = null;
        anywheresoftware.b4j.objects.LabelWrapper _label_anm = null;
        anywheresoftware.b4j.objects.LabelWrapper _label_sort = null;
        anywheresoftware.b4j.objects.LabelWrapper _label_monto = null;
        anywheresoftware.b4j.objects.LabelWrapper _anm_label = null;
        anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
        B4XViewWrapper _btn = null;
        String _key = "";
        anywheresoftware.b4a.objects.collections.Map _rec = null;
        JSONParser.JSONGenerator _json = null;
        String _trama = "";
        int step9;
        int limit9;
        int step36;
        int limit36;
        int step62;
        int limit62;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                switch (state) {
                    case -1:
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//try
this.state = 51;
this.catchState = 50;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 50;
_lbl_elimina = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl_elimina = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
anywheresoftware.b4a.keywords.Common.Log(_lbl_elimina.getTooltipText()+"  "+BA.ObjectToString(_lbl_elimina.getTag()));
anywheresoftware.b4a.keywords.Common.Log("lbl_eliminar_row_bet_slip_MouseClicked");
if (true) break;

case 4:
//if
this.state = 19;
if ((parent._evento_actual).equals("CABL")) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
_sf = parent._xui.Msgbox2Async(ba,"Seguro de borrar esta apuesta ","Confirmar","SI","","NO",(Image) anywheresoftware.b4a.keywords.Common.Null);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 52;
return;
case 52:
//C
this.state = 7;
_result = (Integer) result[0];
;
if (true) break;

case 7:
//if
this.state = 18;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
if (true) break;

case 10:
//for
this.state = 17;
step9 = 1;
limit9 = (int) (parent._lv_venta._getsize()-1);
_i = (int) (0) ;
this.state = 53;
if (true) break;

case 53:
//C
this.state = 17;
if ((step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9)) this.state = 12;
if (true) break;

case 54:
//C
this.state = 53;
_i = ((int)(0 + _i + step9)) ;
if (true) break;

case 12:
//C
this.state = 13;
_value = BA.ObjectToString(parent._lv_venta._getvalue(_i));
if (true) break;

case 13:
//if
this.state = 16;
if ((_value).equals(BA.ObjectToString(_lbl_elimina.getTag()))) { 
this.state = 15;
}if (true) break;

case 15:
//C
this.state = 16;
parent._lv_venta._removeat(_i);
this.state = 54;
if (true) break;

case 16:
//C
this.state = 54;
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_lbl_elimina.getTag()));
if (true) break;

case 17:
//C
this.state = 18;
;
if (true) break;

case 18:
//C
this.state = 19;
;
if (true) break;

case 19:
//if
this.state = 48;
if ((parent._evento_actual).equals("LOT") || (parent._evento_actual).equals("ANM") || (parent._evento_actual).equals("TANM")) { 
this.state = 21;
}if (true) break;

case 21:
//C
this.state = 22;
parent._dialog._initialize(ba,(B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (javafx.scene.layout.Pane)(parent._pnl_venta_juego.getObject())));
_p = new B4XViewWrapper();
_p = parent._xui.CreatePanel(ba,"");
_p.LoadLayout("dialog_elimina_row_bet_slip",ba);
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (400)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (270)));
_tmp_pane = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_tmp_pane = (anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_p.GetView((int) (0)).getObject()));
_lv = new anywheresoftware.b4j.objects.ListViewWrapper();
_lv = (anywheresoftware.b4j.objects.ListViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ListViewWrapper(), (javafx.scene.control.ListView)(_tmp_pane.GetNode((int) (0)).getObject()));
_label_titulo = new anywheresoftware.b4j.objects.LabelWrapper();
_label_titulo.Initialize(ba,"");
_label_titulo.setAlignment("CENTER");
_label_titulo.setText("Este");
_label_titulo.setLeft(0);
_label_titulo.SetSize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (340)),30);
_label_titulo.setFont(parent._fx.DefaultFont(BA.ObjectToNumber(parent._compartir._conf_animalitos.Get((Object)("font_list")))));
_label_titulo.setTextColor(parent._fx.Colors.White);
parent._cssutils._setbackgroundcolor((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_label_titulo.getObject())),(anywheresoftware.b4j.objects.JFX.PaintWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.JFX.PaintWrapper(), parent._fx.Colors.DarkGray)));
_lv.getItems().Add(_label_titulo.getObject());
if (true) break;

case 22:
//for
this.state = 29;
step36 = 1;
limit36 = (int) (parent._lv_venta._getsize()-1);
_i = (int) (0) ;
this.state = 55;
if (true) break;

case 55:
//C
this.state = 29;
if ((step36 > 0 && _i <= limit36) || (step36 < 0 && _i >= limit36)) this.state = 24;
if (true) break;

case 56:
//C
this.state = 55;
_i = ((int)(0 + _i + step36)) ;
if (true) break;

case 24:
//C
this.state = 25;
_ptmp = new B4XViewWrapper();
_ptmp = parent._lv_venta._getpanel(_i);
_label_e = new anywheresoftware.b4j.objects.LabelWrapper();
_label_e = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_ptmp.GetView((int) (4)).getObject()));
if (true) break;

case 25:
//if
this.state = 28;
if ((_label_e.getTooltipText()).equals(_lbl_elimina.getTooltipText())) { 
this.state = 27;
}if (true) break;

case 27:
//C
this.state = 28;
_label_anm = new anywheresoftware.b4j.objects.LabelWrapper();
_label_anm = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_ptmp.GetView((int) (0)).getObject()));
_label_sort = new anywheresoftware.b4j.objects.LabelWrapper();
_label_sort = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_ptmp.GetView((int) (1)).getObject()));
_label_monto = new anywheresoftware.b4j.objects.LabelWrapper();
_label_monto = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_ptmp.GetView((int) (3)).getObject()));
_anm_label = new anywheresoftware.b4j.objects.LabelWrapper();
_anm_label.Initialize(ba,"");
_anm_label.setText(_label_anm.getText()+" "+_label_sort.getText()+" "+_label_monto.getText());
_anm_label.setLeft(0);
_anm_label.SetSize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (340)),30);
_anm_label.setAlignment("CENTER");
_lv.getItems().Add(_anm_label.getObject());
// only the first matching row is listed
this.state = 29;
if (true) break;

case 28:
//C
this.state = 56;
;
if (true) break;

case 29:
//C
this.state = 30;
;
_label_titulo = new anywheresoftware.b4j.objects.LabelWrapper();
_label_titulo.Initialize(ba,"");
_label_titulo.setText("Todos (Misma Solicitud)");
_label_titulo.setAlignment("CENTER");
_label_titulo.SetSize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (340)),30);
_label_titulo.setFont(parent._fx.DefaultFont(BA.ObjectToNumber(parent._compartir._conf_animalitos.Get((Object)("font_list")))));
_label_titulo.setTextColor(parent._fx.Colors.White);
parent._cssutils._setbackgroundcolor((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_label_titulo.getObject())),(anywheresoftware.b4j.objects.JFX.PaintWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.JFX.PaintWrapper(), parent._fx.Colors.DarkGray)));
_lv.getItems().Add(_label_titulo.getObject());
if (true) break;

case 30:
//for
this.state = 37;
step62 = 1;
limit62 = (int) (parent._lv_venta._getsize()-1);
_i = (int) (0) ;
this.state = 57;
if (true) break;

case 57:
//C
this.state = 37;
if ((step62 > 0 && _i <= limit62) || (step62 < 0 && _i >= limit62)) this.state = 32;
if (true) break;

case 58:
//C
this.state = 57;
_i = ((int)(0 + _i + step62)) ;
if (true) break;

case 32:
//C
this.state = 33;
_ptmp = new B4XViewWrapper();
_ptmp = parent._lv_venta._getpanel(_i);
_label_e = new anywheresoftware.b4j.objects.LabelWrapper();
_label_e = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_ptmp.GetView((int) (4)).getObject()));
if (true) break;

case 33:
//if
this.state = 36;
if ((_label_e.getTag()).equals(_lbl_elimina.getTag())) { 
this.state = 35;
}if (true) break;

case 35:
//C
this.state = 36;
_label_anm = new anywheresoftware.b4j.objects.LabelWrapper();
_label_anm = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_ptmp.GetView((int) (0)).getObject()));
_label_sort = new anywheresoftware.b4j.objects.LabelWrapper();
_label_sort = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_ptmp.GetView((int) (1)).getObject()));
_label_monto = new anywheresoftware.b4j.objects.LabelWrapper();
_label_monto = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_ptmp.GetView((int) (3)).getObject()));
_anm_label = new anywheresoftware.b4j.objects.LabelWrapper();
_anm_label.Initialize(ba,"");
_anm_label.setText(_label_anm.getText()+" "+_label_sort.getText()+" "+_label_monto.getText());
_anm_label.setLeft(0);
_anm_label.SetSize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (340)),30);
_anm_label.setAlignment("CENTER");
_lv.getItems().Add(_anm_label.getObject());
if (true) break;

case 36:
//C
this.state = 58;
;
if (true) break;

case 37:
//C
this.state = 38;
;
parent._dialog._title = "Eliminar";
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_rs = parent._dialog._showcustom(_p,"Este","Todos","Ninguno");
_btn = new B4XViewWrapper();
_btn = parent._dialog._getbutton(parent._xui.DialogResponse_Cancel);
_btn.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_btn.setLeft(_btn.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _rs);
this.state = 59;
return;
case 59:
//C
this.state = 38;
_result = (Integer) result[0];
;
if (true) break;

case 38:
//if
this.state = 41;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 40;
}if (true) break;

case 40:
//C
this.state = 41;
_key = parent._compartir._makeid((int) (20));
_rec = new anywheresoftware.b4a.objects.collections.Map();
_rec = anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("funcion"),(Object)("eliminaId_lot3"),(Object)("id"),(Object)(_lbl_elimina.getTooltipText()),(Object)("key"),(Object)(_key),(Object)("evento"),(Object)(parent._evento_actual)});
_json = new JSONParser.JSONGenerator();
_json.Initialize(_rec);
_trama = _json.ToString();
anywheresoftware.b4a.keywords.Common.Log(_trama);
parent._paquetes_part = "";
parent._envia_datos(_trama);
anywheresoftware.b4a.keywords.Common.Log("POSITIVO="+BA.NumberToString(_result));
if (true) break;

case 41:
//if
this.state = 44;
if (_result==parent._xui.DialogResponse_Cancel) { 
this.state = 43;
}if (true) break;

case 43:
//C
this.state = 44;
anywheresoftware.b4a.keywords.Common.Log("CANCELAR="+BA.NumberToString(_result));
if (true) break;

case 44:
//if
this.state = 47;
if (_result==parent._xui.DialogResponse_Negative) { 
this.state = 46;
}if (true) break;

case 46:
//C
this.state = 47;
_key = parent._compartir._makeid((int) (20));
_rec = new anywheresoftware.b4a.objects.collections.Map();
_rec = anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("funcion"),(Object)("elimina_key_lot2"),(Object)("id"),(Object)(_lbl_elimina.getTag()),(Object)("key"),(Object)(_key),(Object)("evento"),(Object)(parent._evento_actual)});
_json = new JSONParser.JSONGenerator();
_json.Initialize(_rec);
_trama = _json.ToString();
anywheresoftware.b4a.keywords.Common.Log(_trama);
parent._envia_datos(_trama);
anywheresoftware.b4a.keywords.Common.Log("NEGATIVO="+BA.NumberToString(_result));
if (true) break;

case 47:
//C
this.state = 48;
;
if (true) break;

case 48:
//C
this.state = 51;
;
if (true) break;

case 50:
//C
this.state = 51;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)));
if (true) break;

case 51:
//C
this.state = -1;
this.catchState = 0;
;
if (true) break;

            }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
        }
    }
    }
public static void  _msgbox_result(int _result) throws Exception{
}
}
