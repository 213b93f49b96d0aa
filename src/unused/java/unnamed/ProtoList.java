/*
 * List type that adds byte-data entries, copying, plain-list conversion and item lookup by index.
 */
package unnamed;

import java.util.List;

public interface ProtoList extends List {
    void addEntry(ByteData data);

    ProtoList copy();

    List toList();
    
    Object getItem(int i);
}
