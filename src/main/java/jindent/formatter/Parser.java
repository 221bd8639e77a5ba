package jindent.formatter;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

import jindent.JindentException;
import jindent.formatter.filter.JindentFilter;

public interface Parser extends TokenConstants, DefaultConstants {

  /**
   * Converts a string of Java source into a formatted string.
   * @param javaSource String source to be beautified
   *
   * @return The formatted string.
   * @exception JindentException
   */
  public abstract String beautify(String javaSource)
    throws JindentException;


  /**
   * Converts Java source into formatted Java source.
   * @param javaSource Java source to be beautified
   *
   * @return The formatted byte array.
   * @exception JindentException
   */
  public abstract byte[] beautify(byte[] javaSource)
    throws JindentException;


  /**
   * Reads Java source from a reader and writes the formatted source to a writer.
   * @param javaSourceReader Java source to be beautified
   * @param sourceWriter Target of the formatted source
   *
   * @exception JindentException
   */
  public abstract void beautify(Reader javaSourceReader, Writer sourceWriter)
    throws JindentException;


  /**
   * Reads Java source from a stream and writes the formatted source to a stream.
   * @param javaSourceStream Java source to be beautified
   * @param sourceWriter Target of the formatted source
   *
   * @exception JindentException
   */
  public abstract void beautify(InputStream  javaSourceStream,
                                OutputStream sourceWriter)
    throws JindentException;


  /**
   * Returns the activation window.
   * @return Activation window object used for the activation of a filter
   */
  public abstract Object getActivationWindow();


  /**
   * Sets the activation window.
   * @param activationWindow Activation window object used for the activation of a filter
   */
  public abstract void setActivationWindow(Object activationWindow);


  /**
   * If set to true, new CaretHistories will be added to tokens, when managing caret positions.
   * @param createCaretHistory boolean
   */
  public void setCreateCaretHistory(boolean createCaretHistory);


  public boolean getCreateCaretHistory();


  /**
   * Sets a filter in the context of the jindent parser.
   * @param filter JindentFilter
   */
  public abstract void setFilter(JindentFilter filter);


  /**
   * Returns a filter that was set to the context of the jindent parser.
   * @return JindentFilter
   */
  public abstract JindentFilter getFilter();


  /**
   * Returns the current context.
   * @return Context
   */
  public abstract Context getContext();

}
