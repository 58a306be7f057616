// Stand-in for the EJS runtime class org.colos.ejs.library.Simulation (see README: stubs/).
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Runs a model: a Swing timer steps it and updates its view, so model, view and controls all
 * live on the event thread. Also keeps the description pages and the locale.
 */
public abstract class Simulation {
  protected VideoUtil videoUtil;
  protected MoodleConnection moodle;

  private static String pathToLibrary;
  private Model model;
  private View view;
  private final Timer timer = new Timer(40, event -> cycle());
  private int stepsPerDisplay = 1;
  private boolean autoplay;
  private boolean ended;
  private boolean underEjs;
  private URL codebase;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  private final List<Object[]> descriptionPages = new ArrayList<>();
  private JDialog descriptionDialog;

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
  public void setCodebase(URL codebase) { this.codebase = codebase; }
  public void setModel(Model model) { this.model = model; }
  public void setView(View view) { this.view = view; }
  public void setFPS(int fps) { timer.setDelay(1000 / fps); }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }
  public Model getModel() { return model; }
  public View getView() { return view; }
  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !timer.isRunning(); }
  public LocaleItem getLocaleItem() { return localeItem; }

  /** The windows that onExit hides, by element name. */
  public abstract List<String> getWindowsList();

  /** The element name of the main window. */
  public abstract String getMainWindow();

  private void cycle() {
    if (ended) return;
    for (int i = 0; i < stepsPerDisplay; i++) {
      model._stepModel();
      model._updateModel();
    }
    view.update();
  }

  public void play() {
    if (!ended) timer.start();
  }

  public void pause() { timer.stop(); }

  public void step() {
    pause();
    cycle();
  }

  public void reset() {
    pause();
    if (ended) return;
    model._resetModel();
    model._initializeModel();
    model._updateModel();
    view.reset();
    if (autoplay) play();
  }

  public void initialize() {
    if (ended) return;
    model._initializeModel();
    model._updateModel();
    view.update();
  }

  /** The second action of every view element, after the model has changed. */
  public void updateAfterModelAction() {
    if (ended) return;
    model._updateModel();
    view.update();
  }

  /** After this nothing steps or updates any more. */
  public void setEnded() {
    ended = true;
    timer.stop();
  }

  public void onExit() {
    pause();
    model._freeMemory();
    if (view instanceof EjsControl) {
      for (String name : getWindowsList()) {
        ((EjsControl) view).getElement(name).setProperty("visible", "false");
      }
    }
  }

  public LauncherApplet initMoodle() { return model._getApplet(); }

  public void processArguments(String[] args) {
    if (args == null) return;
    for (int i = 0; i + 1 < args.length; i++) {
      if (args[i].equals("-_locale")) setLocaleItem(LocaleItem.getLocaleItem(args[++i]), true);
    }
  }

  /** A null item keeps the current one. */
  public void setLocaleItem(LocaleItem item, boolean update) {
    if (item == null) return;
    localeItem = item;
    setViewLocale();
    if (update) view.update();
  }

  protected void setViewLocale() { recreateDescriptionPanel(); }

  public void addDescriptionPage(String name, int width, int height, boolean visible) {
    descriptionPages.add(new Object[] { name, new Dimension(width, height), visible });
  }

  /** Builds the hidden "Description" dialog: one tab for each visible page that has info. */
  public void recreateDescriptionPanel() {
    Component main = view.getComponent(getMainWindow());
    Window owner = main == null ? null : SwingUtilities.getWindowAncestor(main);
    if (descriptionDialog != null) descriptionDialog.dispose();
    descriptionDialog = new JDialog(owner, "Description");
    JTabbedPane tabs = new JTabbedPane();
    for (Object[] page : descriptionPages) {
      HtmlPageInfo info = model._getHtmlPageInfo((String) page[0], localeItem);
      if (!(Boolean) page[2] || info == null) continue;
      JEditorPane pane = new JEditorPane("text/html", readPage(info.getAddress()));
      pane.setEditable(false);
      JScrollPane scroll = new JScrollPane(pane);
      scroll.setPreferredSize((Dimension) page[1]);
      tabs.addTab(info.getTitle(), scroll);
    }
    descriptionDialog.getContentPane().add(tabs);
    descriptionDialog.pack();
  }

  /** Shows the description dialog (the drawing's menu entry "Description"). */
  public void showDescription() {
    descriptionDialog.setLocationRelativeTo(descriptionDialog.getOwner());
    descriptionDialog.setVisible(true);
  }

  private static String readPage(String address) {
    URL url = ResourceLoader.getResource(address);
    if (url == null) return "";
    try (InputStream in = url.openStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    } catch (IOException exc) {
      return "";
    }
  }
}
