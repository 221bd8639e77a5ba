/*
 * Checks the source preview pane against the customizer panel. Selecting a page in the navigation
 * tree shows that page's sample, clicking a brace widget reformats it, an external file is
 * formatted into the pane without being rewritten, and the preview dialog disposes itself on
 * close. build creates the data, panel and pane before connecting the default settings, so the
 * panel and pane share one data object. selectPage selects a node in the panel's first JTree,
 * standing in for a user's click.
 */
package jindent.customizer.preview;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jindent.JindentSettings;
import jindent.JindentSystem;
import jindent.customizer.CustomizerData;
import jindent.customizer.CustomizerPanel;
import jindent.customizer.CustomizerTreeNode;
import jindent.customizer.xml.CustomizerDataFactory;

class SourcePreviewPaneTest {

    private CustomizerData data;
    private CustomizerPanel panel;
    private SourcePreviewPane pane;
    private JindentSettings settings;

    private void build() {
        data = CustomizerDataFactory.newCustomizerDataInstance(1);
        panel = new CustomizerPanel(data);
        pane = new SourcePreviewPane(data);
        settings = JindentSystem.getDefaultJindentSettings();
        data.connectSettings(settings);
    }

    /** The first component of the type, with the help ID if one is given. */
    private static <T> T find(Container c, String helpId, Class<T> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)
                    && (helpId == null || helpId.equals(((JComponent) child).getClientProperty("HelpID"))))
                return type.cast(child);
            if (child instanceof Container) {
                T found = find((Container) child, helpId, type);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    private void selectPage(String key) {
        // Every node is visited in preorder and each node with a matching key is selected, so with
        // duplicate keys the last one stays selected. An unknown key selects nothing.
        Enumeration nodes = data.getRoot().preorderEnumeration();
        while (nodes.hasMoreElements()) {
            CustomizerTreeNode node = (CustomizerTreeNode) nodes.nextElement();
            if (key.equals(node.getKey()))
                find(panel, null, JTree.class).setSelectionPath(new TreePath(node.getPath()));
        }
    }

    private String text() {
        // Carriage returns are stripped so the assertions can use "\n" whatever line separator the
        // formatter writes.
        return pane.getSourceTextPane().getText().replace("\r", "");
    }

    @Test
    void previewFollowsTheBraceSettingAndLeavesTheUsersSortingAlone() {
        build();
        // Import sorting is switched on in the user's settings before the braces page is shown. It
        // is checked again at the end.
        settings.setBoolean("java.sortImportDeclarations", true);
        selectPage("java.braces");
        // The default class brace style keeps the brace on the declaration line.
        assertTrue(text().contains("public class Braces {"), text());

        // Clicking the class brace style's left-brace-new-line box must move the brace onto a line
        // of its own.
        find(panel, "java.classInterfaceBraceStyle.leftBraceNewLine", AbstractButton.class).doClick();
        assertTrue(text().contains("public class Braces\n"), text());
        // the tab's NoSortingFilter worked on a copy
        assertTrue(settings.getBoolean("java.sortImportDeclarations"));
    }

    @Test
    void externalFileIsFormattedIntoThePreviewOnly(@TempDir Path dir) throws Exception {
        build();
        Path file = dir.resolve("Own.java");
        String source = "class Own { int f() { return 1; } }\n";
        Files.writeString(file, source);
        // The file is formatted from its path into the pane.
        pane.updateExternalPreview(file.toString());
        assertTrue(text().contains("class Own {\n    int f() {\n        return 1;\n    }\n}"), text());
        // The file must still hold exactly the source that was written.
        assertEquals(source, Files.readString(file));
    }

    @Test
    void previewDialogCloses() {
        build();
        // A null owner frame is passed.
        SourcePreviewDialog dialog = new SourcePreviewDialog((JFrame) null, data);
        dialog.setVisible(true);
        // A WINDOW_CLOSING event is dispatched the way the close button would send it. The dialog
        // must end up disposed and no longer displayable.
        dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
        assertTrue(dialog.isDisposed());
        assertFalse(dialog.isDisplayable());
    }
}
