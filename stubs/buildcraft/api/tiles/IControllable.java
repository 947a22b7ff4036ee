// Stand-in for an outside mod's API (machines switched on and off by gates): only what this mod calls.
package buildcraft.api.tiles;

public interface IControllable {
    enum Mode { On, Off }

    Mode getControlMode();

    void setControlMode(Mode mode);
}
