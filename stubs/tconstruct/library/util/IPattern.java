// Stand-in for an outside mod's API (items that are casting patterns): only what this mod calls.
package tconstruct.library.util;

public interface IPattern {
}
