/*
 * Watches the view model's end-of-content state while the fragment's view is at least CREATED.
 * During Loading it shows a loading dialog; any other state dismisses that dialog and, for the two
 * end states, shows a non-closable message dialog. Series or show end leads to the show details
 * screen, and subscription end leads to payment.
 */
package valvovia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

private suspend fun ContentDetailsCollectorLambda(contentDetailsFragment: ContentDetailsFragment) {
    with(contentDetailsFragment) {
      // Collection is cancelled when the view lifecycle drops below CREATED and restarted when it
      // returns, so it follows the view rather than the fragment.
      viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        contentDetailsViewModel.serialsEndMessageDialog.onEach {
          if (it is ContentDetailsState.Loading) {
            showLoadingDialog()
          } else {
            // Runs for every non-loading state, including states that show no dialog.
            dismissLoadingDialog()
            if (it is ContentDetailsState.ShowSerialsEndDialog) {
              showMessageDialog(
                message =
                  when (it.movieType) {
                    VideoType.SERIES -> {
                      string.series_ended_text
                    }
                    VideoType.SHOW -> {
                      string.basicshow_ended_text
                    }
                  },
                description = null,
                buttonText = string.okay,
                onClicked =
                  fun() {
                    requireActivity().showShowDetailsFragment(it.showId)
                  },
                isClosable = false,
              )
            } else if (it is ContentDetailsState.ShowSubsEndDialog) {
              showMessageDialog(
                message = string.basicshow_subs_ended_text,
                description = null,
                buttonText = string.okay,
                onClicked = fun() { showPay() },
                isClosable = false,
              )
            }
          }
        }
          .collect()
      }
    }
  }
