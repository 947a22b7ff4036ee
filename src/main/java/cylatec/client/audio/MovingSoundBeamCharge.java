/*
 * Plays the beam charge sound on the client and ends it on any tick once the charge is no longer
 * going on.
 */
package cylatec.client.audio;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.BeamType;
import cylatec.client.MetroidClientTickHandler;
import cylatec.init.MC3Items;
import cylatec.items.Beam;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

@SideOnly(Side.CLIENT)
public class MovingSoundBeamCharge extends StaticSoundTickable {

    private final BeamType beam;

    public MovingSoundBeamCharge(BeamType beam, boolean full, ItemStack stack) {
        // full picks the loop sound and also sets repeat below, so that clip plays until the tick
        // marks it done.
        super(full ? beam.getLoopSound(stack) : beam.getSound(stack));
        this.beam = beam;
        this.volume = 0.25F;
        this.repeat = full;
    }

    @Override
    public void func_73660_a() {
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        ItemStack held = player.func_70694_bm();
        // It keeps playing only while the held item is the beam item of this same beam type and
        // beamUse is above 10. Any other case sets donePlaying, and nothing here clears it again.
        if (held != null && held.func_77973_b() == MC3Items.beam && Beam.getBeamType(held) == beam && MetroidClientTickHandler.beamUse > 10) {
            return;
        }
        donePlaying = true;
    }
}
