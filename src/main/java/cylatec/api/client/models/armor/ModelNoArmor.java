package cylatec.api.client.models.armor;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;

/**
 * Armour model that draws nothing; returned for players whose armour is hidden (GLBypass.noArmor).
 */
@SideOnly(Side.CLIENT)
public class ModelNoArmor extends ModelBiped
{

	/**
	 * Left empty so no armour is drawn.
	 */
	@Override
	public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5)
	{
	}

}
