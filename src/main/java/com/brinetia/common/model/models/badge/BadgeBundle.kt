/*
 * Badge data built directly or from an Android Bundle, with missing strings becoming empty.
 */
package com.brinetia.common.model.models.badge

import android.os.Bundle

import java.io.Serializable

data class BadgeBundle(
    @JvmField var uid: String,
    @JvmField var pid: String,
    @JvmField var pbgid: String,
    @JvmField var name: String,
    @JvmField var imgUrl: String,
    @JvmField var units: Int,
    @JvmField var completedUrl: String,
    @JvmField var hasNext: Boolean
) : Serializable {

    /**
     * units is read as a string, so missing or non-numeric text gives 0; hasNext starts false.
     */
    constructor(data: Bundle) : this(
        data.getString("uid") ?: "",
        data.getString("pid") ?: "",
        data.getString("pbgid") ?: "",
        data.getString("name") ?: "",
        data.getString("imgUrl") ?: "",
        data.getString("units")?.toIntOrNull() ?: 0,
        data.getString("completedUrl") ?: "",
        false
    )

    /**
     * pid comes from the caller and the image from iconURL; other fields stay empty or zero.
     */
    constructor(data: Bundle, pid: String) : this(
        data.getString("uid") ?: "",
        pid,
        "",
        data.getString("name") ?: "",
        data.getString("iconURL") ?: "",
        0,
        "",
        false
    )
}
