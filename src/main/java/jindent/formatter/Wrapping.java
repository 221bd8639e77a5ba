/*
 * Contract for wrapping policies: initialized from a Context, then queried.
 */
package jindent.formatter;

public interface Wrapping
{
	public int WEAK = 0;

	public void init(Context context);

	public int getWrappingNumber(int level);

	public int[] getWrappingModes();

	public int getWrappingFilter();
}
