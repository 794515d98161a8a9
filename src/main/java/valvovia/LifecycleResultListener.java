package valvovia;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Lifecycle;

/**
 * Fragment result listener tied to a {@link Lifecycle}; results are forwarded
 * to the wrapped {@link FragmentResultListener}.
 */
public final class LifecycleResultListener implements FragmentResultListener {
    public final Lifecycle lifecycle;
    public final FragmentHost host;
    public final FragmentResultListener listener;

    public LifecycleResultListener(Lifecycle lifecycle, FragmentResultListener listener, FragmentHost host) {
        this.lifecycle = lifecycle;
        this.listener = listener;
        this.host = host;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        listener.onFragmentResult(str, bundle);
    }
}
