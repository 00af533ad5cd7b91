/*
 * Feeds help entries into a RecyclerView and shows each title and description in Chinese, Japanese
 * or English, following the device language. When a row is tapped, it opens HelpWebActivity with
 * the entry's id and its localized title. The list is the caller's own object, so changes made to
 * it appear after the caller notifies the adapter.
 */
package com.evmedor.ifdive.ui.faq;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.response.HelpWebBean;
import com.evmedor.ifdive.ui.helpWeb.HelpWebActivity;

import java.util.List;
import java.util.Locale;

public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.HelpViewHolder> {
  private final Context context;
  /**
   * Not copied; FAQActivity refills this same list and then calls notifyDataSetChanged.
   */
  private List<HelpWebBean> helpList;

  public HelpAdapter(Context context, List<HelpWebBean> helpList) {
    this.context = context;
    this.helpList = helpList;
  }

  @Override
  public void onBindViewHolder(HelpViewHolder holder, int position) {
    HelpWebBean helpItem = this.helpList.get(position);
    Locale locale = Locale.getDefault();
    String language = locale.getLanguage();
    // The language is read at bind time: zh picks the _zh fields, ja the _jp fields, and every
    // other language the _en fields.
    if (!language.equals(new Locale("zh").getLanguage())) {
      if (language.equals(new Locale("ja").getLanguage())) {
        holder.titleView.setText(helpItem.getTitle_jp());
        // Visibility is set in both branches because holders are reused: a row hidden for an empty
        // description must be shown again when it is bound to an entry that has one.
        if ("".equals(helpItem.getDesc_jp())) {
          holder.descriptionView.setVisibility(View.GONE);
        } else {
          holder.descriptionView.setVisibility(View.VISIBLE);
          holder.descriptionView.setText(helpItem.getDesc_jp());
        }

      } else {
        holder.titleView.setText(helpItem.getTitle_en());
        if ("".equals(helpItem.getDesc_en())) {
          holder.descriptionView.setVisibility(View.GONE);
        } else {
          holder.descriptionView.setVisibility(View.VISIBLE);
          holder.descriptionView.setText(helpItem.getDesc_en());
        }
      }
    } else {
      holder.titleView.setText(helpItem.getTitle_zh());

      if ("".equals(helpItem.getDesc_zh())) {
        holder.descriptionView.setVisibility(View.GONE);
      } else {
        holder.descriptionView.setVisibility(View.VISIBLE);
        holder.descriptionView.setText(helpItem.getDesc_zh());
      }
    }
  }

  @Override
  public HelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the item view itself; the parent is still
    // passed so that layout params are resolved.
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.help_info_item, parent, false);
    return new HelpViewHolder(itemView);
  }

  @Override
  public int getItemCount() {
    return helpList.size();
  }

  public class HelpViewHolder extends RecyclerView.ViewHolder {
    private TextView titleView;
    private TextView descriptionView;

    public HelpViewHolder(View itemView) {
      super(itemView);
      this.titleView = (TextView) itemView.findViewById(R.id.help_item_title);
      this.descriptionView = (TextView) itemView.findViewById(R.id.help_item_description);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // NO_POSITION appears while the adapter is being updated, and the size check keeps a
          // stale position from reading past the end of the list.
          if (getAdapterPosition() == RecyclerView.NO_POSITION || getAdapterPosition() >= helpList.size()) return;
          String title = "";
          Locale locale = Locale.getDefault();
          String language = locale.getLanguage();
          if (language.equals(new Locale("zh").getLanguage())) {
            title = helpList.get(getAdapterPosition()).getTitle_zh();
          } else if (language.equals(new Locale("ja").getLanguage())) {
            title = helpList.get(getAdapterPosition()).getTitle_jp();
          } else {
            title = helpList.get(getAdapterPosition()).getTitle_en();
          }
          // The context is FAQActivity, so the activity can be started without a new-task flag.
          context.startActivity((new Intent(context, HelpWebActivity.class))
                  .putExtra("item_id", helpList.get(getAdapterPosition()).getItem_id())
                  .putExtra("item_title", title));

        }
      });
    }
  }
}
