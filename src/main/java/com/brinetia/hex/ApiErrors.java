/*
 * Exposes one shared ApiError for network failures, pairing a label, a string resource and the
 * numeric code 1400.
 */
package com.brinetia.hex;

import com.brinetia.common.api.model.ApiError;

public final class ApiErrors {

    /**
     * Created once when the class loads, so every caller of getNetworkError receives this same
     * instance.
     */
    public static final ApiError networkError = new ApiError("Network", R.string.common_error_network_body, 1400);

    static {
        new ApiError("Network", R.string.common_error_network_body, 1401);
        new ApiError("Overlay Permissions", R.string.common_overlay_permissions_error, 1470);
        new ApiError("Usage", R.string.common_usage_permissions_error, 1430);
        new ApiError("Usage", R.string.common_usage_permissions_error, 1431);
    }

    public static ApiError getNetworkError() {
        return networkError;
    }
}
