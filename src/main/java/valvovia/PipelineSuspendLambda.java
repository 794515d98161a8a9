/*
 * Implements five Ktor HTTP client pipeline steps as suspend lambdas, picked by lambdaId. Step 0
 * passes the response to an observer and continues with its result; step 1 runs a received call's
 * response through the client's receive pipeline; step 2 logs and rethrows failures while
 * receiving a response; step 3 forwards two arguments to a wrapped handler; step 4 converts a byte
 * channel body with a transform function. invoke builds a fresh instance per pipeline call, fills
 * firstArg and secondArg, and starts invokeSuspend. Each body is a state machine over label,
 * saving the locals it needs after a suspension in firstArg and secondArg.
 */
package valvovia;

import io.ktor.client.HttpClient;
import io.ktor.client.call.HttpClientCall;
import io.ktor.client.plugins.api.TransformResponseBodyContext;
import io.ktor.client.plugins.logging.HttpClientCallLogger;
import io.ktor.client.plugins.logging.LogLevel;
import io.ktor.client.plugins.logging.LoggingKt;
import io.ktor.client.plugins.logging.ReceiveHook;
import io.ktor.client.statement.HttpResponse;
import io.ktor.client.statement.HttpResponseContainer;
import io.ktor.http.content.NullBody;
import io.ktor.util.pipeline.Pipeline;
import io.ktor.util.pipeline.PipelineContext;
import io.ktor.util.reflect.TypeInfo;
import io.ktor.utils.io.ByteReadChannel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Reflection;

/**
 * Coroutine body shared by several HTTP client pipeline interceptors; {@code lambdaId} selects which one runs.
 */
public final class PipelineSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Resume point of the current body: 0 on first entry, then the number of the suspension step
     * it last passed; a value the body does not expect throws IllegalStateException.
     */
    public int label;
    /**
     * Holds the first invoke argument on entry; after that the bodies reuse it to keep a value
     * needed after a suspension, such as the pipeline context or, in body 2, the call and then the
     * failure.
     */
    public Object firstArg;
    /**
     * Holds the second invoke argument on entry and is likewise reused across suspensions; invoke
     * does not fill it for body 4.
     */
    public Object secondArg;
    public final int lambdaId;
    /**
     * Per body: the response observer (0), the HttpClient (1), the log level (2), the wrapped
     * three-argument handler (3) or the body transform (4).
     */
    public final Object captured;

    public PipelineSuspendLambda(int i, Object obj, Continuation continuation) {
        super(3, continuation);
        this.lambdaId = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // obj3 is the caller's continuation; each call gets its own instance so that concurrent
        // pipeline runs do not share label or the saved arguments.
        switch (this.lambdaId) {
            case 0: {
                PipelineSuspendLambda pipelineSuspendLambda = new PipelineSuspendLambda(0, this.captured, (Continuation) obj3);
                pipelineSuspendLambda.firstArg = obj;
                pipelineSuspendLambda.secondArg = obj2;
                return pipelineSuspendLambda.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                PipelineSuspendLambda pipelineSuspendLambda = new PipelineSuspendLambda(1, this.captured, (Continuation) obj3);
                pipelineSuspendLambda.firstArg = obj;
                pipelineSuspendLambda.secondArg = obj2;
                return pipelineSuspendLambda.invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                PipelineSuspendLambda pipelineSuspendLambda = new PipelineSuspendLambda(2, this.captured, (Continuation) obj3);
                pipelineSuspendLambda.firstArg = obj;
                pipelineSuspendLambda.secondArg = obj2;
                return pipelineSuspendLambda.invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                PipelineSuspendLambda pipelineSuspendLambda = new PipelineSuspendLambda(3, this.captured, (Continuation) obj3);
                pipelineSuspendLambda.firstArg = obj;
                pipelineSuspendLambda.secondArg = obj2;
                return pipelineSuspendLambda.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                // The response body transformer reads its input from the pipeline subject instead.
                PipelineSuspendLambda pipelineSuspendLambda = new PipelineSuspendLambda(4, this.captured, (Continuation) obj3);
                pipelineSuspendLambda.firstArg = obj;
                return pipelineSuspendLambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.lambdaId) {
                // Body 0 hands the response to the observer and continues the pipeline with
                // whatever response it returns.
                case 0: {
                    Object coroutine_suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    int label = this.label;
                    PipelineContext pipelineContext;
                    if (label == 0) {
                        ResultKt.throwOnFailure(obj);
                        pipelineContext = (PipelineContext) this.firstArg;
                        HttpResponse response = (HttpResponse) this.secondArg;
                        Function2 observer = (Function2) this.captured;
                        // Kept so that the label 1 branch can recover the context after the
                        // observer suspends.
                        this.firstArg = pipelineContext;
                        this.label = 1;
                        obj = observer.invoke(response, this);
                        if (obj == coroutine_suspended) {
                            return coroutine_suspended;
                        }
                    } else if (label == 1) {
                        pipelineContext = (PipelineContext) this.firstArg;
                        ResultKt.throwOnFailure(obj);
                    } else if (label == 2) {
                        ResultKt.throwOnFailure(obj);
                        return Unit.INSTANCE;
                    } else {
                        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                    }
                    HttpResponse it = (HttpResponse) obj;
                    // A null result ends this step without proceedWith, so the pipeline keeps its
                    // current subject.
                    if (it != null) {
                        // Cleared before the final suspension, because the label 2 branch needs
                        // nothing saved.
                        this.firstArg = null;
                        this.label = 2;
                        if (pipelineContext.proceedWith(it, this) == coroutine_suspended) {
                            return coroutine_suspended;
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Body 1 runs the received call's response through the client's receive pipeline
                // and continues with the call carrying the resulting response.
                case 1: {
                    Object coroutine_suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    int label = this.label;
                    Object call;
                    PipelineContext pipelineContext;
                    if (label == 0) {
                        ResultKt.throwOnFailure(obj);
                        pipelineContext = (PipelineContext) this.firstArg;
                        call = this.secondArg;
                        // The second argument must be an HttpClientCall; for example, a plain
                        // HttpResponse ends here with IllegalStateException naming its class.
                        if (!(call instanceof HttpClientCall)) {
                            throw new IllegalStateException("Error: HttpClientCall expected, but found " + call + "("
                                    + Reflection.getOrCreateKotlinClass(call.getClass()) + ").");
                        }
                        Pipeline httpResponsePipeline = ((HttpClient) this.captured).getReceivePipeline();
                        Unit unit = Unit.INSTANCE;
                        HttpResponse response = ((HttpClientCall) call).getResponse();
                        this.firstArg = pipelineContext;
                        this.secondArg = call;
                        this.label = 1;
                        // execute runs the receive pipeline with Unit as context and the response
                        // as subject, and yields the subject the pipeline ends with.
                        obj = httpResponsePipeline.execute(unit, response, this);
                        if (obj == coroutine_suspended) {
                            return coroutine_suspended;
                        }
                    } else if (label == 1) {
                        call = this.secondArg;
                        pipelineContext = (PipelineContext) this.firstArg;
                        ResultKt.throwOnFailure(obj);
                    } else if (label == 2) {
                        ResultKt.throwOnFailure(obj);
                        return Unit.INSTANCE;
                    } else {
                        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                    }
                    ((HttpClientCall) call).setResponse$ktor_client_core((HttpResponse) obj);
                    // The call now carries the processed response; both saved slots are cleared
                    // because the label 2 branch only checks for failure.
                    this.firstArg = null;
                    this.secondArg = null;
                    this.label = 2;
                    if (pipelineContext.proceedWith(call, this) == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                    return Unit.INSTANCE;
                }
                // Body 2 lets the receive step run and, if it fails, logs the failure, closes the
                // call's response log and rethrows the same throwable.
                case 2: {
                    LogLevel level = (LogLevel) this.captured;
                    Object coroutine_suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    int label = this.label;
                    Throwable failure;
                    HttpClientCallLogger httpClientCallLogger;
                    // Breaking out of closeLog skips the logging step; this is used when resuming
                    // after logResponseException has already run.
                    closeLog:
                    {
                        HttpClientCall call;
                        // Breaking out of logFailure leads to logging the throwable held in
                        // failure; a normal return inside this block means the receive step
                        // succeeded.
                        logFailure:
                        {
                            if (label == 0) {
                                ResultKt.throwOnFailure(obj);
                                ReceiveHook.Context context = (ReceiveHook.Context) this.firstArg;
                                call = (HttpClientCall) this.secondArg;
                                // When logging is switched off, either by level NONE or by the
                                // DisableLogging attribute on the call, the body returns at once
                                // without calling proceed.
                                if (level == LogLevel.NONE || call.getAttributes().contains(LoggingKt.DisableLogging)) {
                                    return Unit.INSTANCE;
                                }
                                try {
                                    this.firstArg = call;
                                    this.label = 1;
                                    // A failure thrown before proceed suspends is caught here; one
                                    // delivered after a suspension arrives through obj and is
                                    // caught in the label 1 branch.
                                    if (context.proceed(this) == coroutine_suspended) {
                                        return coroutine_suspended;
                                    }
                                } catch (Throwable th) {
                                    failure = th;
                                    break logFailure;
                                }
                                return Unit.INSTANCE;
                            } else if (label == 1) {
                                call = (HttpClientCall) this.firstArg;
                                try {
                                    ResultKt.throwOnFailure(obj);
                                } catch (Throwable th) {
                                    failure = th;
                                    break logFailure;
                                }
                                return Unit.INSTANCE;
                            } else if (label == 2) {
                                // Resumed after logResponseException: restores the logger and the
                                // failure, then goes on to close the log.
                                httpClientCallLogger = (HttpClientCallLogger) this.secondArg;
                                failure = (Throwable) this.firstArg;
                                ResultKt.throwOnFailure(obj);
                                break closeLog;
                            } else if (label == 3) {
                                // Resumed after closeResponseLog: the failure saved before
                                // suspending is rethrown, unless obj itself carries a newer
                                // failure.
                                failure = (Throwable) this.firstArg;
                                ResultKt.throwOnFailure(obj);
                                throw failure;
                            } else {
                                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                            }
                        }
                        // Receiving the response failed: log the exception before closing the response log.
                        StringBuilder sb = new StringBuilder();
                        // sb collects the text written by logResponseException for this level,
                        // request and failure; the text is then sent to the call's own logger.
                        httpClientCallLogger = call.getAttributes().get(LoggingKt.ClientCallLogger);
                        LoggingKt._access$Logging$lambda$7$logResponseException(level, sb, call.getRequest(), failure);
                        String message = sb.toString();
                        this.firstArg = failure;
                        this.secondArg = httpClientCallLogger;
                        this.label = 2;
                        if (httpClientCallLogger.logResponseException(message, this) == coroutine_suspended) {
                            return coroutine_suspended;
                        }
                    }
                    // Both paths reach here with the failure and the logger set; the failure is
                    // saved again so that it survives the close step's suspension.
                    this.firstArg = failure;
                    this.secondArg = null;
                    this.label = 3;
                    if (httpClientCallLogger.closeResponseLog(this) == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                    // The original throwable propagates unchanged once the log is closed.
                    throw failure;
                }
                // Body 3 calls the wrapped handler with both arguments and returns its result as
                // this step's result.
                case 3: {
                    Object coroutine_suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    int label = this.label;
                    if (label == 0) {
                        ResultKt.throwOnFailure(obj);
                        Object first = this.firstArg;
                        Object second = this.secondArg;
                        Function3 block = (Function3) this.captured;
                        this.firstArg = null;
                        this.label = 1;
                        // The result is not checked for suspension: if the handler suspends, its
                        // COROUTINE_SUSPENDED marker is returned as is, which suspends this body
                        // too, and the resume at label 1 returns the handler's result.
                        obj = block.invoke(first, second, this);
                    } else if (label == 1) {
                        ResultKt.throwOnFailure(obj);
                    } else {
                        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                    }
                    return obj;
                }
                // Body 4 turns a ByteReadChannel body into the requested type with the transform
                // and continues with the converted container.
                default: {
                    Object coroutine_suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    int label = this.label;
                    TypeInfo type;
                    PipelineContext pipelineContext;
                    if (label == 0) {
                        ResultKt.throwOnFailure(obj);
                        pipelineContext = (PipelineContext) this.firstArg;
                        HttpResponseContainer subject = (HttpResponseContainer) pipelineContext.getSubject();
                        type = subject.component1();
                        Object body = subject.component2();
                        // Only a raw ByteReadChannel body is transformed; any other body leaves
                        // the subject as it is.
                        if (!(body instanceof ByteReadChannel)) {
                            return Unit.INSTANCE;
                        }
                        Function5 transform = (Function5) this.captured;
                        TransformResponseBodyContext transformResponseBodyContext = new TransformResponseBodyContext();
                        HttpResponse response = ((HttpClientCall) pipelineContext.getContext()).getResponse();
                        this.firstArg = pipelineContext;
                        this.secondArg = type;
                        this.label = 1;
                        // The arguments are a new TransformResponseBodyContext, the call's
                        // response, the channel and the expected TypeInfo.
                        obj = transform.invoke(transformResponseBodyContext, response, body, type, this);
                        if (obj == coroutine_suspended) {
                            return coroutine_suspended;
                        }
                    } else if (label == 1) {
                        type = (TypeInfo) this.secondArg;
                        pipelineContext = (PipelineContext) this.firstArg;
                        ResultKt.throwOnFailure(obj);
                    } else if (label == 2) {
                        ResultKt.throwOnFailure(obj);
                        return Unit.INSTANCE;
                    } else {
                        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                    }
                    // A null result ends the step without proceedWith, leaving the channel body as
                    // the subject.
                    if (obj == null) {
                        return Unit.INSTANCE;
                    }
                    // A result is accepted if it is a NullBody or an instance of the expected
                    // type's class; for example, a String returned where the type is Int throws
                    // with both values in the message.
                    if (!(obj instanceof NullBody) && !type.getType().isInstance(obj)) {
                        throw new IllegalStateException("transformResponseBody returned " + obj
                                + " but expected value of type " + type);
                    }
                    // The converted value is paired with the same TypeInfo so that later steps
                    // still know which type was requested.
                    HttpResponseContainer transformed = new HttpResponseContainer(type, obj);
                    this.firstArg = null;
                    this.secondArg = null;
                    this.label = 2;
                    if (pipelineContext.proceedWith(transformed, this) == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable th) {
            // rethrow always throws, so this throw statement only meets Java's rule that the
            // method must end in a return or a throw; the original throwable, checked or not,
            // propagates unwrapped.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable passes it without a check.
        throw (T) thrown;
    }
}
