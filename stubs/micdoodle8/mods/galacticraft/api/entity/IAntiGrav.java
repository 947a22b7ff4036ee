// Stand-in for an outside mod's API (entities that ignore a planet's gravity): only what this mod calls.
package micdoodle8.mods.galacticraft.api.entity;

public interface IAntiGrav {
}
