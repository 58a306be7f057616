/*
 * Simulates and draws up to ten standing-wave shapes, one per mode, each made of equally spaced
 * points and placed in its own horizontal band. The static entry points run _common_initialization
 * and then the constructor, which builds a loadedSimulation around this model. The model's hooks
 * share the public fields: _resetModel restores defaults and allocates arrays, _initializeModel
 * lays out the points through setInitial, _stepModel advances t and recomputes every shape, and
 * _updateModel clamps the mode count. Private enable flags, switched by page name in
 * _setPageEnabled, decide which of these blocks run.
 */
package users.ehu.jma.oscillations.loaded_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * A Model class for Easy Java Simulations
 */
public class loaded extends Model  {
                                


  public loadedSimulation _simulation = null;
  public loadedView _view = null;
  public loaded _model = this;
  /**
   * Maps a page key to the set of localized pages registered for it. It is static, so every
   * instance and the applet, which registers the same keys, share one map.
   */
  private static Map <String, Set <HtmlPageInfo>> __htmlPagesMap = new HashMap <String, Set <HtmlPageInfo>> ();

  static {
    __translatorUtil = new TranslatorUtil ();
  }
  

  /**
   * Creates the set for a key on first use. A language code for which getLocaleItem returns null
   * is dropped without notice.
   */
  public static void _addHtmlPageInfo (String _pageKey, String _languageCode, String _title, String _address) {
    Set <HtmlPageInfo> pagesSet = __htmlPagesMap.get (_pageKey);
    if (pagesSet==null) __htmlPagesMap.put (_pageKey, pagesSet=new HashSet <HtmlPageInfo> ());
    LocaleItem localeItem = LocaleItem.getLocaleItem (_languageCode);
    if (localeItem!=null) pagesSet.add (new HtmlPageInfo (localeItem, _title, _address));
  }

  /**
   * Scans the set once and returns the first page whose locale equals the requested one. Meanwhile
   * it remembers a page marked as the default locale, which is returned when no exact match
   * exists. An unknown key gives null.
   */
  public static HtmlPageInfo _getHtmlPageClassInfo (String _pageKey, LocaleItem _language) {
    Set <HtmlPageInfo> pagesSet = __htmlPagesMap.get (_pageKey);
    if (pagesSet==null) return null;
    HtmlPageInfo def = null;
    for (HtmlPageInfo page : pagesSet) {
      if (page.getLocaleItem ().isDefaultItem ()) def = page;
      if (page.getLocaleItem ().equals (_language)) return page;
    }
    return def;
  }
  
  public HtmlPageInfo _getHtmlPageInfo (String _pageKey, LocaleItem _language) {
	  return _getHtmlPageClassInfo (_pageKey, _language);
  }
                                                
  public static String _getEjsModel () { return "/users/ehu/jma/oscillations/loaded.xml"; }
  public static String _getModelDirectory () { return "users/ehu/jma/oscillations/"; }
  public static Dimension _getEjsAppletDimension () { return new Dimension (640, 422); }
  public static Set <String> _getEjsResources () {
    Set <String> resources = new HashSet <String> ();
    resources.add ("/users/ehu/jma/oscillations/amplitudes.gif");
    resources.add ("/users/ehu/jma/oscillations/equations.gif");
    resources.add ("/users/ehu/jma/oscillations/frequencies.gif");
    resources.add ("/users/ehu/jma/oscillations/string.gif");
    return resources;
  }

  /**
   * Reads the window flags, configures the OSP runtime, adds the model directory to the resource
   * search path and registers the three HTML pages. Every normal return is true.
   */
  public static boolean _common_initialization (String[] args) {
      // --- Look for the Look&Feel argument
  	  String lookAndFeel=null;
  	  boolean decoratedWindows = true;
  	  if (args!=null) {
  		for (int i=0;i<args.length;i++) {
  			// A trailing -_lookAndFeel with no value fails the bounds check and is ignored. The
  			// ++i moves past the value so it is not read again as a flag. Later flags override
  			// earlier ones, so "-_doNotDecorateWindows -_decorateWindows" leaves decoratedWindows
  			// true.
  			if (args[i].equals("-_lookAndFeel") && i+1<args.length) {
  				lookAndFeel = args[++i];
  			}
  			else if (args[i].equals("-_decorateWindows")) {
  				decoratedWindows = true;
  			}
  			else if (args[i].equals("-_doNotDecorateWindows")) {
  				decoratedWindows = false;
  			}
  		}
  	  }
  	  // --- Apply the Look&Feel argument
      if (lookAndFeel!=null) OSPRuntime.setLookAndFeel(decoratedWindows, lookAndFeel);           

      // --- Model directory in the search path
      ResourceLoader.addSearchPath ("users/ehu/jma/oscillations/");
      
      // --- Are we running within EJS??
      boolean runningUnderEJS = false;
      try {
          // Launcher mode is set only when the property is exactly "true". Exceptions from reading
          // the property are swallowed.
          if ("true".equals (System.getProperty ("org.osp.launcher"))) OSPRuntime.setLauncherMode (true);
      } catch (Exception exc) {}
      try {
          // Only whether the property is present matters; its value is not read.
          if (System.getProperty ("osp_ejs")!=null) { // running within EJS
              runningUnderEJS = true;
              Simulation.setPathToLibrary ("/Users/ejsuser/Documents/Example College/Work Study/Fall 2013/EJS_5.0 beta/bin/config/");
          }
      } catch (Exception exc) { runningUnderEJS = false; }
      try {
    	  // When the screen property is absent, parseInt(null) throws NumberFormatException, which
    	  // is swallowed, so the default screen stays.
    	  EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
      } catch (Exception exc) {}

      if (!runningUnderEJS) Simulation.setPathToLibrary ("/Users/ejsuser/Documents/Example College/Work Study/Fall 2013/EJS_5.0 beta/bin/config/");
  // These registrations run on each call and add to the static page map.
  _addHtmlPageInfo ("Introduction", "_default_", "Introduction","./loaded_Intro_1.html");
  _addHtmlPageInfo ("Activities", "_default_", "Activities","./loaded_Intro_2.html");
  _addHtmlPageInfo ("Author", "_default_", "Author","./loaded_Intro_3.html");
	  
	return true;
  }

  public static void main (String[] args) {
    // In launcher mode a failed start returns instead of exiting the shared JVM.
    if (!_common_initialization(args)) {
      if (OSPRuntime.isLauncherMode ()) return;
      System.exit(-1);
    }
      new loaded (args);
  }

  public static JComponent getModelPane (String[] args, JFrame aFrame) {
      if (!_common_initialization(args)) return null;
      // Builds a model named "Main" for the caller's frame and returns the view's "Main"
      // component, cast to JComponent, for embedding.
      return  (JComponent) (new loaded ("Main", aFrame, null, null, args, true)._getView().getComponent("Main"));
  }

  public loaded () { this(null, null, null, null, null, false); }
  public loaded (String[] args) { this(null, null, null, null, args, true); }

  public loaded (String _name, Frame parentFrame, URL _codeBase, LauncherApplet _applet, 
                                                        String[] _arguments, boolean isStandAlone )  {
 	  
	  // Keeps control windows hidden while the simulation and its arguments are set up; the flag
	  // is cleared again once that is done.
	  ControlWindow.setKeepHidden(true);
	  
      __theArguments = _arguments;  
      __theApplet = _applet;
      NumberFormat __nf = NumberFormat.getInstance(); 
      if (__nf instanceof DecimalFormat) {
        java.text.DecimalFormatSymbols __symb = ((DecimalFormat)__nf).getDecimalFormatSymbols();
        __symb.setDecimalSeparator('.');
        ((DecimalFormat)__nf).setDecimalFormatSymbols(__symb);
      }
      _simulation = new loadedSimulation (this,  _name, parentFrame, _codeBase, isStandAlone);
      _simulation.processArguments(_arguments);
      
      ControlWindow.setKeepHidden(false);
      
  }



  public String _getClassEjsModel() { return _getEjsModel(); }
  public Set <String> _getClassEjsResources() { return _getEjsResources (); }
  public String _getClassModelDirectory() { return _getModelDirectory(); }
  public View _getView() { return _view; }
  public Simulation _getSimulation() { return _simulation; }
  public int _getPreferredStepsPerDisplay () { return 1; }

  /**
   * Restores every variable to its declared default. It allocates twenty coordinate arrays of
   * nMaxPoints (12) entries, xp and yp of nMaxModes² (100) entries, and ys of nMaxModes (10). The
   * "Greek" page starts disabled.
   */
  public void _resetModel () {
    _isEnabled_initialization1 = true;
    _isEnabled_initialization2 = false;
    _isEnabled_evolution1 = true;
    _isEnabled_constraints1 = true;
    t = 0.0;
    nMaxPoints = 12;
    nMaxModes = 10;
    nPoints = 7;
    nModes = 5;
    A = 0.0;
    x0 = new double[nMaxPoints];
    for (int i=0; i<nMaxPoints; i++) x0[i] = 0.0;
    y0 = new double[nMaxPoints];
    for (int i=0; i<nMaxPoints; i++) y0[i] = 0.0;
    x1 = new double[nMaxPoints];
    for (int i=0; i<nMaxPoints; i++) x1[i] = 0.0;
    y1 = new double[nMaxPoints];
    for (int i=0; i<nMaxPoints; i++) y1[i] = 0.0;
    x2 = new double[nMaxPoints];
    for (int i=0; i<nMaxPoints; i++) x2[i] = 0.0;
    y2 = new double[nMaxPoints];
    for (int i=0; i<nMaxPoints; i++) y2[i] = 0.0;
    x3 = new double[nMaxPoints];
    for (int i=0; i<nMaxPoints; i++) x3[i] = 0.0;
    y3 = new double[nMaxPoints];
    for (int i=0; i<nMaxPoints; i++) y3[i] = 0.0;
    x4 = new double[nMaxPoints];
    for (int i=0; i<nMaxPoints; i++) x4[i] = 0.0;
    y4 = new double[nMaxPoints];
    for (int i=0; i<nMaxPoints; i++) y4[i] = 0.0;
    x5 = new double[nMaxPoints];
    for (int i=0; i<nMaxPoints; i++) x5[i] = 0.0;
    y5 = new double[nMaxPoints];
    for (int i=0; i<nMaxPoints; i++) y5[i] = 0.0;
    x6 = new double[nMaxPoints];
    for (int i=0; i<nMaxPoints; i++) x6[i] = 0.0;
    y6 = new double[nMaxPoints];
    for (int i=0; i<nMaxPoints; i++) y6[i] = 0.0;
    x7 = new double[nMaxPoints];
    for (int i=0; i<nMaxPoints; i++) x7[i] = 0.0;
    y7 = new double[nMaxPoints];
    for (int i=0; i<nMaxPoints; i++) y7[i] = 0.0;
    x8 = new double[nMaxPoints];
    for (int i=0; i<nMaxPoints; i++) x8[i] = 0.0;
    y8 = new double[nMaxPoints];
    for (int i=0; i<nMaxPoints; i++) y8[i] = 0.0;
    x9 = new double[nMaxPoints];
    for (int i=0; i<nMaxPoints; i++) x9[i] = 0.0;
    y9 = new double[nMaxPoints];
    for (int i=0; i<nMaxPoints; i++) y9[i] = 0.0;
    PI = Math.PI;
    xmin = -0.1;
    xmax = 1.1;
    ymin = -0.6;
    ymax = 0.6;
    dt = 0.025;
    nPoints2 = 5;
    showMasses = true;
    xp = new double[nMaxModes*nMaxModes];
    for (int i=0; i<nMaxModes*nMaxModes; i++) xp[i] = 0.0;
    yp = new double[nMaxModes*nMaxModes];
    for (int i=0; i<nMaxModes*nMaxModes; i++) yp[i] = 0.0;
    ys = new double[nMaxModes];
    for (int i=0; i<nMaxModes; i++) ys[i] = 0.0;
    showAmplitude = false;
    showStrings = false;
    nSPoints = 100;
  }

  // Constants and variables
  public double t  = 0.0 ;
  public int nMaxPoints  = 12 ;
  public int nMaxModes  = 10 ;
  /**
   * Points per mode, kept at nModes+2: the two fixed ends plus nModes interior masses. For
   * example, nModes 5 gives 7.
   */
  public int nPoints  =  7 ;
  public int nModes  =  5 ;
  /**
   * Amplitude, set by setInitial to one third of each mode's band height.
   */
  public double A  = 0.0 ;
  /**
   * Each xk/yk pair holds the point coordinates of mode k+1, following updateAll: x0/y0 is mode 1
   * and x9/y9 is mode 10.
   */
  public double[]  x0 ;
  public double[]  y0 ;
  public double[]  x1 ;
  public double[]  y1 ;
  public double[]  x2 ;
  public double[]  y2 ;
  public double[]  x3 ;
  public double[]  y3 ;
  public double[]  x4 ;
  public double[]  y4 ;
  public double[]  x5 ;
  public double[]  y5 ;
  public double[]  x6 ;
  public double[]  y6 ;
  public double[]  x7 ;
  public double[]  y7 ;
  public double[]  x8 ;
  public double[]  y8 ;
  public double[]  x9 ;
  public double[]  y9 ;
  public double PI  = Math.PI ;
  public double xmin  = (-0.1) ;
  public double xmax  = 1.1 ;
  public double ymin  = (-0.6) ;
  public double ymax  = 0.6 ;
  public double dt  = 0.025 ;
  public int nPoints2  =  5 ;
  public boolean showMasses  =  true ;
  /**
   * xp and yp pack the interior points of all drawn modes in the order updateAll writes them. ys
   * holds each mode's baseline.
   */
  public double[]  xp ;
  public double[]  yp ;
  public double[]  ys ;
  public boolean showAmplitude  =  false ;
  public boolean showStrings  =  false ;
  public int nSPoints  =  100 ;

  private boolean _isEnabled_initialization1 =  true ;
  private boolean _isEnabled_initialization2 =  false ;
  private boolean _isEnabled_evolution1 =  true ;
  private boolean _isEnabled_constraints1 =  true ;
  
  public void _initializeSolvers() {
  }

  /**
   * Reads both flags before running either block, so a block that changes a flag does not affect
   * this pass. __shouldBreak stops the remaining steps.
   */
  public void _initializeModel() {
    __shouldBreak = false;
    boolean haveToRun_0 = _isEnabled_initialization1;
    boolean haveToRun_1 = _isEnabled_initialization2;
    if (haveToRun_0)
      _initialization1();
    if (__shouldBreak) return;
    if (haveToRun_1)
      _initialization2();
    if (__shouldBreak) return;
    _initializeSolvers();
  }
  public void _automaticResetSolvers(){
  }
  public void _resetSolvers(){
  }
  public void _stepModel(){
    __shouldBreak = false;
    if (_isEnabled_evolution1)
      _evolution1();
    if (__shouldBreak) return;
  }
  
  public void _updateModel(){
    __shouldBreak = false;
    if (_isEnabled_constraints1)
      _constraints1();
    if (__shouldBreak) return;
  }
  /**
   * Marks the simulation ended and drops every array. A later updateAll would then throw
   * NullPointerException in updateOne.
   */
  public void _freeMemory(){
    getSimulation().setEnded();
    x0 = null;
    y0 = null;
    x1 = null;
    y1 = null;
    x2 = null;
    y2 = null;
    x3 = null;
    y3 = null;
    x4 = null;
    y4 = null;
    x5 = null;
    y5 = null;
    x6 = null;
    y6 = null;
    x7 = null;
    y7 = null;
    x8 = null;
    y8 = null;
    x9 = null;
    y9 = null;
    xp = null;
    yp = null;
    ys = null;
    System.gc();
  }
  /**
   * Each name is compared separately. A name that matches nothing only prints a warning.
   */
  public void _setPageEnabled (String name, boolean _isEnabled) {
    boolean found = false;
    if ("Initial".equals(name)) { found = true; _isEnabled_initialization1 = _isEnabled; }
    if ("Greek".equals(name)) { found = true; _isEnabled_initialization2 = _isEnabled; }
    if ("Evolution".equals(name)) { found = true; _isEnabled_evolution1 = _isEnabled; }
    if ("Ranges".equals(name)) { found = true; _isEnabled_constraints1 = _isEnabled; }
    if (!found) System.out.println ("_setPageEnabled() warning. Page not found: "+name);
  }
  // Subroutine
int nMass;

    public void _initialization1() {
        setInitial();
    }

    public void _initialization2() {
        // Runs only when the "Greek" page is enabled, since its flag starts false. It needs _view
        // to hold a "dt" element.
        _view.getElement("dt").setProperty("format","\u0394t = 0.######");
    }

    /**
     * Positions are computed directly from t, so each step only needs t moved forward before
     * everything is redrawn.
     */
    public void _evolution1() {
        t += dt;
        updateAll();
    }

    /**
     * Clamps nModes into 1..nMaxModes and then derives the point counts. For example, nModes 14
     * becomes 10, so nPoints2 is 10 and nPoints is 12, which fills arrays of length nMaxPoints
     * exactly.
     */
    public void _constraints1() {
        if (nModes < 1) nModes = 1;
        else if (nModes > nMaxModes) nModes = nMaxModes;
        nPoints2 = nModes;
        nPoints = nPoints2+2;
    }

    /**
     * Computes y = ys[imode-1] + A·sin(imode·π·x)·cos(imode·π·t). The end points at x=0 and x=1
     * make the sine zero, so they stay on the baseline. For mode 2 with 7 points, x=1/6 gives
     * sin(π/3)≈0.866. When showMasses is set, the interior points 1..nPoints-2 are appended to
     * xp/yp, adding nModes masses per mode.
     */
    public void updateOne(int imode, double []x, double []y) {
        for (int i=0; i<nPoints; i++) {
            y[i] = ys[imode-1]+A*Math.sin(imode*PI*x[i])*Math.cos(imode*PI*t);
            if (showMasses && i>0 && i+1<nPoints) {
                xp[nMass] = x[i];
                yp[nMass++] = y[i];
            }
        }
    }

    /**
     * Runs updateOne from mode nModes down to mode 1, so masses are packed highest mode first. An
     * nModes outside 1..10 updates nothing and leaves nMass at 0.
     */
    public void updateAll() {
        nMass = 0;
        // Each mode falls through to update every lower mode as well
        switch(nModes) {
            case 10: updateOne(10,x9,y9);
            case 9:  updateOne( 9,x8,y8);
            case 8:  updateOne( 8,x7,y7);
            case 7:  updateOne( 7,x6,y6);
            case 6:  updateOne( 6,x5,y5);
            case 5:  updateOne( 5,x4,y4);
            case 4:  updateOne( 4,x3,y3);
            case 3:  updateOne( 3,x2,y2);
            case 2:  updateOne( 2,x1,y1);
            case 1:  updateOne( 1,x0,y0);
                     break;
            default: break;
        }
    }
    
    /**
     * With the default range, A = 1.2/(3·5) = 0.08. Each mode gets a band of height 3A, and ys[i]
     * = ymin + 3A·i + 1.5A is the band's centre; mode 1 sits at -0.6+0.12 = -0.48. Because the
     * swing A is less than the half-band 1.5A, neighbouring curves stay apart. x = i/(nPoints-1)
     * spaces the points evenly, giving 0, 1/6, …, 1 for 7 points.
     */
    public void setInitial() {
        nPoints2 = nModes;
        nPoints = nPoints2+2;
        t = 0;
        A = (ymax-ymin)/(3*nModes);
        for (int i=0; i<nPoints; i++) {
            x9[i] = x8[i] = x7[i] = x6[i] = x5[i] = x4[i] = x3[i] = x2[i] = x1[i] = x0[i] = (double)i/(nPoints-1);
        }
        for (int i=0; i<nModes; i++)
            ys[i] = ymin+3*A*i+1.5*A;
        updateAll();
    }

    /**
     * The mode count can be changed only while the simulation is paused.
     */
    public boolean _method_for_Nmodes_enabled() {    
    return _isPaused();
  }

  /**
   * Changing the mode count rebuilds the layout, amplitude and baselines and resets t to 0.
   */
  public void _method_for_Nmodes_dragaction() {
setInitial();
  }

  public void _method_for_Nmodes_action() {
setInitial();
  }

  public boolean _method_for_ShowMasses_enabled() {    
    // Enabled while nPoints2 is at most nMaxModes.
    return nPoints2<=nMaxModes;
  }

  /**
   * Recomputes at once so the mass buffers follow the toggle even while paused.
   */
  public void _method_for_ShowMasses_actionon() {
updateAll();
  }

  public void _method_for_startButton_actionOn() {
_play();
  }

  public void _method_for_startButton_actionOff() {
_pause();
  }

  public void _method_for_stepButton_action() {
_step();
  }

  public void _method_for_resetButton_action() {
_reset();
  }

  /**
   * Mode k is visible only when nModes > k. Curves of higher modes are hidden, although their
   * arrays keep their old values.
   */
  public boolean _method_for_Mode0_visible() {    
    return nModes>0;
  }

  public boolean _method_for_Mode1_visible() {    
    return nModes>1;
  }

  public boolean _method_for_Mode2_visible() {    
    return nModes>2;
  }

  public boolean _method_for_Mode3_visible() {    
    return nModes>3;
  }

  public boolean _method_for_Mode4_visible() {    
    return nModes>4;
  }

  public boolean _method_for_Mode5_visible() {    
    return nModes>5;
  }

  public boolean _method_for_Mode6_visible() {    
    return nModes>6;
  }

  public boolean _method_for_Mode7_visible() {    
    return nModes>7;
  }

  public boolean _method_for_Mode8_visible() {    
    return nModes>8;
  }

  public boolean _method_for_Mode9_visible() {    
    return nModes>9;
  }

  /**
   * Returns nPoints2·nModes, that is nModes², the number of masses updateOne writes, or 0 when the
   * masses are hidden.
   */
  public int _method_for_Masses_elementnumber() {    
    return showMasses ? nPoints2*nModes:0;
  }

}
