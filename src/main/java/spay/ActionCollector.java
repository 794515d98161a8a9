/*
 * Forwards each value a flow emits to an ActionProcessor as an ActionEvent, along with the context
 * and options fixed at construction.
 */
package spay;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import valvovia.CoroutineIntrinsics;

public final class ActionCollector implements FlowCollector {
    public final ActionProcessor useCase;
    public final ProcessContext config;
    public final ActionOptions options;

    public ActionCollector(ActionProcessor processor, ProcessContext context, ActionOptions actionOptions) {
        this.useCase = processor;
        this.config = context;
        this.options = actionOptions;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object result = this.useCase.process((ActionEvent) value, this.config, this.options, continuation);
        // If process suspended, the marker is passed back so the coroutine can resume later.
        // Otherwise the result is dropped and Unit marks the emission as done.
        if (result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
