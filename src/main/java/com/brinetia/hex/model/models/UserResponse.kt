package com.brinetia.hex.model.models

import com.google.gson.annotations.SerializedName

data class UserResponse(
    @SerializedName("user") val user: User
)
