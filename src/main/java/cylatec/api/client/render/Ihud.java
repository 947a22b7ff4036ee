package cylatec.api.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.text.DecimalFormat;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

/**
 * An interface used to render a hud on the players screen
 *
 * An example HUD class is shown in {@link HUDExample}
 * However if you wish to create your own HUD please note that the params to pass
 * can be found in {@link Ihud#renderHUD(float, float, float, float, int, int, int, float, float, int, int, ResourceLocation, ResourceLocation, ResourceLocation, ResourceLocation, boolean, int, int, int)}
 * anyway.
 */
@SideOnly(Side.CLIENT)
public interface Ihud
{
    /**
     * These formats are shared by every implementation and are not thread safe, so they should
     * only be used from the render thread.
     */
    DecimalFormat TWODIGITS = new DecimalFormat("00");
    DecimalFormat THREEDIGITS = new DecimalFormat("000");
    DecimalFormat TWODIGITSONEDECIMAL = new DecimalFormat("0.0");

    /**
     * Renders the HUD of an Item onto the screen
     *
     * @param w Gui scaled screen width
     * @param h Gui scaled screen height
     * @param opacity The opacity of the hud from 0-1
     * @param ticks Partial ticks
     * @param tanks The energy tanks of the player
     * @param maxTanks The maximum number of tanks of the player
     * @param absMaxTanks The global maximum number of tanks
     * @param energy The player's energy level normalised
     * @param hazardMeter The normalised hazard level
     * @param missiles Player's current missiles
     * @param absMaxMissiles Player's maximum missiles
     * @param visorOverlay The rendered visor asset, you can specify your own
     * @param visorIcon The currently selected visor's icon
     * @param beamOverlay The rendered beam asset. You can specify your own
     * @param beamIcon The currently selected beam's icon
     * @param eliteLocatorActive is the elite locator active on the player
     * @param locatorR the elite locator r value
     * @param locatorD the elite locator d value
     * @param locatorS the elite locator s value
     */
    public void renderHUD(float w, float h, float opacity, float ticks, int tanks, int maxTanks, int absMaxTanks, float energy, float hazardMeter, int missiles, int absMaxMissiles, ResourceLocation visorOverlay, ResourceLocation visorIcon, ResourceLocation beamOverlay, @Nullable ResourceLocation beamIcon, boolean eliteLocatorActive, int locatorR, int locatorD, int locatorS);
}
