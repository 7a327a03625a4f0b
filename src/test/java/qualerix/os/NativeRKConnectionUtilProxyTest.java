/*
 * Checks that NativeRKConnectionUtilProxy passes every IRKConnectionUtil call to the
 * NativeRKConnectionUtil it wraps with unchanged arguments and returns what the service returns.
 * The service records each call as one space-joined string, so the list compared at the end proves
 * both the order and the arguments. The callback's answers show which calls actually reply through
 * it.
 */
package qualerix.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeRKConnectionUtilProxyTest {
    private final List<String> calls = new ArrayList<>();

    /** The connection service: records each call, answers with what it was given. */
    private final NativeRKConnectionUtil service = new NativeRKConnectionUtil() {
        // Joins the call name and its arguments with spaces and always returns true, so every
        // boolean method answers true unless it changes that.
        private boolean record(String... call) {
            calls.add(String.join(" ", call));
            return true;
        }

        @Override public boolean requestConfirm(String json) { return record("requestConfirm", json); }
        @Override public String getQualerixLocation() { record("getQualerixLocation"); return "kitchen"; }
        @Override public boolean pushMessageToMaster(String message) { return record("pushMessageToMaster", message); }
        @Override public void sendMessageThroughRemoteChannel(String json) { record("sendMessageThroughRemoteChannel", json); }
        @Override public boolean pushNotificationToMaster(String title, String message) { return record("pushNotificationToMaster", title, message); }
        @Override public boolean addApplicationProfile(String appId, String key, String value) { return record("addApplicationProfile", appId, key, value); }
        // Negates the recorded true, so a false from the proxy shows it returns the service's
        // value rather than a fixed one.
        @Override public boolean addWidgetMessage(String json) { return !record("addWidgetMessage", json); }
        @Override public void storeUserInfos(String key, String value) { record("storeUserInfos", key, value); }
        @Override public String sendCloudAppRequest(String extra, String content) { record("sendCloudAppRequest", extra, content); return "response to " + content; }
        // Records only whether a callback arrived, as "true" or "false"; this method,
        // removeHotwords and getAppTypeWithDomain never call it.
        @Override public void saveHotwords(String hotwords, String extra, String type, IRKConnectionCallback callback) { record("saveHotwords", hotwords, extra, type, String.valueOf(callback != null)); }
        @Override public void removeHotwords(String hotwords, String type, IRKConnectionCallback callback) { record("removeHotwords", hotwords, type, String.valueOf(callback != null)); }
        @Override public void clearNLPSession() { record("clearNLPSession"); }
        @Override public void getAppTypeWithDomain(String domain, IRKConnectionCallback callback) { record("getAppTypeWithDomain", domain, String.valueOf(callback != null)); }
        @Override public boolean sendWidget(String type, String content) { return record("sendWidget", type, content); }

        @Override
        public void checkNLPWithAsr(String json, IRKConnectionCallback callback) throws android.os.RemoteException {
            record("checkNLPWithAsr", json);
            // The only method here that answers through the callback, and it does so before
            // returning, so the answer is already in the list when the test checks it.
            callback.onSuccess("nlp of " + json);
        }
    };

    @Test
    public void callsReachTheServiceWithTheirArgumentsAndBringBackItsResults() throws Exception {
        List<String> answers = new ArrayList<>();
        // Adds success results as they are and failures with a "failed " prefix; only the NLP
        // check calls it here.
        IRKConnectionCallback callback = new IRKConnectionCallback.Stub() {
            @Override public void onSuccess(String result) { answers.add(result); }
            @Override public void onFailed(String error) { answers.add("failed " + error); }
        };
        IRKConnectionUtil connection = new NativeRKConnectionUtilProxy(service);

        assertTrue(connection.requestConfirm("{confirm}"));
        assertEquals("kitchen", connection.getQualerixLocation());
        assertTrue(connection.pushMessageToMaster("hi"));
        connection.sendMessageThroughRemoteChannel("{remote}");
        assertTrue(connection.pushNotificationToMaster("title", "body"));
        assertTrue(connection.addApplicationProfile("app", "key", "value"));
        assertFalse(connection.addWidgetMessage("{widget}"));
        connection.storeUserInfos("name", "{kv}");
        // The service echoes its second argument into the answer, so "response to content" shows
        // content arrived in the right place.
        assertEquals("response to content", connection.sendCloudAppRequest("extra", "content"));
        connection.saveHotwords("ruoqi", "extra", "type", callback);
        // A null callback goes through as null, which the service records as "false".
        connection.removeHotwords("ruoqi", "type", null);
        connection.clearNLPSession();
        connection.checkNLPWithAsr("asr", callback);
        connection.getAppTypeWithDomain("music", callback);
        assertTrue(connection.sendWidget("card", "{content}"));

        assertEquals(Arrays.asList("requestConfirm {confirm}", "getQualerixLocation", "pushMessageToMaster hi",
                "sendMessageThroughRemoteChannel {remote}", "pushNotificationToMaster title body",
                "addApplicationProfile app key value", "addWidgetMessage {widget}", "storeUserInfos name {kv}",
                "sendCloudAppRequest extra content", "saveHotwords ruoqi extra type true", "removeHotwords ruoqi type false",
                "clearNLPSession", "checkNLPWithAsr asr", "getAppTypeWithDomain music true", "sendWidget card {content}"), calls);
        // Exactly one answer: the other calls given this callback never use it.
        assertEquals(Arrays.asList("nlp of asr"), answers);
    }
}
