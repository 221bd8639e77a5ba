package jindent.plugin.report;

import jindent.util.MyVector;

/**
 * The reports of one formatting run, in the order the files were handled.
 */
public class ReportList {
    private MyVector reports = new MyVector();

    public void addReport(Report report) {
        reports.addElement(report);
    }

    public int countReports() {
        return reports.size();
    }

    public Report getReport(int index) {
        return (Report) reports.elementAt(index);
    }
}
