/*
 * Dagger component that fills the injected members of the app's presenters. A caller builds it
 * through Builder, supplying a ContextModule and binding a BaseView, then passes a presenter to
 * the inject method declared for that presenter's type, and Dagger's generated implementation sets
 * that presenter's @Inject members from the graph. Dagger matches each inject method by its
 * parameter type, not its name, so injectPropertySearch and injectSearchResults both serve rent
 * presenters. Members injection uses the declared class, so only that class's injected members are
 * filled, even for a subclass instance. Each built component holds one view, so a presenter should
 * be injected by a component built with its own view.
 */
package com.beltenor.buysellrent.di.component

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
import com.beltenor.buysellrent.ui.base.BaseView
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

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [(ContextModule::class)])
interface PresenterInjector {
    /**
     * Dagger generates an implementation of this builder. If the bound BaseView was never
     * supplied, build() throws IllegalStateException, so baseView() must be called before build().
     */
    @Component.Builder
    interface Builder {
        /**
         * Each call creates a new component instance, with its own scoped bindings.
         */
        fun build(): PresenterInjector

        fun contextModule(contextModule: ContextModule): Builder

        /**
         * Puts this exact BaseView object into the graph, so any injected BaseView in a presenter
         * receives it. No module has to provide it, and presenters injected by the same component
         * all share this one view.
         */
        @BindsInstance
        fun baseView(baseView: BaseView): Builder
    }

    //Dependencies
    //used for dependency Injection
    fun injectSplash(splashPresenter: SplashPresenter)

    //used for dependency Injection
    fun injectAuthentication(authenticationPresenter: AuthenticationPresenter)

    //used for dependency Injection
    fun injectSelector(selectorPresenter: SelectorPresenter)

    //used for dependency Injection
    fun injectLogin(loginPresenter: LoginPresenter)

    //used for dependency Injection
    fun injectRegistrationSuccess(registrationSuccessPresenter: RegistrationSuccessPresenter)

    //used for dependency Injection
    fun injectDashboard(dashboardPresenter: DashboardPresenter)

    //used for dependency Injection
    fun injectGetStarted(getStartedPresenter: GetStartedPresenter)

    //used for dependency Injection
    fun injectPhoneNumber(phonePresenter: PhonePresenter)

    //used for dependency Injection
    fun injectOtp(otpPresenter: OtpPresenter)

    //used for dependency Injection
    fun injectPersonalDetails(personalDetailsPresenter: PersonalDetailsPresenter)

    //used for dependency Injection
    fun injectNationality(nationalityPresenter: NationalityPresenter)

    //used for dependency Injection
    fun injectOccupation(occupationPresenter: OccupationPresenter)

    //used for dependency Injection
    fun injectIncome(incomePresenter: IncomePresenter)

    //used for dependency Injection
    fun injectAboutMe(aboutMePresenter: AboutMePresenter)

    //used for dependency Injection
    fun injectDetailsPreview(detailsPreviewPresenter: DetailsPreviewPresenter)

    //used for dependency Injection
    fun injectPropertySearch(propertySearchPresenter: RentSearchPresenter)

    //used for dependency Injection
    fun injectSearchName(searchByNamePresenter: SearchByNamePresenter)

    //used for dependency Injection
    fun injectSearchMap(searchByMapPresenter: SearchByMapPresenter)

    //used for dependency Injection
    fun injectMapFilter(mapsFilterPresenter: MapsFilterPresenter)

    //used for dependency Injection
    fun injectPropertyDetails(propertyDetailsPresenter: PropertyDetailsPresenter)

    //used for dependency Injection
    fun injectNearby(nearbyPresenter: NearbyPresenter)

    //used for dependency Injection
    fun injectSearchSchool(searchBySchoolPresenter: SearchBySchoolPresenter)

    //used for dependency Injection
    fun injectSearchArea(searchByAreaPresenter: SearchByAreaPresenter)

    //used for dependency Injection
    fun injectSearchLrt(searchByLrtPresenter: SearchByLrtPresenter)

    //used for dependency Injection
    fun injectSearchResults(propertySearchResultsPresenter: RentSearchResultsPresenter)

    //used for dependency Injection
    fun injectSearchBuyResults(buySearchResultsPresenter: BuySearchResultsPresenter)

    //used for dependency Injection
    fun injectSearchBuy(buySearchPresenter: BuySearchPresenter)
}
