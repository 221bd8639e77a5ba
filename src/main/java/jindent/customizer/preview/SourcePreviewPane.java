package jindent.customizer.preview;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jindent.JindentSettings;
import jindent.JindentSystem;
import jindent.SettingsUtils;
import jindent.customizer.CustomizerData;
import jindent.customizer.CustomizerTabbedPane;
import jindent.customizer.event.CustomizerEvent;
import jindent.customizer.event.CustomizerEventListener;
import jindent.customizer.filefilter.GenericFileFilter;
import jindent.customizer.preview.editor.PreviewEditor;
import jindent.customizer.preview.file.PreviewFile;
import jindent.customizer.preview.popupmenu.ExternalFilesPopupMenuMouseListener;
import jindent.formatter.Context;
import jindent.formatter.InternalFormatter;
import jindent.plugin.PluginThread;
import jindent.plugin.command.FormatFileCopy;
import jindent.plugin.output.PluginThreadOutput;
import jindent.plugin.report.Report;
import jindent.settings.extensionmanager.ExtensionAssignment;
import jindent.util.MyVector;
import jindent.util.Utils;
import jindent.util.swing.SwingUtils;

/**
 * Shows the preview source of the customizer tab shown, formatted with the settings being
 * edited after the preview filters of the tab, or one of the user's files formatted with them.
 * It is formatted again on every customizer event.
 */
public class SourcePreviewPane extends JPanel implements CustomizerEventListener {
	/**
	 * Preview modes: the preview sources of the tabs, or an external file.
	 */
	public static final int RESOURCE_PREVIEW = 1;
	public static final int EXTERNAL_PREVIEW = 2;

	/**
	 * Id of the event fired when another tab of the customizer is selected.
	 */
	public static final int TAB_CHANGED = 3;

	private static final String TAB_LISTENER = "SourcePreviewPane.TabListener";

	private static final PluginThreadOutput NO_OUTPUT = new PluginThreadOutput() {
		public void setMaximum(int max) {}
		public void setCurrent(int i) {}
		public void setMessage(int i, String msg) {}
		public void init() {}
		public void stopFormatting() {}
		public boolean isFormattingStopped() { return false; }
		public void setOutputVisible(boolean value) {}
	};

	private CustomizerData customizerData;
	private SourceTextPane sourcePane = new SourceTextPane();
	private PreviewEditor editor = new PreviewEditor(sourcePane);

	/**
	 * The top component of the customizer, as seen from the sources of its events.
	 */
	private Component customizerRoot;
	private String preview;
	private PreviewFilterList previewFilterList;
	private int previewMode = RESOURCE_PREVIEW;
	private MyVector externalPreviewFiles = new MyVector();
	private String currentExternalFilename;

	public SourcePreviewPane(CustomizerData customizerData) {
		super(new BorderLayout());
		this.customizerData = customizerData;
		sourcePane.addMouseListener(new ExternalFilesPopupMenuMouseListener(this));
		JButton windowButton = new JButton("Open In Window");
		windowButton.setToolTipText("Show The Preview In A Window Of Its Own");
		windowButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				openPreviewDialog();
			}
		});
		JToolBar toolBar = new JToolBar();
		toolBar.setFloatable(false);
		toolBar.add(windowButton);
		add(toolBar, BorderLayout.NORTH);
		add(new JScrollPane(sourcePane), BorderLayout.CENTER);
		customizerData.getEventHandler().addEventListener(this);
	}

	public SourceTextPane getSourceTextPane() {
		return sourcePane;
	}

	/**
	 * Takes the preview of the tab shown in the customizer the event came from, then formats.
	 */
	public void eventOccurred(CustomizerEvent event) {
		if (event.getSource() instanceof Component) {
			Component root = (Component) event.getSource();
			while (root.getParent() != null) {
				root = root.getParent();
			}
			Vector panes = new Vector();
			collectShownTabbedPanes(root, panes);
			// no customizer page shown there: the preview stays
			if (!panes.isEmpty()) {
				customizerRoot = root;
				preview = null;
				previewFilterList = null;
				// the innermost tab with a preview
				for (int i = panes.size() - 1; i >= 0 && preview == null; i--) {
					CustomizerTabbedPane pane = (CustomizerTabbedPane) panes.elementAt(i);
					preview = pane.getSelectedPreview();
					previewFilterList = pane.getSelectedPreviewFilterList();
				}
			}
		}
		updatePreview();
	}

	/**
	 * Collects the tabbed panes of the page shown, outermost first: the first visible
	 * CustomizerTabbedPane under comp and those in its selected tab. Each pane gets a listener
	 * that fires TAB_CHANGED when another tab is selected.
	 */
	private void collectShownTabbedPanes(Component comp, Vector panes) {
		if (!comp.isVisible()) {
			return;
		}
		if (comp instanceof CustomizerTabbedPane) {
			CustomizerTabbedPane pane = (CustomizerTabbedPane) comp;
			if (pane.getClientProperty(TAB_LISTENER) == null) {
				ChangeListener listener = new ChangeListener() {
					public void stateChanged(ChangeEvent event) {
						customizerData.getEventHandler().fireEvent(new CustomizerEvent(event.getSource(), TAB_CHANGED, null));
					}
				};
				pane.putClientProperty(TAB_LISTENER, listener);
				pane.addChangeListener(listener);
			}
			panes.add(pane);
			if (pane.getSelectedComponent() != null) {
				collectShownTabbedPanes(pane.getSelectedComponent(), panes);
			}
		} else if (comp instanceof Container) {
			Component[] children = ((Container) comp).getComponents();
			int count = panes.size();
			for (int i = 0; i < children.length && panes.size() == count; i++) {
				collectShownTabbedPanes(children[i], panes);
			}
		}
	}

	/**
	 * Formats the preview source (mode 1) or the external file (mode 2) into the pane. The
	 * filters and the formatter work on a copy of the connected settings.
	 */
	private void updatePreview() {
		JindentSettings settings = customizerData.getConnectedJindentSettings();
		String filename = (previewMode == EXTERNAL_PREVIEW) ? currentExternalFilename : preview;
		sourcePane.setToolTipText(null);
		if (settings == null || filename == null) {
			sourcePane.setText("");
			return;
		}
		settings = (JindentSettings) settings.clone();
		InternalFormatter formatter = (InternalFormatter) JindentSystem.getDefaultExtensionManager()
				.getFormatterByExtension(SettingsUtils.extractExtensionFromFilename(filename));
		String encoding = System.getProperty("file.encoding");
		if (formatter != null) {
			formatter.setSettings(settings);
			Context context = formatter.getContext();
			// the filters suit the preview sources only
			if (previewMode == RESOURCE_PREVIEW && previewFilterList != null) {
				for (int i = 0; i < previewFilterList.countFilters(); i++) {
					context = previewFilterList.getFilterAt(i).filter(context);
				}
			}
			settings = context.settings;
			encoding = context.getEncoding("inputEncoding");
			sourcePane.setHighlighting(SourceTextPaneHighlighting.getInstance(context));
			sourcePane.setTabSize(context.getNumber("tabulatorSize"));
			sourcePane.setRightMargin(context.getNumber("maxLineLength"));
			sourcePane.setShowRightMargin(true);
		}
		try {
			sourcePane.setText(readSource(filename, encoding));
		} catch (IOException e) {
			sourcePane.setText(e.toString());
			return;
		}
		// formats the text of the pane into the pane
		PreviewFile file = new PreviewFile(editor, filename);
		PluginThread thread = new PluginThread(false, false, NO_OUTPUT) {
			public void showReport(Report report) {
				report.getSourceFile().getEditor().show(report);
			}
		};
		thread.setActivationWindow(SwingUtils.findWindow(this));
		thread.setJindentSettings(settings);
		thread.addCommand(new FormatFileCopy(file, file));
		thread.start();
	}

	private String readSource(String filename, String encoding) throws IOException {
		if (previewMode == EXTERNAL_PREVIEW) {
			return Utils.getStringFromFile(new File(filename), encoding);
		}
		InputStream in = SourcePreviewPane.class.getResourceAsStream("/" + filename);
		if (in == null) {
			throw new IOException("Preview source not found: " + filename);
		}
		try {
			return new String(in.readAllBytes(), "UTF-8");
		} finally {
			in.close();
		}
	}

	private void openPreviewDialog() {
		Window window = SwingUtils.findWindow(this);
		SourcePreviewDialog dialog = (window instanceof Dialog)
				? new SourcePreviewDialog((Dialog) window, customizerData)
				: new SourcePreviewDialog((window instanceof JFrame) ? (JFrame) window : null, customizerData);
		dialog.setSize(600, 400);
		dialog.setLocationRelativeTo(this);
		dialog.setVisible(true);
		// lets the new preview find the tab shown
		if (customizerRoot != null) {
			customizerData.getEventHandler().fireEvent(new CustomizerEvent(customizerRoot, TAB_CHANGED, null));
		}
	}

	/**
	 * Asks for a file of a formatted language, adds it to the external files and shows it.
	 */
	public void addExternPreviewFile() {
		JFileChooser chooser = new JFileChooser();
		for (Iterator i = JindentSystem.getDefaultExtensionManager().assignmentIterator(); i.hasNext(); ) {
			String extension = ((ExtensionAssignment) i.next()).getExtension();
			chooser.addChoosableFileFilter(new GenericFileFilter(extension, extension));
		}
		if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			String filename = chooser.getSelectedFile().getAbsolutePath();
			if (!externalPreviewFiles.contains(filename)) {
				externalPreviewFiles.addElement(filename);
			}
			updateExternalPreview(filename);
		}
	}

	/**
	 * @return the names of the external files
	 */
	public Iterator getExternalPreviewFiles() {
		return externalPreviewFiles.iterator();
	}

	public int getPreviewMode() {
		return previewMode;
	}

	public String getCurrentExternalFilenamePreview() {
		return currentExternalFilename;
	}

	/**
	 * Shows the preview sources of the tabs again.
	 */
	public void updateResourcePreview() {
		previewMode = RESOURCE_PREVIEW;
		updatePreview();
	}

	/**
	 * Shows an external file formatted with the current settings.
	 */
	public void updateExternalPreview(String filename) {
		previewMode = EXTERNAL_PREVIEW;
		currentExternalFilename = filename;
		updatePreview();
	}

	/**
	 * Stops listening to the customizer.
	 */
	public void dispose() {
		customizerData.getEventHandler().removeEventListener(this);
	}
}
