/*
 * Formats library versions as space-separated "name/version" text. The constructor builds and
 * caches this text from its set. b() appends any further versions that d_2.C() reports at call
 * time. a() builds an sn.c_2 registration for c_2 with an m_2 entry for LibraryVersion and a new
 * b_2 in the builder's f field.
 */
package app.core;

import java.util.Iterator;
import java.util.Set;

import sn.m_2;

public final class c_2 {

  // Joined library versions
  public final String libraryVersions;
  public final d_2 b;

  public c_2(
      Set versionSet, d_2 b) {
    this.libraryVersions = joinLibraryVersions(versionSet);
    this.b = b;
  }

  public static sn.c_2 a() {
    sn.b_2 builder = sn.c_2.a(c_2.class);
    builder.a(new m_2(2, 0, LibraryVersion.class));
    builder.f = new b_2();
    return builder.c();
  }

  public final String b() {
    String libraryInfoString = this.libraryVersions;
    Set extraVersions = this.b.C();
    // An empty extra set returns the cached text unchanged, so no trailing space is added.
    if (extraVersions.isEmpty()) return libraryInfoString;
    return libraryInfoString + ' ' + joinLibraryVersions(this.b.C());
  }

  /**
   * Example: a set holding a/1 and b/2 gives "a/1 b/2". A space is added only when another element
   * follows. Output order is the set's iteration order. Each element must be a LibraryVersion or
   * the cast fails.
   */
  public static String joinLibraryVersions(Set libraryVersions) {

    StringBuilder builder = new StringBuilder();
    Iterator iterator = libraryVersions.iterator();

    while (iterator.hasNext()) {

      LibraryVersion version = (LibraryVersion) iterator.next();
      builder.append(version.getLibraryName()).append('/').append(version.getVersion());

      if (iterator.hasNext()) builder.append(' ');
    }

    return builder.toString();
  }

}
