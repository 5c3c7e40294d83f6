/*
 * Shows the details of one balance trade: the caller puts five string extras on the Intent, and
 * initView first styles the toolbar, then copies each extra unchanged into its matching TextView
 * of the bound layout.
 */
package module.bbmalls.me.activities

import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.framework.mvvm.presenter.IPresenter
import com.framework.mvvm.view.IMVVMView
import com.library.common.base.BaseActivity
import com.library.common.utils.ToolBarUtils

import module.bbmalls.me.R
import module.bbmalls.me.databinding.BillingRealDetailDataBinding

class BillingRealDetailActivity :
    BaseActivity<IMVVMView, IPresenter<IMVVMView>, BillingRealDetailDataBinding>() {
    override fun getLayoutResId() = R.layout.activity_billing_real_detail

    override fun initView(
        rootView: View?,
        savedInstanceState: Bundle?
    ) {
        initToolBar()
        initData()
    }

    private fun initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(
            this,viewDataBinding!!.toolbarLayout.toolbar,
            resources.getString(R.string.billing_details_balance_title)
        )
        viewDataBinding!!.toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun initData() {
        // Each value is read by exact key (trade_no, trade_type, trade_change, trade_date,
        // trade_over) and shown as given, with no formatting; an absent extra is null and leaves
        // its TextView empty.
        val tradeNo = intent.getStringExtra("trade_no")
        val tradeType = intent.getStringExtra("trade_type")
        val tradeChange = intent.getStringExtra("trade_change")
        val tradeData = intent.getStringExtra("trade_date")
        val tradeOver = intent.getStringExtra("trade_over")
        viewDataBinding!!.apply {
            tradeNoTv.text = tradeNo
            tradeTypeTv.text = tradeType
            tradeChangeTv.text = tradeChange
            tradeDateTv.text = tradeData
            tradeOverTv.text = tradeOver
        }
    }
}
