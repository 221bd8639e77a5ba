/*
 * Configures a C/C++ header context with no wrapping or token producer and a fingerprint filter by
 * default, and hands parsing to HParserWrapper.
 */
package jindent.h;

import jindent.cpp.filter.FingerprintFilter;
import jindent.formatter.Context;
import jindent.formatter.Parser;

public class HContext extends Context {

  public HContext () {

    super (4, "C/C++ Header", "cpp", 14);

    wrapping = null;
    tokenProducer = null;
    tokenProducerEntryMode = 1;
    defaultFilter = new FingerprintFilter ();
  }

  public Parser newParser () {

    return new HParserWrapper (this);
  }
}
