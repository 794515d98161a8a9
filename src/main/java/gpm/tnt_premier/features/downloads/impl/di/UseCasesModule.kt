package gpm.tnt_premier.features.downloads.impl.di

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Every use case is a singleton, so all callers, including every view model, share one instance of
 * each rather than getting one per screen.
 */
internal val useCasesModule = module {

    singleOf(::ObserveDownloadsStateUseCase)

    singleOf(::GetDownloadsStateUseCase)

    singleOf(::AddDownloadUseCase)

    singleOf(::DeleteDownloadUseCase)

    singleOf(::PauseDownloadUseCase)

    singleOf(::ResumeDownloadUseCase)

    singleOf(::RetryDownloadUseCase)

    singleOf(::SetAutoDeleteUseCase)

    singleOf(::IsDownloadExistedUseCase)

    singleOf(::GetDownloadsAutoDeleteTimeUseCase)

    singleOf(::SetDownloadsAutoDeleteTimeUseCase)

    singleOf(::ObserveDownloadsAutoDeleteTimeUseCase)

    singleOf(::IsAllowDownloadOnMobileDataUseCase)

    singleOf(::SetAllowDownloadOnMobileDataUseCase)

    singleOf(::ObserveAllowDownloadOnMobileDataUseCase)

    singleOf(::StartDownloadManagerUseCase)

    singleOf(::StopDownloadManagerUseCase)

    singleOf(::StopDownloadManagerIfNoActiveDownloadsUseCase)
}
