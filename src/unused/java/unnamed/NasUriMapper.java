/*
 * Adds the given string as the "nas" query parameter of a fixed Uri; a null or empty string
 * returns the Uri unchanged.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

public final class NasUriMapper implements ValueTransform {
    public final Uri uri;

    public NasUriMapper(AdUriHelper helper, Uri uri) {
        this.uri = uri;
    }

    @Override
    public final Object apply(final Object value) {
        Uri uri = this.uri;
        String str = (String) value;
        return TextUtils.isEmpty(str) ? uri : AdUriHelper.withQueryParameter(uri, "nas", str);
    }
}
