/*
 * Builds the Swing window for a loaded-string normal-modes simulation and keeps it in step with
 * the model's public fields. The window has a side panel with a slider for nModes, three display
 * checkboxes, a time-step field and start, step and reset buttons. Beside it is a drawing panel
 * with ten mode polylines, their paired amplitude envelopes, rest-position segments and a particle
 * set for the masses. The constructor links view and model, builds every element on the Swing
 * event thread and then registers a listener for each model variable the elements use. Values go
 * model-to-view in propagateValues and view-to-model in read(String); a per-variable flag, cleared
 * by blockVariable and set again by read or reset, decides whether propagateValues may overwrite a
 * view value.
 */
package users.ehu.jma.oscillations.loaded_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlAnalyticCurve;
import org.colos.ejs.library.control.displayejs.ControlArrowSet;
import org.colos.ejs.library.control.displayejs.ControlParticleSet;
import org.colos.ejs.library.control.displayejs.ControlPoligon;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * Element construction, value lookup and value pushing all go through members inherited from
 * EjsControl, such as addElement, getElement, setValue, getValue and the typed getters getDouble,
 * getInt and getBoolean. The View methods read, propagateValues, blockVariable and reset are
 * defined here over those helpers. Most element properties are given as strings: a plain variable
 * name binds the property to that model variable, and text between percent signs names a model
 * method that supplies the value.
 */
class loadedView extends EjsControl implements View {
	/**
	 * Asked in propagateValues for its playing and paused state, and registered as a target under
	 * the name "_simulation" so element expressions can reach it.
	 */
	private loadedSimulation  _simulation;
	/**
	 * Obtained by casting the simulation's model, so construction fails with ClassCastException if
	 * the simulation holds a different model type. Its public fields are the variables copied in
	 * read and propagateValues, and its _method_for_ methods back element actions and computed
	 * properties.
	 */
	private loaded _model;

	// Target to View
	public Component Main;
	/**
	 * These fields, and Main above them, hold the widget and drawing objects returned by
	 * getObject() in createControl. They stay null until createControl has run, which the
	 * constructor ensures before it returns.
	 */
	public JPanel Controls;
	public JPanel Sliders;
	/**
	 * Slider bound to the model variable nModes, not to a field of this class. Its value reaches
	 * the model through the "nModes" branch of read, which uses getInt.
	 */
	public JSliderDouble Nmodes;
	public JPanel Buttons;
	public JCheckBox ShowMasses;
	public JCheckBox ShowStrings;
	public JCheckBox ShowAmplitude;
	/**
	 * Holds the text-field widget registered under the element name "dt". The model's time step is
	 * a separate variable that also has the name "dt", bound through the field's "variable"
	 * property. getElement("dt") in reset therefore finds this widget, and read("dt") updates the
	 * model value.
	 */
	public JTextField dt;
	/**
	 * The last three of the seven children of the Buttons grid. Their actions call model methods
	 * named in createControl.
	 */
	public JButton startButton,stepButton,resetButton;
	/**
	 * Drawing area with fixed axes given by xmin, xmax, ymin and ymax. Every Strings, Amplitude,
	 * Mode and Masses element is parented to it.
	 */
	public DrawingPanel2D Drawings;
	/**
	 * Arrow set drawn as flat segments, one per mode, marking each mode's rest line at the heights
	 * in ys.
	 */
	public ElementSet Strings;
	/**
	 * Upper envelope curves, one per mode index 0 to 9. Each one is matched by the same-numbered
	 * lower curve in the next field group and by the same-numbered Mode polyline, and shares their
	 * colour.
	 */
	public InteractivePoligon Amplitude0,Amplitude1,Amplitude2,Amplitude3,Amplitude4,
			Amplitude5,Amplitude6,Amplitude7,Amplitude8,Amplitude9;
	/**
	 * Lower envelope curves. They mirror the upper curves about the same baseline by subtracting
	 * the sine term instead of adding it.
	 */
	public InteractivePoligon Amplitude0m,Amplitude1m,Amplitude2m,Amplitude3m,Amplitude4m,
			Amplitude5m,Amplitude6m,Amplitude7m,Amplitude8m,Amplitude9m;
	/**
	 * One open polyline per mode, drawn from the model arrays xK and yK that have the same digit
	 * K.
	 */
	public InteractivePoligon Mode0,Mode1,Mode2,Mode3,Mode4,Mode5,Mode6,Mode7,Mode8,Mode9;
	/**
	 * Particle set placed at the coordinates in xp and yp. Its element count comes from a model
	 * method rather than from a variable.
	 */
	public ElementSet Masses;
	
	//Variable flags
	private boolean __t_canBeChanged__ = true;
	/**
	 * One flag per listened variable, each starting true (the flag for t is just above). While a
	 * flag is false, propagateValues skips that variable, so a value the user is editing in the
	 * view is not overwritten by the model. The matching branch of read(String) sets it true again
	 * after copying the value into the model, and reset sets them all true.
	 */
	private boolean __nMaxPoints_canBeChanged__ = true;
	private boolean __nMaxModes_canBeChanged__ = true;
	private boolean __nPoints_canBeChanged__ = true;
	private boolean __nModes_canBeChanged__ = true;
	private boolean __A_canBeChanged__ = true;
	private boolean __x0_canBeChanged__ = true;
	private boolean __y0_canBeChanged__ = true;
	private boolean __x1_canBeChanged__ = true;
	private boolean __y1_canBeChanged__ = true;
	private boolean __x2_canBeChanged__ = true;
	private boolean __y2_canBeChanged__ = true;
	private boolean __x3_canBeChanged__ = true;
	private boolean __y3_canBeChanged__ = true;
	private boolean __x4_canBeChanged__ = true;
	private boolean __y4_canBeChanged__ = true;
	private boolean __x5_canBeChanged__ = true;
	private boolean __y5_canBeChanged__ = true;
	private boolean __x6_canBeChanged__ = true;
	private boolean __y6_canBeChanged__ = true;
	private boolean __x7_canBeChanged__ = true;
	private boolean __y7_canBeChanged__ = true;
	private boolean __x8_canBeChanged__ = true;
	private boolean __y8_canBeChanged__ = true;
	private boolean __x9_canBeChanged__ = true;
	private boolean __y9_canBeChanged__ = true;
	private boolean __PI_canBeChanged__ = true;
	private boolean __xmin_canBeChanged__ = true;
	private boolean __xmax_canBeChanged__ = true;
	private boolean __ymin_canBeChanged__ = true;
	private boolean __ymax_canBeChanged__ = true;
	private boolean __dt_canBeChanged__ = true;
	private boolean __nPoints2_canBeChanged__ = true;
	private boolean __showMasses_canBeChanged__ = true;
	private boolean __xp_canBeChanged__ = true;
	private boolean __yp_canBeChanged__ = true;
	private boolean __ys_canBeChanged__ = true;
	private boolean __showAmplitude_canBeChanged__ = true;
	private boolean __showStrings_canBeChanged__ = true;
	private boolean __nSPoints_canBeChanged__ = true;

	/**
	 * The order matters: the model gets its back-reference and is reset before any element exists;
	 * the elements are built; and only then are simulation updates switched back on and listeners
	 * added. Moving createControl after the listener registration, or update before _resetModel,
	 * would push values the model has not yet set up.
	 */
	public loadedView(loadedSimulation _simulation, String _name, Frame _frame) {
		super(_simulation,_name,_frame); 
		this._simulation = _simulation;
		// The model keeps a reference to this view in its _view field, so model code can reach the
		// view once construction is past this point.
		this._model = (loaded) _simulation.getModel();
		_model._view = this;
		// Registers the simulation and the model as targets under these names. The
		// "_model._method_for_..." strings in element properties and actions refer to them.
		addTarget("_simulation", this._simulation);
		addTarget("_model", _model);
		// Resets the model before the view elements are created, so the first update() below and
		// the initial element values see the model's reset state.
		_model._resetModel();
		initialize();
		// Simulation updates stay switched off while the elements are built, and are turned back
		// on at the end of setup, after the second update().
		setUpdateSimulation(false);
		// System.getProperty returns null when the program was not started with a jnlp.codebase
		// property. new URL(null) then throws MalformedURLException, which is caught and ignored,
		// so the user codebase is simply left unset. Any other failure building the URL is
		// swallowed in the same way.
		try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch(Exception ex){ }
		// Runs before the elements exist, so at this point it can only act on state held by the
		// base class and the model.
		update();
		// Swing components must be created on the event dispatch thread. The code builds them
		// directly if it is already on that thread, and otherwise hands the work to it with
		// invokeAndWait. invokeAndWait blocks until createControl finishes, so every field below
		// is set before the constructor continues.
		if (SwingUtilities.isEventDispatchThread()) {
			createControl();
		} else {
			try { SwingUtilities.invokeAndWait(new Runnable() {
				public void run() { createControl(); }  
			}); } catch(InvocationTargetException e) { e.printStackTrace();
			} catch(InterruptedException e) { e.printStackTrace(); 
			}
		}
		// Runs after createControl because the menu entries are built from the elements that now
		// exist.
		addElementsMenuEntries();
		// Second update, now with all elements in place. This is the one that first fills the
		// widgets and drawings with model values.
		update();
		setUpdateSimulation(true);
		// Each name must match the string used for it in read, propagateValues and blockVariable,
		// and in the element properties that bind to it. Adding a model variable to the view needs
		// a listener here, a flag field, a branch in each of those three methods and a line in
		// reset.
		addListener("t");
		addListener("nMaxPoints");
		addListener("nMaxModes");
		addListener("nPoints");
		addListener("nModes");
		addListener("A");
		addListener("x0");
		addListener("y0");
		addListener("x1");
		addListener("y1");
		addListener("x2");
		addListener("y2");
		addListener("x3");
		addListener("y3");
		addListener("x4");
		addListener("y4");
		addListener("x5");
		addListener("y5");
		addListener("x6");
		addListener("y6");
		addListener("x7");
		addListener("y7");
		addListener("x8");
		addListener("y8");
		addListener("x9");
		addListener("y9");
		addListener("PI");
		addListener("xmin");
		addListener("xmax");
		addListener("ymin");
		addListener("ymax");
		addListener("dt");
		addListener("nPoints2");
		addListener("showMasses");
		addListener("xp");
		addListener("yp");
		addListener("ys");
		addListener("showAmplitude");
		addListener("showStrings");
		addListener("nSPoints");
	}

	/**
	 * Left empty: model variables are copied only one element at a time through read(String).
	 */
	public void read() {
	}

	/**
	 * Copies the view's current value for one variable into the model and then re-enables
	 * propagation for it. Each name is compared in its own if rather than an else-if chain. The
	 * names are all different, so at most one branch runs, and a name not listed here changes
	 * nothing.
	 */
	public void read(String _interfaceElement) {
		if ("t".equals(_interfaceElement)) {
			// Scalars are read with the getter that matches the model field's type: getDouble
			// here, getInt for the counts and getBoolean for the show flags.
			_model.t = getDouble("t");
			__t_canBeChanged__ = true;
		}
		if ("nMaxPoints".equals(_interfaceElement)) {
			_model.nMaxPoints = getInt("nMaxPoints");
			__nMaxPoints_canBeChanged__ = true;
		}
		if ("nMaxModes".equals(_interfaceElement)) {
			_model.nMaxModes = getInt("nMaxModes");
			__nMaxModes_canBeChanged__ = true;
		}
		if ("nPoints".equals(_interfaceElement)) {
			_model.nPoints = getInt("nPoints");
			__nPoints_canBeChanged__ = true;
		}
		if ("nModes".equals(_interfaceElement)) {
			_model.nModes = getInt("nModes");
			__nModes_canBeChanged__ = true;
		}
		if ("A".equals(_interfaceElement)) {
			_model.A = getDouble("A");
			__A_canBeChanged__ = true;
		}
		if ("x0".equals(_interfaceElement)) {
			// Array variables are copied element by element into the model's existing array, so
			// the model keeps the same array object and length. The cast assumes the view holds a
			// double[] for this name.
			double[] valueArray = (double[]) getValue("x0").getObject();
			int newDimension = valueArray.length;
			// Copies only as many elements as both arrays share. For example, a 12-element view
			// array into a 10-element model array copies 10 values. A 5-element view array
			// overwrites only the first 5 and leaves the rest of the model array unchanged.
			if (newDimension>_model.x0.length) newDimension = _model.x0.length;
			for (int i=0; i<newDimension; i++) _model.x0[i] = valueArray[i];
			// Setting the flag back to true lets propagateValues push model values into this
			// element again after the edit has been stored.
			__x0_canBeChanged__ = true;
		}
		if ("y0".equals(_interfaceElement)) {
			double[] valueArray = (double[]) getValue("y0").getObject();
			int newDimension = valueArray.length;
			if (newDimension>_model.y0.length) newDimension = _model.y0.length;
			for (int i=0; i<newDimension; i++) _model.y0[i] = valueArray[i];
			__y0_canBeChanged__ = true;
		}
		if ("x1".equals(_interfaceElement)) {
			double[] valueArray = (double[]) getValue("x1").getObject();
			int newDimension = valueArray.length;
			if (newDimension>_model.x1.length) newDimension = _model.x1.length;
			for (int i=0; i<newDimension; i++) _model.x1[i] = valueArray[i];
			__x1_canBeChanged__ = true;
		}
		if ("y1".equals(_interfaceElement)) {
			double[] valueArray = (double[]) getValue("y1").getObject();
			int newDimension = valueArray.length;
			if (newDimension>_model.y1.length) newDimension = _model.y1.length;
			for (int i=0; i<newDimension; i++) _model.y1[i] = valueArray[i];
			__y1_canBeChanged__ = true;
		}
		if ("x2".equals(_interfaceElement)) {
			double[] valueArray = (double[]) getValue("x2").getObject();
			int newDimension = valueArray.length;
			if (newDimension>_model.x2.length) newDimension = _model.x2.length;
			for (int i=0; i<newDimension; i++) _model.x2[i] = valueArray[i];
			__x2_canBeChanged__ = true;
		}
		if ("y2".equals(_interfaceElement)) {
			double[] valueArray = (double[]) getValue("y2").getObject();
			int newDimension = valueArray.length;
			if (newDimension>_model.y2.length) newDimension = _model.y2.length;
			for (int i=0; i<newDimension; i++) _model.y2[i] = valueArray[i];
			__y2_canBeChanged__ = true;
		}
		if ("x3".equals(_interfaceElement)) {
			double[] valueArray = (double[]) getValue("x3").getObject();
			int newDimension = valueArray.length;
			if (newDimension>_model.x3.length) newDimension = _model.x3.length;
			for (int i=0; i<newDimension; i++) _model.x3[i] = valueArray[i];
			__x3_canBeChanged__ = true;
		}
		if ("y3".equals(_interfaceElement)) {
			double[] valueArray = (double[]) getValue("y3").getObject();
			int newDimension = valueArray.length;
			if (newDimension>_model.y3.length) newDimension = _model.y3.length;
			for (int i=0; i<newDimension; i++) _model.y3[i] = valueArray[i];
			__y3_canBeChanged__ = true;
		}
		if ("x4".equals(_interfaceElement)) {
			double[] valueArray = (double[]) getValue("x4").getObject();
			int newDimension = valueArray.length;
			if (newDimension>_model.x4.length) newDimension = _model.x4.length;
			for (int i=0; i<newDimension; i++) _model.x4[i] = valueArray[i];
			__x4_canBeChanged__ = true;
		}
		if ("y4".equals(_interfaceElement)) {
			double[] valueArray = (double[]) getValue("y4").getObject();
			int newDimension = valueArray.length;
			if (newDimension>_model.y4.length) newDimension = _model.y4.length;
			for (int i=0; i<newDimension; i++) _model.y4[i] = valueArray[i];
			__y4_canBeChanged__ = true;
		}
		if ("x5".equals(_interfaceElement)) {
			double[] valueArray = (double[]) getValue("x5").getObject();
			int newDimension = valueArray.length;
			if (newDimension>_model.x5.length) newDimension = _model.x5.length;
			for (int i=0; i<newDimension; i++) _model.x5[i] = valueArray[i];
			__x5_canBeChanged__ = true;
		}
		if ("y5".equals(_interfaceElement)) {
			double[] valueArray = (double[]) getValue("y5").getObject();
			int newDimension = valueArray.length;
			if (newDimension>_model.y5.length) newDimension = _model.y5.length;
			for (int i=0; i<newDimension; i++) _model.y5[i] = valueArray[i];
			__y5_canBeChanged__ = true;
		}
		if ("x6".equals(_interfaceElement)) {
			double[] valueArray = (double[]) getValue("x6").getObject();
			int newDimension = valueArray.length;
			if (newDimension>_model.x6.length) newDimension = _model.x6.length;
			for (int i=0; i<newDimension; i++) _model.x6[i] = valueArray[i];
			__x6_canBeChanged__ = true;
		}
		if ("y6".equals(_interfaceElement)) {
			double[] valueArray = (double[]) getValue("y6").getObject();
			int newDimension = valueArray.length;
			if (newDimension>_model.y6.length) newDimension = _model.y6.length;
			for (int i=0; i<newDimension; i++) _model.y6[i] = valueArray[i];
			__y6_canBeChanged__ = true;
		}
		if ("x7".equals(_interfaceElement)) {
			double[] valueArray = (double[]) getValue("x7").getObject();
			int newDimension = valueArray.length;
			if (newDimension>_model.x7.length) newDimension = _model.x7.length;
			for (int i=0; i<newDimension; i++) _model.x7[i] = valueArray[i];
			__x7_canBeChanged__ = true;
		}
		if ("y7".equals(_interfaceElement)) {
			double[] valueArray = (double[]) getValue("y7").getObject();
			int newDimension = valueArray.length;
			if (newDimension>_model.y7.length) newDimension = _model.y7.length;
			for (int i=0; i<newDimension; i++) _model.y7[i] = valueArray[i];
			__y7_canBeChanged__ = true;
		}
		if ("x8".equals(_interfaceElement)) {
			double[] valueArray = (double[]) getValue("x8").getObject();
			int newDimension = valueArray.length;
			if (newDimension>_model.x8.length) newDimension = _model.x8.length;
			for (int i=0; i<newDimension; i++) _model.x8[i] = valueArray[i];
			__x8_canBeChanged__ = true;
		}
		if ("y8".equals(_interfaceElement)) {
			double[] valueArray = (double[]) getValue("y8").getObject();
			int newDimension = valueArray.length;
			if (newDimension>_model.y8.length) newDimension = _model.y8.length;
			for (int i=0; i<newDimension; i++) _model.y8[i] = valueArray[i];
			__y8_canBeChanged__ = true;
		}
		if ("x9".equals(_interfaceElement)) {
			double[] valueArray = (double[]) getValue("x9").getObject();
			int newDimension = valueArray.length;
			if (newDimension>_model.x9.length) newDimension = _model.x9.length;
			for (int i=0; i<newDimension; i++) _model.x9[i] = valueArray[i];
			__x9_canBeChanged__ = true;
		}
		if ("y9".equals(_interfaceElement)) {
			double[] valueArray = (double[]) getValue("y9").getObject();
			int newDimension = valueArray.length;
			if (newDimension>_model.y9.length) newDimension = _model.y9.length;
			for (int i=0; i<newDimension; i++) _model.y9[i] = valueArray[i];
			__y9_canBeChanged__ = true;
		}
		// PI is an ordinary model variable, read back like any other. Every Amplitude curve
		// formula uses this variable rather than Math.PI, so a changed value reshapes all twenty
		// curves.
		if ("PI".equals(_interfaceElement)) {
			_model.PI = getDouble("PI");
			__PI_canBeChanged__ = true;
		}
		if ("xmin".equals(_interfaceElement)) {
			_model.xmin = getDouble("xmin");
			__xmin_canBeChanged__ = true;
		}
		if ("xmax".equals(_interfaceElement)) {
			_model.xmax = getDouble("xmax");
			__xmax_canBeChanged__ = true;
		}
		if ("ymin".equals(_interfaceElement)) {
			_model.ymin = getDouble("ymin");
			__ymin_canBeChanged__ = true;
		}
		if ("ymax".equals(_interfaceElement)) {
			_model.ymax = getDouble("ymax");
			__ymax_canBeChanged__ = true;
		}
		if ("dt".equals(_interfaceElement)) {
			_model.dt = getDouble("dt");
			__dt_canBeChanged__ = true;
		}
		if ("nPoints2".equals(_interfaceElement)) {
			// nPoints2 is read and propagated like the other counts, but no element built in
			// createControl binds to it.
			_model.nPoints2 = getInt("nPoints2");
			__nPoints2_canBeChanged__ = true;
		}
		if ("showMasses".equals(_interfaceElement)) {
			// The three show flags feed the "visible" properties of Masses, Strings and the
			// Amplitude curves directly, so a new value here shows or hides them on the next
			// propagation.
			_model.showMasses = getBoolean("showMasses");
			__showMasses_canBeChanged__ = true;
		}
		if ("xp".equals(_interfaceElement)) {
			// xp, yp and ys follow the same truncating copy as the mode arrays. Extra view values
			// beyond the model array's length are dropped.
			double[] valueArray = (double[]) getValue("xp").getObject();
			int newDimension = valueArray.length;
			if (newDimension>_model.xp.length) newDimension = _model.xp.length;
			for (int i=0; i<newDimension; i++) _model.xp[i] = valueArray[i];
			__xp_canBeChanged__ = true;
		}
		if ("yp".equals(_interfaceElement)) {
			double[] valueArray = (double[]) getValue("yp").getObject();
			int newDimension = valueArray.length;
			if (newDimension>_model.yp.length) newDimension = _model.yp.length;
			for (int i=0; i<newDimension; i++) _model.yp[i] = valueArray[i];
			__yp_canBeChanged__ = true;
		}
		if ("ys".equals(_interfaceElement)) {
			double[] valueArray = (double[]) getValue("ys").getObject();
			int newDimension = valueArray.length;
			if (newDimension>_model.ys.length) newDimension = _model.ys.length;
			for (int i=0; i<newDimension; i++) _model.ys[i] = valueArray[i];
			__ys_canBeChanged__ = true;
		}
		if ("showAmplitude".equals(_interfaceElement)) {
			_model.showAmplitude = getBoolean("showAmplitude");
			__showAmplitude_canBeChanged__ = true;
		}
		if ("showStrings".equals(_interfaceElement)) {
			_model.showStrings = getBoolean("showStrings");
			__showStrings_canBeChanged__ = true;
		}
		if ("nSPoints".equals(_interfaceElement)) {
			// nSPoints sets how many points each Amplitude curve samples over s from 0 to 1.
			_model.nSPoints = getInt("nSPoints");
			__nSPoints_canBeChanged__ = true;
		}
	}

	/**
	 * Pushes the model's current values into the view. The simulation state is always sent; each
	 * model variable is sent only while its flag is true, which skips any variable blockVariable
	 * has frozen.
	 */
	public void propagateValues() {
		// Sent with no flag check so that startButton, whose "variable" is _isPaused, follows the
		// simulation state on every call.
		setValue("_isPlaying",_simulation.isPlaying());
		setValue("_isPaused",_simulation.isPaused());
		// A skipped variable keeps its last shown value in the view until read(String) or reset
		// sets its flag true again.
		if (__t_canBeChanged__) setValue("t",_model.t);
		if (__nMaxPoints_canBeChanged__) setValue("nMaxPoints",_model.nMaxPoints);
		if (__nMaxModes_canBeChanged__) setValue("nMaxModes",_model.nMaxModes);
		if (__nPoints_canBeChanged__) setValue("nPoints",_model.nPoints);
		if (__nModes_canBeChanged__) setValue("nModes",_model.nModes);
		if (__A_canBeChanged__) setValue("A",_model.A);
		// Array variables are handed over as whole arrays. The Mode, Masses and Strings elements
		// bound to these names take their coordinates from them.
		if (__x0_canBeChanged__) setValue("x0",_model.x0);
		if (__y0_canBeChanged__) setValue("y0",_model.y0);
		if (__x1_canBeChanged__) setValue("x1",_model.x1);
		if (__y1_canBeChanged__) setValue("y1",_model.y1);
		if (__x2_canBeChanged__) setValue("x2",_model.x2);
		if (__y2_canBeChanged__) setValue("y2",_model.y2);
		if (__x3_canBeChanged__) setValue("x3",_model.x3);
		if (__y3_canBeChanged__) setValue("y3",_model.y3);
		if (__x4_canBeChanged__) setValue("x4",_model.x4);
		if (__y4_canBeChanged__) setValue("y4",_model.y4);
		if (__x5_canBeChanged__) setValue("x5",_model.x5);
		if (__y5_canBeChanged__) setValue("y5",_model.y5);
		if (__x6_canBeChanged__) setValue("x6",_model.x6);
		if (__y6_canBeChanged__) setValue("y6",_model.y6);
		if (__x7_canBeChanged__) setValue("x7",_model.x7);
		if (__y7_canBeChanged__) setValue("y7",_model.y7);
		if (__x8_canBeChanged__) setValue("x8",_model.x8);
		if (__y8_canBeChanged__) setValue("y8",_model.y8);
		if (__x9_canBeChanged__) setValue("x9",_model.x9);
		if (__y9_canBeChanged__) setValue("y9",_model.y9);
		if (__PI_canBeChanged__) setValue("PI",_model.PI);
		if (__xmin_canBeChanged__) setValue("xmin",_model.xmin);
		if (__xmax_canBeChanged__) setValue("xmax",_model.xmax);
		if (__ymin_canBeChanged__) setValue("ymin",_model.ymin);
		if (__ymax_canBeChanged__) setValue("ymax",_model.ymax);
		if (__dt_canBeChanged__) setValue("dt",_model.dt);
		if (__nPoints2_canBeChanged__) setValue("nPoints2",_model.nPoints2);
		if (__showMasses_canBeChanged__) setValue("showMasses",_model.showMasses);
		if (__xp_canBeChanged__) setValue("xp",_model.xp);
		if (__yp_canBeChanged__) setValue("yp",_model.yp);
		if (__ys_canBeChanged__) setValue("ys",_model.ys);
		if (__showAmplitude_canBeChanged__) setValue("showAmplitude",_model.showAmplitude);
		if (__showStrings_canBeChanged__) setValue("showStrings",_model.showStrings);
		// The last variable sent. Each value is pushed in this order, so a change that needs
		// several variables, such as a new nModes together with new arrays, arrives as a series of
		// setValue calls.
		if (__nSPoints_canBeChanged__) setValue("nSPoints",_model.nSPoints);
	}

	/**
	 * Freezes model-to-view propagation for one variable by clearing its flag. It never sets a
	 * flag to true, a name not listed does nothing, and calling it twice for the same name leaves
	 * the same state.
	 */
	public void blockVariable (String _interfaceElement) {
		if ("t".equals(_interfaceElement)) {
			__t_canBeChanged__ = false;
		}
		if ("nMaxPoints".equals(_interfaceElement)) {
			__nMaxPoints_canBeChanged__ = false;
		}
		if ("nMaxModes".equals(_interfaceElement)) {
			__nMaxModes_canBeChanged__ = false;
		}
		if ("nPoints".equals(_interfaceElement)) {
			__nPoints_canBeChanged__ = false;
		}
		if ("nModes".equals(_interfaceElement)) {
			__nModes_canBeChanged__ = false;
		}
		if ("A".equals(_interfaceElement)) {
			__A_canBeChanged__ = false;
		}
		if ("x0".equals(_interfaceElement)) {
			__x0_canBeChanged__ = false;
		}
		if ("y0".equals(_interfaceElement)) {
			__y0_canBeChanged__ = false;
		}
		if ("x1".equals(_interfaceElement)) {
			__x1_canBeChanged__ = false;
		}
		if ("y1".equals(_interfaceElement)) {
			__y1_canBeChanged__ = false;
		}
		if ("x2".equals(_interfaceElement)) {
			__x2_canBeChanged__ = false;
		}
		if ("y2".equals(_interfaceElement)) {
			__y2_canBeChanged__ = false;
		}
		if ("x3".equals(_interfaceElement)) {
			__x3_canBeChanged__ = false;
		}
		if ("y3".equals(_interfaceElement)) {
			__y3_canBeChanged__ = false;
		}
		if ("x4".equals(_interfaceElement)) {
			__x4_canBeChanged__ = false;
		}
		if ("y4".equals(_interfaceElement)) {
			__y4_canBeChanged__ = false;
		}
		if ("x5".equals(_interfaceElement)) {
			__x5_canBeChanged__ = false;
		}
		if ("y5".equals(_interfaceElement)) {
			__y5_canBeChanged__ = false;
		}
		if ("x6".equals(_interfaceElement)) {
			__x6_canBeChanged__ = false;
		}
		if ("y6".equals(_interfaceElement)) {
			__y6_canBeChanged__ = false;
		}
		if ("x7".equals(_interfaceElement)) {
			__x7_canBeChanged__ = false;
		}
		if ("y7".equals(_interfaceElement)) {
			__y7_canBeChanged__ = false;
		}
		if ("x8".equals(_interfaceElement)) {
			__x8_canBeChanged__ = false;
		}
		if ("y8".equals(_interfaceElement)) {
			__y8_canBeChanged__ = false;
		}
		if ("x9".equals(_interfaceElement)) {
			__x9_canBeChanged__ = false;
		}
		if ("y9".equals(_interfaceElement)) {
			__y9_canBeChanged__ = false;
		}
		if ("PI".equals(_interfaceElement)) {
			__PI_canBeChanged__ = false;
		}
		if ("xmin".equals(_interfaceElement)) {
			__xmin_canBeChanged__ = false;
		}
		if ("xmax".equals(_interfaceElement)) {
			__xmax_canBeChanged__ = false;
		}
		if ("ymin".equals(_interfaceElement)) {
			__ymin_canBeChanged__ = false;
		}
		if ("ymax".equals(_interfaceElement)) {
			__ymax_canBeChanged__ = false;
		}
		if ("dt".equals(_interfaceElement)) {
			__dt_canBeChanged__ = false;
		}
		if ("nPoints2".equals(_interfaceElement)) {
			__nPoints2_canBeChanged__ = false;
		}
		if ("showMasses".equals(_interfaceElement)) {
			__showMasses_canBeChanged__ = false;
		}
		if ("xp".equals(_interfaceElement)) {
			__xp_canBeChanged__ = false;
		}
		if ("yp".equals(_interfaceElement)) {
			__yp_canBeChanged__ = false;
		}
		if ("ys".equals(_interfaceElement)) {
			__ys_canBeChanged__ = false;
		}
		if ("showAmplitude".equals(_interfaceElement)) {
			__showAmplitude_canBeChanged__ = false;
		}
		if ("showStrings".equals(_interfaceElement)) {
			__showStrings_canBeChanged__ = false;
		}
		if ("nSPoints".equals(_interfaceElement)) {
			__nSPoints_canBeChanged__ = false;
		}
	}

	/**
	 * Creates the control elements and target elements of the view
	 */
	private void createControl() {
		// Adds every element in a fixed order. Each element's "parent" names an element added
		// earlier: Main before Controls and Drawings, Controls before Sliders and Buttons, and
		// Drawings before every drawable. Reordering these calls would leave an element pointing
		// at a parent that does not exist yet. The first frame added here is kept invisible and
		// holds no children.
		addElement(new ControlFrame(), "_TOP_SECRET_").setProperty("waitForReset", "true")
					.setProperty("visible", "false")
					.setProperty("background", "green")
					.setProperty("size", "100,100");
		// Top-level frame, 640 by 400 pixels, using a border layout. Controls goes into its west
		// region and Drawings into its center. Every element also registers
		// updateAfterModelAction() as a second action to run after its own action.
		Main = (Component) addElement(new ControlFrame(), "Main")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("exit", "true").setProperty("waitForReset", "true")
					.setProperty("title", "Normal modes in a loaded string")
					.setProperty("layout", "border:0,0").setProperty("visible", "true")
					.setProperty("location", "-2,-2")
					.setProperty("size", "640,400").getObject();
		// Side column of the controls. Its size property of 80 by 0 sets the width of the west
		// region, and the height follows the frame.
		Controls = (JPanel) addElement(new ControlPanel(), "Controls")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("position", "west").setProperty("parent", "Main")
					.setProperty("layout", "border").setProperty("size", "80,0")
					.setProperty("borderType", "LOWERED_ETCHED").getObject();
		Sliders = (JPanel) addElement(new ControlPanel(), "Sliders")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("position", "center").setProperty("parent", "Controls")
					.setProperty("layout", "border:0,0").getObject();
		// Vertical slider for nModes running from 1 up to the model's nMaxModes, with nMaxModes
		// ticks. Whether it is enabled comes from a model method, and dragging or releasing it
		// calls the two model methods named below. For example, with nMaxModes 10 the slider spans
		// 1 to 10.
		Nmodes = (JSliderDouble) addElement(new ControlSlider(), "Nmodes")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("position", "center").setProperty("parent", "Sliders")
					.setProperty("variable", "nModes").setProperty("minimum", "1")
					.setProperty("maximum", "nMaxModes").setProperty("format", "0 masses")
					.setProperty("orientation", "VERTICAL").setProperty("ticks", "nMaxModes")
					.setProperty("enabled", "%_model._method_for_Nmodes_enabled()%")
					.setProperty("dragaction", "_model._method_for_Nmodes_dragaction()")
					.setProperty("action", "_model._method_for_Nmodes_action()")
					.setProperty("tooltip", "Number of particles").getObject();
		// Seven rows and one column, filled top to bottom in the order the children are added:
		// ShowMasses, ShowStrings, ShowAmplitude, dt, startButton, stepButton, resetButton. An
		// eighth child would need the row count changed.
		Buttons = (JPanel) addElement(new ControlPanel(), "Buttons")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("position", "south").setProperty("parent", "Controls")
					.setProperty("layout", "grid:7,1,0,0").getObject();
		// Bound to showMasses. Its enabled state comes from a model method, and checking it also
		// calls the model's actionon method.
		ShowMasses = (JCheckBox) addElement(new ControlCheckBox(), "ShowMasses")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Buttons")
					.setProperty("variable", "showMasses")
					.setProperty("text", "Masses").setProperty("mnemonic", "m")
					.setProperty("enabled", "%_model._method_for_ShowMasses_enabled()%")
					.setProperty("actionon", "_model._method_for_ShowMasses_actionon()")
					.setProperty("tooltip", "Show particles?").getObject();
		// Bound to showStrings and has no action of its own, so its only effect goes through that
		// variable, which controls the visibility of Strings.
		ShowStrings = (JCheckBox) addElement(new ControlCheckBox(), "ShowStrings")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Buttons")
					.setProperty("variable", "showStrings")
					.setProperty("text", "String").setProperty("mnemonic", "s")
					.setProperty("tooltip", "Show string rest position?").getObject();
		// Bound to showAmplitude, which sets the visibility of all twenty envelope curves at once.
		ShowAmplitude = (JCheckBox) addElement(new ControlCheckBox(), "ShowAmplitude")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Buttons")
					.setProperty("variable", "showAmplitude")
					.setProperty("text", "A").setProperty("mnemonic", "a")
					.setProperty("tooltip", "Show the envolvent of amplitudes?").getObject();
		// Number field bound to the model's dt. Its format shows the value after a text label with
		// up to six decimal places.
		dt = (JTextField) addElement(new ControlParsedNumberField(), "dt")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Buttons").setProperty("variable", "dt")
					.setProperty("format", "$\\Delta$t = 0.######")
					.setProperty("tooltip", "Animation step length").getObject();
		// Two-state button bound to _isPaused, which propagateValues refreshes on every call, so
		// the icon shown follows the simulation. The On and Off states each run their own model
		// method, and each has its own image and mnemonic.
		startButton = (JButton) addElement(new ControlTwoStateButton(), "startButton")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Buttons").setProperty("variable", "_isPaused")
					.setProperty("tooltip", "Start and stop the simulation.")
					.setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")
					.setProperty("mnemonicOn", "g").setProperty("actionOn", "_model._method_for_startButton_actionOn()")
					.setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")
					.setProperty("mnemonicOff", "s").setProperty("actionOff", "_model._method_for_startButton_actionOff()")
					.getObject();
		// Single action button that calls the model's step method.
		stepButton = (JButton) addElement(new ControlButton(), "stepButton")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Buttons")
					.setProperty("image", "/org/opensourcephysics/resources/controls/images/stepforward.gif")
					.setProperty("action", "_model._method_for_stepButton_action()")
					.setProperty("tooltip", "Step the simulation.").getObject();
		// Calls the model's reset method. The element properties changed at run time are restored
		// separately by reset() in this class.
		resetButton = (JButton) addElement(new ControlButton(), "resetButton")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Buttons")
					.setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif")
					.setProperty("mnemonic", "h")
					.setProperty("action", "_model._method_for_resetButton_action()")
					.setProperty("tooltip", "Reset initial settings").getObject();
		// Autoscaling is off on both axes, so the visible range is exactly xmin to xmax and ymin
		// to ymax. Drawables outside that range are clipped rather than rescaled.
		Drawings = (DrawingPanel2D) addElement(new ControlDrawingPanel(), "Drawings")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("position", "center").setProperty("parent", "Main")
					.setProperty("autoscaleX", "false").setProperty("autoscaleY", "false")
					.setProperty("minimumX", "xmin").setProperty("maximumX", "xmax")
					.setProperty("minimumY", "ymin").setProperty("maximumY", "ymax")
					.setProperty("showCoordinates", "false").setProperty("background", "white").getObject();
		// nModes segments, each starting at x 0 with width 1 and height 0, so each one is a
		// horizontal line across the unit interval at the height ys[i]. For example, with nModes 3
		// and ys holding 0.15, 0.45 and 0.75, three rest lines appear at those heights. Visibility
		// follows showStrings, and interaction is disabled.
		Strings = (ElementSet) addElement(new ControlArrowSet(), "Strings")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Drawings").setProperty("elementnumber", "nModes")
					.setProperty("x", "0").setProperty("y", "ys")
					.setProperty("sizex", "1").setProperty("sizey", "0")
					.setProperty("visible", "showStrings")
					.setProperty("enabled", "false").setProperty("style", "SEGMENT")
					.setProperty("color", "200,220,208").getObject();
		// Each upper curve samples s from 0 to 1 at nSPoints points and plots y = -0.6 + 3A·k +
		// 1.5A + A·sin((k+1)·PI·s) for mode k. For mode 0 with A 0.1 the baseline is -0.45, and
		// the curve rises to -0.35 at s 0.5.
		Amplitude0 = (InteractivePoligon) addElement(new ControlAnalyticCurve(), "Amplitude0")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Drawings").setProperty("points", "nSPoints")
					.setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+1.5*A+A*Math.sin(PI*s)")
					.setProperty("color", "red").setProperty("visible", "showAmplitude")
					.setProperty("enabled", "false").getObject();
		// Consecutive modes have baselines 3A apart, and each envelope spans A above and below its
		// own baseline. This leaves a gap of A between neighbouring pairs: with A 0.1, mode 0 tops
		// out at -0.35 and mode 1's lower curve bottoms out at -0.25.
		Amplitude1 = (InteractivePoligon) addElement(new ControlAnalyticCurve(), "Amplitude1")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Drawings").setProperty("points", "nSPoints")
					.setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+(3.0*A)+1.5*A+A*Math.sin(2*PI*s)")
					.setProperty("color", "0,128,0,255").setProperty("visible", "showAmplitude")
					.setProperty("enabled", "false").getObject();
		// Worked case for k 2 with A 0.1: the baseline is -0.6 + 0.6 + 0.15 = 0.15. sin(3·PI·s)
		// reaches 1 at s = 1/6, giving 0.25 there. The curve returns to 0.15 at s = 0, 1/3, 2/3
		// and 1.
		Amplitude2 = (InteractivePoligon) addElement(new ControlAnalyticCurve(), "Amplitude2")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Drawings").setProperty("points", "nSPoints")
					.setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+(3.0*A*2)+1.5*A+A*Math.sin(3*PI*s)")
					.setProperty("color", "blue").setProperty("visible", "showAmplitude")
					.setProperty("enabled", "false").getObject();
		Amplitude3 = (InteractivePoligon) addElement(new ControlAnalyticCurve(), "Amplitude3")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Drawings").setProperty("points", "nSPoints")
					.setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+(3.0*A*3)+1.5*A+A*Math.sin(4*PI*s)")
					.setProperty("color", "pink").setProperty("visible", "showAmplitude")
					.setProperty("enabled", "false").getObject();
		Amplitude4 = (InteractivePoligon) addElement(new ControlAnalyticCurve(), "Amplitude4")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Drawings").setProperty("points", "nSPoints")
					.setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+(3.0*A*4)+1.5*A+A*Math.sin(5*PI*s)")
					.setProperty("color", "orange").setProperty("visible", "showAmplitude")
					.setProperty("enabled", "false").getObject();
		Amplitude5 = (InteractivePoligon) addElement(new ControlAnalyticCurve(), "Amplitude5")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Drawings").setProperty("points", "nSPoints")
					.setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+(3.0*A*5)+1.5*A+A*Math.sin(6*PI*s)")
					.setProperty("color", "magenta").setProperty("visible", "showAmplitude")
					.setProperty("enabled", "false").getObject();
		Amplitude6 = (InteractivePoligon) addElement(new ControlAnalyticCurve(), "Amplitude6")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Drawings").setProperty("points", "nSPoints")
					.setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+(3.0*A*6)+1.5*A+A*Math.sin(7*PI*s)")
					.setProperty("color", "gray").setProperty("visible", "showAmplitude")
					.setProperty("enabled", "false").getObject();
		Amplitude7 = (InteractivePoligon) addElement(new ControlAnalyticCurve(), "Amplitude7")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Drawings").setProperty("points", "nSPoints")
					.setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+(3.0*A*7)+1.5*A+A*Math.sin(8*PI*s)")
					.setProperty("color", "0,64,128,255").setProperty("visible", "showAmplitude")
					.setProperty("enabled", "false").getObject();
		Amplitude8 = (InteractivePoligon) addElement(new ControlAnalyticCurve(), "Amplitude8")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Drawings").setProperty("points", "nSPoints")
					.setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+(3.0*A*8)+1.5*A+A*Math.sin(9*PI*s)")
					.setProperty("color", "128,64,0,255").setProperty("visible", "showAmplitude")
					.setProperty("enabled", "false").getObject();
		// Highest pair of curves. With A 0.1 its baseline is -0.6 + 2.7 + 0.15 = 2.25, so ymax
		// must reach about 2.35 for the whole envelope to show.
		Amplitude9 = (InteractivePoligon) addElement(new ControlAnalyticCurve(), "Amplitude9")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Drawings").setProperty("points", "nSPoints")
					.setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+(3.0*A*9)+1.5*A+A*Math.sin(10*PI*s)")
					.setProperty("color", "black").setProperty("visible", "showAmplitude")
					.setProperty("enabled", "false").getObject();
		// Same baseline as Amplitude0 but with the sine term subtracted, so the two curves close a
		// symmetric band. For mode k they meet on the baseline wherever sin((k+1)·PI·s) is 0, that
		// is at s = j/(k+1) for j from 0 to k+1.
		Amplitude0m = (InteractivePoligon) addElement(new ControlAnalyticCurve(), "Amplitude0m")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Drawings").setProperty("points", "nSPoints")
					.setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+1.5*A-A*Math.sin(PI*s)")
					.setProperty("color", "red").setProperty("visible", "showAmplitude")
					.setProperty("enabled", "false").getObject();
		Amplitude1m = (InteractivePoligon) addElement(new ControlAnalyticCurve(), "Amplitude1m")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Drawings").setProperty("points", "nSPoints")
					.setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+(3.0*A)+1.5*A-A*Math.sin(2*PI*s)")
					.setProperty("color", "0,128,0,255").setProperty("visible", "showAmplitude")
					.setProperty("enabled", "false").getObject();
		// Mirror of Amplitude2. With A 0.1 it drops to 0.05 at s = 1/6 while the upper curve
		// reaches 0.25 there.
		Amplitude2m = (InteractivePoligon) addElement(new ControlAnalyticCurve(), "Amplitude2m")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Drawings").setProperty("points", "nSPoints")
					.setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+(3.0*A*2)+1.5*A-A*Math.sin(3*PI*s)")
					.setProperty("color", "blue").setProperty("visible", "showAmplitude")
					.setProperty("enabled", "false").getObject();
		Amplitude3m = (InteractivePoligon) addElement(new ControlAnalyticCurve(), "Amplitude3m")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Drawings").setProperty("points", "nSPoints")
					.setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+(3.0*A*3)+1.5*A-A*Math.sin(4*PI*s)")
					.setProperty("color", "pink").setProperty("visible", "showAmplitude")
					.setProperty("enabled", "false").getObject();
		Amplitude4m = (InteractivePoligon) addElement(new ControlAnalyticCurve(), "Amplitude4m")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Drawings").setProperty("points", "nSPoints")
					.setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+(3.0*A*4)+1.5*A-A*Math.sin(5*PI*s)")
					.setProperty("color", "orange").setProperty("visible", "showAmplitude")
					.setProperty("enabled", "false").getObject();
		Amplitude5m = (InteractivePoligon) addElement(new ControlAnalyticCurve(), "Amplitude5m")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Drawings").setProperty("points", "nSPoints")
					.setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+(3.0*A*5)+1.5*A-A*Math.sin(6*PI*s)")
					.setProperty("color", "magenta").setProperty("visible", "showAmplitude")
					.setProperty("enabled", "false").getObject();
		Amplitude6m = (InteractivePoligon) addElement(new ControlAnalyticCurve(), "Amplitude6m")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Drawings").setProperty("points", "nSPoints")
					.setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+(3.0*A*6)+1.5*A-A*Math.sin(7*PI*s)")
					.setProperty("color", "gray").setProperty("visible", "showAmplitude")
					.setProperty("enabled", "false").getObject();
		Amplitude7m = (InteractivePoligon) addElement(new ControlAnalyticCurve(), "Amplitude7m")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Drawings").setProperty("points", "nSPoints")
					.setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+(3.0*A*7)+1.5*A-A*Math.sin(8*PI*s)")
					.setProperty("color", "0,64,128,255").setProperty("visible", "showAmplitude")
					.setProperty("enabled", "false").getObject();
		Amplitude8m = (InteractivePoligon) addElement(new ControlAnalyticCurve(), "Amplitude8m")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Drawings").setProperty("points", "nSPoints")
					.setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+(3.0*A*8)+1.5*A-A*Math.sin(9*PI*s)")
					.setProperty("color", "128,64,0,255").setProperty("visible", "showAmplitude")
					.setProperty("enabled", "false").getObject();
		Amplitude9m = (InteractivePoligon) addElement(new ControlAnalyticCurve(), "Amplitude9m")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Drawings").setProperty("points", "nSPoints")
					.setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+(3.0*A*9)+1.5*A-A*Math.sin(10*PI*s)")
					.setProperty("color", "black").setProperty("visible", "showAmplitude")
					.setProperty("enabled", "false").getObject();
		// Open polyline through the first nPoints entries of x0 and y0. A model method decides
		// whether it is visible, and interaction is off. Its secondaryColor matches the colour of
		// the Amplitude0 pair, so a mode and its envelope are drawn in the same hue.
		Mode0 = (InteractivePoligon) addElement(new ControlPoligon(), "Mode0")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Drawings").setProperty("maxpoints", "nPoints")
					.setProperty("x", "x0").setProperty("y", "y0")
					.setProperty("visible", "%_model._method_for_Mode0_visible()%")
					.setProperty("enabled", "false").setProperty("closed", "false")
					.setProperty("secondaryColor", "red").setProperty("color", "null").getObject();
		// Modes 1 to 9 repeat this pattern with the arrays xK and yK and the colour of the
		// matching Amplitude pair. All of them use the same nPoints, so every mode array must hold
		// at least nPoints values.
		Mode1 = (InteractivePoligon) addElement(new ControlPoligon(), "Mode1")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Drawings").setProperty("maxpoints", "nPoints")
					.setProperty("x", "x1").setProperty("y", "y1")
					.setProperty("visible", "%_model._method_for_Mode1_visible()%")
					.setProperty("enabled", "false").setProperty("closed", "false")
					.setProperty("secondaryColor", "0,128,0,255").setProperty("color", "null").getObject();
		Mode2 = (InteractivePoligon) addElement(new ControlPoligon(), "Mode2")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Drawings").setProperty("maxpoints", "nPoints")
					.setProperty("x", "x2").setProperty("y", "y2")
					.setProperty("visible", "%_model._method_for_Mode2_visible()%")
					.setProperty("enabled", "false").setProperty("closed", "false")
					.setProperty("secondaryColor", "blue").setProperty("color", "null").getObject();
		Mode3 = (InteractivePoligon) addElement(new ControlPoligon(), "Mode3")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Drawings").setProperty("maxpoints", "nPoints")
					.setProperty("x", "x3").setProperty("y", "y3")
					.setProperty("visible", "%_model._method_for_Mode3_visible()%")
					.setProperty("enabled", "false").setProperty("closed", "false")
					.setProperty("secondaryColor", "pink").setProperty("color", "null").getObject();
		Mode4 = (InteractivePoligon) addElement(new ControlPoligon(), "Mode4")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Drawings").setProperty("maxpoints", "nPoints")
					.setProperty("x", "x4").setProperty("y", "y4")
					.setProperty("visible", "%_model._method_for_Mode4_visible()%")
					.setProperty("enabled", "false").setProperty("closed", "false")
					.setProperty("secondaryColor", "orange").setProperty("color", "null").getObject();
		Mode5 = (InteractivePoligon) addElement(new ControlPoligon(), "Mode5")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Drawings").setProperty("maxpoints", "nPoints")
					.setProperty("x", "x5").setProperty("y", "y5")
					.setProperty("visible", "%_model._method_for_Mode5_visible()%")
					.setProperty("enabled", "false").setProperty("closed", "false")
					.setProperty("secondaryColor", "magenta").setProperty("color", "null").getObject();
		Mode6 = (InteractivePoligon) addElement(new ControlPoligon(), "Mode6")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Drawings").setProperty("maxpoints", "nPoints")
					.setProperty("x", "x6").setProperty("y", "y6")
					.setProperty("visible", "%_model._method_for_Mode6_visible()%")
					.setProperty("enabled", "false").setProperty("closed", "false")
					.setProperty("secondaryColor", "gray").setProperty("color", "null").getObject();
		Mode7 = (InteractivePoligon) addElement(new ControlPoligon(), "Mode7")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Drawings").setProperty("maxpoints", "nPoints")
					.setProperty("x", "x7").setProperty("y", "y7")
					.setProperty("visible", "%_model._method_for_Mode7_visible()%")
					.setProperty("enabled", "false").setProperty("closed", "false")
					.setProperty("secondaryColor", "0,64,128,255").setProperty("color", "null").getObject();
		Mode8 = (InteractivePoligon) addElement(new ControlPoligon(), "Mode8")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Drawings").setProperty("maxpoints", "nPoints")
					.setProperty("x", "x8").setProperty("y", "y8")
					.setProperty("visible", "%_model._method_for_Mode8_visible()%")
					.setProperty("enabled", "false").setProperty("closed", "false")
					.setProperty("secondaryColor", "128,64,0,255").setProperty("color", "null").getObject();
		Mode9 = (InteractivePoligon) addElement(new ControlPoligon(), "Mode9")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Drawings").setProperty("maxpoints", "nPoints")
					.setProperty("x", "x9").setProperty("y", "y9")
					.setProperty("visible", "%_model._method_for_Mode9_visible()%")
					.setProperty("enabled", "false").setProperty("closed", "false")
					.setProperty("secondaryColor", "black").setProperty("color", "null").getObject();
		// Particles at (xp[i], yp[i]), each 0.02 wide and 0.025 high in drawing units. How many
		// are drawn comes from a model method, and visibility follows showMasses.
		Masses = (ElementSet) addElement(new ControlParticleSet(), "Masses")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Drawings")
					.setProperty("elementnumber", "%_model._method_for_Masses_elementnumber()%")
					.setProperty("x", "xp").setProperty("y", "yp")
					.setProperty("sizex", ".02").setProperty("sizey", ".025")
					.setProperty("visible", "showMasses").setProperty("enabled", "false").getObject();
	}

	/**
	 * Restores the initial properties of the view elements
	 */
	public void reset () {
		// Restores only the element properties that were given fixed values in createControl.
		// Properties bound to variables or model methods, such as "variable", "visible", "points",
		// "maxpoints" and the axis limits, are not touched here; they return to their values
		// through the variables themselves.
		getElement("Main").setProperty("title", "Normal modes in a loaded string")
					.setProperty("visible", "true");
		getElement("Controls").setProperty("size", "80,0")
					.setProperty("borderType", "LOWERED_ETCHED");
		getElement("Sliders");
		// Only the fixed slider properties are restored. The range and value keep following
		// nMaxModes and nModes.
		getElement("Nmodes").setProperty("minimum", "1")
					.setProperty("format", "0 masses")
					.setProperty("orientation", "VERTICAL")
					.setProperty("tooltip", "Number of particles");
		getElement("Buttons");
		getElement("ShowMasses").setProperty("text", "Masses")
					.setProperty("mnemonic", "m")
					.setProperty("tooltip", "Show particles?");
		getElement("ShowStrings").setProperty("text", "String")
					.setProperty("mnemonic", "s")
					.setProperty("tooltip", "Show string rest position?");
		getElement("ShowAmplitude").setProperty("mnemonic", "a")
					.setProperty("tooltip", "Show the envolvent of amplitudes?");
		getElement("dt").setProperty("format", "$\\Delta$t = 0.######")
					.setProperty("tooltip", "Animation step length");
		// The images and mnemonics for both states are restored, while the state shown still
		// follows _isPaused.
		getElement("startButton").setProperty("tooltip", "Start and stop the simulation.")
					.setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")
					.setProperty("mnemonicOn", "g")
					.setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")
					.setProperty("mnemonicOff", "s");
		getElement("stepButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/stepforward.gif")
					.setProperty("tooltip", "Step the simulation.");
		getElement("resetButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif")
					.setProperty("mnemonic", "h")
					.setProperty("tooltip", "Reset initial settings");
		getElement("Drawings").setProperty("autoscaleX", "false")
					.setProperty("autoscaleY", "false")
					.setProperty("showCoordinates", "false")
					.setProperty("background", "white");
		// elementnumber, y and visible are left out here because they stay bound to nModes, ys and
		// showStrings.
		getElement("Strings").setProperty("x", "0")
					.setProperty("sizex", "1").setProperty("sizey", "0")
					.setProperty("enabled", "false").setProperty("style", "SEGMENT")
					.setProperty("color", "200,220,208");
		// The envelope formulas and colours are set again exactly as in createControl. Any change
		// to a curve must be made in both places, or reset will bring back the old form.
		getElement("Amplitude0").setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+1.5*A+A*Math.sin(PI*s)")
					.setProperty("color", "red").setProperty("enabled", "false");
		getElement("Amplitude1").setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+(3.0*A)+1.5*A+A*Math.sin(2*PI*s)")
					.setProperty("color", "0,128,0,255").setProperty("enabled", "false");
		getElement("Amplitude2").setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+(3.0*A*2)+1.5*A+A*Math.sin(3*PI*s)")
					.setProperty("color", "blue").setProperty("enabled", "false");
		getElement("Amplitude3").setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+(3.0*A*3)+1.5*A+A*Math.sin(4*PI*s)")
					.setProperty("color", "pink").setProperty("enabled", "false");
		getElement("Amplitude4").setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+(3.0*A*4)+1.5*A+A*Math.sin(5*PI*s)")
					.setProperty("color", "orange").setProperty("enabled", "false");
		getElement("Amplitude5").setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+(3.0*A*5)+1.5*A+A*Math.sin(6*PI*s)")
					.setProperty("color", "magenta").setProperty("enabled", "false");
		getElement("Amplitude6").setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+(3.0*A*6)+1.5*A+A*Math.sin(7*PI*s)")
					.setProperty("color", "gray").setProperty("enabled", "false");
		getElement("Amplitude7").setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+(3.0*A*7)+1.5*A+A*Math.sin(8*PI*s)")
					.setProperty("color", "0,64,128,255").setProperty("enabled", "false");
		getElement("Amplitude8").setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+(3.0*A*8)+1.5*A+A*Math.sin(9*PI*s)")
					.setProperty("color", "128,64,0,255").setProperty("enabled", "false");
		getElement("Amplitude9").setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+(3.0*A*9)+1.5*A+A*Math.sin(10*PI*s)")
					.setProperty("color", "black").setProperty("enabled", "false");
		getElement("Amplitude0m").setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+1.5*A-A*Math.sin(PI*s)")
					.setProperty("color", "red").setProperty("enabled", "false");
		getElement("Amplitude1m").setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+(3.0*A)+1.5*A-A*Math.sin(2*PI*s)")
					.setProperty("color", "0,128,0,255").setProperty("enabled", "false");
		getElement("Amplitude2m").setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+(3.0*A*2)+1.5*A-A*Math.sin(3*PI*s)")
					.setProperty("color", "blue").setProperty("enabled", "false");
		getElement("Amplitude3m").setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+(3.0*A*3)+1.5*A-A*Math.sin(4*PI*s)")
					.setProperty("color", "pink").setProperty("enabled", "false");
		getElement("Amplitude4m").setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+(3.0*A*4)+1.5*A-A*Math.sin(5*PI*s)")
					.setProperty("color", "orange").setProperty("enabled", "false");
		getElement("Amplitude5m").setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+(3.0*A*5)+1.5*A-A*Math.sin(6*PI*s)")
					.setProperty("color", "magenta").setProperty("enabled", "false");
		getElement("Amplitude6m").setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+(3.0*A*6)+1.5*A-A*Math.sin(7*PI*s)")
					.setProperty("color", "gray").setProperty("enabled", "false");
		getElement("Amplitude7m").setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+(3.0*A*7)+1.5*A-A*Math.sin(8*PI*s)")
					.setProperty("color", "0,64,128,255").setProperty("enabled", "false");
		getElement("Amplitude8m").setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+(3.0*A*8)+1.5*A-A*Math.sin(9*PI*s)")
					.setProperty("color", "128,64,0,255").setProperty("enabled", "false");
		getElement("Amplitude9m").setProperty("min", "0").setProperty("max", "1")
					.setProperty("variable", "s").setProperty("functionx", "s")
					.setProperty("functiony", "-.6+(3.0*A*9)+1.5*A-A*Math.sin(10*PI*s)")
					.setProperty("color", "black").setProperty("enabled", "false");
		// For each Mode polyline only enabled, closed and the colours are restored. Its
		// coordinates, point count and visibility stay bound to the model.
		getElement("Mode0").setProperty("enabled", "false")
					.setProperty("closed", "false")
					.setProperty("secondaryColor", "red")
					.setProperty("color", "null");
		getElement("Mode1").setProperty("enabled", "false")
					.setProperty("closed", "false")
					.setProperty("secondaryColor", "0,128,0,255")
					.setProperty("color", "null");
		getElement("Mode2").setProperty("enabled", "false")
					.setProperty("closed", "false")
					.setProperty("secondaryColor", "blue")
					.setProperty("color", "null");
		getElement("Mode3").setProperty("enabled", "false")
					.setProperty("closed", "false")
					.setProperty("secondaryColor", "pink")
					.setProperty("color", "null");
		getElement("Mode4").setProperty("enabled", "false")
					.setProperty("closed", "false")
					.setProperty("secondaryColor", "orange")
					.setProperty("color", "null");
		getElement("Mode5").setProperty("enabled", "false")
					.setProperty("closed", "false")
					.setProperty("secondaryColor", "magenta")
					.setProperty("color", "null");
		getElement("Mode6").setProperty("enabled", "false")
					.setProperty("closed", "false")
					.setProperty("secondaryColor", "gray")
					.setProperty("color", "null");
		getElement("Mode7").setProperty("enabled", "false")
					.setProperty("closed", "false")
					.setProperty("secondaryColor", "0,64,128,255")
					.setProperty("color", "null");
		getElement("Mode8").setProperty("enabled", "false")
					.setProperty("closed", "false")
					.setProperty("secondaryColor", "128,64,0,255")
					.setProperty("color", "null");
		getElement("Mode9").setProperty("enabled", "false")
					.setProperty("closed", "false")
					.setProperty("secondaryColor", "black")
					.setProperty("color", "null");
		// The particle size is restored. The count and positions still come from the model.
		getElement("Masses").setProperty("sizex", ".02")
					.setProperty("sizey", ".025")
					.setProperty("enabled", "false");
		// Every variable is re-enabled for propagation, including any left blocked by
		// blockVariable without a later read. The next propagateValues then pushes all model
		// values again.
		__t_canBeChanged__ = true;
		__nMaxPoints_canBeChanged__ = true;
		__nMaxModes_canBeChanged__ = true;
		__nPoints_canBeChanged__ = true;
		__nModes_canBeChanged__ = true;
		__A_canBeChanged__ = true;
		__x0_canBeChanged__ = true;
		__y0_canBeChanged__ = true;
		__x1_canBeChanged__ = true;
		__y1_canBeChanged__ = true;
		__x2_canBeChanged__ = true;
		__y2_canBeChanged__ = true;
		__x3_canBeChanged__ = true;
		__y3_canBeChanged__ = true;
		__x4_canBeChanged__ = true;
		__y4_canBeChanged__ = true;
		__x5_canBeChanged__ = true;
		__y5_canBeChanged__ = true;
		__x6_canBeChanged__ = true;
		__y6_canBeChanged__ = true;
		__x7_canBeChanged__ = true;
		__y7_canBeChanged__ = true;
		__x8_canBeChanged__ = true;
		__y8_canBeChanged__ = true;
		__x9_canBeChanged__ = true;
		__y9_canBeChanged__ = true;
		__PI_canBeChanged__ = true;
		__xmin_canBeChanged__ = true;
		__xmax_canBeChanged__ = true;
		__ymin_canBeChanged__ = true;
		__ymax_canBeChanged__ = true;
		__dt_canBeChanged__ = true;
		__nPoints2_canBeChanged__ = true;
		__showMasses_canBeChanged__ = true;
		__xp_canBeChanged__ = true;
		__yp_canBeChanged__ = true;
		__ys_canBeChanged__ = true;
		__showAmplitude_canBeChanged__ = true;
		__showStrings_canBeChanged__ = true;
		__nSPoints_canBeChanged__ = true;
		// Called last, after this class has restored its element properties and flags, so the
		// base-class reset runs on the restored state.
		super.reset();
	}

}
