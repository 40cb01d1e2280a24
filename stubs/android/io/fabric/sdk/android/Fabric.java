// Stand-in for Fabric (io.fabric.sdk.android), which is not served: keeps the kits, reports nothing anywhere.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Fabric {
    private static Fabric singleton;

    private final List<Kit> kits;

    private Fabric(List<Kit> kits) {
        this.kits = kits;
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric(Collections.unmodifiableList(Arrays.asList(kits)));
            // Each kit's onStart runs here, synchronously on the calling thread, unlike Fabric,
            // which initializes its kits on background threads.
            for (Kit kit : kits) {
                kit.onStart(context.getApplicationContext());
            }
        }
        return singleton;
    }

    public List<Kit> getKits() {
        return kits;
    }
}
