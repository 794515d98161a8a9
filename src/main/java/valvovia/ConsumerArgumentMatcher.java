/*
 * Mockito argument matcher that accepts every argument and hands each one to the wrapped consumer,
 * so a test can capture or check it.
 */
package valvovia;

import java.util.function.Consumer;

import org.mockito.ArgumentMatcher;

public final class ConsumerArgumentMatcher implements ArgumentMatcher {
    public final Consumer consumer;

    public ConsumerArgumentMatcher(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override // org.mockito.ArgumentMatcher
    public final boolean matches(Object obj) {
        this.consumer.accept(obj);
        return true;
    }
}
