package com.github.melreria.qrscanner;

import com.facebook.soloader.SoLoader;

import org.androidannotations.api.BackgroundExecutor;

/** QRApplication for Robolectric: SoLoader has no native folder here, and @Background work runs in line so tests see its effects. */
public class TestQRApplication extends QRApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        BackgroundExecutor.setExecutor(Runnable::run);
        super.onCreate();
    }
}
