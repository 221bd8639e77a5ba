/*
 * Shows a chosen source file in a zoomable, syntax-highlighted preview, with a toolbar for the
 * text encoding, the file name, whitespace symbols and zoom. showFile stores the file, and
 * showCurrentFile reads it in the selected encoding and picks highlighting from the formatter
 * registered for its extension. The encoding combo calls showCurrentFile again, so changing the
 * encoding re-reads the same file. Each failure path clears the pane and disables the controls
 * through disableUI, and success re-enables them through enableUI. The zoom buttons and the
 * fit-width button only move the slider, and the slider's listener alone resizes the font.
 */
package jindent.commander;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jindent.JindentSystem;
import jindent.SettingsUtils;
import jindent.customizer.gui.settings.EncodingGUIObject;
import jindent.customizer.preview.SourceTextPane;
import jindent.customizer.preview.SourceTextPaneHighlighting;
import jindent.formatter.Context;
import jindent.formatter.InternalFormatter;
import jindent.util.IntHashtable;
import jindent.util.Utils;
import jindent.util.swing.DialogUtils;
import jindent.util.swing.SwingUtils;

/**
 * A panel with the code view in a scroll pane at its centre and one toolbar row along its top
 * edge.
 */
public class InstrumentedSourceTextPane extends JPanel {

    private static final long serialVersionUID = -1275266398312054463L;

   /**
    * Lower bound of the zoom slider; the slider value is passed to the text pane as the font size,
    * so this is also the smallest size the fit-width search returns.
    */
   private static final int ZOOM_MIN = 5;

   /**
    * Upper bound of the zoom slider, and the result of getSizeFromWidth when the wanted width is
    * wider than this size's characters.
    */
   private static final int ZOOM_MAX = 40;

   /**
    * Starting slider value, used by the default-zoom button and as the fallback of
    * getSizeFromWidth when no size matches.
    */
   private static final int ZOOM_INIT = 12;

   private static HashMap highlightingCache = new HashMap();

   private SourceTextPane codeArea;

   private JScrollPane codeScrollPane;

   private JToolBar codeToolBar;

   private JButton buttonZoomIn;

   private JButton buttonZoomOut;

   private JToggleButton buttonToggleViewLineBreak;

   private JToggleButton buttonToggleViewSpace;

   private JToggleButton buttonToggleViewTabStop;

   private JButton buttonFitWidth;

   private JButton buttonDefaultZoom;

   private JSlider zoomSlider;

   /**
    * Maps the whole-pixel maximum character width of each font size to that size; stays null until
    * the first fit-width request builds it.
    */
   private IntHashtable fontWidthToSizeTable;

   private BorderLayout borderLayout1;

   private JLabel filenameLabel;

   private JLabel encodingLabel;

   private JTextField filenameField;

   private GridBagLayout gridBagLayout1;

   private JComboBox encodingsCombo;

   private File currentFile;

   /**
    * Builds every component in jbInit; any exception there is printed and swallowed, so the panel
    * can come out only partly built.
    */
   public InstrumentedSourceTextPane() {
      codeArea = new SourceTextPane();
      codeScrollPane = new JScrollPane();
      codeToolBar = new JToolBar();
      borderLayout1 = new BorderLayout();
      filenameLabel = new JLabel();
      filenameField = new JTextField();
      gridBagLayout1 = new GridBagLayout();
      try {
         jbInit();
         currentFile = null;
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Creates the toolbar controls, wires their listeners and lays out the panel; every listener
    * only reads or writes codeArea, zoomSlider or currentFile.
    */
   private void jbInit()
         throws Exception {
      codeArea.setText("");
      this.buttonToggleViewTabStop = new JToggleButton(SwingUtils.readImageIcon("16x16/tab_stop.gif"));
      this.buttonToggleViewTabStop.setFocusable(false);
      this.buttonToggleViewTabStop.setToolTipText("Toogle View Of Tab Stop Symbols");
      // The listener inverts the pane's own flag and ignores the button's selected state, so
      // button and pane stay in step only while they start in step.
      this.buttonToggleViewTabStop.addActionListener(new ActionListener() {

         public void actionPerformed(ActionEvent e) {
            boolean showTabStops = !codeArea.getShowTabStops();
            codeArea.setShowTabStops(showTabStops);
         }
      });
      // Only the tab-stop button starts pressed; the space and line-break buttons start unpressed.
      this.buttonToggleViewTabStop.setSelected(true);
      this.setLayout(borderLayout1);
      buttonToggleViewSpace = new JToggleButton(SwingUtils.readImageIcon("16x16/space.gif"));
      buttonToggleViewSpace.setFocusable(false);
      buttonToggleViewSpace.setToolTipText("Toogle View Of Space Symbols");
      buttonToggleViewSpace.addActionListener(new ActionListener() {

         public void actionPerformed(ActionEvent e) {
            boolean showSpaces = !codeArea.getShowSpaces();
            codeArea.setShowSpaces(showSpaces);
         }
      });
      encodingLabel = new JLabel("Encoding");
      encodingLabel.setToolTipText("Selected Encoding Used For Preview");
      // If this list is empty, setSelectedIndex(0) throws IllegalArgumentException, which the
      // constructor catches, leaving the rest of the toolbar unbuilt.
      Vector availableEncodings = EncodingGUIObject.getAvailableEncodings();
      encodingsCombo = new JComboBox(availableEncodings);
      // The index is set before the listener is added, so building the panel does not trigger a
      // file load.
      encodingsCombo.setSelectedIndex(0);
      encodingsCombo.addActionListener(new ActionListener() {

         public void actionPerformed(ActionEvent e) {
            showCurrentFile();
         }
      });
      filenameLabel.setText("File");
      filenameLabel.setToolTipText("Selected Filename For Preview");
      filenameField.setEditable(false);
      filenameField.setColumns(15);
      buttonToggleViewLineBreak = new JToggleButton(SwingUtils.readImageIcon("16x16/line_break.gif"));
      buttonToggleViewLineBreak.setFocusable(false);
      buttonToggleViewLineBreak.setToolTipText("Toogle View Of Line Break Symbols");
      buttonToggleViewLineBreak.addActionListener(new ActionListener() {

         public void actionPerformed(ActionEvent e) {
            boolean showLineBreaks = !codeArea.getShowLineBreaks();
            codeArea.setShowLineBreaks(showLineBreaks);
         }
      });
      // The zoom buttons only step the slider by one; JSlider clamps values to its bounds, so at 5
      // or 40 a press changes nothing and fires no change event.
      buttonZoomOut = new JButton(SwingUtils.readImageIcon("16x16/zoom_out.png"));
      buttonZoomOut.setFocusable(false);
      buttonZoomOut.setToolTipText("Zoom Out Preview");
      buttonZoomOut.addActionListener(new ActionListener() {

         public void actionPerformed(ActionEvent e) {
            zoomSlider.setValue(zoomSlider.getValue() - 1);
         }
      });
      zoomSlider = new JSlider(JSlider.HORIZONTAL, ZOOM_MIN, ZOOM_MAX, ZOOM_INIT);
      zoomSlider.setFocusable(false);
      zoomSlider.setToolTipText("Use Slider To Scale Preview");
      zoomSlider.addChangeListener(new ChangeListener() {

         public void stateChanged(ChangeEvent e) {
            // The integer slider value becomes the float given to initFont, so slider position 12
            // means initFont(12.0f).
            float fontScaleFactor = ((JSlider) e.getSource()).getValue();
            codeArea.initFont(fontScaleFactor);
         }
      });
      zoomSlider.setMajorTickSpacing(10);
      zoomSlider.setMinorTickSpacing(1);
      zoomSlider.setPaintTicks(false);
      buttonZoomIn = new JButton(SwingUtils.readImageIcon("16x16/zoom_in.png"));
      buttonZoomIn.setFocusable(false);
      buttonZoomIn.setToolTipText("Zoom In Preview");
      buttonZoomIn.addActionListener(new ActionListener() {

         public void actionPerformed(ActionEvent e) {
            zoomSlider.setValue(zoomSlider.getValue() + 1);
         }
      });
      buttonDefaultZoom = new JButton(SwingUtils.readImageIcon("16x16/view_1_1.png"));
      buttonDefaultZoom.setFocusable(false);
      buttonDefaultZoom.setToolTipText("Default Preview Zoom");
      buttonDefaultZoom.addActionListener(new ActionListener() {

         public void actionPerformed(ActionEvent e) {
            zoomSlider.setValue(ZOOM_INIT);
         }
      });
      buttonFitWidth = new JButton(SwingUtils.readImageIcon("16x16/fit_to_width.gif"));
      buttonFitWidth.setFocusable(false);
      buttonFitWidth.setToolTipText("Fit Source Code Width To Preview Window");
      buttonFitWidth.addActionListener(new ActionListener() {

         public void actionPerformed(ActionEvent e) {
            // Works out the width one column must have for the longest line to fill the visible
            // area, then zooms to the size whose characters are that wide.
            Dimension scrollViewSize = codeScrollPane.getViewport().getExtentSize();
            // Adding one means the divisor is never zero, even when getMaxColumn returns 0.
            int codeColumns = codeArea.getMaxColumn() + 1;
            // Example: a viewport 800 pixels wide and a maximum column of 99 give 800 / 100 = 8.0
            // pixels per character.
            float neededWidth = (float) scrollViewSize.getWidth() / codeColumns;
            int neededSize = getSizeFromWidth(neededWidth);
            zoomSlider.setValue(neededSize);
         }
      });
      // All controls sit in row 0 of a GridBagLayout; the filename field (weight 1.0) and the
      // slider (weight 0.3) are the only cells that take spare width.
      codeToolBar.setLayout(gridBagLayout1);
      codeToolBar.add(encodingLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
            GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
      codeToolBar.add(encodingsCombo, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
            GridBagConstraints.NONE, new Insets(0, 5, 0, 10), 0, 0));
      codeToolBar.add(filenameLabel, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
            GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
      codeToolBar.add(filenameField, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0, GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 10), 0, 0));
      codeToolBar.add(buttonToggleViewTabStop, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
            GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      codeToolBar.add(buttonToggleViewSpace, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
            GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      codeToolBar.add(buttonToggleViewLineBreak, new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
            GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      codeToolBar.add(buttonZoomOut, new GridBagConstraints(7, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
            GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      codeToolBar.add(zoomSlider, new GridBagConstraints(8, 0, 1, 1, 0.3, 0.0, GridBagConstraints.CENTER,
            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
      codeToolBar.add(buttonZoomIn, new GridBagConstraints(9, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
            GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      codeToolBar.add(buttonDefaultZoom, new GridBagConstraints(10, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
            GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      codeToolBar.add(buttonFitWidth, new GridBagConstraints(11, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
            GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      codeScrollPane.getViewport().add(codeArea, null);
      add(codeScrollPane, BorderLayout.CENTER);
      add(codeToolBar, BorderLayout.NORTH);
   }

   /**
    *  Initialize the WidthToSize table. It holds a mapping of widths to font
    *  sizes.
    */
   private void initWidthToSizeTable() {
      // Built from the font the pane has at the first fit-width request; later calls reuse this
      // table and never rebuild it.
      fontWidthToSizeTable = new IntHashtable();
      // Covers sizes 5 to 39; the bound is exclusive, so size 40 gets no entry.
      for (int i = ZOOM_MIN; i < ZOOM_MAX; i++) {
         // Widths are truncated to whole pixels, so two sizes can produce the same key.
         int width = (int) SwingUtils.getMaxWidthOfFontSize(codeArea.getFont(), i);
         fontWidthToSizeTable.put(width, new Integer(i));
      }
   }

   /**
    *  Get a font size matching a given width.
    *  If the width is < MIN, MIN is returned.
    *  If the width is > MAX, MAX is returned.
    *  If there is no matching width, INIT is returned.
    */
   private int getSizeFromWidth(float width) {
      if (fontWidthToSizeTable == null) initWidthToSizeTable();
      // Floors the width to match the truncated keys; 8.7 looks up key 8.
      int widthInt = (int) Math.floor(width);
      Integer size = (Integer) fontWidthToSizeTable.get(widthInt);
      if (size == null) {
         // Zoom range min, max
         int min = (int) SwingUtils.getMaxWidthOfFontSize(codeArea.getFont(), ZOOM_MIN);
         int max = (int) SwingUtils.getMaxWidthOfFontSize(codeArea.getFont(), ZOOM_MAX);
         if (width < min) {
            return ZOOM_MIN;
         } else if (width > max) {
            return ZOOM_MAX;
         } else {
            // Also reached when the width lies between the bounds but equals no table key, so the
            // zoom resets to 12 instead of taking the nearest size.
            return ZOOM_INIT;
         }
      } else {
         return size.intValue();
      }
   }

   public SourceTextPane getSourceTextPane() {
      return codeArea;
   }

   public JTextField getFilenameField() {
      return filenameField;
   }

   public JLabel getFilenameLabel() {
      return filenameLabel;
   }

   /**
    * Clears the shown text, the file name and its tooltip, then disables the panel and every
    * control.
    */
   public void disableUI() {
      getSourceTextPane().setText("");
      getFilenameField().setText("");
      getFilenameField().setToolTipText("");
      this.setEnabled(false);
      this.codeArea.setEnabled(false);
      this.codeScrollPane.setEnabled(false);
      this.buttonZoomIn.setEnabled(false);
      this.buttonZoomOut.setEnabled(false);
      this.buttonToggleViewLineBreak.setEnabled(false);
      this.buttonToggleViewSpace.setEnabled(false);
      this.buttonToggleViewTabStop.setEnabled(false);
      this.buttonFitWidth.setEnabled(false);
      this.buttonDefaultZoom.setEnabled(false);
      this.zoomSlider.setEnabled(false);
      this.filenameLabel.setEnabled(false);
      this.filenameField.setEnabled(false);
      this.encodingLabel.setEnabled(false);
      this.encodingsCombo.setEnabled(false);
   }

   /**
    * Enables every control that disableUI turns off, but restores no text; showCurrentFile fills
    * the text after calling it.
    */
   public void enableUI() {
      this.setEnabled(true);
      this.codeArea.setEnabled(true);
      this.codeScrollPane.setEnabled(true);
      this.buttonZoomIn.setEnabled(true);
      this.buttonZoomOut.setEnabled(true);
      this.buttonToggleViewLineBreak.setEnabled(true);
      this.buttonToggleViewSpace.setEnabled(true);
      this.buttonToggleViewTabStop.setEnabled(true);
      this.buttonFitWidth.setEnabled(true);
      this.buttonDefaultZoom.setEnabled(true);
      this.zoomSlider.setEnabled(true);
      this.filenameLabel.setEnabled(true);
      this.filenameField.setEnabled(true);
      this.encodingLabel.setEnabled(true);
      this.encodingsCombo.setEnabled(true);
   }

   /**
    * The file is kept in currentFile so that a later encoding change can reload it.
    */
   public void showFile(File file) {
      currentFile = file;
      showCurrentFile();
   }

   protected void showCurrentFile() {
      // A null file or a directory clears the panel without a dialog; the existence and
      // readability checks after it show one.
      if (currentFile == null || currentFile.isDirectory()) {
         disableUI();
         return;
      }
      if (!currentFile.exists()) {
         DialogUtils.showErrorDialog(this, "File not found.");
         disableUI();
         return;
      }
      if (!currentFile.canRead()) {
         DialogUtils.showErrorDialog(this, "File is not readable.");
         disableUI();
         return;
      }
      try {
         String encoding = (String) encodingsCombo.getSelectedItem();
         // The file is read before the formatter lookup, so a read failure skips straight to the
         // catch block, which reports it and clears the panel; the encoding stays selectable.
         String source = Utils.getStringFromFile(currentFile, encoding);
         // Turns on only the panel itself; the controls stay disabled until a formatter is found
         // for the file.
         setEnabled(true);
         String extension = SettingsUtils.extractExtensionFromFilename(currentFile.getName());
         // The cast assumes the registered formatter is an InternalFormatter; a
         // ClassCastException, like any read error, ends up in the catch block.
         InternalFormatter formatter = (InternalFormatter) JindentSystem.getDefaultExtensionManager()
               .getFormatterByExtension(extension);
         if (formatter != null) {
            Context context = formatter.getContext();
            enableUI();
            // Highlighting is taken from the formatter's context before the text is set.
            getSourceTextPane().setHighlighting(SourceTextPaneHighlighting.getInstance(context));
            getSourceTextPane().setText(source);
            getFilenameField().setText(currentFile.getName());
            getFilenameField().setToolTipText(currentFile.getAbsolutePath());
            // Resets the view to the first line for each newly shown file and hides the right
            // margin.
            getSourceTextPane().setShowLine(0);
            getSourceTextPane().setShowRightMargin(false);
         } else {
            // Reached when no formatter is registered for the file's extension; the file was read
            // successfully but is not shown.
            DialogUtils.showErrorDialog(this, "Unable to show file. This may be a resource file.");
            disableUI();
         }
      } catch (Exception e) {
         DialogUtils.showErrorDialog(this, "Unable to show file:\n" + e.getMessage());
         disableUI();
         // Runs after disableUI, so the encoding combo is the only control left active and another
         // encoding can still be tried.
         this.encodingsCombo.setEnabled(true);
      }
   }
}
