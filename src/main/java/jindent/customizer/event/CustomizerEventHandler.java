package jindent.customizer.event;

import java.util.Vector;

/**
 * Passes customizer events to the registered listeners, unless events are blocked.
 */
public class CustomizerEventHandler {

    private Vector listeners = new Vector();
    private boolean blockEvents = false;

    public void addEventListener(CustomizerEventListener listener) {
        listeners.add(listener);
    }

    public void removeEventListener(CustomizerEventListener listener) {
        listeners.remove(listener);
    }

    /**
     * While blocked, fired events are dropped. GUI updates block events, because setting a
     * widget's state calls its listeners, which fire again.
     */
    public void setBlockEvents(boolean blockEvents) {
        this.blockEvents = blockEvents;
    }

    public boolean isBlockEvents() {
        return blockEvents;
    }

    public void fireEvent(CustomizerEvent event) {
        if (blockEvents)
            return;
        // A copy, so a listener may register others while the event is passed on.
        Object[] copy = listeners.toArray();
        for (int i = 0; i < copy.length; i++) {
            ((CustomizerEventListener) copy[i]).eventOccurred(event);
        }
    }
}
