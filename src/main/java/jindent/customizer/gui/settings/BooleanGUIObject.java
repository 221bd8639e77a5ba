/*
 * Presents a boolean setting as a multi-line check box. addToJPanel creates the box, attaches a
 * listener tied to the customizer data, places the box with a help icon and registers it with the
 * constraints handler. updateJPanel then copies the stored value into the box, so addToJPanel must
 * run before it.
 */
package jindent.customizer.gui.settings;

import java.awt.Component;

import javax.swing.JPanel;

import jindent.customizer.CustomizerData;
import jindent.customizer.constraint.BooleanActor;
import jindent.customizer.constraint.ConstraintObject;
import jindent.customizer.javahelp.HelpUtils;
import jindent.customizer.javahelp.swing.JavaHelpIcon;
import jindent.customizer.listener.JCheckBoxItemListener;
import jindent.settings.BooleanSetting;
import jindent.util.swing.MultiLineCheckBox;

public class BooleanGUIObject extends SettingGUIObject {

	private MultiLineCheckBox checkBox;

	public BooleanGUIObject(String name, String desc) {
		super(name, desc);
	}

	public void updateJPanel() {
		// When no setting is attached, the box is left as it is.
		if (containsSetting()) {
			BooleanSetting setting = (BooleanSetting) getSetting();
			checkBox.setSelected(setting.getValue());
		}
	}

	public void addToJPanel(
		JPanel panel,
		final CustomizerData customizerData,
		String helpKey) {

		String tooltipText = getDesc();

		checkBox = new MultiLineCheckBox(getDesc(), false);
		checkBox.setToolTipText(tooltipText);

		checkBox.addItemListener(new JCheckBoxItemListener(this, customizerData, checkBox));

		// Type 1 aligns the box in a column with the icon beside it. Type 0 lets the box flow and
		// starts a new row after the icon. Any other type adds neither to the panel, but the box
		// is still registered below.
		if (this.getFormattingType() == 1) {
			panel.add(checkBox, "COLUMN_ALIGNED");
			panel.add(new JavaHelpIcon(helpKey), "FLOW");
		} else {
			if (this.getFormattingType() == 0) {
				panel.add(checkBox, "FLOW");
				panel.add(new JavaHelpIcon(helpKey), "FLOW_AND_NEW_ROW");
			}
		}

		// A null key only prints a warning, and the help icons above were already built with that
		// key.
		if (helpKey != null) {
			HelpUtils.setHelpIDString(checkBox, helpKey);
		} else {
			System.err.println("Helpkey " + this.getName() + " is null");
		}

		// Registers the box under the setting's name twice: once as a ConstraintObject wrapping it
		// and once as a BooleanActor.
		customizerData.getConstraintsHandler().addObject(
			new ConstraintObject(
				getName(),
				new Component[] { checkBox }));

		customizerData.getConstraintsHandler().addActor(new BooleanActor(getName(), checkBox));

		setAddedToJPanel(true);

	}

}
