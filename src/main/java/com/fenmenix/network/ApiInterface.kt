/*
 * Declares the HTTP contract that Retrofit turns into a working client, with one abstract method
 * per server endpoint and no state of its own. A caller fills a HashMap whose keys become
 * form-data part names and whose RequestBody values become part contents, calls a method to get a
 * Call, then runs it once with execute() or enqueue(). Relative paths fall under the mobile_new,
 * mobile_bbps and mobile_shopping_new prefixes, plus one GET under home, and are resolved against
 * whatever base URL the Retrofit instance was built with. Each JSON reply is decoded into the
 * declared response type by the converter installed on that instance.
 */
package com.fenmenix.network

import com.fenmenix.model.response.AccountLedgerReportResp
import com.fenmenix.model.response.AdminAccount
import com.fenmenix.model.response.AllTransReportResp
import com.fenmenix.model.response.BankBookReportResp
import com.fenmenix.model.response.BbpsBillDetailResp
import com.fenmenix.model.response.BbpsCategoryResp
import com.fenmenix.model.response.BbpsMakePaymentResp
import com.fenmenix.model.response.BbpsOperatorResp
import com.fenmenix.model.response.CartResp
import com.fenmenix.model.response.CashBookReportResp
import com.fenmenix.model.response.ChildUser
import com.fenmenix.model.response.Circle
import com.fenmenix.model.response.CommonResponse
import com.fenmenix.model.response.ComplainResp
import com.fenmenix.model.response.DoPaymentResp
import com.fenmenix.model.response.DownloadReceiptResp
import com.fenmenix.model.response.DthCustomerResp
import com.fenmenix.model.response.ElectricityOperatorResp
import com.fenmenix.model.response.FilterResp
import com.fenmenix.model.response.GetMarginsResp
import com.fenmenix.model.response.ImageSliderResp
import com.fenmenix.model.response.LoginResp
import com.fenmenix.model.response.MarginReportResp
import com.fenmenix.model.response.OperatorResp
import com.fenmenix.model.response.OrderDetailResp
import com.fenmenix.model.response.OrderHistoryResp
import com.fenmenix.model.response.PaymentResp
import com.fenmenix.model.response.ProductDetailResp
import com.fenmenix.model.response.ProductResp
import com.fenmenix.model.response.RechargeData
import com.fenmenix.model.response.RechargePlansResp
import com.fenmenix.model.response.SearchComplainResp
import com.fenmenix.model.response.SearchRechargeData
import com.fenmenix.model.response.StateResp
import com.fenmenix.model.response.UpiPaymentResp
import com.fenmenix.model.response.UpiPaymentStatusResp

import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime from these annotations, so renaming a Kotlin
 * method changes nothing on the wire, while editing a path string, the HTTP verb or a return type
 * changes the request or how the reply is decoded. A returned Call can run only once, so a retry
 * needs call.clone().
 */
interface ApiInterface {
    @Multipart
    @POST("mobile_new/login")
    fun loginUser(@PartMap params: HashMap<String, RequestBody>): Call<LoginResp>

    @Multipart
    @POST("mobile_new/signup")
    fun selfRetailerSignUp(@PartMap params: HashMap<String, RequestBody>): Call<CommonResponse<Any>>

    @Multipart
    @POST("mobile_new/getBankbook")
    fun getBankBookReport(@PartMap params: HashMap<String, RequestBody>): Call<BankBookReportResp>

    @Multipart
    @POST("mobile_new/getCashbook")
    fun getCashBookReport(@PartMap params: HashMap<String, RequestBody>): Call<CashBookReportResp>

    @Multipart
    @POST("mobile_new/getMarginReport")
    fun getMarginReport(@PartMap params: HashMap<String, RequestBody>): Call<MarginReportResp>

    /**
     * getAllTransactionReport posts to this same path, so one server reply can be read either as a
     * CommonResponse list of RechargeData or as AllTransReportResp, depending on which method the
     * caller picks.
     */
    @Multipart
    @POST("mobile_new/getTransactions")
    fun getTransactions(@PartMap params: HashMap<String, RequestBody>): Call<CommonResponse<List<RechargeData>>>

    /**
     * This is the only GET, so it sends no multipart body. Retrofit appends rechargeId as the
     * recharge_id query parameter after the trailing slash, giving a URL such as
     * home/recharge_receipt/?recharge_id=42.
     */
    @GET("home/recharge_receipt/")
    fun downloadReceipt(@Query("recharge_id") rechargeId: String): Call<DownloadReceiptResp>

    @Multipart
    @POST("mobile_new/getAccountLedger")
    fun getAccountLedgerReport(@PartMap params: HashMap<String, RequestBody>): Call<AccountLedgerReportResp>

    @Multipart
    @POST("mobile_new/getSelfMargins")
    fun getMyMargins(@PartMap params: HashMap<String, RequestBody>): Call<GetMarginsResp>

    @Multipart
    @POST("mobile_new/getTransactions")
    fun getAllTransactionReport(@PartMap params: HashMap<String, RequestBody>): Call<AllTransReportResp>

    @Multipart
    @POST("mobile_new/getCircles")
    fun getCircles(@PartMap params: HashMap<String, RequestBody>): Call<CommonResponse<List<Circle>>>

    @Multipart
    @POST("mobile_new/getRechargePlans")
    fun getRechargePlans(@PartMap params: HashMap<String, RequestBody>): Call<RechargePlansResp>

    @Multipart
    @POST("mobile_new/complain")
    fun addUserComplain(@PartMap params: HashMap<String, RequestBody>): Call<CommonResponse<Any>>

    @Multipart
    @POST("mobile_new/getComplains")
    fun getComplains(@PartMap params: HashMap<String, RequestBody>): Call<ComplainResp>

    @Multipart
    @POST("mobile_new/searchComplain")
    fun searchUserComplain(@PartMap params: HashMap<String, RequestBody>): Call<SearchComplainResp>

    /**
     * electricityBill posts to this same recharge path and decodes the same CommonResponse<Any>,
     * so the two methods differ only in the parts the caller puts in the map.
     */
    @Multipart
    @POST("mobile_new/recharge")
    fun addRechargeData(@PartMap params: HashMap<String, RequestBody>): Call<CommonResponse<Any>>

    @Multipart
    @POST("mobile_new/getOperators")
    fun getOperators(@PartMap params: HashMap<String, RequestBody>): Call<OperatorResp>

    @Multipart
    @POST("mobile_new/getReportOperators")
    fun getReportOperators(@PartMap params: HashMap<String, RequestBody>): Call<OperatorResp>

    /**
     * Despite the POST, the reply is decoded as a list of SearchRechargeData wrapped in
     * CommonResponse, the same envelope shape that getTransactions uses for RechargeData.
     */
    @Multipart
    @POST("mobile_new/checkStatus")
    fun checkRechargeStatus(@PartMap params: HashMap<String, RequestBody>): Call<CommonResponse<List<SearchRechargeData>>>

    /**
     * These four methods are the only ones under the mobile_bbps prefix. Each decodes into its own
     * Bbps response type instead of the shared CommonResponse envelope.
     */
    @Multipart
    @POST("mobile_bbps/getCategories")
    fun getBbpCategory(@PartMap params: HashMap<String, RequestBody>): Call<BbpsCategoryResp>

    @Multipart
    @POST("mobile_bbps/getOperators")
    fun getBbpOperator(@PartMap params: HashMap<String, RequestBody>): Call<BbpsOperatorResp>

    @Multipart
    @POST("mobile_bbps/getBillDetails")
    fun getBbpBillDetail(@PartMap params: HashMap<String, RequestBody>): Call<BbpsBillDetailResp>

    @Multipart
    @POST("mobile_bbps/makePayment")
    fun makePayment(@PartMap params: HashMap<String, RequestBody>): Call<BbpsMakePaymentResp>

    /**
     * verifyOTP posts to registerApp, yet it decodes into LoginResp, the same type that loginUser
     * returns, so both replies can be handled by the same code.
     */
    @Multipart
    @POST("mobile_new/registerApp")
    fun verifyOTP(@PartMap params: HashMap<String, RequestBody>): Call<LoginResp>

    @Multipart
    @POST("mobile_new/getProfile")
    fun getUserProfile(@PartMap params: HashMap<String, RequestBody>): Call<CommonResponse<Any>>

    /**
     * doUpiPayment and getUPIPaymentStatus are separate requests with separate response types. Any
     * link between a payment and its status has to travel through the parts the caller supplies,
     * because nothing in this interface carries it.
     */
    @Multipart
    @POST("mobile_new/doUPIPayment")
    fun doUpiPayment(@PartMap params: HashMap<String, RequestBody>): Call<UpiPaymentResp>

    @Multipart
    @POST("mobile_new/getUPIPaymentStatus")
    fun getUPIPaymentStatus(@PartMap params: HashMap<String, RequestBody>): Call<UpiPaymentStatusResp>

    @Multipart
    @POST("mobile_new/changePassword")
    fun changePassword(@PartMap params: HashMap<String, RequestBody>): Call<CommonResponse<Any>>

    @Multipart
    @POST("mobile_new/register")
    fun registerUser(@PartMap params: HashMap<String, RequestBody>): Call<CommonResponse<Any>>

    @Multipart
    @POST("mobile_new/recharge")
    fun electricityBill(@PartMap params: HashMap<String, RequestBody>): Call<CommonResponse<Any>>

    @Multipart
    @POST("mobile_new/getElectricityOperators")
    fun getElectricityOperators(@PartMap params: HashMap<String, RequestBody>): Call<ElectricityOperatorResp>

    @Multipart
    @POST("mobile_new/getDTHCustomerInfo")
    fun getDTHCustomerInfo(@PartMap params: HashMap<String, RequestBody>): Call<DthCustomerResp>

    @Multipart
    @POST("mobile_new/getPaymentStatus")
    fun getPaymentStatus(@PartMap params: HashMap<String, RequestBody>): Call<CommonResponse<Any>>

    @Multipart
    @POST("mobile_new/getStates")
    fun getStates(@PartMap params: HashMap<String, RequestBody>): Call<CommonResponse<List<StateResp>>>

    /**
     * getAllBanks, sentPaymentRequest and getCities are declared to decode into the same
     * CommonResponse list of StateResp that getStates uses. Their replies are therefore read with
     * StateResp's fields.
     */
    @Multipart
    @POST("mobile_new/getAllBanks")
    fun getAllBanks(@PartMap params: HashMap<String, RequestBody>): Call<CommonResponse<List<StateResp>>>

    @Multipart
    @POST("mobile_new/paymentRequest")
    fun sentPaymentRequest(@PartMap params: HashMap<String, RequestBody>): Call<CommonResponse<List<StateResp>>>

    @Multipart
    @POST("mobile_new/getCities")
    fun getCities(@PartMap params: HashMap<String, RequestBody>): Call<CommonResponse<List<StateResp>>>

    @Multipart
    @POST("mobile_new/getAlertMessage")
    fun getAlertMessage(@PartMap params: HashMap<String, RequestBody> ): Call<CommonResponse<Any>>

    @Multipart
    @POST("mobile_new/getPaymentRequests")
    fun getPaymentRequests(@PartMap params: HashMap<String, RequestBody> ): Call<CommonResponse<List<PaymentResp>>>

    @Multipart
    @POST("mobile_new/doPayment")
    fun doPayment(@PartMap params: HashMap<String, RequestBody> ): Call<DoPaymentResp>

    @Multipart
    @POST("mobile_new/getAdminBanks")
    fun getAdminBanks(@PartMap params: HashMap<String, RequestBody> ): Call<CommonResponse<List<AdminAccount>>>

    @Multipart
    @POST("mobile_new/getUsers")
    fun getChildUsers(@PartMap params: HashMap<String, RequestBody> ): Call<CommonResponse<List<ChildUser>>>

    @Multipart
    @POST("mobile_new/addBalance")
    fun addChildBalance(@PartMap params: HashMap<String, RequestBody>): Call<CommonResponse<Any>>

    /**
     * This is the only endpoint whose CommonResponse is typed with String, so its payload is
     * decoded as a single string value rather than an object or a list.
     */
    @Multipart
    @POST("mobile_new/getChildBalance")
    fun getChildBalance(@PartMap params: HashMap<String, RequestBody>): Call<CommonResponse<String>>

    @Multipart
    @POST("mobile_new/getBalance")
    fun checkBalance(@PartMap params: HashMap<String, RequestBody> ): Call<CommonResponse<Any>>

    @Multipart
    @POST("mobile_new/forgotPassword")
    fun forgotPassword(@PartMap params: HashMap<String, RequestBody>): Call<CommonResponse<Any>>

    /**
     * From here to the end, every method posts under the mobile_shopping_new prefix.
     */
    @Multipart
    @POST("mobile_shopping_new/getSliderImages")
    fun getSliderImages(@PartMap params: HashMap<String, RequestBody>): Call<ImageSliderResp>

    @Multipart
    @POST("mobile_shopping_new/getProducts")
    fun getProductList(@PartMap params: HashMap<String, RequestBody>): Call<ProductResp>

    /**
     * getFavoriteList posts to the same getProducts path as getProductList and decodes into the
     * same ProductResp. The two differ only in the parts the caller places in the map.
     */
    @Multipart
    @POST("mobile_shopping_new/getProducts")
    fun getFavoriteList(@PartMap params: HashMap<String, RequestBody>): Call<ProductResp>

    @Multipart
    @POST("mobile_shopping_new/getProductDetail")
    fun getProductDetail(@PartMap params: HashMap<String, RequestBody>): Call<ProductDetailResp>

    @Multipart
    @POST("mobile_shopping_new/getFilters")
    fun getFiltersData(@PartMap params: HashMap<String, RequestBody>): Call<FilterResp>

    @Multipart
    @POST("mobile_shopping_new/getMyCart")
    fun getMyCart(@PartMap params: HashMap<String, RequestBody>): Call<CartResp>

    /**
     * Fetching, adding, updating and removing cart items all decode into CartResp, so each of
     * these calls returns a cart reply in one shared shape that a single handler can process.
     */
    @Multipart
    @POST("mobile_shopping_new/addToCart")
    fun addToCart(@PartMap params: HashMap<String, RequestBody>): Call<CartResp>

    @Multipart
    @POST("mobile_shopping_new/updateToCart")
    fun updateCartItem(@PartMap params: HashMap<String, RequestBody>): Call<CartResp>

    @Multipart
    @POST("mobile_shopping_new/removeFromCart")
    fun removeCartItem(@PartMap params: HashMap<String, RequestBody>): Call<CartResp>

    /**
     * doCheckout decodes into DoPaymentResp, the same type that mobile_new/doPayment returns, even
     * though the two requests go to different path prefixes.
     */
    @Multipart
    @POST("mobile_shopping_new/doCheckout")
    fun doCheckout(@PartMap params: HashMap<String, RequestBody> ): Call<DoPaymentResp>

    @Multipart
    @POST("mobile_shopping_new/getMyOrders")
    fun getOrderHistory(@PartMap params: HashMap<String, RequestBody> ): Call<OrderHistoryResp>

    @Multipart
    @POST("mobile_shopping_new/getOrderDetails")
    fun getOrderDetails(@PartMap params: HashMap<String, RequestBody> ): Call<OrderDetailResp>

    /**
     * Like getPaymentStatus, this endpoint decodes into CommonResponse<Any>, so callers must
     * inspect the untyped payload themselves.
     */
    @Multipart
    @POST("mobile_shopping_new/getOrderStatus")
    fun getOrderStatus(@PartMap params: HashMap<String, RequestBody> ): Call<CommonResponse<Any>>


}
