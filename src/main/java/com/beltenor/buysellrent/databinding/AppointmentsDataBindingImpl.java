package com.beltenor.buysellrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltenor.buysellrent.BR;
import com.beltenor.buysellrent.R;

/**
 * Binds one MyAppointmentThumbnailViewModel to item_intelligent_appointments: the property image,
 * the person's avatar and name, the property name and price, and the date and time.
 */
public class AppointmentsDataBindingImpl extends AppointmentsDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 8);
        sViewsWithIds.put(R.id.constraint_appointment, 9);
        sViewsWithIds.put(R.id.guide_40, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppointmentsDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AppointmentsDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.beltenor.buysellrent.view.custom.RoundedImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.ivIntelligentAppointmentsAvatar.setTag(null);
        this.ivIntelligentMyAppointments.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvIntelligentAppointmentsDate.setTag(null);
        this.tvIntelligentAppointmentsName.setTag(null);
        this.tvIntelligentAppointmentsPrice.setTag(null);
        this.tvIntelligentAppointmentsProperty.setTag(null);
        this.tvIntelligentAppointmentsTime.setTag(null);
        setRootTag(root);
        // listeners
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
        if (BR.appointments == variableId) {
            setAppointments((com.beltenor.buysellrent.viewmodel.MyAppointmentThumbnailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppointments(@Nullable com.beltenor.buysellrent.viewmodel.MyAppointmentThumbnailViewModel Appointments) {
        this.mAppointments = Appointments;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.appointments);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appointmentsAppointmentImageUrl = null;
        java.lang.String appointmentsPersonAvatarUrl = null;
        java.lang.String appointmentsMyAppointmentPropertyName = null;
        java.lang.String appointmentsMyAppointmentPropertyPrice = null;
        java.lang.String appointmentsMyAppointmentPersonName = null;
        java.lang.String appointmentsMyAppointmentDate = null;
        java.lang.String appointmentsMyAppointemtTime = null;
        com.beltenor.buysellrent.viewmodel.MyAppointmentThumbnailViewModel appointments = mAppointments;

        if ((dirtyFlags & 0x3L) != 0) {



                if (appointments != null) {
                    // read appointments.appointmentImageUrl
                    appointmentsAppointmentImageUrl = appointments.getAppointmentImageUrl();
                    // read appointments.personAvatarUrl
                    appointmentsPersonAvatarUrl = appointments.getPersonAvatarUrl();
                    // read appointments.myAppointmentPropertyName
                    appointmentsMyAppointmentPropertyName = appointments.getMyAppointmentPropertyName();
                    // read appointments.myAppointmentPropertyPrice
                    appointmentsMyAppointmentPropertyPrice = appointments.getMyAppointmentPropertyPrice();
                    // read appointments.myAppointmentPersonName
                    appointmentsMyAppointmentPersonName = appointments.getMyAppointmentPersonName();
                    // read appointments.myAppointmentDate
                    appointmentsMyAppointmentDate = appointments.getMyAppointmentDate();
                    // read appointments.myAppointemtTime
                    appointmentsMyAppointemtTime = appointments.getMyAppointemtTime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            if (appointmentsPersonAvatarUrl != null) {
                com.beltenor.buysellrent.viewmodel.PropertyImageBindingAdapter.setImageUrl(this.ivIntelligentAppointmentsAvatar, appointmentsPersonAvatarUrl);
            }
            if (appointmentsAppointmentImageUrl != null) {
                com.beltenor.buysellrent.viewmodel.PropertyImageBindingAdapter.setImageUrl(this.ivIntelligentMyAppointments, appointmentsAppointmentImageUrl);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntelligentAppointmentsDate, appointmentsMyAppointmentDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntelligentAppointmentsName, appointmentsMyAppointmentPersonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntelligentAppointmentsPrice, appointmentsMyAppointmentPropertyPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntelligentAppointmentsProperty, appointmentsMyAppointmentPropertyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntelligentAppointmentsTime, appointmentsMyAppointemtTime);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appointments
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
