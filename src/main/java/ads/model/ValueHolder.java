/*
 * Pairs a numeric method code with a payload object, the two parts of one request line.
 */
package ads.model;

public final class ValueHolder<T> {
    private int method;
    private T object;

    public final void setMethod(int method) {
        this.method = method;
    }

    public final void setObject(T object) {
        this.object = object;
    }
}
