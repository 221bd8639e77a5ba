/*
 * Checked exception that RSAStream raises when sizes or buffer limits don't fit.
 */
package jindent.formatter;

class RSAException extends Exception {
  RSAException() {
    super();
  }

  RSAException(String p_info) {
    super(p_info);
  }
}
