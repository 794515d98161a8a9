/*
 * Flow collector that pushes each emitted ClientData into the card view of a CardFragment, then
 * attaches a fresh click listener for that fragment.
 */
package npi.spay;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ClientDataCollector implements FlowCollector {

    public final CardFragment fragment;

    public ClientDataCollector(CardFragment cardFragment) {
        this.fragment = cardFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ClientData clientData = (ClientData) obj;
        ViewBinding viewBinding = this.fragment.binding;
        // Without a view binding nothing is updated and the shared uninitialized error is thrown.
        if (viewBinding == null) {
            throw BindingErrors.uninitialized;
        }
        ((BnplCardBinding) viewBinding).card.setClientData(clientData);
        CardFragment cardFragment = this.fragment;
        // The binding is read again for the listener step, so it must still be non-null; each
        // emission installs a new CardClickListener, replacing the previous one on the card.
        ViewBinding viewBinding2 = cardFragment.binding;
        if (viewBinding2 == null) {
            throw BindingErrors.uninitialized;
        }
        ((BnplCardBinding) viewBinding2).card.setOnClickListener(new CardClickListener(cardFragment));
        return Unit.INSTANCE;
    }
}
