// Stand-in for an outside mod's API (tooltip overlay options): only what this mod calls.
package mcp.mobius.waila.api;

public interface IWailaConfigHandler {
    boolean getConfig(String key);
}
