/*
 * Pairs a LiveData with an Observer through the shared wrapper base and overrides isActive so it
 * always returns true.
 */
package valvovia;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class ActiveLiveDataObserverWrapper extends LiveDataObserverWrapper {
    @Override // valvovia.LiveDataObserverWrapper
    public final boolean isActive() {
        return true;
    }

    public ActiveLiveDataObserverWrapper(LiveData liveData, Observer observer) {
        super(liveData, observer);
    }
}
