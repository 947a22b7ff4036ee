// Stand-in for an outside mod's event handler (sounds heard in airless places; a transformer patches it): sounds do nothing here.
package micdoodle8.mods.galacticraft.core.event;

public class EventHandlerGC {
    public void onSoundPlayed(String sound) {
    }
}
