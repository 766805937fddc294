/*
 * Screen for editing two safety-bell time windows and a contact phone number. onCreate binds the
 * views, creates a SafelyBellPresenter and asks it to load the user's settings, which
 * showSafelyBellInfo parses into bellInfo and shows in the fields and switches. Times are edited
 * through a picker whose choice TimeSelectListener writes back as HH:mm, and the phone can be
 * typed or taken from contacts in onActivityResult. Submit checks the phone, copies the switches,
 * times and phone into bellInfo and sends it through updateSafelyBell.
 */
package com.evrimex.oldsmartmedicinebox.ui.peace;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import com.google.gson.Gson;
import com.evrimex.oldsmartmedicinebox.R;
import com.evrimex.oldsmartmedicinebox.ui.base.BaseActivity;
import com.evrimex.oldsmartmedicinebox.ui.home.view.CustomSwitch;
import com.evrimex.oldsmartmedicinebox.ui.peace.info.SafelyBellInfoRsp;
import com.evrimex.oldsmartmedicinebox.ui.peace.mvp.SafelyBellPresenter;
import com.evrimex.oldsmartmedicinebox.ui.peace.mvp.SafelyBellView;
import com.evrimex.oldsmartmedicinebox.ui.pharmacy.info.UpdateRemindSetRsp;
import com.evrimex.oldsmartmedicinebox.utils.AppConfig;
import com.evrimex.oldsmartmedicinebox.utils.ContactUtils;
import com.evrimex.oldsmartmedicinebox.utils.PermissionUtils;
import com.evrimex.oldsmartmedicinebox.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PeaceBellActivity extends BaseActivity implements SafelyBellView {
    TextView tv_one_start_time; //第一时间段开始时间
    TextView tv_one_end_time;   //第一时间段结束时间
    TextView tv_two_start_time; //第二时间段开始时间
    TextView tv_two_end_time;   //第二时间段结束时间
    EditText et_phone;

    CustomSwitch one_switch;
    CustomSwitch two_switch;
    /**权限相关*/
    private String[] permissions = { Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_EXTERNAL_STORAGE };
    /**
     * Passed to PermissionUtils when the phone-book view is clicked; it holds this activity.
     */
    PermissionUtils.PermissionCallback contactCallback = new ContactPermissionCallback(this);

    /**选择器相关*/
    TimePickerView pickerView;

    private SafelyBellPresenter bellPresenter;
    /**
     * Last settings parsed in showSafelyBellInfo and reused by submit, which edits and resends
     * this same object; null until showSafelyBellInfo runs.
     */
    private SafelyBellInfoRsp bellInfo;

    @Override
    protected String getTitleText() {
        return "平安铃";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is read here; a null Intent returns without touching the phone
        // field.
        if (requestCode == 100) {
            if (data == null) {
                return;
            }
            String[] phones = ContactUtils.getContactInfo(data.getData(),this);
            // Index 1 of the getContactInfo result is taken as the number. Dashes and spaces are
            // stripped, so "138-0013 8000" becomes "13800138000", the 11 digits that submit
            // requires.
            String phone = phones[1].replace("-", "");
            phone = phone.replace(" ", "");
            et_phone.setText(phone);
        }

    }

    /**
     * Shared handler for all six bound click targets. Each time view opens the picker aimed at its
     * own TextView. Submit runs its checks in order, so an 11-character string that fails
     * isPhoneNumber gets the format message, not the missing-number one.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.one_start_time://时间选择
                showTimePicker(tv_one_start_time);
                break;
            case R.id.one_end_time:
                showTimePicker(tv_one_end_time);
                break;
            case R.id.two_start_time://时间选择
                showTimePicker(tv_two_start_time);
                break;
            case R.id.two_end_time:
                showTimePicker(tv_two_end_time);
                break;
            case R.id.phone_book://通讯录
                PermissionUtils.getInstance().requestPermissions(this, permissions, contactCallback);
                break;
            case R.id.submit://提交
                // Length is checked first, so an empty field and a 10-digit entry both get the
                // enter-number prompt.
                if(et_phone.getText().toString().length() != 11){
                    Toast.makeText(this,"请输入手机号码",Toast.LENGTH_SHORT).show();
                }else if (!StringUtils.isPhoneNumber(et_phone.getText().toString())) {
                    Toast.makeText(this,"不符合手机号码格式,请重新填写手机号",Toast.LENGTH_SHORT).show();
                }else if (bellInfo == null || bellInfo.getBells().size() < 2) {
                    // Nothing to send until the two windows have loaded.
                    break;
                }else {
                    // Index 0 is the first window and 1 the second. Switch on maps to status 1,
                    // off to 0.
                    bellInfo.getBells().get(0).setStatus(one_switch.isChecked() ? 1 : 0);
                    bellInfo.getBells().get(1).setStatus(two_switch.isChecked() ? 1 : 0);
                    bellInfo.getBells().get(0).setStartTime(tv_one_start_time.getText().toString());
                    bellInfo.getBells().get(0).setEndTime(tv_one_end_time.getText().toString());
                    bellInfo.getBells().get(1).setStartTime(tv_two_start_time.getText().toString());
                    bellInfo.getBells().get(1).setEndTime(tv_two_end_time.getText().toString());
                    bellInfo.setPhone(et_phone.getText().toString());
                    // The same bellInfo object from the load is changed and sent, so any other
                    // fields it carried go back unchanged.
                    bellPresenter.updateSafelyBell(bellInfo);
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peace_bell);
        // Must run before any view field is used: ButterKnife creates
        // PeaceBellActivity_ViewBinding, which assigns the TextViews, EditText and switches and
        // attaches the click listeners.
        ButterKnife.bind(this);
        bellPresenter = new SafelyBellPresenter(this);
        // AppConfig.getUserId() selects whose settings are loaded; the result arrives through
        // showSafelyBellInfo.
        bellPresenter.loadSafelyBellInfo(AppConfig.getUserId());
        // The switch listeners only toggle row visibility; the switch states are read back in
        // onClick at submit time.
        one_switch.setOnCheckedChangeListener(new OneSwitchListener(this));
        two_switch.setOnCheckedChangeListener(new TwoSwitchListener(this));
    }

    /**
     * Builds a new picker on every call and stores it in pickerView, where the layout's finish and
     * cancel listeners find it. TimeSelectListener captures tv_time, so the chosen value goes to
     * the field that was clicked.
     */
    private void showTimePicker(TextView tv_time) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so each month argument here is one below the calendar
        // month it names.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);

        TimePickerBuilder pvTime = new TimePickerBuilder(this, new TimeSelectListener(this,tv_time));

        pvTime.setTextColorOut(getResources().getColor(R.color.font_color_content));
        pvTime.setTextColorCenter(getResources().getColor(R.color.time_color));
        pvTime.setDate(selectedDate);
        pvTime.setItemVisibleCount(4);
        pvTime.setRangDate(startDate, endDate);

        pvTime.setLayoutRes(R.layout.pickerview_custom_time, new PickerLayoutListener(this));
        pvTime.setContentTextSize(18);
        // Only the hour and minute wheels are shown, matching the HH:mm text that formatTime
        // produces.
        pvTime.setType(new boolean[]{false, false, false, true, true, false});//分别对应着年月日时分秒各个位置，显示或者隐藏

        pvTime.setLabel("", "", "", "", "", "");//给各个位置设置标题

        pvTime.setLineSpacingMultiplier(2.0F);
        pvTime.setTextXOffset(0, 0, 0, 0, 0, 0);

        pvTime.isCenterLabel(false);
        pvTime.setDividerColor(getResources().getColor(R.color.transparent));

        pickerView = pvTime.build();
        pickerView.show();
    }

    /**
     * Formats with HH:mm in the default time zone, so a Date at twenty past seven in the evening
     * gives "19:20"; the Date's year, day and seconds are dropped. TimeSelectListener calls this.
     */
    String formatTime(Date date) {
        long longTime = date.getTime();
        Log.d("getTime()", "choice date millis: " + longTime);
        SimpleDateFormat sdf = new SimpleDateFormat
                ("HH:mm");
        String time = sdf.format(date);
        return time;
    }

    @Override
    public void showSafelyBellInfo(String s) {
        Gson gson = new Gson();
        // The parsed object replaces bellInfo even when the checks below return early, so submit's
        // own size check decides whether it can send.
        bellInfo = gson.fromJson(s, SafelyBellInfoRsp.class);
        if(bellInfo == null) {
            return;
        }
        // Anything other than exactly two bells leaves the screen's fields untouched.
        if(bellInfo.getBells().size() != 2){
            return;
        }
        tv_one_start_time.setText(bellInfo.getBells().get(0).getStartTime());
        tv_one_end_time.setText(bellInfo.getBells().get(0).getEndTime());
        tv_two_start_time.setText(bellInfo.getBells().get(1).getStartTime());
        tv_two_end_time.setText(bellInfo.getBells().get(1).getEndTime());
        et_phone.setText(bellInfo.getPhone());
        // Visibility is set here as well as in OneSwitchListener, so the rows match the loaded
        // status; status 1 shows them and any other value hides them.
        if(bellInfo.getBells().get(0).getStatus() == 1){
            one_switch.setChecked(true,2);
            findViewById(R.id.pingan_time).setVisibility(View.VISIBLE);
            findViewById(R.id.one_start_linear).setVisibility(View.VISIBLE);
        }else {
            one_switch.setChecked(false,2);
            findViewById(R.id.pingan_time).setVisibility(View.GONE);
            findViewById(R.id.one_start_linear).setVisibility(View.GONE);
        }

        // Same rule for the second window, using pingan_time_1 and two_start_linear as
        // TwoSwitchListener does.
        if(bellInfo.getBells().get(1).getStatus() == 1){
            two_switch.setChecked(true,2);
            findViewById(R.id.pingan_time_1).setVisibility(View.VISIBLE);
            findViewById(R.id.two_start_linear).setVisibility(View.VISIBLE);
        }else{
            two_switch.setChecked(false,2);
            findViewById(R.id.pingan_time_1).setVisibility(View.GONE);
            findViewById(R.id.two_start_linear).setVisibility(View.GONE);
        }

    }

    @Override
    public void onUpdateSuccess(UpdateRemindSetRsp rsp) {
        Toast.makeText(this,"操作成功",Toast.LENGTH_SHORT).show();
    }
}
