/*
 * Hands Robolectric the @Resetter of ShadowKeptServiceManager, as its annotation processor would:
 * Robolectric resets after each test only through a provider, while the shadow itself stands in
 * robolectric.properties, which wins over the built-in one. Listed in src/test/resources/META-INF/services.
 */
package qualerix.stubs;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

public class StandInShadowProvider implements ShadowProvider {
    @Override
    public void reset(ClassTracker tracker) {
        ShadowKeptServiceManager.reset();
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        // Maps no shadows, unlike a generated provider.
        return Collections.emptyList();
    }
}
