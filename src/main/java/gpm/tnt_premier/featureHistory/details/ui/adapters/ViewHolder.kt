/*
 * Holds the title, episode and progress views of one history row, looked up once when the holder
 * is created so binding avoids repeated lookups.
 */
package gpm.tnt_premier.featureHistory.details.ui.adapters

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.featureHistory.R

class ViewHolder(view: View) : RecyclerView.ViewHolder(view){
    val tvTitle: TextView = view.findViewById(R.id.tvTitle)
    val tvEpisode: TextView = view.findViewById(R.id.tvEpisode)
    val progressBar: ProgressBar = view.findViewById(R.id.progressBar)
}
