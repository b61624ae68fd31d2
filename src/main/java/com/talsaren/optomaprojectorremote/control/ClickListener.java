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
    View mView;
    Context mContext;
    int mId;
    int mFrequency;
    String mTimings;
    ConsumerIrManager mIrManager;
    FragmentActivity mFragmentActivity;
    Boolean mInActivityFragment;

    public ClickListener(View view, Context context, int id, int frequency, String timings,
                         ConsumerIrManager irManager, FragmentActivity fragmentActivity,
                         Boolean inActivityFragment) {
        mView = view;
        mContext = context;
        mId = id;
        mFrequency = frequency;
        mTimings = timings;
        mIrManager = irManager;
        mFragmentActivity = fragmentActivity;
        mInActivityFragment = inActivityFragment;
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
