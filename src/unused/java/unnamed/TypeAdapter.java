/*
 * Abstract two-way converter: subclasses write a T to a writer argument and read a T back from a
 * JsonSource.
 */
package unnamed;

abstract class JsonTypeAdapter<T> {


    public abstract void write(com.google.gson.stream.b jsonWriter, T t);

    public abstract T read(JsonSource jsonReader);

}
