/*
 * Binds a list of ClientItem objects into RecyclerView rows. b(ViewGroup,int) inflates
 * custom_achivers_layout into a ClientViewHolder that keeps its image view, and b(c0,int) fills
 * that image for the item at the given position and attaches a ClientLinkClickListener. a()
 * returns the list's size. The stored context is used for the image call and is also read by
 * ClientLinkClickListener when it starts its intent.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import c.h.a.t;

import in.peldeto.digionplanet.R;

import app.model.ClientItem;

import java.util.List;

public class ClientAdapter extends RecyclerView.f {
    public Context context;
     /**
      * The list is stored by reference, so later edits by the caller show up on the next count or
      * bind.
      */
     public List<ClientItem> items;
    public ClientAdapter(Context applicationContext, List<ClientItem> src) {
       this.context =applicationContext;
       this.items =src;
    }


           @Override
           public int a() { return  items.size();
           }


    public class ClientViewHolder extends RecyclerView.c0 {
        public ImageView image;
            public  ClientViewHolder(android.view.View view ){
             super(view);
              image=view.findViewById(R.id.achiver_image);
            }
    }
    @Override
    public RecyclerView.c0 b(ViewGroup parent, int viewtype) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_achivers_layout,parent,false);
        return new ClientViewHolder(view );

    }

    @Override
    public void b(RecyclerView.c0 holder, int position) {
        // The cast relies on the holder coming from b(ViewGroup,int) above, which always returns a
        // ClientViewHolder.
        ClientViewHolder viewHolder=(ClientViewHolder) holder;
        ClientItem item=items.get(position);

        c.h.a.x requestCreator=t.a(context).a(item.imageUrl);
        requestCreator.a(R.drawable.clientloader);
        requestCreator.a(viewHolder.image, null);
        // A new listener is made on each bind, so a recycled row's tap opens the link of the item
        // it currently shows.
        viewHolder.image.setOnClickListener(new ClientLinkClickListener(this, item));


    }
}
