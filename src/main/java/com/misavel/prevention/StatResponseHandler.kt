/*
 * Handles ResponseEvent by validating the response text and then parsing it as JSON. If the parsed
 * result has renewConfig set, it sends an UpdateConfigWithParams with its path and authority to
 * the config manager. Every other event goes to the base handler.
 */
package com.misavel.prevention

internal class StatResponseHandler(
    private val configManager: BaseAction,
    private val jsonStatResponseParser: ServerResponseParser,
    private val jwsValidator: ValueProvider,
) : BaseMessageEvent() {

    override suspend fun handle(event: Event2, actions: ActorBase) {
        when (event) {
            is ResponseEvent -> handleResponse(event.response)
            else -> super.handle(event, actions)
        }
    }

    private fun handleResponse(response: String) {
        // An empty response is dropped before validation is attempted.
        if (response.isEmpty()) {
            return
        }

        val statResponseModel: StatResponseModel? = parseResponse(response)

        // A failed parse gives a null model, and a null or false flag also sends nothing.
        if (statResponseModel?.renewConfig == true) {
            send(UpdateConfigWithParams(statResponseModel.path, statResponseModel.authority), configManager)
        }
    }

    private fun parseResponse(response: String): StatResponseModel? {
        // If validation fails, getOrNull gives null, so the parser is skipped.
        return jwsValidator.getValue(response).getOrNull()?.let(jsonStatResponseParser::parseResponse)
    }
}
