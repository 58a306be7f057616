/*
 * Checks how description pages are looked up by language and shown. _addHtmlPageInfo registers a
 * page for a key and a language, and _getHtmlPageClassInfo returns the requested language or falls
 * back to "_default_". The drawing's popup menu opens a "Description" dialog with one tab per
 * page. The -_locale argument picks the simulation's locale item.
 */
package users.ehu.jma.oscillations.loaded_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class DescriptionTest {
  @AfterEach
  void close() throws Exception { Gui.closeAll(); }

  @Test
  void pageInfoFallsBackToTheDefaultLanguage() {
    loaded._addHtmlPageInfo("Lesson", "_default_", "Lesson", "./lesson.html");
    loaded._addHtmlPageInfo("Lesson", "es", "Lección", "./lesson_es.html");
    // "xx" is not a known language; the lookups below expect this entry to be dropped, so "xx"
    // gets the default title.
    loaded._addHtmlPageInfo("Lesson", "xx", "Dropped", "./lesson_xx.html");
    assertEquals("Lección", loaded._getHtmlPageClassInfo("Lesson", LocaleItem.getLocaleItem("es")).getTitle());
    // French has no entry and falls back to "_default_".
    assertEquals("Lesson", loaded._getHtmlPageClassInfo("Lesson", LocaleItem.getLocaleItem("fr")).getTitle());
    assertEquals("Lesson", loaded._getHtmlPageClassInfo("Lesson", LocaleItem.getLocaleItem("xx")).getTitle());
    // An unknown key gives null, not a fallback page.
    assertNull(loaded._getHtmlPageClassInfo("Unknown", LocaleItem.getLocaleItem("es")));
    // A key whose only entry was dropped has no default either, so even a "_default_" lookup gives
    // null.
    loaded._addHtmlPageInfo("OnlyUnknownLanguage", "xx", "Dropped", "./other.html");
    assertNull(loaded._getHtmlPageClassInfo("OnlyUnknownLanguage", LocaleItem.getLocaleItem("_default_")));
  }

  @Test
  void descriptionMenuShowsTheThreePages() throws Exception {
    loaded model = Gui.start();
    JDialog dialog = Gui.edt(() -> {
      ((JMenuItem) model._view.Drawings.getComponentPopupMenu().getComponent(0)).doClick();
      for (Window window : Window.getWindows()) {
        if (window instanceof JDialog && window.isShowing()) return (JDialog) window;
      }
      return null;
    });
    assertEquals("Description", dialog.getTitle());
    JTabbedPane tabs = (JTabbedPane) dialog.getContentPane().getComponent(0);
    String[] titles = { "Introduction", "Activities", "Author" };
    // Each tab's text must contain one fragment, in the tab order Introduction, Activities,
    // Author.
    String[] texts = { "normal modes", "Activities", "Easy Java Simulations" };
    assertEquals(3, tabs.getTabCount());
    for (int i = 0; i < 3; i++) {
      assertEquals(titles[i], tabs.getTitleAt(i));
      JEditorPane page = (JEditorPane) ((JScrollPane) tabs.getComponentAt(i)).getViewport().getView();
      // The HTML is read as document text, so markup does not get in the way of the contains
      // check.
      String text = page.getDocument().getText(0, page.getDocument().getLength());
      assertTrue(text.contains(texts[i]), text);
    }
  }

  @Test
  void localeArgumentChoosesTheLocaleItem() {
    loaded spanish = Gui.start("-_locale", "es");
    assertEquals(LocaleItem.getLocaleItem("es"), spanish._simulation.getLocaleItem());
    // Built without _common_initialization; an unknown locale still gives the default item instead
    // of failing.
    loaded unknown = new loaded(new String[] { "-_locale", "xx" });
    assertTrue(unknown._simulation.getLocaleItem().isDefaultItem());
  }
}
