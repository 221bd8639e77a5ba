package jindent.util.serialization;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Deep copies through serialization.
 */
public class SerializationUtils
{
	/**
	 * Returns a deep copy of the given object, made by serializing and deserializing it.
	 */
	public static Object clone(Serializable object)
	{
		try
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(object);
			out.close();
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
			return in.readObject();
		}
		catch (Exception e)
		{
			throw new RuntimeException("Cannot clone " + object.getClass().getName() + ": " + e);
		}
	}
}
