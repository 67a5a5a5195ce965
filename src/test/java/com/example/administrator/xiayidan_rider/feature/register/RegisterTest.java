/*
 * Walks the two-step registration and then logs in with the new account. Step one on
 * ReisterActivity takes the phone, an SMS code, a company chosen from a search, the rider type, a
 * password and the agreement. Certification on CertificationActivity then takes a real name, an ID
 * number and three photos. atCertification fills step one, allowPhotos grants the camera and
 * storage prompt raised by the first photo tap, and pickPhoto answers each later photo request
 * with a freshly written PNG. allowPhotos must come before the first pickPhoto, whose tap is
 * expected to open the popup rather than a prompt. The form tests check each refusal toast in the
 * order the screens check their fields.
 */
package com.example.administrator.xiayidan_rider.feature.register;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.example.administrator.xiayidan_rider.Riders;
import com.example.administrator.xiayidan_rider.feature.login.view.Activity_WebView;
import com.example.administrator.xiayidan_rider.feature.login.view.LoginActivity;
import com.example.administrator.xiayidan_rider.feature.main.MainActivity;
import com.example.administrator.xiayidan_rider.feature.register.view.CertificationActivity;
import com.example.administrator.xiayidan_rider.feature.register.view.ReisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import riderserver.AppHost;

import static com.example.administrator.xiayidan_rider.Riders.assertScreen;
import static com.example.administrator.xiayidan_rider.Riders.assertToast;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * A phone the server accepts as new; Riders.PHONE is already taken and is refused with
     * 该手机号已注册.
     */
    private static final String NEW_PHONE = "13900000009";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** Fills registration step 1 for this phone and code: CertificationActivity shows. */
    private static AppHost atCertification(String phone, String code) {
        // The code is typed as given without requesting one. With Riders.PHONE and 123456 the form
        // still reaches certification, and the server refuses only at the final submit.
        AppHost host = Riders.atLogin();
        host.click("title_right");
        host.type("edit_mobil_phone", phone);
        host.click("edit_companyName");
        // Searching 配送 and taking row 0 selects 下一单配送站, as registerAsRiderThenLogIn checks.
        host.type("edittext_input_search", "配送");
        host.click("text_dosearch");
        host.clickItem("listview", 0);
        // select_linear chooses the rider type; without it step one stops at 请选择骑手类型.
        host.click("select_linear");
        host.type("edit_password", "abc12345");
        host.type("edit_code", code);
        host.click("submit");
        return host;
    }

    /** Taps a photo slot, picks "相册" in the popup and hands back a small PNG as the gallery's answer. */
    private void pickPhoto(AppHost host, String slot) throws Exception {
        host.click(slot);
        host.click("相册");
        // The file is named after the slot because TemporaryFolder.newFile fails if the file
        // already exists, so each slot can be picked only once per test.
        File png = temp.newFile(slot + ".png");
        // A blank 40x20 RGB image, enough for the app to decode into a bitmap.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        host.pick(png);
    }

    /** The first tap on a photo slot asks for the camera and storage; they are allowed. */
    private static void allowPhotos(AppHost host) {
        // Any photo slot would do; the grant covers every pick later in the test.
        host.click("person_positive_image2");
        host.allow();
    }

    @Test
    public void registerAsRiderThenLogIn() throws Exception {
        AppHost host = Riders.atLogin();
        host.click("title_right");
        assertScreen(host, ReisterActivity.class);
        host.type("edit_mobil_phone", NEW_PHONE);
        // Asking for a code makes the stub server keep it, and lastCode reads it back below.
        host.click("btn_get_code");
        assertToast("发送成功");
        host.click("edit_companyName");
        host.type("edittext_input_search", "配送");
        host.click("text_dosearch");
        host.clickItem("listview", 0);
        assertTrue(host.screen(), host.screen().contains("[edit_companyName] 下一单配送站"));
        host.click("select_linear");
        host.type("edit_password", "abc12345");
        host.type("edit_code", AppHost.server().lastCode(NEW_PHONE));
        // read_xiayi opens the agreement in a web view; title_back returns to the form with its
        // fields still filled, so submit then succeeds.
        host.click("read_xiayi");
        assertScreen(host, Activity_WebView.class);
        assertTrue(host.screen(), host.screen().contains("[title_name] 下一单配送协议"));
        host.click("title_back");
        host.click("submit");
        assertScreen(host, CertificationActivity.class);

        host.type("person_realName", "王五");
        host.type("person_idNumber", "110101199001011234");
        allowPhotos(host);
        // Each slot must end up showing a bitmap decoded from its picked file.
        for (String slot : new String[]{"person_positive_image2", "person_face_image2", "person_health_image2"}) {
            pickPhoto(host, slot);
            assertNotNull(slot, ((BitmapDrawable) ((ImageView) host.find(slot)).getDrawable()).getBitmap());
        }
        host.click("submit");
        assertToast("注册成功");
        assertScreen(host, LoginActivity.class);

        // The new account signs in with the password chosen in step one.
        assertScreen(Riders.signIn(host, NEW_PHONE, "abc12345"), MainActivity.class);
    }

    @Test
    public void stepOneChecksItsForm() {
        AppHost host = Riders.atLogin();
        host.click("title_right");
        host.click("submit");
        assertToast("请输入手机号码");
        host.type("edit_mobil_phone", NEW_PHONE);
        host.click("submit");
        assertToast("请输入公司名称");
        host.click("edit_companyName");
        // An empty keyword is refused with a toast.
        host.click("text_dosearch");
        assertToast("请输入搜索关键字");
        host.type("edittext_input_search", "没有这家");
        host.click("text_dosearch");
        assertToast("暂无相关名称公司");
        host.type("edittext_input_search", "跑腿");
        // The server is down only for this click: the search fails with the network message, and
        // its loading text must not stay on screen.
        AppHost.server().down(() -> host.click("text_dosearch"));
        assertToast("网络中断，请检查您的网络状态");
        assertFalse(host.screen(), host.screen().contains("加载中..."));
        // With the server back, the same keyword 跑腿 finds a company.
        host.click("text_dosearch");
        host.clickItem("listview", 0);
        host.click("submit");
        assertToast("请选择骑手类型");
        host.click("select_linear");
        host.type("edit_password", "abc12345");
        host.type("edit_code", "123456");
        // The agreement starts ticked, since registerAsRiderThenLogIn submits without this tap, so
        // tapping it here unticks it.
        host.click("ll_sure_xieyi");
        host.click("submit");
        assertToast("请同意下一单配送协议");
        assertScreen(host, ReisterActivity.class);
    }

    @Test
    public void certificationChecksItsFormAndShowsTheServersRefusal() throws Exception {
        // Riders.PHONE is already registered, so every local check passes and only the server's
        // answer refuses it.
        AppHost host = atCertification(Riders.PHONE, "123456");
        host.click("submit");
        assertToast("请输入真实姓名");
        host.type("person_realName", "王五");
        host.type("person_idNumber", "110101199001011234");
        host.click("submit");
        assertToast("请上传身份证正面照");
        allowPhotos(host);
        pickPhoto(host, "person_positive_image2");
        host.click("submit");
        assertToast("请上传身份证反面照");
        pickPhoto(host, "person_face_image2");
        pickPhoto(host, "person_health_image2");
        host.click("submit");
        // The toast carries the server's refusal, and the user stays on the certification screen.
        assertToast("该手机号已注册");
        assertScreen(host, CertificationActivity.class);
    }
}
