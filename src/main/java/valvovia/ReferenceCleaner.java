/*
 * Reference holder with its own ReferenceQueue. cleanUp passes that queue to the inherited
 * drainReferenceQueue, while expungeStaleEntries only polls it empty without handling the
 * references.
 */
package valvovia;

import java.lang.ref.ReferenceQueue;

public final class ReferenceCleaner extends BaseRefHolder {

	public final ReferenceQueue<Object> queue = new ReferenceQueue<>();

	public ReferenceCleaner(ReferenceOwner referenceOwner, int i) {
		super(referenceOwner, i);
	}

	// Discards every reference queued so far.
	@Override
	public final void expungeStaleEntries() {
		while (this.queue.poll() != null) {
		}
	}

	@Override
	public final BaseRefHolder self() {
		return this;
	}

	@Override
	public final void cleanUp() {
		drainReferenceQueue(this.queue);
	}
}
