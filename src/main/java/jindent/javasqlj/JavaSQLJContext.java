/*
 * Formatter context for Java with SQLJ: it uses the Java wrapping, token producer and parser, and
 * sets the SQLJ filter as its default filter.
 */
package jindent.javasqlj;

import jindent.formatter.Context;
import jindent.formatter.Parser;
import jindent.java.JavaParser;
import jindent.java.JavaTokenProducer;
import jindent.java.JavaWrapping;
import jindent.javasqlj.filter.SQLJFilter;

/**
 * <p>Java/SQLJ (extended Java) formatter context.</p>
 */
public class JavaSQLJContext extends Context {

  // Constructors.

  public JavaSQLJContext() {
    super(2, "Java/SQLJ", "java", 10);
    wrapping = new JavaWrapping(this);
    tokenProducer = new JavaTokenProducer(this);
    // Before Java parsing, the SQLJ filter wraps each #sql block in a marker comment, and it
    // strips the markers afterwards.
    defaultFilter = new SQLJFilter();
    tokenProducerEntryMode = 1;
  }

  // Implementation of Context.

  public Parser newParser() {
    return new JavaParser(this);
  }

}
