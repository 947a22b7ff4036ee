/*
 * Plays a looping visor sound and keeps at most one alive through the static sound field. Creating
 * a new one ends the previous one, and each tick ends it when the visor mode changes or the player
 * is gone.
 */
package cylatec.client.audio;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.VisorType;
import cylatec.client.MetroidClientEventHandler;

import net.minecraft.client.Minecraft;

@SideOnly(Side.CLIENT)
public class MovingSoundVisor extends StaticSoundTickable {

    public static MovingSoundVisor sound = null;
    private final VisorType visor;

    public MovingSoundVisor(VisorType visor) {
        super(visor.sound);
        this.visor = visor;
        this.volume = 0.25F;
        this.repeat = true;
        // The old instance is ended before it is replaced, so its loop does not keep playing next
        // to the new one.
        if (sound != null) {
            sound.setDone();
        }
        sound = this;
    }

    public void setDone() {
        donePlaying = true;
        sound = null;
    }

    public void func_73660_a() {
        if (MetroidClientEventHandler.visormode != visor || Minecraft.func_71410_x().field_71439_g == null) {
            donePlaying = true;
            sound = null;
        }
    }
}
