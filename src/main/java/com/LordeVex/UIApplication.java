/*
 * Holds a static counter of loaded ads for the whole app process; Reklama increments it on each
 * successful ad load and passes the new count to actionAdd.
 */
package com.LordeVex;

import android.app.Application;

public class UIApplication extends Application { 

   
   //******************************************************************
   //		 							VARIABLES
   //******************************************************************	
	
	public static int brojacReklama = 0;
	
   //******************************************************************
   //	 OnCreate
   //******************************************************************
   @Override
   public void onCreate() {
       super.onCreate();
       // The count starts from zero each time the application process is created.
       brojacReklama = 0;
   }
}
