/*
 * Collects profile configs from the catalog manager's account manager and refreshes the catalog
 * category filter each time a new distinct config arrives. One class carries two suspend bodies
 * chosen by lambdaId. Id 1 builds the flow and collects it, handing each value to an id 0
 * instance, which calls updateCategoryFilter. Both bodies use label as a two-step state: 0 on
 * first entry and 1 after resuming from their one suspension point.
 */
package valvovia;

import gpm.tnt_premier.objects.account.ProfileConfigEntity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import one.premier.features.catalog.businesslayer.CatalogManager;
import one.premier.features.catalog.businesslayer.CatalogManager$1$invokeSuspend$$inlined$filterIsInstance$1;

public final class CatalogProfileLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * 0 selects the per-value collector; create and invoke treat any other id as 1, the body that
     * builds the flow.
     */
    public final int lambdaId;
    public final CatalogManager catalogManager;

    public CatalogProfileLambda(CatalogManager catalogManager, Continuation continuation, int i) {
        super(2, continuation);
        this.lambdaId = i;
        this.catalogManager = catalogManager;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.lambdaId) {
            case 0:
                return new CatalogProfileLambda(this.catalogManager, continuation, 0);
            default:
                return new CatalogProfileLambda(this.catalogManager, continuation, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                // Both branches ignore the first argument (for id 0, the emitted config) and run a
                // fresh copy bound to the continuation in the second argument.
                return ((CatalogProfileLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CatalogProfileLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        switch (this.lambdaId) {
            case 0:
                // Collector: refresh the category filter for each loaded profile config.
                if (this.label == 0) {
                    ResultKt.throwOnFailure(obj);
                    // Set before the call so that, if it suspends, the resume lands in the label 1
                    // branch instead of calling again.
                    this.label = 1;
                    if (CatalogManager._access$updateCategoryFilter(this.catalogManager, this) == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                } else if (this.label == 1) {
                    ResultKt.throwOnFailure(obj);
                } else {
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
                return Unit.INSTANCE;
            default:
                if (this.label == 0) {
                    ResultKt.throwOnFailure(obj);
                    CatalogManager catalogManager = this.catalogManager;
                    StateFlow<ProfileConfigEntity> profileConfigs = CatalogManager._access$getAccountManager(catalogManager)
                            .profileConfigState();
                    // distinctUntilChanged skips a value equal to the previous one, so an
                    // unchanged config does not trigger another filter refresh.
                    Flow loadedConfigs = FlowKt.distinctUntilChanged(
                            new CatalogManager$1$invokeSuspend$$inlined$filterIsInstance$1(profileConfigs));
                    // Built with a null continuation as a template; collectLatest calls invoke,
                    // which creates a copy bound to a real continuation for each value.
                    CatalogProfileLambda collector = new CatalogProfileLambda(catalogManager, null, 0);
                    this.label = 1;
                    // collectLatest cancels an unfinished filter refresh when a newer config
                    // arrives; since a StateFlow never completes, this call only returns by
                    // cancellation or failure.
                    if (FlowKt.collectLatest(loadedConfigs, collector, this) == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                } else if (this.label == 1) {
                    ResultKt.throwOnFailure(obj);
                } else {
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
                return Unit.INSTANCE;
        }
    }
}
