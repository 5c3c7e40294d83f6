/*
 * Binds the home page limited-time sale section: it hides the section when there are no goods.
 * Otherwise it picks the item layout, grid span and section height from the goods count, wires
 * taps to goods details and click reports, and counts down to the sale end. The single
 * countDownTimer field is shared by convert and cancelCountDown. Each bind cancels any earlier
 * timer before it may start a new one, so one binder drives at most one countdown. When a
 * countdown finishes it posts HOME_SEC_KILL_UPDATE through EventBusUtils.
 */
package module.bbmalls.home.itembinder;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.eventBus.EventCode;
import com.library.common.utils.CompuUtils;
import com.library.common.utils.DateTimeUtils;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.ui.bean.goodslist.GoodsListBean;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.NativeRnUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.widget.PulToLeftViewGroupl;
import com.library.ui.widget.tagFlow.utils.DensityUtils;

import java.util.List;
import java.util.Map;

import module.bbmalls.home.R;
import module.bbmalls.home.adapter.HomePagerSecKillAdapter;
import module.bbmalls.home.bean.HomePageSecKillBean;

public class HomePagerSecKillItemBinder extends QuickItemBinder<HomePageSecKillBean> {

    /**
     * The binder's only countdown, shared by every bind and by cancelCountDown; it is null
     * whenever no countdown is running.
     */
    private CountDownTimer countDownTimer;

    /**
     * Stops the countdown, which would otherwise keep the views and post the end event after the
     * home page is gone.
     */
    public void cancelCountDown() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
            // Setting the field to null lets the null checks in convert skip a second cancel.
            countDownTimer = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_pager_seckill_menu;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, HomePageSecKillBean homePageSecKillBean) {

        // convert runs on every bind of this item, so everything below is set up again each time.
        List<GoodsListBean> dataList = homePageSecKillBean.getDataList();
        RelativeLayout rlSecKill = baseViewHolder.getView(R.id.rl_sec_kill);
        // A null or empty list hides the whole section and also stops a running countdown, so no
        // timer keeps writing to views of a hidden section or later posts the end event.
        if (dataList == null || dataList.isEmpty()) {
            rlSecKill.setVisibility(View.GONE);
            if (null != countDownTimer) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        } else {
            RecyclerView secKillRecyclerView;
            TextView tvHour;
            TextView tvMinute;
            TextView tvSecond;
            LinearLayout llTime;
            TextView tvMore = baseViewHolder.getView(R.id.tv_more);
            RecyclerView rvKill = baseViewHolder.getView(R.id.rv_kill);
            RelativeLayout moved_view = baseViewHolder.getView(R.id.moved_view);
            PulToLeftViewGroupl pull_group = baseViewHolder.getView(R.id.pull_group);
            rlSecKill.setVisibility(View.VISIBLE);
            ImageView ivLogo = baseViewHolder.getView(R.id.iv_text);
            secKillRecyclerView = baseViewHolder.getView(R.id.secKillRecyclerView);
            llTime = baseViewHolder.getView(R.id.ll_time);
            tvHour = baseViewHolder.getView(R.id.tv_hour);
            tvMinute = baseViewHolder.getView(R.id.tv_minute);
            tvSecond = baseViewHolder.getView(R.id.tv_second);

            // Setting the listener replaces the one from the previous bind, so rebinding does not
            // stack listeners.
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NativeRnUtils.INSTANCE.native2PagerSkill();
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("title", "查看更多");
                    ReportDataUtil.reportClick("category", "1.f.1", jsonObject);
                }
            });

            // Six or more goods shows the pull-to-left group and hides rvKill; fewer goods shows
            // rvKill instead. Both lists later get the same adapter, so only visibility decides
            // which one the user sees.
            if (dataList.size() >= 6) {
                pull_group.setVisibility(View.VISIBLE);
                rvKill.setVisibility(View.GONE);
                pull_group.setMoveViews(moved_view, 47, 94);
                // Releasing the pull ends the pull state and opens the same sale page as the more
                // label; the other two callbacks do nothing.
                pull_group.setOnPullToLeftListener(new PulToLeftViewGroupl.OnPullToLeftListener() {
                    @Override
                    public void onReleaseFingerToUpload() {
                        pull_group.completeToUpload();
                        NativeRnUtils.INSTANCE.native2PagerSkill();
                    }

                    @Override
                    public void onStartToUpload() {

                    }

                    @Override
                    public void onAnEnd() {

                    }
                });
            } else {
                pull_group.setVisibility(View.GONE);
                rvKill.setVisibility(View.VISIBLE);
            }

            ivLogo.setVisibility(View.VISIBLE);
            rlSecKill.setBackground(getContext().getResources().getDrawable(R.drawable.content_bg_te_jia));
            ViewGroup.LayoutParams linearParams = (ViewGroup.LayoutParams) rlSecKill.getLayoutParams();
            HomePagerSecKillAdapter mAdapter;
            // The count picks the layout. One item gives a horizontal grid with span 1 at 170dp;
            // two give a vertical grid with span 2 at 151dp; three give span 3 at 238dp; any other
            // count gives a horizontal linear list at 214dp. For example, five goods get the
            // linear list and 214dp, and since 5 is below 6, rvKill is shown.
            if (dataList.size() == 1) {
                linearParams.height = DensityUtils.dp2px(getContext(), 170);
                //一排一个
                RecyclerViewLayoutManagerUtils.initGridLayoutManagerLayoutHorizontal(getContext(), secKillRecyclerView, 1);
                RecyclerViewLayoutManagerUtils.initGridLayoutManagerLayoutHorizontal(getContext(), rvKill, 1);
                mAdapter = new HomePagerSecKillAdapter(dataList, R.layout.fragment_homepage_seckill_item_one);
            } else if (dataList.size() == 2) {
                linearParams.height = DensityUtils.dp2px(getContext(), 151);
                //一排两个
                RecyclerViewLayoutManagerUtils.initGridLayoutManagerLayoutVertical(getContext(), secKillRecyclerView, 2);
                RecyclerViewLayoutManagerUtils.initGridLayoutManagerLayoutVertical(getContext(), rvKill, 2);
                mAdapter = new HomePagerSecKillAdapter(dataList, R.layout.fragment_homepage_seckill_item_two);
            } else if (dataList.size() == 3) {
                linearParams.height = DensityUtils.dp2px(getContext(), 238);
                //一排三个
                RecyclerViewLayoutManagerUtils.initGridLayoutManagerLayoutVertical(getContext(), secKillRecyclerView, 3);
                RecyclerViewLayoutManagerUtils.initGridLayoutManagerLayoutVertical(getContext(), rvKill, 3);
                mAdapter = new HomePagerSecKillAdapter(dataList, R.layout.fragment_homepage_seckill_item_three);
            } else {
                linearParams.height = DensityUtils.dp2px(getContext(), 214);
                RecyclerViewLayoutManagerUtils.initLinearLayoutHorizontal(getContext(), secKillRecyclerView);
                RecyclerViewLayoutManagerUtils.initLinearLayoutHorizontal(getContext(), rvKill);
                mAdapter = new HomePagerSecKillAdapter(dataList, R.layout.fragment_homepage_seckill_item);
            }
            // The new height only takes effect once the params are set back on the view.
            rlSecKill.setLayoutParams(linearParams);

            // One adapter instance serves both lists, so the single item click listener below
            // covers whichever list is visible.
            secKillRecyclerView.setAdapter(mAdapter);
            rvKill.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The position indexes dataList directly, which works because the adapter was
                // built from this same list in the same order.
                GoodsListBean goodsListBean = dataList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("PARAM_SPU_ID", goodsListBean.getSpuId());
                bundle.putString("PARAM_C_SPU_ID", goodsListBean.getcSpuId());
                BusinessUtils.toGoodsDetailsActivity(getContext(), bundle);

                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("title", "限时特价点击");
                jsonObject.addProperty("cspu_id", goodsListBean.getcSpuId());
                jsonObject.addProperty("spu_id", goodsListBean.getSpuId());
                jsonObject.addProperty("spu_name", goodsListBean.getTitleZh());
                jsonObject.addProperty("SpecialsPosition", position + "");
                jsonObject.addProperty("activity_id", goodsListBean.getPromotionId());
                // The position is appended to the event id; for example, position 2 gives
                // "1.f.e2".
                ReportDataUtil.reportClick("category", "1.f.e" + position, jsonObject);
            });
            // A rebound view would otherwise have two timers writing the same time views, and both
            // would post the end event.
            if (null != countDownTimer){
                countDownTimer.cancel();
                countDownTimer = null;
            }
            // The time block stays hidden unless a countdown actually starts below.
            llTime.setVisibility(View.GONE);

            String beginTime = homePageSecKillBean.getBeginTime();
            String endTime = homePageSecKillBean.getEndTime();
            String serviceCurrentTime = homePageSecKillBean.getServiceCurrentTime();//服务器当前时间
            // The countdown runs only when server time is after the begin time and not after the
            // end time. The remaining time is end minus server time, and it is handed to
            // CountDownTimer as milliseconds.
            int startComputerResult = CompuUtils.compareTo(serviceCurrentTime, beginTime);//当前网络时间 与 开始时间比较值
            int endComputerResult = CompuUtils.compareTo(serviceCurrentTime, endTime);//当前网络时间 与 结束时间比较值

            if (startComputerResult > 0 && endComputerResult <= 0) {
                //有效时间内
                long countDowntTime = Long.valueOf(CompuUtils.subtract(endTime, serviceCurrentTime).toString());

                // When server time equals the end time, nothing starts and the time block stays
                // hidden.
                if (countDowntTime > 0) {
                    llTime.setVisibility(View.VISIBLE);
                    // The timer ticks every 1000 ms. Each tick splits the remaining milliseconds
                    // with DateTimeUtils and shows only its hour, minute and second entries.
                    countDownTimer = new CountDownTimer(countDowntTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            Map<String, String> map = DateTimeUtils.getDayHourMinuteSecond(millisUntilFinished);
                            String hour = map.get("hour");
                            String minute = map.get("minute");
                            String second = map.get("second");
                            tvHour.setText(hour);
                            tvMinute.setText(minute);
                            tvSecond.setText(second);
                        }

                        @Override
                        public void onFinish() {//倒计时结束时发送事件
                            // The binder does not restart a timer itself, so a new countdown needs
                            // another convert with fresh times.
                            BaseEvent baseEvent = new BaseEvent();
                            baseEvent.setCode(EventCode.HOME_SEC_KILL_UPDATE);
                            EventBusUtils.sendEvent(baseEvent);
                        }
                    }.start();
                }
            }
        }
    }
}
