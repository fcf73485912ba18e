/*
 * Lists ToolItem entries in a RecyclerView. b(ViewGroup,int) inflates custom_tools_layout into a
 * ToolViewHolder holding title, date, description, link and image views. b(c0,int) fills the text
 * views from the item, passes item.imageUrl with the clientloader drawable and the image view to
 * the t call, and wires the link view to a ToolLinkClickListener. The stored context serves both
 * the image call and that listener's intent.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.h.a.t;

import in.peldeto.digionplanet.R;

import app.model.ToolItem;

import java.util.List;

public class ToolAdapter extends RecyclerView.f {
    public class ToolViewHolder extends RecyclerView.c0 {
        public TextView titleView;
        public TextView dateView;
        public TextView descriptionView;
        public TextView linkView;
        public ImageView imageView;

        public ToolViewHolder(android.view.View view) {
            super(view);
            titleView = view.findViewById(R.id.title_name);
            dateView =  view.findViewById(R.id.entry_date);
            descriptionView =  view.findViewById(R.id.discription);
            linkView = view.findViewById(R.id.link_id);
            imageView = view.findViewById(R.id.image_id);
        }
    }

    public Context context;
      public List<ToolItem> items;

    public ToolAdapter(Context applicationContext, List<ToolItem> src) {
       this.context = applicationContext;
          this.items = src;
    }
    @Override
    public RecyclerView.c0  b(ViewGroup viewGroup, int i) {
        View  view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_tools_layout,viewGroup,false);
               return new ToolViewHolder(view);
    }

    @Override
    public void b( RecyclerView.c0 holder, int position) {
        ToolViewHolder viewHolder=(ToolViewHolder)holder;
        ToolItem item=items.get(position);
      viewHolder.titleView.setText(item.title);
        viewHolder.dateView.setText(item.date);
        viewHolder.descriptionView.setText(item.description);
        c.h.a.x requestCreator=t.a(context).a(item.imageUrl);
        requestCreator.a(R.drawable.clientloader);
        requestCreator.a(viewHolder.imageView, null);
        // Only the link view gets a listener, and its text is not set here, so it keeps whatever
        // the layout gives it. A fresh listener per bind keeps recycled rows pointing at their
        // current item.
        viewHolder.linkView.setOnClickListener(new ToolLinkClickListener(this, item));


    }
    @Override
    public int a() {
        return  items.size();
    }


}
