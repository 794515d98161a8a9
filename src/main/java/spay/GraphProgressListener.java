/*
 * Moves the BNPL graph view's progress to the reported position.
 */
package spay;

import androidx.viewbinding.ViewBinding;

import spay.sdk.view.SpayBnplGraphCompositeView;

public final class GraphProgressListener implements ProgressListener {
    public final BnplGraphFragment view;

    public GraphProgressListener(BnplGraphFragment fragment) {
        this.view = fragment;
    }

    @Override
    public final void onProgress(int position) {
        ViewBinding viewBinding = this.view.binding;
        if (viewBinding == null) {
            // A missing binding throws the shared not-initialized error before the graph is
            // touched.
            throw ViewBindingErrors.notInitialized;
        }
        SpayBnplGraphCompositeView spayBnplGraphCompositeView = ((BnplGraphFragmentBinding) viewBinding).graphView;
        // The graph's current item count is passed along with the position, so with 4 items and
        // position 2 the call is updateProgress(4, 2).
        spayBnplGraphCompositeView.updateProgress(spayBnplGraphCompositeView.items.size(), position);
    }
}
