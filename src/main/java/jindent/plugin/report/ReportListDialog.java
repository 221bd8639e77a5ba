/*
 * Shows a ReportList in a modal, resizable dialog. The constructor builds the whole dialog and
 * then shows it: a scrolled ReportListPanel filled from the given list sits above a centered close
 * button. Because the dialog is modal, setVisible blocks, so the constructor returns only after
 * the dialog is closed. The close button calls ok(), which disposes the dialog.
 */
package jindent.plugin.report;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jindent.util.swing.SwingUtils;

//--------------------------------------------------------------------------
/**
 * a very simple modal dialog for showing a report list.
 *
 */
public
class ReportListDialog extends JDialog {
    /**
     * Initial size in pixels, applied with setSize before centering; the user may resize the
     * dialog afterwards.
     */
    public static final int WIDTH = 600;
    public static final int HEIGHT = 400;

    //----------------------------------------------------
    //----------------------------------------------------
    public ReportListDialog(ReportList reportList) {
        // A null owner Frame makes the dialog ownerless, and true makes it modal.
        super((Frame)null, true);

        setTitle("Jindent Messages");
        setResizable(true);

        Container content = getContentPane();

        // Stacks the added children top to bottom in the order they are added, so the report list
        // sits above the button panel.
        content.setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));

        ReportListPanel reportListPanel = new ReportListPanel();
        content.add(new JScrollPane(reportListPanel));
        // Fills the panel from the given list; the scroll pane lets a long report be scrolled
        // inside the fixed dialog size.
        reportListPanel.update(reportList);

        JButton button = new JButton("close");
        content.add(createFlowLayoutPanel(button, FlowLayout.CENTER));
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                ok();
            }
        });

        addWindowListener(new WindowListener() {
            public void windowOpened(WindowEvent e) {
            }

            public void windowClosing(WindowEvent e) {
            }

            // This is the only window callback with a body; it sends the closed event to ok(), as
            // the close button does.
            public void windowClosed(WindowEvent e) {
                ok();
            }

            public void windowIconified(WindowEvent e) {
            }

            public void windowDeiconified(WindowEvent e) {
            }

            public void windowActivated(WindowEvent e) {
            }

            public void windowDeactivated(WindowEvent e) {
            }
        });

        setSize(WIDTH, HEIGHT);
        // the dialog is modal, so it must be centered before it is shown
        SwingUtils.centerWindow(this);
        setVisible(true);
    }

    //----------------------------------------------------
    // static methods
    //----------------------------------------------------

    private static JPanel createFlowLayoutPanel(JComponent component, int align) {
        // Wrapping the component in a FlowLayout panel keeps it at its preferred size, placed by
        // align, for example FlowLayout.CENTER.
        JPanel container = new JPanel(new FlowLayout(align));
        container.add(component);
        return container;
    }

    //----------------------------------------------------
    // methods
    //----------------------------------------------------

    public void ok() {
        dispose();
    }

} // ReportListDialog
