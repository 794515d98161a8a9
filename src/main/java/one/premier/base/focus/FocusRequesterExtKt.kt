package one.premier.base.focus

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import one.premier.features.toggler.features.FeatureFlag
import org.koin.java.KoinJavaComponent
import one.premier.core.config.ConfigFeature
import one.premier.logging.entity.Logger

/**
 * Логирует информацию о запросе фокуса. В режиме Debug функция получает информацию
 * из стека вызовов:
 * - Извлекает содержимое стека вызовов и ищет последний вызов метода "safeRequestFocus".
 * - Строит лог, начиная со следующего за этим вызовом элемента, пропуская элементы классов
 *   из пакетов androidx. и kotlinx., и останавливается на первом методе, начинающемся с "invoke".
 *
 * В non-debug режиме метод просто генерирует короткое сообщение, которое включает [prefix] и [context], не используя stacktrace.
 *
 * @param prefix префикс (например "Запрос фокуса:"), добавляется к лог-сообщению.
 * @param context контекст вызова, передаваемый из [safeRequestFocus].
 */
private fun logFocusRequest(
    prefix: String,
    context: String
) {
    val isDebugMode = debugMode
    val stackTraceMessage = if (isDebugMode) {
        var trace = ""
        val stackTrace: Array<StackTraceElement>? = Thread.currentThread().stackTrace
        if (stackTrace != null) {
            // contains also matches generated default-argument frames; the last match is the
            // outermost call. With no match the index is -1 and the loop starts at frame 0.
            val startIndex = stackTrace.indexOfLast { it.methodName.contains("safeRequestFocus") }
            trace = buildString {
                for (index in startIndex + 1..stackTrace.lastIndex) {
                    val element = stackTrace[index]
                    val className = element.className
                    if (!className.startsWith("androidx.") && !className.startsWith("kotlinx.")) {
                        append(element)
                        append('\n')
                    }
                    if (element.methodName.startsWith("invokeSuspend")) {
                        break
                    }
                    // The invoke frame is still appended before stopping, unless its class is in
                    // androidx. or kotlinx.
                    if (element.methodName.startsWith("invoke")) {
                        break
                    }
                }
            }
        }
        "StackTrace:\n$trace"
    } else ""

    logger.value.i {
        "prefix:$prefix context:$context $stackTraceMessage"
    }
}

/**
 * Read once when this file is initialized, so the Koin container must already be started.
 */
private val debugMode: Boolean = KoinJavaComponent.getKoin().get<ConfigFeature>().isDebug

private val focusFeatureFlag = FeatureFlag("PREMPROD-54157-Focus")

private val logger: Lazy<Logger> = lazy { Logger(Any::class.java.simpleName) }

/**
 * Безопасный запрос фокуса для [FocusRequester].
 *
 * @param context Контекст вызова (ключ для логирования).
 * @param focusDirection Направление фокуса (по умолчанию [FocusDirection.Enter]).
 * @param useSafeMode Перехватывать [IllegalStateException] даже в режиме Debug.
 *
 * @return результат запроса фокуса; false, если запрос завершился ошибкой.
 */
fun FocusRequester.safeRequestFocus(
    context: String,
    focusDirection: FocusDirection = FocusDirection.Enter,
    useSafeMode: Boolean = false
): Boolean {
    // Only with debug mode on, the flag off and no safe mode does the call run without a catch, so
    // an IllegalStateException propagates.
    if (debugMode && focusFeatureFlag.value() == false && !useSafeMode) {
        logFocusRequest(
            prefix = "Запрос фокуса:",
            context = context
        )
        return this.requestFocus(focusDirection)
    }
    try {
        // Logging sits inside the try, so an IllegalStateException from it is caught too.
        logFocusRequest(
            prefix = "Запрос фокуса:",
            context = context
        )

        return this.requestFocus(focusDirection)
    }
    catch (exc: IllegalStateException) {
        logFocusRequest(
            prefix = "error:${exc.message}",
            context = context
        )

        logger.value.e(exc)
        // Returns the same value as a refused request, so callers cannot tell an exception from a
        // refusal.
        return false
    }
}
