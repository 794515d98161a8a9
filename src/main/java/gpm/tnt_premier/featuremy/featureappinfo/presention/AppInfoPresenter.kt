/*
 * Loads app information once, when the view first attaches. The interactor's stream is subscribed
 * on the io scheduler and mapped into display items. The results are then delivered on the main
 * scheduler to the view. Errors go to the shared error handler.
 */
package gpm.tnt_premier.featuremy.featureappinfo.presention

import appinfo.AppInfoView
import gpm.tnt_premier.domain.usecase.AppInfoInteractor
import gpm.tnt_premier.featurebase.errors.ErrorHandler
import gpm.tnt_premier.featuremy.featureappinfo.mapper.AppInfoMapper
import javax.inject.Inject
import base.BasePresenter
import scheduler.SchedulerProvider

class AppInfoPresenter @Inject constructor(
  appInfoView: AppInfoView,
  private val interactor: AppInfoInteractor,
  private val schedulers: SchedulerProvider,
  private val appInfoMapper: AppInfoMapper,
  private val errorHandler: ErrorHandler
) : BasePresenter<AppInfoView>(appInfoView) {

  override fun onFirstAttachView() {
    disposables.add(
      interactor.observeAppInfo()
        .subscribeOn(schedulers.io())
        .map { appInfoMapper.buildInfoItems(it) }
        .observeOn(schedulers.main())
        .doOnSubscribe {
          // The loading indicator shows on subscribe. The two-argument doOnEvent hides it after
          // either a value or an error.
          view?.showLoading()
        }
        .doOnEvent { _, _ -> view?.hideLoading() }
        .subscribe(
          { appInfoItems ->
            view?.showAppInfo(appInfoItems)
          },
          { throwable ->
            errorHandler.handle(throwable)
          }
        )
    )
  }
}
