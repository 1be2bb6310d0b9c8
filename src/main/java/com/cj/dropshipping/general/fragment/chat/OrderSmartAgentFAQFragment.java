/*
 * FAQ search screen in which a row of five category tags and a search box both drive presenter
 * queries, and the results fill an answer list or show an empty-state layout. Picking a tag
 * queries by that tag's type with an empty keyword and clears the box. Typing clears the tag
 * selection, and the keyboard action searches the keyword with an empty type. The answer adapter
 * reports expand, solved and unsolved feedback, which is sent to the presenter as counts;
 * showCount then stores the type on the matching item. An initial query runs at the end of setup.
 */
package com.cj.dropshipping.general.fragment.chat;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnEditorAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.SmartAgentFAQAdapter;
import com.cj.dropshipping.dataCore.adapter.SmartAgentFAQTAGAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.chat.SmartAgentFAQResponse;
import com.cj.dropshipping.general.mvp.contract.chat.OrderSmartAgentFAQContract;
import com.cj.dropshipping.general.mvp.presenter.chat.OrderSmartAgentFAQAppPresenter;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import moudle.cj.common.base.fragment.BaseFragment;
import moudle.cj.common.utils.ToastHelper;

public class OrderSmartAgentFAQFragment extends BaseFragment<OrderSmartAgentFAQAppPresenter> implements OrderSmartAgentFAQContract.View {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.emptyResultLayout)
    LinearLayout emptyResultLayout;
    @BindView(R.id.rv_tags)
    RecyclerView rv_tags;
    @BindView(R.id.orderTranslateRecyclerView)
    RecyclerView orderTranslateRecyclerView;

    /**
     * Each tag label is paired with the type code sent to the presenter, "1" through "5".
     */
    private SmartAgentFAQTAGAdapter tagAdapter = new SmartAgentFAQTAGAdapter(Arrays.asList(
            new SmartAgentFAQTAGAdapter.Data("Product", "1"),
            new SmartAgentFAQTAGAdapter.Data("Orders", "2"),
            new SmartAgentFAQTAGAdapter.Data("Shipment", "3"),
            new SmartAgentFAQTAGAdapter.Data("After Sales Service", "4"),
            new SmartAgentFAQTAGAdapter.Data("Others", "5")));
    private SmartAgentFAQAdapter smartAgentFAQAdapter;

    @Override
    protected void initEventAndData() {
        rv_tags.setLayoutManager(new FlexboxLayoutManager(getContext()));
        rv_tags.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.getData(tagAdapter.getType(), "");
                // Emptying the box fires afterTextChanged with length 0, which does not clear the
                // selection, so the tag just picked stays selected.
                et_search.setText("");
            }
        });
        //问答列表
        orderTranslateRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Feedback codes sent as the count type: "1" expanded, "2" solved, "3" unsolved.
        smartAgentFAQAdapter = new SmartAgentFAQAdapter(new ArrayList<>(), new SmartAgentFAQAdapter.Callback() {
            @Override
            public void onSolved(int id) {
                mPresenter.count(id, "2");
            }

            @Override
            public void onUnsolved(int id) {
                mPresenter.count(id, "3");
            }

            @Override
            public void onExpanded(int id) {
                mPresenter.count(id, "1");
            }
        });
        smartAgentFAQAdapter.bindToRecyclerView(orderTranslateRecyclerView);

        //监听输入关键词
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text clears the tag, so emptying the box, as a tag click does,
                // keeps the current selection.
                if (s.length() > 0) {
                    tagAdapter.clearSelected();
                }
            }
        });
        // The initial load uses whatever type the tag adapter reports before any pick, together
        // with the current box text.
        mPresenter.getData(tagAdapter.getType(), et_search.getText().toString());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_smart_agent_faq;
    }


    @OnEditorAction(R.id.et_search)
    public boolean onAction() {
        //搜索回车
        mPresenter.getData("", et_search.getText().toString());
        // Returning true reports the editor action as handled.
        return true;
    }

    @Override
    public void showFaqData(SmartAgentFAQResponse result) {
        // A null response, a null list and an empty list all show the empty state and clear old
        // items, so stale answers do not remain behind the hidden list.
        if (result == null || result.getResult() == null || result.getResult().size() == 0) {
            emptyResultLayout.setVisibility(View.VISIBLE);
            orderTranslateRecyclerView.setVisibility(View.GONE);
            smartAgentFAQAdapter.getData().clear();
            smartAgentFAQAdapter.notifyDataSetChanged();
            return;
        }
        emptyResultLayout.setVisibility(View.GONE);
        orderTranslateRecyclerView.setVisibility(View.VISIBLE);
        List<SmartAgentFAQAdapter.Data> data = new ArrayList<>();
        // Each result bean is wrapped in an adapter item, and setNewData replaces the whole list.
        for (SmartAgentFAQResponse.ResultBean value : result.getResult()) {
            data.add(new SmartAgentFAQAdapter.Data(value));
        }
        smartAgentFAQAdapter.setNewData(data);
    }

    @Override
    public void showCount(int id, String type, boolean success) {
        if (success) {
            // Linear search by id that stops at the first match, so with duplicate ids only the
            // first item is updated; the whole list is then redrawn.
            for (SmartAgentFAQAdapter.Data datum : smartAgentFAQAdapter.getData()) {
                if (datum.getData().getId() == id) {
                    datum.setType(type);
                    smartAgentFAQAdapter.notifyDataSetChanged();
                    break;
                }
            }
        } else {
            // On failure the item keeps its previous type and a generic failure toast is shown.
            ToastHelper.normalRectBg(getString(R.string.label_failed));
        }
    }
}
