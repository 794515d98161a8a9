/*
 * Holds the inputs for CellContent. Type picks the variant and carries its content, and State
 * picks the cell's mode. Both are sealed, so a when over either one can cover every case.
 */
package one.premier.ui_mobile.molecules.cellcontent

import androidx.compose.runtime.Immutable

import one.premier.ui_core.image.ImageSource
import one.premier.ui_mobile.molecules.progressindicator.ProgressIndicatorProperties

@Immutable
object CellContentProperties {

  sealed interface Type {

    class Viewing(
      val image: ImageSource,
      val title: String,
      val subtitle: String? = null,
      val error: String? = null,
      val progressText: androidx.compose.runtime.State<String>? = null,
      val progress: (() -> Float)? = null,
    ) : Type

    class Loading(
      val image: ImageSource,
      val title: String,
      val info: String? = null,
      val infoAdd: String? = null,
      val error: String? = null,
    ) : Type

    class Notification(
      val image: ImageSource,
      val title: String,
      val subtitle: String,
      val indicator: Boolean = false,
    ) : Type
  }

  /**
   * CellContent handles Skeleton itself, before any type is needed. Download carries its own click
   * handler, separate from the cell's onClick.
   */
  sealed interface State {

    data object Default : State

    class Selection(val selected: Boolean) : State

    class Loading(val type: ProgressIndicatorProperties.Type, val progress: Float = 0f) : State

    class Download(val onClick: () -> Unit) : State

    data object Uploaded : State

    data object Chapter : State

    data object Skeleton : State
  }
}
