/*
 * Binder interface reporting a tile's Uri, descriptor, scale, height and width.
 */
package unnamed;

import android.net.Uri;
import android.os.IInterface;

public interface ITileInfo extends IInterface
{
    Uri getUri();

    WrappedObject getDescriptor();
    double getScale();
    int getHeight();
    int getWidth();
}
