/*
 * Exercises the app's HTTP layer against the in-process backend by calling real model methods,
 * with a Robolectric activity as the lifecycle owner and a callback that records what comes back.
 * Each test starts one request and waits until a recorded field changes. It then checks the parsed
 * answer and the last request the backend logged. The fields answer, errorCode, errorMessage and
 * cancelled are written by the callbacks and polled by the waitFor conditions. They start at null
 * or false because JUnit creates a fresh instance for each test.
 */
package com.evvilio.commerce.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.activity.ComponentActivity;

import com.evvilio.commerce.testing.AppTestCase;
import com.framework.http.HttpCallback;
import com.library.common.https.Response;
import com.library.ui.bean.oderdetails.ShoppingCartItemCountBean;
import com.library.ui.utils.UserInfoUtils;
import com.module.main.mvvm_model.MainModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.TreeMap;

import module.bbmalls.me.bean.AddressDetailsBean;
import module.bbmalls.me.mvvm_model.AddressEditModel;
import shop.backend.ShopData;
import shop.backend.ShopRequest;

/** The HTTP layer every screen's requests go through: what a model's request carries and where each kind of answer goes. */
public class NetworkTest extends AppTestCase {

    /**
     * Rebuilt before every test, because the destroy test moves its own owner to the destroyed
     * state.
     */
    private ActivityController<ComponentActivity> owner;
    /**
     * Written only from the callbacks; each waitFor ends as soon as any one of these outcome
     * fields is set.
     */
    private Object answer;
    private Object errorCode;
    private String errorMessage;
    private boolean cancelled;

    @Before
    public void createOwner() {
        // setup() drives the activity through create, start and resume, so the owner is active
        // when a request is started.
        owner = Robolectric.buildActivity(ComponentActivity.class).setup();
    }

    /**
     * Stores only the data part of a successful envelope, and the code and message of an error, so
     * the test thread sees the outcome only through the fields.
     */
    private HttpCallback<Response<ShoppingCartItemCountBean>> cartCountCallback() {
        return new HttpCallback<Response<ShoppingCartItemCountBean>>() {
            @Override
            public void onSuccess(Response<ShoppingCartItemCountBean> response) {
                answer = response.getData();
            }

            @Override
            public void onError(Object code, String msg) {
                errorCode = code;
                errorMessage = msg;
            }

            @Override
            public void onCancel() {
                cancelled = true;
            }
        };
    }

    /**
     * The backend appends every request it receives, so the last entry is the test's own request
     * as long as nothing was sent after it; an empty list throws.
     */
    private ShopRequest lastRequest() {
        List<ShopRequest> requests = backend.requests();
        return requests.get(requests.size() - 1);
    }

    @Test
    public void postCarriesSharedHeadersTokenAndJsonBodyAndParsesTheAnswer() {
        signIn();
        // Two SKUs at quantity one each give a count of "2", whether the backend counts lines or
        // pieces.
        for (int i = 0; i < 2; i++) {
            addToCart("S" + i, 1);
        }
        // The body is asserted as exact JSON; the Integer 1 must come out as the number 1, not the
        // string "1".
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("source", 1);
        new MainModel().queryShoppingCartCount(params, owner.get(), cartCountCallback());
        // Either outcome ends the wait; an error leaves answer null and fails on the next line.
        waitFor(() -> answer != null || errorCode != null);

        assertEquals("2", ((ShoppingCartItemCountBean) answer).getItemCount());
        ShopRequest request = lastRequest();
        assertEquals("POST", request.method);
        assertEquals("{\"source\":1}", request.body);
        // Checked with startsWith because a charset parameter may follow the media type.
        assertTrue(request.header("Content-Type").startsWith("application/json"));
        assertEquals("Bearer " + UserInfoUtils.getToken(), request.header("Authorization"));
        // These two headers come from the shared layer, not from MainModel's parameters.
        assertEquals("Android", request.header("source"));
        assertEquals("1.0.0", request.header("version"));
    }

    @Test
    public void getSendsTheParametersInTheQuery() {
        signIn();
        String addressId;
        // The backend serves the app's requests on another thread, so its data is read while
        // holding its monitor.
        synchronized (backend) {
            addressId = backend.data().userByAccount(ShopData.DEMO_PHONE).addresses.get(0).id;
        }
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("addressId", addressId);
        new AddressEditModel().requestAddressDetails(params, owner.get(), "mall/bbmall-buyer-application/buyerAddress/app/detail",
                new HttpCallback<Response<AddressDetailsBean>>() {
                    @Override
                    public void onSuccess(Response<AddressDetailsBean> response) {
                        answer = response.getData();
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        errorCode = code;
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        waitFor(() -> answer != null || errorCode != null);

        assertEquals("GET", lastRequest().method);
        // For GET the parameters travel in the query string and the body stays empty.
        assertEquals(addressId, lastRequest().query().get("addressId"));
        assertEquals("", lastRequest().body);
        synchronized (backend) {
            assertEquals(backend.data().userByAccount(ShopData.DEMO_PHONE).addresses.get(0).consignee,
                    ((AddressDetailsBean) answer).getConsignee());
        }
    }

    @Test
    public void errorEnvelopeReachesOnErrorWithItsCodeAndMessage() {
        // No signIn here, so there is no token and the backend answers with an error envelope
        // rather than data.
        new MainModel().queryShoppingCartCount(new TreeMap<>(), owner.get(), cartCountCallback());
        waitFor(() -> answer != null || errorCode != null);

        assertNull(answer);
        // The envelope's own code and message reach onError as they are, though the HTTP call
        // itself succeeded.
        assertEquals("BBMALL10002", errorCode);
        assertEquals("登录已失效，请重新登录", errorMessage);
        // With no token the Authorization header is left out entirely.
        assertEquals(null, lastRequest().header("Authorization"));
    }

    @Test
    public void httpFailureReachesOnErrorWithTheStatus() {
        // An unknown path makes the backend answer with HTTP status 404 and no envelope.
        new MainModel().queryPaySetting(owner.get(), "mall/bbmall-buyer-application/no/such/path",
                new HttpCallback<Response<com.library.ui.bean.pay.PaySettingBean>>() {
                    @Override
                    public void onSuccess(Response<com.library.ui.bean.pay.PaySettingBean> response) {
                        answer = response;
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        errorCode = code;
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        waitFor(() -> answer != null || errorCode != null);

        // The status arrives as a boxed Integer, unlike the String code of an error envelope.
        assertEquals(404, errorCode);
    }

    @Test
    public void requestOfADestroyedScreenIsCancelled() {
        signIn();
        new MainModel().queryShoppingCartCount(new TreeMap<>(), owner.get(), cartCountCallback());
        // The owner is destroyed right after the call, before the answer can be delivered on the
        // main thread.
        owner.pause().stop().destroy();
        // Waiting for any of the three outcomes lets the assertions report which one actually
        // arrived.
        waitFor(() -> cancelled || answer != null || errorCode != null);

        assertTrue(cancelled);
        assertNull(answer);
    }
}
