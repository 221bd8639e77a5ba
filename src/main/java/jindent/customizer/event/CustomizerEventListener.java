package jindent.customizer.event;

/**
 * Receives the events of a customizer.
 */
public interface CustomizerEventListener {
    public void eventOccurred(CustomizerEvent event);
}
