// Stand-in for the runtime class org.opensourcephysics.tools.ResourceLoader (see README: stubs/).
package org.opensourcephysics.tools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Finds resources under the search paths: in the class path, the file system or at a URL. */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  /** The resource found under the first search path that has it ("./" stripped), or null. */
  public static URL getResource(String name) {
    // This stub returns a URL, or null; OSP's ResourceLoader.getResource returns a Resource object
    // wrapping what it found.
    if (name.startsWith("./")) name = name.substring(2);
    List<String> paths = new ArrayList<>(searchPaths);
    paths.add("");
    for (String path : paths) {
      String full = path + name;
      URL url = ResourceLoader.class.getResource(full.startsWith("/") ? full : "/" + full);
      if (url != null) return url;
      try {
        if (new File(full).isFile()) return new File(full).toURI().toURL();
        url = new URL(full);
        try (InputStream in = url.openStream()) {
          return url;
        }
      } catch (IOException exc) {
        // not under this path
      }
    }
    return null;
  }
}
