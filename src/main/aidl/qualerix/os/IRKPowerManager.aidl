package qualerix.os;

interface IRKPowerManager {
    /** true when the siren is ready */
    boolean initSiren();
    void notifyPowerState(int state, String extra);
}
