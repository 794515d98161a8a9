/*
 * Job handler node that, when its job completes, resumes completion of parent. It does this by
 * calling JobSupport's continueCompleting with the stored state, continuation and proposed update.
 */
package valvovia;

import kotlinx.coroutines.JobNode;
import kotlinx.coroutines.JobSupport;

public final class JobCompletionNode extends JobNode {
    public final ContinuationHolder continuation;
    public final Object proposedUpdate;
    public final JobSupport parent;
    public final CompletionState state;

    public JobCompletionNode(JobSupport parent, CompletionState state, ContinuationHolder continuation, Object proposedUpdate) {
        this.parent = parent;
        this.state = state;
        this.continuation = continuation;
        this.proposedUpdate = proposedUpdate;
    }

    /**
     * Returning false registers the node for final completion rather than for the cancelling
     * stage.
     */
    @Override
    public final boolean getOnCancelling() {
        return false;
    }

    @Override
    public final void invoke(Throwable cause) {
        // The cause argument is ignored; every input the call needs comes from the fields.
        JobSupport._access$continueCompleting(this.parent, this.state, this.continuation, this.proposedUpdate);
    }
}
