/*
 * Logs a device into the account service over HTTPS on a background thread and reports the outcome
 * through a callback. R2Login stores the device id, secret and callback, then starts a worker
 * thread. The worker resolves the account host and posts a serialized protobuf login request to
 * the resolved address, keeping the original host name for the Host header and the hostname
 * verifier, and then parses the protobuf reply. The device id, secret and session id live in
 * static fields, so the static getters return values from the most recent call on any instance.
 */
package qualerix.connection.login.request;

import android.content.Context;
import android.util.Log;

import com.qualerix.server.framework.protocol.protobuff.LoginReqPBWrap;
import com.qualerix.server.framework.protocol.protobuff.LoginResPBWrap;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

import qualerix.connection.RKConnectionHelper;
import qualerix.connection.login.callback.R2ConnectionLoginCallback;
import qualerix.connection.model.HostResolveInfo;

public class R2ConnectionLoginRequest {

    private static final String TAG = "R2ConnectionLoginRequest";
    private Context mContext;
    private String mR2DeviceUI;
    private R2ConnectionLoginCallback mCallback;
    /**
     * Static and shared by all instances; it is set on the worker thread only when the server
     * reports success, and it stays null until the first success.
     */
    private static String mSessionID;
    private static String mDeviceUI;
    private static String mR2Secret;
    
    /**
     * Returns at once after storing the arguments; the outcome arrives later on the worker thread
     * through onR2LoginSuccess, onR2LoginFailed or onR2LoginError, and nothing is reported when
     * callback is null.
     */
    @SuppressWarnings("deprecation")
    public void R2Login(Context context, String r2DeviceUI, String r2Secret, R2ConnectionLoginCallback callback){
        Log.i(TAG, "r2 login with device: " + r2DeviceUI);
        mContext = context;
        mR2DeviceUI = r2DeviceUI;
        mDeviceUI = r2DeviceUI;
        mR2Secret = r2Secret;
        mCallback = callback;
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // The returned info carries both the resolved host, which goes into the URL,
                    // and the original host, which goes into the Host header and the hostname
                    // verifier.
                    HostResolveInfo accountHostResolveInfo = RKConnectionHelper.getResolvedHostByName(mContext,0);
                    Log.i(TAG, "get account host resolved: " + accountHostResolveInfo.isSuccess() + ", host resolved: " + accountHostResolveInfo.getHostResovled() + ", origin host: " + accountHostResolveInfo.getOriginHost());
                    
                    final String serviceUrl = "https://" + accountHostResolveInfo.getHostResovled() + "/login.do";
                    Log.i(TAG, "account URL: " + serviceUrl);
                    
                    HttpClient httpClient = getNewHttpClient(accountHostResolveInfo.getOriginHost());
                    HttpPost httpPost = new HttpPost(serviceUrl);
                    // Replaces the Host header the client would derive from the resolved URL, so
                    // the server sees the original name even though the connection goes to the
                    // resolved address.
                    httpPost.setHeader("Host", accountHostResolveInfo.getOriginHost());
                    httpPost.setHeader("Content-Type", "application/octet-stream");
                    
                    //x_request_datetime
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                    Date currentDate = new Date();
                    // The value is the formatted local time with milliseconds and zone offset, a
                    // semicolon, then epoch milliseconds; both parts come from the same Date, so
                    // they describe the same instant.
                    String currentTimeStamp = df.format(currentDate) + ";" + currentDate.getTime();
                    httpPost.setHeader("x_request_datetime", currentTimeStamp);
                    Log.i(TAG, "current x_request_datetime: " + currentTimeStamp);
                    
                    // The body timestamp comes from a second Date, so it can be a few milliseconds
                    // later than the instant in the header.
                    LoginReqPBWrap.LoginReqPB req = LoginReqPBWrap.LoginReqPB.newBuilder()
                            .setIdentity(LoginReqPBWrap.LoginReqPB.Identity.roki)
                            .setReqType(LoginReqPBWrap.LoginReqPB.ReqType.login)
                            .setUuid(mR2DeviceUI)
                            .setSecret(mR2Secret)
                            .setTimestamp(String.valueOf(new Date().getTime()))
                            .build();
                    
                    byte[] reqData = req.toByteArray();
                    
                    Log.i(TAG, "request content length: " + reqData.length);
                    httpPost.setEntity(new ByteArrayEntity(reqData));
                    
                    HttpResponse response = httpClient.execute(httpPost);
                    HttpEntity httpEntity = response.getEntity();
                    
                    Log.i(TAG, "check point 1");
                    
                    // Only a streaming entity is read; any other entity is reported as
                    // onR2LoginError without looking at its content.
                    if (httpEntity.isStreaming()) {
                        Log.i(TAG, "check point 2");
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        httpEntity.writeTo(baos);
                        byte[] responseData = baos.toByteArray();
                        
                        Log.i(TAG, "check point 3");
                        if(responseData != null){  
                            
                            Log.i(TAG, "check point 4");
                            // parseFrom throws on bytes that are not a valid LoginResPB, and the
                            // outer catch turns that into onR2LoginError.
                            LoginResPBWrap.LoginResPB res = LoginResPBWrap.LoginResPB.parseFrom(responseData);
                            if(res != null){
                                Log.d(TAG, "error: " + res.getErrorMsg()+ " | res: " + res.getSuccess()+ " | SessionID: " + res.getResult());
                                // A rejection by the server goes to onR2LoginFailed with the
                                // server's error code and message, kept apart from onR2LoginError,
                                // which covers transport and parsing problems.
                                if(res.getSuccess()){
                                    mSessionID = res.getResult();
                                    if(mCallback != null){
                                        mCallback.onR2LoginSuccess(mSessionID);
                                    }
                                }else{
                                    Log.i(TAG, "check point 5");
                                    if(mCallback != null){
                                        mCallback.onR2LoginFailed(res.getErrorCode(), res.getErrorMsg());
                                    }
                                }
                            }else{
                                Log.i(TAG, "check point 6");
                                if(mCallback != null){
                                    mCallback.onR2LoginError();
                                }
                            }
                        }  else {
                            Log.e(TAG, "login request response is null");
                            if(mCallback != null){
                                mCallback.onR2LoginError();
                            }
                        }
                        
                    } else {
                        Log.i(TAG, "http is not streaming");
                        if(mCallback != null){
                            mCallback.onR2LoginError();
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "login request called exception: " + e.getStackTrace().toString());
                    e.printStackTrace();
                    if(mCallback != null){
                        mCallback.onR2LoginError();
                    }
                }
                
            }
        }).start();
    }
    
    public static String getR2LoginSessionID(){
        return mSessionID;
    }
    
    public static String getDeviceUI(){
        return mDeviceUI;
    }
    
    public static String getSecret(){
        return mR2Secret;
    }
    
    /**
     * Builds a client that speaks only https on port 443, using R2SSLSocketFactory with a hostname
     * verifier built for originHost rather than for the host in the URL.
     */
    public HttpClient getNewHttpClient(String originHost) {

        try {
            R2SSLSocketFactory sf = new R2SSLSocketFactory(null);
            sf.setHostnameVerifier(R2SSLSocketFactory.originHostVerifier(originHost));
            
            HttpParams params = new BasicHttpParams();
            // Waits up to 1000 ms for a pooled connection, 6000 ms to connect and 6000 ms between
            // reads. A slow server surfaces as an exception in the worker thread.
            ConnManagerParams.setTimeout(params, 1000);
            HttpConnectionParams.setConnectionTimeout(params, 6000);
            HttpConnectionParams.setSoTimeout(params, 6000);
            
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, "UTF-8");
            
            SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("https", sf, 443));
            
            ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);
            
            return new DefaultHttpClient(ccm, params);
        } catch (Exception e) {
            return new DefaultHttpClient();
        }
    }
}
