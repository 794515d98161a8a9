/*
 * A one-shot lifecycle observer. It waits for an event when l reports no saved state, then
 * unregisters itself. After that, it passes the holder to the adapter's f, but only if the
 * holder's FrameLayout is attached to a window.
 */
package valvovia;

import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.FragmentViewHolder;

public final class FragmentAttachObserver implements LifecycleEventObserver {

    public final FragmentStateAdapter adapter;

    public final FragmentViewHolder holder;

    public FragmentAttachObserver(FragmentStateAdapter fragmentStateAdapter, FragmentViewHolder fragmentViewHolder) {
        this.adapter = fragmentStateAdapter;
        this.holder = fragmentViewHolder;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        FragmentStateAdapter fragmentStateAdapter = this.adapter;
        // While l's state is saved, the observer stays registered and checks again on the next
        // lifecycle event.
        if (fragmentStateAdapter.l.isStateSaved()) {
            return;
        }
        // The observer is removed before f runs, so later events cannot trigger it again even when
        // the view is not attached now.
        lifecycleOwner.getLifecycle().removeObserver(this);
        FragmentViewHolder fragmentViewHolder = this.holder;
        if (ViewCompat.isAttachedToWindow((FrameLayout) fragmentViewHolder.itemView)) {
            fragmentStateAdapter.f(fragmentViewHolder);
        }
    }
}
