// Stand-in for the EJS runtime's view elements (org.colos.ejs.library.control) (see README:
// stubs/).
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.UIManager;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

/**
 * An element of a view, configured by properties. A value between % signs is a method call and
 * a value that names a variable of the table is bound to it (never a text, title, tooltip or
 * format): both are applied again on every update. Any other value is a constant, applied at
 * once. Action properties hold method calls run when the user changes the element.
 */
public abstract class ControlElement {
  private static final Set<String> ACTIONS =
      Set.of("action", "dragaction", "actionon", "actionOn", "actionOff", "_ejs_SecondAction_");
  private static final Set<String> TEXTS = Set.of("text", "title", "tooltip", "format");

  static {
    // Plain fonts, so that the texts of a narrow control column fit.
    UIManager.put("swing.boldMetal", Boolean.FALSE);
  }
  private EjsControl control;
  private String name;
  private final Map<String, String> bound = new LinkedHashMap<>();
  private final Map<String, String> calls = new LinkedHashMap<>();
  private final Map<String, String> actions = new HashMap<>();
  private ControlElement parent;
  private String position;
  private boolean updating;

  void attach(EjsControl control, String name) {
    this.control = control;
    this.name = name;
  }

  /** The Swing or drawable object of the element. */
  public abstract Object getObject();

  /** The Swing component placed in a parent, or null for a drawable. */
  public Component getComponent() {
    return getObject() instanceof Component ? (Component) getObject() : null;
  }

  public ControlElement setProperty(String property, String value) {
    bound.remove(property);
    calls.remove(property);
    if (ACTIONS.contains(property)) actions.put(property, value);
    else if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) {
      calls.put(property, value.substring(1, value.length() - 1));
    } else if (!TEXTS.contains(property) && control.isVariable(value)) bound.put(property, value);
    else apply(property, value);
    return this;
  }

  void update() {
    updating = true;
    try {
      for (Map.Entry<String, String> entry : bound.entrySet()) {
        set(entry.getKey(), control.valueOf(entry.getValue()));
      }
      for (Map.Entry<String, String> entry : calls.entrySet()) {
        set(entry.getKey(), control.invoke(entry.getValue()));
      }
      refresh();
    } finally {
      updating = false;
    }
  }

  private void apply(String property, Object value) {
    boolean wasUpdating = updating;
    updating = true;
    try {
      set(property, value);
    } finally {
      updating = wasUpdating;
    }
  }

  /** Applies a property: a constant as its text, a bound value as it is. */
  protected void set(String property, Object value) {
    Component component = getComponent();
    switch (property) {
      case "parent":
        parent = control.getElement(value.toString());
        parent.addChild(this, position);
        break;
      case "position":
        position = value.toString();
        if (parent != null) parent.addChild(this, position);
        break;
      case "tooltip":
        ((JComponent) component).setToolTipText(value.toString());
        break;
      case "mnemonic":
        ((AbstractButton) component).setMnemonic(value.toString().charAt(0));
        break;
      case "enabled":
        if (component != null) component.setEnabled(toBoolean(value));
        break;
      case "size":
        int[] size = toPair(value);
        component.setPreferredSize(new Dimension(size[0], size[1]));
        break;
      case "background":
        component.setBackground(toColor(value));
        break;
      // Other properties are ignored here, while the EJS runtime elements also honour ones such as
      // foreground and font.
      default: // a property this stand-in does not use
    }
  }

  /** Runs after every update, once the bound values are applied. */
  protected void refresh() {
  }

  /** Places a child's component in this element's container, at a border position if any. */
  protected void addChild(ControlElement child, String position) {
    Container container = (Container) getComponent();
    if (container.getLayout() instanceof BorderLayout) {
      String where = position == null ? "center" : position;
      container.add(child.getComponent(), Character.toUpperCase(where.charAt(0)) + where.substring(1));
    } else container.add(child.getComponent());
    container.revalidate();
  }

  /**
   * A change made by the user: ignored while the element follows the model or while the view
   * ignores controls; else the variable takes the value, the actions run, then the second one.
   */
  protected void fire(String variable, Object value, String action) {
    if (updating || !control.updatesSimulation()) return;
    if (variable != null) control.variableChanged(variable, value);
    if (actions.get(action) != null) control.invoke(actions.get(action));
    if (actions.get("_ejs_SecondAction_") != null) control.invoke(actions.get("_ejs_SecondAction_"));
  }

  /** The variable a property is bound to, or null. */
  protected String variableOf(String property) { return bound.get(property); }

  /** Calls a method of the view's targets, e.g. "onExit()" on the Simulation. */
  protected Object invoke(String call) { return control.invoke(call); }

  /** A window named like the view's replaceName, with a replaceFrame given, is no window. */
  protected boolean isReplaced() {
    return control.replaceFrame != null && name.equals(control.replaceName);
  }

  /** An exp4j expression ("Math." dropped) over the table's numbers and the given variables. */
  protected Expression expression(String text, String... variables) {
    Map<String, Double> numbers = new HashMap<>();
    control.table().forEach((key, value) -> {
      if (value instanceof Number) numbers.put(key, ((Number) value).doubleValue());
    });
    return new ExpressionBuilder(text.replace("Math.", "")).variables(numbers.keySet())
        .variables(variables).build().setVariables(numbers);
  }

  /** The bounds of the view's default screen when it exists, else of the default one. */
  protected static Rectangle screenBounds() {
    GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
    GraphicsDevice[] screens = environment.getScreenDevices();
    int screen = EjsControl.defaultScreen;
    GraphicsDevice device = screen >= 0 && screen < screens.length ? screens[screen]
        : environment.getDefaultScreenDevice();
    return device.getDefaultConfiguration().getBounds();
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  protected static int toInt(Object value) { return (int) toDouble(value); }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString().trim());
  }

  /** "w,h" as two numbers. */
  protected static int[] toPair(Object value) {
    String[] parts = value.toString().split(",");
    return new int[] { Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()) };
  }

  /** A colour name, "r,g,b" or "r,g,b,a"; "null" is none. */
  protected static Color toColor(Object value) {
    String text = value.toString().trim();
    if (text.equals("null")) return null;
    String[] parts = text.split(",");
    if (parts.length < 3) {
      try {
        return (Color) Color.class.getField(text.toUpperCase()).get(null);
      } catch (ReflectiveOperationException exc) {
        throw new IllegalArgumentException("Unknown colour " + text, exc);
      }
    }
    int[] rgba = new int[] { 0, 0, 0, 255 };
    for (int i = 0; i < parts.length; i++) rgba[i] = Integer.parseInt(parts[i].trim());
    return new Color(rgba[0], rgba[1], rgba[2], rgba[3]);
  }

  /** A DecimalFormat pattern, with the TeX $\Delta$ shown as the letter. */
  protected static DecimalFormat toFormat(Object value) {
    return new DecimalFormat(value.toString().replace("$\\Delta$", "\u0394"), DecimalFormatSymbols.getInstance(Locale.US));
  }

  /** "border", "border:h,v" or "grid:rows,columns,h,v". */
  protected static LayoutManager toLayout(Object value) {
    String[] parts = value.toString().split("[:,]");
    int[] numbers = new int[parts.length - 1];
    for (int i = 1; i < parts.length; i++) numbers[i - 1] = Integer.parseInt(parts[i].trim());
    if (parts[0].equals("grid")) return new GridLayout(numbers[0], numbers[1], numbers[2], numbers[3]);
    return numbers.length == 2 ? new BorderLayout(numbers[0], numbers[1]) : new BorderLayout();
  }
}
