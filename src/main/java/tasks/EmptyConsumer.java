/*
 * Value consumer that ignores every value and names itself EmptyConsumer.
 */
package tasks;

import functions.ValueConsumer;

public final class EmptyConsumer implements ValueConsumer {
    @Override
    public void accept(Object t) {

    }

    @Override
    public String toString() {
        return "EmptyConsumer";
    }
}
