package b4j.taquilla;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.MenuItemWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;

import b4j.example.cssutils;
import b4j.example.customlistview;

import javafx.application.Application;
import javafx.scene.Node;
import javafx.scene.control.Label;

public class main extends Application {

	public static BA ba = new FxBA("b4j.taquilla", "b4j.taquilla.main", null);
	
	public static JFX _fx = null;
	public static B4XViewWrapper.XUI _xui = null;
	public static customlistview _lv_venta = null;
	public static PaneWrapper.ConcretePaneWrapper _pnl_venta_rapida = null;
	public static keyvaluestore _kv_monedas = null;
	public static String _evento_actual = null;
	public static LabelWrapper _btn_envia_apuesta = null;
	public static LabelWrapper _btn_imprimir = null;
	public static MenuItemWrapper.MenuBarWrapper _menubar1 = null;
	public static cssutils _cssutils = null;
    public static compartir _compartir = null;
	
	public static String _crear_menu() throws Exception{
		MenuItemWrapper.MenuWrapper _smnsistema = null;
		MenuItemWrapper.ConcreteMenuItemWrapper _cmml = null;
		MenuItemWrapper.MenuWrapper _mn1 = null;
		JavaObject _o = null;
		LabelWrapper _clsm = null;
		MenuItemWrapper.ConcreteMenuItemWrapper _cmi = null;
		
		 _mn1 = new MenuItemWrapper.MenuWrapper();
		_mn1.Initialize(ba,"","Menu");		
		_menubar1.getMenus().Add(_mn1.getObject());	
		 
		 _o = new JavaObject();
		_o = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _menubar1.getMenus().Get((int) (0)));
		 
		 _clsm = new LabelWrapper();
		_clsm.Initialize(ba,"close_menu");
		_clsm.setFont(_fx.CreateFont("DEFAULT",18,true,false));
		_clsm.setTextColor(_fx.Colors.White);
		_clsm.setAlignment("CENTER");
		_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_clsm.getObject())), "-fx-background-color","red");
		_cssutils._setborder((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_clsm.getObject())),1,(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White),10);
		_clsm.setText("X");
		_o.RunMethod("setGraphic", new Object[]{(Object)(_clsm.getObject())});
		 
		 _smnsistema = new MenuItemWrapper.MenuWrapper();
		_smnsistema.Initialize(ba,"Sistema","Menu");		
		_menubar1.getMenus().Add(_smnsistema.getObject());		
		 
		 _cmml = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_cmml.Initialize(ba,"Actaulizar Sorteos Loterias","act_loterias");
		_smnsistema.getMenuItems().Add(_cmml.getObject());	
		
		 _cmi = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_cmi.Initialize(ba,"Actaulizar Sorteos Animalitos","act_sanimalitos");
		_smnsistema.getMenuItems().Add(_cmi.getObject());
		
		 _cmi = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_cmi.Initialize(ba,"Actaulizar Animalitos, Frutas, Figuras","act_animalitos");
		_smnsistema.getMenuItems().Add(_cmi.getObject());
		
		 _cmi = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_cmi.Initialize(ba,"Actaulizar Sistema","Act_Sistema");
		_smnsistema.getMenuItems().Add(_cmi.getObject());	
			 
		return "";
	}
	public static String _crear_monedas(String _tag,String _event) throws Exception{
		String _moneda = "";
		int index1 = 0;
		int _left = 0;
		int _top = 0;
		compartir._type_monedas _tkn = null;
		LabelWrapper _btn_jugada = null;
		LabelWrapper _tooltip = null;
		 
		_compartir._conf_monedas = Common.createMap(new Object[]{"toltip_mon_w",20,"toltip_mon_h",20,"font_btn",15,"font_toltip",8});
		Map _m1 = new Map();
		_m1 = _compartir._conf_monedas;
		
		_pnl_venta_rapida.RemoveAllNodes();
		_pnl_venta_rapida.setTag(_event);
		
		_left = 0;
		_top = 0;
		 
		List _monedas_arr = new List();
		_monedas_arr = _kv_monedas._listkeys();
		_compartir._valores_monedas_ar.Initialize();
		
		Map _v = new Map();
		_v.Initialize();
		
		int _numelemen = 1;
		int _btnwidth = (int) (_btn_envia_apuesta.getWidth()-2);
		
		 {
			final int step3 = 1;
			final int limit3 = (int) (_monedas_arr.getSize()-1);
			for (index1 = 0 ; (step3 > 0 && index1 <= limit3) || (step3 < 0 && index1 >= limit3); index1 = ((int)(0 + index1 + step3)) ) {
				_moneda = BA.ObjectToString(_monedas_arr.Get(index1));
				_tkn = (compartir._type_monedas) (_kv_monedas._get(_moneda));
				if ((_tkn!= null && _tkn.evento.equals(_event))) {
					 
					_btn_jugada = new LabelWrapper();
					_btn_jugada = _btn_imprimir;					
					_btn_jugada.Initialize(ba, "Btn_Monedas");
					_btn_jugada.setId("monedacolorkk");
					_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_btn_jugada.getObject())), "-fx-background-color","linear-gradient(#FF0000, #9C0000)");
					_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_btn_jugada.getObject())), "-fx-text-fill","white");
					_cssutils._setborder((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_btn_jugada.getObject())),2,(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Black),10);
					
					_btn_jugada.setAlignment("CENTER");
					_btn_jugada.setFont(_fx.DefaultFont(BA.ObjectToNumber(_m1.Get("font_btn"))));
					_btn_jugada.setText(BA.NumberToString(_tkn.valor).replace(".0", ""));
					_btn_jugada.setAlpha(1);					
					
					_tooltip = new LabelWrapper();
					_tooltip.Initialize(ba,"LBL");
					_tooltip.setText("F"+BA.NumberToString(_numelemen));
					_tooltip.setAlignment("CENTER");
					_tooltip.setFont(_fx.DefaultFont(8));
					_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_tooltip.getObject())), "-fx-background-color","white");
					_cssutils._setborder((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_tooltip.getObject())),1,(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Black),8);

					_v.Put("F"+BA.NumberToString(_numelemen),_tkn.valor);					
					_pnl_venta_rapida.AddNode((Node)(_btn_jugada.getObject()),_left,_top,_btnwidth,_btn_envia_apuesta.getHeight());
					_pnl_venta_rapida.AddNode((Node)(_tooltip.getObject()),_left-3,_top-3,BA.ObjectToNumber(_m1.Get("toltip_mon_w")),BA.ObjectToNumber(_m1.Get("toltip_mon_h")));
					 
					_left = _left + _btnwidth;
					
					if (_left+_btnwidth>_pnl_venta_rapida.getWidth()){
						_top = (int) _btn_envia_apuesta.getHeight() ;
						_left = 1;
					}
					
					_numelemen +=1;
				}
			}
		}
		_compartir._valores_monedas_ar = _v;
		return "";
		}
	public static B4XViewWrapper _createitem(List _item) throws Exception{
		B4XViewWrapper _clv = null;
		LabelWrapper _lp1 = null;
		LabelWrapper _lp2 = null;
		LabelWrapper _lp3 = null;
		LabelWrapper _lp4 = null;
		LabelWrapper _lp5 = null;
		
		_clv =  new B4XViewWrapper();
		_clv = (B4XViewWrapper) (_xui.CreatePanel(ba,""));
		_clv.SetLayoutAnimated((int) (0),(double) (0),(double) (0),_lv_venta._asview().getWidth(),(double) (35));
		_clv.LoadLayout("pnl_row_venta",ba);
		_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_clv.getObject())),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.DarkGray));
		
		_lp1 = new LabelWrapper();
		_lp1.setObject((Label)(_clv.GetView((int) (0)).getObject())); 
		
		_lp2 = new LabelWrapper();
		_lp2.setObject((Label)(_clv.GetView((int) (1)).getObject())); 
		
		_lp3 = new LabelWrapper();
		_lp3.setObject((Label)(_clv.GetView((int) (2)).getObject())); 
		
		_lp4 = new LabelWrapper();
		_lp4.setObject((Label)(_clv.GetView((int) (3)).getObject())); 
		
		_lp5 = new LabelWrapper();
		_lp5.setObject((Label)(_clv.GetView((int) (4)).getObject())); 
		
		_lp1.setFont(_fx.DefaultFont(BA.ObjectToNumber(_compartir._conf_animalitos.Get("font_list"))));
		_lp2.setFont(_fx.DefaultFont(BA.ObjectToNumber(_compartir._conf_animalitos.Get("font_list"))));
		_lp3.setFont(_fx.DefaultFont(BA.ObjectToNumber(_compartir._conf_animalitos.Get("font_list"))));
		_lp4.setFont(_fx.DefaultFont(BA.ObjectToNumber(_compartir._conf_animalitos.Get("font_list"))));
		
		_lp1.setText(BA.ObjectToString(_item.Get((int) (0))));
		_lp2.setText(BA.ObjectToString(_item.Get((int) (1))));
		
		if ((_item.Get((int) (2)).equals((Object)(1)) && _evento_actual.equals("ANM"))) {
			_lp3.setFont(_fx.DefaultFont(18));
			_lp3.setText("F");						
			_cssutils._setborder((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_lp3.getObject())),2,(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White),5);
			_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_lp3.getObject())),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Red));
			_lp3.setTextColor(_fx.Colors.White);
		}else {
		 _lp3.setText("");								 
		}

		_lp4.setText(BA.ObjectToString(_item.Get((int) (3))));
		
		_lp5.setTooltipText(BA.ObjectToString(_item.Get((int) (4))));
		_lp5.setTag(_item.Get((int) (5)));
		
		return _clv;
	}
	public static B4XViewWrapper _createitem_bet_slip_caballos(Map _item) throws Exception{
		B4XViewWrapper _clv = null;
		LabelWrapper _lp1 = null;
		LabelWrapper _lp2 = null;
		LabelWrapper _lp3 = null;
		LabelWrapper _lp4 = null;
		LabelWrapper _lp5 = null;
		
		_clv =  new B4XViewWrapper();
		_clv = (B4XViewWrapper) (_xui.CreatePanel(ba,""));
		_clv.SetLayoutAnimated((int) (0),(double) (0),(double) (0),_lv_venta._asview().getWidth(),(double) (35));
		_clv.LoadLayout("pnl_row_venta",ba);
		_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_clv.getObject())),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.DarkGray));
		
		_lp1 = new LabelWrapper();
		_lp1.setObject((Label)(_clv.GetView((int) (0)).getObject())); 
		
		_lp2 = new LabelWrapper();
		_lp2.setObject((Label)(_clv.GetView((int) (1)).getObject())); 
		
		_lp3 = new LabelWrapper();
		_lp3.setObject((Label)(_clv.GetView((int) (2)).getObject())); 
		
		_lp4 = new LabelWrapper();
		_lp4.setObject((Label)(_clv.GetView((int) (3)).getObject())); 
		
		_lp5 = new LabelWrapper();
		_lp5.setObject((Label)(_clv.GetView((int) (4)).getObject())); 
		
		_lp1.setFont(_fx.DefaultFont(BA.ObjectToNumber(_compartir._conf_animalitos.Get("font_list"))));
		_lp2.setFont(_fx.DefaultFont(BA.ObjectToNumber(_compartir._conf_animalitos.Get("font_list"))));
		_lp3.setFont(_fx.DefaultFont(BA.ObjectToNumber(_compartir._conf_animalitos.Get("font_list"))));
		_lp4.setFont(_fx.DefaultFont(BA.ObjectToNumber(_compartir._conf_animalitos.Get("font_list"))));
		
		_lp1.setText(BA.ObjectToString((_item.Get((Object) (("nps"))))) + "-" + BA.ObjectToString((_item.Get((Object) (("cnom"))))));
		_lp1.setTag(_item.Get((Object) (("idcab"))));
		_lp2.setText(BA.ObjectToString((_item.Get((Object) (("hip"))))));
		_lp2.setTag(_item.Get((Object) (("track"))));
		_lp3.setText(BA.ObjectToString((_item.Get((Object) (("tipo_ap"))))));
		_lp4.setText(BA.ObjectToString((_item.Get((Object) (("monto"))))));
		_lp5.setTooltipText(BA.ObjectToString((_item.Get((Object) (("id_elimina_row"))))));
		_lp5.setTag(_item.Get((Object) (("key_jugada"))));
		
		return _clv;
	}
	public static B4XViewWrapper _createitem_crr_activa(Map _item) throws Exception{
		B4XViewWrapper _lbl_c = null;
		LabelWrapper _c = null;
		LabelWrapper _t = null;
		
		_lbl_c =  new B4XViewWrapper();
		_lbl_c = (B4XViewWrapper) (_xui.CreatePanel(ba,""));
		_lbl_c.SetLayoutAnimated((int) (0),(double) (0),(double) (0),25,25);
 
		_c = new LabelWrapper();
		_c.Initialize(ba,"lbl_crr");
		_c.setText(BA.ObjectToString((_item.Get((Object) (("c"))))));
		_c.setTag(_item.Get((Object) (("idc"))));
		_c.setAlignment("CENTER");		
		_cssutils._setborder((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_c.getObject())),1,(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Red),3);
		_lbl_c.AddView((Node)(_c.getObject()),0,0,25,25);
		
		_t = new LabelWrapper();
		_t.Initialize(ba,"");
		//agrego componente invisible con el valor "tap"
		_t.setVisible(false);
		_t.setText(BA.ObjectToString((_item.Get((Object) (("tap"))))));
		_lbl_c.AddView((Node)(_t.getObject()),0,0,25,25);
		
		return _lbl_c;
	}
}
