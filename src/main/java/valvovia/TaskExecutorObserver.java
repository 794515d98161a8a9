/*
 * Forwards each LiveData change to the WorkManager TaskExecutor's task thread instead of handling
 * it on the calling thread, wrapping the new value and this observer in a TaskRunnable3 of kind 7.
 */
package valvovia;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class TaskExecutorObserver implements Observer {
    public final TaskExecutor taskExecutor;
    public final Object sharedObject;
    public final Function mapper;
    public final MediatorLiveData mediator;
    /**
     * Starts as null and is not written anywhere in this class.
     */
    public Object currentValue;

    public TaskExecutorObserver(TaskExecutor taskExecutor, Object sharedObject, Function mapper, MediatorLiveData mediator) {
        this.taskExecutor = taskExecutor;
        this.sharedObject = sharedObject;
        this.mapper = mapper;
        this.mediator = mediator;
        this.currentValue = null;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        this.taskExecutor.executeOnTaskThread(new TaskRunnable3(7, this, value));
    }
}
