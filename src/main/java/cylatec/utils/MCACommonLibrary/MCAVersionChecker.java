package cylatec.utils.MCACommonLibrary;

/**
 * Lets a model built for the animation library make sure this copy is recent enough.
 */
public class MCAVersionChecker
{
	public static final int CURRENT_VERSION = 5;

	public static void checkForLibraryVersion(Class caller, int requestedVersion)
	{
		// Equal or older requests pass: a model asking for 6 fails against 5.
		if (requestedVersion > CURRENT_VERSION)
			throw new IllegalStateException(caller.getName() + " needs animation library version " + requestedVersion + ", this is version " + CURRENT_VERSION);
	}
}
