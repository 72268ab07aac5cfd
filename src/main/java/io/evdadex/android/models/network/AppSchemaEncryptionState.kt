/*
 * Decodes the lowercase "enabled"/"disabled" encryption setting from JSON and maps each constant
 * to its same-named domain enum.
 */
package io.evdadex.android.models.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AppSchemaEncryptionState {
    @SerialName("enabled")
    Enabled,
    @SerialName("disabled")
    Disabled;

    fun asDomainModel(): io.evdadex.android.models.domain.AppSchemaEncryptionState {
        // Exhaustive when: a new constant must get a branch here to compile.
        return when(this) {
            Enabled -> io.evdadex.android.models.domain.AppSchemaEncryptionState.Enabled
            Disabled -> io.evdadex.android.models.domain.AppSchemaEncryptionState.Disabled
        }
    }
}
