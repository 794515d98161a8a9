/*
 * Lets the user pick a video quality from Auto, High, Medium and Low checkboxes that act as a
 * single-choice group. Builder.build packs the settings into the fragment arguments.
 * onCreateDialog reads them back, links each band box to the first list entry whose bitrate falls
 * in that band, disables bands with no entry and checks the box for the preset quality. The shared
 * listener keeps only the tapped box checked and updates selectedQuality, which the positive
 * button hands to the listener resolved in onAttach. Negative presses and cancellation are
 * forwarded to the same listener.
 */
package ru.welsavia.channelone.tv1player.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.welsavia.channelone.tv1player.R;
import ru.welsavia.channelone.tv1player.entities.Quality;

public class SelectQualityDialogFragment extends DialogFragment {

    /**
     * Resolved in onAttach from the host activity or the target fragment; the dialog buttons and
     * onCancel call it.
     */
    public DialogActionsListener mButtonClickListener;
    /**
     * Set to a non-null list in onCreateDialog; the band box tags are indices into this list.
     */
    public List<Quality> qualityList;
    /**
     * Null stands for Auto; otherwise it holds the list entry behind the most recently checked
     * band box.
     */
    @Nullable
    public Quality selectedQuality;
    /**
     * Holds -1 when the arguments carry no bitrate; it is used only to label the Auto box.
     */
    public int currentBitrate;

    public CheckBox checkQualityAuto;
    public CheckBox checkQualityHigh;
    public CheckBox checkQualityMedium;
    public CheckBox checkQualityLow;

    public SelectQualityDialogFragment() {

    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        if (getActivity() instanceof DialogActionsListener) {
            mButtonClickListener = (DialogActionsListener) context;
        } else if (getTargetFragment() instanceof DialogActionsListener) {
            mButtonClickListener = (DialogActionsListener) getTargetFragment();
        } else {
            throw new IllegalStateException("Activity or target fragment must implements OnDialogButtonClickListener!");
        }
    }

    @Override
    public void onCancel(@NotNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Reports cancellation by the back key or by an outside touch to the listener as well.
        mButtonClickListener.onCancel(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();

        ArrayList<Quality> content = new ArrayList<>();
        // A missing key and a stored null both leave an empty list, so the band loops below find
        // no entries and all three band boxes end up disabled.
        if (arguments.containsKey(BUNDLE_EXTRA_CONTENT)) {
            content = (ArrayList<Quality>) arguments.getSerializable(BUNDLE_EXTRA_CONTENT);
            if (content == null) {
                content = new ArrayList<>();
            }
        }
        qualityList = content;

        // Builder always writes this key, possibly with null, so a Builder without defaultValue
        // also ends up with null here, which means Auto.
        if (arguments.containsKey(BUNDLE_EXTRA_CONTENT_DEFAULT)) {
            selectedQuality = (Quality) arguments.getSerializable(BUNDLE_EXTRA_CONTENT_DEFAULT);
        } else {
            selectedQuality = null;
        }

        // Builder always writes this key, so -1 appears only for arguments built some other way.
        // An unset Builder field gives 0, which the Auto label below puts in the low band.
        currentBitrate = arguments.getInt(BUNDLE_EXTRA_CURRENT_BITRATE, -1);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_quality_dialog, null);

        builder.setView(dialogView);

        //Зарегистрировать обработчики
        //Проверить, какую из записей нужно отметить
        //Гасить запись при отсутствии в списке

        checkQualityAuto = dialogView.findViewById(R.id.checkQualityAuto);
        checkQualityHigh = dialogView.findViewById(R.id.checkQualityHigh);
        checkQualityMedium = dialogView.findViewById(R.id.checkQualityMedium);
        checkQualityLow = dialogView.findViewById(R.id.checkQualityLow);

        // Each band takes the first entry in list order whose bitrate falls in its range and
        // stores that entry's index as the box tag. Above BITRATE_SD is High, above BITRATE_LD up
        // to BITRATE_SD is Medium, and BITRATE_LD or less is Low. For bitrates 2000000, 900000,
        // 400000 and 300000 the tags are 0, 1 and 2, and no box ever points to the 300000 entry.
        boolean isHighAvailable = false;
        for (Quality quality : qualityList) {
            if (quality.getBitrate() > BITRATE_SD) {
                checkQualityHigh.setTag(qualityList.indexOf(quality));
                isHighAvailable = true;
                break;
            }
        }
        // A band with no matching entry stays disabled and gets no tag, so the user cannot pick
        // it.
        checkQualityHigh.setEnabled(isHighAvailable);

        boolean isMediumAvailable = false;
        for (Quality quality : qualityList) {
            if (quality.getBitrate() <= BITRATE_SD && quality.getBitrate() > BITRATE_LD) {
                checkQualityMedium.setTag(qualityList.indexOf(quality));
                isMediumAvailable = true;
                break;
            }
        }
        checkQualityMedium.setEnabled(isMediumAvailable);

        boolean isLowAvailable = false;
        for (Quality quality : qualityList) {
            if (quality.getBitrate() <= BITRATE_LD) {
                checkQualityLow.setTag(qualityList.indexOf(quality));
                isLowAvailable = true;
                break;
            }
        }
        checkQualityLow.setEnabled(isLowAvailable);

        // The preset is matched by its Quality subtype, not by its bitrate, and a non-null value
        // of any other type leaves every box unchecked. This step runs before
        // registerCheckListeners, so these setChecked calls do not reach the listener.
        if (selectedQuality == null) {
            checkQualityAuto.setChecked(true);
        } else if (selectedQuality instanceof Quality.Low) {
            checkQualityLow.setChecked(true);
        } else if (selectedQuality instanceof Quality.Middle) {
            checkQualityMedium.setChecked(true);
        } else if (selectedQuality instanceof Quality.High) {
            checkQualityHigh.setChecked(true);
        }

        registerCheckListeners();

        String qualityString = "";
        // The Auto label shows the band of the current bitrate only while Auto is selected and a
        // bitrate is known. For example, 900000 is above BITRATE_LD and at most BITRATE_SD, so the
        // label gets the medium text.
        if (currentBitrate != -1 && selectedQuality == null) {
            if (currentBitrate <= BITRATE_LD) {
                qualityString = getString(R.string.quality_brackets, getString(R.string.quality_low).toLowerCase());
            } else if (currentBitrate <= BITRATE_SD) {
                qualityString = getString(R.string.quality_brackets, getString(R.string.quality_medium).toLowerCase());
            } else {
                qualityString = getString(R.string.quality_brackets, getString(R.string.quality_high).toLowerCase());
            }
        }
        checkQualityAuto.setText(getString(R.string.quality_auto, qualityString));

        // Builder writes the title and both button texts even when they are null, so these
        // branches run for every dialog the Builder makes. A button whose key is missing gets no
        // click handler.
        if (arguments.containsKey(BUNDLE_EXTRA_TITLE)) {
            TextView title = dialogView.findViewById(R.id.fmd_title);
            title.setText(arguments.getString(BUNDLE_EXTRA_TITLE));
        }

        if (arguments.containsKey(BUNDLE_EXTRA_POSITIVE_TEXT)) {
            Button okButton = dialogView.findViewById(R.id.positive_action);
            okButton.setText(arguments.getString(BUNDLE_EXTRA_POSITIVE_TEXT));
            okButton.setOnClickListener(v -> {
                // Sends selectedQuality as it stands at the moment of the click; null means Auto.
                mButtonClickListener.onPositive(selectedQuality, SelectQualityDialogFragment.this);
            });
        }

        if (arguments.containsKey(BUNDLE_EXTRA_NEGATIVE_TEXT)) {
            Button cancelButton = dialogView.findViewById(R.id.cancel_action);
            cancelButton.setText(arguments.getString(BUNDLE_EXTRA_NEGATIVE_TEXT));
            cancelButton.setOnClickListener(v -> {
                mButtonClickListener.onNegative(SelectQualityDialogFragment.this);
            });
        }

        AlertDialog dialog = builder.create();

        // The default of true applies only when the key is missing. Builder always writes its
        // field, which stays false unless canceledOnTouchOutside is called.
        dialog.setCanceledOnTouchOutside(arguments.getBoolean(BUNDLE_EXTRA_CANCELED_ON_TOUCH_OUTSIDE, true));

        return dialog;
    }

    /**
     * Attaches the one shared listener to all four boxes; the listener calls this again once it
     * has finished changing their states.
     */
    public final void registerCheckListeners() {
        checkQualityAuto.setOnCheckedChangeListener(listener);
        checkQualityHigh.setOnCheckedChangeListener(listener);
        checkQualityMedium.setOnCheckedChangeListener(listener);
        checkQualityLow.setOnCheckedChangeListener(listener);
    }

    public CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
        // setChecked fires this callback for changes made in code as well as for taps, so the
        // listeners are removed while the boxes are rewritten. Without that, each setChecked below
        // would re-enter this method.
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            //Снимаем listeners
            //снимаем все галочки
            //ставим нажатую
            //опрделеяем выбранное качество по тегу
            //навешиваем listener заново

            if (isChecked) {
                //Снимаем listeners
                checkQualityAuto.setOnCheckedChangeListener(null);
                checkQualityHigh.setOnCheckedChangeListener(null);
                checkQualityMedium.setOnCheckedChangeListener(null);
                checkQualityLow.setOnCheckedChangeListener(null);
                //снимаем все галочки
                checkQualityAuto.setChecked(false);
                checkQualityHigh.setChecked(false);
                checkQualityMedium.setChecked(false);
                checkQualityLow.setChecked(false);
                //ставим нажатую
                buttonView.setChecked(true);
                //опрделеяем выбранное качество по тегу
                if (buttonView.getId() != checkQualityAuto.getId()) {
                    // Band boxes carry the Integer index into qualityList that onCreateDialog set
                    // as their tag. The Auto box has no tag and maps to null instead.
                    selectedQuality = qualityList.get((int) buttonView.getTag());
                } else {
                    selectedQuality = null;
                }

                //навешиваем listener заново
                registerCheckListeners();
            } else {
                //Снимаем listeners
                checkQualityAuto.setOnCheckedChangeListener(null);
                checkQualityHigh.setOnCheckedChangeListener(null);
                checkQualityMedium.setOnCheckedChangeListener(null);
                checkQualityLow.setOnCheckedChangeListener(null);
                //не даем снять последнюю галочку
                buttonView.setChecked(true);
                //навешиваем listener заново
                registerCheckListeners();
            }

        }
    };

    /**
     * Implemented by the host activity or the target fragment; onPositive receives null when Auto
     * is chosen.
     */
    public interface DialogActionsListener {
        void onPositive(@Nullable Quality selectedQuality, SelectQualityDialogFragment dialog);

        void onNegative(SelectQualityDialogFragment dialog);

        void onCancel(SelectQualityDialogFragment dialog);
    }

    /**
     * Holds the dialog settings until build copies them into the arguments Bundle. Every field is
     * written there, even when it was never set.
     */
    public static class Builder {

        public String mTitle;
        public ArrayList<Quality> mContent;
        public Quality defaultValue;
        public String mPositiveText;
        public String mNegativeText;
        public int mCurrentBitrate;
        public boolean mCanceledOnTouchOutside;
        public Bundle mAdditionalParams;

        public Builder addArguments(Bundle arguments) {
            mAdditionalParams = arguments;
            return this;
        }

        public SelectQualityDialogFragment build() {

            SelectQualityDialogFragment fragment = new SelectQualityDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString(BUNDLE_EXTRA_TITLE, mTitle);
            bundle.putSerializable(BUNDLE_EXTRA_CONTENT, mContent);
            bundle.putSerializable(BUNDLE_EXTRA_CONTENT_DEFAULT, defaultValue);
            bundle.putString(BUNDLE_EXTRA_POSITIVE_TEXT, mPositiveText);
            bundle.putString(BUNDLE_EXTRA_NEGATIVE_TEXT, mNegativeText);
            bundle.putBoolean(BUNDLE_EXTRA_CANCELED_ON_TOUCH_OUTSIDE, mCanceledOnTouchOutside);
            bundle.putInt(BUNDLE_EXTRA_CURRENT_BITRATE, mCurrentBitrate);

            // Extra arguments are added last, so any key they share with the fields above wins.
            // For example, an extra "title" entry replaces mTitle.
            if (mAdditionalParams != null) {
                bundle.putAll(mAdditionalParams);
            }

            fragment.setArguments(bundle);
            return fragment;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.mCanceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder title(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder content(ArrayList<Quality> content) {
            this.mContent = content;
            return this;
        }

        public Builder defaultValue(Quality defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        public Builder positiveText(String positiveText) {
            this.mPositiveText = positiveText;
            return this;
        }

        public Builder negativeText(String negativeText) {
            this.mNegativeText = negativeText;
            return this;
        }

        public Builder currentBitrate(int currentBitrate) {
            this.mCurrentBitrate = currentBitrate;
            return this;
        }

    }

    /**
     * Keys shared by Builder.build and onCreateDialog. Renaming a key on only one side makes
     * onCreateDialog fall back to its defaults for that value.
     */
    private static final String BUNDLE_EXTRA_TITLE = "title";
    private static final String BUNDLE_EXTRA_CONTENT = "content";
    private static final String BUNDLE_EXTRA_CONTENT_DEFAULT = "content_default";
    private static final String BUNDLE_EXTRA_POSITIVE_TEXT = "positive_text";
    private static final String BUNDLE_EXTRA_NEGATIVE_TEXT = "negative_text";
    private static final String BUNDLE_EXTRA_CANCELED_ON_TOUCH_OUTSIDE = "canceled_on_touch_outside";
    private static final String BUNDLE_EXTRA_CURRENT_BITRATE = "current_bitrate";

    /**
     * Upper bounds of the Low and Medium bands, used both for linking the band boxes and for the
     * Auto label. Both comparisons include the bound itself.
     */
    private static final int BITRATE_LD = 614400;
    private static final int BITRATE_SD = 1228800;

}
