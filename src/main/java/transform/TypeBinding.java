/*
 * Immutable record of a key class, a value class and a Transformer, all fixed at construction.
 */
package transform;

public final class TypeBinding {

    public final Class<?> keyClass;
    public final Class<?> valueClass;
    public final Transformer transformer;

    public TypeBinding(Class<?> cls, Class<?> cls2, Transformer transformer) {
        this.keyClass = cls;
        this.valueClass = cls2;
        this.transformer = transformer;
    }
}
