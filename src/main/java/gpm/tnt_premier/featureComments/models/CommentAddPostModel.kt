/*
 * A mutable list item holding the person symbol that heads every preview.
 */
package gpm.tnt_premier.featureComments.models

import gpm.tnt_premier.objects.PostModel

data class CommentAddPostModel(var personSymbol: String) : PostModel
