// Stand-in for an outside mod's API (a thrown or shot tool that carries its item stack): only what this mod calls.
package tconstruct.library.entity;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class ProjectileBase extends Entity {
    protected ItemStack returnStack;

    public ProjectileBase(World world, ItemStack stack) {
        super(world);
        returnStack = stack;
    }

    public ItemStack getEntityItem() { return returnStack; }
}
