/*
 * Holds one schema field decoded from JSON, renaming snake_case keys, and converts it to the
 * domain field.
 */
package io.evdadex.android.models.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppSchemaField(
    @SerialName(value = "display_name")
    var displayName: String?,
    var type: String?,
    var required: Boolean?,
    @SerialName(value = "owned_by")
    var ownedBy: String?,
    var encryption: AppSchemaFieldEncryption? = null
) {
    /**
     * Arguments go by position, so their order must match the domain constructor.
     */
    fun asDomainModel() = io.evdadex.android.models.domain.AppSchemaField(
        displayName, type, required, ownedBy, encryption?.asDomainModel()
    )
}
