// Stand-in for the Adjust purchase add-on (not available here): the outcome of a verification.
package com.adjust.sdk.purchase;

public class ADJPVerificationInfo {
    private final ADJPVerificationState verificationState;

    ADJPVerificationInfo(ADJPVerificationState verificationState) {
        this.verificationState = verificationState;
    }

    public ADJPVerificationState getVerificationState() { return verificationState; }
}
