package jindent.customizer.gui.settings.textpopupmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.text.JTextComponent;

import jindent.Settings;
import jindent.SettingsUtils;
import jindent.customizer.CustomizerData;
import jindent.customizer.event.CustomizerEvent;
import jindent.customizer.gui.settings.TextGUIObject;
import jindent.formatter.EnvironmentVariables;
import jindent.settings.TextSetting;
import jindent.settings.UserVariablesSetting;
import jindent.util.ObjectArrayIterator;
import jindent.util.swing.SwingUtils;

/**
 * A popup menu that inserts Jindent, user or system variables in the text of the text component.
 */
public class EnvironmentPopupMenu extends JPopupMenu {


	private TextGUIObject textGUIObject;
	private CustomizerData customizerData;

	/**
	 * Caret and selection as they were when the menu opened, restored before each insertion.
	 */
	private int lastCaretPosition, lastSelectionStart, lastSelectionEnd;

	//reserved
	private ObjectArrayIterator reservedEnvIterator;

	public EnvironmentPopupMenu(
			CustomizerData customizerData,
			TextGUIObject textGUIObject,
			int lastCaretPosition,
			int lastSelectionStart,
			int lastSelectionEnd) {
		//init reserved environment iterator
		reservedEnvIterator = new ObjectArrayIterator(EnvironmentVariables.LIST_OF_ENVIRONMENT_VARIABLES);
		this.customizerData = customizerData;
		this.textGUIObject = textGUIObject;
		this.lastCaretPosition = lastCaretPosition;
		this.lastSelectionStart = lastSelectionStart;
		this.lastSelectionEnd = lastSelectionEnd;

		Settings connectedSettings = customizerData.getConnectedSettings();
		UserVariablesSetting userVariablesSetting = connectedSettings.getUserVariablesSetting(SettingsUtils.createEnvironmentKey("userVariables"));
		UserVariablesSetting systemVariablesSetting = connectedSettings.getUserVariablesSetting(SettingsUtils.createEnvironmentKey("systemVariables"));

		//add environment menu items
		addSubMenu(reservedEnvIterator, "Jindent Variable");
		addSeparator();
		addSubMenu(userVariablesSetting.keyIterator(), "User Variable");
		addSeparator();
		addSubMenu(systemVariablesSetting.keyIterator(), "System Variable");
	}

	/**
	 * Adds a $...$ and a %...% submenu for the environment names
	 */
	private void addSubMenu(Iterator iterator, String label) {
		JMenu dollarMenu = new JMenu("insert $" + label + "$ ...");
		dollarMenu.setIcon(SwingUtils.readImageIcon("16x16/document_edit.png"));
		JMenu percentMenu = new JMenu("insert %" + label + "% ...");
		percentMenu.setIcon(SwingUtils.readImageIcon("16x16/document_edit.png"));
		addMenuItems(dollarMenu, percentMenu, iterator);
		add(dollarMenu);
		add(percentMenu);
	}

	/**
	 * Creates menu items for each environment name
	 */
	private void addMenuItems(JMenu dollarMenu, JMenu percentMenu, Iterator iterator) {

		// An empty source still gets a placeholder item, so no submenu is ever empty.
		if (iterator.hasNext()) {
			while (iterator.hasNext()) {
				String variableName = (String) iterator.next();
				// Each name yields two forms; a name HOME gives "$HOME$" and "%HOME%".
				addMenuItem(dollarMenu, "$" + variableName + "$");
				addMenuItem(percentMenu, "%" + variableName + "%");
			}
		} else {
			addNoMenuItem(dollarMenu);
			addNoMenuItem(percentMenu);
		}
	}

	/**
	 * Creates a placeholder menu item that does nothing when chosen
	 */
	private void addNoMenuItem(JMenu menu) {

		JMenuItem item = new JMenuItem("*no variables available*");
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				return;
			}
		});
		menu.add(item);
	}

	/**
	 * Creates menu item for the given label
	 */
	private void addMenuItem(JMenu menu, final String title) {
		JMenuItem item = new JMenuItem(title);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// The text stays locked for the whole programmatic edit and is unlocked at the
				// end.
				textGUIObject.setTextLocked(true);
				JTextComponent jTextComponent = textGUIObject.getJTextComponent();

				jTextComponent.requestFocus();
				// setCaretPosition clears any selection, so the caret is set first and the
				// selection bounds afterwards. Reversing the order would lose the selection.
				jTextComponent.setCaretPosition(lastCaretPosition);
				jTextComponent.setSelectionStart(lastSelectionStart);
				jTextComponent.setSelectionEnd(lastSelectionEnd);
				// Replaces the restored selection; when start equals end, the title is inserted at
				// that position.
				jTextComponent.replaceSelection(title);
				// The new text is stored and the change event fired only when a setting is
				// attached; otherwise only the component text changes.
				if (textGUIObject.containsSetting()) {
					((TextSetting) textGUIObject.getSetting()).setValue(jTextComponent.getText());
					customizerData.getEventHandler().fireEvent(new CustomizerEvent(evt.getSource(), CustomizerEvent.SETTING_CHANGED, textGUIObject));
					// The caret goes back to where it was when the menu opened, not after the
					// inserted text, but no further than the end of the now shorter text.
					jTextComponent.setCaretPosition(Math.min(lastCaretPosition, jTextComponent.getDocument().getLength()));
				}
				textGUIObject.setTextLocked(false);
			}
		});
		menu.add(item);
	}


}
