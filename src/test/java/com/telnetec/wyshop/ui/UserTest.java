/*
 * Exercises the logged-in user's screens under Robolectric against the fake shop server, whose
 * Shop.User records tests change before launching and read back after acting. The tests cover the
 * personal centre and profile edits, real-name checks with photo upload and SMS codes, addresses,
 * favourites, footprints, messages, customer service and hotline, invite links, binding and
 * changing phone or e-mail, passwords and linked social accounts. Most tests log in first, then go
 * through the same screens a user would via helpers such as mine(), info(), addresses() and
 * security(), and follow started activities with next(). Replies are asynchronous, so text that
 * appears after a network round trip is read through eventually(), and results between activities
 * are handed back with returnResult().
 */
package com.telnetec.wyshop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;


import com.google.gson.Gson;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.ui.BaseChatActivity;
import com.library.http.Http;
import com.orhanobut.hawk.Hawk;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ShopTestBase;
import com.telnetec.wyshop.base.AppApplaction;
import com.telnetec.wyshop.base.WebViewActivity;
import com.telnetec.wyshop.server.Shop;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.auths.SetPasswordActivity;
import com.telnetec.wyshop.ui.auths.dto.LoginDto;
import com.telnetec.wyshop.ui.home.GoodsDetailsActivity;
import com.telnetec.wyshop.ui.setting.SettingActivity;
import com.telnetec.wyshop.ui.user.*;
import com.yuyh.library.imgsel.ui.ISListActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The personal centre, profile, real name, addresses, favourites, footprints, messages, chat, hotline, share, account security. */
public class UserTest extends ShopTestBase {

    /**
     * The collect count comes from the two favourites added to the server user before the screen
     * loads. The unread badge shows because the seeded account has an unread message. Loading the
     * centre must also cache the hotline number and the user's distCode in Hawk.
     */
    @Test
    public void personalCentreShowsTheAccountAndCachesIt() {
        Shop.User u = login("13800000000");
        u.favs.add("101");
        u.favs.add("102");
        MainActivity main = mine();
        assertEquals("演示用户", text(main, R.id.tv_name));
        assertEquals("1200", text(main, R.id.tv_point));
        assertEquals("2", text(main, R.id.tv_collect_count));
        assertEquals("0", text(main, R.id.tv_browse_count));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_news_count).getVisibility());
        assertEquals("400-800-8888", Hawk.get("server_phone"));
        assertEquals(u.distCode, Hawk.get("distCode"));
    }

    /**
     * With no login the counters show "-". Favourites need a login and send the user to
     * LoginActivity, but settings open without one.
     */
    @Test
    public void loggedOutCentreShowsPlaceholdersAndAsksToLogIn() {
        MainActivity main = mine();
        assertEquals("-", text(main, R.id.tv_point));
        assertEquals("-", text(main, R.id.tv_collect_count));
        click(main, R.id.ll_collect);
        assertTrue(next(main) instanceof LoginActivity);
        click(main, R.id.ibtn_setting);
        assertTrue(next(main) instanceof SettingActivity);
    }

    /**
     * Choosing female sends sex 1 to the server. Confirming the birthday picker without scrolling
     * saves 1989-12-31. Picking an album picture uploads it, and the server stores the avatar
     * under Http.baseUrl + "/files/".
     */
    @Test
    public void personalInformationSetsSexBirthdayAndAvatar() throws Exception {
        Shop.User u = login("13800000000");
        Activity info = info();
        assertEquals("演示用户", text(info, R.id.tv_nick_name));
        click(info, R.id.ll_sex);
        clickInDialog(R.id.tv_female);
        assertEquals(1, u.sex);
        // The label is read through eventually() because the reply may trigger a reload that takes
        // more than one settle.
        assertEquals("女", eventually(() -> text(info, R.id.tv_sex), "女"));
        click(info, R.id.ll_brithday);
        clickText(dialog().getWindow().getDecorView(), "完成");
        assertEquals("1989-12-31", u.birthday);
        assertEquals("1989-12-31", eventually(() -> text(info, R.id.tv_brithday), "1989-12-31"));
        click(info, R.id.ll_avatar);
        clickInDialog(R.id.tv_album);
        pickPicture(info);
        assertEquals("修改成功", eventually(() -> toast(), "修改成功"));
        assertTrue(u.avatar, u.avatar.startsWith(Http.baseUrl + "/files/"));
    }

    /**
     * The nickname screen starts with the current name. Saving an empty field shows the field's
     * own hint as the toast, and a single character breaks the 2 to 16 rule. A valid name is
     * saved, the screen closes, and a fresh profile screen shows the new name.
     */
    @Test
    public void nicknameIsCheckedAndSaved() {
        Shop.User u = login("13800000000");
        Activity info = info();
        click(info, R.id.ll_nick_name);
        Activity nick = next(info);
        assertEquals("演示用户", text(nick, R.id.et_name));
        click(nick, R.id.ibtn_clear);
        nick.findViewById(R.id.tv_right).performClick();
        assertEquals(((TextView) nick.findViewById(R.id.et_name)).getHint().toString(), toast());
        type(nick, R.id.et_name, "小");
        nick.findViewById(R.id.tv_right).performClick();
        assertEquals("昵称长度为2到16个字", toast());
        type(nick, R.id.et_name, "小明同学");
        click(nick, R.id.tv_right);
        assertEquals("修改成功", toast());
        assertTrue(nick.isFinishing());
        assertEquals("小明同学", u.nickname);
        assertEquals("小明同学", text(launch(PersonalInformationActivity.class), R.id.tv_nick_name));
    }

    /**
     * The counter shows characters typed out of 300, so "天天好心情" gives 5/300. An empty signature is
     * refused with the field's hint as the toast.
     */
    @Test
    public void signatureIsCountedAndSaved() {
        Shop.User u = login("13800000000");
        Activity info = info();
        click(info, R.id.ll_signature);
        Activity sign = next(info);
        click(sign, R.id.tv_right);
        assertEquals(((TextView) sign.findViewById(R.id.et_signature)).getHint().toString(), toast());
        type(sign, R.id.et_signature, "天天好心情");
        assertEquals("5/300", text(sign, R.id.tv_count));
        click(sign, R.id.tv_right);
        assertEquals("修改成功", toast());
        assertTrue(sign.isFinishing());
        assertEquals("天天好心情", u.sign);
    }

    /**
     * Photos come before the form fields: submitting with no photos is refused first, then a
     * missing name. The phone step masks the number, keeping its first 3 and last 4 digits. A
     * wrong code must leave trueName unset on the server, and the right code closes both screens.
     */
    @Test
    public void realNameIsVerifiedWithPhotosAndPhoneCode() throws Exception {
        Shop.User u = login("13800000000");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity info = info();
        assertEquals("未认证", text(info, R.id.real_name_state));
        click(info, R.id.ll_real_name);
        Activity verify = next(info);
        click(verify, R.id.tv_right);
        assertEquals("请上传身份证正反面照片", toast());
        click(verify, R.id.front);
        pickPicture(verify);
        click(verify, R.id.back);
        pickPicture(verify);
        click(verify, R.id.tv_right);
        assertEquals(((TextView) verify.findViewById(R.id.et_name)).getHint().toString(), toast());
        type(verify, R.id.et_name, "张三");
        type(verify, R.id.et_sdcard, "11010519491231002X");
        type(verify, R.id.et_phone, "13700000000");
        click(verify, R.id.tv_right);
        Activity phone = next(verify);
        assertTrue(phone instanceof VerifyTruePhoneNumberActivity);
        assertEquals("137****0000", text(phone, R.id.tv_phone_number));
        click(phone, R.id.btn_next);
        assertEquals("请输入验证码", toast());
        click(phone, R.id.cv_code);
        // Picks a code that surely differs from the last one sent: 111111 if the real code is
        // 000000, otherwise 000000.
        type(phone, R.id.et_verification_code, "000000".equals(shop().lastCode("13700000000")) ? "111111" : "000000");
        click(phone, R.id.btn_next);
        assertEquals("验证码错误", toast());
        assertNull(u.trueName);
        type(phone, R.id.et_verification_code, shop().lastCode("13700000000"));
        click(phone, R.id.btn_next);
        assertEquals("验证成功", toast());
        assertTrue(phone.isFinishing());
        // The phone screen's result has to be delivered by hand before the verify screen reacts
        // and closes.
        returnResult(phone, verify);
        assertTrue(verify.isFinishing());
        assertEquals("张三", u.trueName);
        info = launch(PersonalInformationActivity.class);
        assertEquals("已认证", text(info, R.id.real_name_state));
        click(info, R.id.ll_real_name);
        Activity shown = next(info);
        assertEquals("张三", text(shown, R.id.name));
        // The 18-character ID keeps its first 3 and last 4 characters around 11 asterisks, so 3 +
        // 11 + 4 = 18. Once verified, the submit button is hidden.
        assertTrue(text(shown, R.id.idcard), text(shown, R.id.idcard).contains("110***********002X"));
        assertEquals(View.GONE, shown.findViewById(R.id.tv_right).getVisibility());
    }

    /**
     * The number comes from the phone extra, and a five-digit value must be refused before any
     * code is sent.
     */
    @Test
    public void realNamePhoneMustBeValidToSendTheCode() {
        login("13800000000");
        Intent i = new Intent();
        i.putExtra("phone", "12345");
        Activity phone = launch(VerifyTruePhoneNumberActivity.class, i);
        click(phone, R.id.cv_code);
        assertEquals("请输入正确的手机号", toast());
    }

    /**
     * The seeded account has one default address. Editing opens the form filled in with that
     * address, while adding opens an empty form with the delete button hidden.
     */
    @Test
    public void addressListOpensEditAndAdd() {
        login("13800000000");
        Activity list = addresses();
        View row = rows(list).get(0);
        assertEquals("张三 13800000000", text(row, R.id.tv_name));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_default).getVisibility());
        row.findViewById(R.id.btn_edit).performClick();
        settle();
        Activity edit = next(list);
        assertEquals("修改地址", ((TextView) edit.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("天河路 385 号", text(edit, R.id.et_content));
        click(list, R.id.tv_right);
        Activity add = next(list);
        assertTrue(add instanceof AddOrEditAddressActivity);
        assertEquals("添加新地址", ((TextView) add.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, add.findViewById(R.id.btn_del).getVisibility());
    }

    /**
     * The region picker's and street picker's default selections are accepted as they stand.
     * Switching swh_status on makes the new address the default, which clears isDefault on the old
     * one on the server. After the result reaches the list, the new row shows the region joined
     * directly to the street text.
     */
    @Test
    public void newAddressWithRegionAndStreetBecomesTheDefault() {
        Shop.User u = login("13800000000");
        Activity list = addresses();
        click(list, R.id.tv_right);
        Activity add = next(list);
        type(add, R.id.et_contact, "李四");
        type(add, R.id.et_contact_number, "13712345678");
        type(add, R.id.et_content, "中山五路 219 号");
        openRegionPicker(add);
        clickText(dialog().getWindow().getDecorView(), "确定");
        assertEquals("广东省广州市越秀区", text(add, R.id.tv_address));
        click(add, R.id.ll_street);
        clickText(dialog().getWindow().getDecorView(), "确定");
        assertEquals("越秀区第一街道", text(add, R.id.tv_street));
        click(add, R.id.swh_status);
        click(add, R.id.tv_right);
        assertEquals("保存成功", toast());
        assertTrue(add.isFinishing());
        assertEquals(2, u.addresses.size());
        Map<String, Object> a = u.addresses.get(1);
        assertEquals("广东省广州市越秀区", a.get("areaInfo"));
        assertEquals("越秀区第一街道", a.get("streetId"));
        assertEquals(1, a.get("isDefault"));
        assertEquals(0, u.addresses.get(0).get("isDefault"));
        returnResult(add, list);
        assertEquals("李四 13712345678", text(rows(list).get(1), R.id.tv_name));
        assertEquals("广东省广州市越秀区中山五路 219 号", text(rows(list).get(1), R.id.tv_address));
    }

    /**
     * Checks run in a fixed order, as each toast shows: street without a region, empty contact, a
     * seven-digit phone, missing region, then a detail field rejected with its hint. Nothing is
     * saved, so the server keeps its single address.
     */
    @Test
    public void addressFormIsCheckedBeforeSaving() {
        Shop.User u = login("13800000000");
        Activity add = launch(AddOrEditAddressActivity.class);
        click(add, R.id.ll_street);
        assertEquals("暂无街道数据", toast());
        click(add, R.id.tv_right);
        assertEquals("请输入收件人昵称", toast());
        type(add, R.id.et_contact, "李四");
        type(add, R.id.et_contact_number, "1371234");
        click(add, R.id.tv_right);
        assertEquals("请输入正确的手机号码", toast());
        type(add, R.id.et_contact_number, "13712345678");
        click(add, R.id.tv_right);
        assertEquals("请选择所在地区", toast());
        openRegionPicker(add);
        clickText(dialog().getWindow().getDecorView(), "确定");
        type(add, R.id.et_content, "中山路");
        click(add, R.id.tv_right);
        assertEquals(((TextView) add.findViewById(R.id.et_content)).getHint().toString(), toast());
        assertEquals(1, u.addresses.size());
    }

    /**
     * A second address is added through the API first. Saving the first one with a new contact
     * name must keep its stored region text, spaces included, and its default flag.
     */
    @Test
    public void editedAddressKeepsItsRegion() {
        Shop.User u = login("13800000000");
        api("api/address/saveOrUpdate", "userName", "李四", "phone", "13712345678", "provinceId", "广东省", "cityId", "广州市", "areaId", "越秀区", "address", "中山五路 219 号");
        Activity edit = editFirstAddress();
        assertEquals("广东省 广州市 天河区", text(edit, R.id.tv_address));
        type(edit, R.id.et_contact, "张三丰");
        click(edit, R.id.tv_right);
        assertEquals("保存成功", toast());
        assertEquals(2, u.addresses.size());
        assertEquals("张三丰", u.addresses.get(0).get("userName"));
        assertEquals("广东省 广州市 天河区", u.addresses.get(0).get("areaInfo"));
        assertEquals(1, u.addresses.get(0).get("isDefault"));
    }

    /**
     * Deleting needs the confirm dialog's right button. Afterwards the form closes and the seeded
     * account has no addresses left.
     */
    @Test
    public void addressIsDeletedAfterConfirming() {
        Shop.User u = login("13800000000");
        Activity edit = editFirstAddress();
        click(edit, R.id.btn_del);
        assertEquals("确定删除该收货地址？", ((TextView) dialog().findViewById(R.id.library_hint_content)).getText().toString());
        clickInDialog(R.id.library_hint_right);
        assertEquals("删除成功", toast());
        assertTrue(edit.isFinishing());
        assertTrue(u.addresses.isEmpty());
    }

    /**
     * The list shows the newest favourite first, so row 0 is 103 and row 2 is 101. Deleting one
     * row removes 101. In edit mode, deleting with nothing checked sends no request; checking
     * cb_check and deleting empties the list, which hides the bottom bar and disables the edit
     * button.
     */
    @Test
    public void favouritesOpenAndAreDeleted() {
        Shop.User u = login("13800000000");
        u.favs.addAll(java.util.Arrays.asList("101", "102", "103"));
        MainActivity main = mine();
        click(main, R.id.ll_collect);
        Activity favs = next(main);
        assertEquals(3, rows(favs).size());
        assertEquals(shop().goods.get("103").name, text(rows(favs).get(0), R.id.tv_goods_name));
        rows(favs).get(0).findViewById(R.id.ll_collectionItem).performClick();
        Intent details = shadowOf(favs).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(String.valueOf(details.getExtras()), String.valueOf(details.getExtras()).contains("103"));
        rows(favs).get(2).findViewById(R.id.rl_cancelCollection).performClick();
        settle();
        assertEquals("删除成功", toast());
        assertFalse(u.favs.contains("101"));
        click(favs, R.id.tv_right);
        assertEquals(View.VISIBLE, favs.findViewById(R.id.ll_bottom).getVisibility());
        click(favs, R.id.tv_dele);
        assertEquals(2, u.favs.size()); // nothing selected: nothing sent
        click(favs, R.id.cb_check);
        click(favs, R.id.tv_dele);
        assertTrue(u.favs.isEmpty());
        assertEquals(View.GONE, favs.findViewById(R.id.ll_bottom).getVisibility());
        assertFalse(favs.findViewById(R.id.tv_right).isClickable());
    }

    /**
     * With no favourites the edit button is disabled and drawn at half opacity.
     */
    @Test
    public void emptyFavouritesCannotBeEdited() {
        login("13800000000");
        Activity favs = launch(MineCollectionActivity.class);
        View edit = favs.findViewById(R.id.tv_right);
        assertFalse(edit.isClickable());
        assertEquals(0.5f, edit.getAlpha(), 0.01);
    }

    /**
     * The footprints on now and now minus two days, where a day is 86,400,000 ms, form two day
     * groups: the first holds goods 101 and 102, the second holds 103. The centre counts all
     * three, and no edit button shows.
     */
    @Test
    public void footprintsAreGroupedByDayAndOpenTheGoods() {
        Shop.User u = login("13800000000");
        long day = 24 * 3600 * 1000L, now = System.currentTimeMillis();
        u.footprints.add(foot("101", now));
        u.footprints.add(foot("102", now));
        u.footprints.add(foot("103", now - 2 * day));
        MainActivity main = mine();
        assertEquals("3", text(main, R.id.tv_browse_count));
        click(main, R.id.ll_browse);
        Activity foot = next(main);
        ExpandableListView list = foot.findViewById(R.id.list_view);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
        assertEquals(View.GONE, foot.findViewById(R.id.tv_right).getVisibility());
        list.performItemClick(list, 4, 0); // day 1, goods 1, goods 2, day 2, goods 3
        Intent opened = shadowOf(foot).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(String.valueOf(opened.getExtras()), String.valueOf(opened.getExtras()).contains("103"));
    }

    /**
     * Opening the system entry hides the unread count, marks every message read on the server and
     * lists the welcome message. Tapping that message opens a web page titled with it.
     */
    @Test
    public void messageCentreShowsUnreadAndOpensSystemMessages() {
        Shop.User u = login("13800000000");
        MainActivity main = mine();
        click(main, R.id.ibtn_news);
        Activity centre = next(main);
        assertEquals("1", text(centre, R.id.system_unread_count));
        assertEquals("欢迎来到购物商城", text(centre, R.id.tv_system));
        click(centre, R.id.ll_message_service);
        assertEquals(View.GONE, centre.findViewById(R.id.system_unread_count).getVisibility());
        Activity system = next(centre);
        assertTrue(system instanceof SystemMessageActivity);
        View row = rows((View) system.findViewById(R.id.library_list)).get(0);
        assertEquals("欢迎来到购物商城", text(row, R.id.tv_title));
        assertTrue(u.messages.stream().allMatch(m -> Integer.valueOf(1).equals(m.get("isRead"))));
        row.performClick();
        settle();
        Activity web = next(system);
        assertTrue(web instanceof WebViewActivity);
        assertEquals("欢迎来到购物商城", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * Logging in also logs the chat client in, so the service dialog's top button opens the chat
     * with the service number extra. After the chat client logs out, the message centre shows the
     * session toast instead.
     */
    @Test
    public void customerServiceChatOpensWhenTheChatClientIsLoggedIn() {
        login("13800000000");
        MainActivity main = mine();
        assertTrue(ChatClient.getInstance().isLoggedInBefore());
        click(main, R.id.ll_service);
        clickInDialog(R.id.btn_top);
        Activity chat = next(main);
        assertTrue(chat instanceof BaseChatActivity);
        assertEquals("YOUR_IM_SERVICE_NUMBER", chat.getIntent().getStringExtra("extra_service_im_number"));
        Activity centre = launch(MessageCenterActivity.class);
        ChatClient.getInstance().logout(true, null);
        click(centre, R.id.ll_customer_service);
        assertEquals("会话失效，请重新登录后再次尝试", toast());
        // Drains every intent the centre started and fails if any of them targets the chat
        // activity; intents without a component are skipped through the null check.
        for (Intent i; (i = shadowOf(centre).getNextStartedActivity()) != null; )
            assertFalse(BaseChatActivity.class.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName()));
    }

    /**
     * The dialog's bottom button shows the hotline cached from the server and, with CALL_PHONE
     * granted, dials it directly with ACTION_CALL.
     */
    @Test
    public void hotlineIsCalledWithTheServerNumber() {
        login("13800000000");
        MainActivity main = mine();
        click(main, R.id.ll_service);
        assertEquals("400-800-8888", ((TextView) dialog().findViewById(R.id.btn_bottom)).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        clickInDialog(R.id.btn_bottom);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-8888", call.getDataString());
    }

    @Test
    public void refusedCallPermissionIsExplained() {
        login("13800000000");
        MainActivity main = mine();
        click(main, R.id.ll_service);
        clickInDialog(R.id.btn_bottom);
        // The permission result with request code 10003 is delivered straight to MineFragment,
        // because the fragment is what handles the call request.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MineFragment) f.onRequestPermissionsResult(10003, new String[] {Manifest.permission.CALL_PHONE},
                    new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        settle();
        assertEquals("获取拨打电话权限失败，请确定您已授权", toast());
    }

    /**
     * The copied link joins Http.hostH5, the recommend page and the user's distCode.
     */
    @Test
    public void inviteLinkCarriesTheInviteCode() {
        Shop.User u = login("13800000000");
        MainActivity main = mine();
        click(main, R.id.ll_share);
        clickInDialog(R.id.tv_copy);
        assertEquals("复制成功", toast());
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(Http.hostH5 + "/recommend.html?code=" + u.distCode, cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Starts from an account with no mobile number, so the phone entry is blank and leads to
     * binding. The number is refused if malformed or already in use; the demo account owns
     * 13800000000.
     */
    @Test
    public void phoneIsBoundToAnAccountWithoutOne() {
        Shop.User u = shop().byAccount("13900000000", null);
        u.mobile = null; // an account registered by e-mail
        u.email = "nophone@wyshop.test";
        logIn(u);
        Activity security = security();
        assertEquals("", text(security, R.id.tv_phone));
        click(security, R.id.ll_phone);
        Activity bind = next(security);
        assertTrue(bind instanceof BindAccountActivity);
        type(bind, R.id.et_account, "1371234");
        click(bind, R.id.cv_code);
        assertEquals("请输入正确的手机号码", toast());
        type(bind, R.id.et_account, "13800000000");
        click(bind, R.id.cv_code);
        assertEquals("该账号已注册", toast());
        type(bind, R.id.et_account, "13711112222");
        click(bind, R.id.cv_code);
        // Requesting a code is not enough: completing without typing it shows the missing-code
        // toast.
        click(bind, R.id.btn_complete);
        assertEquals("请输入验证码", toast());
        type(bind, R.id.et_verification_code, shop().lastCode("13711112222"));
        click(bind, R.id.btn_complete);
        assertEquals("绑定成功", toast());
        assertTrue(bind.isFinishing());
        assertEquals("13711112222", u.mobile);
    }

    /**
     * An address without @ is refused before any code is sent.
     */
    @Test
    public void emailIsCheckedBeforeBinding() {
        login("13900000000");
        Activity security = security();
        click(security, R.id.ll_email);
        Activity bind = next(security);
        type(bind, R.id.et_account, "not-an-email");
        click(bind, R.id.cv_code);
        assertEquals("请输入正确的邮箱", toast());
    }

    /**
     * The old number must be verified with its code before the new-number screen opens. That
     * screen refuses a number already registered, and binding closes all three screens in the
     * chain after starting the success screen.
     */
    @Test
    public void phoneIsChangedAfterVerifyingTheOldOne() {
        Shop.User u = login("13800000000");
        Activity security = security();
        assertEquals("138****0000", text(security, R.id.tv_phone));
        click(security, R.id.ll_phone);
        Activity bound = next(security);
        click(bound, R.id.btn_change_phone);
        Activity verify = next(bound);
        click(verify, R.id.cv_code);
        type(verify, R.id.et_verification_code, "000000".equals(shop().lastCode("13800000000")) ? "111111" : "000000");
        click(verify, R.id.btn_next);
        assertEquals("验证码错误", toast());
        type(verify, R.id.et_verification_code, shop().lastCode("13800000000"));
        click(verify, R.id.btn_next);
        Activity fresh = next(verify);
        assertTrue(fresh instanceof BindNewPhoneActivity);
        type(fresh, R.id.et_phone, "13900000000");
        click(fresh, R.id.cv_code);
        assertEquals("该账号已注册", toast());
        type(fresh, R.id.et_phone, "13722223333");
        click(fresh, R.id.cv_code);
        type(fresh, R.id.et_verification_code, shop().lastCode("13722223333"));
        click(fresh, R.id.btn_bind);
        assertEquals("绑定成功", toast());
        assertTrue(next(fresh) instanceof BindPhoneSuccessActivity);
        assertTrue(fresh.isFinishing() && verify.isFinishing() && bound.isFinishing());
        assertEquals("13722223333", u.mobile);
    }

    @Test
    public void emailIsChangedAfterVerifyingTheOldOne() {
        Shop.User u = login("13800000000");
        Activity security = security();
        click(security, R.id.ll_email);
        Activity bound = next(security);
        // The bound e-mail keeps the first two characters of its local part before the asterisks.
        assertEquals("de****@wyshop.test", text(bound, R.id.tv_phone_number));
        click(bound, R.id.btn_change_phone);
        Activity verify = next(bound);
        click(verify, R.id.cv_code);
        type(verify, R.id.et_verification_code, shop().lastCode("demo@wyshop.test"));
        click(verify, R.id.btn_next);
        Activity fresh = next(verify);
        type(fresh, R.id.et_phone, "new@wyshop.test");
        click(fresh, R.id.cv_code);
        type(fresh, R.id.et_verification_code, shop().lastCode("new@wyshop.test"));
        // The address is replaced with an invalid one after the code was sent, so the check at
        // bind time is what refuses it.
        type(fresh, R.id.et_phone, "new-wyshop.test");
        click(fresh, R.id.btn_bind);
        assertEquals("请输入正确的邮箱", toast());
        type(fresh, R.id.et_phone, "new@wyshop.test");
        click(fresh, R.id.btn_bind);
        assertEquals("绑定成功", toast());
        assertEquals("new@wyshop.test", u.email);
    }

    /**
     * The seeded password is abc123. A wrong old password is rejected before the new-password
     * fields appear, and mismatched entries are refused. Success returns to MainActivity and
     * changes the stored password.
     */
    @Test
    public void loginPasswordIsChangedAfterTheOldOne() {
        Shop.User u = login("13800000000");
        Activity security = security();
        click(security, R.id.ll_password);
        Activity set = next(security);
        assertTrue(set instanceof SetPasswordActivity);
        type(set, R.id.pre_password, "wrong1");
        click(set, R.id.btn_complete);
        assertEquals("原密码错误", toast());
        type(set, R.id.pre_password, "abc123");
        click(set, R.id.btn_complete);
        assertEquals(View.VISIBLE, set.findViewById(R.id.ll_new).getVisibility());
        type(set, R.id.et_password, "new456");
        type(set, R.id.et_password_again, "new457");
        click(set, R.id.btn_complete);
        assertEquals("两次输入的密码不一致", toast());
        type(set, R.id.et_password_again, "new456");
        click(set, R.id.btn_complete);
        assertTrue(next(set) instanceof MainActivity);
        assertEquals("new456", u.password);
        assertTrue(shop().sessions.containsKey(Http.sessionId)); // this device stays logged in
    }

    /**
     * A two-character password fails the 6 to 20 length rule, and the server keeps the old
     * password.
     */
    @Test
    public void tooShortNewPasswordIsRefused() {
        Shop.User u = login("13800000000");
        Activity set = launch(SetPasswordActivity.class);
        type(set, R.id.pre_password, "abc123");
        click(set, R.id.btn_complete);
        type(set, R.id.et_password, "12");
        type(set, R.id.et_password_again, "12");
        click(set, R.id.btn_complete);
        assertEquals("密码长度为 6-20 位", toast());
        assertEquals("abc123", u.password);
    }

    /**
     * The seeded account has WeChat linked and QQ unlinked. QQ authorisation fails because there
     * is no QQ client, and unlinking WeChat needs the confirm dialog. Once unlinked, linking again
     * reports that WeChat is not installed.
     */
    @Test
    public void socialAccountsShowTheirStateAndUnbind() {
        Shop.User u = login("13800000000");
        Activity security = security();
        click(security, R.id.ll_bind_acount);
        Activity three = next(security);
        assertEquals("已绑定", text(three, R.id.tv_wechat_status));
        assertEquals("未绑定", text(three, R.id.tv_qq_status));
        click(three, R.id.rl_qq);
        assertEquals("授权失败", toast()); // no QQ client here
        click(three, R.id.rl_wechat);
        assertEquals("解绑后将无法再用此账号登录\n仍然解绑？", ((TextView) dialog().findViewById(R.id.library_hint_content)).getText().toString());
        clickInDialog(R.id.library_hint_right);
        assertEquals("解绑成功", toast());
        assertNull(u.wechat);
        assertEquals("未绑定", eventually(() -> text(three, R.id.tv_wechat_status), "未绑定"));
        click(three, R.id.rl_wechat);
        assertEquals("您尚未安装微信客户端", toast());
    }

    /**
     * Needs no login; the two entries are checked in order: empty, missing repeat, mismatch, then
     * success closes the screen.
     */
    @Test
    public void setNewPasswordScreenChecksBothEntries() {
        Activity set = launch(SetNewPasswordActivity.class);
        click(set, R.id.btn_right);
        assertEquals("请输入密码", toast());
        type(set, R.id.et_password, "abc123");
        click(set, R.id.btn_right);
        assertEquals("请再次输入密码", toast());
        type(set, R.id.et_password_again, "abc124");
        click(set, R.id.btn_right);
        assertEquals("两次输入的密码不一致", toast());
        type(set, R.id.et_password_again, "abc123");
        click(set, R.id.btn_right);
        assertEquals("修改成功", toast());
        assertTrue(set.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** settle() until the value shows (a reply that starts another request may outlast one settle). */
    private static String eventually(java.util.function.Supplier<String> value, String expected) {
        // Settles at most 20 times and returns the last value even if it never matched, so the
        // caller's assertEquals reports what was actually shown.
        for (int i = 0; i < 20 && !expected.equals(value.get()); i++) settle();
        return value.get();
    }

    private static MainActivity mine() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.rb_mine);
        // Waits until tv_point has text, meaning the centre has drawn the account reply.
        eventually(() -> text(main, R.id.tv_point).isEmpty() ? "" : "shown", "shown");
        return main;
    }

    private static Activity info() {
        MainActivity main = mine();
        click(main, R.id.rl_user_root);
        return next(main);
    }

    private static Activity addresses() {
        MainActivity main = mine();
        click(main, R.id.ll_shipping_address);
        return next(main);
    }

    private static Activity editFirstAddress() {
        Activity list = addresses();
        rows(list).get(0).findViewById(R.id.btn_edit).performClick();
        settle();
        return next(list);
    }

    private static Activity security() {
        MainActivity main = mine();
        click(main, R.id.ibtn_setting);
        Activity setting = next(main);
        click(setting, R.id.ll_payment_security);
        return next(setting);
    }

    private static void logIn(Shop.User u) {
        Gson gson = new Gson();
        // The server's login reply is sent through JSON into the app's LoginDto, the same form a
        // network reply takes, and the app is logged in with it without going through the login
        // screen.
        AppApplaction.login(gson.fromJson(gson.toJson(shop().loginDto(u, shop().login(u))), LoginDto.class));
    }

    private static Map<String, Object> foot(String goodsId, long millis) {
        // A LinkedHashMap keeps the fields in insertion order; millis is the viewing time, which
        // the footprint screen groups by day, and time is left empty.
        Map<String, Object> f = new java.util.LinkedHashMap<>();
        f.put("goodsId", goodsId);
        f.put("millis", millis);
        f.put("time", "");
        return f;
    }

    /** The region picker loads areas.json on a thread: waits until it shows. */
    private static void openRegionPicker(Activity a) {
        // Clicks again until a dialog appears, trying at most 50 times 100 ms apart, which is
        // about 5 seconds; if the thread is interrupted it returns without checking.
        for (int i = 0; i < 50; i++) {
            click(a, R.id.ll_address);
            if (dialog() != null) return;
            try { Thread.sleep(100); } catch (InterruptedException e) { return; }
        }
        throw new AssertionError("region picker never showed");
    }

    /** Answers the image selector that {@code a} opened with a picture file. */
    private static void pickPicture(Activity a) throws Exception {
        // The pick must have gone to ISListActivity. A few bytes are written to a temp .png file,
        // whose path is returned in the result list extra the way the selector returns it.
        Intent req = shadowOf(a).getNextStartedActivity();
        assertEquals(ISListActivity.class.getName(), req.getComponent().getClassName());
        File f = File.createTempFile("pic", ".png");
        Files.write(f.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        shadowOf(a).receiveResult(req, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", new ArrayList<>(Collections.singletonList(f.getPath()))));
        settle();
    }

    /** Hands the result that {@code child} finished with back to {@code parent}. */
    private static void returnResult(Activity child, Activity parent) {
        // The child's own starting intent identifies the request, and its result code and data are
        // passed on as set; settling lets the parent's handler run.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    private static java.util.List<View> rows(Activity a) {
        // The list views in these screens use rv_main, which the View overload of rows walks.
        return rows((View) a.findViewById(R.id.rv_main));
    }
}
