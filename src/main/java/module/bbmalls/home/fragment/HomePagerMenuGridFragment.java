/*
 * Shows one page of the home menu as a five-column grid. The hosting code passes the page index
 * and page size through the constructor and the full item list through setDataList, and
 * HomePagerMenuGridAdapter receives all three when the view is built.
 */
package module.bbmalls.home.fragment;

import android.os.Bundle;
import android.view.View;

import com.library.common.base.BaseFragment;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;

import java.util.List;

import module.bbmalls.home.R;
import module.bbmalls.home.adapter.HomePagerMenuGridAdapter;
import module.bbmalls.home.bean.HomePagerDataListBean;
import module.bbmalls.home.databinding.HomePagerNavDataBinding;
import module.bbmalls.home.mvvm_presenter.HomePagerPresenter;
import module.bbmalls.home.mvvm_view.HomePagerMvvmView;

public class HomePagerMenuGridFragment extends BaseFragment<HomePagerMvvmView, HomePagerPresenter, HomePagerNavDataBinding> {
    private HomePagerMenuGridAdapter mHomePagerMenuGridAdapter;
    private List<HomePagerDataListBean> dataList;
    /**
     * Must be called before initView runs, since initAdapter hands the adapter the list reference
     * held at that moment.
     */
    public void setDataList(List<HomePagerDataListBean> dataList) {
        this.dataList = dataList;
    }

    private int mPageSize;
    private int mIndex;
    /**
     * For the system, which recreates the fragment through this constructor.
     */
    public HomePagerMenuGridFragment() {
    }

    /**
     * Index and page size are kept only in fields, so an instance rebuilt through the no-argument
     * constructor has both at 0 and no list.
     */
    public HomePagerMenuGridFragment(int mIndex, int mPageSize){
        this.mPageSize = mPageSize;
        this.mIndex = mIndex;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_page_nav_list;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        initWidget();
        initAdapter();
    }

    private void initAdapter() {
        RecyclerViewLayoutManagerUtils.initGridLayoutManagerLayoutVertical(getContext(), getViewDataBinding().recyclerView, 5);
        mHomePagerMenuGridAdapter = new HomePagerMenuGridAdapter(dataList, mIndex, mPageSize);
        getViewDataBinding().recyclerView.setAdapter(mHomePagerMenuGridAdapter);
    }

    private void initWidget() {
    }
}
