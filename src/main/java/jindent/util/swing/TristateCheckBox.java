package jindent.util.swing;

import javax.swing.ButtonModel;
import javax.swing.JCheckBox;

/**
 * A check box with a third state, DONT_CARE, shown as a checked box drawn pressed, i.e. greyed.
 */
public class TristateCheckBox extends JCheckBox {
	public static final int NOT_SELECTED = 0;
	public static final int SELECTED = 1;
	public static final int DONT_CARE = 2;

	public void setState(int state) {
		ButtonModel model = getModel();
		model.setArmed(state == DONT_CARE);
		model.setPressed(state == DONT_CARE);
		model.setSelected(state != NOT_SELECTED);
	}

	public void setSelected(boolean selected) {
		setState(selected ? SELECTED : NOT_SELECTED);
	}
}
