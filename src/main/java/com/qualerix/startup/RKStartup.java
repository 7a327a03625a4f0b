/*
 * Runs as a standalone boot-time process whose main drives startup in a fixed order. It first
 * blocks until the incubator service reports that it is initialized. It then handles the persisted
 * first-boot flag and starts networking through the network starter service. Last, it asks the
 * power manager to initialize the siren before reporting boot completion, and every later step
 * runs only after the earlier ones have returned.
 */
package com.qualerix.startup;

import android.os.RemoteException;
import android.os.SystemProperties;
import android.util.Log;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import qualerix.os.IRKPowerManager;
import qualerix.os.internal.IRKIncubator;
import qualerix.os.internal.RKIncubatorNotifierBase;
import qualerix.os.internal.RKNetworkStarter;
import qualerix.services.util.RemoteServiceHelper;

public class RKStartup {
    private static final String TAG = "RKStartup";
    private static final String RKPERSIST_FIRSTBOOT = "persist.sys.qualerix.firstboot"; 
    private static final String FIRST_GUIDE_OGG = "/system/sounds/firstguide.ogg";
    
    public static void main(String[] args) {
        Log.i(TAG, "startup process running, is first boot " +
                RKStartup.isFirstBoot());
        RKStartup.ensureIncubatorInitialized();
        
        // This branch only logs and clears the flag, so the first-boot path is taken once until
        // the property is set to something other than false again.
        if (isFirstBoot()) {
            Log.i(TAG, "DO FIRST GUIDE");
            RKStartup.disableFirstBoot();
        } else {
            Log.i(TAG, "NOT FIRST GUIDE");
        }
        
        RKNetworkStarter ns = (RKNetworkStarter) RemoteServiceHelper.getService("network_starter");
        assert(ns != null);
        ns.start(true); // start networks
        
        Log.i(TAG, "incubator ready, continue initialization");

        IRKPowerManager mRKPowerManager = (IRKPowerManager) RemoteServiceHelper.getService("rk_power_manager");

        if (mRKPowerManager != null) {
            try {
                Log.i(TAG, "prepare send boot complete");
                Log.i(TAG, "go qualerix!");
                // A failed siren init returns before the boot-completed notification and skips the
                // final log. A null power manager or a thrown exception still falls through to the
                // final log.
                boolean sirenReady = mRKPowerManager.initSiren();
                if (!sirenReady) {
                    Log.e(TAG, "init siren res failed !");
                    return;
                }
                // Sent only after initSiren returned true, with no extra data.
                mRKPowerManager.notifyPowerState(4096 /*POWER_STATE_BOOT_COMPLETED*/, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, "power is null! when startup may cause hang!");
        }
        Log.i(TAG, "notify power boot done");
    }
    
    private static boolean isFirstBoot() {
        String v = SystemProperties.get(RKPERSIST_FIRSTBOOT);
        // Any value other than the exact string false, including an unset property, counts as a
        // first boot.
        return (null == v || !v.equals("false"));
    }
    
    private static void disableFirstBoot() {
        SystemProperties.set(RKPERSIST_FIRSTBOOT, "false");
    }
    
    private static void ensureIncubatorInitialized() {
        final IRKIncubator incubator = RemoteServiceHelper.getIncubator();
        assert(null != incubator);
        
        // The lock is taken before the notifier is registered, and await releases it, so
        // onInitialized cannot signal until this thread is already waiting. A signal sent before
        // the wait began would be lost and await would not return.
        final ReentrantLock locker = new ReentrantLock();
        final Condition cond = locker.newCondition();
        
        try {
            locker.lock();
            incubator.setStatusNotifier(new RKIncubatorNotifierBase() {
                @Override
                public void onInitialized() {
                    try {
                        locker.lock();
                        Log.i(TAG, "incubator initialized");
                        cond.signal();
                    } finally {
                        locker.unlock();
                    }
                }
            });
            Log.i(TAG, "await incubator initialized");
            // Returns once onInitialized signals or the thread is interrupted; an interrupt ends
            // the wait with no log and startup continues.
            cond.await();
        } catch (RemoteException e) { 
            Log.e(TAG, "RPC to incubator failed.");
            e.printStackTrace();
        } catch (InterruptedException e) {
        } finally {
            locker.unlock();
        }
    }
    
    @SuppressWarnings("unused")
    static native void nativeFirstGuide();
}
