/*
 * Shows the details of one order: onCreate binds every view, then getOrderDetails reads an order
 * id from the intent and sends an asynchronous Retrofit request. On a 200 response whose data list
 * is not empty, setData fills the screen from the first data entry only. setData toggles the
 * shipping rows, adds one row per listed item, and builds a running subtotal by subtracting the
 * price reduction and the promo discounts. It then adds tax to reach the total and, for a canceled
 * order, shows the cancellation fee and the refund. The views are lateinit fields shared by all
 * three methods, so setUI must run before any data is written to them.
 */
package com.talrovio.view.ui.quest

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.google.gson.Gson
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.model.Item
import com.talrovio.model.OrderDetailsResponse
import com.talrovio.util.Constants
import com.talrovio.util.Utility.Companion.changeAmountFormatResults
import com.talrovio.util.Utility.Companion.convertDateMonthFullYearWithSlash
import com.talrovio.util.Utility.Companion.getStringFromResource
import com.talrovio.util.Utility.Companion.showLog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrderDetailsActivity : BaseActivity() {

    /**
     * Every lateinit view below is assigned only in setUI, and reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvDate: TextView
    lateinit var tvShippedDate: TextView
    lateinit var tvShippedaddress: TextView
    lateinit var tvOrder: TextView
    lateinit var tvTotal: TextView
    lateinit var tvPhysicianServiceFee: TextView
    lateinit var llyListOrders: LinearLayout

    lateinit var llyShippedDate: LinearLayout
    lateinit var llyShippedAddress: LinearLayout
    lateinit var llyPromoCode: LinearLayout
    lateinit var llyFinalPromoCode: LinearLayout
    lateinit var llyShipping: LinearLayout
    lateinit var llyCancellationFee: LinearLayout
    lateinit var llyPriceReduction: LinearLayout
    lateinit var llyRefund: LinearLayout
    lateinit var llyCanceledText: LinearLayout

    lateinit var tvSubTotal: TextView
    lateinit var tvTax: TextView
    lateinit var tvPromoCodeItemLevelLable: TextView
    lateinit var tvPriceReduction: TextView
    lateinit var tvPriceReductionDesc: TextView
    lateinit var tvPromoCodeItemLevel: TextView
    lateinit var tvFinalPromoCodeLable: TextView
    lateinit var tvCancellationFee: TextView
    lateinit var tvPromoCodeGroupLevel: TextView
    lateinit var tvCancelled: TextView
    lateinit var tvRefundTotal: TextView

    /**
     * setContentView must come before setUI, because findViewById returns views only from the
     * inflated layout. setUI must come before getOrderDetails, because the response handler writes
     * into the bound views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.fragment_order_details)

        setUI()
        getOrderDetails()

    }

    private fun setUI() {
        tvCancelled = findViewById(R.id.tvCancelled)
        tvOrder = findViewById(R.id.tvOrder)
        tvDate = findViewById(R.id.tvDate)
        tvShippedaddress = findViewById(R.id.tvShippedaddress)
        tvShippedDate = findViewById(R.id.tvShippedDate)
        tvPhysicianServiceFee = findViewById(R.id.tvPhysicianServiceFee)
        tvPromoCodeItemLevelLable = findViewById(R.id.tvPromoCodeItemLevelLable)
        tvPromoCodeItemLevel = findViewById(R.id.tvPromoCodeItemLevel)
        tvFinalPromoCodeLable = findViewById(R.id.tvFinalPromoCodeLable)
        tvPromoCodeGroupLevel = findViewById(R.id.tvPromoCodeGroupLevel)

        llyListOrders = findViewById(R.id.llyListOrders)
        llyShippedDate = findViewById(R.id.llyShippedDate)
        llyShippedAddress = findViewById(R.id.llyShippedAddress)
        llyPromoCode = findViewById(R.id.llyPromoCode)
        llyFinalPromoCode = findViewById(R.id.llyFinalPromoCode)
        llyShipping = findViewById(R.id.llyShipping)

        tvSubTotal = findViewById(R.id.tvSubTotal)
        tvTotal = findViewById(R.id.tvTotal)
        tvTax = findViewById(R.id.tvTax)

        tvPriceReductionDesc = findViewById(R.id.tvPriceReductionDesc)
        tvPriceReduction = findViewById(R.id.tvPriceReduction)

        llyCancellationFee = findViewById(R.id.llyCancellationFee)
        llyPriceReduction = findViewById(R.id.llyPriceReduction)

        tvCancellationFee = findViewById(R.id.tvCancellationFee)

        tvRefundTotal = findViewById(R.id.tvRefundTotal)

        llyRefund = findViewById(R.id.llyRefund)
        llyCanceledText = findViewById(R.id.llyCanceledText)

        // The back label routes through the dispatcher, so any registered back callbacks run
        // before the activity closes.
        findViewById<TextView>(R.id.tvBack).setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

    }

    /**
     * Each call sends one request, and the result is handled only in the callbacks below.
     */
    private fun getOrderDetails() {
        var orderID = ""
        try {
            // If the extra is missing, the !! throws and the catch only prints it. orderID then
            // stays the empty string, and the request below is still sent with it.
            orderID = intent.getStringExtra(Constants.ORDER_ID)!!
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The loader is hidden in both callbacks, so it is dismissed on every path that reaches
        // one of them.
        showLoader()
        val serviceCall = getNetWorkCall().getOrderDetails(getHeader_hashmap(), orderID)
        serviceCall.enqueue(object : Callback<OrderDetailsResponse?> {
            override fun onFailure(call: Call<OrderDetailsResponse?>, t: Throwable) {
                t.printStackTrace()
                hideLoader()
                displayErrorDailog(
                    "Alert!!",
                    getStringFromResource(this@OrderDetailsActivity, R.string.unknown_error)
                )
            }

            override fun onResponse(
                call1: Call<OrderDetailsResponse?>,
                response: Response<OrderDetailsResponse?>
            ) {
                hideLoader()
                showLog("Status Code:", response.code().toString() + "")
                showLog("GetOrderDetailsUrl:", response.raw().request.url.toString() + "")
                // Any code other than 200 gets a generic error dialog. A transport failure in
                // onFailure hides the loader and shows the same dialog.
                when (response.code()) {
                    200 -> {
                        try {
                            // The body may be null. In that case the check below skips setData,
                            // and no dialog is shown. An empty data list is treated the same way.
                            val resonse: OrderDetailsResponse? = response.body()
                            // The body is turned back into JSON only for the log line.
                            val resp = Gson().toJson(resonse)
                            showLog("Resonse:", resp)

                            if (resonse?.data != null && !resonse.data!!.isEmpty())
                                setData(resonse)
                        } catch (e: Exception) {
                            // Exceptions here are only printed, unlike setData, which shows the
                            // error dialog for its own failures.
                            e.printStackTrace()
                        }
                    }

                    else -> {
                        displayErrorDailog(
                            "Alert!!",
                            getStringFromResource(this@OrderDetailsActivity, R.string.unknown_error)
                        )
                    }
                }
            }
        })
    }

    /**
     * Reads only data[0]. Its attributes must be non-null, or nothing on the screen changes.
     */
    private fun setData(orderDetailsResponse: OrderDetailsResponse) {
        try {
            if (orderDetailsResponse.data?.get(0)?.attributes != null) {
                val attributesItem = orderDetailsResponse.data?.get(0)?.attributes
                // The displayed date comes from the intent extra, not from the response.
                val date = intent.getStringExtra(Constants.DATE)
                tvDate.text = date

                // For home kits, the shipped date always reads "Processing shipment", and its row
                // stays hidden for canceled orders. For other orders, the shipped-date row is
                // INVISIBLE and so keeps its space, while the shipping row is GONE. The address
                // row is left at its layout default.
                if (attributesItem!!.homeKit) {
                    if (attributesItem.status != "Canceled") {
                        llyShippedDate.visibility = View.VISIBLE
                    }
                    llyShippedAddress.visibility = View.VISIBLE
                    llyShipping.visibility = View.VISIBLE
                    tvShippedDate.text = "Processing shipment"
                    if (attributesItem.address != null)
                        tvShippedaddress.text = attributesItem.address
                } else {
                    llyShippedDate.visibility = View.INVISIBLE
                    llyShipping.visibility = View.GONE
                }

                // The fee is formatted from its string form, so the formatter receives whatever
                // toString produces.
                if (attributesItem.totals.physicianServiceFee != null)
                    tvPhysicianServiceFee.text = changeAmountFormatResults(
                        this,
                        "" + attributesItem.totals.physicianServiceFee
                    )

                if (attributesItem.orderId != null)
                    tvOrder.text = "${attributesItem.orderId}"


                // A null items list makes the !! throw, and the outer catch then shows the error
                // dialog. The isNullOrEmpty check below therefore only guards the empty case.
                val listItemList: List<Item> =
                    orderDetailsResponse.data?.get(0)?.attributes?.items!!

                var temptotal: Double = 0.0
                if (!listItemList.isNullOrEmpty()) {
                    for (item: Item in listItemList) {
                        val itemView =
                            layoutInflater.inflate(R.layout.item_order_with_price, llyListOrders, false)
                        val tvName: TextView = itemView.findViewById(R.id.tvName)
                        val tvTestAmount: TextView = itemView.findViewById(R.id.tvTestAmount)
                        tvName.text = item.name

                        // Items whose name contains "Physician" add their price to the subtotal
                        // but get no row. For example, items priced 50.0 and 40.0, where the
                        // second is a Physician item, give temptotal 90.0 and one visible row.
                        when (item.name.contains("Physician")) {
                            false -> {
                                tvTestAmount.text =
                                    changeAmountFormatResults(this, item.price.toString())
                                temptotal += item.price.toDouble()
                                llyListOrders.addView(itemView)
                            }

                            else -> {
                                temptotal += item.price.toDouble()
                            }
                        }
                    }
                }

                /*Price Reduction*/
                val pr = attributesItem.totals.cart - attributesItem.totals.qbs
                // The reduction is cart minus qbs. With cart 100.0 and qbs 90.0, pr is 10.0. It is
                // shown as "-" followed by the formatted amount with any minus stripped, and it is
                // subtracted from temptotal.
                if (pr > 0) {
                    llyPriceReduction.visibility = View.VISIBLE
                    tvPriceReductionDesc.visibility = View.VISIBLE
                    tvPriceReduction.text = "-" + changeAmountFormatResults(
                        this,
                        "" + pr
                    ).replace("-", "")
                    temptotal -= pr
                } else {
                    llyPriceReduction.visibility = View.GONE
                    tvPriceReductionDesc.visibility = View.GONE
                }
                /*Price Reduction*/

                var promoCodeGroupLavelVal: Double = 0.0
                // Each item discount has its minus signs stripped before parsing, so "-5.00"
                // counts as 5.0. A value that does not parse throws NumberFormatException, which
                // ends in the error dialog. Items whose group contains "PWN" go to the group sum,
                // and all other items go to the item-level sum.
                var promoCodeLavelVal: Double = 0.0
                listItemList.forEach { itemsItem ->
                    val itemPromoDiscount = itemsItem.itemPromoDiscount.replace("-", "")
                    when (itemsItem.group.contains("PWN")) {
                        false -> {
                            promoCodeLavelVal += itemPromoDiscount.toDouble()
                        }

                        else -> {
                            promoCodeGroupLavelVal += itemPromoDiscount.toDouble()
                        }
                    }
                }

                /*Promo Code*/
                if (promoCodeLavelVal > 0) {
                    // Every stripped discount is at least zero, so a positive sum means at least
                    // one non-PWN item has a positive discount. That is why the first call in the
                    // label finds a match.
                    llyPromoCode.visibility = View.VISIBLE
                    // The label takes the promo code from the first non-PWN item with a discount.
                    tvPromoCodeItemLevelLable.text = "Promo Code (" + listItemList.first { !it.group.contains("PWN") && it.itemPromoDiscount.replace("-", "").toDouble() > 0 }.itemPromoCode + ")"
                    var promoCodeLave = 0.0
                    listItemList.forEach { item ->
                        val itemPromoDiscount = item.itemPromoDiscount.replace("-", "")
                        // This sum skips Physician and PWN items, while promoCodeLavelVal above
                        // counts every non-PWN item. The row can therefore appear with a smaller
                        // amount than the one that made it visible.
                        if (!item.name.contains("Physician") && !item.group.contains("PWN")) {
                            promoCodeLave += itemPromoDiscount.toDouble()
                        }
                    }

                    val value = changeAmountFormatResults(this, "" + promoCodeLave)
                    tvPromoCodeItemLevel.text = "-" + value.replace("-", "")

                    // Only the amount shown in the row is subtracted, not promoCodeLavelVal.
                    temptotal = temptotal - promoCodeLave
                } else {
                    llyPromoCode.visibility = View.GONE
                }

                // When totals carry both a group code and a discount, this block rewrites the same
                // promo row's label and amount. It also subtracts the group discount, so temptotal
                // can lose both the item-level amount and this one, while the row shows only this
                // one.
                if (attributesItem.totals.groupPromoCode != null && attributesItem.totals.groupPromoDiscount != null) {
                    val groupPromoDisc =
                        attributesItem.totals?.groupPromoDiscount!!.replace("-", "").toDouble()

                    llyPromoCode.visibility = View.VISIBLE
                    tvPromoCodeItemLevelLable.text = "Promo Code (" + attributesItem.totals?.groupPromoCode + ")"
                    val value = changeAmountFormatResults(this, "" + groupPromoDisc)
                    tvPromoCodeItemLevel.text = "-" + value.replace("-", "")
                    temptotal = temptotal - groupPromoDisc

                }

                /*Promo Code*/
                if (promoCodeGroupLavelVal > 0) {
                    // PWN discounts get their own row but are not taken from temptotal. They are
                    // subtracted from the total further down, so the subtotal still includes them.
                    llyFinalPromoCode.visibility = View.VISIBLE
                    tvFinalPromoCodeLable.text = "Promo Code (" + listItemList.first { it.group.contains("PWN") && it.itemPromoDiscount.replace("-", "").toDouble() > 0 }.itemPromoCode + ")"
                    val value = changeAmountFormatResults(this, "" + promoCodeGroupLavelVal)
                    tvPromoCodeGroupLevel.text = "-" + value.replace("-", "")
                } else {
                    llyFinalPromoCode.visibility = View.GONE
                }

                showLog("Sub Total", temptotal.toString())
                // The subtotal shown is temptotal after the price reduction and the promo
                // subtractions above.
                val Subtotal = changeAmountFormatResults(this, temptotal.toString())
                tvSubTotal.text = Subtotal


                // Tax is taken as given from the totals and is not recomputed from the subtotal.
                val tac = attributesItem.totals.tax
                val TaxValue = changeAmountFormatResults(this, tac.toString())
                tvTax.text = TaxValue

                // The group-level promo shown in the final promo row is subtracted here. For
                // example, temptotal 90.0, tax 7.2 and a group-level discount of 5.00 give 92.2.
                val totalCalValue =
                    temptotal + tac - promoCodeGroupLavelVal
                val Total = changeAmountFormatResults(this, totalCalValue.toString())
                tvTotal.text = Total


                // Only the exact string "Canceled" counts. Any other status takes the else branch.
                if (attributesItem.status == "Canceled") {

                    val value = changeAmountFormatResults(
                        this,
                        attributesItem.cancelPolicy.toString()
                    )
                    // Unlike the promo amounts, this value is not stripped of a minus sign before
                    // "-" is added.
                    tvCancellationFee.text = "-" + value

                    tvCancelled.visibility = View.VISIBLE

                    llyRefund.visibility = View.VISIBLE
                    llyCanceledText.visibility = View.VISIBLE

                    // The fee text is always set for canceled orders, but its row becomes visible
                    // only for a positive cancelPolicy.
                    if (attributesItem.cancelPolicy.toDouble() > 0)
                        llyCancellationFee.visibility = View.VISIBLE

                    if (attributesItem.lastStatusChangeDate != null) {
                        // The first ten characters are passed to the date converter. A string
                        // shorter than ten characters throws StringIndexOutOfBoundsException, and
                        // the outer catch then shows the error dialog.
                        var fomatedDate =
                            attributesItem.lastStatusChangeDate.substring(
                                0,
                                10
                            )
                        fomatedDate = "This order was canceled on " + convertDateMonthFullYearWithSlash(fomatedDate)

                        tvCancelled.text = fomatedDate
                    }


                    // The refund is the computed total minus the cancellation fee. A total of 92.2
                    // and a fee of 10.0 give 82.2, shown in parentheses.
                    val totalCalValueRefund =
                        totalCalValue - attributesItem.cancelPolicy.toDouble()
                    val TotalRefund = changeAmountFormatResults(
                        this,
                        totalCalValueRefund.toString()
                    )
                    tvRefundTotal.text = "($TotalRefund)"

                } else {
                    // The refund and cancellation-fee rows are not touched here and keep their
                    // layout visibility.
                    tvCancelled.visibility = View.GONE
                    llyCanceledText.visibility = View.GONE
                }
            }

        } catch (e: Exception) {
            // Views written before the failing step keep their new values, and the dialog appears
            // over that partly filled screen.
            e.printStackTrace()
            displayErrorDailog(
                "Alert!!",
                getStringFromResource(this, R.string.unknown_error)
            )
        }
    }

    companion object {
        val TAG = "OrderDetailsFragment"
    }
}
