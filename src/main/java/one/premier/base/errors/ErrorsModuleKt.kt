package one.premier.base.errors

import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import one.premier.base.errors.mapper.BaseErrorMessageMapper
import one.premier.base.errors.mapper.ErrorHandlerImpl
import one.premier.base.errors.mapper.ErrorMessageMapper
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

fun errorsModule(
    isTv: Boolean,
): Module = module {

    // All bindings are factories, so each injection gets a new instance. isTv is passed to the
    // text helper, and the handler named for the download action handles it only off TV.
    factory<ErrorMessageMapper> {
        BaseErrorMessageMapper()
    }
    factory { BaseErrorMessageMapper() }

    factory<IErrorHandler> { ErrorHandlerImpl(false) }

    factory<IErrorHandler>(named("ERROR_HANDLER_WITH_DOWNLOAD_ACTION_TAG")) { ErrorHandlerImpl(!isTv) }

    factory<DoubleTextErrorView.ErrorTextHelper> {
        BaseErrorTextHelper(
            context = get(),
            isTv = isTv,
        )
    }
}
