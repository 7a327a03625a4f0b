package qualerix.os.internal;

interface IRKNetworkStarter {
    void start(boolean all);
    String getMaster();
}
