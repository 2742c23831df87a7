package b4j.taquilla;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4j.objects.collections.JSONParser;

import b4j.example.cssutils;

import javafx.application.Application;

public class main extends Application {

    public static BA ba = new FxBA("b4j.taquilla", "b4j.taquilla.main", null);

	public static String _ver_app;
	public static anywheresoftware.b4j.objects.JFX _fx;
	public static anywheresoftware.b4j.objects.Form _mainform;
	public static Form _lmainform;
	public static String _form_abierto;
	public static anywheresoftware.b4j.objects.ButtonWrapper _btnsign;
	public static B4XViewWrapper.XUI _xui;
	public static Timer _timer_scroll_lv_venta;
	public static Timer _timer_esperando_imprime;
	public static TextInputControlWrapper.TextFieldWrapper _txt_usuario;
	public static TextInputControlWrapper.TextFieldWrapper _txt_clave;
	public static _userag _ca;
	public static Timer _timer_muestra_tck;
	public static Timer _timer_estatus_conexion;
	public static B4XViewWrapper _panel_esperando;
	public static long _mantiene_conexion;
	public static anywheresoftware.b4j.objects.LabelWrapper _lblwelcome;
	public static Timer _timer_reenvia_accion;
	public static cssutils _cssutils;
	public static compartir _compartir;

	public static String _appstart(final anywheresoftware.b4j.objects.Form _defaultform, final String[] _args) throws Exception {
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"tmps")==anywheresoftware.b4a.keywords.Common.True)) { 
 };
_mantiene_conexion = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_mantiene_conexion));
compartir._lista_servidores_dns.Initialize();
compartir._lista_servidores_dns.Add((Object)("srv.host-a.example"));
compartir._lista_servidores_dns.Add((Object)("srv.host-b.example"));
compartir._lista_servidores_dns.Add((Object)("srv2.host-a.example"));
compartir._lista_servidores_dns.Add((Object)("srv2.host-b.example"));
compartir._lista_servidores_dns.Add((Object)("srv3.host-a.example"));
compartir._lista_servidores_dns.Add((Object)("srv3.host-b.example"));
 // zodiac and sport symbol tables as JSON lists of {n, nombre}
JSONParser.JSONGenerator _json = new JSONParser.JSONGenerator();
List _lista = new List();
_lista.Initialize();
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(1),(Object)("nombre"),(Object)("Aries")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(2),(Object)("nombre"),(Object)("Tauro")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(3),(Object)("nombre"),(Object)("Geminis")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(4),(Object)("nombre"),(Object)("Cancer")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(5),(Object)("nombre"),(Object)("Leo")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(6),(Object)("nombre"),(Object)("Virgo")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(7),(Object)("nombre"),(Object)("Libra")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(8),(Object)("nombre"),(Object)("Escorpio")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(9),(Object)("nombre"),(Object)("Sagitario")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(10),(Object)("nombre"),(Object)("Capricornio")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(11),(Object)("nombre"),(Object)("Acuario")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(12),(Object)("nombre"),(Object)("Piscis")}).getObject());
_json.Initialize2(_lista);
compartir._zodiacos_simbolos[(int) (19)] = _json.ToString();
_lista.Initialize();
_lista.Clear();
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(1),(Object)("nombre"),(Object)("Basket")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(2),(Object)("nombre"),(Object)("Futbol")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(3),(Object)("nombre"),(Object)("Beisbol")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(4),(Object)("nombre"),(Object)("Golf")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(5),(Object)("nombre"),(Object)("Tenis")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(6),(Object)("nombre"),(Object)("Playa")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(7),(Object)("nombre"),(Object)("Bowling")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(8),(Object)("nombre"),(Object)("Voleibol")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(9),(Object)("nombre"),(Object)("Hockey")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(10),(Object)("nombre"),(Object)("Billar")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(11),(Object)("nombre"),(Object)("PinPon")}).getObject());
_lista.Add(Common.createMap(new Object[] {(Object)("n"),(Object)(12),(Object)("nombre"),(Object)("Americano")}).getObject());
_json.Initialize2(_lista);
compartir._zodiacos_simbolos[(int) (20)] = _json.ToString();
compartir._animales_general[(int) (1)] = "[_R_D_Carnero_01,_B_D_Toro_02,_R_D_Ciempies_03,_B_D_Alacran_04,_R_D_Leon_05,_B_D_Rana_06,_R_D_Perico_07,_B_D_Raton_08,_R_D_Aguila_09,_B_D_Tigre_10,_B_D_Gato_11,_R_D_Caballo_12,_B_D_Mono_13,_R_D_Paloma_14,_B_D_Zorro_15,_R_D_Oso_16,_B_D_Pavo_17,_R_D_Burro_18,_R_D_Chivo_19,_B_D_Cochino_20,_R_D_Gallo_21,_B_D_Camello_22,_R_D_Cebra_23,_B_D_Iguana_24,_R_D_Gallina_25,_B_D_Vaca_26,_R_D_Perro_27,_B_D_Zamuro_28,_B_D_Elefante_29,_R_D_Caiman_30,_B_D_Lapa_31,_R_D_Ardilla_32_,_R_D_Pescado_33_,_R_D_Venado_34_,_B_D_Jirafa_35_,_R_D_Culebra_36_,_G_D_Delfin_0_,_G_D_Ballena_00_]";
compartir._animales_general[(int) (2)] = "[_R_D_Carnero_01,_B_D_Toro_02,_R_D_Ciempies_03,_B_D_Alacran_04,_R_D_Leon_05,_B_D_Rana_06,_R_D_Perico_07,_B_D_Raton_08,_R_D_Aguila_09,_B_D_Tigre_10,_B_D_Gato_11,_R_D_Caballo_12,_B_D_Mono_13,_R_D_Paloma_14,_B_D_Zorro_15,_R_D_Oso_16,_B_D_Pavo_17,_R_D_Burro_18,_R_D_Chivo_19,_B_D_Cochino_20,_R_D_Gallo_21,_B_D_Camello_22,_R_D_Cebra_23,_B_D_Iguana_24,_R_D_Gallina_25,_B_D_Vaca_26,_R_D_Perro_27,_B_D_Zamuro_28,_B_D_Elefante_29,_R_D_Caiman_30,_B_D_Lapa_31,_R_D_Ardilla_32_,_R_D_Pescado_33_,_R_D_Venado_34_,_B_D_Jirafa_35_,_R_D_Culebra_36_,_R_D_Tortuga_37,_B_D_Bufalo_38,_R_D_Lechuza_39,_B_D_Avispa_40,_R_D_Canguro_41,_B_D_Tucan_42,_R_D_Mariposa_43,_B_D_Chiguire_44,_R_D_Garza_45,_B_D_Puma_46,_B_D_PavoReal_47,_R_D_Puercoespin_48,_B_D_Pereza_49,_R_D_Canario_50,_B_D_Pelicano_51,_R_D_Pulpo_52,_B_D_Caracol_53,_R_D_Grillo_54,_R_D_Oso-Hormiguero_55,_B_D_Tiburon_56,_R_D_Pato_57,_B_D_Hormiga_58,_R_D_Pantera_59,_B_D_Camaleon_60,_R_D_Panda_61,_B_D_Cachicamo_62,_R_D_Cangrejo_63,_B_D_Gavilan_64,_B_D_Arana_65,_R_D_Lobo_66,_B_D_Avestruz_67,_R_D_Jaguar_68_,_R_D_Conejo_69_,_R_D_Bisonte_70_,_B_D_Guacamaya_71_,_R_D_Gorila_72_,_R_D_Hipopotamo_73,_B_D_Turpial_74,_R_D_Guacharo_75,_G_D_Delfin_0_,_G_D_Ballena_00_]";
compartir._animales_general[(int) (3)] = "[_R_D_Carnero_01,_B_D_Toro_02,_R_D_Ciempies_03,_B_D_Alacran_04,_R_D_Leon_05,_B_D_Rana_06,_R_D_Perico_07,_B_D_Raton_08,_R_D_Aguila_09,_B_D_Tigre_10,_R_D_Gato_11,_B_D_Caballo_12,_R_D_Mono_13,_B_D_Paloma_14,_R_D_Zorro_15,_B_D_Oso_16,_R_D_Pavo_17,_B_D_Burro_18,_R_D_Chivo_19,_B_D_Cochino_20,_R_D_Gallo_21,_B_D_Camello_22,_R_D_Cebra_23,_B_D_Iguana_24,_R_D_Gallina_25,_B_D_Vaca_26,_R_D_Perro_27,_B_D_Zamuro_28,_R_D_Elefante_29,_B_D_Caiman_30,_R_D_Conejo_31,_B_D_Tortuga_32,_R_D_Ardilla_33,_B_D_Ara\u00f1a_34,_R_D_Culebra_35,_B_D_Lechuza_36,_R_D_Murcielago_37,_B_D_Camaleon_38,_R_D_Danta_39,_B_D_Bisonte_40,_R_D_Avispa_41,_B_D_Perdiz_42,_R_D_Cucaracha_43,_B_D_Rabipelao_44,_R_D_Ganso_45,_B_D_Avestruz_46,_R_D_Castor_47,_B_D_Foca_48,_R_D_Hormiga_49,_B_D_Cangrejo_50,_R_D_Escarabajo_51,_B_D_Venado_52,_R_D_Mula_53,_B_D_Musara\u00f1a_54,_R_D_Ballena_55,_B_D_Canguro_56,_R_D_Piojo_57,_B_D_Grillo_58,_R_D_Nutria_59,_B_D_Halcon_60,_R_D_Gaviota_61,_B_D_Pelicano_62,_R_D_Medusa_63,_B_D_Gorila_64,_R_D_Armadillo_65,_B_D_Rinoceronte_66,_R_D_Hipopotamo_67,_B_D_Abeja_68_]";
compartir._animales_general[(int) (7)] = "[_R_D_Carnero_01,_B_D_Toro_02,_R_D_Ciempies_03,_B_D_Alacran_04,_R_D_Leon_05,_B_D_Rana_06,_R_D_Perico_07,_B_D_Raton_08,_R_D_Aguila_09,_B_D_Tigre_10,_B_D_Gato_11,_R_D_Caballo_12,_B_D_Mono_13,_R_D_Paloma_14,_B_D_Zorro_15,_R_D_Oso_16,_B_D_Pavo_17,_R_D_Burro_18,_R_D_Chivo_19,_B_D_Cochino_20,_R_D_Gallo_21,_B_D_Camello_22,_R_D_Cebra_23,_B_D_Iguana_24,_R_D_Gallina_25,_B_D_Vaca_26,_R_D_Perro_27,_B_D_Zamuro_28,_B_D_Elefante_29,_R_D_Caiman_30,_B_D_Lapa_31,_R_D_Ardilla_32_,_R_D_Pescado_33_,_R_D_Venado_34_,_B_D_Jirafa_35_,_R_D_Culebra_36_,_G_D_Mariposa_37_,_G_D_Conejo_38_]";
compartir._animales_general[(int) (8)] = "[_R_D_Colibri_01,_B_D_Bufalo_02,_R_D_Orangutan_03,_B_D_Buho_04,_R_D_Leon_05,_B_D_Rana_06,_R_D_Guacamaya_07,_B_D_Raton_08,_R_D_Aguila_09,_B_D_Leopardo_10,_B_D_Koala_11,_R_D_Caballo_12,_B_D_Mono_13,_R_D_Paraulata_14,_B_D_Murcielago_15,_R_D_Oso_16,_B_D_Garza_17,_R_D_Hipopotamo_18,_R_D_Chivo_19,_B_D_Cochino_20,_R_D_Gallo_21,_B_D_Camello_22,_R_D_Zebra_23,_B_D_Tortuga_24,_R_D_Pato_25,_B_D_Vaca_26,_R_D_Perro_27,_B_D_Tucan_28,_B_D_Elefante_29,_R_D_Caiman_30,_B_D_Mapache_31,_R_D_Ardilla_32_,_R_D_Canguro_33_,_R_D_Llama_34_,_B_D_Jirafa_35_,_R_D_Culebra_36_,_G_D_Pinar_0_,_G_D_Caricuao_00_]";
compartir._animales_general[(int) (9)] = "[_R_D_01_01,_B_D_02_02,_R_D_03_03,_B_D_04_04,_R_D_05_05,_B_D_06_06,_R_D_07_07,_B_D_08_08,_R_D_09_09,_B_D_10_10,_R_D_11_11,_B_D_12_12,_R_D_13_13,_B_D_14_14,_R_D_15_15,_B_D_16_16,_R_D_17_17,_B_D_18_18,_R_D_19_19,_B_D_20_20,_R_D_21_21,_B_D_22_22,_R_D_23_23,_B_D_24_24,_R_D_25_25,_B_D_26_26,_R_D_27_27,_B_D_28_28,_R_D_29_29,_B_D_30_30,_R_D_31_31,_B_D_32_32,_R_D_33_33,_B_D_34_34,_R_D_35_35,_B_D_36_36,_R_D_37_37,_B_D_38_38,_R_D_39_39,_B_D_40_40,_R_D_41_41,_B_D_42_42,_R_D_43_43,_B_D_44_44,_R_D_45_45,_B_D_46_46,_R_D_47_47,_B_D_48_48,_R_D_49_49,_B_D_50_50,_R_D_51_51,_B_D_52_52,_R_D_53_53,_B_D_54_54,_R_D_55_55,_B_D_56_56,_R_D_57_57,_B_D_58_58,_R_D_59_59,_B_D_60_60,_R_D_61_61,_B_D_62_62,_R_D_63_63,_B_D_64_64,_R_D_65_65,_B_D_66_66,_R_D_67_67,_B_D_68_68,_R_D_69_69,_B_D_70_70,_R_D_71_71,_B_D_72_72,_R_D_73_73,_B_D_74_74,_R_D_75_75,_B_D_76_76,_R_D_77_77,_B_D_78_78,_R_D_79_79,_B_D_80_80,_R_D_81_81,_B_D_82_82,_R_D_83_83,_B_D_84_84,_R_D_85_85,_B_D_86_86,_R_D_87_87,_B_D_88_88,_R_D_89_89,_B_D_90_90,_R_D_91_91,_B_D_92_92,_R_D_93_93,_B_D_94_94,_R_D_95_95,_B_D_96_96,_R_D_97_97,_B_D_98_98,_R_D_99_99,_B_D_00_00_]";
compartir._animales_general[(int) (10)] = "[_R_D_Carnero_01,_B_D_Toro_02,_R_D_Ciempies_03,_B_D_Alacran_04,_R_D_Leon_05,_B_D_Rana_06,_R_D_Perico_07,_B_D_Raton_08,_R_D_Aguila_09,_B_D_Tigre_10,_B_D_Gato_11,_R_D_Caballo_12,_B_D_Mono_13,_R_D_Paloma_14,_B_D_Zorro_15,_R_D_Oso_16,_B_D_Pavo_17,_R_D_Burro_18,_R_D_Chivo_19,_B_D_Cochino_20,_R_D_Gallo_21,_B_D_Camello_22,_R_D_Cebra_23,_B_D_Iguana_24,_R_D_Gallina_25,_B_D_Vaca_26,_R_D_Perro_27,_B_D_Zamuro_28,_B_D_Elefante_29,_R_D_Caiman_30,_B_D_Lapa_31,_R_D_Ardilla_32_,_R_D_Pescado_33_,_R_D_Venado_34_,_B_D_Jirafa_35_,_R_D_Culebra_36_,_R_D_Tortuga_37,_B_D_Bufalo_38,_R_D_Lechuza_39,_B_D_Avispa_40,_R_D_Canguro_41,_B_D_Tucan_42,_R_D_Mariposa_43,_B_D_Chiguire_44,_R_D_Garza_45,_B_D_Puma_46,_B_D_PavoReal_47,_R_D_Puercoespin_48,_B_D_Pereza_49,_R_D_Canario_50,_B_D_Pelicano_51,_R_D_Pulpo_52,_B_D_Caracol_53,_R_D_Grillo_54,_R_D_Oso-Hormiguero_55,_B_D_Tiburon_56,_R_D_Pato_57,_B_D_Hormiga_58,_R_D_Pantera_59,_B_D_Camaleon_60,_R_D_Panda_61,_B_D_Cachicamo_62,_R_D_Cangrejo_63,_B_D_Gavilan_64,_B_D_Arana_65,_R_D_Lobo_66,_B_D_Avestruz_67,_R_D_Jaguar_68_,_R_D_Conejo_69_,_R_D_Bisonte_70_,_B_D_Guacamaya_71_,_R_D_Gorila_72_,_R_D_Hipopotamo_73,_B_D_Turpial_74,_R_D_Sardina_77,_G_D_Delfin_0_,_G_D_Ballena_00_]";
compartir._animales_general[(int) (11)] = "[_R_D_Harina_01,_B_D_Pasta_02,_R_D_Arroz_03,_B_D_Aceite_04,_R_D_Mantequilla_05,_B_D_Queso_06,_R_D_Azucar_07,_B_D_Sal_08,_R_D_Fororo_09,_B_D_Leche_10,_B_D_Mortadela_11,_R_D_Suero_12,_B_D_Huevos_13,_R_D_Caraotas_14,_B_D_Lentejas_15,_R_D_Quinchoncho_16,_B_D_Frijoles_17,_R_D_Mayonesa_18,_R_D_Cubito_19,_B_D_Yuca_20,_R_D_Papa_21,_B_D_Platano_22,_R_D_Zanahoria_23,_B_D_Repollo_24,_R_D_Lechuga_25,_B_D_Tomate_26,_R_D_Pimenton_27,_B_D_Cebolla_28,_B_D_Cilantro_29,_R_D_Ajo_30,_B_D_Perejil_31,_R_D_Patilla_32_,_R_D_Parchita_33_,_R_D_Naranja_34_,_B_D_Mandarina_35_,_R_D_Aguacate_36_,_G_D_Limon_37_,_G_D_\u00d1ame_38_]";
compartir._grupos_animalitos.Initialize();
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(60000));
_ca.pie1 = "";
_ca.pie2 = "";
_ca.pie3 = "";
_ca.pie4 = "";
_ca.pie5 = "";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
_lmainform = _defaultform;
_lmainform.getRootPane().LoadLayout(ba,"Frm_Login");
_lmainform.SetFormStyle("DECORATED");
_lmainform.setTitle("Sistema Neco Ver: "+_ver_app+"  TZ:"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetTimeZoneOffsetAt(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" "+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_lmainform.setWindowHeight(400);
_form_abierto = "LOGUIN";
_lmainform.Show();
 // branding of the login form depends on the images found in the "imagen" folder
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"imagen")==anywheresoftware.b4a.keywords.Common.True)) { 
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/imagen/fondo.png")==anywheresoftware.b4a.keywords.Common.True)) { 
anywheresoftware.b4a.keywords.Common.Log("Si existe la carpeta");
_lmainform.getRootPane().setStyle("-fx-background-image: url('"+anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp()+"/imagen","fondo.png")+"');"+"-fx-background-size: 100% 100%;");
_lblwelcome.setText("");
_cssutils._setbackgroundimage((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lblwelcome.getObject()))),anywheresoftware.b4a.keywords.Common.File.getDirApp()+"/imagen","logo_g.png");
_lmainform.setIcon(_fx.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo_g65x65.png").getObject());
_lmainform.setTitle("Sistema Zeta Ver: "+_ver_app+"  TZ:"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetTimeZoneOffsetAt(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" "+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 };
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/imagen/zfondo.png")==anywheresoftware.b4a.keywords.Common.True)) { 
anywheresoftware.b4a.keywords.Common.Log("Si existe la carpeta");
_lmainform.getRootPane().setStyle("-fx-background-image: url('"+anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp()+"/imagen","fondo.png")+"');"+"-fx-background-size: 100% 100%;");
_lblwelcome.setText("");
_cssutils._setbackgroundimage((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lblwelcome.getObject()))),anywheresoftware.b4a.keywords.Common.File.getDirApp()+"/imagen","logo_zulia.png");
_lmainform.setIcon(_fx.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo_zulia.png").getObject());
_lmainform.setTitle("Sistema Zuli Milli: "+_ver_app+"  TZ:"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetTimeZoneOffsetAt(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" "+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 };
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"/imagen/triple_play.png")==anywheresoftware.b4a.keywords.Common.True)) { 
anywheresoftware.b4a.keywords.Common.Log("Si existe la carpeta");
_lmainform.getRootPane().setStyle("-fx-background-image: url('"+anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp()+"/imagen","fondo.png")+"');"+"-fx-background-size: 100% 100%;");
_lblwelcome.setText("");
_cssutils._setbackgroundimage((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_lblwelcome.getObject()))),anywheresoftware.b4a.keywords.Common.File.getDirApp()+"/imagen/","triple_play.png");
_lmainform.setIcon(_fx.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"triple_play.png").getObject());
_lmainform.setTitle("Sistema Triple Play: "+_ver_app+"  TZ:"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetTimeZoneOffsetAt(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" "+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 };
 }else {
_lmainform.setTitle("Sistema Neco Ver: "+_ver_app+"  TZ:"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetTimeZoneOffsetAt(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" "+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 };
_btnsign.setId("btn1");
 // restore the last login data
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"loguin")==anywheresoftware.b4a.keywords.Common.True)) { 
Map _map_loguin = new Map();
_map_loguin = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"loguin");
if (_txt_usuario.IsInitialized()) { 
_txt_usuario.setText(BA.ObjectToString(_map_loguin.Get((Object)("usuario"))));
 };
if (_txt_clave.IsInitialized()) { 
_txt_clave.setText(BA.ObjectToString(_map_loguin.Get((Object)("clave"))));
 };
 };
compartir._sql1.InitializeSQLite(anywheresoftware.b4a.keywords.Common.File.DirData("data"),"horse_l",anywheresoftware.b4a.keywords.Common.True);
compartir._sql1.InitializeSQLite(anywheresoftware.b4a.keywords.Common.File.DirData("data"),"impr_lot",anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Log("Configuracion General");
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.File.DirData("data"));
anywheresoftware.b4a.keywords.Common.Log("Configuracion Resolucion");
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.File.getDirApp());
compartir._sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS  imprime_lot (serial TEXT,id_lot int,fepoch BIGINT,num TEXT,monto TEXT,animalito TEXT,id_impr TEXT,id_grupo INT,fecha DATE)");
compartir._sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS  agrupa_lot_impr (serial TEXT,id_lot int,fepoch BIGINT,num TEXT)");
compartir._conf_gallos = anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("btn_largo_w"),(Object)(140),(Object)("btn_largo_h"),(Object)(100),(Object)("btn_corto_w"),(Object)(100),(Object)("btn_corto_h"),(Object)(100),(Object)("font_principal"),(Object)(38),(Object)("font_tip"),(Object)(12),(Object)("toltip_w"),(Object)(45),(Object)("toltip_h"),(Object)(25)});
compartir._conf_monedas = anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("btn_mon_w"),(Object)(90),(Object)("btn_mon_h"),(Object)(40),(Object)("font_btn"),(Object)(15)});
_timer_scroll_lv_venta.Initialize(ba,"timer_scroll_LV_Venta",(long) (200));
_timer_scroll_lv_venta.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer_esperando_imprime.Initialize(ba,"timer_esperando_Imprime",(long) (200));
_timer_esperando_imprime.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer_estatus_conexion.Initialize(ba,"timer_estatus_conexion",(long) (5000));
_timer_estatus_conexion.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_panel_esperando = _xui.CreatePanel(ba,"pnl_loading");
_panel_esperando.setVisible(anywheresoftware.b4a.keywords.Common.False);
 // without a saved general configuration, open the configuration first
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.DirData("data"),"conf_general")==anywheresoftware.b4a.keywords.Common.False)) { 
if (compartir._conf_general.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
compartir._conf_general.Initialize();
 };
_configuracion();
if (true) return "";
 };
compartir._conf_general = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.DirData("data"),"conf_general");
if (compartir._conf_general.Get((Object)("Imprime_seprador"))== null) { 
compartir._conf_general.Put((Object)("Imprime_seprador"),(Object)("NO"));
anywheresoftware.b4a.keywords.Common.Log("Por defecto es no");
 };
if (compartir._conf_general.Get((Object)("cmb_time_zone"))== null) { 
compartir._conf_general.Put((Object)("cmb_time_zone"),(Object)("4"));
anywheresoftware.b4a.keywords.Common.Log("Por defecto es 4");
 };
if (compartir._conf_general.Get((Object)("feed"))== null) { 
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(compartir._conf_general.Get((Object)("feed"))))) { 
compartir._feed_papel = (int) (BA.ObjectToNumber(compartir._conf_general.Get((Object)("feed"))));
 }else {
compartir._feed_papel = (int) (0);
 };
 }else {
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(compartir._conf_general.Get((Object)("feed"))))) { 
compartir._feed_papel = (int) (BA.ObjectToNumber(compartir._conf_general.Get((Object)("feed"))));
 }else {
compartir._feed_papel = (int) (0);
 };
 };
compartir._lista_servidores.Initialize();
 // saved server list, serialized with B4XSerializator
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.DirData("data"),"sip")) { 
B4XSerializator _xs = new B4XSerializator();
compartir._lista_servidores = (anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_xs.ConvertBytesToObject(anywheresoftware.b4a.keywords.Common.File.ReadBytes(anywheresoftware.b4a.keywords.Common.File.DirData("data"),"sip")))));
 };
_timer_muestra_tck.Initialize(ba,"timer_muestra_tck",(long) (10));
_timer_muestra_tck.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_busca_ip_servidores();
new Map();
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.DirData("data"),"anm_"+BA.ObjectToString(compartir._conf_general.Get((Object)("resolucion")))+"_"+BA.ObjectToString(compartir._conf_general.Get((Object)("muestra_img_anm"))))==anywheresoftware.b4a.keywords.Common.True)) { 
compartir._conf_animalitos = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.DirData("data"),"anm_"+BA.ObjectToString(compartir._conf_general.Get((Object)("resolucion")))+"_"+BA.ObjectToString(compartir._conf_general.Get((Object)("muestra_img_anm"))));
compartir._ultimos_vendidos.Initialize();
_timer_reenvia_accion.Initialize(ba,"timer_reenvia_accion",(long) (1000));
_timer_reenvia_accion.setEnabled(anywheresoftware.b4a.keywords.Common.False);
compartir._id_maquina = _busca_serial_maquina();
compartir._list_resultados.Initialize();
 }else {
_fx.Msgbox(_mainform,"No existe el archivo para esta configuraion, cambien la resolucion en la configiracion de este sistema con CFG","Discilpe");
 };
return "";
}
}
