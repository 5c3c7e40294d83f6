/*
 * Shows the category page as a React Native screen: newInstance puts the component name and a
 * launch options bundle for the pages/category/index route into the fragment arguments. Each time
 * the page becomes visible, it posts a FRAME_INDEX event with data 1.
 */
package module.bbmalls.classify.fragment;

import android.os.Bundle;

import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.eventBus.EventCode;

import xy.rn.core.XYReactFragment;

public class ClassifyRnFragment extends XYReactFragment {

    public static ClassifyRnFragment newInstance() {
        ClassifyRnFragment fragment = new ClassifyRnFragment();
        Bundle bundle = new Bundle();
        bundle.putString("arg_component_name", "bbmall");
        bundle.putBundle("arg_launch_options", fragment.getLaunchOptions("pages/category/index"));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Bundle getLaunchOptions(String path) {
        Bundle bundle = super.getLaunchOptions(path);
        return bundle;
    }

    /***
     * Posts an event bus message each time the page becomes visible.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setCode(EventCode.FRAME_INDEX);
        baseEvent.setData(1);
        EventBusUtils.sendEvent(baseEvent);
    }

}
