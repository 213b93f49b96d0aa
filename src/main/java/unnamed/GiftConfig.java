/*
 * Carries a screen's three colour settings as plain ints that cannot change once built. Callers
 * fill a mutable Builder, whose defaults are white colours and text theme 0, and pass it to the
 * public constructor. The object then travels as a Parcelable, written and read back field by
 * field.
 */
package unnamed;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The gift list screen's colours: the toolbar and status bar colour, the text theme (0 dark text,
 * 1 light text) and the background colour.
 */
public final class GiftConfig implements Parcelable {
    public final int primaryColor;
    public final int textTheme;
    public final int backgroundColor;

    public GiftConfig(Builder builder) {
        this(builder.primaryColor, builder.textTheme, builder.backgroundColor);
    }

    private GiftConfig(int primaryColor, int textTheme, int backgroundColor) {
        this.primaryColor = primaryColor;
        this.textTheme = textTheme;
        this.backgroundColor = backgroundColor;
    }

    public static final class Builder {
        public int primaryColor = Color.WHITE;
        public int textTheme = 0;
        public int backgroundColor = Color.WHITE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(primaryColor);
        dest.writeInt(textTheme);
        dest.writeInt(backgroundColor);
    }

    public static final Creator<GiftConfig> CREATOR = new Creator<GiftConfig>() {
        @Override
        public GiftConfig createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads land in primaryColor,
            // textTheme and backgroundColor in the order writeToParcel wrote them; the two methods
            // must change together.
            return new GiftConfig(in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public GiftConfig[] newArray(int size) {
            return new GiftConfig[size];
        }
    };
}
