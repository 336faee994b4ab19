/*
 * Immutable pair of a library name and a version string, both required, with value equality so
 * that equal pairs collapse to one entry in a Set.
 */
package app.core;

public final class LibraryVersion {

  public final String libraryName;
  public final String version;

  public LibraryVersion(String libraryName, String version) {

    // Nulls are rejected here, which lets equals and hashCode use both fields without null checks.
    if (libraryName == null) throw new NullPointerException("Null libraryName");
    this.libraryName = libraryName;

    if (version == null) throw new NullPointerException("Null version");
    this.version = version;
  }

  public final String getLibraryName() {
    return this.libraryName;
  }

  public final String getVersion() {
    return this.version;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (o instanceof LibraryVersion) {
      LibraryVersion v = (LibraryVersion) o;
      return (this.libraryName.equals(v.libraryName) && this.version.equals(v.version));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The name hash is mixed with 1000003 before the version hash is XORed in. The formula is
    // asymmetric, so swapping name and version generally changes the hash.
    return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
  }

  @Override
  public final String toString() {
    return "LibraryVersion{libraryName="
        + this.libraryName
        + ", version="
        + this.version
        + "}";
  }
}
