/*
 * A phantom reference that keeps a file path and the strategy used to delete it once the referent
 * is collected and the reference is queued.
 */
package valvovia;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;

import org.apache.commons.io.FileDeleteStrategy;

public final class DeleteStrategyReference extends PhantomReference {
    public final FileDeleteStrategy deleteStrategy;
    public final String path;

    public DeleteStrategyReference(String path, FileDeleteStrategy deleteStrategy, Object referent, ReferenceQueue queue) {
        super(referent, queue);
        this.path = path;
        // A null strategy falls back to FileDeleteStrategy.NORMAL.
        this.deleteStrategy = deleteStrategy == null ? FileDeleteStrategy.NORMAL : deleteStrategy;
    }
}
