/*
 * Builds and sets up the simulation for the loaded-string model. The constructor links the model,
 * this simulation and a new loadedView, sets timing, resets, adds three description pages and
 * applies a locale. setViewLocale pushes titles, formats, tooltips, mnemonics and icons onto named
 * view elements, then defers to the superclass. The single window is named "Main" in
 * getWindowsList, getMainWindow and the applet window capture. initMoodle opens a Moodle
 * connection only when the applet carries all six listed parameters.
 */
package users.ehu.jma.oscillations.loaded_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

//
// Simulation class
//

class loadedSimulation extends Simulation
{
	public loadedSimulation(loaded aModel, String initView, 
			   Frame invokingFrame, URL codebase, boolean showIntroduction) {
		videoUtil = new VideoUtil();
		try {
			// If the "osp_ejs" property is unset, getProperty returns null and equals throws a
			// NullPointerException; the catch turns that case into false, as it does for any value
			// other than "true".
			setUnderEjs(System.getProperty("osp_ejs").equals("true"));
		} catch(Exception exc) {
			setUnderEjs(false);
		}
		setCodebase(codebase);
		setModel(aModel);
		// The model keeps back-references to this simulation and to its view, while mMainView
		// keeps the view for setViewLocale.
		aModel._simulation = this;
		mMainView = aModel._view = new loadedView(this,initView,invokingFrame);
		setView(mMainView);
		if (aModel._isApplet()) {
			// The window is captured under the name "Main", the same name getWindowsList and
			// getMainWindow report.
			aModel._getApplet().captureWindow(aModel,"Main");
		}
		// Sets 25 frames per second; the steps per display come from the model's own preference.
		setFPS(25);
		setStepsPerDisplay(aModel._getPreferredStepsPerDisplay());
		// Both branches reset and turn autoplay off; they differ only in whether autoplay is
		// disabled before or after the reset.
		if (showIntroduction) {
			setAutoplay(false);
			reset();
		} else {
			reset();
			setAutoplay(false); // no autoplay
		}
		// Each of the three pages is added at 679 by 297, and the panel is rebuilt only once all
		// three exist.
		addDescriptionPage("Introduction",679, 297,true);
		addDescriptionPage("Activities",679, 297,true);
		addDescriptionPage("Author",679, 297,true);
		recreateDescriptionPanel();
		// Check the locale
		// An applet "locale" parameter takes precedence. Otherwise the current locale item is
		// applied again so the view and description pages are set up for it.
		if( (aModel._getApplet() != null) && (aModel._getApplet().getParameter("locale")!= null) ) {
			setLocaleItem(LocaleItem.getLocaleItem(aModel._getApplet().getParameter("locale")),false);
		} else {
			setLocaleItem(this.getLocaleItem(),false);
		}
	}

	/**
	 * A fresh list is built on each call, so a caller that changes it does not affect later calls.
	 */
	public List<String> getWindowsList() {
		List<String> list = new ArrayList<String>();
		list.add("Main");
		return list;
	}

	public String getMainWindow() {
		return "Main";
	}

	protected void setViewLocale() {
		mMainView.getConfigurableElement("Main")
			.setProperty("title","Normal modes in a loaded string")
			.setProperty("size","640,400");
		mMainView.getConfigurableElement("Controls")
			.setProperty("size","80,0");
		// Elements fetched without any setProperty call, like this one and the Amplitude, Mode and
		// Masses elements below, get no property set here.
		mMainView.getConfigurableElement("Sliders");
		mMainView.getConfigurableElement("Nmodes")
			.setProperty("format","0 masses")
			.setProperty("tooltip","Number of particles");
		mMainView.getConfigurableElement("Buttons");
		mMainView.getConfigurableElement("ShowMasses")
			.setProperty("text","Masses")
			.setProperty("mnemonic","m")
			.setProperty("tooltip","Show particles?");
		mMainView.getConfigurableElement("ShowStrings")
			.setProperty("text","String")
			.setProperty("mnemonic","s")
			.setProperty("tooltip","Show string rest position?");
		mMainView.getConfigurableElement("ShowAmplitude")
			.setProperty("mnemonic","a")
			.setProperty("tooltip","Show the envolvent of amplitudes?");
		mMainView.getConfigurableElement("dt")
			.setProperty("format","$\\Delta$t = 0.######")
			.setProperty("tooltip","Animation step length");
		mMainView.getConfigurableElement("startButton")
			.setProperty("tooltip","Start and stop the simulation.")
			.setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
			.setProperty("mnemonicOn","g")
			.setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")
			.setProperty("mnemonicOff","s");
		mMainView.getConfigurableElement("stepButton")
			.setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif")
			.setProperty("tooltip","Step the simulation.");
		mMainView.getConfigurableElement("resetButton")
			.setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
			.setProperty("mnemonic","h")
			.setProperty("tooltip","Reset initial settings");
		mMainView.getConfigurableElement("Drawings");
		mMainView.getConfigurableElement("Strings");
		mMainView.getConfigurableElement("Amplitude0");
		mMainView.getConfigurableElement("Amplitude1");
		mMainView.getConfigurableElement("Amplitude2");
		mMainView.getConfigurableElement("Amplitude3");
		mMainView.getConfigurableElement("Amplitude4");
		mMainView.getConfigurableElement("Amplitude5");
		mMainView.getConfigurableElement("Amplitude6");
		mMainView.getConfigurableElement("Amplitude7");
		mMainView.getConfigurableElement("Amplitude8");
		mMainView.getConfigurableElement("Amplitude9");
		mMainView.getConfigurableElement("Amplitude0m");
		mMainView.getConfigurableElement("Amplitude1m");
		mMainView.getConfigurableElement("Amplitude2m");
		mMainView.getConfigurableElement("Amplitude3m");
		mMainView.getConfigurableElement("Amplitude4m");
		mMainView.getConfigurableElement("Amplitude5m");
		mMainView.getConfigurableElement("Amplitude6m");
		mMainView.getConfigurableElement("Amplitude7m");
		mMainView.getConfigurableElement("Amplitude8m");
		mMainView.getConfigurableElement("Amplitude9m");
		mMainView.getConfigurableElement("Mode0");
		mMainView.getConfigurableElement("Mode1");
		mMainView.getConfigurableElement("Mode2");
		mMainView.getConfigurableElement("Mode3");
		mMainView.getConfigurableElement("Mode4");
		mMainView.getConfigurableElement("Mode5");
		mMainView.getConfigurableElement("Mode6");
		mMainView.getConfigurableElement("Mode7");
		mMainView.getConfigurableElement("Mode8");
		mMainView.getConfigurableElement("Mode9");
		mMainView.getConfigurableElement("Masses");
		// The superclass is called last, after every property above has been set on the view.
		super.setViewLocale();
	}

	public LauncherApplet initMoodle() {
		LauncherApplet applet = super.initMoodle();
		// All six parameters must be non-null; if any is missing, or the applet is null, no
		// connection is made here and the applet is still returned as is, possibly null.
		if ( (applet!=null) &&
		     (applet.getParameter("moodle_upload_file") != null) &&
			 (applet.getParameter("ejsapp_id") != null) &&
			 (applet.getParameter("user_id") != null) &&
			 (applet.getParameter("context_id") != null) &&
			 (applet.getParameter("language") != null) &&
			 (applet.getParameter("username") != null)	)    
		{	
			moodle = new MoodleConnection(applet,this);
		}
	    return applet;
	}

	/**
	 * Assigned once in the constructor and read by setViewLocale.
	 */
	private loadedView mMainView;

}
