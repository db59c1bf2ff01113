// Stand-in for Fast Android Networking (not available here): a failed request or decode.
package com.androidnetworking.error;

public class ANError extends Exception {
    public ANError(String message) { super(message); }

    public ANError(Throwable cause) { super(cause); }
}
