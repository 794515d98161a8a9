/*
 * Loads each emitted string as a URL in the fragment's web view.
 */
package spay;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class UrlLoadCollector implements FlowCollector {
    public final WebViewFragment fragment;

    public UrlLoadCollector(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        String str = (String) value;
        // Casting a null binding gives null, so the check after the cast still catches a missing
        // view.
        WebViewFragmentBinding binding = (WebViewFragmentBinding) this.fragment.binding;
        if (binding == null) {
            throw ViewBindingErrors.notInitialized;
        }
        binding.webView.loadUrl(str);
        return Unit.INSTANCE;
    }
}
