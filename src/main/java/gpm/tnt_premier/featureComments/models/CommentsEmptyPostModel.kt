/*
 * A stateless singleton item that ends previews when no comments exist.
 */
package gpm.tnt_premier.featureComments.models

import gpm.tnt_premier.objects.PostModel

object CommentsEmptyPostModel : PostModel
