/*
 * Main window of a source-formatting tool: the user picks files and directories in a tree, edits
 * formatting settings, and starts a background thread that formats the queued files in place or
 * into a target directory. The current JindentProject holds all of this state. setProject pushes
 * it into the tree model, the customizer and the toolbar controls. updateProject copies the screen
 * state back before a save or a run. Edits coming from the tree model and the customizer set the
 * projectChanged flag, which shows as a star in the title. Project and settings files are read and
 * written in SwingWorker threads behind a wait dialog.
 */
package jindent.commander;

import com.l2fprod.common.swing.JButtonBar;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.DefaultPersistenceDelegate;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.ListModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.tree.TreePath;

import jindent.AboutInfo;
import jindent.JindentException;
import jindent.JindentSettings;
import jindent.JindentSystem;
import jindent.SettingsUtils;
import jindent.SettingsVersionException;
import jindent.customizer.CustomizerData;
import jindent.customizer.CustomizerPanel;
import jindent.customizer.event.CustomizerEvent;
import jindent.customizer.event.CustomizerEventListener;
import jindent.customizer.javahelp.HelpUtils;
import jindent.customizer.preview.SourcePreviewPane;
import jindent.customizer.xml.CustomizerDataFactory;
import jindent.imports.SettingsImportFactory;
import jindent.plugin.commander.CommanderJindentThread;
import jindent.plugin.commander.command.CommanderFormatFile;
import jindent.plugin.commander.command.CommanderFormatFileCopy;
import jindent.plugin.commander.editor.CommanderSourceView;
import jindent.plugin.commander.file.CommanderDestinationFile;
import jindent.plugin.commander.file.CommanderPluginFile;
import jindent.plugin.commander.file.CommanderSourceFile;
import jindent.plugin.commander.output.CommanderThreadOutput;
import jindent.plugin.report.ReportListPanel;
import jindent.util.swing.DialogUtils;
import jindent.util.swing.SwingUtils;
import jindent.util.swing.SwingWorker;

/**
 * Listens to the file tree model as a ChangeListener and to the customizer as a
 * CustomizerEventListener, so that edits in either mark the project as changed.
 */
public class CommanderFrame extends JFrame implements
		ChangeListener,
		CustomizerEventListener {

	public final static String COMMANDER_NAME = "Jindent Commander";
	public final static String COMMANDER_VERSION = "2.04";
	public final static String COMMANDER_RELEASE_DATE = "2005-08-29";
	public final static String DEFAULT_EXPORT_SETTINGS_FILENAME = "ExportedSettings.xjs";
	public final static String DEFAULT_NEW_PROJECT_FILENAME = "untitled";
	/**
	 * When true, the About menu item shows the dialog's dispose button and window decorations;
	 * when false, it only centres the dialog before showing it.
	 */
	public static boolean SHOW_WELCOME_SCREEN = false;
	private JMenuBar menuBar = new JMenuBar();
	private JToolBar toolBar = new JToolBar();
	private JPanel mainPanel = new JPanel();
	private JPanel cardPanel = new JPanel();
	private JButtonBar buttonBar = new JButtonBar();
	private CardLayout cardLayout = new CardLayout();
	private JToggleButton filesButton = new JToggleButton();
	private JToggleButton settingsButton = new JToggleButton();
	private JToggleButton enableTargetDir = new JToggleButton();
	private JToggleButton enableFilter = new JToggleButton();
	private JButton refreshButton = new JButton();
	private JToggleButton enableCopyResources = new JToggleButton();
	private ReportListPanel reportListPanel = new ReportListPanel();
	private JToolBar fileSelectorToolbar = new JToolBar();
	private JToggleButton startButton = new JToggleButton();
	private JTextField targetDirTextBox = new JTextField();
	private JScrollPane reportScrollPane = new JScrollPane();
	private JPanel statusPanel = new JPanel();
	private JPanel settingsPanel = new JPanel();
	private JPanel reportPanel = new JPanel();
	private JPanel previewPanel = new JPanel();
	private JPanel filesPanel = new JPanel();
	private JPanel fileSelectionPanel = new JPanel();
	private JPanel filePreviewPanel = new JPanel();
	private JMenuItem stopMenuItem = new JMenuItem();
	private JMenuItem saveMenuItem = new JMenuItem();
	private JMenuItem saveAsMenuItem = new JMenuItem();
	private JMenuItem quitMenuItem = new JMenuItem();
	private JMenuItem openMenuItem = new JMenuItem();
	private JMenuItem newMenuItem = new JMenuItem();
	private JMenuItem importMenuItem = new JMenuItem();
	private JMenuItem exportMenuItem = new JMenuItem();
	private AboutDialog aboutDialog;
	private JMenuItem aboutMenuItem = new JMenuItem();
	private JMenu jindentMenu = new JMenu();
	private JMenu fileMenu = new JMenu();
	private JLabel targetDirLabel = new JLabel();
	private JLabel statusLabel = new JLabel();
	private JLabel reportLabel = new JLabel();
	private JLabel previewLabel = new JLabel();
	private JComboBox filters = new JComboBox();
	private JMenuItem startMenuItem = new JMenuItem();
	private JButton stopButton = new JButton();
	private JButton saveProjectButton = new JButton();
	private JButton saveProjectAsButton = new JButton();
	private JButton openProjectButton = new JButton();
	private JButton newProject = new JButton();
	private JButton chooseTargetDirButton = new JButton();
	private InstrumentedSourceTextPane pluginFileISTP = new InstrumentedSourceTextPane();
	private InstrumentedSourceTargetTextPane sourceTargetFileISTTP = new InstrumentedSourceTargetTextPane();
	private GridBagLayout gridBagLayout1 = new GridBagLayout();
	private JSplitPane settingsSplitPane = new JSplitPane();
	private JSplitPane filesSectionSplitPane = new JSplitPane();
	private JSplitPane fileReportSplitPane = new JSplitPane();
	private FileTreeSelector fileTreeSelector = new FileTreeSelector();
	private CommanderThreadOutput progressPanel = new CommanderThreadOutput();
	private CardLayout filePreviewCardLayout = new CardLayout();
	private ButtonGroup pageButtonGroup = new ButtonGroup();
	/**
	 * Base window title; setProjectFilename appends " - [name]" to it, plus a star when the
	 * project has unsaved changes.
	 */
	private String title = COMMANDER_NAME;
	/**
	 * Placeholder name for a project that has never been saved; the save handlers compare the
	 * current filename against it to decide whether to ask for a file.
	 */
	private String newProjectFilename = DEFAULT_NEW_PROJECT_FILENAME;
	/**
	 * Stays at the default until a settings file is written or imported, which tells the export
	 * handler whether to suggest a name generated from the settings.
	 */
	private String exportSettingsFilename = DEFAULT_EXPORT_SETTINGS_FILENAME;
	/**
	 * Width in pixels of the empty border that createLabelBorder puts on every side of a label or
	 * toolbar.
	 */
	private final int labelBorderWidth = 4;
	/**
	 * Set by start() and cleared by reset(), so a second start request is ignored while a run is
	 * under way.
	 */
	private boolean started = false;
	/**
	 * Shared by start(), which checks each top-level entry, and by addDirectory, which lists
	 * directory contents; start() copies its mask and enabled flag from the project before each
	 * run.
	 */
	private FileEntryFilter filter = new FileEntryFilter();
	/**
	 * Queue of format commands: addFile adds one command per file, and start() runs the queue once
	 * collection is done.
	 */
	private CommanderJindentThread jindentThread;
	/**
	 * Customizer data shared by the settings panel and the source preview; both are built from
	 * this instance in the constructor.
	 */
	private CustomizerData gui;
	private CustomizerPanel custPan;
	private JindentProject project;
	private SourcePreviewPane spp;
	private String projectFilename;
	/**
	 * Dirty flag shown as a star in the title; set through setProjectChanged so that the title
	 * stays in step with it.
	 */
	private boolean projectChanged;
	private GridBagLayout gridBagLayout2 = new GridBagLayout();
	private JPanel fill = new JPanel();
	private JMenu helpMenu = new JMenu();
	private JMenuItem helpMenuItem = new JMenuItem();

	static {
		// ...register about info
		AboutInfo aboutInfo = new AboutInfo(
				COMMANDER_NAME,
				COMMANDER_VERSION,
				COMMANDER_RELEASE_DATE);
		JindentSystem.registerAboutInfo(aboutInfo);
	}

	/**
	 * The layout is built first, then the listeners are attached, then the customizer panels are
	 * added to the already configured settings split pane, and finally a default project is
	 * loaded. An exception from jbInit is only printed, so the frame may still be created with an
	 * incomplete layout.
	 */
	public CommanderFrame() throws HeadlessException {
		this.setTitle(title);
		setIconImage(SwingUtils.readImageIcon(
				"16x16/jindent_commander.png").getImage());
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Double-clicking an entry in the selected-files list or in the tree shows that file in
		// the preview pane.
		fileTreeSelector.getSelectedFilesList().addMouseListener(
				new ListMouseAdapter());
		FileTree fileTree = fileTreeSelector.getFileTree();
		fileTree.addMouseListener(new TreeMouseAdapter());

		addWindowListener(new CommanderWindowAdapter());
		// Changes to the tree model reach stateChanged, which marks the project as changed.
		FileTreeModel ftm = (FileTreeModel) fileTree.getModel();
		ftm.addChangeListener(this);

		// The frame registers for customizer events, so any single setting edit marks the project
		// as changed.
		gui = CustomizerDataFactory.newCustomizerDataInstance(1);
		custPan = new CustomizerPanel(gui);
		spp = new SourcePreviewPane(gui);
		gui.getEventHandler().addEventListener(this);

		settingsSplitPane.add(custPan, JSplitPane.TOP);
		settingsSplitPane.add(spp, JSplitPane.BOTTOM);

		// The new project gets the default settings; passing true to setProject leaves the frame
		// size alone, so main() can set the size itself.
		JindentProject project = new JindentProject();
		JindentSettings jsett = JindentSystem.getDefaultJindentSettings();
		project.setJindentSettings(jsett);
		setProject(project, true/* ...is a new project */);
		// The title now reads the base name followed by " - [untitled]".
		setProjectFilename(newProjectFilename);

		// The Files card is shown first, which matches filesButton being preselected in jbInit.
		cardLayout.show(cardPanel, "FILES");
		progressPanel.setVisible(false);
		pluginFileISTP.disableUI();
		sourceTargetFileISTTP.getSourceISTP().disableUI();
		sourceTargetFileISTTP.getTargetISTP().disableUI();
		// Both filter patterns are inserted at index 0, so after both calls "*.java,*.sqlj" is
		// first in the list and "*.*" is second.
		filters.insertItemAt("*.*", 0);
		filters.insertItemAt("*.java,*.sqlj", 0);
		// The thread is created last and keeps a reference to this frame.
		jindentThread = new CommanderJindentThread(this);
	}

	/**
	 * Uses the same single-space placeholder text that jbInit sets, rather than an empty string.
	 */
	public void clearStatus() {
		statusLabel.setText(" ");
	}

	/**
	 * Loads the file in a background SwingWorker and shows a wait dialog for the duration;
	 * openProject0 catches every exception, so the dialog is always disposed.
	 */
	public void openProject(final String filename) {
		new SwingWorker() {
			public Object construct() {
				Dialog w = DialogUtils.createWaitDialog(SwingUtils
						.findWindow(CommanderFrame.this),
						"Please wait while reading project...");
				w.show();
				openProject0(filename);
				w.dispose();
				return null;
			}
		}.start();
	}

	/**
	 * The XMLDecoder rebuilds the saved object graph; if the root object is not a JindentProject,
	 * the cast fails and the generic catch reports an invalid format. The decoder is closed in the
	 * finally block even when reading fails.
	 */
	private void openProject0(final String filename) {
		try {
			// Create a decoder and read the project graph:
			XMLDecoder e = new XMLDecoder(new BufferedInputStream(
					new FileInputStream(filename)));

			final JindentProject project;
			try {
				project = (JindentProject) e.readObject();
			} finally {
				e.close();
			}
			// ...the frame and the tree model are changed on the event dispatch thread
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					setProject(project, false/* ...not a new project */);
					setProjectFilename(filename);
				}
			});

		} catch (FileNotFoundException e) {
			// A missing file gets its own message; every other failure, including decode errors,
			// is reported as an invalid format together with the exception message.
			DialogUtils.showErrorDialog(SwingUtils.findWindow(this),
					"Project file \"" + filename + "\" not found.");
		} catch (Exception e) {
			DialogUtils.showErrorDialog(SwingUtils.findWindow(this),
					"Project file \"" + filename + "\" has an invalid format:\n"
							+ e.getMessage());
		}
	}

	/**
	 * Undoes the button and menu state that start() sets and clears the started guard, so that
	 * start() can run again.
	 */
	public void reset() {
		startButton.setSelected(false);
		startMenuItem.setEnabled(true);
		started = false;
	}

	/**
	 * Copies the on-screen state into the given project: file entries, filter mask and flag from
	 * the tree model, the customizer's settings, the target-directory and copy-resources toggles,
	 * the target path text and the current window bounds. It must run before a project is saved or
	 * a run starts, because the controls write some values only to the model or the UI.
	 */
	private void updateProject(JindentProject project) {
		FileTreeModel model = (FileTreeModel) fileTreeSelector.getFileTree()
				.getModel();
		project.setFileEntries(model.getFileEntries());
		project.setJindentSettings(gui.getConnectedJindentSettings());
		project.setFilterMask(model.getFilterMask());
		project.setFilterEnabled(model.isFilterEnabled());
		project.setCopyResources(enableCopyResources.isSelected());
		project.setTargetDirEnabled(enableTargetDir.isSelected());
		project.setTargetDirPath(targetDirTextBox.getText());
		project.setFrameBounds(this.getBounds());
	}

	private AboutDialog getAboutDialog() {
		return aboutDialog;
	}

	private String getExportSettingsFilename() {
		return exportSettingsFilename;
	}

	public CardLayout getFilePreviewCardLayout() {
		return filePreviewCardLayout;
	}

	public JPanel getFilePreviewPanel() {
		return filePreviewPanel;
	}

	public InstrumentedSourceTextPane getPluginFileISTP() {
		return pluginFileISTP;
	}

	public CommanderThreadOutput getProgressPanel() {
		return progressPanel;
	}

	public String getProjectFilename() {
		return projectFilename;
	}

	public ReportListPanel getReportListPanel() {
		return reportListPanel;
	}

	public InstrumentedSourceTargetTextPane getSourceTargetFileISTTP() {
		return sourceTargetFileISTTP;
	}

	public boolean isProjectChanged() {
		return projectChanged;
	}

	public void setAboutDialog(AboutDialog aboutDialog) {
		this.aboutDialog = aboutDialog;
	}

	private void setExportSettingsFilename(String exportSettingsFilename) {
		this.exportSettingsFilename = exportSettingsFilename;
	}

	/**
	 * Pushes a project into every view, which is the reverse of updateProject; a null project is
	 * ignored. The target-directory label, text box, chooser button and copy-resources toggle are
	 * enabled only when target-directory mode is on.
	 */
	public void setProject(JindentProject project, boolean newProject) {
		if (project == null)
			return;
		this.project = project;
		FileTreeModel model = (FileTreeModel) fileTreeSelector.getFileTree()
				.getModel();
		model.setFileEntries(project.getFileEntries());
		model.setFilterMask(project.getFilterMask());
		model.setFilterEnabled(project.isFilterEnabled());
		// Events are blocked while the settings are connected and the GUI is refreshed, so that
		// the individual per-setting updates do not arrive as SETTING_CHANGED; a single
		// SETTINGS_RELOADED is fired once unblocked.
		gui.getEventHandler().setBlockEvents(true);
		gui.connectSettings(project.getJindentSettings());
		gui.updateGUI();
		gui.getEventHandler().setBlockEvents(false);
		gui.getEventHandler().fireEvent(new CustomizerEvent(this, CustomizerEvent.SETTINGS_RELOADED, null));
		enableCopyResources.setSelected(project.isCopyResources());
		targetDirTextBox.setText(project.getTargetDirPath());
		targetDirTextBox.setToolTipText(project.getTargetDirPath());
		enableTargetDir.setSelected(project.isTargetDirEnabled());
		targetDirLabel.setEnabled(project.isTargetDirEnabled());
		targetDirTextBox.setEnabled(project.isTargetDirEnabled());
		chooseTargetDirButton.setEnabled(project.isTargetDirEnabled());
		enableCopyResources.setEnabled(project.isTargetDirEnabled());
		enableFilter.setSelected(project.isFilterEnabled());
		filters.setSelectedItem(project.getFilterMask());
		filters.setEnabled(project.isFilterEnabled());
		// Only a project loaded from a file restores its saved window size; a new project keeps
		// the current window.
		if (!newProject)
			setFrameBounds(project.getFrameBounds());
		// Must come after the setters above, because setSelectedItem on the filter combo triggers
		// filters_itemStateChanged, which marks the project as changed. It also resets the change
		// flags of the tree model and the customizer.
		setProjectChanged(false/* ...it's unchanged becuase it was just read */);
		// validateModel returns the files that no longer exist, or null; the user is warned and
		// the frame repainted to show the pruned tree.
		File[] notfound = model.validateModel();
		if (notfound != null) {
			DialogUtils.removedFilesWarning(notfound, this);
			this.repaint();
		}
	}

	/**
	 * Only the saved size is used: it is clamped to the screen and the window is centred. For
	 * example, 1600x1200 on a 1280x1024 screen becomes 1280x1024 at (0,0), and 800x600 on the same
	 * screen lands at (240,212).
	 */
	private void setFrameBounds(Rectangle bounds) {
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = bounds.getSize();
		// ...make sure frame is small enough to fit the screen
		if (frameSize.height > screenSize.height) {
			frameSize.height = screenSize.height;
		}
		if (frameSize.width > screenSize.width) {
			frameSize.width = screenSize.width;
		}
		this.setSize(frameSize);
		int x = (screenSize.width - frameSize.width) / 2;
		int y = (screenSize.height - frameSize.height) / 2;
		this.setLocation(x, y); // center in screen
	}

	/**
	 * Clearing the flag also resets the change flags of the tree model and the customizer, so
	 * their listeners can detect the next edit; setting it leaves them untouched. The filename is
	 * then set again to itself, which rebuilds the title and its star.
	 */
	private void setProjectChanged(boolean changed) {
		if (!changed) {
			FileTreeModel model = (FileTreeModel) fileTreeSelector
					.getFileTree().getModel();
			model.setChanged(false);
			gui.setChanged(false);
		}
		projectChanged = changed;
		setProjectFilename(getProjectFilename()/*
												 * ...get the filename and update
												 * the project changed star
												 */);
	}

	/**
	 * For example, with unsaved changes the title becomes the base name followed by " -
	 * [untitled*]".
	 */
	public void setProjectFilename(String projectFilename) {
		this.projectFilename = projectFilename;
		this.setTitle(title + " - [" + projectFilename
				+ (isProjectChanged() ? "*" : "") + "]");
	}

	/**
	 * Assumes setAboutDialog has been called, as main() does, since getAboutDialog returns the
	 * stored field.
	 */
	private void aboutMenuItem_actionPerformed(ActionEvent e) {
		if (SHOW_WELCOME_SCREEN) {
			getAboutDialog().getDisposeButton().setVisible(true);
			getAboutDialog().setUndecorated(false);
		} else {
			SwingUtils.centerWindow(getAboutDialog());
		}
		getAboutDialog().setVisible(true);
	}

	/**
	 * Lists the directory through the shared filter, so any entry the filter rejects is neither
	 * formatted nor descended into. base stays the same through the recursion, so destination
	 * paths keep the full sub-path under it. An entry that is neither a directory nor a file is
	 * skipped.
	 */
	private void addDirectory(File dir, File base, boolean recurse) {
		File[] files = dir.listFiles(filter);
		// ...an unreadable directory adds no files
		if (files == null)
			return;
		for (int i = 0; i < files.length; i++) {
			File f = files[i];
			if (f.isDirectory() && recurse) {
				addDirectory(f, base, recurse);
			}
			if (f.isFile()) {
				addFile(f, base);
			}
		}
	}

	/**
	 * In target-directory mode each file becomes a copy command from the source to a destination
	 * path; otherwise it becomes a command that formats the file where it is. The mode is read
	 * from the project, which start() refreshes with updateProject beforehand.
	 */
	private void addFile(File file, File base) {
		if (project.isTargetDirEnabled()) {
			CommanderFormatFileCopy formatFileStrategy = null;
			CommanderSourceFile srcFile = new CommanderSourceFile(file,
					new CommanderSourceView(file,
											this,
											CommanderSourceView.SOURCE_FILE));
			CommanderDestinationFile destFile = null;
			// ...parts of the source path may be appended to the target dir path
			String targDirPath = project.getTargetDirPath();
			String destPath;
			// The destination is the target path plus the part of the source path that follows
			// base. For example, base /src, file /src/a/B.java and target /out give "/a/B.java"
			// and so /out/a/B.java. This assumes the file's absolute path begins with base's
			// absolute path. Without a base, the whole absolute path is appended.
			if (base != null) {
				String subdir = file.getAbsolutePath().substring(
						base.getAbsolutePath().length());
				destPath = targDirPath + subdir;
			} else {
				destPath = targDirPath + file.getAbsolutePath();
			}
			File f = new File(destPath);
			destFile = new CommanderDestinationFile(f,
					new CommanderSourceView(f,
										 	this,
										 	CommanderSourceView.TARGET_FILE));
			// The copy-resources flag is passed on to each command.
			formatFileStrategy = new CommanderFormatFileCopy(srcFile,
					destFile,
					project.isCopyResources());
			jindentThread.addCommand(formatFileStrategy);
		} else {
			CommanderPluginFile destFile = new CommanderPluginFile(
					file, 
					new CommanderSourceView(file,
										 	this,
										 	CommanderSourceView.PLUGIN_FILE));
			CommanderFormatFile formatFile = new CommanderFormatFile(destFile);
			jindentThread.addCommand(formatFile);
		}
	}

	/**
	 * Preselects the current target directory in the chooser only if that path exists and is a
	 * directory. Only an approved choice updates the text box and its tooltip and marks the
	 * project as changed; cancelling changes nothing.
	 */
	private void chooseTargetDir() {
		String dir = targetDirTextBox.getText();
		File dirFile = new File(dir);
		JFileChooser chooser = SwingUtils.getDirChooser();
		if (dirFile.exists() && dirFile.isDirectory())
			chooser.setSelectedFile(dirFile);
		if (chooser.showDialog(this, "Choose") == JFileChooser.APPROVE_OPTION) {
			File choiceDir = chooser.getSelectedFile();
			targetDirTextBox.setText(choiceDir.getAbsolutePath());
			targetDirTextBox.setToolTipText(choiceDir.getAbsolutePath());
			setProjectChanged(true);
		}
	}

	private void chooseTargetDirButton_actionPerformed(ActionEvent e) {
		chooseTargetDir();
	}

	/**
	 * Creates a new empty border of labelBorderWidth on every side each time it is called.
	 */
	private Border createLabelBorder() {
		return BorderFactory.createEmptyBorder(labelBorderWidth,
				labelBorderWidth,
				labelBorderWidth,
				labelBorderWidth);
	}

	/**
	 * Writes straight into the project as well as marking it changed; updateProject later copies
	 * the same toggle state again.
	 */
	private void enableCopyResources_actionPerformed(ActionEvent e) {
		boolean enabled = enableCopyResources.isSelected();
		project.setCopyResources(enabled);
		setProjectChanged(true);
	}

	/**
	 * The file system roots are re-read before the model refreshes, so the model is rebuilt from
	 * the current roots.
	 */
	private void refreshButton_actionPerformed(ActionEvent e) {
		fileTreeSelector.getFileTree().refreshFileRoots();
		FileTreeModel ftm = (FileTreeModel) fileTreeSelector.getFileTree()
				.getModel();
		ftm.refresh();
	}

	/**
	 * The flag goes to the tree model, which updateProject later copies into the project; the
	 * combo box is enabled only while filtering is on.
	 */
	private void enableFilter_actionPerformed(ActionEvent e) {
		boolean enabled = enableFilter.isSelected();
		FileTreeModel model = (FileTreeModel) fileTreeSelector.getFileTree()
				.getModel();
		model.setFilterEnabled(enabled);
		filters.setEnabled(enabled);
		setProjectChanged(true);
	}

	/**
	 * Turning the mode on with an empty path opens the directory chooser at once. If the user
	 * cancels, the mode stays on with an empty path. The project is marked changed in either case.
	 */
	private void enableTargetDir_actionPerformed(ActionEvent e) {
		boolean enabled = enableTargetDir.isSelected();
		targetDirTextBox.setEnabled(enabled);
		chooseTargetDirButton.setEnabled(enabled);
		enableCopyResources.setEnabled(enabled);
		targetDirLabel.setEnabled(enabled);
		if (enabled && targetDirTextBox.getText().equals(""))
			chooseTargetDir();
		setProjectChanged(true);
	}

	/**
	 * Asks for confirmation only when there are unsaved changes, and only a CANCEL answer aborts.
	 * Otherwise the window is disposed and System.exit ends the JVM.
	 */
	private void exit() {
		if (isProjectChanged()) {
			if (DialogUtils.showQuestionDialog(SwingUtils.findWindow(this),
					"Quit and discard unsaved changes?") == JOptionPane.CANCEL_OPTION)
				return;
		}
		dispose();
		System.exit(0);
	}

	/**
	 * Until a settings file has been written or imported, the suggested file name is generated
	 * from the current settings. After that, it is built from the chooser's current directory and
	 * the last used filename.
	 */
	private void exportMenuItem_actionPerformed(ActionEvent e) {
		JFileChooser chooser = SwingUtils.getSaveSettingsFileChooser();
		JindentSettings settings = gui.getConnectedJindentSettings();
		File dir = chooser.getCurrentDirectory();
		File selected;
		if (getExportSettingsFilename().equals(
				DEFAULT_EXPORT_SETTINGS_FILENAME))
			selected = new File(dir,
					SettingsUtils.createFilenameFromSettings(settings));
		else
			selected = new File(dir, getExportSettingsFilename());
		chooser.setSelectedFile(selected);
		if (JFileChooser.APPROVE_OPTION == chooser.showSaveDialog(this)) {
			writeSettings(chooser.getSelectedFile().getPath(), settings);
		}
	}

	/**
	 * Writes in a background SwingWorker behind a wait dialog.
	 */
	private void writeSettings(final String filename,
			final JindentSettings settings) {
		new SwingWorker() {
			public Object construct() {
				Dialog w = DialogUtils.createWaitDialog(SwingUtils
						.findWindow(CommanderFrame.this),
						"Please wait while writing settings...");
				w.show();
				writeSettings0(filename, settings);
				w.dispose();
				return null;
			}
		}.start();
	}

	/**
	 * Overwriting an existing file needs confirmation, and only CANCEL stops it. The filename is
	 * remembered for the next export only when the write succeeds; a JindentException is shown as
	 * an error dialog.
	 */
	private void writeSettings0(String filename, JindentSettings settings) {
		if (new File(filename).exists()) {
			if (DialogUtils.showQuestionDialog(this, "Replace file " + filename
					+ " ?") == JOptionPane.CANCEL_OPTION)
				return;
		}
		try {
			settings.writeToFile(filename);
			setExportSettingsFilename(filename);
		} catch (JindentException jb) {
			DialogUtils.showErrorDialog(this, jb.getMessage());
		}
	}

	private void filesButton_actionPerformed(ActionEvent e) {
		cardLayout.show(cardPanel, "FILES");
	}

	/**
	 * Item events arrive both for the item being deselected and for the new selection. Each call
	 * reads the current selection, so both calls set the same mask. The combo box is editable, so
	 * a typed pattern becomes the mask too.
	 */
	private void filters_itemStateChanged(ItemEvent e) {
		FileTreeModel model = (FileTreeModel) fileTreeSelector.getFileTree()
				.getModel();
		String pattern = (String) filters.getSelectedItem();
		model.setFilterMask(pattern);
		setProjectChanged(true);
	}

	/**
	 * The confirmation depends only on the customizer's own change flag, not on the project as a
	 * whole.
	 */
	private void importMenuItem_actionPerformed(ActionEvent e) {
		JFileChooser chooser = SwingUtils.getOpenSettingsFileChooser();
		if (gui.isChanged()) {
			if (DialogUtils.showQuestionDialog(SwingUtils.findWindow(this),
					"Open a new file and discard unsaved changes?") == JOptionPane.CANCEL_OPTION)
				return;
		}
		if (chooser.showOpenDialog(SwingUtils.findWindow(this)) == JFileChooser.APPROVE_OPTION) {
			readSettings(chooser.getSelectedFile().getPath());
		}
	}

	/**
	 * Reads in a background SwingWorker behind a wait dialog.
	 */
	private void readSettings(final String filename) {
		new SwingWorker() {
			public Object construct() {
				Dialog w = DialogUtils.createWaitDialog(SwingUtils
						.findWindow(CommanderFrame.this),
						"Please wait while reading settings...");
				w.show();
				readSettings0(filename);
				w.dispose();
				return null;
			}
		}.start();
	}

	/**
	 * There are three failure paths: a missing file, a read error, or a version mismatch. For a
	 * mismatch the user is offered an import that converts the old settings. If every path fails,
	 * setts stays null and nothing changes.
	 */
	private void readSettings0(String filename) {
		JindentSettings setts = null;
		try {
			setts = JindentSettings.createFromFileAndCheckVersion(filename);
		} catch (FileNotFoundException fnf) {
			DialogUtils.showErrorDialog(SwingUtils.findWindow(this),
					fnf.getMessage());
		} catch (JindentException jb) {
			DialogUtils.showErrorDialog(SwingUtils.findWindow(this),
					jb.getMessage());
		} catch (SettingsVersionException sv) {
			if (DialogUtils.showImportDialog(SwingUtils.findWindow(this), sv)
					== JOptionPane.YES_OPTION) {
				try {
					setts = SettingsImportFactory.importFrom(sv);
				} catch (JindentException je) {
					DialogUtils.showErrorDialog(SwingUtils.findWindow(this), je
							.getMessage());
				}
			}
		}
		// Connects the settings with the same block, update, unblock and reload sequence as
		// setProject. Unlike a project load, the result is then marked changed, because the
		// imported settings differ from what the project file holds.
		if (setts != null) {
			gui.getEventHandler().setBlockEvents(true);
			gui.connectSettings(setts);
			gui.updateGUI();
			gui.getEventHandler().setBlockEvents(false);
			gui.getEventHandler().fireEvent(
					new CustomizerEvent(this, CustomizerEvent.SETTINGS_RELOADED, null));
			gui.setChanged(true);
			setExportSettingsFilename(filename);
			setProjectChanged(true);
		}
	}

	/**
	 * Builds the whole component tree, wires every button and menu item to its handler, and sets
	 * up the menu bar. The card names used here must match the strings passed to the show calls
	 * elsewhere.
	 */
	private void jbInit() throws Exception {
		toolBar.setBorder(createLabelBorder());
		toolBar.setLayout(gridBagLayout2);
		// The main toolbar uses GridBag columns 0 to 5 for new, open, save, save as, start and
		// stop.
		toolBar.add(newProject, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0,
				0, 0), 0, 0));
		toolBar.add(openProjectButton, new GridBagConstraints(1, 0, 1, 1, 0.0
				, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0,
				0, 0), 0, 0));
		toolBar.add(saveProjectButton, new GridBagConstraints(2, 0, 1, 1, 0.0
				, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0,
				0, 0), 0, 0));
		toolBar.add(saveProjectAsButton, new GridBagConstraints(3, 0, 1, 1, 0.0
				, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0,
				0, 0), 0, 0));
		toolBar.add(startButton, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.VERTICAL,
				new Insets(0, 0, 0, 0), 0, 0));
		toolBar.add(stopButton, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0,
				0, 0), 0, 0));
		// The filler in column 6 is the only cell with horizontal weight, so it takes all spare
		// width and keeps the buttons packed to the left.
		toolBar.add(fill, new GridBagConstraints(6, 0, 1, 1, 1.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		saveProjectAsButton.setToolTipText("Save Project As...");
		saveProjectAsButton.setFocusPainted(false);
		saveProjectAsButton.setIcon(SwingUtils
				.readImageIcon("24x24/save_as.png"));
		saveProjectAsButton.setText("");
		saveProjectAsButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				saveProjectAsButton_actionPerformed(e);
			}
		});
		saveProjectButton.setToolTipText("Save Project");
		saveProjectButton.setFocusPainted(false);
		saveProjectButton.setIcon(SwingUtils
				.readImageIcon("24x24/disk_blue.png"));
		saveProjectButton.setText("");
		saveProjectButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				saveProjectButton_actionPerformed(e);
			}
		});
		openProjectButton.setToolTipText("Open Project...");
		openProjectButton.setFocusPainted(false);
		openProjectButton.setIcon(SwingUtils
				.readImageIcon("24x24/folder.png"));
		openProjectButton.setText("");
		openProjectButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				openProjectButton_actionPerformed(e);
			}
		});
		startButton.setToolTipText("Start Formatting");
		startButton.setFocusPainted(false);
		startButton.setIcon(SwingUtils
				.readImageIcon("24x24/media_play_green.png"));
		startButton.setText("");
		startButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startButton_actionPerformed(e);
			}
		});
		stopButton.setToolTipText("Stop Formatting");
		stopButton.setFocusPainted(false);
		stopButton.setIcon(SwingUtils
				.readImageIcon("24x24/media_stop_red.png"));
		stopButton.setText("");
		stopButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				stopButton_actionPerformed(e);
			}
		});
		newProject.setToolTipText("New Project");
		newProject.setFocusPainted(false);
		newProject.setIcon(SwingUtils
				.readImageIcon("24x24/document_new.png"));
		newProject.setText("");
		newProject.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				newProject_actionPerformed(e);
			}
		});
		aboutMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				aboutMenuItem_actionPerformed(e);
			}
		});
		stopMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				stopMenuItem_actionPerformed(e);
			}
		});
		startMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startMenuItem_actionPerformed(e);
			}
		});
		quitMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				quitMenuItem_actionPerformed(e);
			}
		});
		exportMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				exportMenuItem_actionPerformed(e);
			}
		});
		importMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				importMenuItem_actionPerformed(e);
			}
		});
		saveAsMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				saveAsMenuItem_actionPerformed(e);
			}
		});
		saveMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				saveMenuItem_actionPerformed(e);
			}
		});
		openMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				openMenuItem_actionPerformed(e);
			}
		});
		newMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				newMenuItem_actionPerformed(e);
			}
		});
		refreshButton.setToolTipText("Refresh file system");
		refreshButton.setIcon(SwingUtils
				.readImageIcon("16x16/refresh.png"));
		refreshButton.setText("");
		refreshButton.setRequestFocusEnabled(true);
		refreshButton.setFocusPainted(false);
		refreshButton.setPreferredSize(new Dimension(24, 24));
		refreshButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				refreshButton_actionPerformed(e);
			}
		});
		enableFilter.setToolTipText("File filter");
		enableFilter.setIcon(SwingUtils
				.readImageIcon("16x16/file_filter.png"));
		enableFilter.setText("");
		enableFilter.setRequestFocusEnabled(true);
		enableFilter.setFocusPainted(false);
		enableFilter.setPreferredSize(new Dimension(24, 24));
		enableFilter.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				enableFilter_actionPerformed(e);
			}
		});
		// The combo box is editable, so the user can type a custom mask as well as pick one of the
		// two built-in patterns.
		filters.setEditable(true);
		filters.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				filters_itemStateChanged(e);
			}
		});
		enableTargetDir.setToolTipText("Enable target directory mode");
		enableTargetDir.setIcon(SwingUtils
				.readImageIcon("16x16/folder_into.png"));
		enableTargetDir.setFocusPainted(false);
		enableTargetDir.setText("");
		enableTargetDir.setPreferredSize(new Dimension(24, 24));
		enableTargetDir.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				enableTargetDir_actionPerformed(e);
			}
		});
		targetDirTextBox.setColumns(15);
		targetDirTextBox.setText("");
		// Disabled until target-directory mode is switched on; setProject and
		// enableTargetDir_actionPerformed keep it in step with that toggle.
		chooseTargetDirButton.setEnabled(false);
		chooseTargetDirButton.setFocusPainted(false);
		chooseTargetDirButton.setMargin(new Insets(2, 2, 2, 2));
		chooseTargetDirButton.setText("...");
		chooseTargetDirButton.setPreferredSize(new Dimension(24, 24));
		chooseTargetDirButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				chooseTargetDirButton_actionPerformed(e);
			}
		});
		enableCopyResources
				.setToolTipText("Copy unformatable resources to target location");
		enableCopyResources.setIcon(SwingUtils
				.readImageIcon("16x16/copy.png"));
		enableCopyResources.setText("");
		enableCopyResources.setFocusPainted(false);
		enableCopyResources.setPreferredSize(new Dimension(24, 24));
		enableCopyResources.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				enableCopyResources_actionPerformed(e);
			}
		});
		// The file-selector toolbar columns run: 0 refresh, 1 filter toggle, 2 filter combo, 3
		// target-directory toggle, 4 path text box, 5 chooser button, 6 copy-resources toggle. The
		// text box is the only cell that stretches.
		fileSelectorToolbar.setLayout(gridBagLayout1);
		fileSelectorToolbar.add(enableTargetDir, new GridBagConstraints(3, 0,
				1, 1, 0.0
				, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0,
				0, 0), 0, 0));
		fileSelectorToolbar.add(targetDirTextBox, new GridBagConstraints(4, 0,
				1, 1, 1.0
				, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		fileSelectorToolbar.add(chooseTargetDirButton, new GridBagConstraints(
				5, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		fileSelectorToolbar.add(enableCopyResources, new GridBagConstraints(6,
				0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		fileSelectorToolbar.add(refreshButton, new GridBagConstraints(0, 0, 1,
				1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		fileSelectorToolbar.add(enableFilter, new GridBagConstraints(1, 0, 1,
				1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		fileSelectorToolbar.add(filters, new GridBagConstraints(2, 0, 1, 1,
				0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		fileSelectionPanel.setLayout(new BorderLayout());
		fileSelectionPanel.add(fileTreeSelector, BorderLayout.CENTER);
		fileSelectionPanel.add(fileSelectorToolbar, BorderLayout.NORTH);
		// The preview card names "PLUGIN_FILE" and "SOURCE_TARGET_FILE" are the keys that the
		// double-click handlers, and any code using getFilePreviewCardLayout, must pass to show.
		filePreviewPanel.setLayout(filePreviewCardLayout);
		filePreviewPanel.add(pluginFileISTP, "PLUGIN_FILE");
		filePreviewPanel.add(sourceTargetFileISTTP, "SOURCE_TARGET_FILE");
		previewLabel.setText("Preview");
		previewLabel.setBorder(createLabelBorder());
		previewPanel.setLayout(new BorderLayout());
		previewPanel.add(previewLabel, BorderLayout.NORTH);
		previewPanel.add(filePreviewPanel, BorderLayout.CENTER);
		reportScrollPane.setViewportView(reportListPanel);
		reportLabel.setText("Reports");
		reportLabel.setBorder(createLabelBorder());
		reportPanel.setLayout(new BorderLayout());
		reportPanel.add(reportLabel, BorderLayout.NORTH);
		reportPanel.add(reportScrollPane, BorderLayout.CENTER);
		fileReportSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
		fileReportSplitPane.add(previewPanel, JSplitPane.TOP);
		fileReportSplitPane.add(reportPanel, JSplitPane.BOTTOM);
		filesSectionSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
		filesSectionSplitPane.add(fileSelectionPanel, JSplitPane.TOP);
		filesSectionSplitPane.add(fileReportSplitPane, JSplitPane.BOTTOM);
		filesPanel.setLayout(new BorderLayout());
		filesPanel.add(filesSectionSplitPane, BorderLayout.CENTER);
		settingsSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
		settingsSplitPane.setResizeWeight(0.5);
		settingsPanel.setLayout(new BorderLayout());
		settingsPanel.add(settingsSplitPane, BorderLayout.CENTER);
		// "SETTINGS" and "FILES" are the card keys used by the two page buttons and by the
		// constructor.
		cardPanel.setLayout(cardLayout);
		cardPanel.add(settingsPanel, "SETTINGS");
		cardPanel.add(filesPanel, "FILES");
		filesButton.setRequestFocusEnabled(false);
		filesButton.setIcon(SwingUtils
				.readImageIcon("32x32/documents.png"));
		filesButton.setSelected(true);
		filesButton.setText("Files");
		filesButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				filesButton_actionPerformed(e);
			}
		});
		settingsButton.setRequestFocusEnabled(false);
		settingsButton.setIcon(SwingUtils
				.readImageIcon("32x32/preferences.png"));
		settingsButton.setText("Settings");
		settingsButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				settingsButton_actionPerformed(e);
			}
		});
		buttonBar.setBackground(menuBar.getBackground());
		buttonBar.setBorder(BorderFactory.createLoweredBevelBorder());
		buttonBar.setOrientation(SwingConstants.VERTICAL);
		buttonBar.add(filesButton, null);
		buttonBar.add(settingsButton, null);
		// The button group makes the two page buttons mutually exclusive, so only one page button
		// appears selected at a time.
		pageButtonGroup.add(settingsButton);
		pageButtonGroup.add(filesButton);
		mainPanel.setLayout(new BorderLayout());
		mainPanel.add(buttonBar, BorderLayout.WEST);
		mainPanel.add(cardPanel, BorderLayout.CENTER);
		mainPanel.add(progressPanel, BorderLayout.SOUTH);
		statusLabel.setText(" ");
		statusLabel.setBorder(createLabelBorder());
		statusPanel.setLayout(new BorderLayout());
		statusPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		statusPanel.add(statusLabel, BorderLayout.CENTER);
		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().add(toolBar, BorderLayout.NORTH);
		this.getContentPane().add(mainPanel, BorderLayout.CENTER);
		this.getContentPane().add(statusPanel, BorderLayout.SOUTH);
		fileMenu.setText("File");
		newMenuItem.setText("New");
		newMenuItem.setIcon(SwingUtils
				.readImageIcon("16x16/document_new.png"));
		openMenuItem.setText("Open...");
		openMenuItem.setIcon(SwingUtils.readImageIcon("16x16/folder.png"));
		saveMenuItem.setText("Save");
		saveMenuItem.setIcon(SwingUtils
				.readImageIcon("16x16/disk_blue.png"));
		saveAsMenuItem.setText("Save As...");
		saveAsMenuItem.setIcon(SwingUtils
				.readImageIcon("16x16/disk_blue_window.png"));
		importMenuItem.setText("Import Settings...");
		importMenuItem.setIcon(SwingUtils
				.readImageIcon("16x16/import2.png"));
		exportMenuItem.setText("Export Settings...");
		exportMenuItem.setIcon(SwingUtils
				.readImageIcon("16x16/export2.png"));
		quitMenuItem.setText("Quit");
		quitMenuItem.setIcon(SwingUtils.readImageIcon("16x16/exit.png"));
		jindentMenu.setText("Jindent");
		startMenuItem.setText("Start Formatting");
		startMenuItem.setIcon(SwingUtils
				.readImageIcon("16x16/media_play_green.png"));
		stopMenuItem.setText("Stop Formatting");
		stopMenuItem.setIcon(SwingUtils
				.readImageIcon("16x16/media_stop_red.png"));
		helpMenu.setText("Help");
		helpMenuItem.setText("Help Topics");
		helpMenuItem.setIcon(SwingUtils.readImageIcon("16x16/help.png"));
		aboutMenuItem.setText("About...");
		aboutMenuItem
				.setIcon(SwingUtils.readImageIcon("16x16/about.png"));
		fileMenu.add(newMenuItem);
		fileMenu.add(openMenuItem);
		fileMenu.add(saveMenuItem);
		fileMenu.add(saveAsMenuItem);
		fileMenu.addSeparator();
		fileMenu.add(importMenuItem);
		fileMenu.add(exportMenuItem);
		fileMenu.addSeparator();
		fileMenu.add(quitMenuItem);
		jindentMenu.add(startMenuItem);
		jindentMenu.add(stopMenuItem);
		helpMenu.add(helpMenuItem);
		helpMenu.addSeparator();
		helpMenu.add(aboutMenuItem);
		HelpUtils.addHelp(helpMenuItem, this);
		menuBar.add(fileMenu);
		menuBar.add(jindentMenu);
		menuBar.add(helpMenu);
		this.setJMenuBar(menuBar);
		// Closing the window does nothing by itself; the windowClosing listener sends it through
		// the quit handler, so unsaved changes still get the confirmation prompt.
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				quitMenuItem_actionPerformed(null);
			}
		});
	}

	private void newMenuItem_actionPerformed(ActionEvent e) {
		newProject_actionPerformed(e);
	}

	/**
	 * After confirmation, when changes are pending, the project is replaced with a fresh one using
	 * default settings. The window keeps its size, and the title goes back to the placeholder
	 * name.
	 */
	private void newProject_actionPerformed(ActionEvent e) {
		if (isProjectChanged()) {
			if (DialogUtils.showQuestionDialog(SwingUtils
					.findWindow(this),
					"Create a new project and discard unsaved changes?") == JOptionPane.CANCEL_OPTION)
				return;
		}
		project = new JindentProject();
		JindentSettings jsett = JindentSystem.getDefaultJindentSettings();
		project.setJindentSettings(jsett);
		setProject(project, true/* ...is a new project */);
		setProjectFilename(newProjectFilename);
	}

	private void openMenuItem_actionPerformed(ActionEvent e) {
		openProjectButton_actionPerformed(e);
	}

	/**
	 * The discard confirmation comes before the file chooser; the chosen file is then loaded
	 * asynchronously by openProject.
	 */
	private void openProjectButton_actionPerformed(ActionEvent e) {
		if (isProjectChanged()) {
			if (DialogUtils.showQuestionDialog(SwingUtils
					.findWindow(this),
					"Open a project and discard unsaved changes?") == JOptionPane.CANCEL_OPTION)
				return;
		}
		JFileChooser chooser = SwingUtils.getOpenProjectFileChooser();
		if (chooser.showOpenDialog(SwingUtils.findWindow(this)) == JFileChooser.APPROVE_OPTION) {
			String file = chooser.getSelectedFile().getPath();
			openProject(file);
		}
	}

	private void quitMenuItem_actionPerformed(ActionEvent e) {
		exit();
	}

	private void saveAsMenuItem_actionPerformed(ActionEvent e) {
		saveProjectAsButton_actionPerformed(e);
	}

	private void saveMenuItem_actionPerformed(ActionEvent e) {
		saveProjectButton_actionPerformed(e);
	}

	/**
	 * Writes in a background SwingWorker behind a wait dialog.
	 */
	public void saveProject(final String filename,
			final JindentProject project) {
		new SwingWorker() {
			public Object construct() {
				Dialog w = DialogUtils.createWaitDialog(SwingUtils
						.findWindow(CommanderFrame.this),
						"Please wait while writing project...");
				w.show();
				saveProject0(filename, project);
				w.dispose();
				return null;
			}
		}.start();
	}

	/**
	 * Copies the screen state into the project first, so the file reflects what is shown. Any
	 * exception is reported in an error dialog, and the changed flag is cleared only after a
	 * successful write.
	 */
	private void saveProject0(String filename, JindentProject project) {
		updateProject(project);
		try {
			// Create an encoder, configure it, and write the graph:
			XMLEncoder e = new XMLEncoder(new BufferedOutputStream(
					new FileOutputStream(filename)));
			SettingsUtils.initXMLEncoder(e);
			// Tells the encoder to write each File as a constructor call with its path property,
			// so the decoder can rebuild it with new File(path).
			e.setPersistenceDelegate(File.class, new DefaultPersistenceDelegate(
					new String[] { "path" }));
			e.writeObject(project);
			e.close();
			setProjectChanged(false/* ...it's unchanged becuase it was just saved */);
		} catch (FileNotFoundException fnf) {
			DialogUtils.showErrorDialog(SwingUtils.findWindow(this),
					"File not found.");
		} catch (Exception ioe) {
			DialogUtils.showErrorDialog(SwingUtils.findWindow(this), ioe
					.getMessage());
		}
	}

	/**
	 * The current file is preselected unless the project still has the placeholder name. The
	 * extension is appended when missing, so "proj" becomes "proj.xjp", and overwriting needs
	 * confirmation. The title takes the new name straight away, while the save itself runs in the
	 * background.
	 */
	private void saveProjectAsButton_actionPerformed(ActionEvent e) {
		JFileChooser chooser = SwingUtils.getSaveProjectFileChooser();
		if (!getProjectFilename().equals(newProjectFilename)) {
			chooser.setSelectedFile(new File(getProjectFilename()));
		}
		if (chooser.showSaveDialog(SwingUtils.findWindow(this)) == JFileChooser.APPROVE_OPTION) {
			String file = chooser.getSelectedFile().getPath();
			if (!file.endsWith(".xjp"))
				file += ".xjp";
			if (new File(file).exists()) {
				if (DialogUtils.showQuestionDialog(this, "Replace file "
						+ file + " ?") == JOptionPane.CANCEL_OPTION)
					return;
			}
			saveProject(file, project);
			setProjectFilename(file);
		}
	}

	/**
	 * A project that still has the placeholder name is routed to Save As; otherwise it is written
	 * to its current file.
	 */
	private void saveProjectButton_actionPerformed(ActionEvent e) {
		if (getProjectFilename().equals(newProjectFilename))
			saveProjectAsButton_actionPerformed(null);
		else {
			saveProject(getProjectFilename(), project);
		}
	}

	private void settingsButton_actionPerformed(ActionEvent e) {
		cardLayout.show(cardPanel, "SETTINGS");
	}

	/**
	 * Ignored while a run is active. It refreshes the project from the screen, copies its filter
	 * into the shared filter and hands the current settings to the thread. It then queues a
	 * command for every file reachable from the project entries, and starts the thread if at least
	 * one command was queued.
	 */
	private void start() {
		if (started)
			return;
		started = true;
		startButton.setSelected(true);
		startMenuItem.setEnabled(false);
		updateProject(project);
		filter.setFilterMask(project.getFilterMask());
		filter.setFilterEnabled(project.isFilterEnabled());
		jindentThread
				.setJindentSettings(gui.getConnectedJindentSettings());
		// The wait cursor and status text stay up while the directories are walked on the calling
		// thread.
		statusLabel.setText("Collecting Files...");
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		FileEntry[] entries = project.getFileEntries();
		for (int i = 0; i < entries.length; i++) {
			// Null entries are skipped; an entry the filter rejects is dropped together with
			// everything beneath it.
			if (entries[i] == null)
				continue;
			File f = entries[i].getFile();
			if (filter.accept(f)) {
				// The entry's parent becomes the base for destination paths, so an entry /src/a
				// yields targets under target/a.
				File base = f.getParentFile();
				if (f.isDirectory()) {
					addDirectory(f, base, entries[i].isRecursive());
				} else {
					addFile(f, base);
				}
			}
		}
		statusLabel.setText("Formatting Files...");
		this.setCursor(Cursor.getDefaultCursor());
		// With nothing queued, the user gets an info dialog and the thread's stop() is called
		// instead of start().
		if (jindentThread.getCommandCount() == 0) {
			DialogUtils
					.showInfoDialog(
							this,
							"Nothing do to!\nPlease select some files or directories before starting formatting.");
			jindentThread.stop();
			return;
		}
		jindentThread.start();
		clearStatus();
	}

	private void startButton_actionPerformed(ActionEvent e) {
		start();
	}

	private void startMenuItem_actionPerformed(ActionEvent e) {
		start();
	}

	/**
	 * Delegates to the thread's stop(); the menu item shares this handler.
	 */
	private void stopButton_actionPerformed(ActionEvent e) {
		jindentThread.stop();
	}

	private void stopMenuItem_actionPerformed(ActionEvent e) {
		stopButton_actionPerformed(e);
	}

	/**
	 * A window that ends up closed also goes through exit(), the same path as Quit.
	 */
	private class CommanderWindowAdapter extends WindowAdapter {
		public void windowClosed(WindowEvent e) {
			exit();
		}
	}

	/**
	 * On a double-click, previews the path string under the pointer in the single-file pane.
	 * locationToIndex returns -1 only when there is nothing to hit, such as an empty list.
	 */
	private class ListMouseAdapter extends MouseAdapter {
		public void mouseClicked(MouseEvent e) {
			if (e.getClickCount() == 2) {
				JList list = (JList) e.getSource();
				int index = list.locationToIndex(e.getPoint());
				// ...no element under the click, e.g. the list is empty
				if (index < 0)
					return;
				ListModel lm = list.getModel();
				String elem = (String) lm.getElementAt(index);
				File file = new File(elem);
				pluginFileISTP.showFile(file);
				getFilePreviewCardLayout().show(getFilePreviewPanel(),
						"PLUGIN_FILE");
			}
		}
	}

	/**
	 * On a double-click, previews the node under the pointer; the tree's nodes are path strings. A
	 * click outside every row gives a null path and is ignored.
	 */
	private class TreeMouseAdapter extends MouseAdapter {
		public void mouseClicked(MouseEvent e) {
			if (e.getClickCount() == 2) {
				JTree tree = (JTree) e.getSource();
				TreePath pathForLocation = tree.getPathForRow(tree
						.getRowForLocation(e.getX(), e.getY()));

				if (pathForLocation != null) {
					String path = (String) pathForLocation.getLastPathComponent();
					File file = new File(path);

					pluginFileISTP.showFile(file);
					getFilePreviewCardLayout().show(getFilePreviewPanel(),
							"PLUGIN_FILE");
				}
			}
		}
	}

	// Implementation of CustomizerEventListener
	public void eventOccurred(CustomizerEvent evt) {
		// Once the project is marked changed, further events are ignored. Only SETTING_CHANGED
		// sets the flag, so the SETTINGS_RELOADED event fired by setProject and readSettings0 does
		// not.
		if (isProjectChanged())
			return;
		if (evt.getID() == CustomizerEvent.SETTING_CHANGED) {
			setProjectChanged(true);
		}
	}

	// Implementation of ChangeListener
	public void stateChanged(ChangeEvent evt) {
		// Ignored once the project is already marked changed; otherwise the model's own change
		// flag decides.
		if (isProjectChanged())
			return;
		FileTreeModel model = (FileTreeModel) evt.getSource();
		if (model.isChanged())
			setProjectChanged(true);
	}

	/**
	 * Starts the Commander with a new project.
	 */
	public static void main(String[] args) {
		// The constructor loads a default project without setting any bounds, so the 1024x768 size
		// and centring here decide the first window placement.
		CommanderFrame frame = new CommanderFrame();
		AboutDialog aboutDialog = new AboutDialog();
		aboutDialog.pack();
		frame.setAboutDialog(aboutDialog);
		frame.setSize(1024, 768);
		SwingUtils.centerWindow(frame);
		frame.setVisible(true);
	}

}
