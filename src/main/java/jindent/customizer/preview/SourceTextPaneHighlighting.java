package jindent.customizer.preview;

import java.awt.Color;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import jindent.formatter.Context;

/**
 * Syntax highlighting of a language for the <code>SourceTextPane</code>: comments, strings and
 * characters, keywords, numbers and (C/C++) preprocessor lines get their own styles.
 * There is one instance per language, which is shared.
 */
public class SourceTextPaneHighlighting {
	private static final String JAVA_KEYWORDS =
		"abstract|assert|boolean|break|byte|case|catch|char|class|const|continue|default|do|double|"
		+ "else|enum|extends|false|final|finally|float|for|goto|if|implements|import|instanceof|int|"
		+ "interface|long|native|new|null|package|private|protected|public|return|short|static|"
		+ "strictfp|super|switch|synchronized|this|throw|throws|transient|true|try|void|volatile|while";
	private static final String CPP_KEYWORDS =
		"asm|auto|bool|break|case|catch|char|class|const|const_cast|continue|default|delete|do|double|"
		+ "dynamic_cast|else|enum|explicit|extern|false|float|for|friend|goto|if|inline|int|long|"
		+ "mutable|namespace|new|operator|private|protected|public|register|reinterpret_cast|return|"
		+ "short|signed|sizeof|static|static_cast|struct|switch|template|this|throw|true|try|typedef|"
		+ "typeid|typename|union|unsigned|using|virtual|void|volatile|wchar_t|while";

	/**
	 * Instances by the settings prefix of the language ("java", "cpp").
	 */
	private static HashMap highlightingCache = new HashMap();

	// group 1 comments, 2 strings/characters, 3 preprocessor lines, 4 keywords, 5 numbers
	private Pattern pattern;
	private SimpleAttributeSet[] styles = new SimpleAttributeSet[6];

	private SourceTextPaneHighlighting(String keywords, boolean preprocessor) {
		pattern = Pattern.compile("(/\\*.*?\\*/|//[^\\n]*)"
				+ "|(\"(?:\\\\.|[^\"\\\\\\n])*\"|'(?:\\\\.|[^'\\\\\\n])*')"
				+ "|(" + (preprocessor ? "(?m:^[ \\t]*#[ \\t]*\\w+)" : "(?!)") + ")"
				+ "|\\b(" + keywords + ")\\b"
				+ "|\\b(\\d[\\w.]*)", Pattern.DOTALL);
		styles[1] = style(new Color(0x3F7F5F), false, true);
		styles[2] = style(new Color(0x2A00FF), false, false);
		styles[3] = style(new Color(0x7F0055), false, false);
		styles[4] = style(new Color(0x7F0055), true, false);
		styles[5] = style(new Color(0x800000), false, false);
	}

	private static SimpleAttributeSet style(Color color, boolean bold, boolean italic) {
		SimpleAttributeSet style = new SimpleAttributeSet();
		StyleConstants.setForeground(style, color);
		StyleConstants.setBold(style, bold);
		StyleConstants.setItalic(style, italic);
		return style;
	}

	/**
	 * The highlighting of the language of a context. Java and Java/SQLJ share the Java keywords,
	 * all other languages get C/C++ keywords and preprocessor lines.
	 */
	public static synchronized SourceTextPaneHighlighting getInstance(Context context) {
		SourceTextPaneHighlighting highlighting = (SourceTextPaneHighlighting) highlightingCache.get(context.settingsPrefix);
		if (highlighting == null) {
			boolean java = "java".equals(context.settingsPrefix);
			highlighting = new SourceTextPaneHighlighting(java ? JAVA_KEYWORDS : CPP_KEYWORDS, !java);
			highlightingCache.put(context.settingsPrefix, highlighting);
		}
		return highlighting;
	}

	/**
	 * Sets the styles of the whole document.
	 */
	public void highlight(StyledDocument doc) {
		try {
			Matcher m = pattern.matcher(doc.getText(0, doc.getLength()));
			while (m.find()) {
				for (int g = 1; g < styles.length; g++) {
					if (m.group(g) != null) {
						doc.setCharacterAttributes(m.start(g), m.end(g) - m.start(g), styles[g], false);
						break;
					}
				}
			}
		} catch (BadLocationException e) {
			// the whole text is read, which cannot fail
		}
	}
}
