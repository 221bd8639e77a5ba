package jindent.formatter;

public interface Wrapping
{
	/**
	 * Interface fields are implicitly public, static and final, so WEAK is a constant.
	 */
	public int WEAK = 0;

	public void init(Context context);

	public int getWrappingNumber(int level);

	public int[] getWrappingModes();

	public int getWrappingFilter();
}
