package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.ToolItem;

/**
 * Opens the tool's link in whatever app handles ACTION_VIEW for that URI.
 */
public class ToolLinkClickListener implements View.OnClickListener{


    public final ToolAdapter Adapter;
    public final ToolItem itm;

    public ToolLinkClickListener(ToolAdapter itmonAdapterItemClickListener, ToolItem itm) {
    Adapter = itmonAdapterItemClickListener;
        this.itm = itm;
    }

    @Override
    public void onClick(View view) {
        // The link must parse to a URI some installed app can view, otherwise startActivity throws
        // ActivityNotFoundException.
        String urlValue = itm.link;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(urlValue));
        Adapter.context.startActivity(intent);

    }
}
