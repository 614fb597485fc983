// Stand-in for Google's User Messaging Platform (consent) SDK, which no registry here serves: only the members this app calls.
package com.google.android.ump;

public interface FormError {
    int getErrorCode();

    String getMessage();
}
