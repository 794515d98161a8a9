package gpm.tnt_premier.featureBase.moxy;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.arellomobile.mvp.MvpDelegate;

/**
 * Moxy's fragment lifecycle on androidx, shared by this package's fragment bases: the presenters are
 * destroyed when the activity finishes or when the fragment (or a parent) is removed, but not when
 * only the state is saved.
 */
final class MvpFragmentLifecycle {
    private final Fragment fragment;
    private boolean isStateSaved;
    private MvpDelegate<? extends Fragment> mvpDelegate;

    MvpFragmentLifecycle(Fragment fragment) {
        this.fragment = fragment;
    }

    MvpDelegate getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new MvpDelegate<>(fragment);
        }
        return mvpDelegate;
    }

    void onCreate(Bundle savedInstanceState) {
        getMvpDelegate().onCreate(savedInstanceState);
    }

    /** On start and on resume. */
    void onAttach() {
        isStateSaved = false;
        getMvpDelegate().onAttach();
    }

    void onSaveInstanceState(Bundle outState) {
        isStateSaved = true;
        getMvpDelegate().onSaveInstanceState(outState);
        getMvpDelegate().onDetach();
    }

    void onStop() {
        getMvpDelegate().onDetach();
    }

    void onDestroyView() {
        getMvpDelegate().onDetach();
        getMvpDelegate().onDestroyView();
    }

    void onDestroy() {
        if (fragment.getActivity() != null && fragment.getActivity().isFinishing()) {
            getMvpDelegate().onDestroy();
            return;
        }
        if (isStateSaved) {
            isStateSaved = false;
            return;
        }
        boolean anyParentIsRemoving = false;
        Fragment parent = fragment.getParentFragment();
        while (!anyParentIsRemoving && parent != null) {
            anyParentIsRemoving = parent.isRemoving();
            parent = parent.getParentFragment();
        }
        if (fragment.isRemoving() || anyParentIsRemoving) {
            getMvpDelegate().onDestroy();
        }
    }
}
