/*
 * Dispatches on kind to one of three text-node callbacks: fetching a layout result, setting
 * substitute text, and toggling whether that substitute is shown. Substitution state lives in
 * node.C, which is created on the first substitution, so the toggle returns false until then. Both
 * substitution paths invalidate semantics, measurement and draw together after changing state.
 */
package valvovia

import androidx.compose.foundation.text.modifiers.ParagraphLayoutCache
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.text.AnnotatedString

// Lambda implementations for TextStringSimpleNode semantics
class TextNodeLambda(
    val node: TextStringSimpleNode,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? = when (kind) {
        // getTextLayoutResult
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val layoutList = param as MutableList<Any?>
            // The merged colour comes from invoking node.y, or is Color.Unspecified when y is
            // null.
            val layoutResult = node.b().slowCreateTextLayoutResultOrNull(
                style = node.s.merge(color = node.y?.invoke() ?: Color.Unspecified),
            )
            if (layoutResult != null) {
                layoutList.add(layoutResult)
            }
            // Returns true only when a result was found and added to the list.
            layoutResult != null
        }
        // setTextSubstitution
        1 -> {
            val text = (param as AnnotatedString).text
            val substitutionArg = node.C
            if (substitutionArg == null) {
                // If it's the first time we do a substitution we create a new
                // ParagraphLayoutCache and store the substitution on the node
                val newSubstitutionArg = TextStringSimpleNode.TextSubstitutionValue(node.r, text)
                // The cache is built from the node's current values, and its density is copied in
                // before the value is stored on the node.
                val layoutCache = ParagraphLayoutCache(text, node.s, node.t, node.u, node.v, node.w, node.x)
                layoutCache.density = node.b().density
                newSubstitutionArg.layoutCache = layoutCache
                node.C = newSubstitutionArg
            } else if (text != substitutionArg.substitution) {
                // if the text changed, update the substitution and its layout
                substitutionArg.substitution = text
                substitutionArg.layoutCache?.update(text, node.s, node.t, node.u, node.v, node.w, node.x)
            }
            // Invalidation runs even when the text is unchanged, and this branch always returns
            // true.
            node.invalidateSemantics()
            node.invalidateMeasurement()
            node.invalidateDraw()
            true
        }
        // showing substitutions
        else -> {
            val showSubstitution = param as Boolean
            val substitutionArg = node.C
            // Returning false here means no substitution has been set yet, so there is nothing to
            // show or hide.
            if (substitutionArg == null) {
                false
            } else {
                substitutionArg.isShowingSubstitution = showSubstitution
                node.invalidateSemantics()
                node.invalidateMeasurement()
                node.invalidateDraw()
                true
            }
        }
    }
}
