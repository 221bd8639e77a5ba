package jindent.util.swt;

import java.io.InputStream;

import jindent.util.swing.SwingUtils;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Helpers for SWT windows.
 */
public class SWTUtils
{
   /**
    * Reads an image of the image folder, e.g. "16x16/jindent.gif". An image that is not there
    * gives null, which SWT takes as no image.
    */
   public static Image readImage( Display display, String name )
   {
      InputStream in = SWTUtils.class.getResourceAsStream( SwingUtils.IMAGE_PATH + name );
      if (in == null)
      {
         return null;
      }
      return new Image( display, in );
   }

   /**
    * Centers a shell over its parent, or over the primary monitor when it has none.
    */
   public static void centerWindow( Shell shell )
   {
      Rectangle area = shell.getParent() != null ? shell.getParent().getBounds()
            : shell.getDisplay().getPrimaryMonitor().getBounds();
      Rectangle bounds = shell.getBounds();
      shell.setLocation( area.x + (area.width - bounds.width) / 2, area.y + (area.height - bounds.height) / 2 );
   }
}
