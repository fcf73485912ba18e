/*
 * Opens a tool's link when its link view is tapped: onClick parses item.link into a Uri and starts
 * an ACTION_VIEW intent through the owning adapter's stored context.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.ToolItem;

public class ToolLinkClickListener implements View.OnClickListener{


    public final ToolAdapter adapter;
    public final ToolItem item;

    public ToolLinkClickListener(ToolAdapter adapter, ToolItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        String urlValue = item.link;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(urlValue));
        adapter.context.startActivity(intent);

    }
}
