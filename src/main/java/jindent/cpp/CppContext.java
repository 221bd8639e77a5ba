/*
 * Sets up the shared formatter context for C++ with its wrapping rules, token producer and a
 * fingerprint filter as default; newParser returns a new wrapper bound to this context on each
 * call.
 */
package jindent.cpp;

import jindent.cpp.filter.FingerprintFilter;
import jindent.formatter.Context;
import jindent.formatter.Parser;

public class CppContext extends Context {

    public CppContext() {
        super(4, "C++", "cpp", 14 );
        wrapping = new CppWrapping(this);
        tokenProducer = new CppTokenProducer(this);
        tokenProducerEntryMode = 1;
        defaultFilter = new FingerprintFilter();
    }

    public Parser newParser() {
        return new CppParserWrapper(this);
    }
}
