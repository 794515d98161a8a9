/*
 * Job completion handler that reports to a select clause. Variant 0 hands over the job's final
 * state, and any other variant hands over Unit, so the select learns only that the job finished.
 */
package valvovia;

import kotlin.Unit;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobNode;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.selects.SelectInstance;

public final class SelectJobNode extends JobNode {
    public final int variant;
    public final JobSupport jobSupport;
    public final SelectInstance select;

    public SelectJobNode(JobSupport jobSupport, SelectInstance selectInstance, int variant) {
        this.variant = variant;
        this.jobSupport = jobSupport;
        this.select = selectInstance;
    }

    /**
     * Both variants return false, so the handler waits for final completion rather than for the
     * start of cancelling.
     */
    @Override // kotlinx.coroutines.JobNode
    public final boolean getOnCancelling() {
        switch (this.variant) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override // kotlinx.coroutines.JobNode
    public final void invoke(Throwable cause) {
        switch (this.variant) {
            case 0:
                SelectInstance selectInstance = this.select;
                Object state = this.jobSupport.getState$kotlinx_coroutines_core();
                // An exceptional state is passed as it is, so the failure stays visible to the
                // select. Any other state is first unboxed from the job's internal representation.
                if (!(state instanceof CompletedExceptionally)) {
                    state = JobSupportKt.unboxState(state);
                }
                selectInstance.trySelect(this.jobSupport, state);
                return;
            default:
                this.select.trySelect(this.jobSupport, Unit.INSTANCE);
                return;
        }
    }
}
