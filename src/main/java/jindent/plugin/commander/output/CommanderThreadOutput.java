/*
 * Swing panel that shows a formatting run's progress as two text lines above a progress bar, in a
 * one-column, three-row grid framed by a lowered bevel with 5-pixel padding. Callers set the
 * maximum before reporting current values, because the bar text quotes it. setMessage sends text
 * to the source or destination label by index. init clears both labels and the bar text for a new
 * run.
 */
package jindent.plugin.commander.output;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

import jindent.plugin.output.PluginThreadOutput;

public class CommanderThreadOutput extends JPanel implements PluginThreadOutput {
    private GridLayout gridLayout = new GridLayout();
    private JLabel srcFileLabel = new JLabel();
    private JLabel destFileLabel = new JLabel();
    private JProgressBar progressBar = new JProgressBar();
    private Border progressPanelBorder;
    /**
     * Reported by isFormattingStopped; init resets it to false.
     */
    private boolean formattingStopped = false;
    private int current = 0;
    /**
     * Kept apart from the bar so the bar text can quote it; 100 matches JProgressBar's default
     * maximum.
     */
    private int maximum = 100;

    public CommanderThreadOutput() {
        try {
            // Setup errors are printed rather than thrown, so construction still succeeds.
            jbInit();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        gridLayout.setColumns(1);
        gridLayout.setRows(3);
        this.setLayout(gridLayout);
        srcFileLabel.setText("jLabel1");
        destFileLabel.setText("jLabel2");
        progressPanelBorder = BorderFactory.createCompoundBorder(
                BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white, Color.white, new Color(115, 114, 105), new Color(165, 163, 151)), BorderFactory.createEmptyBorder(5, 5, 5, 5));
        this.setBorder(progressPanelBorder);
        progressBar.setStringPainted(true);
        this.add(srcFileLabel, null);
        this.add(destFileLabel, null);
        this.add(progressBar, null);
    }

    /**
     * Call this before setCurrent: after setMaximum(12), setCurrent(3) shows "Formatting file 3 of
     * 12 ...".
     */
    public void setMaximum(int max) {
        progressBar.setMaximum(max);
        maximum = max;
    }

    public void setCurrent(int i) {
        // Repeated values are skipped; since current starts at 0, a first setCurrent(0) changes
        // nothing.
        if (current != i) {
            current = i;
            progressBar.setValue(i);
            if (current == 0) {
                progressBar.setString("Initializing ...");
            } else {
                progressBar.setString("Formatting file " + i + " of " + maximum + " ...");
            }
        }
    }

    /**
     * Indexes other than 0 and 1 are ignored.
     */
    public void setMessage(int i, String msg) {
        // 0 = source file line, 1 = destination file line
        if (i == 0) {
            srcFileLabel.setText(msg);
        }
        if (i == 1) {
            destFileLabel.setText(msg);
        }
    }

    public void init() {
        formattingStopped = false;
        srcFileLabel.setText("");
        destFileLabel.setText("");
        progressBar.setString("");
    }

    public void stopFormatting() {
        // Only hides the panel.
        setVisible(false);
    }

    public boolean isFormattingStopped() {
        return formattingStopped;
    }

    public void setOutputVisible(boolean value) {
        setVisible(value);
    }
}
