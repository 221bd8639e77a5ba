/*
 * Keeps a project as plain bean properties so XMLEncoder can write it. Each setter stores its
 * value as given, and nothing here checks or links the fields.
 */
package jindent.commander;

import java.awt.Rectangle;

import jindent.JindentSettings;

/**
 * A Commander project: the selected files, the settings to format them with, the filter, the
 * target directory and the window bounds. A JavaBean, stored as XML (.xjp) with XMLEncoder.
 */
public class JindentProject {
	/**
	 * Null until set. The getter returns the stored object itself, so changes made to it through
	 * the getter show in the project.
	 */
	private JindentSettings jindentSettings;
	/**
	 * Starts as an empty array, not null, so a new project holds no entries. The setter keeps the
	 * array it is given without copying it.
	 */
	private FileEntry[] fileEntries = new FileEntry[0];
	private String filterMask = "*.*";
	private boolean filterEnabled;
	private boolean copyResources;
	private boolean targetDirEnabled;
	/**
	 * Empty by default. It is kept even while targetDirEnabled is false, since the two are set
	 * apart.
	 */
	private String targetDirPath = "";
	/**
	 * Null until set, so readers must allow for that.
	 */
	private Rectangle frameBounds;

	public JindentSettings getJindentSettings() {
		return jindentSettings;
	}

	public void setJindentSettings(JindentSettings jindentSettings) {
		this.jindentSettings = jindentSettings;
	}

	public FileEntry[] getFileEntries() {
		return fileEntries;
	}

	public void setFileEntries(FileEntry[] fileEntries) {
		this.fileEntries = fileEntries;
	}

	public String getFilterMask() {
		return filterMask;
	}

	public void setFilterMask(String filterMask) {
		this.filterMask = filterMask;
	}

	public boolean isFilterEnabled() {
		return filterEnabled;
	}

	public void setFilterEnabled(boolean filterEnabled) {
		this.filterEnabled = filterEnabled;
	}

	public boolean isCopyResources() {
		return copyResources;
	}

	public void setCopyResources(boolean copyResources) {
		this.copyResources = copyResources;
	}

	public boolean isTargetDirEnabled() {
		return targetDirEnabled;
	}

	public void setTargetDirEnabled(boolean targetDirEnabled) {
		this.targetDirEnabled = targetDirEnabled;
	}

	public String getTargetDirPath() {
		return targetDirPath;
	}

	public void setTargetDirPath(String targetDirPath) {
		this.targetDirPath = targetDirPath;
	}

	public Rectangle getFrameBounds() {
		return frameBounds;
	}

	public void setFrameBounds(Rectangle frameBounds) {
		this.frameBounds = frameBounds;
	}
}
