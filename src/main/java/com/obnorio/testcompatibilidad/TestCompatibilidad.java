/*
 * Launches the question wizard's main page and sets its shared controller to open this app's
 * results screen.
 */
package com.obnorio.testcompatibilidad;

import android.os.Bundle;

import com.obnorio.questionwizard.views.MainPage;

public class TestCompatibilidad extends MainPage {
    
    /** Called when the activity is first created. */
    @Override
    
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        ac.initializeParameters(this.getApplicationContext(),"");
        // The class is given by name as a string, so it must match ResultsView's package and class
        // name exactly.
        ac.setResultClasName("com.obnorio.testcompatibilidad.views.ResultsView");
        this.setVolumeControlStream(android.media.AudioManager.STREAM_MUSIC);
	}
    
}
