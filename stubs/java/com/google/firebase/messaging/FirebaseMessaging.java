// Stand-in for Firebase Cloud Messaging (Google's backend cannot be reached here): no token.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** Always a failed Task: there is no FCM backend to register with. */
    public Task<String> getToken() {
        return Tasks.forException(new IOException("FCM stand-in: no backend, no token"));
    }
}
