/*
 * Binds each coupon to a list row and switches the row between a multi-select mode and a receive
 * mode. The full convert first resets the shared views to their default look, then fills text,
 * sizes and icons, then lets the mode branch override them, so a recycled row never keeps an
 * earlier coupon's greyed or hidden state. The payload convert refreshes only the expand area or
 * the check icon. The enUse and isMulti flags are read during binding, so they affect only rows
 * bound after they change.
 */
package com.library.ui.adapter

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.library.common.utils.DateTimeUtils
import com.library.ui.R
import com.library.ui.bean.CouponBean
import com.library.ui.utils.CouponUtils

class CouponAdapter(context: Context) :
    BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.coupon_list_item) {

    /**
     * Registering these ids lets the adapter's child-click listener receive taps on the expand
     * button, the receive text, the check box and the receive icon.
     */
    init {
        addChildClickViewIds(R.id.cou_desc_bt_tv)
        addChildClickViewIds(R.id.cou_receive_tv)
        addChildClickViewIds(R.id.cou_check_iv)
        addChildClickViewIds(R.id.cou_receive_iv)
    }

    /**
     * Read only in multi mode: when false, the check box is hidden and the row uses the disabled
     * icon and grey tag.
     */
    private var enUse = true

    fun setEnUse(enUse: Boolean) {
        this.enUse = enUse
    }

    /**
     * Full bind: every view touched in one branch is also set in the other branches, because the
     * holder's views are reused across coupons.
     */
    override fun convert(holder: BaseViewHolder, item: CouponBean) {
        holder.setText(R.id.cou_title_tv, item.couponName)
        val couponFirstString = CouponUtils.couponFirstString(item.couponAmount.toString())
        val couponSecondString = CouponUtils.couponSecondString(item.couponAmount.toString())
        val firstTv = holder.getView<TextView>(R.id.cou_money_first_tv)
        val secondTv = holder.getView<TextView>(R.id.cou_money_second_tv)
        val flagTv = holder.getView<TextView>(R.id.cou_money_flag_tv)
        firstTv.text = couponFirstString
        secondTv.text = couponSecondString
        // Shrink the amount text as the integer part gets longer
        if (couponFirstString.length < 4) {
            // A first string of length 3 or less gets 22/18/16 sp, length 4 gets 18/16/14 sp, and
            // length 5 or more gets 17/15/13 sp.
            firstTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
            secondTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            flagTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        } else if (couponFirstString.length == 4) {
            firstTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            secondTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            flagTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        } else {
            firstTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            secondTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            flagTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        }
        holder.setText(
            R.id.cou_money_desc_tv,
            "满" + CouponUtils.couponFormat(item.thresholdAmount.toString()) + "元可用"
        )
        holder.setText(R.id.cou_desc_tv, item.instruction)
        // Both date lines format the raw timestamp's string form with the same pattern, and the
        // end time appears in both lines.
        holder.setText(
            R.id.cou_st_date_tv,
            "有效期至 " + DateTimeUtils.formatTimeStamp(
                item.useEndTime.toString(),
                "yyyy.MM.dd HH:mm"
            )
        )
        holder.setText(
            R.id.cou_end_date_tv,
            DateTimeUtils.formatTimeStamp(
                item.useBeginTime.toString(),
                "yyyy.MM.dd HH:mm"
            ) + " - " + DateTimeUtils.formatTimeStamp(
                item.useEndTime.toString(),
                "yyyy.MM.dd HH:mm"
            )
        )
        // A scope type of exactly 1 gets the first label, and any other value, including 0, gets
        // the second.
        holder.setText(
            R.id.cou_title_tv_tag,
            if (item.couponScopeType == 1) "商家券" else "平台券"
        )


        // The expand flag drives the panel's visibility and the arrow icon together, and the
        // payload-0 path repeats this so the two stay in step.
        holder.getView<ConstraintLayout>(R.id.cou_bot_cl)
            .setVisibility(if (item.expandCl) View.VISIBLE else View.GONE)
        val descBtTv = holder.getView<TextView>(R.id.cou_desc_bt_tv)
        descBtTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null, null, descBtTv.context.getDrawable(
                if (item.expandCl) R.drawable.more_up_icon
                else R.drawable.more_down_icon
            ), null
        )

        // Default icon and tag style are applied here so that a later disabled branch is the only
        // thing that greys them out.
        val leftIv = holder.getView<ImageView>(R.id.cou_left_iv)
        leftIv.setImageResource(R.drawable.coupon_left_icon)
        val titleTagTv = holder.getView<TextView>(R.id.cou_title_tv_tag)
        titleTagTv.setBackgroundResource(R.drawable.rect_656efe_r_3_shape)
        titleTagTv.setTextColor(
            ContextCompat.getColor(
                titleTagTv.context,
                R.color.color_656EFE
            )
        )


        val receiveTv = holder.getView<TextView>(R.id.cou_receive_tv)
        val receiveIv = holder.getView<ImageView>(R.id.cou_receive_iv)
        val checkIv = holder.getView<ImageView>(R.id.cou_check_iv)
        // In multi mode both receive controls are hidden, and the check box shows only while enUse
        // is true.
        if (isMulti) {
            receiveTv.visibility = View.GONE
            receiveIv.visibility = View.GONE
            checkIv.visibility = if (enUse) View.VISIBLE else View.GONE

            checkIv.setImageResource(
                if (item.isChecked) R.drawable.coupon_check_checked
                else R.drawable.coupon_check_normal
            )
            if (!enUse) {
                leftIv.setImageResource(R.drawable.coupon_left_icon_unable)
                titleTagTv.setBackgroundResource(R.drawable.rect_cfcfcf_r_3_shape)
                titleTagTv.setTextColor(
                    ContextCompat.getColor(
                        titleTagTv.context,
                        R.color.color_ff999999
                    )
                )
            }
        } else {
            // The receive branch sets the default tag style again before status 3 may override it.
            titleTagTv.setBackgroundResource(R.drawable.rect_656efe_r_3_shape)
            titleTagTv.setTextColor(
                ContextCompat.getColor(
                    titleTagTv.context,
                    R.color.color_656EFE
                )
            )
            checkIv.visibility = View.GONE

            // Status 1 and 2 show the text button with different labels, status 3 shows the
            // disabled icon and greys the row, and any other value shows the active receive icon.
            when (item.receiveStatus) {
                1 -> {
                    receiveTv.visibility = View.VISIBLE
                    receiveTv.setBackgroundResource(R.drawable.rect_red_14_shape)
                    receiveTv.text = "领取"
                    receiveIv.visibility = View.GONE
                }

                2 -> {
                    receiveTv.visibility = View.VISIBLE
                    receiveTv.setBackgroundResource(R.drawable.rect_red_14_shape)
                    receiveTv.text = "继续领"
                    receiveIv.visibility = View.GONE
                }

                3 -> {
                    receiveTv.visibility = View.GONE
                    receiveIv.visibility = View.VISIBLE
                    receiveIv.setImageResource(R.drawable.coupon_receive_icon_unable)
                    leftIv.setImageResource(R.drawable.coupon_left_icon_unable)

                    titleTagTv.setBackgroundResource(R.drawable.rect_cfcfcf_r_3_shape)
                    titleTagTv.setTextColor(
                        ContextCompat.getColor(
                            titleTagTv.context,
                            R.color.color_ff999999
                        )
                    )
                }

                else -> {
                    receiveTv.visibility = View.GONE
                    receiveIv.visibility = View.VISIBLE
                    receiveIv.setImageResource(R.drawable.coupon_receive_icon)
                }
            }
        }
    }

    /**
     * Partial bind: only the first payload is read, so with two queued changes the second is
     * ignored. An empty list does nothing here. Payload 0 refreshes the expand panel and payload 1
     * refreshes the check icon, and any other value changes nothing.
     */
    override fun convert(holder: BaseViewHolder, item: CouponBean, payloads: List<Any>) {
        if (!payloads.isEmpty()) {
            // 0: expand state changed, 1: check state changed
            val payload = payloads[0]
            if (payload == 0) {
                holder.getView<ConstraintLayout>(R.id.cou_bot_cl)
                    .setVisibility(if (item.expandCl) View.VISIBLE else View.GONE)
                val descBtTv = holder.getView<TextView>(R.id.cou_desc_bt_tv)
                descBtTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, descBtTv.context.getDrawable(
                        if (item.expandCl) R.drawable.more_up_icon
                        else R.drawable.more_down_icon
                    ), null
                )
            } else if (payload == 1) {
                holder.getView<ImageView>(R.id.cou_check_iv).setImageResource(
                    if (item.isChecked) R.drawable.coupon_check_checked
                    else R.drawable.coupon_check_normal
                )
            }
        }
    }


    /**
     * Declared after convert, but it is still a class property, so convert reads the current
     * value.
     */
    private var isMulti = false

    /**
     * This sets only the flag; rows already on screen keep their old layout until they are
     * rebound.
     */
    fun isMulti(isMulti: Boolean) {
        this.isMulti = isMulti
    }
}
