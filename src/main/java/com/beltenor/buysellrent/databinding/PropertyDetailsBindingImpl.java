/*
 * Binds a PropertyDetailsViewModel to a property detail screen. The constructor collects 94 view
 * slots under the root, hands them to the parent binding, clears the tags on the bound text views
 * and asks for a first pass. setProperty stores the model and sets dirty bit 0x1, invalidateAll
 * sets bit 0x2, and both request a rebind; executeBindings then runs the same full pass for either
 * bit. That pass reads seventeen strings from the model into text views and hides nine detail
 * fields, some with their labels, whenever the string is null or empty. mDirtyFlags is the state
 * these methods share, and after construction it is read and changed only under the instance lock.
 */
package com.beltenor.buysellrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltenor.buysellrent.R;

/**
 * Concrete binding for the detail layout; the view fields and mProperty it writes to are inherited
 * from PropertyDetailsBinding.
 */
public class PropertyDetailsBindingImpl extends PropertyDetailsBinding {

    /**
     * Passed to mapBindings as null, so no included sub-layouts get bindings of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lookup table for views that get a slot without being written by this class; mapBindings
     * places each view it finds for a key at the paired index in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads; slot indices 24 through 93 come from this table, and
        // the other slots of the 94 are found by mapBindings through view tags.
        sViewsWithIds = new android.util.SparseIntArray();
        // Keys written as plain integers and keys written through R.id constants are treated
        // alike; only the slot number on the right is used by the super call below.
        sViewsWithIds.put(2131362038, 24);
        sViewsWithIds.put(2131362362, 25);
        sViewsWithIds.put(2131362726, 26);
        sViewsWithIds.put(2131362296, 27);
        sViewsWithIds.put(2131362317, 28);
        sViewsWithIds.put(R.id.guide_image, 29);
        sViewsWithIds.put(R.id.guide_heading, 30);
        sViewsWithIds.put(R.id.guide_main_content, 31);
        sViewsWithIds.put(R.id.cl_header, 32);
        sViewsWithIds.put(R.id.cl_sub_heading, 33);
        sViewsWithIds.put(R.id.iv_up_rate, 34);
        sViewsWithIds.put(R.id.tv_up_rate, 35);
        sViewsWithIds.put(R.id.iv_bank, 36);
        sViewsWithIds.put(R.id.pb_bank, 37);
        sViewsWithIds.put(R.id.tv_bank_rate, 38);
        sViewsWithIds.put(R.id.iv_info, 39);
        sViewsWithIds.put(R.id.cl_basi_info, 40);
        sViewsWithIds.put(2131362646, 41);
        sViewsWithIds.put(R.id.guide_25, 42);
        sViewsWithIds.put(R.id.guide_50, 43);
        sViewsWithIds.put(R.id.guide_75, 44);
        sViewsWithIds.put(R.id.v_badges, 45);
        sViewsWithIds.put(2131362863, 46);
        sViewsWithIds.put(R.id.cl_property_details, 47);
        sViewsWithIds.put(R.id.guide_40, 48);
        sViewsWithIds.put(R.id.v_about, 49);
        sViewsWithIds.put(R.id.ll_nearby, 50);
        sViewsWithIds.put(R.id.tv_nearby, 51);
        sViewsWithIds.put(2131363191, 52);
        sViewsWithIds.put(2131363327, 53);
        sViewsWithIds.put(2131362000, 54);
        sViewsWithIds.put(2131363157, 55);
        sViewsWithIds.put(2131362889, 56);
        sViewsWithIds.put(R.id.v_chart_sale_property_detail, 57);
        sViewsWithIds.put(2131363056, 58);
        sViewsWithIds.put(R.id.tv_price_property, 59);
        sViewsWithIds.put(2131361999, 60);
        sViewsWithIds.put(R.id.tv_principal, 61);
        sViewsWithIds.put(2131363129, 62);
        sViewsWithIds.put(R.id.tv_interest, 63);
        sViewsWithIds.put(2131363011, 64);
        sViewsWithIds.put(R.id.v_mortgage_calculator, 65);
        sViewsWithIds.put(R.id.tv_financial_check_property_detail, 66);
        sViewsWithIds.put(R.id.v_financial_check_property_detail, 67);
        sViewsWithIds.put(R.id.tv_mortgage_calculation_property_detail, 68);
        sViewsWithIds.put(R.id.v_mortgage_calculation_property_detail, 69);
        sViewsWithIds.put(2131363169, 70);
        sViewsWithIds.put(2131362666, 71);
        sViewsWithIds.put(R.id.tv_featured_content, 72);
        sViewsWithIds.put(2131362651, 73);
        sViewsWithIds.put(2131362438, 74);
        sViewsWithIds.put(R.id.tv_tell_a_friend, 75);
        sViewsWithIds.put(R.id.guide_30, 76);
        sViewsWithIds.put(2131362439, 77);
        sViewsWithIds.put(R.id.tv_shortlist, 78);
        sViewsWithIds.put(R.id.guide_60, 79);
        sViewsWithIds.put(R.id.guide_55, 80);
        sViewsWithIds.put(2131362428, 81);
        sViewsWithIds.put(R.id.tv_report_problem, 82);
        sViewsWithIds.put(R.id.cl_float_agent, 83);
        sViewsWithIds.put(R.id.guidebackground, 84);
        sViewsWithIds.put(R.id.guideagentimage, 85);
        sViewsWithIds.put(2131362315, 86);
        sViewsWithIds.put(2131362340, 87);
        sViewsWithIds.put(R.id.guide_agent_options, 88);
        sViewsWithIds.put(2131362314, 89);
        sViewsWithIds.put(R.id.guide_80, 90);
        sViewsWithIds.put(2131362459, 91);
        sViewsWithIds.put(R.id.v_white, 92);
        // Slot 93 is the highest index, one below the array size of 94 passed to mapBindings, so
        // every value here fits in the array.
        sViewsWithIds.put(2131362779, 93);
    }
    /**
     * Root view of the layout, taken from slot 0 and kept here so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Builds the binding for a root that is already inflated: mapBindings walks the view tree and
     * returns an Object array of 94 slots, which the private constructor casts into typed views.
     */
    public PropertyDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 94, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the parent constructor expects, so a view of another type at a
     * slot makes construction throw ClassCastException.
     */
    private PropertyDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, matching onFieldChange, which tracks no observable fields;
        // the casts that follow must stay in the exact order of the parent constructor's
        // parameters, since each argument lands in the field at that position.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.PieChart) bindings[60]
            , (com.github.mikephil.charting.charts.LineChart) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[83]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[76]
            , (androidx.constraintlayout.widget.Guideline) bindings[48]
            , (androidx.constraintlayout.widget.Guideline) bindings[43]
            , (androidx.constraintlayout.widget.Guideline) bindings[80]
            , (androidx.constraintlayout.widget.Guideline) bindings[79]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (androidx.constraintlayout.widget.Guideline) bindings[90]
            , (androidx.constraintlayout.widget.Guideline) bindings[88]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[85]
            , (androidx.constraintlayout.widget.Guideline) bindings[84]
            , (com.glide.slider.library.SliderLayout) bindings[27]
            , (android.widget.TextView) bindings[89]
            , (com.beltenor.buysellrent.view.custom.RoundedImageView) bindings[86]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[87]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[91]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ProgressBar) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[73]
            , (androidx.recyclerview.widget.RecyclerView) bindings[71]
            , (android.view.View) bindings[26]
            , (android.widget.FrameLayout) bindings[93]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[53]
            , (android.view.View) bindings[57]
            , (android.view.View) bindings[67]
            , (android.view.View) bindings[69]
            , (android.view.View) bindings[65]
            , (android.view.View) bindings[92]
            );
        // Slot 0 is always the root, and it must be a ConstraintLayout for this cast to succeed.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the 23 text views written in executeBindings carried tags that mapBindings
        // used to find them; once lookup is done, the tags are reset to null.
        this.mboundView0.setTag(null);
        this.myr.setTag(null);
        this.tvAgentCompany.setTag(null);
        this.tvAgentName.setTag(null);
        this.tvAgentNumber.setTag(null);
        this.tvAgentRen.setTag(null);
        this.tvBathroom.setTag(null);
        this.tvBedroom.setTag(null);
        this.tvCarpark.setTag(null);
        this.tvPriceSf.setTag(null);
        this.tvPropertyCompletion.setTag(null);
        this.tvPropertyCompletionValue.setTag(null);
        this.tvPropertyDeveloper.setTag(null);
        this.tvPropertyDeveloperValue.setTag(null);
        this.tvPropertyLocation.setTag(null);
        this.tvPropertyName.setTag(null);
        this.tvPropertyTenure.setTag(null);
        this.tvPropertyTenureValue.setTag(null);
        this.tvPropertyType.setTag(null);
        this.tvPropertyTypeValue.setTag(null);
        this.tvPropertyUnits.setTag(null);
        this.tvPropertyUnitsValue.setTag(null);
        this.tvSize.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Forces the first pass through bit 0x2, so every bound view is filled even before a model
        // is set; with no model, all bound text is null and the nine optional fields are GONE.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 instead of OR-ing, which drops any other pending bits;
     * executeBindings treats 0x1 and 0x2 the same, so the next pass still rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock; the library schedules executeBindings rather than running it
        // here.
        requestRebind();
    }

    /**
     * True from construction until the first pass, because mDirtyFlags starts with every bit set,
     * and true again after any setProperty or invalidateAll until the next pass clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point keyed by an integer id. Only 19, the same id setProperty passes to
     * notifyPropertyChanged, is accepted and routed to setProperty; any other id returns false and
     * changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A non-null value of another type under id 19 makes this cast throw ClassCastException;
        // null passes through and is accepted.
        if (19 == variableId) {
            setProperty((com.beltenor.buysellrent.viewmodel.PropertyDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed; the next pass then blanks all bound text and hides the optional fields.
     */
    @Override
    public void setProperty(@Nullable com.beltenor.buysellrent.viewmodel.PropertyDetailsViewModel Property) {
        // Written outside the lock; executeBindings copies mProperty after its own locked section,
        // so it uses the latest model assigned before that read.
        this.mProperty = Property;
        synchronized(this) {
            // Bit 0x1 records the model change; executeBindings reacts to it through its 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that the bindable at id 19 changed, before
        // the rebind is requested.
        notifyPropertyChanged(19);
        // Several calls before the pass runs lead to a single executeBindings, which sees the
        // combined flags.
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the local field count is 0), so nothing is reported as
     * changed and false is always returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies the model to the views in one pass. It takes a snapshot of the flags, reads the
     * model, derives visibilities and then writes the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step, so a setProperty that arrives during the
        // pass sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses the same model even if setProperty
        // replaces mProperty partway through.
        com.beltenor.buysellrent.viewmodel.PropertyDetailsViewModel property = mProperty;
        // Every string starts as null, so a null model gives null text for all bound views.
        java.lang.String propertyName = null;
        java.lang.String agentName = null;
        java.lang.String size = null;
        java.lang.String carpark = null;
        java.lang.String agentContact = null;
        java.lang.String developer = null;
        java.lang.String bedroom = null;
        java.lang.String locationsName = null;
        java.lang.String pricePsf = null;
        java.lang.String priceTotal = null;
        java.lang.String tenure = null;
        java.lang.String agentCompany = null;
        java.lang.String numberOfUnits = null;
        java.lang.String bath = null;
        java.lang.String completionDate = null;
        java.lang.String agentRen = null;
        java.lang.String category = null;
        // Each empty flag is paired with a visibility value; the 0 defaults stay only when no pass
        // bit is set, and in that case no view is written.
        boolean sizeEmpty = false;
        int maxView3VPropertyViewmodelPVisibility = 0;
        boolean carparkEmpty = false;
        int maxView6VPropertyViewmodelCVisibility = 0;
        boolean developerEmpty = false;
        int maxView9VPropertyViewmodelDVisibility = 0;
        boolean bedroomEmpty = false;
        int maxView12VPropertyViewmodelBVisibility = 0;
        boolean tenureEmpty = false;
        int maxView15VPropertyViewmodelTVisibility = 0;
        boolean numberOfUnitsEmpty = false;
        int maxView18VPropertyViewmodelUVisibility = 0;
        boolean bathEmpty = false;
        int maxView21VPropertyViewmodelBVisibility = 0;
        boolean completionDateEmpty = false;
        int maxView24VPropertyViewmodelCVisibility = 0;
        boolean categoryEmpty = false;
        int maxView27VPropertyViewmodelTVisibility = 0;

        // 0x3 covers both the model bit 0x1 from setProperty and the full-refresh bit 0x2 from
        // invalidateAll; a pass with neither bit does no work.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model these reads are skipped and every string stays null.
                if (property != null) {
                    // read property.propertyName
                    propertyName = property.getPropertyName();
                    // read property.agentName
                    agentName = property.getAgentName();
                    // read property.size
                    size = property.getSize();
                    // read property.carpark
                    carpark = property.getCarpark();
                    // read property.agentContact
                    agentContact = property.getAgentContact();
                    // read property.developer
                    developer = property.getDeveloper();
                    // read property.bedroom
                    bedroom = property.getBedroom();
                    // read property.locationsName
                    locationsName = property.getLocationsName();
                    // read property.pricePsf
                    pricePsf = property.getPricePsf();
                    // read property.priceTotal
                    priceTotal = property.getPriceTotal();
                    // read property.tenure
                    tenure = property.getTenure();
                    // read property.agentCompany
                    agentCompany = property.getAgentCompany();
                    // read property.numberOfUnits
                    numberOfUnits = property.getNumberOfUnits();
                    // read property.bath
                    bath = property.getBath();
                    // read property.completionDate
                    completionDate = property.getCompletionDate();
                    // read property.agentRen
                    agentRen = property.getAgentRen();
                    // read property.category
                    category = property.getCategory();
                }


                // TextUtils.isEmpty is true for both null and "", so a missing model and an empty
                // value hide a field the same way: size "" and size null both give sizeEmpty true,
                // while " " gives false and the view stays visible.
                sizeEmpty = android.text.TextUtils.isEmpty(size);
                carparkEmpty = android.text.TextUtils.isEmpty(carpark);
                developerEmpty = android.text.TextUtils.isEmpty(developer);
                bedroomEmpty = android.text.TextUtils.isEmpty(bedroom);
                tenureEmpty = android.text.TextUtils.isEmpty(tenure);
                numberOfUnitsEmpty = android.text.TextUtils.isEmpty(numberOfUnits);
                bathEmpty = android.text.TextUtils.isEmpty(bath);
                completionDateEmpty = android.text.TextUtils.isEmpty(completionDate);
                categoryEmpty = android.text.TextUtils.isEmpty(category);
                // These blocks add bits only to the local dirtyFlags copy, picking one of a pair
                // per field by emptiness (size gets 0x800 when empty and 0x400 otherwise); the
                // outer test has already passed, so this inner 0x3 test holds, and mDirtyFlags
                // itself is not changed.
                if((dirtyFlags & 0x3L) != 0) {
                    if(sizeEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // Carpark takes 0x200 when empty and 0x100 otherwise; the other seven fields below
                // follow the same pattern with their own bit pairs.
                if((dirtyFlags & 0x3L) != 0) {
                    if(carparkEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(developerEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(bedroomEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(tenureEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(numberOfUnitsEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(bathEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(completionDateEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(categoryEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // Visibilities come from the empty flags alone, not from the bits just set;
                    // GONE also removes the view from layout, unlike INVISIBLE.
                    maxView3VPropertyViewmodelPVisibility = ((sizeEmpty)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    maxView6VPropertyViewmodelCVisibility = ((carparkEmpty)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    maxView9VPropertyViewmodelDVisibility = ((developerEmpty)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    maxView12VPropertyViewmodelBVisibility = ((bedroomEmpty)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    maxView15VPropertyViewmodelTVisibility = ((tenureEmpty)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    maxView18VPropertyViewmodelUVisibility = ((numberOfUnitsEmpty)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    maxView21VPropertyViewmodelBVisibility = ((bathEmpty)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    maxView24VPropertyViewmodelCVisibility = ((completionDateEmpty)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    maxView27VPropertyViewmodelTVisibility = ((categoryEmpty)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // Each pass writes every bound view, so a value cleared in the model is cleared on screen
        // rather than keeping old text.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // text; a null value shows as empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myr, priceTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgentCompany, agentCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgentName, agentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgentNumber, agentContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgentRen, agentRen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBathroom, bath);
            // Bathroom, bedroom, carpark and size each hide only their own text view; no separate
            // label is toggled for them here.
            this.tvBathroom.setVisibility(maxView21VPropertyViewmodelBVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBedroom, bedroom);
            this.tvBedroom.setVisibility(maxView12VPropertyViewmodelBVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarpark, carpark);
            this.tvCarpark.setVisibility(maxView6VPropertyViewmodelCVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceSf, pricePsf);
            // Completion, developer, tenure, type and units each hide a label view and its value
            // view together with one shared visibility, so a label never stays on screen without
            // its value.
            this.tvPropertyCompletion.setVisibility(maxView24VPropertyViewmodelCVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPropertyCompletionValue, completionDate);
            this.tvPropertyCompletionValue.setVisibility(maxView24VPropertyViewmodelCVisibility);
            this.tvPropertyDeveloper.setVisibility(maxView9VPropertyViewmodelDVisibility);
            this.tvPropertyDeveloperValue.setVisibility(maxView9VPropertyViewmodelDVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPropertyDeveloperValue, developer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPropertyLocation, locationsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPropertyName, propertyName);
            this.tvPropertyTenure.setVisibility(maxView15VPropertyViewmodelTVisibility);
            this.tvPropertyTenureValue.setVisibility(maxView15VPropertyViewmodelTVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPropertyTenureValue, tenure);
            // The type row is driven by the model's category string.
            this.tvPropertyType.setVisibility(maxView27VPropertyViewmodelTVisibility);
            this.tvPropertyTypeValue.setVisibility(maxView27VPropertyViewmodelTVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPropertyTypeValue, category);
            this.tvPropertyUnits.setVisibility(maxView18VPropertyViewmodelUVisibility);
            this.tvPropertyUnitsValue.setVisibility(maxView18VPropertyViewmodelUVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPropertyUnitsValue, numberOfUnits);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSize, size);
            this.tvSize.setVisibility(maxView3VPropertyViewmodelPVisibility);
            // tvTitle also shows priceTotal, the same value already written to myr.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, priceTotal);
        }
    }
    /**
     * Starts with all 64 bits set, so hasPendingBindings reports true before any pass;
     * executeBindings resets it to 0, and after that only bits 0x1 and 0x2 are set by this class.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
