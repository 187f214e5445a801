/*
 * Shows a swipeable pager of product images, passed in as a string list through the launching
 * intent, and keeps a one-based "current/total" label in step with the visible page. The activity
 * sets up the adapter, jumps to the requested start position, and then refreshes the label from
 * the page-change listener.
 */
package com.fenmenix.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.fenmenix.R
import com.fenmenix.utils.INTENT_KEY
import com.fenmenix.utils.adapter.ProductImagePagerAdapter
import kotlinx.android.synthetic.main.activity_product_image_viewer.*

class ProductImageViewerActivity : AppCompatActivity() {

    // Stays empty when the intent has no extras, so the pager and counter show nothing.
    var productImageList: ArrayList<String> = ArrayList()
    var currentPosition = 0
    var imageCount = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_image_viewer)
        init()
    }

    private fun init() {
        //get product image list from intent
        if (intent.extras != null) {
            productImageList =
                intent.getStringArrayListExtra(INTENT_KEY.ProductImageList.toString())
            // Falls back to 0, the first image, when the position extra is absent.
            currentPosition = intent.getIntExtra(INTENT_KEY.Position.toString(), 0)
        }

        val productImagePagerAdapter = ProductImagePagerAdapter(this, productImageList)
        vp_productImage.adapter = productImagePagerAdapter
        vp_productImage.setCurrentItem(currentPosition, true)
        imageCount = productImageList.size
        // The label is one-based: position 2 of 5 images shows "3/5".
        var count = currentPosition
        count += 1
        tv_imageCount.text = count.toString() + "/" + imageCount.toString()
        vp_productImage?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int

            ) {

            }

            // Only page selection changes the label; scroll callbacks are left empty.
            override fun onPageSelected(position: Int) {
                var count = position
                count += 1
                tv_imageCount.text = count.toString() + "/" + imageCount.toString()
            }
        })
    }

}
