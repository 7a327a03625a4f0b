/*
 * Declares the operations of a remote light controller: mind-state animations, lock, power and
 * busy states, one-shot confirm, exception, flash and ring effects, and progress display. Unlike
 * the other interfaces here, it defines no descriptor and no transaction codes.
 */
package qualerix.os;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRKLight extends IInterface {
    
    /**
     * BATTERY and VOLUMN are int tags. Nothing in this interface ties them to a parameter, and the
     * type argument of setProgress and the color arguments accept any int.
     */
    public final static int BATTERY = 10;
    public final static int VOLUMN = 11;
    
    public void setMindInit() throws RemoteException;
    public void setMind(float energy) throws RemoteException;
    public void setMindPause()throws RemoteException;
    public void setMindSleep()throws RemoteException;
    public void setMindExec() throws RemoteException;
    public void setMindExecInReal() throws RemoteException;
    public void setMindTTS(boolean play) throws RemoteException;
    
    public void setLock(boolean lock) throws RemoteException;

    public void setHibernate(boolean hibernatge) throws RemoteException;
    public void setPowerOff() throws RemoteException;
    public void setStandby(boolean standby) throws RemoteException;
    
    public void setBusy(boolean busy) throws RemoteException;

    public void shotConfirm(int repeat) throws RemoteException;
    public void shotException(int repeat) throws RemoteException;
    public void shotFlash(int color, long during, int repeat) throws RemoteException;
    public void shotRing(int color) throws RemoteException;
    public void dismissModal() throws RemoteException;
    public void setProgress(int type, float progress) throws RemoteException;
    
    public void shotVolumnFlash() throws RemoteException;
}
