package jindent.c;

import jindent.cpp.CppParserWrapper;
import jindent.cpp.CppTokenProducer;
import jindent.cpp.CppWrapping;
import jindent.cpp.filter.FingerprintFilter;
import jindent.formatter.Context;
import jindent.formatter.Parser;

/**
 * Context of C code: the C++ grammar in C mode, where the keywords only C++ has are identifiers.
 * It shares the C++ settings and licence like the header context, since it serves headers.
 */
public class CContext extends Context {

    public CContext() {
        super(4, "C", "cpp", 14);
        wrapping = new CppWrapping(this);
        tokenProducer = new CppTokenProducer(this, true);
        tokenProducerEntryMode = 1;
        defaultFilter = new FingerprintFilter();
    }

    public Parser newParser() {
        return new CppParserWrapper(this);
    }
}
