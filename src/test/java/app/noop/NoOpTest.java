/*
 * Checks that NoOp.consume accepts both null and a string without throwing.
 */
package app.noop;

import org.junit.Test;

public class NoOpTest {
    @Test
    public void consumeTakesAnyValue() {
        NoOp.consume(null);
        NoOp.consume("value");
    }
}
