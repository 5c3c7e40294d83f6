/*
 * Binds the top-level rows of a two-level expandable list, where each row shows a title and an
 * arrow whose angle follows the node's expanded state. A click asks the owning adapter to expand
 * or collapse that row and passes the payload 110. When the adapter rebinds with that payload, the
 * partial convert animates the arrow instead of fully rebinding the row. The full convert sets the
 * angle without animation, so a recycled row shows the right angle at once.
 */
package module.bbmalls.me.adapter.node.section.provider;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.utils.StringUtils;

import java.util.List;

import module.bbmalls.me.R;
import module.bbmalls.me.adapter.node.section.RootNode;

public class RootNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // Type 0 must differ from SecondNodeProvider's type 1 so root and child nodes reach
        // different providers.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us_item_title;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode data) {
        RootNode entity = (RootNode) data;
        if (entity == null) {
            return;
        }
        helper.setText(R.id.item_title, StringUtils.formatString(entity.getTitle(),""));
        helper.setImageResource(R.id.item_arrow, R.drawable.common_right_icon_arrow);
        // No animation here: a full rebind must show the final angle at once, not spin the arrow
        // again.
        setArrowSpin(helper, data, false);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode data, @NonNull List<?> payloads) {
        for (Object payload : payloads) {
            // Only the 110 sent by onClick starts the animation; other payloads are skipped, and
            // an empty list does nothing.
            if (payload instanceof Integer && (int) payload == 110) {
                setArrowSpin(helper, data, true);
            }
        }
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        if (getAdapter() != null) {
            // The trailing 110 is the payload that the partial convert above looks for to animate
            // the arrow.
            getAdapter().expandOrCollapse(position, true, true, 110);
        }
    }

    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        RootNode entity = (RootNode) data;
        ImageView imageView = helper.getView(R.id.item_arrow);
        // Expanded rows rest at 0 degrees and collapsed rows at 90; the animated branches ease to
        // the same angles over 200 ms.
        if (entity.isExpanded()) {
            if (isAnimate) {
                ViewCompat.animate(imageView).setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(0f)
                        .start();
            } else {
                imageView.setRotation(0f);
            }
        } else {
            if (isAnimate) {
                ViewCompat.animate(imageView).setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(90f)
                        .start();
            } else {
                imageView.setRotation(90f);
            }
        }
    }
}
