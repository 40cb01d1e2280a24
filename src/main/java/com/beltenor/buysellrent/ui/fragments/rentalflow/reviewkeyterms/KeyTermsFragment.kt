/*
 * Shows a property's key rental terms and leads on to the contract review. afterViews reads the id
 * argument, converts it to Int and asks KeyTermsPresenter for the terms. onKeyTermsSuccess then
 * loads the cover image with Glide and copies the response's text fields into the layout.
 * Confirming replaces the step with ContractFragment and hands on this fragment's own arguments,
 * so the next step reads the same id.
 */
package com.beltenor.buysellrent.ui.fragments.rentalflow.reviewkeyterms

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.chatsys.ui.activities.SimpleCustomChatActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.ui.fragments.chatverification.status.ChatStatusFragment
import com.beltenor.buysellrent.ui.fragments.rentalflow.reviewcontract.ContractFragment
import com.beltenor.starcore.models.rentalflow.reviewKeyTerms.KeyTermsResponse
import com.beltenor.starcore.utils.AppCore

class KeyTermsFragment : BaseFragmentMVP<KeyTermsPresenter>(), KeyTermsView, View.OnClickListener {

    private lateinit var mainActivity: SimpleCustomChatActivity
    private var roomId : String = ""

    override fun onKeyTermsSuccess(keyTermsResponse: KeyTermsResponse) {
        // Glide is bound to the application object from AppCore rather than to this fragment, so
        // the request follows the application's lifecycle and not the fragment's.
        Glide.with(AppCore.instance!!)
            .load(keyTermsResponse.data.cover)
            .into(requireView().findViewById<ImageView>(R.id.iv_property_image))

        requireView().findViewById<TextView>(R.id.tv_property_name)
            .setText(keyTermsResponse.data.title)

        requireView().findViewById<TextView>(R.id.tv_property_location)
            .setText(keyTermsResponse.data.location)

        // The rental value fills both this price line and tv_rental_value below.
        requireView().findViewById<TextView>(R.id.tv_property_price)
            .setText(keyTermsResponse.data.rental)

        requireView().findViewById<TextView>(R.id.tv_location_value)
            .setText(keyTermsResponse.data.locParent)

        requireView().findViewById<TextView>(R.id.tv_name_value)
            .setText(keyTermsResponse.data.name)

        requireView().findViewById<TextView>(R.id.tv_lease_value)
            .setText(keyTermsResponse.data.lease)

        requireView().findViewById<TextView>(R.id.tv_movein_value)
            .setText(keyTermsResponse.data.moveIn)

        requireView().findViewById<TextView>(R.id.tv_rental_value)
            .setText(keyTermsResponse.data.rental)


    }

    override fun instantiatePresenter() : KeyTermsPresenter {
        return KeyTermsPresenter(this)
    }

    override fun afterViews() {
        // The host must be a SimpleCustomChatActivity, or the cast throws; replaceStep on confirm
        // relies on it.
        mainActivity = activity as SimpleCustomChatActivity

        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_confirm).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_save_calendar).setOnClickListener(this)


        // PROPERTY_ID must hold a numeric string, so "42" gives 42; a missing value fails the !!
        // and non-digits fail toInt.
        roomId = requireArguments().getString(ChatStatusFragment.PROPERTY_ID)!!
        presenter.getKeyTerms(mainActivity, roomId.toInt())
    }

    override fun getLayoutId() : Int {
        return R.layout.fragment_review_key_terms
    }

    override fun onClick(v: View?) {
        if (v == requireView().findViewById<ImageView>(R.id.iv_back)) {
            activity?.onBackPressed()
        }else if (v == requireView().findViewById<ImageView>(R.id.iv_confirm)) {
                mainActivity.replaceStep(ContractFragment().apply { arguments = this@KeyTermsFragment.arguments })
        }
    }

}
