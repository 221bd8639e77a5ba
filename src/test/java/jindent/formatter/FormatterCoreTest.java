package jindent.formatter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.StringReader;

import org.junit.jupiter.api.Test;

import jindent.formatter.inputstream.JindentCharStream;

class FormatterCoreTest {

  @Test
  void longInputIsReadWhole() throws Exception {
    // More than the 100 KB first read, so the rest comes in further reads.
    StringBuilder input = new StringBuilder();
    for (int i = 0; input.length() < 150 * 1024; i++)
      input.append("int field").append(i).append(" = ").append(i).append(";\n");
    JindentCharStream stream = new JindentCharStream(new StringReader(input.toString()), 1, 1, 100 * 1024, 8);
    stream.flush();
    StringBuilder read = new StringBuilder();
    for (int i = 0; i < input.length(); i++)
      read.append(stream.readChar());
    assertEquals(input.toString(), read.toString());
  }
}
