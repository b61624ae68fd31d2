package com.talsaren.optomaprojectorremote.stubs;

import android.content.Context;
import android.hardware.IConsumerIrService;

import org.robolectric.shadows.ShadowServiceManager;

/**
 * Stand-in for the device's IR emitter, which Robolectric does not have: a consumer IR service
 * that says it has an emitter and records each frequency and pattern that the real
 * ConsumerIrManager hands it.
 */
public class FakeIrEmitter extends IConsumerIrService.Default {
    public int frequency;
    public int[] pattern;

    /** Registers a new emitter as the system's consumer IR service and returns it. */
    public static FakeIrEmitter register() {
        FakeIrEmitter emitter = new FakeIrEmitter();
        ShadowServiceManager.addBinderService(
                Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, emitter);
        return emitter;
    }

    @Override
    public boolean hasIrEmitter() {
        return true;
    }

    @Override
    public int[] getCarrierFrequencies() {
        return new int[] {30000, 60000};
    }

    @Override
    public void transmit(String packageName, int carrierFrequency, int[] pattern) {
        this.frequency = carrierFrequency;
        this.pattern = pattern;
    }
}
