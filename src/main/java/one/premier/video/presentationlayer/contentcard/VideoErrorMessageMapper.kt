/*
 * Maps only EmptyDescriptionAndSeriesError to a localized message from resources; any other error,
 * or null, yields null.
 */
package one.premier.video.presentationlayer.contentcard

import android.content.Context
import gpm.tnt_premier.features.video.R
import one.premier.base.errors.mapper.ErrorMessageMapper

class VideoErrorMessageMapper(
    private val context: Context,
) : ErrorMessageMapper {

    override fun map(error: Throwable?): String? =
        if (error is EmptyDescriptionAndSeriesError) {
            context.getString(R.string.error_content_is_empty)
        } else null
}
