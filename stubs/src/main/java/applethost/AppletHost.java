// Stand-in for a browser's applet support (see README: stubs/): no applet viewer runs on
// current Java, so this class does the browser's part for an applet.
package applethost;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * java -cp target/loaded.jar applethost.AppletHost appletClass name=value...: a frame of the
 * width and height given holds the applet, which gets the parameters and the code base (where
 * its classes are); init() and start() run, and stop() then destroy() when the frame closes.
 */
@SuppressWarnings("removal")
public class AppletHost implements AppletStub {
  private final Map<String, String> parameters = new HashMap<>();
  private final URL codeBase;
  private boolean active;

  private AppletHost(Class<?> appletClass, String[] arguments) throws MalformedURLException {
    for (String argument : arguments) {
      int equals = argument.indexOf('=');
      if (equals > 0) parameters.put(argument.substring(0, equals).toLowerCase(), argument.substring(equals + 1));
    }
    URL classes = appletClass.getProtectionDomain().getCodeSource().getLocation();
    codeBase = classes.getPath().endsWith(".jar") ? new URL(classes, ".") : classes;
  }

  public static void main(String[] args) throws Exception {
    String[] parameters = new String[args.length - 1];
    System.arraycopy(args, 1, parameters, 0, parameters.length);
    JFrame frame = open(args[0], parameters);
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override public void windowClosing(WindowEvent event) {
        Applet applet = (Applet) frame.getContentPane().getComponent(0);
        applet.stop();
        applet.destroy();
        frame.dispose();
        System.exit(0);
      }
    });
  }

  /** Opens the frame with the applet in it, initialised and started. */
  public static JFrame open(String appletClass, String[] parameters) throws Exception {
    Class<?> type = Class.forName(appletClass);
    AppletHost host = new AppletHost(type, parameters);
    Applet applet = (Applet) type.getDeclaredConstructor().newInstance();
    applet.setStub(host);
    JFrame frame = new JFrame(type.getSimpleName());
    frame.getContentPane().add(applet, BorderLayout.CENTER);
    applet.setPreferredSize(new Dimension(Integer.parseInt(host.parameters.getOrDefault("width", "640")),
        Integer.parseInt(host.parameters.getOrDefault("height", "480"))));
    applet.init();
    applet.start();
    host.active = true;
    frame.pack();
    frame.setVisible(true);
    return frame;
  }

  @Override public boolean isActive() { return active; }

  /**
   * A browser returns the address of the page holding the applet here; this stub returns the code
   * base instead.
   */
  @Override public URL getDocumentBase() { return codeBase; }

  @Override public URL getCodeBase() { return codeBase; }

  @Override public String getParameter(String name) { return parameters.get(name.toLowerCase()); }

  /**
   * There is no applet context: this stub returns null, where a browser supplies one for showing
   * documents and finding other applets.
   */
  @Override public AppletContext getAppletContext() { return null; }

  /**
   * Resize requests are ignored, and the frame keeps its packed size.
   */
  @Override public void appletResize(int width, int height) {
  }
}
