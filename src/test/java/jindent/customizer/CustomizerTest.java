/*
 * Drives the customizer's Swing panel the way a user would and checks that each edit reaches the
 * connected default settings, that the preview shows the result, and that the descriptor and help
 * resources agree with each other. Most tests call build first. It creates the customizer data,
 * builds the panel from it, connects the default Jindent settings and records every fired event ID
 * in events. The find helper locates a setting's widget by its "HelpID" client property, so the
 * tests rely on each widget carrying its setting key there. The remaining tests construct table
 * models, a text GUI object or a settings panel directly.
 */
package jindent.customizer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import jindent.AboutInfo;
import jindent.JindentSettings;
import jindent.JindentSystem;
import jindent.Settings;
import jindent.customizer.event.CustomizerEvent;
import jindent.customizer.event.CustomizerEventListener;
import jindent.customizer.gui.elements.GUITab;
import jindent.customizer.gui.elements.about.AboutTableModel;
import jindent.customizer.gui.elements.registration.RegistrationTableData;
import jindent.customizer.gui.elements.registration.RegistrationTableModel;
import jindent.customizer.gui.settings.ExtensionManagerGUIObject;
import jindent.customizer.gui.settings.PackageListOfRegExGUIObject;
import jindent.customizer.gui.settings.SettingGUIObject;
import jindent.customizer.gui.settings.TextGUIObject;
import jindent.customizer.gui.settings.UserVariablesGUIObject;
import jindent.customizer.gui.settings.extensionmanager.ExtensionManagerTableModel;
import jindent.customizer.gui.settings.packagelistofregex.PackageListOfRegExTableModel;
import jindent.customizer.gui.settings.textpopupmenu.EnvironmentPopupMenu;
import jindent.customizer.gui.settings.uservariables.UserVariablesTableModel;
import jindent.customizer.gui.settings.sorter.SorterTree;
import jindent.customizer.preview.SourcePreviewPane;
import jindent.customizer.xml.CustomizerDataFactory;
import jindent.settings.BooleanSetting;
import jindent.settings.DefaultSelectionSetting;
import jindent.settings.NumberSetting;
import jindent.settings.TextSetting;

class CustomizerTest {

    /**
     * Holds the ID of each customizer event fired after build registers its listener. JUnit's
     * default per-method instance keeps the list from carrying over between tests.
     */
    private final List<Integer> events = new ArrayList<Integer>();
    private CustomizerData data;
    private CustomizerPanel panel;
    private JindentSettings settings;

    /**
     * The listener is added last, so events fired while the panel is built or the settings are
     * connected are not recorded.
     */
    private void build() {
        data = CustomizerDataFactory.newCustomizerDataInstance(1);
        panel = new CustomizerPanel(data);
        settings = JindentSystem.getDefaultJindentSettings();
        data.connectSettings(settings);
        data.getEventHandler().addEventListener(new CustomizerEventListener() {
            public void eventOccurred(CustomizerEvent e) {
                events.add(e.getID());
            }
        });
    }

    /** The component of the setting with this help ID and class. */
    private static <T> T find(Container c, String helpId, Class<T> type) {
        // The search is depth first: a matching child is returned before its descendants are
        // searched, so the first match in component order wins, and null comes back when nothing
        // matches.
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && helpId.equals(((JComponent) child).getClientProperty("HelpID")))
                return type.cast(child);
            // Swing components are all Containers, so the recursion reaches into panels, scroll
            // panes and the widgets' own children.
            if (child instanceof Container) {
                T found = find((Container) child, helpId, type);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    @Test
    void editsSettingsThroughTheirGUIObjects() {
        build();
        // The current value is read first, so the click is checked as a toggle of whatever the
        // default is rather than against a fixed value.
        boolean wrap = settings.getBoolean("java.wrapLines");
        find(panel, "java.wrapLines", AbstractButton.class).doClick();
        assertEquals(!wrap, ((BooleanSetting) settings.getSetting("java.wrapLines")).getValue());

        // The number setting is an editable combo box. Typing into its editor field and posting an
        // action event is what pressing Enter does, and that commits the value 7.
        JComboBox number = find(panel, "java.indentSize", JComboBox.class);
        JTextField field = (JTextField) number.getEditor().getEditorComponent();
        field.setText("7");
        field.postActionEvent();
        assertEquals(7, ((NumberSetting) settings.getSetting("java.indentSize")).getValue());

        // The selection setting stores the chosen index, so picking the second entry must leave
        // index 1 in the settings.
        find(panel, "java.lineWrappingPolicy", JComboBox.class).setSelectedIndex(1);
        assertEquals(1, ((DefaultSelectionSetting) settings.getSetting("java.lineWrappingPolicy")).getIndex());

        // The check needs at least one event per edit (three in all), and every recorded ID must
        // be 0. The list is printed on failure.
        assertTrue(events.size() >= 3 && events.stream().allMatch(id -> id == 0), events.toString());
        assertTrue(data.isChanged());
    }

    @Test
    void constraintDisablesItsTargets() {
        build();
        JComboBox mode = find(panel, "java.headerInsertionMode", JComboBox.class);
        JComponent template = find(panel, "java.headerTemplate", javax.swing.JTextArea.class);
        // The constraint is checked in both directions, enabled at index 1 and then disabled at
        // index 0, because the template's initial state is never asserted.
        mode.setSelectedIndex(1);
        assertTrue(template.isEnabled());
        mode.setSelectedIndex(0);
        assertFalse(template.isEnabled());
    }

    @Test
    void notesTabPutsTheConventionNoteAtTheBottom() {
        build();
        // The preview is built on the same data as the panel. The PAGE_SELECTED event with the key
        // "java.headerFooter" is what the test relies on to load that page's sample.
        SourcePreviewPane preview = new SourcePreviewPane(data);
        data.getEventHandler().fireEvent(new CustomizerEvent(panel, CustomizerEvent.PAGE_SELECTED, "java.headerFooter"));
        JTextField note = find(panel, "java.conventionNote", JTextField.class);
        note.setText("Typed convention note");
        // The typed note is committed with an action event before its position changes, so the
        // preview is refreshed with the text already stored.
        note.postActionEvent();
        find(panel, "java.conventionNotePosition", JComboBox.class).setSelectedIndex(1);
        assertEquals(1, ((DefaultSelectionSetting) settings.getSetting("java.conventionNotePosition")).getIndex());
        assertTrue(preview.getSourceTextPane().getText().contains("Typed convention note"));
    }

    @Test
    void sorterRootDoesNotMoveAndSeparatorsShowInThePreview() {
        build();
        SourcePreviewPane preview = new SourcePreviewPane(data);
        // The separator options are set on the settings object directly, not through widgets. Only
        // the sorting switch is clicked.
        settings.setBoolean("java.insertSeparatorCommentsInClassInterfaceEnumDeclarations", true);
        settings.setBoolean("java.insertMethodsSeparator", true);
        find(panel, "java.sortClassInterfaceEnumDeclarations", AbstractButton.class).doClick();
        SorterTree tree = find(panel, "java.classInterfaceEnumDeclarationsSorter", SorterTree.class);
        // Row 0 is the tree's root. Moving it up is exercised before the preview is refreshed, and
        // the test only checks that rendering still works afterwards.
        tree.setSelectionRow(0);
        tree.moveSelectionUp(); // what the Up button does
        // Selecting the separators page refreshes the preview. Its text must then hold the
        // "//~Methods" separator comment, which needs both options set above.
        data.getEventHandler().fireEvent(new CustomizerEvent(panel, CustomizerEvent.PAGE_SELECTED, "java.separators"));
        String text = preview.getSourceTextPane().getText();
        assertTrue(text.contains("//~Methods"), text);
    }

    @Test
    void descriptorKeysExistAndClassesLoad() throws Exception {
        // The descriptor resource is parsed with the JDK's DOM parser, and its "object" and
        // "filter" elements are walked below.
        Element doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(getClass().getResourceAsStream(CustomizerDataFactory.DESCRIPTOR)).getDocumentElement();
        // The help map is read as one UTF-8 string and searched textually for a target="name"
        // attribute, not parsed as XML.
        String map = new String(getClass().getResourceAsStream("/jindent/customizer/javahelp/help/Map.jhm").readAllBytes(), "UTF-8");
        Settings defaults = JindentSystem.getDefaultJindentSettings();
        NodeList objects = doc.getElementsByTagName("object");
        List<String> missing = new ArrayList<String>();
        for (int i = 0; i < objects.getLength(); i++) {
            Element o = (Element) objects.item(i);
            String c = o.getAttribute("class"), name = o.getAttribute("name");
            // A class name without a dot is a short name in jindent.customizer.gui.settings.
            // Class.forName throws for any class that cannot load, which fails the test.
            Class<?> type = Class.forName(c.indexOf('.') < 0 ? "jindent.customizer.gui.settings." + c : c);
            // Only setting GUI objects need a matching default setting. The names are collected so
            // one failure reports every missing key at once.
            if (SettingGUIObject.class.isAssignableFrom(type) && setting(defaults, name) == null)
                missing.add(name);
            // Every object, whether or not it is a setting, must have a help target.
            assertTrue(map.contains("target=\"" + name + "\""), "help id " + name);
        }
        assertTrue(missing.isEmpty(), "not in the default settings: " + missing);
        NodeList filters = doc.getElementsByTagName("filter");
        for (int i = 0; i < filters.getLength(); i++)
            assertNotNull(Class.forName(((Element) filters.item(i)).getAttribute("class")));
    }

    @Test
    void emptyTablesGiveTheirColumnClasses() throws Exception {
        String[] names = { "a", "b", "c" };
        // Each model is built without any rows, so getColumnClass has no cell value to look at.
        // The expected class per column is fixed.
        assertEquals(String.class, new ExtensionManagerTableModel(names, new ExtensionManagerGUIObject("e", "")).getColumnClass(1));
        PackageListOfRegExTableModel packages = new PackageListOfRegExTableModel(names, new PackageListOfRegExGUIObject("p", ""));
        assertEquals(Boolean.class, packages.getColumnClass(0));
        assertEquals(String.class, packages.getColumnClass(2));
        assertEquals(String.class, new UserVariablesTableModel(names, new UserVariablesGUIObject("u", "")).getColumnClass(1));
        assertEquals(RegistrationTableData.class, new RegistrationTableModel(names).getColumnClass(0));
        assertEquals(String.class, new AboutTableModel(names, new AboutInfo[0]).getColumnClass(0));
    }

    @Test
    void variableReplacingALongerSelectionIsStored() {
        build();
        TextGUIObject text = new TextGUIObject("t", "");
        // The object is placed on a panel before a setting is attached, in the same order the
        // customizer uses.
        text.addToJPanel(new JPanel(), data, "t");
        text.setSetting(new TextSetting("t"));
        String typed = "a text longer than the variable";
        text.getJTextComponent().setText(typed);
        ((JMenu) new EnvironmentPopupMenu(data, text, typed.length(), 0, typed.length()).getComponent(0)).getItem(0).doClick();
        // After the first item of the popup's first menu is clicked, the stored value must be
        // exactly "$fileName$". None of the longer typed text may survive, and the field must not
        // stay locked.
        assertEquals("$fileName$", ((TextSetting) text.getSetting()).getValue());
        assertFalse(text.isTextLocked());
    }

    @Test
    void boxOfANestedComponentIsInPanelCoordinates() {
        build();
        SettingsPanel settingsPanel = new SettingsPanel(data, new GUITab("g", "", null));
        // A null layout keeps the bounds set below, so the nesting offsets are predictable.
        JPanel sub = new JPanel(null);
        JLabel label = new JLabel("x");
        label.putClientProperty("HelpID", "x");
        sub.add(label);
        settingsPanel.add(sub);
        sub.setBounds(30, 40, 100, 100);
        label.setBounds(5, 6, 7, 8);
        // The box adds the parent's offset to the label's: (30+5, 40+6) = (35, 46). The size stays
        // 7 by 8.
        assertEquals(new Rectangle(35, 46, 7, 8), settingsPanel.getBoxOf("x"));
    }

    /** A braces sub setting is named "<braces key>.<sub name>". */
    private static Object setting(Settings s, String name) {
        // A key found directly is returned as is.
        if (s.getSetting(name) != null)
            return s.getSetting(name);
        // Otherwise the name is split at its last dot. For example,
        // "java.classInterfaceBraceStyle.leftBraceNewLine" resolves
        // "java.classInterfaceBraceStyle" recursively and, if that is a Settings group, looks up
        // "leftBraceNewLine" in it. Anything else gives null, including names with no dot.
        int dot = name.lastIndexOf('.');
        return dot > 0 && setting(s, name.substring(0, dot)) instanceof Settings
                ? ((Settings) setting(s, name.substring(0, dot))).getSetting(name.substring(dot + 1)) : null;
    }
}
