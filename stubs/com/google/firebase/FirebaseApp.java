// Stand-in for Firebase (not available here): initializeApp records the app (app) and sends nothing.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    public static FirebaseApp app;

    private FirebaseApp() { }

    public static FirebaseApp initializeApp(Context context) {
        if (app == null) app = new FirebaseApp();
        return app;
    }
}
