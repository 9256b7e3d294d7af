package com.brinetia.common.api.model

import androidx.annotation.StringRes

/**
 * A known client-side error: its domain, the string resource that explains it and its code.
 */
class ApiError(val domain: String, @StringRes val message: Int, val code: Int)
