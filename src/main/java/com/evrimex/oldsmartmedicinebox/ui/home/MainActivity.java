/*
 * Home screen: onCreate binds the views, has the presenter load the box and user records and
 * fetches an upload token, and the answers come back through HomeView methods such as showBox and
 * showUserInfo. showBox sets the box label and online badge from the audit status, and while the
 * box is binding or bound it keeps a 5-second reload running through handler and refreshTask. Taps
 * on the views listed in @OnClick reach onClick, which checks the menu state and the last box
 * record before opening other screens. An avatar change runs through the portrait dialog, a
 * permission request, the picture selector and onActivityResult, which uploads the picked image.
 */
package com.evrimex.oldsmartmedicinebox.ui.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.evrimex.oldsmartmedicinebox.AppLike;
import com.evrimex.oldsmartmedicinebox.R;
import com.evrimex.oldsmartmedicinebox.login.LoginManager;
import com.evrimex.oldsmartmedicinebox.http.task.model.ResponseWrapper;
import com.evrimex.oldsmartmedicinebox.ui.base.BaseActivity;
import com.evrimex.oldsmartmedicinebox.ui.base.BasePresenter;
import com.evrimex.oldsmartmedicinebox.ui.base.BaseView;
import com.evrimex.oldsmartmedicinebox.ui.box.BindBoxActivity;
import com.evrimex.oldsmartmedicinebox.ui.box.EmergencyActivity;
import com.evrimex.oldsmartmedicinebox.ui.box.info.Medicinebox;
import com.evrimex.oldsmartmedicinebox.ui.home.presenter.HomePresenter;
import com.evrimex.oldsmartmedicinebox.ui.home.presenter.HomeView;
import com.evrimex.oldsmartmedicinebox.ui.home.info.UpdateRsp;
import com.evrimex.oldsmartmedicinebox.ui.home.info.UserInfo;
import com.evrimex.oldsmartmedicinebox.ui.home.view.CoordinatorMenu;
import com.evrimex.oldsmartmedicinebox.ui.install.InstallActivity;
import com.evrimex.oldsmartmedicinebox.ui.login.LoginActivity;
import com.evrimex.oldsmartmedicinebox.ui.login.api.VersionApi;
import com.evrimex.oldsmartmedicinebox.ui.login.info.QINIUToken;
import com.evrimex.oldsmartmedicinebox.ui.medication.MedicationRecordsActivity;
import com.evrimex.oldsmartmedicinebox.ui.message.AddMessageActivity;
import com.evrimex.oldsmartmedicinebox.ui.peace.PeaceBellActivity;
import com.evrimex.oldsmartmedicinebox.ui.pharmacy.AddPharmacyActivity;
import com.evrimex.oldsmartmedicinebox.ui.widget.CircleImageView;
import com.evrimex.oldsmartmedicinebox.utils.AppConfig;
import com.evrimex.oldsmartmedicinebox.utils.DisplayUtils;
import com.evrimex.oldsmartmedicinebox.utils.PermissionUtils;
import com.evrimex.oldsmartmedicinebox.utils.StatusBarUtils;
import com.evrimex.oldsmartmedicinebox.utils.StringUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.List;

public class MainActivity extends BaseActivity implements HomeView {

    /**
     * Side menu. Whether it is open decides whether the menu items and the avatar react in
     * onClick, and back closes it first. It is bound as an optional view.
     */
    @BindView(R.id.menu)
    CoordinatorMenu mCoordinatorMenu;
    /**
     * Avatar; a tap opens the portrait dialog only while the menu is open.
     */
    @BindView(R.id.iv_avatar)
    CircleImageView iv_avatar;
    /**
     * Frame drawn over the avatar. It is visible only when the user record has a frame URL.
     */
    @BindView(R.id.image_bg)
    ImageView image_bg;
    /**
     * Box label. showBox sets its text from the audit status.
     */
    @BindView(R.id.medicine_name)
    TextView medicine_name;
    /**
     * Menu toggle button. applyStatusBarMargin moves it below the status bar.
     */
    @BindView(R.id.button4)
    ImageView button4;
    /**
     * Online/offline badge. It is visible only while the box is bound (audit status 1).
     */
    @BindView(R.id.box_type)
    LinearLayout box_type;
    @BindView(R.id.box_type_iv)
    ImageView box_type_iv;
    @BindView(R.id.box_type_tv)
    TextView box_type_tv;
    /**
     * Last box record parsed by showBox. It stays null until the first answer, and onClick reads
     * its audit status.
     */
    private Medicinebox medicineBox;


    /**
     * Created in onCreate. PromptConfirmListener and RefreshRunnable call it through this field,
     * so it must exist before either can run.
     */
    HomePresenter presenter;

    /**
     * The camera and album entries both request this same pair.
     */
    String[] permissions = new String[]{
            "android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * Upload token. It is null until the token request answers, and onActivityResult then hands
     * null to the upload.
     */
    QINIUToken qiniuToken;

    private ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * A Handler built with no Looper argument runs its posts on the thread that creates the
     * activity. It drives the box reload, and onDestroy removes refreshTask from it.
     */
    Handler handler = new Handler();
    /**
     * A single shared instance lets removeCallbacks in showBox and onDestroy cancel every pending
     * post of it. showBox removes before reposting, so only one post waits at a time.
     */
    private Runnable refreshTask = new RefreshRunnable(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must come before setContentView: once content has been added, requesting a window
        // feature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        //修改状态栏颜色
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), true);

        // This fills the @BindView fields and wires onClick through MainActivity_ViewBinding. It
        // has to run after setContentView, so the views exist, and before applyStatusBarMargin,
        // which reads button4.
        ButterKnife.bind(this);

        // statusbar
        applyStatusBarMargin();

        // The presenter keeps this activity as its view, and its answers arrive in showBox,
        // showUserInfo and showResult.
        presenter = new HomePresenter(this);

        // Both loads are asynchronous. Until showBox runs, medicineBox is null and the box
        // features refuse with a toast.
        presenter.loadBox();
        presenter.loadUserInfo();

        // Loads the upload token into qiniuToken; the avatar upload in onActivityResult reads it,
        // so a pick before this returns goes without a token and its upload fails.
        new QiniuTokenTask(this).loadToken();
    }

    /**
     * Handles any result by logging out: it ends the login session, clears the login flag, removes
     * the push alias, stops push and then opens the login screen with activityType 1.
     */
    @Override
    public void showResult(ResponseWrapper entity) {
        LoginManager.getInstance(null).logout(null);
        AppConfig.setLogin(false);
        JPushInterface.deleteAlias(MainActivity.this, 0);
        JPushInterface.stopPush(MainActivity.this);

        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
        intent.putExtra("activityType", 1);
        // NEW_TASK together with CLEAR_TASK finishes every activity in the task, this one
        // included, so back cannot return to the home screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onUpdateSuccess(UpdateRsp updateInfo) {

    }

    /**
     * Gets loadBox's answer (BoxResponseAction) and parses the box record. Audit status 0 means
     * binding, 1 means bound and 2 means not bound; any other value changes nothing.
     */
    @Override
    public void showBox(String json) {
        medicineBox = new Gson().fromJson(json, Medicinebox.class);
        // A record with an empty serial changes nothing: the label, the badge and any pending
        // reload stay as they were.
        if (!StringUtils.isEmpty(medicineBox.getMedicineboxSN())){
            // Saved so that item_2's unbind dialog can read the serial through AppConfig.getBoxSn.
            AppConfig.saveBoxSn(medicineBox.getMedicineboxSN());
            if(medicineBox.getAuditStatus()==0){
                medicine_name.setText("绑定中");
                box_type.setVisibility(View.GONE);
                // Removing before posting leaves a single pending reload, due in 5000 ms, while
                // binding is in progress.
                handler.removeCallbacks(refreshTask);
                handler.postDelayed(refreshTask, 5000);
            }else if (medicineBox.getAuditStatus()==1){
                medicine_name.setText("解绑药箱");
                box_type.setVisibility(View.VISIBLE);
                // The badge is placed below the status bar. For example, a 63 px status bar gives
                // it a top margin of 93 px and a right margin of 30 px.
                int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) box_type.getLayoutParams();
                params.setMargins(0, statusBarHeight+30, 30, 0);
                box_type.setLayoutParams(params);

                // Box status 1 shows online; any other value shows offline.
                if (medicineBox.getBoxStatus()==1) {
                    box_type_tv.setText("在线");
                    box_type_iv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_box_online));
                    box_type.setBackground(getResources().getDrawable(R.drawable.bg_mian_bule_4dp));
                }else{
                    box_type_tv.setText("离线");
                    box_type_iv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_box_offline));
                    box_type.setBackground(getResources().getDrawable(R.drawable.bg_mian_grey_4dp));
                }
                if (handler != null) {
                    // The reload keeps running while the box is bound, so the online/offline badge
                    // follows the box within about 5 s.
                    handler.removeCallbacks(refreshTask);
                    handler.postDelayed(refreshTask, 5000);
                }
            }else if (medicineBox.getAuditStatus()==2){
                medicine_name.setText("扫码绑定");
                box_type.setVisibility(View.GONE);
                if (handler != null) {
                    // Reloading stops here, so the label changes again only after another loadBox,
                    // for example from onCreate.
                    handler.removeCallbacks(refreshTask);
                }
            }
        }
    }

    /**
     * Gets loadUserInfo's answer (UserInfoResponseAction), parses the user record and shows the
     * avatar and its optional frame.
     */
    @Override
    public void showUserInfo(String response) {
        UserInfo userInfo = new Gson().fromJson(response, UserInfo.class);

        // The image is cached in memory and on disk, so a reload after case 100 in
        // onActivityResult can reuse it.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).build();
        imageLoader.displayImage(userInfo.getHeadImgUrl(), iv_avatar, options);


        // The frame is hidden when there is no URL, so a frame removed elsewhere does not stay on
        // screen.
        if (!StringUtils.isEmpty(userInfo.getFrameUrl())){
            image_bg.setVisibility(View.VISIBLE);
            DisplayImageOptions options_bg = new DisplayImageOptions.Builder()
                    .cacheInMemory(true).cacheOnDisk(true).build();
            imageLoader.displayImage(userInfo.getFrameUrl(), image_bg, options_bg);
        }else{
            image_bg.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAvatarFrames(String response) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The request code passed to forResult in startPictureSelector.
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // SINGLE selection mode normally yields one entry, but each entry goes through
                    // the same thumbnail-and-upload steps.
                    for (int i = 0; i < selectList.size(); i++) {
                        // The compressed copy exists because startPictureSelector sets
                        // compress(true).
                        String portrait = selectList.get(i).getCompressPath();
                        Bitmap srcBitmap = BitmapFactory.decodeFile(portrait);
                        AppLike.log("压缩前的bitmap" + i + "内存占用： " + srcBitmap.getByteCount() / 1024 + " KB");

                        // Center-crops and scales to a 90 dp square. OPTIONS_RECYCLE_INPUT
                        // recycles srcBitmap, so srcBitmap must not be used after this line.
                        Bitmap curBitmap = ThumbnailUtils.extractThumbnail(srcBitmap, DisplayUtils.dp2px(90), DisplayUtils.dp2px(90), ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                        AppLike.log("压缩前的bitmap" + i + "内存占用： " + curBitmap.getByteCount() / 1024 + " KB");
                        // Each image gets its own UploadManager, pinned to Qiniu's fixed region
                        // zone2.
                        Configuration config = new Configuration.Builder()
                                .zone(FixedZone.zone2)
                                .build();
                        UploadManager uploadManager = new UploadManager(config);
                        // The compressed file is what gets uploaded. The thumbnail goes to
                        // AvatarUploadHandler together with this activity for the completion
                        // callback.
                        uploadManager.put(new File(portrait), null, qiniuToken == null ? null : qiniuToken.getToken(), new AvatarUploadHandler(this, curBitmap), null);
                    }
                    break;
                // 100 is IndividuationActivity's request code: after a frame is saved there, the
                // user record (avatar and frame) is reloaded.
                case 100:
                    presenter.loadUserInfo();
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open menu; only when the menu is closed does it leave the screen.
        if (mCoordinatorMenu.isMenuOpen()) {
            mCoordinatorMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The box poll reposts itself, so it outlives home unless it is removed here.
        handler.removeCallbacks(refreshTask);
        super.onDestroy();
    }


    /**
     * The menu items and the avatar react only while the menu is open. Every feature that uses the
     * box needs audit status 1, and a null medicineBox counts as not bound.
     */
    @OnClick({R.id.iv_avatar, R.id.sw_del, R.id.button4, R.id.item_1, R.id.item_2, R.id.item_3,R.id.button2,R.id.button3,R.id.button, R.id.item_4, R.id.item_5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                // An avatar tap while the menu is closed is ignored.
                if (!mCoordinatorMenu.isMenuOpen()) {
                    return;
                }
                showPortraitDialog();
                break;

            case R.id.item_1:
                // medicineBox is set only by showBox; before the first response the box
                // counts as not added.
                if (medicineBox == null || medicineBox.getAuditStatus()!=1) {
                    Toast.makeText(MainActivity.this, "暂未成功添加药箱，无法使用此功能", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The box check comes first, so an unbound box shows the toast even when the menu
                // is closed.
                if (!mCoordinatorMenu.isMenuOpen()) {
                    return;
                }
                startActivity(new Intent(MainActivity.this, MedicationRecordsActivity.class));
                break;

            case R.id.item_2:
                if (!mCoordinatorMenu.isMenuOpen()) {
                    return;
                }

                // With a null record or status 0 it shows a toast, with 1 it offers unbinding, and
                // with 2 it opens binding. Any other status does nothing.
                if(medicineBox == null || medicineBox.getAuditStatus()==0){
                    Toast.makeText(MainActivity.this, "暂未成功添加药箱，无法使用此功能", Toast.LENGTH_SHORT).show();
                }else if (medicineBox.getAuditStatus()==1){
                    // AppConfig.getBoxSn returns the serial that showBox saved.
                    showConfirmDialog("解绑药箱", "请确认是否解绑", AppConfig.getBoxSn());
                }else if(medicineBox.getAuditStatus()==2){
                    startActivity(new Intent(MainActivity.this, BindBoxActivity.class));
                }
                break;

            case R.id.item_3:
                if (!mCoordinatorMenu.isMenuOpen()) {
                    return;
                }
                startActivity(new Intent(MainActivity.this, AddMessageActivity.class));
                break;

            case R.id.item_4:
                if (!mCoordinatorMenu.isMenuOpen()) {
                    return;
                }
                startActivity(new Intent(MainActivity.this, InstallActivity.class));
                break;

            case R.id.item_5:
                if (!mCoordinatorMenu.isMenuOpen()) {
                    return;
                }
                showLogoutDialog();
                break;

            // The home buttons do not depend on the menu; they only need a bound box.
            case R.id.button:
                if (medicineBox == null || medicineBox.getAuditStatus()!=1) {
                    Toast.makeText(MainActivity.this, "暂未成功添加药箱，无法使用此功能", Toast.LENGTH_SHORT).show();
                    return;
                }

                startActivity(new Intent(MainActivity.this, AddPharmacyActivity.class));
                break;

            case R.id.button2:
            {
                if (medicineBox == null || medicineBox.getAuditStatus()!=1) {
                    Toast.makeText(MainActivity.this, "暂未成功添加药箱，无法使用此功能", Toast.LENGTH_SHORT).show();
                    return;
                }

                //跳转安宁铃界面
                startActivity(new Intent(MainActivity.this, PeaceBellActivity.class));
                break;
            }

            case R.id.button3:
            {
                if (medicineBox == null || medicineBox.getAuditStatus()!=1) {
                    Toast.makeText(MainActivity.this, "暂未成功添加药箱，无法使用此功能", Toast.LENGTH_SHORT).show();
                    return;
                }

                //跳转一键呼救界面
                startActivity(new Intent(MainActivity.this, EmergencyActivity.class));
                break;
            }

            // Both views toggle the menu: an open menu closes and a closed one opens.
            case R.id.button4:
            case R.id.sw_del:
                if (mCoordinatorMenu.isMenuOpen()) {
                    mCoordinatorMenu.closeMenu();
                } else {
                    mCoordinatorMenu.openMenu();
                }
                break;
        }
    }



    void startPictureSelector(int type) {
        PictureSelectionModel model;
        // 1 opens the camera and any other value opens the gallery; both return to
        // onActivityResult with PictureConfig.CHOOSE_REQUEST.
        if (type == 1) {
            model = PictureSelector.create(MainActivity.this)
                    .openCamera(PictureMimeType.ofImage())
                    .maxSelectNum(20)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.SINGLE)
                    .previewImage(true)
                    .isCamera(true);
        } else {
            model = PictureSelector.create(MainActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(20)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.SINGLE)
                    .previewImage(true)
                    .isCamera(false);
        }
        // These settings apply to both sources. compress(true) provides the path that
        // getCompressPath returns in onActivityResult. Cropping is off, so the crop settings do
        // not come into play.
        model.isZoomAnim(true)
                .imageEngine(new PickerImageEngine())
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .showCropGrid(true)// 是否显示裁剪矩形边框
                .previewEggs(true)
                .cropCompressQuality(80)// 裁剪压缩质量
                .rotateEnabled(true)
                .scaleEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
    /**
     * 更换头像
     */
    class PortraitCameraHandler implements PermissionUtils.PermissionCallback {

        @Override
        public void onGranted(String permissionModel) {
            //打开系统相机
            startPictureSelector(1);
        }

        /**
         * On denial nothing happens and the picker stays closed.
         */
        @Override
        public void onDenied(String permissionModel) {
        }
    }

    /**
     * 打开系统相册
     */
    class PortraitAlbumHandler implements PermissionUtils.PermissionCallback {

        /**
         * Passing 2 here works only because any value other than 1 opens the gallery.
         */
        @Override
        public void onGranted(String permissionModel) {
            //打开系统图库
            startPictureSelector(2);
        }
        /**
         * On denial nothing happens and the picker stays closed.
         */
        @Override
        public void onDenied(String permissionModel) {
        }
    }

    /**
     * Minimal presenter used to fetch the upload token. On success the answer goes to
     * QiniuTokenAction and on failure to ErrorToastAction.
     */
    class QiniuTokenTask extends BasePresenter {
        /**
         * The outer activity is held on the task, and both action objects receive this task.
         */
        final MainActivity activity = MainActivity.this;

        public QiniuTokenTask(BaseView view) {
            super(view);
        }

        void loadToken() {
            // The request is sent at subscribe, after BasePresenter's defaultTransformer has been
            // applied.
            VersionApi.getInstance().getQiniuToken()
                    .compose(defaultTransformer())
                    .subscribe(new QiniuTokenAction(QiniuTokenTask.this),
                            new ErrorToastAction(QiniuTokenTask.this)
                    );

        }
    }

    /**
     * boxSn is the box serial handed to unbind; content is the body text.
     */
    private void showConfirmDialog(String title, String content, String boxSn) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogStyle);
        View view = View.inflate(getApplication(), R.layout.dialog_home_prompt, null);

        builder.setView(view);
        // The dialog is not cancelable, so only its two buttons close it.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();

        TextView titleView = view.findViewById(R.id.title);
        TextView contentView = view.findViewById(R.id.content);
        Button affirm = view.findViewById(R.id.affirm);
        Button cancel = view.findViewById(R.id.bt_close);

        titleView.setText(title);
        contentView.setText(content);
        // The labels cross the ids: bt_close reads 解绑 and runs the unbind, while affirm reads 取消
        // and only dismisses.
        cancel.setText("解绑");
        affirm.setText("取消");

        view.findViewById(R.id.affirm).setOnClickListener(new DismissClickListener(this, dialog));
        view.findViewById(R.id.bt_close).setOnClickListener(new PromptConfirmListener(this, boxSn, dialog));

        dialog.show();
    }


    /**
     * 按状态栏高度将按钮下移
     */
    private void applyStatusBarMargin() {
        // For example, a 63 px status bar gives button4 a top margin of 93 px and a left margin of
        // 30 px.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) button4.getLayoutParams();
        params.setMargins(30, statusBarHeight+30, 0, 0);
        button4.setLayoutParams(params);

    }

    /**
     * 弹出头像选择框
     */
    private void showPortraitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogStyle);
        View view = View.inflate(getApplication(), R.layout.dialog_portrait, null);

        builder.setView(view);
        // Cancelable, so back or a tap outside closes it without a choice.
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();

        // The camera and album entries request the same permissions and differ only in the
        // callback that opens the picker.
        view.findViewById(R.id.ic_camera).setOnClickListener(new CameraPermissionClickListener(this, dialog));

        view.findViewById(R.id.album).setOnClickListener(new AlbumPermissionClickListener(this, dialog));

        view.findViewById(R.id.individuation).setOnClickListener(new OpenIndividuationClickListener(this, dialog));

        dialog.show();
    }

    /**
     * 拍照权限申请监听
     */
    PermissionUtils.PermissionCallback cameraCallback = new PortraitCameraHandler();

    /**
     * 相册权限申请监听
     */
    PermissionUtils.PermissionCallback albumCallback = new PortraitAlbumHandler();

    /**
     * Logout confirmation. It is not cancelable; affirm runs LogoutClickListener and bt_close only
     * dismisses.
     */
    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogStyle);
        View view = View.inflate(getApplication(), R.layout.dialog_install_login, null);

        builder.setView(view);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();

        view.findViewById(R.id.affirm).setOnClickListener(new LogoutClickListener(this, dialog));

        view.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(this, dialog));

        dialog.show();
    }
}
