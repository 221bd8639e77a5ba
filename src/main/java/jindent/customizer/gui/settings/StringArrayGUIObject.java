/*
 * Shows a multi-line text setting. It reuses TextGUIObject's label, textComponent and
 * updateJPanel, and only swaps the single-line field for a text area of 6 rows and 50 columns
 * inside a scroll pane. The area is stored in textComponent before updateJPanel runs at the end,
 * so the inherited update writes the setting's value into the area.
 */
package jindent.customizer.gui.settings;

import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import jindent.customizer.CustomizerData;
import jindent.customizer.constraint.ConstraintObject;
import jindent.customizer.gui.settings.textpopupmenu.EnvironmentPopupMenuMouseListener;
import jindent.customizer.javahelp.HelpUtils;
import jindent.customizer.javahelp.swing.JavaHelpIcon;
import jindent.customizer.listener.JTextAreaFocusListener;
import jindent.util.swing.MultiLineLabel;

/**
 * GUI object showing a multi-line text setting (a template) in a text area below its label.
 */
public class StringArrayGUIObject extends TextGUIObject {

    public StringArrayGUIObject(final String name, final String desc) {
        super(name, desc);
    }

    public void addToJPanel(JPanel panel, CustomizerData data, String helpKey) {
        String desc = getDesc();
        label = new MultiLineLabel(desc, SwingConstants.LEFT);
        label.setToolTipText(desc);
        JTextArea area = new JTextArea(6, 50);
        area.setToolTipText(desc);
        // Only a focus listener here: a text area fires no action events, and Enter adds a line.
        area.addFocusListener(new JTextAreaFocusListener(this, data, area));
        // Must be set before updateJPanel at the end, which writes the setting's text into
        // textComponent.
        textComponent = area;
        area.addMouseListener(new EnvironmentPopupMenuMouseListener(data, this));
        JScrollPane scrollPane = new JScrollPane(area);

        panel.add(label, "FLOW");
        panel.add(new JavaHelpIcon(helpKey), "FLOW_AND_NEW_ROW");
        // The scroll pane gets a row of its own below the label, unlike the text field, which sits
        // beside its label.
        panel.add(scrollPane, "FLOW_AND_NEW_ROW");
        HelpUtils.setHelpIDString(label, helpKey);
        HelpUtils.setHelpIDString(area, helpKey);
        data.getConstraintsHandler().addObject(new ConstraintObject(getName(), new Component[] { label, area }));
        updateJPanel();
        setAddedToJPanel(true);
    }
}
