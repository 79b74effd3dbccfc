/*
 * Income entry screen. Tapping one of five income categories in the grid copies its label into an
 * editable type field. The confirm button checks the type and amount, saves a LitePalBean with
 * direction "0", posts the chosen category model on the default EventBus and closes the host
 * activity. The item-click and confirm listeners share the model list, its adapter and
 * currSelectedModel, and each label's grid position must match the case numbers in chooseType.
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

public class GetFragment extends BaseFragment {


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
     * The position argument is ignored; every call returns a new fragment.
     */
    public static Fragment getInstance(int position) {
        return new GetFragment();
    }

    @Override
    public View initView() {
        // Binding fills the annotated view fields; iniData uses them, so it must run after this.
        v = View.inflate(getActivity(), R.layout.activity_add_type, null);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void iniData() {
        // The list is filled before the adapter is built, so the grid starts with all five
        // categories.
        list = new ArrayList<>();
        addData();//  初始化数据
        adapter = new NewGridViewAdapter(getActivity(), list, R.layout.item_new__gridview);
        viewgroupAddType.setAdapter(adapter);
        viewgroupAddType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //先把所有条目的选中状态还原
                for(NewRecordGridViewModel model:list){
                    model.setSelected(false);
                }
                //然后把选中过的选中状态改变为true
                chooseType(position);
                list.get(position).setSelected(true);
                //然后再更新一次
                adapter.notifyDataSetChanged();
                // Remembered so the confirm handler posts this same model instead of building one.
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
                String number = etNumber.getText().toString();//金额
                // This placeholder text means no category has been picked yet; a typed category
                // gets a model of its own below.
                if (tv_type.getText().toString().equals("点击下面选择")) {
                    Toast.makeText(getActivity(), "请选择类型", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(number)) {
                    Toast.makeText(getActivity(), "请输入收入金额", Toast.LENGTH_SHORT).show();
                } else {
                    // A cell tapped earlier stays the model here even if the type text was edited
                    // afterwards, so the posted model can carry the tapped label while the saved
                    // row gets the edited text.
                    if (currSelectedModel == null) {
                        currSelectedModel = new NewRecordGridViewModel(tv_type.getText().toString());
                    }
                    // The amount is kept as typed text with no numeric parsing, both in the
                    // model's des field and in the saved row.
                    currSelectedModel.setDes(number);
                    currSelectedModel.setSelected(false);
                    // Epoch milliseconds as a string; this fills the unique time column, so each
                    // save needs a new millisecond.
                    String time = System.currentTimeMillis() + "";
                    new LitePalBean(tv_type.getText().toString(),number,time,"0").save();
                    // Posted after the save, so subscribers to NewRecordGridViewModel events can
                    // find the row already stored.
                    EventBus.getDefault().post(currSelectedModel);
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Positions outside 0 to 4 match no case and leave the type text unchanged.
     */
    private void chooseType(int position) {
        switch (position) {
            case 0:
               tv_type.setText("工资");
                break;

            case 1:
                tv_type.setText("兼职");

                break;

            case 2:
                tv_type.setText("红包");

                break;

            case 3:
                tv_type.setText("理财");

                break;

            case 4:
                tv_type.setText("其他");

                break;
        }
    }

    /**
     * Insertion order sets each label's grid position, which chooseType mirrors.
     */
    private void addData() {
        model = new NewRecordGridViewModel("工资");
        list.add(model);
        model = new NewRecordGridViewModel("兼职");
        list.add(model);
        model = new NewRecordGridViewModel("红包");
        list.add(model);
        model = new NewRecordGridViewModel("理财");
        list.add(model);
        model = new NewRecordGridViewModel("其他");
        list.add(model);
    }


}
