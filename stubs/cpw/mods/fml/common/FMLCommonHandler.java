// Stand-in for FML 1.7.10: only what this mod calls.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.server.MinecraftServer;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private final EventBus bus = new EventBus();
    private Side side = Side.SERVER;
    /**
     * FML reads the effective side from the current thread; this stub only keeps what was set.
     */
    private Side effectiveSide = Side.SERVER;

    public static FMLCommonHandler instance() { return INSTANCE; }

    /** The side the game runs as (the client also runs the integrated server). */
    public Side getSide() { return side; }

    public void setSide(Side side) { this.side = side; }

    /** The logical side of the code running now: client while client code (ticks, client packets) runs. */
    public Side getEffectiveSide() { return effectiveSide; }

    /** Sets the logical side and returns the previous one, so the caller can put it back. */
    public Side setEffectiveSide(Side now) {
        Side old = effectiveSide;
        effectiveSide = now;
        return old;
    }

    public EventBus bus() { return bus; }


    /** Client side: shows the screen (a net.minecraft.client.gui.GuiScreen) in the client game, if one runs. */
    public void showGuiScreen(Object screen) {
        if (side != Side.CLIENT || !(screen instanceof net.minecraft.client.gui.GuiScreen)) return;
        net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.func_71410_x();
        if (mc != null) mc.func_147108_a((net.minecraft.client.gui.GuiScreen) screen);
    }

    public void exitJava(int code, boolean hard) {
        System.out.println("[FML] exit requested (" + code + ")");
        if (hard) Runtime.getRuntime().halt(code);
        System.exit(code);
    }
}
