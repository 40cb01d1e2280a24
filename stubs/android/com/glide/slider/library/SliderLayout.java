// Stand-in for Glide Slider (com.glide.slider.library), which is not served: shows its slides one at a time in a ViewPager, with page dots and auto-cycling.
package com.glide.slider.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.glide.slider.library.Animations.BaseAnimationInterface;
import com.glide.slider.library.SliderTypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

public class SliderLayout extends FrameLayout {
    /** Page change effects. */
    public enum Transformer { Default, Accordion }

    /** Where the page dots are drawn. */
    public enum PresetIndicators { Center_Bottom, Left_Bottom, Right_Bottom }

    private static final long CYCLE_DELAY = 4000;

    private final List<BaseSliderView> sliders = new ArrayList<>();
    private final SparseArray<View> pageViews = new SparseArray<>();
    private final ViewPager pager;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PresetIndicators indicator = PresetIndicators.Center_Bottom;
    private BaseAnimationInterface animation;
    private boolean autoCycle = true;
    private int shownPosition;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            int count = sliders.size();
            if (autoCycle && count > 1) {
                // Wraps from the last slide to index 0, so the pager scrolls back across every
                // page; the library's infinite pager keeps moving forward instead.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
                postDelayed(this, CYCLE_DELAY);
            }
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return sliders.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = sliders.get(position).getView();
                container.addView(view);
                pageViews.put(position, view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
                if (pageViews.get(position) == object) {
                    pageViews.remove(position);
                }
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (animation != null) {
                    View old = pageViews.get(shownPosition);
                    if (old != null) {
                        animation.onCurrentItemDisappear(old);
                    }
                    View now = pageViews.get(position);
                    if (now != null) {
                        animation.onNextItemAppear(now);
                    }
                }
                shownPosition = position;
                invalidate();
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public <T extends BaseSliderView> void addSlider(T slider) {
        sliders.add(slider);
        pager.getAdapter().notifyDataSetChanged();
        restartCycle();
        invalidate();
    }

    public int getSliderCount() {
        return sliders.size();
    }

    public int getCurrentPosition() {
        return pager.getCurrentItem();
    }

    public void setCurrentPosition(int position) {
        pager.setCurrentItem(position, true);
    }

    public void setPresetTransformer(Transformer transformer) {
        if (transformer == Transformer.Accordion) {
            // The page folds towards the edge it leaves by.
            pager.setPageTransformer(false, (page, position) -> {
                page.setPivotX(position < 0 ? 0 : page.getWidth());
                page.setScaleX(position < 0 ? 1f + position : 1f - position);
            });
        } else {
            pager.setPageTransformer(false, null);
        }
    }

    public void setPresetIndicator(PresetIndicators indicator) {
        this.indicator = indicator;
        invalidate();
    }

    public void setCustomAnimation(BaseAnimationInterface animation) {
        this.animation = animation;
    }

    public void startAutoCycle() {
        autoCycle = true;
        restartCycle();
    }

    public void stopAutoCycle() {
        autoCycle = false;
        removeCallbacks(cycle);
    }

    private void restartCycle() {
        removeCallbacks(cycle);
        if (autoCycle && isAttachedToWindow()) {
            postDelayed(cycle, CYCLE_DELAY);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            restartCycle(); // a touch delays the next automatic change
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = sliders.size();
        if (count < 2) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = 3.5f * density;
        float gap = 8f * density;
        float width = count * 2 * radius + (count - 1) * gap;
        float x;
        if (indicator == PresetIndicators.Left_Bottom) {
            x = getPaddingLeft() + gap;
        } else if (indicator == PresetIndicators.Right_Bottom) {
            x = getWidth() - getPaddingRight() - gap - width;
        } else {
            x = (getWidth() - width) / 2f;
        }
        float y = getHeight() - getPaddingBottom() - 12f * density;
        int current = pager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            dotPaint.setColor(i == current ? Color.WHITE : Color.argb(120, 255, 255, 255));
            canvas.drawCircle(x + radius, y, radius, dotPaint);
            x += 2 * radius + gap;
        }
    }
}
