package com.welvenex.postauthscreen

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.objects.PostAuthScreen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import one.premier.base.usecase.IFlowUseCase
import org.koin.java.KoinJavaComponent

/**
 * Run once the profile is updated after sign-in; tells the screens that wait on
 * AccountManager.postAuthScreenEvent that sign-in has finished: a returning user with None, a new
 * user with the registration's success, with or without an active subscription.
 */
class ShowPostAuthScreenUseCase : IFlowUseCase<ShowPostAuthScreenUseCase.Params, Unit> {

    private val accountManager by KoinJavaComponent.getKoin().inject<AccountManager>()

    class Params(
        val isGidSsoAuth: Boolean,
        val isNewUser: Boolean?,
    )

    override fun execute(params: Params): Flow<Unit> = flow {
        accountManager.showPostAuthScreen(when {
            params.isNewUser != true -> PostAuthScreen.None
            accountManager.subscriptionStore().getSubscriptions().any { it.isActive } -> PostAuthScreen.SuccessWithSubscribe
            else -> PostAuthScreen.SuccessWithoutSubscribe
        })
        emit(Unit)
    }
}
