/*
 * Base for every presenter. It keeps the view it was built with and builds a Dagger injector
 * seeded with that view and ContextModule. During construction it fills the concrete presenter's
 * injected fields by choosing the inject method that matches the presenter's runtime type.
 * Subclasses pass their view to the constructor and may override the two lifecycle hooks, which do
 * nothing here.
 */
package com.beltenor.buysellrent.ui.base

import com.beltenor.buysellrent.di.component.DaggerPresenterInjector
import com.beltenor.buysellrent.di.component.PresenterInjector
import com.beltenor.buysellrent.di.module.ContextModule
import com.beltenor.buysellrent.ui.activities.authentication.AuthenticationPresenter
import com.beltenor.buysellrent.ui.activities.dashboard.DashboardPresenter
import com.beltenor.buysellrent.ui.activities.details.propertydetail.PropertyDetailsPresenter
import com.beltenor.buysellrent.ui.activities.search.searchfilters.mapfilter.MapsFilterPresenter
import com.beltenor.buysellrent.ui.activities.search.searchfilters.propertybuyfilter.BuySearchPresenter
import com.beltenor.buysellrent.ui.activities.search.searchfilters.propertyrentfilter.RentSearchPresenter
import com.beltenor.buysellrent.ui.activities.search.searchresults.buy.BuySearchResultsPresenter
import com.beltenor.buysellrent.ui.activities.search.searchresults.rent.RentSearchResultsPresenter
import com.beltenor.buysellrent.ui.activities.splash.SplashPresenter
import com.beltenor.buysellrent.ui.fragments.authentication.login.LoginPresenter
import com.beltenor.buysellrent.ui.fragments.authentication.registration.completedetails.aboutme.AboutMePresenter
import com.beltenor.buysellrent.ui.fragments.authentication.registration.completedetails.income.IncomePresenter
import com.beltenor.buysellrent.ui.fragments.authentication.registration.completedetails.nationality.NationalityPresenter
import com.beltenor.buysellrent.ui.fragments.authentication.registration.completedetails.occupation.OccupationPresenter
import com.beltenor.buysellrent.ui.fragments.authentication.registration.completedetails.preview.DetailsPreviewPresenter
import com.beltenor.buysellrent.ui.fragments.authentication.registration.otp.OtpPresenter
import com.beltenor.buysellrent.ui.fragments.authentication.registration.personaldetails.PersonalDetailsPresenter
import com.beltenor.buysellrent.ui.fragments.authentication.registration.phone.PhonePresenter
import com.beltenor.buysellrent.ui.fragments.authentication.registration.started.GetStartedPresenter
import com.beltenor.buysellrent.ui.fragments.authentication.registration.success.RegistrationSuccessPresenter
import com.beltenor.buysellrent.ui.fragments.authentication.selector.SelectorPresenter
import com.beltenor.buysellrent.ui.fragments.details.nearby.NearbyPresenter
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbyarea.SearchByAreaPresenter
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbylrt.SearchByLrtPresenter
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbymap.SearchByMapPresenter
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbyname.SearchByNamePresenter
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbyschool.SearchBySchoolPresenter

/**
 * V is declared out, so a presenter for a narrower view type can be used where
 * BasePresenter<BaseView> is expected; this variance is allowed because view is read-only.
 */
abstract class BasePresenter<out V : BaseView> constructor(val view: V) {

    /**
     * Built once per presenter instance from the constructor's view. It must be declared above the
     * init block: Kotlin runs property initializers and init blocks in source order, and inject()
     * reads this field.
     */
    private val injector: PresenterInjector = DaggerPresenterInjector
            .builder()
            .baseView(view)
            .contextModule(ContextModule)
            .build()

    /**
     * Empty by default, so a subclass overrides only the hooks it needs.
     */
    open fun onViewCreated() {
    }

    open fun onViewDestroyed() {
    }

    /**
     * Runs inside the base constructor, before any subclass property initializer. A subclass field
     * that has its own initializer would overwrite the value injected here, so only fields without
     * an initializer keep it.
     */
    init {
        inject()
    }

    // Injects the dependencies of the concrete presenter type
    private fun inject() {
        // Branches are tested top to bottom and the first matching type wins, so a subclass of a
        // listed presenter must sit above its parent to get its own method. A type that matches no
        // branch gets nothing injected, since the when has no else.
        when (this) {
            is SplashPresenter -> injector.injectSplash(this)
            is DashboardPresenter -> injector.injectDashboard(this)
            is PropertyDetailsPresenter -> injector.injectPropertyDetails(this)
            is MapsFilterPresenter -> injector.injectMapFilter(this)
            is RentSearchResultsPresenter -> injector.injectSearchResults(this)
            is RentSearchPresenter -> injector.injectPropertySearch(this)
            is AuthenticationPresenter -> injector.injectAuthentication(this)
            is BuySearchPresenter -> injector.injectSearchBuy(this)
            is BuySearchResultsPresenter -> injector.injectSearchBuyResults(this)
            is SelectorPresenter -> injector.injectSelector(this)
            is PhonePresenter -> injector.injectPhoneNumber(this)
            is OtpPresenter-> injector.injectOtp(this)
            is PersonalDetailsPresenter-> injector.injectPersonalDetails(this)
            is GetStartedPresenter-> injector.injectGetStarted(this)
            is RegistrationSuccessPresenter-> injector.injectRegistrationSuccess(this)
            is NationalityPresenter-> injector.injectNationality(this)
            is OccupationPresenter-> injector.injectOccupation(this)
            is IncomePresenter-> injector.injectIncome(this)
            is AboutMePresenter-> injector.injectAboutMe(this)
            is DetailsPreviewPresenter-> injector.injectDetailsPreview(this)
            is LoginPresenter-> injector.injectLogin(this)
            is NearbyPresenter-> injector.injectNearby(this)
            is SearchByAreaPresenter-> injector.injectSearchArea(this)
            is SearchByLrtPresenter-> injector.injectSearchLrt(this)
            is SearchByMapPresenter-> injector.injectSearchMap(this)
            is SearchByNamePresenter-> injector.injectSearchName(this)
            is SearchBySchoolPresenter-> injector.injectSearchSchool(this)
        }
    }


}
