/*
 * Starts the application once through CommanderFrame.main, finds its visible frame, and drives it
 * through menus and public methods: saving and reopening projects, formatting files in place or
 * into a target folder, a failed save, the file mask filter and the file tree model. Calls that
 * touch Swing components go through onEdt, which blocks until the event dispatch thread has run
 * them; results made on other threads are awaited by polling with waitFor, which fails after 60
 * seconds. The frame is shared by all tests, and after each test an empty project replaces the
 * current one. The only @Order test runs before the unordered ones, so it sees the title the frame
 * had at startup.
 */
package jindent.commander;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.Window;
import java.beans.PropertyChangeListener;
import java.beans.XMLDecoder;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import jindent.JindentSettings;
import jindent.JindentSystem;
import jindent.customizer.event.CustomizerEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the Commander window started by its main (needs a display).
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CommanderFrameTest {
	/**
	 * Compact one-line class; tests compare files against it to tell a formatted file from one
	 * left as written.
	 */
	private static final String UNFORMATTED = "class A{int x;}";

	/**
	 * Shared by all tests; set once in startCommander and never replaced.
	 */
	private static CommanderFrame frame;

	@TempDir
	File dir;

	@BeforeAll
	static void startCommander() throws Exception {
		CommanderFrame.main(new String[0]);
		// main gives back no reference to the frame, so it is looked up among all frames, and only
		// a visible CommanderFrame is kept.
		for (Frame f : Frame.getFrames()) {
			if (f instanceof CommanderFrame && f.isVisible())
				frame = (CommanderFrame) f;
		}
	}

	/** Leaves no file of a deleted temp folder selected. */
	@AfterEach
	void newProject() throws Exception {
		onEdt(() -> frame.setProject(project(), true));
	}

	@Test
	@Order(1)
	void opensOnTheDefaultSettingsAndShowsAbout() throws Exception {
		// Holds only because this test runs first, on the untitled project the frame starts with.
		assertEquals(CommanderFrame.COMMANDER_NAME + " - [untitled]", frame.getTitle());
		File file = new File(dir, "p.xjp");
		// saveProject may return before the file is complete; readProject polls until the file
		// decodes.
		frame.saveProject(file.getPath(), new JindentProject());
		JindentSettings defaults = JindentSystem.getDefaultJindentSettings();
		JindentSettings saved = readProject(file).getJindentSettings();
		// The system variables are the system properties of the moment a setting is created.
		saved.putSetting("environment.systemVariables", defaults.getSetting("environment.systemVariables"));
		assertEquals(defaults, saved);

		// Menu 2, item 2 opens the About dialog; waitForWindow returns it once it is visible.
		onEdt(() -> menuItem(2, 2).doClick());
		AboutDialog about = (AboutDialog) waitForWindow(AboutDialog.class);
		onEdt(() -> about.getDisposeButton().doClick());
		assertFalse(about.isVisible());
	}

	@Test
	void runFormatsAPickedFileInPlace() throws Exception {
		File a = write(new File(dir, "A.java"), UNFORMATTED);
		// No target folder is set, so the file is rewritten in place: the output must differ from
		// the input yet keep the field declaration.
		run(project(new FileEntry(a, false)));
		String formatted = Files.readString(a.toPath());
		assertNotEquals(UNFORMATTED, formatted);
		assertTrue(formatted.contains("int x;"), formatted);
	}

	@Test
	void runFormatsIntoTheTargetFolderAndCopiesResources() throws Exception {
		File src = new File(dir, "src");
		File a = write(new File(src, "A.java"), UNFORMATTED);
		write(new File(src, "sub/notes.txt"), "notes");
		File out = new File(dir, "out");
		// With a target folder enabled, output goes to out/src/A.java, keeping the picked folder's
		// name under the target, and copyResources brings sub/notes.txt along, while the source
		// file stays as written.
		JindentProject project = project(new FileEntry(src, true));
		project.setTargetDirEnabled(true);
		project.setTargetDirPath(out.getPath());
		project.setCopyResources(true);
		run(project);
		assertEquals(UNFORMATTED, Files.readString(a.toPath()));
		String formatted = Files.readString(new File(out, "src/A.java").toPath());
		assertNotEquals(UNFORMATTED, formatted);
		assertEquals("notes", Files.readString(new File(out, "src/sub/notes.txt").toPath()));
	}

	@Test
	void savedProjectOpensWithItsFilesTargetFolderAndSettings() throws Exception {
		File a = write(new File(dir, "A.java"), UNFORMATTED);
		JindentProject project = project(new FileEntry(a, false));
		project.setTargetDirEnabled(true);
		project.setTargetDirPath(new File(dir, "out").getPath());
		// An indent size of 7 is not the default, so finding it after the reopen shows the
		// settings came from the saved file.
		project.getJindentSettings().setNumber("java.indentSize", 7);
		onEdt(() -> frame.setProject(project, true));
		File file = new File(dir, "p.xjp");
		frame.saveProject(file.getPath(), project);
		// Waits until the file is fully written before the project is replaced.
		readProject(file);

		onEdt(() -> frame.setProject(project(), true));
		// The listener records whether any title change arrives off the event dispatch thread;
		// openProject is called here from the test thread, so the assertion checks that it hands
		// the update over to the event dispatch thread.
		boolean[] offEdt = new boolean[1];
		PropertyChangeListener title = e -> offEdt[0] |= !SwingUtilities.isEventDispatchThread();
		frame.addPropertyChangeListener("title", title);
		frame.openProject(file.getPath());
		// The project file name of the frame changing to this file marks the end of the open.
		waitFor(() -> file.getPath().equals(frame.getProjectFilename()));
		frame.removePropertyChangeListener("title", title);
		assertFalse(offEdt[0], "the opened project is set on the event dispatch thread");
		// With the file deleted, the readProject below can only succeed on a file written by File
		// > Save, so that save must use the opened project's file name.
		assertTrue(file.delete());
		onEdt(() -> menuItem(0, 2).doClick()); // File > Save
		JindentProject saved = readProject(file);

		// Each value set before the first save must survive the save, the open and the second
		// save.
		assertEquals(a, saved.getFileEntries()[0].getFile());
		assertTrue(saved.isTargetDirEnabled());
		assertEquals(new File(dir, "out").getPath(), saved.getTargetDirPath());
		assertEquals(7, saved.getJindentSettings().getNumber("java.indentSize"));
	}

	@Test
	void failedSaveKeepsTheProjectChanged() throws Exception {
		// Reports a setting change, so the project counts as changed before the save is tried.
		onEdt(() -> frame.eventOccurred(new CustomizerEvent(frame, CustomizerEvent.SETTING_CHANGED, null)));
		// The folder missing does not exist, so the write fails; an Error dialog and a Please wait
		// dialog must both become visible, and after the error is closed the wait dialog must go
		// away while the project still counts as changed.
		frame.saveProject(new File(dir, "missing/p.xjp").getPath(), project());
		Window error = waitForWindow(JDialog.class, "Error");
		Window wait = waitForWindow(JDialog.class, "Please wait");
		onEdt(() -> error.dispose());
		waitFor(() -> !wait.isVisible());
		assertTrue(frame.isProjectChanged());
	}

	@Test
	void fileMaskMatchesItsCharactersLiterally() {
		// Only * acts as a wildcard: the dot, parentheses and brackets are matched as themselves,
		// so *.java rejects Ajava and [x* accepts [xy.
		FileEntryFilter filter = new FileEntryFilter();
		filter.setFilterEnabled(true);
		filter.setFilterMask("*.java");
		assertTrue(filter.accept(new File(dir, "A.java")));
		assertFalse(filter.accept(new File(dir, "Ajava")));
		filter.setFilterMask("*(1).java");
		assertTrue(filter.accept(new File(dir, "A(1).java")));
		filter.setFilterMask("[x*");
		assertTrue(filter.accept(new File(dir, "[xy")));
	}

	@Test
	void treeAndListFollowTheDisk() throws Exception {
		// Two files, each two folders deep under the temp folder, in separate branches a/b and
		// c/d.
		File a = write(new File(dir, "a/b/A.java"), UNFORMATTED);
		File c = write(new File(dir, "c/d/C.java"), UNFORMATTED);
		onEdt(() -> {
			FileTree tree = new FileTree(new File[] { dir });
			FileTreeModel model = (FileTreeModel) tree.getModel();
			// Nested folders stay recorded as expanded when their parents are collapsed.
			for (File f : new File[] { a, c }) {
				// The path runs from the model root through the temp folder's absolute path to the
				// grandparent folder; nodes are path strings, the same form getElementAt gives
				// back.
				TreePath parent = new TreePath(new Object[] { model.getRoot(), dir.getAbsolutePath(),
						f.getParentFile().getParent() });
				tree.expandPath(parent.pathByAddingChild(f.getParent()));
				tree.collapsePath(parent);
			}
			// Both files are selected and then a is deleted on disk; the model's list must then
			// hold only c, with no refresh call in between.
			model.setSelected(a, FileTreeModel.SELECTED);
			model.setSelected(c, FileTreeModel.SELECTED);
			assertTrue(a.delete());
			assertEquals(1, model.getSize());
			assertEquals(c.getAbsolutePath(), model.getElementAt(0));
		});
	}

	/**
	 * Builds a project on fresh default settings with the given entries; called with no arguments
	 * it has none.
	 */
	private static JindentProject project(FileEntry... entries) {
		JindentProject project = new JindentProject();
		project.setJindentSettings(JindentSystem.getDefaultJindentSettings());
		project.setFileEntries(entries);
		return project;
	}

	/**
	 * Sets the project, clicks Jindent > Start Formatting and waits for the end of the run,
	 * closing the evaluation notes shown over the frame.
	 */
	private static void run(JindentProject project) throws Exception {
		onEdt(() -> {
			frame.setProject(project, true);
			menuItem(1, 0).doClick();
		});
		// Polls from the test thread: each visible dialog owned by the frame is disposed through
		// invokeLater, because this lambda does not run on the event dispatch thread, and the run
		// counts as over once the Start Formatting item is enabled again.
		waitFor(() -> {
			for (Window w : frame.getOwnedWindows()) {
				if (w instanceof JDialog && w.isVisible())
					SwingUtilities.invokeLater(() -> w.dispose());
			}
			return menuItem(1, 0).isEnabled();
		});
	}

	private static JMenuItem menuItem(int menu, int item) {
		// Indexes are positions in the menu bar and in the menu, so reordering menus changes what
		// the tests click.
		return frame.getJMenuBar().getMenu(menu).getItem(item);
	}

	private static File write(File file, String content) throws Exception {
		// Creates any missing parent folders and returns the file, so callers can keep it in one
		// line.
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), content);
		return file;
	}

	/** Waits until the project file is written completely and reads it. */
	private static JindentProject readProject(File file) throws Exception {
		JindentProject[] project = new JindentProject[1];
		waitFor(() -> {
			// The exception listener ignores decode errors; any exception, or a project without
			// settings, counts as not yet written and the read is tried again.
			try (XMLDecoder d = new XMLDecoder(new FileInputStream(file), null, e -> { })) {
				project[0] = (JindentProject) d.readObject();
				return project[0].getJindentSettings() instanceof JindentSettings;
			} catch (Exception e) {
				return false;
			}
		});
		return project[0];
	}

	private static Window waitForWindow(Class type) throws Exception {
		return waitForWindow(type, null);
	}

	/** Waits for a visible window of the type, with the title unless that is null. */
	private static Window waitForWindow(Class type, String title) throws Exception {
		// If several windows match, the last one in Window.getWindows order is kept; a non-null
		// title needs a JDialog type, since the window is cast to JDialog to read its title.
		Window[] found = new Window[1];
		waitFor(() -> {
			for (Window w : Window.getWindows()) {
				if (type.isInstance(w) && w.isVisible()
						&& (title == null || title.equals(((JDialog) w).getTitle())))
					found[0] = w;
			}
			return found[0] != null;
		});
		return found[0];
	}

	private static void waitFor(BooleanSupplier condition) throws Exception {
		// Checks every 100 ms for up to 60 seconds; on timeout the assertion fails the test.
		long end = System.currentTimeMillis() + 60000;
		while (!condition.getAsBoolean()) {
			assertTrue(System.currentTimeMillis() < end, "timed out");
			Thread.sleep(100);
		}
	}

	private static void onEdt(Runnable r) throws Exception {
		// invokeAndWait blocks until r has run and throws InvocationTargetException if r throws,
		// so an assertion failing inside an onEdt block also fails the test.
		SwingUtilities.invokeAndWait(r);
	}
}
