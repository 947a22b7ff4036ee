// Stand-in for FML 1.7.10: only what this mod calls.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent extends FMLEvent {
}
