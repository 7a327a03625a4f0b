/*
 * Declares the binder interface for a remote connection service, covering confirmation requests,
 * messages and notifications to a master, cloud app requests, hotword storage and NLP session
 * control. Some methods return a result directly. saveHotwords, removeHotwords, checkNLPWithAsr
 * and getAppTypeWithDomain return void and instead hand an IRKConnectionCallback to the remote
 * side.
 */
package qualerix.os;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IRKConnectionUtil extends IInterface{
    public String descriptor = "qualerix.os.IRKConnectionUtil";
    
    /**
     * Codes run from FIRST_CALL_TRANSACTION + 0 to + 15 with no gaps, but their order differs from
     * the method order below. For example, the notification code is + 2 while pushMessageToMaster
     * is declared before pushNotificationToMaster, so each side must dispatch by constant and not
     * by position.
     */
    public static final int REQUEST_CONFIRM_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION + 0;
    public static final int GET_QUALERIX_LOCATION_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION + 1;
    public static final int PUSH_NOTIFICATION_TO_MASTER_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION + 2;
    public static final int PUSH_MESSAGE_TO_MASTER_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION + 3;
    public static final int SEND_MESSAGE_THROUGH_REMOTE_CHANNEL_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION + 4;
    public static final int PUSH_NOTIFICATION_TO_MASTER_WITH_EXTRA_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION + 5;
    public static final int ADD_APPLICATION_PROFILE_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION + 6;
    public static final int ADD_WIDGET_MESSAGE_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION + 7;
    public static final int STORE_USER_INFOS_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION + 8;
    public static final int SEND_CLOUD_APP_REQUEST_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION + 9;
    public static final int SAVE_HOTWORDS_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION + 10;
    public static final int REMOVE_HOTWORDS_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION + 11;
    public static final int CLEAR_NLP_SESSION_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION + 12;
    public static final int CHECK_NLP_WITH_ASR_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION + 13;
    public static final int GET_APP_TYPE_WITH_DOMAIN = IBinder.FIRST_CALL_TRANSACTION + 14;
    public static final int SEND_WIDGET = IBinder.FIRST_CALL_TRANSACTION + 15;

    public boolean requestConfirm(String confirmationJsonStr) throws RemoteException;
    
    public String getQualerixLocation() throws RemoteException;
    
    public boolean pushMessageToMaster(String message) throws RemoteException;
    public void sendMessageThroughRemoteChannel(String jsonString) throws RemoteException;
    
    public boolean pushNotificationToMaster(String title, String message) throws RemoteException;
	public boolean addApplicationProfile(String appId, String key, String value) throws RemoteException;
	public boolean addWidgetMessage(String jsonString) throws RemoteException;
    public void storeUserInfos(String key, String value) throws RemoteException;
	public String sendCloudAppRequest(String extra, String content) throws RemoteException;
	
	/**
	 * These four return void, so the IRKConnectionCallback passed in is the only route by which a
	 * result can reach the caller.
	 */
	public void saveHotwords(String hotwords, String extra, String type, IRKConnectionCallback callback) throws RemoteException;
    public void removeHotwords(String hotwords, String type, IRKConnectionCallback callback) throws RemoteException;
    public void clearNLPSession() throws RemoteException;
    public void checkNLPWithAsr(String jsonString, IRKConnectionCallback callback) throws RemoteException;
    public void getAppTypeWithDomain(String domain, IRKConnectionCallback callback) throws RemoteException;

    public boolean sendWidget(String widgetType, String widgetContent) throws RemoteException;
}
