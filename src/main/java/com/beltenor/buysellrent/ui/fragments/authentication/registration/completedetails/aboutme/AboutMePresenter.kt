/*
 * Passes the about-me view to BasePresenter and adds no behaviour of its own.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.registration.completedetails.aboutme

import com.beltenor.buysellrent.ui.base.BasePresenter

class AboutMePresenter(aboutMeView: AboutMeView) : BasePresenter<AboutMeView>(aboutMeView)
