// Stand-in for the VK SDK 1.6 (not available here): the outcome of a login.
package com.vk.sdk;

import com.vk.sdk.api.VKError;

public abstract class VKCallback<RESULT> {
    public abstract void onResult(RESULT res);

    public abstract void onError(VKError error);
}
