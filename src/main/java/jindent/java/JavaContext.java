package jindent.java;

import jindent.formatter.Context;
import jindent.formatter.Parser;

/**
 * A context specialized for the computation of Java code.
 */
public class JavaContext extends Context {

  public JavaContext () {

    super (1, "Java", "java", 10);

    // Java has its own wrapping rules and token producer, both bound to this context.
    this.wrapping = new JavaWrapping (this);
    this.tokenProducer = new JavaTokenProducer (this);
    this.tokenProducerEntryMode = 1;

  }

  public Parser newParser () {

    return new JavaParser (this);
  }
}
