// Stand-in for com.amazonaws.auth.AWSCredentialsProvider of the AWS Android SDK (aws-android-sdk-core), not served here.
package com.amazonaws.auth;

public interface AWSCredentialsProvider {
}
