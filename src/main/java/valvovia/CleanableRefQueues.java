/*
 * Owns two reference queues for a BaseRefHolder: pollQueues drains the first and drops what it
 * finds, while attachQueues hands the first and then the second to the base class's processing
 * methods.
 */
package valvovia;

import java.lang.ref.ReferenceQueue;

public final class CleanableRefQueues extends BaseRefHolder {
    public final ReferenceQueue refQueue;
    public final ReferenceQueue phantomQueue;

    public CleanableRefQueues(ReferenceOwner owner, int i) {
        super(owner, i);
        this.refQueue = new ReferenceQueue();
        this.phantomQueue = new ReferenceQueue();
    }

    @Override
    public final void pollQueues() {
        // Discard everything enqueued so far.
        while (this.refQueue.poll() != null) {}
    }

    @Override
    public final void attachQueues() {
        this.processRefQueue(this.refQueue);
        this.processPhantomQueue(this.phantomQueue);
    }

    @Override
    public final BaseRefHolder self() {
        // Returns this same instance, typed as the base class.
        return this;
    }
}
