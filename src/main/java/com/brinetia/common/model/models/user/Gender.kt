package com.brinetia.common.model.models.user

/**
 * The user's gender, UNDEFINED until one is chosen.
 */
enum class Gender {
    UNDEFINED,
    MALE,
    FEMALE,
    OTHER,
}
