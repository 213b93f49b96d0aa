/*
 * Converts Date values to and from JSON strings. When reading, it tries several DateFormats in
 * turn and then an ISO parser. When writing, it always uses the first format. The factory supplies
 * this adapter only for the raw type Date. Both methods synchronize on the adapter because the
 * DateFormat instances in the list are not thread-safe.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DateTypeAdapter extends TypeAdapter<Date> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(NumberValidator validator, TypeToken<T> typeToken) {
            // For any other type the factory returns null, declining it.
            if (typeToken.rawType == Date.class) {
                return (TypeAdapter<T>) new DateTypeAdapter();
            }
            return null;
        }
    };
    public final List<DateFormat> formats;

    public DateTypeAdapter() {
        ArrayList arrayList = new ArrayList();
        this.formats = arrayList;
        Locale locale = Locale.US;
        // Style 2 is DateFormat.MEDIUM for both date and time, in US locale. This is always the
        // first entry, and write uses it.
        arrayList.add(DateFormat.getDateTimeInstance(2, 2, locale));
        // A default-locale format is added only when it would differ from the US one, so the same
        // pattern is not tried twice.
        if (!Locale.getDefault().equals(locale)) {
            this.formats.add(DateFormat.getDateTimeInstance(2, 2));
        }
        if (BuildVersion.sdkInt >= 9) {
            this.formats.add(new SimpleDateFormat("MMM d, yyyy" + " " + "", locale));
        }
    }

    @Override
    public Date read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        String text = jsonReader.nextString();
        synchronized (this) {
            for (DateFormat dateFormat : this.formats) {
                try {
                    // The first format that parses the text wins, so US formatting is preferred
                    // over the device locale. A ParseException moves on to the next format.
                    return dateFormat.parse(text);
                } catch (ParseException e) {
                    // try the next format
                }
            }
            try {
                // This is the last attempt. If the ISO parse fails, a JsonSyntaxException is
                // thrown that carries the original text.
                return IsoDateParser.parse(text, new ParsePosition(0));
            } catch (ParseException e2) {
                throw new JsonSyntaxException(text, e2);
            }
        }
    }

    @Override
    public void write(JsonWriter writer, Date date) throws IOException {
        synchronized (this) {
            if (date == null) {
                writer.nullValue();
            } else {
                // Output always uses the US format, so the written text does not depend on the
                // device locale and reads back through the first format.
                writer.value(this.formats.get(0).format(date));
            }
        }
    }
}
