/*
 * Builds a named analytics event whose JSON params hold the API error's code, domain and message,
 * all written once at construction.
 */
package com.brinetia.hex

import com.brinetia.common.api.model.ApiResult

internal class AnalyticsErrorEvent(name: String, error: ApiResult.ApiError) : AnalyticsEvent(name) {
    init {
        params.put("code", error.code)
        params.put("domain", error.domain)
        params.put("message", error.message)
    }
}
