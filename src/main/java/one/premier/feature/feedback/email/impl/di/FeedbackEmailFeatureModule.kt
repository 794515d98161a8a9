/*
 * Wires the feedback email feature into Koin: the public feature delegates to the interactor,
 * which uses three repositories, and the sender repository uses the intent launcher. Every
 * definition is a single, so each type gets one shared instance per Koin container, built on first
 * request. The account, config, connectivity, device info and toast manager dependencies have no
 * definition here and must already be defined in the Koin graph. Otherwise resolution fails when
 * the interactor or notifier is first built.
 */
package one.premier.feature.feedback.email.impl.di

import one.premier.feature.feedback.email.FeedbackEmailFeature
import one.premier.feature.feedback.email.impl.FeedbackEmailFeatureImpl
import one.premier.feature.feedback.email.impl.data.AppForegroundStateRepositoryImpl
import one.premier.feature.feedback.email.impl.data.FeedbackEmailIntentLauncher
import one.premier.feature.feedback.email.impl.data.FeedbackEmailSenderRepositoryImpl
import one.premier.feature.feedback.email.impl.data.FeedbackErrorNotifierRepositoryImpl
import one.premier.feature.feedback.email.impl.domain.OpenFeedbackEmailDraftInteractor
import one.premier.feature.feedback.email.impl.domain.repository.AppForegroundStateRepository
import one.premier.feature.feedback.email.impl.domain.repository.FeedbackEmailSenderRepository
import one.premier.feature.feedback.email.impl.domain.repository.FeedbackErrorNotifierRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

internal val feedbackEmailFeatureModule = module {

    single<FeedbackEmailFeature> {
        FeedbackEmailFeatureImpl(openFeedbackEmailDraftInteractor = get())
    }

    single {
        OpenFeedbackEmailDraftInteractor(
            accountFeature = get(),
            configFeature = get(),
            connectivityStateFeature = get(),
            deviceInfoFeature = get(),
            appForegroundStateRepository = get(),
            feedbackEmailSenderRepository = get(),
            feedbackErrorNotifierRepository = get()
        )
    }

    single<AppForegroundStateRepository> { AppForegroundStateRepositoryImpl() }

    single<FeedbackEmailSenderRepository> {
        FeedbackEmailSenderRepositoryImpl(
            appContext = androidContext(),
            feedbackEmailIntentLauncher = get()
        )
    }

    // androidContext() works only if the Android context was set when Koin was started.
    single { FeedbackEmailIntentLauncher(appContext = androidContext()) }

    single<FeedbackErrorNotifierRepository> {
        FeedbackErrorNotifierRepositoryImpl(toastManager = get())
    }

}
