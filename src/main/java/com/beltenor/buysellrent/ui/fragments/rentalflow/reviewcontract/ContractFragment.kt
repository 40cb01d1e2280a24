/*
 * Shows a rental contract as a PDF and lets the user reach the signing step only after ticking an
 * agreement box. afterViews reads the id argument and asks ContractPresenter for the contract. The
 * presenter calls onGetContract, which downloads the file at the returned address with FileLoader,
 * records its local path through Paper and renders it in the PDFView. onClick handles taps on
 * back, expand and accept.
 */
package com.beltenor.buysellrent.ui.fragments.rentalflow.reviewcontract

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.krishna.fileloader.FileLoader
import com.krishna.fileloader.listener.FileRequestListener
import com.krishna.fileloader.pojo.FileResponse
import com.krishna.fileloader.request.FileLoadRequest
import com.pdfview.PDFView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.chatsys.ui.activities.SimpleCustomChatActivity
import com.beltenor.buysellrent.ui.activities.fullcontract.FullContractActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.ui.fragments.chatverification.status.ChatStatusFragment
import com.beltenor.buysellrent.ui.fragments.rentalflow.signcontract.SignFragment
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.starcore.models.rentalflow.getContract.GetContractResponse
import io.paperdb.Paper
import java.io.File
import timber.log.Timber

class ContractFragment : BaseFragmentMVP<ContractPresenter>(), ContractView,View.OnClickListener {

    private lateinit var chatActivity: SimpleCustomChatActivity
    private var roomId : String = ""

    override fun onGetContract(getContractResponse: GetContractResponse) {
        FileLoader.with(context)
            .load(getContractResponse.data.contract)
            .fromDirectory("test",1)
            .asFile(object : FileRequestListener<File>{
                override fun onLoad(request: FileLoadRequest?, response: FileResponse<File>?) {
                    val file: File? = response?.downloadedFile
                    // The downloaded file must be present: a null response or file makes this !!
                    // throw before anything is stored or shown.
                    val path:String = file!!.path

                    // Records the local path under the key "pdf path" in Paper's default book, the
                    // only place the path is kept once this callback ends.
                    Paper.book().write("pdf path", "$path")
                    val pdfView = requireView().findViewById<PDFView>(R.id.pdf)
                    pdfView.fromFile(path).show()

                }

                override fun onError(request: FileLoadRequest?, t: Throwable?) {
                    Timber.e(t, "onError: %s", t?.message)
                    AppUtils.showSnack(chatActivity, "The contract could not be loaded")
                }

            })

    }


    override fun instantiatePresenter() : ContractPresenter {
        return ContractPresenter(this)
    }

    override fun afterViews() {
        // The host must be a SimpleCustomChatActivity, or the cast throws; replaceStep and the
        // snackbars depend on it.
        chatActivity = activity as SimpleCustomChatActivity

        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_expand).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_download).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_accept).setOnClickListener(this)

        // The argument under PROPERTY_ID must be present and numeric: a missing value fails the !!
        // and text such as "abc" fails toInt, while "42" becomes room id 42.
        roomId = requireArguments().getString(ChatStatusFragment.PROPERTY_ID)!!
        presenter.GetContract(chatActivity, roomId.toInt())
    }

    override fun getLayoutId() : Int {
        return R.layout.fragment_tenancy_contract
    }

    override fun onClick(v: View?) {
        // A tap is matched by comparing v with each view fetched again by id, and the first equal
        // one picks the action.
        if (v == requireView().findViewById<ImageView>(R.id.iv_back)) {
            activity?.onBackPressed()
        }else if (v == requireView().findViewById<ImageView>(R.id.iv_accept)) {
            if (requireView().findViewById<CheckBox>(R.id.cb_agree_to_sign).isChecked) {
                // SignFragment gets no arguments here, unlike the contract step, which receives
                // the key-terms fragment's bundle.
                chatActivity.replaceStep(SignFragment())
            }else {
                AppUtils.showSnack(chatActivity,"You have to accept first before signing the contract")
            }
        }else if (v == requireView().findViewById<ImageView>(R.id.iv_expand)) {
            // The intent carries no extras.
            startActivity(Intent(chatActivity,FullContractActivity::class.java))
        }
    }

}
