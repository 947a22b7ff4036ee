// Stand-in for an outside mod's API (armour that changes the gravity a player feels): only what this mod calls.
package micdoodle8.mods.galacticraft.api.item;

import net.minecraft.entity.player.EntityPlayer;

public interface IArmorGravity {
    /** Percent of normal gravity forced on the wearer where gravity is low, 0 for none. */
    int gravityOverrideIfLow(EntityPlayer player);

    /** Percent of normal gravity forced on the wearer where gravity is high, 0 for none. */
    int gravityOverrideIfHigh(EntityPlayer player);
}
