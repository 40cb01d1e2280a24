// Stand-in for Glide Slider (com.glide.slider.library), which is not served: slides the text of the shown slide (its description) up into place.
package com.glide.slider.library.Animations;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Animates every TextView found in the slide, unlike the library, which animates only the slide's
 * description layout, looked up by its id.
 */
public class DescriptionAnimation implements BaseAnimationInterface {
    private static final long DURATION = 400;

    @Override
    public void onCurrentItemDisappear(View view) {
        for (TextView text : findTexts(view, new java.util.ArrayList<>())) {
            text.animate().cancel();
            text.setAlpha(0f);
        }
    }

    @Override
    public void onNextItemAppear(View view) {
        for (TextView text : findTexts(view, new java.util.ArrayList<>())) {
            text.animate().cancel();
            text.setTranslationY(text.getHeight());
            text.setAlpha(0f);
            text.animate().translationY(0f).alpha(1f).setDuration(DURATION).start();
        }
    }

    private static java.util.List<TextView> findTexts(View view, java.util.List<TextView> out) {
        if (view instanceof TextView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findTexts(group.getChildAt(i), out);
            }
        }
        return out;
    }
}
