/*
 * Collects declaration modifiers as bit flags in one int. add ORs values into the set, and each
 * is-method tests a single bit. Flags can therefore be added in any order, or more than once,
 * without changing the result.
 */
package jindent.formatter;

public class Modifier {
  /**
   * Each constant is a distinct power of two, so any set of modifiers fits in one int; for example
   * PUBLIC | STATIC | FINAL is 1 + 8 + 16 = 25.
   */
  public final static int PUBLIC       = 1;
  public final static int PRIVATE      = 2;
  public final static int PROTECTED    = 4;
  public final static int STATIC       = 8;
  public final static int FINAL        = 16;
  public final static int SYNCHRONIZED = 32;
  public final static int VOLATILE     = 64;
  public final static int TRANSIENT    = 128;
  public final static int NATIVE       = 256;
  public final static int INTERFACE    = 512;
  public final static int ABSTRACT     = 1024;
  public final static int STRICT       = 2048;
  public final static int ANNOTATION   = 4096;


  /**
   * Starts empty, so every is-method returns false until add is called.
   */
  private int mod = 0;


  /**
   * Add a modifier.
   */
  public void add(int mod) {
    // OR only sets bits and never clears them, so adding a flag twice leaves mod unchanged; a
    // combined argument such as 9 sets both PUBLIC and STATIC at once.
    this.mod |= mod;
  }

  public boolean isPublic() {
    return (mod & PUBLIC) != 0;
  }

  public boolean isPrivate() {
    return (mod & PRIVATE) != 0;
  }

  public boolean isProtected() {
    return (mod & PROTECTED) != 0;
  }

  public boolean isStatic() {
    return (mod & STATIC) != 0;
  }

  public boolean isFinal() {
    return (mod & FINAL) != 0;
  }

  public boolean isSynchronized() {
    return (mod & SYNCHRONIZED) != 0;
  }

  public boolean isVolatile() {
    return (mod & VOLATILE) != 0;
  }

  public boolean isTransient() {
    return (mod & TRANSIENT) != 0;
  }

  public boolean isNative() {
    return (mod & NATIVE) != 0;
  }

  public boolean isInterface() {
    return (mod & INTERFACE) != 0;
  }

  public boolean isAbstract() {
    return (mod & ABSTRACT) != 0;
  }

  public boolean isStrictFP() {
    return (mod & STRICT) != 0;
  }

  public boolean isAnnotation() {
    return (mod & ANNOTATION) != 0;
  }
}
