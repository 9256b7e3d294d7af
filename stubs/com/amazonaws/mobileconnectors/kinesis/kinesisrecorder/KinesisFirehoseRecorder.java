// Stand-in for com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisFirehoseRecorder of the AWS Android SDK (aws-android-sdk-kinesis), not served here.
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Regions;

import java.io.File;

public class KinesisFirehoseRecorder {
    private final File directory;
    private final Regions region;
    private final AWSCredentialsProvider credentialsProvider;

    /** Keeps its records in the given directory, which it creates, for the Firehose of the given region. */
    public KinesisFirehoseRecorder(File directory, Regions region, AWSCredentialsProvider credentialsProvider) {
        if (directory == null || region == null || credentialsProvider == null) {
            throw new IllegalArgumentException("directory, region and credentials provider are required");
        }
        directory.mkdirs();
        this.directory = directory;
        this.region = region;
        this.credentialsProvider = credentialsProvider;
    }
}
