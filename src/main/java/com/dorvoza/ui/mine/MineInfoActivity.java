/*
 * Shows and edits the user's profile in one of two modes, chosen by the "isLogin" extra: "个人中心" or
 * "完善资料". In "个人中心" mode it loads the user from the server into an eight-row summary and saves
 * some single-field edits at once. In "完善资料" mode it gathers card image, avatar, name, company,
 * post, institution and WeChat, then sends them in one request from tvNext. Text fields are edited
 * in EditValueActivity, and the new values come back as EventRefresh events with flag 513,
 * dispatched by their type string. The industry and institution pickers are tag panels filled from
 * the local tag database, or from the server (and cached) when the database has none.
 */
package com.dorvoza.ui.mine;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.bean.DictionaryBean;
import com.dorvoza.bean.FavBean;
import com.dorvoza.bean.UserBean;
import com.dorvoza.db.DbManagerTagView;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.UserModel;
import com.dorvoza.ui.TabHomeActivity;
import com.dorvoza.ui.common.EditValueActivity;
import com.dorvoza.ui.login.UploadCardAct;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.bean.TagBean;
import com.znz.compass.znzlibray.common.PhotoSingleCallBack;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.ActivityStackManager;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.ZnzRemind;
import com.znz.compass.znzlibray.views.ZnzTagView;
import com.znz.compass.znzlibray.views.ZnzToolBar;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.znz.compass.znzlibray.views.row_view.ZnzRowDescription;
import com.znz.compass.znzlibray.views.row_view.ZnzRowGroupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most mode checks call equals on isLogin, so every lifecycle hook that branches on the mode
 * relies on initializeVariate having read the extra first.
 */
public class MineInfoActivity extends BaseActivity<UserModel> {
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.tvUserName1)
    TextView tvUserName1;
    @Bind(R.id.tvUserNameTitle1)
    TextView tvUserNameTitle1;
    @Bind(R.id.tvCompanyTitle)
    TextView tvCompanyTitle;
    @Bind(R.id.tvTitlePost)
    TextView tvTitlePost;
    @Bind(R.id.tvTitleIndustry)
    TextView tvTitleIndustry;
    @Bind(R.id.tvTitleInstitution)
    TextView tvTitleInstitution;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvPhoneTitle)
    TextView tvPhoneTitle;
    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.tvDataStatus)
    TextView tvDataStatus;
    @Bind(R.id.tvUserType)
    TextView tvUserType;
    @Bind(R.id.commonRowGroup)
    ZnzRowGroupView commonRowGroup;
    @Bind(R.id.ivUserHeader)
    HttpImageView ivUserHeader;
    @Bind(R.id.ivUserHeaderAdd)
    ImageView ivUserHeaderAdd;
    @Bind(R.id.llUserHeader)
    LinearLayout llUserHeader;
    @Bind(R.id.rbMan)
    RadioButton rbMan;
    @Bind(R.id.rbWoman)
    RadioButton rbWoman;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.ivCard)
    HttpImageView ivCard;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.llCard)
    LinearLayout llCard;
    @Bind(R.id.llUserName)
    LinearLayout llUserName;
    @Bind(R.id.llUserName1)
    LinearLayout llUserName1;
    @Bind(R.id.llCompany)
    LinearLayout llCompany;
    @Bind(R.id.llPost)
    LinearLayout llPost;
    @Bind(R.id.llIndustry)
    LinearLayout llIndustry;
    @Bind(R.id.llInstitution)
    LinearLayout llInstitution;
    @Bind(R.id.llWeChat)
    LinearLayout llWeChat;
    @Bind(R.id.llPhone)
    LinearLayout llPhone;
    @Bind(R.id.tvWeChat)
    TextView tvWeChat;
    @Bind(R.id.tvPost)
    TextView tvPost;
    @Bind(R.id.tvIndustry)
    TextView tvIndustry;
    @Bind(R.id.tvInstitution)
    TextView tvInstitution;
    @Bind(R.id.tvCompany)
    TextView tvCompany;
    @Bind(R.id.tvIndustryConfirm)
    TextView tvIndustryConfirm;
    @Bind(R.id.llPostSelect)
    LinearLayout llPostSelect;
    @Bind(R.id.llIndustrySelect)
    LinearLayout llIndustrySelect;
    @Bind(R.id.llInstitutionSelect)
    LinearLayout llInstitutionSelect;
    @Bind(R.id.ivPost)
    ImageView ivPost;
    @Bind(R.id.znzTagView1)
    ZnzTagView znzTagView1;
    @Bind(R.id.znzTagView2)
    ZnzTagView znzTagView2;
    @Bind(R.id.znzTagView3)
    ZnzTagView znzTagView3;
    @Bind(R.id.ivIndustry)
    ImageView ivIndustry;
    @Bind(R.id.ivInstitution)
    ImageView ivInstitution;
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.tvHint)
    TextView tvHint;
    @Bind(R.id.tvNext)
    TextView tvNext;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.textView5)
    TextView textView5;
    /**
     * Display text for gender, either "男" or "女", derived from the server's sex field in
     * loadDataFromServer.
     */
    private String sex;
    /**
     * Open flags for the three picker panels; each is flipped on a row tap, so it must match the
     * panel's real visibility or the next tap will toggle the wrong way.
     */
    private boolean isPostOpen;
    private boolean isIndustryOpen;
    private boolean isInstitutionOpen;
    private String isLogin;
    /**
     * Local path of the chosen card image; it is set only in "完善资料" mode and is the first field
     * tvNext checks.
     */
    String CardPath;
    /**
     * Avatar path from the photo picker; it is sent as head_img and cached as "avatar" after a
     * successful save.
     */
    String UserHeaderPath;
    /**
     * Gender code sent as the "sex" parameter: "0" for man (the default) and "1" for woman, set by
     * the radio group or by the server data.
     */
    private String gender = "0";
    /**
     * Rows in the order added in initializeView; loadDataFromServer writes to them by index 0 to
     * 7, so adding or reordering rows shifts every value.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList;
    /**
     * Last user loaded from the server; it is only set in "个人中心" mode.
     */
    private UserBean bean;
    private List<TagBean> tagBeanList1 = new ArrayList<>();
    /**
     * Industry tags currently shown in znzTagView2; the confirm button reads their selection state
     * from this list.
     */
    private List<TagBean> tagBeanList2 = new ArrayList<>();
    /**
     * Institution tags currently shown in znzTagView3.
     */
    private List<TagBean> tagBeanList3 = new ArrayList<>();
    //数据库操作类
    private DbManagerTagView dbManager;
    /**
     * Industry items from the last server response, before they are turned into tags.
     */
    private List<FavBean> IndustryList = new ArrayList<>();
    /**
     * Institution items from the "PER_ATT" dictionary response.
     */
    private List<DictionaryBean> InstitutionList = new ArrayList<>();
    /**
     * Selected industry titles and ids, each joined with ASCII commas in tag order by the confirm
     * button.
     */
    private String selectIndustry;
    private String selectIndustryId;
    /**
     * Set only by a tag click in the institution picker; tvNext sends it as personal_attribute.
     */
    private String selectInstitutionId;

    /**
     * The layout is act_mine_info; the second array element is passed to BaseActivity as it
     * stands.
     */
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_mine_info, 1};
    }

    /**
     * Reads the mode string, creates the user model that does all requests here, and gets the tag
     * database used by both pickers.
     */
    @Override
    protected void initializeVariate() {
        // Without the extra, isLogin stays null.
        if (getIntent().hasExtra("isLogin"))
            isLogin = getIntent().getStringExtra("isLogin");
        mModel = new UserModel(activity, this);
        //获取数据库操作类实例
        dbManager = DbManagerTagView.getInstance(activity);
    }

    /**
     * The right toolbar button depends on the mode: in "完善资料" it leaves the flow for the home
     * tabs, otherwise it leads to card authentication.
     */
    @Override
    protected void initializeNavigation() {
        setTitleName("");
        // Kills every activity on the stack before opening TabHomeActivity, so back does not
        // return into the profile flow. It then marks the user as logged in.
        if (isLogin.equals("完善资料")) {
            znzToolBar.setOnNavRightClickListener(v -> {
                ActivityStackManager.getInstance().killAllActivity();
                gotoActivity(TabHomeActivity.class);
                mDataManager.saveBooleanTempData("is_login", true);
            });
        } else {
            // "3" is the DATA_STATE that requestInfo stores after a successful submit in "个人中心"
            // mode; with it the button reads "审核中", otherwise "认证". The label is set once here.
            if (mDataManager.readTempData("DATA_STATE").equals("3")) {
                znzToolBar.setNavRightText("审核中");
            } else {
                znzToolBar.setNavRightText("认证");
            }
            znzToolBar.setOnNavRightClickListener(v -> {
                // The state is read again at click time, so a state cached after setup still
                // blocks UploadCardAct and shows only the reminder dialog.
                if (mDataManager.readTempData("DATA_STATE").equals("3")) {
                    new UIAlertDialog(context).builder()
                            .setMsg(context.getString(R.string.remind_authing))
                            .setPositiveButton("确定", view -> {
                            })
                            .show();
                } else {
                    gotoActivity(UploadCardAct.class);
                }
            });
        }
    }

    /**
     * Builds the summary rows, sets which rows are visible for the mode, and wires the tag pickers
     * and the gender radio group.
     */
    @Override
    protected void initializeView() {
        rowDescriptionList = new ArrayList<>();
        // Row 0, gender. "男" is a default that loadDataFromServer replaces. All row click
        // listeners here are empty, so the rows only display values.
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("性别")
                .withValue("男")
                .withOnClickListener(view -> {

                }).build());
        // Row 1 starts with the cached mobile number until the server value arrives.
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("电话")
                .withValue(mDataManager.readTempData("mobile"))
                .withOnClickListener(view -> {

                }).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("简介")
                .withOnClickListener(view -> {

                }).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("行业")
                .withOnClickListener(view -> {

                }).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("公司")
                .withOnClickListener(view -> {

                }).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("职位")
                .withOnClickListener(view -> {

                }).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("机构属性")
                .withOnClickListener(view -> {

                }).build());
        // Row 7, authentication. It gets the data-status text after loading and shows a hint until
        // then.
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("认证")
                .withHint("请去认证")
                .withEnableHide(true)
                .withOnClickListener(view -> {

                }).build());
        // The list is passed once here; later changes reach the view through notifyDataChanged.
        commonRowGroup.setRowDataList(rowDescriptionList);

        // "个人中心" shows the cached avatar, the plain name row and the phone row. The other mode
        // shows the editable name row, the WeChat row and the tvNext button.
        if (isLogin.equals("个人中心")) {
            ivUserHeader.loadHeaderImage(mDataManager.readTempData("avatar"));
            mDataManager.setValueToView(tvTitlePost, "职位");
            mDataManager.setValueToView(tvTitleInstitution, "机构属性");
            mDataManager.setValueToView(tvCompanyTitle, "公司");
            mDataManager.setValueToView(tvUserName, DorvozaUtils.getUserName());
            llInstitution.setVisibility(View.VISIBLE);
            llWeChat.setVisibility(View.GONE);
            tvNext.setVisibility(View.GONE);
            llUserName.setVisibility(View.VISIBLE);
            llUserName1.setVisibility(View.GONE);
            llPhone.setVisibility(View.VISIBLE);
        } else {
            mDataManager.setValueToView(tvTitlePost, "职位");
            mDataManager.setValueToView(tvTitleInstitution, "机构属性");
            mDataManager.setValueToView(tvCompanyTitle, "公司");
            llInstitution.setVisibility(View.VISIBLE);
            llWeChat.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.VISIBLE);
            llUserName.setVisibility(View.GONE);
            llUserName1.setVisibility(View.VISIBLE);
            llPhone.setVisibility(View.GONE);
        }
        // All three picker panels start closed, which matches the false default of their open
        // flags.
        llPostSelect.setVisibility(View.GONE);
        llIndustrySelect.setVisibility(View.GONE);
        llInstitutionSelect.setVisibility(View.GONE);
        // Picking a post tag fills the post text and closes the panel. The open flag is flipped
        // rather than cleared, which assumes the panel was open when the tag was tapped.
        znzTagView1.setOnTagClickListener(value -> {
            mDataManager.setValueToView(tvPost, value.getTitle());
            isPostOpen = !isPostOpen;
            llPostSelect.setVisibility(View.GONE);
            ivPost.setImageResource(R.mipmap.listarr);
        });
        // A tag tap stores one title and one id. A multi-tag selection is only built by
        // tvIndustryConfirm.
        znzTagView2.setOnTagClickListener(tagBean -> {
            mDataManager.setValueToView(tvIndustry, tagBean.getTitle());
            isIndustryOpen = !isIndustryOpen;
            llIndustrySelect.setVisibility(View.GONE);
            ivIndustry.setImageResource(R.mipmap.listarr);
            selectIndustryId = tagBean.getId();
        });
        znzTagView3.setOnTagClickListener(value -> {
            mDataManager.setValueToView(tvInstitution, value.getTitle());
            isInstitutionOpen = !isInstitutionOpen;
            llInstitutionSelect.setVisibility(View.GONE);
            ivInstitution.setImageResource(R.mipmap.listarr);
            selectInstitutionId = value.getId();
        });
        // Only the gender code changes here. The placeholder avatar is swapped only while no
        // avatar path is chosen, so a picked photo is never overwritten.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            Map<String, String> map = new HashMap<>();
            switch (checkedId) {
                case R.id.rbMan:
                    if (StringUtil.isBlank(UserHeaderPath))
                        ivUserHeader.setImageResource(R.mipmap.ic_man);
                    gender = "0";
                    break;
                case R.id.rbWoman:
                    if (StringUtil.isBlank(UserHeaderPath))
                        ivUserHeader.setImageResource(R.mipmap.ic_women);
                    gender = "1";
                    break;
            }
        });
    }

    /**
     * Only "个人中心" mode loads from the server; "完善资料" starts from blank fields.
     */
    @Override
    protected void loadDataFromServer() {
        if (isLogin.equals("个人中心")) {
            showLoding();
            Map<String, String> param = new HashMap<>();
            param.put("user_id", mDataManager.readTempData("user_id"));
            // On success it caches the user, sets gender, status and avatar, then fills rows 0 to
            // 7 by index. The loading view is hidden only on this path.
            mModel.requestUserInfo(param, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    // Parses the listener's inherited responseObject rather than responseOriginal.
                    bean = JSON.parseObject(responseObject.toString(), UserBean.class);
                    DorvozaUtils.saveUserData(mDataManager, bean);
                    // Any sex value other than "0" is treated as woman.
                    if (bean.getSex().equals("0")) {
                        gender = "0";
                        sex = "男";
                    } else {
                        gender = "1";
                        sex = "女";
                    }
                    // setDataState writes tvDataStatus, and row 7 copies that text later, so this
                    // call must run before the row update.
                    DorvozaUtils.setUserType(activity, tvUserType, bean.getAuth_state(), bean.getData_state());
                    DorvozaUtils.setDataState(tvDataStatus, bean.getAuth_state(), bean.getData_state());
                    ivUserHeader.loadHeaderImage(bean.getHead_img());
                    // Each row shows "未填写" when its server field is blank.
                    if (!StringUtil.isBlank(sex))
                        rowDescriptionList.get(0).setValue(sex);
                    else
                        rowDescriptionList.get(0).setValue("未填写");
                    rowDescriptionList.get(1).setValue(StringUtil.getSignPhone(bean.getMobile()));
                    if (!StringUtil.isBlank(bean.getPre_exp()))
                        rowDescriptionList.get(2).setValue(bean.getPre_exp());
                    else
                        rowDescriptionList.get(2).setValue("未填写");
                    if (!StringUtil.isBlank(bean.getIndustry_name()))
                        rowDescriptionList.get(3).setValue(bean.getIndustry_name());
                    else
                        rowDescriptionList.get(3).setValue("未填写");
                    if (!StringUtil.isBlank(bean.getCompany_profile()))
                        rowDescriptionList.get(4).setValue(bean.getCompany_profile());
                    else
                        rowDescriptionList.get(4).setValue("未填写");
                    if (!StringUtil.isBlank(bean.getPost_name()))
                        rowDescriptionList.get(5).setValue(bean.getPost_name());
                    else
                        rowDescriptionList.get(5).setValue("未填写");
                    if (!StringUtil.isBlank(bean.getOrg_name()))
                        rowDescriptionList.get(6).setValue(bean.getOrg_name());
                    else
                        rowDescriptionList.get(6).setValue("未填写");
                    rowDescriptionList.get(7).setValue(mDataManager.getValueFromView(tvDataStatus));
                    // One refresh after all eight values are set, rather than one per row.
                    commonRowGroup.notifyDataChanged(rowDescriptionList);
                    hideLoding();
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                }
            });
        }
    }

    /**
     * Views are bound before the bus registration, because event handlers write to bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventManager.register(this);
    }

    /**
     * Unregisters so no event reaches this finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * Handles results from EditValueActivity and other screens on the main thread. Flag 578 closes
     * this screen. Flag 513 carries an edited value whose type string is the title that the opener
     * put in the bundle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        if (event.getFlag() == 578) {
            finish();
        }
        if (event.getFlag() == 513) {
            // Only cases that should be saved at once add to param. In this handler those are the
            // name outside "完善资料", "公司简称", "行业" and "个人属性".
            Map<String, String> param = new HashMap<>();
            switch (event.getType()) {
                // In "完善资料" the name is only shown, and tvNext sends it later. Otherwise it is
                // shown, cached and queued for saving.
                case "姓名":
                    if (isLogin.equals("完善资料")) {
                        mDataManager.setValueToView(tvUserName1, event.getValue());
                    } else {
                        mDataManager.setValueToView(tvUserName, event.getValue());
                        param.put("name", event.getValue());
                        mDataManager.saveTempData("name", event.getValue());
                    }
                    break;
                case "电话":
                    break;
                // "公司简称" is the title llCompany sends in "个人中心" mode, so only that mode saves the
                // company at once; the plain "公司" case just updates the text.
                case "公司简称":
                    mDataManager.setValueToView(tvCompany, event.getValue());
                    param.put("company_profile", event.getValue());
                    break;
                case "公司":
                    mDataManager.setValueToView(tvCompany, event.getValue());
                    break;
                case "职位":
                    mDataManager.setValueToView(tvPost, event.getValue());
                    break;
                case "微信号":
                    mDataManager.setValueToView(tvWeChat, event.getValue());
                    if (isLogin.equals("完善资料")) {
                        mDataManager.setValueToView(tvWeChat, event.getValue());
                    } else {
                        mDataManager.setValueToView(tvWeChat, event.getValue());
                    }
                    break;
                case "行业":
                    // Converts ASCII commas to full-width ones, the separator the industry picker
                    // splits on when preselecting. For example, "A,B" is shown as "A，B".
                    mDataManager.setValueToView(tvIndustry, event.getValue().replaceAll(",", "，"));
                    param.put("industry", "1");
                    break;
                case "所属行业":
                    mDataManager.setValueToView(tvIndustry, event.getValue());
                    break;
                case "个人属性":
                    mDataManager.setValueToView(tvInstitution, event.getValue());
                    param.put("personal_attribute", "1");
                    break;
                case "机构属性":
                    mDataManager.setValueToView(tvInstitution, event.getValue());
                    break;
            }
            // In "个人中心" mode the collected change is saved at once; the centre then shows the
            // cached name (517).
            if (!param.isEmpty() && isLogin.equals("个人中心")) {
                param.put("user_id", mDataManager.readTempData("user_id"));
                mModel.requestInfoWithoutAuth(param, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        EventBus.getDefault().post(new EventRefresh(517));
                    }
                });
            }
        }
    }

    /**
     * Each click first closes all three picker panels. The industry and institution flags are
     * cleared only when a different control was clicked, so tapping an open picker's own row flips
     * its flag to false and it stays closed.
     */
    @OnClick({R.id.llIndustry, R.id.llPost, R.id.ivUserHeader, R.id.llCard, R.id.llInstitution, R.id.llUserName, R.id.llUserName1, R.id.llCompany, R.id.tvIndustryConfirm, R.id.llWeChat, R.id.tvNext})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        llPostSelect.setVisibility(View.GONE);
        llIndustrySelect.setVisibility(View.GONE);
        llInstitutionSelect.setVisibility(View.GONE);
        // The confirm button is excluded as well, because it flips the industry flag itself after
        // a valid choice.
        if (view.getId() != R.id.llIndustry && view.getId() != R.id.tvIndustryConfirm) {
            isIndustryOpen = false;
            ivIndustry.setImageResource(R.mipmap.listarr);
        }
        if (view.getId() != R.id.llInstitution) {
            isInstitutionOpen = false;
            ivInstitution.setImageResource(R.mipmap.listarr);
        }
        switch (view.getId()) {
            // Each text field opens EditValueActivity with a title, hint and current value. The
            // title becomes the event type that onMessageEvent dispatches on.
            case R.id.llUserName:
                bundle.putString("title", "姓名");
                bundle.putString("hint", "请输入姓名");
                bundle.putString("typeEdit", "个人资料");
                bundle.putString("value", mDataManager.getValueFromView(tvUserName));
                gotoActivity(EditValueActivity.class, bundle);
                break;
            case R.id.llUserName1:
                bundle.putString("typeEdit", "个人资料");
                // The title is read from the label view, so the event type matches whatever text
                // that label shows.
                bundle.putString("title", mDataManager.getValueFromView(tvUserNameTitle1));
                bundle.putString("hint", tvUserName1.getHint().toString());
                bundle.putString("value", mDataManager.getValueFromView(tvUserName1));
                bundle.putInt("inputType", InputType.TYPE_CLASS_TEXT);
                gotoActivity(EditValueActivity.class, bundle);
                break;
            // Opens a single-photo picker; the chosen path is sent as head_img through
            // requestUpdateHeader.
            case R.id.ivUserHeader:
                mDataManager.openPhotoSelectSingle(activity, new PhotoSingleCallBack() {
                    @Override
                    public void getPhotos(String s, boolean compress, float compressSize) {
                        // The path is stored before the blank check. A blank result therefore
                        // clears any earlier avatar, and the next tvNext press asks for one
                        // again. The avatar is saved at once in both modes.
                        UserHeaderPath = s;
                        com.orhanobut.logger.Logger.i(s);
                        if (StringUtil.isBlank(s))
                            return;
                        Map<String, String> param = new HashMap<>();
                        param.put("head_img", s);
                        requestUpdateHeader(param);
                    }

                    @Override
                    public void onFail(String message) {

                    }
                }, true);
                break;
            // The card result is used only in "完善资料" mode, where it replaces the upload prompt
            // with a preview. In other modes the picked image is ignored.
            case R.id.llCard:
                DorvozaUtils.uploadCard(activity, new PhotoSingleCallBack() {
                    @Override
                    public void getPhotos(String s, boolean compress, float compressSize) {
                        if (isLogin.equals("完善资料")) {
                            CardPath = s;
                            llCard.setVisibility(View.GONE);
                            tvHint.setVisibility(View.GONE);
                            ivCard.loadHeaderImage(CardPath);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        mDataManager.showToast("读取图片失败");
                    }
                }, true);
                break;
            // Checks card, avatar, name, company, post and institution in that order and toasts
            // the first one that is blank. For example, with a card but no avatar it shows
            // "请选择头像".
            case R.id.tvNext:
                if (StringUtil.isBlank(CardPath)) {
                    mDataManager.showToast("请选择名片");
                } else if (StringUtil.isBlank(UserHeaderPath)) {
                    mDataManager.showToast("请选择头像");
                } else if (StringUtil.isBlank(mDataManager.getValueFromView(tvUserName1))) {
                    mDataManager.showToast("请输入姓名");
                } else if (StringUtil.isBlank(mDataManager.getValueFromView(tvCompany))) {
                    mDataManager.showToast("请输入公司");
                } else if (StringUtil.isBlank(mDataManager.getValueFromView(tvPost))) {
                    mDataManager.showToast("请输入职位");
                } else if (StringUtil.isBlank(mDataManager.getValueFromView(tvInstitution))) {
                    mDataManager.showToast("请选择机构属性");
                } else {
                    // Every submit carries user_id, sex, head_img and card_img. Only "完善资料" adds
                    // the text fields, read from the views at this moment.
                    Map<String, String> param = new HashMap<>();
                    param.put("user_id", mDataManager.readTempData("user_id"));
                    param.put("sex", gender);
                    param.put("head_img", UserHeaderPath);
                    param.put("card_img", CardPath);
                    if (isLogin.equals("完善资料")) {
                        param.put("name", mDataManager.getValueFromView(tvUserName1));
                        param.put("company_profile", mDataManager.getValueFromView(tvCompany));
                        param.put("p_post_name", mDataManager.getValueFromView(tvPost));
                        param.put("personal_attribute", selectInstitutionId);
                        param.put("wechat", mDataManager.getValueFromView(tvWeChat));
                    }
                    requestInfo(param);
                }
                break;
            // The returned "职位" event only updates tvPost and saves nothing.
            case R.id.llPost:
                bundle.putString("typeEdit", "职位");
                bundle.putString("title", "职位");
                bundle.putString("hint", tvPost.getHint().toString());
                bundle.putString("value", mDataManager.getValueFromView(tvPost));
                bundle.putInt("inputType", InputType.TYPE_CLASS_TEXT);
                gotoActivity(EditValueActivity.class, bundle);

                break;
            // Opening rebuilds the industry tags from the database on every open, preselecting
            // those whose titles appear in the current text.
            case R.id.llIndustry:
                isIndustryOpen = !isIndustryOpen;
                if (isIndustryOpen) {
                    tagBeanList2.clear();
                    List<TagBean> tagBeanList = dbManager.queryListFromDB();
                    for (TagBean tagBean : tagBeanList) {
                        if (tagBean.getType().equals("行业")) {
                            // The shown industry text is split on the full-width comma "，", so
                            // a tag is preselected only if its title equals one whole entry. For
                            // example, "A，B" preselects the tags titled "A" and "B".
                            String[] entries = mDataManager.getValueFromView(tvIndustry).split("，");
                            for (int i = 0; i < entries.length; i++) {
                                if (entries[i].toString().equals(tagBean.getTitle())) {
                                    tagBean.setSelect(true);
                                }
                            }
                            tagBeanList2.add(tagBean);
                            znzTagView2.isMuch(false);
                        }
                    }
                    // The list is shown even when empty, and the server request below fills it
                    // later.
                    znzTagView2.setDataList(tagBeanList2);

                    // An empty cache triggers a server load. Each received industry is written to
                    // the database, so later opens skip the request.
                    if (tagBeanList2.isEmpty()) {
                        Map<String, String> param = new HashMap<>();
                        param.put("user_id", mDataManager.readTempData("user_id"));
                        mModel.requestIndustry(param, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                IndustryList.clear();
                                // The list is read from the "object" field of the raw response.
                                IndustryList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), FavBean.class));

                                //显示tag数据
                                tagBeanList2.clear();
                                for (FavBean bean : IndustryList) {
                                    TagBean tagBean = new TagBean();
                                    tagBean.setId(bean.getId());
                                    tagBean.setTitle(bean.getName());

                                    // Same preselection rule as the database path: split the shown
                                    // text on "，" and match whole titles.
                                    String[] entries = mDataManager.getValueFromView(tvIndustry).split("，");
                                    for (int i = 0; i < entries.length; i++) {
                                        if (entries[i].toString().equals(bean.getName())) {
                                            tagBean.setSelect(true);
                                        }
                                    }
                                    tagBean.setType("行业");
                                    tagBeanList2.add(tagBean);
                                    dbManager.addSingleToDB(tagBean);
                                }
                                znzTagView2.setDataList(tagBeanList2);
                                znzTagView2.isMuch(false);
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                    }
                    // Posting defers the scroll to the view's message queue, so it runs after this
                    // click and after the panel is made visible below. It scrolls by the row's top
                    // offset within its parent.
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.smoothScrollBy(0, llIndustry.getTop());
                        }
                    });

                    llIndustrySelect.setVisibility(View.VISIBLE);
                    ivIndustry.setImageResource(R.mipmap.listarr_down);
                } else {
                    llIndustrySelect.setVisibility(View.GONE);
                    ivIndustry.setImageResource(R.mipmap.listarr);
                }
                break;
            // Mirrors the industry picker, with tags of type "属性" and the "PER_ATT" dictionary as
            // the server source.
            case R.id.llInstitution:
                isInstitutionOpen = !isInstitutionOpen;
                if (isInstitutionOpen) {
                    tagBeanList3.clear();
                    for (TagBean tagBean : dbManager.queryListFromDB()) {
                        if (tagBean.getType().equals("属性")) {
                            // Institution is single-valued: a tag is preselected only when its
                            // title equals the whole shown text.
                            if (tagBean.getTitle().equals(mDataManager.getValueFromView(tvInstitution))) {
                                tagBean.setSelect(true);
                            }
                            tagBeanList3.add(tagBean);
                        }
                    }
                    znzTagView3.setDataList(tagBeanList3);
                    znzTagView3.isMuch(false);
                    // Dictionary entries are cached as "属性" tags, which is the type the database
                    // filter above looks for.
                    if (tagBeanList3.isEmpty()) {
                        Map<String, String> param = new HashMap<>();
                        param.put("code", "PER_ATT");
                        mModel.requestDictionary(param, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                InstitutionList.clear();
                                InstitutionList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), DictionaryBean.class));
                                //显示tag数据
                                tagBeanList3.clear();
                                for (DictionaryBean bean : InstitutionList) {
                                    TagBean tagBean = new TagBean();
                                    tagBean.setId(bean.getId());
                                    tagBean.setTitle(bean.getName());
                                    tagBean.setType("属性");
                                    if (bean.getName().equals(mDataManager.getValueFromView(tvInstitution))) {
                                        tagBean.setSelect(true);
                                    }
                                    tagBeanList3.add(tagBean);
                                    dbManager.addSingleToDB(tagBean);
                                }
                                znzTagView3.setDataList(tagBeanList3);
                                znzTagView3.isMuch(false);
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                    }
                    scrollView.post(() -> scrollView.smoothScrollBy(0, llInstitution.getTop()));
                    llInstitutionSelect.setVisibility(View.VISIBLE);
                    ivInstitution.setImageResource(R.mipmap.listarr_down);
                } else {
                    llInstitutionSelect.setVisibility(View.GONE);
                    ivInstitution.setImageResource(R.mipmap.listarr);
                }
                break;
            // "选填" is the hint, and tvNext does not check this field.
            case R.id.llWeChat:
                bundle.putString("typeEdit", "个人资料");
                bundle.putString("title", "微信号");
                bundle.putString("hint", "选填");
                bundle.putString("value", mDataManager.getValueFromView(tvWeChat));
                bundle.putInt("inputType", InputType.TYPE_CLASS_TEXT);
                gotoActivity(EditValueActivity.class, bundle);
                break;
            // The title depends on the mode and decides which onMessageEvent case handles the
            // result. Only "公司简称" saves at once.
            case R.id.llCompany:
                bundle.putString("typeEdit", "个人资料");
                if (isLogin.equals("个人中心"))
                    bundle.putString("title", "公司简称");
                else
                    bundle.putString("title", "公司");
                bundle.putString("hint", tvCompany.getHint().toString());
                bundle.putString("value", mDataManager.getValueFromView(tvCompany));
                bundle.putInt("inputType", InputType.TYPE_CLASS_TEXT);
                gotoActivity(EditValueActivity.class, bundle);
                break;
            // Joins the selected tags in list order. For example, selecting "A" then "B" gives
            // selectIndustry "A,B", selectIndustryId "idA,idB", and the view shows "A，B".
            case R.id.tvIndustryConfirm:
                selectIndustry = "";
                selectIndustryId = "";
                for (TagBean tagBean : tagBeanList2) {
                    if (tagBean.isSelect()) {
                        if (StringUtil.isBlank(selectIndustry)) {
                            selectIndustry = tagBean.getTitle();
                            selectIndustryId = tagBean.getId();
                        } else {
                            selectIndustry = selectIndustry + "," + tagBean.getTitle();
                            selectIndustryId = selectIndustryId + "," + tagBean.getId();
                        }
                    }
                }
                // The click handler already hid the panel, so it is shown again here to let the
                // user pick, and the open flag stays true.
                if (StringUtil.isBlank(selectIndustry)) {
                    mDataManager.showToast("请选择行业");
                    llIndustrySelect.setVisibility(View.VISIBLE);
                } else {
                    isIndustryOpen = !isIndustryOpen;
                    llIndustrySelect.setVisibility(View.GONE);
                    mDataManager.setValueToView(tvIndustry, selectIndustry.replaceAll(",", "，"));
                    ivIndustry.setImageResource(R.mipmap.listarr);
                }
                break;
        }
    }

    /**
     * Saves only the avatar, together with user_id. The cached "avatar" is updated from
     * UserHeaderPath only after the server accepts it, and event 517 is then posted.
     */
    final void requestUpdateHeader(Map<String, String> param) {
        param.put("user_id", mDataManager.readTempData("user_id"));
        mModel.requestInfoWithoutAuth(param, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                mDataManager.saveTempData("avatar", UserHeaderPath);

                EventBus.getDefault().post(new EventRefresh(517));
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    /**
     * Sends the tvNext data; user_id is put again with the same cached value. On success, "完善资料"
     * caches name and avatar and stays open.
     */
    private void requestInfo(Map<String, String> param) {
        param.put("user_id", mDataManager.readTempData("user_id"));
        mModel.requestInfo(param, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                if (isLogin.equals("完善资料")) {
                    if (!StringUtil.isBlank(mDataManager.getValueFromView(tvUserName1)))
                        mDataManager.saveTempData("name", mDataManager.getValueFromView(tvUserName1));
                    mDataManager.saveTempData("avatar", UserHeaderPath);
                } else {
                    mDataManager.showToast("提交成功");
                    mDataManager.saveTempData("avatar", UserHeaderPath);
                    mDataManager.saveTempData("DATA_STATE", "3");
                    EventBus.getDefault().post(new EventRefresh(517));
                    finish();
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });

    }

}
