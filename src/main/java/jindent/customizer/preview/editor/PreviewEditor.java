package jindent.customizer.preview.editor;

import javax.swing.text.Element;

import jindent.customizer.preview.SourceTextPane;
import jindent.message.ErrorMessage;
import jindent.message.Message;
import jindent.plugin.editor.PluginEditor;
import jindent.plugin.report.Report;

/**
 * The source text pane of the preview as a PluginEditor. Lines and columns count from 0.
 */
public class PreviewEditor implements PluginEditor
{
	private SourceTextPane sourcePane;
	
	
	public PreviewEditor(SourceTextPane sourcePane)
	{
		this.sourcePane = sourcePane;
	}
	
	
	public SourceTextPane getSourcePane()
	{
		return sourcePane;
	}
	
	
	/**
	 * Shows the report as the tool tip of the pane and the line of its first error with a line.
	 */
	public void show(Report r)
	{
		sourcePane.setToolTipText(r.toString());
		for (int i = 0; i < r.getMessageList().countMessages(); i++) {
			Message message = r.getMessageList().getMessage(i);
			if (message instanceof ErrorMessage && message.getLine() >= 0) {
				// message lines count from 1
				sourcePane.setShowLine(message.getLine() + message.getLineOffset() - 1);
				return;
			}
		}
	}
	
	
	private Element getLines()
	{
		return sourcePane.getDocument().getDefaultRootElement();
	}
	
	
	public int getCaretLine()
	{
		return getLines().getElementIndex(getCaretOffset());
	}
	
	
	public int getCaretColumn()
	{
		return getCaretOffset() - getLines().getElement(getCaretLine()).getStartOffset();
	}
	
	
	public int getCaretOffset()
	{
		return sourcePane.getCaretPosition();
	}
	
	
	public void setCaret(int lineNr, int colNr)
	{
		setCaret(getLines().getElement(lineNr).getStartOffset() + colNr);
	}
	
	
	public void setCaret(int offset)
	{
		sourcePane.setCaretPosition(offset);
	}
	
	
	public boolean hasSelection()
	{
		return getSelectionStart() != getSelectionEnd();
	}
	
	
	public void setSelection(int startOffset, int stopOffset)
	{
		sourcePane.select(startOffset, stopOffset);
	}
	
	
	public int getSelectionStart()
	{
		return sourcePane.getSelectionStart();
	}
	
	
	public int getSelectionEnd()
	{
		return sourcePane.getSelectionEnd();
	}
}
