package jindent.util.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.Window;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import jindent.customizer.filefilter.GenericFileFilter;

/**
 * Helpers for Swing.
 */
public class SwingUtils {

	/**
	 * The class path folder of the images.
	 */
	public static final String IMAGE_PATH = "/jindent/images/";

	private static JFileChooser projectFileChooser;
	private static JFileChooser settingsFileChooser;
	private static JFileChooser dirChooser;

	/**
	 * Reads an image of the image folder, e.g. "16x16/help.png". An image that is not there gives
	 * an empty icon.
	 */
	public static ImageIcon readImageIcon(String name) {
		URL url = SwingUtils.class.getResource(IMAGE_PATH + name);
		if (url == null) {
			return new ImageIcon();
		}
		return new ImageIcon(url);
	}

	/**
	 * Returns the window of a component, or null.
	 */
	public static Window findWindow(Component comp) {
		if (comp == null || comp instanceof Window) {
			return (Window) comp;
		}
		return SwingUtilities.getWindowAncestor(comp);
	}

	/**
	 * Centers a window on the screen.
	 */
	public static void centerWindow(Window window) {
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension size = window.getSize();
		window.setLocation((screen.width - size.width) / 2, (screen.height - size.height) / 2);
	}

	/**
	 * Returns the widest character advance of a font at a size.
	 */
	public static float getMaxWidthOfFontSize(Font font, int size) {
		return new JLabel().getFontMetrics(font.deriveFont((float) size)).getMaxAdvance();
	}

	public static JFileChooser getOpenProjectFileChooser() {
		return getProjectFileChooser();
	}

	public static JFileChooser getSaveProjectFileChooser() {
		return getProjectFileChooser();
	}

	public static JFileChooser getOpenSettingsFileChooser() {
		return getSettingsFileChooser();
	}

	public static JFileChooser getSaveSettingsFileChooser() {
		return getSettingsFileChooser();
	}

	public static JFileChooser getDirChooser() {
		if (dirChooser == null) {
			dirChooser = new JFileChooser();
			dirChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		}
		return dirChooser;
	}

	private static JFileChooser getProjectFileChooser() {
		if (projectFileChooser == null) {
			projectFileChooser = new JFileChooser();
			projectFileChooser.setFileFilter(new GenericFileFilter("project", "xjp"));
		}
		return projectFileChooser;
	}

	private static JFileChooser getSettingsFileChooser() {
		if (settingsFileChooser == null) {
			settingsFileChooser = new JFileChooser();
			settingsFileChooser.setFileFilter(new GenericFileFilter("settings", "xjs"));
		}
		return settingsFileChooser;
	}
}
