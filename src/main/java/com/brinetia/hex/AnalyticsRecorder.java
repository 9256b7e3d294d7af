/*
 * Subclasses the AWS Kinesis Firehose recorder without adding behavior; the constructor passes the
 * local storage directory, region and credentials provider straight to the superclass.
 */
package com.brinetia.hex;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisFirehoseRecorder;
import com.amazonaws.regions.Regions;

import java.io.File;

public final class AnalyticsRecorder extends KinesisFirehoseRecorder {

    public AnalyticsRecorder(File directory, Regions region, AWSCredentialsProvider credentialsProvider) {
        super(directory, region, credentialsProvider);
    }
}
