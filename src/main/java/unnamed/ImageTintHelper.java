/*
 * Static pass-throughs that set or read the tint list and tint mode an ImageView applies to its
 * image drawable, as opposed to its background.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

public class ImageTintHelper {

    public static void setTintList(final ImageView view, ColorStateList tintList) {
        view.setImageTintList(tintList);
    }

    public static void setTintMode(final ImageView view, PorterDuff.Mode mode) {
        view.setImageTintMode(mode);
    }

    public static ColorStateList getTintList(final ImageView view) {
        return view.getImageTintList();
    }

    public static PorterDuff.Mode getTintMode(final ImageView view) {
        return view.getImageTintMode();
    }
}
