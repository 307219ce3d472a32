// Stand-in for Firebase's FirebaseCommonRegistrar (installer-name sanitizing only).
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    /** Makes an installer package name safe as a value: spaces and slashes become underscores. */
    public static String safeValue(String str) {
        return str.replace(' ', '_').replace('/', '_');
    }
}
