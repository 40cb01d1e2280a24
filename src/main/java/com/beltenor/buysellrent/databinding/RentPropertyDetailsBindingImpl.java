/*
 * Binds a PropertyDetailsViewModel to the rent property details layout and keeps its views in step
 * with it. The constructor collects the layout's views into a 71-slot array and passes them to the
 * superclass fields. setRentproperty stores the model and marks it dirty, and executeBindings
 * later copies the model's strings into text views and hides the views whose values are empty. The
 * two share mDirtyFlags, a bit set guarded by synchronized(this): 0x1 means the model was replaced
 * and 0x2 means a full rebind. Setting the model or calling invalidateAll only requests a rebind;
 * views change when executeBindings runs and clears the bits.
 */
package com.beltenor.buysellrent.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.glide.slider.library.SliderLayout;
import com.beltenor.buysellrent.R;
import com.beltenor.buysellrent.view.custom.RoundedImageView;
import com.beltenor.buysellrent.viewmodel.PropertyDetailsViewModel;

/**
 * Concrete binding with a single variable, mRentproperty, reached through variable id 20; it
 * observes no fields inside the model.
 */
public class RentPropertyDetailsBindingImpl extends RentPropertyDetailsBinding  {

	/**
	 * Null because mapBindings is given no included layouts to bind separately.
	 */
	@Nullable
	private static final  ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps view ids to their slot in the bindings array for views that have an id but carry no
	 * binding tag; slots 0 to 22 are the root and the tagged views, and slots 23 to 70 come from
	 * this table.
	 */
	@Nullable
	private static final  SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Each key is a view id and each value a slot; for example R.id.cl_header lands in slot
		// 30, which the private constructor passes as its third ConstraintLayout argument.
		sViewsWithIds.put(2131362362, 23);
		sViewsWithIds.put(2131362726, 24);
		sViewsWithIds.put(2131362296, 25);
		sViewsWithIds.put(2131362317, 26);
		sViewsWithIds.put(R.id.guide_image, 27);
		sViewsWithIds.put(R.id.guide_heading, 28);
		sViewsWithIds.put(R.id.guide_main_content, 29);
		sViewsWithIds.put(R.id.cl_header, 30);
		sViewsWithIds.put(R.id.cl_sub_heading, 31);
		sViewsWithIds.put(R.id.iv_up_rate, 32);
		sViewsWithIds.put(R.id.tv_up_rate, 33);
		sViewsWithIds.put(R.id.iv_bank, 34);
		sViewsWithIds.put(R.id.pb_bank, 35);
		sViewsWithIds.put(R.id.tv_bank_rate, 36);
		sViewsWithIds.put(R.id.iv_info, 37);
		sViewsWithIds.put(R.id.cl_basi_info, 38);
		sViewsWithIds.put(2131362646, 39);
		sViewsWithIds.put(R.id.guide_25, 40);
		sViewsWithIds.put(R.id.guide_50, 41);
		sViewsWithIds.put(R.id.guide_75, 42);
		sViewsWithIds.put(R.id.v_badges, 43);
		sViewsWithIds.put(2131362863, 44);
		sViewsWithIds.put(R.id.cl_property_details, 45);
		sViewsWithIds.put(R.id.tv_property_type, 46);
		sViewsWithIds.put(R.id.guide_40, 47);
		sViewsWithIds.put(R.id.v_about, 48);
		sViewsWithIds.put(2131362479, 49);
		sViewsWithIds.put(R.id.tv_nearby, 50);
		sViewsWithIds.put(R.id.tv_featured_content, 51);
		sViewsWithIds.put(2131362651, 52);
		sViewsWithIds.put(2131362438, 53);
		sViewsWithIds.put(R.id.tv_tell_a_friend, 54);
		sViewsWithIds.put(R.id.guide_30, 55);
		sViewsWithIds.put(2131362439, 56);
		sViewsWithIds.put(R.id.tv_shortlist, 57);
		sViewsWithIds.put(R.id.guide_60, 58);
		sViewsWithIds.put(2131362428, 59);
		sViewsWithIds.put(R.id.tv_report_problem, 60);
		sViewsWithIds.put(R.id.cl_float_agent, 61);
		sViewsWithIds.put(R.id.guidebackground, 62);
		sViewsWithIds.put(R.id.guideagentimage, 63);
		sViewsWithIds.put(2131362315, 64);
		sViewsWithIds.put(2131362340, 65);
		sViewsWithIds.put(R.id.guide_agent_options, 66);
		sViewsWithIds.put(R.id.guide_80, 67);
		sViewsWithIds.put(2131362459, 68);
		sViewsWithIds.put(R.id.v_white, 69);
		sViewsWithIds.put(2131362779, 70);
	}
	/**
	 * Root view from slot 0; only its tag is cleared, and no value is ever bound to it.
	 */
	@NonNull
	private final ConstraintLayout mboundView0;

	/**
	 * mapBindings walks the view tree under root and fills an array of 71 entries, placing tagged
	 * views by their tag number and the others through sViewsWithIds.
	 */
	public RentPropertyDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
	}
	/**
	 * Passes 0 observed local fields, which matches onFieldChange always returning false. The
	 * argument order must match the superclass constructor's parameter order slot for slot, so a
	 * changed layout that shifts slots changes which view each field receives.
	 */
	private RentPropertyDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ConstraintLayout) bindings[38]
			, (ConstraintLayout) bindings[61]
			, (ConstraintLayout) bindings[30]
			, (ConstraintLayout) bindings[45]
			, (ConstraintLayout) bindings[31]
			, (Guideline) bindings[40]
			, (Guideline) bindings[55]
			, (Guideline) bindings[47]
			, (Guideline) bindings[41]
			, (Guideline) bindings[58]
			, (Guideline) bindings[42]
			, (Guideline) bindings[67]
			, (Guideline) bindings[66]
			, (Guideline) bindings[28]
			, (Guideline) bindings[27]
			, (Guideline) bindings[29]
			, (Guideline) bindings[63]
			, (Guideline) bindings[62]
			, (SliderLayout) bindings[25]
			, (TextView) bindings[18]
			, (RoundedImageView) bindings[64]
			, (ImageView) bindings[26]
			, (ImageView) bindings[34]
			, (TextView) bindings[65]
			, (ImageView) bindings[23]
			, (ImageView) bindings[37]
			, (ImageView) bindings[59]
			, (ImageView) bindings[53]
			, (ImageView) bindings[56]
			, (ImageView) bindings[32]
			, (ImageView) bindings[68]
			, (LinearLayout) bindings[49]
			, (ProgressBar) bindings[35]
			, (RecyclerView) bindings[39]
			, (RecyclerView) bindings[52]
			, (View) bindings[24]
			, (FrameLayout) bindings[70]
			, (TextView) bindings[44]
			, (TextView) bindings[21]
			, (TextView) bindings[19]
			, (TextView) bindings[22]
			, (TextView) bindings[20]
			, (TextView) bindings[36]
			, (TextView) bindings[4]
			, (TextView) bindings[5]
			, (TextView) bindings[6]
			, (TextView) bindings[51]
			, (TextView) bindings[50]
			, (TextView) bindings[8]
			, (TextView) bindings[14]
			, (TextView) bindings[15]
			, (TextView) bindings[16]
			, (TextView) bindings[17]
			, (TextView) bindings[3]
			, (TextView) bindings[2]
			, (TextView) bindings[10]
			, (TextView) bindings[11]
			, (TextView) bindings[46]
			, (TextView) bindings[9]
			, (TextView) bindings[12]
			, (TextView) bindings[13]
			, (TextView) bindings[60]
			, (TextView) bindings[57]
			, (TextView) bindings[7]
			, (TextView) bindings[54]
			, (TextView) bindings[1]
			, (TextView) bindings[33]
			, (View) bindings[48]
			, (View) bindings[43]
			, (View) bindings[69]
			);
		// mapBindings located these views by their layout tags; clearing the tags leaves
		// View.getTag free for other use.
		this.ivAgentCall.setTag(null);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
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
		this.tvPropertyTypeValue.setTag(null);
		this.tvPropertyUnits.setTag(null);
		this.tvPropertyUnitsValue.setTag(null);
		this.tvSize.setTag(null);
		this.tvTitle.setTag(null);
		// Links the root view to this binding so the data binding library can later find the
		// binding from the view.
		setRootTag(root);
		// Schedules a first pass even before any model is set; with a null model every text is
		// cleared and the nine checked field groups are hidden.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (20 == variableId) {
			setRentproperty((PropertyDetailsViewModel) variable);
		}
		else {
			variableSet = false;
		}
		    return variableSet;
	}

	@Override
	public void setRentproperty(@Nullable PropertyDetailsViewModel Rentproperty) {
		this.mRentproperty = Rentproperty;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(20);
		super.requestRebind();
	}
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String rentpropertyCategory = null;
		java.lang.String rentpropertyBath = null;
		java.lang.String rentpropertyAgentCompany = null;
		java.lang.String rentpropertyBedroom = null;
		java.lang.String rentpropertyCarpark = null;
		java.lang.String rentpropertyPriceTotal = null;
		java.lang.String rentpropertySize = null;
		java.lang.String rentpropertyLocationsName = null;
		java.lang.String rentpropertyNumberOfUnits = null;
		java.lang.String rentpropertyPricePsf = null;
		java.lang.String rentpropertyAgentContact = null;
		java.lang.String rentpropertyDeveloper = null;
		java.lang.String rentpropertyAgentRen = null;
		java.lang.String rentpropertyAgentName = null;
		java.lang.String rentpropertyCompletionDate = null;
		java.lang.String rentpropertyPropertyName = null;
		java.lang.String rentpropertyTenure = null;
		int rentpropertyNumberOfUnitsVisibility = 0;
		int rentpropertyBathVisibility = 0;
		int rentpropertyBedroomVisibility = 0;
		int rentpropertyCarparkVisibility = 0;
		int rentpropertySizeVisibility = 0;
		int rentpropertyAgentContactVisibility = 0;
		int rentpropertyDeveloperVisibility = 0;
		int rentpropertyCompletionDateVisibility = 0;
		int rentpropertyTenureVisibility = 0;

		// Read once into a local so a model swapped in mid-pass cannot mix values from two models.
		PropertyDetailsViewModel rentproperty = mRentproperty;

		// True when the model was replaced (0x1) or a full rebind was requested (0x2); otherwise
		// no view is touched.
		if ((dirtyFlags & 0x3L) != 0) {

				// With a null model every string stays null, so every text is cleared below.
				if (rentproperty != null) {
					rentpropertyNumberOfUnits = rentproperty.getNumberOfUnits();
					rentpropertyCategory = rentproperty.getCategory();
					rentpropertyBath = rentproperty.getBath();
					rentpropertyAgentCompany = rentproperty.getAgentCompany();
					rentpropertyBedroom = rentproperty.getBedroom();
					rentpropertyCarpark = rentproperty.getCarpark();
					rentpropertyPriceTotal = rentproperty.getPriceTotal();
					rentpropertySize = rentproperty.getSize();
					rentpropertyLocationsName = rentproperty.getLocationsName();
					rentpropertyPricePsf = rentproperty.getPricePsf();
					rentpropertyAgentContact = rentproperty.getAgentContact();
					rentpropertyDeveloper = rentproperty.getDeveloper();
					rentpropertyAgentRen = rentproperty.getAgentRen();
					rentpropertyAgentName = rentproperty.getAgentName();
					rentpropertyCompletionDate = rentproperty.getCompletionDate();
					rentpropertyPropertyName = rentproperty.getPropertyName();
					rentpropertyTenure = rentproperty.getTenure();
				}

				// TextUtils.isEmpty is true for both null and "". For example, a bath value of "2"
				// gives false and the bathroom view stays VISIBLE, while null or "" gives true and
				// hides it.
				boolean rentpropertyNumberOfUnitsIsEmpty = TextUtils.isEmpty(rentpropertyNumberOfUnits);
				boolean rentpropertyBathIsEmpty = TextUtils.isEmpty(rentpropertyBath);
				boolean rentpropertyBedroomIsEmpty = TextUtils.isEmpty(rentpropertyBedroom);
				boolean rentpropertyCarparkIsEmpty = TextUtils.isEmpty(rentpropertyCarpark);
				boolean rentpropertySizeIsEmpty = TextUtils.isEmpty(rentpropertySize);
				boolean rentpropertyAgentContactIsEmpty = TextUtils.isEmpty(rentpropertyAgentContact);
				boolean rentpropertyDeveloperIsEmpty = TextUtils.isEmpty(rentpropertyDeveloper);
				boolean rentpropertyCompletionDateIsEmpty = TextUtils.isEmpty(rentpropertyCompletionDate);
				boolean rentpropertyTenureIsEmpty = TextUtils.isEmpty(rentpropertyTenure);

				if((dirtyFlags & 0x3L) != 0) {
					if(rentpropertyNumberOfUnitsIsEmpty) {
							dirtyFlags |= 0x80000L;
					}
					else {
							dirtyFlags |= 0x40000L;
					}
				}
				if((dirtyFlags & 0x3L) != 0) {
					if(rentpropertyBathIsEmpty) {
							dirtyFlags |= 0x80L;
					}
					else {
							dirtyFlags |= 0x40L;
					}
				}
				if((dirtyFlags & 0x3L) != 0) {
					if(rentpropertyBedroomIsEmpty) {
							dirtyFlags |= 0x8000L;
					}
					else {
							dirtyFlags |= 0x4000L;
					}
				}
				if((dirtyFlags & 0x3L) != 0) {
					if(rentpropertyCarparkIsEmpty) {
							dirtyFlags |= 0x200L;
					}
					else {
							dirtyFlags |= 0x100L;
					}
				}
				if((dirtyFlags & 0x3L) != 0) {
					if(rentpropertySizeIsEmpty) {
							dirtyFlags |= 0x800L;
					}
					else {
							dirtyFlags |= 0x400L;
					}
				}
				if((dirtyFlags & 0x3L) != 0) {
					if(rentpropertyAgentContactIsEmpty) {
							dirtyFlags |= 0x8L;
					}
					else {
							dirtyFlags |= 0x4L;
					}
				}
				if((dirtyFlags & 0x3L) != 0) {
					if(rentpropertyDeveloperIsEmpty) {
							dirtyFlags |= 0x2000L;
					}
					else {
							dirtyFlags |= 0x1000L;
					}
				}
				if((dirtyFlags & 0x3L) != 0) {
					if(rentpropertyCompletionDateIsEmpty) {
							dirtyFlags |= 0x20L;
					}
					else {
							dirtyFlags |= 0x10L;
					}
				}
				if((dirtyFlags & 0x3L) != 0) {
					if(rentpropertyTenureIsEmpty) {
							dirtyFlags |= 0x20000L;
					}
					else {
							dirtyFlags |= 0x10000L;
					}
				}

				// empty values hide their views
				rentpropertyNumberOfUnitsVisibility = rentpropertyNumberOfUnitsIsEmpty ? View.GONE : View.VISIBLE;
				// GONE rather than INVISIBLE, so hidden views take no space and the
				// ConstraintLayout closes the gap.
				rentpropertyBathVisibility = rentpropertyBathIsEmpty ? View.GONE : View.VISIBLE;
				rentpropertyBedroomVisibility = rentpropertyBedroomIsEmpty ? View.GONE : View.VISIBLE;
				rentpropertyCarparkVisibility = rentpropertyCarparkIsEmpty ? View.GONE : View.VISIBLE;
				rentpropertySizeVisibility = rentpropertySizeIsEmpty ? View.GONE : View.VISIBLE;
				rentpropertyAgentContactVisibility = rentpropertyAgentContactIsEmpty ? View.GONE : View.VISIBLE;
				rentpropertyDeveloperVisibility = rentpropertyDeveloperIsEmpty ? View.GONE : View.VISIBLE;
				rentpropertyCompletionDateVisibility = rentpropertyCompletionDateIsEmpty ? View.GONE : View.VISIBLE;
				rentpropertyTenureVisibility = rentpropertyTenureIsEmpty ? View.GONE : View.VISIBLE;
		}
		// Every bound view is rewritten on each pass under the same mask. Name, location, type,
		// price, title and the agent's name, company and REN texts are set but never hidden, so an
		// empty value leaves an empty but visible view.
		if ((dirtyFlags & 0x3L) != 0) {
			// The call icon follows whether the agent contact is empty, while tvAgentNumber
			// receives the text but keeps its visibility.
			this.ivAgentCall.setVisibility(rentpropertyAgentContactVisibility);
			TextViewBindingAdapter.setText(this.tvAgentCompany, rentpropertyAgentCompany);
			TextViewBindingAdapter.setText(this.tvAgentName, rentpropertyAgentName);
			TextViewBindingAdapter.setText(this.tvAgentNumber, rentpropertyAgentContact);
			TextViewBindingAdapter.setText(this.tvAgentRen, rentpropertyAgentRen);
			TextViewBindingAdapter.setText(this.tvBathroom, rentpropertyBath);
			this.tvBathroom.setVisibility(rentpropertyBathVisibility);
			TextViewBindingAdapter.setText(this.tvBedroom, rentpropertyBedroom);
			this.tvBedroom.setVisibility(rentpropertyBedroomVisibility);
			TextViewBindingAdapter.setText(this.tvCarpark, rentpropertyCarpark);
			this.tvCarpark.setVisibility(rentpropertyCarparkVisibility);
			TextViewBindingAdapter.setText(this.tvPriceSf, rentpropertyPricePsf);
			// Label and value share one visibility value so a label never shows without its value;
			// the same pairing holds for developer, tenure and units below.
			this.tvPropertyCompletion.setVisibility(rentpropertyCompletionDateVisibility);
			this.tvPropertyCompletionValue.setVisibility(rentpropertyCompletionDateVisibility);
			TextViewBindingAdapter.setText(this.tvPropertyCompletionValue, rentpropertyCompletionDate);
			this.tvPropertyDeveloper.setVisibility(rentpropertyDeveloperVisibility);
			this.tvPropertyDeveloperValue.setVisibility(rentpropertyDeveloperVisibility);
			TextViewBindingAdapter.setText(this.tvPropertyDeveloperValue, rentpropertyDeveloper);
			TextViewBindingAdapter.setText(this.tvPropertyLocation, rentpropertyLocationsName);
			TextViewBindingAdapter.setText(this.tvPropertyName, rentpropertyPropertyName);
			this.tvPropertyTenure.setVisibility(rentpropertyTenureVisibility);
			this.tvPropertyTenureValue.setVisibility(rentpropertyTenureVisibility);
			TextViewBindingAdapter.setText(this.tvPropertyTenureValue, rentpropertyTenure);
			TextViewBindingAdapter.setText(this.tvPropertyTypeValue, rentpropertyCategory);
			this.tvPropertyUnits.setVisibility(rentpropertyNumberOfUnitsVisibility);
			TextViewBindingAdapter.setText(this.tvPropertyUnitsValue, rentpropertyNumberOfUnits);
			this.tvPropertyUnitsValue.setVisibility(rentpropertyNumberOfUnitsVisibility);
			TextViewBindingAdapter.setText(this.tvSize, rentpropertySize);
			this.tvSize.setVisibility(rentpropertySizeVisibility);
			// The title view shows the total price, not the property name.
			TextViewBindingAdapter.setText(this.tvTitle, rentpropertyPriceTotal);
		}
	}
	/**
	 * Pending-work bits: 0x1 for a replaced model and 0x2 for a full rebind. The all-ones start
	 * value is replaced by 0x2 when the constructor calls invalidateAll. Every method here reads
	 * and writes it inside synchronized(this).
	 */
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
