/*
 * Checks that the QualerixAppChannel from asInterface passes sendMessage and sendWidgetMessage to
 * the wrapped IRKAppChannel stub with their arguments unchanged and in call order.
 */
package qualerix.os.internal;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QualerixAppChannelTest {
    @Test
    public void messagesReachTheAppChannel() {
        List<String> messages = new ArrayList<>();
        // The stub records each call as one string, so the list shows both which method was
        // reached and with what.
        QualerixAppChannel channel = QualerixAppChannel.asInterface(new IRKAppChannel.Stub() {
            @Override public void sendMessage(String domain, String message) { messages.add(domain + ": " + message); }
            @Override public void sendWidgetMessage(String message) { messages.add("widget: " + message); }
        });

        channel.sendMessage("music", "{play}");
        channel.sendWidgetMessage("{card}");

        assertEquals(Arrays.asList("music: {play}", "widget: {card}"), messages);
    }
}
