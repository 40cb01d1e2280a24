/*
 * Presenter for the details preview step, binding BasePresenter to DetailsPreviewView with nothing
 * added.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.registration.completedetails.preview

import com.beltenor.buysellrent.ui.base.BasePresenter

class DetailsPreviewPresenter(detailsPreviewView: DetailsPreviewView) :
    BasePresenter<DetailsPreviewView>(detailsPreviewView)
