/*
 * Drives the splash, welcome and login screens against the server behind AppHost. Covers both
 * login routes (SMS code and account/password), their validation toasts and the forgotten-password
 * reset. Each test builds its own host. Codes the app asks for are read back through
 * AppHost.server().lastCode, so the test types the exact code the server issued. Validation checks
 * run in a fixed order within one test, and each toast appears only once the fields checked before
 * it are filled.
 */
package com.example.administrator.xiayidan_rider.feature.login;

import com.example.administrator.xiayidan_rider.Riders;
import com.example.administrator.xiayidan_rider.feature.login.view.LoginActivity;
import com.example.administrator.xiayidan_rider.feature.login.view.MissPasswordActivity;
import com.example.administrator.xiayidan_rider.feature.login.view.SplashActivity;
import com.example.administrator.xiayidan_rider.feature.login.view.WelcomeActivity;
import com.example.administrator.xiayidan_rider.feature.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import riderserver.AppHost;

import static com.example.administrator.xiayidan_rider.Riders.assertScreen;
import static com.example.administrator.xiayidan_rider.Riders.assertToast;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void firstStartShowsIntroThenLoginAndLaterStartsShowWelcome() {
        // On the first launch of a fresh install the splash intro shows, and its enter button
        // leads to login.
        AppHost host = new AppHost().launch();
        assertScreen(host, SplashActivity.class);
        host.click("splash_enter");
        assertScreen(host, LoginActivity.class);
        assertTrue(host.screen(), host.screen().contains("[title_name] 登录"));

        // A later launch in the same test is expected to show the welcome screen, which moves on
        // to login by itself after three seconds.
        host = new AppHost().launch();
        assertScreen(host, WelcomeActivity.class);
        host.waitSeconds(3);
        assertScreen(host, LoginActivity.class);

        host = new AppHost().launch();
        host.back(); // leaves the app before the login screen is due
        host.waitSeconds(3);
        // Leaving before the three seconds are up must cancel the delayed switch, so no activity
        // is current afterwards.
        assertNull(host.screen(), host.current());
    }

    @Test
    public void logInBySmsCode() {
        AppHost host = Riders.atLogin();
        host.type("edit_mobil_phone", Riders.PHONE);
        host.click("btn_getmsg");
        // The toast is the phone number followed by the sent text, and the button then shows a
        // countdown ending in "s重获验证码".
        assertToast(Riders.PHONE + "发送成功");
        assertTrue(host.screen(), host.screen().contains("s重获验证码"));
        // lastCode supplies the code the server generated for this phone, so no code value is
        // hardcoded.
        host.type("edit_mobil_number", AppHost.server().lastCode(Riders.PHONE));
        host.click("login_submit");
        assertScreen(host, MainActivity.class);
    }

    @Test
    public void logInByAccountAndPassword() {
        // Riders.signedIn goes through the account/password route and is expected to end on
        // MainActivity.
        assertScreen(Riders.signedIn(Riders.PHONE), MainActivity.class);
    }

    @Test
    public void smsLoginRefusesEmptyOrBadPhoneAndWrongCode() {
        AppHost host = Riders.atLogin();
        // The order of checks is: empty phone, malformed phone ("1380000" has seven digits),
        // missing code, wrong code, unregistered phone. Each toast belongs to the first check that
        // fails.
        host.click("btn_getmsg");
        assertToast("请输入手机号码");
        host.type("edit_mobil_phone", "1380000");
        host.click("btn_getmsg");
        assertToast("请输入正确的手机号码");
        host.type("edit_mobil_phone", Riders.PHONE);
        host.click("login_submit");
        assertToast("请输入验证码");
        // A code is requested before a different seven-digit value is typed, so the refusal is the
        // wrong-code toast.
        host.click("btn_getmsg");
        host.type("edit_mobil_number", "1234567");
        host.click("login_submit");
        assertToast("验证码错误");
        // With a phone the server does not know, the not-registered toast wins over the code
        // check.
        host.type("edit_mobil_phone", "13900000009");
        host.click("login_submit");
        assertToast("该手机号未注册");
        assertScreen(host, LoginActivity.class);
    }

    @Test
    public void accountLoginRefusesEmptyAndWrongPassword() {
        AppHost host = Riders.atLogin();
        // type_accout switches the form to account mode, which shows edit_password.
        host.click("type_accout");
        host.type("edit_mobil_phone", Riders.PHONE);
        host.click("login_submit");
        assertToast("请输入密码");
        host.type("edit_password", "654321");
        host.click("login_submit");
        assertToast("用户名或密码错误");
        assertScreen(host, LoginActivity.class);
    }

    @Test
    public void resetForgottenPasswordThenLogInWithTheNewOne() {
        AppHost host = Riders.atLogin();
        host.click("type_accout");
        host.click("miss_password");
        assertScreen(host, MissPasswordActivity.class);
        host.type("edit_mobil_phone", Riders.PHONE);
        host.click("btn_get_code");
        assertToast(Riders.PHONE + "发送成功");
        host.type("edit_new_password", "abc12345");
        host.type("edit_sure_password", "abc12345");
        host.type("edit_code", AppHost.server().lastCode(Riders.PHONE));
        host.click("submit");
        assertToast("密码修改成功");
        assertScreen(host, LoginActivity.class);

        // After the reset the old password is refused and only the new one signs in. signIn
        // returns the host, so its screen can be checked.
        Riders.signIn(host, Riders.PHONE, Riders.PASSWORD);
        assertToast("用户名或密码错误");
        assertScreen(Riders.signIn(host, Riders.PHONE, "abc12345"), MainActivity.class);
    }

    @Test
    public void resetChecksItsFormAndTheCode() {
        AppHost host = Riders.atLogin();
        host.click("type_accout");
        host.click("miss_password");
        host.type("edit_mobil_phone", Riders.PHONE);
        // With only the phone filled, the new-password check fails first. Then "abc12" (five
        // characters) fails the six-or-more letters-and-digits rule, a mismatched confirmation
        // fails next, and a five-digit code is refused as wrong.
        host.click("submit");
        assertToast("请输入新密码");
        host.type("edit_new_password", "abc12");
        host.click("submit");
        assertToast("请输入6位或以上含数字、字母");
        host.type("edit_new_password", "abc12345");
        host.type("edit_sure_password", "abc12346");
        host.click("submit");
        assertToast("两次密码输入不一致");
        host.type("edit_sure_password", "abc12345");
        host.type("edit_code", "12345");
        host.click("submit");
        assertToast("验证码错误");
        assertScreen(host, MissPasswordActivity.class);
    }
}
