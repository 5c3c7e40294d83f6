/*
 * Shows a searchable bank list with a side index bar and returns the tapped bank to the caller.
 * initView reads the caller's extras, sets up the toolbar, search box and list, and then asks the
 * presenter for banks. onSuccess keeps a full copy of the result and hands the same list to the
 * adapter, the side index bar and the sticky-header decoration. filterSearch builds a subset from
 * that copy and pushes it to the same three views, so they always show the same rows. onItemClick
 * reads the row from the adapter's current data and finishes with a result whose shape depends on
 * whether a map came in the extras.
 */
package module.bbmalls.me.activities;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.common.base.BaseActivity;
import com.library.common.utils.ToolBarUtils;
import com.library.common.widget.indexbar.bean.SuspensionDecoration;
import com.library.ui.widget.tagFlow.utils.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import module.bbmalls.me.R;
import module.bbmalls.me.adapter.BankListAdapter;
import module.bbmalls.me.bean.BankListBean;
import module.bbmalls.me.databinding.ActivityBankListBinding;
import module.bbmalls.me.mvvm_presenter.BankListPresenter;
import module.bbmalls.me.mvvm_view.BankListUiView;

/**
* 功能描述: 银行列表
*/

public class BankListActivity extends BaseActivity<BankListUiView, BankListPresenter, ActivityBankListBinding> implements View.OnClickListener, BankListUiView, OnItemClickListener {

    private Bundle bundle = new Bundle();

    private BankListAdapter mBankListAdapter;

    private SuspensionDecoration mDecoration;

    /**
     * Subset produced by the last search; it is cleared and refilled in place on every search.
     */
    private List<BankListBean> mDatasFilter = new ArrayList<BankListBean>();

    /**
     * Copy of the last successful load, kept so that a narrower search can be widened again later.
     */
    private List<BankListBean> mDatasAll = new ArrayList<BankListBean>();

    private String mFrom;
    /**
     * When set, sendResultToaBankListActivity returns the bank inside this map; it stays null when
     * the extras carry no "mapData".
     */
    private HashMap mRnMap;
    /**
     * Bank chosen by the last item click, read by sendResultToaBankListActivity.
     */
    private BankListBean mBankListBean;

    @Override
    public BankListPresenter createPresenter() {
        return new BankListPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bank_list;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // A restored state takes priority over the launch extras for bundle, but mFrom and mRnMap
        // are always read from the extras.
        if (savedInstanceState != null) {
            bundle = savedInstanceState;
        }
        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                if (savedInstanceState == null) {
                    bundle = extras;
                }
                mFrom = extras.getString("from");
                mRnMap = (HashMap)extras.getSerializable("mapData");
            }
        }
        initToolBar();
        initWidget();
        initAdapter();
        // The request runs last so the adapter and decoration already exist when onSuccess fills
        // them.
        requestData();
    }

    private void initToolBar() {
        ToolBarUtils.getInstance()
                .setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, getResources().getString(R.string.bank_list_title));
    }

    private void initWidget() {
        getViewDataBinding().cancel.setOnClickListener(this);
        getViewDataBinding().keyWordContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key runs the filter, yet returning true consumes every editor
                // action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String textContent = getViewDataBinding().keyWordContent.getText().toString().trim();
                    filterSearch(textContent);
                }
                return true;
            }
        });
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        getViewDataBinding().recyclerView.setLayoutManager(layoutManager);
        mBankListAdapter = new BankListAdapter();
        getViewDataBinding().recyclerView.setHasFixedSize(true);
        getViewDataBinding().recyclerView.setAdapter(mBankListAdapter);
        //设置头部分类栏
        mDecoration = new SuspensionDecoration(mActivity, mBankListAdapter.getData(),new SuspensionDecoration.OnTagCurrentListener() {
            @Override
            public void onTagCurrentListener(String tag) {
                getViewDataBinding().indexBar.drawCurrentIndex(tag);
            }
        });
        mDecoration.setColorTitleBg(ContextCompat.getColor(mActivity, R.color.white));
        getViewDataBinding().recyclerView.addItemDecoration(mDecoration);
        getViewDataBinding().indexBar.setmPressedShowTextView(getViewDataBinding().tvSideBarHint)
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(layoutManager);
        mBankListAdapter.setOnItemClickListener(this);
    }

    private void requestData() {
        getMVVMPresenter().requestBankList();
    }

    private void filterSearch(String textContent) {
        mDatasFilter.clear();
        // The scan covers the full list last loaded, so every search starts from all banks.
        for (int i = 0; i < mDatasAll.size(); i++) {
            BankListBean bean = mDatasAll.get(i);
            // Case-sensitive substring match. An empty query matches every bank, so searching with
            // an empty box restores the full list. For example, query "A" keeps "A Bank" and drops
            // "B Bank".
            if (bean.getBankName().contains(textContent)) {
                mDatasFilter.add(bean);
            }
        }

        // The index bar, adapter and decoration all receive the same list, so side letters, rows
        // and sticky headers stay aligned.
        getViewDataBinding().indexBar.setmSourceDatas(mDatasFilter)
                .invalidate();
        mBankListAdapter.setList(mDatasFilter);
        mDecoration.setmDatas(mDatasFilter);
    }

    /**
    * 方法功能 发送结果到本页面或跳转页面
    */
    private void sendResultToaBankListActivity() {
        Intent intent = new Intent();
        // With a map from the caller, the bean is stored in it under "bankInfo" and the map is
        // returned as "mData" with RESULT_OK. Without one, the bean alone is returned under
        // "PARAM_BEAN" with result code 200, so callers must check for the matching code.
        if (mRnMap != null) {
            mRnMap.put("bankInfo", mBankListBean);
            intent.putExtra("mData", mRnMap);
            setResult(RESULT_OK, intent);
        } else {
            intent.putExtra("PARAM_BEAN", mBankListBean);
            setResult(200, intent);
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        // Runs the filter again with the current box text; it does not clear the box.
        if (v.getId() == R.id.cancel) {
            String textContent = getViewDataBinding().keyWordContent.getText().toString().trim();
            filterSearch(textContent);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The position indexes the adapter's current list, which is the filtered list after a
        // search, so it matches the row the user tapped.
        mBankListBean = (BankListBean)adapter.getData().get(position);
        sendResultToaBankListActivity();
    }

    /**
    * 方法功能 解析结果并重叠
    */
    @Override
    public void onSuccess(List<BankListBean> tempList) {
        // A null result leaves the previous data and views unchanged.
        if (tempList != null) {
            mDatasAll.clear();
            mDatasAll.addAll(tempList);
            getViewDataBinding().indexBar.setmSourceDatas(tempList)//设置数据
                    .invalidate();
            mDecoration.setmDatas(tempList);
            mBankListAdapter.setList(tempList);
        }
    }

    @Override
    public void onError(Object requestCode, String errorMsg) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard check runs only when a touch starts; the event then goes through normal
        // dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            // getCurrentFocus can return null; isShouldHideInput then returns false, so view is
            // never used while null.
            if (isShouldHideInput(view, ev)) {
                InputMethodManager inputMethodManager =
                        (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true when the focused view is an EditText and the touch falls outside its bounds in
     * the window, with edges counting as outside. Example: a field at left 40, top 200, size
     * 600x100 has right 640 and bottom 300; a touch at (50, 350) fails y < 300, so the keyboard
     * hides.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    private void addLayoutListener(final View main) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                /// 获取屏幕的可见区域
                main.getWindowVisibleDisplayFrame(r);
                int screenHeight = main.getRootView().getHeight(); // 屏幕高度
                int keypadHeight = screenHeight - r.bottom; // 输入法的高度
                if (keypadHeight > screenHeight / 4) {
                    main.scrollTo(0, DensityUtils.dp2px(mActivity, 50)); //监听输入法弹出,将整体界面向上移动50dp
                } else {
                    main.scrollTo(0, 0); //将整个界面复原
                }
            }
        });
    }
}
