/*
 * Holds one row's label text and drawable resource id, which IconTextAdapter reads for each
 * position.
 */
package app.dialog;

public class IconTextItem {
    public String text;
    public int imageRes;

    public IconTextItem(String text, int imageRes) {
        this.text = text;
        this.imageRes = imageRes;
    }
}
