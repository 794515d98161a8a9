package tech.galvatix.player.internal.core.api.domain.usecase

/**
 * Use case for retrieving unique identifier of UMA content.
 */
class GetUmaContentIdUseCase {

    /**
     * Use case invocation.
     *
     * @return [Result] that contains unique identifier of UMA content, or an empty [String] if it wasn't set.
     */
    operator fun invoke(): Result<String> {
        // Never fails: an unset id yields success with an empty string, so callers should check
        // for emptiness rather than failure.
        return Result.success(CONTENT_ID ?: "")
    }

    companion object {
        // this variable helps to share the value of the contentId between instances of the GetUmaContentIdUseCase.
        var CONTENT_ID: String? = null
    }
}
