/*
 * Resumes ToggleFavoriteUseCase.addBookmark. invokeSuspend stores the value it was resumed with in
 * result and sets the top bit of label. It then calls addBookmark on useCase again with a null
 * argument and itself as the continuation.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import one.premier.features.shorts.businesslayer.usecases.ToggleFavoriteUseCase;

public final class ToggleFavoriteContinuation extends ContinuationImpl {
    public Object savedFirst;
    public Object savedSecond;
    public Object result;
    public int label;
    public final ToggleFavoriteUseCase useCase;

    public ToggleFavoriteContinuation(ToggleFavoriteUseCase toggleFavoriteUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = toggleFavoriteUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.useCase.addBookmark(null, this);
    }
}
