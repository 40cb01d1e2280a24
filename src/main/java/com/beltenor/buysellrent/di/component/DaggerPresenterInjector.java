/*
 * Implements PresenterInjector as a component whose builder requires a non-null BaseView and
 * accepts a ContextModule that it discards. build() checks the BaseView and creates the component,
 * but the constructor keeps nothing from the builder. Every inject method has an empty body, so
 * calling one leaves the given presenter as it was. The constructor and Builder are private, so
 * callers must go through builder(), set baseView, and then call build().
 */
package com.beltenor.buysellrent.di.component;

import com.beltenor.buysellrent.di.module.ContextModule;
import com.beltenor.buysellrent.ui.activities.authentication.AuthenticationPresenter;
import com.beltenor.buysellrent.ui.activities.dashboard.DashboardPresenter;
import com.beltenor.buysellrent.ui.activities.details.propertydetail.PropertyDetailsPresenter;
import com.beltenor.buysellrent.ui.activities.search.searchfilters.mapfilter.MapsFilterPresenter;
import com.beltenor.buysellrent.ui.activities.search.searchfilters.propertybuyfilter.BuySearchPresenter;
import com.beltenor.buysellrent.ui.activities.search.searchfilters.propertyrentfilter.RentSearchPresenter;
import com.beltenor.buysellrent.ui.activities.search.searchresults.buy.BuySearchResultsPresenter;
import com.beltenor.buysellrent.ui.activities.search.searchresults.rent.RentSearchResultsPresenter;
import com.beltenor.buysellrent.ui.activities.splash.SplashPresenter;
import com.beltenor.buysellrent.ui.base.BaseView;
import com.beltenor.buysellrent.ui.fragments.authentication.login.LoginPresenter;
import com.beltenor.buysellrent.ui.fragments.authentication.registration.completedetails.aboutme.AboutMePresenter;
import com.beltenor.buysellrent.ui.fragments.authentication.registration.completedetails.income.IncomePresenter;
import com.beltenor.buysellrent.ui.fragments.authentication.registration.completedetails.nationality.NationalityPresenter;
import com.beltenor.buysellrent.ui.fragments.authentication.registration.completedetails.occupation.OccupationPresenter;
import com.beltenor.buysellrent.ui.fragments.authentication.registration.completedetails.preview.DetailsPreviewPresenter;
import com.beltenor.buysellrent.ui.fragments.authentication.registration.otp.OtpPresenter;
import com.beltenor.buysellrent.ui.fragments.authentication.registration.personaldetails.PersonalDetailsPresenter;
import com.beltenor.buysellrent.ui.fragments.authentication.registration.phone.PhonePresenter;
import com.beltenor.buysellrent.ui.fragments.authentication.registration.started.GetStartedPresenter;
import com.beltenor.buysellrent.ui.fragments.authentication.registration.success.RegistrationSuccessPresenter;
import com.beltenor.buysellrent.ui.fragments.authentication.selector.SelectorPresenter;
import com.beltenor.buysellrent.ui.fragments.details.nearby.NearbyPresenter;
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbyarea.SearchByAreaPresenter;
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbylrt.SearchByLrtPresenter;
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbymap.SearchByMapPresenter;
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbyname.SearchByNamePresenter;
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbyschool.SearchBySchoolPresenter;

import dagger.internal.Preconditions;

public final class DaggerPresenterInjector implements PresenterInjector {
  /**
   * The builder argument is received but no field is copied from it, so the component holds no
   * state.
   */
  private DaggerPresenterInjector(Builder builder) {
  }

  /**
   * Each call returns a fresh Builder with baseView unset, typed as the interface so callers chain
   * its methods.
   */
  public static PresenterInjector.Builder builder() {
    return new Builder();
  }

  /**
   * Like every inject method in this class, the body is empty: the presenter passed in receives no
   * injected members, and no exception is raised, even for null.
   */
  @Override
  public void injectAboutMe(AboutMePresenter aboutMePresenter) {
  }

  @Override
  public void injectAuthentication(AuthenticationPresenter authenticationPresenter) {
  }

  @Override
  public void injectDashboard(DashboardPresenter dashboardPresenter) {
  }

  @Override
  public void injectDetailsPreview(DetailsPreviewPresenter detailsPreviewPresenter) {
  }

  @Override
  public void injectGetStarted(GetStartedPresenter getStartedPresenter) {
  }

  @Override
  public void injectIncome(IncomePresenter incomePresenter) {
  }

  @Override
  public void injectLogin(LoginPresenter loginPresenter) {
  }

  @Override
  public void injectNationality(NationalityPresenter nationalityPresenter) {
  }

  @Override
  public void injectOccupation(OccupationPresenter occupationPresenter) {
  }

  @Override
  public void injectOtp(OtpPresenter otpPresenter) {
  }

  @Override
  public void injectPersonalDetails(PersonalDetailsPresenter personalDetailsPresenter) {
  }

  @Override
  public void injectPhoneNumber(PhonePresenter phonePresenter) {
  }

  @Override
  public void injectRegistrationSuccess(
      RegistrationSuccessPresenter registrationSuccessPresenter) {
  }

  @Override
  public void injectSelector(SelectorPresenter selectorPresenter) {
  }

  @Override
  public void injectSplash(SplashPresenter splashPresenter) {
  }

  @Override
  public void injectNearby(NearbyPresenter nearbyPresenter) {
  }

  @Override
  public void injectSearchBuy(BuySearchPresenter buySearchPresenter) {

  }

  @Override
  public void injectSearchName(SearchByNamePresenter searchByNamePresenter) {

  }

  @Override
  public void injectSearchMap(SearchByMapPresenter searchByMapPresenter) {

  }


  @Override
  public void injectSearchLrt(SearchByLrtPresenter searchByLrtPresenter) {

  }

  @Override
  public void injectSearchArea(SearchByAreaPresenter searchByAreaPresenter) {

  }

  @Override
  public void injectSearchSchool(SearchBySchoolPresenter searchBySchoolPresenter) {

  }


  /**
   * Despite the generic name, this method takes the rent results presenter; the buy results
   * presenter goes through injectSearchBuyResults.
   */
  @Override
  public void injectSearchResults(RentSearchResultsPresenter rentSearchResultsPresenter) {

  }

  @Override
  public void injectMapFilter(MapsFilterPresenter mapsFilterPresenter) {

  }

  /**
   * This method takes the rent filter presenter, while the buy filter presenter goes through
   * injectSearchBuy.
   */
  @Override
  public void injectPropertySearch(RentSearchPresenter rentSearchPresenter) {

  }

  @Override
  public void injectPropertyDetails(PropertyDetailsPresenter propertyDetailsPresenter) {

  }

  @Override
  public void injectSearchBuyResults(BuySearchResultsPresenter buySearchResultsPresenter) {

  }


  /**
   * Collects the builder inputs; only baseView is stored and checked, and the component reads
   * nothing back from it.
   */
  private static final class Builder implements PresenterInjector.Builder {
    /**
     * Stays null until a baseView(...) call succeeds; build() rejects the builder while it is
     * still null.
     */
    private BaseView baseView;

    private Builder() {
    }

    @Override
    public PresenterInjector build() {
      // baseView is mandatory. If baseView(...) was never called, the exception message is
      // "com.beltenor.buysellrent.ui.base.BaseView must be set".
      if (baseView == null) {
        throw new IllegalStateException(BaseView.class.getCanonicalName() + " must be set");
      }
      // The builder is passed to the constructor but not retained there, so calling build() again
      // on the same builder yields an independent and equally empty component.
      return new DaggerPresenterInjector(this);
    }

    /**
     * This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Override
    public Builder contextModule(ContextModule contextModule) {
      // The argument is neither stored nor checked, so null is accepted here.
      return this;
    }

    @Override
    public Builder baseView(BaseView baseView) {
      // checkNotNull throws NullPointerException on null before the assignment, so a failed call
      // keeps any earlier value; a second valid call overwrites the first.
      this.baseView = Preconditions.checkNotNull(baseView);
      return this;
    }
  }
}
