package valvovia

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.States
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Передаёт все значения из полученного потока в текущий коллектор.
 */
val FlowEmitAllLambda: suspend FlowCollector<Any?>.(Flow<Any?>) -> Unit = { flow ->
    emitAll(flow)
}

/**
 * Превращает ошибку потока в состояние [Fail].
 */
val FlowCatchLambda: suspend FlowCollector<States<Any?>>.(Throwable) -> Unit = { e ->
    emit(Fail(e))
}

/**
 * Превращает ошибку потока в состояние [Fail].
 */
val FlowCatchFailLambda: suspend FlowCollector<States<Any?>>.(Throwable) -> Unit = { e ->
    emit(Fail(e))
}
