/*
 * Lists the installed apps whose package names appear in the configured anchor list and lets the
 * user pick one. onCreate builds parallel lists of package names and icons and passes them to the
 * nested adapter. A row click reaches OnItemClickListener, which ends the activity with an OK
 * result carrying that package name.
 */
package ru.ralveto.sdk.presentationlayer

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.ralveto.sdk.R
import ru.ralveto.sdk.applyTheme
import ru.ralveto.sdk.datalayer.BrandingProvider
import ru.ralveto.sdk.datalayer.GidConfigProvider

/**
 * Класс отвечает за отображение списка приложений,
 * с помощью которых можно авторизоваться
 */
internal class SelectAnchorAppActivity : AppCompatActivity() {

    /**
     * Package names of matching apps. Index i here, in anchorIcons and in anchorAppInfos refers to
     * the same app.
     */
    private val anchorPackages = arrayListOf<String>()
    private val anchorIcons = arrayListOf<Drawable>()
    private val anchorAppInfos = arrayListOf<ApplicationInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {

        // This runs before super.onCreate and setContentView, so any theme it sets is in place
        // when the layout inflates.
        applyTheme(BrandingProvider.branding)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_anchor_app)
        val packages: PackageManager = packageManager
        val installedApps = packages.getInstalledApplications(DEFAULT_FLAG)
        // The nested scan keeps an installed app once for every config entry equal to its package
        // name, and skips this app itself. For example, installed [a, b, own] with anchors [b,
        // own] keeps only b, and a duplicated entry b would list b twice.
        installedApps.forEach {
            GidConfigProvider.config.anchorApps.forEach { app ->
                if (it.packageName == app && it.packageName != packageName) {
                    anchorPackages.add(it.packageName)
                    // It is added together with the package name, so both lists keep the same
                    // length and order.
                    anchorAppInfos.add(it)
                }
            }
        }

        // Icons load in anchorAppInfos order, which keeps them aligned with anchorPackages for the
        // adapter.
        anchorAppInfos.forEach {
            val icon = packages.getApplicationIcon(it)
            anchorIcons.add(icon)
        }

        val appRecycler: RecyclerView = findViewById(R.id.select_anchor_app_recycler)
        val anchorInfo: TextView = findViewById(R.id.anchor_info)

        // When nothing matches, the info text replaces the list and no adapter is set.
        if (anchorPackages.isEmpty()) {
            anchorInfo.visibility = View.VISIBLE
            appRecycler.visibility = View.GONE
        } else {
            appRecycler.layoutManager = LinearLayoutManager(this)
            appRecycler.adapter = SelectAnchorAppAdapter(
                anchorPackages,
                anchorIcons,
                object : OnItemClickListener {
                    override fun onClick(item: String?) {
                        //идет возврат с найденным приложением
                        val intent = Intent()
                        // The caller reads the chosen package name from this extra.
                        intent.putExtra("EXTRAS.OPEN_AUTH.PACKAGE_NAME", item)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            )
        }

        val backButton: ImageFilterView = findViewById(R.id.back_button)
        // Finishing without setResult leaves the caller with the default canceled result.
        backButton.setOnClickListener {
            finish()
        }
    }

    interface OnItemClickListener {
        fun onClick(item: String?)
    }

    /**
     * Binds position i to appList[i] and imgList[i], so imgList must be at least as long as
     * appList, which sets getItemCount.
     */
    internal class SelectAnchorAppAdapter(
        private val appList: List<String>,
        private val imgList: List<Drawable>,
        private val onClickListener: OnItemClickListener
    ) : RecyclerView.Adapter<SelectAnchorAppAdapter.AnchorAppHolder>() {

        override fun onBindViewHolder(holder: AnchorAppHolder, position: Int) =
            holder.bind(appList[position], imgList[position], onClickListener)

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): AnchorAppHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView attaches the row itself.
            val view = layoutInflater.inflate(R.layout.item_app, parent, false)
            return AnchorAppHolder(view)
        }

        override fun getItemCount(): Int {
            return appList.size
        }

        class AnchorAppHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            private val appName: TextView = itemView.findViewById(R.id.item_app_name)
            private val appImage: ImageView = itemView.findViewById(R.id.item_app_image)

            fun bind(
                app: String,
                image: Drawable,
                onClickListener: OnItemClickListener
            ) {
                // The row shows the raw package name, not an app label.
                appName.text = app
                appImage.setImageDrawable(image)
                // The listener is set on every bind because holders are reused, so a click always
                // reports the row now shown.
                itemView.setOnClickListener {
                    onClickListener.onClick(app)
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_FLAG = 0

    }
}
