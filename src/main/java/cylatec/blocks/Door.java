/*
 * A multi-block door: door blocks that share a metadata orientation and touch in the door's plane
 * act as one door. Metadata 0 is a vertical slab thin along x, 1 a vertical slab thin along z, and
 * 2 a horizontal slab. On the client, getMask builds an 8-bit neighbour mask, the STATES table
 * loaded at class init turns it into one of 14 grid icons, and the face-icon code shows that icon
 * or its INV partner. Open, powered and owner state live in each block's TileEntityDoor, which
 * redstone, explosions, damage and breaking all act through.
 */
package cylatec.blocks;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import cylatec.Main;
import cylatec.api.block.IBlockDamageable;
import cylatec.client.renderers.block.RenderDoor;
import cylatec.init.MC3CreativeTabs;
import cylatec.tileentity.TileEntityDoor;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class Door extends BlockContainer implements IBlockTooltip, IBlockDamageable {
    /**
     * Client-only tables filled by the static block: STATES maps a neighbour mask (0-255) to an
     * index into icons, and INV gives the index shown on the opposite face.
     */
    @SideOnly(Side.CLIENT)
    public static byte[] STATES, INV;

    // Bits 0-3: a matching door block one step away (-, +, up, down); bits 4-7: two steps away in the same direction.
    public short getMask(IBlockAccess world, int x, int y, int z, int meta) {
        short mask = 0;
        switch (meta) {
            // Meta 0 lies in the y-z plane, so neighbours are checked along z and y. Only this
            // block with the same metadata counts, and a two-step match is tested only after the
            // one-step block matched. Example: matches above, below and two above give 4 + 8 + 64
            // = 76.
            case 0:
                if (world.func_147439_a(x, y, z - 1) == this && world.func_72805_g(x, y, z - 1) == 0) {
                    mask |= 1;
                    if (world.func_147439_a(x, y, z - 2) == this && world.func_72805_g(x, y, z - 2) == 0)
                        mask |= 1 << 4;
                }
                if (world.func_147439_a(x, y, z + 1) == this && world.func_72805_g(x, y, z + 1) == 0) {
                    mask |= 1 << 1;
                    if (world.func_147439_a(x, y, z + 2) == this && world.func_72805_g(x, y, z + 2) == 0)
                        mask |= 1 << 5;
                }
                if (world.func_147439_a(x, y + 1, z) == this && world.func_72805_g(x, y + 1, z) == 0) {
                    mask |= 1 << 2;
                    if (world.func_147439_a(x, y + 2, z) == this && world.func_72805_g(x, y + 2, z) == 0)
                        mask |= 1 << 6;
                }
                if (world.func_147439_a(x, y - 1, z) == this && world.func_72805_g(x, y - 1, z) == 0) {
                    mask |= 1 << 3;
                    if (world.func_147439_a(x, y - 2, z) == this && world.func_72805_g(x, y - 2, z) == 0)
                        mask |= 1 << 7;
                }
                break;
            // Meta 1 lies in the x-y plane: x sets bits 0, 1, 4 and 5, and y sets bits 2, 3, 6 and
            // 7.
            case 1:
                if (world.func_147439_a(x - 1, y, z) == this && world.func_72805_g(x - 1, y, z) == 1) {
                    mask |= 1;
                    if (world.func_147439_a(x - 2, y, z) == this && world.func_72805_g(x - 2, y, z) == 1)
                        mask |= 1 << 4;
                }
                if (world.func_147439_a(x + 1, y, z) == this && world.func_72805_g(x + 1, y, z) == 1) {
                    mask |= 1 << 1;
                    if (world.func_147439_a(x + 2, y, z) == this && world.func_72805_g(x + 2, y, z) == 1)
                        mask |= 1 << 5;
                }
                if (world.func_147439_a(x, y + 1, z) == this && world.func_72805_g(x, y + 1, z) == 1) {
                    mask |= 1 << 2;
                    if (world.func_147439_a(x, y + 2, z) == this && world.func_72805_g(x, y + 2, z) == 1)
                        mask |= 1 << 6;
                }
                if (world.func_147439_a(x, y - 1, z) == this && world.func_72805_g(x, y - 1, z) == 1) {
                    mask |= 1 << 3;
                    if (world.func_147439_a(x, y - 2, z) == this && world.func_72805_g(x, y - 2, z) == 1)
                        mask |= 1 << 7;
                }
                break;
            // Meta 2 is horizontal, so bits 2, 3, 6 and 7 come from z - 1 and z + 1 rather than
            // from up and down.
            case 2:
                if (world.func_147439_a(x - 1, y, z) == this && world.func_72805_g(x - 1, y, z) == 2) {
                    mask |= 1;
                    if (world.func_147439_a(x - 2, y, z) == this && world.func_72805_g(x - 2, y, z) == 2)
                        mask |= 1 << 4;
                }
                if (world.func_147439_a(x + 1, y, z) == this && world.func_72805_g(x + 1, y, z) == 2) {
                    mask |= 1 << 1;
                    if (world.func_147439_a(x + 2, y, z) == this && world.func_72805_g(x + 2, y, z) == 2)
                        mask |= 1 << 5;
                }
                if (world.func_147439_a(x, y, z - 1) == this && world.func_72805_g(x, y, z - 1) == 2) {
                    mask |= 1 << 2;
                    if (world.func_147439_a(x, y, z - 2) == this && world.func_72805_g(x, y, z - 2) == 2)
                        mask |= 1 << 6;
                }
                if (world.func_147439_a(x, y, z + 1) == this && world.func_72805_g(x, y, z + 1) == 2) {
                    mask |= 1 << 3;
                    if (world.func_147439_a(x, y, z + 2) == this && world.func_72805_g(x, y, z + 2) == 2)
                        mask |= 1 << 7;
                }
                break;
        }
        // Metadata above 2 leaves the mask at 0; the largest possible mask is 255, so the result
        // always indexes the 256-entry STATES.
        return mask;
    }

    /**
     * Needs the static block to have run; its cleanup keeps every STATES entry between 0 and 13, a
     * valid index into both icons and INV.
     */
    @SideOnly(Side.CLIENT)
    public byte getInd(IBlockAccess world, int x, int y, int z, int meta) {
        return STATES[getMask(world, x, y, z, meta)];
    }

    static {
        // Only the client has a resource manager to read from, so the server never fills these
        // tables.
        if (FMLCommonHandler.instance().getSide() == Side.CLIENT) {
            try {
                STATES = new byte[256];
                // Each entry names the icon the opposite face shows; for example 1 (door2TL) gives
                // 2 (door2TR) and 6 (door3TM) stays 6.
                INV = new byte[]{0, 2, 1, 4, 3, 7, 6, 5, 10, 9, 8, 13, 12, 11};
                InputStream in = Minecraft.func_71410_x().func_110442_L()
                        .func_110536_a(new ResourceLocation("mc3", "doorStates.bin")).func_110527_b();
                // Reads the mod's doorStates.bin resource into the 256-byte table.
                in.read(STATES);
                in.close();
                // Any entry outside 0 to 13 (the length of INV and of icons) is reset to 0, so
                // later lookups cannot go out of bounds.
                for (short i = 0; i < 256; i++) {
                    if (STATES[i] < 0 || STATES[i] >= INV.length)
                        STATES[i] = 0;
                }
            } catch (IOException e) {
                // No door can be drawn without the table, so a read failure is logged and the game
                // is shut down.
                Main.logger.error("Failed to load door states!", e);
                FMLCommonHandler.instance().exitJava(0, false);
            }
        }
    }

    @SideOnly(Side.CLIENT)
    public IIcon[] icons;

    @SideOnly(Side.CLIENT)
    public IIcon[][] doors, locks;

    /**
     * Texture name prefixes: each entry of names gets three door textures and each entry of
     * lockNames three lock textures, with suffixes 1 to 3.
     */
    public static final String[] lockNames = {"", "2"};
    public static final String[] names = {"normal", "wave", "ice", "plasma", "missile", "supermissile", "powerbomb",
            "2normal", "dark", "light", "annihilator", "2missile", "2supermissile", "2powerbomb"};

    /**
     * Resistance is set to 0 first; hardness 5 then raises it to 25, because the base setter keeps
     * resistance at least five times the hardness.
     */
    public Door() {
        super(Material.field_151573_f);
        this.func_149752_b(0.0F);
        this.func_149711_c(5.0F);
        this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
        this.func_149672_a(field_149780_i);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister iconRegister) {
        this.field_149761_L = iconRegister.func_94245_a("mc3:door");
        // The order here is fixed: STATES and INV values are indices into this array, with 0 the
        // door1 texture, 1 to 4 the door2 pieces and 5 to 13 the door3 pieces.
        icons = new IIcon[14];
        icons[0] = iconRegister.func_94245_a("mc3:door1");
        icons[1] = iconRegister.func_94245_a("mc3:door2TL");
        icons[2] = iconRegister.func_94245_a("mc3:door2TR");
        icons[3] = iconRegister.func_94245_a("mc3:door2BL");
        icons[4] = iconRegister.func_94245_a("mc3:door2BR");
        icons[5] = iconRegister.func_94245_a("mc3:door3TL");
        icons[6] = iconRegister.func_94245_a("mc3:door3TM");
        icons[7] = iconRegister.func_94245_a("mc3:door3TR");
        icons[8] = iconRegister.func_94245_a("mc3:door3ML");
        icons[9] = iconRegister.func_94245_a("mc3:door3MM");
        icons[10] = iconRegister.func_94245_a("mc3:door3MR");
        icons[11] = iconRegister.func_94245_a("mc3:door3BL");
        icons[12] = iconRegister.func_94245_a("mc3:door3BM");
        icons[13] = iconRegister.func_94245_a("mc3:door3BR");
        doors = new IIcon[names.length][3];
        for (int i = 0; i < names.length; i++) {
            for (int j = 0; j < 3; j++) {
                // For example names[1] with j = 0 registers mc3:doors/wave1.
                doors[i][j] = iconRegister.func_94245_a("mc3:doors/" + names[i] + (j + 1));
            }
        }
        locks = new IIcon[lockNames.length][3];
        for (int i = 0; i < lockNames.length; i++) {
            for (int j = 0; j < 3; j++) {
                // For example lockNames[1] with j = 2 registers mc3:doors/2lock3.
                locks[i][j] = iconRegister.func_94245_a("mc3:doors/" + lockNames[i] + "lock" + (j + 1));
            }
        }
    }

    /**
     * The size is 1-based (1 to 3) and is shifted to an array index. A type or size outside the
     * registered arrays returns the block atlas's missing-texture sprite instead of throwing.
     */
    @SideOnly(Side.CLIENT)
    public IIcon getDoorIcon(int type, int size) {
        size--;
        if (type >= 0 && type < doors.length && size >= 0 && size < doors[type].length)
            return doors[type][size];
        return Minecraft.func_71410_x().func_147117_R().func_110572_b(null);
    }

    /**
     * Same range checks as getDoorIcon, applied to the lock textures.
     */
    @SideOnly(Side.CLIENT)
    public IIcon getLockIcon(int lock, int size) {
        size--;
        if (lock >= 0 && lock < locks.length && size >= 0 && size < locks[lock].length)
            return locks[lock][size];
        return Minecraft.func_71410_x().func_147117_R().func_110572_b(null);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side) {
        int meta = world.func_72805_g(x, y, z);
        byte ind = getInd(world, x, y, z, meta);
        // Meta 0 shows the grid icon on side 4 and its INV partner on side 5, meta 1 on sides 3
        // and 2, and meta 2 the same icon on bottom and top. All other faces, and metadata above
        // 2, use the plain door icon.
        if (meta == 0) {
            return side == 4 ? icons[ind] : side == 5 ? icons[INV[ind]] : this.field_149761_L;
        } else if (meta == 1) {
            return side == 3 ? icons[ind] : side == 2 ? icons[INV[ind]] : this.field_149761_L;
        } else if (meta == 2) {
            return side == 0 || side == 1 ? icons[ind] : this.field_149761_L;
        } else {
            return this.field_149761_L;
        }
    }

    @Override
    public void func_149695_a(World world, int x, int y, int z, Block block) {
        TileEntity te = world.func_147438_o(x, y, z);
        // Only blocks that carry a door tile entity react to neighbour changes.
        if (!(te instanceof TileEntityDoor))
            return;
        // The whole joined door is powered while any of its blocks is. Work is done only for blocks
        // whose stored power state actually changes, so repeated neighbour updates with the same
        // signal do nothing.
        List<TileEntityDoor> doors = ((TileEntityDoor) te).joined();
        boolean power = false;
        for (TileEntityDoor door : doors)
            power |= world.func_72864_z(door.field_145851_c, door.field_145848_d, door.field_145849_e);
        for (TileEntityDoor tile : doors) {
            if (tile.powered != power) {
                tile.setPower(power);
                List<EntityPlayerMP> list = tile.func_145831_w().field_73010_i;
                tile.setFlag();
                tile.update(list);
            }
        }
    }

    @Override
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
        TileEntity tile = world.func_147438_o(x, y, z);
        int face = world.func_72805_g(x, y, z);
        // Only a closed door blocks movement, as a 2/16-thick slab from 7/16 to 9/16 along the
        // thin axis. An open door, or a block without a door tile entity, returns null and has no
        // collision.
        if (tile instanceof TileEntityDoor && !((TileEntityDoor)tile).open) {
            if (face == 0)
                return AxisAlignedBB.func_72330_a(x + 7.0 / 16.0, y, z, x + 9.0 / 16.0, y + 1, z + 1);
            else if (face == 1)
                return AxisAlignedBB.func_72330_a(x, y, z + 7.0 / 16.0, x + 1, y + 1, z + 9.0 / 16.0);
            else if (face == 2)
                return AxisAlignedBB.func_72330_a(x, y + 7.0 / 16.0, z, x + 1, y + 9.0 / 16.0, z + 1);
            else
                return AxisAlignedBB.func_72330_a(x, y, z, x + 1, y + 1, z + 1);
        } else return null;
    }

    /**
     * The block is not drawn as a standard cube and uses RenderDoor's model id; it is neither
     * opaque nor a normal cube, yet reports every side as solid.
     */
    @Override
    public boolean func_149686_d() {
        return false;
    }

    @Override
    public int func_149645_b() {
        return RenderDoor.modelID;
    }

    @Override
    public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side) {
        return true;
    }

    @Override
    public boolean isNormalCube(IBlockAccess world, int x, int y, int z) {
        return false;
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }

    /**
     * Each door block gets its own tile entity, which holds the open, powered and owner state used
     * above.
     */
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityDoor();
    }

    @Override
    public boolean func_149730_j() {
        return true;
    }

    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack stack) {
        TileEntity tile = world.func_147438_o(x, y, z);
        // The owner is the player's profile id, or the entity's UUID when a non-player places the
        // block.
        if (entity != null && tile instanceof TileEntityDoor) {
            TileEntityDoor door = (TileEntityDoor) tile;
            if (entity instanceof EntityPlayer) {
                door.playerid = ((EntityPlayer) entity).func_146103_bH().getId();
            } else {
                door.playerid = entity.func_110124_au();
            }
        }
        // Orientation follows the placer's dominant look axis. Z dominant gives meta 1, y dominant
        // gives meta 2, and x dominant (ties with z included) keeps the metadata already set.
        // Example: a look of (0.2, -0.9, 0.4) has |z| > |x| and |y| > |z|, so meta 2, a horizontal
        // door. Flag 2 sends the change to clients.
        Vec3 look = entity.func_70040_Z();
        double lx = Math.abs(look.field_72450_a);
        double ly = Math.abs(look.field_72448_b);
        double lz = Math.abs(look.field_72449_c);
        if (lz > lx) {
            if (ly > lz) {
                world.func_72921_c(x, y, z, 2, 2);
            } else {
                world.func_72921_c(x, y, z, 1, 2);
            }
        } else {
            if (ly > lx) {
                world.func_72921_c(x, y, z, 2, 2);
            }
        }
    }

    /**
     * An explosion opens the door rather than breaking it, so it drops nothing.
     */
    @Override
    public boolean func_149659_a(Explosion explosion) {
        return false;
    }

    @Override
    public void onBlockExploded(World world, int x, int y, int z, Explosion explosion) {
        // An explosion counts as damage type 1; the door opens only if canOpen allows that type,
        // with the explosion's placer passed as the opener. A block without a door tile entity is
        // simply cleared.
        TileEntity tile = world.func_147438_o(x, y, z);
        if (tile instanceof TileEntityDoor) {
            TileEntityDoor door = (TileEntityDoor) tile;
            if (door.canOpen(1))
                door.open(explosion.func_94613_c());
        } else {
            world.func_147468_f(x, y, z);
        }
    }

    /**
     * Shared by the bounds and ray-trace methods below, and true only while the ray trace runs.
     * Picking therefore sees the thin slab, while every other caller sees a flat plane through the
     * block's middle.
     */
    private boolean rayTracing = false;

    @Override
    public void func_149719_a(IBlockAccess world, int x, int y, int z) {
        int face = world.func_72805_g(x, y, z);
        // While ray tracing the bounds run from .4375 to .5625 (7/16 to 9/16); otherwise both are
        // .5, which gives a zero-thickness box.
        float off1 = rayTracing ? .4375f : .5f;
        float off2 = rayTracing ? .5625f : .5f;
        if (face == 0)
            this.func_149676_a(off1, 0, 0, off2, 1, 1);
        else if (face == 1)
            this.func_149676_a(0, 0, off1, 1, 1, off2);
        else if (face == 2)
            this.func_149676_a(0, off1, 0, 1, off2, 1);
        else
            this.func_149676_a(0, 0, 0, 1, 1, 1);
    }

    @Override
    public AxisAlignedBB func_149633_g(World world, int x, int y, int z) {
        int face = world.func_72805_g(x, y, z);
        // The outline is always the 2/16 slab, whether the door is open or closed, unlike the
        // collision box.
        if (face == 0)
            return AxisAlignedBB.func_72330_a(x + 7.0 / 16.0, y, z, x + 9.0 / 16.0, y + 1, z + 1);
        else if (face == 1)
            return AxisAlignedBB.func_72330_a(x, y, z + 7.0 / 16.0, x + 1, y + 1, z + 9.0 / 16.0);
        else if (face == 2)
            return AxisAlignedBB.func_72330_a(x, y + 7.0 / 16.0, z, x + 1, y + 9.0 / 16.0, z + 1);
        else
            return AxisAlignedBB.func_72330_a(x, y, z, x + 1, y + 1, z + 1);
    }

    @Override
    public MovingObjectPosition func_149731_a(World world, int x, int y, int z, Vec3 start, Vec3 end) {
        // The inherited ray trace first sets the bounds from the block's state. The flag must be
        // set before that call and cleared after it, or the thin bounds would stay in place for
        // other callers.
        rayTracing = true;
        MovingObjectPosition pos = super.func_149731_a(world, x, y, z, start, end);
        rayTracing = false;
        return pos;
    }

    @Override
    public void func_149749_a(World world, int x, int y, int z, Block thisBlock, int meta) {
        // A door breaks as a whole. Each neighbour in the door's plane (x and y for meta 1, x and
        // z for meta 2, y and z for meta 0) that is this block with the same metadata drops its
        // item and is cleared. Clearing it runs this method for that block, so the removal spreads
        // through the connected door.
        if (meta == 1 || meta == 2) {
            Block b = world.func_147439_a(x + 1, y, z);
            if (b == this && world.func_72805_g(x + 1, y, z) == meta) {
                b.func_149697_b(world, x + 1, y, z, meta, 0);
                world.func_147468_f(x + 1, y, z);
            }
            b = world.func_147439_a(x - 1, y, z);
            if (b == this && world.func_72805_g(x - 1, y, z) == meta) {
                b.func_149697_b(world, x - 1, y, z, meta, 0);
                world.func_147468_f(x - 1, y, z);
            }
        }
        if (meta == 0 || meta == 1) {
            Block b = world.func_147439_a(x, y + 1, z);
            if (b == this && world.func_72805_g(x, y + 1, z) == meta) {
                b.func_149697_b(world, x, y + 1, z, meta, 0);
                world.func_147468_f(x, y + 1, z);
            }
            b = world.func_147439_a(x, y - 1, z);
            if (b == this && world.func_72805_g(x, y - 1, z) == meta) {
                b.func_149697_b(world, x, y - 1, z, meta, 0);
                world.func_147468_f(x, y - 1, z);
            }
        }
        if (meta == 0 || meta == 2) {
            Block b = world.func_147439_a(x, y, z + 1);
            if (b == this && world.func_72805_g(x, y, z + 1) == meta) {
                b.func_149697_b(world, x, y, z + 1, meta, 0);
                world.func_147468_f(x, y, z + 1);
            }
            b = world.func_147439_a(x, y, z - 1);
            if (b == this && world.func_72805_g(x, y, z - 1) == meta) {
                b.func_149697_b(world, x, y, z - 1, meta, 0);
                world.func_147468_f(x, y, z - 1);
            }
        }
        // The base container cleanup runs last, for this block only.
        super.func_149749_a(world, x, y, z, thisBlock, meta);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void addInformation(ItemStack stack, EntityPlayer player, List list, boolean flag) {
        // One localized lore line, shown in aqua.
        list.add(EnumChatFormatting.AQUA + I18n.func_135052_a("lore.mc3.door"));
    }

    @Override
    public void damaged(World world, int x, int y, int z, int damageType, EntityLivingBase cause) {
        // Called through IBlockDamageable: canOpen decides whether this damage type opens the
        // door, and the cause is passed on as the opener.
        TileEntity tile = world.func_147438_o(x, y, z);
        if (tile instanceof TileEntityDoor) {
            TileEntityDoor door = (TileEntityDoor) tile;
            if (door.canOpen(damageType))
                door.open(cause);
        }
    }
}
