/*
 * Keeps client-side credits sequences by name, each pairing a music type with a title image and
 * the images shown as credits; registerCredits builds and stores an entry, while getData and
 * getNames read them back.
 */
package cylatec.api.data;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.Set;

import net.minecraft.client.audio.MusicTicker;
import net.minecraft.util.ResourceLocation;

@SideOnly(Side.CLIENT)
public class CreditsRegistry {
	
	private static final HashMap<String, CreditsData> CREDITS = new HashMap<String, CreditsData>();
	
	public static CreditsData registerCredits(String name, MusicTicker.MusicType music, ResourceLocation titleImage, ResourceLocation... credits) {
		CreditsData data = new CreditsData(music, titleImage, credits);
		// Registering a name that already exists replaces its earlier entry.
		CREDITS.put(name, data);
		return data;
	}
	
	public static CreditsData getData(String name) {
		// Returns null for a name that was never registered.
		return CREDITS.get(name);
	}
	
	public static Set<String> getNames() {
		// The key set is a live view of the map, so later registrations show up in it.
		return CREDITS.keySet();
	}
	
	public static class CreditsData {
		
		public final MusicTicker.MusicType music;
		public final ResourceLocation titleImage;
		public final ResourceLocation[] credits;
		
		private CreditsData(MusicTicker.MusicType music, ResourceLocation titleImage, ResourceLocation... credits) {
			this.music = music;
			this.titleImage = titleImage;
			this.credits = credits;
		}
	}
}
