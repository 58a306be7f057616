/*
 * Starts the same simulation as an applet. A static block turns off several optional OSP tools at
 * class load. init adds resource search paths, registers the HTML pages, builds a loaded model and
 * keeps its simulation and view, then calls initMoodle. stop forwards to the simulation's exit
 * handler.
 */
package users.ehu.jma.oscillations.loaded_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * An Applet for Easy Java Simulations
 */
public class loadedApplet extends LauncherApplet {
	static { 
		// Set in a static block so the flags are in place before any applet instance initializes.
		OSPRuntime.loadTranslatorTool = false; 
		OSPRuntime.loadVideoTool = false; 
		OSPRuntime.loadDataTool = false; 
		OSPRuntime.loadExportTool = false; 
	}



  public void init() { 
    super.init(); 
    ResourceLoader.addAppletSearchPath ("/users/ehu/jma/oscillations/");
    ResourceLoader.addSearchPath(getCodeBase() + "users/ehu/jma/oscillations/");
    ResourceLoader.addSearchPath ("users/ehu/jma/oscillations/");
    loaded._addHtmlPageInfo ("Introduction", "_default_", "Introduction","./loaded_Intro_1.html");
    loaded._addHtmlPageInfo ("Activities", "_default_", "Activities","./loaded_Intro_2.html");
    loaded._addHtmlPageInfo ("Author", "_default_", "Author","./loaded_Intro_3.html");
    // With a parent frame, the model is named "Main" and attached to that frame. Otherwise the
    // name and frame are null. Both branches store the model's simulation and view.
    if (getParentFrame()!=null) {
      _model = new loaded ("Main", getParentFrame(), getCodeBase(), this, null, true);  
    	_simulation = _model._getSimulation();
    	_view = _model._getView();
    }
    else {
      _model = new loaded (null, null, getCodeBase(), this, null, true);  
    	_simulation = _model._getSimulation();
    	_view = _model._getView();
    }
    _simulation.initMoodle();


  }

  public void _reset() { _model._reset(); }
  public void _initialize() { _model._initialize(); }
  
  public void stop () {
	    _model.getSimulation().onExit(); // make sure we call onExit()
	  }
}
