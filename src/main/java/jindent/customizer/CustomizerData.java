package jindent.customizer;

import java.util.Vector;

import jindent.JindentSettings;
import jindent.Settings;
import jindent.customizer.constraint.ConstraintsHandler;
import jindent.customizer.event.CustomizerEvent;
import jindent.customizer.event.CustomizerEventHandler;
import jindent.customizer.event.CustomizerEventListener;
import jindent.customizer.gui.GUIObject;
import jindent.customizer.gui.settings.SettingGUIObject;
import jindent.settings.Setting;

/**
 * The data of a customizer: the tree of pages, all GUI objects, their constraints, the event
 * handler and the connected settings, which the GUI objects edit.
 */
public class CustomizerData implements CustomizerEventListener
{
    private CustomizerTreeNode root;
    private Vector guiObjects = new Vector();
    private ConstraintsHandler constraintsHandler = new ConstraintsHandler();
    private CustomizerEventHandler eventHandler = new CustomizerEventHandler();
    private JindentSettings settings;
    private boolean changed = false;

    public CustomizerData(CustomizerTreeNode root)
    {
        this.root = root;
        // Actors and objects register when their panels are built, so the constraints are
        // switched on by the CustomizerPanel once it has built all pages.
        constraintsHandler.setEnabled(false);
        eventHandler.addEventListener(this);
    }

    public CustomizerTreeNode getRoot()
    {
        return root;
    }

    /** Adds a GUI object of a page, so it is connected to the settings. */
    public void addGUIObject(GUIObject guiObject)
    {
        guiObjects.add(guiObject);
    }

    public ConstraintsHandler getConstraintsHandler()
    {
        return constraintsHandler;
    }

    public CustomizerEventHandler getEventHandler()
    {
        return eventHandler;
    }

    public Settings getConnectedSettings()
    {
        return settings;
    }

    public JindentSettings getConnectedJindentSettings()
    {
        return settings;
    }

    /**
     * Binds every setting GUI object to the setting of its name and shows the settings.
     */
    public void connectSettings(JindentSettings settings)
    {
        this.settings = settings;
        for (int i = 0; i < guiObjects.size(); i++)
        {
            if (guiObjects.elementAt(i) instanceof SettingGUIObject)
            {
                SettingGUIObject o = (SettingGUIObject) guiObjects.elementAt(i);
                o.setSetting(findSetting(settings, o.getName()));
            }
        }
        updateGUI();
    }

    /**
     * A name without a setting of its own names a sub setting: "a.b.c" is "c" of the settings
     * "a.b" (a braces style).
     */
    private static Setting findSetting(Settings settings, String name)
    {
        Setting setting = settings.getSetting(name);
        int dot = name.lastIndexOf('.');
        if (setting == null && dot > 0)
        {
            Setting parent = findSetting(settings, name.substring(0, dot));
            if (parent instanceof Settings)
                setting = ((Settings) parent).getSetting(name.substring(dot + 1));
        }
        return setting;
    }

    /**
     * Shows the settings in all built GUI objects and updates the constraints. Events are blocked
     * meanwhile. The objects are updated again after the constraints, because they refine the
     * enabled state of their components.
     */
    public void updateGUI()
    {
        boolean blocked = eventHandler.isBlockEvents();
        eventHandler.setBlockEvents(true);
        for (int pass = 0; pass < 2; pass++)
        {
            for (int i = 0; i < guiObjects.size(); i++)
            {
                GUIObject o = (GUIObject) guiObjects.elementAt(i);
                if (o.isAddedToJPanel())
                    o.updateJPanel();
            }
            if (pass == 0)
                constraintsHandler.update();
        }
        eventHandler.setBlockEvents(blocked);
    }

    public boolean isChanged()
    {
        return changed;
    }

    public void setChanged(boolean changed)
    {
        this.changed = changed;
    }

    /**
     * A changed setting marks the data changed; after a change or a reload the GUI is updated.
     */
    public void eventOccurred(CustomizerEvent event)
    {
        if (event.getID() == CustomizerEvent.SETTING_CHANGED)
            changed = true;
        if (event.getID() == CustomizerEvent.SETTING_CHANGED || event.getID() == CustomizerEvent.SETTINGS_RELOADED)
            updateGUI();
    }
}
