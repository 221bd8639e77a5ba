/*
 * Tests the info window by queuing a timer that reads the open window's title and second child's
 * text into shown, then selects its third child to close it; the assertion then checks that
 * result.
 */
package jindent.util.swt.shell;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

class SWTInfoShellTest
{
   private String shown;

   @Test
   void opensWithItsTextAndClosesByItsButton()
   {
      final Display display = new Display();
      try
      {
         Shell parent = new Shell( display );
         // The timer must be queued before the blocking invoke call, so that it runs inside that
         // window's event loop.
         display.timerExec( 500, new Runnable() {
            public void run()
            {
               // The parent's first child shell is the info window.
               Shell info = parent.getShells()[0];
               Control[] children = info.getChildren();
               shown = info.getText() + "|" + ((Text) children[1]).getText();
               ((Button) children[2]).notifyListeners( SWT.Selection, null );
            }
         } );
         // Returns only once the window is closed.
         SWTInfoShell.invoke( parent, "Info", "16x16/jindent.gif", "Topic", "Trial", "Some text" );
         assertEquals( "Info|Some text", shown );
      }
      finally
      {
         // Disposing in finally frees the display even when the assertion fails.
         display.dispose();
      }
   }
}
