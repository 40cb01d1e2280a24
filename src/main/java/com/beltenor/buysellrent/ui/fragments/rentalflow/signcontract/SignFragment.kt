/*
 * Collects a signature drawn on a SignaturePad and uploads it through SignPresenter. The upload
 * only starts once the agreement checkbox is ticked. Before sending, the image is scaled to a
 * fixed height and Base64-encoded with AppUtils.encodeSignature. The presenter later calls
 * onUploadSignatureSuccess, which moves the chat activity to ChatStatusFragment when the response
 * status is true. afterViews must run before any click or upload result, because it sets
 * chatActivity and attaches onClick to the three image buttons.
 */
package com.beltenor.buysellrent.ui.fragments.rentalflow.signcontract

import android.graphics.Bitmap
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import com.github.gcacace.signaturepad.views.SignaturePad
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.chatsys.ui.activities.SimpleCustomChatActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.ui.fragments.chatverification.status.ChatStatusFragment
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.starcore.models.rentalflow.uploadSignature.UploadSignatureResponse
import timber.log.Timber

class SignFragment :
    BaseFragmentMVP<SignPresenter>(),
    SignView,
    View.OnClickListener {
    /**
     * Set only in afterViews; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var chatActivity: SimpleCustomChatActivity
    override fun onUploadSignatureSuccess(uploadSignatureResponse: UploadSignatureResponse) {
        // A response with status false gets no snackbar and no step change, so the user stays on
        // the signing screen.
        if (uploadSignatureResponse.status) {
            AppUtils.showSnack(chatActivity, uploadSignatureResponse.data)
            // A new ChatStatusFragment is created for every successful upload and handed to the
            // activity's replaceStep.
            chatActivity.replaceStep(ChatStatusFragment())
        }
    }

    override fun instantiatePresenter(): SignPresenter = SignPresenter(this)

    override fun afterViews() {
        // The host must be a SimpleCustomChatActivity; any other activity makes this cast throw
        // ClassCastException.
        chatActivity = activity as SimpleCustomChatActivity
        requireView().findViewById<ImageView>(R.id.iv_sign_again).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_accept).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Each branch looks up the view again and compares it with the clicked view, so one click
        // matches at most one button.
        if (v == requireView().findViewById<ImageView>(R.id.iv_sign_again)) {
            requireView().findViewById<SignaturePad>(R.id.signature).clear()
        } else if (v == requireView().findViewById<ImageView>(R.id.iv_back)) {
            activity?.onBackPressed()
        } else if (v == requireView().findViewById<ImageView>(R.id.iv_accept)) {
            // The checkbox is read at the moment of the click, so unticking it after a failed
            // attempt blocks the next upload.
            val isCheckValue = requireView().findViewById<CheckBox>(R.id.cb_sign_agreement).isChecked
            if (isCheckValue) {
                val sign = requireView().findViewById<SignaturePad>(R.id.signature)
                // The bitmap is read fresh on each accept, and the width below uses integer
                // division, so a 601x200 pad gives 30050/200 = 150.
                val bitmap = sign.signatureBitmap
                // Scales to 50 px high and keeps the pad's shape, so a 600x200 signature becomes
                // 150x50.
                val resizedBitmap = Bitmap.createScaledBitmap(bitmap, 50 * bitmap.width / bitmap.height, 50, true)
                val base64 = AppUtils.encodeSignature(resizedBitmap)
                Timber.d("base64", base64)
                // The result does not come back here; it arrives later through
                // onUploadSignatureSuccess, or as a snackbar from the presenter on failure.
                presenter.uploadSignature(
                    chatActivity,
                    base64,
                )
            } else {
                // Nothing is encoded or sent on this path, and the drawn signature stays on the
                // pad.
                AppUtils.showSnack(chatActivity, "Please accept the agreement first")
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_sign_contract
}
