// Stand-in for the Adjust purchase add-on (not available here): verification states.
package com.adjust.sdk.purchase;

public enum ADJPVerificationState {
    ADJPVerificationStatePassed,
    ADJPVerificationStateNotVerified
}
