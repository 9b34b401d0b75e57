/*
 * Runs the real QRApplication startup with two test adjustments. SoLoader is put in test mode, and
 * AndroidAnnotations' BackgroundExecutor gets an executor that runs submitted tasks at once on the
 * caller's thread. Delayed tasks are posted to the main looper instead. Both adjustments are
 * installed before super.onCreate, so work started during startup already uses them.
 */
package com.github.melreria.qrscanner;

import android.os.Handler;
import android.os.Looper;

import com.facebook.soloader.SoLoader;

import org.androidannotations.api.BackgroundExecutor;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * QRApplication for Robolectric: SoLoader has no native folder here, and @Background work runs in
 * line so tests see its effects; a delayed one (@Background(delay=...)) is posted on the main
 * looper with its delay, so idleFor runs it.
 */
public class TestQRApplication extends QRApplication {
    @Override
    public void onCreate() {
        // This must come before super.onCreate, which starts the image pipeline that loads native
        // code through SoLoader.
        SoLoader.setInTestMode();
        final Handler main = new Handler(Looper.getMainLooper());
        BackgroundExecutor.setExecutor(new ScheduledThreadPoolExecutor(1) {
            @Override
            public Future<?> submit(Runnable task) {
                // The task runs on the calling thread before submit returns. The returned null
                // means a caller gets no Future to wait on or cancel.
                task.run();
                return null;
            }

            @Override
            public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
                // The delay is converted to milliseconds for postDelayed, so a test must advance
                // the looper clock by at least that much to run the command.
                main.postDelayed(command, unit.toMillis(delay));
                return null;
            }
        });
        super.onCreate();
    }
}
