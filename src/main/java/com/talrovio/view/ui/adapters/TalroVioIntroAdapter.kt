/*
 * Builds introduction pages from quest_data using item_intro_one, each with a heading, a message
 * and two sub-items. Position 0 is the permissions page, showing location and notification icons
 * with a label for each. Each label either reads as enabled or invites a tap, depending on the
 * device's current state. Every other position shows two fixed icons and hides those labels.
 * Tapping the location label opens displaySettingsDialog, while the notification label opens the
 * app's notification settings directly. State is read only at bind time, so a label changes only
 * after its row is bound again.
 */
package com.talrovio.view.ui.adapters

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrovio.R
import com.talrovio.model.IntroductionData
import com.talrovio.util.Utility
import com.talrovio.view.ui.register.IntroductionScreenActivity

class TalroVioIntroAdapter(
    private val context: IntroductionScreenActivity,
    private val quest_data: ArrayList<IntroductionData>
) :
    RecyclerView.Adapter<TalroVioIntroAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_intro_one, parent, false)
        return ViewHolder(view)
    }

    /**
     * All six text fields are set for every position before the position-specific icons and
     * labels.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = quest_data[position]

        holder.tv_heading.text = data.heading
        holder.tv_message.text = data.message
        holder.tv_sub_one.text = data.sub1
        holder.tv_sub_two.text = data.sub2
        holder.tv_sub_one_desc.text = data.sub1message
        holder.tv_sub_two_desc.text = data.sub2message

        // Every branch sets both dots, both icons and the visibility of the labels and indicators,
        // because a recycled holder would otherwise keep the values of its previous page.
        when (position) {
            0 -> {
                holder.iv_circle_one.setImageDrawable(
                    Utility.getDrawableFromResource(
                        context,
                        R.drawable.shape_circle_black
                    )
                )
                holder.iv_circle_two.setImageDrawable(
                    Utility.getDrawableFromResource(
                        context,
                        R.drawable.shape_circle_grey
                    )
                )
                holder.iv_one.setImageDrawable(
                    Utility.getDrawableFromResource(
                        context,
                        R.drawable.ic_location
                    )
                )
                holder.iv_two.setImageDrawable(
                    Utility.getDrawableFromResource(
                        context,
                        R.drawable.ic_notifications_black_24dp
                    )
                )
                // Both labels are made visible here because the else branch hides them, and the
                // same holder may later be bound to page 0.
                holder.tv_enable_one.visibility = View.VISIBLE
                holder.tv_enable_two.visibility = View.VISIBLE

                // With location on, the label reads enabled, is not clickable and shows its
                // indicator; otherwise it asks for a tap, is clickable, and the indicator is set
                // to GONE so it takes no space.
                if (Utility.isLocationEnabled(context)) {
                    holder.tv_enable_one.text =
                        Utility.getStringFromResource(context, R.string.enabled)
                    holder.tv_enable_one.isClickable = false
                    holder.iv_locations.visibility = View.VISIBLE

                } else {
                    holder.tv_enable_one.text =
                        Utility.getStringFromResource(context, R.string.tab_to_enable)
                    holder.tv_enable_one.isClickable = true
                    holder.iv_locations.visibility = View.GONE
                }

                // Notifications follow the same pattern, with NotificationManagerCompat reporting
                // whether this app may post them.
                if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {

                    holder.tv_enable_two.text =
                        Utility.getStringFromResource(context, R.string.enabled)
                    holder.tv_enable_two.isClickable = false
                    holder.iv_notifications.visibility = View.VISIBLE

                } else {
                    holder.tv_enable_two.text =
                        Utility.getStringFromResource(context, R.string.tab_to_enable)
                    holder.tv_enable_two.isClickable = true
                    holder.iv_notifications.visibility = View.GONE
                }
            }
            else -> {
                // Position 1 and any later position get the second dot black, person-card and
                // results icons, and no permission labels or indicators.
                holder.iv_circle_two.setImageDrawable(
                    Utility.getDrawableFromResource(
                        context,
                        R.drawable.shape_circle_black
                    )
                )
                holder.iv_circle_one.setImageDrawable(
                    Utility.getDrawableFromResource(
                        context,
                        R.drawable.shape_circle_grey
                    )
                )
                holder.iv_one.setImageDrawable(
                    Utility.getDrawableFromResource(
                        context,
                        R.drawable.ic_person_card
                    )
                )
                holder.iv_two.setImageDrawable(
                    Utility.getDrawableFromResource(
                        context,
                        R.drawable.ic_results
                    )
                )
                holder.tv_enable_one.visibility = View.GONE
                holder.tv_enable_two.visibility = View.GONE
                holder.iv_locations.visibility = View.GONE
                holder.iv_notifications.visibility = View.GONE
            }
        }
        // setOnClickListener makes a view clickable if it was not, which would undo the false set
        // above for a granted permission, so the states are saved here and restored after the
        // listeners are attached.
        val oneClickable = holder.tv_enable_one.isClickable
        val twoClickable = holder.tv_enable_two.isClickable
        // Listeners are attached on every page, but outside page 0 the labels are GONE and cannot
        // be tapped.
        holder.tv_enable_one.setOnClickListener {
            displaySettingsDialog(context)
        }
        holder.tv_enable_two.setOnClickListener {
            // From API 26 the public notification settings action takes the package through
            // EXTRA_APP_PACKAGE; older versions get the string action with both package name and
            // uid extras.
            val intent = Intent().apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                } else {
                    action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    putExtra("app_package", context.packageName)
                    putExtra("app_uid", context.applicationInfo.uid)
                }
            }
            context.startActivity(intent)
        }
        holder.tv_enable_one.isClickable = oneClickable
        holder.tv_enable_two.isClickable = twoClickable
    }

    /**
     * Shows a title-less dialog whose window background is transparent, so only what
     * dialog_settings_alert draws is visible; title and message come from string resources.
     */
    private fun displaySettingsDialog(context: IntroductionScreenActivity) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_settings_alert)

        val tv_message = dialog.findViewById(R.id.tv_message) as TextView
        val tv_tile = dialog.findViewById(R.id.tv_tile) as TextView
        tv_message.text = Utility.getStringFromResource(context, R.string.device_settings_desc)
        tv_tile.text = Utility.getStringFromResource(context, R.string.device_settings)

        val tv_cancel = dialog.findViewById(R.id.tv_cancel) as TextView
        tv_cancel.setOnClickListener {
            dialog.dismiss()
        }

        val tv_settings = dialog.findViewById(R.id.tv_settings) as TextView
        tv_settings.setOnClickListener {
            // The dialog is dismissed before the system location settings open, so it is gone when
            // the user comes back.
            dialog.dismiss()
            context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
        dialog.show()
    }

    /**
     * Only positions 0 and 1 have distinct layouts and dot states; any later item repeats the
     * second page's look.
     */
    override fun getItemCount(): Int {
        return quest_data.size
    }

    /**
     * Holds the fourteen views of item_intro_one; iv_locations and iv_notifications are the
     * indicators shown only for permissions already granted.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_heading = itemView.findViewById(R.id.tv_heading) as TextView
        val tv_message = itemView.findViewById(R.id.tv_message) as TextView
        val iv_one = itemView.findViewById(R.id.iv_one) as ImageView
        val iv_circle_one = itemView.findViewById(R.id.iv_circle_one) as ImageView
        val iv_circle_two = itemView.findViewById(R.id.iv_circle_two) as ImageView
        val iv_two = itemView.findViewById(R.id.iv_two) as ImageView
        val tv_sub_one = itemView.findViewById(R.id.tv_sub_one) as TextView
        val tv_sub_two = itemView.findViewById(R.id.tv_sub_two) as TextView
        val tv_enable_one = itemView.findViewById(R.id.tv_enable_one) as TextView
        val tv_enable_two = itemView.findViewById(R.id.tv_enable_two) as TextView
        val tv_sub_one_desc = itemView.findViewById(R.id.tv_sub_one_desc) as TextView
        val tv_sub_two_desc = itemView.findViewById(R.id.tv_sub_two_desc) as TextView
        val iv_locations = itemView.findViewById(R.id.iv_locations) as ImageView
        val iv_notifications = itemView.findViewById(R.id.iv_notifications) as ImageView

    }
}
