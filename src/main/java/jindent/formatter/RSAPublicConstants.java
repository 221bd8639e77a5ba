/*
 * Fixed BigInteger values and cluster sizes, shared as interface constants.
 */
package jindent.formatter;

import java.math.BigInteger;

interface RSAPublicConstants {

  /*
   * Hard coded constants used by the rsa algorithm.
   */
  BigInteger rsaN            = new BigInteger("65373341396800220194582007527488007406013409404705239251227585675373099259");
  BigInteger rsaE            = new BigInteger("31696165525721318882221579407266912657213452395092575069518990247136972029");
  BigInteger rsaStartVector  = new BigInteger("257552647238");

  /**
   * The cipher cluster is one byte longer than the plain cluster, so one size is 30 bytes and the
   * other 31.
   */
  int        cipherClusterSize = 31;
  int        plainClusterSize  = 30;

}
