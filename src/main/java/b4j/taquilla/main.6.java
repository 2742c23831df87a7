package b4j.taquilla;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4j.objects.collections.JSONParser;

import b4j.example.cssutils;

import ir.padina.jUUID;

import javafx.application.Application;
import javafx.scene.Node;

public class main extends Application {
	public static BA ba = new FxBA("b4j.taquilla", "b4j.taquilla.main", null);

	public static B4XViewWrapper.XUI _xui;
	public static PaneWrapper.ConcretePaneWrapper _pnl_venta_juego;
	public static class_animalitos_live _animal_l;
	public static String _paquetes_part;
	public static _userag _ca;
	public static String _serial_consultar_tck;
	public static String _evento_actual;
	public static b4xdialog _dialog;
	public static TextInputControlWrapper.TextFieldWrapper _txt_busca_serial_repetir;
	public static ComboBoxWrapper _cmb_evento_tck;
	public static TextInputControlWrapper.TextFieldWrapper _txt_busca_serial_rapido;
	public static cssutils _cssutils;
	public static compartir _compartir;

	// Downloads the server list, caches it in the data folder and logs every entry
	public static class ResumableSub_Busca_IP_servidores extends BA.ResumableSub {
		public ResumableSub_Busca_IP_servidores(b4j.taquilla.main parent) {
			this.parent = parent;
		}
		b4j.taquilla.main parent;
		String _url = "";
		httpjob _job = null;
		String _resp = "";
		JSONParser _jso = null;
		List _lista = null;
		B4XSerializator _ser = null;
		int _i = 0;
		Map _m = null;
		int step15;
		int limit15;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								return;

							case 0:
								this.state = 1;
								continue;

							case 1:
								this.state = 16;
								this.catchState = 15;
								this.state = 3;
								continue;

							case 3:
								this.state = 4;
								this.catchState = 15;
								_url = "https://servidor.example/vista/ip_server.php";
								Common.Log(_url);
								compartir._job_srv._initialize(ba, "job", main.getObject());
								compartir._job_srv._download(_url);
								compartir._job_srv._getrequest().setTimeout(2000);
								Common.WaitFor("jobdone", ba, this, compartir._job_srv);
								this.state = 17;
								return;

							case 4:
								this.state = 13;
								if (_job._success) {
									this.state = 6;
								} else {
									this.state = 12;
								}
								continue;

							case 6:
								this.state = 7;
								_resp = compartir._job_srv._getstring();
								_jso = new JSONParser();
								_jso.Initialize(_resp);
								_lista = new List();
								_lista = _jso.NextArray();
								_ser = new B4XSerializator();
								Common.File.WriteBytes(Common.File.DirData("data"), "sip",
										_ser.ConvertObjectToBytes(_lista.getObject()));
								continue;

							case 7:
								this.state = 10;
								this.step15 = 1;
								this.limit15 = _lista.getSize() - 1;
								_i = 0;
								this.state = 18;
								continue;

							case 9:
								this.state = 19;
								_m = new Map();
								_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _lista.Get(_i));
								Common.Log("opc=" + BA.ObjectToString(_m.Get("opc")) + " ip "
										+ BA.ObjectToString(_m.Get("ip")) + "  pto=" + BA.ObjectToString(_m.Get("pto")));
								continue;

							case 10:
								this.state = 13;
								Common.Log(_resp);
								continue;

							case 12:
								this.state = 13;
								Common.Log("No hay respuesta");
								continue;

							case 13:
								this.state = 16;
								continue;

							case 15:
								this.state = 16;
								this.catchState = 0;
								Common.Log("El Json lista servidores no es correcta ");
								continue;

							case 16:
								this.state = -1;
								this.catchState = 0;
								continue;

							case 17:
								this.state = 4;
								_job = (httpjob) result[0];
								continue;

							case 18:
								this.state = 10;
								if ((step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15)) {
									this.state = 9;
								}
								continue;

							case 19:
								this.state = 18;
								_i = 0 + _i + step15;
								continue;

							default:
								continue;
						}
					}
				} catch (Exception e) {
					if (this.catchState == 0) {
						throw e;
					}
					this.state = this.catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	public static String _busca_nombre_sorteo(int _id_sorteo) throws Exception {
		try {
			return BA.ObjectToString(compartir._array_sorteos_nombre[_id_sorteo].Get((Object) ("nombre")));
		} catch (Exception e) {
			ba.setLastException(e);
			return BA.NumberToString(_id_sorteo);
		}
	}

	public static String _busca_serial_maquina() throws Exception {
		String _w = "";
		new jUUID();
		_w = jUUID.Get_MotherboardSN();
		if (_w != null) {
			_w = jUUID.Get_MotherboardSN();
		} else if (jUUID.Get_CPUID() != null) {
			_w = jUUID.Get_CPUID();
		} else if (jUUID.Get_MachineID() != null) {
			_w = jUUID.Get_MachineID();
		} else if (jUUID.Get_MachineID2() != null) {
			_w = jUUID.Get_MachineID2();
		} else if (jUUID.Get_HddID1() != null) {
			_w = jUUID.Get_HddID1();
		} else if (jUUID.Get_HddID2() != null) {
			_w = jUUID.Get_HddID2();
		} else if (jUUID.Get_MacId() != null) {
			_w = jUUID.Get_MacId();
		}
		return _w;
	}

	public static String _busca_serial_rapido() throws Exception {
		Map _pedido = null;
		String _paquete = "";
		String _serial = _txt_busca_serial_rapido.getText();
		_serial_consultar_tck = _serial;
		if ((_evento_actual).equals("")) {
			B4XViewWrapper.XUI.MsgboxAsync(ba, "Seleccione el evento", "");
			return "";
		}
		if (_serial.length() < 5) {
			B4XViewWrapper.XUI.MsgboxAsync(ba, "Debes ingresr el serial", "Serial no valido");
			return "";
		}
		if ((_evento_actual).equals("LOT") || (_evento_actual).equals("ANM") || (_evento_actual).equals("TANM")) {
			_pedido = Common.createMap(new Object[] {(Object) ("funcion"), (Object) ("ver_tck"), (Object) ("serial"), (Object) (_serial), (Object) ("tipo"), (Object) (_evento_actual)});
		}
		if ((_evento_actual).equals("CABL")) {
			_pedido = Common.createMap(new Object[] {(Object) ("funcion"), (Object) ("ver_tck_cab"), (Object) ("serial"), (Object) (_serial), (Object) ("tipo"), (Object) (_evento_actual)});
		}
		JSONParser.JSONGenerator _generator1 = new JSONParser.JSONGenerator();
		_generator1.Initialize(_pedido);
		_paquete = _generator1.ToString();
		_paquetes_part = "";
		_envia_datos(_paquete);
		_buscar_tck(_serial);
		return "";
	}

	public static void _busca_sorteos_php() throws Exception {
		ResumableSub_busca_sorteos_php rsub = new ResumableSub_busca_sorteos_php(null);
		rsub.resume(ba, null);
	}

	public static class ResumableSub_busca_sorteos_php extends BA.ResumableSub {
		public ResumableSub_busca_sorteos_php(b4j.taquilla.main parent) {
			this.parent = parent;
		}
		b4j.taquilla.main parent;
		byte[] _mb = null;
		String _resp = "";
		String _trama = "";
		String _url = "";
		httpjob _sjob = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						continue;

					case 1:
						this.state = 8;
						if ((compartir._actualizo_lista_sorteos).equals("N")) {
							this.state = 3;
						}
						continue;

					case 3:
						this.state = 4;
						_mb = new byte[(int) (0)];
						continue;

					case 4:
						this.state = 7;
						if (Common.File.Exists(Common.File.getDirApp(), "tmps")) {
							this.state = 6;
						}
						continue;

					case 6:
						// The cached list is loaded and the request is skipped
						this.state = 7;
						_mb = Common.File.ReadBytes(Common.File.getDirApp(), "tmps");
						_resp = Common.BytesToString(_mb, (int) (0), _mb.length, "UTF8");
						_carga_grupo_loterias(_resp, Common.False);
						return;

					case 7:
						this.state = 8;
						continue;

					case 8:
						this.state = 9;
						_muestra_esperando(_pnl_venta_juego);
						_trama = "";
						_trama = "+sorteos_dia_new+todos+VEN+";
						_paquetes_part = "";
						_envia_datos(_trama);
						return;

					// The states below are not reached from the states above
					case 9:
						this.state = 18;
						if (_sjob._success) {
							this.state = 11;
						} else {
							this.state = 17;
						}
						continue;

					case 11:
						this.state = 12;
						_resp = _sjob._getstring();
						Common.Log(_resp);
						continue;

					case 12:
						this.state = 15;
						if (_resp.length() > 5) {
							this.state = 14;
						}
						continue;

					case 14:
						this.state = 15;
						_mb = _resp.getBytes("UTF8");
						Common.File.WriteBytes(Common.File.getDirApp(), "tmps", _mb);
						_carga_grupo_loterias(_resp, Common.True);
						continue;

					case 15:
						this.state = 18;
						continue;

					case 17:
						this.state = 18;
						Common.Log("No encontro respuesta de sorteos");
						continue;

					case 18:
						this.state = 19;
						_sjob._release();
						continue;

					case 19:
						this.state = 22;
						if ((_evento_actual).equals("") == false) {
							this.state = 21;
						}
						continue;

					case 21:
						this.state = 22;
						_muestra_esperando(_pnl_venta_juego);
						continue;

					case 22:
						this.state = -1;
						continue;

					case 23:
						this.state = 9;
						_sjob = (httpjob) result[0];
						continue;

					default:
						continue;
				}
			}
		}
	}

	public static void _buscar_tck(String _serial_) throws Exception {
		ResumableSub_buscar_tck rsub = new ResumableSub_buscar_tck(null, _serial_);
		rsub.resume(ba, null);
	}

	public static class ResumableSub_buscar_tck extends BA.ResumableSub {
		public ResumableSub_buscar_tck(b4j.taquilla.main parent, String _serial_) {
			this.parent = parent;
			this._serial_ = _serial_;
		}
		b4j.taquilla.main parent;
		String _serial_;
		B4XViewWrapper _p = null;
		int _i = 0;
		Map _jd = null;
		Common.ResumableSubWrapper _rs = null;
		B4XViewWrapper _btn = null;
		int _result = 0;
		int step8;
		int limit8;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						continue;

					case 1:
						this.state = 18;
						if (_dialog._getvisible() == Common.False) {
							this.state = 3;
						}
						continue;

					case 3:
						this.state = 4;
						_dialog._initialize(ba, (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pnl_venta_juego.getObject()));
						_p = new B4XViewWrapper();
						_p = B4XViewWrapper.XUI.CreatePanel(ba, "");
						_p.LoadLayout("dialog_ver_tck", ba);
						_p.SetLayoutAnimated((int) (0), 0.0, 0.0, Common.DipToCurrent((int) (450)), Common.DipToCurrent((int) (420)));
						cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) (_p.getObject())), "-fx-background-color", "white");
						_dialog._title = "Buscar Ticket";
						continue;

					case 4:
						this.state = 7;
						this.step8 = 1;
						this.limit8 = (int) (compartir._list_resultados.getSize() - 1);
						_i = (int) (0);
						this.state = 19;
						continue;

					case 6:
						this.state = 20;
						_jd = new Map();
						_jd = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) (compartir._list_resultados.Get(_i)));
						_cmb_evento_tck.getItems().Add(_jd.Get((Object) ("label")));
						continue;

					case 7:
						this.state = 10;
						if ((_serial_).equals("") == false) {
							this.state = 9;
						}
						continue;

					case 9:
						this.state = 10;
						_txt_busca_serial_repetir.setText(_serial_);
						continue;

					case 10:
						this.state = 11;
						_cmb_evento_tck.setSelectedIndex((int) (0));
						_dialog._putattop = Common.True;
						_rs = new Common.ResumableSubWrapper();
						_rs = _dialog._showcustom(_p, "Pagar", "Anular", "Cerrar");
						_dialog._setbuttonstate(_xui.DialogResponse_Positive, Common.False);
						_dialog._setbuttonstate(_xui.DialogResponse_Negative, Common.False);
						_btn = new B4XViewWrapper();
						_btn = _dialog._getbutton(_xui.DialogResponse_Positive);
						_btn.setWidth(Common.DipToCurrent((int) (100)));
						_btn.setLeft(_btn.getLeft() - Common.DipToCurrent((int) (40)));
						_btn = _dialog._getbutton(_xui.DialogResponse_Negative);
						_btn.setWidth(Common.DipToCurrent((int) (100)));
						_btn.setLeft(_btn.getLeft() - Common.DipToCurrent((int) (40)));
						Common.WaitFor("complete", ba, this, _rs);
						this.state = 21;
						return;

					case 11:
						this.state = 14;
						if (_result == _xui.DialogResponse_Positive) {
							this.state = 13;
						}
						continue;

					case 13:
						this.state = 14;
						_pagar_anular("PAGAR");
						continue;

					case 14:
						this.state = 17;
						if (_result == _xui.DialogResponse_Negative) {
							this.state = 16;
						}
						continue;

					case 16:
						this.state = 17;
						_pagar_anular("ANULAR");
						continue;

					case 17:
						this.state = 18;
						continue;

					case 18:
						this.state = -1;
						continue;

					case 19:
						this.state = 7;
						if ((step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8)) {
							this.state = 6;
						}
						continue;

					case 20:
						this.state = 19;
						_i = ((int) (0 + _i + step8));
						continue;

					case 21:
						this.state = 11;
						_result = (Integer) result[0];
						_dialog._putattop = Common.True;
						continue;

					default:
						continue;
				}
			}
		}
	}

	public static void _busco_animalitos(String _id_grupo, int _id_lot, CheckboxWrapper _check) throws Exception {
		ResumableSub_Busco_Animalitos rsub = new ResumableSub_Busco_Animalitos(null, _id_grupo, _id_lot, _check);
		rsub.resume(ba, null);
	}

	public static class ResumableSub_Busco_Animalitos extends BA.ResumableSub {
		public ResumableSub_Busco_Animalitos(b4j.taquilla.main parent, String _id_grupo, int _id_lot, CheckboxWrapper _check) {
			this.parent = parent;
			this._id_grupo = _id_grupo;
			this._id_lot = _id_lot;
			this._check = _check;
		}
		b4j.taquilla.main parent;
		String _id_grupo;
		int _id_lot;
		CheckboxWrapper _check;
		String _trama = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = -1;
						_ca.EPartes = "";
						// resets the collected parts
						_paquetes_part = "";
						_trama = "+Animalitos+anm+" + _id_grupo + "+";
						_envia_datos(_trama);
						Common.WaitFor("animalitos_complete", ba, this, null);
						this.state = 1;
						return;

					case 1:
						this.state = -1;
						_animal_l._item_seleccionado_by_idlot(_id_lot, _check, (int) (Double.parseDouble(_id_grupo)));
						return;

					default:
						continue;
				}
			}
		}
	}

	public static String _busco_nombre_animal(int _idsorteo, String _cod) throws Exception {
		int _posicion = 0;
		String _jd = "";
		String _tipo = "";
		String _can_anm = "";
		List _parts = null;
		int _i = 0;
		String _cu = "";
		List _partesc = null;
		String _nombres = "";
		String _codigo = "";
		try {
			_posicion = (int) (BA.ObjectToNumber(compartir._array_sorteos_nombre[_idsorteo].Get((Object) ("grupo_col"))));
			_jd = compartir._animales_general[_posicion];
			BA.ObjectToString(compartir._array_sorteos_nombre[_idsorteo].Get((Object) ("Id_Grupo")));
			_tipo = BA.ObjectToString(compartir._array_sorteos_nombre[_idsorteo].Get((Object) ("tipo")));
			_can_anm = BA.ObjectToString(compartir._array_sorteos_nombre[_idsorteo].Get((Object) ("can_anm")));
			if ((_tipo).equals("L") || (double) (Double.parseDouble(_can_anm)) >= 99) {
				return " ";
			}
			_parts = compartir._mysplit2("," + _jd, ",");
			if ((_cod.equals(BA.NumberToString(100)) || _cod.equals("00")) && _parts.getSize() - 1 <= 38) {
				Common.Log("EL MAXIMO ES " + BA.NumberToString(_parts.getSize() - 1));
				_cod = "00";
			}
			{
				final int step19 = 1;
				final int limit19 = (int) (_parts.getSize() - 1);
				_i = (int) (1);
				for (; _i <= limit19; _i = _i + step19) {
					_cu = BA.ObjectToString(_parts.Get(_i));
					_partesc = compartir._mysplit2(_cu, "_");
					_nombres = BA.ObjectToString(_partesc.Get((int) (3)));
					// codigo
					_codigo = BA.ObjectToString(_partesc.Get((int) (4)));
					if ((_codigo).equals(_nombres)) {
						return "";
					}
					if ((_codigo).equals(_cod)) {
						return _nombres;
					}
				}
			}
			return "";
		} catch (Exception e) {
			ba.setLastException(e);
			Common.Log("Linea 1522 " + BA.ObjectToString(Common.LastException(ba)));
			return "";
		}
	}

	public static String _bytestofile(String _dir, String _fileName, byte[] _data, long _size, long _startfrom) throws Exception {
		File.OutputStreamWrapper _out = null;
		_out = new File.OutputStreamWrapper();
		_out = Common.File.OpenOutput(_dir, _fileName, Common.False);
		// a size of 0 writes everything from startfrom to the end
		if (_size == 0) {
			_out.WriteBytes(_data, (int) (_startfrom), (int) (_data.length - _startfrom));
		} else {
			_out.WriteBytes(_data, (int) (_startfrom), (int) (_size));
		}
		_out.Close();
		return "";
	}
}
