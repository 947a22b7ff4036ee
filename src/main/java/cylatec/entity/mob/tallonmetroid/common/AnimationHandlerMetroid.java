/*
 * Registers both channels in the map inherited from AnimationHandler; each key matches the name
 * given to its channel, and both are built with the same values and Channel.LINEAR.
 */
package cylatec.entity.mob.tallonmetroid.common;

import cylatec.utils.MCACommonLibrary.IMCAnimatedEntity;
import cylatec.utils.MCACommonLibrary.animation.AnimationHandler;
import cylatec.utils.MCACommonLibrary.animation.Channel;

/**
 * The tallon metroid's channels: "IntoAttack" folds the talons forward, "OutOfAttack" back.
 */
public class AnimationHandlerMetroid extends AnimationHandler
{
	public AnimationHandlerMetroid(IMCAnimatedEntity entity)
	{
		this.animChannels.put("IntoAttack", new ChannelIntoAttack("IntoAttack", 4F, 2, Channel.LINEAR));
		this.animChannels.put("OutOfAttack", new ChannelOutOfAttack("OutOfAttack", 4F, 2, Channel.LINEAR));
	}
}
