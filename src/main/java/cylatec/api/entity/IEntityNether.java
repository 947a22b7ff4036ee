package cylatec.api.entity;

/**Implement on mobs of hot dimensions: they take heat damage only if this returns true.*/
public interface IEntityNether {

	public boolean takeDamageInNether();
}
