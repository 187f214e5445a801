/*
 * Shows one product passed in through the launching intent, loads its full detail from the server
 * and starts the add-to-cart flow. init reads the Products extra, sizes the main image to the
 * screen, wires the click handlers and, when online, calls getProductDetail. Each request method
 * shows a progress dialog and hands this activity and the request text to a callback closure.
 * setProductImageAdapter, setRelatedProductAdapter and addToCartApi are internal and are not
 * called within this class. A Handler runnable rotates the main image, and currentImage is shared
 * by that timer, the thumbnail taps and the full-screen viewer.
 */
package com.fenmenix.ui

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.model.request.CartReq
import com.fenmenix.model.request.ProductReq
import com.fenmenix.model.response.CartData
import com.fenmenix.model.response.CartResp
import com.fenmenix.model.response.ProductDetailResp
import com.fenmenix.model.response.Products
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.INTENT_KEY
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.adapter.ProductImageAdapter
import com.fenmenix.utils.adapter.RelatedProductsAdapter
import com.fenmenix.utils.deviceWidth
import com.fenmenix.utils.getHorizontalHeight
import com.fenmenix.utils.isInternet
import com.fenmenix.utils.pref.UserPref

import kotlinx.android.synthetic.main.activity_product_detail.*

import org.jetbrains.anko.intentFor

class ProductDetailActivity : AppCompatActivity(),View.OnClickListener {

    var productImageAdapter: ProductImageAdapter? = null
    var products: Products?=null
    /**
     * Stays empty when no product extra arrives, and is sent as-is in the detail and add-to-cart
     * requests.
     */
    var productId: String=""
    /**
     * Sent as the quantity field by addToCartApi.
     */
    var quantity:Int = 0
    var minQuantity = 0
    var items = ArrayList<CartData>()
    /**
     * Image URLs; index 0 is the image from the intent, so the list is never empty when a product
     * was passed.
     */
    var imageItems = ArrayList<String>()
    var relatedProductList = ArrayList<Products>()
    var screenWidth = 0
    var imageHeight = 0
    /**
     * Index into imageItems of the image in iv_product; the rotation timer, thumbnail taps and the
     * viewer launch all read or move it.
     */
    var currentImage=0
    private lateinit var mHandler:Handler
    var mRunnable:Runnable?=null
    /**
     * Milliseconds before the first rotation and between later ones.
     */
    var delay:Long = 2000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_detail)
        init()
    }

    fun init(){
        if(intent.extras != null){
            // The nullable cast gives null for a missing extra, but an extra of another type would
            // throw ClassCastException.
            products = intent.getSerializableExtra(INTENT_KEY.ProductData.toString()) as Products?
        }

        if(products != null){
            // Kotlin's toString on a null value yields the text "null", so a missing productId
            // becomes that string, not an empty one.
            productId = products!!.productId.toString()
            tv_title.text = products!!.product.toString()
            imageItems.add(products!!.image.toString())
        }

        screenWidth = this@ProductDetailActivity.deviceWidth()
        // The main image height is derived from the screen width, so the image keeps the same
        // shape on every device.
        imageHeight = this@ProductDetailActivity.getHorizontalHeight(screenWidth)

        image_back.setOnClickListener(this)
        btn_addToCart.setOnClickListener(this)
        img_share.setOnClickListener(this)
        iv_product.setOnClickListener(this)
        iv_product.layoutParams = LinearLayout.LayoutParams(screenWidth,imageHeight)

        // Created on the main thread, so the rotation runnable also runs there, where Glide may
        // load into the view.
        mHandler = Handler()

        // When offline nothing is loaded and nothing retries later.
        if(this@ProductDetailActivity.isInternet()){
            getProductDetail()
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.image_back ->{
                onBackPressed()
            }
            R.id.btn_addToCart ->{
                if(this@ProductDetailActivity.isInternet()){
                    // The button first fetches the current cart; the add itself is a separate
                    // request in addToCartApi.
                    getCartList()
                }
            }
            R.id.img_share ->{

            }
            R.id.iv_product ->{

                // Passes the whole list and the current index, so the viewer opens on the image
                // now shown.
                startActivity(intentFor<ProductImageViewerActivity>(INTENT_KEY.ProductImageList.toString() to imageItems,INTENT_KEY.Position.toString() to currentImage))
            }
        }
    }

    private fun getProductDetail() {
        // The same request is built twice: as a body map for the call and as text for the callback
        // closure.
        val params = ProductReq(UserPref.loginUser?.userId,productId,"Android",UserPref.loginUser?.version , UserPref.loginUser?.androidToken).toRequestBodyMap()
        val request = ProductReq(UserPref.loginUser?.userId,productId,"Android",UserPref.loginUser?.version , UserPref.loginUser?.androidToken).toString()
        // The dialog is shown here and is not dismissed in this class.
        ProgressDialogUtility.show(this@ProductDetailActivity)
        val call = ApiClient.service.getProductDetail(params)
        call.enqueue(RetrofitCallback<ProductDetailResp>(ProductDetailActivityGetProductDetailClosure(this@ProductDetailActivity ,request)))
    }

    private fun getCartList() {
        val params = CartReq(UserPref.loginUser?.userId,"Android",UserPref.loginUser?.version , UserPref.loginUser?.androidToken).toRequestBodyMap()
        val request = CartReq(UserPref.loginUser?.userId,"Android",UserPref.loginUser?.version , UserPref.loginUser?.androidToken).toString()
        ProgressDialogUtility.show(this@ProductDetailActivity)
        val call = ApiClient.service.getMyCart(params)
        call.enqueue(RetrofitCallback<CartResp>(ProductDetailActivityGetCartListClosure(this@ProductDetailActivity ,request)))
    }

    internal fun addToCartApi() {
        val params = CartReq(UserPref.loginUser?.userId,"Android",UserPref.loginUser?.version , UserPref.loginUser?.androidToken,productId,quantity).toRequestBodyMap()
        val request = CartReq(UserPref.loginUser?.userId,"Android",UserPref.loginUser?.version , UserPref.loginUser?.androidToken,productId,quantity).toString()
        ProgressDialogUtility.show(this@ProductDetailActivity)
        val call = ApiClient.service.addToCart(params)
        call.enqueue(RetrofitCallback<CartResp>(ProductDetailActivityAddToCartApiClosure(this@ProductDetailActivity ,request)))
    }

    internal fun setProductImageAdapter(){

        if(imageItems.size > 0){

            Glide.with(this@ProductDetailActivity)
                .load(imageItems[0])
                .error(R.drawable.no_image)
                .into(iv_product)

            // Rotation runs only when there is more than one image to cycle through.
            if(imageItems.size > 1) {
                // Cycles through the product images, wrapping back to the first one
                mRunnable = object : Runnable {
                    override fun run() {
                        // With three images currentImage goes 0, 1, 2, then back to 0.
                        if (currentImage == imageItems.size - 1) {
                            currentImage = 0
                        } else if (currentImage < imageItems.size - 1) {
                            currentImage += 1
                        }

                        Glide.with(this@ProductDetailActivity)
                            .load(imageItems[currentImage])
                            .error(R.drawable.no_image)
                            .into(iv_product)

                        // Each run re-posts itself, which keeps the rotation going until the
                        // callbacks are removed.
                        mHandler.postDelayed(mRunnable!!, delay)
                    }
                }

                mHandler.postDelayed(mRunnable!!, delay)
            }

        }

        val linearLayoutManager = LinearLayoutManager(this@ProductDetailActivity, LinearLayoutManager.HORIZONTAL, false)
        rv_productImage.layoutManager = linearLayoutManager

        productImageAdapter = ProductImageAdapter(this@ProductDetailActivity, imageItems, object : ProductImageAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {

                when (view.id) {
                    R.id.rl_productImage -> {
                        // Moving currentImage here makes the timer continue from the tapped image.
                        currentImage = position
                        Glide.with(this@ProductDetailActivity)
                            .load(imageItems[position])
                            .error(R.drawable.no_image)
                            .into(iv_product)
                        // The adapter gets the new selection, then a full refresh redraws which
                        // thumbnail is highlighted.
                        productImageAdapter?.selectedImage = position
                        productImageAdapter?.notifyDataSetChanged()
                    }
                }
            }
        })
        rv_productImage.adapter = productImageAdapter
    }

    internal fun setRelatedProductAdapter(){

        val linearLayoutManager = LinearLayoutManager(this@ProductDetailActivity, LinearLayoutManager.HORIZONTAL, false)
        rv_relatedProducts.layoutManager = linearLayoutManager

        val adapter = RelatedProductsAdapter(this@ProductDetailActivity, relatedProductList, object : RelatedProductsAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                when (view.id) {
                    R.id.rl_relatedProduct -> {
                        // Opens a new instance of this same activity for the related product, on
                        // top of the current one.
                        startActivity(intentFor<ProductDetailActivity>(INTENT_KEY.ProductData.toString() to relatedProductList[position]))
                    }
                }
            }
        })
        rv_relatedProducts.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Restarts the rotation after a pause; nothing happens before setProductImageAdapter has
        // built the runnable.
        mRunnable?.let {
            mHandler.postDelayed(it, delay)
            Log.e("timer==>","start")
        }
    }

    override fun onPause() {
        super.onPause()
        mRunnable?.let {
            // Removing the pending post stops image loads while the activity is in the background.
            mHandler.removeCallbacks(it)
            Log.e("timer==>","remove")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mRunnable?.let {
            // Clears any pending post so the runnable does not touch views after the activity is
            // destroyed.
            mHandler.removeCallbacks(it)
            Log.e("timer==>","remove")
        }
    }
}
