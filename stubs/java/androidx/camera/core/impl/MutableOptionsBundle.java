// Stand-in for CameraX androidx.camera.core.impl.MutableOptionsBundle: the option map a use-case
// builder carries. The stand-in keeps the values; nothing reads them.
package androidx.camera.core.impl;

import java.util.HashMap;
import java.util.Map;

public final class MutableOptionsBundle {
    private final Map<String, Object> options = new HashMap<>();

    public void insertOption(String option, Object value) {
        options.put(option, value);
    }
}
