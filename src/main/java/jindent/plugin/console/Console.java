/*
 * Runs the formatter from the command line and returns its result as the process exit code.
 * Leading dash options choose a settings file, a target folder and whether other files are copied.
 * Settings come from the defaults, from the file, or, when the file fails its version check, from
 * an import of it. Each file argument, and each file found under a folder argument, becomes one
 * command on a single ConsoleJindentThread, which is then started and asked for the exit code.
 */
package jindent.plugin.console;

import java.io.File;

import jindent.JindentSettings;
import jindent.JindentSystem;
import jindent.SettingsVersionException;
import jindent.imports.SettingsImportFactory;
import jindent.plugin.console.command.ConsoleFormat;
import jindent.plugin.console.command.ConsoleFormatFileCopy;
import jindent.plugin.console.file.ConsoleDestinationFile;
import jindent.plugin.console.file.ConsolePluginFile;
import jindent.plugin.console.file.ConsoleSourceFile;
import jindent.plugin.console.output.ConsoleThreadOutput;

/**
 * Starts the console formatter. The files given, and the files in the folders given (with their
 * subfolders), are formatted in place, or into the target folder under their path relative to
 * the folder of the argument; the files no formatter is assigned to are then copied when asked.
 */
public class Console {
    public static final String USAGE = "Usage: java jindent.plugin.console.Console [-settings file.xjs] [-target folder [-copy]] file|folder ...";

    public static void main(String[] args) {
        // run's code becomes the exit status, e.g. 1 after a usage error.
        System.exit(run(args));
    }

    /**
     * Formats as the arguments ask and returns the exit code: 0 clean, 2 warnings, 1 errors.
     */
    public static int run(String[] args) {
        String settingsFile = null;
        File target = null;
        boolean copyResources = false;
        ConsoleJindentThread thread = new ConsoleJindentThread(false, new ConsoleThreadOutput());
        int i = 0;
        // Reads options only up to the first argument without a leading dash. An unknown option,
        // or -settings or -target given as the last argument, ends the loop with i still on that
        // dash argument.
        for (; i < args.length && args[i].startsWith("-"); i++) {
            if (args[i].equals("-settings") && i + 1 < args.length) {
                settingsFile = args[++i];
            } else if (args[i].equals("-target") && i + 1 < args.length) {
                target = new File(args[++i]);
            } else if (args[i].equals("-copy")) {
                copyResources = true;
            } else {
                break;
            }
        }
        // Catches both the break above and a command line with no file or folder: "-target out"
        // alone leaves i == args.length, so usage is printed.
        if (i == args.length || args[i].startsWith("-")) {
            System.err.println(USAGE);
            return 1;
        }
        try {
            if (settingsFile == null) {
                thread.setJindentSettings(JindentSystem.getDefaultJindentSettings());
            } else {
                try {
                    thread.setJindentSettings(JindentSettings.createFromFileAndCheckVersion(settingsFile));
                } catch (SettingsVersionException sv) {
                    // The version exception is handed to the importer, which builds the settings
                    // used instead.
                    thread.setJindentSettings(SettingsImportFactory.importFrom(sv));
                }
            }
        } catch (Exception e) {
            // Any failure while loading or importing the settings ends the run with code 1 before
            // any file is queued.
            System.err.println(e.getMessage());
            return 1;
        }
        for (; i < args.length; i++) {
            // The parent of the absolute path becomes the base, so target paths keep the
            // argument's own name: for argument /p/src, file /p/src/a/B.java with target /out goes
            // to /out/src/a/B.java.
            File file = new File(args[i]).getAbsoluteFile();
            addFile(thread, file, file.getParentFile(), target, copyResources);
        }
        thread.start();
        return thread.getExitCode();
    }

    private static void addFile(ConsoleJindentThread thread, File file, File base, File target, boolean copyResources) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // ...an unreadable folder adds no files
            if (files == null)
                return;
            for (int i = 0; i < files.length; i++) {
                addFile(thread, files[i], base, target, copyResources);
            }
        } else if (target == null) {
            // Without a target the file is read and rewritten in place.
            thread.addCommand(new ConsoleFormat(new ConsolePluginFile(file)));
        } else {
            // Cuts the base prefix from the file path and places the rest under the target folder.
            File destination = new File(target, file.getPath().substring(base.getPath().length()));
            thread.addCommand(new ConsoleFormatFileCopy(new ConsoleSourceFile(file), new ConsoleDestinationFile(destination), copyResources));
        }
    }
}
