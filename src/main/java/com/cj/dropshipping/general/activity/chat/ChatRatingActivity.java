/*
 * Screen where the user sends a rating, complaint or suggestion that names one selected member,
 * submitting through the presenter. startActivity packs the mode, the member list (inside a
 * bundle) and a user name into the intent. initEventAndData reads them back, closes at once if the
 * user name is empty, shapes the layout for the mode, and builds the selectable member login
 * names. checkInput runs after each text change and each picker choice; it tints the submit button
 * and returns whether submitting is allowed, and onSubmit relies on it before calling the
 * presenter. On back press, unsent text can be saved, and it is restored the next time the screen
 * opens.
 */
package com.cj.dropshipping.general.activity.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.sp.SPHelper;
import com.cj.dropshipping.general.mvp.contract.chat.ChatRattingContract;
import com.cj.dropshipping.general.mvp.presenter.chat.ChatRattingAppPresenter;
import com.cj.dropshipping.general.service.IM.param.MemberParam;
import com.cj.dropshipping.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.ui.dialog.LabelsBottomDialog;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.ToastHelper;

public class ChatRatingActivity extends BaseActivity<ChatRattingAppPresenter> implements ChatRattingContract.View{
    /**
     * One of the three CHAT_RATTING_TYPE_* values. It selects the layout in initViewByType and the
     * presenter call in onSubmit.
     */
    private String type;
    private String userName;
    public static final String CHAT_RATTING_TYPE_RATING = "CHAT_RATTING_TYPE_RATING";//评分
    public static final String CHAT_RATTING_TYPE_COMPLAIN= "CHAT_RATTING_TYPE_COMPLAIN";//投诉
    public static final String CHAT_RATTING_TYPE_SUGGESTION = "CHAT_RATTING_TYPE_SUGGESTION";//建议
    public static final String START_ACTIVITY_INTENT_MEMBER_LIST = "START_ACTIVITY_INTENT_MEMBER_LIST";
    public static final String START_ACTIVITY_INTENT_USER_NAME = "START_ACTIVITY_INTENT_USER_NAME";
    public static final String START_ACTIVITY_INTENT_TYPE = "START_ACTIVITY_INTENT_TYPE";
    @BindView(R.id.inputView)
    EditText inputView;
    @BindView(R.id.ratingLayout)
    LinearLayout ratingLayout;
    @BindView(R.id.rattingEditSuggestView)
    View rattingEditSuggestView;

    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.selectNameView)
    TextView selectNameView;
    @BindView(R.id.submitView)
    TextView submitView;
    @BindView(R.id.ratingBarView)
    RatingBar ratingBarView;
    @BindView(R.id.complainTypeLayout)
    LinearLayout complainTypeLayout;
    @BindView(R.id.selectComplainTypeView)
    TextView selectComplainTypeView;
    /**
     * Built on the first complain-type click and reused for every later one.
     */
    private OptionsPickerView complainPickView;
    /**
     * Set only in complain mode. Its indexes are what selectComplainTypeView's tag stores.
     */
    private List<String> complainList;
    /**
     * Login name chosen in the customer dialog. Submit stays disabled while it is empty, in every
     * mode.
     */
    private String selectName;
    private NormalRemindDialog backDialog;
    private ArrayList<MemberParam> memberList;
    /**
     * Login names of the selectable members, kept in memberList order. Positions picked in the
     * customer dialog index into this list.
     */
    private List<String> memberString;
    private LabelsBottomDialog selectCustomerDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_rating;
    }

    @Override
    protected void initEventAndData() {
        type = getIntent().getStringExtra(START_ACTIVITY_INTENT_TYPE);
        userName = getIntent().getStringExtra(START_ACTIVITY_INTENT_USER_NAME);
        // Without a user name nothing can be submitted, so the screen closes before any view setup
        // or bundle reading.
        if(TextUtils.isEmpty(userName)){
            finish();
            ToastHelper.warningWithicon(getString(R.string.toast_unable_to_find_the_user));
            return;
        }
        initViewByType();
        backDialog = new NormalRemindDialog(this).initDialog("");
        // The member list travels inside a nested bundle under START_ACTIVITY_INTENT_BUNDLE, which
        // matches how startActivity packs it.
        Bundle bundle = getIntent().getBundleExtra(START_ACTIVITY_INTENT_BUNDLE);
        memberList = bundle.getParcelableArrayList(START_ACTIVITY_INTENT_MEMBER_LIST);
        memberString = new ArrayList<>();
        initMemberViews();
    }

    private void initMemberViews() {
        // Filtering skips members, so index i in memberString need not match index i in
        // memberList.
        for (int i = 0; i < memberList.size(); i++) {
            // only members of customer type 4 whose admin type is not 2
            if(memberList.get(i).getCustomerType() == 4
                    && memberList.get(i).getIsAdmin() != 2){
                memberString.add(memberList.get(i).getLoginName());
            }
        }
    }

    private void initViewByType() {
        // Both rating-only views start hidden and are shown only in rating mode.
        ratingLayout.setVisibility(View.GONE);
        rattingEditSuggestView.setVisibility(View.GONE);
        String s = null;
        switch (type){
            case CHAT_RATTING_TYPE_RATING://评分
                ratingLayout.setVisibility(View.VISIBLE);
                rattingEditSuggestView.setVisibility(View.VISIBLE);
                s = getString(R.string.title_rating);
                inputView.setHint(getString(R.string.hint_please_input_your_valuable_comments));
                break;
            case CHAT_RATTING_TYPE_COMPLAIN://投诉
                // In this mode the complaint reason comes from the picker, so the free-text box
                // stays hidden until the manual-input label is picked.
                String[] array = getResources().getStringArray(R.array.chatComplainTypeArray);
                complainList = Arrays.asList(array);
                complainTypeLayout.setVisibility(View.VISIBLE);
                inputView.setVisibility(View.GONE);
                s = getString(R.string.title_complain);
                inputView.setHint(getString(R.string.hint_please_input_your_complain));
                break;
            case CHAT_RATTING_TYPE_SUGGESTION://建议
                s = getString(R.string.title_suggestion);
                inputView.setHint(getString(R.string.hint_please_input_your_suggestion));
                break;
        }
        titleView.setText(s);
        // Each edit re-runs checkInput, so the submit button's look follows the current input.
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInput();
            }
        });
        // Restores the text saved by onBack whatever this screen's mode is. The watcher is already
        // attached, so setText also refreshes the button look.
        String lastInputComment = SPHelper.getSpHelper().getLastInputRatingComment();
        if(!TextUtils.isEmpty(lastInputComment)){
            inputView.setText(lastInputComment);
        }
    }

    /**
     * Returns true when submitting is allowed and tints the button to match. In complain mode with
     * a picked type other than the manual-input label, only a selected member is needed; for
     * example, tag 1 naming a fixed reason plus a set selectName gives true even with empty text.
     * Every other case (rating, suggestion, no type picked, or the manual-input label) needs both
     * non-blank trimmed text and a selected member.
     */
    private boolean checkInput() {
        if(TextUtils.equals(type,CHAT_RATTING_TYPE_COMPLAIN) && selectComplainTypeView!=null){//投诉 判断投诉类型是否是 手动输入的
            // The tag holds the picked index, and -1 means no type has been picked yet.
            int tag = (selectComplainTypeView.getTag() instanceof Integer) ? (int) selectComplainTypeView.getTag() : -1;
            if(tag>=0){
                if(!TextUtils.equals(complainList.get(tag),getString(R.string.label_chat_complain_4))){//不是手动输入的
                    if(!TextUtils.isEmpty(selectName)){
                        submitView.setBackgroundResource(R.drawable.bg_rectangle_gradient_orange_corners_x45);
                        return true;
                    }else{
                        submitView.setBackgroundResource(R.drawable.bg_rectangle_solid_light_orange_corners_x45);
                        return false;
                    }
                }
            }
        }
        String input =inputView.getText().toString().trim();
        if(!TextUtils.isEmpty(input) && !TextUtils.isEmpty(selectName)){
            submitView.setBackgroundResource(R.drawable.bg_rectangle_gradient_orange_corners_x45);
            return true;
        }
        submitView.setBackgroundResource(R.drawable.bg_rectangle_solid_light_orange_corners_x45);
        return false;
    }


    @OnClick(R.id.selectCustomerLayout)
    public void onSelectCustomer() {
        if(selectCustomerDialog==null){
            // Sized exactly to memberString, so toArray fills this very array, and the callback
            // below reads names from it by position.
            String[] array = new String[memberString.size()];
            // The dialog is built only once, so its labels stay as the member names were at first
            // open.
            selectCustomerDialog = LabelsBottomDialog.newInstance(this);
            selectCustomerDialog.setContentLabels(LabelsBottomDialog.getLabelStringListFromArray(memberString.toArray(array),""),
                    position -> {
                        selectName = array[position];
                        selectNameView.setText(selectName);
                        checkInput();
                    });
        }
        selectCustomerDialog.showLabelsBottomDialog();
    }
    @OnClick(R.id.complainTypeLayout)
    public void onSelectComplainTypeClick(){
        if (complainPickView==null){
            complainPickView = ViewUtils.getCustomPickerView(this, findViewById(R.id.normalContentView),
                    (options1, option2, options3, v) -> {
                        // Ignores the choice when the list is unset or the index is out of range.
                        if(complainList==null || complainList.size()<=options1){
                            return;
                        }
                        // The index is stored as the view's tag, where checkInput and onSubmit
                        // read it back.
                        selectComplainTypeView.setTag(options1);
                        String type = complainList.get(options1);
                        selectComplainTypeView.setText((!TextUtils.isEmpty(type))?type:"");
                        if(TextUtils.equals(getString(R.string.label_chat_complain_4),type)){//手动输入
                            // Switching to manual input clears any earlier text, so a new reason
                            // must be typed before submit becomes enabled.
                            inputView.getEditableText().clear();
                            inputView.setVisibility(View.VISIBLE);
                        }else{
                            inputView.setVisibility(View.GONE);
                        }
                        checkInput();
                    }
            );
            complainPickView.setPicker(complainList);
        }
        // Reopening the picker starts at the last chosen index, or at the first entry when nothing
        // has been chosen.
        int defaultPosition = (selectComplainTypeView.getTag() instanceof Integer) ? (int) selectComplainTypeView.getTag() : 0;
        complainPickView.setSelectOptions(defaultPosition);
        complainPickView.show();
    }

    @OnClick(R.id.backView)
    public void onBack(){
        // Only non-blank text triggers the save prompt. Otherwise the screen just closes.
        String input = inputView.getText().toString().trim();
        if(!TextUtils.isEmpty(input)){
            backDialog.setTileAndContent(getString(R.string.title_you_havent_submitted_yet),getString(R.string.label_do_you_want_to_save_the_content))
                    .setClickButtonLabel(getString(R.string.label_not_save),getString(R.string.label_save))
                    .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                        @Override
                        public void onConfirmClick() {
                            // Confirm stores the trimmed text for initViewByType to restore next
                            // time. Cancel overwrites it with an empty string, so nothing is
                            // restored.
                            String inputText = inputView.getText().toString().trim();
                            SPHelper.getSpHelper().saveLastInputRatingComment(inputText);
                            finish();
                        }

                        @Override
                        public void onCancelClick() {
                            SPHelper.getSpHelper().saveLastInputRatingComment("");
                            finish();
                        }
                    }).show();
        }else{
            finish();
        }


    }

    public static void startActivity(Activity activity,String type, ArrayList<MemberParam> member, String userName) {
        // An empty type starts nothing.
        if(TextUtils.isEmpty(type)){
            return;
        }
        Intent intent = new Intent(activity, ChatRatingActivity.class).putExtra(START_ACTIVITY_INTENT_TYPE,type);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(START_ACTIVITY_INTENT_MEMBER_LIST,member);
        intent.putExtra(START_ACTIVITY_INTENT_BUNDLE,bundle);
        intent.putExtra(START_ACTIVITY_INTENT_USER_NAME,userName);
        activity.startActivity(intent);
    }

    @OnClick(R.id.submitView)
    public void onSubmit() {
        // checkInput both gates the submit and refreshes the button look.
        if(!checkInput()){
            return;
        }
        String detail = (inputView.getText()!=null)?inputView.getText().toString().trim():"";//输入
        if(CHAT_RATTING_TYPE_RATING.equals(type)){//评分
            // The rating is truncated to a whole number and sent as text; for example, 3.5 stars
            // becomes 3.
            mPresenter.getMineGradeStatus(userName,selectName, (int) ratingBarView.getRating()+"",detail);
        }else if(CHAT_RATTING_TYPE_COMPLAIN.equals(type)){//投诉
            int tag = (selectComplainTypeView.getTag() instanceof Integer) ? (int) selectComplainTypeView.getTag() : -1;
            if(tag>=0){
                // For a fixed complaint type, the label itself is sent as the detail in place of
                // any text. For the manual-input label, the typed text is sent.
                if(!TextUtils.equals(complainList.get(tag),getString(R.string.label_chat_complain_4))){//不是手动输入的
                    detail = complainList.get(tag);//设置
                }
            }
            // Complaint and suggestion share one presenter call and are told apart by the last
            // argument.
            mPresenter.postChatSuggest(userName,selectName,detail,"Complain");//投诉或建议
        }else if(CHAT_RATTING_TYPE_SUGGESTION.equals(type)){//建议
            mPresenter.postChatSuggest(userName,selectName,detail,"Suggestion");//投诉或建议
        }
    }

    @Override
    public void showPostSucceedView() {
        // Called by the presenter after a successful post. It shows a toast and closes the screen.
        ToastHelper.warningWithicon(getString(R.string.suggest_upload_succeed));
        finish();
    }
}
