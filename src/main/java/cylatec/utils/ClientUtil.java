/*
 * Client-only helpers that decide whether an entity counts as firing a held weapon, pick a music
 * track from the open screen or the player's biome and height, read a text resource into wrapped
 * display lines, and draw a sagging two-strip rope between two points. The methods share no state
 * and can be called in any order. renderRope issues tessellator and GL calls, so it needs a
 * current GL context. loadText reads through the resource manager of the running client.
 */
package cylatec.utils;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Random;

import cylatec.biomes.BiomeRegistry;
import cylatec.client.KeyBindingsMetroid;
import cylatec.client.MC3Music;
import cylatec.client.MetroidClientTickHandler;
import cylatec.client.gui.GuiCredits;
import cylatec.init.MC3Items;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.MusicTicker;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.BiomeGenBase;

import org.apache.commons.io.Charsets;
import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class ClientUtil
{

    /**
     * Returns false when func_70694_bm gives null. Otherwise the result depends only on which item
     * the stack holds, and any item other than the two checked also gives false.
     */
    public static boolean isHoldingBeam(EntityLivingBase player)
    {
        if (player.func_70694_bm() != null)
        {
            Item item = player.func_70694_bm().func_77973_b();
            if (item == MC3Items.beam)
            {
                // For the beam, any entity other than the client's own field_71439_g always counts
                // as firing. The local player counts only while MetroidClientTickHandler.fire is
                // set or the missile key reports func_151470_d.
                return player != Minecraft.func_71410_x().field_71439_g || MetroidClientTickHandler.fire
                        || KeyBindingsMetroid.missile.func_151470_d();
            } else if (item == MC3Items.gfGun)
            {
                // The gfGun result reads a key from field_71474_y and ignores which entity was
                // passed in.
                return Minecraft.func_71410_x().field_71474_y.field_74313_G.func_151470_d();
            }
        }
        return false;
    }

    /**
     * Returns null when no credits screen is open and the world or player is missing, or when the
     * biome matches none of the registered ones, so callers must handle a null track.
     */
    public static MusicTicker.MusicType getMetroidMusic(Minecraft mc)
    {
        // The credits screen check comes first, so its music wins over any biome track while that
        // screen is open.
        if (mc.field_71462_r instanceof GuiCredits)
        {
            return ((GuiCredits) mc.field_71462_r).data.music;
        }

        if (mc.field_71441_e != null && mc.field_71439_g != null)
        {
            // The biome is looked up at the floored field_70165_t and field_70161_v values of the
            // client player.
            BiomeGenBase biome = mc.field_71441_e.func_72807_a(MathHelper.func_76128_c(mc.field_71439_g.field_70165_t), MathHelper.func_76128_c(mc.field_71439_g.field_70161_v));

            if (biome == BiomeRegistry.biomeTallonOverworld)
            {
                // The split is inclusive: a field_70163_u of exactly 24 picks PHAZON_MINES, while
                // 24.5 falls through to TALLONOVERWORLD.
                if (mc.field_71439_g.field_70163_u <= 24)
                {
                    return MC3Music.PHAZON_MINES.music;
                }

                return MC3Music.TALLONOVERWORLD.music;
            }
            else if (biome == BiomeRegistry.biomeChozoRuins)
            {
                // Chozo Ruins and Phendrana Drifts both fall back to MAGMOOR below the same
                // threshold of 24.
                if (mc.field_71439_g.field_70163_u <= 24)
                {
                    return MC3Music.MAGMOOR.music;
                }

                return MC3Music.CHOZO_RUINS.music;
            }
            else if (biome == BiomeRegistry.biomePhendranaDrifts)
            {
                if (mc.field_71439_g.field_70163_u <= 24)
                {
                    return MC3Music.MAGMOOR.music;
                }

                return MC3Music.PHENDRANA.music;
            }
            else if (biome == BiomeRegistry.biomeAgonWastes)
            {
                return MC3Music.AGON.music;
            }
            else if (biome == BiomeRegistry.biomeTempleGrounds)
            {
                return MC3Music.TEMPLE_GROUNDS.music;
            }
            else if (biome == BiomeRegistry.biomeTorvusBog)
            {
                // Torvus Bog splits at 48 instead of 24, so 40 gives TORVUS_UNDERWATER and 60
                // gives TORVUS.
                if (mc.field_71439_g.field_70163_u <= 48)
                {
                    return MC3Music.TORVUS_UNDERWATER.music;
                }

                return MC3Music.TORVUS.music;
            }
            else if (biome == BiomeRegistry.biomeSanctuaryFortress)
            {
                return MC3Music.SANCTUARY.music;
            }
            else if (biome == BiomeRegistry.biomeDarkAgonWastes)
            {
                return MC3Music.DARK_AGON.music;
            }
            else if (biome == BiomeRegistry.biomeSkyTempleGrounds)
            {
                return MC3Music.SKY_TEMPLE.music;
            }
            else if (biome == BiomeRegistry.biomeDarkTorvusBog)
            {
                if (mc.field_71439_g.field_70163_u <= 48)
                {
                    return MC3Music.DARK_TORVUS_UNDERWATER.music;
                }

                return MC3Music.DARK_TORVUS.music;
            }
            else if (biome == BiomeRegistry.biomeIngHive)
            {
                return MC3Music.ING_HIVE.music;
            }
        }

        return null;
    }
    
    /**
     * Appends one entry per wrapped display line to list, plus an empty string after each one when
     * addLines is true. Exceptions from opening or reading the resource propagate to the caller.
     */
    public static void loadText(ResourceLocation file, List list, boolean addLines, Charset set) throws Exception
    {
        Minecraft mc = Minecraft.func_71410_x();
        String line = "";
        String obfuscated = "" + EnumChatFormatting.WHITE + EnumChatFormatting.OBFUSCATED + EnumChatFormatting.GREEN + EnumChatFormatting.AQUA;
        short width = 274;
        BufferedReader reader = new BufferedReader(new InputStreamReader(mc.func_110442_L().func_110536_a(file).func_110527_b(), set));
        // The fixed seed gives the same sequence of marker lengths on every call, so the same file
        // always produces the same text.
        Random random = new Random(8124371);
        // Only the two explicit UTF-16 byte orders are checked. For them, the first character of
        // the first line is dropped, and clearing bomDetection leaves later lines untouched.
        boolean bomDetection = set == Charsets.UTF_16BE || set == Charsets.UTF_16LE;
        
        while ((line = reader.readLine()) != null)
        {
            if (bomDetection)
            {
                line = line.substring(1);
                bomDetection = false;
            }
            
            // A line starting with [C] is flagged as center. The prefix is removed before wrapping
            // and put back on every wrapped piece, so each display line keeps the flag.
            boolean center = line.startsWith("[C]");

            if (center)
            {
                line = line.substring(3);
            }
            
            line = line.replaceAll("\t", "    "); // TABS
            // Every literal PLAYERNAME is replaced by the string from
            // func_110432_I().func_111285_a().
            line = line.replaceAll("PLAYERNAME", mc.func_110432_I().func_111285_a()); // PLAYERNAME

            String before;
            String after;

            // Replace each marker with a short run of obfuscated characters
            for (; line.contains(obfuscated); line = before + EnumChatFormatting.WHITE + EnumChatFormatting.OBFUSCATED + "XXXXXXXX".substring(0, random.nextInt(4) + 3) + after)
            {
                // Each pass splits around the first marker, and the loop update rebuilds the line
                // with two formatting codes and 3 to 6 X characters (random.nextInt(4) + 3). For
                // example, "a" + marker + "b" with nextInt giving 1 becomes a, the codes, XXXX, b.
                // The inserted text lacks the marker's trailing GREEN and AQUA codes, so the loop
                // ends once no marker remains.
                int loc = line.indexOf(obfuscated);
                before = line.substring(0, loc);
                after = line.substring(loc + obfuscated.length());
            }

            // Wrapping uses func_78271_c with width 274. A line that wraps into three pieces adds
            // three entries, or six with addLines.
            for (Object wrapped : mc.field_71466_p.func_78271_c(line, width))
            {
                if (center)
                {
                    list.add("[C]" + wrapped);
                }
                else
                {
                    list.add(wrapped);
                }

                if (addLines)
                {
                    list.add("");
                }
            }
        }

    }
    
    /**
     * Draws a rope from (x, y, z) to (x + dx, y + dy, z + dz) as two crossing strips of 25 vertex
     * pairs each. The rope sags below the straight line by an amount proportional to slack and to
     * its length.
     */
    public static void renderRope(double x, double y, double z, double dx, double dy, double dz, double slack)
    {
        double r = 0.5;
        double g = 0.4;
        double b = 0.3;
        double s = 0.125;
        // Scales slack by 0.05, so with slack 1 and a length of 10 the middle of the rope hangs
        // 0.5 below the straight line.
        slack *= 0.05D;
        Tessellator tessellator = Tessellator.field_78398_a;
        // Three GL capabilities are switched off for the strips, and all three are switched on
        // again at the end regardless of their earlier state.
        GL11.glDisable(3553);
        GL11.glDisable(2896);
        GL11.glDisable(2884);
        tessellator.func_78371_b(5);
        // dis is the straight-line length of (dx, dy, dz), which makes the sag grow with distance.
        double dis = MathHelper.func_76133_a(dx*dx + dy*dy + dz*dz);

        for(int i = 0; i <= 24; ++i)
        {
            // Even steps use the base colour and odd steps 70 percent of it (0.35, 0.28, 0.21),
            // giving banded segments.
            if(i % 2 == 0)
            {
                tessellator.func_78369_a((float) r, (float) g, (float) b, 1);
            }
            else
            {
                tessellator.func_78369_a((float) (r * 0.7), (float) (g * 0.7), (float) (b * 0.7), 1);
            }
            double t = (double)i / (double)24;
            double u = ((double)2 * t) - (double)1;
            // u runs from -1 to 1, so 1 - u*u is 0 at both ends and 1 at the middle. The ends
            // therefore stay at offsets 0 and dy, while i = 12 gets the full slack * dis drop
            // below dy / 2.
            double sag = (dy * t) - (slack * ((double)1 - (u*u))) * dis;
            // The two vertices are offset by (0, 0, s) and (s, s, 0), one diagonal of a cube of
            // side s. The second strip uses the other diagonal pair, so the strips cross and the
            // rope keeps visible width from more directions.
            tessellator.func_78377_a(x + dx * t, y + sag, z + dz * t + s);
            tessellator.func_78377_a(x + dx * t + s, y + sag + s, z + dz * t);
        }

        // Each func_78371_b(5) is closed by func_78381_a before the next one starts, so the two
        // strips are drawn separately rather than joined.
        tessellator.func_78381_a();
        tessellator.func_78371_b(5);

        for(int i = 0; i <= 24; ++i)
        {
            if(i % 2 == 0)
            {
                tessellator.func_78369_a((float) r, (float) g, (float) b, 1);
            }
            else
            {
                tessellator.func_78369_a((float) (r * 0.7), (float) (g * 0.7), (float) (b * 0.7), 1);
            }
            double t = (double)i / (double)24;
            double u = ((double)2 * t) - (double)1;
            // Uses the same sag formula as the first loop, so both strips follow one curve.
            double sag = (dy * t) - (slack * ((double)1 - (u*u))) * dis;
            tessellator.func_78377_a(x + dx * t, y + sag + s, z + dz * t);
            tessellator.func_78377_a(x + dx * t + s, y + sag, z + dz * t + s);
        }

        tessellator.func_78381_a();
        GL11.glEnable(2896);
        GL11.glEnable(3553);
        GL11.glEnable(2884);
    }
    
}
