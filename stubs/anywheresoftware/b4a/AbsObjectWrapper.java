package anywheresoftware.b4a;

/** Stand-in for the B4A runtime: the base of every wrapper, holding the wrapped object. */
public abstract class AbsObjectWrapper<T> {
    private T object;

    @SuppressWarnings("unchecked")
    public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object object) {
        ((AbsObjectWrapper<Object>) wrapper).setObject(object);
        return wrapper;
    }

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AbsObjectWrapper && java.util.Objects.equals(object, ((AbsObjectWrapper<?>) other).object);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(object);
    }

    @Override
    public String toString() {
        // Gives only the wrapped object's text; B4A's wrapper prefixes the type, as in
        // "(ArrayList) [1, 2]".
        return String.valueOf(object);
    }
}
