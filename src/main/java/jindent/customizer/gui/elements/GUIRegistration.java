/*
 * Shows the installed licenses as a table in a scroll pane, built from a RegistrationTableModel
 * whose construction can fail; on failure the panel gets nothing for this object.
 */
package jindent.customizer.gui.elements;

import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import jindent.JindentException;
import jindent.customizer.CustomizerData;
import jindent.customizer.gui.GUIObject;
import jindent.customizer.gui.elements.registration.RegistrationTableData;
import jindent.customizer.gui.elements.registration.RegistrationTableModel;
import jindent.customizer.gui.elements.registration.RegistrationTableRenderer;
import jindent.debugger.DebugUtils;

/**
 * A table of the installed licenses: name, logins and formatters.
 */
public class GUIRegistration extends GUIObject {

    public GUIRegistration(String name, String desc) {
        super(name, desc);
    }

    public void addToJPanel(JPanel panel, CustomizerData customizerData, String helpKey) {
        JTable table;
        try {
            // If the model cannot be built, the stack trace goes to DebugUtils and the method
            // returns before adding anything, so isAddedToJPanel is not set to true here.
            table = new JTable(new RegistrationTableModel(new String[] { "License", "Login", "Formatter" }));
        } catch (JindentException e) {
            DebugUtils.printStackTrace(e);
            return;
        }
        // The model gives the whole RegistrationTableData for every column.
        table.setDefaultRenderer(RegistrationTableData.class, new RegistrationTableRenderer());
        JScrollPane scrollPane = new JScrollPane(table);
        // 400 by 150 pixels, the same preferred size as the about table.
        scrollPane.setPreferredSize(new Dimension(400, 150));
        panel.add(scrollPane, "FLOW_AND_NEW_ROW");
        setAddedToJPanel(true);
    }
}
