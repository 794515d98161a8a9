package one.premier.ui_mobile.organisms.poster

import androidx.compose.runtime.State as ComposeState
import androidx.compose.ui.Modifier
import one.premier.ui_core.image.ImageSource
import one.premier.ui_mobile.atoms.badge.BadgeProperties

object PosterProperties {

    enum class Size { M, S }

    enum class State { Default, Skeleton }

    /** A poster with a title and caption under its image, shown when showTextBlock is set. */
    interface TextBlock {
        val title: String
        val caption: String
        val showTextBlock: Boolean
    }

    /** A poster whose image may be covered by the full fader. */
    interface Fader {
        val fader: Boolean
    }

    /** The age and rating badges in the poster's lower row; a null age or rating leaves them out. */
    interface BadgeDown {
        val age: String?
        val rating: String?
        val ratingColor: BadgeProperties.Color
    }

    data class BannerSportTeams(
        val firstTeamLogo: ImageSource,
        val secondTeamLogo: ImageSource,
        val firstTeamName: String,
        val secondTeamName: String,
    )

    sealed interface Type {
        val image: ImageSource

        data class Banner(
            override val image: ImageSource,
            override val fader: Boolean = false,
        ) : Type, Fader

        data class BannerSport(
            override val image: ImageSource,
            val teams: BannerSportTeams?,
            val tournamentIcon: ImageSource,
            val tournamentName: String?,
            val title: String,
            val subtitle: String,
            val buttonText: String?,
            val onButtonClick: () -> Unit,
        ) : Type

        data class StandardHorizontal(
            override val image: ImageSource,
            override val title: String = "",
            override val caption: String = "",
            override val showTextBlock: Boolean = false,
            override val age: String? = null,
            override val rating: String? = null,
            override val ratingColor: BadgeProperties.Color = BadgeProperties.Color.Gray,
        ) : Type, TextBlock, BadgeDown

        data class StandardSport(
            override val image: ImageSource,
            val firstLogo: ImageSource,
            val secondLogo: ImageSource,
            val score: String,
            val firstScore: String,
            val secondScore: String,
            override val title: String = "",
            override val caption: String = "",
            override val showTextBlock: Boolean = false,
        ) : Type, TextBlock

        data class StandardVertical(
            override val image: ImageSource,
            val top: Int,
            override val title: String = "",
            override val caption: String = "",
            override val showTextBlock: Boolean = false,
            override val age: String? = null,
            override val rating: String? = null,
            override val ratingColor: BadgeProperties.Color = BadgeProperties.Color.Gray,
        ) : Type, TextBlock, BadgeDown

        /**
         * A poster of a title being watched: the time left and the progress are drawn over the
         * image's lower edge, with the dots button when onDotsClick is set.
         */
        data class Viewing(
            override val image: ImageSource,
            override val showTextBlock: Boolean = false,
            override val title: String = "",
            override val caption: String = "",
            val textProgressState: ComposeState<String>? = null,
            val progress: (() -> Float)? = null,
            val onDotsClick: (() -> Unit)? = null,
            val dotsModifier: Modifier = Modifier,
            val onPosterLongClick: (() -> Unit)? = null,
        ) : Type, TextBlock
    }
}
