/*
 * Koin factory function that ignores its scope and parameters and returns a new
 * MarkdownToHtmlConverter, typed as Any.
 */
package one.premier.ui.subscriptions.handheld.impl.di

import one.premier.shared.common.converters.MarkdownToHtmlConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MarkdownToHtmlConverterFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return MarkdownToHtmlConverter()
    }
}
