/*
 * Screen for writing and publishing a post made of a title, a rich HTML body and an optional
 * attachment. A picked image is uploaded first and inserted into the editor only when the server
 * returns level "0" or "1". An attachment arrives as an EventSelect from another screen and is
 * uploaded under the same level rules, which fill the attachment row and filePath. Each accepted
 * upload sets state, which is sent with the post. The toolbar's right action wraps the editor
 * HTML, checks title and body, opens a recipient popup and, on confirm, posts through the user
 * model; on success it broadcasts an EventRefresh and closes.
 */
package com.dorvoza.ui.home.read;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.bean.FileLocalBean;
import com.dorvoza.bean.UploadBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.event.EventSelect;
import com.dorvoza.model.CommonModel;
import com.dorvoza.model.UserModel;
import com.dorvoza.utils.PopupWindowManager;
import jp.wasabeef.richeditor.RichEditor;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.utils.ZnzLog;
import com.znz.compass.znzlibray.views.EditTextWithDel;
import com.znz.compass.znzlibray.views.ZnzRemind;
import com.znz.compass.znzlibray.views.ZnzToolBar;
import com.znz.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishRichAct extends BaseActivity<UserModel> {

	@Bind(R.id.znzToolBar)
	ZnzToolBar znzToolBar;
	@Bind(R.id.znzRemind)
	ZnzRemind znzRemind;
	@Bind(R.id.llNetworkStatus)
	LinearLayout llNetworkStatus;
	@Bind(R.id.etRich)
	RichEditor etRich;
	@Bind(R.id.ivImage)
	ImageView ivImage;
	@Bind(R.id.llImg)
	LinearLayout llImg;
	@Bind(R.id.llFile)
	LinearLayout llFile;
	@Bind(R.id.etTitle)
	EditTextWithDel etTitle;
	@Bind(R.id.llFlieUpload)
	LinearLayout llFlieUpload;
	@Bind(R.id.ivFile)
	ImageView ivFile;
	@Bind(R.id.tvFileName)
	TextView tvFileName;
	@Bind(R.id.tvDelete)
	TextView tvDelete;
	@Bind(R.id.tvChange)
	TextView tvChange;
	/**
	 * Set by the latest accepted upload, image or attachment: level "0" gives "2" and level "1"
	 * gives "1". It stays null if nothing was accepted and is put into the publish params as is.
	 */
	private String state;
	private CommonModel commonModel;
	/**
	 * Server path of the accepted attachment: null before any pick and "" after tvDelete. Only a
	 * non-blank value adds path and attr_name to the request.
	 */
	private String filePath;
	private FileLocalBean selectBean;//选择文件的本地bean
	/**
	 * Shared by the image and attachment responses and cleared before each parse; only its first
	 * element is read.
	 */
	private List<UploadBean> uploadBeanList = new ArrayList<>();
	/**
	 * Rebuilt on each tap of the publish action, so confirm sends the body as it was at that tap.
	 */
	private String finHtml;//要提交的html

	@Override
	protected int[] getLayoutResource() {
		return new int[]{R.layout.act_publish_rich, 1};
	}

	@Override
	protected void initializeVariate() {
		// mModel sends the publish request and commonModel the authenticated uploads; both must
		// exist before any click or event reaches them.
		mModel = new UserModel(activity, this);
		commonModel = new CommonModel(activity, this);
	}

	@Override
	protected void initializeNavigation() {
		setTitleName("图文");
		znzToolBar.setNavRight("发布", R.mipmap.jiandu_fabu_more);
		znzToolBar.setOnNavRightClickListener(v -> {
			// The editor's current HTML goes inside a single span of a fixed HTML page with inline
			// styles; this whole page is what the request sends as contents.
			finHtml = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">\n" +
					"<html>\n" +
					"<head>\n" +
					"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">\n" +
					"<meta http-equiv=\"Content-Style-Type\" content=\"text/css\">\n" +
					"<title></title>\n" +
					"<meta name=\"Generator\" content=\"Cocoa HTML Writer\">\n" +
					"<style type=\"text/css\">\n" +
					"p.p1 {margin: 0.0px 0.0px 0.0px 0.0px; font: 16.0px '.PingFang SC'; color: #000000; color: rgba(0, 0, 0, 0.6)}\n" +
					"p.p2 {margin: 0.0px 0.0px 0.0px 0.0px; font: 16.0px '.SF UI Text'; color: #000000; color: rgba(0, 0, 0, 0.6); min-height: 19.1px}\n" +
					"span.s1 {font-family: '.PingFangSC-Regular'; font-weight: normal; font-style: normal; font-size: 16.00pt; line-height: 25.00pt}\n" +
					"span.s2 {font-family: '.SFUIText'; font-weight: normal; font-style: normal; font-size: 16.00pt}\n" +
					"</style>\n" +
					"</head>\n" +
					"<body>\n" +
					"<p class=\"p1\"><span class=\"s1\">" + etRich.getHtml() + "</span></p>\n" +
					"</body>\n" +
					"</html>";
			ZnzLog.e("etRich.getHtml()---->" + finHtml);
			// The title is checked first, so with both fields empty only the title toast shows.
			// The body check uses the raw editor HTML, because finHtml always carries the wrapper.
			if (StringUtil.isBlank(mDataManager.getValueFromView(etTitle))) {
				mDataManager.showToast("请输入标题");
			} else if (StringUtil.isBlank(etRich.getHtml())) {
				mDataManager.showToast("请输入正文");
			} else {
				// The popup is anchored to the toolbar's right text view, and its callback gets an
				// action label and a values array whose first three entries are read.
				PopupWindowManager.getInstance(activity).showPublishToWho(znzToolBar.getNavRightMultiText(), activity, new PopupWindowManager.OnPopupWindowClickListener() {
					@Override
					public void onPopupWindowClick(String type, String[] values) {
						switch (type) {
							// Only the confirm label sends a request; any other label matches no
							// case and does nothing.
							case "确定":
								Map<String, String> params = new HashMap<>();
								params.put("user_id", (String) mDataManager.readTempData("user_id"));
								params.put("type", "2");
								params.put("state", state);
								params.put("title", mDataManager.getValueFromView(etTitle));
								params.put("contents", finHtml);
								// position inverts values[0]: "1" sends "2", any other value sends
								// "1".
								if (values[0].equals("1")) {
									params.put("position", "2");
								} else {
									params.put("position", "1");
								}
								// Attachment fields are sent only after an accepted upload has set
								// filePath; after tvDelete they are left out.
								if (!StringUtil.isBlank(filePath)) {
									params.put("path", filePath);
									params.put("attr_name", selectBean.getName());
								}
								// Joins the first three popup values with commas, e.g.
								// {"1","0","1"} gives "1,0,1".
								params.put("user_groups", values[0] + "," + values[1] + "," + values[2]);
								mModel.requestPublisRead(params, new ZnzHttpListener() {
									@Override
									public void onSuccess(JSONObject responseOriginal) {
										super.onSuccess(responseOriginal);
										mDataManager.showToast("发布成功");
										// The refresh event with code 560 is posted before finish,
										// so subscribers get it while this screen is closing.
										EventBus.getDefault().post(new EventRefresh(560));
										finish();
									}

									@Override
									public void onFail(String error) {
										// On failure only the base listener runs; the screen stays
										// open with its inputs intact.
										super.onFail(error);
									}
								});
								break;
						}
					}
				});
			}
		});
	}

	@Override
	protected void initializeView() {
		mDataManager.addTextLengthLimit(etTitle, 30, "标题");
		etRich.setEditorFontSize(16);
		etRich.setPlaceholder("当前区域可编辑文字，添加图片、附件；如提示存在敏感词语，请检查并修改后发布");
		// Changes are only logged; the editor's HTML is read again at publish time.
		etRich.setOnTextChangeListener(text -> {
			ZnzLog.e("text---->" + text);
		});
		etTitle.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// When an edit leaves more than 50 characters, e.g. a paste giving 53, the text is
				// cut to the first 50 and the cursor moves to the end. setText runs this watcher
				// again, but that pass sees exactly 50 and stops.
				if (s.toString().length() > 50) {
					mDataManager.showToast("标题长度不能超过50个字");
					etTitle.setText(s.toString().substring(0, 50));
					mDataManager.moveCursorEnd(etTitle);
				}
			}
		});
	}

	@Override
	protected void loadDataFromServer() {

	}

	@OnClick({R.id.tvDelete, R.id.tvChange, R.id.llImg, R.id.llFile})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tvDelete:
				// Hides the attachment row and clears filePath and selectBean, so publish omits
				// the attachment; state keeps its last value.
				mDataManager.setViewVisibility(llFlieUpload, false);
				filePath = "";
				selectBean = null;
				break;
			case R.id.tvChange:
				// Both change and add open the file picker screen; the chosen file comes back
				// through onMessageEvent, not here.
				gotoActivity(FileUploadTabAct.class);
				break;
			case R.id.llImg:
				mDataManager.openPhotoSelectSingle(activity, new IPhotoSelectCallback() {
					@Override
					public void onStart() {

					}

					@Override
					public void onSuccess(List<String> photoList) {
						// An empty selection does nothing, and only the first path is uploaded.
						if (!photoList.isEmpty()) {

							commonModel.uploadImageWithAuth(photoList.get(0), new ZnzHttpListener() {
								@Override
								public void onSuccess(JSONObject responseOriginal) {
									super.onSuccess(responseOriginal);
									uploadBeanList.clear();
									uploadBeanList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), UploadBean.class));
									if (!uploadBeanList.isEmpty()) {
										UploadBean bean = uploadBeanList.get(0);
										// Only the first parsed bean decides the result. Levels
										// "0" and "1" insert the uploaded path as an image and set
										// state to "2" and "1"; "2" only shows a toast, and any
										// other value does nothing.
										switch (bean.getMaxLevel()) {
											case "0":
												state = "2";
												etRich.insertImage(bean.getPath(), "图片");
												break;
											case "1":
												state = "1";
												etRich.insertImage(bean.getPath(), "图片");
												break;
											case "2":
												mDataManager.showToast("经鉴定，该图片违规，请重新上传");
												break;
										}
									}
								}

								@Override
								public void onFail(String error) {
									super.onFail(error);
								}
							});
						}
					}

					@Override
					public void onCancel() {

					}

					@Override
					public void onFinish() {

					}

					@Override
					public void onError() {

					}
				}, false);
				break;
			case R.id.llFile:
				gotoActivity(FileUploadTabAct.class);
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered here and unregistered in onDestroy, so onMessageEvent only runs while the
		// activity exists.
		EventManager.register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventManager.unregister(this);
	}

	/**
	 * Runs on the main thread so the view updates below can touch the UI; only flag 1538 is
	 * handled.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(EventSelect eventData) {
		if (eventData.getFlag() == 1538) {
			// Stored only once the upload is accepted, so it always matches filePath.
			FileLocalBean picked = (FileLocalBean) eventData.getBean();

			// The local file is uploaded first, so a rejected or failed upload leaves the previous
			// attachment and filePath in place.
			commonModel.uploadFileWithAuth(picked.getPath(), new ZnzHttpListener() {
				@Override
				public void onSuccess(JSONObject responseOriginal) {
					super.onSuccess(responseOriginal);
					uploadBeanList.clear();
					uploadBeanList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), UploadBean.class));
					if (!uploadBeanList.isEmpty()) {
						UploadBean bean = uploadBeanList.get(0);
						// Same level rules as images; filePath takes the server's path from the
						// response, not the local path in picked.
						switch (bean.getMaxLevel()) {
							case "0":
								state = "2";
								selectBean = picked;
								mDataManager.setViewVisibility(llFlieUpload, true);
								mDataManager.setValueToView(tvFileName, selectBean.getName());
								filePath = bean.getPath();
								break;
							case "1":
								state = "1";
								selectBean = picked;
								mDataManager.setViewVisibility(llFlieUpload, true);
								mDataManager.setValueToView(tvFileName, selectBean.getName());
								filePath = bean.getPath();
								break;
							case "2":
								mDataManager.showToast("经鉴定，该附件违规，请重新上传");
								break;
						}
					}
				}

				@Override
				public void onFail(String error) {
					super.onFail(error);
				}
			});
		}
	}
}
