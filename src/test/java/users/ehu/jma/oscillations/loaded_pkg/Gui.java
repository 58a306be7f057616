/*
 * Helpers shared by the test classes: start the program, run steps on the Swing event thread and
 * wait for them, capture standard output, and close all windows. run and edt block until the step
 * has finished, so assertions right after them see its effects.
 */
package users.ehu.jma.oscillations.loaded_pkg;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

/** Runs test steps on the Swing event thread, as user events run. */
final class Gui {
  private Gui() {
  }

  /** Starts the program as main does. */
  static loaded start(String... args) {
    // A false return throws here instead of building the model.
    if (!loaded._common_initialization(args)) throw new IllegalStateException("initialisation failed");
    return new loaded(args);
  }

  /**
   * invokeAndWait returns nothing, so the result and any exception travel through references. A
   * checked or runtime exception is rethrown as itself on the calling thread, while an Error still
   * arrives wrapped in InvocationTargetException. Calling it from the event thread itself makes
   * invokeAndWait throw.
   */
  static <T> T edt(Callable<T> step) throws Exception {
    AtomicReference<T> result = new AtomicReference<>();
    AtomicReference<Exception> failure = new AtomicReference<>();
    SwingUtilities.invokeAndWait(() -> {
      try {
        result.set(step.call());
      } catch (Exception exc) {
        failure.set(exc);
      }
    });
    if (failure.get() != null) throw failure.get();
    return result.get();
  }

  static void run(Runnable step) throws Exception {
    // Unlike edt, an exception from the step arrives wrapped in InvocationTargetException.
    SwingUtilities.invokeAndWait(step);
  }

  /** What a step prints on System.out. */
  static String printed(Callable<?> step) throws Exception {
    // The old stream is restored in finally, so a failing step does not leave System.out
    // redirected. Auto-flush sends println output to the buffer at once, and anything other
    // threads print in that window is captured too.
    PrintStream out = System.out;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    System.setOut(new PrintStream(bytes, true, "UTF-8"));
    try {
      step.call();
    } finally {
      System.setOut(out);
    }
    return bytes.toString("UTF-8");
  }

  static void closeAll() throws Exception {
    run(() -> {
      // Disposes every window the JVM knows, hidden ones included.
      for (Window window : Window.getWindows()) window.dispose();
    });
  }
}
