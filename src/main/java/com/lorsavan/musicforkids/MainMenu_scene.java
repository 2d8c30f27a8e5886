/*
 * Runs the main menu of a 23-track music player: play and pause, previous and next, shuffle and
 * repeat toggles, a settings button that opens the adult scene, a scrollable track list and a
 * progress bar with a draggable dot. Each control is a sprite whose onAreaTouched override stores
 * a press code in _is_down on down, and acts on up only if that code still matches;
 * onSceneTouchEvent handles list and dot drags and resets every press on up. Track changes go
 * through pick_mus, which moves the highlight, and, while playing, through play_next_music, which
 * scrolls the list to the track and calls play_curr_music, whose completion listener chains to the
 * next track. A half-second timer moves the dot from the current MediaPlayer position, and
 * check_pos keeps the list clamped to its viewport and places the scroll indicator.
 */
package com.lorsavan.musicforkids;

import android.media.MediaPlayer;
import android.view.KeyEvent;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;

public class MainMenu_scene extends MainScene implements Scene.IOnSceneTouchListener{

/**
 * Scene y of the finger when a list drag began; each move is measured from it.
 */
float ytouch;
/**
 * Y of the list container text_rect when the drag began, so the list moves by the same distance as
 * the finger.
 */
float ytouch0;
/**
 * Base for the press codes kept in _is_down; the handlers add offsets from 0 to 16, one per
 * control.
 */
final int VERT_BUT_ID=0;
final int BYORO_NAH_ID=1;
final int LONG_BUT_ID=2;
final int LEFT_BUT_ID=3;
final int RIGHT_BUT_ID=4;
final int CIRC_BUT_ID=5;
final int LINE_BUT_ID=6;
/**
 * Shuffle state, changed only by the two shuffle sprites and read by play_next_music.
 */
boolean _is_random=false;
/**
 * Repeat state; when true, the completion listener replays the same track instead of stepping on.
 */
boolean _is_repeat=false;
/**
 * Title texts per track; the second index is the language, matching Music4kidsActivity._lang, and
 * set_lang shows one of each pair.
 */
Text mus_tx[][]=new Text[23][2];
/**
 * One row per track inside text_rect, placed 50 apart with height 47; transparent except the
 * current row, which pick_mus draws at alpha 0.5.
 */
Rectangle mus_rect[]=new Rectangle[23];
String list_str[]={"Список песен","Playlist"};
Text list_txt[]=new Text[2];
/**
 * Large track pictures, all at the same spot; pick_mus shows only the current one.
 */
Sprite mus_pic_spr[]=new Sprite[23];
Sprite mus_rect_pic[]=new Sprite[23];
/**
 * Code of the control whose press is in progress, or -1 when none. An up event acts only if this
 * still holds the code stored by the same control's down event, so lifting a finger over a
 * different control does nothing there. Each control has a code of its own.
 */
int _is_down=-1;
/**
 * Row whose press is pending, or -1; a row's up event selects only when this equals that row, and
 * a drag of more than 10 px clears it.
 */
int mus_rect_idx=-1;

/**
 * Selected track, 0 to 22; every step through the list wraps around that range.
 */
int curr_idx=0;
/**
 * Track highlighted last, so pick_mus can undo its highlight; -1 before the first call.
 */
int last_curr_idx=-1;
/**
 * Set by play and cleared by pause; the buttons, rows and completion listener start a track only
 * while it is true.
 */
boolean _is_playing=false;
Sprite play_but_spr;
Sprite pause_but_spr;
Sprite left_but_spr;
Sprite right_but_spr;
Sprite random_on_but_spr;
Sprite random_off_but_spr;
Sprite repeat_on_but_spr;
Sprite repeat_off_but_spr;
Sprite settings_but_spr;
Sprite vert_but_spr1;
Sprite vert_but_spr2;
Sprite vert_but_spr3;
Sprite line_spr;
Sprite line2_spr;
Sprite line3_spr;
Sprite dot_spr;
/**
 * Holds all 23 rows and is 1150 tall, 23 rows of 50; scrolling moves it and check_pos keeps it
 * inside the vert_but_spr2 viewport.
 */
Rectangle text_rect;
/**
 * Scroll indicator attached to vert_but_spr2; check_pos moves it in proportion to how far the list
 * is scrolled.
 */
Sprite right_rect;
Sprite bot_spr;



MainMenu_scene(){
super();

        this.setBackgroundEnabled(true);		
		this.setBackground(new ColorBackground(0, 0.6f, 0.6f));

        // Play and pause share one spot, and only the visible one is registered as a touch area,
        // so each up swaps both visibility and registration.
        play_but_spr=new Sprite(40, 30, GfxAssets.PlayTR){
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                boolean toret=true;
                if(((pSceneTouchEvent.isActionUp()) && _is_down==VERT_BUT_ID+0)){
                    play_but_spr.setScale(1);
                    play_but_spr.setVisible(false);
                    pause_but_spr.setVisible(true);
                    unregisterTouchArea(play_but_spr);
                    registerTouchArea(pause_but_spr);
                    _is_playing=true;

                    // After a pause the track resumes where it stopped, since pause does not
                    // rewind; a track already sounding is left alone.
                    if(!GfxAssets.MyMusics_snd[curr_idx].isPlaying())play_curr_music();
                    _is_down=-1;
                }
                else
                if(pSceneTouchEvent.isActionDown()){
                    // Down shrinks the button to 0.8 as press feedback; the up here, or the scene
                    // listener on any up, restores scale 1.
                    _is_down=VERT_BUT_ID+0;
                    play_but_spr.setScale(0.8f);
                }
                else toret=false;
                return toret;
            }
        };
        pause_but_spr=new Sprite(40, 30, GfxAssets.PauseTR){
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                boolean toret=true;
                if(((pSceneTouchEvent.isActionUp()) && _is_down==VERT_BUT_ID+3)){
                    pause_but_spr.setScale(1);
                    play_but_spr.setVisible(true);
                    pause_but_spr.setVisible(false);
                    registerTouchArea(play_but_spr);
                    unregisterTouchArea(pause_but_spr);
                    _is_playing=false;
                    if(GfxAssets.MyMusics_snd[curr_idx].isPlaying())GfxAssets.MyMusics_snd[curr_idx].pause();
                    _is_down=-1;
                }
                else
                if(pSceneTouchEvent.isActionDown()){
                    _is_down=VERT_BUT_ID+3;
                    pause_but_spr.setScale(0.8f);
                }
                else toret=false;
                return toret;
            }
        };
        left_but_spr=new Sprite(play_but_spr.getX(), 155, GfxAssets.leftTR){
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                boolean toret=true;
                if(((pSceneTouchEvent.isActionUp()) && _is_down==VERT_BUT_ID+1)){
                    left_but_spr.setScale(1);
                    // The old track is stopped and rewound before the index changes, so it starts
                    // from 0 when picked again.
                    if(GfxAssets.MyMusics_snd[curr_idx].isPlaying()){
                        GfxAssets.MyMusics_snd[curr_idx].pause();
                        GfxAssets.MyMusics_snd[curr_idx].seekTo(0);
                    }

                    // Stepping back from 0 wraps to 22. While playing, play_next_music(false)
                    // starts the new track, and with shuffle on it replaces this index with a
                    // random one.
                    curr_idx--;
                    if(curr_idx<0)curr_idx=22;
                    if(_is_playing) play_next_music(false);
                    else pick_mus();

                    // A row's scene y is text_rect y plus its offset in the list; if the row
                    // reaches above or below the viewport, the list is moved so the row sits at
                    // the top, e.g. track 5 puts text_rect at viewport top minus 250, then
                    // check_pos clamps it.
                    if((text_rect.getY()+mus_rect[curr_idx].getY()<vert_but_spr2.getY())||
                    (text_rect.getY()+mus_rect[curr_idx].getY()+mus_rect[curr_idx].getHeight()>
                        vert_but_spr2.getY()+vert_but_spr2.getHeight())
                    ){
                        text_rect.setPosition(text_rect.getX(), vert_but_spr2.getY()-curr_idx*50);
                        check_pos();
                    }

                    _is_down=-1;
                }
                else
                if(pSceneTouchEvent.isActionDown()){
                    _is_down=VERT_BUT_ID+1;
                    left_but_spr.setScale(0.8f);
                }
                else toret=false;
                return toret;
            }
        };
        right_but_spr=new Sprite(
            play_but_spr.getX()+play_but_spr.getWidth()-GfxAssets.rightTR.getWidth(), 155
            , GfxAssets.rightTR){
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                boolean toret=true;
                if(((pSceneTouchEvent.isActionUp()) && _is_down==VERT_BUT_ID+2)){
                    right_but_spr.setScale(1);
                    if(GfxAssets.MyMusics_snd[curr_idx].isPlaying()){
                        GfxAssets.MyMusics_snd[curr_idx].pause();
                        GfxAssets.MyMusics_snd[curr_idx].seekTo(0);
                    }

                    curr_idx++;
                    if(curr_idx>22)curr_idx=0;
                    if(_is_playing) play_next_music(false);
                    else pick_mus();

                    if((text_rect.getY()+mus_rect[curr_idx].getY()<vert_but_spr2.getY())||
                    (text_rect.getY()+mus_rect[curr_idx].getY()+mus_rect[curr_idx].getHeight()>
                        vert_but_spr2.getY()+vert_but_spr2.getHeight())
                    ){
                        // Going forward the row is placed as the ninth slot instead: track 10 sets
                        // text_rect to viewport top minus 100, so row 10 lands 400 below the top.
                        text_rect.setPosition(text_rect.getX(), vert_but_spr2.getY()-(curr_idx-8)*50);
                        check_pos();
                    }

                    _is_down=-1;
                }
                else
                if(pSceneTouchEvent.isActionDown()){
                    _is_down=VERT_BUT_ID+2;
                    right_but_spr.setScale(0.8f);
                }
                else toret=false;
                return toret;
            }
        };
        // The shuffle toggle is two sprites at one spot; the on sprite is shown while shuffle is
        // on, and tapping it switches to the off sprite and clears _is_random.
        random_on_but_spr=new Sprite(
            play_but_spr.getX()+play_but_spr.getWidth()-GfxAssets.randomOnTR.getWidth(), 280
            , GfxAssets.randomOnTR){
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                boolean toret=true;
                if(((pSceneTouchEvent.isActionUp()) && _is_down==VERT_BUT_ID+6)){
                    random_on_but_spr.setScale(1);
                    random_on_but_spr.setVisible(false);
                    random_off_but_spr.setVisible(true);
                    unregisterTouchArea(random_on_but_spr);
                    registerTouchArea(random_off_but_spr);
                    _is_random=false;
                    _is_down=-1;
                }
                else
                if(pSceneTouchEvent.isActionDown()){
                    _is_down=VERT_BUT_ID+6;
                    random_on_but_spr.setScale(0.8f);
                }
                else toret=false;
                return toret;
            }
        };
        random_off_but_spr=new Sprite(
            play_but_spr.getX()+play_but_spr.getWidth()-GfxAssets.randomOnTR.getWidth(), 280
            , GfxAssets.randomOffTR){
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                boolean toret=true;
                if(((pSceneTouchEvent.isActionUp()) && _is_down==VERT_BUT_ID+7)){
                    random_off_but_spr.setVisible(false);
                    random_on_but_spr.setVisible(true);
                    unregisterTouchArea(random_off_but_spr);
                    registerTouchArea(random_on_but_spr);
                    random_off_but_spr.setScale(1);

                    _is_random=true;
                    _is_down=-1;
                }
                else
                if(pSceneTouchEvent.isActionDown()){
                    _is_down=VERT_BUT_ID+7;
                    random_off_but_spr.setScale(0.8f);
                }
                else toret=false;
                return toret;
            }
        };
        // Repeat uses the same two-sprite scheme as shuffle, one column to the left.
        repeat_on_but_spr=new Sprite(
            play_but_spr.getX(), 280
            , GfxAssets.rep_onTR){
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                boolean toret=true;
                if(((pSceneTouchEvent.isActionUp()) && _is_down==VERT_BUT_ID+8)){
                    repeat_on_but_spr.setScale(1);
                    repeat_on_but_spr.setVisible(false);
                    repeat_off_but_spr.setVisible(true);
                    unregisterTouchArea(repeat_on_but_spr);
                    registerTouchArea(repeat_off_but_spr);
                    _is_repeat=false;
                    _is_down=-1;
                }
                else
                if(pSceneTouchEvent.isActionDown()){
                    _is_down=VERT_BUT_ID+8;
                    repeat_on_but_spr.setScale(0.8f);
                }
                else toret=false;
                return toret;
            }
        };
        repeat_off_but_spr=new Sprite(
            play_but_spr.getX(), 280
            , GfxAssets.repoffTR){
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                boolean toret=true;
                if(((pSceneTouchEvent.isActionUp()) && _is_down==VERT_BUT_ID+9)){
                    repeat_off_but_spr.setVisible(false);
                    repeat_on_but_spr.setVisible(true);
                    unregisterTouchArea(repeat_off_but_spr);
                    registerTouchArea(repeat_on_but_spr);
                    repeat_off_but_spr.setScale(1);

                    _is_repeat=true;
                    _is_down=-1;
                }
                else
                if(pSceneTouchEvent.isActionDown()){
                    _is_down=VERT_BUT_ID+9;
                    repeat_off_but_spr.setScale(0.8f);
                }
                else toret=false;
                return toret;
            }
        };
        settings_but_spr=new Sprite(play_but_spr.getX(), 405, GfxAssets.setsTR){
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                boolean toret=true;
                if(((pSceneTouchEvent.isActionUp()) && _is_down==VERT_BUT_ID+4)){
                    settings_but_spr.setScale(1);
                    // Switches the engine to the adult scene and records it in curr_scene, so both
                    // stay in step.
                    Music4kidsActivity.mEngine.setScene(Music4kidsActivity.mAdult_scene);
                    Music4kidsActivity.curr_scene=Music4kidsActivity.mAdult_scene;
                    _is_down=-1;
                }
                else
                if(pSceneTouchEvent.isActionDown()){
                    _is_down=VERT_BUT_ID+4;
                    settings_but_spr.setScale(0.8f);
                }
                else toret=false;
                return toret;
            }
        };



		vert_but_spr1=new Sprite(810, 20, GfxAssets.VertTR1);
		// The list viewport. On down it records the drag start and sets the list-drag code,
		// returning false so the event stays unconsumed and the moves that follow reach
		// onSceneTouchEvent.
		vert_but_spr2=new Sprite(810, 20+vert_but_spr1.getHeight(), GfxAssets.VertTR2){
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionDown()){
                    ytouch0=text_rect.getY();
                    // Local touch y plus the sprite's y gives the scene y the drag is measured
                    // from.
                    ytouch=vert_but_spr2.getY()+pTouchAreaLocalY;
                    _is_down=VERT_BUT_ID+5;
                }
                return false;
            }
        };
		// Set 1 px higher so its top edge overlaps the viewport with no gap.
		vert_but_spr3=new Sprite(810, 20+vert_but_spr1.getHeight()+vert_but_spr2.getHeight()-1, GfxAssets.VertTR3);

        // One picture per track, attached hidden; pick_mus shows the current one.
        for(int i=0; i<23; i++){
            mus_pic_spr[i]=new Sprite(
                play_but_spr.getX()+play_but_spr.getWidth()+40, 60
                , GfxAssets.pikchaTR[i]);
            this.attachChild(mus_pic_spr[i]);
            mus_pic_spr[i].setVisible(false);
        }

		// Progress bar, centred horizontally at y 560; a tap on it seeks on up through
		// set_track_pos_ms with the finger's scene x.
		line_spr=new Sprite((Music4kidsActivity.CAMERA_WIDTH-GfxAssets.LineTR.getWidth())/2, 560, GfxAssets.LineTR){
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                boolean toret=true;
                if(((pSceneTouchEvent.isActionUp()) && _is_down==VERT_BUT_ID+15)){
                    set_track_pos_ms(pSceneTouchEvent.getX());
                    _is_down=-1;
                }
                else
                if(pSceneTouchEvent.isActionDown()){
                    _is_down=VERT_BUT_ID+15;
                }
                else toret=false;
                return toret;
            }
        };



		// Filled part of the bar, a child of line_spr; its width is kept equal to the dot's centre
		// x and starts at 0.
		line2_spr=new Sprite(0, 0, GfxAssets.Line2TR);
		line2_spr.setScaleCenterX(0);
		line2_spr.setWidth(0);

		line3_spr=new Sprite(0, 0, GfxAssets.Line3TR);
		// The dot starts with its centre at local x 12, the left end of the usable range 12 to
		// width minus 12, and is centred vertically on the bar.
		dot_spr=new Sprite(12-GfxAssets.DotTR.getWidth()/2, (line_spr.getHeight()-GfxAssets.DotTR.getHeight())/2, GfxAssets.DotTR){
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                boolean toret=true;
                if(((pSceneTouchEvent.isActionUp()) && _is_down==VERT_BUT_ID+16)){
                    set_track_pos_ms(pSceneTouchEvent.getX());
                    _is_down=-1;
                    dot_spr.setScale(1.0f);
                }
                else
                if(pSceneTouchEvent.isActionDown()){
                    _is_down=VERT_BUT_ID+16;
                    // Enlarged while held; the timer skips updates while this code is set, so the
                    // dot does not jump away from the finger.
                    dot_spr.setScale(1.3f);
                }
                else toret=false;
                return toret;
            }
        };registerTouchArea(dot_spr);


		// Shuffle and repeat start off, so only their off sprites are visible and registered.
		random_on_but_spr.setVisible(false);
		random_off_but_spr.setVisible(true);
		registerTouchArea(random_off_but_spr);
		repeat_on_but_spr.setVisible(false);
		repeat_off_but_spr.setVisible(true);
		registerTouchArea(repeat_off_but_spr);
		_is_repeat=false;
		_is_random=false;

		// Pause starts hidden and unregistered; it is registered when play is tapped.
		pause_but_spr.setVisible(false);
		attachChild(play_but_spr);
		attachChild(pause_but_spr);
		attachChild(left_but_spr);
		attachChild(right_but_spr);

		attachChild(random_on_but_spr);
		attachChild(random_off_but_spr);
		attachChild(repeat_on_but_spr);
		attachChild(repeat_off_but_spr);
		attachChild(settings_but_spr);
		registerTouchArea(play_but_spr);
		registerTouchArea(left_but_spr);
		registerTouchArea(right_but_spr);
		registerTouchArea(line_spr);
		registerTouchArea(dot_spr);
		registerTouchArea(settings_but_spr);
		registerTouchArea(vert_but_spr2);

		for(int i=0; i<2; i++){
    		list_txt[i]=new Text(0, 0, GfxAssets.mStrokeFont, list_str[i]);
    		list_txt[i].setPosition((vert_but_spr1.getWidth()-list_txt[i].getWidth())/2, 12);
    		vert_but_spr1.attachChild(list_txt[i]);
		}

        // Both masks are filled with the background colour and attached after text_rect, so they
        // paint over rows scrolled above or below the viewport.
        Rectangle rect_top=new Rectangle(vert_but_spr1.getX(), 0, 450, vert_but_spr2.getY());
        Rectangle rect_bot=new Rectangle(vert_but_spr3.getX(), vert_but_spr3.getY(), 450, Music4kidsActivity.CAMERA_HEIGHT-vert_but_spr3.getY());
		rect_top.setColor(0, 0.6f, 0.6f);
		rect_bot.setColor(0, 0.6f, 0.6f);

		attachChild(vert_but_spr2);
		text_rect=new Rectangle(vert_but_spr2.getX(), vert_but_spr2.getY(), vert_but_spr2.getWidth(), 1150);
		for(int i=0; i<23; i++){
    		final int idx=i;
    		mus_rect[i]=new Rectangle(20
                , i*50
                , vert_but_spr2.getWidth()-58
                , 47){
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                boolean toret=true;
                // Touches outside the band between the viewport top and vert_but_spr3 are ignored,
                // so rows hidden under the masks cannot be picked.
                if(((pSceneTouchEvent.getY()>vert_but_spr2.getY())&&(pSceneTouchEvent.getY()<vert_but_spr3.getY()))){
                    if(((pSceneTouchEvent.isActionUp()) && mus_rect_idx>=0 && mus_rect_idx==idx)){
                        if(GfxAssets.MyMusics_snd[curr_idx].isPlaying()){
                            GfxAssets.MyMusics_snd[curr_idx].pause();
                            GfxAssets.MyMusics_snd[curr_idx].seekTo(0);
                        }
                        curr_idx=mus_rect_idx;
                        // A tapped row plays with shuffle suppressed, so the chosen track is the
                        // one that plays.
                        if(_is_playing) play_next_music(true);
                        else pick_mus();

                        mus_tx[mus_rect_idx][Music4kidsActivity._lang].setScale(1.0f);
                        mus_rect_idx=-1;
                    }
                    else
                    if(pSceneTouchEvent.isActionDown()){
                        mus_rect_idx=idx;
                        mus_tx[idx][Music4kidsActivity._lang].setScale(0.8f);
                    }
                    else toret=false;
                }
                else toret=false;
                return toret;
            }
        };
    		registerTouchArea(mus_rect[i]);

    		for(int k=0; k<2; k++){
                mus_tx[i][k]=new Text(50, 0, GfxAssets.mStrokeFont, GfxAssets.strs[i][k]);
                mus_rect[i].attachChild(mus_tx[i][k]);
    		}

            mus_rect_pic[i]=new Sprite(
                0
                , 0
                , GfxAssets.pikchaTR[i]);

            mus_rect_pic[i].setScaleCenter(0, 0);
    		// Thumbnail is the track picture scaled to 0.105 from its top-left corner.
    		mus_rect_pic[i].setScale(0.105f);
            mus_rect[i].attachChild(mus_rect_pic[i]);
    		mus_rect[i].setAlpha(0.0f);
    		text_rect.attachChild(mus_rect[i]);
		}


		right_rect=new Sprite(vert_but_spr2.getWidth()-32,0,GfxAssets.RightRectTR);
		right_rect.setColor(1, 1, 1);
		vert_but_spr2.attachChild(right_rect);
		text_rect.setAlpha(0.0f);
		attachChild(text_rect);

		// Attach order is draw order: the masks cover the list, then the header vert_but_spr1 and
		// vert_but_spr3 sit on top.
		attachChild(rect_top);
		attachChild(rect_bot);
		attachChild(vert_but_spr1);
		attachChild(vert_but_spr3);

		attachChild(line_spr);

    	setOnSceneTouchListener(this);
    	setOnSceneTouchListenerBindingEnabled(true);

        bot_spr=new Sprite(0, 0, GfxAssets.botTR);
        // Placed so its bottom edge sits 1 px below the screen.
        bot_spr.setPosition(
        0
            ,
            Music4kidsActivity.CAMERA_HEIGHT-bot_spr.getHeightScaled()+1
        );
        attachChild(bot_spr);

		// Background-coloured strip from local x -20 to 5 over the bar's left end, drawn above
		// line2_spr and below the dot.
		Rectangle rect_q=new Rectangle(-20, 0, 25, line_spr.getHeight());
		rect_q.setColor(0, 0.6f, 0.6f);
		line_spr.attachChild(line2_spr);
		line_spr.attachChild(rect_q);
		line_spr.attachChild(line3_spr);
		line_spr.attachChild(dot_spr);

		// Starts with track 0 highlighted and its picture shown, without playing.
		curr_idx=0;
		pick_mus();

  	// Every 0.5 s, repeating, moves the dot to the current playback position, except while the bar
  	// or dot is pressed or the app is paused.
  	registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback()
	{
		public void onTimePassed(final TimerHandler pTimerHandler)
        {
            if(!(
            _is_down==VERT_BUT_ID+15
            || _is_down==VERT_BUT_ID+16
            || Music4kidsActivity._paused
            )){
                float minx=12;
                float maxx=line_spr.getWidth()-12;
                float x0=GfxAssets.MyMusics_snd[curr_idx].getMediaPlayer().getCurrentPosition();
                float x1=GfxAssets.MyMusics_snd[curr_idx].getMediaPlayer().getDuration();
                // Played fraction times the usable width: at 30 s of 120 s on a bar 824 wide, x0 =
                // 0.25 * 800 = 200, so the dot's centre and the line2 width both become 212.
                x0/=x1; x0*=(maxx-minx);
                dot_spr.setPosition(12-dot_spr.getWidth()/2+x0, dot_spr.getY());
                line2_spr.setWidth(dot_spr.getX()+dot_spr.getWidth()/2);
            }
        }
	}));
}

/**
 * Moves the dot only: turns a scene x into the bar's local x, clamps it into [12, width-12],
 * centres the dot there and fills line2 up to it. play_next_music passes 0, which clamps to 12,
 * the start.
 */
private void set_track_pos(float xpos){
    float minx=12;
    float maxx=line_spr.getWidth()-12;
    float x0=xpos-line_spr.getX();
    if(x0<minx)x0=minx;
    if(x0>maxx)x0=maxx;

    dot_spr.setPosition(x0-dot_spr.getWidth()/2, dot_spr.getY());
    line2_spr.setWidth(dot_spr.getX()+dot_spr.getWidth()/2);
}

/**
 * Same placement as set_track_pos, then seeks the current track to the matching time.
 */
void set_track_pos_ms(float xpos){
    float minx=12;
    float maxx=line_spr.getWidth()-12;
    float x0=xpos-line_spr.getX();
    if(x0<minx)x0=minx;
    if(x0>maxx)x0=maxx;

    dot_spr.setPosition(x0-dot_spr.getWidth()/2, dot_spr.getY());
    line2_spr.setWidth(dot_spr.getX()+dot_spr.getWidth()/2);

	int duration=GfxAssets.MyMusics_snd[curr_idx].getMediaPlayer().getDuration();
	// perc reduces to (x0-minx)/(maxx-minx), 0 at the left end and 1 at the right; with a range of
	// 800, x0 = 412 gives 0.5, so a 180000 ms track seeks to 90000.
	float perc=0.01f*(x0-minx)/((maxx-minx)/100);
	int msec=(int)(duration*perc);
	// At the right end perc is 1 and msec would equal the duration; it is cut to duration-1 so the
	// seek stays inside the track.
	if(msec>duration-1)msec=duration-1;

	// While the app is paused only the dot moves and no seek is made.
	if(!Music4kidsActivity._paused)GfxAssets.MyMusics_snd[curr_idx].seekTo(msec);
}

/**
 * Clears the previous row's highlight and picture, then highlights curr_idx; call it after each
 * change of curr_idx, as it relies on last_curr_idx from the previous call.
 */
void pick_mus(){
    if(last_curr_idx>=0) {
        mus_rect[last_curr_idx].setAlpha(0.0f);
        mus_pic_spr[last_curr_idx].setVisible(false);
    }
    mus_rect[curr_idx].setAlpha(0.5f);
    last_curr_idx=curr_idx;
    if(curr_idx>=0) mus_pic_spr[curr_idx].setVisible(true);
}

/**
 * Acts only while playing and the app is not paused, otherwise nothing changes, not even the
 * highlight. True keeps curr_idx; false lets shuffle pick the track.
 */
void play_next_music(boolean _no_random){
    if(_is_playing && !Music4kidsActivity._paused) {
        if (_is_random && !_no_random) {
            // Math.random()*23 truncates to 0..22; a draw equal to the current track gets one
            // redraw, so the same track can still come back.
            int tmp_idx = (int) (Math.random() * 23);
            if (tmp_idx == curr_idx) tmp_idx = (int) (Math.random() * 23);
            curr_idx = tmp_idx;
            if (curr_idx >= 22) curr_idx = 22;
        }
        pick_mus();
        // Resets the dot to the start of the bar for the new track.
        set_track_pos(0);

        // The first check puts the row at the top; the second, run after check_pos may have
        // clamped the list, puts it as the ninth slot if it is still out of view.
        if ((text_rect.getY() + mus_rect[curr_idx].getY() < vert_but_spr2.getY()) ||
                (text_rect.getY() + mus_rect[curr_idx].getY() + mus_rect[curr_idx].getHeight() >
                        vert_but_spr2.getY() + vert_but_spr2.getHeight())
                ) {
            text_rect.setPosition(text_rect.getX(), vert_but_spr2.getY() - curr_idx * 50);
            check_pos();
        }

        if ((text_rect.getY() + mus_rect[curr_idx].getY() < vert_but_spr2.getY()) ||
                (text_rect.getY() + mus_rect[curr_idx].getY() + mus_rect[curr_idx].getHeight() >
                        vert_but_spr2.getY() + vert_but_spr2.getHeight())
                ) {
            text_rect.setPosition(text_rect.getX(), vert_but_spr2.getY() - (curr_idx - 8) * 50);
            check_pos();
        }


        // Callers stop the old track before changing curr_idx; here only the new one starts.
        play_curr_music();
    }
}

/**
 * Starts the current track and attaches a completion listener that counts finished tracks and,
 * while _is_playing, chains on: without repeat it steps one track with wrap and calls
 * play_next_music(false), which shuffle may override; with repeat it replays the same track with
 * shuffle suppressed.
 */
void play_curr_music(){
    GfxAssets.MyMusics_snd[curr_idx].play();
    GfxAssets.MyMusics_snd[curr_idx].setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mp) {
            Music4kidsActivity.finished_tracks+=1;
            if(_is_playing) {
                if (!_is_repeat) {
                    curr_idx++;
                    if (curr_idx > 22) curr_idx = 0;

                    play_next_music(false);
                } else play_next_music(true);
            }
        }
    });
}

@Override
public void KeyPressed(int pKeyCode, KeyEvent pEvent) {
	// Back closes the activity only once Music4kidsActivity._GameLoaded is set; earlier presses do
	// nothing.
	if(pKeyCode==KeyEvent.KEYCODE_BACK) {
        if(Music4kidsActivity._GameLoaded) {
            Music4kidsActivity._main.finish();
        }
	}
}




/**
 * Gets scene touches that no touch area consumed: VERT_BUT_ID+5 is a list drag and VERT_BUT_ID+16
 * the progress dot.
 * Any up event clears the press code and restores every button scale, so a press that slid off its
 * button never leaves it shrunk.
 */
@Override
public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
    // The list follows the finger: text_rect y is its start y plus the finger's displacement, e.g.
    // start -200 and a move 60 up gives -260, then check_pos clamps.
    if(pSceneTouchEvent.isActionMove() && _is_down==VERT_BUT_ID+5){
        float Ytmp=pSceneTouchEvent.getY();
        Ytmp-=ytouch;
        // Moving more than 10 px cancels a pending row press and restores the title scales, so a
        // drag never ends as a row tap.
        if(Math.abs(Ytmp)>10 && mus_rect_idx>=0){
            for(int i=0; i<23; i++){
                mus_tx[i][Music4kidsActivity._lang].setScale(1.0f);
            }
            mus_rect_idx=-1;
    	}
    	text_rect.setPosition(text_rect.getX(), ytouch0+Ytmp);
    	check_pos();
    }

    // Dragging the dot moves it only; the seek happens on up.
    if(pSceneTouchEvent.isActionMove() && _is_down==VERT_BUT_ID+16){
        set_track_pos(pSceneTouchEvent.getX());
    }

    if(pSceneTouchEvent.isActionUp()){
        // Seeks here when the up did not reach the dot's own handler, such as a finger lifted away
        // from the dot.
        if(_is_down==VERT_BUT_ID+16){
            set_track_pos_ms(pSceneTouchEvent.getX());
        }
        _is_down=-1;
        dot_spr.setScale(1.0f);

        play_but_spr.setScale(1);
        left_but_spr.setScale(1);
        right_but_spr.setScale(1);
        random_on_but_spr.setScale(1);
        random_off_but_spr.setScale(1);
        repeat_on_but_spr.setScale(1);
        repeat_off_but_spr.setScale(1);
        pause_but_spr.setScale(1);
        settings_but_spr.setScale(1);
        if(mus_rect_idx>=0){
            for(int i=0; i<23; i++){
                mus_tx[i][Music4kidsActivity._lang].setScale(1.0f);
            }
            mus_rect_idx=-1;
    	}
    }
    // Always false, leaving the event unconsumed.
    return false;
}

/**
 * Switches the language shown in this scene and the adult scene, stores it in
 * Music4kidsActivity._lang and saves it. 0 shows l1 to l4; any other value shows l11 to l41.
 */
void set_lang(int lang){
    if(lang==0){
        Music4kidsActivity.mAdult_scene.l1.setVisible(true);
        Music4kidsActivity.mAdult_scene.l2.setVisible(true);
        Music4kidsActivity.mAdult_scene.l3.setVisible(true);
        Music4kidsActivity.mAdult_scene.l4.setVisible(true);

        Music4kidsActivity.mAdult_scene.l11.setVisible(false);
        Music4kidsActivity.mAdult_scene.l21.setVisible(false);
        Music4kidsActivity.mAdult_scene.l31.setVisible(false);
        Music4kidsActivity.mAdult_scene.l41.setVisible(false);
    }
    else{
        Music4kidsActivity.mAdult_scene.l1.setVisible(false);
        Music4kidsActivity.mAdult_scene.l2.setVisible(false);
        Music4kidsActivity.mAdult_scene.l3.setVisible(false);
        Music4kidsActivity.mAdult_scene.l4.setVisible(false);

        Music4kidsActivity.mAdult_scene.l11.setVisible(true);
        Music4kidsActivity.mAdult_scene.l21.setVisible(true);
        Music4kidsActivity.mAdult_scene.l31.setVisible(true);
        Music4kidsActivity.mAdult_scene.l41.setVisible(true);
    }

    Music4kidsActivity._lang=lang;
    Music4kidsActivity.SaveLanguage();

    // These loops show only the entry whose index equals lang, so a value other than 0 or 1 leaves
    // all of these texts hidden.
    for(int k=0; k<2; k++) {
        if (k == lang) {
            list_txt[k].setVisible(true);
            Music4kidsActivity.mAdult_scene.more_games_txt[k].setVisible(true);
            Music4kidsActivity.mAdult_scene.rate_txt[k].setVisible(true);
        } else {
            list_txt[k].setVisible(false);
            Music4kidsActivity.mAdult_scene.more_games_txt[k].setVisible(false);
            Music4kidsActivity.mAdult_scene.rate_txt[k].setVisible(false);
        }
    }

    for(int i=0; i<23; i++){
        for(int k=0; k<2; k++) {
            if (k == lang) {
                mus_tx[i][k].setVisible(true);
            } else {
                mus_tx[i][k].setVisible(false);
            }
        }
    }
}


/**
 * Clamps the list: if its bottom is above the viewport bottom the bottoms are aligned, else if its
 * top is below the viewport top the tops are aligned.
 */
void check_pos(){
    if(text_rect.getY()+text_rect.getHeight()<vert_but_spr2.getY()+vert_but_spr2.getHeight()){
        text_rect.setPosition(text_rect.getX(), vert_but_spr2.getY()+vert_but_spr2.getHeight()-text_rect.getHeight());
    }
    else
    if(text_rect.getY()>vert_but_spr2.getY()){
        text_rect.setPosition(text_rect.getX(), vert_but_spr2.getY());
    }
    // Indicator offset is the scrolled distance times viewport height over list height: scrolled
    // 575 of 1150 puts it halfway down the viewport.
    right_rect.setPosition(right_rect.getX(),
    (vert_but_spr2.getY()-text_rect.getY())*(vert_but_spr2.getHeight()/text_rect.getHeight())
    );
}




}
