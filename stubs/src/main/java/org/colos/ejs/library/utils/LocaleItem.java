// Stand-in for the EJS runtime class org.colos.ejs.library.utils.LocaleItem (see README:
// stubs/).
package org.colos.ejs.library.utils;

import java.util.Arrays;

/** A language choice: "_default_" or a code such as "es" or "en_US". */
public class LocaleItem {
  private static final String DEFAULT = "_default_";
  private final String code;

  private LocaleItem(String code) { this.code = code; }

  /** The item for a code, or null when the code's language is not an ISO 639 language. */
  public static LocaleItem getLocaleItem(String code) {
    if (DEFAULT.equals(code)) return new LocaleItem(DEFAULT);
    if (code == null) return null;
    String language = code.split("_")[0];
    if (!Arrays.asList(java.util.Locale.getISOLanguages()).contains(language)) return null;
    return new LocaleItem(code);
  }

  public boolean isDefaultItem() { return DEFAULT.equals(code); }

  @Override public boolean equals(Object other) {
    return other instanceof LocaleItem && ((LocaleItem) other).code.equals(code);
  }

  @Override public int hashCode() { return code.hashCode(); }
}
