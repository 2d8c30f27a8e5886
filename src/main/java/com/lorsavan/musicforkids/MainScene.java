/*
 * An AndEngine Scene with a default constructor and a KeyPressed hook that ignores every key.
 */
package com.lorsavan.musicforkids;

import android.view.KeyEvent;

import org.anddev.andengine.entity.scene.Scene;

public class MainScene extends Scene 
{
	
	 MainScene()
	  {
		 super();		  
	  }
	       
	 

	    
	 public void KeyPressed(int keyCode , KeyEvent event)
	     {
	    	
	     }

}
