/*
 * A function object whose constructor selector picks one branch in invoke. Branches return Koin
 * instances or wrappers, typography objects, a links launcher, loggers, fixed values or null, or
 * throw IllegalStateException.
 */
package valvovia

import coil3.compose.AsyncImagePreviewHandler

import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.MessageLengthLimitingLogger

import one.premier.logging.LoggingFeature
import one.premier.ui_tv.legacy.typography.LegacyTypography

import org.koin.compose.ComposeContextWrapper
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatform
import org.slf4j.LoggerFactory
import org.slf4j.helpers.NOPLoggerFactory

import ru.ralveto.sdk.businesslayer.LinksLauncher

/**
 * Shared factory for default values and fallbacks; [selector] picks which value is produced.
 */
class ServiceProvider<out T>(
    private val selector: Int
) : () -> T {
    /**
     * The cast to T is unchecked, so a T that does not match the selector's branch only fails
     * where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        return when (selector) {
            0 -> org.koin.compose.a()
            1 -> KoinPlatform.getKoin()
            2 -> org.koin.compose.a()
            3 -> KoinPlatform.getKoin()
            4 -> org.koin.compose.a()
            5 -> org.koin.compose.a()
            6 -> org.koin.compose.a()
            7 -> KoinPlatform.getKoin()
            // Selectors 8, 9, 20, 23 and 24 never return; invoking them always throws with the
            // given message.
            8 -> throw IllegalStateException("should not be used in favor of LocalKoinScopeContext")
            9 -> throw IllegalStateException("should not be used in favor of getKoin()")
            // Selector 10 pairs org.koin.compose.a() with selector 6, which calls the same
            // function; 11 pairs KoinPlatform.getKoin() with selector 7, which calls getKoin
            // again.
            10 -> ComposeContextWrapper(org.koin.compose.a(), ServiceProvider(selector = 6))
            11 -> ComposeContextWrapper(KoinPlatform.getKoin(), ServiceProvider(selector = 7))
            12 -> Unit
            13 -> LegacyTypography()
            14 -> one.premier.ui_mobile.legacy.typography.LegacyTypography()
            15 -> {}
            16 -> LinksLauncher.a()
            17 -> null
            18 -> AsyncImagePreviewHandler.Default
            19 -> null
            20 -> throw IllegalStateException("Unexpected access to LocalNavAnimatedContentScope. You should only access LocalNavAnimatedContentScope inside a NavEntry passed to NavDisplay.")
            21 -> null
            22 -> null
            23 -> throw IllegalStateException("CompositionLocal LocalTooltipData not present")
            24 -> throw IllegalStateException("CompositionLocal LocalTooltipData not present")
            25 -> null
            // Braces after a when arrow form a block, so selector 15 yields Unit like 12, and this
            // branch yields the string.
            26 -> {
                "-----"
            }
            27 -> {
                val logger = Logger.DEFAULT
                // If android.util.Log cannot be loaded, the early return skips the SLF4J check and
                // wraps Logger.DEFAULT directly. Every path returns a MessageLengthLimitingLogger.
                val logClass = try {
                    Class.forName("android.util.Log")
                } catch (e: ClassNotFoundException) {
                    return MessageLengthLimitingLogger(delegate = logger) as T
                }
                // Route through android.util.Log only when no SLF4J binding is present.
                if (LoggerFactory.getILoggerFactory() !is NOPLoggerFactory) {
                    MessageLengthLimitingLogger(delegate = logger)
                } else {
                    MessageLengthLimitingLogger(delegate = AndroidLogLogger(logClass, logger))
                }
            }
            // runCatching turns any failure of the Koin lookup or logger creation into null, so
            // selector 28 never throws.
            28 -> {
                runCatching {
                    KoinJavaComponent.getKoin().scopeRegistry.rootScope.get<LoggingFeature>(null, null)
                        .createLogger("support-info")
                }.getOrNull()
            }
            else -> {
                // Any selector below 0 or above 28 lands here, and exceptions from the lookup
                // propagate to the caller.
                rootKoinScope().get<LoggingFeature>(null, null).createLogger("profile-downloads")
            }
        } as T
    }
}
