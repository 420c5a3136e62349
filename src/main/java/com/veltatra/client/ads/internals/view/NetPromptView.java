/*
 * A dark grey panel with white centered text and a confirm button placed under it; the owner
 * supplies both texts, the click listener and a minimum size.
 */
package com.veltatra.client.ads.internals.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Network prompt: a centered message with a confirm button below it, on a dark grey background.
 */
public class NetPromptView extends RelativeLayout {

    private final TextView messageView;
    private final Button confirmButton;

    public NetPromptView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);

        messageView = new TextView(context);
        // A generated id is needed because the button's BELOW rule refers to the message by id;
        // without an id that rule has nothing to anchor to.
        messageView.setId(View.generateViewId());
        messageView.setTextColor(Color.WHITE);
        messageView.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        messageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(messageView, messageParams);

        confirmButton = new Button(context);
        RelativeLayout.LayoutParams confirmParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Below the message and centered horizontally, so the button sits under the exactly
        // centered text rather than overlapping it.
        confirmParams.addRule(RelativeLayout.BELOW, messageView.getId());
        confirmParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(confirmButton, confirmParams);
    }

    /**
     * @param message The prompt text
     * @param label The confirm button text
     */
    public void setText(String message, String label) {
        messageView.setText(message);
        confirmButton.setText(label);
    }

    /**
     * Sets the minimum size of this view, in px.
     */
    public void setSize(int w, int h) {
        // These are only minimums: the view can still grow beyond them through its parent's
        // measure spec or its content.
        setMinimumWidth(w);
        setMinimumHeight(h);
    }

    public void setConfirmViewClickListener(View.OnClickListener l) {
        confirmButton.setOnClickListener(l);
    }
}
