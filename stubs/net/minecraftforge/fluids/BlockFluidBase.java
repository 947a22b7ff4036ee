// Stand-in for Forge 1.7.10: only what this mod calls.
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

// Metadata is the distance from the source block: 0 is the source, quantaPerBlock - 1 the thinnest flow.
public abstract class BlockFluidBase extends Block implements IFluidBlock {
    protected final Fluid fluid;
    protected int quantaPerBlock = 8;
    protected int tickRate;
    protected int densityDir;

    public BlockFluidBase(Fluid fluid, Material material) {
        super(material);
        this.fluid = fluid;
        // Unlike Forge, this constructor does not call fluid.setBlock(this), so the fluid's block
        // stays unset unless the caller sets it.
        this.tickRate = Math.max(1, fluid.getViscosity() / 200);
        this.densityDir = fluid.getDensity() > 0 ? -1 : 1;
    }

    public Fluid getFluid() {
        return fluid;
    }

    public boolean canDisplace(IBlockAccess world, int x, int y, int z) {
        if (world.func_147437_c(x, y, z))
            return true;
        Block block = world.func_147439_a(x, y, z);
        return block != this && !block.func_149688_o().func_76224_d() && !block.func_149688_o().func_76230_c();
    }

    // Clears the place (dropping what stood there) when the fluid may flow into it.
    public boolean displaceIfPossible(World world, int x, int y, int z) {
        if (!canDisplace(world, x, y, z))
            return false;
        if (!world.func_147437_c(x, y, z)) {
            world.func_147439_a(x, y, z).func_149697_b(world, x, y, z, world.func_72805_g(x, y, z), 0);
            world.func_147468_f(x, y, z);
        }
        return true;
    }

    @Override
    public void func_149726_b(World world, int x, int y, int z) {
        world.func_147464_a(x, y, z, this, tickRate);
    }

    @Override
    public void func_149695_a(World world, int x, int y, int z, Block neighbour) {
        world.func_147464_a(x, y, z, this, tickRate);
    }

    @Override
    public int func_149738_a(World world) {
        return tickRate;
    }

    @Override
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
        return null;
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }

    @Override
    public boolean func_149686_d() {
        return false;
    }
}
