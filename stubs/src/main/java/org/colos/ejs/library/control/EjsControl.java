// Stand-in for the EJS runtime class org.colos.ejs.library.control.EjsControl (see README:
// stubs/).
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * The base of a generated view: a table of variables (name to value) that the elements bind
 * to, the elements by name, and the targets whose methods the elements' actions call.
 */
public class EjsControl {
  static int defaultScreen = -1;
  final String replaceName;
  final Frame replaceFrame;
  private final Object defaultTarget;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, Object> table = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Set<String> listeners = new HashSet<>();
  private boolean updateSimulation = true;
  private URL userCodebase;

  /** A value of the table. */
  public static class Value {
    private final Object object;

    Value(Object object) { this.object = object; }

    public Object getObject() { return object; }
  }

  public EjsControl(Object defaultTarget, String replaceName, Frame replaceFrame) {
    this.defaultTarget = defaultTarget;
    this.replaceName = replaceName;
    this.replaceFrame = replaceFrame;
  }

  /** Windows open on this screen when it exists, else on the default one. */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public void setUserCodebase(URL codebase) { userCodebase = codebase; }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public void setValue(String variable, Object value) { table.put(variable, value); }

  public Value getValue(String variable) { return new Value(table.get(variable)); }

  public double getDouble(String variable) { return ((Number) table.get(variable)).doubleValue(); }

  public int getInt(String variable) { return ((Number) table.get(variable)).intValue(); }

  public boolean getBoolean(String variable) { return (Boolean) table.get(variable); }

  /** Overridden by the generated view: copies the model into the table. */
  public void propagateValues() {
  }

  /** Overridden by the generated view: stops the model overwriting a variable. */
  public void blockVariable(String variable) {
  }

  /** Overridden by the generated view: copies a variable of the table into the model. */
  public void read(String variable) {
  }

  public void initialize() { propagateValues(); }

  /** Copies the model into the table, then every element follows its bound values. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  public void reset() { update(); }

  /** While false, changes made in the controls are ignored. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  /** Changes made in the controls to this variable are read into the model. */
  public void addListener(String variable) { listeners.add(variable); }

  public ControlElement addElement(ControlElement element, String name) {
    element.attach(this, name);
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public ControlElement getConfigurableElement(String name) { return elements.get(name); }

  public Component getComponent(String name) {
    ControlElement element = elements.get(name);
    return element == null ? null : element.getComponent();
  }

  /** Gives every drawing panel a right-click menu with the entry "Description". */
  public void addElementsMenuEntries() {
    for (ControlElement element : elements.values()) {
      if (!(element.getObject() instanceof DrawingPanel2D)) continue;
      JPopupMenu menu = new JPopupMenu();
      JMenuItem description = new JMenuItem("Description");
      description.addActionListener(event -> invoke("showDescription()"));
      menu.add(description);
      ((DrawingPanel2D) element.getObject()).setComponentPopupMenu(menu);
    }
  }

  boolean updatesSimulation() { return updateSimulation; }

  boolean isVariable(String name) { return table.containsKey(name); }

  Object valueOf(String variable) { return table.get(variable); }

  Map<String, Object> table() { return table; }

  /** A change made in a control: listened variables go through blockVariable, the table, read. */
  void variableChanged(String variable, Object value) {
    boolean listened = listeners.contains(variable);
    if (listened) blockVariable(variable);
    table.put(variable, value);
    if (listened) read(variable);
  }

  /** Calls "target.method()" on a named target, or "method()" on the default target. */
  Object invoke(String call) {
    String method = call.trim().substring(0, call.trim().indexOf('('));
    int dot = method.lastIndexOf('.');
    Object target = dot < 0 ? defaultTarget : targets.get(method.substring(0, dot));
    try {
      return target.getClass().getMethod(method.substring(dot + 1)).invoke(target);
    } catch (InvocationTargetException exc) {
      if (exc.getCause() instanceof RuntimeException) throw (RuntimeException) exc.getCause();
      throw new IllegalStateException(exc.getCause());
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("Cannot call " + call, exc);
    }
  }
}
