package jindent.util.swing;

/**
 * Does a piece of work in a thread of its own, so that the event dispatch thread stays free.
 * Subclasses put the work into construct().
 */
public abstract class SwingWorker {

	/**
	 * The work; runs in the worker thread.
	 */
	public abstract Object construct();

	/**
	 * Starts the worker thread.
	 */
	public void start() {
		new Thread(new Runnable() {
			public void run() {
				construct();
			}
		}).start();
	}
}
