package one.premier.shared.scope

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import org.koin.compose.KoinApplicationPreview
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Preview-обёртка Koin. Поднимает DI с [baseModules], модулем с `ApplicationContext` из `LocalContext`
 * и [uiModules], после чего отдаёт контент в `KoinApplicationPreview`.
 * Список модулей пересобирается только при смене модулей или `applicationContext`.
 *
 * Использование:
 * ```
 * KoinPreviewHost(baseModules = previewModules) {
 *     MyFeatureUI(viewModel = koinViewModel<MyViewModel>())
 * }
 * ```
 *
 * @param baseModules Основные модули, нужные фиче.
 * @param uiModules Дополнительные модули для превью. По умолчанию пустой список.
 * @param content Контент превью.
 */
@Composable
fun KoinPreviewHost(
    baseModules: List<Module>,
    uiModules: List<Module> = emptyList(),
    content: @Composable () -> Unit,
) {
    // The application context is registered, so the Context single never refers to the hosting
    // activity.
    val context = LocalContext.current.applicationContext

    // Keyed on the inputs so a new module list is not built on every recomposition.
    val modules = remember(baseModules, uiModules, context) {
        val koinContext = module {
            single<Context> { context }
        }
        // The Context module sits between the base and preview modules, so uiModules load last.
        baseModules + koinContext + uiModules
    }

    KoinApplicationPreview(
        application = { modules(modules) },
        content = content,
    )
}
