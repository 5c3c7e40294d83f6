/*
 * Marquee factory that turns each search default word into a scrolling row by inflating an item
 * layout and setting the word's search name as its text.
 */
package module.bbmalls.home.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.common.widget.marqueen.MarqueeFactory;

import module.bbmalls.home.R;
import module.bbmalls.home.bean.HomeDefaultWordBean;

public class ComplexViewMF extends MarqueeFactory<LinearLayout, HomeDefaultWordBean> {
    private LayoutInflater inflater;

    public ComplexViewMF(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public LinearLayout generateMarqueeItemView(HomeDefaultWordBean data) {
        // Inflated with no parent, so the root element's layout_ attributes are not applied at
        // this point.
        LinearLayout mView = (LinearLayout) inflater.inflate(R.layout.marqueen_layout_invitation_item, null);
        TextView tv_name = (TextView) mView.findViewById(R.id.tv_name);
        tv_name.setText(data.getSearchName());
        return mView;
    }
}
