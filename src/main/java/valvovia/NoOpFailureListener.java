/*
 * Failure listener that ignores the exception, so a failed task goes unreported.
 */
package valvovia;

import com.huawei.hmf.tasks.OnFailureListener;

public final class NoOpFailureListener implements OnFailureListener {
    @Override // com.huawei.hmf.tasks.OnFailureListener
    public void onFailure(Exception exc) {
    }
}
