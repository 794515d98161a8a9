/*
 * Lets the user pick an installed anchor app from a bottom sheet and passes the chosen package
 * name to a caller's callback. Callers go through show. show does nothing when the activity
 * already holds any BottomSheetDialogFragment. Otherwise it stores the callback as the listener
 * and shows the sheet under TAG. While the view is built, installed packages are matched against
 * the configured anchor list, and onViewCreated shows either an empty-state title or a list whose
 * row taps reach handleAppSelected.
 */
package ru.ralveto.sdk.presentationlayer

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.ralveto.sdk.R
import ru.ralveto.sdk.datalayer.GidConfigProvider
import ru.ralveto.sdk.objects.GidConfig

class SelectAnchorAppBottomSheet: BottomSheetDialogFragment() {

    /**
     * Filled by setPackageNameList during onCreateView and read in onViewCreated, so the empty
     * check there relies on that call order.
     */
    private val packageNameList: MutableList<String> = mutableListOf()
    private val installedApplicationInfoList: MutableList<ApplicationInfo> = mutableListOf()

    private var onAnchorAppSelectListener: OnAnchorAppSelectListener? = null
    private fun addOnAnchorAppSelectListener(onAnchorAppSelectListener: OnAnchorAppSelectListener) {
        this.onAnchorAppSelectListener = onAnchorAppSelectListener
    }

    /**
     * Read again from GidConfigProvider on every access, including once per outer iteration of the
     * filter loop.
     */
    private val config: GidConfig get() = GidConfigProvider.config

    /**
     * With no listener registered the sheet still closes, and the name is forwarded before
     * dismiss.
     */
    private fun handleAppSelected(selectedAppName: String?) {
        onAnchorAppSelectListener?.onAnchorAppSelect(selectedAppName)
        dismiss()
    }

    private fun setPackageNameList() {
        // Flag 0 asks for no extra metadata. With no context the list stays empty and the sheet
        // shows its empty-state title. A package is added once per matching anchor entry, so a
        // name repeated in anchorApps lists the app twice.
        val installedApplications = context?.packageManager?.getInstalledApplications(0)

        // Keep only installed anchor apps, excluding the host app itself
        installedApplications?.forEach { applicationInfo ->
            config.anchorApps.forEach { anchorApp ->
                if (applicationInfo.packageName == anchorApp && applicationInfo.packageName != context?.packageName) {
                    packageNameList.add(applicationInfo.packageName)
                    installedApplicationInfoList.add(applicationInfo)
                }
            }
        }
    }

    private fun showAnchorApp(
        activity: AppCompatActivity,
        callback: (String?) -> Unit
    ) {
        addOnAnchorAppSelectListener(OnAnchorAppSelectListener { callback(it) })
        show(activity.supportFragmentManager, TAG)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Turns on AppCompat's process-wide flag for loading vector drawables from resources,
        // before the layout that may use them is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        val view = inflater.inflate(R.layout.bottom_sheet_select_account, container, false)
        setPackageNameList()
        return view
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView: RecyclerView = view.findViewById(R.id.bottom_sheet_select_account_recycler)
        val noAccountTitle: TextView = view.findViewById(R.id.bottom_sheet_no_account_title)
        if (packageNameList.isEmpty()) {
            noAccountTitle.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        } else {
            recyclerView.layoutManager = LinearLayoutManager(view.context)
            // Rows get handleAppSelected rather than the caller's callback, so a tap both reports
            // the name and dismisses the sheet.
            recyclerView.adapter = SelectAnchorAppAdapter(packageNameList, OnAnchorAppSelectListener(::handleAppSelected))
        }
        super.onViewCreated(view, savedInstanceState)
    }

    fun show(
        activity: AppCompatActivity,
        callback: (String?) -> Unit
    ) {
        // Do not show if another bottom sheet is already displayed
        val existingFragment = activity.supportFragmentManager.fragments.find {
            it is BottomSheetDialogFragment
        }

        if (existingFragment == null) {
            showAnchorApp(activity, callback)
        }
    }

    class SelectAnchorAppAdapter(private val appList: List<String>, private val onClickListener: OnAnchorAppSelectListener) :
        RecyclerView.Adapter<SelectAnchorAppAdapter.AnchorAppHolder>() {

        override fun onBindViewHolder(holder: AnchorAppHolder, position: Int) {
            holder.bind(appList[position], onClickListener)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnchorAppHolder {
            val layout = LayoutInflater.from(parent.context).inflate(R.layout.item_app, parent, false)
            return AnchorAppHolder(layout)
        }

        override fun getItemCount(): Int {
            return appList.size
        }

        class AnchorAppHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val appName: TextView = itemView.findViewById(R.id.item_app_name)
            fun bind(app: String, onClickListener: OnAnchorAppSelectListener) {
                appName.text = app
                // Set again on every bind because a recycled holder must report the app it now
                // shows.
                itemView.setOnClickListener {
                    onClickListener.onAnchorAppSelect(app)
                }
            }
        }
    }

    /**
     * Declared as a fun interface so lambdas and function references convert to it, as in
     * showAnchorApp and onViewCreated.
     */
    fun interface OnAnchorAppSelectListener {
        fun onAnchorAppSelect(appName: String?)
    }

    companion object {
        const val TAG = "SelectAnchorAppBottomSheet"
    }
}
