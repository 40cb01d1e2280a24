// Stand-in for Glide Slider (com.glide.slider.library), which is not served: animation run on a slide's view when the shown slide changes.
package com.glide.slider.library.Animations;

import android.view.View;

public interface BaseAnimationInterface {
    /** The slide that was shown is being left. */
    void onCurrentItemDisappear(View view);

    /** The given slide has just become the shown one. */
    void onNextItemAppear(View view);
}
