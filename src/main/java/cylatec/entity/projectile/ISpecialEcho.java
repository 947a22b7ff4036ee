package cylatec.entity.projectile;

/**
 * A beam that tells the echo visor whether to draw it as an echo.
 */
public interface ISpecialEcho
{
	public boolean doesEcho();
}
