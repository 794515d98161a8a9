/*
 * Shows a list of cast devices and reports the one the user taps. Builder.build stores the device
 * list in the fragment arguments, and onAttach resolves the listener from the host activity or the
 * target fragment. onCreateDialog then reads the list back, shows each device title, and on a tap
 * passes the device at the same position to the listener. The fragment expects its arguments to
 * hold that list, as Builder.build sets them.
 */
package ru.welsavia.channelone.tv1player.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

import ru.welsavia.channelone.tv1player.cast.ChromeCastDeviceViewModel;

public class SelectChromeCastDeviceDialogFragment extends DialogFragment {

    /**
     * Set in onAttach, which runs before onCreateDialog, so the click handler has a listener to
     * call.
     */
    public DialogActionsListener mButtonClickListener;

    public SelectChromeCastDeviceDialogFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof DialogActionsListener) {
            mButtonClickListener = (DialogActionsListener) context;
        } else if (getTargetFragment() instanceof DialogActionsListener) {
            mButtonClickListener = (DialogActionsListener) getTargetFragment();
        } else {
            // Attaching to a host that implements neither listener fails at once rather than at
            // the first tap.
            throw new IllegalStateException("Activity or target fragment must implements OnDialogButtonClickListener!");
        }
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        Bundle arguments = getArguments();

        ArrayList<ChromeCastDeviceViewModel> devicesNames = (ArrayList<ChromeCastDeviceViewModel>) arguments.getSerializable(BUNDLE_EXTRA_DEVICES_LIST);

        ArrayAdapter<String> dialogAdapter = new ArrayAdapter<>(getContext(), android.R.layout.select_dialog_singlechoice);

        for (ChromeCastDeviceViewModel device : devicesNames) {
            // Titles are added in list order, so the row index the click handler receives as which
            // is also the index into devicesNames.
            dialogAdapter.add(device.title);
        }

        builder.setAdapter(dialogAdapter, (dialog, which) -> {
            mButtonClickListener.onItemClick(devicesNames.get(which));
        });

        return builder.create();
    }

    public interface DialogActionsListener {
        void onItemClick(ChromeCastDeviceViewModel selectedItemPosition);
    }

    public static class Builder {

        public ArrayList<ChromeCastDeviceViewModel> mDevicesList;

        public SelectChromeCastDeviceDialogFragment build() {
            SelectChromeCastDeviceDialogFragment fragment = new SelectChromeCastDeviceDialogFragment();

            Bundle bundle = new Bundle();
            // The list is stored as Serializable in the arguments Bundle, so it is restored
            // together with the arguments when the fragment is recreated.
            bundle.putSerializable(BUNDLE_EXTRA_DEVICES_LIST, mDevicesList);
            fragment.setArguments(bundle);
            return fragment;
        }

        public Builder devices(ArrayList<ChromeCastDeviceViewModel> devices) {
            mDevicesList = devices;
            return this;
        }

    }

    private static final String BUNDLE_EXTRA_DEVICES_LIST = "devices_list";

}
