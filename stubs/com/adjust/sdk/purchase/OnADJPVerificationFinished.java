// Stand-in for the Adjust purchase add-on (not available here): told the outcome of a verification.
package com.adjust.sdk.purchase;

public interface OnADJPVerificationFinished {
    void onVerificationFinished(ADJPVerificationInfo info);
}
