// Stand-in for Google's User Messaging Platform (not served by Maven Central): a consent error
// (none occurs in this build).
package com.google.android.ump;

public abstract class FormError {
    public abstract int getErrorCode();

    public abstract String getMessage();
}
