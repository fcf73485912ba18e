/*
 * Holds one client's image address and the link its image opens.
 */
package app.model;

public class ClientItem {
    public String imageUrl;
    public String link;
    public ClientItem(String  imageUrl, String link){
        this.imageUrl=imageUrl;
        this.link=link;

    }
}
