package one.premier.video.presentationlayer.contentcard

import androidx.compose.runtime.Stable
import one.premier.video.presentationlayer.persons.PersonsState
import one.premier.video.presentationlayer.seasons.redesign.SeasonsStateCompose
import one.premier.video.presentationlayer.series.redesign.SeriesStateCompose

@Stable
internal data class ContentCardStateTv(
    override val mainContentState: MainContentState = MainContentState(),
    val seasonsState: SeasonsStateCompose = SeasonsStateCompose(),
    val seriesState: SeriesStateCompose = SeriesStateCompose(),
    val personsState: PersonsState = PersonsState(),
    val price: String? = null,
    val isCopyrightHolderLogoVisible: Boolean = true,
) : ContentCardState
