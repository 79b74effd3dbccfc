/*
 * Expense entry screen built like the income screen, but with twenty categories. Tapping a grid
 * cell marks it selected and copies its label into the editable type field. Confirming checks both
 * fields, saves a LitePalBean with direction "1", posts the category model on the default EventBus
 * and finishes the host activity. The item-click and confirm listeners share the model list,
 * adapter and currSelectedModel, and chooseType's case numbers must line up with the order in
 * addData.
 */
package com.galritra.gjjz.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galritra.gjjz.R;
import com.galritra.gjjz.adapter.NewGridViewAdapter;
import com.galritra.gjjz.bean.LitePalBean;
import com.galritra.gjjz.model.NewRecordGridViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PayFragment extends BaseFragment {


    public View v;
    @BindView(R.id.tv_add_type_ok)
    TextView tvAddTypeOk;
    @BindView(R.id.tv_type)
    EditText tv_type;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.iv_add_type_back)
    ImageView ivAddTypeBack;
    @BindView(R.id.viewgroup_add_type)
    GridView viewgroupAddType;
    private NewGridViewAdapter adapter;
    private List<NewRecordGridViewModel> list;
    private NewRecordGridViewModel model;
    private NewRecordGridViewModel currSelectedModel;


    /**
     * Ignores position; each call yields a fresh fragment.
     */
    public static Fragment getInstance(int position) {
        return new PayFragment();
    }

    @Override
    public View initView() {
        // Inflates the shared add-type layout and binds its views; iniData relies on these fields,
        // so it must run afterwards.
        v = View.inflate(getActivity(), R.layout.activity_add_type, null);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void iniData() {
        // Filled before the adapter is created so the grid shows all twenty categories from the
        // start.
        list = new ArrayList<>();
        addData();//  初始化数据
        adapter = new NewGridViewAdapter(getActivity(), list, R.layout.item_new__gridview);
        viewgroupAddType.setAdapter(adapter);
        viewgroupAddType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //先把所有条目的选中状态还原
                for (NewRecordGridViewModel model : list) {
                    model.setSelected(false);
                }
                //然后把选中过的选中状态改变为true
                chooseType(position);
                list.get(position).setSelected(true);
                //然后再更新一次
                adapter.notifyDataSetChanged();
                // Kept so confirm reuses this model, which now has its selected flag set.
                currSelectedModel = list.get(position);
            }
        });
        ivAddTypeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        tvAddTypeOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read once per click; only emptiness is checked, so any text, including
                // non-numeric text, passes.
                String number = etNumber.getText().toString();//金额
                // This placeholder text means no category has been picked yet; a typed category
                // gets a model of its own below.
                if (tv_type.getText().toString().equals("点击下面选择")) {
                    Toast.makeText(getActivity(), "请选择类型", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(number)) {
                    Toast.makeText(getActivity(), "请输入消费金额", Toast.LENGTH_SHORT).show();
                } else {
                    // Null only when no cell has been tapped in this fragment. After a tap,
                    // editing the type text does not replace the model, so the posted label and
                    // the saved type can differ.
                    if (currSelectedModel == null) {
                        currSelectedModel = new NewRecordGridViewModel(tv_type.getText().toString());
                    }
                    // The amount reaches subscribers in the model's des field.
                    currSelectedModel.setDes(number);
                    // Cleared so the posted model does not carry the grid's selection mark.
                    currSelectedModel.setSelected(false);
                    // Epoch milliseconds as text; it fills the unique time column of the row.
                    String time = System.currentTimeMillis() + "";
                    // The saved type is the label text that chooseType set for the tapped cell.
                    new LitePalBean(tv_type.getText().toString(), number, time, "1").save();
                    // Posted after the save, and then the activity closes, so the screen offers no
                    // second submit.
                    EventBus.getDefault().post(currSelectedModel);
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Indices 0 to 19 each set one label; any other index matches no case and leaves the text as
     * it was.
     */
    private void chooseType(int position) {
        switch (position) {
            case 0:
                tv_type.setText("水果");
                break;

            case 1:
                tv_type.setText("书本");

                break;

            case 2:
                tv_type.setText("饮食");

                break;

            case 3:
                tv_type.setText("交通");

                break;

            case 4:
                tv_type.setText("医疗");
                break;

            case 5:
                tv_type.setText("烟酒");
                break;

            case 6:
                tv_type.setText("服装");

                break;

            case 7:
                tv_type.setText("旅游");

                break;

            case 8:
                tv_type.setText("喝茶");

                break;

            case 9:
                tv_type.setText("送礼");

                break;

            case 10:
                tv_type.setText("购物");
                break;
            case 11:
                tv_type.setText("日用");
                break;

            case 12:
                tv_type.setText("网购");

                break;

            case 13:
                tv_type.setText("运动");

                break;

            case 14:
                tv_type.setText("孩子");
                break;

            case 15:
                tv_type.setText("捐赠");
                break;

            case 16:
                tv_type.setText("投资");

                break;

            case 17:
                tv_type.setText("宠物");

                break;

            case 18:
                tv_type.setText("娱乐");

                break;

            case 19:
                tv_type.setText("其他");

                break;

        }

    }

    /**
     * Each add fixes a label's grid index; reordering here without changing chooseType would put
     * the wrong text in the type field.
     */
    private void addData() {
        model = new NewRecordGridViewModel("水果");
        list.add(model);
        model = new NewRecordGridViewModel("书本");
        list.add(model);
        model = new NewRecordGridViewModel("饮食");
        list.add(model);
        model = new NewRecordGridViewModel("交通");
        list.add(model);
        model = new NewRecordGridViewModel("医疗");
        list.add(model);
        model = new NewRecordGridViewModel("烟酒");
        list.add(model);
        model = new NewRecordGridViewModel("服装");
        list.add(model);
        model = new NewRecordGridViewModel("旅游");
        list.add(model);
        model = new NewRecordGridViewModel("喝茶");
        list.add(model);
        model = new NewRecordGridViewModel("送礼");
        list.add(model);
        model = new NewRecordGridViewModel("购物");
        list.add(model);
        model = new NewRecordGridViewModel("日用");
        list.add(model);
        model = new NewRecordGridViewModel("网购");
        list.add(model);
        model = new NewRecordGridViewModel("运动");
        list.add(model);
        model = new NewRecordGridViewModel("孩子");
        list.add(model);
        model = new NewRecordGridViewModel("捐赠");
        list.add(model);
        model = new NewRecordGridViewModel("投资");
        list.add(model);
        model = new NewRecordGridViewModel("宠物");
        list.add(model);
        model = new NewRecordGridViewModel("娱乐");
        list.add(model);
        model = new NewRecordGridViewModel("其他");
        list.add(model);
    }


}
