// Stand-in for the VK SDK 1.6 (not available here): the share dialog's listener type.
package com.vk.sdk.dialogs;

import com.vk.sdk.api.VKError;

public class VKShareDialog {
    public interface VKShareDialogListener {
        void onVkShareComplete(int postId);

        void onVkShareCancel();

        void onVkShareError(VKError error);
    }
}
