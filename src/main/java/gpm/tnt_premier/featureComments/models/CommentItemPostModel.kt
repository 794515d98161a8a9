/*
 * A list item for one comment with an optional delete or reply action. Its equality deliberately
 * ignores the date label.
 */
package gpm.tnt_premier.featureComments.models

import gpm.tnt_premier.objects.PostModel

class CommentItemPostModel(
    val personPreviewSymbol: String,
    val personName: String,
    val dateLabel: String,
    val text : String,
    val action: CommentAction?
) : PostModel {

    sealed class CommentAction(open val text: String) {

        data class Delete(override val text: String) : CommentAction(text)
        data class Reply(override val text: String) : CommentAction(text)
    }

    /**
     * Two items differing only in dateLabel compare equal. hashCode uses the same four fields, so
     * equal items hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is CommentItemPostModel) {
            return false
        }
        return personPreviewSymbol == other.personPreviewSymbol &&
                personName == other.personName &&
                text == other.text &&
                action == other.action
    }

    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + personPreviewSymbol.hashCode()
        result = 31 * result + personName.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + (action?.hashCode() ?: 0)
        return result
    }
}
