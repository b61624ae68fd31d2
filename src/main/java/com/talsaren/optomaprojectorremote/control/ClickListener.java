package com.talsaren.optomaprojectorremote.control;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

/**
 * Sends one key's IR code: the comma-separated timing string, in microseconds, at the given
 * carrier frequency through the ConsumerIrManager.
 */
public class ClickListener implements View.OnClickListener {
    Context mContext;
    int mFrequency;
    String mTimings;
    ConsumerIrManager mIrManager;

    /**
     * Each page also hands in its view, the key's id, its activity and its host flag; sending
     * needs none of them, so they are not kept.
     */
    public ClickListener(View view, Context context, int id, int frequency, String timings,
                         ConsumerIrManager irManager, FragmentActivity fragmentActivity,
                         Boolean inActivityFragment) {
        mContext = context;
        mFrequency = frequency;
        mTimings = timings;
        mIrManager = irManager;
    }

    /**
     * Transmits the pattern, or says in a Toast that the device has no IR emitter and sends
     * nothing.
     */
    @Override
    public void onClick(View v) {
        if (mIrManager == null || !mIrManager.hasIrEmitter()) {
            Toast.makeText(mContext, "No IR emitter found on this device", Toast.LENGTH_LONG)
                    .show();
            return;
        }
        String[] parts = mTimings.split(",");
        int[] pattern = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            pattern[i] = Integer.parseInt(parts[i].trim());
        }
        mIrManager.transmit(mFrequency, pattern);
    }
}
