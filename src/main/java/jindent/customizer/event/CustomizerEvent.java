package jindent.customizer.event;

import java.util.EventObject;

/**
 * An event of the customizer. The id tells what happened, the data depends on the sender.
 */
public class CustomizerEvent extends EventObject {

    /** A setting was changed through its GUI object. */
    public static final int SETTING_CHANGED = 0;
    /** A page was selected in the tree; the data is the key of its node. */
    public static final int PAGE_SELECTED = 1;
    /** Other settings were connected and the GUI was updated. */
    public static final int SETTINGS_RELOADED = 2;

    private int id;
    private Object data;

    public CustomizerEvent(Object source, int id, Object data) {
        super(source);
        this.id = id;
        this.data = data;
    }

    public int getID() {
        return id;
    }

    public Object getData() {
        return data;
    }
}
