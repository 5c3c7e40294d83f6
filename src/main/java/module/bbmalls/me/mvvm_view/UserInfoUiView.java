/*
 * Receives profile-update results; a failure delivers only the error text, without a tag.
 */
package module.bbmalls.me.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;

public interface UserInfoUiView extends ICommonView {

    void updateInfoSucceed(Response response);

    void updateInfoFailed(String error);

}
