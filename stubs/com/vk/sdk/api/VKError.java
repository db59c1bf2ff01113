// Stand-in for the VK SDK 1.6 (not available here): an SDK error with its code.
package com.vk.sdk.api;

public class VKError {
    public static final int VK_CANCELED = -1;

    public final int errorCode;

    public VKError(int errorCode) { this.errorCode = errorCode; }
}
