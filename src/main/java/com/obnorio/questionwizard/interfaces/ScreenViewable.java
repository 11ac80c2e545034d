/*
 * MainPage casts the reflected results view to this, then calls initializeControls.
 */
package com.obnorio.questionwizard.interfaces;

/** A view that the wizard shows as a page; it sets up its controls once it is added. */
public interface ScreenViewable {

	public void initializeControls();

}
