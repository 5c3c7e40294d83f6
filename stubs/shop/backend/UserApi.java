/* Part of the stand-in for the shop's backend: the signed-in buyer's own data in the buyer
 * application (profile, pay settings, unread message count). */
package shop.backend;

import okhttp3.mockwebserver.MockResponse;

import static shop.backend.ShopBackend.map;
import static shop.backend.ShopBackend.ok;

public class UserApi implements ShopBackend.Api {

    @Override
    public void register(ShopBackend b) {
        String p = "mall/bbmall-buyer-application/";
        b.route("GET", p + "userInfo/app/queryUserInfo", this::userInfo);
        b.route("POST", p + "paySettings/queryPaySettings", this::paySettings);
        b.route("GET", p + "messageCenter/count", this::messageCount);
    }

    /** Fits com.library.ui.bean.UserInfoBean. */
    private MockResponse userInfo(ShopRequest r) {
        ShopData.User u = r.user();
        String avatar = u.avatarUrl == null ? null : r.backend.imageUrl(u.avatarUrl);
        return ok(map("userId", u.id, "userName", u.userName, "userRealName", u.userRealName,
                "phone", u.phone, "email", u.email, "avatarUrl", avatar, "registerType", u.registerType,
                "buyerVerifyStatusCode", u.buyerVerifyStatus, "newretailStatus", u.newretailStatus));
    }

    /** Fits com.library.ui.bean.pay.PaySettingBean: every flag is the text "true" or "false". */
    private MockResponse paySettings(ShopRequest r) {
        ShopData.User u = r.user();
        return ok(map("phone", u.phone, "phoneVerified", String.valueOf(u.phone != null),
                "email", u.email, "emailVerified", String.valueOf(u.email != null),
                "payPassword", String.valueOf(u.payPassword != null),
                "hasPayPassword", String.valueOf(u.payWithoutPassword),
                "paySequenceList", null));
    }

    /** Fits com.library.ui.bean.MessageCenterBean: the number of unread messages. */
    private MockResponse messageCount(ShopRequest r) {
        int unread = 0;
        for (ShopData.Message m : r.user().messages) {
            if (!m.read) {
                unread++;
            }
        }
        return ok(map("count", String.valueOf(unread)));
    }
}
