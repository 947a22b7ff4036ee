/*
 * Stone block whose top face shows one of sixteen textures chosen by a value from 0 to 15.
 * func_149689_a takes the value from the placing stack and clamps it, and both icon methods clamp
 * the position's or caller's value before indexing. getPickBlock carries the position's value into
 * a new stack, and func_149666_a lists one stack per value.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class TempleCircle extends Block {

	public TempleCircle() {
		super(Material.field_151576_e);
		func_149722_s();
		this.func_149647_a(MC3CreativeTabs.MetroidCubedDecor);
		
		this.func_149672_a(field_149780_i);
	}
	
	@Override
	public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z, EntityPlayer player)
    {
        // Uses the position's func_72805_g value as the stack's third constructor argument instead
        // of leaving it at 0.
        return new ItemStack(this, 1, world.func_72805_g(x, y, z));
    }
	
	@SideOnly(Side.CLIENT)
    private IIcon sideIcon;
	
	@SideOnly(Side.CLIENT)
    private IIcon bottomIcon;

	@SideOnly(Side.CLIENT)
    private IIcon[] icons;
	
    // Register icons.
	@SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister iconRegister){
        this.field_149761_L = iconRegister.func_94245_a("mc3:templecircle0");
        this.sideIcon = iconRegister.func_94245_a("mc3:oldsandstone_top");
        this.bottomIcon = iconRegister.func_94245_a("mc3:oldsandstone_bottom");
        
        // Sixteen textures, templecircle0 to templecircle15, are indexed by value. field_149761_L
        // above loads the same name as index 0.
        this.icons = new IIcon[16];
        
        for (int i = 0; i < 16; i++)
        	icons[i] = iconRegister.func_94245_a("mc3:templecircle" + Integer.toString(i));
    }
    
    // Style based on metadata for block preview
	@SideOnly(Side.CLIENT)
    @Override
    public IIcon func_149691_a(int side, int meta){
    	// Out-of-range values fall back to 0, so icons[meta] stays within the array; a value of 20
    	// shows pattern 0. Side 1 gets the pattern, side 0 the bottom texture, and the other four
    	// sides the side texture.
    	if (meta < 0 || meta > 15)
    		meta = 0;
    	
    	if (side == 1)
        	return icons[meta];
    	
        if (side == 0)
            return bottomIcon;
        
        return sideIcon;
    }
    
    // Style based on metadata for block in world
	@SideOnly(Side.CLIENT)
    @Override
    public IIcon func_149673_e(IBlockAccess access, int x, int y, int z, int side){
    	
    	if (side == 1){
    		// Same clamp and side mapping as func_149691_a, but the value is read from the world
    		// at this position.
    		int meta = access.func_72805_g(x, y, z);
        	if (meta < 0 || meta > 15)
        		meta = 0;
        	return icons[meta];
    	}
        
    	else if (side == 0)
            return bottomIcon;
        
        return sideIcon;
    }
    
    // Add metadata value on block place
    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase player, ItemStack stack)
    {
        int meta = stack.func_77960_j();
        // Clamped like the icon lookups, so a stack value of 16 is written as 0.
        if(meta < 0 || meta > 15)
        	meta = 0;
        
    	world.func_72921_c(x, y, z, meta, 2);
    }
    
    // Add all to creative tab
	@SideOnly(Side.CLIENT)
    @Override
    public void func_149666_a(Item item, CreativeTabs tab, List list) {
        // Lists one stack for each value 0 to 15, matching the sixteen icons registered.
        for (int meta = 0; meta < 16; meta++) {
            list.add(new ItemStack(item, 1, meta));
        }
    }
}
