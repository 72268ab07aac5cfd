/*
 * Serializable pair of challenge id and user identifier, read and written under the snake_case
 * JSON keys challenge_id and user_identifier.
 */
package io.evdadex.android.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthChallengeInitiatedPayload (
    @SerialName("challenge_id")
    var challengeId: String,

    @SerialName("user_identifier")
    var userIdentifier: String,
)
