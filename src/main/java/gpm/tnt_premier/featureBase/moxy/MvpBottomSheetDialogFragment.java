/*
 * Shows an MVP dialog fragment as a Material bottom sheet by returning a BottomSheetDialog built
 * with the fragment's own theme.
 */
package gpm.tnt_premier.featureBase.moxy;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class MvpBottomSheetDialogFragment extends MvpAppCompatDialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext(), getTheme());
    }
}
