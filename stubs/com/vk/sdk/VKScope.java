// Stand-in for the VK SDK 1.6 (not available here): the permissions a login asks for.
package com.vk.sdk;

public final class VKScope {
    public static final String EMAIL = "email";
    public static final String WALL = "wall";
    public static final String PHOTOS = "photos";
}
