/*
 * Preserves the locals of PagingDataPresenter's presentNewList across suspension: a page store,
 * two ints, a flag, the presenter and list, two LoadStates and a hint receiver. invokeSuspend
 * stores the result, flags the sign bit of label, and re-enters presentNewList through the
 * presenter's access method with this continuation, which resumes at the saved label.
 */
package valvovia;

import androidx.paging.HintReceiver;
import androidx.paging.LoadStates;
import androidx.paging.PageStore;
import androidx.paging.PagingDataPresenter;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PresentNewListContinuation extends ContinuationImpl {
    public PageStore pageStore;
    public int savedFirstInt;
    public int savedSecondInt;
    public boolean savedFlag;
    public Object result;
    public int label;
    public PagingDataPresenter savedPresenter;
    public List savedList;
    public LoadStates firstLoadStates;
    public LoadStates secondLoadStates;
    public HintReceiver hintReceiver;
    public final PagingDataPresenter presenter;

    public PresentNewListContinuation(PagingDataPresenter pagingDataPresenter, Continuation continuation) {
        super(continuation);
        this.presenter = pagingDataPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PagingDataPresenter._access$presentNewList(this.presenter, null, 0, 0, false, null, null, null, this);
    }
}
