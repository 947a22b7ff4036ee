// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.item;

public enum EnumRarity {
    /**
     * Minecraft also has uncommon and epic.
     */
    common, rare
}
