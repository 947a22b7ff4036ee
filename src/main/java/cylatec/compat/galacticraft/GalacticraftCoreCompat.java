/*
 * Replaces the mod's own moon in the MetroidGalaxy map with a MoonGC tied to Galacticraft's moon
 * dimension ID, and offers client-side checks for Metroid armor.
 */
package cylatec.compat.galacticraft;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.ShipGuiElements;
import cylatec.api.MC3CommandPass;
import cylatec.api.MetroidGalaxy;
import cylatec.armor.MetroidArmorHelper;

import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

public class GalacticraftCoreCompat {

    public static int moonID;

    public static MoonGC moon;

    public static void runCompat() {

        // The ID is read first because the MoonGC constructor takes it. The old planet is removed
        // before the new one is built because the MoonGC constructor adds itself, which leaves
        // only one moon in the galaxy.
        moonID = ConfigManagerCore.idDimensionMoon;

        MetroidGalaxy.removePlanet(ShipGuiElements.moon);

        ShipGuiElements.moon = null;

        moon = new MoonGC(moonID);
    }

    @SideOnly(Side.CLIENT)
    public static boolean skipOxygenOverlay() {

        // True when the item that func_82169_q(3) returns for the client Minecraft's player counts
        // as Metroid armor.
        return MetroidArmorHelper.isMetroidArmor(Minecraft.func_71410_x().field_71439_g.func_82169_q(3));
    }

    @SideOnly(Side.CLIENT)
    public static boolean skipFrequencyModule() {

        // Makes the same check, but returns false while the client has no player.
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;

        return player != null && MetroidArmorHelper.isMetroidArmor(player.func_82169_q(3));
    }

    public static void skipThermals(EntityPlayerMP player) {

        if(MC3CommandPass.instance.hasVaria(player)) {
            return;
        }
    }
}
