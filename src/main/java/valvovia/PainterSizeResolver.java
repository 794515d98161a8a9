/*
 * Supplies a Coil image request's size from an AsyncImagePainter's state.
 */
package valvovia;

import coil.compose.AsyncImagePainter;
import coil.compose.AsyncImagePainter$updateRequest$2$1$size$$inlined$mapNotNull$1;
import coil.size.SizeResolver;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PainterSizeResolver implements SizeResolver {
    public final AsyncImagePainter painter;

    public PainterSizeResolver(AsyncImagePainter asyncImagePainter) {
        this.painter = asyncImagePainter;
    }

    @Override // coil.size.SizeResolver
    public final Object size(Continuation continuation) {
        MutableStateFlow stateFlow = this.painter.h;
        // Suspends until the flow built over the painter's state flow h first emits, then returns
        // that value; first() stops collecting after it.
        return FlowKt.first(new AsyncImagePainter$updateRequest$2$1$size$$inlined$mapNotNull$1(stateFlow), continuation);
    }
}
