package jindent.customizer.xml;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import jindent.customizer.CustomizerData;
import jindent.customizer.CustomizerTreeNode;
import jindent.customizer.constraint.ConstraintRule;
import jindent.customizer.gui.GUIObject;
import jindent.customizer.gui.elements.GUITab;
import jindent.customizer.preview.PreviewFilter;

/**
 * Builds the customizer data from the XML descriptor of the pages:
 * <pre>
 * &lt;customizer&gt;
 *   &lt;node name="Page" key="page"&gt;                  a page of the tree; nodes nest
 *     &lt;tab name="helpId" desc="Title" preview="..."&gt;  a tab of the page; tabs nest
 *       &lt;filter class="..."/&gt;                       a preview filter
 *       &lt;object class="..." name="key" desc="Label" format="1" columns="3" values="1,2"/&gt;
 *     &lt;/tab&gt;
 *   &lt;/node&gt;
 *   &lt;constraint concatenation="1" rule="0"&gt;&lt;actor name="key"/&gt;&lt;dest name="key"/&gt;&lt;/constraint&gt;
 * &lt;/customizer&gt;
 * </pre>
 * A class name without package is one of <code>jindent.customizer.gui.settings</code>. An object
 * with <code>columns</code> is built with the constructor
 * <code>(String name, String desc, int columns, String[] values)</code>, any other with
 * <code>(String name, String desc)</code>.
 */
public class CustomizerDataFactory {

    public static final String DESCRIPTOR = "/jindent/customizer/xml/customizer.xml";

    /** The package of a GUI object class given without package. */
    private static final String SETTINGS_PACKAGE = "jindent.customizer.gui.settings.";

    /**
     * @param mode The kind of customizer; 1 is the Commander's. All modes show the same pages.
     */
    public static CustomizerData newCustomizerDataInstance(int mode) {
        try {
            InputStream in = CustomizerDataFactory.class.getResourceAsStream(DESCRIPTOR);
            Element doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            in.close();
            CustomizerTreeNode root = new CustomizerTreeNode("root", "root");
            CustomizerData data = new CustomizerData(root);
            NodeList children = doc.getChildNodes();
            for (int i = 0; i < children.getLength(); i++) {
                if (!(children.item(i) instanceof Element))
                    continue;
                Element e = (Element) children.item(i);
                if (e.getTagName().equals("node"))
                    readNode(e, root, data);
                else if (e.getTagName().equals("constraint"))
                    data.getConstraintsHandler().addRule(readConstraint(e));
            }
            return data;
        } catch (Exception e) {
            throw new RuntimeException("Cannot read the customizer descriptor: " + e, e);
        }
    }

    private static void readNode(Element e, CustomizerTreeNode parent, CustomizerData data) throws Exception {
        CustomizerTreeNode node = new CustomizerTreeNode(e.getAttribute("name"), e.getAttribute("key"));
        parent.add(node);
        NodeList children = e.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            if (!(children.item(i) instanceof Element))
                continue;
            Element c = (Element) children.item(i);
            if (c.getTagName().equals("node"))
                readNode(c, node, data);
            else if (c.getTagName().equals("tab"))
                node.addTab(readTab(c, data));
        }
    }

    private static GUITab readTab(Element e, CustomizerData data) throws Exception {
        GUITab tab = new GUITab(e.getAttribute("name"), e.getAttribute("desc"),
                e.hasAttribute("preview") ? e.getAttribute("preview") : null);
        NodeList children = e.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            if (!(children.item(i) instanceof Element))
                continue;
            Element c = (Element) children.item(i);
            if (c.getTagName().equals("tab"))
                tab.addGUIObject(readTab(c, data));
            else if (c.getTagName().equals("filter"))
                tab.getPreviewFilterList().addFilter(
                        (PreviewFilter) Class.forName(c.getAttribute("class")).getDeclaredConstructor().newInstance());
            else if (c.getTagName().equals("object"))
                tab.addGUIObject(readObject(c, data));
        }
        return tab;
    }

    private static GUIObject readObject(Element e, CustomizerData data) throws Exception {
        String className = e.getAttribute("class");
        Class c = Class.forName(className.indexOf('.') < 0 ? SETTINGS_PACKAGE + className : className);
        GUIObject o;
        if (e.hasAttribute("columns")) {
            o = (GUIObject) c.getConstructor(new Class[] { String.class, String.class, int.class, String[].class })
                    .newInstance(new Object[] { e.getAttribute("name"), e.getAttribute("desc"),
                            Integer.valueOf(e.getAttribute("columns")), e.getAttribute("values").split(",") });
        } else {
            o = (GUIObject) c.getConstructor(new Class[] { String.class, String.class })
                    .newInstance(new Object[] { e.getAttribute("name"), e.getAttribute("desc") });
        }
        if (e.hasAttribute("format"))
            o.setFormattingType(Integer.parseInt(e.getAttribute("format")));
        data.addGUIObject(o);
        return o;
    }

    private static ConstraintRule readConstraint(Element e) {
        ConstraintRule rule = new ConstraintRule(Integer.parseInt(e.getAttribute("concatenation")),
                Integer.parseInt(e.getAttribute("rule")));
        NodeList actors = e.getElementsByTagName("actor");
        for (int i = 0; i < actors.getLength(); i++)
            rule.addActorName(((Element) actors.item(i)).getAttribute("name"));
        NodeList dests = e.getElementsByTagName("dest");
        for (int i = 0; i < dests.getLength(); i++)
            rule.addDestName(((Element) dests.item(i)).getAttribute("name"));
        return rule;
    }
}
