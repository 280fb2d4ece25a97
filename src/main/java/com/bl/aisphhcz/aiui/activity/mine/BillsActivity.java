/*
 * Shows the billing history in a list and lets the user view or apply for an invoice on some
 * bills. initView binds the views and adapter and, when a session is logged in, loadBills fetches
 * the history; the fetch callback stores the list in a field and posts a message so the handler
 * refreshes the adapter or shows an error toast. Tapping a row calls openBill, which for certain
 * bill types opens the invoice dialog, either from the stored record or after fetching that bill
 * again. The dialog fills its inputs from the record, keeps header and invoice type in shared
 * fields, checks required inputs on submit and sends the application.
 */
package com.bl.aisphhcz.aiui.activity.mine;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseActivity;
import com.bl.aisphhcz.ui.adapter.BillsAdapter;
import com.bl.aisphhcz.ui.dialog.BaseDialog;
import anim.DialogAnimations;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.BillsFetcher;
import com.bl.aisphhcz.network.bean.BaseNetBean;
import com.bl.aisphhcz.network.bean.Bills;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.utils.ToastUtil;
import com.bl.baseutils.widget.ListViewForScrollView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import com.bl.aisphhcz.network.NetCallbacks;

/**
 * 消费记录页面
 */

public class BillsActivity extends BaseActivity{
    // UI组件
    private LinearLayout rootLayout;          // 根布局容器
    private TextView titleText;               // 页面标题文本框
    private View backButton;                  // 返回按钮
    private ListViewForScrollView billListView;                  // 消费记录列表
    private LinearLayout emptyLayout;        // 空状态布局
    private View billListContainer;          // 消费记录列表容器

    // 数据适配器
    BillsAdapter billAdapter;     // 消费记录适配器
    /**
     * Null until the first load that returns at least one record. It is written in the fetch
     * callback and read by the handler and by openBill, so row positions index straight into it.
     */
    List<Bills.HistoryBean> bills;
    /**
     * Message 1000 carries no data: the handler reads the list from the bills field, which the
     * callback sets before sending. Message 2000 carries the error text in obj. The Handler is
     * bound to the thread that built the activity, so the adapter is touched only there.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Drops any message that arrives once the page is closing, so no adapter or toast work
            // runs on a finishing activity.
            if (isFinishing()) return false;
            int what = msg.what;
            if (what == 1000) {
                billAdapter.setItems(bills);
                billAdapter.notifyDataSetChanged();
            } else if (what == 2000) {
                String error = (String) msg.obj;
                ToastUtil.show(BillsActivity.this, error);
            }
            return false;
        }
    });

    /**
     * 返回按钮点击事件处理
     *
     * @param v 被点击的View
     */
    private void onBackClick(View v) {
        // Finishes only when the view is the back icon; any other id is ignored.
        if (v.getId() == R.id.m_back_iv) { // 返回按钮
            finish();
        }
    }
    /**
     * Header "2" means personal and "1" means enterprise. Invoice type 1 is ordinary and 2 is
     * special. The dialog sets these fields from the record and its click handlers update them.
     */
    String headerType = "2";
    int invoiceType = 1;
    /**
     * 初始化视图控件
     */
    private void initViews() {

        // 根布局容器
        rootLayout = findViewById(R.id.m_root_ll);
        
        // 页面标题文本框
        titleText = findViewById(R.id.m_title_tv);
        
        // 消费记录列表
        billListView = findViewById(R.id.m_bill_lv);

        // 空状态布局
        emptyLayout = findViewById(R.id.m_empty_ll);
        
        // 消费记录列表容器
        billListContainer = findViewById(R.id.m_bill_lv);

        // 返回按钮
        backButton = findViewById(R.id.m_back_iv);
        // The click is routed through onBackClick, which checks the id before finishing.
        backButton.setOnClickListener(v -> onBackClick(v));

        // 设置点击监听器
        billListView.setOnItemClickListener((adapterView, view, i, l) -> onItemClick(adapterView, view, i, l));
    }

    /**
     * 消费记录列表项点击事件处理
     *
     * @param parent   适配器父控件
     * @param view     被点击的View
     * @param position 点击项的位置
     * @param id       点击项的ID
     */
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position goes straight to openBill as an index into the bills list, the same
        // list handed to the adapter.
        openBill(position);
    }

    /**
     * initViews has to run first, because the status bar, title and adapter steps below use views
     * it looks up.
     */
    @Override
    protected void initView(){
        // 初始化视图控件
        initViews();

        // 初始化状态栏
        Utils.setStatusBar(this, rootLayout);

        // 设置页面标题
        titleText.setText("消费记录");

        // 初始化适配器
        billAdapter = new BillsAdapter(this);

        // The adapter is created and set before loadBills, so it already exists when message 1000
        // reaches the handler.
        billListView.setAdapter(billAdapter);

        // 设置空状态View
        billListView.setEmptyView(emptyLayout);

        // 如果用户已登录，加载历史记录
        if (UserSession.getInstance().isLoggedIn()) {
            // With no logged-in session nothing is fetched, and the list stays empty so the empty
            // layout shows.
            loadBills();
        }
    }
    //加载历史记录
    private void loadBills() {
        BillsFetcher fetcher = new BillsFetcher(this);
        fetcher.fetchBills(new BillsFetcher.BillsCallback() {
            @Override
            public void onBillsLoaded(Bills bills) {
                // An empty history returns without a message, which leaves bills unchanged and the
                // empty view visible.
                if (bills.getHistory().size() == 0) return;
                BillsActivity.this.bills = bills.getHistory();
                handler.sendEmptyMessage(1000);
            }

            @Override
            public void onBillsError(String error) {
                if (!StringUtil.isEmpty(error)) {
                    // A null or empty error posts nothing, so the user sees no toast for it.
                    Message message = new Message();
                    message.obj = error;
                    message.what = 2000;
                    handler.sendMessage(message);
                }
            }
        });
    }

    public void openBill(int s) {
        // Only bill types "12", "13" and "14" react to a tap; taps on other rows do nothing.
        if ("12".equals(bills.get(s).getType()) || "13".equals(bills.get(s).getType()) || "14".equals(bills.get(s).getType())) {
            // State "0" opens the dialog with the record already in the list. Any other state
            // fetches the bill again by bill_id first.
            if ("0".equals(bills.get(s).getState())) {
                showInvoiceDialog(BillsActivity.this, bills.get(s));
            } else {
                showLoading("请稍后...");
                HashMap<String, Object> params = new HashMap<>();
                params.put("bill_id", bills.get(s).getBill_id());
                // Sends {"bill_id": ...} as JSON under request code "1190". On failure only the
                // loading indicator closes, with no message and no dialog.
                HttpClient.sendRequest(this, "1190", new Gson().toJson(params), new NetCallbacks.ResponseCallback() {
                    @Override
                    public void onFailed(String msg) {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(String data) {
                        try {
                            // Loading is dismissed before parsing, so it still closes if parsing
                            // throws; in that case the trace is printed and no dialog opens.
                            dismissLoading();
                            BaseNetBean<Bills.HistoryBean> baseNetBean = GsonUtils.buildGson()
                                    .fromJson(data, new TypeToken<BaseNetBean<Bills.HistoryBean>>() {
                                    }.getType());

                            // 直接传递数据到Dialog显示
                            showInvoiceDialog(BillsActivity.this, baseNetBean.getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }
    String personPhone , personName , idCard , personEmail;
    String enterpriseName, taxId, enterpriseEmail, enterpriseNumber, enterprisePhone , enterpriseAddress , enterpriseBank , bankAccount;

    public void showInvoiceDialog(Activity context, Bills.HistoryBean data) {
          
        // A bottom-anchored, cancelable dialog that can also be closed by tapping outside or
        // tapping the close icon.
        BaseDialog.Builder<?> dialog = new BaseDialog.Builder<>(context);
        dialog.setContentView(R.layout.dialog_invoice)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(DialogAnimations.ANIM_DEFAULT)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnClickListener(R.id.close_iv, ((dialog1, view) -> dismissDialog(dialog1, view)));
        
        LinearLayout status = dialog.findViewById(R.id.status_ll);
        TextView statusMsg = dialog.findViewById(R.id.status_tv);
        ImageView inputDisable = dialog.findViewById(R.id.input_disable_iv);
        
        TextView enterprise = dialog.findViewById(R.id.heading_type_enterprise);
        TextView person = dialog.findViewById(R.id.heading_type_person);
        
        TextView normal = dialog.findViewById(R.id.ordinary_invoice_tv);
        TextView special = dialog.findViewById(R.id.special_invoice_tv);
        // Passing 0 selects ordinary, since only 2 selects special. This default is replaced below
        // once the record's invoice type is read.
        updateInvoiceTypeSelection(0, normal, special);

          
        LinearLayout periodLayout = dialog.findViewById(R.id.person_ll);
        LinearLayout companyLayout = dialog.findViewById(R.id.enterprise_ll);

        // Switching to enterprise sets headerType to "1", swaps the highlight styles and shows the
        // company inputs in place of the personal ones. It repeats the styling applied below for
        // records with header type "1".
        enterprise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                headerType = "1";
                enterprise.setBackgroundResource(R.drawable.rect_theme_7);
                enterprise.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
                person.setBackgroundResource(R.drawable.rect_e6e6e6_7);
                person.setTextColor(ContextCompat.getColor(view.getContext(), R.color.third_color));
                periodLayout.setVisibility(View.GONE);
                companyLayout.setVisibility(View.VISIBLE);
            }
        });

          
        person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                headerType = "2";
                person.setBackgroundResource(R.drawable.rect_theme_7);
                person.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
                enterprise.setBackgroundResource(R.drawable.rect_e6e6e6_7);
                enterprise.setTextColor(ContextCompat.getColor(view.getContext(), R.color.third_color));
                periodLayout.setVisibility(View.VISIBLE);
                companyLayout.setVisibility(View.GONE);
            }
        });
        // The type buttons write the shared invoiceType field, and the submit handler reads that
        // field.
        normal.setOnClickListener(view -> selectOrdinaryInvoice(normal, special, view));
        special.setOnClickListener(view -> selectSpecialInvoice(normal, special, view));

        // The person_num_et input shows the record's phone and is read back as personPhone. The
        // person_name_et input shows header_title and is read back as personName.
        EditText realname = dialog.findViewById(R.id.person_num_et);
        EditText phone = dialog.findViewById(R.id.person_name_et);
        EditText idcard = dialog.findViewById(R.id.person_card_et);
        EditText email = dialog.findViewById(R.id.person_mailbox_et);
        EditText company = dialog.findViewById(R.id.enterprise_name_et);
        EditText tax = dialog.findViewById(R.id.enterprise_tax_et);
        EditText companyEmail = dialog.findViewById(R.id.enterprise_mailbox_et);
        EditText companyPhone1 = dialog.findViewById(R.id.enterprise_num_et);
        EditText companyPhone = dialog.findViewById(R.id.enterprise_phone_et);
        EditText companyAddress = dialog.findViewById(R.id.enterprise_address_et);
        EditText companyBank = dialog.findViewById(R.id.enterprise_bank_et);
        EditText companyBankAccount = dialog.findViewById(R.id.enterprise_bank_num_et);
        TextView applyFor = dialog.findViewById(R.id.apply_for);
        // State "1" (under review) and "3" (issued, check your email) hide the apply button and
        // show the input-disable overlay. State "2" shows the rejection reason in red and keeps
        // apply visible. Any other state, "0" included, hides the status bar and overlay.
        if ("1".equals(data.getState())) {
            statusMsg.setText("开票审核中");
            statusMsg.setTextColor(ContextCompat.getColor(dialog.getContext(), R.color.title_color));
            applyFor.setVisibility(View.GONE);
            status.setVisibility(View.VISIBLE);
            inputDisable.setVisibility(View.VISIBLE);
        } else if ("2".equals(data.getState())) {
            statusMsg.setText("驳回原因：" + data.getState_msg());
            statusMsg.setTextColor(ContextCompat.getColor(dialog.getContext(), R.color.red));
            applyFor.setVisibility(View.VISIBLE);
            status.setVisibility(View.VISIBLE);
            inputDisable.setVisibility(View.GONE);
        } else if ("3".equals(data.getState())) {
            statusMsg.setText("发票开具成功，请在邮箱中查收。如有疑问请联系客服");
            statusMsg.setTextColor(ContextCompat.getColor(dialog.getContext(), R.color.title_color));
            applyFor.setVisibility(View.GONE);
            status.setVisibility(View.VISIBLE);
            inputDisable.setVisibility(View.VISIBLE);
        } else {
            status.setVisibility(View.GONE);
            inputDisable.setVisibility(View.GONE);
        }

        // Only invoice type 1 selects ordinary. Any other value, for example 0, becomes special
        // (2).
        if(data.getInvoiceType() == 1) {
            invoiceType = 1;
            updateInvoiceTypeSelection(1, normal, special);
        }else {
            invoiceType = 2;
            updateInvoiceTypeSelection(2, normal, special);
        }

        // Only header type "1" selects enterprise. Anything else, null included, selects personal
        // and resets headerType to "2", so a value left from an earlier dialog is overwritten.
        if ("1".equals(data.getHeader_type())) {
            headerType = "1";
            enterprise.setBackgroundResource(R.drawable.rect_theme_7);
            enterprise.setTextColor(ContextCompat.getColor(dialog.getContext(), R.color.white));
            person.setBackgroundResource(R.drawable.rect_e6e6e6_7);
            person.setTextColor(ContextCompat.getColor(dialog.getContext(), R.color.third_color));
            periodLayout.setVisibility(View.GONE);
            companyLayout.setVisibility(View.VISIBLE);
        } else {
            headerType = "2";
            person.setBackgroundResource(R.drawable.rect_theme_7);
            person.setTextColor(ContextCompat.getColor(dialog.getContext(), R.color.white));
            enterprise.setBackgroundResource(R.drawable.rect_e6e6e6_7);
            enterprise.setTextColor(ContextCompat.getColor(dialog.getContext(), R.color.third_color));
            periodLayout.setVisibility(View.VISIBLE);
            companyLayout.setVisibility(View.GONE);
        }
        // The enterprise and personal inputs are filled from the same header_title, email and
        // phone, so both forms start with the same values whichever header type the user then
        // picks.
        company.setText(data.getHeader_title());
        tax.setText(data.getTax_id());
        companyEmail.setText(data.getEmail());
        companyPhone1.setText(data.getPhone());
        realname.setText(data.getPhone());
        phone.setText(data.getHeader_title());
        email.setText(data.getEmail());

        // Each optional field gets text and is made visible only when the record has a value.
        // Otherwise its visibility stays as the layout sets it.
        if(StringUtil.isNotEmpty(data.getEnterprise_phone())) {
            companyPhone.setText(data.getEnterprise_phone());
            companyPhone.setVisibility(View.VISIBLE);
        }
        if(StringUtil.isNotEmpty(data.getEnterprise_address())) {
            companyAddress.setText(data.getEnterprise_address());
            companyAddress.setVisibility(View.VISIBLE);
        }
        if(StringUtil.isNotEmpty(data.getOpen_bank())) {
            companyBank.setText(data.getOpen_bank());
            companyBank.setVisibility(View.VISIBLE);
        }
        if(StringUtil.isNotEmpty(data.getBank_account())) {
            companyBankAccount.setText(data.getBank_account());
            companyBankAccount.setVisibility(View.VISIBLE);
        }
        if(StringUtil.isNotEmpty(data.getId_card())) {
            idcard.setText(data.getId_card());
            idcard.setVisibility(View.VISIBLE);
        }
        // The failure callback uses this reference to close the dialog.
        BaseDialog.Builder<?> finalDialog = dialog;
        applyFor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every input is read on each submit, whichever header type is chosen. Only the
                // chosen type's values are checked and sent.
                personPhone = realname.getText().toString();
                personName = phone.getText().toString();
                idCard = idcard.getText().toString();
                personEmail = email.getText().toString();
                enterpriseName = company.getText().toString();
                taxId = tax.getText().toString();
                enterpriseEmail = companyEmail.getText().toString();
                enterpriseNumber = companyPhone1.getText().toString();
                enterprisePhone = companyPhone.getText().toString();
                enterpriseAddress = companyAddress.getText().toString();
                enterpriseBank = companyBank.getText().toString();
                bankAccount = companyBankAccount.getText().toString();

                HashMap<String, Object> params = new HashMap<>();
                params.put("bill_id", data.getBill_id());
                params.put("out_trade_no", data.getTradeno());
                params.put("fee", data.getFee());
                // Taken from the field, which the dialog sets from the record and the type buttons
                // update.
                params.put("invoice_type", invoiceType);
                // Enterprise needs name, tax id, email and enterprise_num_et. Phone, address, bank
                // and account are sent even when empty. The check compares against "" only, so a
                // single space passes.
                if ("1".equals(headerType)) {
                    if ("".equals(enterpriseName) || "".equals(taxId) || "".equals(enterpriseEmail) || "".equals(enterpriseNumber)) {
                        showToast("请填写完整的信息!");
                        return;
                    }
                    // For enterprise, header_title is the company name, phone comes from
                    // enterprise_num_et, and enterprise_phone comes from enterprise_phone_et.
                    params.put("header_type", headerType);
                    params.put("header_title", enterpriseName);
                    params.put("tax_id", taxId);
                    params.put("email", enterpriseEmail);
                    params.put("phone", enterpriseNumber);
                    params.put("enterprise_phone", enterprisePhone);
                    params.put("enterprise_address", enterpriseAddress);
                    params.put("open_bank", enterpriseBank);
                    params.put("bank_account", bankAccount);
                } else {
                    // Personal needs phone, name and email, while the id card may be empty and is
                    // still sent.
                    if ("".equals(personPhone) || "".equals(personName) || "".equals(personEmail)) {
                        showToast("请填写完整的信息!");
                        return;
                    }
                    params.put("header_type", headerType);
                    params.put("header_title", personName);
                    params.put("email", personEmail);
                    params.put("phone", personPhone);
                    params.put("id_card", idCard);
                }

                showLoading("申请中...");
                // Request code "1189". On failure the toast is shown and only the dialog closes.
                // On success the whole page finishes, so the list is not refreshed here.
                HttpClient.sendRequest(BillsActivity.this, "1189", new Gson().toJson(params), new NetCallbacks.ResponseCallback() {
                    @Override
                    public void onFailed(String msg) {
                        showToast("申请失败");
                        dismissLoading();
                        finalDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(String data) {
                        showToast("申请成功");
                        dismissLoading();
                        finish();
                    }
                });
            }
        });
dialog.show();
    }
/**
 * Stores ordinary (1) in the shared field read by the submit handler, then updates the button
 * highlight.
 */
private void selectOrdinaryInvoice(TextView normal, TextView special, View v) {
    invoiceType = 1;
    updateInvoiceTypeSelection(1, normal, special);
}

/**
 * Stores special (2) in the shared field read by the submit handler, then updates the button
 * highlight.
 */
private void selectSpecialInvoice(TextView normal, TextView special, View v) {
    invoiceType = 2;
    updateInvoiceTypeSelection(2, normal, special);
}

/**
 * Guards against a null dialog before dismissing.
 */
private static void dismissDialog(BaseDialog dialog1, View view) {
    if (dialog1 != null) dialog1.dismiss();
}

/**
 * Sets only the selected state, not the shared field. The parameter hides the field of the same
 * name. A value of 2 selects special, and any other value (0, 1, ...) selects ordinary.
 */
private void updateInvoiceTypeSelection(int invoiceType, TextView normal, TextView special) {
    if (2 == invoiceType) {
        normal.setSelected(false);
        special.setSelected(true);
    } else {
        normal.setSelected(true);
        special.setSelected(false);
    }
}

@Override
    protected int getLayoutId() {
        // The content layout this screen uses.
        return R.layout.activity_bills;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message, so no 1000 or 2000 message is handled after
        // the page is destroyed.
        handler.removeCallbacksAndMessages( null );
    }
}
