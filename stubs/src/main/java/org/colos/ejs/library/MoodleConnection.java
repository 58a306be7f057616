// Stand-in for the EJS runtime class org.colos.ejs.library.MoodleConnection (see README:
// stubs/). There is no course server: it reads the six applet parameters and prints them.
package org.colos.ejs.library;

@SuppressWarnings("removal")
public class MoodleConnection {
  private static final String[] PARAMETERS = {
    "moodle_upload_file", "ejsapp_id", "user_id", "context_id", "language", "username" };

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    StringBuilder line = new StringBuilder("MoodleConnection (no server):");
    for (String name : PARAMETERS) line.append(' ').append(name).append('=').append(applet.getParameter(name));
    System.out.println(line);
  }
}
