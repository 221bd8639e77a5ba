/*
 * Shows a modal information window with an icon, a bold topic header, a read-only monospaced text
 * area and a Close button, and blocks until that window is closed. invoke runs the constructor on
 * the display's user-interface thread through syncExec. The constructor builds the widgets, opens
 * the shell and runs its own event loop until the Close button disposes the shell. It then frees
 * the fonts and cursors it created. The window-close and Escape requests are vetoed, so the button
 * is the only way out of that loop.
 */
package jindent.util.swt.shell;

import jindent.util.swt.SWTUtils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class SWTInfoShell
{
   private static final String JINDENT_HOME_URL = "http://www.codeformatter.example";
   public static final int WIDTH = 450;
   public static final int HEIGHT = 300;

   private Shell shell;

   protected SWTInfoShell( final Shell parentShell, String windowTitle, String icon, String topicPrefix, String topic,
         String infoText )
   {
      Display display = parentShell.getDisplay();
      // APPLICATION_MODAL blocks input to the application's other windows while this shell is
      // open; it is owned by parentShell.
      shell = new Shell( parentShell, SWT.CLOSE | SWT.BORDER | SWT.TITLE | SWT.APPLICATION_MODAL );
      shell.setLayout( new GridLayout( 1, true ) );
      shell.setImage( SWTUtils.readImage( display, "16x16/jindent.gif" ) );
      shell.setSize( WIDTH, HEIGHT );
      shell.setText( windowTitle );
      shell.addListener( SWT.Close, new Listener() {
         @Override
         public void handleEvent( Event event )
         {
            // The shell is only closed through its Close button.
            event.doit = false;
         }
      } );
      // On a dialog shell Escape would normally close the window, so vetoing it keeps the Close
      // button as the only exit.
      shell.addListener( SWT.Traverse, new Listener() {
         @Override
         public void handleEvent( Event event )
         {
            switch (event.detail)
            {
            case SWT.TRAVERSE_ESCAPE:
               event.doit = false;
               break;
            }
         }
      } );

      // ---
      // body
      // ---
      Composite body = new Composite( shell, SWT.NONE );
      GridLayout gridLayout = new GridLayout();
      // Two columns: the left holds the logo and topic header, and the right holds the padded
      // address label.
      gridLayout.numColumns = 2;
      body.setLayout( gridLayout );

      // left
      Composite container = new Composite( body, SWT.NONE );
      GridLayout containerLayout = new GridLayout();
      // Three columns put the logo, the prefix and the topic on a single row.
      containerLayout.numColumns = 3;
      container.setLayout( containerLayout );
      container.setLayoutData( new GridData( SWT.FILL, SWT.TOP, true, false, 1, 1 ) );
      // --- Image
      final Label logo = new Label( container, SWT.NONE );
      logo.setImage( SWTUtils.readImage( display, icon ) );
      // --- Topic prefix
      Label label = new Label( container, SWT.NONE );
      label.setText( topicPrefix + ":" );
      // --- Topic
      Label topicLabel = new Label( container, SWT.NONE );
      topicLabel.setText( topic );
      final Font headerFont;
      {
         // Each FontData entry is raised by 3 points and made bold, so a 9-point font becomes
         // 12-point bold. One new Font built from these entries is shared by both header labels
         // and disposed once after the loop.
         final FontData[] fontData = label.getFont().getFontData();
         for (int i = 0; i < fontData.length; ++i)
         {
            FontData fd = fontData[i];
            fd.setHeight( fd.getHeight() + 3 );
            fd.setStyle( SWT.BOLD );
         }
         headerFont = new Font( display, fontData );
         label.setFont( headerFont );
         topicLabel.setFont( headerFont );
      }

      // right
      Label urlLabel = new Label( body, SWT.RIGHT );
      urlLabel.setLayoutData( new GridData( GridData.VERTICAL_ALIGN_CENTER ) );
      // The leading spaces widen the label so its text sits away from the header on its left.
      urlLabel.setText( "          " + JINDENT_HOME_URL );
      final Cursor cursorHand = new Cursor( display, SWT.CURSOR_HAND );
      final Cursor cursorArrow = new Cursor( display, SWT.CURSOR_ARROW );
      urlLabel.addMouseListener( new MouseListener() {
         @Override
         public void mouseUp( MouseEvent e )
         {
         }

         @Override
         public void mouseDoubleClick( MouseEvent e )
         {
         }

         @Override
         public void mouseDown( MouseEvent e )
         {
         }
      } );
      urlLabel.addMouseTrackListener( new MouseTrackListener() {
         @Override
         public void mouseHover( MouseEvent e )
         {
         }

         @Override
         public void mouseExit( MouseEvent e )
         {
         }

         @Override
         public void mouseEnter( MouseEvent e )
         {
         }
      } );

      // ---
      // Main Text
      // ---
      Text text = new Text( shell, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.H_SCROLL );

      // The text is not editable but stays enabled, so it can still be scrolled and selected.
      text.setEditable( false );
      text.setEnabled( true );
      // FILL_BOTH lets the text area take the space left in the shell's single column between the
      // header and the button.
      text.setLayoutData( new GridData( GridData.FILL_BOTH ) );
      final Font monoFont = new Font( display, "Courier New", 10, SWT.NORMAL );
      text.setFont( monoFont );
      text.setText( infoText );

      // ---
      // bottom
      // ---
      Button closeButton = new Button( shell, SWT.PUSH );
      closeButton.setText( "Close" );
      closeButton.setLayoutData( new GridData( SWT.CENTER, SWT.BOTTOM, false, false, 1, 1 ) );
      closeButton.addListener( SWT.Selection, new Listener() {
         @Override
         public void handleEvent( Event event )
         {
            // Disposing the shell ends the event loop at the end of the constructor.
            shell.dispose();
         }
      } );

      SWTUtils.centerWindow( shell );
      shell.open();
      // The constructor does not return until the shell is disposed; until then it keeps
      // dispatching events and sleeps when none are pending.
      while (!shell.isDisposed())
      {
         if (!display.readAndDispatch())
         {
            display.sleep();
         }
      }
      // The fonts and cursors made for the window are native handles, freed once it is closed.
      headerFont.dispose();
      monoFont.dispose();
      cursorHand.dispose();
      cursorArrow.dispose();
   }

   /**
    * Once the constructor has returned, its loop has already seen the shell disposed, so after
    * normal construction this reports true.
    */
   public boolean isDisposed()
   {
      return shell.isDisposed();
   }

   public static void main( final String[] args )
   {
   }

   public static void invoke( final Shell parentShell, final String windowTitle, final String iconFilename,
         final String topicPrefix, final String topic, final String infoText )
   {
      // syncExec runs the constructor on the user-interface thread and waits for it, so invoke
      // blocks its caller until the window is closed.
      parentShell.getDisplay().syncExec( new Runnable() {
         public void run()
         {
            new SWTInfoShell( parentShell, windowTitle, iconFilename, topicPrefix, topic, infoText );
         }
      } );
   }
}
