package jindent.commander;

import java.io.File;

/**
 * A file or directory selected for formatting, with the number of files it holds. A directory
 * is selected with its direct files only, or recursively with its subdirectories.<BR>
 * A JavaBean, so that projects can store it with XMLEncoder.
 */
public class FileEntry {
	/**
	 * FileTreeModel stops counting above this number.
	 */
	static final int MAX_FILE_COUNT = 500;

	private File file;
	private boolean recursive;
	private int fileCount;

	public FileEntry() {
	}

	public FileEntry(File file, boolean recursive) {
		this.file = file;
		this.recursive = recursive;
	}

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public boolean isRecursive() {
		return recursive;
	}

	public void setRecursive(boolean recursive) {
		this.recursive = recursive;
	}

	public int getFileCount() {
		return fileCount;
	}

	public void setFileCount(int fileCount) {
		this.fileCount = fileCount;
	}

	/**
	 * The count, or ">500" once counting stopped.
	 */
	public String getFileCountString() {
		if (fileCount > MAX_FILE_COUNT)
			return ">" + MAX_FILE_COUNT;
		return String.valueOf(fileCount);
	}
}
