/*
 * Lists the three send states ACTIVE, GONE and PROCESSING, with no behaviour attached.
 */
package gpm.tnt_premier.featureComments.models

enum class CommentSendState {

    ACTIVE, GONE, PROCESSING
}
