/*
 * Each variant runs the same two-step state machine on label: at 0 it calls the payment API with
 * this object as the continuation, at 1 it takes the API response from the resumed result, and in
 * both cases it maps that response's result through the repository's paymentDtoMapper.
 */
package valvovia

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1
import one.premier.feature.payment.data.PaymentRepositoryImpl
import one.premier.feature.payment.data.network.entity.PaymentStatusResultDto
import one.premier.feature.payment.data.network.entity.StatusExtraPaymentMethodResultDto

/**
 * Suspend lambda that loads a payment status from the API and maps it.
 * The [variant] flag: 0 = getExtraPaymentMethodStatus, otherwise getPaymentStatus.
 */
class PaymentStatusLambda(
    @JvmField val repository: PaymentRepositoryImpl,
    @JvmField val paymentId: String,
    completion: Continuation<Any?>?,
    @JvmField val variant: Int,
) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {
    @JvmField var label: Int = 0

    /**
     * Builds a fresh instance with the same repository, id and variant, so each run starts at
     * label 0 and does not reuse this object's state.
     */
    override fun create(completion: Continuation<*>): kotlin.coroutines.Continuation<kotlin.Unit> {
        return PaymentStatusLambda(repository, paymentId, completion as Continuation<Any?>?, variant) as kotlin.coroutines.Continuation<kotlin.Unit>
    }

    /**
     * Starts a run by creating a new instance bound to p1 and executing its first step directly;
     * the return value is either the mapped status or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Continuation<Any?>): Any? {
        return (create(p1) as PaymentStatusLambda).invokeSuspend(Result.success(Unit as Any? as Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (variant) {
            0 -> {
                val coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED()
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        // Any label other than 0 or 1 means the lambda was resumed in a state it
                        // never entered.
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume, a failed API call is rethrown here instead of being mapped.
                    response = result.getOrThrow()
                } else {
                    // A failed incoming result is rethrown before any request is sent.
                    result.getOrThrow()
                    val api = repository.paymentApi
                    // label becomes 1 before the call so that, if the call suspends, the later
                    // resume reads the response from result instead of requesting again.
                    label = 1
                    response = api.getExtraPaymentMethodStatus(paymentId, this)
                    if (response === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                // The response is cast to the extra-method DTO; another type throws
                // ClassCastException, and the mapper's output is the lambda's result.
                repository.paymentDtoMapper.map((response as StatusExtraPaymentMethodResultDto).result)
            }
            else -> {
                val coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED()
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    response = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val api = repository.paymentApi
                    label = 1
                    response = api.getPaymentStatus(paymentId, this)
                    if (response === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                // Same mapping as the other branch, but on the PaymentStatusResultDto returned by
                // getPaymentStatus.
                repository.paymentDtoMapper.map((response as PaymentStatusResultDto).result)
            }
        }
    }
}
