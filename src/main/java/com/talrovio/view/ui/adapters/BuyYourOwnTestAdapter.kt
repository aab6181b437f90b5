/*
 * Shows each PopularTestCard of a GetPopularTestResponse as a card in a RecyclerView. The adapter
 * inflates item_popular_test rows and passes each card, with the MainActivity, to
 * ViewHolder.bindItems. bindItems fills the text, a category icon, a remote image and the home-kit
 * price marker, and makes the card open the test's link. The response's data list must be
 * non-null, because both the item count and binding read it through !!.
 */
package com.talrovio.view.ui.adapters

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.model.GetPopularTestResponse
import com.talrovio.model.PopularTestCard
import com.talrovio.util.Utility
import com.squareup.picasso.Picasso

class BuyYourOwnTestAdapter(
    private val context: MainActivity,
    private val getPopularTestResponse: GetPopularTestResponse
) : RecyclerView.Adapter<BuyYourOwnTestAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuyYourOwnTestAdapter.ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_popular_test, parent, false)
        return ViewHolder(v)

    }

    override fun onBindViewHolder(holder: BuyYourOwnTestAdapter.ViewHolder, position: Int) {
        holder.bindItems(getPopularTestResponse.data!!.get(position), context)

    }

    override fun getItemCount(): Int {
        return getPopularTestResponse.data!!.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(getPopularTest: PopularTestCard, context: MainActivity) {
            // Any exception while binding, such as a null name reaching !!, stops the remaining
            // steps for this row and is only printed.
            try {

                itemView.findViewById<TextView>(R.id.tv_test_name).text = getPopularTest.name
                itemView.findViewById<TextView>(R.id.tv_heading).text = getPopularTest.category
                itemView.findViewById<TextView>(R.id.tv_desc).text = getPopularTest.description
                itemView.findViewById<TextView>(R.id.tv_amount).text =
                    Utility.changeAmountFormat(context, "" + getPopularTest.price)

                val card_parent = itemView.findViewById<CardView>(R.id.card_parent)
                val  iv_img = itemView.findViewById<ImageView>(R.id.iv_img)
                val  iv_content = itemView.findViewById<ImageView>(R.id.iv_content)
                val lly_home_kit = itemView.findViewById<LinearLayout>(R.id.lly_home_kit)
                val nested_scroll = itemView.findViewById<LinearLayout>(R.id.nested_scroll)


                card_parent.tag = getPopularTest.link

                // The icon is chosen by a case-sensitive substring test: a name containing "COVID"
                // gets the infectious icon, and any other name gets the general one.
                if (getPopularTest.name!!.contains("COVID")) {
                    iv_img.setImageDrawable(
                        Utility.getDrawableFromResource(
                            context,
                            R.drawable.ic_cat_infectious
                        )
                    )
                } else {
                    iv_img.setImageDrawable(
                        Utility.getDrawableFromResource(
                            context,
                            R.drawable.ic_cat_general
                        )
                    )
                }
                var imageUrl = getPopularTest.image
                // The image path has its first character dropped before the base URL is prepended,
                // so "/img/a.png" becomes the base followed by "img/a.png".
                if (imageUrl?.url != null) {
                    val url =
                        Utility.getBaseUrl(context) + imageUrl.url!!.substring(
                            1
                        )
                    Utility.showLog("Image_url", "" + url)
                    Picasso.get()
                        .load(url)
                        .into(iv_content)
                } else {
                    // With no image, any load still pending for this recycled view is cancelled so
                    // that it cannot later overwrite the placeholder.
                    Picasso.get().cancelRequest(iv_content)
                    iv_content.setImageResource(R.drawable.ic_places_placeholder)
                }
                // handle item click events
                card_parent.tag = getPopularTest.link

                // The link is read from the view's tag when the card is tapped, so the listener
                // follows the card most recently bound to this row and opens it with ACTION_VIEW.
                card_parent.setOnClickListener { view ->
                    with(view) {
                        val url = tag.toString()
                        val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
                        context.startActivity(intent)
                    }
                }
                // The text area carries the same tag and opens the same link, so a tap there acts
                // like a tap on the card.
                nested_scroll.tag = getPopularTest.link

                // handle item click events
                nested_scroll.setOnClickListener { view ->
                    with(view) {
                        val url = tag.toString()
                        val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
                        context.startActivity(intent)
                    }
                }


                // A home-kit product code rewrites the amount set above with a trailing " +" and
                // reveals the home-kit row. Otherwise the row is hidden, so a recycled view does
                // not keep showing it.
                if (getPopularTest.homekitproductcode != null) {
                    lly_home_kit.visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_amount).text =
                        Utility.changeAmountFormat(context, "" + getPopularTest.price) + " +"

                } else {
                    lly_home_kit.visibility = View.GONE

                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
