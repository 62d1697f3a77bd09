/*
 * Runs the account flows end to end under Robolectric: each test starts from the launcher through
 * AppRun, drives the real screens by tapping views and text links, and checks both what the screen
 * shows (toasts, texts, dialogs) and what the ServerStandIn recorded (accounts, passwords, tokens,
 * SMS codes). The helpers share process-wide state: before each tap they zero EventIntervalUtil's
 * last-tap time so no tap is dropped, and reset ShadowToast so toastShows sees only toasts raised
 * after the latest tap. waitUntil and toastShows poll with AppRun.settle for up to 5 s, so replies
 * from background threads can arrive.
 */
package com.melrirex.mianchongsleep.jobs

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import cn.jpush.android.api.JPushInterface
import com.lk.baselibrary.utils.EventIntervalUtil
import com.lk.baselibrary.utils.SPUtil
import com.lk.baselibrary.utils.ToastUtil
import com.melrirex.mianchongsleep.AppRun
import com.melrirex.mianchongsleep.R
import com.melrirex.mianchongsleep.module.MainActivity
import com.melrirex.mianchongsleep.module.mine.AboutUsActivity
import com.melrirex.mianchongsleep.module.mine.AccountPasswordActivity
import com.melrirex.mianchongsleep.module.mine.AccountSecureActivity
import com.melrirex.mianchongsleep.module.mine.LoginActivity
import com.melrirex.mianchongsleep.module.mine.MineFragment
import com.melrirex.mianchongsleep.module.mine.ModifyPasswordActivity
import com.melrirex.mianchongsleep.module.mine.WebViewActivity
import com.melrirex.mianchongsleep.stub.ServerStandIn
import com.melrirex.mianchongsleep.widget.dialog.DeviceDialog
import com.melrirex.mianchongsleep.widget.dialog.FirstEnterDialog
import com.melrirex.mianchongsleep.widget.dialog.LogoutDialog
import com.melrirex.mianchongsleep.widget.dialog.ModifyTextDialog
import com.melrirex.mianchongsleep.widget.dialog.UpdateDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The account jobs of ../shared/docs/jobs.md, each run from the launcher through the app's own screens against the
 * server stand-in: J1 log in (first-run notice, token, JPush alias), J2 register with an SMS code, J3 recover a
 * forgotten password, J4 change the password, J5 see the profile and set a nickname, J6 log out, J7 delete the account,
 * J8 the agreement, privacy and feedback pages, J9 the app update check. Then the rules and error paths they rest on.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    private companion object {
        const val PHONE = "13800000001"
        const val NEW_PHONE = "13900000002"
        const val PASSWORD = "secret1"
        const val NEW_PASSWORD = "newpass1"
        /**
         * j9 installs a package under this name and expects the market intent to be addressed to
         * it.
         */
        const val TENCENT_MARKET = "com.tencent.android.qqdownloader"
    }

    private lateinit var server: ServerStandIn
    /**
     * A getter, so each use reads the application Robolectric made for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Starts the server once per process on the port of mianchong.http.host, and on every call
        // empties it together with the stored preferences and the BLE device lists.
        server = AppRun.server()
        // ToastUtil drops a text shown in the last 2 s; tests follow each other faster than that
        ToastUtil::class.java.getDeclaredField("lastText").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() {
        // Destroys the started screens from the top down, ending their subscriptions before the
        // next test.
        AppRun.finish()
    }

    // ===== the jobs =====

    @Test
    fun j1_logInWithPhoneAndPassword() {
        server.addAccount(PHONE, PASSWORD, "Sleeper")
        AppRun.launch()
        // Without a stored token this is the login screen, over which FirstEnterDialog shows.
        AppRun.next()
        val notice = shown<FirstEnterDialog>()
        tap(notice.findViewById(R.id.tvIamAware))
        assertFalse(notice.isShowing)
        // the notice is a first-run one: the next start of the app goes without it
        AppRun.launch()
        val login = AppRun.next() as LoginActivity
        // The shown-dialog list keeps dialogs from both starts, so a count of one means the second
        // start showed no notice.
        assertEquals(1, ShadowDialog.getShownDialogs().filterIsInstance<FirstEnterDialog>().size)

        val b = login.mBinding
        b.etUsername.setText(PHONE)
        b.etPassword.setText("wrong-password")
        // The agreement box must be ticked before a login is sent; see loginFieldRules.
        tap(b.checkBox)
        tap(b.tvLogin)
        // The wrong password reaches the server, and its refusal message is what the toast shows.
        toastShows("密码错误")

        b.etPassword.setText(PASSWORD)
        tap(b.tvLogin)
        // A correct login starts MainActivity; next fails if no screen starts within 10 s.
        assertEquals(MainActivity::class.java, AppRun.next().javaClass)
        val token = SPUtil.getValue("token", "") as String
        assertTrue(server.isTokenValid(token))
        // The test expects the JPush alias to be the token string itself.
        assertEquals(token, JPushInterface.getAlias())
        assertTrue(login.isFinishing)
    }

    @Test
    fun j2_registerWithSmsCode() {
        val login = loginScreen()
        // tapText finds the text and walks up to the nearest view with a click listener.
        tapText(login.mBinding.root, str(R.string.register_account))
        val register = AppRun.next() as AccountPasswordActivity
        val b = register.mBinding
        assertEquals(str(R.string.register_account), b.tvTitleName.text.toString())

        b.etUsername.setText(NEW_PHONE)
        // The code field's right button asks the server to send a code to the phone in etUsername.
        tap(b.etSendCode.rightButton)
        toastShows(str(R.string.send_success))
        assertFalse(b.etSendCode.rightButton.isEnabled) // the 60 s countdown
        // lastSmsCode gives the code the server made for this phone; registerAndRecoverRules
        // expects null when none was sent.
        val code = server.lastSmsCode(NEW_PHONE)!!

        // Picks a code that surely differs from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        b.etSendCode.editText.setText(if (code == "000000") "111111" else "000000")
        b.etPassword.setText(NEW_PASSWORD)
        tap(b.checkBox)
        tap(b.tvNextStep)
        toastShows("验证码错误")
        // A refused code must not create the account.
        assertFalse(server.hasAccount(NEW_PHONE))

        b.etSendCode.editText.setText(code)
        tap(b.tvNextStep)
        toastShows(str(R.string.register_success))
        assertTrue(register.isFinishing)
        assertTrue(server.passwordMatches(NEW_PHONE, NEW_PASSWORD))
        // A successful registration stores the new phone under account_phone.
        assertEquals(NEW_PHONE, SPUtil.getValue("account_phone", ""))
    }

    @Test
    fun j3_recoverForgottenPassword() {
        server.addAccount(PHONE, PASSWORD, "Sleeper")
        val login = loginScreen()
        tapText(login.mBinding.root, str(R.string.forget_password))
        val reset = AppRun.next() as AccountPasswordActivity
        val b = reset.mBinding
        assertEquals(str(R.string.retrieve_password), b.tvTitleName.text.toString())
        // In recover mode the password row starts hidden and appears only at the second step.
        assertEquals(View.GONE, b.layoutPassword.visibility)

        b.etUsername.setText(PHONE)
        tap(b.etSendCode.rightButton)
        toastShows(str(R.string.send_success))
        b.etSendCode.editText.setText(server.lastSmsCode(PHONE))
        tap(b.tvNextStep)
        // The same activity switches in place to the new-password step once the code is accepted;
        // the title is polled because the switch follows a network reply.
        waitUntil("the new-password step") { b.tvTitleName.text.toString() == str(R.string.fill_in_password) }
        assertEquals(View.GONE, b.etUsername.visibility)
        assertEquals(View.VISIBLE, b.layoutPassword.visibility)
        // The code step already leaves a token the server accepts in storage.
        assertTrue(server.isTokenValid(SPUtil.getValue("token", "") as String))

        b.etPassword.setText(NEW_PASSWORD)
        tap(b.tvNextStep)
        toastShows(str(R.string.modify_success))
        assertTrue(reset.isFinishing)
        assertTrue(server.passwordMatches(PHONE, NEW_PASSWORD))
    }

    @Test
    fun j4_changePasswordThenLoggedOut() {
        // Logs in as PHONE and opens Account security; main is kept to check that it finishes too.
        val (main, secure) = accountSecurity()
        val token = SPUtil.getValue("token", "") as String
        tapText(secure.mBinding.root, str(R.string.set_login_password))
        val modify = AppRun.next() as ModifyPasswordActivity
        modify.mBinding.etOldPassword.setText(PASSWORD)
        modify.mBinding.etNewPassword.setText(NEW_PASSWORD)
        tap(modify.mBinding.tvFinish)
        toastShows(str(R.string.modify_success))

        // After a password change the login screen opens with an empty phone field and every
        // screen above it finishes.
        val login = AppRun.next() as LoginActivity
        assertEquals("", login.mBinding.etUsername.text.toString())
        assertTrue(main.isFinishing && secure.isFinishing && modify.isFinishing)
        assertTrue(server.passwordMatches(PHONE, NEW_PASSWORD))
        // The logout call ends after the login screen opens, so the test polls until the server
        // drops the old token and the stored one is empty.
        waitUntil("the logout call") { !server.isTokenValid(token) && SPUtil.getValue("token", "") == "" }
    }

    @Test
    fun j5_profileAndNickname() {
        server.addAccount(PHONE, PASSWORD, "Sleeper")
        // Two devices for this account, so the Mine tab must show device_count formatted with 2.
        server.addDevice(PHONE, "1501", "C1A2B3C4D5E6", "MC1501V1_V1.0.5_250101")
        server.addDevice(PHONE, "1201", "B1A2B3C4D5E6", "HY1201V1_V1.0.2_250101")
        val mine = mineTab(AppRun.launchLoggedIn(PHONE, PASSWORD))
        waitUntil("the nickname on the Mine tab") { mine.mBinding.tvNickName.text.toString() == "Sleeper" }
        waitUntil("the device count on the Mine tab") {
            mine.mBinding.tvDeviceCount.text.toString() == app.getString(R.string.device_count, 2)
        }
        tapText(mine.requireView(), str(R.string.account_secure))
        val secure = AppRun.next() as AccountSecureActivity
        assertEquals("Sleeper", secure.mBinding.tvNickName.text.toString())
        // The phone is masked: the middle four digits of 13800000001 become asterisks, giving
        // 138****0001.
        assertEquals("138****0001", secure.mBinding.tvPhone.text.toString())

        tapText(secure.mBinding.root, str(R.string.nick_name))
        val dialog = shown<ModifyTextDialog>()
        tap(dialog.findViewById(R.id.tvSave)) // nothing typed
        toastShows(str(R.string.please_input_nickname))
        // An empty nickname keeps the dialog open.
        assertTrue(dialog.isShowing)

        dialog.findViewById<EditText>(R.id.etContent).setText("Dreamer")
        tap(dialog.findViewById(R.id.tvSave))
        assertFalse(dialog.isShowing)
        waitUntil("the new nickname") { secure.mBinding.tvNickName.text.toString() == "Dreamer" }
        assertEquals("Dreamer", server.nicknameOf(PHONE))
        // The new nickname is also stored locally under account_nickname.
        assertEquals("Dreamer", SPUtil.getValue("account_nickname", ""))
        // back() destroys Account security and resumes MainActivity, so the Mine tab must show the
        // new nickname right on return.
        AppRun.back()
        assertEquals("Dreamer", mine.mBinding.tvNickName.text.toString())
    }

    @Test
    fun j6_logOut() {
        val (main, secure) = accountSecurity()
        val token = SPUtil.getValue("token", "") as String
        // The alias is set by hand here, so the check at the end shows that logout clears it.
        JPushInterface.setAlias(app, 1, token) // as the login set it
        tap(secure.mBinding.tvExitLogin)
        tap(shown<LogoutDialog>().findViewById(R.id.tvSure))

        val login = AppRun.next() as LoginActivity
        // Unlike after a password change, logging out keeps the phone in the login field.
        assertEquals(PHONE, login.mBinding.etUsername.text.toString())
        assertTrue(main.isFinishing && secure.isFinishing)
        waitUntil("the logout call") { !server.isTokenValid(token) && SPUtil.getValue("token", "") == "" }
        assertNull(JPushInterface.getAlias())
    }

    @Test
    fun j7_deleteAccount() {
        val (main, secure) = accountSecurity()
        JPushInterface.setAlias(app, 1, SPUtil.getValue("token", "") as String)
        tapText(secure.mBinding.root, str(R.string.cancel_account))
        // tvNo only dismisses the confirmation; the account must still exist on the server.
        tap(confirmDialog(str(R.string.cancel_account)).findViewById(R.id.tvNo))
        assertTrue(server.hasAccount(PHONE))

        tapText(secure.mBinding.root, str(R.string.cancel_account))
        // confirmDialog takes the latest showing DeviceDialog with this title, so the dismissed
        // one from the first tap is not picked.
        tap(confirmDialog(str(R.string.cancel_account)).findViewById(R.id.tvYes))
        val login = AppRun.next() as LoginActivity
        assertFalse(server.hasAccount(PHONE))
        assertEquals("", login.mBinding.etUsername.text.toString())
        assertEquals("", SPUtil.getValue("token", ""))
        assertNull(JPushInterface.getAlias())
        assertTrue(main.isFinishing && secure.isFinishing)
    }

    @Test
    fun j8_agreementLinksOnLoginAndRegister() {
        val login = loginScreen()
        // tapLink calls the ClickableSpan directly; performClick on the TextView would not reach a
        // span.
        tapLink(login.mBinding.tvReadAgree, str(R.string.user_agreement))
        assertWebPage(AppRun.next(), "http://app.example/v1/useragreement/useragreement.html", str(R.string.agreement_register))

        tapText(login.mBinding.root, str(R.string.register_account))
        val register = AppRun.next() as AccountPasswordActivity
        tapLink(register.mBinding.tvReadAgree, str(R.string.privacy_policy))
        assertWebPage(AppRun.next(), "http://app.example/v1/privacy/privacy.html", str(R.string.agreement_privacy))
    }

    @Test
    fun j8_aboutUsPages() {
        // launchLoggedIn adds the account when it is missing, so this test needs no addAccount.
        val about = aboutUs(mineTab(AppRun.launchLoggedIn(PHONE, PASSWORD)))
        val root = about.mBinding.root
        tapText(root, str(R.string.agreement_register))
        assertWebPage(AppRun.next(), "http://app.vendor.example/v1/useragreement/useragreement.html", str(R.string.agreement_register))
        tapText(root, str(R.string.agreement_privacy))
        assertWebPage(AppRun.next(), "http://app.vendor.example/v1/privacy/privacy.html", str(R.string.agreement_privacy))
        tapText(root, str(R.string.help_feedback))
        assertWebPage(AppRun.next(), "https://wj.qq.com/s2/26440227/331e", str(R.string.help_feedback))
    }

    @Test
    fun j9_appUpdate() {
        val url = "https://app-host.example/app/mianchong-1.0.31.apk"
        // The server reports V1.0.31 with its download URL, newer than the V1.0.30 that
        // noNewerVersion shows as installed.
        server.setLatestVersion("V1.0.31", url)
        val mine = mineTab(AppRun.launchLoggedIn(PHONE, PASSWORD))
        // The red dot on the About us row appears once the version reply arrives.
        waitUntil("the red dot on About us") { mine.mBinding.ivNewVersion.visibility == View.VISIBLE }

        val about = aboutUs(mine)
        // The download URL reaches About us in the update_url extra; noNewerVersion expects an
        // empty string there.
        assertEquals(url, about.intent.getStringExtra("update_url"))
        assertEquals(str(R.string.discover_new_version), about.mBinding.tvAppVersion.text.toString())

        // a phone with Tencent's app market (the market used for makers other than Huawei and Xiaomi)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = TENCENT_MARKET })
        tapText(about.mBinding.root, str(R.string.version_update))
        val dialog = shown<UpdateDialog>()
        assertEquals(str(R.string.goto_update), dialog.findViewById<TextView>(R.id.tvContent).text.toString())
        tap(dialog.findViewById(R.id.btnPositive))
        // Reads the started intent without AppRun.next, since the market screen is not an activity
        // of this app and must not be built.
        val market = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, market.action)
        // The market intent names the app's own package, not the download URL.
        assertEquals("market://details?id=${app.packageName}", market.dataString)
        assertEquals(TENCENT_MARKET, market.`package`)
        assertFalse(dialog.isShowing)
    }

    // ===== rules and error paths =====

    /** Login: the agreement box must be ticked (its "I have read and agree" text ticks it), then phone and password. */
    @Test
    fun loginFieldRules() {
        val b = loginScreen().mBinding
        tap(b.tvLogin)
        // With the box unticked, login stops before any field is checked.
        toastShows(str(R.string.please_read_agree))

        tapLink(b.tvReadAgree, str(R.string.read_agree))
        assertTrue(b.checkBox.isChecked)
        tap(b.tvLogin)
        toastShows(str(R.string.prompt_phone))

        b.etUsername.setText(PHONE)
        b.etPassword.setText(" 12345 ") // five characters once trimmed
        tap(b.tvLogin)
        // Trimmed, the password is five characters, below the six-character minimum.
        toastShows(str(R.string.password_6))
    }

    /** Register (type 0) and recover (type 1): phone, agreement, password (StringUtils; the field takes at most 20) and code rules. */
    @Test
    fun registerAndRecoverRules() {
        server.addAccount(PHONE, PASSWORD, "Sleeper")
        val login = loginScreen()
        tapText(login.mBinding.root, str(R.string.register_account))
        val register = AppRun.next() as AccountPasswordActivity
        val b = register.mBinding
        tap(b.etSendCode.rightButton)
        toastShows(str(R.string.prompt_phone))
        b.etUsername.setText(PHONE)
        tap(b.etSendCode.rightButton)
        // Register refuses to send a code to a phone that already has an account, so the server
        // records none.
        toastShows(str(R.string.account_register_true))
        assertNull(server.lastSmsCode(PHONE))

        b.etUsername.setText(NEW_PHONE)
        b.etSendCode.editText.setText("123456")
        b.etPassword.setText(NEW_PASSWORD)
        tap(b.tvNextStep)
        toastShows(str(R.string.please_read_agree))
        tap(b.checkBox)
        // The rules are checked in order: agreement, password length, code; each step corrects the
        // previous fault so the next message can show.
        b.etPassword.setText("12345")
        tap(b.tvNextStep)
        toastShows(str(R.string.password_6))
        b.etPassword.setText(NEW_PASSWORD)
        b.etSendCode.editText.setText("123")
        tap(b.tvNextStep)
        // A three-digit code fails the phone-side check, and no account is created.
        toastShows(str(R.string.prompt_code_verify))
        assertFalse(server.hasAccount(NEW_PHONE))
        tap((b.tvTitleName.parent as ViewGroup).getChildAt(0)) // the title bar's back arrow
        assertTrue(register.isFinishing)

        tapText(login.mBinding.root, str(R.string.forget_password))
        val reset = AppRun.next() as AccountPasswordActivity
        reset.mBinding.etUsername.setText(NEW_PHONE)
        tap(reset.mBinding.etSendCode.rightButton)
        // Recover refuses a phone that has no account, so again no code is sent.
        toastShows(str(R.string.account_register_false))
        assertNull(server.lastSmsCode(NEW_PHONE))
    }

    /** Change password: a new password under 6 characters is refused on the phone; a wrong old one gets the server's message. */
    @Test
    fun changePasswordRules() {
        // Only the account-security screen is needed here.
        val (_, secure) = accountSecurity()
        tapText(secure.mBinding.root, str(R.string.set_login_password))
        val modify = AppRun.next() as ModifyPasswordActivity
        val b = modify.mBinding
        b.etOldPassword.setText(PASSWORD)
        b.etNewPassword.setText("12345")
        tap(b.tvFinish)
        // The length is checked on the phone, before any call.
        toastShows(str(R.string.password_6))

        b.etOldPassword.setText("not-my-password")
        b.etNewPassword.setText(NEW_PASSWORD)
        tap(b.tvFinish)
        toastShows("原密码错误")
        assertFalse(modify.isFinishing)
        assertTrue(server.passwordMatches(PHONE, PASSWORD))
        // A refused change keeps both the password and the token valid, unlike j4 where success
        // logs out.
        assertTrue(server.isTokenValid(SPUtil.getValue("token", "") as String))
    }

    /**
     * A token the server no longer accepts: it answers code 401. NetModule's ResponseLogInterceptor only reports
     * 401/402/2000/2003 (no logout happens there); the screen shows the server's message and the app stays.
     */
    @Test
    fun expiredTokenGetsServerMessage() {
        server.addAccount(PHONE, PASSWORD, "Sleeper")
        SPUtil.putValue("account_phone", PHONE)
        // The server never issued this token, so it answers requests with code 401.
        SPUtil.putValue("token", "expired-token")
        AppRun.launch()
        val main = AppRun.next()
        toastShows("登录已失效，请重新登录")
        // single fails unless MainActivity holds exactly one MineFragment.
        val mine = (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        // The nickname stays empty because the account info request was refused.
        assertEquals("", mine.mBinding.tvNickName.text.toString())
        assertFalse(main.isFinishing)
        // Nothing clears the stored token on a 401.
        assertEquals("expired-token", SPUtil.getValue("token", ""))
    }

    /** The server's latest version is the installed one: no red dot, About us shows the version, the row says so. */
    @Test
    fun noNewerVersion() {
        server.setLatestVersion("V1.0.30", "https://app-host.example/app/mianchong-1.0.30.apk")
        val main = AppRun.launchLoggedIn(PHONE, PASSWORD)
        val mine = mineTab(main)
        // A fixed settle instead of waitUntil, since the check is that the dot does not appear.
        AppRun.settle(300)
        assertEquals(View.GONE, mine.mBinding.ivNewVersion.visibility)
        val about = aboutUs(mine)
        assertEquals("", about.intent.getStringExtra("update_url"))
        assertEquals("V1.0.30", about.mBinding.tvAppVersion.text.toString())
        tapText(about.mBinding.root, str(R.string.version_update))
        toastShows(str(R.string.no_new_version))
        assertTrue(ShadowDialog.getShownDialogs().none { it is UpdateDialog })
    }

    // ===== helpers =====

    private fun str(id: Int) = app.getString(id)

    /** The login screen the launcher reaches without a token, its first-run notice acknowledged. */
    private fun loginScreen(): LoginActivity {
        AppRun.launch()
        val login = AppRun.next() as LoginActivity
        // Acknowledges the first-run notice so its dialog does not cover the login screen's views.
        tap(shown<FirstEnterDialog>().findViewById(R.id.tvIamAware))
        return login
    }

    /** Main (logged in as PHONE) -> Mine tab -> Account security. */
    private fun accountSecurity(): Pair<Activity, AccountSecureActivity> {
        val main = AppRun.launchLoggedIn(PHONE, PASSWORD)
        tapText(mineTab(main).requireView(), str(R.string.account_secure))
        // The cast binds tighter than the infix to, so it applies to next() and the pair holds
        // MainActivity and Account security.
        return main to AppRun.next() as AccountSecureActivity
    }

    private fun mineTab(main: Activity): MineFragment {
        // The fragment is looked up after its tab is tapped; single fails if no MineFragment or
        // more than one is attached.
        tap(main.findViewById(R.id.rb_mine))
        return (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    private fun aboutUs(mine: MineFragment): AboutUsActivity {
        tapText(mine.requireView(), str(R.string.about_us))
        return AppRun.next() as AboutUsActivity
    }

    private fun assertWebPage(screen: Activity, url: String, title: String) {
        val web = screen as WebViewActivity
        assertEquals(title, web.mBinding.tvTitleName.text.toString())
        // Robolectric's shadow WebView records the URL last passed to loadUrl.
        assertEquals(url, shadowOf(web.mBinding.webView).lastLoadedUrl)
    }

    /**
     * A person's tap, made more than 500 ms after the previous one (EventIntervalUtil drops quicker ones).
     * Toasts are counted from the last tap on.
     */
    private fun tap(view: View) {
        // Unlike AppRun.tap, which sleeps 520 ms between taps, this resets the interval field so
        // taps run at once; only the main looper then runs, and network replies are awaited by
        // waitUntil.
        beforeTap()
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun beforeTap() {
        // Reflection writes the private static field; zero makes the next click look far apart
        // from any earlier one.
        EventIntervalUtil::class.java.getDeclaredField("lastOperateTime").apply { isAccessible = true }.setLong(null, 0L)
        // Forgets earlier toasts, so toastShows cannot match a toast from before this tap.
        ShadowToast.reset()
    }

    /** Taps the shown text: the view showing it, or the row around it that takes the tap. */
    private fun tapText(root: View, text: String) {
        var view: View? = find(root, text) ?: throw AssertionError("\"$text\" is not shown")
        // Climbs parents until one has a click listener, e.g. a row whose child TextView only
        // shows the label; reaching null means no ancestor takes the tap.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        tap(view ?: throw AssertionError("\"$text\" takes no tap"))
    }

    private fun find(view: View, text: String): TextView? {
        // Hidden subtrees are skipped, so a hidden view with the same text is never chosen.
        if (!view.isShown) return null
        if (view is TextView && view.text.toString() == text) return view
        // Depth first: the first match in child order wins.
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the link part of a text made by TextUtil.setClickText (its ClickableSpan). */
    private fun tapLink(view: TextView, link: String) {
        val text = view.text as Spanned
        val start = text.toString().indexOf(link)
        // Of the spans over the link text, the one starting exactly at it is taken; single fails
        // if there is none or more than one.
        val span = text.getSpans(start, start + link.length, ClickableSpan::class.java).single { text.getSpanStart(it) == start }
        beforeTap()
        span.onClick(view)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private inline fun <reified T : Dialog> shown(): T =
        ShadowDialog.getShownDialogs().filterIsInstance<T>().lastOrNull { it.isShowing }
            ?: throw AssertionError("no ${T::class.java.simpleName} is shown")

    private fun confirmDialog(title: String): DeviceDialog =
        ShadowDialog.getShownDialogs().filterIsInstance<DeviceDialog>()
            .last { it.isShowing && it.findViewById<TextView>(R.id.tvTitle).text.toString() == title }

    private fun toastShows(text: String) {
        // showedToast looks only at toasts since the last ShadowToast.reset, that is since the
        // latest tap.
        waitUntil("the toast \"$text\"") { ShadowToast.showedToast(text) }
    }

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) {
                // The message carries the latest toast, which tells what the app showed instead.
                throw AssertionError("no $what within 5 s (latest toast: ${ShadowToast.getTextOfLatestToast()})")
            }
            // settle runs the main looper and sleeps, so background replies can land between
            // checks.
            AppRun.settle(20)
        }
    }
}
