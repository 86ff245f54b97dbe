/*
 * Binds a list of MenteeRequestList rows into a RecyclerView, where each row shows the mentee
 * name, mandal, id and a status badge, and lets the user approve or reject rows that are still
 * open. Each row's status code (A, R, C, P) picks the label text, colours, icons and whether the
 * decision controls show. Each row's flag ("A", "R" or "") records the user's decision and is
 * written straight back into the shared list, together with any rejection remark. onBindViewHolder
 * resets a recycled holder from the flag before it attaches new listeners, and the caller reads
 * the edited rows back through onGetData.
 */
package com.ap.imms.adapters;

import app.util.ErrorMessageBuilder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;
import com.ap.imms.beans.MenteeRequestList;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class GetMenteeRequestAdapter extends RecyclerView.Adapter<GetMenteeRequestAdapter.MyViewHolder> {
    private Integer type;
    /**
     * Holds the last remark typed in any row; every remark watcher overwrites it before copying it
     * into its own row's item, so it only reflects the most recent edit across all rows.
     */
    String remarks = "";
    /**
     * Kept by reference, as the constructor assigns it directly, so the flag and remark setters in
     * the listeners change the caller's own items.
     */
    private ArrayList<MenteeRequestList> list;
    private Context context;
    private ItemClickListener mClickListener;

    @NonNull
    @Override
    public GetMenteeRequestAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ErrorMessageBuilder.inflate(parent, R.layout.row_mentee_layout, parent, false);
        return new GetMenteeRequestAdapter.MyViewHolder(view);
    }

    @SuppressLint({"ResourceAsColor", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.mMenteeName.setText(list.get(position).getMenteeName());
        holder.mMandalName.setText(list.get(position).getMandalName());
        holder.mMenteeId.setText(list.get(position).getMenteeId());
        // Codes are matched case-sensitively here but case-insensitively in the checks below, and
        // a code outside A, R, C and P sets no text here; a null status throws
        // NullPointerException in this switch.
        switch (list.get(position).getStatus()) {
            case "A":
                holder.mStatus.setText("Approved");
                holder.status_Tv.setTextColor(ContextCompat.getColor(context, R.color.notifProgressColor));
                holder.status_Tv.setText("Approved");
                break;
            case "R":
                holder.mStatus.setText("Rejected");
                holder.status_Tv.setTextColor(ContextCompat.getColor(context, R.color.red));
                holder.status_Tv.setText("Rejected");
                break;
            case "C":
                holder.mStatus.setText("Cancelled");
                holder.status_Tv.setTextColor(ContextCompat.getColor(context, R.color.red));
                holder.status_Tv.setText("Cancelled");
                break;
            case "P":
                holder.mStatus.setText("Pending");
                holder.status_Tv.setTextColor(ContextCompat.getColor(context, R.color.orange));
                holder.status_Tv.setText("Pending");
                break;
        }
        // Closed requests (cancelled, approved or rejected) hide the decision buttons, and any
        // other code, such as P, keeps them visible; statusView is shown in both branches.
        if(list.get(position).getStatus().equalsIgnoreCase("C")||list.get(position).getStatus().equalsIgnoreCase("A")
                ||list.get(position).getStatus().equalsIgnoreCase("R")){
            holder.status_button_ll.setVisibility(View.GONE);
            holder.statusView.setVisibility(View.VISIBLE);
        }
        else {
            holder.statusView.setVisibility(View.VISIBLE);
            holder.status_button_ll.setVisibility(View.VISIBLE);
        }
        // Cancelled and rejected share the red tint, icon and background; a code outside A, R, C
        // and P changes none of them.
        if (list.get(position).getStatus().equalsIgnoreCase("C")||
                list.get(position).getStatus().equalsIgnoreCase("R")){
            holder.cardView.setColorFilter(ContextCompat.getColor(context,R.color.red));
            holder.statusImg.setImageResource(R.drawable.ic_red_reject);
            holder.statusView.setBackgroundResource(R.drawable.reject_transparent_button);
        } else if (list.get(position).getStatus().equalsIgnoreCase("A")){
            holder.cardView.setColorFilter(ContextCompat.getColor(context,R.color.notifProgressColor));
            holder.statusView.setBackgroundResource(R.drawable.approve_transparent_button);
            holder.statusImg.setImageResource(R.drawable.ic_check);
        }
        else if(list.get(position).getStatus().equalsIgnoreCase("P")){
            holder.cardView.setColorFilter(ContextCompat.getColor(context,R.color.orange));
            holder.statusView.setBackgroundResource(R.drawable.pending_transparent_button);
            holder.statusImg.setImageResource(R.drawable.ic_pending);
        }
        // Padding is applied after the background is set, so this value is the one the view ends
        // with.
        holder.statusView.setPadding(10, 10, 10, 10);
        // A recycled holder is set back from this row's own flag and remark.
        String flag = list.get(position).getFlag();
        // The old watcher still writes to the row this holder showed before, so it is removed
        // before setText; the check listener is also detached, so clearCheck runs no handler.
        holder.mRemark.removeTextChangedListener(holder.remarkWatcher);
        holder.remarkWatcher = null;
        holder.radioGroup.setOnCheckedChangeListener(null);
        holder.radioGroup.clearCheck();
        // Only a row flagged R gets its saved remark back and shows the remark box; flag A shows
        // the accept mark, R shows the reject mark, and an empty flag hides both.
        holder.mRemark.setText("R".equalsIgnoreCase(flag) ? list.get(position).getRemark() : "");
        holder.remark_ll.setVisibility("R".equalsIgnoreCase(flag) ? View.VISIBLE : View.GONE);
        holder.acceptImg.setVisibility("A".equalsIgnoreCase(flag) ? View.VISIBLE : View.GONE);
        holder.rejectImg.setVisibility("R".equalsIgnoreCase(flag) ? View.VISIBLE : View.GONE);
        // Index 0 of the radio group is taken as approve and index 1 as reject, following the
        // child order in the layout; any other index changes nothing.
        holder.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            View radioButton =  holder.radioGroup.findViewById(checkedId);
            switch (holder.radioGroup.indexOfChild(radioButton)) {
                case 0:
                    if (holder.remark_ll.getVisibility() == View.VISIBLE) {
                        holder.remark_ll.setVisibility(View.GONE);
                    }
                    // Approving drops any remark typed earlier, so only a rejection carries one.
                    list.get(position).setFlag("A");
                    list.get(position).setRemark("");
                    break;
                case 1:
                    holder.remark_ll.setVisibility(View.VISIBLE);
                    list.get(position).setFlag("R");
                    // The previous watcher is removed before a new one is added, so each keystroke
                    // updates this row's remark once; storing the watcher on the holder lets the
                    // next bind remove it.
                    holder.mRemark.removeTextChangedListener(holder.remarkWatcher);
                    holder.mRemark.addTextChangedListener(holder.remarkWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Each edit copies the whole text into the item; for example, typing
                            // "ok" leaves the remark as "ok" after two calls.
                            remarks = s.toString();
                            list.get(position).setRemark(remarks);
                        }
                    });
                    break;
            }
        });
        // Checking the saved button runs the listener attached just above, so flag R re-attaches
        // the remark watcher; the remark text was set before any watcher existed, so it is not
        // written again.
        if ("A".equalsIgnoreCase(flag) || "R".equalsIgnoreCase(flag)) {
            holder.radioGroup.check("A".equalsIgnoreCase(flag) ? R.id.radio_approve : R.id.radio_reject);
        }
    }

    /**
     * Returns the same list the adapter edits, so callers see each row's flag and remark as the
     * user last set them.
     */
    public ArrayList<MenteeRequestList> onGetData() {
        return list;
    }

    /**
     * Upper-cases only the first character and keeps the rest; null or empty input comes back
     * unchanged, e.g. "mandal" gives "Mandal".
     */
    public String capitalize(final String line) {
        return line== null||line.length()==0? line: line.substring(0, 1).toUpperCase() + line.substring(1);
   }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    /**
     * Non-static, so its click handlers can reach the adapter's list and the remarks field; each
     * view is looked up once per holder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView mMandalName, mMenteeName, mStatus, mMenteeId, status_Tv,mRequestId;
        EditText mRemark;
        TextWatcher remarkWatcher;
        LinearLayout status_ll, status_button_ll, statusView,status_radio_btn_ll,remark_ll;
        ImageView cardView,statusImg;
        RadioGroup radioGroup;
        RadioButton radioApprove,radioReject;
        Button acceptBtn, rejectBtn;
        ImageView acceptImg, rejectImg;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.mentee_cardView);
            mMandalName = itemView.findViewById(R.id.mandal_name_tv);
            mMenteeName = itemView.findViewById(R.id.mentee_name_tv);
            mStatus = itemView.findViewById(R.id.status_tv);
            mRemark = itemView.findViewById(R.id.remark_et);
            mMenteeId = itemView.findViewById(R.id.mentee_id_tv);
            status_ll = itemView.findViewById(R.id.status_ll);
            status_radio_btn_ll = itemView.findViewById(R.id.status_radio_btn_ll);
            remark_ll = itemView.findViewById(R.id.remark_ll);
            radioGroup = itemView.findViewById(R.id.radio_btn);
            radioApprove = itemView.findViewById(R.id.radio_approve);
            radioReject = itemView.findViewById(R.id.radio_reject);
            acceptBtn = itemView.findViewById(R.id.accept_btn);
            acceptImg = itemView.findViewById(R.id.accept_img);
            rejectBtn = itemView.findViewById(R.id.reject_btn);
            rejectImg = itemView.findViewById(R.id.reject_img);
            statusImg = itemView.findViewById(R.id.status_img);
            status_Tv = itemView.findViewById(R.id.status);
            statusView = itemView.findViewById(R.id.status_view);
            status_button_ll = itemView.findViewById(R.id.status_button_ll);

            AnimationUtils.loadAnimation(context, R.anim.slide_down);
            AnimationUtils.loadAnimation(context, R.anim.slide_up);
            acceptBtn.setOnClickListener(this::onAcceptClick);
            rejectBtn.setOnClickListener(this::onRejectClick);
        }


        /**
         * Toggles approval: the first click sets flag A and shows the accept mark while hiding the
         * reject mark, and a second click resets the flag to "". The remark is emptied in both
         * cases. getBindingAdapterPosition is read at click time, so it follows the row the holder
         * currently shows.
         */
        public void onAcceptClick(View view) {
            if (remark_ll.getVisibility() == View.VISIBLE) {
                remark_ll.setVisibility(View.GONE);
            }
            list.get(getBindingAdapterPosition()).setRemark("");
            if (acceptImg.getVisibility() == View.GONE) {
                acceptImg.setVisibility(View.VISIBLE);
                rejectImg.setVisibility(View.GONE);
                list.get(getBindingAdapterPosition()).setFlag("A");
            } else {
                list.get(getBindingAdapterPosition()).setFlag("");
                acceptImg.setVisibility(View.GONE);
                rejectImg.setVisibility(View.GONE);
            }
        }

        /**
         * Toggles rejection: from hidden, flag R, the remark box and the reject mark show; from
         * shown, the flag becomes "" and both marks and the box hide. The final flag comes from
         * the branch, not from the earlier set. The watcher added here writes to the row at the
         * binding position at edit time.
         */
        public void onRejectClick(View view) {
            remark_ll.setVisibility(View.VISIBLE);
            list.get(getBindingAdapterPosition()).setFlag("R");
            mRemark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    remarks = s.toString();
                    list.get(getBindingAdapterPosition()).setRemark(remarks);

                }
            });
            if (rejectImg.getVisibility() == View.GONE) {
                remark_ll.setVisibility(View.VISIBLE);
                list.get(getBindingAdapterPosition()).setFlag("R");
                rejectImg.setVisibility(View.VISIBLE);

                acceptImg.setVisibility(View.GONE);
            } else {
                remark_ll.setVisibility(View.GONE);
                list.get(getBindingAdapterPosition()).setFlag("");
                rejectImg.setVisibility(View.GONE);
                acceptImg.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Keeps the context for colour lookups, the list by reference and the listener.
     */
    public GetMenteeRequestAdapter(Context context, ArrayList<MenteeRequestList> list, ItemClickListener itemClickListener) {
        this.list = list;
        this.context = context;
        this.mClickListener = itemClickListener;
    }


    /**
     * Callback that takes a row item together with a status string and a remark string.
     */
    public interface ItemClickListener {

        void onItemClick(MenteeRequestList data, String status, String remark);

    }
}
