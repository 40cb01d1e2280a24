package com.beltenor.buysellrent.ui.activities.fullcontract

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pdfview.PDFView
import io.paperdb.Paper

/**
 * Shows the whole tenancy contract that the contract review screen downloaded ("pdf path" in Paper).
 */
class FullContractActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pdfView = PDFView(this)
        setContentView(pdfView)
        val path = Paper.book().read<String>("pdf path")
        if (path != null) pdfView.fromFile(path).show()
    }
}
