/*
 * Runs process-wide setup. The base context is kept in a static field as soon as it is attached.
 * onCreate then sets analytics debug mode, starts the Fresco image pipeline and configures sharing
 * platforms. Next it initializes LeanCloud and registers its model subclasses, and last it opens
 * the local record database. getAppContext returns null if called before attachBaseContext has
 * run.
 */
package com.github.melreria.qrscanner;

import android.app.Application;
import android.content.Context;

import com.avos.avoscloud.AVCloud;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.AVObject;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.github.melreria.qrscanner.constants.Config;
import com.github.melreria.qrscanner.db.RecordDatabase;
import com.github.melreria.qrscanner.model.lean.Donation;
import com.github.melreria.qrscanner.model.lean.MemberInfo;
import com.github.melreria.qrscanner.model.lean.Record;
import com.github.melreria.qrscanner.model.lean.Share;
import com.github.melreria.qrscanner.model.lean.SubscriptionRatio;
import com.github.melreria.qrscanner.model.lean.UserCounter;
import com.github.melreria.qrscanner.share.ShareManager;
import com.umeng.analytics.MobclickAgent;

/**
 * Sets up the image pipeline, LeanCloud and the local database once per process.
 */
public class QRApplication extends Application {
    /**
     * Set in attachBaseContext, which the framework calls before onCreate, so every init step
     * below can read it.
     */
    private static Context sAppContext;

    public static Context getAppContext() {
        return sAppContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        QRApplication.sAppContext = base;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initImagePipeline();
        initLeanCloud();
        initDatabase();
    }

    private void initImagePipeline() {
        MobclickAgent.setDebugMode(Config.DEBUG);

        // Fresco gets the base context stored in sAppContext rather than this Application.
        Fresco.initialize(sAppContext);
        ShareManager.configPlatforms();
    }

    private void initLeanCloud() {
        // With Config.DEBUG false, cloud calls run in production mode and SDK debug logging stays
        // off; true flips both.
        AVCloud.setProductionMode(!Config.DEBUG);
        AVOSCloud.setDebugLogEnabled(Config.DEBUG);
        AVOSCloud.initialize(this, Config.getLeanCloudAppId(), Config.getLeanCloudKey());
        // Subclasses are registered right after initialize, so all six model classes are known to
        // the SDK before onCreate returns.
        registerLeanCloudClasses();
    }

    private void registerLeanCloudClasses() {
        AVObject.registerSubclass(Record.class);
        AVObject.registerSubclass(Share.class);
        AVObject.registerSubclass(UserCounter.class);
        AVObject.registerSubclass(MemberInfo.class);
        AVObject.registerSubclass(Donation.class);
        AVObject.registerSubclass(SubscriptionRatio.class);
    }

    private void initDatabase() {
        RecordDatabase.openDatabase();
    }


}
