package com.brinetia.common.model.models.bonus

/**
 * An offer that runs for a limited time.
 */
interface SpecialOfferData {

    /** The whole length of the offer, in milliseconds. */
    fun duration(): Long

    /** The milliseconds left until the offer ends (negative once it has ended). */
    fun timeRemaining(): Long

    /** Whether the offer is running now. */
    fun isValid(): Boolean
}
