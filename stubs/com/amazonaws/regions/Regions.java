// Stand-in for com.amazonaws.regions.Regions of the AWS Android SDK (aws-android-sdk-core), not served here.
package com.amazonaws.regions;

public enum Regions {
    US_EAST_1,
    US_WEST_2,
    EU_WEST_1,
    EU_CENTRAL_1
}
