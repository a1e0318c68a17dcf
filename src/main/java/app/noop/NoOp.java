/*
 * Offers a static method that accepts any value and discards it.
 */
package app.noop;

public class NoOp {
    /**
     * Empty body, so any argument, including null, is ignored.
     */
    public static void consume(Object value) {
    }
}
