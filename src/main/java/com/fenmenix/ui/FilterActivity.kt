/*
 * Edits a product filter passed in through the intent: two catalog maps, two maps of selected
 * name-to-id pairs, and two price strings. init restores them and sets up the range bar. It then
 * either builds chips or, when both catalog maps are empty, calls getFiltersData through
 * ApiClient.service. The chips and the range listener edit the selections and prices in place.
 * btn_clear resets them, and btn_apply returns them with the catalog maps before finishing.
 */
package com.fenmenix.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.model.request.CommonReq
import com.fenmenix.model.response.Brands
import com.fenmenix.model.response.Categories
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.INTENT_KEY
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.isInternet
import com.fenmenix.utils.pref.UserPref

import kotlinx.android.synthetic.main.activity_filter.*

// Filter of the product list: category and brand chips and a price range; returns the 6 Filter* extras to ProductListActivity
class FilterActivity : AppCompatActivity(), View.OnClickListener {

    var categoryHashMap: HashMap<String, Categories> = HashMap()//categories by name
    var brandHashMap: HashMap<String, Brands> = HashMap()//brands by name
    var selectedCategoryHashMap: HashMap<String, String> = HashMap()//name -> categoryId
    var selectedBrandHashMap: HashMap<String, String> = HashMap()//name -> brandId
    // Empty until restored from the intent or moved by the range bar; btn_clear sets both back to
    // empty, and init restores the pins only when both are non-empty.
    var minPrice: String = ""
    var maxPrice: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter)
        init()
    }

    fun init() {
        if (intent.extras != null) {
            // Whenever the intent has any extras, all four map extras must be present: a missing
            // one comes back null, and the cast to a non-null HashMap throws.
            categoryHashMap = intent.getSerializableExtra(INTENT_KEY.FilterCategoryMap.toString()) as HashMap<String, Categories>
            brandHashMap = intent.getSerializableExtra(INTENT_KEY.FilterBrandMap.toString()) as HashMap<String, Brands>
            selectedCategoryHashMap = intent.getSerializableExtra(INTENT_KEY.FilterSelectedCategoryMap.toString()) as HashMap<String, String>
            selectedBrandHashMap = intent.getSerializableExtra(INTENT_KEY.FilterSelectedBrandMap.toString()) as HashMap<String, String>
            // A missing price extra falls back to an empty string.
            minPrice = intent.getStringExtra(INTENT_KEY.FilterMinPrice.toString()) ?: ""
            maxPrice = intent.getStringExtra(INTENT_KEY.FilterMaxPrice.toString()) ?: ""
        }

        image_back.setOnClickListener(this)
        btn_clear.setOnClickListener(this)
        btn_apply.setOnClickListener(this)

        // Sets a 0 to 5000 scale in steps of 100, giving 51 tick positions.
        rangeBar.tickStart = 0f
        rangeBar.tickEnd = 5000f
        rangeBar.tickInterval = 100f
        rangeBar.setPinTextFormatter(FilterActivityInitClosure1x1)
        // Both strings must parse as floats, or toFloat throws; "500" and "2500" place the pins at
        // 500 and 2500. This runs before the change listener is attached, so restoring the pins
        // does not pass through it.
        if (minPrice.isNotEmpty() && maxPrice.isNotEmpty())
            rangeBar.setRangePinsByValue(minPrice.toFloat(), maxPrice.toFloat())
        // Each pin move overwrites both price strings with the current pin values.
        rangeBar.setOnRangeBarChangeListener { _, _, _, leftPinValue, rightPinValue ->
            minPrice = leftPinValue
            maxPrice = rightPinValue
        }

        // The fetch happens only when both catalog maps are empty and isInternet() passes. If
        // either map has entries, chips are built from what is there without fetching.
        if (categoryHashMap.isEmpty() && brandHashMap.isEmpty()) {
            if (this.isInternet())
                getFiltersData()
        } else {
            setCategoryList()
            setBrandList()
        }
    }

    private fun getFiltersData() {
        val request = CommonReq(UserPref.loginUser?.userId, "Android", UserPref.loginUser?.version, UserPref.loginUser?.androidToken)
        ProgressDialogUtility.show(this)
        ApiClient.service.getFiltersData(request.toRequestBodyMap()).enqueue(RetrofitCallback(FilterActivityGetFiltersDataClosure(this, request.toString())))
    }

    // Chip order follows the HashMap's value iteration, not any sort.
    fun setCategoryList() = setChips(chipGroupCategory, categoryHashMap.values.map { it.category to it.categoryId }, selectedCategoryHashMap)

    fun setBrandList() = setChips(chipGroupBrand, brandHashMap.values.map { it.brand to it.brandId }, selectedBrandHashMap)

    // a chip for each (name, id), checked when selected holds its name; checking it puts name -> id into selected
    private fun setChips(group: ChipGroup, items: List<Pair<String?, String?>>, selected: HashMap<String, String>) {
        // Removing the old chips first lets btn_clear rebuild the group without duplicates.
        group.removeAllViews()
        items.forEach { (name, id) ->
            val chip = Chip(this)
            chip.text = name
            // Checked state is set before the listener is attached, so restoring it does not write
            // into the selected map.
            chip.isChecked = selected.containsKey(name)
            // Checking a chip puts name to id into the map, for example "Shoes" to "7", and
            // unchecking removes the name. A null name or id throws at the !! on check, and items
            // sharing a name share one entry.
            chip.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) selected[name!!] = id!!
                else selected.remove(name)
            }
            group.addView(chip)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Back sets no result, so the caller receives RESULT_CANCELED.
            R.id.image_back -> onBackPressed()

            R.id.btn_clear -> {
                // Clears the same map objects the chips' listeners hold, so the rebuilt chips all
                // start unchecked.
                selectedCategoryHashMap.clear()
                selectedBrandHashMap.clear()
                // Moving the pins may fire the range listener, which writes the end values into
                // the price strings; blanking them afterwards keeps the cleared state empty.
                rangeBar.setRangePinsByValue(rangeBar.tickStart, rangeBar.tickEnd)
                minPrice = ""
                maxPrice = ""
                setCategoryList()
                setBrandList()
            }

            R.id.btn_apply -> {
                // The catalog maps go back unchanged alongside the selections, so a caller that
                // passes them in again gets chips without the fetch in init.
                setResult(Activity.RESULT_OK, Intent()
                        .putExtra(INTENT_KEY.FilterCategoryMap.toString(), categoryHashMap)
                        .putExtra(INTENT_KEY.FilterBrandMap.toString(), brandHashMap)
                        .putExtra(INTENT_KEY.FilterSelectedCategoryMap.toString(), selectedCategoryHashMap)
                        .putExtra(INTENT_KEY.FilterSelectedBrandMap.toString(), selectedBrandHashMap)
                        .putExtra(INTENT_KEY.FilterMinPrice.toString(), minPrice)
                        .putExtra(INTENT_KEY.FilterMaxPrice.toString(), maxPrice))
                finish()
            }
        }
    }
}
