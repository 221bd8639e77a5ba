package jindent.imports.settings35;

import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;

import jindent.JindentException;
import jindent.settings.VersionInfo;

public class Settings35 implements VersionInfo, Cloneable {
  // encoding for the settings file
  String defaultEncoding = systemProperties.getProperty("file.encoding");
  String lineSeparator   = systemProperties.getProperty("line.separator");

  // validation methods

  void validateTimePatternProperty(String propertyName, String propertyValue)
  throws JindentException {
    try {
      // An invalid pattern makes SimpleDateFormat throw IllegalArgumentException, which is
      // reported as a JindentException naming the property.
      final SimpleDateFormat tmp = new SimpleDateFormat(propertyValue);
      tmp.format(new Date());
    } catch (IllegalArgumentException e) {
      throw new JindentException(
                                 "Setting of property \"" + propertyName
                                 + "\" is not a time pattern string value.");
    }
  }

  void validateBooleanProperty(String propertyName, boolean propertyValue)
  throws JindentException {}

  void validateNumberProperty(String propertyName, int propertyValue)
  throws JindentException {
    // Zero passes; only negative values are rejected.
    if (propertyValue < 0) {
      throw new JindentException("Setting of property \"" + propertyName
                                 + "\" is not a positive integer.");
    }
  }

  void validateStringProperty(String str1, String str2) {
  // is arbitrary
  }

  void validateStringArrayProperty(String propertyName, String[] propertyValue) {
  // is arbitrary
  }

  // general write methods

  void writeFormattedLine(String name, String value,
                           PrintWriter propertyWriter) {
    // write the property
    writeString(name, propertyWriter);

    // pad the name up to column 42
    final int length = name.length();
    // Names of 42 characters or more get no padding, so "= " follows the name directly; "indent"
    // gets 36 spaces.
    for (int i = length; i < 42; i++) {
      writeString(" ", propertyWriter);
    }
    writeLine("= " + value, propertyWriter);
  }

  // writing method calls write(String)
  void writeString(String line, PrintWriter propertyWriter) {
    propertyWriter.write(line);
  }

  void writeLine(String line, PrintWriter propertyWriter) {
    // write the line
    writeString(line, propertyWriter);
    // Line endings follow the platform's line.separator, not a fixed sequence.
    writeString(lineSeparator, propertyWriter);
  }

  // write n blank line
  void writeBlankLine(int n, PrintWriter propertyWriter) {
    for (int i = 1; i <= n; i++) {
      writeLine("", propertyWriter);
    }
  }

  // write a string type property line
  void writeStringProperty(String name, String value,
                            PrintWriter propertyWriter) {
    // format the value
    value = "\"" + value + "\"";
    // write the line
    writeFormattedLine(name, value, propertyWriter);
  }

  // write a string array type property line
  void writeStringArrayProperty(String name, String[] array,
                                 PrintWriter propertyWriter) {
    int length = array.length;
    // if the array is empty nevertheless write one element
    if (length == 0) {
      String newName = name + "[00]";
      writeStringProperty(newName, "", propertyWriter);
    }
    for (int i = 0; i < length; i++) {
      // find the right name
      String newName = null;
      // Indices below 10 are zero-padded to two digits, so "list" gives "list[00]" to "list[09]",
      // then "list[10]"; from 100 on the index has three digits, as in "list[100]".
      if (i < 10) {
        newName = name + "[0" + i + "]";
      } else {
        newName = name + "[" + i + "]";
      }
      writeStringProperty(newName, array[i], propertyWriter);
    }
  }

  // write a boolean type property line
  void writeBooleanProperty(String name, boolean value,
                             PrintWriter propertyWriter) {
    // format the value
    if (value) {
      writeFormattedLine(name, "true", propertyWriter);
    } else {
      writeFormattedLine(name, "false", propertyWriter);
    }
  }

  // write a number type property line
  void writeNumberProperty(String name, int value, PrintWriter propertyWriter) {
    // format the value
    if (value == Integer.MAX_VALUE) {
      writeFormattedLine(name, "infinite", propertyWriter);
    } else {
      // write the line
      writeFormattedLine(name, value + "", propertyWriter);
    }
  }

  // the different write methods

  public void writeFile(String fileName) throws JindentException {
    // An empty working directory is passed on when none is given.
    writeFile(fileName, "");
  }

  public void writeFile(String fileName, String currentWorkingDir)
  throws JindentException {
    try {
      writeFile(fileName, currentWorkingDir, defaultEncoding);
    } catch (UnsupportedEncodingException e) {
    // should really not happen since the encoding comes from the default
      // encoding
    }
  }

}
