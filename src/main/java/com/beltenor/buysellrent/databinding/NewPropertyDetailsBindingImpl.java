/*
 * Wires a property-detail screen's views to a NewPropertyDetailsViewModel held in mProperty. The
 * constructor maps the inflated view tree into an 82-slot array, hands the slots to the parent
 * binding, clears tags on the views that receive data and queues a first bind through
 * invalidateAll. setProperty and invalidateAll both raise bits in mDirtyFlags under the object's
 * lock and request a rebind. executeBindings later takes and clears those bits, reads the view
 * model's strings once and writes twelve text values and three visibility values. Whether the
 * review text is empty decides if the three review views are shown at all.
 */
package com.beltenor.buysellrent.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.PieChart;
import com.glide.slider.library.SliderLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.beltenor.buysellrent.R;
import com.beltenor.buysellrent.view.custom.expandabletextview.ExpandableTextview;
import com.beltenor.buysellrent.viewmodel.newpropertydetail.NewPropertyDetailsViewModel;

public class NewPropertyDetailsBindingImpl extends NewPropertyDetailsBinding {

    /**
     * Null because the layout declares no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to the bindings-array slot its view lands in, for views that have an id
     * but get no data; these fill slots 15 to 81, while slots 1 to 14 hold the views that
     * executeBindings writes to.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each key is a view id and each value an array index; two entries with the same index
        // would put both views in one slot and leave another empty.
        sViewsWithIds.put(2131362085, 15);
        sViewsWithIds.put(2131362362, 16);
        sViewsWithIds.put(2131362726, 17);
        sViewsWithIds.put(2131362296, 18);
        sViewsWithIds.put(2131362317, 19);
        sViewsWithIds.put(R.id.guide_image, 20);
        sViewsWithIds.put(R.id.guide_heading, 21);
        sViewsWithIds.put(R.id.guide_main_content, 22);
        sViewsWithIds.put(R.id.constraint_second, 23);
        sViewsWithIds.put(R.id.cl_basi_info, 24);
        sViewsWithIds.put(R.id.ll_badges, 25);
        sViewsWithIds.put(R.id.iv_verified, 26);
        sViewsWithIds.put(R.id.fl_viewscore, 27);
        sViewsWithIds.put(R.id.fl_exclusive, 28);
        sViewsWithIds.put(R.id.fl_highloan, 29);
        sViewsWithIds.put(2131362681, 30);
        sViewsWithIds.put(R.id.guide_25, 31);
        sViewsWithIds.put(R.id.guide_20, 32);
        sViewsWithIds.put(R.id.guide_50, 33);
        sViewsWithIds.put(R.id.guide_75, 34);
        sViewsWithIds.put(R.id.v_badges, 35);
        sViewsWithIds.put(R.id.tv_about_developer, 36);
        sViewsWithIds.put(2131362034, 37);
        sViewsWithIds.put(2131362398, 38);
        sViewsWithIds.put(2131363225, 39);
        sViewsWithIds.put(2131363393, 40);
        sViewsWithIds.put(R.id.v_about_property, 41);
        sViewsWithIds.put(R.id.cl_tabs, 42);
        sViewsWithIds.put(2131362533, 43);
        sViewsWithIds.put(R.id.tab_newdetail_features, 44);
        sViewsWithIds.put(R.id.tab_newdetail_facilities, 45);
        sViewsWithIds.put(R.id.tab_newdetail_developer, 46);
        sViewsWithIds.put(2131362534, 47);
        sViewsWithIds.put(2131363226, 48);
        sViewsWithIds.put(2131363342, 49);
        sViewsWithIds.put(2131363301, 50);
        sViewsWithIds.put(R.id.v_video, 51);
        sViewsWithIds.put(2131362984, 52);
        sViewsWithIds.put(2131362653, 53);
        sViewsWithIds.put(R.id.v_about, 54);
        sViewsWithIds.put(2131362479, 55);
        sViewsWithIds.put(R.id.tv_nearby, 56);
        sViewsWithIds.put(R.id.v_chart_sale, 57);
        sViewsWithIds.put(2131363056, 58);
        sViewsWithIds.put(2131361999, 59);
        sViewsWithIds.put(R.id.v_mortgage_calculator, 60);
        sViewsWithIds.put(R.id.tv_financial_check, 61);
        sViewsWithIds.put(R.id.v_financial_check, 62);
        sViewsWithIds.put(R.id.tv_mortgage_calculation, 63);
        sViewsWithIds.put(2131363168, 64);
        sViewsWithIds.put(2131362665, 65);
        sViewsWithIds.put(R.id.tv_featured_content, 66);
        sViewsWithIds.put(2131362651, 67);
        sViewsWithIds.put(2131362438, 68);
        sViewsWithIds.put(R.id.tv_tell_a_friend, 69);
        sViewsWithIds.put(R.id.guide_30, 70);
        sViewsWithIds.put(R.id.guide_55, 71);
        sViewsWithIds.put(2131362439, 72);
        sViewsWithIds.put(R.id.tv_shortlist, 73);
        sViewsWithIds.put(R.id.guide_60, 74);
        sViewsWithIds.put(2131362428, 75);
        sViewsWithIds.put(R.id.tv_report_problem, 76);
        sViewsWithIds.put(R.id.cl_enquire, 77);
        sViewsWithIds.put(2131362459, 78);
        sViewsWithIds.put(2131362962, 79);
        sViewsWithIds.put(R.id.guide20, 80);
        sViewsWithIds.put(2131362779, 81);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and returns an array of 82 objects, with slot 0 holding the root
     * layout, and the private constructor unpacks it. The count must stay one above the largest
     * index used in sViewsWithIds and the bound views, which is 81.
     */
    public NewPropertyDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 82, sIncludes, sViewsWithIds));
    }
    private NewPropertyDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked, then the
        // mapped views in the order the parent constructor expects; each cast fails with
        // ClassCastException if the view in that slot has another type.
        super(bindingComponent, root, 0
            , (PieChart) bindings[59]
            , (ConstraintLayout) bindings[24]
            , (ConstraintLayout) bindings[37]
            , (ConstraintLayout) bindings[77]
            , (ConstraintLayout) bindings[42]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[23]
            , (FrameLayout) bindings[28]
            , (FrameLayout) bindings[29]
            , (FrameLayout) bindings[27]
            , (Guideline) bindings[32]
            , (Guideline) bindings[80]
            , (Guideline) bindings[31]
            , (Guideline) bindings[70]
            , (Guideline) bindings[33]
            , (Guideline) bindings[71]
            , (Guideline) bindings[74]
            , (Guideline) bindings[34]
            , (Guideline) bindings[21]
            , (Guideline) bindings[20]
            , (Guideline) bindings[22]
            , (SliderLayout) bindings[18]
            , (ImageView) bindings[19]
            , (ImageView) bindings[16]
            , (TextView) bindings[9]
            , (ImageView) bindings[38]
            , (ImageView) bindings[75]
            , (ImageView) bindings[68]
            , (ImageView) bindings[72]
            , (FrameLayout) bindings[26]
            , (ImageView) bindings[78]
            , (LinearLayout) bindings[55]
            , (LinearLayout) bindings[25]
            , (TabLayout) bindings[43]
            , (ViewPager) bindings[47]
            , (RecyclerView) bindings[67]
            , (RecyclerView) bindings[53]
            , (RecyclerView) bindings[65]
            , (RecyclerView) bindings[30]
            , (View) bindings[17]
            , (FrameLayout) bindings[81]
            , (TabItem) bindings[46]
            , (TabItem) bindings[45]
            , (TabItem) bindings[44]
            , (TextView) bindings[36]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[79]
            , (TextView) bindings[66]
            , (TextView) bindings[61]
            , (TextView) bindings[52]
            , (TextView) bindings[10]
            , (ExpandableTextview) bindings[11]
            , (TextView) bindings[58]
            , (TextView) bindings[63]
            , (TextView) bindings[56]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[64]
            , (TextView) bindings[76]
            , (ExpandableTextview) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[73]
            , (TextView) bindings[39]
            , (TextView) bindings[48]
            , (TextView) bindings[69]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[50]
            , (TextView) bindings[8]
            , (View) bindings[54]
            , (View) bindings[41]
            , (View) bindings[35]
            , (View) bindings[57]
            , (View) bindings[62]
            , (View) bindings[49]
            , (View) bindings[60]
            , (View) bindings[12]
            , (View) bindings[51]
            , (YouTubePlayerView) bindings[40]
            );
        // Clears the tag of every view that executeBindings writes to, and of the root
        // ConstraintLayout.
        this.ivExclusive.setTag(null);
        // Slot 0 is the layout root; this class keeps its own reference to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBuilt.setTag(null);
        this.tvCategory.setTag(null);
        this.tvHighloan.setTag(null);
        this.tvIntroduction.setTag(null);
        this.tvNoUnits.setTag(null);
        this.tvPropertyLocation.setTag(null);
        this.tvPropertyName.setTag(null);
        this.tvReview.setTag(null);
        this.tvReviewTitle.setTag(null);
        this.tvTitle.setTag(null);
        this.tvVerifed.setTag(null);
        this.tvViewscore.setTag(null);
        this.vReview.setTag(null);
        // Links the root view to this binding, then invalidateAll queues the first full bind so
        // the views show data even before setProperty is called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones starting value of mDirtyFlags
                // with bit 0x2. executeBindings tests the mask 0x3, so this bit triggers the same
                // full rebind as a property change.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit raised on another thread is seen;
        // any nonzero value, such as 0x1 or 0x2, means a bind is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 19 is the only variable this layout accepts and goes to setProperty; for any other id
     * nothing is stored and false is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setProperty((com.beltenor.buysellrent.viewmodel.newpropertydetail.NewPropertyDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProperty(@Nullable NewPropertyDetailsViewModel Property) {
        // The field is written before bit 0x1 is raised, and executeBindings reads it only after
        // taking the flags, so the next bind sees this value or a newer one.
        this.mProperty = Property;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 19, the same id setVariable accepts, before requesting
        // the rebind.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Returns false for every change because no fields are observed; only setProperty or
     * invalidateAll lead to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so bits raised while this pass runs cause
     * another pass. All later decisions use the local copy.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String propertyBuiltYear = null;
        java.lang.String propertyCategory = null;
        int propertyReviewVisible = 0;
        java.lang.String propertyName = null;
        java.lang.String propertyLocation = null;
        java.lang.String propertyIntroduction = null;
        java.lang.String propertyReview = null;
        java.lang.String propertyHighloan = null;
        // Read once into a local, so a concurrent setProperty cannot swap the view model halfway
        // through this pass.
        com.beltenor.buysellrent.viewmodel.newpropertydetail.NewPropertyDetailsViewModel property = mProperty;
        java.lang.String propertyViewscore = null;
        java.lang.String propertyNoUnits = null;
        java.lang.String propertyIvExclusive = null;
        java.lang.String propertyVerifed = null;
        java.lang.String propertyTitle = null;
        boolean propertyReviewEmpty = false;

        // Either bit 0x1 (property set) or 0x2 (invalidateAll) makes every value below be
        // recomputed; no finer per-field bits exist.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model every string stays null, so all twelve text targets get
                // null and the review views end up hidden.
                if (property != null) {
                    // read property.builtYear
                    propertyBuiltYear = property.getBuiltYear();
                    // read property.firstCategory
                    propertyCategory = property.getFirstCategory();
                    // read property.review
                    propertyReview = property.getReview();
                    // read property.propertyName
                    propertyName = property.getPropertyName();
                    // read property.locationsName
                    propertyLocation = property.getLocationsName();
                    // read property.intro
                    propertyIntroduction = property.getIntro();
                    // read property.mHighLoan
                    propertyHighloan = property.getMHighLoan();
                    // read property.mViewScore
                    propertyViewscore = property.getMViewScore();
                    // read property.numberOfUnits
                    propertyNoUnits = property.getNumberOfUnits();
                    // read property.mExclusiveListing
                    propertyIvExclusive = property.getMExclusiveListing();
                    // read property.mVerified
                    propertyVerifed = property.getMVerified();
                    // read property.mDetailPrice
                    propertyTitle = property.getMDetailPrice();
                }


            // TextUtils.isEmpty treats both null and "" as empty. For example, a review of "" or
            // null gives GONE, while "Nice flat" gives VISIBLE.
            propertyReviewEmpty = TextUtils.isEmpty(propertyReview);
            // Bits 0x4 and 0x8 record which branch of the review check was taken. They are set
            // only on the local copy and nothing later in this method reads them.
            if ((dirtyFlags & 0x3L) != 0) {
                if (propertyReviewEmpty) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }

            // the review views are hidden when there is no review text
            propertyReviewVisible = propertyReviewEmpty ? android.view.View.GONE : android.view.View.VISIBLE;

        }
        // Same mask as the compute block, so views are written only in a pass where their values
        // were just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the view already shows equal
            // text. Going by the getters used, ivExclusive shows mExclusiveListing and tvTitle
            // shows mDetailPrice.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivExclusive, propertyIvExclusive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuilt, propertyBuiltYear);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategory, propertyCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHighloan, propertyHighloan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntroduction, propertyIntroduction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoUnits, propertyNoUnits);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPropertyLocation, propertyLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPropertyName, propertyName);
            // One computed value drives tvReview, tvReviewTitle and vReview, so these three views
            // are always shown or hidden together.
            this.tvReview.setVisibility(propertyReviewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReview, propertyReview);
            this.tvReviewTitle.setVisibility(propertyReviewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, propertyTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVerifed, propertyVerifed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvViewscore, propertyViewscore);
            this.vReview.setVisibility(propertyReviewVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): property
        flag 1 (0x2L): null
        flag 2 (0x4L): review not empty
        flag 3 (0x8L): review empty
    flag mapping end*/
}
