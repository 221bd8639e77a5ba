package jindent.formatter;

import jindent.JindentSettings;
import jindent.MessageList;
import jindent.SettingsUtils;
import jindent.formatter.filter.JindentFilter;
import jindent.message.Message;
import jindent.settings.BracesSetting;
import jindent.settings.sorter.SorterElement;

/**
 * Everything a formatting run of one language works with: the settings, read under the
 * language's settings prefix ("java.indentSize" for getNumber("indentSize") in Java), the token
 * producer and wrapping rules, the template variables and the messages of the run.
 */
public abstract class Context {

  /** Bit of the language in the language mask of a licence key. */
  public final int languageId;

  /** Name of the language, used in messages. */
  public final String language;

  /** Prefix of the setting keys read by the typed getters. */
  public final String settingsPrefix;

  /** Base of the line limit of the evaluation version. */
  public final int maxLineCount;

  /** Settings of the run; must be set before newParser() is called. */
  public JindentSettings settings = null;

  public TokenProducer tokenProducer = null;

  public Wrapping wrapping = null;

  /** 1 = the token producer starts with fileEntry(), 2 = with sourceCodeEntry(). */
  public int tokenProducerEntryMode = 0;

  /** Filter every new parser of this context starts with, null for none. */
  public JindentFilter defaultFilter = null;

  /** Prefix of the settings of filtered code blocks. */
  public String filterSettingPrefix;

  /** Template variables, kept between runs (file names are set from outside). */
  public EnvironmentVariables runtimeEnvironment = new EnvironmentVariables();

  /** Relation of input to output positions of the last run, null if not asked for. */
  public CaretHistoryMapper caretHistoryMapper = null;

  public MessageList messageList = new MessageList();

  protected Context(int languageId, String language, String settingsPrefix, int maxLineCount) {
    this.languageId = languageId;
    this.language = language;
    this.settingsPrefix = settingsPrefix;
    this.maxLineCount = maxLineCount;
    filterSettingPrefix = settingsPrefix;
  }

  /** Returns a new parser working on this context. */
  public abstract Parser newParser();

  /** Resets the per-run state; called by the parser before each run. */
  public void init() {
    if (tokenProducer != null)
      tokenProducer.init();
  }

  private String key(String name) {
    return SettingsUtils.createSettingKey(settingsPrefix, name);
  }

  public int getNumber(String name) {
    return settings.getNumber(key(name));
  }

  public void setNumber(String name, int value) {
    settings.setNumber(key(name), value);
  }

  public void setInfiniteINumber(String name, boolean infinite) {
    settings.setInfiniteINumber(key(name), infinite);
  }

  public boolean getBoolean(String name) {
    return settings.getBoolean(key(name));
  }

  public void setBoolean(String name, boolean value) {
    settings.setBoolean(key(name), value);
  }

  public String getString(String name) {
    return settings.getString(key(name));
  }

  public void setString(String name, String value) {
    settings.setString(key(name), value);
  }

  public String[] getStringArray(String name) {
    return settings.getStringArray(key(name));
  }

  public int getAbsoluteRelativeIndex(String name) {
    return settings.getAbsoluteRelativeIndex(key(name));
  }

  public BracesSetting getBracesSetting(String name) {
    return (BracesSetting) settings.getSetting(key(name));
  }

  public int getWrappingIndex(String name) {
    return settings.getWrappingIndex(key(name));
  }

  public int getBAWrappingIndex(String name) {
    return settings.getBAWrappingIndex(key(name));
  }

  public int getLineWrappingPolicyIndex(String name) {
    return settings.getLineWrappingPolicyIndex(key(name));
  }

  public int getPositionIndex(String name) {
    return settings.getPositionIndex(key(name));
  }

  public void setPositionIndex(String name, int index) {
    settings.setPositionIndex(key(name), index);
  }

  public int getHeaderIndex(String name) {
    return settings.getHeaderIndex(key(name));
  }

  public void setHeaderIndex(String name, int index) {
    settings.setHeaderIndex(key(name), index);
  }

  public int getFooterIndex(String name) {
    return settings.getFooterIndex(key(name));
  }

  public void setFooterIndex(String name, int index) {
    settings.setFooterIndex(key(name), index);
  }

  public int getPreProcessorIndentationIndex(String name) {
    return settings.getPreProcessorIndentationIndex(key(name));
  }

  public int getEndOfLineFormat(String name) {
    return settings.getEndOfLineFormat(key(name));
  }

  public String getEncoding(String name) {
    return settings.getEncoding(key(name));
  }

  public SorterElement getSorterElement(String name) {
    return settings.getSorterElement(key(name));
  }

  public String getLanguage() {
    return language;
  }

  public MessageList getMessageList() {
    return messageList;
  }

  public void addMessage(Message message) {
    messageList.addMessage(message);
  }
}
