/*
 * Presenter for the web view screen; its body adds nothing to BasePresenter.
 */
package com.beltenor.buysellrent.ui.fragments.commonWebview

import com.beltenor.buysellrent.ui.base.BasePresenter

class CommonWebviewPresenter(commonWebviewView: CommonWebviewView) : BasePresenter<CommonWebviewView>(commonWebviewView) {
}
