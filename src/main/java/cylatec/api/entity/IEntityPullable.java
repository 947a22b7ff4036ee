package cylatec.api.entity;

/**Implemented by things that may be pulled towards Metroids.*/
public interface IEntityPullable {

	/**Determines if an entity can be pulled or not, true = can be pulled*/
	public boolean canBePulled();
}
