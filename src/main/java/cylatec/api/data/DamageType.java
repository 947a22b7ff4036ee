package cylatec.api.data;

/**Various types of damage as bit flags, which can be combined*/
public interface DamageType {

	//Damage types
	public static final int BEAM = 1;
	public static final int BOMB = 2;
	public static final int MISSILE = 4;
	public static final int CHARGED = 8;
	public static final int POWER = 16;//TODO check if power does damage
	public static final int ELECTRIC = 32;
	public static final int ICE = 64;
	public static final int HEAT = 128;
	public static final int BOOSTER = 256;
	public static final int SCREW = 512;
	public static final int DARK = 1024;
	public static final int LIGHT = 2048;
	public static final int PHAZON = 4096;
	
	/**
	 * This is the sign bit, so it ORs with any other flag without clashing, and any value carrying
	 * it is negative.
	 */
	public static final int GUARANTEED = Integer.MIN_VALUE;//i.e. don't allow being protected against
}
