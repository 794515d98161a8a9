/*
 * Flow collector that turns each emitted list into a new CardListAdapter and installs it, with a
 * vertical LinearLayoutManager, on the BnplFragment's recycler view.
 */
package npi.spay;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ListRecyclerCollector implements FlowCollector {
    public final BnplFragment fragment;

    public ListRecyclerCollector(BnplFragment bnplFragment) {
        this.fragment = bnplFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        List list = (List) obj;
        BnplFragment bnplFragment = this.fragment;
        // The adapter is built before the binding check, so when the binding is null the new
        // adapter is dropped as the shared uninitialized error is thrown.
        CardListAdapter cardListAdapter = new CardListAdapter(list);
        ViewBinding viewBinding = bnplFragment.binding;
        if (viewBinding == null) {
            throw BindingErrors.uninitialized;
        }
        RecyclerView recyclerView = ((BnplListBinding) viewBinding).recyclerView;
        recyclerView.setAdapter(cardListAdapter);
        // Every emission sets a new layout manager alongside the new adapter, both taken from the
        // recycler view's own context, instead of updating the existing ones.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        return Unit.INSTANCE;
    }
}
