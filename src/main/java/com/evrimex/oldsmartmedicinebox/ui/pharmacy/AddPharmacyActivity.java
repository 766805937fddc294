/*
 * Medication reminder screen. On create it asks ReminderPresenter for the user's RemindSet, and
 * onRemindSetLoaded fills the reminder-count checkboxes, up to two alert phones and a paged grid
 * of prescription images. The prescriptions list is the shared state: loaded entries, entries
 * returned from UploadServiceActivity and the 100-item limit all work on it, and refreshPages
 * rebuilds every grid page from it. Contact picks fill whichever phone field phoneTarget names.
 * Submit validates both phone fields before sending phones, remindTimes and file ids through the
 * presenter.
 */
package com.evrimex.oldsmartmedicinebox.ui.pharmacy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.evrimex.oldsmartmedicinebox.R;
import com.evrimex.oldsmartmedicinebox.ui.base.BaseActivity;
import com.evrimex.oldsmartmedicinebox.ui.box.info.RemindSet;
import com.evrimex.oldsmartmedicinebox.ui.pharmacy.info.FileInfo;
import com.evrimex.oldsmartmedicinebox.ui.pharmacy.info.UpdateRemindSetRsp;
import com.evrimex.oldsmartmedicinebox.ui.pharmacy.reminder.ReminderPresenter;
import com.evrimex.oldsmartmedicinebox.ui.pharmacy.reminder.ReminderView;
import com.evrimex.oldsmartmedicinebox.ui.pharmacy.util.CirclePageIndicator;
import com.evrimex.oldsmartmedicinebox.ui.pharmacy.util.GridPagerAdapter;
import com.evrimex.oldsmartmedicinebox.ui.pharmacy.util.MyGridView;
import com.evrimex.oldsmartmedicinebox.ui.pharmacy.util.PrescriptionGridAdapter;
import com.evrimex.oldsmartmedicinebox.ui.pharmacy.util.WrapContentHeightViewPager;
import com.evrimex.oldsmartmedicinebox.utils.AppConfig;
import com.evrimex.oldsmartmedicinebox.utils.ContactUtils;
import com.evrimex.oldsmartmedicinebox.utils.PermissionUtils;
import com.evrimex.oldsmartmedicinebox.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AddPharmacyActivity extends BaseActivity implements ReminderView {
    /**
     * Grid columns per page; with pageSize 6, each page shows two rows of three.
     */
    public static int columnCount = 3;
    /**
     * Prescriptions per grid page, used by refreshPages to split the list into pages.
     */
    public static int pageSize = 6;
    CheckBox cb_off;
    EditText et_phone;
    EditText et_phone_1;
    CirclePageIndicator indicator;
    ImageView iv_remind_1;
    ImageView iv_remind_2;
    ImageView iv_remind_3;
    ImageView iv_remind_4;
    /**
     * Selects the phone field a picked contact fills: 1 means et_phone_1, and any other value
     * means et_phone.
     */
    private int phoneTarget;
    TextView my_phone;
    /**
     * Reminder count sent on submit; it is taken from the loaded RemindSet.
     */
    int remindTimes;
    ImageView no_iv;
    private GridPagerAdapter pagerAdapter;
    ReminderPresenter presenter;
    private PopupWindow popupWindow;
    private View popupView;
    /**
     * Requested through PermissionUtils when either phone-book button is pressed, with the outcome
     * reported to permissionCallback.
     */
    private String[] permissions = {"android.permission.READ_CONTACTS", "android.permission.WRITE_EXTERNAL_STORAGE"};
    CheckBox remind_1;
    CheckBox remind_2;
    CheckBox remind_3;
    CheckBox remind_4;
    TextView remind_phone;
    private RemindSet remindSet;
    /**
     * Created in onCreate; holds both loaded and newly uploaded prescriptions, and its size drives
     * the page count, the frame's visibility and the 100-item limit.
     */
    List<FileInfo> prescriptions;
    /**
     * One grid view per page, cleared and refilled by refreshPages.
     */
    private List<GridView> gridViews = new ArrayList<>();
    private ImageLoader imageLoader = ImageLoader.getInstance();
    PermissionUtils.PermissionCallback permissionCallback = new PermissionRequestCallback(this);
    ImageActionListener imageActionListener = new ItemClickListener(this);
    WrapContentHeightViewPager view_pager;

    public static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = alpha;
        // Dim the content behind the window unless it is fully opaque
        if (alpha == 1.0f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(attributes);
    }

    private void showDescriptionPopup(View view) {
        // A new view and popup are built on every tap, so earlier popups are not reused.
        this.popupView = LayoutInflater.from(this).inflate(R.layout.pop_agreement_description, null);
        this.popupWindow = new PopupWindow(this.popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Alpha 1.0 keeps the screen undimmed and clears FLAG_DIM_BEHIND while the popup shows.
        setWindowAlpha(this, 1.0f);
        this.popupWindow.setAnimationStyle(R.style.mypopwindow_anim_go_style);
        this.popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that, together with setOutsideTouchable, touches outside
        // the popup dismiss it.
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Anchored below the given view with a 20-pixel downward offset.
        this.popupWindow.showAsDropDown(view, 0, 20);
        this.popupWindow.setOnDismissListener(new PopupDismissListener(this));
    }

    void showDeleteConfirm(FileInfo fileInfo) {
        // The dialog is created before the listeners so both buttons get the same instance to act
        // on.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogStyle);
        View view = View.inflate(getApplication(), R.layout.dialog_del_img, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        view.findViewById(R.id.affirm).setOnClickListener(new DeleteClickListener(this, fileInfo, dialog));
        view.findViewById(R.id.bt_close).setOnClickListener(new CancelClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Sets only the window alpha; unlike setWindowAlpha, it leaves the dim flag as it is.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = alpha;
        getWindow().setAttributes(attributes);
    }

    @Override
    public void onRemindSetUpdated(UpdateRemindSetRsp updateRemindSetRsp) {
        // Shows a short success toast; the reply's content is not used.
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDeleteSuccess(String result) {
    }

    @Override
    protected String getTitleText() {
        return "服药提醒";
    }

    public void refreshPages() {
        // Old listeners are removed first, so repeated refreshes do not stack PageChangeListener
        // instances.
        this.view_pager.clearOnPageChangeListeners();
        this.view_pager.addOnPageChangeListener(new PageChangeListener(this));
        // A fresh adapter is set on every refresh, and the indicator is rebound to the pager
        // afterwards.
        this.pagerAdapter = new GridPagerAdapter();
        this.view_pager.setAdapter(this.pagerAdapter);
        this.indicator.setVisibility(View.VISIBLE);
        this.indicator.setViewPager(this.view_pager);
        if (this.gridViews.size() > 0) {
            this.gridViews.clear();
        }
        // The frame holding the grid is hidden when no prescriptions remain.
        if (this.prescriptions.size() > 0) {
            findViewById(R.id.ucrop_frame).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ucrop_frame).setVisibility(View.GONE);
        }
        // One grid page per pageSize prescriptions, rounded up
        int remainder = this.prescriptions.size() % pageSize;
        // For example, 13 items give remainder 1 and 13 / 6 + 1 = 3 pages; 12 items give 2 pages;
        // 0 items give no pages.
        for (int i = 0; i < (remainder == 0 ? this.prescriptions.size() / pageSize : (this.prescriptions.size() / pageSize) + 1); i++) {
            GridView myGridView = new MyGridView(this);
            // Each adapter gets the whole list, its page index i and the listener for image
            // actions.
            PrescriptionGridAdapter prescriptionGridAdapter = new PrescriptionGridAdapter(this.prescriptions, i, this, this.imageActionListener, this.imageLoader);
            myGridView.setNumColumns(columnCount);
            myGridView.setAdapter(prescriptionGridAdapter);
            this.gridViews.add(myGridView);
        }
        this.pagerAdapter.setGridViews(this.gridViews);
    }

    @Override
    public void onRemindSetLoaded(String json) {
        // Parses the JSON string passed by the presenter into a RemindSet and keeps it in
        // remindSet.
        this.remindSet = new Gson().fromJson(json, RemindSet.class);
        this.remindTimes = this.remindSet.getRemindTimes();
        // Counts 0 to 4 check one box and show only the matching icon; for example, 2 checks
        // remind_2 and shows iv_remind_2. Any other count leaves the checks and icons as they
        // were.
        if (this.remindSet.getRemindTimes().intValue() == 0) {
            // A count of 0 means reminders are off: cb_off is checked and only no_iv shows.
            this.cb_off.setChecked(true);
            this.no_iv.setVisibility(View.VISIBLE);
            this.iv_remind_1.setVisibility(View.GONE);
            this.iv_remind_2.setVisibility(View.GONE);
            this.iv_remind_3.setVisibility(View.GONE);
            this.iv_remind_4.setVisibility(View.GONE);
        } else if (this.remindSet.getRemindTimes().intValue() == 1) {
            this.remind_1.setChecked(true);
            this.no_iv.setVisibility(View.GONE);
            this.iv_remind_1.setVisibility(View.VISIBLE);
            this.iv_remind_2.setVisibility(View.GONE);
            this.iv_remind_3.setVisibility(View.GONE);
            this.iv_remind_4.setVisibility(View.GONE);
        } else if (this.remindSet.getRemindTimes().intValue() == 2) {
            this.remind_2.setChecked(true);
            this.no_iv.setVisibility(View.GONE);
            this.iv_remind_1.setVisibility(View.GONE);
            this.iv_remind_2.setVisibility(View.VISIBLE);
            this.iv_remind_3.setVisibility(View.GONE);
            this.iv_remind_4.setVisibility(View.GONE);
        } else if (this.remindSet.getRemindTimes().intValue() == 3) {
            this.remind_3.setChecked(true);
            this.no_iv.setVisibility(View.GONE);
            this.iv_remind_1.setVisibility(View.GONE);
            this.iv_remind_2.setVisibility(View.GONE);
            this.iv_remind_3.setVisibility(View.VISIBLE);
            this.iv_remind_4.setVisibility(View.GONE);
        } else if (this.remindSet.getRemindTimes().intValue() == 4) {
            this.remind_4.setChecked(true);
            this.no_iv.setVisibility(View.GONE);
            this.iv_remind_1.setVisibility(View.GONE);
            this.iv_remind_2.setVisibility(View.GONE);
            this.iv_remind_3.setVisibility(View.GONE);
            this.iv_remind_4.setVisibility(View.VISIBLE);
        }
        // Phones are stored comma-separated: one entry fills et_phone, two entries fill both
        // fields, and three or more fill neither.
        if (!StringUtils.isEmpty(this.remindSet.getRemindPhones())) {
            String[] split = this.remindSet.getRemindPhones().split(",");
            if (split.length == 1) {
                this.et_phone.setText(split[0]);
            } else if (split.length == 2) {
                this.et_phone.setText(split[0]);
                this.et_phone_1.setText(split[1]);
            }
        }
        // Loaded prescriptions are appended to the list made in onCreate rather than replacing it.
        this.prescriptions.addAll(this.remindSet.getPrescriptions());
        // Pages are built only when something was loaded; an empty set leaves the pager untouched.
        if (this.remindSet.getPrescriptions().size() > 0) {
            refreshPages();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 100 carries a picked contact; code 200 carries files from UploadServiceActivity,
        // which onClick starts.
        if (requestCode == 100) {
            // With no result intent, nothing is filled in.
            if (intent == null) {
                return;
            }
            // Second entry of the picked contact is its phone number
            String number = ContactUtils.getContactInfo(intent.getData(), this)[1].replace("-", "").replace(" ", "");
            // The cleaned number (for example, 138-1234 5678 becomes 13812345678) goes into the
            // field that phoneTarget names.
            if (this.phoneTarget == 1) {
                this.et_phone_1.setText(number);
            } else {
                this.et_phone.setText(number);
            }
        } else if (requestCode == 200) {
            if (intent == null) {
                return;
            }
            // The extra is a JSON array of FileInfo; FileInfoListType supplies the generic List
            // type Gson needs to parse it.
            String stringExtra = intent.getStringExtra("fileInfos");
            List<FileInfo> list = new Gson().fromJson(stringExtra, new FileInfoListType(this).getType());
            for (int i = 0; i < list.size(); i++) {
                this.prescriptions.add(list.get(i));
            }
            // Uploaded items are added after the existing ones, and then all pages are rebuilt.
            refreshPages();
        }
    }

    /**
     * Handles every click wired by the view binding, dispatching on the view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_prescription:
                // The limit is checked against every prescription listed, loaded or uploaded, allowing
                // up to 100.
                if (this.prescriptions.size() < 100) {
                    // Upload results come back under request code 200.
                    startActivityForResult(new Intent(this, UploadServiceActivity.class), 200);
                    return;
                } else {
                    Toast.makeText(this, "最多上传100张处分", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.phone_book:
                // phoneTarget is set before the permission request so a later contact result lands
                // in the field next to the pressed button.
                this.phoneTarget = 0;
                PermissionUtils.getInstance().requestPermissions(this, this.permissions, this.permissionCallback);
                return;
            case R.id.phone_book_1:
                this.phoneTarget = 1;
                PermissionUtils.getInstance().requestPermissions(this, this.permissions, this.permissionCallback);
                return;
            case R.id.remind_phone:
                // Shows the explanation popup anchored under the remind_phone label.
                showDescriptionPopup(this.remind_phone);
                return;
            case R.id.submit:
                // Each phone field must be either empty or a valid mobile number
                if ((StringUtils.isEmpty(this.et_phone.getText().toString()) || StringUtils.isMobile(this.et_phone.getText().toString())) && (StringUtils.isEmpty(this.et_phone_1.getText().toString()) || StringUtils.isMobile(this.et_phone_1.getText().toString()))) {
                    // Both fields filled give "a,b"; only the second filled gives "b"; both empty
                    // give an empty string.
                    String phones = "";
                    if (!StringUtils.isEmpty(this.et_phone.getText().toString())) {
                        phones = this.et_phone.getText().toString();
                        if (!StringUtils.isEmpty(this.et_phone_1.getText().toString())) {
                            phones = phones + "," + this.et_phone_1.getText().toString();
                        }
                    } else if (!StringUtils.isEmpty(this.et_phone_1.getText().toString())) {
                        phones = this.et_phone_1.getText().toString();
                    }
                    // Collect ids of the prescriptions that have no URL
                    String fileIds = "";
                    // For example, entries with ids 7 and 9 that lack a URL give "7,9," with a
                    // trailing comma; if no entry qualifies, the string stays empty.
                    for (int i = 0; i < this.prescriptions.size(); i++) {
                        if (StringUtils.isEmpty(this.prescriptions.get(i).getUrl())) {
                            fileIds = fileIds + this.prescriptions.get(i).getId() + ",";
                        }
                    }
                    // Sends the user id, the joined phones, the current reminder count and the
                    // collected file ids.
                    this.presenter.updateRemindSet(AppConfig.getUserId(), phones, this.remindTimes, fileIds);
                    return;
                }
                // Reached when either non-empty field fails StringUtils.isMobile.
                Toast.makeText(this, "不符合手机号码格式,请重新填写手机号", Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_pharmacy);
        // Views must be bound before any field below is touched.
        ButterKnife.bind(this);
        // The list exists before the load request so onRemindSetLoaded can append to it.
        this.prescriptions = new ArrayList<>();
        this.presenter = new ReminderPresenter(this);
        this.presenter.getRemindSet(AppConfig.getUserId());
        // Listeners are attached after the load is requested; each reminder box and cb_off get
        // their own listener.
        this.remind_1.setOnCheckedChangeListener(new RemindOneCheckListener(this));
        this.remind_2.setOnCheckedChangeListener(new RemindTwoCheckListener(this));
        this.remind_3.setOnCheckedChangeListener(new RemindThreeCheckListener(this));
        this.remind_4.setOnCheckedChangeListener(new RemindFourCheckListener(this));
        this.cb_off.setOnCheckedChangeListener(new NoRemindCheckListener(this));
        // Shows the phone stored in AppConfig.
        this.my_phone.setText(AppConfig.getPhone());
    }

    @Override
    public void onDestroy() {
        // Clears the shared ImageLoader's memory cache, freeing images the grid loaded.
        this.imageLoader.clearMemoryCache();
        super.onDestroy();
    }

    /**
     * Callback given to each PrescriptionGridAdapter; ItemClickListener implements it for this
     * activity.
     */
    public interface ImageActionListener {
        void onItemAction(View view, int position, String str);
    }
}
