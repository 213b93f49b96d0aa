/*
 * Deprecated abstract holder whose only member is an empty, deprecated marker interface.
 */
package unnamed;

@Deprecated
public abstract class OptionalHolder {

  @Deprecated
  public interface Marker {}
}
