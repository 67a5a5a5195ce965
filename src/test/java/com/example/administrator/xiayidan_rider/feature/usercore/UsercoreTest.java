/*
 * Covers the personal centre and the password screens. It shows the profile and logs out, uploads
 * an avatar and a health certificate, changes the login password and sets a six-digit pay
 * password. atUsercore signs in and opens the centre from the drawer head. pickImage taps its
 * button, grants the permissions, taps again and answers with a fresh PNG, returning its bytes.
 * assertServed compares those bytes with what the stub server returns at the URL the user model
 * now holds.
 */
package com.example.administrator.xiayidan_rider.feature.usercore;

import com.example.administrator.xiayidan_rider.MyApplication;
import com.example.administrator.xiayidan_rider.Riders;
import com.example.administrator.xiayidan_rider.feature.login.view.LoginActivity;
import com.example.administrator.xiayidan_rider.feature.main.MainActivity;
import com.example.administrator.xiayidan_rider.feature.usercore.view.HealthcertificateActivity;
import com.example.administrator.xiayidan_rider.feature.usercore.view.ModifypasswordActivity;
import com.example.administrator.xiayidan_rider.feature.usercore.view.SettingPasswordActivity;
import com.example.administrator.xiayidan_rider.feature.usercore.view.UsercoreActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import riderserver.AppHost;

import static com.example.administrator.xiayidan_rider.Riders.assertScreen;
import static com.example.administrator.xiayidan_rider.Riders.assertShows;
import static com.example.administrator.xiayidan_rider.Riders.assertToast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UsercoreTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** Signed in, the side drawer's head opens the personal centre. */
    private static AppHost atUsercore(String phone) {
        AppHost host = Riders.fromDrawer(phone, "menu_head");
        assertScreen(host, UsercoreActivity.class);
        return host;
    }

    /**
     * Taps the button that opens the image picker, allows the camera and storage it asks for, taps
     * again and answers with a small PNG; returns its bytes.
     */
    private byte[] pickImage(AppHost host, String button) throws Exception {
        host.click(button);
        host.allow();
        // The first tap only asks for permissions; after the grant, this second tap raises the
        // image request that pick answers.
        host.click(button);
        File png = temp.newFile(button + ".png");
        ImageIO.write(new BufferedImage(30, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        host.pick(png);
        // The file's bytes as written are the ones the upload must reproduce byte for byte.
        return Files.readAllBytes(png.toPath());
    }

    /** The picture the server serves at this URL is the one uploaded. */
    private static void assertServed(byte[] uploaded, String url) throws Exception {
        // The URL must lie under the stub server's /files/ path before its content is fetched and
        // compared.
        assertTrue(url, url != null && url.startsWith(AppHost.server().url() + "/files/"));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(uploaded, in.readAllBytes());
        }
    }

    @Test
    public void personalCentreShowsTheProfileAndLogsOut() {
        AppHost host = atUsercore(Riders.PHONE);
        // The phone is shown masked, keeping its first three and last four digits.
        assertShows(host.screen(), "[title_name] 个人中心", "[text_name] 张三", "[text_phone] 138****0001", "支付密码");
        // The activity is held here so that, after logging out, the test can check nothing else
        // still refers to it.
        MainActivity main = MainActivity.instance;
        host.click("btn_exit");
        assertTrue(host.screen(), host.screen().contains("您是否要退出登录"));
        // 退出登录 is the confirming button of the dialog asking 您是否要退出登录.
        host.click("退出登录");
        assertScreen(host, LoginActivity.class);
        // Nothing keeps the closed main screen: not the event bus, not its static handle.
        assertFalse(EventBus.getDefault().isRegistered(main));
        assertNull(MainActivity.instance);
        // The old screens are gone: back leaves the app.
        host.back();
        // current() is null once the activity stack is empty.
        assertNull(host.current());
    }

    @Test
    public void riderOfTypeOneHasNoPayPasswordEntry() {
        // 13800000002 is a rider of type one, whose centre omits the pay password entry.
        AppHost host = atUsercore("13800000002");
        assertFalse(host.screen(), host.screen().contains("支付密码"));
    }

    @Test
    public void changeAvatar() throws Exception {
        AppHost host = atUsercore(Riders.PHONE);
        byte[] png = pickImage(host, "usercore_head");
        // The upload leaves the user on the personal centre.
        assertScreen(host, UsercoreActivity.class);
        assertServed(png, MyApplication.getInstance().getUserModel().getAvatarUrl());
    }

    @Test
    public void replaceHealthCertificate() throws Exception {
        AppHost host = atUsercore(Riders.PHONE);
        host.click("health_certificate");
        assertScreen(host, HealthcertificateActivity.class);
        assertTrue(host.screen(), host.screen().contains("[title_name] 我的健康证"));
        // On the health certificate screen the submit button opens the image picker.
        byte[] png = pickImage(host, "submit");
        assertServed(png, MyApplication.getInstance().getUserModel().getHealthCertificate());
    }

    @Test
    public void changeLoginPasswordThenLogInWithTheNewOne() {
        AppHost host = Riders.fromDrawer(Riders.PHONE, "lock_gai");
        assertScreen(host, ModifypasswordActivity.class);
        // Riders.PASSWORD is the current login password of Riders.PHONE.
        host.type("old_password", Riders.PASSWORD);
        host.type("new_password", "abc12345");
        host.type("sure_password", "abc12345");
        host.click("submit");
        assertToast("修改密码成功");
        // After the change the app returns to login, where the new password is accepted.
        assertScreen(host, LoginActivity.class);
        assertScreen(Riders.signIn(host, Riders.PHONE, "abc12345"), MainActivity.class);
    }

    @Test
    public void changeLoginPasswordChecksItsFormAndTheOldPassword() {
        AppHost host = Riders.fromDrawer(Riders.PHONE, "lock_gai");
        host.click("submit");
        assertToast("请输入旧密码");
        // Checks run in this order: old password present, the two new ones equal, then the server
        // compares the old one, and 654321 is not it.
        host.type("old_password", "654321");
        host.type("new_password", "abc12345");
        host.type("sure_password", "abc12346");
        host.click("submit");
        assertToast("两次密码输入不一致");
        host.type("sure_password", "abc12345");
        host.click("submit");
        assertToast("旧密码错误");
        assertScreen(host, ModifypasswordActivity.class);
    }

    @Test
    public void setPayPassword() {
        AppHost host = atUsercore(Riders.PHONE);
        host.click("password_change");
        assertScreen(host, SettingPasswordActivity.class);
        assertTrue(host.screen(), host.screen().contains("[person_getphone] 138****0001"));
        host.click("btn_getmsg");
        assertToast("138****0001发送成功");
        // The code the stub server issued to this phone for the request just made.
        host.type("get_receive_number", AppHost.server().lastCode(Riders.PHONE));
        host.type("person_password", "654321");
        host.type("person_surepassword", "654321");
        host.click("login_submit");
        assertToast("设置成功");
        assertScreen(host, UsercoreActivity.class);
    }

    @Test
    public void setPayPasswordChecksItsFormAndTheCode() {
        AppHost host = atUsercore(Riders.PHONE);
        host.click("password_change");
        host.click("login_submit");
        assertToast("请输入验证码");
        // A seven-digit code passes the local checks; only the server refuses it at the end.
        host.type("get_receive_number", "1234567");
        // Five digits fail the six-digit rule for the pay password.
        host.type("person_password", "65432");
        host.click("login_submit");
        assertToast("请输入6位数字密码");
        host.type("person_password", "654321");
        host.type("person_surepassword", "654320");
        host.click("login_submit");
        assertToast("两次密码输入不一致");
        host.type("person_surepassword", "654321");
        host.click("login_submit");
        assertToast("验证码错误");
        assertScreen(host, SettingPasswordActivity.class);
    }
}
