/*
 * Builds JSON adapters for Collection types. create finds the element type, gets an adapter for
 * that element type and a factory for the concrete collection, and wraps them in a
 * CollectionTypeAdapter. That adapter reads a JSON array into a freshly made collection one
 * element at a time. When writing, it passes each element through the element adapter. Types that
 * are not collections are declined with null.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;

/**
 * Adapt a homogeneous collection of objects.
 */
public final class CollectionTypeAdapterFactory implements TypeAdapterFactory {
    public final ConstructorConstructor constructorConstructor;

    public CollectionTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public <T> TypeAdapter<T> create(final NumberValidator gson, final TypeToken<T> typeToken) {
        Type type = typeToken.type;
        Class<? super T> rawType = typeToken.rawType;

        // Returning null tells the caller that this factory does not handle the type, for example
        // a Map or a plain object.
        if (!Collection.class.isAssignableFrom(rawType)) {
            return null;
        }

        Type elementType = GsonTypes.getSupertype(type, rawType, Collection.class);
        // If the resolved supertype is a wildcard, its first upper bound is used in its place.
        if (elementType instanceof WildcardType) {
            elementType = ((WildcardType) elementType).getUpperBounds()[0];
        }
        Type elementTypeArgument;
        // For Collection<String> the element type becomes String; a result that is not
        // parameterized, such as a raw collection, falls back to Object.
        if (elementType instanceof ParameterizedType) {
            elementTypeArgument = ((ParameterizedType) elementType).getActualTypeArguments()[0];
        } else {
            elementTypeArgument = Object.class;
        }
        TypeAdapter elementTypeAdapter = gson.getAdapter(new TypeToken<>(elementTypeArgument));

        // Gets the factory that creates each empty collection that read then fills.
        ObjectFactory constructor = constructorConstructor.get(typeToken);

        return new CollectionTypeAdapter<>(gson, elementTypeArgument, elementTypeAdapter, constructor);
    }

    public static final class CollectionTypeAdapter<E> extends TypeAdapter {
        public final TypeAdapter<E> elementAdapter;
        public final ObjectFactory<? extends Collection<E>> collectionFactory;

        public CollectionTypeAdapter(NumberValidator gson, Type elementType, TypeAdapter<E> elementAdapter, ObjectFactory<? extends Collection<E>> collectionFactory) {
            this.elementAdapter =
                    new TypeAdapterRuntimeTypeWrapper<>(gson, elementAdapter, elementType);
            this.collectionFactory = collectionFactory;
        }

        @Override public Object read(JsonInput in) {
            Collection<E> collection;
            // A JSON null is consumed and gives a null collection, while an empty array gives an
            // empty collection.
            if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                in.nextNull();
                collection = null;
            } else {
                collection = collectionFactory.get();
                in.beginArray();
                // Elements are added in array order, so a collection that keeps order also keeps
                // the JSON order.
                while (in.hasNext()) {
                    E instance = elementAdapter.read(in);
                    collection.add(instance);
                }
                in.endArray();
            }
            return collection;
        }

        @SuppressWarnings("unchecked")
        @Override public void write(com.google.gson.stream.JsonWriter out, Object value) {
            Collection collection = (Collection) value;
            // A null collection is handled by one writer call, and no elements are written.
            if (collection == null) {
                out.m();
                return;
            }

            out.b();
            for (Object element : collection) {
                elementAdapter.write(out, (E) element);
            }
            out.h();
        }
    }
}
