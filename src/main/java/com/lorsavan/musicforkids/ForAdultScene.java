/*
 * Builds an adult-facing settings screen with two language flags, a rate button, a more-games
 * button and a back button, all drawn as sprites on a teal background. Every button shares one
 * press field: a down event on a button records its id and shrinks it to 0.7, and an up event on
 * that same button restores the scale and runs its action. The scene's own touch listener clears
 * that field on any release, and the back key and back button both return to the main menu scene.
 */
package com.lorsavan.musicforkids;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;

public class ForAdultScene extends MainScene implements Scene.IOnSceneTouchListener {

    Sprite rus_but, eng_but;
    Sprite rate_but, more_games_but, back_but;
    ChangeableText rus_text, eng_text, pro_text, rate_text;
    /**
     * Id of the button that last got a down event: 1 Russian, 2 English, 3 rate, 4 more games, 5
     * back, and -1 for none; it makes a release count only on the button where the press began.
     */
    int but_is_down=-1;
    Line l1,l2,l3,l4,l11,l21,l31,l41;
    Text [] more_games_txt = new Text[2], rate_txt=new Text[2];
    /**
     * Index 0 holds the Russian label and index 1 the English one, the same order as the set_lang
     * argument passed by the flag buttons.
     */
    String [] rate_str= {"Оценить","Rate"};
    String [] more_games_str = {"Другие игры","More games"};
    Text rus_txt,eng_txt;
	
   ForAdultScene ()
{
	super();
	 setBackgroundEnabled(true);
	 setBackground(new ColorBackground(0.0f,0.6f,0.6f));
	 // The flag is centred 50 px right of x 320; for a 200 px wide texture that gives 320 - 100 +
	 // 50 = 270.
	 rus_but = new Sprite(320-GfxAssets.rus_flagTR.getWidth()/2+50, 30, GfxAssets.rus_flagTR)
	 {  
	    	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
		   {
			  if (pSceneTouchEvent.isActionDown()) 
		            {
			         but_is_down=1;
		             rus_but.setScale(0.7f);
		            }
			  else  if (pSceneTouchEvent.isActionUp()&&but_is_down==1) 
		            {
				     but_is_down=-1;
				     // Passes 0 for Russian; the English flag passes 1, matching the label array
				     // order.
				     Music4kidsActivity.myMainMenu_scene.set_lang(0);
		  			 rus_but.setScale(1.0f);
		  			 		return true;
		           }
			return false;
		   }

	 
	 };
	 // Mirrors the Russian flag around x 960, 50 px to the left; a 200 px texture lands at 960 -
	 // 100 - 50 = 810.
	 eng_but = new Sprite(960-GfxAssets.eng_flagTR.getWidth()/2-50, 30, GfxAssets.eng_flagTR)
	 {  
		 public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
		 {
			 if (pSceneTouchEvent.isActionDown()) 
		     {
				 but_is_down=2;
		    	 eng_but.setScale(0.7f);
		     }
			 else  if (pSceneTouchEvent.isActionUp()&&but_is_down==2) 
		     {
				  but_is_down=-1;
		  		  Music4kidsActivity.myMainMenu_scene.set_lang(1);
		  		eng_but.setScale(1.0f);
		  		 	return true;
		     }
			 return false;
		  }	
	 
	 };
	 
	 
	 rate_but= new Sprite(320-GfxAssets.rateTR.getWidth()/2+50, 300, GfxAssets.rateTR)
		 {
		 public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
		   {
			 if (pSceneTouchEvent.isActionDown()) 
		        {
				  but_is_down=3;
			      rate_but.setScale(0.7f);
		        }
			 else  if (pSceneTouchEvent.isActionUp()&&but_is_down==3) 
		        {
				  but_is_down=-1;
			      // Hands the store page to the Android activity as a VIEW intent, so the outside
			      // app opens over the game.
			      Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lorsavan.musicforkids"));
			      Music4kidsActivity._main.startActivity(browserIntent);
		  		  rate_but.setScale(1.0f);
		   		  	return true;
		         }
		   	return false;
		 
		   }
		 };
		 
	 more_games_but= new Sprite(960-GfxAssets.more_gamesTR.getWidth()/2-50, 300, GfxAssets.more_gamesTR)
	    {  
			 public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			  {
				 if (pSceneTouchEvent.isActionDown()) 
		         {
					 but_is_down=4;
					 more_games_but.setScale(0.7f);
		         }
				 else  if (pSceneTouchEvent.isActionUp()&&but_is_down==4) 
			     {
						    // Resets the press state after startActivity, unlike the other
						    // buttons, which reset it before acting.
						    Intent browserIntent = new Intent(Intent.ACTION_VIEW,  Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
			        	    Music4kidsActivity._main.startActivity(browserIntent);
			        	      but_is_down=-1;
			              	more_games_but.setScale(1.0f);
			            	return true;
			     }
				 return false;
			
			  }	
	    };
	  back_but= new Sprite(Music4kidsActivity.CAMERA_WIDTH-GfxAssets.back_butTR.getWidth()-10, 10, GfxAssets.back_butTR)
	    {  
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			   {
				  if (pSceneTouchEvent.isActionDown()) 
			         {
			          but_is_down=5;
			          back_but.setScale(0.7f);
			         }
				  else  if (pSceneTouchEvent.isActionUp()&&but_is_down==5) 
			         {
					   	but_is_down=-1;
			  			back_but.setScale(1.0f);
			  			 // Sets the engine scene and curr_scene together so the activity's record
			  			 // of the current scene matches what is shown.
			  			 Music4kidsActivity.mEngine.setScene(Music4kidsActivity.myMainMenu_scene);
		  				  Music4kidsActivity.curr_scene=Music4kidsActivity.myMainMenu_scene;
	  					  return true;
			  		  }
				  return false;
			   }
	     };
	     
	     
	     // The four lines form a frame in the sprite's local coordinates from (-15, -15) to (width
	     // + 15, height + 45): a 15 px margin on every side plus 30 px at the bottom to fit the
	     // label placed at height - 25.
	     l1=new Line( -15.0f, -15.0f,rus_but.getWidth()+15.0f, -15.0f);
	     l2=new Line( rus_but.getWidth()+15.0f, -15.0f,rus_but.getWidth()+15.0f, rus_but.getHeight()+15.0f+30.0f);
	     l3=new Line( rus_but.getWidth()+15.0f, rus_but.getHeight()+15.0f+30.0f,-15.0f, rus_but.getHeight()+15.0f+30.0f);
	     l4=new Line( -15.0f, -15.0f,-15.0f, rus_but.getHeight()+15.0f+30.0f);
	     l1.setLineWidth(3.0f);
	     l2.setLineWidth(3.0f);
	     l3.setLineWidth(3.0f);
	     l4.setLineWidth(3.0f);
	     rus_but.attachChild(l1);
	     rus_but.attachChild(l2);
	     rus_but.attachChild(l3);
	     rus_but.attachChild(l4);
	     
	     // A second set of Line objects is needed because an entity can be attached to only one
	     // parent.
	     l11=new Line( -15.0f, -15.0f,rus_but.getWidth()+15.0f, -15.0f);
	     l21=new Line( rus_but.getWidth()+15.0f, -15.0f,rus_but.getWidth()+15.0f, rus_but.getHeight()+15.0f+30.0f);
	     l31=new Line( rus_but.getWidth()+15.0f, rus_but.getHeight()+15.0f+30.0f,-15.0f, rus_but.getHeight()+15.0f+30.0f);
	     l41=new Line( -15.0f, -15.0f,-15.0f, rus_but.getHeight()+15.0f+30.0f);
	     l11.setLineWidth(3.0f);
	     l21.setLineWidth(3.0f);
	     l31.setLineWidth(3.0f);
	     l41.setLineWidth(3.0f);
	     eng_but.attachChild(l11);
	     eng_but.attachChild(l21);
	     eng_but.attachChild(l31);
	     eng_but.attachChild(l41);
	     
	      rus_txt = new Text(0,0, GfxAssets.mStrokeFont, "Русский");
	      eng_txt = new Text(0,0, GfxAssets.mStrokeFont, "English");
	      // Centres the label horizontally: a 200 px sprite and a 120 px text give x = 40.
	      rus_txt.setPosition((rus_but.getWidth()-rus_txt.getWidthScaled())/2,
	    		  rus_but.getHeight()-25);
	      eng_txt.setPosition((eng_but.getWidth()-eng_txt.getWidthScaled())/2,
	    		  rus_txt.getY());
	      rus_but.attachChild(rus_txt);
	      eng_but.attachChild(eng_txt);
	      
	     // Both language versions of each label are created and attached at the same centred spot
	     // just below the button (height + 5).
	     for (int i=0;i <2;i++)
	     {
	    	 more_games_txt[i] = new Text(0,0, GfxAssets.mStrokeFont, more_games_str[i]);
	    	 rate_txt[i]= new Text(0,0, GfxAssets.mStrokeFont, rate_str[i]);
	    	 more_games_txt[i].setPosition((more_games_but.getWidth()-more_games_txt[i].getWidthScaled())/2, 
	    			 more_games_but.getHeightScaled()+5);
		     rate_txt[i].setPosition((rate_but.getWidth()-rate_txt[i].getWidthScaled())/2,
		    		 rate_but.getHeightScaled()+5);
		     more_games_but.attachChild(more_games_txt[i]);
		     rate_but.attachChild(rate_txt[i]);
	     }
	     
	     
	     
	     attachChild(back_but);
	     attachChild(rus_but);
	     attachChild(eng_but);
	     attachChild(rate_but);
	     attachChild(more_games_but);
	     // Only registered sprites receive onAreaTouched; attaching them alone draws them but
	     // ignores touches.
	     registerTouchArea(back_but);
	     registerTouchArea(rus_but);
	     registerTouchArea(eng_but);
	     registerTouchArea(rate_but);
	     registerTouchArea(more_games_but);
	     // Binding keeps later move and up events flowing to this listener once a touch has
	     // started on the scene.
	     this.setOnSceneTouchListener(this);
	     this.setOnSceneTouchListenerBindingEnabled(true);
	     
	   
	     
	     
}
	

	
@Override
public void KeyPressed(int pKeyCode, KeyEvent pEvent) 
{
	// The back key is ignored until the activity reports the game as loaded.
	if (pKeyCode == KeyEvent.KEYCODE_BACK &&Music4kidsActivity._GameLoaded) 
	{
		Music4kidsActivity.mEngine.setScene(Music4kidsActivity.myMainMenu_scene);
		Music4kidsActivity.curr_scene=Music4kidsActivity.myMainMenu_scene;
	}

}

	 // Releasing anywhere on the scene resets all button states
	 public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) 
     {  
		  // A press that slides off its button never delivers an up event to that button, so
		  // without this reset it would stay at 0.7 scale and still count as pressed. Returning
		  // false leaves the event unconsumed.
		  if (pSceneTouchEvent.isActionUp())
		{
			 
			 but_is_down =-1;
			 back_but.setScale(1.0f);
    	     rus_but.setScale(1.0f);
    	     eng_but.setScale(1.0f);
    	     more_games_but.setScale(1.0f);
    	     rate_but.setScale(1.0f);
		}
		
		return false;
	}
	
}
