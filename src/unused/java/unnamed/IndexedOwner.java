/*
 * Immutable pairing of an ItemGroup with an integer index.
 */
package unnamed;

public final class IndexedOwner {

    public final int index;
    public final ItemGroup owner;

    public IndexedOwner(ItemGroup owner, int index) {
        this.owner = owner;
        this.index = index;
    }
}
