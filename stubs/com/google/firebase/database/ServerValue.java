// Stand-in for Firebase Realtime Database's ServerValue, written for this project: increment(n)
// gives the {".sv": {"increment": n}} marker that the FirebaseDatabase stand-in, when it is written,
// replaces by the stored number plus n (an absent value counting as 0).
package com.google.firebase.database;

import java.util.Collections;

public class ServerValue {
    public static Object increment(long delta) {
        return Collections.singletonMap(".sv", Collections.singletonMap("increment", delta));
    }

    public static Object increment(double delta) {
        return Collections.singletonMap(".sv", Collections.singletonMap("increment", delta));
    }
}
