/*
 * Robolectric tests of the address book and the address edit screen, run against ShopBackend's
 * data. Every test signs the demo buyer in and changes that buyer's addresses or verify status
 * directly under the backend's lock. It then opens a screen by intent, acts through its views, and
 * checks both the views and the backend's address list. The buyer starts with one seeded default
 * address, so list counts are one higher than the addresses a test adds. Picking an area needs the
 * region tree that FrameActivity downloads, so the one test that picks an area runs
 * frameDownloadedTheRegionTree first.
 */
package com.evvilio.commerce.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvilio.commerce.testing.AppTestCase;
import com.library.common.db.DaoManager;
import com.module.main.activities.FrameActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import module.bbmalls.me.R;
import module.bbmalls.me.activities.AddressEditActivity;
import module.bbmalls.me.activities.AddressManageActivity;
import module.bbmalls.me.adapter.AddressManagerAdapter;
import shop.backend.ShopData;

/** The address book (list, pick for an order, batch delete) and adding, editing and deleting an address. */
public class AddressTest extends AppTestCase {

    /**
     * The user is looked up afresh on each call. Callers read or change it inside synchronized
     * (backend), the lock these tests take around every access to backend data.
     */
    private ShopData.User buyer() {
        return backend.data().userByAccount(ShopData.DEMO_PHONE);
    }

    /** Gives the demo buyer more addresses (after the seeded default one), in Shenzhen. */
    private List<String> addAddresses(String... names) {
        List<String> ids = new ArrayList<>();
        // Holds the backend's lock for the whole batch, so the screen under test never sees only
        // part of it.
        synchronized (backend) {
            ShopData data = backend.data();
            for (String name : names) {
                ShopData.Address a = new ShopData.Address();
                // newId gives each address its own id, and the ids are returned in the order of
                // the names.
                a.id = data.newId();
                a.consignee = name;
                a.phone = "13912345678";
                // The province, city and area ids go with the names beside them. The save test
                // expects the same three ids after picking these names.
                a.provinceId = "440000";
                a.province = "广东省";
                a.cityId = "440300";
                a.city = "深圳市";
                a.areaId = "440305";
                a.area = "南山区";
                a.detailAddress = "科技园" + name;
                // Appended after the seeded default. The book lists the default first and then the
                // newest, so rows come out in reverse order of adding.
                buyer().addresses.add(a);
                ids.add(a.id);
            }
        }
        return ids;
    }

    private void buyerVerified() {
        synchronized (backend) {
            // With status 3 the add button opens the edit screen; without it, the verify popup
            // shows instead.
            buyer().buyerVerifyStatus = 3;
        }
    }

    /** The main frame's start-up download of the region tree into greenDAO, which the area picker reads. */
    private void frameDownloadedTheRegionTree() {
        // Consent given on an earlier start lets the frame go straight on to its start-up work.
        agreedOnEarlierStart();
        launch(FrameActivity.class);
        // The download counts as done once the greenDAO table holds one row, the tree the area
        // picker reads.
        waitFor(() -> DaoManager.getInstance().getDaoSession().getGreenDaoBeanDao().count() == 1);
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    /** The row view at this adapter position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // RecyclerView binds a holder only for positions it has laid out, so the position is
        // scrolled in first and the test waits until its holder exists.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Address book as the Me menu opens it. */
    private AddressManageActivity openFromMeMenu() {
        // PARAM_TYPE "1" opens the plain book. The order-confirmation type ADDRESS_TYPE_LIST
        // instead makes a row tap return the address.
        return launch(AddressManageActivity.class, new Intent(app, AddressManageActivity.class).putExtra("PARAM_TYPE", "1"));
    }

    /** Picks province, city and district in the area picker dialog, as the user taps them. */
    private static void pickArea(String... names) {
        // The picker is taken as the most recent dialog and must be showing before any pick.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        for (String name : names) {
            // The dialog's first ListView is looked up afresh for each name, so each search uses
            // the list in place after the previous pick.
            ListView levels = find(picker.getWindow().getDecorView(), ListView.class);
            int position = -1;
            // The last match wins. A name that is not offered leaves -1 and fails with that name
            // in the message.
            for (int i = 0; i < levels.getAdapter().getCount(); i++) {
                if (name.equals(levels.getAdapter().getItem(i))) {
                    position = i;
                }
            }
            assertTrue(name + " not offered", position >= 0);
            // Passes a null view and uses the position as the id, which is enough to run the
            // list's item-click listener.
            levels.performItemClick(null, position, position);
        }
        // Picking the third level closes the dialog.
        assertFalse(picker.isShowing());
    }

    private static void type(Activity activity, int id, String text) {
        activity.<EditText>findViewById(id).setText(text);
    }

    /** The user's pull up at the end of a list (the refresh layout loads the next page). */
    static void pullUpAtTheEnd(RecyclerView list) {
        // Scrolls to the last row and lets the scroll settle, then sends a drag to the list's
        // parent, the refresh layout.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> true);
        View layout = (View) list.getParent();
        float x = layout.getWidth() / 2f;
        // The finger goes down at 80% of the height, moves up ten steps of 40 px at 16 ms apart,
        // and lifts 400 px above the start: an upward pull at the list's end.
        float y = layout.getHeight() * 0.8f;
        long t = android.os.SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, x, y - 400, 0));
    }

    // ---- address book ----

    @Test
    public void addressBookPagesByTenAndReturnsThePickedAddressToTheOrder() {
        // Ten added addresses plus the seeded default make eleven. The first page shows ten, and
        // the pull-up loads the eleventh.
        signIn();
        List<String> ids = addAddresses("张一", "张二", "张三", "张四", "张五", "张六", "张七", "张八", "张九", "张十");
        // as the order confirmation opens it (request 200)
        AddressManageActivity book = launch(AddressManageActivity.class,
                new Intent(app, AddressManageActivity.class).putExtra("PARAM_TYPE", "ADDRESS_TYPE_LIST"));
        RecyclerView list = list(book);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Row 0 is the seeded default address, with its default badge.
        assertTrue(texts(row(list, 0)).containsAll(Arrays.asList("李明", ShopData.DEMO_PHONE, "默认")));

        pullUpAtTheEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        // The last backend request asked for page 2 in its JSON body's current field.
        assertEquals("2", backend.requests().get(backend.requests().size() - 1).json().get("current").getAsString());

        // the default first, then the newest: the last row is the first one added
        assertTrue(texts(row(list, 10)).contains("张一"));
        // In pick mode, a row tap finishes the book with the picked address's id.
        row(list, 10).performClick();

        assertTrue(book.isFinishing());
        assertEquals(200, shadowOf(book).getResultCode());
        // ids.get(0) is the first address added, which the newest-first order puts in the last
        // row.
        assertEquals(ids.get(0), shadowOf(book).getResultIntent().getStringExtra("PARAM_ID"));
    }

    @Test
    public void batchDeleteRemovesTheTickedAddressesAfterConfirm() {
        signIn();
        addAddresses("王芳", "赵强");
        AddressManageActivity book = openFromMeMenu();
        RecyclerView list = list(book);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        View root = book.getWindow().getDecorView();

        // Enters batch mode. Deleting with nothing ticked must not raise the confirm dialog.
        viewWithText(root, "批量删除").performClick();
        viewWithText(root, "删除").performClick();
        assertNull("nothing ticked: no confirm", shownDialog());

        // Rows 1 and 2 are the two added addresses; the default in row 0 stays unticked.
        row(list, 1).findViewById(R.id.check_box).performClick();
        row(list, 2).findViewById(R.id.check_box).performClick();
        viewWithText(root, "删除").performClick();
        View confirm = shownDialog();
        assertTrue(texts(confirm).contains("确定要删除所选地址吗？"));
        viewWithText(confirm, "确定").performClick();

        // After the confirm, only the seeded default is left, both in the list and in the backend.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(list, 0)).contains("李明"));
        synchronized (backend) {
            assertEquals(1, buyer().addresses.size());
            assertEquals("李明", buyer().addresses.get(0).consignee);
        }
    }

    @Test
    public void afterDeletingAllAddressesTheOnesLoadedLaterAreNotTicked() {
        signIn();
        addAddresses("王芳");
        AddressManageActivity book = openFromMeMenu();
        RecyclerView list = list(book);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View root = book.getWindow().getDecorView();

        viewWithText(root, "批量删除").performClick();
        // The select-all box ticks every row, the default included, so the delete empties the
        // book.
        root.findViewById(R.id.cb_cart_all).performClick();
        viewWithText(root, "删除").performClick();
        viewWithText(shownDialog(), "确定").performClick();
        waitFor(() -> ((AddressManagerAdapter) list.getAdapter()).getData().isEmpty());

        addAddresses("赵强");
        // Calls onRefresh directly, in place of the user's pull-down.
        book.onRefresh((SmartRefreshLayout) root.findViewById(R.id.root_refresh_layout));   // the list pulled down
        waitFor(() -> ((AddressManagerAdapter) list.getAdapter()).getData().size() == 1);
        // A row loaded after select-all emptied the list comes in unticked, and the select-all box
        // is cleared too.
        assertFalse(((AddressManagerAdapter) list.getAdapter()).getData().get(0).isSelect());
        assertFalse(((CheckBox) root.findViewById(R.id.cb_cart_all)).isChecked());
    }

    @Test
    public void unverifiedBuyerGetsTheVerifyPopupInsteadOfTheAddScreen() {
        signIn();
        AddressManageActivity book = openFromMeMenu();
        waitFor(() -> list(book).getAdapter().getItemCount() == 1);

        // Without buyerVerified the add button must show the verify popup and start no activity.
        viewWithText(book.getWindow().getDecorView(), "新增收货地址").performClick();

        waitFor(() -> shownDialog() != null);
        assertTrue(texts(shownDialog()).contains("您还未完成认证，认证通过后才能使用该功能"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // ---- add, edit, delete an address ----

    @Test
    public void withoutAnSdCardTheRegionTreeIsKeptInTheAppsOwnStorage() {
        // With no external storage, the tree download must still finish, as
        // frameDownloadedTheRegionTree waits for it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        signIn();
        frameDownloadedTheRegionTree();
    }

    @Test
    public void newAddressTakesTheAreaPickedFromTheDownloadedTreeAndBecomesTheDefault() {
        signIn();
        buyerVerified();
        frameDownloadedTheRegionTree();
        // Clears the frame's own starts, so the peek below sees only the launch of the edit
        // screen.
        shadowOf(app).clearNextStartedActivities();
        AddressManageActivity book = openFromMeMenu();
        waitFor(() -> list(book).getAdapter().getItemCount() == 1);

        viewWithText(book.getWindow().getDecorView(), "新增收货地址").performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The edit screen is started for a result. Its intent is launched by hand, and the result
        // is fed back at the end.
        ShadowActivity.IntentForResult toEdit = shadowOf(book).getNextStartedActivityForResult();
        assertEquals("ADDRESS_TYPE_ADD", toEdit.intent.getStringExtra("PARAM_TYPE"));
        AddressEditActivity edit = launch(AddressEditActivity.class, toEdit.intent);

        type(edit, R.id.edit_name, "王芳");
        type(edit, R.id.edit_mobile_number, "13912345678");
        edit.findViewById(R.id.ll_edit_city_layout).performClick();
        pickArea("广东省", "深圳市", "南山区");
        assertEquals("广东省深圳市南山区", edit.<TextView>findViewById(R.id.edit_city).getText().toString());
        type(edit, R.id.edit_address_info, "科苑路15号");
        // The check box makes the new address the default.
        edit.findViewById(R.id.check_box).performClick();
        edit.findViewById(R.id.tv_save).performClick();

        waitFor(edit::isFinishing);
        assertEquals("添加地址成功", ShadowToast.getTextOfLatestToast());
        synchronized (backend) {
            // Index 1: the new address follows the seeded one in the backend list.
            ShopData.Address added = buyer().addresses.get(1);
            assertEquals(Arrays.asList("王芳", "13912345678", "440000", "440300", "440305", "科苑路15号"),
                    Arrays.asList(added.consignee, added.phone, added.provinceId, added.cityId, added.areaId, added.detailAddress));
            assertTrue(added.isDefault);
            // Only one address stays default; the seeded one loses the flag.
            assertFalse(buyer().addresses.get(0).isDefault);
        }
        // Hands the edit screen's result back to the book, which reloads and puts the new default
        // in row 0.
        shadowOf(book).receiveResult(toEdit.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        waitFor(() -> list(book).getAdapter().getItemCount() == 2);
        assertTrue(texts(row(list(book), 0)).containsAll(Arrays.asList("王芳", "默认")));
    }

    @Test
    public void editLoadsTheAddressAndSavesTheChange() {
        signIn();
        AddressManageActivity book = openFromMeMenu();
        RecyclerView list = list(book);
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        // The edit icon of row 0 opens the edit screen for the seeded address; its fields fill
        // only after the load request returns.
        row(list, 0).findViewById(R.id.iv_edit).performClick();
        AddressEditActivity edit = (AddressEditActivity) next();
        waitFor(() -> "李明".equals(edit.<EditText>findViewById(R.id.edit_name).getText().toString()));
        assertEquals("上海市上海市浦东新区", edit.<TextView>findViewById(R.id.edit_city).getText().toString());
        assertEquals("张江路88号1幢101室", edit.<EditText>findViewById(R.id.edit_address_info).getText().toString());

        // the detail is checked too
        type(edit, R.id.edit_address_info, "");
        // Save with an empty detail, then with one character, is refused, each with its own toast;
        // two characters is the minimum.
        edit.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.edit_address_info, "张");
        edit.findViewById(R.id.tv_save).performClick();
        assertEquals("详细地址不能少于2个字", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.edit_address_info, "张江路99号2幢");
        edit.findViewById(R.id.tv_save).performClick();

        waitFor(edit::isFinishing);
        assertEquals("修改地址成功", ShadowToast.getTextOfLatestToast());
        assertEquals(200, shadowOf(edit).getResultCode());
        synchronized (backend) {
            ShopData.Address a = buyer().addresses.get(0);
            assertEquals("张江路99号2幢", a.detailAddress);
            // The unchanged area keeps its seeded id, and the address stays default.
            assertEquals("310115", a.areaId);
            assertTrue(a.isDefault);
        }
    }

    @Test
    public void deleteAsksFirstAndRemovesTheAddress() {
        signIn();
        // The added address's id goes in the edit intent, and the screen loads that address.
        String id = addAddresses("王芳").get(0);
        Intent intent = new Intent(app, AddressEditActivity.class)
                .putExtra("PARAM_TYPE", "ADDRESS_TYPE_EDIT").putExtra("PARAM_ID", id);
        AddressEditActivity edit = launch(AddressEditActivity.class, intent);
        waitFor(() -> "王芳".equals(edit.<EditText>findViewById(R.id.edit_name).getText().toString()));

        // The title bar's right button asks before deleting.
        edit.findViewById(com.library.ui.R.id.right_title).performClick();
        View popup = popupOn(edit);
        assertTrue(texts(popup).contains("确认删除收货地址？"));
        viewWithText(popup, "删除").performClick();

        waitFor(edit::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        synchronized (backend) {
            // Only the seeded address remains.
            assertEquals(1, buyer().addresses.size());
            assertEquals("李明", buyer().addresses.get(0).consignee);
        }
    }

    @Test
    public void copiedAddressIsRecognisedIntoTheFormAfterConfirmAndSaved() {
        signIn();
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("address", "收货人：王芳 手机号码：139 1234 5678 浙江省杭州市西湖区文三路100号"));
        // The clipboard is filled before the screen opens, so the screen finds it when it opens
        // and offers to paste.
        AddressEditActivity edit = launch(AddressEditActivity.class,
                new Intent(app, AddressEditActivity.class).putExtra("PARAM_TYPE", "ADDRESS_TYPE_ADD"));
        // Advances the main looper a second so delayed work from opening runs before the popup is
        // awaited.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> popupOn(edit) != null);
        View popup = popupOn(edit);
        assertTrue(texts(popup).contains("是否粘贴刚复制的地址？"));
        viewWithText(popup, "确认").performClick();

        // Recognition splits the copied text into name, phone without its spaces, region and
        // detail.
        assertEquals("王芳", edit.<EditText>findViewById(R.id.edit_name).getText().toString());
        assertEquals("13912345678", edit.<EditText>findViewById(R.id.edit_mobile_number).getText().toString());
        assertEquals("浙江省杭州市西湖区", edit.<TextView>findViewById(R.id.edit_city).getText().toString());
        assertEquals("文三路100号", edit.<EditText>findViewById(R.id.edit_address_info).getText().toString());
        edit.findViewById(R.id.tv_save).performClick();

        waitFor(edit::isFinishing);
        synchronized (backend) {
            ShopData.Address added = buyer().addresses.get(1);
            // The backend gets the ids of the recognised region, not only its names.
            assertEquals(Arrays.asList("王芳", "330000", "330100", "330106", "文三路100号"),
                    Arrays.asList(added.consignee, added.provinceId, added.cityId, added.areaId, added.detailAddress));
        }
    }

    @Test
    public void saveChecksEachFieldWithItsMessageAndBackAsksBeforeLeaving() {
        signIn();
        AddressEditActivity edit = launch(AddressEditActivity.class,
                new Intent(app, AddressEditActivity.class).putExtra("PARAM_TYPE", "ADDRESS_TYPE_ADD"));
        View save = edit.findViewById(R.id.tv_save);
        // Each step sets name and phone, saves, and expects that step's toast. The order shows the
        // checks run field by field: empty name, one-character name, empty phone, a phone that is
        // refused, then no area.
        String[][] steps = {
                {"", "", "请输入收货人姓名"},
                {"王", "", "收货人姓名不能少于2个字"},
                {"王芳", "", "请输入手机号"},
                {"王芳", "2391234567", "请输入正确的手机号"},
                {"王芳", "13912345678", "请选择所在地区"}};
        for (String[] step : steps) {
            type(edit, R.id.edit_name, step[0]);
            type(edit, R.id.edit_mobile_number, step[1]);
            save.performClick();
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        // 101 characters in ed_input is over the limit, and the toast shows as the text is set.
        type(edit, R.id.ed_input, new String(new char[101]).replace('\0', '路'));
        assertEquals("文字输入超过上限,请修改", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        synchronized (backend) {
            // No save reached the backend; the buyer still has only the seeded address.
            assertEquals(1, buyer().addresses.size());
        }

        // Back from the title bar on unsaved changes asks first, and confirming finishes the
        // screen.
        edit.findViewById(com.library.ui.R.id.left_title).performClick();
        View popup = popupOn(edit);
        assertTrue(texts(popup).contains("修改信息没有保存，确认现在返回吗？"));
        viewWithText(popup, "返回").performClick();
        assertTrue(edit.isFinishing());
    }
}
