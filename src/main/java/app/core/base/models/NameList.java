/*
 * Holds a list's name and its member names in two final fields.
 */
package app.core.base.models;

import java.util.List;

public class NameList {
  public final String name;

  public final List<String> names;

  public NameList(String name, List<String> names) {
    this.name = name;
    this.names = names;
  }
}
