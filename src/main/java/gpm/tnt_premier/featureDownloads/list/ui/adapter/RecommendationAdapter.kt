/*
 * Shows recommended titles with their images and reports the id of a tapped title through
 * recommendationClickFun.
 */
package gpm.tnt_premier.featureDownloads.list.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.featureBase.ui.extensions.load
import gpm.tnt_premier.featureDownloads.R
import gpm.tnt_premier.featureDownloads.list.model.RecommendationItem

class RecommendationAdapter(
    private val recommendationItems: List<RecommendationItem>,
    private val recommendationClickFun: (filmId: String) -> Unit
) : RecyclerView.Adapter<RecommendationAdapter.ViewHolder>() {

    override fun getItemCount(): Int = recommendationItems.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.apply {
            val recommendationItem = recommendationItems[position]

            // These lookups are not safe calls, so view_recommendation has to contain both
            // title_text and image_view.
            findViewById<TextView>(R.id.title_text).text = recommendationItem.title
            val imageView = findViewById<AppCompatImageView>(R.id.image_view)
            // A null URL clears the image, so a recycled row does not keep the picture of the
            // title it showed before.
            recommendationItem.imageUrl?.let { url ->
                imageView.load(url)
            } ?: imageView.setImageDrawable(null)

            setOnClickListener {
                // Items without an id ignore clicks instead of passing null.
                recommendationItem.id?.let { recommendationClickFun(it) }
            }
        }
    }

    /**
     * One layout serves every row, and viewType is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_recommendation,
                parent,
                false
            )
        )
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
