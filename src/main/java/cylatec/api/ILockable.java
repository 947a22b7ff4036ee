package cylatec.api;

import java.util.List;

import cylatec.api.data.LockType;

import net.minecraft.entity.player.EntityPlayer;

/**
 * A block that visors can lock on to and scan.
 */
public interface ILockable
{
	/**
	 * Returns which lock, one of LockType's values, the visor gets on the block at x, y, z.
	 */
	LockType onLock(EntityPlayer player, VisorType visor, boolean onSide, int x, int y, int z);

	List<String> scanData(EntityPlayer player);

	String logbook(EntityPlayer player);
}
