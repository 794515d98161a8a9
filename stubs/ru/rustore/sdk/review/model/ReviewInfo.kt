// Stand-in for the RuStore in-app review SDK (ru.rustore.sdk:review), served only from RuStore's own
// repository: the data that requestReviewFlow prepares for launchReviewFlow.
package ru.rustore.sdk.review.model

class ReviewInfo
