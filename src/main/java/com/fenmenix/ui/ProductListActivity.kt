/*
 * Shows a two-column grid of products fetched page by page from the server, with search, sort and
 * filter controls that reset the list and fetch it again. init sizes the grid cells, wires the
 * click, search and scroll listeners, builds the sort popup, and, when online, requests the cart
 * and the first page. The fields items, skipItem, isLoading and isLastPage are the paging state
 * shared by the scroll listener, clearData and getProductList, and clearData must run before
 * getProductList whenever the search text, sort or filters change. Filter choices come back from
 * FilterActivity through onActivityResult, and a successful result from CartListActivity zeroes
 * the cart badge.
 */
package com.fenmenix.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.transition.Slide
import android.transition.TransitionManager
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.model.request.CartReq
import com.fenmenix.model.request.ProductReq
import com.fenmenix.model.response.Brands
import com.fenmenix.model.response.Categories
import com.fenmenix.model.response.Products
import com.fenmenix.model.response.SortBy
import com.fenmenix.network.ApiClient
import com.fenmenix.network.ApiConstants
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.GridDividerDecoration
import com.fenmenix.utils.INTENT_KEY
import com.fenmenix.utils.PaginationScrollListener
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.deviceWidth
import com.fenmenix.utils.getPortraitHeight
import com.fenmenix.utils.isInternet
import com.fenmenix.utils.adapter.ProductListAdapter
import com.fenmenix.utils.adapter.SortByAdapter
import com.fenmenix.utils.pref.CartPref
import com.fenmenix.utils.pref.UserPref
import kotlinx.android.synthetic.main.activity_product_list.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

/**
 * One onClick serves the toolbar icons and the sort and filter bars, told apart by view id.
 */
class ProductListActivity : AppCompatActivity(), View.OnClickListener {

    //FilterActivity and CartListActivity request codes
    companion object {
        /**
         * Passed to startActivityForResult and matched in onActivityResult, so the two values must
         * differ or one result would be handled as the other.
         */
        var FILTER_REQUEST = 100
        var CART_REQUEST = 200
            private set
    }

    lateinit var productListAdapter: ProductListAdapter
    /**
     * Half the device width, the width of one grid column, handed to ProductListAdapter.
     */
    var screenWidth: Int = 0
    /**
     * Reset to 0 by clearData and sent in every ProductReq together with the page size
     * ApiConstants.Pagination.SHOW_ITEM.
     */
    var skipItem = 0
    /**
     * Drives the ll_sort toggle; it is set true only inside the runnable posted by showPopWindow
     * and set false in dismissPopUpWindow.
     */
    var isShownPopUpWindow: Boolean = false
    /**
     * Read by PaginationScrollListener to hold back further page requests; set true by
     * loadMoreItems and cleared by clearData and getMoreItems.
     */
    var isLoading: Boolean = false
    var isLastPage: Boolean = false
    /**
     * The same list instance is given to ProductListAdapter, so clearing it empties the grid's
     * data; its size also picks the full-screen dialog or the inline progress bar in
     * getProductList.
     */
    var items = ArrayList<Products>()
    var sortByItems = ArrayList<SortBy>()
    /**
     * Built at construction with this activity and shared by the scroll listener and
     * rv_productList, so both see the same two-span layout.
     */
    val gridLayoutManager = GridLayoutManager(this, 2)
    lateinit var sortByAdapter: SortByAdapter//SortByAdapter
    var popupWindow = PopupWindow()//PopUpWindow
    /**
     * Stays empty until the user checks an option; it then holds that option's sortById.
     */
    var sortBy: String = ""//SortBy-params
    var searchText: String = ""//search text-params
    var minPrice: String = ""//min price filter-params
    var maxPrice: String = ""//max Price filter-params
    var categoryMap: HashMap<String, Categories> = HashMap()//retain categories filter-list
    var brandsMap: HashMap<String, Brands> = HashMap()//retain brand filter-list
    var selectedCategoryHashMap: HashMap<String, String> = HashMap()//retain-selected-categoryCode filter-params
    var selectedBrandHashMap: HashMap<String, String> = HashMap()//retain-selected-brandCode filter-params
    var imageHeight: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_list)

        Log.e("UserId==>", UserPref.loginUser?.userId.toString())
        Log.e("Version==>", UserPref.loginUser?.version.toString())
        Log.e("APP_TYPE==>", "Android")
        init()
    }

    /**
     * init details
     */
    fun init() {

        // With a 1080 px wide device, screenWidth is 540; imageHeight is half of
        // getPortraitHeight(540) minus _40sdp in pixels, so a portrait height of 720 gives 360
        // minus that dimension.
        screenWidth = this.deviceWidth() / 2
        imageHeight = this.getPortraitHeight(screenWidth) / 2
        imageHeight -= resources.getDimension(R.dimen._40sdp).toInt()

        iv_back.setOnClickListener(this)
        iv_search.setOnClickListener(this)
        iv_favorite.setOnClickListener(this)
        iv_cart.setOnClickListener(this)
        ll_sort.setOnClickListener(this)
        ll_filter.setOnClickListener(this)

        // The four options, in list order, become the positions in SortByAdapter; sortById is what
        // goes to the server and sortBy is the label shown.
        var sort_by = SortBy()
        sort_by.sortById = "recommended"
        sort_by.sortBy = "Recommended"
        sortByItems.add(sort_by)

        sort_by = SortBy()
        sort_by.sortById = "price-high-low"
        sort_by.sortBy = "Price - High To Low"
        sortByItems.add(sort_by)

        sort_by = SortBy()
        sort_by.sortById = "price-low-high"
        sort_by.sortBy = "Price - Low To High"
        sortByItems.add(sort_by)

        sort_by = SortBy()
        sort_by.sortById = "newest"
        sort_by.sortBy = "Newest First"
        sortByItems.add(sort_by)

        // loadMoreItems sets isLoading true before its own check, so the flag stays true until
        // getMoreItems or clearData clears it.
        rv_productList?.addOnScrollListener(object : PaginationScrollListener(gridLayoutManager) {
            override fun isLastPage(): Boolean {
                return this@ProductListActivity.isLastPage
            }

            override fun isLoading(): Boolean {
                return this@ProductListActivity.isLoading
            }

            override fun loadMoreItems() {
                this@ProductListActivity.isLoading = true
                // A next page is asked for only once the list holds at least a full page; if
                // SHOW_ITEM were 10 and only 7 items came back, no further request is made.
                if (items.size >= ApiConstants.Pagination.SHOW_ITEM && !this@ProductListActivity.isLastPage)
                    getProductList()
            }
        })

        // The popup is built here, before any click, so the ll_sort toggle always has a window to
        // show.
        setSortByData()

        // Offline, nothing is requested and the grid stays empty until a search, sort or filter
        // triggers a fetch.
        if (this.isInternet()) {
            getCartList()
            getProductList()
        }

        // Only clearing the text reloads the unfiltered list; other typing does nothing until the
        // query is submitted.
        searchProduct?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                if (newText.isEmpty()) {
                    searchText = ""
                    clearData()
                    getProductList()
                }
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting restarts paging from the first page with the new text.
                searchText = query!!
                clearData()
                getProductList()
                return false
            }

        })
        // Returning false lets SearchView carry on with its default close handling after the
        // toast.
        searchProduct?.setOnCloseListener(object : SearchView.OnCloseListener {
            override fun onClose(): Boolean {
                Toast.makeText(applicationContext, "Close", Toast.LENGTH_LONG).show()
                return false
            }
        })

    }

    /**
     * Every branch except ll_sort dismisses the sort popup first, so it never stays open over
     * another screen.
     */
    override fun onClick(view: View?) {
        when (view?.id) {

            iv_back.id -> {
                dismissPopUpWindow()
                onBackPressed()
            }

            iv_search.id -> {
                dismissPopUpWindow()
            }

            iv_favorite.id -> {
                dismissPopUpWindow()
                // The whole current product list goes to FavoriteListActivity as one extra.
                startActivity<FavoriteListActivity>(INTENT_KEY.ProductList.toString() to items!!)
            }

            iv_cart.id -> {
                dismissPopUpWindow()
                startActivityForResult<CartListActivity>(CART_REQUEST)
            }

            // Toggles the popup on isShownPopUpWindow rather than on the window's own showing
            // state.
            ll_sort.id -> {
                if (popupWindow != null)
                    if (isShownPopUpWindow)
                        dismissPopUpWindow()
                    else
                        showPopWindow()
            }

            ll_filter.id -> {
                dismissPopUpWindow()
                // The current filter state goes to FilterActivity so it can show earlier choices;
                // the edited maps and prices come back in onActivityResult.
                startActivityForResult<FilterActivity>(FILTER_REQUEST,
                        INTENT_KEY.FilterCategoryMap.toString() to categoryMap,
                        INTENT_KEY.FilterBrandMap.toString() to brandsMap,
                        INTENT_KEY.FilterSelectedCategoryMap.toString() to selectedCategoryHashMap,
                        INTENT_KEY.FilterSelectedBrandMap.toString() to selectedBrandHashMap,
                        INTENT_KEY.FilterMinPrice.toString() to minPrice,
                        INTENT_KEY.FilterMaxPrice.toString() to maxPrice
                )
            }
        }
    }

    /**
     * Resets paging only; the adapter is not notified here, so callers follow it with
     * getProductList.
     */
    private fun clearData() {
        items.clear()
        skipItem = 0
        isLastPage = false
        isLoading = false
    }

    /**
     * get cart List (cartCount)
     */
    private fun getCartList() {

        // The same CartReq is rebuilt, and its toString is handed to the closure along with this
        // activity.
        val call = ApiClient.service.getMyCart(CartReq(UserPref.loginUser?.userId, "Android", UserPref.loginUser?.version, UserPref.loginUser?.androidToken).toRequestBodyMap())

        call.enqueue(RetrofitCallback(ProductListActivityGetCartListClosure(this, CartReq(UserPref.loginUser?.userId, "Android", UserPref.loginUser?.version, UserPref.loginUser?.androidToken).toString())))

    }

    /**
     * Service-call get product List
     *
     */
    private fun getProductList() {

        // Each request carries the joined category and brand codes, price range, search text, sort
        // id, skipItem and page size.
        val call = ApiClient.service.getProductList(ProductReq(UserPref.loginUser?.userId, null, "Android", UserPref.loginUser?.version ?: null, UserPref.loginUser?.androidToken, getSelectedCategoryId(), getSelectedBrandId(), minPrice, maxPrice, searchText, sortBy, skipItem, ApiConstants.Pagination.SHOW_ITEM).toRequestBodyMap())

        // An empty list (first page) gets the blocking dialog; later pages only show the progress
        // bar under the grid.
        if (items.size == 0) {
            ProgressDialogUtility.show(this@ProductListActivity)
        } else {
            showProgressBar()
        }
        call.enqueue(RetrofitCallback(ProductListActivityGetProductListClosure(this, ProductReq(UserPref.loginUser?.userId, null, "Android", UserPref.loginUser?.version
                ?: null, UserPref.loginUser?.androidToken, getSelectedCategoryId(), getSelectedBrandId(), minPrice, maxPrice, searchText, sortBy, skipItem, ApiConstants.Pagination.SHOW_ITEM).toString())))
    }

    /**
     * set product list Adapter
     */
    internal fun setAdapter() {

        rv_productList.layoutManager = gridLayoutManager

        // The adapter shares the items list, so pages added to it appear after
        // notifyDataSetChanged.
        productListAdapter = ProductListAdapter(this, items!!, imageHeight, screenWidth, object : ProductListAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                dismissPopUpWindow()
                when (view.id) {
                    R.id.rl_product -> {
                        // The clicked position indexes items directly to pick the product passed
                        // on.
                        startActivity<ProductDetailActivity>(INTENT_KEY.ProductData.toString() to items[position])
                    }
                }
            }
        })

        //finally registering the adapter with RecyclerView
        rv_productList.adapter = productListAdapter
        // The decoration is given span count 2 to match gridLayoutManager.
        rv_productList.addItemDecoration(GridDividerDecoration(this, ContextCompat.getDrawable(this, R.drawable.divider_dashboard), 2))

    }

    /**
     * refresh the list after a page has been loaded
     */
    fun getMoreItems() {
        // Clearing isLoading lets the scroll listener request the next page once the user nears
        // the end again.
        isLoading = false
        productListAdapter.notifyDataSetChanged()
    }

    /**
     * apply filter result or reset cart badge after purchase
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            FILTER_REQUEST -> {

                // On OK the four maps and both prices are replaced from the result, then paging
                // restarts with the new filters.
                if (resultCode == Activity.RESULT_OK) {
                    categoryMap.clear()
                    brandsMap.clear()
                    selectedCategoryHashMap.clear()
                    selectedBrandHashMap.clear()
                    // The casts and the !! on the price extras expect FilterActivity to return all
                    // six extras.
                    categoryMap = data?.getSerializableExtra(INTENT_KEY.FilterCategoryMap.toString()) as HashMap<String, Categories>
                    brandsMap = data?.getSerializableExtra(INTENT_KEY.FilterBrandMap.toString()) as HashMap<String, Brands>
                    selectedCategoryHashMap = data?.getSerializableExtra(INTENT_KEY.FilterSelectedCategoryMap.toString()) as HashMap<String, String>
                    selectedBrandHashMap = data?.getSerializableExtra(INTENT_KEY.FilterSelectedBrandMap.toString()) as HashMap<String, String>
                    minPrice = data?.getStringExtra(INTENT_KEY.FilterMinPrice.toString())!!
                    maxPrice = data?.getStringExtra(INTENT_KEY.FilterMaxPrice.toString())!!
                    clearData()
                    getProductList()
                }
            }

            CART_REQUEST -> {

                if (resultCode == Activity.RESULT_OK) {
                    // onActivityResult runs before onResume, so showCartBadge then hides the badge
                    // because the count is now 0.
                    CartPref.cartCount = 0
                    tv_cartBadge.text = CartPref.cartCount.toString()
                    AppAlert.show(ll_productListView, getString(R.string.msg_purchase_more_items))
                }
            }
        }
    }

    /**
     * if categoryHashMap is not empty than return selected category Code ie->CatIds
     */
    fun getSelectedCategoryId(): String {
        // joinToString uses ", " as separator, so selected values "12" and "7" become "12, 7", in
        // HashMap iteration order; no selection gives "".
        return if (selectedCategoryHashMap.size > 0) selectedCategoryHashMap.values.joinToString() else ""
    }

    /**
     * if brandHashMap is not empty than return selected brand Code ie->BrandIds
     */
    fun getSelectedBrandId(): String {
        return if (selectedBrandHashMap.size > 0) selectedBrandHashMap.values.joinToString() else ""
    }

    fun showProgressBar() {
        progressBar.visibility = View.VISIBLE
    }

    fun hideProgressBar() {
        progressBar.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()

        // Refreshes the badge every time the screen returns to the front, for example after coming
        // back from the cart.
        showCartBadge()

    }

    /**
     * init sort_by popUpWindow
     * get inflater view
     */
    fun setSortByData() {

        val layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent, so the popup's own size, not a parent layout, governs it.
        val view: View = layoutInflater.inflate(R.layout.layout_sort_by, null)

        popupWindow = PopupWindow(view, RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT)
        // Elevation needs API 21 and the popup slide transitions need API 23; older devices show
        // the popup without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow?.elevation = 10.0F
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val enterTransition = Slide()
            enterTransition.slideEdge = Gravity.TOP
            popupWindow?.enterTransition = enterTransition

            val exitTransition = Slide()
            exitTransition.slideEdge = Gravity.TOP
            popupWindow?.exitTransition = exitTransition
        }

        // Touches outside the popup dismiss it.
        popupWindow?.isOutsideTouchable = true

        setSortByAdapter(view)

        popupWindow?.setOnDismissListener(ProductListActivitySetSortByDataClosure)
    }

    /**
     * setSortByAdapter with List
     */
    private fun setSortByAdapter(view: View) {

        val layoutManager = LinearLayoutManager(this)
        view?.findViewById<RecyclerView>(R.id.rv_sort_by)!!.layoutManager = layoutManager


        // Tapping a row only marks it and closes the popup; checking its box also stores the sort
        // id and reloads from the first page.
        sortByAdapter = SortByAdapter(this, sortByItems!!, object : SortByAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {

                when (view.id) {
                    R.id.ll_sortByValue -> {
                        sortByAdapter.selectedItem = position
                        sortByAdapter.notifyDataSetChanged()
                        dismissPopUpWindow()
                    }
                }
            }
        }, object : SortByAdapter.OnCheckedChangeListener {
            override fun onItemChecked(view: View, isChecked: Boolean, position: Int) {
                when (view.id) {
                    R.id.cb_sortBy -> {
                        if (isChecked) {
                            sortBy = sortByItems[position].sortById!!
                            sortByAdapter.selectedItem = position
                            sortByAdapter.notifyDataSetChanged()
                            dismissPopUpWindow()
                            clearData()
                            getProductList()
                        }
                    }
                }
            }

        })
        view?.findViewById<RecyclerView>(R.id.rv_sort_by)!!.adapter = sortByAdapter


    }

    /**
     * dismiss popupWindow
     */
    fun dismissPopUpWindow() {
        isShownPopUpWindow = false
        // Called even when the popup is not showing; dismiss then has nothing to close.
        popupWindow!!.dismiss()
    }


    /**
     * show popUpWindow set below of llSort
     */
    fun showPopWindow() {
        // beginDelayedTransition animates layout changes under ll_sort, and posting defers showing
        // the dropdown until ll_sort's queued work has run, anchored below it.
        TransitionManager.beginDelayedTransition(ll_sort)
        ll_sort.post(Runnable { // show the list view as dropdown
            isShownPopUpWindow = true
            popupWindow?.showAsDropDown(ll_sort, 0, 0, Gravity.BOTTOM)
        })
    }

    /**
     * show cartBadge if cartCount Greater Than Zero
     */
    fun showCartBadge() {
        // Any count of zero or less hides the badge instead of showing "0".
        if (CartPref.cartCount > 0) {
            tv_cartBadge.visibility = View.VISIBLE
            tv_cartBadge.text = CartPref.cartCount.toString()
        } else
            tv_cartBadge.visibility = View.GONE
    }
}
