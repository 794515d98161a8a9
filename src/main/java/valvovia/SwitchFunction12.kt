/*
 * Builds one-argument callbacks that apply a captured Boolean to the object they receive.
 * Depending on `variant`, that object is a database connection, a cookie-name pair, a Koin module,
 * a content draw scope or a semantics receiver. Every branch except 1 and the final one returns
 * Unit. Branch 1 returns a Boolean filter result, and the final branch returns whatever
 * `ValidateTextViewKt.a` returns. An argument of the wrong type for the variant throws a
 * ClassCastException.
 */
package valvovia

import androidx.compose.material3.TimePickerKt
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.sqlite.db.SupportSQLiteDatabase

import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler

import io.ktor.http.CookieKt

import one.premier.base.errors.mapper.BaseErrorMessageMapper

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry

import ru.evtatia.sdk.auth.ui.compose.ValidateTextViewKt

class SwitchFunction12(
    @JvmField val enabled: Boolean,
    @JvmField val variant: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (variant) {
            0 -> {
                (value as SupportSQLiteDatabase).setForeignKeyConstraintsEnabled(enabled)
                Unit
            }
            1 -> {
                val pair = value as Pair<*, *>
                CookieKt.a
                // When `enabled` is false every pair passes, and `pair.first` is never cast. When
                // it is true, names starting with "$" are rejected: ("$Version", x) gives false,
                // while ("sid", x) gives true.
                !enabled || !(pair.first as String).startsWith("$")
            }
            2 -> {
                // Registers three factory definitions in the root scope: BaseErrorMessageMapper,
                // an unqualified IErrorHandler and a named IErrorHandler. As factories, each one
                // builds a new instance on every resolution.
                val module = value as Module
                val definition = DefinitionLambda(19)
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Factory
                val emptyList = emptyList<kotlin.reflect.KClass<*>>()
                val factory = ModuleFactories.register(BeanDefinition(rootScopeQualifier, BaseErrorMessageMapper::class, null, definition, kind, emptyList), module)
                KoinDefinition(module, factory)
                val definition2 = DefinitionLambda(20)
                val rootScopeQualifier2 = ScopeRegistry.rootScopeQualifier
                val kind2 = Kind.Factory
                val emptyList2 = emptyList<kotlin.reflect.KClass<*>>()
                val factory2 = ModuleFactories.register(BeanDefinition(rootScopeQualifier2, IErrorHandler::class, null, definition2, kind2, emptyList2), module)
                KoinDefinition(module, factory2)
                // The named qualifier keeps this IErrorHandler apart from the unqualified one, so
                // both can be resolved. Only this definition captures `enabled`.
                val namedQualifier = named("ERROR_HANDLER_WITH_DOWNLOAD_ACTION_TAG")
                val modeLambda = ModeLambda(enabled, 0)
                val rootScopeQualifier3 = ScopeRegistry.rootScopeQualifier
                val kind3 = Kind.Factory
                val emptyList3 = emptyList<kotlin.reflect.KClass<*>>()
                val factory3 = ModuleFactories.register(BeanDefinition(rootScopeQualifier3, IErrorHandler::class, namedQualifier, modeLambda, kind3, emptyList3), module)
                KoinDefinition(module, factory3)
                Unit
            }
            3 -> {
                val scope = value as ContentDrawScope
                // With `enabled` false, `drawContent` is skipped and the content is not drawn at
                // all; variant 4 behaves the same way.
                if (enabled) {
                    scope.drawContent()
                }
                Unit
            }
            4 -> {
                val scope = value as ContentDrawScope
                if (enabled) {
                    scope.drawContent()
                }
                Unit
            }
            5 -> {
                val semanticsPropertyReceiver = value as SemanticsPropertyReceiver
                semanticsPropertyReceiver.role = Role.Switch
                // Marks the node as a switch whose toggle state is On or Off, following `enabled`.
                semanticsPropertyReceiver.toggleableState = if (enabled) ToggleableState.On else ToggleableState.Off
                Unit
            }
            6 -> {
                val semanticsPropertyReceiver2 = value as SemanticsPropertyReceiver
                TimePickerKt.a
                // The selected flag for accessibility follows `enabled` directly.
                semanticsPropertyReceiver2.selected = enabled
                Unit
            }
            else -> ValidateTextViewKt.a(enabled, value as SemanticsPropertyReceiver)
        }
    }
}
