/*
 * Opens an EnvironmentPopupMenu when the right button is released over an enabled text component,
 * handing it the caret and selection as they are at that moment.
 */
package jindent.customizer.gui.settings.textpopupmenu;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputAdapter;
import javax.swing.text.JTextComponent;

import jindent.customizer.CustomizerData;
import jindent.customizer.gui.settings.TextGUIObject;

/**
 * A MouseListener that calls {@link jindent.customizer.gui.settings.textpopupmenu.EnvironmentPopupMenu}
 */
public class EnvironmentPopupMenuMouseListener extends MouseInputAdapter {

	private CustomizerData customizerData;
	private TextGUIObject textGUIObject;

	public EnvironmentPopupMenuMouseListener(CustomizerData customizerData, TextGUIObject textGUIObject) {

		this.customizerData = customizerData;
		this.textGUIObject = textGUIObject;
	}

	/**
	 * The modifier test is an exact equality, so a right release with Shift or Ctrl held shows no
	 * menu.
	 */
	public void mouseReleased(MouseEvent evt) {
		JTextComponent jTextComponent = textGUIObject.getJTextComponent();
		//check if the right mouse button was released
		if (evt.getModifiers() == InputEvent.BUTTON3_MASK) {
			//only if the textfield is Enabled
			if (jTextComponent.isEnabled()) {
				//selection data
				int lastSelectionStart = jTextComponent.getSelectionStart();
				int lastSelectionEnd = jTextComponent.getSelectionEnd();
				// These are captured now because a chosen menu item sets them back on the
				// component before replacing the selection.
				int lastCaretPosition = jTextComponent.getCaretPosition();
				//show menu
				EnvironmentPopupMenu popupMenu = new EnvironmentPopupMenu(customizerData, textGUIObject, lastCaretPosition, lastSelectionStart, lastSelectionEnd);
				// A new menu is built on every release, so its variable lists come from the
				// current settings.
				popupMenu.show(evt.getComponent(), evt.getX(), evt.getY());
			}
		}
	}


}
