/*
 * Serializable welcome-bonus data for a host app.
 */
package com.brinetia.common.model.models.bonus

import java.io.Serializable

data class WelcomeBonus (
    var hostApp: String?,
    var hostAppTitle: String?,
    var credits: Int,
    var imageUrl: String?,
    var type: String,
) : Serializable {

    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var id: Int = 0

    companion object {
        const val serialVersionUID = 1L
    }
}
