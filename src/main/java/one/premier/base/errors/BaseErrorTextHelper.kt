package one.premier.base.errors

import android.content.Context
import one.premier.base.errors.mapper.BaseErrorMessageMapper

/**
 * Gap class: the default texts of [DoubleTextErrorView]. The title is the generic error line and
 * the description is the error's message as [BaseErrorMessageMapper] maps it.
 */
class BaseErrorTextHelper(
    private val context: Context,
    val isTv: Boolean,
) : DoubleTextErrorView.ErrorTextHelper {

    private val messageMapper = BaseErrorMessageMapper()

    override fun getTitle(error: Throwable?): String =
        context.getString(R.string.error_something_went_wrong)

    override fun getDescription(error: Throwable?): String =
        messageMapper.map(error)
}
