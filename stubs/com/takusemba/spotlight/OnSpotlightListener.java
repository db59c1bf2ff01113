// Stand-in for the Spotlight library fork (not available here): told when the current target's touch area is touched.
package com.takusemba.spotlight;

public interface OnSpotlightListener {
    void onTargetClicked();
}
