/*
 * Turns a stream of stack frames into the first Mockito frame metadata that survives the shared
 * filters.
 */
package valvovia;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Stream;

import org.mockito.exceptions.stacktrace.StackTraceCleaner;

public final class StackFrameSelector implements Function {
    public final boolean skipFirst;

    public StackFrameSelector(boolean skipFirst) {
        this.skipFirst = skipFirst;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // The stream is mapped with toMetadata, the first framesToSkip elements are dropped,
        // elements passing frameFilter are kept, one more is dropped when skipFirst is set, and
        // the first remaining one is taken. An empty result throws the exception that
        // IndexedSupplier(15) supplies.
        return (StackTraceCleaner.StackFrameMetadata) ((Optional<?>) ((Stream) obj).map(StackFrameFilters.toMetadata).skip(StackFrameFilters.framesToSkip).filter(StackFrameFilters.frameFilter).skip(this.skipFirst ? 1L : 0L).findFirst()).orElseThrow((Supplier<RuntimeException>) new IndexedSupplier(15));
    }
}
