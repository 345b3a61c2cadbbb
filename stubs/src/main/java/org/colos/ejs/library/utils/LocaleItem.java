// Stand-in for the EJS/OSP runtime: a locale named as EJS names it, "_default_" being the default.
package org.colos.ejs.library.utils;

public class LocaleItem {
  private final String name;

  private LocaleItem(String name) { this.name = name; }

  public static LocaleItem getLocaleItem(String name) { return name == null ? null : new LocaleItem(name); }

  public boolean isDefaultItem() { return "_default_".equals(name); }

  @Override public boolean equals(Object o) { return o instanceof LocaleItem && ((LocaleItem) o).name.equals(name); }

  @Override public int hashCode() { return name.hashCode(); }
}
