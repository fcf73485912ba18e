/*
 * Holds one tool entry for ToolAdapter; the constructor takes description before title, the
 * reverse of the field order.
 */
package app.model;

public class ToolItem {
    public String imageUrl;
    public String title;
    public String description;
    public String link;
    public String date;
    public ToolItem(String imageUrl, String description, String title, String link, String date){
        this.imageUrl=imageUrl;
        this.title=title;
        this.description=description;
        this.link=link;
        this.date=date;

    }

}
