/*
 * Lets the user pick one forum industry from a list and saves it as their profile's industry.
 * initEventAndData asks the presenter for the list and shows an empty adapter, then
 * showIndustryListView fills it and preselects the industry currently stored in UserDataManager.
 * Taps move the single selection, which is tracked both by selectPosition and by each bean's
 * select flag. Submitting sends the chosen id through editUserInfo, and on success the cached user
 * is updated and the screen closes.
 */
package com.cj.dropshipping.general.activity.forum.mine.edit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumIndustryListBean;
import com.cj.dropshipping.general.mvp.contract.forum.mine.ForumIndustryEditUserInfoContract;
import com.cj.dropshipping.general.mvp.presenter.forum.mine.ForumIndustryEditUserInfoAppPresenter;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.utils.ToastHelper;

public class EditIndustryActivity extends BaseWithErrorViewActivity<ForumIndustryEditUserInfoAppPresenter>
    implements ForumIndustryEditUserInfoContract.View {

  /**
   * Index into the adapter's data of the chosen row. A value of -1 means nothing has been chosen
   * yet, and onSubmit rejects it.
   */
  private int selectPosition = -1;
  private IndustryAdapt industryAdapt;
  /**
   * Set only in onSubmit and read only in showEditSucceedView.
   */
  private ForumIndustryListBean.DataBean submittedIndustry;

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.enterView)
  TextView enterView;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_editindustry;
  }

  @Override
  protected void initEventAndData() {
    super.initEventAndData();
    setTitle(getString(R.string.forum_mine_edit_industry));
    // The confirm view is shown explicitly, and tapping it triggers onSubmit.
    enterView.setVisibility(View.VISIBLE);
    mPresenter.getIndustryList();
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    industryAdapt = new IndustryAdapt(new ArrayList<>());
    // bindToRecyclerView attaches the adapter to the list so that the item click listener below
    // receives taps.
    industryAdapt.bindToRecyclerView(recyclerView);
    industryAdapt.setOnItemClickListener((adapter, view, position) -> {
      selectPosition = position;
      for (ForumIndustryListBean.DataBean dataBean : industryAdapt.getData()) {
        dataBean.setbSelect(false);
      }
      industryAdapt.getItem(position).setbSelect(true);
      // Every bean is cleared before the tapped one is set, so exactly one row carries the flag.
      // The whole list is redrawn because the previously selected row may be anywhere.
      industryAdapt.notifyDataSetChanged();
    });
  }

  @Override
  public void reload() {
    mPresenter.getIndustryList();
  }

  public static void startActivityInstance(Activity activity) {
    activity.startActivity(new Intent(activity, EditIndustryActivity.class));
  }

  @OnClick(R.id.enterView)
  public void onSubmit() {
    // Also rejects an index past the end of the data. For example, a selectPosition of 5 fails
    // when the list holds 5 items, since the last index is 4.
    if (selectPosition == -1 || selectPosition > industryAdapt.getData().size() - 1) {
      ToastHelper.warningWithicon(getString(R.string.forum_suggest_change_industry_least_one));
    } else {
      // showEditSucceedView stores the item submitted here, whatever is tapped before success.
      submittedIndustry = industryAdapt.getData().get(selectPosition);
      mPresenter.editUserInfo("industryId", submittedIndustry.getId());
    }
  }

  @Override
  public void showEditSucceedView() {
    // Writes the new id and name into the cached forum user, which is the same record
    // showIndustryListView reads the current id from, then closes.
    UserDataManager.instance().getForumUserDataDetail().getUser().setIndustryId(submittedIndustry.getId());
    UserDataManager.instance().getForumUserDataDetail().getUser().setIndustryName(submittedIndustry.getIndustryName());
    finish();
  }

  @Override
  public void showIndustryListView(List<ForumIndustryListBean.DataBean> dataList) {
    // The user's current industry id decides which row starts out selected.
    String industryId = UserDataManager.instance().getForumUserDataDetail().getUser().getIndustryId();
    int index = 0;
    for (ForumIndustryListBean.DataBean dataBean : dataList) {
      dataBean.setbSelect(false);
      if (dataBean.getId().equals(industryId)) {
        dataBean.setbSelect(true);
        // If several beans share that id, the last one wins. If none matches, selectPosition keeps
        // its earlier value and no row shows the flag.
        selectPosition = index;
      }
      index++;
    }
    // setNewData replaces the adapter's list with the presenter's beans, whose flags were just set
    // here.
    industryAdapt.setNewData(dataList);
  }

  private class IndustryAdapt extends BaseQuickAdapter<ForumIndustryListBean.DataBean, BaseViewHolder> {

    public IndustryAdapt(@Nullable List<ForumIndustryListBean.DataBean> data) {
      super(R.layout.recycler_item_forum_dustry, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumIndustryListBean.DataBean item) {
      // The check mark is visible only on a bean whose flag is true.
      helper.setText(R.id.industryLabelView, item.getIndustryName())
          .setVisible(R.id.industrySelectView, item.isbSelect());
    }
  }
}
