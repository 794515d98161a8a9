/*
 * Adapts Ktor client pipeline interception to suspend hook handlers. Each instance carries a
 * three-argument handler and a kind, and the kind decides which arguments the handler receives and
 * what happens around the call. The pipeline calls invoke, which builds a fresh coroutine instance
 * of the same kind bound to the current PipelineContext and runs invokeSuspend on it. Most kinds
 * wrap the pipeline in a hook-specific context and pass along the subject or the call context.
 * Kinds 1 and 3 proceed first and let the handler map a failure to a throwable, kind 7 may swap
 * the outgoing body, and the last kind hands the handler a proceed function.
 */
package valvovia;

import io.ktor.client.call.HttpClientCall;
import io.ktor.client.plugins.HttpCallValidatorKt;
import io.ktor.client.plugins.api.OnResponseContext;
import io.ktor.client.plugins.logging.ReceiveHook;
import io.ktor.client.plugins.logging.ResponseHook;
import io.ktor.client.plugins.logging.SendHook;
import io.ktor.client.plugins.observer.AfterReceiveHook;
import io.ktor.client.request.HttpRequest;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.content.OutgoingContent;
import io.ktor.util.pipeline.PipelineContext;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * Pipeline interceptor that hands the current pipeline step to a hook handler; {@link #kind} selects the hook.
 */
public final class HttpPipelineLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Resume state: 0 before the first run, 1 after the handler or proceed call, 2 after the
     * failure handler in kinds 1 and 3 or after passing the replacement body on in kind 7; any
     * other value is rejected.
     */
    public int label;
    /**
     * Set by invoke on the fresh instance before invokeSuspend runs. Kinds 1 and 3 clear it once
     * the failure handler starts, because nothing reads it after that point.
     */
    public PipelineContext pipelineContext;
    /**
     * Chooses the branch in both invoke and invokeSuspend. Values 0 to 7 have their own branch,
     * and any other value behaves as 8, which invokeSuspend serves through its default branch.
     */
    public final int kind;
    /**
     * The meaning of its three arguments depends on kind. Its return value is ignored except in
     * kinds 1 and 3, where it is a throwable to rethrow or null, and in kind 7, where it is a
     * replacement body or null.
     */
    public final Function3 handler;

    /**
     * Arity 3 matches Function3. The continuation belongs to the caller, so finishing this
     * coroutine resumes the caller.
     */
    public HttpPipelineLambda(Function3 handler, Continuation continuation, int kind) {
        super(3, continuation);
        this.kind = kind;
        this.handler = handler;
    }

    /**
     * Every pipeline call gets its own instance, so label and pipelineContext from one run never
     * leak into another. The receiver only serves as a template for kind and handler. The second
     * argument is dropped because invokeSuspend reads the subject from the context itself.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object pipeline, Object obj, Object continuation) {
        PipelineContext pipelineContext = (PipelineContext) pipeline;
        Continuation cont = (Continuation) continuation;
        // Each case below is the same three steps, differing only in the kind copied into the new
        // instance.
        switch (this.kind) {
            case 0:
                HttpPipelineLambda httpPipelineLambda = new HttpPipelineLambda(this.handler, cont, 0);
                httpPipelineLambda.pipelineContext = pipelineContext;
                // Passing Unit as the starting result takes the label 0 path. The value returned
                // is either the branch's Unit or the suspension marker, which tells the pipeline
                // to wait for the resume.
                return httpPipelineLambda.invokeSuspend(Unit.INSTANCE);
            case 1:
                HttpPipelineLambda httpPipelineLambda2 = new HttpPipelineLambda(this.handler, cont, 1);
                httpPipelineLambda2.pipelineContext = pipelineContext;
                return httpPipelineLambda2.invokeSuspend(Unit.INSTANCE);
            case 2:
                HttpPipelineLambda httpPipelineLambda3 = new HttpPipelineLambda(this.handler, cont, 2);
                httpPipelineLambda3.pipelineContext = pipelineContext;
                return httpPipelineLambda3.invokeSuspend(Unit.INSTANCE);
            case 3:
                HttpPipelineLambda httpPipelineLambda4 = new HttpPipelineLambda(this.handler, cont, 3);
                httpPipelineLambda4.pipelineContext = pipelineContext;
                return httpPipelineLambda4.invokeSuspend(Unit.INSTANCE);
            case 4:
                HttpPipelineLambda httpPipelineLambda5 = new HttpPipelineLambda(this.handler, cont, 4);
                httpPipelineLambda5.pipelineContext = pipelineContext;
                return httpPipelineLambda5.invokeSuspend(Unit.INSTANCE);
            case 5:
                HttpPipelineLambda httpPipelineLambda6 = new HttpPipelineLambda(this.handler, cont, 5);
                httpPipelineLambda6.pipelineContext = pipelineContext;
                return httpPipelineLambda6.invokeSuspend(Unit.INSTANCE);
            case 6:
                HttpPipelineLambda httpPipelineLambda7 = new HttpPipelineLambda(this.handler, cont, 6);
                httpPipelineLambda7.pipelineContext = pipelineContext;
                return httpPipelineLambda7.invokeSuspend(Unit.INSTANCE);
            case 7:
                HttpPipelineLambda httpPipelineLambda8 = new HttpPipelineLambda(this.handler, cont, 7);
                httpPipelineLambda8.pipelineContext = pipelineContext;
                return httpPipelineLambda8.invokeSuspend(Unit.INSTANCE);
            default:
                // Any kind outside 0 to 7 is normalized to 8 here, so invokeSuspend sees it in its
                // default branch.
                HttpPipelineLambda httpPipelineLambda9 = new HttpPipelineLambda(this.handler, cont, 8);
                httpPipelineLambda9.pipelineContext = pipelineContext;
                return httpPipelineLambda9.invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Works as a state machine keyed on label. Label 0 performs the first step. When a call
     * returns the suspension marker, the method returns that marker and is re-entered later with
     * the call's outcome under the saved label.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.kind) {
                // The handler gets an AfterReceiveHook context and the pipeline subject; nothing
                // happens after the handler returns.
                case 0: {
                    Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    int label = this.label;
                    if (label != 0) {
                        if (label != 1) {
                            // Reached only when resume arrives with a label that no step sets, for
                            // example resuming before invoke ever started the coroutine.
                            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                        }
                        // Label 1 means the handler finished asynchronously. throwOnFailure turns
                        // a failed outcome into an exception; otherwise the branch just completes.
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        PipelineContext pipelineContext = this.pipelineContext;
                        AfterReceiveHook.Context context = new AfterReceiveHook.Context(pipelineContext);
                        Object subject = pipelineContext.getSubject();
                        // The label is set before the call so that a suspended handler resumes
                        // into the label 1 path instead of being called a second time.
                        this.label = 1;
                        if (this.handler.invoke(context, subject, this) == suspended) {
                            return suspended;
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Proceeds through the rest of the pipeline first and calls the handler only if
                // that fails, passing it the request of the HttpClientCall held as the pipeline
                // context.
                case 1: {
                    Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    int label = this.label;
                    // Two labelled blocks stand in for jumps. Breaking proceeded goes to the Unit
                    // return after a successful proceed. Breaking handlerResumed goes straight to
                    // the rethrow check with the handler's result.
                    proceeded: {
                        handlerResumed: {
                            PipelineContext pipelineContext;
                            Throwable cause;
                            if (label != 0) {
                                if (label != 1) {
                                    if (label != 2) {
                                        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                                    }
                                    // Label 2 means the failure handler suspended and now resumes
                                    // with its result, which is a throwable or null.
                                    ResultKt.throwOnFailure(result);
                                    break handlerResumed;
                                }
                                // Label 1 means proceed suspended. A failed outcome is rethrown
                                // here and caught, so the handler still gets the failure, exactly
                                // as if proceed had thrown synchronously.
                                pipelineContext = this.pipelineContext;
                                try {
                                    ResultKt.throwOnFailure(result);
                                    break proceeded;
                                } catch (Throwable e) {
                                    cause = e;
                                }
                            } else {
                                ResultKt.throwOnFailure(result);
                                pipelineContext = this.pipelineContext;
                                try {
                                    // Stored so that the label 1 path can recover the context
                                    // after proceed suspends.
                                    this.pipelineContext = pipelineContext;
                                    this.label = 1;
                                    // Any exception from the rest of the pipeline, whether thrown
                                    // now or delivered on resume, is caught and routed to the
                                    // handler below.
                                    if (pipelineContext.proceed(this) == suspended) {
                                        return suspended;
                                    }
                                    break proceeded;
                                } catch (Throwable e) {
                                    cause = e;
                                }
                            }
                            // The handler may return a throwable to rethrow instead of the original failure
                            HttpRequest request = ((HttpClientCall) pipelineContext.getContext()).getRequest();
                            // The context is not read after this point, so the reference is
                            // dropped while the handler may be suspended.
                            this.pipelineContext = null;
                            this.label = 2;
                            result = this.handler.invoke(request, cause, this);
                            if (result == suspended) {
                                return suspended;
                            }
                        }
                        // The handler decides the outcome. If proceed threw e and the handler
                        // returns null, the branch returns Unit as if proceed had succeeded. If
                        // the handler returns x, then x is thrown in place of e.
                        Throwable rethrown = (Throwable) result;
                        if (rethrown != null) {
                            throw rethrown;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    int label = this.label;
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                        }
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        PipelineContext pipelineContext = this.pipelineContext;
                        // Unlike kind 0, the handler gets the pipeline's context object rather
                        // than its subject.
                        ReceiveHook.Context context = new ReceiveHook.Context(pipelineContext);
                        Object callContext = pipelineContext.getContext();
                        this.label = 1;
                        if (this.handler.invoke(context, callContext, this) == suspended) {
                            return suspended;
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Same proceed-then-handle-failure flow as kind 1. Here the pipeline context is an
                // HttpRequestBuilder, which HttpCallValidatorKt turns into an HttpRequest before
                // the handler sees it.
                case 3: {
                    Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    int label = this.label;
                    proceeded: {
                        handlerResumed: {
                            PipelineContext pipelineContext;
                            Throwable cause;
                            if (label != 0) {
                                if (label != 1) {
                                    if (label != 2) {
                                        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                                    }
                                    ResultKt.throwOnFailure(result);
                                    break handlerResumed;
                                }
                                pipelineContext = this.pipelineContext;
                                try {
                                    ResultKt.throwOnFailure(result);
                                    break proceeded;
                                } catch (Throwable e) {
                                    cause = e;
                                }
                            } else {
                                ResultKt.throwOnFailure(result);
                                pipelineContext = this.pipelineContext;
                                try {
                                    this.pipelineContext = pipelineContext;
                                    this.label = 1;
                                    if (pipelineContext.proceed(this) == suspended) {
                                        return suspended;
                                    }
                                    break proceeded;
                                } catch (Throwable e) {
                                    cause = e;
                                }
                            }
                            // The handler may return a throwable to rethrow instead of the original failure
                            HttpRequest request = HttpCallValidatorKt._access$HttpRequest((HttpRequestBuilder) pipelineContext.getContext());
                            this.pipelineContext = null;
                            this.label = 2;
                            result = this.handler.invoke(request, cause, this);
                            if (result == suspended) {
                                return suspended;
                            }
                        }
                        Throwable rethrown = (Throwable) result;
                        if (rethrown != null) {
                            throw rethrown;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    int label = this.label;
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                        }
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        PipelineContext pipelineContext = this.pipelineContext;
                        // The handler gets a ResponseHook context and the current subject; the
                        // flow is otherwise the same as kind 0.
                        ResponseHook.Context context = new ResponseHook.Context(pipelineContext);
                        Object subject = pipelineContext.getSubject();
                        this.label = 1;
                        if (this.handler.invoke(context, subject, this) == suspended) {
                            return suspended;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    int label = this.label;
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                        }
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        PipelineContext pipelineContext = this.pipelineContext;
                        // OnResponseContext is built without the pipeline, so this handler only
                        // has the subject to work with.
                        OnResponseContext context = new OnResponseContext();
                        Object subject = pipelineContext.getSubject();
                        this.label = 1;
                        if (this.handler.invoke(context, subject, this) == suspended) {
                            return suspended;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    int label = this.label;
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                        }
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        PipelineContext pipelineContext = this.pipelineContext;
                        // The handler gets a SendHook context and the pipeline context object,
                        // mirroring kind 2.
                        SendHook.Context context = new SendHook.Context(pipelineContext);
                        Object callContext = pipelineContext.getContext();
                        this.label = 1;
                        if (this.handler.invoke(context, callContext, this) == suspended) {
                            return suspended;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    int label = this.label;
                    PipelineContext pipelineContext;
                    if (label != 0) {
                        // Label 2 means proceedWith with the replacement body has finished, so
                        // nothing remains but to surface any failure.
                        if (label == 2) {
                            ResultKt.throwOnFailure(result);
                            return Unit.INSTANCE;
                        }
                        if (label != 1) {
                            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                        }
                        // Label 1 means the handler suspended. result now holds its return value
                        // and falls through to the replacement check.
                        ResultKt.throwOnFailure(result);
                        pipelineContext = this.pipelineContext;
                    } else {
                        ResultKt.throwOnFailure(result);
                        pipelineContext = this.pipelineContext;
                        Object context = pipelineContext.getContext();
                        // The subject is cast to OutgoingContent, so this kind needs a phase whose
                        // subject is a request body; any other subject fails the cast with
                        // ClassCastException.
                        OutgoingContent content = (OutgoingContent) pipelineContext.getSubject();
                        this.label = 1;
                        // result is reused to carry the handler's return value into the check
                        // below, on both the direct path and the resumed path.
                        result = this.handler.invoke(context, content, this);
                        if (result == suspended) {
                            return suspended;
                        }
                    }
                    // A non-null result replaces the body for the rest of the pipeline.
                    if (result != null) {
                        this.label = 2;
                        // proceedWith installs the new subject and runs the remaining
                        // interceptors. When the handler returns null, this call is skipped and
                        // the current subject stays in place.
                        if (pipelineContext.proceedWith(result, this) == suspended) {
                            return suspended;
                        }
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    int label = this.label;
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                        }
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        PipelineContext pipelineContext = this.pipelineContext;
                        Object context = pipelineContext.getContext();
                        // Lets the handler continue the pipeline itself
                        BoundFunctionReference proceed = new BoundFunctionReference(1, pipelineContext, PipelineContext.class, "proceed",
                                "proceed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 8, 0);
                        // Whether and when the pipeline proceeds is up to the handler, through the
                        // reference it receives. This interceptor returns Unit as soon as the
                        // handler finishes.
                        this.label = 1;
                        if (this.handler.invoke(context, proceed, this) == suspended) {
                            return suspended;
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Every failure leaves unchanged, including those surfaced by throwOnFailure and those
            // thrown by a handler. The throw statement is only there for Java's flow rules, since
            // sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so this cast never fails and the very throwable that was caught
        // is the one thrown.
        throw (T) thrown;
    }
}
