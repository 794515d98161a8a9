/*
 * A failure listener for HMF tasks that appends each reported exception to the list supplied by
 * the caller, in the order the failures are reported.
 */
package valvovia;

import com.huawei.hmf.tasks.OnFailureListener;

import java.util.List;

public final class FailureCollector implements OnFailureListener {

    public final List failures;

    public FailureCollector(List list) {
        this.failures = list;
    }

    @Override
    public void onFailure(Exception e) {
        failures.add(e);
    }
}
