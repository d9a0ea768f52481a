/*
 * Shows the withdraw history. On create it styles the status bar, sets the layout and wires up
 * back, then sends a GET to the withdraw-detail endpoint. On success it reads the "list" entry as
 * a list of string maps and installs an adapter whose rows show each map's text, time and status.
 */
package vip.qqf.common_library.reward;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import ran2.vnhox2.eomllbukfqbng.util.QfqHttpUtil;

import ran4.rkjr7.hfbnfvjp.tool.activity.base.QfqBaseActivity;

import app.withdraw.WithdrawManager;

import ads.callback.AdHelper;

import vip.qqf.common_library.R;

public class QfqWithdrawDetailActivity extends QfqBaseActivity {

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      AdHelper.setStatusBarStyle(this, false, "#2EAD6A", true);
      setContentView(R.layout.activity_qfq_withdraw_detail);
      findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);

      QfqHttpUtil util = QfqHttpUtil.createGet(WithdrawManager.getBaseUrl(), "api/hong-bao-withdraw/withdraw-detail");
      // The raw Map type leaves the response untyped, so every later cast is unchecked.
      util.execute(new QfqHttpUtil.HttpCallback<Map<String, Object>>((Type) Map.class) {
         @Override
         public void onSuccess(Map<String, Object> data) {
            super.onSuccess(data);
            // Generic casts are not checked at run time: this only checks that "list" is a List,
            // so element types are checked when each row binds. A null data map also ends up in
            // the catch.
            try {
               List<Map<String, String>> items = ((List<Map<String, String>>) data.get("list"));
               RecyclerView recyclerView = QfqWithdrawDetailActivity.this.findViewById(R.id.rv_list);
               WithdrawDetailAdapter adapter = new WithdrawDetailAdapter(items);
               recyclerView.setAdapter(adapter);
            } catch (Exception e) {
               // a malformed response leaves the list empty
            }
         }
      });
   }

   private void onBackClick(View view) {
      finish();
   }

   public static class MyViewHolder extends RecyclerView.ViewHolder {

      public TextView tvTitle;
      public TextView tvTime;
      public TextView tvStatus;

      public MyViewHolder(@NonNull View itemView) {
         super(itemView);
         tvTitle = itemView.findViewById(R.id.tv_title);
         tvTime = itemView.findViewById(R.id.tv_time);
         tvStatus = itemView.findViewById(R.id.tv_status);
      }
   }

   public static class WithdrawDetailAdapter extends RecyclerView.Adapter<MyViewHolder> {

      public final List<Map<String, String>> items;

      public WithdrawDetailAdapter(List<Map<String, String>> items) {
         this.items = items;
      }

      @NonNull
      @Override
      public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
         View itemView = LayoutInflater.from(parent.getContext()).
                 inflate(R.layout.item_withdraw_detail, parent, false);
         return new MyViewHolder(itemView);
      }

      @Override
      public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
         Map<String, String> item = this.items.get(position);
         holder.tvTitle.setText(item.get("text"));
         holder.tvTime.setText(item.get("time"));
         holder.tvStatus.setText(item.get("status"));
      }

      @Override
      public int getItemCount() {
         // If "list" is missing, the list is null and the adapter shows zero rows.
         return this.items == null ? 0 : this.items.size();
      }
   }
}
