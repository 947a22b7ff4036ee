// Stand-in for an outside mod's API (pipe item colours): only what this mod calls.
package buildcraft.api.core;

public enum EnumColor {
    BLACK, RED, GREEN, BROWN, BLUE, PURPLE, CYAN, LIGHT_GRAY, GRAY, PINK, LIME, YELLOW, LIGHT_BLUE, MAGENTA, ORANGE, WHITE
}
