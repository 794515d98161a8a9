/*
 * Packs the about, build and legal texts with the connectivity and support info states into one
 * AboutScreenData and hands it to the interactor's converter. Whatever the converter yields is
 * returned unchanged, including null.
 */
package valvovia

import one.premier.core.connectivity.entity.ConnectivityState
import one.premier.feature.support.info.entity.SupportInfoState
import one.premier.ui.about.screen.impl.domain.AboutScreenInteractor
import one.premier.ui.about.screen.impl.domain.entity.AboutScreenData

internal class AboutScreenCombiner(val interactor: AboutScreenInteractor) {
    suspend operator fun invoke(
        aboutText: String,
        buildText: String,
        legalText: String,
        connectivityState: ConnectivityState,
        supportInfoState: SupportInfoState
    ): Any? {
        // The argument order must match the AboutScreenData constructor, since the three strings
        // are passed by position.
        return interactor.converter.convert(
            AboutScreenData(
                aboutText, buildText, legalText, connectivityState, supportInfoState
            )
        )
    }
}
