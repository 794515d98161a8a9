/*
 * Handles user actions on the downloads screen: resuming a download, asking to confirm deletes
 * through dialogs, and reacting to dialog buttons. Each dialog opens on the local router under a
 * string tag, and the button callbacks match on that same tag to decide what to close or where to
 * go, so the tags must stay in step across methods. A failed resume goes through the error
 * handler, which yields a message. That message is shown either as a view error or as a dialog
 * with a settings action. Params carries the host's options and an update callback.
 */
package gpm.tnt_premier.featureDownloads.downloads.common.presenters

import gpm.tnt_premier.common.di.LocalRouter
import gpm.tnt_premier.domain.usecase.DownloadsInteractor
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.presenters.BasePresenterDelegate
import gpm.tnt_premier.featureDownloads.R
import gpm.tnt_premier.featureDownloads.downloads.common.mappers.DownloadsMapper
import gpm.tnt_premier.featureDownloads.downloads.common.models.DownloadsItem
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.objects.player.ErrorRestriction
import gpm.premier.component.ui.resources.ResourceManager
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class DownloadsPresenterDelegate @Inject constructor(
	private val router: RouterWrapper,
	@LocalRouter
	private val localRouter: RouterWrapper,
	private val errorHandler: ErrorHandler,
	private val res: ResourceManager,
	private val downloadsInteractor: DownloadsInteractor,
	mapper: DownloadsMapper,
) : BasePresenterDelegate<DownloadsView, DownloadsPresenterDelegate.Params>(),
	DownloadsPresenterInterface {

	/**
	 * Released when the last view detaches or on destroy; it is set back to null so a later
	 * dispose call does nothing.
	 */
	private var downloadsDisposable: Disposable? = null

	override fun attachView() {
		super.attachView()
	}

	override fun detachView() {
		super.detachView()
		// Disposes only once no view is left attached, so one view detaching while another stays
		// keeps the subscription.
		if (!hasAttachedViews) {
			downloadsDisposable?.dispose()
			downloadsDisposable = null
		}
	}

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
	}

	override fun onDestroy() {
		super.onDestroy()
		downloadsDisposable?.dispose()
		downloadsDisposable = null
	}

	override fun onControlClick(item: DownloadsItem, controlState: DownloadsItem.ControlState) {
		when (controlState) {
			DownloadsItem.ControlState.PAUSE -> {}
			DownloadsItem.ControlState.RESUME -> {
				// The callback gets an error e, which the error handler turns into a message msg.
				downloadsInteractor.resumeDownload(item.id) { e ->
					errorHandler.handle(e) { msg ->
						// A restriction error offers a shortcut to the settings screen
						if (e is ErrorRestriction) {
							localRouter.openDialog(
								featureScreen = FeatureScreen.MessageActionDialogFeatureScreen(
									message = msg,
									action = res.getString(R.string.error_restriction_action_settings)
								),
								tag = "restricted",
							)
						} else {
							// Any other error goes to the view once; its strategy keeps it from
							// being replayed.
							viewState.showError(msg)
						}
					}
				}
			}
			DownloadsItem.ControlState.NONE -> {}
		}
	}

	override fun onPlayClick(item: DownloadsItem) {
	}

	override fun onDeleteClick(item: DownloadsItem) {
		// The tag "confirmDelete" is what the negative-button handler closes; transitData carries
		// the item id with the dialog.
		localRouter.openDialog(
			FeatureScreen.InfoDialogFeatureScreen(
				message = res.getString(R.string.download_confirm_delete_text),
				textPositiveBtn = res.getString(R.string.download_confirm_delete_yes),
				textNegativeBtn = res.getString(R.string.cancel),
				transitData = item.id
			),
			"confirmDelete"
		)
	}

	override fun onDeleteAllClick() {
		// Passes no transitData; the tag "confirmDeleteAll" is matched by both button handlers.
		localRouter.openDialog(
			FeatureScreen.InfoDialogFeatureScreen(
				message = res.getString(R.string.download_confirm_delete_all_text),
				textPositiveBtn = res.getString(R.string.download_confirm_delete_yes),
				textNegativeBtn = res.getString(R.string.cancel)
			),
			"confirmDeleteAll"
		)
	}

	override fun onResumeAllClick() {
	}

	override fun onPauseAllClick() {
	}

	override fun onSwipeDelete(item: DownloadsItem) {
	}

	override fun onClickPositiveBtnDialog(tag: String, transitData: Any?) {
		// Either delete dialog is closed by the same tag it was opened with.
		if (tag == "confirmDelete" || tag == "confirmDeleteAll") {
			localRouter.closeDialog(tag)
		} else if (tag == "restricted") {
			// The dialog is closed on the local router first, then the main router opens settings.
			localRouter.closeDialog(tag)
			router.navigateTo(FeatureScreen.SettingsFeatureScreen)
		}
	}

	override fun onClickNegativeBtnDialog(tag: String, transitData: Any?) {
		// Only the two delete tags are matched; a negative click on "restricted" or any other tag
		// does nothing.
		when (tag) {
			"confirmDelete", "confirmDeleteAll" -> localRouter.closeDialog(tag)
		}
	}

	fun reload() {
	}

	/**
	 * maxCount and showDownloadErrors have defaults, but an updateCallback must always be given.
	 */
	class Params(
		val maxCount: Int? = null,
		val showDownloadErrors: Boolean = true,
		val updateCallback: UpdateCallback,
	) {
		interface UpdateCallback {
			fun onStart()
			fun onUpdate(items: List<DownloadsItem>)

			companion object {
				// Wraps two lambdas as an UpdateCallback, forwarding onStart and onUpdate to them
				// one to one.
				fun create(
					onUpdateStarted: () -> Unit,
					onUpdated: (List<DownloadsItem>) -> Unit,
				): UpdateCallback = object : UpdateCallback {
					override fun onStart() {
						onUpdateStarted()
					}

					override fun onUpdate(items: List<DownloadsItem>) {
						onUpdated(items)
					}
				}
			}
		}
	}

}
