/*
 * Checks the parcel layout RKLightStub.Proxy writes for each light effect: the stub subclass reads
 * every transaction back in write order and records the code's name followed by the values it
 * read.
 */
package qualerix.os;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RKLightStubTest {
    private final List<List<Object>> effects = new ArrayList<>();

    /** The light service: reads each effect as the proxy writes it. */
    private final RKLightStub light = new RKLightStub() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // The interface token comes first; the reads after it must follow the proxy's write
            // order field by field, or every later value shifts.
            data.enforceInterface(DESCRIPTOR);
            // Every transaction starts with one int flag after the token; the code is recorded by
            // its name.
            List<Object> effect = new ArrayList<>(Arrays.asList(tcToStr(code), data.readInt()));
            if (code == TC_SET_MODAL) {
                effect.addAll(Arrays.asList(data.readFloat(), data.readLong(), data.readFloat(), data.readLong(),
                        data.readInt(), data.readInt(), data.readInt()));
            } else if (code == TC_SET_POWER) {
                effect.add(data.readInt());
            } else if (code == TC_SET_MIND && (int) effect.get(1) == MIND_FLAG_AWAKE) {
                effect.add(data.readFloat());
            }
            effects.add(effect);
            // Lets the proxy's check of the reply find no exception.
            reply.writeNoException();
            return true;
        }
    };

    @Test
    public void effectsReachTheLightServiceWithTheirValues() throws Exception {
        IRKLight proxy = new RKLightStub.Proxy(light);

        proxy.setMind(30.5f);
        proxy.setMindSleep();
        proxy.setLock(true);
        proxy.setHibernate(true);
        proxy.setPowerOff();
        proxy.setBusy(true);
        proxy.shotConfirm(3);

        // Boxed values are compared with equals, so the expected numbers use f and L to match the
        // Float and Long read back; shotConfirm(3) shows its argument as the second-to-last int.
        assertEquals(Arrays.asList(
                Arrays.asList("TC_SET_MIND", RKLightStub.MIND_FLAG_AWAKE, 30.5f),
                Arrays.asList("TC_SET_MIND", RKLightStub.MIND_FLAG_SLEEP),
                Arrays.asList("TC_SET_LOCK", RKLightStub.LOCK_FLAG_MIC_LOCK),
                Arrays.asList("TC_SET_HIBERNATE", RKLightStub.HIBERNATE_FLAG_POWER_HIBERNATE),
                Arrays.asList("TC_SET_POWER", RKLightStub.POWER_FLAG_OFF, 3),
                Arrays.asList("TC_SET_CONFIG", RKLightStub.CONFIG_FLAG_BUSY),
                Arrays.asList("TC_SET_MODAL", RKLightStub.MODAL_FLAG_FLASH, 0.0f, 500L, 0.5f, 0L,
                        RKLightStub.confirm_color, 3, 1)), effects);
    }
}
