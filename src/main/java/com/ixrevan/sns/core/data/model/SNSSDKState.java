package com.ixrevan.sns.core.data.model;

/** The SDK's verification state. */
public enum SNSSDKState {
    Initial,
    Ready,
    Incomplete,
    Pending,
    Approved,
    FinallyRejected,
    Failed
}
