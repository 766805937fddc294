/*
 * Login screen where the user signs in with a phone number and a four-character SMS code.
 * LoginActivity_ViewBinding fills the package-visible view fields and routes taps to onClick.
 * PhoneTextWatcher, CodeTextWatcher and PrivacyCheckListener read the same fields, plus areaCode,
 * to enable the code and login buttons. Requests go to LoginPresenter, and results come back
 * through the LoginView callbacks onCodeSent, onLoginSuccess and onBindCheck. A successful login
 * stores the user in AppConfig, asks for box info, then opens BindBoxActivity or MainActivity. An
 * empty areaCode selects strict default-region phone checks; a set prefix selects a looser mode.
 */
package com.evrimex.oldsmartmedicinebox.ui.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.evrimex.oldsmartmedicinebox.R;
import com.evrimex.oldsmartmedicinebox.login.LoginManager;
import com.evrimex.oldsmartmedicinebox.ui.base.BaseActivity;
import com.evrimex.oldsmartmedicinebox.ui.box.BindBoxActivity;
import com.evrimex.oldsmartmedicinebox.ui.box.info.Medicinebox;
import com.evrimex.oldsmartmedicinebox.ui.home.MainActivity;
import com.evrimex.oldsmartmedicinebox.ui.login.mvp.LoginPresenter;
import com.evrimex.oldsmartmedicinebox.ui.login.mvp.LoginView;
import com.evrimex.oldsmartmedicinebox.ui.login.info.LoginRsp;
import com.evrimex.oldsmartmedicinebox.utils.AppConfig;
import com.evrimex.oldsmartmedicinebox.utils.StatusBarUtils;
import com.evrimex.oldsmartmedicinebox.utils.StringUtils;
import com.evrimex.oldsmartmedicinebox.utils.SystemInfo;

public class LoginActivity extends BaseActivity implements LoginView {

    /**
     * These view fields are not private because LoginActivity_ViewBinding writes them, and the
     * watcher and listener classes in this package read them.
     */
    CheckBox checkbox;

    /**
     * secret_free is the login button. Only CodeTextWatcher and PrivacyCheckListener change its
     * enabled state.
     */
    Button secret_free;

    EditText phoneView;

    EditText codeView;

    /**
     * gain_code requests an SMS code. PhoneTextWatcher enables or disables it.
     */
    Button gain_code;

    /**
     * showFlagPopup compares the text of national_flag against the popup entries to decide which
     * one to highlight.
     */
    TextView national_flag;
    private View flagView;
    /**
     * A new popup is created on every tap of national_flag.
     */
    PopupWindow flagPopup;
    private LoginPresenter presenter;

    /**
     * activityType comes from the launching Intent. A value of 1 means normal entry from the
     * guide; any other value, including 0 when the extra is absent, runs the logout branch in
     * onCreate.
     */
    private int activityType;

    private static int requestCode = 2;
    private static String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Sets the whole window's alpha to bgAlpha and toggles FLAG_DIM_BEHIND. Only exactly 1 clears
     * the flag; any other value, such as the 0.4 used by showFlagPopup, adds it. The change takes
     * effect only once the attributes are written back with setAttributes.
     */
    public static void setActivityAlpha(Activity mContext, float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mContext.getWindow().setAttributes(lp);
    }


    /**
     * Runs 60000 ms with a tick every 1000 ms, which gives 60 ticks. onCodeSent starts it and
     * onDestroy cancels it.
     */
    private CountDownTimer countDownTimer = new CodeCountDownTimer(LoginActivity.this, 60000, 1000);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getSupportActionBar().hide();
        // Defaults to 0 when no extra was passed, and 0 leads into the logout branch below.
        activityType = getIntent().getIntExtra("activityType", 0);
        // This branch clears any session: it logs out through LoginManager, resets the login flag,
        // deletes the push alias and stops push. It then shows a long toast, kept for 3000 ms,
        // saying the account was signed in elsewhere or disabled.
        if (activityType != 1) {
            LoginManager.getInstance(null).logout(null);
            AppConfig.setLogin(false);
            JPushInterface.deleteAlias(this, 0);
            JPushInterface.stopPush(this);
            SystemInfo.showToast(Toast.makeText(this, "您的账户在其他地方登录或被禁用，请尝试重新登录", Toast.LENGTH_LONG), 3000);
        }
        StatusBarUtils.setStatusBarMode(this, true);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Must run before the listener setup below, because it fills checkbox, phoneView and
        // codeView. Without it those fields are null and the calls throw NullPointerException.
        ButterKnife.bind(this);

        presenter = new LoginPresenter(this);

        // Only above Lollipop, and only when write access is missing, are read and write storage
        // permission requested together under requestCode.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, requestCode);
            }
        }

        // All three listeners hold this activity and read areaCode, so the button rules follow
        // whichever region mode is active.
        checkbox.setOnCheckedChangeListener(new PrivacyCheckListener(this));
        phoneView.addTextChangedListener(new PhoneTextWatcher(this));
        codeView.addTextChangedListener(new CodeTextWatcher(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks once the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Handles every bound click. Login and code requests validate the phone the same way. With an
     * empty areaCode, the phone must be 11 characters and pass isMobile. Otherwise it only has to
     * be non-empty, and areaCode is put in front of it. Example: areaCode "+852" and phone
     * "61234567" are sent as "+85261234567".
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.secret_free: {
                // Login is refused with a toast until the agreement box is ticked.
                if (!checkbox.isChecked()) {
                    Toast toast = Toast.makeText(LoginActivity.this, "请同意晨光智能药箱用户协议和隐私政策", Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    if (StringUtils.isEmpty(areaCode)) {
                        // The length check runs first, so a 10-digit entry shows the enter-number
                        // toast rather than the format toast.
                        if (phoneView.getText().toString().length() != 11) {
                            Toast toast = Toast.makeText(LoginActivity.this, "请输入手机号码", Toast.LENGTH_SHORT);
                            toast.show();
                        } else {
                            if (!StringUtils.isMobile(phoneView.getText().toString())) {
                                Toast toast = Toast.makeText(LoginActivity.this, "不符合手机号码格式,请重新填写手机号", Toast.LENGTH_SHORT);
                                toast.show();
                            } else {
                                presenter.login(phoneView.getText().toString(), codeView.getText().toString(), "");
                            }
                        }
                    } else {
                        if (phoneView.getText().toString().length() == 0) {
                            Toast toast = Toast.makeText(LoginActivity.this, "请输入手机号码", Toast.LENGTH_SHORT);
                            toast.show();
                        } else {
                            presenter.login(areaCode + phoneView.getText().toString(), codeView.getText().toString(), "");
                        }
                    }
                }
            }
            break;
            // Unlike login, requesting a code does not require the agreement checkbox.
            case R.id.gain_code: {
                if (StringUtils.isEmpty(areaCode)) {
                    if (phoneView.getText().toString().length() != 11) {
                        Toast toast = Toast.makeText(LoginActivity.this, "请输入手机号码", Toast.LENGTH_SHORT);
                        toast.show();
                    } else if (!StringUtils.isMobile(phoneView.getText().toString())) {
                        Toast toast = Toast.makeText(LoginActivity.this, "不符合手机号码格式,请重新填写手机号", Toast.LENGTH_SHORT);
                        toast.show();
                    } else {
                        presenter.getCode(phoneView.getText().toString());
                    }
                } else {
                    if (phoneView.getText().toString().length() == 0) {
                        Toast toast = Toast.makeText(LoginActivity.this, "请输入手机号码", Toast.LENGTH_SHORT);
                        toast.show();
                    } else {
                        presenter.getCode(areaCode + phoneView.getText().toString());
                    }
                }

            }
            break;
            case R.id.user_protocol: {
                Intent intent = new Intent(LoginActivity.this, ProtocolActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
            break;
            case R.id.conceal: {
                Intent intent = new Intent(LoginActivity.this, ProtocolActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
            break;
            // Hides the default phone header and shows the flag selector and back control. The
            // non-empty areaCode switches every check to the looser rule. Button enabled states
            // are recomputed only on the next text edit or checkbox change.
            case R.id.other_areas: {
                findViewById(R.id.login_phone).setVisibility(View.GONE);
                findViewById(R.id.login_image).setVisibility(View.GONE);
                findViewById(R.id.other_areas).setVisibility(View.GONE);
                findViewById(R.id.national_flag).setVisibility(View.VISIBLE);
                findViewById(R.id.back).setVisibility(View.VISIBLE);
                areaCode = "+852";
            }
            break;
            // Restores the default layout. The empty areaCode brings back the 11-character
            // isMobile check.
            case R.id.back: {
                findViewById(R.id.login_phone).setVisibility(View.VISIBLE);
                findViewById(R.id.login_image).setVisibility(View.VISIBLE);
                findViewById(R.id.other_areas).setVisibility(View.VISIBLE);
                findViewById(R.id.national_flag).setVisibility(View.GONE);
                findViewById(R.id.back).setVisibility(View.GONE);
                areaCode = "";
            }
            break;
            case R.id.national_flag:
                showFlagPopup(view);
                break;
        }
    }

    /**
     * Inflates a new popup, highlights the current region, dims the activity to 0.4 and shows the
     * popup below the tapped view.
     */
    private void showFlagPopup(View view) {
        flagView = LayoutInflater.from(this).inflate(R.layout.pop_national_flag, null);

        flagPopup = new PopupWindow(flagView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView hongkong = flagView.findViewById(R.id.hongkong);
        TextView macao = flagView.findViewById(R.id.macao);
        TextView taiwan = flagView.findViewById(R.id.taiwan);


        // Matching uses containment. The first entry, in Hong Kong, Macao, Taiwan order, whose
        // text contains the current label gets pharmacy_bt; the other two get detail_item_title.
        // If national_flag is empty, indexOf("") returns 0, so Hong Kong is highlighted. If
        // nothing matches, all three keep their layout colours.
        if (hongkong.getText().toString().indexOf(national_flag.getText().toString()) != -1) {
            hongkong.setTextColor(getResources().getColor(R.color.pharmacy_bt));
            macao.setTextColor(getResources().getColor(R.color.detail_item_title));
            taiwan.setTextColor(getResources().getColor(R.color.detail_item_title));
        } else if (macao.getText().toString().indexOf(national_flag.getText().toString()) != -1) {
            hongkong.setTextColor(getResources().getColor(R.color.detail_item_title));
            macao.setTextColor(getResources().getColor(R.color.pharmacy_bt));
            taiwan.setTextColor(getResources().getColor(R.color.detail_item_title));
        } else if (taiwan.getText().toString().indexOf(national_flag.getText().toString()) != -1) {
            hongkong.setTextColor(getResources().getColor(R.color.detail_item_title));
            macao.setTextColor(getResources().getColor(R.color.detail_item_title));
            taiwan.setTextColor(getResources().getColor(R.color.pharmacy_bt));
        }


        hongkong.setOnClickListener(new HongKongFlagClickListener(this));
        macao.setOnClickListener(new MacaoFlagClickListener(this));
        taiwan.setOnClickListener(new TaiwanFlagClickListener(this));

        setActivityAlpha(LoginActivity.this, 0.4f);// 设置遮罩

        flagPopup.setAnimationStyle(R.style.mypopwindow_anim_go_style);
        // Outside touches are enabled together with a transparent background drawable, so taps
        // outside the popup close it.
        flagPopup.setOutsideTouchable(true);
        flagPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        flagPopup.showAsDropDown(view);
        flagPopup.setOnDismissListener(new FlagPopupDismissListener(this));
    }

    /**
     * 设置窗口的透明度
     */
    public void setWindowAlpha(float alpha) {
        // Unlike setActivityAlpha, only alpha changes here; FLAG_DIM_BEHIND is left as it is.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;//设置透明度属性
        getWindow().setAttributes(lp);
    }

    @Override
    public void onLoginSuccess(LoginRsp rsp) {
        // The user data is saved before getBoxInfo is called. The login flag is not set here;
        // onBindCheck sets it only when a box exists.
        AppConfig.setUserToken(rsp.getUsertoken());
        AppConfig.setUserName(rsp.getUserName());
        AppConfig.setHeadImgUrl(rsp.getHeadImgUrl());
        AppConfig.setPhone(rsp.getPhone());
        AppConfig.setUserId(rsp.getId());
        presenter.getBoxInfo();
    }

    @Override
    public void onBindCheck(String rsp) {
        // Gson returns null for a null or empty string and for the JSON literal null. In that case
        // BindBoxActivity opens, and this activity stays open with the login flag and push
        // unchanged.
        Medicinebox box = new Gson().fromJson(rsp, Medicinebox.class);
        if (box == null) {
            startActivity(new Intent(LoginActivity.this, BindBoxActivity.class));
        } else {
            // With a box, the main screen opens, push resumes, the login flag becomes true, and
            // RESULT_OK is set before finishing.
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            JPushInterface.resumePush(this);
            AppConfig.setLogin(true);
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onCodeSent(String mobile) {
        // An empty mobile leaves the timer untouched. Cancelling before starting resets a running
        // countdown to the full 60 seconds.
        if (!StringUtils.isEmpty(mobile)) {
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    /**
     * Empty for the default region and "+852" after choosing other areas. The three listeners read
     * it, and onClick puts it in front of the phone number.
     */
    String areaCode = "";
}
