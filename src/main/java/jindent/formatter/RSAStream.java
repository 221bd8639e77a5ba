/*
 * Runs a chained modular-exponentiation cipher over a byte buffer, one cluster at a time. Each
 * call to getNextCipherCluster or getNextPlainCluster reads from offset and replaces chainVector,
 * so clusters must be processed in order and a stream is consumed once. Encryption raises up to
 * plainClusterSize bytes to key1 mod key2, XORs the result with the chain and left-pads it to
 * cipherClusterSize. Decryption reverses the XOR before exponentiating, and getPlainArray joins
 * the decrypted clusters.
 */
package jindent.formatter;

import java.math.BigInteger;

class RSAStream {
  private BigInteger chainVector        = null;
  private int        plainClusterSize   = 1;
  private int        cipherClusterSize  = 1;
  private BigInteger key1               = null;
  private BigInteger key2               = null;
  private byte[]     buffer             = null;
  private int        offset             = 0;
  /**
   * Turns on console tracing and relaxes the oversize check in getNextPlainCluster.
   */
  private boolean    debug              = false;


  RSAStream(byte[]     p_inBuffer,
            int        p_plainClusterSize,
            int        p_cipherClusterSize,
            BigInteger key1,
            BigInteger key2,
            BigInteger chainVector
           ) {

    this(
      p_inBuffer,
      p_plainClusterSize,
      p_cipherClusterSize,
      key1,
      key2,
      chainVector,
      false
    );

  }


  /**
   * Constructor.
   */
  RSAStream(byte[]     p_inBuffer,
            int        p_plainClusterSize,
            int        p_cipherClusterSize,
            BigInteger key1,
            BigInteger key2,
            BigInteger chainVector,
            boolean    p_debug
           ) {

    buffer             = p_inBuffer;
    offset             = 0;
    this.key1          = key1;
    this.key2          = key2;
    plainClusterSize   = p_plainClusterSize;
    cipherClusterSize  = p_cipherClusterSize;
    this.chainVector   = chainVector;
    debug              = p_debug;

  }


  /**
   * Sets the debug-flag.
   */
  void setDebug(boolean p_aFlag) {
    debug = p_aFlag;
  }


  /**
   * Returns true at the end of the buffer.
   */
  boolean isEmpty() {
    return offset >= buffer.length;
  }


  /**
   * Fills the given byte array with zeros, whereat the original
   * array is copied to the end of the filled array.
   */
  byte[] fillBytes(byte[] p_bytes, int p_size) throws RSAException {
    byte[] retVal = new byte[p_size];
    if (p_bytes.length > p_size) {
      throw new RSAException("Cannot fill "+p_size+" bytes with "+p_bytes.length+" bytes !");
    }

    // Leading bytes are zero, and toByteArray is big-endian, so left padding keeps the numeric
    // value; 2 bytes padded to size 4 become 00 00 b0 b1.
    for (int i=0; i<p_size - p_bytes.length; i++) {
      retVal[i] = 0;
    }
    System.arraycopy(p_bytes, 0, retVal, p_size - p_bytes.length, p_bytes.length);

    return retVal;
  }


  /**
   * Reads the input byte buffer and encrypts the next cluster.
   */
  byte[] getNextCipherCluster() throws RSAException {
    BigInteger data;

    // The last cluster may be shorter: with a buffer length of 65 and a plainClusterSize of 30,
    // the reads are 30, 30 and then 5 bytes.
    int subLen  = offset+plainClusterSize < buffer.length
                  ? plainClusterSize
                  : buffer.length - offset;
    byte[] readCluster    = new byte[subLen];
    for (int i=0; i<subLen; ++i) {
      readCluster[i] = buffer[offset++];
    }

    data = new BigInteger(readCluster);
    BigInteger cipher = data.modPow(key1, key2).xor(chainVector);

    // -- The chain continues with the plain value
    chainVector = new BigInteger(data.toByteArray());

    // Throws if the cipher value needs more than cipherClusterSize bytes.
    return fillBytes(cipher.toByteArray(), cipherClusterSize);
  }


  /**
   * Reads the input byte buffer and decrypts the next cluster.
   */
  byte[] getNextPlainCluster() throws RSAException {
    BigInteger data;

    // Checked on every call, so a buffer that is not a whole number of cipher clusters fails
    // before any bytes are consumed.
    if (buffer.length % cipherClusterSize != 0) {
      throw new RSAException("Wrong input size of cipher text !");
    }

    byte[] readCluster = new byte[cipherClusterSize];
    System.arraycopy(buffer, offset, readCluster, 0, cipherClusterSize);

    if (debug) {
      System.out.println("cipher:       "+new BigInteger(readCluster));
    }

    offset += cipherClusterSize;

    // The XOR is undone before exponentiating, the reverse of the order used in
    // getNextCipherCluster.
    data = new BigInteger(readCluster).xor(chainVector).modPow(key1, key2);
    // The chain continues with the decrypted value, matching encryption, where the chain takes the
    // plain value.
    chainVector = data;

    byte[] plainData = data.toByteArray();

    if (debug) {
      System.out.println("plain:        "+data);
      System.out.print  ("plain-string: "); dumpBytes(plainData);
    }


    // -- Shrink array, if it is an cipher text cluster with the length off plainClusterSize
    if (plainData.length == plainClusterSize+1 && plainData[0] == (byte)0) {
      byte[] newData = new byte[plainClusterSize];
      System.arraycopy(plainData, 1, newData, 0, plainClusterSize);
      return newData;
    }

    // In debug mode, oversized results pass through so they can be inspected.
    if (plainData.length > plainClusterSize && !debug) {
      throw new RSAException("Wrong cluster size of decrypted cipher text !");
    }

    return plainData;
  }


  /**
   * Reads the whole cipher text and returns the decrypted text
   * as array.
   */
  byte[] getPlainArray() throws RSAException {
    int        p = 0;
    byte[]     cluster;
    byte[]     retVal = null;
    // Output is capped: because the check uses >=, the total decrypted length must stay below 2048
    // bytes.
    byte[]     clearBuf = new byte[2048];

    try {
      while (!isEmpty()) {
        cluster = getNextPlainCluster();
        int len = cluster.length;
        if (p+len >= clearBuf.length) {
          throw new RSAException("Plain-Buffer overrun !");
        }
        System.arraycopy(cluster, 0, clearBuf, p, len);
        p += len;
      }
    } catch (RSAException e) {
      throw e;
    }

    // Trimmed to exactly the p bytes written.
    retVal = new byte[p];
    System.arraycopy(clearBuf, 0, retVal, 0, p);

    return retVal;
  }


  /**
   * Dump bytes to console.
   */
  private static void dumpBytes(byte[] aBuffer) {
    for (int i=0; i<aBuffer.length; i++) {
      System.out.print(((char)aBuffer[i])+" ("+aBuffer[i]+"), ");
    }
    System.out.println();
  }

}
