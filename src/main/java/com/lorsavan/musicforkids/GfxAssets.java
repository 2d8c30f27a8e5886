/*
 * Holds the app's songs, sprite-sheet regions and outline font as static fields, and loads and
 * frees them through the engine of Music4kidsActivity. LoadGFX works in order: it creates the
 * songs from mfx/, parses the two texture-pack sheets from gfx/ and loads their textures, copies
 * regions out of the two region libraries by numeric id, then builds and registers the stroke
 * font. Each song and each sheet advances the progress bar through set_pos_plus. UnLoadGFX frees
 * the sheet textures and the font atlas, so it relies on LoadGFX having filled mSheetT_List first,
 * and Music4kidsActivity.mEngine and _main must be set before either runs.
 */
package com.lorsavan.musicforkids;

import android.graphics.Color;

import java.io.IOException;
import java.util.ArrayList;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.Debug;

public class GfxAssets 
{

/**
 * Sheet textures in the order of xmlfilename, so entry i belongs to xmlfilename[i].
 */
static ArrayList<ITexture> mSheetT_List = new ArrayList<ITexture>();
/**
 * Region libraries kept parallel to mSheetT_List; LIST1 and LIST2 index into this list.
 */
static ArrayList<TexturePackTextureRegionLibrary> mTPackLib = new ArrayList<TexturePackTextureRegionLibrary>();
/**
 * The position of each descriptor decides its list index: the first is LIST1 and the second is
 * LIST2.
 */
static String [] xmlfilename = {"mainmenu_1.xml","mainmenu_2.xml"};
final static int LIST1 = 0;
final static int LIST2 = 1;


public static BitmapTextureAtlas mFontTexture;
public static StrokeFont mStrokeFont;
private static BitmapTextureAtlas mStrokeFontTexture;


    /**
     * Region ids inside a sheet; an id only has meaning together with the sheet it is looked up
     * in, so equal values such as TWOGUS_ID and OBLAKA_ID can coexist because they are used with
     * different sheets.
     */
    final static int ANTOSHKA_ID = 5;
    final static int WHITEBOATS_ID = 4;
    final static int BYORO_NAH_ID = 0;
    final static int TWOGUS_ID = 1;
    final static int KARANDASHI_ID = 14;
    final static int VMESTEVESELO_ID = 12;
    final static int EJIK_ID = 13;
    final static int ELOCHKA_ID = 7;
    final static int YANASOLN_ID = 6;
    final static int MAMONT_ID = 8;
    final static int OBLAKA_ID = 1;
    final static int OTULYBKI_ID = 9;
    final static int AAAVAFRIKE_ID = 10;
    final static int VODYANOY_ID = 3;
    final static int KUZNEC_ID = 6;
    final static int MYSHKA_ID = 4;
    final static int CHUNGACHUNGA_ID = 5;
    final static int OSLIK_ID = 11;
    final static int VORONA_ID = 2;
    final static int RIJIY_ID = 3;
    final static int UTYATA_ID = 15;
    final static int UMKA_ID = 2;
    final static int BABKIEJKI_ID = 7;


    final static int LEFT_BUT_ID = 29;
    final static int RIGHT_BUT_ID = 31;
    final static int VERT_BUT1_ID = 35;
    final static int VERT_BUT2_ID = 0;
    final static int VERT_BUT3_ID = 37;
    final static int CIRC_BUT_ID = 34;
    final static int LINE_BUT_ID = 10;
    final static int LINE_BUT2_ID = 36;
    final static int LINE_BUT3_ID = 9;
    final static int BOT_PIC_ID  = 8;
    final static int RUS_FLAG_ID = 19;
    final static int ENG_FLAG_ID = 18;
    final static int RATE_BUT_ID = 17;
    final static int MORE_GAMES_BUT_ID = 16;
    final static int BACK_BUT_ID = 22;
    final static int EXIT_RECT_ID = 20;
    final static int YES_BUT_ID  = 32;            
    final static int NO_BUT_ID = 33;
    final static int RIGHT_RECT_SPR_ID = 21;
    final static int PAUSE_BUT_ID = 24;
    final static int SETS_BUT_ID = 23;
    final static int PLAY_BUT_ID = 25;
    final static int REPEAT_ON_ID = 26;
    final static int REPEAT_OFF_ID = 27;
    final static int PLAY_RANDOM_ID = 30;
    final static int PLAY_STRAIGNT_ID = 28;


    /**
     * Matches the number of progress steps: 23 songs plus 2 sheets give 25 calls to set_pos_plus.
     */
    final static int total_loads = 25;

 public static TextureRegion yes_rectTR;
 public static TextureRegion no_rectTR;
public static TextureRegion RightRectTR;
public static TextureRegion Line2TR;
public static TextureRegion Line3TR;
public static TextureRegion rus_flagTR;
public static TextureRegion eng_flagTR;
public static TextureRegion botTR;
public static TextureRegion LineTR;
public static TextureRegion DotTR;
public static TextureRegion VertTR1;
public static TextureRegion VertTR2;
public static TextureRegion VertTR3;
public static TextureRegion PlayTR;
public static TextureRegion randomOnTR;
public static TextureRegion randomOffTR;
public static TextureRegion setsTR;
public static TextureRegion PauseTR;
public static TextureRegion rep_onTR;
public static TextureRegion repoffTR;
public static TextureRegion leftTR;
public static TextureRegion rightTR;
public static TextureRegion rusTR;
public static TextureRegion engTR;
public static TextureRegion bayTR;
public static TextureRegion rateTR;
public static TextureRegion more_gamesTR;
public static TextureRegion back_butTR;
public static TextureRegion exit_rectTR;

/**
 * One picture per song slot, filled in LoadGFX in the same slot order as strs.
 */
public static  TextureRegion[] pikchaTR = new TextureRegion[23];

/**
 * Sized to hold one entry per mus_arr file (23); slots after the first failed load stay null.
 */
public static Music[] MyMusics_snd = new Music[23];

// Advances the loading progress bar by one step
static void set_pos_plus()
{
	// Each step widens the bar by 19.2, so after all 25 steps it is 480 wide; the bar sprite must
	// already exist.
	set_pos+=1;
	Music4kidsActivity.pr_bar_spr.setWidth(19.2f*set_pos);
}

/**
 * One row per song slot, with the Russian title in column 0 and the English title in column 1.
 */
static final String[][] strs = 
	{
	
	{"Антошка","Antoshka"},  //0
	{"Кораблики","White boats"},//1
	{"Бюро находок","Lost and found"},//2
	{"Два гуся","Two goose"},//3
	{"Карандаши","Box of crayons"},//4
	{"Вместе весело","Together"},//5
{"Ежик","hedgehog"},      //6
{"Елочка","Christmas tree"}, //7
{"Я на солнышке","Under the sun"}, //8
{"Мамонтёнок","Little mammoth"},   //9
{"Облака","Clouds"},//10
{"От улыбки","Smile"},    //11
{"Ааа в африке","In Africa"},
{"Я Водяной","Merman"}, 
{"Кузнечик","Grasshopper"}, 
{"Песня мышонка","Mouse song"}, 
{"Песня ослика","Donkey song"},
{"Ворона","Crow"},
{"Рыжий рыжий","Red red!"},
{"Танец утят","Ducklings dance"},
{"Умка","Umka"},
{"Бабки ежки","Boogy dance"},
{"Чунга чанга","Chunga changa"}};


/**
 * Builds a tiled view over the same texture rectangle as the packed region, split into cl columns
 * and rws rows; for example, a 300x100 region with cl=3 and rws=1 gives three 100x100 tiles.
 */
public static TiledTextureRegion getTiled(TexturePackerTextureRegion packedTextureRegion,int cl,int rws) 
{
	         return new TiledTextureRegion(packedTextureRegion.getTexture(),packedTextureRegion.getTexturePositionX(),packedTextureRegion.getTexturePositionY(),
	                 packedTextureRegion.getWidth(),packedTextureRegion.getHeight(), cl, rws);

} 

final static String[] mus_arr =
{
	"antoshka.ogg", 
	"korabliki.ogg" , 
	"byronahodok.ogg", 
	"dvagusya.ogg",
"karandashi.ogg", 
"vmesteveselo.ogg",
"ejik.ogg",
"elochka.ogg",
"yanasolnyshke.ogg",
"mamont.ogg",
"oblaka.ogg",
"otulybki.ogg",
"avafrike.ogg",
"vodyanoy.ogg",
"kuznechik.ogg",
"chudesniyden.ogg",
"oslik.ogg",
"vorona.ogg",
"rijiy.ogg",
"tanecutyat.ogg",
"pesnyaumki.ogg",
"babkiejki.ogg",
"chungachanga.ogg"
};

/**
 * Count of finished load steps, which drives the progress bar width.
 */
static int set_pos=0;

public static void LoadGFX()
{
	// A repeated load starts the progress bar from empty again.
	set_pos=0;
 // Load the songs as music assets; stops at the first one that fails
	MusicFactory.setAssetBasePath("mfx/");
	SoundFactory.setAssetBasePath("mfx/");
	try {
	
			for(int i = 0 ; i<mus_arr.length;i++)
				{
				// Each song is read from mfx/ plus its file name and registered with the engine's
				// music manager.
				MyMusics_snd[i] = MusicFactory.createMusicFromAsset(Music4kidsActivity.mEngine.getMusicManager(), Music4kidsActivity._main, mus_arr[i]);
				// Songs play once and stop instead of repeating.
				MyMusics_snd[i].setLooping(false);
				set_pos_plus();
				}
			} 
	catch (final IOException e) 
			{
				Debug.e(e);
			}
	
	// Clearing first keeps the lists from growing on a repeated load and keeps index i in step
	// with xmlfilename[i], which the loadTexture call below relies on.
	mSheetT_List.clear();
	mTPackLib.clear();
	try {
		for(int i = 0;i<xmlfilename.length;i++)
		{
			// The loader reads the sheet XML from gfx/ and resolves the sheet image it names.
			final TexturePack spritesheetTexturePack = new TexturePackLoader(Music4kidsActivity._main, "gfx/").loadFromAsset(Music4kidsActivity._main, xmlfilename[i]);
			mSheetT_List.add(spritesheetTexturePack.getTexture());
			mTPackLib.add(spritesheetTexturePack.getTexturePackTextureRegionLibrary());
			// The texture must be in the engine's texture manager before any region from it can be
			// drawn.
			Music4kidsActivity.mEngine.getTextureManager().loadTexture(mSheetT_List.get(i));
			set_pos_plus();
		}
		
	} catch (final TexturePackParseException e) 
	{
		// A parse failure leaves fewer libraries in mTPackLib, while the lookups below expect both
		// sheets to be present.
		Debug.e(e);
	}
	
	
FontFactory.setAssetBasePath("font/");

// Each region is fetched from its library by id, so a field is bound to whichever sheet its LIST
// constant selects.
PlayTR = mTPackLib.get(LIST1).get(PLAY_BUT_ID);
PauseTR = mTPackLib.get(LIST1).get(PAUSE_BUT_ID);
rep_onTR = mTPackLib.get(LIST1).get(REPEAT_ON_ID);
repoffTR = mTPackLib.get(LIST1).get(REPEAT_OFF_ID);
randomOnTR = mTPackLib.get(LIST1).get(PLAY_RANDOM_ID);
randomOffTR = mTPackLib.get(LIST1).get(PLAY_STRAIGNT_ID);
setsTR = mTPackLib.get(LIST1).get(SETS_BUT_ID);

LineTR = mTPackLib.get(LIST2).get(LINE_BUT_ID);
VertTR1 = mTPackLib.get(LIST1).get(VERT_BUT1_ID);
VertTR2 = mTPackLib.get(LIST1).get(VERT_BUT2_ID);
VertTR3 = mTPackLib.get(LIST1).get(VERT_BUT3_ID);
DotTR = mTPackLib.get(LIST1).get(CIRC_BUT_ID);
leftTR = mTPackLib.get(LIST1).get(LEFT_BUT_ID);
rightTR = mTPackLib.get(LIST1).get(RIGHT_BUT_ID);
botTR = mTPackLib.get(LIST2).get(BOT_PIC_ID);
rusTR = mTPackLib.get(LIST1).get(RUS_FLAG_ID);
engTR = mTPackLib.get(LIST1).get(ENG_FLAG_ID);


// Slot order here follows the rows of strs, not the numeric ids, which are scattered across the
// two sheets.
pikchaTR[0]  = mTPackLib.get(LIST1).get(ANTOSHKA_ID);
pikchaTR[1] =  mTPackLib.get(LIST1).get(WHITEBOATS_ID);
pikchaTR[2] =  mTPackLib.get(LIST2).get(BYORO_NAH_ID);
pikchaTR[3] =  mTPackLib.get(LIST1).get(TWOGUS_ID);
pikchaTR[4] =  mTPackLib.get(LIST1).get(KARANDASHI_ID);
pikchaTR[5] =  mTPackLib.get(LIST1).get(VMESTEVESELO_ID);
pikchaTR[6] =  mTPackLib.get(LIST1).get(EJIK_ID);
pikchaTR[7] =  mTPackLib.get(LIST2).get(ELOCHKA_ID);
pikchaTR[8] =  mTPackLib.get(LIST1).get(YANASOLN_ID);
pikchaTR[9] =  mTPackLib.get(LIST1).get(MAMONT_ID);
pikchaTR[10] =  mTPackLib.get(LIST2).get(OBLAKA_ID);
pikchaTR[11] =  mTPackLib.get(LIST1).get(OTULYBKI_ID);
pikchaTR[12] =  mTPackLib.get(LIST1).get(AAAVAFRIKE_ID);
pikchaTR[13] = mTPackLib.get(LIST2).get(VODYANOY_ID);
pikchaTR[14] = mTPackLib.get(LIST2).get(KUZNEC_ID);
pikchaTR[15] = mTPackLib.get(LIST2).get(MYSHKA_ID);
pikchaTR[16] = mTPackLib.get(LIST1).get(OSLIK_ID);
pikchaTR[17] = mTPackLib.get(LIST1).get(VORONA_ID);
pikchaTR[18] = mTPackLib.get(LIST1).get(RIJIY_ID);
pikchaTR[19] = mTPackLib.get(LIST1).get(UTYATA_ID);
pikchaTR[20] = mTPackLib.get(LIST2).get(UMKA_ID);
pikchaTR[21] = mTPackLib.get(LIST1).get(BABKIEJKI_ID);
pikchaTR[22] = mTPackLib.get(LIST2).get(CHUNGACHUNGA_ID);

RightRectTR = mTPackLib.get(LIST1).get(RIGHT_RECT_SPR_ID);
Line2TR = mTPackLib.get(LIST1).get(LINE_BUT2_ID);
Line3TR = mTPackLib.get(LIST2).get(LINE_BUT3_ID);


// These resolve to the same regions as rusTR and engTR, so both pairs of fields share one region
// each.
rus_flagTR = mTPackLib.get(LIST1).get(RUS_FLAG_ID);
eng_flagTR = mTPackLib.get(LIST1).get(ENG_FLAG_ID);
rateTR = mTPackLib.get(LIST1).get(RATE_BUT_ID);
more_gamesTR = mTPackLib.get(LIST1).get(MORE_GAMES_BUT_ID);
back_butTR = mTPackLib.get(LIST1).get(BACK_BUT_ID);
exit_rectTR = mTPackLib.get(LIST1).get(EXIT_RECT_ID);




yes_rectTR = mTPackLib.get(LIST1).get(YES_BUT_ID);
no_rectTR = mTPackLib.get(LIST1).get(NO_BUT_ID);
bayTR = mTPackLib.get(LIST1).get(LINE_BUT3_ID);


FontFactory.setAssetBasePath("font/");

// Создаём шрифт
mStrokeFontTexture = new BitmapTextureAtlas(2048, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
// The font is 36 in size and antialiased, with a fill colour and a stroke 3 wide in a second
// colour, and its glyphs are drawn into the 2048x2048 atlas.
mStrokeFont = FontFactory.createStrokeFromAsset(mStrokeFontTexture, Music4kidsActivity._main, "junegull_regular.ttf", 36, true, Color.argb(255, 255, 102, 0), 3, Color.argb(255, 255, 204, 102));

// Готов шрифт к использованию
Music4kidsActivity.mEngine.getTextureManager().loadTextures(mStrokeFontTexture);
// The atlas goes into the texture manager and the font into the font manager; text drawn with
// mStrokeFont relies on both.
Music4kidsActivity.mEngine.getFontManager().loadFont(mStrokeFont);	
    }




/**
 * Songs are not released here; only GPU textures are unloaded.
 */
public static void UnLoadGFX()
{
	// The unbraced loop covers only the sheet unload, so the font atlas is unloaded once after it.
	for(int i = 0 ; i<xmlfilename.length;i++)
	Music4kidsActivity.mEngine.getTextureManager().unloadTexture(mSheetT_List.get(i));
	Music4kidsActivity.mEngine.getTextureManager().unloadTextures(mStrokeFontTexture);
}
}
