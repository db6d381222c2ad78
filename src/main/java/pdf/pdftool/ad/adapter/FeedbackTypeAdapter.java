/*
 * Shows a list of FeedbackType entries as tappable labels, of which at most one can be selected at
 * a time. The constructor computes one LayoutParams from the screen width, and every bound label
 * reuses it. setList supplies the data. A tap clears every entry's selection flag and marks the
 * tapped one. getFeedbackTypeSelected then reads the chosen name back. Selection state lives in
 * the FeedbackType objects themselves, so the caller's list reflects it too.
 */
package pdf.pdftool.ad.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pdf.pdftool.R;
import pdf.pdftool.ad.FeedbackType;
import pdf.pdftool.ad.utils.ScreenUtils;

public class FeedbackTypeAdapter extends RecyclerView.Adapter<FeedbackTypeAdapter.ViewHolder>{

    private Context context;
    private List<FeedbackType> list;
    private LinearLayout.LayoutParams params;

    public FeedbackTypeAdapter(Context context){
        this.context = context;

        int width = ScreenUtils.getInstance().getScreenWidth(context);
        int space = (int) context.getResources().getDimension(R.dimen.dp_10);
        int spaceBottom = (int) context.getResources().getDimension(R.dimen.dp_5);

        // Sizes items for three per row: each item has a left and a right margin of space, which
        // uses six spaces, and one more is held back. Example: width 1080 and space 30 give
        // round((1080 - 210) / 3) = 290, then height round(290 * 0.36) = 104.
        int itemWidth = Math.round((width - space * 7) / 3f);
        int itemHeight = Math.round(itemWidth * 0.36f);

        params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        params.leftMargin = space;
        params.rightMargin = space;
        params.topMargin = spaceBottom;
        params.bottomMargin = spaceBottom;
        params.gravity = Gravity.CENTER;
    }

    public void setList(List<FeedbackType> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_feed_back_type, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.type_tv.setLayoutParams(params);

        // Text, colour and background all follow isSelected, so a rebind is what makes a new
        // selection visible.
        viewHolder.type_tv.setText(list.get(position).getName());
        viewHolder.type_tv.setTextColor(context.getResources().getColor(
                list.get(position).isSelected() ? R.color.color_e32829 : R.color.color_101010));
        viewHolder.type_tv.setBackground(context.getResources().getDrawable(
                list.get(position).isSelected() ? R.drawable.shape_feed_back_type_selected : R.drawable.shape_feed_back_type_unselect));

        viewHolder.type_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing every entry before marking the tapped one keeps a single selection, and
                // the full refresh redraws both the old and the new choice.
                for (FeedbackType type : list){
                    type.setSelected(false);
                }
                list.get(position).setSelected(true);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // With no list set yet the adapter reports zero rows, so binding never reads a null list.
        return list == null ? 0 : list.size();
    }

    /**
     * Returns the name of the last selected entry in list order, or null when none is selected.
     */
    public String getFeedbackTypeSelected(){
        String result = null;
        for (FeedbackType type : list){
            if (type.isSelected())
                result = type.getName();
        }

        return result;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView type_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            type_tv = itemView.findViewById(R.id.type_tv);
        }
    }
}
