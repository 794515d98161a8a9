package one.premier.base.errors

import one.premier.base.errors.mapper.BaseErrorMessageMapper
import one.premier.base.errors.mapper.ErrorMessageMapper
import org.koin.core.module.Module
import org.koin.dsl.module

fun errorsModule(
    isTv: Boolean,
): Module = module {

    // Both bindings are factories, so each injection gets a new instance; isTv is passed only to
    // the text helper.
    factory<ErrorMessageMapper> {
        BaseErrorMessageMapper()
    }

    factory<DoubleTextErrorView.ErrorTextHelper> {
        BaseErrorTextHelper(
            context = get(),
            isTv = isTv,
        )
    }
}
