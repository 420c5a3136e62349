/*
 * Removes a network prompt from whichever view hosts it, and resumes the video if the prompt was
 * shown over it. For a type-2 prompt it then goes on to the download by posting message 12; a
 * type-1 prompt is only dismissed.
 */
package com.veltatra.client.ads.internals.sdkbridge;

import android.view.View;

import com.veltatra.client.ads.internals.view.NetPromptView;

class ConfirmClickListener implements View.OnClickListener {

    final VideoAdDelegate owner;
    final NetPromptView prompt;
    final int promptType;

    ConfirmClickListener(VideoAdDelegate delegate, NetPromptView netPromptView, int type) {
        owner = delegate;
        prompt = netPromptView;
        promptType = type;
    }

    @Override
    public void onClick(View v) {

        // videoVisible picks the same parent that showNetPrompt added the prompt to, as long as it
        // has not changed since.
        if (owner.videoVisible) {
            owner.videoPlayer.removeView(prompt);

            if (owner.videoPlayer != null) {
                owner.videoPlayer.onResume();
            }
        } else {
            owner.landingView.removeView(prompt);
        }

        if (promptType == 2) {
            owner.mHandler.sendEmptyMessage(12);
        }
    }
}
