package jindent.customizer.gui;

import javax.swing.JPanel;

import jindent.customizer.CustomizerData;

/**
 * An object of a customizer page. Its name is the key of its setting, its help ID and the name
 * of its constraint; its description is the label shown.
 */
public abstract class GUIObject {

    private String name;
    private String desc;
    /** 0 puts the object on its own row, 1 aligns it in the column of labels. */
    private int formattingType = 0;
    private boolean addedToJPanel = false;

    public GUIObject(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public int getFormattingType() {
        return formattingType;
    }

    public void setFormattingType(int formattingType) {
        this.formattingType = formattingType;
    }

    public boolean isAddedToJPanel() {
        return addedToJPanel;
    }

    public void setAddedToJPanel(boolean addedToJPanel) {
        this.addedToJPanel = addedToJPanel;
    }

    /**
     * Builds the widgets of this object into the panel.
     */
    public abstract void addToJPanel(JPanel panel, CustomizerData customizerData, String helpKey);

    /**
     * Shows the current state in the widgets.
     */
    public void updateJPanel() {
    }
}
