/*
 * Declares the app's HTTP endpoints as a Retrofit service. Each method maps to a relative path
 * plus query parameters, form fields or a raw body, and returns an unexecuted Call of the raw
 * response body. The caller must enqueue or execute that Call and parse the text itself. Paths
 * resolve against the base URL of whichever Retrofit instance creates the service. Several names
 * are overloaded, and Kotlin picks the endpoint by argument types, so one name can reach different
 * paths or parameter sets.
 */
package com.beltenor.starcore

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiInterface {

    /**
     * The (Long, Int) overload goes to search/classifieds, while the String-based overloads below
     * go to aws/classified, so passing a Long id selects this one.
     */
    @GET("search/classifieds")
    fun getPropertyDetails(@Query("id") id: Long, @Query("month") month: Int): Call<ResponseBody>

    @GET("user/get_settings")
    fun getSetting(): Call<ResponseBody>

    @GET("user/profile")
    fun getProfile(): Call<ResponseBody>

    /**
     * Query parameters are appended in declaration order, so size 20 and start 40 produce
     * size=20&start=40 after q and q.parser, with the numbers sent as text.
     */
    @GET("aws/classified")
    fun getPropertyDetails(
        @Query("q") query: String,
        @Query("q.parser") parserType: String,
        @Query("size") size: Int, @Query("start") start: Int
    ): Call<ResponseBody>

    /**
     * Same as the previous overload plus sort. Leaving sort out picks the four-argument form
     * rather than sending an empty sort.
     */
    @GET("aws/classified")
    fun getPropertyDetails(
        @Query("q") query: String, @Query("q.parser") parserType: String,
        @Query("size") size: Int, @Query("start") start: Int, @Query("sort") sort: String
    ): Call<ResponseBody>

    /**
     * The return parameter names which fields come back, and no size or start is sent with this
     * query.
     */
    @GET("aws/classified")
    fun searchKeyword(
        @Query("q") query: String,
        @Query("return") returnFields: String
    ): Call<ResponseBody>

    @GET("aws/classified")
    fun getSearchAutofill(
        @Query("q") search: String, @Query("q.parser") parserType: String,
        @Query("size") size: Int
    ): Call<ResponseBody>

    /**
     * Longitude is the first argument and is sent as long, latitude second as lat. Swapping the
     * two Doubles still compiles.
     */
    @GET("search/coordinates")
    fun getCoordinates(
        @Query("long") lng: Double,
        @Query("lat") lat: Double
    ): Call<ResponseBody>

    /**
     * limit and offset are Strings here, so the caller formats them and Retrofit sends them as
     * given.
     */
    @GET("search/related_articles_newprop")
    fun getNewPropertyArticles(
        @Query("limit") limit: String,
        @Query("offset") offset: String,
        @Query("id") id: String
    ): Call<ResponseBody>

    @GET("search/related_articles")
    fun getClassifiedArticles(
        @Query("limit") limit: String,
        @Query("offset") offset: String,
        @Query("id") id: String
    ): Call<ResponseBody>

    /**
     * A raw RequestBody is written as supplied, so the caller chooses the payload's content type
     * and encoding.
     */
    @POST("bookmark/property")
    fun bookMarkClassify(@Body properties: RequestBody): Call<ResponseBody>

    @POST("bookmark/search")
    fun bookmarkSearch(
        @Body properties: RequestBody
    ): Call<ResponseBody>

    @POST("bookmark/new-property")
    fun bookMarkNewPropertyClassify(
        @Body properties: RequestBody
    ): Call<ResponseBody>

    @POST("enquiry/create")
    fun enquireNow(@Body properties: RequestBody): Call<ResponseBody>

    /**
     * Although this is a POST, the notification flag travels in the query string and no body
     * parameter is declared.
     */
    @POST("user/update_settings")
    fun updateSetting(@Query("notification") notification: Int): Call<ResponseBody>

    @POST("user/profile")
    fun updateProfile(@Body user: RequestBody): Call<ResponseBody>

    @GET("bookmark/property")
    fun getBookmarkedList(): Call<ResponseBody>

    @GET("bookmark/new-property")
    fun getBookmarkedNewPropertyList(): Call<ResponseBody>

    @GET("bookmark/get-ids")
    fun getBookMarkIds(): Call<ResponseBody>

    @GET("search/nearby")
    fun starNearByLocations(
        @Query("location") location: String,
        @Query("radius") radius: String,
        @Query("type") type: String,
        @Query("keyword") keyword: String
    ): Call<ResponseBody>

    /**
     * These maps/api paths are relative like the rest. They reach the Google Maps web services
     * only when the service is built on a Retrofit whose base URL is that host, and the key goes
     * in the query string.
     */
    @GET("maps/api/directions/json")
    fun googleDirections(
        @Query("key") key: String, @Query("origin") origin: String,
        @Query("destination") destination: String
    ): Call<ResponseBody>

    /**
     * The Boolean sensor is sent as true or false. This variant has no keyword; the next one adds
     * keyword before the key.
     */
    @GET("maps/api/place/nearbysearch/json")
    fun googleNearbyLocations(
        @Query("location") location: String,
        @Query("radius") radius: String,
        @Query("type") type: String,
        @Query("sensor") sensor: Boolean,
        @Query("key") key: String
    ): Call<ResponseBody>

    @GET("maps/api/place/nearbysearch/json")
    fun googleNearbyLocationsByKeyword(
        @Query("location") location: String,
        @Query("radius") radius: String,
        @Query("type") type: String,
        @Query("sensor") sensor: Boolean,
        @Query("keyword") keyword: String,
        @Query("key") apiKey: String
    ): Call<ResponseBody>

    @GET("search/areas")
    fun getAreaFilter(@Query("state_id") stateId: Int): Call<ResponseBody>

    @GET("search/states")
    fun getStateFilter(): Call<ResponseBody>

    @GET("search/filter")
    fun getTypeTenureFilters(): Call<ResponseBody>

    /**
     * Every value, including the Long date, is a query parameter on a POST with no body.
     * versionName is nullable, and Retrofit omits a null query parameter entirely.
     */
    @POST("setting/base_config")
    fun getBaseConfig(
        @Query("date") date: Long,
        @Query("vc") vs: String,
        @Query("device_id") deviceId: String,
        @Query("device_manufacture") manufacture: String,
        @Query("device_model") model: String,
        @Query("os") os: String,
        @Query("os_version") osVersion: String,
        @Query("version_name") versionName: String?
    ): Call<ResponseBody>

    @GET("user_kyc/user_details")
    fun getUserDetails(): Call<ResponseBody>

    /**
     * Same path as the previous method: this overload adds user_id, while the other sends no
     * query.
     */
    @GET("user_kyc/user_details")
    fun getUserDetails(
        @Query("user_id") userId: String
    ): Call<ResponseBody>

    @GET("user_kyc/generate_verification_code")
    fun generateCode(): Call<ResponseBody>

    @POST("external/generate_sms_pin")
    fun generateSMS(
        @Query("form_name") formName: String,
        @Query("mobile_no") mobileNumber: String
    ): Call<ResponseBody>

    /**
     * The verification code goes in the query and the payload is the raw body. There is no
     * multipart annotation, so the caller builds the whole body.
     */
    @POST("user_kyc/upload_video")
    fun postVideo(
        @Query("verification_code") verificationCode: String,
        @Body description: RequestBody
    ): Call<ResponseBody>

    @POST("user_kyc/upload_photo")
    fun uploadPhoto(
        @Query("type") type: String,
        @Body description: RequestBody
    ): Call<ResponseBody>

    /**
     * FormUrlEncoded turns the three Field values into a URL-encoded form body rather than query
     * parameters.
     */
    @FormUrlEncoded
    @POST("api/updatePassword.php")
    fun changePassword(
        @Field("oldpass") oldPassword: String,
        @Field("newpass") newPassword: String,
        @Field("token") token: String
    ): Call<ResponseBody>

    @POST("user/logout")
    fun logOut(): Call<ResponseBody>

    @GET("rental/get_room_types")
    fun getRoomTypes(): Call<ResponseBody>

    @GET("rental/get_preferences")
    fun getPreferencesFilter(): Call<ResponseBody>

    @GET("rental/get_accomodations")
    fun getAccommodations(): Call<ResponseBody>

    @GET("nationalities")
    fun getCountryList(): Call<ResponseBody>

    /**
     * Takes the same form_name and mobile_no as generateSMS, plus pin.
     */
    @POST("external/validate_sms_pin")
    fun verifySMS(
        @Query("form_name") formName: String,
        @Query("pin") pin: String,
        @Query("mobile_no") mobileNumber: String
    ): Call<ResponseBody>

    @GET("chat/get_groupChat")
    fun getChatGroupId(
        @Query("classified_id") classifiedID: String,
        @Query("user_id") userId: String
    ): Call<ResponseBody>

    @POST("chat/chat_alert")
    fun sendAlertEmail(
        @Query("classified_id") classifyId: String,
        @Query("agent_id") agentId: String
    ): Call<ResponseBody>

    @POST("chat/chat_noti")
    fun sendNotiEmail(
        @Query("classified_id") classifyId: String,
        @Query("user_id") userId: String
    ): Call<ResponseBody>

    /**
     * A GET whose four query values are all non-null Strings, so an empty String is still sent as
     * name= rather than dropped.
     */
    @GET("chat/insertUser")
    fun addChatToUser(
        @Query("group_chat_id") groupChatId: String,
        @Query("agent_id") agentId: String,
        @Query("classified_id") classifiedId: String,
        @Query("user_id") userId: String
    ): Call<ResponseBody>

    @GET("rental/get_room_contract")
    fun getContract(@Query("room_id") roomId: Int): Call<ResponseBody>

    @GET("rental/tenancy_contract_summary")
    fun getSummary(@Query("room_id") roomId: Int): Call<ResponseBody>

    @GET("rental/review_key_terms")
    fun getKeyTerms(@Query("room_id") roomId: Int): Call<ResponseBody>

    @GET("user_kyc/get_user_kyc")
    fun getVideo(@Query("user_id") userId: Int): Call<ResponseBody>

    @POST("rental/upload_signature")
    fun uploadSignature(
        @Query("rental_id") rentalId: Int,
        @Body description: RequestBody
    ): Call<ResponseBody>

    @POST("user/register")
    fun registration(@Body request: RequestBody): Call<ResponseBody>

    @GET("rental/room_search")
    fun getRoomSearchResults(
        @Query("locProp_name") searchName: String,
        @Query("min_price") minPrice: String,
        @Query("max_price") maxPrice: String,
        @Query("room_type") roomType: String,
        @Query("preference") preference: String,
        @Query("accommodations") accommodations: String,
        @Query("offset") offset: String,
        @Query("limit") limit: String
    ): Call<ResponseBody>

    @GET("rental/room_details")
    fun getRoomDetails(@Query("room_id") roomId: String): Call<ResponseBody>

    //verify mobile no
    @POST("user/verify-mobile-no")
    fun varifyMobileNo(@Body users: RequestBody): Call<ResponseBody>

    /**
     * All five values, scheduled_at included, are query parameters on a POST, so their format is
     * whatever String the caller passes.
     */
    @POST("appointment/create")
    fun createAppointment(
        @Query("user_id") userId: String,
        @Query("advertiser_id") advertId: String,
        @Query("group_chat_id") groupId: String,
        @Query("classified_ad_id") adId: String,
        @Query("scheduled_at") scheduledAt: String
    ): Call<ResponseBody>

    /**
     * Coordinates are Doubles written as text, so latitude 3.139 goes out as latitude=3.139, and
     * distance is an Int.
     */
    @POST("appointment/check_in_by_appointment")
    fun appointmentCheckIn(
        @Query("appointment_id") appointmentId: String,
        @Query("group_chat_id") chatId: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("distance") distance: Int
    ): Call<ResponseBody>

    @POST("appointment/check_in")
    fun directCheckIn(
        @Query("group_chat_id") chatId: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Call<ResponseBody>

    @POST("appointment/accept")
    fun acceptAppointment(
        @Query("appointment_id") appointId: String,
        @Query("group_chat_id") chatId: String
    ): Call<ResponseBody>

    @POST("appointment/decline")
    fun declineAppointment(
        @Query("appointment_id") appointId: String,
        @Query("group_chat_id") chatId: String
    ): Call<ResponseBody>

    @GET("chat/groupChat_info")
    fun chatInfo(@Query("group_chat_id") groupChatId: String): Call<ResponseBody>

    @GET("appointment/get")
    fun getAppointment(
        @Query("appointment_id") appointId: String,
        @Query("group_chat_id") chatId: String
    ): Call<ResponseBody>

    @GET("appointment/get_by_chat")
    fun getAppointmentByChat(@Query("group_chat_id") chatId: String): Call<ResponseBody>

    @POST("external/report_classified")
    fun reportClassified(
        @Query("name") name: String,
        @Query("email") email: String,
        @Query("mobile_no") mobile: String,
        @Query("reason") reason: String,
        @Query("classified_id") classifiedId: String
    ): Call<ResponseBody>

    @GET("search/aboutagent")
    fun getAboutAgent(
        @Query("id") id: String
    ): Call<ResponseBody>

    @GET("search/aboutproperty")
    fun getAboutProperty(
        @Query("id") id: String
    ): Call<ResponseBody>

    @POST("user/login")
    fun login(@Body users: RequestBody): Call<ResponseBody>

    @POST("notification/add_token")
    fun addToken(
        @Query("token") token: String,
        @Query("device_type") deviceType: String,
        @Query("device_id") device_id: String
    ): Call<ResponseBody>

    @GET("search/featuredListing")
    fun featuredListing(
        @Query("limit") limit: String
    ): Call<ResponseBody>

    @GET("search/location")
    fun getLocationKeywords(
        @Query("location") locationName: String
    ): Call<ResponseBody>

    @POST("user/forgot_password")
    fun resetPassword(@Body request: RequestBody): Call<ResponseBody>

    /**
     * offset is a String and limit an Int, but both end up as text: offset "0" with limit 10 gives
     * offset=0&limit=10.
     */
    @GET("search/newproperty")
    fun getNewProperties(
        @Query("offset") offset: String, @Query("limit") limit: Int
    ): Call<ResponseBody>

    /**
     * Twenty positional query parameters. The String ones are non-null, so unused filters still go
     * out as empty values such as bedroom=, and arguments must follow this exact order.
     */
    @GET("search/newproperty")
    fun getNewProperties(
        @Query("location_name") location_name: String,
        @Query("property_name") property_name: String,
        @Query("area_ids") area_ids: String,
        @Query("type") type: String,
        @Query("price_from") price_from: String,
        @Query("price_to") price_to: String,
        @Query("bedroom") bedroom: String,
        @Query("bathroom") bathroom: String,
        @Query("tenure") tenure: String,
        @Query("build_up_from") build_up_from: String,
        @Query("build_up_to") build_up_to: String,
        @Query("offset") offset: String,
        @Query("limit") limit: Int,
        @Query("loan_ability") loan_ability: String,
        @Query("property_id") property_id: String,
        @Query("location_id") location_id: String,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("searchType") searchType: String,
        @Query("radius") radius: String
    ): Call<ResponseBody>

    /**
     * Takes the id as a Long, whereas relatedNewProperty below takes it as a String.
     */
    @GET("search/propertyDetail")
    fun getNewPropertyDetails(@Query("id") id: Long): Call<ResponseBody>

    @GET("search/relatedProperty")
    fun relatedNewProperty(
        @Query("id") id: String, @Query("limit") limit: String,
        @Query("offset") offset: String
    ): Call<ResponseBody>

    //RELATED CLASSIFIED
    @GET("search/relatedClassified")
    fun relatedProperty(
        @Query("id") id: String, @Query("limit") limit: String,
        @Query("offset") offset: String
    ): Call<ResponseBody>

    @GET("dashboard/smartContent")
    fun getSmartContent(): Call<ResponseBody>

    /**
     * Pages with start rather than offset, both passed as Strings.
     */
    @GET("search/smartContent")
    fun searchSmartContent(
        @Query("keyword") keyword: String,
        @Query("limit") limit: String,
        @Query("start") start: String
    ): Call<ResponseBody>

    @GET("search/bookmark_search_history")
    fun getSaveHistory(): Call<ResponseBody>

    /**
     * Search criteria go in the raw body instead of the query string, unlike the GET forms of
     * aws/classified above.
     */
    @POST("aws/classified_with_params")
    fun searchFromAws(@Body body: RequestBody): Call<ResponseBody>

    @GET("dashboard/home")
    fun dashboardContent(): Call<ResponseBody>
}
