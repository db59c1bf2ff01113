// Stand-in for the VK SDK 1.6 (not available here): how an image is encoded for upload.
package com.vk.sdk.api.photo;

public class VKImageParameters {
    public final String format;

    private VKImageParameters(String format) { this.format = format; }

    public static VKImageParameters pngImage() { return new VKImageParameters("png"); }
}
