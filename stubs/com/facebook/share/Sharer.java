// Stand-in for the Facebook SDK (not available here): sharing and its result.
package com.facebook.share;

public interface Sharer {
    final class Result {
    }
}
