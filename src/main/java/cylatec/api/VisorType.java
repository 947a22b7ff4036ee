package cylatec.api;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import extendedshaders.api.PostProcessor;
import extendedshaders.api.ShaderData;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import cylatec.api.client.render.Ihud;
import cylatec.api.item.IItemUpgradable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderWorldLastEvent;

/**
 * A helmet visor. Each type registers itself under its id when built, in build order; a type built
 * again with the same id takes the old one's place. The client form carries the HUD icon, the loop
 * sound, an optional overlay, the world shader, the post-processor and the HUD drawer.
 */
public class VisorType
{
	/**
	 * Insertion order gives the getType(int) indices. Re-putting an id replaces the object but
	 * keeps its place.
	 */
	private static final LinkedHashMap<String, VisorType> types = new LinkedHashMap<String, VisorType>();

	public final String id;
	public ResourceLocation icon, sound, overlay;
	@SideOnly(Side.CLIENT)
	public ShaderData shader;
	@SideOnly(Side.CLIENT)
	public PostProcessor post;
	@SideOnly(Side.CLIENT)
	public Ihud hud;

	public VisorType(String id)
	{
		this.id = id;
		// Registered before the full constructor sets icon, sound and the client fields, so they
		// are still null at this point.
		types.put(id, this);
	}

	/**
	 * These constructors exist only on the client, so server code can build visors only with
	 * VisorType(String).
	 */
	@SideOnly(Side.CLIENT)
	public VisorType(String id, ResourceLocation icon, ResourceLocation sound, ShaderData shader, PostProcessor post, Ihud hud)
	{
		this(id, icon, sound, null, shader, post, hud);
	}

	@SideOnly(Side.CLIENT)
	public VisorType(String id, ResourceLocation icon, ResourceLocation sound, ResourceLocation overlay, ShaderData shader, PostProcessor post, Ihud hud)
	{
		this(id);
		this.icon = icon;
		this.sound = sound;
		this.overlay = overlay;
		this.shader = shader;
		this.post = post;
		this.hud = hud;
	}

	/** The type at the given index in build order, or null. */
	public static VisorType getType(int index)
	{
		// Copies the values on each call. Indices outside 0 to count() - 1 give null.
		return index >= 0 && index < types.size() ? new ArrayList<VisorType>(types.values()).get(index) : null;
	}

	public static int count() { return types.size(); }

	/** Whether the player may use this visor: the helmet has the upgrade named by the id; the combat visor needs none. */
	public boolean hasUpgrade(EntityPlayer player, IItemUpgradable item, ItemStack itemstack)
	{
		// The constant comes first, so a null id gives false instead of throwing. The combat visor
		// skips the upgrade check.
		return "combat".equals(id) || item.hasUpgrade(itemstack, id);
	}

	/** Draws this visor's part of the world view. */
	@SideOnly(Side.CLIENT)
	public void onRenderWorld(RenderWorldLastEvent event) {}
}
