// Stand-in for the EJS runtime class org.colos.ejs.library.utils.HtmlPageInfo (see README:
// stubs/).
package org.colos.ejs.library.utils;

/** A description page in one language: its title and the address of its HTML file. */
public class HtmlPageInfo {
  private final LocaleItem localeItem;
  private final String title;
  private final String address;

  public HtmlPageInfo(LocaleItem localeItem, String title, String address) {
    this.localeItem = localeItem;
    this.title = title;
    this.address = address;
  }

  public LocaleItem getLocaleItem() { return localeItem; }
  public String getTitle() { return title; }
  public String getAddress() { return address; }
}
