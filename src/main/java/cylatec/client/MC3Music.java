/*
 * Adds one vanilla music type per constant when the enum class is first used, and keeps it on that
 * constant.
 */
package cylatec.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Locale;

import net.minecraft.client.audio.MusicTicker;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.EnumHelperClient;

/**
 * Biome music tracks, each added to the vanilla music types (sound "mc3:music.<name>").
 */
@SideOnly(Side.CLIENT)
public enum MC3Music
{
	PHAZON_MINES, TALLONOVERWORLD, MAGMOOR, CHOZO_RUINS, PHENDRANA, AGON, TEMPLE_GROUNDS, TORVUS_UNDERWATER, TORVUS, SANCTUARY, DARK_AGON, SKY_TEMPLE, DARK_TORVUS_UNDERWATER, DARK_TORVUS, ING_HIVE;

	public final MusicTicker.MusicType music;

	private MC3Music()
	{
		// PHAZON_MINES, for example, becomes type "MC3_PHAZON_MINES" with sound
		// "mc3:music.phazon_mines". Locale.ROOT keeps the lowercasing the same whatever the
		// default locale is.
		music = EnumHelperClient.addMusicType("MC3_" + name(), new ResourceLocation("mc3", "music." + name().toLowerCase(Locale.ROOT)), 0, 0);
	}
}
