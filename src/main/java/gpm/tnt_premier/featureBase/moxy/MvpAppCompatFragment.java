package gpm.tnt_premier.featureBase.moxy;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.arellomobile.mvp.MvpDelegate;

/**
 * Moxy's MvpAppCompatFragment on androidx (its lifecycle in MvpFragmentLifecycle): binds the
 * {@code @InjectPresenter} presenters of the fragments built on featureBase's BaseFragment.
 */
public class MvpAppCompatFragment extends Fragment {
    private final MvpFragmentLifecycle mvpLifecycle = new MvpFragmentLifecycle(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mvpLifecycle.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mvpLifecycle.onAttach();
    }

    @Override
    public void onResume() {
        super.onResume();
        mvpLifecycle.onAttach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mvpLifecycle.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        mvpLifecycle.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mvpLifecycle.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mvpLifecycle.onDestroy();
    }

    public MvpDelegate getMvpDelegate() {
        return mvpLifecycle.getMvpDelegate();
    }
}
