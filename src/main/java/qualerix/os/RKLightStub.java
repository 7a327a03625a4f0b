/*
 * Holds the transaction codes, flag values and interface token for a light service, plus a Proxy
 * that turns each IRKLight call into one synchronous binder transaction. Each public Proxy method
 * picks a flag and fixed defaults, then delegates to one of six private helpers, one per
 * transaction code. That helper writes the token, the flag and any extra fields, calls transact,
 * rethrows a remote exception from the reply and recycles both parcels. The field layout each
 * helper writes is what the receiving side has to read back, field by field.
 */
package qualerix.os;

import android.graphics.Color;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RKLightStub extends Binder implements IInterface {
    public RKLightStub() {
        // Registers this object under DESCRIPTOR so a lookup from the same process finds it
        // instead of building a Proxy.
        attachInterface(this, DESCRIPTOR);
    }

    public static IRKLight asInterface(IBinder binder) {
        // Returns the registered local object when the binder lives in this process; otherwise a
        // new Proxy sends every call through transact.
        IRKLight in = (IRKLight) binder.queryLocalInterface(DESCRIPTOR);
        if (in!=null) {
            return in;
        }
        return new Proxy(binder);
    }


    @Override
    public IBinder asBinder() {
        return this;
    }


    /**
     * 设置灯效
     * */
    private static final int TC_FIRST_CALL = IBinder.FIRST_CALL_TRANSACTION; // 1
    /**
     * Each TC_ code below is the code a Proxy helper passes to transact, and the flag constants
     * after it are the values that helper writes as its first int.
     */
    public static final int TC_SET_LOCK = IBinder.FIRST_CALL_TRANSACTION + 10; // 11
    public static final int LOCK_FLAG_FREE = 0x00; //正常，该有什么灯有什么灯
    public static final int LOCK_FLAG_MIC_LOCK = 0x02; //锁累，灯是晕的，功能失效

    public static final int TC_SET_CONFIG = IBinder.FIRST_CALL_TRANSACTION + 20; // 21
    public static final int CONFIG_FLAG_BUSY = 0x01;
    public static final int CONFIG_FLAG_STANDBY = 0x02;
    public static final int CONFIG_FLAG_FREE = 0x00;

    public static final int TC_SET_HIBERNATE = IBinder.FIRST_CALL_TRANSACTION + 40; // 41
    public static final int HIBERNATE_FLAG_FREE = 0x00;
    public static final int HIBERNATE_FLAG_POWER_HIBERNATE = 0x01;


    public static final int TC_SET_POWER = IBinder.FIRST_CALL_TRANSACTION + 60; // 61
    public static final int POWER_FLAG_OFF = 0x00;
    public static final int POWER_FLAG_FLASH = 0x01;


    public static final int TC_SET_MIND = IBinder.FIRST_CALL_TRANSACTION + 100; // 101
    public static final int MIND_FLAG_INIT = 0x00;
    public static final int MIND_FLAG_AWAKE = 0x01;
    public static final int MIND_FLAG_PAUSE = 0x05;
    public static final int MIND_FLAG_SLEEP = 0x02;
    public static final int MIND_FLAG_EXEC = 0x08;
    public static final int MIND_FLAG_TTS = 0x14;
    public static final int MIND_FLAG_DISMISS_TTS = 0x15;
    public static final int MIND_FLAG_DISMISS_PAUSE = 0x16;

    public static final int TC_SET_MODAL = IBinder.FIRST_CALL_TRANSACTION + 300; // 301
    public static final int MODAL_FLAG_DISMISS = 0x00;
    public static final int MODAL_FLAG_FLASH = 0x01;
    public static final int MODAL_FLAG_BATTERY_RATIO = 0x0a;
    public static final int MODAL_FLAG_VOLUMN_RATIO = 0x0b;
    public static final int MODAL_FLAG_RING = 0X0c;
    public static final int MODAL_FLAG_VOLUMN_FLASH = 0x0d;

    /**
     * Turns a transaction code into its constant name for logging; 101 gives "TC_SET_MIND", and
     * any unlisted code, such as 2, gives null.
     */
    protected String tcToStr(int transaction_code) {
        switch (transaction_code) {
            case TC_FIRST_CALL: return "FIRST_CALL_TRANSACTION";
            case TC_SET_MIND: return "TC_SET_MIND";
            case TC_SET_LOCK: return "TC_SET_LOCK";
            case TC_SET_CONFIG: return "TC_SET_CONFIG";
            case TC_SET_HIBERNATE: return "TC_SET_HIBERNATE";
            case TC_SET_POWER: return "TC_SET_POWER";
            case TC_SET_MODAL: return "TC_SET_MODAL";
        }
        return null;
    }

    /**
     * Written first into every Proxy parcel and used by the constructor's registration, so both
     * ends of each transaction must use this same string.
     */
    public static final String DESCRIPTOR = "com.qualerix.light";
    public static final String TAG = RKLightStub.class.getSimpleName();

    public static class Proxy implements  IRKLight {
        public Proxy(IBinder obj) {
            // remote is set once here; every transaction goes to this binder, and asBinder returns
            // it rather than the proxy.
            remote = obj;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public void setMindInit() throws RemoteException {
            setMindInReal(MIND_FLAG_INIT, 0.0f);
        }

        @Override
        public void setMind(float angle) throws RemoteException {
            setMindInReal(MIND_FLAG_AWAKE, angle);
        }

        @Override
        public void setMindPause() throws RemoteException {
            setMindInReal(MIND_FLAG_PAUSE, 0.0f);
        }

        @Override
        public void setMindSleep() throws RemoteException {
            setMindInReal(MIND_FLAG_SLEEP, 0.0f);
        }

        @Override
        public void setMindExec() throws RemoteException {
            // This method sends MIND_FLAG_DISMISS_PAUSE, while setMindExecInReal below is the one
            // that sends MIND_FLAG_EXEC.
            setMindInReal(MIND_FLAG_DISMISS_PAUSE, 0.0f);
        }
        @Override
        public void setMindExecInReal() throws RemoteException {
            setMindInReal(MIND_FLAG_EXEC, 0.0f);
        }

        @Override
        public void setMindTTS(boolean cmd) throws RemoteException {
            // true sends MIND_FLAG_TTS and false sends MIND_FLAG_DISMISS_TTS, both with no angle.
            setMindInReal(cmd? MIND_FLAG_TTS : MIND_FLAG_DISMISS_TTS, 0.0f);
        }

        private void setMindInReal(int flag, float angle) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _repliy = Parcel.obtain();
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeInt(flag);
                // The angle is written only for MIND_FLAG_AWAKE, so the parcel length depends on
                // the flag. setMind(30f) writes the token, 1 and 30.0, while setMindSleep writes
                // the token and 2 with nothing after it. The reader must decide from the flag
                // whether a float follows.
                if (flag == MIND_FLAG_AWAKE) {
                    _data.writeFloat(angle);
                }
                // Flags 0 makes this a blocking two-way call; readException then rethrows any
                // exception the service wrote into the reply.
                remote.transact(TC_SET_MIND, _data, _repliy, 0);
                _repliy.readException();
            } finally {
                _data.recycle();
                _repliy.recycle();
            }
        }

        @Override
        public void setLock(boolean cmd) throws RemoteException {
            // true sends LOCK_FLAG_MIC_LOCK and false sends LOCK_FLAG_FREE.
            setLockStat(cmd ? LOCK_FLAG_MIC_LOCK : LOCK_FLAG_FREE);
        }

        private void setLockStat(int code) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _repliy = Parcel.obtain();
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeInt(code);
                remote.transact(TC_SET_LOCK, _data, _repliy, 0);
                _repliy.readException();
            } finally {
                _data.recycle();
                _repliy.recycle();
            }
        }

        @Override
        public void setHibernate(boolean cmd) throws RemoteException {
            // true sends HIBERNATE_FLAG_POWER_HIBERNATE and false sends HIBERNATE_FLAG_FREE.
            setHibernateStat(cmd ? HIBERNATE_FLAG_POWER_HIBERNATE : HIBERNATE_FLAG_FREE);
        }

        private void setHibernateStat(int code) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _repliy = Parcel.obtain();
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeInt(code);
                remote.transact(TC_SET_HIBERNATE, _data, _repliy, 0);
                _repliy.readException();
            } finally {
                _data.recycle();
                _repliy.recycle();
            }
        }

        @Override
        public void setPowerOff() throws RemoteException {
            // Always sends a repeat count of 3 with POWER_FLAG_OFF; no Proxy method sends
            // POWER_FLAG_FLASH.
            setPowerInReal(POWER_FLAG_OFF, 3);
        }

        private void setPowerInReal(int flag, int repeat) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _repliy = Parcel.obtain();
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeInt(flag);
                // Unlike the other single-flag helpers, a second int, the repeat count, follows
                // the flag.
                _data.writeInt(repeat);
                remote.transact(TC_SET_POWER, _data, _repliy, 0);
                _repliy.readException();
            } finally {
                _data.recycle();
                _repliy.recycle();
            }
        }

        @Override
        public void setStandby(boolean cmd) throws RemoteException {
            // Standby and busy share TC_SET_CONFIG, and false in either sends CONFIG_FLAG_FREE, so
            // setStandby(false) and setBusy(false) produce the same transaction.
            setConfigInReal(cmd ? CONFIG_FLAG_STANDBY : CONFIG_FLAG_FREE);
        }

        @Override
        public void setBusy(boolean cmd) throws RemoteException {
            setConfigInReal(cmd ? CONFIG_FLAG_BUSY : CONFIG_FLAG_FREE);
        }

        private void setConfigInReal(int flag) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _repliy = Parcel.obtain();
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeInt(flag);
                remote.transact(TC_SET_CONFIG, _data, _repliy, 0);
                _repliy.readException();
            } finally {
                _data.recycle();
                _repliy.recycle();
            }
        }

        @Override
        public void shotConfirm(int repeat) throws RemoteException {
            // Same as shotFlash with during fixed at 500 and confirm_color; shotException differs
            // only in using exception_color.
            setModalInReal(MODAL_FLAG_FLASH, 0.0f, 500, 0.5f, 0, confirm_color, repeat, true);
        }

        @Override
        public void shotException(int repeat) throws RemoteException {
            setModalInReal(MODAL_FLAG_FLASH, 0.0f, 500, 0.5f, 0, exception_color, repeat, true);
        }

        @Override
        public void shotFlash(int color, long during, int repeat) throws RemoteException {
            setModalInReal(MODAL_FLAG_FLASH, 0.0f, during, 0.5f, 0, color, repeat, true);
        }

        @Override
        public void shotRing(int color) throws RemoteException {
            // The only modal call with autodismiss false; repeat is fixed at 1 and the during
            // fields are zero.
            setModalInReal(MODAL_FLAG_RING, 0.0f, 0, 0.0f, 0, color, 1, false);
        }

        @Override
        public void dismissModal() throws RemoteException {
            // Sends MODAL_FLAG_DISMISS with every numeric field zero and autodismiss true.
            setModalInReal(MODAL_FLAG_DISMISS, 0.0f, 0, 0.0f, 0, 0, 0, true);
        }

        @Override
        public void setProgress(int type, float progress) throws RemoteException {
            // type is sent unchanged as the modal flag, such as MODAL_FLAG_BATTERY_RATIO or
            // MODAL_FLAG_VOLUMN_RATIO, and progress travels in the value field.
            setModalInReal(type, progress, 0, 0.0f, 0, 0, 1, true);
        }

        @Override
        public void shotVolumnFlash() throws RemoteException {
            setModalInReal(MODAL_FLAG_VOLUMN_FLASH, 0.0f, 0, 0.5f, 0, confirm_color, 1, true);
        }

        private void setModalInReal(int flag, float value, long during, float during_pt, long delay, int color, int repeat,
                                    boolean autodismiss) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _repliy = Parcel.obtain();
            try {
                // All eight fields are written on every call, in this order: int flag, float
                // value, long during, float during_pt, long delay, int color, int repeat, and
                // autodismiss as int 1 or 0. Fields a call does not use are sent as zero, so the
                // layout never changes; shotRing(c) writes MODAL_FLAG_RING, 0.0, 0, 0.0, 0, c, 1,
                // 0.
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeInt(flag);
                _data.writeFloat(value);
                _data.writeLong(during);
                _data.writeFloat(during_pt);
                _data.writeLong(delay);
                _data.writeInt(color);
                _data.writeInt(repeat);
                _data.writeInt(autodismiss? 1 : 0);
                remote.transact(TC_SET_MODAL, _data, _repliy, 0);
                _repliy.readException();
            } finally {
                _data.recycle();
                _repliy.recycle();
            }
        }

        IBinder remote;
    }

    /**
     * Opaque white, since alpha, red, green and blue are all 255; used by shotConfirm and
     * shotVolumnFlash.
     */
    public static final int confirm_color = Color.argb(255, 255, 255, 255);
    /**
     * Opaque, with red 255, green 34 and blue 0; used by shotException.
     */
    public static final int exception_color = Color.argb(255, 255, 34, 0);
}
