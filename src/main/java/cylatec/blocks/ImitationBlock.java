/*
 * Makes one container block act as whatever block its subclass reports for a position through
 * getBlock and getMeta. Most overridden Block and Forge hooks look that block up and hand the call
 * to it with a bypass view of the world: MC3WorldBypass.getBypass for World arguments, the static
 * bypass helper for IBlockAccess ones. When the reported block is Blocks.field_150350_a (the value
 * a failing tile is reset to) or is itself an ImitationBlock, the inherited behaviour runs
 * instead. An empty imitation is filled by activating it with a block item in hand, which stores
 * that block in a TileEntityImitation. Breaking is split between removedByPlayer and the harvest
 * hook, so drops come from the simulated block and its stored meta.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import cylatec.MC3BlockAccessBypass;
import cylatec.Main;
import cylatec.api.block.IBlockDamageable;
import cylatec.api.block.IBlockDanger;
import cylatec.init.MC3CreativeTabs;
import cylatec.tileentity.TileEntityImitation;
import cylatec.tileentity.TileEntityInvisiblePlatform;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.MC3WorldBypass;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.util.ForgeDirection;

/*
 * Forwards Block methods to the simulated block at the position, passing a bypass world
 * so the simulated block sees itself instead of the imitation block.
 * Falls back to the normal behaviour when nothing is simulated.
 */
public abstract class ImitationBlock extends BlockContainer implements
        IBlockDamageable, IBlockDanger {

    /**
     * Icon name from the constructor, used only when icons are registered. The resulting icon is
     * what func_149673_e returns while nothing is simulated.
     */
    private final String blockicon;

    /**
     * Each subclass supplies only its icon name. The material, pickaxe harvest level of 3, the two
     * float settings and the creative tab are the same for every imitation.
     */
    public ImitationBlock(String iconName) {
        super(Material.field_151573_f);
        setHarvestLevel("pickaxe", 3);
        func_149752_b(15.0F);
        func_149711_c(5.0F);
        func_149647_a(MC3CreativeTabs.MetroidCubedImitation);

        blockicon = iconName;
    }

    /**
     * Picks the world view for IBlockAccess-typed hooks. A non-World access is wrapped in a new
     * MC3BlockAccessBypass on each call.
     */
    public static IBlockAccess bypass(IBlockAccess t) {
        // A World goes through getBypass, so World-typed and IBlockAccess-typed hooks get their
        // view from the same source whenever a real World is passed.
        if (t instanceof World) {
            return MC3WorldBypass.getBypass((World) t);
        }
        return new MC3BlockAccessBypass((t));

    }

    /**
     * Block simulated at the position, which most hooks below read first. Returning
     * Blocks.field_150350_a or another ImitationBlock sends those hooks down their inherited path.
     */
    public abstract Block getBlock(IBlockAccess world, int x, int y, int z);

    /**
     * Stored meta of the simulated block. getDrops, canSilkHarvest, the harvest hook and a few
     * others pass this value, widened from byte to int, in place of the meta they were given
     * whenever they forward.
     */
    public abstract byte getMeta(IBlockAccess world, int x, int y, int z);

    /**
     * Pattern used throughout. If nothing is simulated, or the simulated block is another
     * ImitationBlock, the inherited answer is kept, so an imitation never hands a call to another
     * imitation. Otherwise the simulated block answers for the same coordinates against the bypass
     * world.
     */
    @Override
    public boolean isFertile(World world, int x, int y, int z) {
        Block target = getBlock(world, x, y, z);
        if (target == Blocks.field_150350_a || target instanceof ImitationBlock)
            return super.isFertile(world, x, y, z);
        return target.isFertile(MC3WorldBypass.getBypass(world), x, y, z);
    }

    /**
     * Same test as above with the condition written the other way round. The Block and int
     * arguments are passed through unchanged on both paths, so the simulated block receives
     * exactly what the imitation was given.
     */
    @Override
    public void func_149749_a(
            World world,
            int x,
            int y,
            int z,
            Block block,
            int something) {
        Block target = getBlock(world, x, y, z);
        if (target == Blocks.field_150350_a || target instanceof ImitationBlock)
            super.func_149749_a(world, x, y, z, block, something);
        else target.func_149749_a(MC3WorldBypass.getBypass(world), x, y, z, block, something);
    }

    /**
     * World-typed hook, so the view comes straight from MC3WorldBypass.getBypass rather than from
     * the static helper.
     */
    @Override
    public boolean isFireSource(World world, int x, int y, int z, ForgeDirection side) {
        Block target = getBlock(world, x, y, z);
        if (target == Blocks.field_150350_a || target instanceof ImitationBlock)
            return super.isFireSource(world, x, y, z, side);
        return target.isFireSource(MC3WorldBypass.getBypass(world), x, y, z, side);
    }

    /**
     * IBlockAccess-typed, so the static bypass helper chooses between the shared World bypass and
     * a fresh MC3BlockAccessBypass wrapper.
     */
    @Override
    public boolean isFlammable(IBlockAccess world, int x, int y, int z, ForgeDirection face) {
        Block target = getBlock(world, x, y, z);
        if (target == Blocks.field_150350_a || target instanceof ImitationBlock)
            return super.isFlammable(world, x, y, z, face);
        return target.isFlammable(bypass(world), x, y, z, face);
    }

    @Override
    public boolean isFoliage(IBlockAccess world, int x, int y, int z) {
        Block target = getBlock(world, x, y, z);
        if (target == Blocks.field_150350_a || target instanceof ImitationBlock)
            return super.isFoliage(world, x, y, z);
        return target.isFoliage(bypass(world), x, y, z);
    }

    @Override
    public boolean isLeaves(IBlockAccess world, int x, int y, int z) {
        Block target = getBlock(world, x, y, z);
        if (target == Blocks.field_150350_a || target instanceof ImitationBlock)
            return super.isLeaves(world, x, y, z);
        return target.isLeaves(bypass(world), x, y, z);
    }

    /**
     * A simulated block that reports itself replaceable makes the imitation position report
     * replaceable too. An empty imitation keeps the inherited answer.
     */
    @Override
    public boolean isReplaceable(IBlockAccess world, int x, int y, int z) {
        Block target = getBlock(world, x, y, z);
        if (target == Blocks.field_150350_a || target instanceof ImitationBlock)
            return super.isReplaceable(world, x, y, z);
        return target.isReplaceable(bypass(world), x, y, z);
    }

    /**
     * Face solidity follows the simulated block. It changes when the tile is filled and reverts to
     * the inherited answer when the tile is emptied.
     */
    @Override
    public boolean isSideSolid(
            IBlockAccess world,
            int x,
            int y,
            int z,
            ForgeDirection side) {
        Block target = getBlock(world, x, y, z);
        if (target == Blocks.field_150350_a || target instanceof ImitationBlock)
            return super.isSideSolid(world, x, y, z, side);
        return target.isSideSolid(bypass(world), x, y, z, side);
    }

    @Override
    public boolean isWood(IBlockAccess world, int x, int y, int z) {
        Block target = getBlock(world, x, y, z);
        if (target == Blocks.field_150350_a || target instanceof ImitationBlock)
            return super.isWood(world, x, y, z);
        return target.isWood(bypass(world), x, y, z);
    }

    /**
     * From here the hooks test with != and an else branch. This is the same condition as the ==
     * form above with the branches swapped.
     */
    @Override
    public void func_149699_a(World world, int x, int y, int z, EntityPlayer player) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            block.func_149699_a(MC3WorldBypass.getBypass(world), x, y, z, player);
        } else super.func_149699_a(world, x, y, z, player);
    }

    /**
     * The Explosion object is forwarded as is. Only the world argument is replaced.
     */
    @Override
    public void func_149723_a(World world, int x, int y, int z, Explosion explosion) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            block.func_149723_a(MC3WorldBypass.getBypass(world), x, y, z, explosion);
        } else super.func_149723_a(world, x, y, z, explosion);
    }

    @Override
    public void func_149664_b(World world, int x, int y, int z, int side) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            block.func_149664_b(MC3WorldBypass.getBypass(world), x, y, z, side);
        } else
            super.func_149664_b(world, x, y, z, side);
    }

    /**
     * Event id and parameter go through untouched. The boolean result is the simulated block's
     * whenever it handles the call.
     */
    @Override
    public boolean func_149696_a(World world, int x, int y, int z,
                                 int eventId, int eventParam) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return block.func_149696_a(MC3WorldBypass.getBypass(world), x, y, z, eventId, eventParam);
        return super.func_149696_a(world, x, y, z, eventId, eventParam);
    }

    @Override
    public void onBlockExploded(World world, int x, int y, int z, Explosion explosion) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            block.onBlockExploded(MC3WorldBypass.getBypass(world), x, y, z, explosion);
        } else super.onBlockExploded(world, x, y, z, explosion);
    }

    /**
     * This hook and the next one pass the incoming meta, not getMeta, unlike the drop and harvest
     * hooks further down.
     */
    @Override
    public void func_149681_a(World world, int x, int y, int z,
                              int meta, EntityPlayer player) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            block.func_149681_a(MC3WorldBypass.getBypass(world), x, y, z, meta, player);
        } else super.func_149681_a(world, x, y, z, meta, player);
    }

    @Override
    public void func_149725_f(World world, int x, int y, int z,
                              int meta) {

        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            block.func_149725_f(MC3WorldBypass.getBypass(world), x, y, z, meta);
        } else super.func_149725_f(world, x, y, z, meta);
    }

    @Override
    public void func_149670_a(World world, int x, int y, int z,
                              Entity entity) {

        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            block.func_149670_a(MC3WorldBypass.getBypass(world), x, y, z, entity);
        } else super.func_149670_a(world, x, y, z, entity);

    }

    @Override
    public void func_149724_b(World world, int x, int y, int z,
                              Entity entity) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            block.func_149724_b(MC3WorldBypass.getBypass(world), x, y, z, entity);
        } else super.func_149724_b(world, x, y, z, entity);

    }

    /**
     * The fall distance is forwarded unchanged together with the entity.
     */
    @Override
    public void func_149746_a(World world, int x, int y, int z,
                              Entity entity, float fallDistance) {

        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            block.func_149746_a(MC3WorldBypass.getBypass(world), x, y, z, entity, fallDistance);
        } else super.func_149746_a(world, x, y, z, entity, fallDistance);
    }

    /**
     * The neighbour Block argument is passed through, so the simulated block sees which neighbour
     * changed.
     */
    @Override
    public void func_149695_a(World world, int x, int y, int z,
                              Block neighbor) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            block.func_149695_a(MC3WorldBypass.getBypass(world), x, y, z, neighbor);
        } else super.func_149695_a(world, x, y, z, neighbor);

    }

    /**
     * The neighbouring tile coordinates are passed unchanged. Only the world view is swapped.
     */
    @Override
    public void onNeighborChange(IBlockAccess world, int x, int y, int z,
                                 int tileX, int tileY, int tileZ) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            block.onNeighborChange(bypass(world), x, y, z, tileX, tileY, tileZ);
        } else super.onNeighborChange(world, x, y, z, tileX, tileY, tileZ);
    }

    /**
     * The source coordinates of the growth are forwarded as given.
     */
    @Override
    public void onPlantGrow(World world, int x, int y, int z, int sourceX, int sourceY, int sourceZ) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            block.onPlantGrow(MC3WorldBypass.getBypass(world), x, y, z, sourceX, sourceY, sourceZ);
        } else
            super.onPlantGrow(world, x, y, z, sourceX, sourceY, sourceZ);
    }

    /**
     * Client-only. The caller's Random is handed to the simulated block, so this method draws no
     * extra values from it.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public void func_149734_b(World world, int x, int y, int z,
                              Random rng) {

        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            block.func_149734_b(MC3WorldBypass.getBypass(world), x, y, z, rng);
        } else super.func_149734_b(world, x, y, z, rng);
    }

    @Override
    public boolean recolourBlock(
            World world,
            int x,
            int y,
            int z,
            ForgeDirection side,
            int colour) {

        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return block.recolourBlock(MC3WorldBypass.getBypass(world), x, y, z, side, colour);
        return super.recolourBlock(world, x, y, z, side, colour);
    }

    /**
     * The five-argument variant forwards directly, without the deferral that the six-argument
     * variant applies when a harvest follows.
     */
    @Override
    public boolean removedByPlayer(World world, EntityPlayer player, int x, int y, int z) {

        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return block.removedByPlayer(MC3WorldBypass.getBypass(world), player, x, y, z);
        return super.removedByPlayer(world, player, x, y, z);
    }

    /**
     * With willHarvest true, the short-circuit returns true without calling the simulated block at
     * all. With false, the simulated block's own removal decides the result.
     */
    @Override
    public boolean removedByPlayer(
            World world,
            EntityPlayer player,
            int x,
            int y,
            int z,
            boolean willHarvest) {

        Block block = getBlock(world, x, y, z);
        // With a harvest to follow, the simulated block stays until func_149636_a has harvested
        // it; that then removes it, and the empty imitation stays.
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return willHarvest || block.removedByPlayer(MC3WorldBypass.getBypass(world), player, x, y, z, willHarvest);
        return super.removedByPlayer(world, player, x, y, z, willHarvest);
    }

    @Override
    public boolean rotateBlock(World worldObj, int x, int y, int z, ForgeDirection axis) {
        Block block = getBlock(worldObj, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return block.rotateBlock(MC3WorldBypass.getBypass(worldObj), x, y, z, axis);
        return super.rotateBlock(worldObj, x, y, z, axis);
    }

    /**
     * Void hook that takes only a block view. Forwarding lets the simulated block run it against
     * the bypass.
     */
    @Override
    public void func_149719_a(IBlockAccess world, int x, int y, int z) {

        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            block.func_149719_a(bypass(world), x, y, z);
        } else super.func_149719_a(world, x, y, z);
    }

    /**
     * Client-only per-side query. The side index is passed unchanged.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public boolean func_149646_a(IBlockAccess world, int x, int y, int z, int side) {

        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            return block.func_149646_a(bypass(world), x, y, z, side);
        }
        return super.func_149646_a(world, x, y, z, side);
    }

    /**
     * As with the client-side hook above, the same Random instance is forwarded, so random draws
     * happen only in the simulated block.
     */
    @Override
    public void func_149674_a(World world, int x, int y, int z,
                              Random rng) {

        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            block.func_149674_a(MC3WorldBypass.getBypass(world), x, y, z, rng);
        } else
            super.func_149674_a(world, x, y, z, rng);
    }

    /**
     * The entity and Vec3 are passed by reference, so any change the simulated block makes to them
     * is seen by the caller.
     */
    @Override
    public void func_149640_a(
            World world,
            int x,
            int y,
            int z,
            Entity entity,
            Vec3 vec) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            block.func_149640_a(MC3WorldBypass.getBypass(world), x, y, z, entity, vec);
        } else
            super.func_149640_a(world, x, y, z, entity, vec);
    }

    @Override
    public boolean canConnectRedstone(
            IBlockAccess world,
            int x,
            int y,
            int z,
            int side) {

        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            return block.canConnectRedstone(bypass(world), x, y, z, side);
        }
        return super.canConnectRedstone(world, x, y, z, side);
    }

    /**
     * In this Forge signature the creature type comes first, so the bypass replaces the second
     * argument rather than the first.
     */
    @Override
    public boolean canCreatureSpawn(EnumCreatureType type, IBlockAccess world, int x, int y, int z) {

        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            return block.canCreatureSpawn(type, bypass(world), x, y, z);
        }
        return super.canCreatureSpawn(type, world, x, y, z);
    }

    @Override
    public boolean func_149742_c(World world, int x, int y, int z) {

        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            return block.func_149742_c(MC3WorldBypass.getBypass(world), x, y, z);
        } else
            return super.func_149742_c(world, x, y, z);
    }

    /**
     * Boolean check at the position. The side index passes through unchanged.
     */
    @Override
    public boolean func_149707_d(World world, int x, int y, int z, int side) {

        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            return block.func_149707_d(MC3WorldBypass.getBypass(world), x, y, z, side);
        } else
            return super.func_149707_d(world, x, y, z, side);
    }

    @Override
    public boolean canPlaceTorchOnTop(World world, int x, int y, int z) {

        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            return block.canPlaceTorchOnTop(MC3WorldBypass.getBypass(world), x, y, z);
        } else
            return super.canPlaceTorchOnTop(world, x, y, z);
    }

    @Override
    public boolean canSustainLeaves(IBlockAccess world, int x, int y, int z) {

        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            return block.canSustainLeaves(bypass(world), x, y, z);
        } else
            return super.canSustainLeaves(world, x, y, z);
    }

    /**
     * Direction and plantable are forwarded, so a plant on an imitation is judged by the simulated
     * block rather than by the imitation.
     */
    @Override
    public boolean canSustainPlant(IBlockAccess world, int x, int y, int z, ForgeDirection direction, IPlantable plantable) {

        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            return block.canSustainPlant(bypass(world), x, y, z, direction, plantable);
        } else
            return super.canSustainPlant(world, x, y, z, direction, plantable);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public int func_149720_d(IBlockAccess world, int x, int y, int z) {

        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            return block.func_149720_d(bypass(world), x, y, z);
        }
        return super.func_149720_d(world, x, y, z);
    }

    @Override
    public void func_149639_l(World world, int x, int y, int z) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            block.func_149639_l(MC3WorldBypass.getBypass(world), x, y, z);
        } else
            super.func_149639_l(world, x, y, z);
    }

    /**
     * Both bed queries return the simulated block's values, including the ChunkCoordinates object
     * of the spawn query.
     */
    @Override
    public int getBedDirection(IBlockAccess world, int x, int y, int z) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            return block.getBedDirection(bypass(world), x, y, z);
        }
        return super.getBedDirection(world, x, y, z);
    }

    @Override
    public ChunkCoordinates getBedSpawnPosition(IBlockAccess world, int x, int y, int z, EntityPlayer player) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            return block.getBedSpawnPosition(bypass(world), x, y, z, player);
        }
        return super.getBedSpawnPosition(world, x, y, z, player);
    }

    @Override
    public boolean func_149655_b(IBlockAccess world, int x, int y, int z) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            return block.func_149655_b(bypass(world), x, y, z);
        }
        return super.func_149655_b(world, x, y, z);
    }

    @Override
    public int func_149736_g(World world, int x, int y, int z, int side) {

        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            return block.func_149736_g(MC3WorldBypass.getBypass(world), x, y, z, side);
        }
        return super.func_149736_g(world, x, y, z, side);
    }

    /**
     * The float bonus comes from the simulated block. An empty imitation gives the inherited
     * value.
     */
    @Override
    public float getEnchantPowerBonus(World world, int x, int y, int z) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            return block.getEnchantPowerBonus(MC3WorldBypass.getBypass(world), x, y, z);
        }
        return super.getEnchantPowerBonus(world, x, y, z);
    }

    /**
     * Opacity and light value both follow the simulated block, so lighting at the position changes
     * when the tile is filled or emptied.
     */
    @Override
    public int getLightOpacity(IBlockAccess world, int x, int y, int z) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            return block.getLightOpacity(bypass(world), x, y, z);
        }
        return super.getLightOpacity(world, x, y, z);
    }

    @Override
    public int getLightValue(IBlockAccess world, int x, int y, int z) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            return block.getLightValue(bypass(world), x, y, z);
        }
        return super.getLightValue(world, x, y, z);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public int func_149677_c(IBlockAccess world, int x, int y, int z) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            return block.func_149677_c(bypass(world), x, y, z);
        }
        return super.func_149677_c(world, x, y, z);

    }

    /**
     * Returns the simulated block's own array of rotations. The empty path returns the inherited
     * array.
     */
    @Override
    public ForgeDirection[] getValidRotations(World worldObj, int x, int y, int z) {
        Block block = getBlock(worldObj, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return block.getValidRotations(MC3WorldBypass.getBypass(worldObj), x, y, z);
        return super.getValidRotations(worldObj, x, y, z);
    }

    @Override
    public boolean getWeakChanges(IBlockAccess world, int x, int y, int z) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            return block.getWeakChanges(bypass(world), x, y, z);
        }
        return super.getWeakChanges(world, x, y, z);
    }

    /**
     * The beacon coordinates are forwarded unchanged. Only the world view differs.
     */
    @Override
    public boolean isBeaconBase(IBlockAccess worldObj, int x, int y, int z, int beaconX, int beaconY, int beaconZ) {
        Block block = getBlock(worldObj, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return block.isBeaconBase(bypass(worldObj), x, y, z, beaconX, beaconY, beaconZ);
        return super.isBeaconBase(worldObj, x, y, z, beaconX, beaconY, beaconZ);
    }

    @Override
    public boolean isBed(IBlockAccess world, int x, int y, int z, EntityLivingBase player) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return block.isBed(bypass(world), x, y, z, player);
        return super.isBed(world, x, y, z, player);
    }

    @Override
    public boolean isBedFoot(IBlockAccess world, int x, int y, int z) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return block.isBedFoot(bypass(world), x, y, z);
        return super.isBedFoot(world, x, y, z);
    }

    @Override
    public boolean func_149747_d(IBlockAccess world, int x, int y, int z, int side) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return block.func_149747_d(bypass(world), x, y, z, side);
        return super.func_149747_d(world, x, y, z, side);
    }

    @Override
    public boolean isLadder(IBlockAccess world, int x, int y, int z, EntityLivingBase entity) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return block.isLadder(bypass(world), x, y, z, entity);
        return super.isLadder(world, x, y, z, entity);
    }

    @Override
    public boolean isNormalCube(IBlockAccess world, int x, int y, int z) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return block.isNormalCube(bypass(world), x, y, z);
        return super.isNormalCube(world, x, y, z);
    }

    /**
     * Void setter. Exactly one of the simulated block or the inherited method receives the
     * occupied flag.
     */
    @Override
    public void setBedOccupied(IBlockAccess world, int x, int y, int z, EntityPlayer player, boolean occupied) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            block.setBedOccupied(bypass(world), x, y, z, player, occupied);
        else super.setBedOccupied(world, x, y, z, player, occupied);
    }

    /**
     * Both integer side queries below forward the side index as given and return the simulated
     * block's number unchanged.
     */
    @Override
    public int func_149748_c(IBlockAccess world, int x, int y, int z, int side) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return block.func_149748_c(bypass(world), x, y, z, side);
        return super.func_149748_c(world, x, y, z, side);
    }

    @Override
    public int func_149709_b(IBlockAccess world, int x, int y, int z, int side) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return block.func_149709_b(bypass(world), x, y, z, side);
        return super.func_149709_b(world, x, y, z, side);
    }

    @Override
    public boolean shouldCheckWeakPower(IBlockAccess world, int x, int y, int z, int side) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return block.shouldCheckWeakPower(bypass(world), x, y, z, side);
        return super.shouldCheckWeakPower(world, x, y, z, side);
    }

    /**
     * The caller's mask and list go to the simulated block by reference, so anything it adds lands
     * in the caller's list. The imitation adds nothing of its own on that path.
     */
    @Override
    public void func_149743_a(
            World world,
            int x,
            int y,
            int z,
            AxisAlignedBB mask,
            List list,
            Entity entity) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            block.func_149743_a(MC3WorldBypass.getBypass(world), x, y, z, mask, list, entity);
        else super.func_149743_a(world, x, y, z, mask, list, entity);
    }

    /**
     * One of two hooks with a catch. Any exception from the simulated block is logged with its
     * name and position. The tile is then cast to TileEntityImitation and reset to
     * Blocks.field_150350_a with meta 0, and null is returned for this call.
     */
    @Override
    public MovingObjectPosition func_149731_a(
            World world,
            int x,
            int y,
            int z,
            Vec3 from,
            Vec3 to) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            try {
                return block.func_149731_a(MC3WorldBypass.getBypass(world), x, y, z, from, to);
            } catch (Exception e) {
                // The message is built before the reset, so it still names the block that failed.
                Main.logger.error("The simulated " + block.func_149732_F() + " at " + x + ", " + y + ", " + z + " has errored. removing.");
                ((TileEntityImitation) world.func_147438_o(x, y, z)).setBlockAndMetadata(Blocks.field_150350_a, 0);
                return null;
            }
        return super.func_149731_a(world, x, y, z, from, to);
    }

    /**
     * Both box queries return the simulated block's AxisAlignedBB. The second is client-only.
     */
    @Override
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return block.func_149668_a(MC3WorldBypass.getBypass(world), x, y, z);
        return super.func_149668_a(world, x, y, z);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public AxisAlignedBB func_149633_g(World world, int x, int y, int z) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return block.func_149633_g(MC3WorldBypass.getBypass(world), x, y, z);
        return super.func_149633_g(world, x, y, z);
    }

    /**
     * Registers the icon named in the constructor into the inherited field_149761_L. func_149673_e
     * returns that field whenever it does not defer.
     */
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister) {
        field_149761_L = iconRegister.func_94245_a(blockicon);
    }

    /**
     * Unlike the other hooks, this reads the tile entity directly instead of calling getBlock. A
     * position whose tile is not a TileEntityImitation, including one with no tile, shows the
     * registered icon. The meta argument reaches the inner block unchanged.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149673_e(IBlockAccess access, int x, int y, int z, int meta) {
        TileEntity tile = access.func_147438_o(x, y, z);
        if (tile instanceof TileEntityImitation) {
            Block inner = ((TileEntityImitation) tile).getBlock();
            if (inner != Blocks.field_150350_a && !(inner instanceof ImitationBlock))
                return inner.func_149673_e(bypass(access), x, y, z, meta);
        }
        return field_149761_L;
    }

    /**
     * Fixed answers that never consult the simulated block, unlike the forwarding hooks.
     */
    @Override
    public boolean func_149662_c() {
        return false;
    }

    /**
     * Activation has two modes. While the tile holds Blocks.field_150350_a, it tries to fill the
     * tile from the held stack. Once filled, activation is forwarded to the stored block through
     * the bypass. Any exception is logged and returns false, including a tile that is not a
     * TileEntityImitation.
     */
    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int something, float ox, float oy, float oz) {
        try {
            TileEntityImitation tile = (TileEntityImitation) world.func_147438_o(x, y, z);
            ItemStack held = player.func_70694_bm();
            MC3WorldBypass bypass = MC3WorldBypass.getBypass(world);
            // Empty tile: only an ItemBlock can fill it. An empty hand or any other item falls
            // through to return false.
            if (tile.getBlock() == Blocks.field_150350_a) {
                if (held != null && held.func_77973_b() instanceof ItemBlock) {
                    Block block = Block.func_149634_a(held.func_77973_b());
                    // Excluding ImitationBlock keeps one imitation from being stored inside
                    // another, which matches the nested check in the forwarding hooks.
                    if (block != Blocks.field_150350_a && block != null && (!(block instanceof ImitationBlock))) {
                        // The block is stored with meta 0, and the tile is handed to
                        // world.func_147476_b at the position, before any placement runs.
                        // Placement on the bypass therefore starts from a tile that already holds
                        // the block.
                        tile.setBlockAndMetadata(block, 0);
                        world.func_147476_b(x, y, z, tile);
                        ItemBlock item = ((ItemBlock) held.func_77973_b());
                        // The stack's damage goes through the item's func_77647_b. The item
                        // block's func_149660_a then receives that value with the clicked side and
                        // hit offsets, evaluated on the bypass.
                        int meta = item.field_150939_a.func_149660_a(bypass, x, y, z, something, ox, oy, oz, item.func_77647_b(held.func_77960_j()));
                        if (item.placeBlockAt(held, player, bypass, x, y, z, something, ox, oy, oz, meta)) {
                            // After a successful placement, the nested tile entity is created by
                            // the item's block for the meta the bypass reports at the position
                            // after placement.
                            tile.SetTileEntity(item.field_150939_a.createTileEntity(bypass, bypass.func_72805_g(x, y, z)));
                            // Filling uses up the block, unless the player is in creative.
                            if (!player.field_71075_bZ.field_75098_d) held.field_77994_a--;
                            return true;
                        }
                        // A failed placement returns false and leaves the stack size untouched.
                        return false;
                    }
                }
                return false;
            }
            // Filled tile: the click is forwarded with the same side and hit offsets. The target
            // is taken from the tile itself, not from getBlock.
            return tile.getBlock().func_149727_a(MC3WorldBypass.getBypass(world), x, y, z, player, something, ox, oy, oz);

        } catch (Exception e) {
            Main.logger.error("The simulated block at " + x + ", " + y + ", " + z + " has thrown an error");
            // Only the position and the exception's localized message are logged. The stack trace
            // is not.
            Main.logger.error(e.getLocalizedMessage());
            return false;
        }
    }

    /**
     * Each placed imitation gets a TileEntityInvisiblePlatform. func_149673_e, func_149727_a and
     * func_149731_a all treat the tile at the position as a TileEntityImitation.
     */
    @Override
    public TileEntity func_149915_a(World world, int metadata) {
        return new TileEntityInvisiblePlatform();
    }

    @Override
    public int func_149645_b() {
        return -1;
    }

    @Override
    public boolean func_149686_d() {
        return false;
    }

    public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float posX, float posY, float posZ) {
        return false;
    }

    /**
     * Client-only. Destroy effects receive the incoming meta, not getMeta.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public boolean addDestroyEffects(World world, int x, int y, int z, int meta, EffectRenderer effectRenderer) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return block.addDestroyEffects(MC3WorldBypass.getBypass(world), x, y, z, meta, effectRenderer);
        return super.addDestroyEffects(world, x, y, z, meta, effectRenderer);
    }

    /**
     * The position comes from the hit result's three integer fields rather than from coordinate
     * arguments. The whole MovingObjectPosition is passed on.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public boolean addHitEffects(World worldObj, MovingObjectPosition target, EffectRenderer effectRenderer) {
        Block block = getBlock(worldObj, target.field_72311_b, target.field_72312_c, target.field_72309_d);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return block.addHitEffects(MC3WorldBypass.getBypass(worldObj), target, effectRenderer);
        return super.addHitEffects(worldObj, target, effectRenderer);
    }

    @Override
    public boolean canEntityDestroy(IBlockAccess world, int x, int y, int z, Entity entity) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return block.canEntityDestroy(bypass(world), x, y, z, entity);
        return super.canEntityDestroy(world, x, y, z, entity);
    }

    /**
     * The player stays first and only the world argument is swapped for the bypass.
     */
    @Override
    public float func_149737_a(EntityPlayer player, World world, int x, int y, int z) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return block.func_149737_a(player, MC3WorldBypass.getBypass(world), x, y, z);
        return super.func_149737_a(player, world, x, y, z);
    }

    /**
     * Damage is forwarded only when the simulated block implements IBlockDamageable too.
     * Otherwise, including when empty, the call does nothing, because there is no super call here.
     */
    @Override
    public void damaged(World world, int x, int y, int z, int damageType, EntityLivingBase source) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock) && block instanceof IBlockDamageable)
            ((IBlockDamageable) block).damaged(MC3WorldBypass.getBypass(world), x, y, z, damageType, source);
    }

    /**
     * Same rule as damaged. Without a simulated IBlockDanger the answer is false, not an inherited
     * value.
     */
    @Override
    public boolean isDanger(EntityPlayer player, World world, int x, int y, int z) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock) && block instanceof IBlockDanger)
            return ((IBlockDanger) block).isDanger(player, MC3WorldBypass.getBypass(world), x, y, z);
        return false;
    }

    /**
     * The Item returned is the simulated block's. Only an empty or nested imitation returns the
     * inherited result.
     */
    @Override
    public Item func_149694_d(World world, int x, int y, int z) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return block.func_149694_d(MC3WorldBypass.getBypass(world), x, y, z);
        return super.func_149694_d(world, x, y, z);
    }

    /**
     * The exploder and source coordinates pass through unchanged, so resistance is the simulated
     * block's for the same explosion.
     */
    @Override
    public float getExplosionResistance(Entity exploder, World world, int x, int y, int z, double srcX, double srcY, double srcZ) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return block.getExplosionResistance(exploder, MC3WorldBypass.getBypass(world), x, y, z, srcX, srcY, srcZ);
        return super.getExplosionResistance(exploder, world, x, y, z, srcX, srcY, srcZ);
    }

    @Override
    public boolean canBeReplacedByLeaves(IBlockAccess world, int x, int y, int z) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return block.canBeReplacedByLeaves(bypass(world), x, y, z);
        return super.canBeReplacedByLeaves(world, x, y, z);
    }

    /**
     * An empty imitation uses the inherited isAir. A filled one reports whatever its block reports
     * for the position.
     */
    @Override
    public boolean isAir(IBlockAccess world, int x, int y, int z) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return block.isAir(bypass(world), x, y, z);
        return super.isAir(world, x, y, z);
    }

    @Override
    public boolean isBurning(IBlockAccess world, int x, int y, int z) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return block.isBurning(bypass(world), x, y, z);
        return super.isBurning(world, x, y, z);
    }

    @Override
    public float func_149712_f(World world, int x, int y, int z) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return block.func_149712_f(MC3WorldBypass.getBypass(world), x, y, z);
        return super.func_149712_f(world, x, y, z);
    }

    @Override
    public void func_149726_b(World world, int x, int y, int z) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            block.func_149726_b(MC3WorldBypass.getBypass(world), x, y, z);
        } else super.func_149726_b(world, x, y, z);

    }

    /**
     * Drops are computed by the simulated block for its stored meta. For example, if getMeta
     * returns 3, drops for meta 3 are requested whatever meta the world passed in. Only the empty
     * path uses the passed meta.
     */
    @Override
    public ArrayList getDrops(World world, int x, int y, int z,
                              int meta, int fortune) {
        Block block = getBlock(world, x, y, z);
        int meta2 = getMeta(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            return block.getDrops(MC3WorldBypass.getBypass(world), x, y, z, meta2, fortune);
        }
        return super.getDrops(world, x, y, z, meta, fortune);
    }

    /**
     * getMeta replaces the meta argument on the forwarding path, so the simulated block receives
     * the stored meta as its last argument.
     */
    @Override
    public int func_149660_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta) {
        Block block = getBlock(world, x, y, z);
        int meta2 = getMeta(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return block.func_149660_a(MC3WorldBypass.getBypass(world), x, y, z, side, hitX, hitY, hitZ, meta2);
        return super.func_149660_a(world, x, y, z, side, hitX, hitY, hitZ, meta);
    }

    /**
     * The silk-harvest check is made against the stored meta, the same value getDrops forwards.
     */
    @Override
    public boolean canSilkHarvest(World world, EntityPlayer player, int x, int y, int z, int meta) {
        Block block = getBlock(world, x, y, z);
        int meta2 = getMeta(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return block.canSilkHarvest(MC3WorldBypass.getBypass(world), player, x, y, z, meta2);
        return super.canSilkHarvest(world, player, x, y, z, meta);
    }

    @Override
    public void func_149636_a(World world, EntityPlayer player, int x, int y, int z, int meta) {
        Block block = getBlock(world, x, y, z);
        // Harvesting forwards the stored meta, so the simulated block harvests as its own variant.
        // Then the simulated block is removed (removedByPlayer left it for this harvest).
        int meta2 = getMeta(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            block.func_149636_a(MC3WorldBypass.getBypass(world), player, x, y, z, meta2);
            // Passing false asks the simulated block for an ordinary removal. The harvest deferral
            // belongs to this class's six-argument override and plays no part here.
            block.removedByPlayer(MC3WorldBypass.getBypass(world), player, x, y, z, false);
        } else super.func_149636_a(world, player, x, y, z, meta);

    }

    @Override
    public int func_149643_k(World world, int x, int y, int z) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return block.func_149643_k(MC3WorldBypass.getBypass(world), x, y, z);
        return super.func_149643_k(world, x, y, z);
    }

    @Override
    public boolean func_149718_j(World world, int x, int y, int z) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return block.func_149718_j(MC3WorldBypass.getBypass(world), x, y, z);
        return super.func_149718_j(world, x, y, z);
    }

    /**
     * Placer and stack are forwarded unchanged to the simulated block.
     */
    @Override
    public void func_149689_a(World world, int x, int y, int z,
                              EntityLivingBase placer, ItemStack stack) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock)) {
            block.func_149689_a(MC3WorldBypass.getBypass(world), x, y, z, placer, stack);
        } else super.func_149689_a(world, x, y, z, placer, stack);

    }

    /**
     * Together with isFlammable and getFireSpreadSpeed, fire handling at the position follows the
     * simulated block.
     */
    @Override
    public int getFlammability(IBlockAccess world, int x, int y, int z, ForgeDirection dir) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return block.getFlammability(bypass(world), x, y, z, dir);
        return super.getFlammability(world, x, y, z, dir);
    }

    @Override
    public void beginLeavesDecay(World world, int x, int y, int z) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            block.beginLeavesDecay(MC3WorldBypass.getBypass(world), x, y, z);
        else super.beginLeavesDecay(world, x, y, z);
    }

    /**
     * These three hooks forward the stored meta. The third also passes chance and fortune through
     * unchanged.
     */
    @Override
    public void func_149657_c(World world, int x, int y, int z, int meta) {
        Block block = getBlock(world, x, y, z);
        int meta2 = getMeta(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            block.func_149657_c(MC3WorldBypass.getBypass(world), x, y, z, meta2);
        else super.func_149657_c(world, x, y, z, meta);
    }

    @Override
    public void func_149714_e(World world, int x, int y, int z, int meta) {
        Block block = getBlock(world, x, y, z);
        int meta2 = getMeta(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            block.func_149714_e(MC3WorldBypass.getBypass(world), x, y, z, meta2);
        else super.func_149714_e(world, x, y, z, meta);
    }

    @Override
    public void func_149690_a(World world, int x, int y, int z, int meta, float chance, int fortune) {
        Block block = getBlock(world, x, y, z);
        int meta2 = getMeta(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            block.func_149690_a(MC3WorldBypass.getBypass(world), x, y, z, meta2, chance, fortune);
        else super.func_149690_a(world, x, y, z, meta, chance, fortune);
    }

    @Override
    public int getFireSpreadSpeed(IBlockAccess world, int x, int y, int z, ForgeDirection dir) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return block.getFireSpreadSpeed(bypass(world), x, y, z, dir);
        return super.getFireSpreadSpeed(world, x, y, z, dir);
    }

    /**
     * The Block to be replaced is forwarded as given, so ore generation asks the simulated block.
     */
    @Override
    public boolean isReplaceableOreGen(World world, int x, int y, int z, Block replace) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return block.isReplaceableOreGen(MC3WorldBypass.getBypass(world), x, y, z, replace);
        return super.isReplaceableOreGen(world, x, y, z, replace);
    }

    /**
     * Both getPickBlock overloads forward, so whichever one the caller uses, the simulated block's
     * stack is returned.
     */
    @Override
    public ItemStack getPickBlock(MovingObjectPosition pos, World world, int x, int y, int z) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return block.getPickBlock(pos, MC3WorldBypass.getBypass(world), x, y, z);
        return super.getPickBlock(pos, world, x, y, z);
    }

    @Override
    public ItemStack getPickBlock(MovingObjectPosition pos, World world, int x, int y, int z, EntityPlayer player) {
        Block block = getBlock(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return block.getPickBlock(pos, MC3WorldBypass.getBypass(world), x, y, z, player);
        return super.getPickBlock(pos, world, x, y, z, player);
    }

    /**
     * The stack is forwarded with the stored meta in place of the given one, like the other
     * meta-taking hooks above.
     */
    @Override
    public boolean func_149705_a(World world, int x, int y, int z, int meta, ItemStack stack) {
        Block block = getBlock(world, x, y, z);
        int meta2 = getMeta(world, x, y, z);
        if (block != Blocks.field_150350_a && !(block instanceof ImitationBlock))
            return block.func_149705_a(MC3WorldBypass.getBypass(world), x, y, z, meta2, stack);
        return super.func_149705_a(world, x, y, z, meta, stack);
    }
}
