/*
 * Abstract binding for the basic room listing item layout, holding thirteen view references and a
 * RoomListingViewModel variable. Subclasses pass the views into the constructor and implement
 * setRoomListing, while getRoomListing returns the mRoomListing field they write. Every static
 * inflate and bind overload ends in DataBindingUtil with R.layout.item_room_listing_basic, using
 * the default DataBindingComponent when none is given.
 */
package com.beltenor.buysellrent.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.beltenor.buysellrent.R;

public abstract class RoomListingBasicBinding extends ViewDataBinding {

	/**
	 * Assigns each view in argument order to its final field, so a subclass must pass them in
	 * exactly this order. _localFieldCount is the number of observable fields the subclass
	 * watches.
	 */
	protected RoomListingBasicBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
		, androidx.cardview.widget.CardView cardView
		, androidx.constraintlayout.widget.ConstraintLayout clFeatures
		, androidx.constraintlayout.widget.ConstraintLayout clMain
		, androidx.constraintlayout.widget.Guideline guide40
		, android.widget.ImageView ivFavourite
		, com.beltenor.buysellrent.view.custom.ControlledRoundedImageView ivMain
		, android.widget.TextView tvBedroom
		, android.widget.TextView tvGroupies
		, android.widget.TextView tvPrice
		, android.widget.TextView tvSubPostedTime
		, android.widget.TextView tvSubTitle
		, android.widget.TextView tvTitle
		, android.widget.TextView tvViews
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.cardView = cardView;
		this.clFeatures = clFeatures;
		this.clMain = clMain;
		this.guide40 = guide40;
		this.ivFavourite = ivFavourite;
		this.ivMain = ivMain;
		this.tvBedroom = tvBedroom;
		this.tvGroupies = tvGroupies;
		this.tvPrice = tvPrice;
		this.tvSubPostedTime = tvSubPostedTime;
		this.tvSubTitle = tvSubTitle;
		this.tvTitle = tvTitle;
		this.tvViews = tvViews;
	}
	/**
	 * Implementations store the model and schedule a rebind; null is allowed.
	 */
	public abstract void setRoomListing(@androidx.annotation.Nullable com.beltenor.buysellrent.viewmodel.RoomListingViewModel RoomListing);
	@androidx.annotation.Nullable
	public com.beltenor.buysellrent.viewmodel.RoomListingViewModel getRoomListing() {
		return mRoomListing;
	}
	@Bindable
	protected com.beltenor.buysellrent.viewmodel.RoomListingViewModel mRoomListing;
	@androidx.annotation.NonNull
	public final androidx.cardview.widget.CardView cardView;
	@androidx.annotation.NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout clFeatures;
	@androidx.annotation.NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout clMain;
	@androidx.annotation.NonNull
	public final androidx.constraintlayout.widget.Guideline guide40;
	@androidx.annotation.NonNull
	public final android.widget.ImageView ivFavourite;
	@androidx.annotation.NonNull
	public final com.beltenor.buysellrent.view.custom.ControlledRoundedImageView ivMain;
	@androidx.annotation.NonNull
	public final android.widget.TextView tvBedroom;
	@androidx.annotation.NonNull
	public final android.widget.TextView tvGroupies;
	@androidx.annotation.NonNull
	public final android.widget.TextView tvPrice;
	@androidx.annotation.NonNull
	public final android.widget.TextView tvSubPostedTime;
	@androidx.annotation.NonNull
	public final android.widget.TextView tvSubTitle;
	@androidx.annotation.NonNull
	public final android.widget.TextView tvTitle;
	@androidx.annotation.NonNull
	public final android.widget.TextView tvViews;


	@androidx.annotation.NonNull
	public static RoomListingBasicBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@androidx.annotation.NonNull
	public static RoomListingBasicBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
		return androidx.databinding.DataBindingUtil.<RoomListingBasicBinding>inflate(inflater, R.layout.item_room_listing_basic, null, false, bindingComponent);
	}
	@androidx.annotation.NonNull
	public static RoomListingBasicBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@androidx.annotation.NonNull
	public static RoomListingBasicBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
		return androidx.databinding.DataBindingUtil.<RoomListingBasicBinding>inflate(inflater, R.layout.item_room_listing_basic, root, attachToRoot, bindingComponent);
	}
	/**
	 * Wraps a view already inflated from item_room_listing_basic instead of inflating a new one.
	 */
	public static RoomListingBasicBinding bind(@androidx.annotation.NonNull View view) {
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static RoomListingBasicBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
		return (RoomListingBasicBinding)bind(bindingComponent, view, R.layout.item_room_listing_basic);
	}
}
