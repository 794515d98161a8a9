package gpm.premier.component.presnetationlayer.adapters.calculators

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Diff callback for the untyped lists of AbstractAdapter. Subclasses tell which items are the same;
 * contents are the same when the items are equal.
 */
abstract class AbstractCalculator : DiffUtil.ItemCallback<Any>() {

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
