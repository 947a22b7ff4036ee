package cylatec;

/**
 * A player's hyper mode; sent as its ordinal, so the order is fixed.
 */
public enum HyperType
{
	/**
	 * readData looks modes up by ordinal and a missing tag reads as 0, so NONE stays first and new
	 * modes go last.
	 */
	NONE, PED, CORRUPT, PHAZON
}
