/*
 * Contract for entities that hand out an AnimationHandler on request.
 */
package cylatec.utils.MCACommonLibrary;

import cylatec.utils.MCACommonLibrary.animation.AnimationHandler;

public interface IMCAnimatedEntity
{
	public AnimationHandler getAnimationHandler();
}
