// Stand-in for Fabric (io.fabric.sdk.android), which is not served: base type of the kits passed to Fabric.with.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {
    /** Called once by Fabric.with; the stand-in kits do nothing here. */
    protected void onStart(Context context) {
    }
}
