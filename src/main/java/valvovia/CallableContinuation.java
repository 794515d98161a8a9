/*
 * Turns a Callable into a Tasks continuation that ignores the finished task it is given and runs
 * the callable instead.
 */
package valvovia;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

public final class CallableContinuation implements Continuation {
    public final int variant;
    public final Callable callable;

    public CallableContinuation(Callable callable, int variant) {
        this.variant = variant;
        this.callable = callable;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) throws Exception {
        switch (this.variant) {
            case 0:
                // Variant 0 takes the callable's value as a plain result and wraps it in an
                // already completed task.
                return Tasks.forResult(this.callable.call());
            case 1:
                // Every other variant expects the callable to return a Task itself; any other type
                // fails the cast.
                return (Task) this.callable.call();
            case 2:
                return (Task) this.callable.call();
            default:
                return (Task) this.callable.call();
        }
    }
}
