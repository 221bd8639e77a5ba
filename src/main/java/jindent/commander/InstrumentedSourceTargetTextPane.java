/*
 * Places two InstrumentedSourceTextPane views side by side in a horizontal split, the source file
 * on the left and the destination file on the right, and hands out each pane and the split pane
 * through getters.
 */
package jindent.commander;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JSplitPane;

public class InstrumentedSourceTargetTextPane extends JPanel {
    /**
     * Indexes into codeArea; getSourceISTP and getTargetISTP rely on slot 0 being the left pane
     * and slot 1 the right.
     */
    private static final int SOURCE = 0;
    private static final int TARGET = 1;
    private InstrumentedSourceTextPane[] codeArea = new InstrumentedSourceTextPane[]{
        new InstrumentedSourceTextPane(),
        new InstrumentedSourceTextPane()
    };
    private JSplitPane sourceTargetSplitPane = new JSplitPane();
    
    public InstrumentedSourceTargetTextPane() {
        try {
            // Layout errors are printed and swallowed, leaving the panel partly built instead of
            // failing construction.
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        codeArea[SOURCE].getFilenameLabel().setText("Source File");
        codeArea[TARGET].getFilenameLabel().setText("Destination File");
        sourceTargetSplitPane.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
        sourceTargetSplitPane.add(codeArea[SOURCE], JSplitPane.LEFT);
        sourceTargetSplitPane.add(codeArea[TARGET], JSplitPane.RIGHT);
        this.setLayout(new BorderLayout());
        this.add(sourceTargetSplitPane, BorderLayout.CENTER);
    }
    
    public InstrumentedSourceTextPane getSourceISTP() {
        return codeArea[SOURCE];
    }
    
    public InstrumentedSourceTextPane getTargetISTP() {
        return codeArea[TARGET];
    }
    
    public JSplitPane getSourceTargetSplitPane() {
        return sourceTargetSplitPane;
    }
}
