// Stand-in for the Facebook SDK (not available here): login and share answer directly here, so no
// activity result is ever pending.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() { return (requestCode, resultCode, data) -> false; }
    }
}
