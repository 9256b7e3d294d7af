package com.brinetia.common.api.model

/**
 * Result of a call to the API: the answer's data, or the error it failed with.
 */
sealed class ApiResult<out T> {

    data class ApiSuccess<out T>(val data: T) : ApiResult<T>()

    data class ApiError(val code: Int, val domain: String, val message: String) : ApiResult<Nothing>()
}
