package jindent.plugin.report;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

import jindent.plugin.editor.PluginEditor;
import jindent.util.MyVector;

/**
 * Lists the reports of a run: per report the file, then its messages, one a row. Clicking a row
 * shows the report's files in their editors.
 */
public class ReportListPanel extends JPanel {
    private DefaultListModel rows = new DefaultListModel();
    private JList list = new JList(rows);
    /**
     * The report of each row.
     */
    private MyVector rowReports = new MyVector();

    public ReportListPanel() {
        setLayout(new BorderLayout());
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                int index = list.locationToIndex(e.getPoint());
                if (index >= 0) {
                    showReport((Report) rowReports.elementAt(index));
                }
            }
        });
        add(list, BorderLayout.CENTER);
    }

    /**
     * Shows the given reports in place of the former ones. May be called from any thread.
     */
    public void update(final ReportList reportList) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                rows.clear();
                rowReports.clear();
                for (int i = 0; i < reportList.countReports(); i++) {
                    Report report = reportList.getReport(i);
                    String[] lines = report.toString().split("\n");
                    for (int j = 0; j < lines.length; j++) {
                        rows.addElement(lines[j]);
                        rowReports.addElement(report);
                    }
                }
                revalidate();
            }
        });
    }

    /**
     * Shows the source file, and the destination file if it has an editor of its own.
     */
    private void showReport(Report report) {
        PluginEditor source = report.getSourceFile().getEditor();
        PluginEditor destination = report.getDestinationFile().getEditor();
        if (source != null) {
            source.show(report);
        }
        if (destination != null && destination != source) {
            destination.show(report);
        }
    }
}
