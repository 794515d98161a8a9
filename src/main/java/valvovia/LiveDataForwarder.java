/*
 * Function that pushes each value it receives into a MediatorLiveData and returns Unit.
 */
package valvovia;

import androidx.lifecycle.MediatorLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveDataForwarder implements Function1 {
    public final int mode;
    public final MediatorLiveData liveData;

    public LiveDataForwarder(MediatorLiveData mediatorLiveData, int i) {
        this.mode = i;
        this.liveData = mediatorLiveData;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every mode, including unexpected values, reaches the same setValue call, so mode does
        // not change behavior here.
        switch (this.mode) {
            case 0:
                // LiveData.setValue must run on the main thread.
                this.liveData.setValue(obj);
                break;
            case 1:
                this.liveData.setValue(obj);
                break;
            default:
                this.liveData.setValue(obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
