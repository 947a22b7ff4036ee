package cylatec.utils.MCACommonLibrary.animation;

import java.util.HashMap;

/**
 * One animation: key frames by frame number, played at fps for totalFrames frames.
 */
public abstract class Channel
{
	/** Play once and hold the last frame. */
	public static final byte LINEAR = 0;

	public float fps;
	public int totalFrames;
	public HashMap<Integer, KeyFrame> keyFrames = new HashMap<Integer, KeyFrame>();

	/**
	 * initializeAllFrames runs from this constructor, after fps and totalFrames are set, so a
	 * subclass's own field initialisers haven't run yet when it fills keyFrames.
	 */
	public Channel(String name, float fps, int totalFrames, byte mode)
	{
		this.fps = fps;
		this.totalFrames = totalFrames;
		this.initializeAllFrames();
	}

	protected abstract void initializeAllFrames();

	/** The number of the last key frame at or before frame that poses part, or -1. */
	public int getPreviousFrame(String part, float frame, boolean rotation)
	{
		int best = -1;
		// Only key frames holding part in the asked map count. Map order doesn't matter: the scan
		// keeps the best so far.
		for (Integer i : this.keyFrames.keySet())
			if (i <= frame && i > best && has(this.keyFrames.get(i), part, rotation)) best = i;
		return best;
	}

	/** The number of the first key frame after frame that poses part, or -1. */
	public int getNextFrame(String part, float frame, boolean rotation)
	{
		// -1 also means "none yet". Frame is a float, so at frame 3.5 the next is 4 and the
		// previous is 3.
		int best = -1;
		for (Integer i : this.keyFrames.keySet())
			if (i > frame && (best == -1 || i < best) && has(this.keyFrames.get(i), part, rotation)) best = i;
		return best;
	}

	private static boolean has(KeyFrame keyFrame, String part, boolean rotation)
	{
		return rotation ? keyFrame.modelRenderersRotations.containsKey(part) : keyFrame.modelRenderersTranslations.containsKey(part);
	}
}
