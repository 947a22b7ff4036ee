// Stand-in for an outside mod's event handler (sounds heard in airless places; a transformer patches it): sounds do nothing here.
package micdoodle8.mods.galacticraft.core.event;

public class EventHandlerGC {
    /** The last sound it handled. */
    public String lastSound;

    public void onSoundPlayed(String sound) {
        lastSound = sound;
    }
}
