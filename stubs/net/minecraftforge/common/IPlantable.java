// Stand-in for Forge 1.7.10: only what this mod calls.
package net.minecraftforge.common;

/**
 * Empty here; Forge's declares plant type, block and metadata methods.
 */
public interface IPlantable {
}
