/*
 * Builds a paid-access payment error from a play-access error, choosing the server's text variant
 * that matches a device locale language.
 */
package gpm.tnt_premier.data.mappers.apiErrorMappers

import androidx.core.os.LocaleListCompat
import one.premier.features.handheld.domain.entity.error.ErrorPayment
import gpm.tnt_premier.objects.play.PlayAccessErrorResponse

object PaidAccessErrorMapper {
    internal fun mapPaidAccess(
        playAccessError: PlayAccessErrorResponse
    ): ErrorPayment.ErrorPaidAccess {
        val languageList =
            playAccessError.detail?.languageList

        val languages =
            LocaleListCompat.getDefault().let { localeListCompat ->
                (0 until localeListCompat.size())
                    .mapNotNull { index -> localeListCompat.get(index)?.isO3Language }
            }

        // Takes the first variant, in server order, whose lang is one of the device's three-letter
        // codes, or else the first variant at all; the description is preferred to the title, and
        // having no variants gives an empty message.
        val textVariant =
            languageList?.find { variant ->
                languages.contains(variant.lang)
            } ?: languageList?.firstOrNull()

        return ErrorPayment.ErrorPaidAccess(
            textVariant?.description ?: textVariant?.title.orEmpty()
        )
    }
}
