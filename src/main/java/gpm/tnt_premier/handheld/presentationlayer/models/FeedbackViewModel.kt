package gpm.tnt_premier.handheld.presentationlayer.models

import androidx.lifecycle.ViewModel
import one.premier.feature.feedback.email.FeedbackEmailFeature
import org.koin.java.KoinJavaComponent

/**
 * The screens' "write to us" action: opens the mail client with a feedback draft.
 */
class FeedbackViewModel : ViewModel() {

    private val feedbackEmailFeature: FeedbackEmailFeature by KoinJavaComponent.inject(FeedbackEmailFeature::class.java)

    fun send() {
        feedbackEmailFeature.openMailClientWithFeedbackDraft()
    }
}
