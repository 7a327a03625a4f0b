package qualerix.os.internal;

interface IRKAppChannel {
    void sendMessage(String domain, String message);
    void sendWidgetMessage(String message);
}
