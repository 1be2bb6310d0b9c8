/*
 * Links an EditText to a clear icon. The icon shows only while there is text, tapping it empties
 * the field, and each edit is reported to an optional listener. The parent-view constructor finds
 * the views by id, trying inputView then searchInputView, and inputClearImageView then
 * clearTextImageView. init must be called once after construction, with both views non-null, to
 * attach the watcher and click handler. Listeners are read when events fire, so they can be set
 * before or after init.
 */
package com.cj.dropshipping.general.helper;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cj.dropshipping.R;

/**
 * EditText帮助类
 **/
public class ClearEditTextHelper {

    private EditText inputView;
    private ImageView inputClearImageView;
    private ClearEditTextHelper.OnEditListener onEditListener;
    private ClearEditTextHelper.OnClearInputContentListener onClearInputContentListener;

    public static ClearEditTextHelper getInstance(View parentView){
        return new ClearEditTextHelper(parentView);
    }
    public static ClearEditTextHelper getInstance(EditText inputView, ImageView inputClearImageView){
        return new ClearEditTextHelper(inputView, inputClearImageView);
    }

    /**
     * Each setter returns this so calls can be chained before or after init.
     */
    public ClearEditTextHelper setOnEditListener(OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
        return this;
    }
    public ClearEditTextHelper setOnClearInputContentListener(OnClearInputContentListener onClearInputContentListener) {
        this.onClearInputContentListener = onClearInputContentListener;
        return this;
    }

    private ClearEditTextHelper(View parentView){
        if(parentView==null){
            return;
        }
        inputView = parentView.findViewById(R.id.inputView);
        if(inputView == null){
            inputView = parentView.findViewById(R.id.searchInputView);
        }
        inputClearImageView = parentView.findViewById(R.id.inputClearImageView);
        if(inputClearImageView == null){
            inputClearImageView = parentView.findViewById(R.id.clearTextImageView);
        }
    }
    private ClearEditTextHelper(EditText inputView, ImageView inputClearImageView){
        this.inputView = inputView;
        this.inputClearImageView = inputClearImageView;
    }

    public ClearEditTextHelper init(){
        // The starting state uses trimmed text, so whitespace-only text hides the icon here. The
        // watcher below checks the untrimmed length, so typing "  " shows it.
        if (TextUtils.isEmpty(inputView.getText().toString().trim())) {
            inputClearImageView.setVisibility(View.INVISIBLE);
        } else {
            inputClearImageView.setVisibility(View.VISIBLE);
        }
        // Each init call adds another watcher, so calling it twice reports every edit twice.
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(null != inputView){
                    String content = inputView.getText().toString();
                    if(content.length() > 0){
                        inputClearImageView.setVisibility(View.VISIBLE);
                    }else{
                        inputClearImageView.setVisibility(View.INVISIBLE);
                    }
                    if(null != onEditListener){
                        onEditListener.onEditing(content);
                    }
                }
            }
        });
        inputClearImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting "" triggers afterTextChanged, which hides the icon and calls
                // onEditing(""). Only after that does onClearContent run.
                inputView.setText("");
                if(null != onClearInputContentListener){
                    onClearInputContentListener.onClearContent();
                }
            }
        });
        return this;
    }

    /**
     * Null or empty content is ignored, so this cannot clear the field. After setting, the cursor
     * moves to the end.
     */
    public ClearEditTextHelper setInputContent(String content){
        if(!TextUtils.isEmpty(content)) {
            inputView.setText(content);
            inputView.setSelection(inputView.getText().length());
        }
        return this;
    }

    public EditText getInputView(){
        return this.inputView;
    }

    /**
     * Returns trimmed text, or "" when no input view was found.
     */
    public String getStringLabel(){
        if(null != inputView){
            return inputView.getText().toString().trim();
        }
        return "";
    }

    public interface OnEditListener{
        void onEditing(String content);
    }

    public interface OnClearInputContentListener{
        void onClearContent();
    }
}
