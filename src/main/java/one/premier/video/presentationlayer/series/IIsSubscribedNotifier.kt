package one.premier.video.presentationlayer.series

import kotlinx.coroutines.flow.Flow

/**
 * Tells whether the user's subscription covers the content; SeriesController takes it from Koin.
 */
interface IIsSubscribedNotifier {
    fun subscribeToRestrictionState(): Flow<Boolean>
}
