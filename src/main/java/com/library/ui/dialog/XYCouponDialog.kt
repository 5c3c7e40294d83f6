/*
 * Builds a bottom-sheet coupon picker from an inflated data-binding layout and a RecyclerView
 * adapter. The init block stores the activity and runs init, which caps the list and empty-view
 * heights, creates the dialog through XYDialogUtil and attaches the adapter. In multi mode it also
 * wires two tabs that switch between a left and a right list. Callers fill the lists with
 * setLeftList, setRightList or refreshList, which return the dialog for chaining, and then call
 * show. mCheckIndex is the shared state: it picks the tab styling, which list is displayed and
 * whether check taps in the adapter take effect.
 */
package com.library.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.library.ui.R
import com.library.ui.adapter.CouponAdapter
import com.library.ui.bean.CouponBean
import com.library.ui.databinding.CouponDialogLayoutBinding
import com.library.ui.utils.XYDialogUtil
import com.library.ui.utils.dip2px
import com.library.ui.utils.getScreenHeight
import java.util.Date
import kotlin.math.roundToInt

class XYCouponDialog(context: Activity, isMulti: Boolean = false) {


    private var mDialog: Dialog? = null
    private lateinit var mContext : Activity
    private lateinit var mCouponBinding : CouponDialogLayoutBinding
    private var CHECK_LEFT = 0
    private val CHECK_RIGHT = 1
    /**
     * Holds CHECK_LEFT (0) or CHECK_RIGHT (1) and starts on the left tab.
     */
    private var mCheckIndex = CHECK_LEFT
    private var isMulti = false;
    private var mLeftList:List<CouponBean>? = null
    private var mRightList:List<CouponBean>? = null
    private fun init(isMulti :Boolean){
        this.isMulti = isMulti
        mCouponBinding = DataBindingUtil.inflate(mContext.layoutInflater, R.layout.coupon_dialog_layout,null,false)
        val set = ConstraintSet()
        set.clone(mCouponBinding.couponCl)
        // Integer division runs before the multiply, so a 2005 px screen gives 2005 / 10 = 200,
        // then 200 * 7 = 1400, and dip2px(50f) is subtracted from that.
        set.constrainMaxHeight(R.id.coupon_rv, ((getScreenHeight(mContext) / 10 * 7).toFloat() - dip2px(mContext, 50f)).roundToInt())
        set.constrainMaxHeight(R.id.empty_cl, ((getScreenHeight(mContext) / 10 * 7).toFloat() - dip2px(mContext, 50f)).roundToInt())
        // The transition has to begin before applyTo, so that the constraint change is animated
        // rather than applied at once.
        TransitionManager.beginDelayedTransition(mCouponBinding.couponCl)
        set.applyTo(mCouponBinding.couponCl)
        mCouponBinding.couponCloseTv.setOnClickListener { mDialog?.dismiss() }
        mDialog = XYDialogUtil.getBottomDialog(mContext,mCouponBinding.root)
        mDialog?.setCanceledOnTouchOutside(true)
        // This is the first access to mCouponAdapter, so the lazy block runs here and registers
        // its click handling.
        initRV(mContext,mCouponBinding.couponRv)
        if (isMulti){
            mCouponBinding.couponMultCl.visibility = View.VISIBLE
            mCouponBinding.couponEnableTv.setOnClickListener {
                // Tapping the tab that is already selected does nothing, so the list is not
                // reloaded again.
                if (mCheckIndex != CHECK_LEFT){
                    mCheckIndex = CHECK_LEFT
                    updateMultTitle()
                }

            }
            mCouponBinding.couponUnableTv.setOnClickListener {

                if (mCheckIndex != CHECK_RIGHT){
                    mCheckIndex = CHECK_RIGHT
                    updateMultTitle()
                }
            }
        }else{
            mCouponBinding.couponMultCl.visibility = View.GONE
        }
        mCouponAdapter.isMulti(isMulti)


    }

    /**
     * Colors the selected tab and its underline, greys the other one, and reloads the adapter with
     * that tab's list. The enable flag is true only for the left list.
     */
    private fun updateMultTitle(){
        if (mCheckIndex == CHECK_LEFT){
            mCouponBinding.couponEnableTv.setTextColor(mContext.getColor(R.color.color_656EFE))
            mCouponBinding.couponEnLine.setBackgroundColor(mContext.getColor(R.color.color_656EFE))
            mCouponBinding.couponUnableTv.setTextColor(mContext.getColor(R.color.color_626367))
            mCouponBinding.couponUnLine.setBackgroundColor(mContext.getColor(R.color.white))
            refreshList(true,mLeftList);
        }else{
            mCouponBinding.couponUnableTv.setTextColor(mContext.getColor(R.color.color_656EFE))
            mCouponBinding.couponUnLine.setBackgroundColor(mContext.getColor(R.color.color_656EFE))
            mCouponBinding.couponEnableTv.setTextColor(mContext.getColor(R.color.color_626367))
            mCouponBinding.couponEnLine.setBackgroundColor(mContext.getColor(R.color.white))
            refreshList(false,mRightList);
        }
    }




    fun builder() :Dialog?{
        return mDialog
    }

    fun show(){
        // Reopening a multi dialog always returns it to the left tab. If the left tab is already
        // selected, nothing is refreshed and whatever list was last set stays visible.
        if (isMulti){
            if (mCheckIndex != CHECK_LEFT){
                mCheckIndex = CHECK_LEFT
                updateMultTitle()
            }
        }
        mDialog?.show()
    }

    fun dismiss(){
        mDialog?.dismiss()
    }

    fun isShowing() :Boolean{
        return mDialog?.isShowing == true
    }




    /**
     * The check handling keeps at most one coupon selected. Payload 0 marks an expand change and
     * payload 1 marks a check change for partial rebinds.
     */
    private val mCouponAdapter :CouponAdapter by lazy {
        val couponAdapter = CouponAdapter(mContext)
        couponAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.cou_desc_bt_tv){
                mCouponAdapter.data[position].expandCl = !mCouponAdapter.data[position].expandCl
                mCouponAdapter.notifyItemChanged(position,0)
            }else if (view.id == R.id.cou_check_iv){
                // On the right tab, check taps are ignored completely. Because the lambda returns
                // early, they are not forwarded to the outside listener either.
                if (mCheckIndex == CHECK_RIGHT){return@setOnItemChildClickListener}
                if (! mCouponAdapter.data[position].isChecked){
                    // Clears only the first checked item it finds. This relies on the
                    // single-selection rule, so no more than one item is ever checked.
                    for ((index) in mCouponAdapter.data.withIndex()) {

                        if (mCouponAdapter.data[index].isChecked){
                            mCouponAdapter.data[index].isChecked = false
                            mCouponAdapter.notifyItemChanged(index,1)
                            break
                        }

                    }

                }
                // Tapping an item that is already checked unchecks it, which leaves nothing
                // selected.
                mCouponAdapter.data[position].isChecked = ! mCouponAdapter.data[position].isChecked
                mCouponAdapter.notifyItemChanged(position,1)
            }
            // Forwards every child click that was not blocked above, including description
            // toggles, after the adapter state has been updated.
            mOnItemChildClickListener?.onItemClick(view,mCouponAdapter.getItem(position) as CouponBean,position)
        }
        return@lazy couponAdapter

    }
    private fun initRV(context: Context, rv: RecyclerView){
        rv.adapter = mCouponAdapter
        rv.layoutManager = LinearLayoutManager(context);
    }

    fun refreshList(list:List<CouponBean>? ): XYCouponDialog {
        // On an empty or null list only the visibility changes, so the adapter keeps its previous
        // items hidden behind the empty view.
        if (list == null || list.isEmpty()){
            mCouponBinding.emptyCl.visibility = View.VISIBLE
            mCouponBinding.couponRv.visibility = View.GONE
        }else{
            mCouponBinding.couponRv.visibility = View.VISIBLE
            mCouponBinding.emptyCl.visibility = View.GONE
            mCouponAdapter.setList(list)
        }

        return this
    }
    fun refreshList(enable: Boolean,list:List<CouponBean>? ): XYCouponDialog {
        if (list == null || list.isEmpty()){
            mCouponBinding.emptyCl.visibility = View.VISIBLE
            mCouponBinding.couponRv.visibility = View.GONE
        }else{
            mCouponBinding.couponRv.visibility = View.VISIBLE
            mCouponBinding.emptyCl.visibility = View.GONE
            // The enable flag is passed to the adapter before the items are set, so the new rows
            // are bound with that flag.
            mCouponAdapter.setEnUse(enable)
            mCouponAdapter.setList(list)
        }

        return this
    }


     /**
      * Writes the count into the left tab label, for example a list of 3 gives the label ending in
      * "(3)", and displays the list at once. A null list shows "(0)" and the empty view.
      */
     fun setLeftList(list: List<CouponBean>? ): XYCouponDialog {
        this.mLeftList = list
        if (list == null || list.isEmpty() || list.size < 1){
            mCouponBinding.couponEnableTv.text = "可用优惠券(0)"
        }else{
            mCouponBinding.couponEnableTv.text = "可用优惠券(${list.size})"
        }
        refreshList(mLeftList)
         return this
    }

    /**
     * Only stores the list and updates the label. The list is shown when the right tab is selected
     * through updateMultTitle.
     */
    fun setRightList(list: List<CouponBean>? ): XYCouponDialog {
        this.mRightList = list
        if (list == null || list.isEmpty() || list.size < 1){
            mCouponBinding.couponUnableTv.text = "不可用优惠券(0)"
        }else{
            mCouponBinding.couponUnableTv.text = "不可用优惠券(${list.size})"
        }
          return this
      }



    /**
     * Fills the dialog with ten generated coupons whose ids run 0 to 9.
     */
    fun runTestList() {
        val list = mutableListOf<CouponBean>()
        for (position in 0 until 10){
            val couponBean = CouponBean()
            couponBean.couponAmount = 66.00
            couponBean.couponId = position.toLong()
            couponBean.couponName = "优惠券${position}号"
            couponBean.instruction = "优惠券全场可用,仅限全场同品类商品"
            couponBean.couponScopeType = 1
            couponBean.couponType = 1
            // The deprecated Date(year, month, day) constructor takes the year minus 1900 and a
            // zero-based month.
            couponBean.receiveEndTime = Date(2022 - 1900, 5, 30).time
            couponBean.receiveStartTime = Date(2022 - 1900, 5, 18).time
            // Even positions get status 1 and odd positions get status 2, so the two states
            // alternate down the list.
            couponBean.receiveStatus = if (position%2 == 0){ 1}else{2}
            couponBean.thresholdAmount = 100.00
            couponBean.useBeginTime = Date(2022 - 1900, 6, 1).time
            couponBean.useEndTime = Date(2022 - 1900, 6, 30).time
            couponBean.useTimeType = 1
            couponBean.validityDays = 30
            list.add(couponBean)
        }

        refreshList(list)
    }


    /**
     * Receives the child clicks forwarded from the adapter handler.
     */
    private var mOnItemChildClickListener :OnItemChildClickListener? = null
    interface OnItemChildClickListener {
        fun onItemClick(view: View, data: CouponBean, index :Int)
    }
    fun setOnItemChildClickListener(onItemChildClickListener: OnItemChildClickListener) {
        this.mOnItemChildClickListener = onItemChildClickListener
    }
    private var mOnItemClickListener :OnItemClickListener? = null
    interface OnItemClickListener {
        fun onItemClick(view: View, data: CouponBean, index :Int)
    }
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = onItemClickListener
    }

    // Runs after all properties (including the lazy adapter) are initialized
    init {
        // mContext must be assigned before init(isMulti) runs, because init inflates the layout
        // and builds the adapter with it.
        mContext = context;
        init(isMulti)
    }
}
