/*
 * Lists UserSummery entries in a RecyclerView, one row per entry, each with a name, a round letter
 * avatar and a verification notice. onBindViewHolder builds the display name and draws the avatar.
 * It sets the notice from the loggedIn and relationshipVerified flags. It then stores the position
 * and name on the row so that its click listener can report the entry's prsId and name to the
 * owning fragment.
 */
package com.talrovio.view.ui.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.model.UserSummery
import com.talrovio.util.TextDrawable
import com.talrovio.util.Utility
import com.talrovio.view.ui.ListOnItemClick

import java.security.SecureRandom

/**
 * The fragment is notified only if it implements ListOnItemClick; otherwise taps on rows do
 * nothing.
 */
class MyCircleAdapter(
    private val context: MainActivity,
    private val list_user_summeries: List<UserSummery>, val fragment: Fragment
) : RecyclerView.Adapter<MyCircleAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(context).inflate(R.layout.item_mycircle, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user_summeries = list_user_summeries[position]
        // First name, then last name, each only when non-null. If both are null the name stays
        // empty and the avatar shows the placeholder.
        var strName = ""
        if (user_summeries.firstName != null)
            strName = "${user_summeries.firstName}"

        if (user_summeries.lastName != null)
            strName = if (strName == "") "${user_summeries.lastName}" else "$strName ${user_summeries.lastName}"

        holder.tv_name.text = strName

        if (strName != "") {
            // The avatar letter is the first character of the joined name, uppercased, so a name
            // starting with lowercase "j" shows "J".
            val firstlLetter = strName.substring(startIndex = 0, endIndex = 1)
            val firstlLetterUpper = firstlLetter.uppercase()
            // A new random opaque colour, with each channel from 0 to 255, is picked on every
            // bind. The same entry's avatar colour therefore changes each time its row is rebound,
            // for example when scrolled back into view.
            val generator = SecureRandom()
            val red = generator.nextInt(256)
            val green = generator.nextInt(256)
            val blue = generator.nextInt(256)
            val randomColor = Color.argb(255, red, green, blue)
            val textDrawable = TextDrawable.builder().buildRound(firstlLetterUpper, randomColor)
            holder.iv_profile_pic.setImageDrawable(textDrawable)
        } else {
            holder.iv_profile_pic.setImageResource(R.drawable.ic_places_placeholder)
        }

        // Logged-in entries never show the notice. For the others, true verification hides it,
        // null hides it too, and only false keeps it VISIBLE with the verification_required text.
        if (user_summeries.loggedIn) {
            holder.tv_verification.visibility = View.GONE
        } else {

            holder.tv_verification.visibility = View.VISIBLE

            if (user_summeries.relationshipVerified != null) {
                if (user_summeries.relationshipVerified!!) {
                    holder.tv_verification.visibility = View.GONE
                } else {
                    holder.tv_verification.visibility = View.VISIBLE
                    holder.tv_verification.text =
                        Utility.getStringFromResource(context, R.string.verification_required)
                }
            } else {
                holder.tv_verification.visibility = View.GONE
            }
        }

        // Position and name are kept on the row's id and tag, so the listener reads this row's
        // values when it is tapped.
        holder.rly_parent.id = position
        holder.rly_parent.tag = strName
        holder.rly_parent.setOnClickListener {
            val i = it.id
            val strFName = it.tag.toString()

            val prs_id = list_user_summeries[i].prsId

            val user_summeries = list_user_summeries[i]

            // A tap is reported when relationshipVerified is true or null, and ignored when it is
            // false. This check does not look at loggedIn, so a logged-in entry with a false flag
            // is also not reported.
            if (user_summeries.relationshipVerified != null) {

                if (user_summeries.relationshipVerified!!) {
                    if (fragment is ListOnItemClick) {
                        (fragment).onItemClick(prs_id, strFName)
                    }
                }
            } else {
                if (fragment is ListOnItemClick)
                    (fragment).onItemClick(prs_id, strFName)
            }
        }
    }

    override fun getItemCount(): Int {
        return list_user_summeries.size
    }

    /**
     * The four views are looked up once, when the holder is created, and reused on every bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tv_name: TextView = itemView.findViewById(R.id.tv_name)
        val tv_verification: TextView = itemView.findViewById(R.id.tv_verification)
        val iv_profile_pic: ImageView = itemView.findViewById(R.id.iv_profile_pic)
        val rly_parent: RelativeLayout = itemView.findViewById(R.id.rly_parent)
    }
}
