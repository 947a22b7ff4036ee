/*
 * Results a lockable block returns when a visor locks on.
 */
package cylatec.api.data;

public enum LockType
{
	NONE, NORMAL
}
